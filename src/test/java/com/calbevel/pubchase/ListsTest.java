/*
 * Exercises the recommended, search, library and top-ten list screens and the drawer against the
 * shared server. lastCall reads the parameters of the latest request of each kind, and
 * server().calls counts requests. Rows arrive asynchronously, so screens are shown through
 * TestSupport.show and checked after waitFor. Bus events, lifecycle calls made through
 * Instrumentation, and shadow listeners take the place of user and system actions.
 */
package com.calbevel.pubchase;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.calbevel.pubchase.events.LibraryChanged;
import com.calbevel.pubchase.events.NetworkFinish;
import com.calbevel.pubchase.events.NetworkStart;
import com.calbevel.pubchase.events.UserSignedIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Map;

import static com.calbevel.pubchase.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ListsTest extends AppTest {

    private static String startedClass(android.app.Activity activity) {
        // Takes and removes the next started intent, so consecutive calls check launches one after
        // another.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** A new search or field reaches the open screen's onNewIntent instead of stacking a screen. */
    private static void assertSingleTop(android.app.Activity activity) {
        try {
            // The launch mode comes from the manifest; single top is what routes a repeat launch
            // to onNewIntent, which the search test relies on.
            assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP, activity.getPackageManager()
                    .getActivityInfo(activity.getComponentName(), 0).launchMode);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void recommendedListShowsTrendsAndItsCountAndSorts() {
        JournalClubActivity activity = show(JournalClubActivity.class);
        waitFor(() -> TestData.rowCount(activity) == 10);
        // The action bar shows the server's total of 12 even though the list holds only 10 rows.
        assertEquals("12", actionBarCount(activity));

        // the list is not paged: its end fetches nothing more
        Map<String, String> firstPage = lastCall("mtrends");
        // onScroll with first row 5, 5 visible and 10 in total puts the last row on screen, the
        // point at which paged lists fetch more.
        activity.onScroll(TestData.list(activity), 5, 5, 10);
        settle();
        assertEquals(10, TestData.rowCount(activity));
        // assertSame passes only if the latest recorded mtrends call is still the same object, so
        // no further request was made.
        assertSame(firstPage, lastCall("mtrends"));

        chooseSort(activity, "Relevance");
        waitFor(() -> "relevance".equals(lastCall("mtrends").get("sor")));
        // The first choice of a field sends no asc parameter, which is the default order.
        assertNull(lastCall("mtrends").get("asc"));

        // the current field again flips the order
        chooseSort(activity, "Relevance");
        waitFor(() -> "1".equals(lastCall("mtrends").get("asc")));

        chooseSort(activity, "Date");
        // Switching to another field resets the order, so asc disappears again.
        waitFor(() -> "date".equals(lastCall("mtrends").get("sor")) && lastCall("mtrends").get("asc") == null);
    }

    @Test
    public void searchFromTheDrawerPagesAndFollowsTheTimeFrame() {
        JournalClubActivity home = show(JournalClubActivity.class);
        EditText box = (EditText) home.findViewById(R.id.search_box);
        box.setText("a");
        // Home opens the drawer that holds the search box, and the search is then sent from that
        // box.
        home.onOptionsItemSelected(new ActionMenuItem(home, 0, android.R.id.home, 0, 0, "home"));
        box.requestFocus();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling the main looper runs anything the editor action queued before the started intents
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // The single search must produce exactly one SearchActivity launch.
        assertNull(shadowOf(home).getNextStartedActivity());

        SearchActivity search = show(SearchActivity.class, intent);
        assertSingleTop(search);
        waitFor(() -> TestData.rowCount(search) == 10);
        assertEquals("a", lastCall("msearch").get("key"));
        assertEquals("0", lastCall("msearch").get("pid"));
        // Showing search also fetches the user settings; here only their presence is checked.
        assertNotNull(lastCall("msettings"));

        ListView list = TestData.list(search);
        // With 10 of 12 rows loaded, reaching the end fetches the page with pid 1, which brings
        // the last 2 rows.
        search.onScroll(list, 5, 5, 10);
        waitFor(() -> TestData.rowCount(search) == 12);
        assertEquals("1", lastCall("msearch").get("pid"));
        // no page after the last one
        int calls = server().calls.size();
        // At 12 rows every result is in, so scrolling to the end must record no new call.
        search.onScroll(list, 5, 5, 12);
        assertEquals(calls, server().calls.size());

        SeekBar timeFrame = (SeekBar) search.findViewById(R.id.time_frame_seekbar);
        timeFrame.setProgress(0);
        // setProgress alone does not count as the user letting go of the bar, so
        // onStopTrackingTouch is called directly to apply the choice.
        shadowOf(timeFrame).getOnSeekBarChangeListener().onStopTrackingTouch(timeFrame);
        // The test expects progress 0 to be stored as 14 under dcs and sent with msettings, after
        // which 2 results remain, with 1005 first.
        assertEquals(14, android.preference.PreferenceManager.getDefaultSharedPreferences(search).getInt("dcs", 0));
        waitFor(() -> "14".equals(lastCall("msettings").get("dcs")) && TestData.rowCount(search) == 2);
        assertEquals("1005", ((Article) list.getAdapter().getItem(0)).articleID);

        // a sign-in event reaching the menu fills the social menu
        ((com.calbevel.pubchase.menufragment.MenuSearchFragment) search.getSupportFragmentManager()
                .findFragmentById(R.id.menu_context_fragment)).onUserSignedIn(new UserSignedIn());
        assertEquals("Everyone", ((ExpandableMenu) search.findViewById(R.id.social_menu)).getCheckedItemValue());

        // a new search that arrives while the screen is stopped is the one shown when it starts
        android.app.Instrumentation lifecycle = new android.app.Instrumentation();
        // Pause and stop come first so the new intent arrives while the screen is stopped, as
        // happens when a search is sent from another screen.
        lifecycle.callActivityOnPause(search);
        lifecycle.callActivityOnStop(search);
        lifecycle.callActivityOnNewIntent(search, new Intent(search, SearchActivity.class)
                .putExtra(SearchActivity.SEARCH_TERM_KEY, "b"));
        lifecycle.callActivityOnStart(search);
        // Once the screen starts again, the title, the request key and the rows must all reflect
        // b.
        waitFor(() -> "b".equals(String.valueOf(search.getSupportActionBar().getTitle()))
                && "b".equals(lastCall("msearch").get("key")) && TestData.rowCount(search) > 0);
    }

    @Test
    public void libraryRowSignedOutOffersTheSettings() {
        JournalClubActivity home = show(JournalClubActivity.class);
        home.findViewById(R.id.library_row).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LibraryNoLoginActivity.class.getName(), intent.getComponent().getClassName());

        LibraryNoLoginActivity noLogin = Robolectric.buildActivity(LibraryNoLoginActivity.class, intent).setup().get();
        TextView message = (TextView) noLogin.findViewById(R.id.message_empty);
        assertEquals(noLogin.getString(R.string.please_sign_in_to_use_the_library), message.getText().toString());
        ((ViewGroup) message.getParent()).getChildAt(1).performClick();
        assertEquals(SettingsActivity.class.getName(), startedClass(noLogin));
    }

    private static void addToLibrary(String email, String... ids) {
        for (String id : ids) {
            // Each id's value is the library's size before the insert, so 0, 1, 2 and so on, and
            // later additions get larger values.
            server().accounts.get(email).library.put(id, (long) server().accounts.get(email).library.size());
        }
    }

    @Test
    public void libraryListsPagesFiltersAndSorts() {
        signedIn("library@example.org");
        addToLibrary("library@example.org", "1001", "1002", "1003", "1004", "1005", "1006",
                "1007", "1008", "1009", "1010", "1011", "1012");
        LibraryActivity library = show(LibraryActivity.class);
        waitFor(() -> TestData.rowCount(library) == 10);
        assertEquals("12", actionBarCount(library));
        // The latest addition, 1012 with value 11, is expected first.
        assertEquals("1012", ((Article) TestData.list(library).getAdapter().getItem(0)).articleID);
        library.onScroll(TestData.list(library), 5, 5, 10);
        waitFor(() -> TestData.rowCount(library) == 12);

        EditText filter = (EditText) library.findViewById(R.id.library_search_box);
        filter.setText("neuro");
        // The editor listener is called directly with IME_NULL and an Enter key-down, the form a
        // hardware Enter key produces.
        shadowOf(filter).getOnEditorActionListener().onEditorAction(filter, EditorInfo.IME_NULL,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> "neuro".equals(lastCall("mlibrary").get("key")) && TestData.rowCount(library) == 3);

        chooseSort(library, "Title");
        waitFor(() -> "title".equals(lastCall("mlibrary").get("sor")) && TestData.rowCount(library) == 3);
        assertEquals("1005", ((Article) TestData.list(library).getAdapter().getItem(0)).articleID);

        // Setting the library ids directly and posting LibraryChanged updates the count without a
        // server call; the count follows the two ids, giving 2.
        APIClient.setLibraryIDs(Arrays.asList("1001", "1002"));
        MainBus.bus.post(new LibraryChanged());
        assertEquals("2", actionBarCount(library));
    }

    @Test
    public void libraryButtonSignedOutAsksToSignIn() {
        JournalClubActivity activity = show(JournalClubActivity.class);
        waitFor(() -> TestData.rowCount(activity) > 0);
        // Row 0's library button is pressed while signed out, so the showLibrarySignInDialog
        // message is expected.
        TestData.row(activity, 0).findViewById(R.id.library_button).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.please_sign_in_to_use_the_library),
                shadowOf(dialog).getMessage().toString());
        assertNull(lastCall("mlibadd"));
    }

    @Test
    public void libraryButtonAddsThenRemovesAndTheRowLeavesTheLibrary() {
        signedIn("adder@example.org");
        JournalClubActivity recommended = show(JournalClubActivity.class);
        waitFor(() -> TestData.rowCount(recommended) == 10);
        String articleID = ((Article) TestData.list(recommended).getAdapter().getItem(0)).articleID;
        View add = TestData.row(recommended, 0).findViewById(R.id.library_button);
        assertFalse(add.isSelected());
        add.performClick();
        // The add goes through the server asynchronously, so the test waits for the button to
        // become selected.
        waitFor(add::isSelected);
        assertEquals(articleID, lastCall("mlibadd").get("aid"));
        assertTrue(server().accounts.get("adder@example.org").library.containsKey(articleID));

        LibraryActivity library = show(LibraryActivity.class);
        waitFor(() -> TestData.rowCount(library) == 1);
        View remove = TestData.row(library, 0).findViewById(R.id.library_button);
        assertTrue(remove.isSelected());
        remove.performClick();
        waitFor(() -> TestData.rowCount(library) == 0);
        assertFalse(remove.isSelected());
        assertFalse(server().accounts.get("adder@example.org").library.containsKey(articleID));
        // An empty library shows no count at all, rather than 0.
        assertEquals("", actionBarCount(library));
    }

    @Test
    public void topTenListsFieldsWithIconsThenAFieldsArticles() {
        TopTenActivity topTen = show(TopTenActivity.class);
        waitFor(() -> TestData.rowCount(topTen) == 4);
        // leaving through the drawer and coming back fetches the topics again, without doubling them
        topTen.findViewById(R.id.essays_row).performClick();
        assertEquals(EssaysActivity.class.getName(), startedClass(topTen));
        // Stop, restart and start replay a return to the screen; settle lets any refetch finish
        // before the row count is checked at 4.
        android.app.Instrumentation host = new android.app.Instrumentation();
        host.callActivityOnStop(topTen);
        host.callActivityOnRestart(topTen);
        host.callActivityOnStart(topTen);
        settle();
        assertEquals(4, TestData.rowCount(topTen));
        View row = TestData.row(topTen, 2);
        assertEquals("Astronomy", ((TextView) row.findViewById(R.id.topics_title)).getText().toString());
        // Row 2 is Astronomy, and its icon loads asynchronously, so the test waits for the
        // drawable.
        waitFor(() -> ((android.widget.ImageView) row.findViewById(R.id.topics_image)).getDrawable() != null);

        TestData.list(topTen).performItemClick(row, 2, 2);
        Intent intent = shadowOf(topTen).getNextStartedActivity();
        assertEquals(TopTenDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The top-ten list finishes itself when it opens a field, so Back from the detail starts
        // it anew.
        assertTrue(topTen.isFinishing());

        TopTenDetailActivity detail = show(TopTenDetailActivity.class, intent);
        assertSingleTop(detail);
        waitFor(() -> TestData.rowCount(detail) == 3);
        // The chosen field's id 3 is sent as fid, and the field's name becomes the action bar
        // title.
        assertEquals("3", lastCall("mtoptenarticles").get("fid"));
        assertEquals("Astronomy", detail.getSupportActionBar().getTitle());

        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(TopTenActivity.class.getName(), startedClass(detail));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void homeTogglesTheDrawerWhoseRowsAndSettingsOpenScreens() {
        signedIn("drawer@example.org");
        JournalClubActivity activity = show(JournalClubActivity.class);
        View search = activity.findViewById(R.id.search_box);
        // An ActionMenuItem with android.R.id.home imitates a tap on the action bar's home button.
        ActionMenuItem home = new ActionMenuItem(activity, 0, android.R.id.home, 0, 0, "home");
        assertFalse(search.isShown());
        activity.onOptionsItemSelected(home);
        // isShown is true only when the box and all its ancestors are visible, so it tracks
        // whether the drawer is open.
        assertTrue(search.isShown());
        activity.onOptionsItemSelected(home);
        assertFalse(search.isShown());

        activity.findViewById(R.id.top_ten_row).performClick();
        assertEquals(TopTenActivity.class.getName(), startedClass(activity));
        activity.findViewById(R.id.essays_row).performClick();
        assertEquals(EssaysActivity.class.getName(), startedClass(activity));
        activity.findViewById(R.id.library_row).performClick();
        assertEquals(LibraryActivity.class.getName(), startedClass(activity));
        activity.findViewById(R.id.journal_club_row).performClick();
        assertEquals(JournalClubActivity.class.getName(), startedClass(activity));

        activity.onOptionsItemSelected(new ActionMenuItem(activity, 0, R.id.settings, 0, 0, "settings"));
        assertEquals(SettingsActivity.class.getName(), startedClass(activity));
        // Opening settings also finishes the current screen, which the drawer rows above do not
        // assert.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkEventsShowAndHideTheActionBarProgress() {
        TopTenActivity activity = show(TopTenActivity.class);
        waitFor(() -> TestData.rowCount(activity) == 4);
        // The action bar's progress indicator is a framework view, found by its name in the
        // android package.
        View progress = activity.getWindow().getDecorView().findViewById(
                activity.getResources().getIdentifier("progress_circular", "id", "android"));

        // Otto delivers posts on the posting thread before post returns, so visibility can be
        // checked immediately.
        MainBus.bus.post(new NetworkStart());
        assertEquals(View.VISIBLE, progress.getVisibility());
        MainBus.bus.post(new NetworkFinish());
        assertNotEquals(View.VISIBLE, progress.getVisibility());
    }

    @Test
    public void ratingPromptComesAfterTheSetNumberOfLaunches() {
        // Launches one to four show no dialog; the fifth does, and the appirater preferences
        // record a launch count of 5.
        for (int i = 1; i < 5; i++) {
            show(JournalClubActivity.class);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        show(JournalClubActivity.class);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getTitle().toString().startsWith("Rate"));
        assertEquals(5, RuntimeEnvironment.getApplication().getSharedPreferences("appirater", 0).getInt("launch_count", 0));
    }
}
