/*
 * Runs one HTTP request on an AsyncTask background thread and parses the reply as JSON. The
 * parameter map is form-encoded and sent as the query string for GET and HEAD, or as the request
 * body for other methods. Failures don't propagate: doInBackground stores the exception in the
 * public exception field and returns an empty JsonObject, which the subclass receives in
 * onPostExecute on the UI thread.
 */
package com.lornetec.utility;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AsyncJSONRequest extends AsyncTask<Void, Void, JsonObject> {

    /**
     * Set only when doInBackground catches an error; null means a reply was read, though it may
     * still be an error body.
     */
    public Exception exception;

    protected final String method;
    protected final URL url;
    protected final Map<String, String> queryParameters;

    /**
     * Stays 0 if the request fails before a status is read, for example on a connect timeout.
     */
    private int responseCode;

    /**
     * A null parameter map becomes an empty one, so encoding always has a map to iterate.
     */
    public AsyncJSONRequest(final String method, Map<String, String> parameters, final URL url) {
        this.method = method;
        if (parameters != null) {
            queryParameters = parameters;
        } else {
            queryParameters = new HashMap<String, String>();
        }
        this.url = url;
    }

    private static String readStream(InputStream is) throws IOException {
        final char[] buffer = new char[4096];
        final BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        final StringBuilder str = new StringBuilder();
        int count;
        // Reads in 4096-char chunks until read returns -1, decoding with the platform default
        // charset.
        while ((count = reader.read(buffer, 0, buffer.length)) > 0) {
            str.append(buffer, 0, count);
        }
        reader.close();
        return str.toString();
    }

    private static String encodeQueryParameters(Map<String, String> params) throws UnsupportedEncodingException {
        ArrayList<String> elements = new ArrayList<String>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Only values are URL-encoded, not keys: {q: "a b"} becomes q=a+b. A null value
            // throws, which ends the request through the catch in doInBackground.
            elements.add(e.getKey() + "=" + URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return Functions.join(elements, "&");
    }

    /**
     * Make the API request asynchronously, returning a JSONObject.
     */
    @Override
    protected JsonObject doInBackground(Void... params) {
        JsonObject jsonResult;
        HttpURLConnection conn = null;
        // GET and HEAD carry no body, so their parameters go in the query string instead.
        final boolean sendsBody = !(method.equals("GET") || method.equals("HEAD"));
        try {
            final String urlParameters = encodeQueryParameters(queryParameters);
            // For GET and HEAD the encoded parameters are appended after "?"; other methods open
            // the plain URL.
            conn = (HttpURLConnection) (sendsBody ? url : new URL(url + "?" + urlParameters)).openConnection();
            // A 15-second limit for connecting, and another for each read.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Output must be enabled before getOutputStream is called, or the body can't be
            // written.
            conn.setDoOutput(sendsBody);
            conn.setRequestMethod(method);
            if (sendsBody) {
                final DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.writeBytes(urlParameters);
                wr.flush();
                wr.close();
            }
            InputStream is;
            try {
                // HttpURLConnection raises FileNotFoundException from getInputStream for statuses
                // such as 404; falling back to the error stream lets the server's JSON error body
                // still be parsed. Other IOExceptions go to the outer catch.
                responseCode = conn.getResponseCode();
                Log.d(getClass().getName(), "response code " + responseCode);
                is = conn.getInputStream();
            } catch (FileNotFoundException e) {
                is = conn.getErrorStream();
            }

            final JsonParser jsonParser = new JsonParser();
            final String rawResult = readStream(is);
            Log.v(getClass().getName(), rawResult);

            // A JSON value that isn't an object, such as an array, yields an empty object;
            // malformed text throws and lands in the catch below.
            final JsonElement jsonData = jsonParser.parse(rawResult);
            if (jsonData.isJsonObject()) {
                jsonResult = jsonData.getAsJsonObject();
            } else {
                jsonResult = new JsonObject();
            }

        } catch (Exception e) {
            Log.e(getClass().getName(), "exception", e);
            exception = e;
            jsonResult = new JsonObject();
        } finally {
            // Disconnecting in finally releases the connection on both the success and the failure
            // path.
            if (conn != null) {
                conn.disconnect();
            }
        }

        return jsonResult;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * An empty object can mean either failure or an empty reply; check exception and
     * getResponseCode to tell them apart.
     */
    @Override
    protected abstract void onPostExecute(JsonObject json);

}
