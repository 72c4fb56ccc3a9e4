/*
 * Plain holder that Gson fills from one essay object in the server's JSON. Each field takes the
 * key named in its SerializedName, so a field's name can differ from its key, as abstractText
 * holds essay_body.
 */
package com.calbevel.pubchase;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * List of fields which will be received from JSON category
 */
public class Essays {
    /**
     * Parsed with the date pattern given to the Gson builder, and stays null when the key is
     * missing from the JSON.
     */
    @SerializedName("article_date")
    public Date date;

    @SerializedName("article_id")
    public String articleID;

    @SerializedName("essay_body")
    public String abstractText;

    @SerializedName("full_name")
    public String fullName;

    @SerializedName("profile_image")
    public String profileImg;

    @SerializedName("article_url")
    public String articleUrl;

    @SerializedName("article_url_status")
    public int articleUrlStatus;

    @SerializedName("essay_title")
    public String title;

    @SerializedName("lead_quote")
    public String leadQuote;

    @SerializedName("article_title")
    public String articleTitle;
}
