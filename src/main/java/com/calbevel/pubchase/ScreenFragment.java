/*
 * Base fragment for screens that paint a white background, start JSON POST requests and get each
 * result back through onJSONRequestResult. Subclasses override that callback and
 * showProgressSpinner, which both do nothing here.
 */
package com.calbevel.pubchase;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public abstract class ScreenFragment extends Fragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().setBackgroundColor(getResources().getColor(R.color.white));
    }

    protected PubchaseJSONRequest startJSONFetch(URL url, Map<String, String> params) {
        // A null params map is replaced by an empty one, so the request always has a map for uid
        // and dti to be added to.
        if (params == null) {
            params = new HashMap<String, String>();
        }
        final PubchaseJSONRequest poster = new PubchaseJSONRequest(getActivity(), url, params) {
            @Override
            protected void onPostExecute(JsonObject result) {
                ScreenFragment.this.onJSONRequestResult(this, result);
            }
        };
        poster.execute();
        showProgressSpinner(true);

        return poster;
    }

    /**
     * Receives the request that produced the result, so a subclass running several fetches can
     * tell them apart.
     */
    public void onJSONRequestResult(PubchaseJSONRequest poster, JsonObject result) {}

    protected void showProgressSpinner(boolean show) {

    }

    protected void updateNetworkStatus() {
        if (!com.lornetec.utility.Functions.isOnline(getActivity())) {
            TextView emptyText = (TextView) getView().findViewById(android.R.id.empty);
            if (emptyText != null) {
                emptyText.setText(getText(R.string.server_not_available));
            }
        }
    }

}
