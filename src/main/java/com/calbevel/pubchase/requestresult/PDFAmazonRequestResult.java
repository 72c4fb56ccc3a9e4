/*
 * Gson target whose JSON keys, some containing spaces such as "HTTP Status Code", map to
 * snake-case fields; every value, the status code included, is read as a string.
 */
package com.calbevel.pubchase.requestresult;

import com.google.gson.annotations.SerializedName;

public final class PDFAmazonRequestResult {

    @SerializedName("request")
    public String request;

    @SerializedName("HTTP Status Code")
    public String status_code;

    @SerializedName("Code")
    public String code;

    @SerializedName("Error Message")
    public String error_message;

    @SerializedName("AWS Error Code")
    public String aws_code;

    @SerializedName("Message")
    public String message;

}
