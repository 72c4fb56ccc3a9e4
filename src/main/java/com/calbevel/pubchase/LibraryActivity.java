/*
 * Shows the signed-in user's saved articles with infinite scroll and a search box. onCreate marks
 * the list as the library and copies the text-size preferences into SettingsActivity statics. The
 * activity listens on MainBus only between onResume and onPause, refreshing its total when the
 * library changes. Pressing Enter in the search box sets or clears the "key" parameter and reloads
 * the list from the start.
 */
package com.calbevel.pubchase;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.calbevel.pubchase.events.LibraryChanged;
import com.calbevel.pubchase.menufragment.MenuLibraryFragment;

import java.net.URL;

public class LibraryActivity extends ArticleListActivity {

	private EditText searchBox;
	/**
	 * Static flag read by other screens. It is "true" after this activity is created and "false"
	 * after JournalClubActivity is created.
	 */
	public static String ArticleIsLibrary;
	private SharedPreferences preferences;

	@Override
	protected boolean getInfiniteScroll() {
		return true;
	}

	@Override
	public int getResourceLayoutID() {
		return R.layout.library_activity;
	}

	@Override
	protected URL getSourceURL() {
		// Returns null when the user is not logged in, so no library URL is supplied in that case.
		return Functions.userIsLoggedIn(this) ? APIClient.LIBRARY_ARTICLES_URL
				: null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArticleIsLibrary = "true";
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Same copying rule as in JournalClubActivity: an empty or "false" value clears the flag,
		// and only "true" also copies the stored size.
		if (preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").isEmpty()
				|| preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").equals("false")) {
			SettingsActivity.TextFontSizeAbstract = "false";
		}
		if (preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").equals("true")) {
			SettingsActivity.TextFontSizeAbstract = "true";
			SettingsActivity.sizeAbstract = preferences.getString(Config.TEXT_SIZE_ABSTRACT, "");

		}

		if (preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").isEmpty()
				|| preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").equals("false")) {
			SettingsActivity.TextFontSizeTitle = "false";
		}
		if (preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").equals("true")) {
			SettingsActivity.TextFontSizeTitle = "true";
			SettingsActivity.sizeTitle = preferences.getString(Config.TEXT_SIZE_TITLE, "");

		}
	}

	@Subscribe
	public void onLibraryChanged(final LibraryChanged event) {
		// Refreshes the displayed total from APIClient's library size each time a LibraryChanged
		// event arrives.
		setTotalFieldValue(APIClient.getLibrarySize());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering here, paired with the register call in onResume, limits event delivery to
		// the time the activity is in the foreground.
		MainBus.bus.unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		getSupportActionBar().setTitle(R.string.library);
		MainBus.bus.register(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		// The search box is wired only for logged-in users. Otherwise it has no editor listener.
		if (Functions.userIsLoggedIn(this)) {
			this.searchBox = (EditText) this
					.findViewById(R.id.library_search_box);
			this.searchBox
					.setOnEditorActionListener(new TextView.OnEditorActionListener() {

						@Override
						public boolean onEditorAction(final TextView textView,
								final int actionID,
								final KeyEvent keyEvent) {
							// Only real Enter key events are handled. Editor actions that arrive
							// with a null KeyEvent are ignored.
							if (keyEvent != null
									&& keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
								// Non-empty text becomes the "key" filter. Empty text removes the
								// filter, so the next fetch returns the unfiltered library.
								if (searchBox.getText().length() > 0) {
									parameters.put("key", searchBox.getText()
											.toString());
								} else {
									parameters.remove("key");
								}
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(
										searchBox.getWindowToken(), 0);
								fetchArticles(true);
							}
							// Returning false leaves the event unconsumed, so default handling
							// still runs.
							return false;
						}
					});

		}
		// Runs on every start, so a fresh menu fragment is set each time the activity becomes
		// visible.
		this.setMenuFragment(new MenuLibraryFragment());
	}

}
