/*
 * POST request that adds the installation id and the currently open PDF's file name and article id
 * to the caller's parameters. It announces start and finish on MainBus around the background call,
 * and subclasses handle the result.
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

public abstract class PubChasePDFUpload extends AsyncJSONRequest {

	public PubChasePDFUpload(final Context context, final URL url,
			final Map<String, String> parameters) {
		super("POST", parameters, url);
		// ArticlePDFOpen.fileName and article_id are read from statics at construction, so they
		// must be set before the request is created.
		this.queryParameters.put("uid", Installation.id(context));
		this.queryParameters.put("ofn", ArticlePDFOpen.fileName);
		this.queryParameters.put("aid", ArticlePDFOpen.article_id);

		Log.d(this.getClass().getName(), "posting URL " + url
				+ " with params " + this.queryParameters);
	}

	@Override
	protected JsonObject doInBackground(Void... args) {
		// Events are posted through a main-looper Handler because the background thread runs
		// doInBackground, while the bus's subscribers update the UI.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				MainBus.bus.post(new NetworkStart());
			}
		});
		JsonObject json = super.doInBackground(args);
		Log.d(this.getClass().getName(), "got JSON result " + json.toString());
		// NetworkFinish is queued only after the superclass call returns, so listeners see start
		// and finish in that order.
		handler.post(new Runnable() {
			public void run() {
				MainBus.bus.post(new NetworkFinish());
			}
		});
		return json;
	}
}
