/*
 * Exercises the app's lower layers one at a time against the test server: the ORM database table,
 * each request subclass, a screen fragment's fetch hook and the singleton network service. The
 * request tests share one answer reference. run clears it, starts a request whose onPostExecute
 * override stores the JSON, and waits for that store. It then reads back the fields the server
 * logged for the named call and checks they carry this installation's uid. Several requests take
 * their inputs from static fields on activity classes, so those fields are set just before each
 * run.
 */
package com.calbevel.pubchase;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbevel.pubchase.requestresult.PDFRequestResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.j256.ormlite.dao.Dao;
import com.lornetec.utility.AsyncJSONRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static com.calbevel.pubchase.TestSupport.*;
import static org.junit.Assert.*;

public class PartsTest extends AppTest {

    /**
     * JUnit makes a new test instance for each test method, so these fields start fresh in every
     * test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Written by the request callbacks and polled by run; null means no answer has arrived yet.
     */
    private final AtomicReference<JsonObject> answer = new AtomicReference<JsonObject>();

    @Test
    public void databaseHoldsThePreferenceFieldsTable() throws Exception {
        // Creating a row proves the table exists, and the query below reads that row back by the
        // field_type column.
        Dao<PreferenceField, Integer> dao = DBHelper.instance(app).getDao(PreferenceField.class);
        PreferenceField field = new PreferenceField();
        field.fieldID = 3;
        field.fieldType = PreferenceField.SCIENCE_FIELD_FIELD_TYPE;
        field.description = "Astronomy";
        dao.create(field);

        // The database must exist as a file named "pubchase.db" under the app's database path.
        assertTrue(app.getDatabasePath("pubchase.db").exists());
        assertEquals("Astronomy", dao.queryForEq("field_type", PreferenceField.SCIENCE_FIELD_FIELD_TYPE).get(0).description);
    }

    /**
     * answer is reset first because run is called several times in one test; without the reset,
     * waitFor would pass at once on the previous answer. lastCall returns the server's record of
     * the named call as a map of posted fields.
     */
    private Map<String, String> run(AsyncJSONRequest request, String call) {
        answer.set(null);
        request.execute();
        waitFor(() -> answer.get() != null);
        Map<String, String> sent = lastCall(call);
        assertEquals(Installation.id(app), sent.get("uid"));
        return sent;
    }

