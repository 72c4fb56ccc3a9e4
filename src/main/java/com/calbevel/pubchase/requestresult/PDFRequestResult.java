package com.calbevel.pubchase.requestresult;

import com.google.gson.annotations.SerializedName;

/**
 * Java names differ from the JSON keys, e.g. s3key is read from "s3_key" and fileName from
 * "file_name".
 */
public final class PDFRequestResult {

    @SerializedName("s3_bucket")
    public String s3_bucket;

    @SerializedName("s3_key")
    public String s3key;

    @SerializedName("policy_str")
    public String policy_str;

    @SerializedName("policy_sig")
    public String policy_sig;

    @SerializedName("file_name")
    public String fileName;

    @SerializedName("file_id")
    public int fileID;

}
