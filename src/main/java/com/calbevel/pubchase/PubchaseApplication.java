/*
 * Application entry point. It initialises crash reporting, registers lifecycle logging where
 * supported, loads the ids of library articles, and subscribes to MainBus. Settings changes are
 * stored in shared preferences and then uploaded. Read events are forwarded to
 * NetworkOperationService, and sign-in triggers a reload of the library ids.
 */
package com.calbevel.pubchase;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lornetec.utility.LifecycleCallbackLogger;
import com.squareup.otto.Subscribe;
import com.calbevel.pubchase.events.ArticleRead;
import com.calbevel.pubchase.events.SettingsValueChanged;
import com.calbevel.pubchase.events.UserSignedIn;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "YOUR_ACRA_FORM_KEY")
public class PubchaseApplication extends Application {

	@Override
	public void onCreate() {
		// Initialised before super.onCreate, so crash reporting is active for the rest of startup.
		ACRA.init(this);
		super.onCreate();
		// registerActivityLifecycleCallbacks exists only from API 14, so older devices skip
		// lifecycle logging.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			this.registerActivityLifecycleCallbacks(new LifecycleCallbackLogger());
		}

		// Library ids are requested before bus registration. Events posted before register returns
		// are not delivered here.
		this.updateLibraryIDs();
		MainBus.bus.register(this);
	}

	@Subscribe
	public void onSettingsValueChanged(final SettingsValueChanged event) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = preferences.edit();
		// commit writes synchronously, so postPreferences below reads the value just stored.
		editor.putInt(event.fieldName, event.fieldValue);
		editor.commit();
		this.postPreferences();
	}

	@Subscribe
	public void onArticleRead(final ArticleRead event) {
		NetworkOperationService.INSTANCE.postArticleReadEvent(this, event.articleID);
	}

	@Subscribe
	public void onUserSignedIn(final UserSignedIn event) {
		this.updateLibraryIDs();
	}

	private void postPreferences() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("pos", String.valueOf(preferences.getInt("pos", 0)));
		// Same encoding as NetworkOperationService: pcs goes out as 3 minus the stored value, so a
		// stored 2 is sent as "1".
		params.put("pcs", String.valueOf(3 - preferences.getInt("pcs", 0)));
		params.put("dcs", String.valueOf(preferences.getInt("dcs", 0)));
		params.put("sf1", String.valueOf(preferences.getInt("science_field_1", 0)));
		params.put("sf2", String.valueOf(preferences.getInt("science_field_2", 0)));
		PubchaseJSONRequest poster = new PubchaseJSONRequest(
				this, APIClient.SETTINGS_UPDATE_URL, params) {
			@Override
			protected void onPostExecute(final JsonObject json) {
			}
		};
		poster.execute();
	}

	private void updateLibraryIDs() {
		PubchaseJSONRequest libraryIDFetcher =
				new PubchaseJSONRequest(this, APIClient.LIBRARY_IDS_URL, null) {
					@Override
					protected void onPostExecute(final JsonObject json) {
						// Expects an array of objects, each with an article_id. If the array is
						// absent, the existing library ids are left untouched. Otherwise they are
						// replaced as a whole set, with duplicates collapsed.
						JsonArray ids = json.getAsJsonArray("library_article_ids");
						if (ids != null) {
							HashSet<String> newIDs = new HashSet<String>();
							for (int i = 0; i < ids.size(); i++) {
								JsonElement aidJSON = ids.get(i).getAsJsonObject().get("article_id");
								newIDs.add(aidJSON.getAsString());
							}
							APIClient.setLibraryIDs(newIDs);
						}
					}
				};
		libraryIDFetcher.execute();
	}
}
