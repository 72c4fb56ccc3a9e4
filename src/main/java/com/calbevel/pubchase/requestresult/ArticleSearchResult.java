/*
 * Gson target for an article search response: page and article totals plus a list of articles.
 */
package com.calbevel.pubchase.requestresult;

import com.google.gson.annotations.SerializedName;
import com.calbevel.pubchase.Article;

import java.util.List;

public final class ArticleSearchResult {

    @SerializedName("total_pages")
    public int totalPages;

    @SerializedName("total_articles")
    public int totalArticles;

    public List<Article> articles;

}
