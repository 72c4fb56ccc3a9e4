/*
 * Gson target: the "request" key maps to requestStatus, and fields maps string keys to lists of
 * ScienceField.
 */
package com.calbevel.pubchase.requestresult;

import com.google.gson.annotations.SerializedName;
import com.calbevel.pubchase.ScienceField;

import java.util.List;
import java.util.Map;

public class ScienceFieldRequestResult {
    @SerializedName("request")
    public String requestStatus;

    public Map<String, List<ScienceField>> fields;
}
