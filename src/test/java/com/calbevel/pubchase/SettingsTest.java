/*
 * Drives SettingsActivity through its account and display controls and checks both the screen and
 * what reached the server. Register and sign-in go through real dialogs and buttons. Requests
 * answer in the background, so the tests wait on the server's call log, its account and session
 * maps, the default preferences and the newest dialog. The text size tests move seek bars, then
 * open other screens to check that the saved sizes are applied there too.
 */
package com.calbevel.pubchase;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

import static com.calbevel.pubchase.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    /**
     * These are the default preferences the app reads, so the tests can preset and inspect
     * logged_in, full_name and the size keys.
     */
    private final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private SettingsActivity settings() {
        // setup takes the activity through create, start and resume, so its views and listeners
        // are ready for clicks.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * The screen's register button opens the form, and a view inside the dialog with the same id
     * submits it. The form is returned so callers can tell later dialogs apart from it.
     */
    private AlertDialog openRegisterDialog(SettingsActivity activity, String name, String email, String password) {
        activity.findViewById(R.id.register_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.full_name_dialog)).setText(name);
        ((EditText) dialog.findViewById(R.id.email_dialog)).setText(email);
        ((EditText) dialog.findViewById(R.id.password_dialog)).setText(password);
        dialog.findViewById(R.id.register_button).performClick();
        return dialog;
    }

    @Test
    public void registerMakesTheAccountAndShowsSuccess() {
        SettingsActivity activity = settings();
        AlertDialog form = openRegisterDialog(activity, "Ada Byron", "ada@example.org", "secret");

        // A valid form closes at once. The outcome is a new AlertDialog, so the latest dialog
        // differing from the form shows that the answer came.
        assertFalse(form.isShowing());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != form);
        assertEquals(activity.getString(R.string.success_registration),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Ada Byron", lastCall("mregister").get("ufn"));
        assertTrue(server().accounts.containsKey("ada@example.org"));
    }

    @Test
    public void registerWithATakenEmailShowsFailure() {
        // Presetting this account makes the email taken, so mregister is still sent but is
        // answered with failure.
        server().accounts.put("taken@example.org", new StandInServer.Account("Someone", "pw"));
        SettingsActivity activity = settings();
        AlertDialog form = openRegisterDialog(activity, "Other", "taken@example.org", "pw2");

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != form);
        assertEquals(activity.getString(R.string.failure_registration),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void registerWithEmptyFieldsShowsEachErrorAndSendsNothing() {
        SettingsActivity activity = settings();
        // Only the email is filled in: each blank field gets its own error, the filled field gets
        // none, and the form stays open.
        AlertDialog form = openRegisterDialog(activity, "", "only@example.org", "");

        assertTrue(form.isShowing());
        assertEquals(activity.getString(R.string.enter_full_name),
                ((EditText) form.findViewById(R.id.full_name_dialog)).getError().toString());
        assertNull(((EditText) form.findViewById(R.id.email_dialog)).getError());
        assertEquals(activity.getString(R.string.enter_password),
                ((EditText) form.findViewById(R.id.password_dialog)).getError().toString());
        // No mregister call was logged, so validation stops the request before it is posted.
        assertNull(lastCall("mregister"));
    }

    /**
     * Fills the sign-in fields and clicks sign in. Focus is set on the password field both on the
     * view and in the activity's shadow, so getCurrentFocus returns that field during the click.
     */
    private SettingsActivity signIn(String email, String password) {
        // the launch makes the app folder that the avatar goes to
        Robolectric.buildActivity(StartActivity.class).setup();
        SettingsActivity activity = settings();
        ((EditText) activity.findViewById(R.id.email_field)).setText(email);
        EditText passwordField = (EditText) activity.findViewById(R.id.password_field);
        passwordField.setText(password);
        passwordField.requestFocus();
        shadowOf(activity).setCurrentFocus(passwordField);
        activity.findViewById(R.id.sign_in_button).performClick();
        return activity;
    }

    @Test
    public void signInSavesTheUserPostsSettingsAndShowsTheAvatar() {
        server().accounts.put("grace@example.org", new StandInServer.Account("Grace Hopper", "cobol"));
        SettingsActivity activity = signIn("grace@example.org", "cobol");

        // The avatar is written to external storage under the app folder created by the launch in
        // signIn.
        File avatar = new File(Environment.getExternalStorageDirectory(), "pubchase/system/avatar.png");
        ImageView image = (ImageView) activity.findViewById(R.id.image_user);
        // The avatar file, its image and the settings post arrive separately, so the test waits
        // for all three together.
        waitFor(() -> avatar.length() > 0 && image.getDrawable() != null && lastCall("msettings") != null);
        assertEquals("Login Successful", ShadowToast.getTextOfLatestToast());
        assertTrue(preferences.getBoolean("logged_in", false));
        assertEquals("Grace Hopper", preferences.getString("full_name", ""));
        // Only the name and the logged_in flag are kept; the password must not be stored.
        assertFalse(preferences.contains("password"));
        // The server keys sessions by installation id, and this one must point at the signed-in
        // email.
        assertEquals("grace@example.org", server().sessions.get(Installation.id(activity)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logout_section).getVisibility());
        assertEquals("Grace Hopper", ((TextView) activity.findViewById(R.id.login_fullname)).getText().toString());
        // The wait ends only at exactly two mlibids calls from this installation.
        waitFor(() -> server().calls.stream().filter(c -> "mlibids".equals(c.get("call"))
                && Installation.id(activity).equals(c.get("uid"))).count() == 2);
    }

    @Test
    public void signInWithAWrongPasswordShowsTheFailedDialog() {
        server().accounts.put("linus@example.org", new StandInServer.Account("Linus", "right"));
        SettingsActivity activity = signIn("linus@example.org", "wrong");

        // the "Logging in" progress dialog is an AlertDialog too: wait for the answer's dialog
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // The failure message is shown, and neither the logged_in flag nor a server session is
        // set.
        assertEquals(activity.getString(R.string.login_failed_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(preferences.getBoolean("logged_in", false));
        assertNull(server().sessions.get(Installation.id(activity)));

        // Drains the started intents so the next read returns the one the library row starts.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop the launch's screens
        }
        // After a failed sign-in, the library row opens the no-login library.
        activity.findViewById(R.id.library_row).performClick();
        assertEquals(LibraryNoLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInTappedTwiceEndsBothRequestsAndTheirDialogs() {
        // signIn clicks once and the next line clicks again before the first answer arrives. The
        // wait needs both mlogin calls logged and no ProgressDialog still showing, so each click's
        // dialog must be closed.
        SettingsActivity activity = signIn("nobody@example.org", "none");
        activity.findViewById(R.id.sign_in_button).performClick();

        waitFor(() -> server().calls.stream().filter(c -> "mlogin".equals(c.get("call"))).count() == 2
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void signOutForgetsTheInstallationAndTheAvatar() throws Exception {
        // Presets a signed-in state and an empty avatar file, so sign-out has both to clear.
        preferences.edit().putBoolean("logged_in", true).commit();
        File avatar = new File(Environment.getExternalStorageDirectory(), "pubchase/system/avatar.png");
        avatar.getParentFile().mkdirs();
        new FileOutputStream(avatar).close();
        SettingsActivity activity = settings();
        String oldID = Installation.id(activity);

        activity.findViewById(R.id.sign_out_button).performClick();

        // Sign-out creates a new installation id, so later requests carry a different uid.
        assertNotEquals(oldID, Installation.id(activity));
        assertFalse(preferences.getBoolean("logged_in", true));
        // false_1 is set to the string "false" rather than removed.
        assertEquals("false", preferences.getString("false_1", ""));
        assertFalse(avatar.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_section).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.logout_section).getVisibility());
    }

    /**
     * setProgress alone saves nothing; the listener's onStopTrackingTouch is called by hand, as a
     * finished drag would call it.
     */
    private static void slide(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void textSizesAreSavedAndAppliedToTheScreens() {
        SettingsActivity activity = settings();
        slide((SeekBar) activity.findViewById(R.id.seekbar_fontsize_title_logout), 5);
        slide((SeekBar) activity.findViewById(R.id.seekbar_fontsize_abstract_logout), 0);

        // The sizes are saved as strings under the keys "22" and "20": title progress 5 becomes
        // "26" and abstract progress 0 becomes "14".
        assertEquals("26", preferences.getString("22", ""));
        assertEquals("14", preferences.getString("20", ""));
        assertEquals(26f, ((TextView) activity.findViewById(R.id.fontsize_title_logout)).getTextSize(), 0.01);

        // ArticleAbstractActivity reads its article from this static, so it must be set before the
        // build.
        ArticleAbstractActivity.article = TestData.article("1001");
        ArticleAbstractActivity abstractScreen = Robolectric.buildActivity(ArticleAbstractActivity.class).setup().get();
        assertEquals(26f, ((TextView) abstractScreen.findViewById(R.id.article_title)).getTextSize(), 0.01);
        assertEquals(14f, ((TextView) abstractScreen.findViewById(R.id.article_abstract)).getTextSize(), 0.01);
        // The journal title stays at 10 while the title and abstract follow the saved sizes.
        assertEquals(10f, ((TextView) abstractScreen.findViewById(R.id.journal_title)).getTextSize(), 0.01);

        JournalClubActivity list = show(JournalClubActivity.class);
        waitFor(() -> TestData.rowCount(list) > 0);
        View row = TestData.row(list, 0);
        assertEquals(26f, ((TextView) row.findViewById(R.id.article_title)).getTextSize(), 0.01);
        // List rows use the same saved title size, and their authors stay at 10.
        assertEquals(10f, ((TextView) row.findViewById(R.id.article_authors)).getTextSize(), 0.01);

        EssaysAbstractActivity.essays = TestData.essay();
        EssaysAbstractActivity essay = Robolectric.buildActivity(EssaysAbstractActivity.class).setup().get();
        assertEquals(26f, ((TextView) essay.findViewById(R.id.article_title)).getTextSize(), 0.01);
        assertEquals(12f, ((TextView) essay.findViewById(R.id.article_fullname)).getTextSize(), 0.01);
    }

    @Test
    public void defaultButtonResetsTheSizes() {
        // A stored title size of "28" puts the seek bar at 6, one step above the "26" that
        // progress 5 produced in the previous test.
        preferences.edit().putBoolean("logged_in", true).putString("false_1", "true").putString("22", "28").commit();
        SettingsActivity activity = settings();
        SeekBar title = (SeekBar) activity.findViewById(R.id.seekbar_fontsize_title);
        assertEquals(6, title.getProgress());

        activity.findViewById(R.id.default_textsize).performClick();

        // Default moves the title bar back to 3 and sets both false_1 and false_2 to "false".
        assertEquals(3, title.getProgress());
        assertEquals("false", preferences.getString("false_1", ""));
        assertEquals("false", preferences.getString("false_2", ""));
    }

    @Test
    public void mendeleyButtonOpensTheConnectPageForThisInstallation() {
        SettingsActivity activity = settings();
        // This button starts Mendeleev with a URL built from the server's base URL, with this
        // installation's id as uid.
        activity.findViewById(R.id.mendeleev_logout).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        String expected = server().baseUrl() + "/mendeley?uid=" + Installation.id(activity);
        assertEquals(Mendeleev.class.getName(), intent.getComponent().getClassName());
        assertEquals(expected, intent.getData().toString());

        // Building Mendeleev from that intent shows that its WebView loads the intent's URL
        // unchanged.
        Mendeleev page = Robolectric.buildActivity(Mendeleev.class, intent).setup().get();
        assertEquals(expected, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
