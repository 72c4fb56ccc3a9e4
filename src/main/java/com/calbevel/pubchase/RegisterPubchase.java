/*
 * Builds a POST JSON request that adds the installation's uid and a fixed dti value to the
 * caller's parameters, then posts NetworkStart and NetworkFinish on MainBus around the request. It
 * is abstract, so callers subclass it to handle the result, and it behaves the same way as
 * PubchaseJSONRequest.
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

public abstract class RegisterPubchase extends AsyncJSONRequest {
    public RegisterPubchase(Context context, URL url, Map<String, String> params) {
        super("POST", params, url);
        queryParameters.put("uid", Installation.id(context));
        queryParameters.put("dti", "2");

        Log.d(getClass().getName(), "posting URL " + url + " with params " + queryParameters);
    }

    @Override
    protected JsonObject doInBackground(Void... v) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                MainBus.bus.post(new NetworkStart());
            }
        });
        // The superclass performs the request; the two events are queued on the main Looper's
        // Handler, so subscribers get them on the UI thread with the start event first.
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
