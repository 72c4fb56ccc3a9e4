package com.calbevel.pubchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for tests that run the app against the stand-in server.
 */
final class TestSupport {

    private TestSupport() {
    }

    /**
     * shared() starts at most one server per JVM. The checked IOException is wrapped so that
     * callers and lambdas need not declare it.
     */
    static StandInServer server() {
        try {
            return StandInServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the screen as a device does, where its first frame (and so its action bar menu) comes
     * before any answer: requests wait until the screen is visible, then run one at a time. Its
     * window has the focus, so key events reach its focused view.
     */
    static <T extends Activity> T show(Class<T> type, Intent intent) {
        // Opened in the finally below, even when setup throws, so the request thread is never left
        // waiting.
        CountDownLatch visible = new CountDownLatch(1);
        // With one thread, requests run one at a time in the order they were started. The daemon
        // flag keeps a leftover thread from holding the JVM open.
        ExecutorService requests = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        });
        // This first task holds the only thread until the latch opens. Every request that the
        // activity starts during setup queues behind it and so cannot answer before the first
        // frame.
        requests.execute(() -> {
            try {
                visible.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        ShadowPausedAsyncTask.overrideExecutor(requests);
        try {
            // setup takes the activity through create, start, resume and visible before the latch
            // opens. windowFocusChanged(true) gives its window the focus.
            return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
        } finally {
            visible.countDown();
        }
    }

    static <T extends Activity> T show(Class<T> type) {
        return show(type, null);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is checked only after each idle and condition test, so the condition always
        // gets at least one try.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // onPostExecute of a finished request is posted to the main looper, so this idle is
            // what delivers the results.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The pause gives the request thread and the server time to progress before the
                // next pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every request started before this call has been answered and handled. */
    static void settle() {
        android.os.AsyncTask<Void, Void, Void> marker = new android.os.AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... args) {
                return null;
            }
        };
        // The marker queues behind every request already started on the single-thread executor
        // that show installs. Its FINISHED status is set on the main looper after the earlier
        // results posted there have been handled.
        marker.execute();
        waitFor(() -> marker.getStatus() == android.os.AsyncTask.Status.FINISHED);
    }

    /** The last call of this name that this installation made to the server, or null. */
    static Map<String, String> lastCall(String name) {
        String uid = Installation.id(RuntimeEnvironment.getApplication());
        List<Map<String, String>> calls;
        // Server threads append while tests read, and a synchronized list must be locked by hand
        // to copy it safely.
        synchronized (server().calls) {
            calls = new ArrayList<Map<String, String>>(server().calls);
        }
        // Walks from the newest call. A call without a uid field never matches, because
        // uid.equals(null) is false.
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (name.equals(calls.get(i).get("call")) && uid.equals(calls.get(i).get("uid"))) {
                return calls.get(i);
            }
        }
        return null;
    }

    /** Picks a sort field in the drawer's sort menu, as the user does. */
    static void chooseSort(android.app.Activity activity, String field) {
        waitFor(() -> activity.findViewById(R.id.sort_order_menu) != null);
        android.view.View menu = activity.findViewById(R.id.sort_order_menu);
        // The radio group is looked up again right after the header click, so that click has to
        // add the group at once.
        if (menu.findViewById(R.id.radio_group) == null) {
            menu.findViewById(R.id.header_row).performClick();
        }
        android.widget.RadioGroup group = (android.widget.RadioGroup) menu.findViewById(R.id.radio_group);
        for (int i = 0; i < group.getChildCount(); i++) {
            android.widget.RadioButton button = (android.widget.RadioButton) group.getChildAt(i);
            // The match is exact and case-sensitive, and the first button that matches is clicked.
            if (button.getText().toString().equals(field)) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no sort field " + field);
    }

    /** The article count that the screen shows in its action bar. */
    static String actionBarCount(Activity activity) {
        // The search starts at the decor view because the count sits in the action bar, outside
        // the content view.
        return String.valueOf(((android.widget.TextView) activity.getWindow().getDecorView()
                .findViewById(R.id.article_total)).getText());
    }

    /** Signs this installation in to a new account of the stand-in server. */
    static void signedIn(String email) {
        // Replaces any account already held under this email.
        server().accounts.put(email, new StandInServer.Account("Test User", "pw"));
        // The session is keyed by this installation's id, so the app's calls act for the account
        // without any login call.
        server().sessions.put(Installation.id(RuntimeEnvironment.getApplication()), email);
        // commit writes at once, so the flag is already set when the next screen reads it.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("logged_in", true).commit();
    }
}
