/*
 * Gson target holding only the "request" string of a response.
 */
package com.calbevel.pubchase.requestresult;

import com.google.gson.annotations.SerializedName;

public final class PDFVerifyRequestResult {

    @SerializedName("request")
    public String request;

}
