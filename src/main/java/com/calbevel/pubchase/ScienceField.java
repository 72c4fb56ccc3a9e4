package com.calbevel.pubchase;

import com.google.gson.annotations.SerializedName;

/**
 * A science field as returned by the server. Gson parses this.
 */
public class ScienceField {
    @SerializedName("science_field_id")
    public int scienceFieldId;
    /**
     * No annotation, so Gson fills it from the JSON key "description".
     */
    public String description;
    @SerializedName("icon")
    public String icon;

    /**
     * Lists that render items with toString() show the description.
     */
    @Override
    public String toString() {
        return description;
    }
}
