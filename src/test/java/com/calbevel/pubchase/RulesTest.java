/*
 * Checks small pieces of app logic: how an article's author list is shortened and ordered, how the
 * action bar total is shown, and when an article counts as in the library.
 */
package com.calbevel.pubchase;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static com.calbevel.pubchase.TestSupport.*;
import static org.junit.Assert.*;

public class RulesTest extends AppTest {

    @Test
    public void shortAuthorStringNamesAllUnderFiveAndEndsFromFiveOn() {
        // Under five authors every name is listed; from five on, the string keeps the first two
        // and last two names with "..." between.
        assertEquals("Keller A, Ortiz B, Wu C", TestData.article("1001").shortAuthorString());
        assertEquals("Quinn T, Roy U, ..., Zhao W, Dubois X", TestData.article("1008").shortAuthorString());
        assertEquals("Malik F, Petrov G, ..., Berg J, Meyer K", TestData.article("1003").shortAuthorString());
    }

    @Test
    public void authorsAreOrderedByRank() {
        Article article = TestData.article("1001");
        // Reversing the list in place shows that authorString follows list order; only sortAuthors
        // reorders by rank.
        Collections.reverse(article.authors);
        assertEquals("Wu C, Ortiz B, Keller A", article.authorString());

        article.sortAuthors();

        assertEquals("Keller A, Ortiz B, Wu C", article.authorString());
    }

    @Test
    public void actionBarCountCapsOutsideTheLibraryOnly() {
        JournalClubActivity activity = show(JournalClubActivity.class);
        waitFor(() -> TestData.rowCount(activity) == 10);

        // Below 100 the count shows as is, from 100 up it shows "(>100)", and at 0 it is blank.
        // When ArticleIsLibrary is "true", even 150 shows in full.
        activity.setTotalFieldValue(99);
        assertEquals("99", actionBarCount(activity));
        activity.setTotalFieldValue(100);
        assertEquals("(>100)", actionBarCount(activity));
        activity.setTotalFieldValue(0);
        assertEquals("", actionBarCount(activity));

        LibraryActivity.ArticleIsLibrary = "true";
        activity.setTotalFieldValue(150);
        assertEquals("150", actionBarCount(activity));
    }

    @Test
    public void articleIsInTheLibraryOnlyWhileSignedIn() {
        // The id list alone is not enough; the article also needs logged_in true in the default
        // preferences.
        APIClient.setLibraryIDs(Arrays.asList("1001"));

        assertFalse(APIClient.articleIsInLibrary(RuntimeEnvironment.getApplication(), "1001"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("logged_in", true).commit();
        assertTrue(APIClient.articleIsInLibrary(RuntimeEnvironment.getApplication(), "1001"));
        assertFalse(APIClient.articleIsInLibrary(RuntimeEnvironment.getApplication(), "1002"));
    }
}
