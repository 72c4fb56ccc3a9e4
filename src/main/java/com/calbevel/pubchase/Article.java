/*
 * Data model for one article as read by Gson, whose SerializedName annotations map JSON keys such
 * as article_date and journal_title onto fields. Authors are a nested type: sortAuthors orders
 * them by rank, and authorString and shortAuthorString format them as "last initials" names joined
 * by commas, the short form abbreviating lists of five or more.
 */
package com.calbevel.pubchase;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class Article {
    @SerializedName("_id")
    public int id;
    public String title;
    @SerializedName("abstract")
    public String abstractText;
    public String url;
    @SerializedName("article_date")
    public Date date;
    @SerializedName("article_id")
    public String articleID;
    public int volume;
    @SerializedName("journal_pages")
    public String journal_pages;
    @SerializedName("journal_title")
    public String journalTitle;

    public int startpage;

    public int endpage;
    @SerializedName("url_status")
    public int url_status;

    @SerializedName("has_related")
    public int has_related;

    public static class Author {
        @SerializedName("first_name")
        public String firstName;
        @SerializedName("last_name")
        public String lastName;
        public String initials;
        public int rank;

        /**
         * Joins the last name and the initials with a space; a null part prints as "null".
         */
        public String citationName() {
            return lastName + " " + initials;
        }
    }

    public ArrayList<Author> authors;

    public String authorString() {
        String authorString;
        // A null or empty author list gives an empty string rather than null.
        if (authors == null || authors.size() == 0) {
            authorString = "";
        } else {
            List<String> authorNames = new ArrayList<String>();
            for (Author a : authors) {
                authorNames.add(a.citationName());
            }
            authorString = TextUtils.join(", ", authorNames);
        }
        return authorString;
    }


    /**
     * Sorts in place by ascending rank; both string methods follow list order, so call this first
     * if the output should be ranked.
     */
    public void sortAuthors() {
        if (authors != null) {
            Collections.sort(authors, new Comparator<Author>() {
                @Override
                public int compare(Author aa, Author ab) {
                    return aa.rank - ab.rank;
                }
            });
        }
    }

    public String shortAuthorString() {
        String authorString;

        // Fewer than five authors use the full list from authorString.
        if (authors == null || authors.size() < 5) {
            authorString = authorString();
        } else {
            if (authors == null || authors.size() == 0) {
                authorString = "";
            } else {
                List<String> authorNames = new ArrayList<String>();
                // Keeps the first two and last two names around "...": authors A, B, C, D, E give
                // "A, B, ..., D, E", with C dropped.
                authorNames.add(authors.get(0).citationName());
                authorNames.add(authors.get(1).citationName());
                authorNames.add("...");
                authorNames.add(authors.get(authors.size() - 2).citationName());
                authorNames.add(authors.get(authors.size() - 1).citationName());
                authorString = TextUtils.join(", ", authorNames);
            }
        }
        return authorString;
    }

}
