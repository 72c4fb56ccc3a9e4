/*
 * Checks where StartActivity sends the user, based on the sign-in flag in the default shared
 * preferences. Signed out, it creates pubchase/system, opens SettingsActivity, finishes itself,
 * and requests library ids with the installation id as uid. Signed in, it opens
 * JournalClubActivity and nothing else.
 */
package com.calbevel.pubchase;

import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static com.calbevel.pubchase.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {

    @Test
    public void loggedOutLaunchOpensSettingsAfterFetchingLibraryIDs() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        assertTrue(new File(Environment.getExternalStorageDirectory(), "pubchase/system").isDirectory());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        waitFor(() -> lastCall("mlibids") != null);
        // The uid sent must equal the id Installation keeps in its file; id() creates that file on
        // its first call if launching has not already done so.
        assertEquals(Installation.id(RuntimeEnvironment.getApplication()), lastCall("mlibids").get("uid"));
    }

    @Test
    public void loggedInLaunchOpensRecommended() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("logged_in", true).commit();

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(JournalClubActivity.class.getName(), next.getComponent().getClassName());
        // A second getNextStartedActivity that returns null shows exactly one screen was started.
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