    /**
     * Returns a mutable map, so callers can add more keys, as the register step does.
     */
    private static Map<String, String> params(String key, String value) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(key, value);
        return params;
    }

    @Test
    public void requestBasesPostTheirFieldsAndHandOnTheAnswer() {
        // The params are null here, yet dti "2" and uid still arrive, so the request class adds
        // those fields itself.
        Map<String, String> sent = run(new PubchaseJSONRequest(app, APIClient.TOP_TEN_FIELDS_URL, null) {
            @Override
            protected void onPostExecute(JsonObject json) {
                answer.set(json);
            }
        }, "mtoptenfields");
        assertEquals("2", sent.get("dti"));
        assertEquals(4, answer.get().getAsJsonArray("top_ten_fields").size());

        // Caller params are forwarded as given: pid "0" is logged exactly as it was sent.
        sent = run(new PubchaseEssays(app, APIClient.ESSAYS_URL, params("pid", "0")) {
            @Override
            protected void onPostExecute(JsonObject json) {
                answer.set(json);
            }
        }, "messays");
        assertEquals("0", sent.get("pid"));
        assertEquals(3, answer.get().getAsJsonArray("essays").size());

        // The related request takes its article id from this static rather than from its params,
        // which are null.
        ArticleAbstractActivity.Article_id = "1001";
        run(new PubchaseJSONRelatedRequest(app, APIClient.RELATED_URL, null) {
            @Override
            protected void onPostExecute(JsonObject json) {
                answer.set(json);
            }
        }, "mrelated");
        assertEquals(3, answer.get().get("total_articles").getAsInt());

        Map<String, String> account = params("ufn", "Parts User");
        account.put("zll", "parts@example.org");
        account.put("zlp", "pw");
        // Register posts dti as the bare request does, and a new account is answered with request
        // "OK".
        sent = run(new RegisterPubchase(app, APIClient.REGISTER_PUBCHASE, account) {
            @Override
            protected void onPostExecute(JsonObject json) {
                answer.set(json);
            }
        }, "mregister");
        assertEquals("2", sent.get("dti"));
        assertEquals("OK", answer.get().get("request").getAsString());

        // The upload request reads these two statics and sends them as ofn and aid, as the asserts
        // below check.
        ArticlePDFOpen.article_id = "1002";
        ArticlePDFOpen.fileName = "1002.pdf";
        sent = run(new PubChasePDFUpload(app, APIClient.PDF_UPLOAD_S3, null) {
            @Override
            protected void onPostExecute(JsonObject json) {
                answer.set(json);
            }
        }, "mputpdf");
        assertEquals("1002.pdf", sent.get("ofn"));
        assertEquals("1002", sent.get("aid"));
        // The upload answer is mapped onto PDFRequestResult so that its fileID can feed the verify
        // step.
        PDFRequestResult upload = new Gson().fromJson(answer.get(), PDFRequestResult.class);
        assertEquals("1002.pdf", upload.fileName);

        // Verify reads the file id from PDFReaderAct.file_id and the article id still set by the
        // upload step, so this order matters.
        PDFReaderAct.file_id = upload.fileID;
        sent = verify();
        assertEquals(String.valueOf(upload.fileID), sent.get("fid"));
        assertEquals("1002", sent.get("aid"));
        assertEquals("OK", answer.get().get("request").getAsString());

        // With file_id -1 the server answers request "ERROR", and the callback still fires, so a
        // failure reaches onPostExecute instead of being lost.
        PDFReaderAct.file_id = -1;
        verify();
        assertEquals("ERROR", answer.get().get("request").getAsString());
    }

    /**
     * A fresh request object is built on each call, because verify is run twice.
     */
    private Map<String, String> verify() {
        return run(new PubChasePDFVerify(app, APIClient.PDF_VERIFY_S3, null) {
            @Override
            protected void onPostExecute(JsonObject json) {
                answer.set(json);
            }
        }, "mverifypdf");
    }

    /**
     * A minimal concrete ScreenFragment whose view is a bare TextView. Its onJSONRequestResult
     * stores the JSON so the test can poll for it. It is public and static because Android
     * fragments must be instantiable by the fragment manager.
     */
    public static class Screen extends ScreenFragment {
        final AtomicReference<JsonObject> result = new AtomicReference<JsonObject>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new TextView(getActivity());
        }

        @Override
        public void onJSONRequestResult(PubchaseJSONRequest poster, JsonObject json) {
            result.set(json);
        }
    }

    @Test
    public void screenFragmentFetchesForItsSubclass() {
        // The activity serves only as a host that has a menu_context_fragment container.
        LibraryNoLoginActivity host = Robolectric.buildActivity(LibraryNoLoginActivity.class).setup().get();
        Screen screen = new Screen();
        host.getSupportFragmentManager().beginTransaction().add(R.id.menu_context_fragment, screen).commit();
        // Running the commit now attaches the fragment, so getActivity works before the fetch
        // starts.
        host.getSupportFragmentManager().executePendingTransactions();

        // The fetch hands its answer to the subclass's onJSONRequestResult, and the logged call
        // shows that the fragment's request also posts dti.
        screen.startJSONFetch(APIClient.TOP_TEN_FIELDS_URL, null);
        waitFor(() -> screen.result.get() != null);
        assertEquals(4, screen.result.get().getAsJsonArray("top_ten_fields").size());
        assertEquals("2", lastCall("mtoptenfields").get("dti"));
    }

    @Test
    public void networkOperationServicePostsSettingsAndReads() {
        // The stored pcs 1 is posted as "2" while dcs 365 goes out unchanged, so the service maps
        // pcs instead of copying it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("pcs", 1).putInt("dcs", 365).commit();
        // Taking the count first lets the wait check for exactly one more read of "1003", whatever
        // count was there before.
        int reads = server().reads.getOrDefault("1003", 0);

        NetworkOperationService.INSTANCE.postPreferences(app, PreferenceManager.getDefaultSharedPreferences(app));
        NetworkOperationService.INSTANCE.postArticleReadEvent(app, "1003");

        // Both posts complete in the background, so the test waits until each has reached the
        // server.
        waitFor(() -> lastCall("msettings") != null && server().reads.getOrDefault("1003", 0) == reads + 1);
        assertEquals("2", lastCall("msettings").get("pcs"));
        assertEquals("365", lastCall("msettings").get("dcs"));
    }
}
