/*
 * Shows an article list for one science field, fetched from the top-ten articles endpoint with
 * infinite scrolling. The field id and name come from the intent extras set by TopTenActivity: an
 * id above zero is sent as fid, and the name becomes the title. The intent is handled in onCreate,
 * in onStart and on each new intent, and each time it calls fetchArticles(true). The Back key
 * returns to TopTenActivity. onCreate also copies the saved font size choices into
 * SettingsActivity's static fields.
 */
package com.calbevel.pubchase;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.calbevel.pubchase.menufragment.MenuTopTenDetailFragment;

import java.net.URL;

public final class TopTenDetailActivity extends ArticleListActivity {

    public static final String SCIENCE_FIELD_NAME_KEY = "science_field_name";
    public static final String SCIENCE_FIELD_INTENT_KEY = "science_field";

    private SharedPreferences preferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LibraryActivity.ArticleIsLibrary = "false";

        setMenuFragment(new MenuTopTenDetailFragment());

        Intent intent = getIntent();

        if (intent != null) {
            handleIntent(intent);
        }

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
    protected boolean getInfiniteScroll() {
        return true;
    }
    @Override
    public int getResourceLayoutID() {
        return R.layout.article_list_activity;
    }


    @Override
    protected URL getSourceURL() {
        return APIClient.TOP_TEN_ARTICLES_URL;
    }

    private void handleIntent(Intent intent) {
        int scienceFieldID = intent.getIntExtra(TopTenDetailActivity.SCIENCE_FIELD_INTENT_KEY, 0);
        // A missing extra reads as 0, so no fid is added, and any fid already in the parameters is
        // kept.
        if (scienceFieldID > 0) {
            parameters.put("fid", String.valueOf(scienceFieldID));
        }


        String fieldName = intent.getStringExtra(SCIENCE_FIELD_NAME_KEY);
        getSupportActionBar().setTitle(fieldName);
        fetchArticles(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();

        // getIntent returns the intent that created the activity, since onNewIntent here does not
        // replace it with setIntent.
        Intent intent = getIntent();
        if (intent != null) {
            handleIntent(intent);
        }
    }

    @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {


        boolean consumed;
        // Back starts TopTenActivity again, since that screen finished itself when it opened this
        // one. It returns true, so the default Back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back returns to the list of fields
                Intent intent = new Intent(this, TopTenActivity.class);
                startActivity(intent);
                finish();
                consumed = true;

        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }



}
