/*
 * Checks AsyncJSONRequest against a real HTTP server on a loopback port. The tests cover how form
 * parameters travel for POST and for GET, that an error status still yields its JSON body, that a
 * reply which is not an object becomes an empty object, and that a failed connection is kept in
 * exception. Each test calls doInBackground directly on the test thread, so no executor or looper
 * is involved. A new server is started for every test.
 */
package com.lornetec.utility;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AsyncJSONRequestTest {

    private HttpServer server;
    private String base;

    /**
     * The exact length is sent before the body, so the client knows where the reply ends.
     */
    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The echo reply is built by concatenation, which holds only for values without
            // quotes. The body and the raw query go back still encoded, and a request with no
            // query echoes the string null.
            answer(exchange, 200, "{\"method\":\"" + exchange.getRequestMethod() + "\",\"body\":\"" + body
                    + "\",\"query\":\"" + exchange.getRequestURI().getRawQuery() + "\"}");
        });
        server.createContext("/missing", exchange -> answer(exchange, 404, "{\"request\":\"ERROR\"}"));
        server.createContext("/array", exchange -> answer(exchange, 200, "[1,2]"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Always a POST. The empty onPostExecute is never reached, because the tests call
     * doInBackground themselves.
     */
    private static AsyncJSONRequest request(String url, Map<String, String> parameters) throws IOException {
        return new AsyncJSONRequest("POST", parameters, new URL(url)) {
            @Override
            protected void onPostExecute(JsonObject json) {
            }
        };
    }

    @Test
    public void parametersAreEncodedIntoTheBodyOrForAGetIntoTheQuery() throws IOException {
        Map<String, String> parameters = new HashMap<String, String>();
        // Space and ampersand test the form encoding. Spaces become +, & becomes %26, and so the
        // value becomes key=cells+%26+time.
        parameters.put("key", "cells & time");
        AsyncJSONRequest request = request(base + "/echo", parameters);

        JsonObject json = request.doInBackground();

        assertEquals("POST", json.get("method").getAsString());
        assertEquals("key=cells+%26+time", json.get("body").getAsString());
        assertEquals(200, request.getResponseCode());

        // The same parameters sent with GET must appear in the query and leave the body empty.
        JsonObject got = new AsyncJSONRequest("GET", parameters, new URL(base + "/echo")) {
            @Override
            protected void onPostExecute(JsonObject json) {
            }
        }.doInBackground();
        assertEquals("GET", got.get("method").getAsString());
        assertEquals("key=cells+%26+time", got.get("query").getAsString());
        assertEquals("", got.get("body").getAsString());
    }

    @Test
    public void anErrorStatusIsReadFromTheErrorStream() throws IOException {
        AsyncJSONRequest request = request(base + "/missing", null);

        JsonObject json = request.doInBackground();

        assertEquals(404, request.getResponseCode());
        // A 404 still yields its JSON body and leaves exception null, so an error status alone is
        // not treated as a failure.
        assertEquals("ERROR", json.get("request").getAsString());
        assertNull(request.exception);
    }

    @Test
    public void aBodyThatIsNoObjectGivesAnEmptyOne() throws IOException {
        AsyncJSONRequest request = request(base + "/array", null);

        // "[1,2]" is valid JSON but not an object; the result is an empty object rather than null,
        // and no exception is set.
        assertEquals(0, request.doInBackground().size());
        assertNull(request.exception);
    }

    @Test
    public void aFailedConnectionSetsTheException() throws IOException {
        // Stopping the server first makes the connection fail. The request must still return an
        // empty object while it keeps the exception.
        server.stop(0);
        AsyncJSONRequest request = request(base + "/echo", null);

        assertEquals(0, request.doInBackground().size());
        assertNotNull(request.exception);
    }
}
