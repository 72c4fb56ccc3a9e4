package com.calbevel.pubchase;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for tests that run the app against the stand-in server.
 */
final class TestSupport {

    private TestSupport() {
    }

    static StandInServer server() {
        try {
            return StandInServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The last call of this name that this installation made to the server, or null. */
    static Map<String, String> lastCall(String name) {
        String uid = Installation.id(RuntimeEnvironment.getApplication());
        List<Map<String, String>> calls;
        synchronized (server().calls) {
            calls = new ArrayList<Map<String, String>>(server().calls);
        }
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (name.equals(calls.get(i).get("call")) && uid.equals(calls.get(i).get("uid"))) {
                return calls.get(i);
            }
        }
        return null;
    }
}
