/*
 * The concrete essays list: it supplies the essays URL, turns on paging by scroll and installs the
 * journal-club menu. Its onCreate copies the saved text-size flags and sizes from preferences into
 * SettingsActivity's static fields, and EssaysAdapter reads those fields when it builds a row.
 */
package com.calbevel.pubchase;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.squareup.otto.Subscribe;
import com.calbevel.pubchase.events.NetworkStart;
import com.calbevel.pubchase.menufragment.MenuJournalClubFragment;

import java.net.URL;

public final class EssaysActivity extends EssaysListActivity {

    @Override
    protected URL getSourceURL() {
        // If this returned null, fetchArticles would skip every request.
        return APIClient.ESSAYS_URL;
    }

    @Override
    protected boolean getInfiniteScroll() {
        // With true, fetchArticles sends the page number as "pid", and scrolling near the end of
        // the list can load the next page.
        return true;
    }

    SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setMenuFragment(new MenuJournalClubFragment());
        getSupportActionBar().setTitle(R.string.essays);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // A missing flag and "false" both count as off, and any value other than "true" or "false"
        // leaves the static field as it was.
        if (preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").isEmpty() || preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").equals("false")) {
            SettingsActivity.TextFontSizeAbstract = "false";
        }
        if (preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").equals("true")) {
            SettingsActivity.TextFontSizeAbstract = "true";
            // The size is copied as a raw string, which the adapter later parses with
            // Integer.valueOf.
            SettingsActivity.sizeAbstract = preferences.getString(Config.TEXT_SIZE_ABSTRACT, "");
        }
        if (preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").isEmpty() || preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").equals("false")) {
            SettingsActivity.TextFontSizeTitle = "false";
        }
        if (preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").equals("true")) {
            SettingsActivity.TextFontSizeTitle = "true";
            SettingsActivity.sizeTitle = preferences.getString(Config.TEXT_SIZE_TITLE, "");
        }
    }

    @Override
    public int getResourceLayoutID() {
        return R.layout.article_list_activity;
    }

    /**
     * Otto calls this for each NetworkStart event posted while this object is registered on the
     * bus, and it shows the indeterminate progress spinner.
     */
    @Subscribe
    public void onNetworkStart(NetworkStart event) {
        setSupportProgressBarIndeterminateVisibility(true);
    }
}
