/*
 * Gson target for a login response: the request field, profile image and full name, all read as
 * strings.
 */
package com.calbevel.pubchase.requestresult;

import com.google.gson.annotations.SerializedName;

public final class LogInRequestResult {
    @SerializedName("request")
    public String request;

    @SerializedName("profile_image")
    public String profile_image;

    @SerializedName("full_name")
    public String full_name;

}
