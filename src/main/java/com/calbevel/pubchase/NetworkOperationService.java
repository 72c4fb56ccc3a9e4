/*
 * Sends fire-and-forget POST requests through PubchaseJSONRequest, where the response is ignored.
 * One request reports an article read and another uploads the stored settings. The enum's single
 * constant gives one shared instance without any instance state.
 */
package com.calbevel.pubchase;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Service to carry out network operations not necessarily connected with the related activity or fragment
 */
public enum NetworkOperationService {

    /**
     * A single enum constant acts as the one shared instance.
     */
    INSTANCE; //Singleton Enum

    /**
     * Posts the article id as "aid". The empty onPostExecute discards the server reply.
     */
    public void postArticleReadEvent(Context context, String articleID) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("aid", articleID);
        PubchaseJSONRequest poster = new PubchaseJSONRequest(context, APIClient.ABSTRACT_READ_EVENT_URL, params) {
            @Override
            protected void onPostExecute ( final JsonObject json){
                //nothing to do
            }
        };
        poster.execute();
    }

    public void postPreferences(Context context, SharedPreferences preferences) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pos", String.valueOf(preferences.getInt("pos", 0)));
        // pcs is sent as 3 minus the stored value, so a stored 1 is sent as "2" and a missing key
        // as "3". The other fields are sent unchanged, defaulting to 0.
        params.put("pcs", String.valueOf(3 - preferences.getInt("pcs", 0)));
        params.put("dcs", String.valueOf(preferences.getInt("dcs", 0)));
        // The local keys science_field_1 and science_field_2 are sent as sf1 and sf2.
        params.put("sf1", String.valueOf(preferences.getInt("science_field_1", 0)));
        params.put("sf2", String.valueOf(preferences.getInt("science_field_2", 0)));
        PubchaseJSONRequest poster = new PubchaseJSONRequest(context, APIClient.SETTINGS_UPDATE_URL, params) {
            @Override
            protected void onPostExecute ( final JsonObject json){
                //nothing to do
            }
        };
        poster.execute();
    }
}
