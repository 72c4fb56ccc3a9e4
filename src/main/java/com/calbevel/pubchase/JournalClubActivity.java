/*
 * Shows the recommended-articles list, using the trending-articles URL, without infinite scroll.
 * Its onCreate copies the stored login and text-size preferences into static fields on
 * SettingsActivity, and it marks the current list as not the library through
 * LibraryActivity.ArticleIsLibrary. It also ensures a folder exists on external storage and shows
 * the progress spinner on NetworkStart events.
 */
package com.calbevel.pubchase;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.sbstrm.appirater.Appirater;
import com.squareup.otto.Subscribe;
import com.calbevel.pubchase.events.NetworkStart;
import com.calbevel.pubchase.menufragment.MenuJournalClubFragment;

import java.io.File;
import java.net.URL;

public final class JournalClubActivity extends ArticleListActivity {

	/**
	 * Captured when the activity object is constructed. checkAndCreateDirectory appends relative
	 * paths to it.
	 */
	File rootDir = Environment.getExternalStorageDirectory();
	private SharedPreferences preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static flag shared with LibraryActivity, which sets it to "true". Whichever activity was
		// created last decides its value.
		LibraryActivity.ArticleIsLibrary = "false";
		setMenuFragment(new MenuJournalClubFragment());
		getSupportActionBar().setTitle(R.string.recommended);
		checkAndCreateDirectory("/pubchase/system");

		Appirater.appLaunched(this);
		preferences = PreferenceManager
				.getDefaultSharedPreferences(JournalClubActivity.this);

		// Mirrors the stored boolean into SettingsActivity's static string form, "true" or
		// "false".
		boolean loggedIn = preferences.getBoolean("logged_in", false);
		if (loggedIn) {
			SettingsActivity.loginIn = "true";
		} else {
			SettingsActivity.loginIn = "false";

		}

		// A missing or "false" value sets the flag to "false". Only "true" also copies the stored
		// size, so {"true","18"} yields TextFontSizeAbstract "true" and sizeAbstract "18". Any
		// other value leaves both statics as they were.
		if (preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").isEmpty()
				|| preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").equals("false")) {
			SettingsActivity.TextFontSizeAbstract = "false";
		}
		if (preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").equals("true")) {
			SettingsActivity.TextFontSizeAbstract = "true";
			SettingsActivity.sizeAbstract = preferences.getString(Config.TEXT_SIZE_ABSTRACT, "");

		}

		// The title size follows the same rule as the abstract size, using its own pair of keys.
		if (preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").isEmpty()
				|| preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").equals("false")) {
			SettingsActivity.TextFontSizeTitle = "false";
		}
		if (preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").equals("true")) {
			SettingsActivity.TextFontSizeTitle = "true";
			SettingsActivity.sizeTitle = preferences.getString(Config.TEXT_SIZE_TITLE, "");

		}
	}

	@Override
	protected boolean getInfiniteScroll() {
		return false;
	}

	@Override
	public int getResourceLayoutID() {
		return R.layout.article_list_activity;
	}

	@Override
	protected URL getSourceURL() {
		return APIClient.TRENDING_ARTICLES_URL;
	}

	@Subscribe
	public void onNetworkStart(final NetworkStart event) {
		setSupportProgressBarIndeterminateVisibility(true);
	}

	/**
	 * dirName is concatenated directly onto the root path, so it must begin with a separator.
	 * mkdirs also creates any missing parents, and its result is not checked.
	 */
	public void checkAndCreateDirectory(final String dirName) {
		File new_dir = new File(rootDir + dirName);
		if (!new_dir.exists()) {
			new_dir.mkdirs();
		}
	}
}
