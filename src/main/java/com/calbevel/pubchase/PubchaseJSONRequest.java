/*
 * Sends a POST JSON request that adds the installation's uid and a fixed dti value to the query
 * parameters, and announces its network activity on MainBus. Subclasses supply onPostExecute to
 * handle the parsed JsonObject.
 */
package com.calbevel.pubchase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonObject;
import com.lornetec.utility.AsyncJSONRequest;
import com.calbevel.pubchase.events.NetworkFinish;
import com.calbevel.pubchase.events.NetworkStart;

import java.net.URL;
import java.util.Map;

public abstract class PubchaseJSONRequest extends AsyncJSONRequest {
    public PubchaseJSONRequest(Context context, URL url, Map<String, String> params) {
        super("POST", params, url);
        queryParameters.put("uid", Installation.id(context));
        queryParameters.put("dti", "2");

        Log.d(getClass().getName(), "posting URL " + url + " with params " + queryParameters);
    }

    @Override
    protected JsonObject doInBackground(Void... v) {
        // The Handler is bound to the main Looper, so both bus events reach subscribers on the UI
        // thread in the order they were posted: NetworkStart before the request, and NetworkFinish
        // after it returns.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                MainBus.bus.post(new NetworkStart());
            }
        });
        JsonObject result = super.doInBackground(v);

        Log.d(getClass().getName(), "got JSON result " + result.toString());

        mainThread.post(new Runnable() {
            @Override
            public void run() {
                MainBus.bus.post(new NetworkFinish());
            }
        });

        return result;

    }
}
