/*
 * Gson target for a response holding a total page count and a list of Essays entries.
 */
package com.calbevel.pubchase.requestresult;

import com.google.gson.annotations.SerializedName;
import com.calbevel.pubchase.Essays;

import java.util.List;

public class EssaysRequest {

    @SerializedName("total_pages")
    public int totalPages;

    public List<Essays> essays;
}
