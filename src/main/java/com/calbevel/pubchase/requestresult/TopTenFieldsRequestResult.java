/*
 * Gson target reading the "top_ten_fields" JSON array into a list of ScienceField objects.
 */
package com.calbevel.pubchase.requestresult;

import com.google.gson.annotations.SerializedName;
import com.calbevel.pubchase.ScienceField;

import java.util.List;

public final class TopTenFieldsRequestResult {

    @SerializedName("top_ten_fields")
    public List<ScienceField> topTenFields;
}
