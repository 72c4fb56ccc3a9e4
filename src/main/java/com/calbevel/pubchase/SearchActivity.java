/*
 * Shows an article list for the search term passed in the intent's SEARCH_TERM_KEY extra, fetched
 * from the search endpoint with infinite scrolling. On each start or new intent, it first posts
 * the user's stored settings to the settings-update endpoint. Then, if a term is present, it puts
 * the term in the inherited parameters and reloads the list. onCreate also copies the saved font
 * size choices into SettingsActivity's static fields.
 */
package com.calbevel.pubchase;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.calbevel.pubchase.menufragment.MenuSearchFragment;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends ArticleListActivity {


    public static final String SEARCH_TERM_KEY = "key";

    private SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Marks, through LibraryActivity's static flag, that these articles are not the library's.
        LibraryActivity.ArticleIsLibrary = "false";

        setMenuFragment(new MenuSearchFragment());
        getSupportActionBar().setTitle(R.string.search);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Restore the custom font size settings for abstracts and titles
        if (preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").isEmpty() || preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").equals("false")){
            SettingsActivity.TextFontSizeAbstract = "false";
        }
        // Only "true" copies the stored size. A missing key reads as "" and gives "false", and any
        // other value leaves both statics as they were.
        if (preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").equals("true")) {
            SettingsActivity.TextFontSizeAbstract = "true";
            SettingsActivity.sizeAbstract = preferences.getString(Config.TEXT_SIZE_ABSTRACT, "");

        }
        if (preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").isEmpty() || preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").equals("false")){
            SettingsActivity.TextFontSizeTitle = "false";
        }
        if (preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").equals("true"))  {
            SettingsActivity.TextFontSizeTitle = "true";
            SettingsActivity.sizeTitle = preferences.getString(Config.TEXT_SIZE_TITLE, "");
        }

    }

    @Override
    public int getResourceLayoutID() {
        return R.layout.article_list_activity;
    }

    @Override
    protected URL getSourceURL() {
        return APIClient.SEARCH_URL;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in onStart return this intent instead of the one that first
        // launched the activity.
        setIntent(intent);
        hideSlidingMenu();
        handleSearchIntent(intent);
    }

    private void handleSearchIntent(Intent intent) {

        // Settings are posted on every call, even when the intent carries no search term.
        postPreferences();

        String searchString = intent.getStringExtra(SEARCH_TERM_KEY);
        if (searchString != null) {
            // Stored under "key" in the inherited parameters map, replacing any earlier term,
            // before fetchArticles reloads the list.
            parameters.put(SEARCH_TERM_KEY, searchString);

            fetchArticles(true);
            getSupportActionBar().setTitle(searchString);
        }
        // When there is no search string, no fetch happens and the Search title stays.
    }

    @Override
    protected void onStart() {
        super.onStart();

        // getIntent() returns the latest intent, since onNewIntent replaces it.
        Intent intent = getIntent();
        if (intent != null) {
            handleSearchIntent(intent);
        }
    }

    private void postPreferences() {


        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("pos", String.valueOf(defaults.getInt("pos", 0)));
        // pcs is sent as 3 minus the stored value, so a stored 1 goes out as "2" and the default 0
        // as "3". The other values go out as stored, with 0 for missing keys.
        params.put("pcs", String.valueOf(3-defaults.getInt("pcs", 0)));
        params.put("dcs", String.valueOf(defaults.getInt("dcs", 0)));
        params.put("sf1", String.valueOf(defaults.getInt("science_field_1", 0)));
        params.put("sf2", String.valueOf(defaults.getInt("science_field_2", 0)));
        // The response is ignored, because onPostExecute is empty.
        final PubchaseJSONRequest poster = new PubchaseJSONRequest(this, APIClient.SETTINGS_UPDATE_URL, params) {
            @Override
            protected void onPostExecute(JsonObject result) {
            }
        };
        poster.execute();
    }


    @Override
    protected boolean getInfiniteScroll() {
        return true;
    }

}
