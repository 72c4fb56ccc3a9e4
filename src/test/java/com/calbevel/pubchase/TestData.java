package com.calbevel.pubchase;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import static com.calbevel.pubchase.TestSupport.server;

/**
 * Articles and essays as the app parses them from the stand-in server's data, and list access.
 */
final class TestData {

    /**
     * The pattern matches the yyyy-MM-dd article_date strings that the server writes.
     */
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();

    private TestData() {
    }

    static Article article(String articleID) {
        Article article = GSON.fromJson(server().articleJson(articleID), Article.class);
        article.sortAuthors();
        return article;
    }

    static Essays essay() {
        return GSON.fromJson(server().essayJson(0), Essays.class);
    }

    static ListView list(Activity activity) {
        return (ListView) activity.findViewById(android.R.id.list);
    }

    static int rowCount(Activity activity) {
        return list(activity).getAdapter().getCount();
    }

    static View row(Activity activity, int position) {
        // Builds a new row view on every call, with no view to recycle, so repeated calls do not
        // share state.
        return list(activity).getAdapter().getView(position, null, list(activity));
    }
}
