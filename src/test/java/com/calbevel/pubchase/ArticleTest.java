/*
 * Drives the article screens end to end against the server from TestSupport.
 * ArticleAbstractActivity is seeded through its static article field with TestData and built with
 * Robolectric. The intents its buttons start are then followed into related lists, the web view,
 * the download activities, ArticlePDFOpen and the PDF reader. Files under pubchase in external
 * storage decide which PDF label shows, and ShadowPdfRenderer replaces the platform renderer.
 */
package com.calbevel.pubchase;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.calbevel.pubchase.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Both shadows are registered because the reader opens pages through PdfRenderer.Page as well as
 * through the renderer itself.
 */
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class ArticleTest extends AppTest {

    private static File pdfFile(String name) {
        return new File(Environment.getExternalStorageDirectory(), "pubchase/" + name + ".pdf");
    }

    private static ArticleAbstractActivity open(String articleID) {
        // The screen reads its article from this static field, so the field must be set before
        // building, and each call replaces the previous article.
        ArticleAbstractActivity.article = TestData.article(articleID);
        return Robolectric.buildActivity(ArticleAbstractActivity.class).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void signedIn() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("logged_in", true).commit();
    }

    @Test
    public void abstractScreenShowsTheArticleSharesItAndCountsARead() {
        // The server is shared across tests, so the read count for 1002 is taken first; the wait
        // below expects exactly one more read.
        int before = server().reads.getOrDefault("1002", 0);
        ArticleAbstractActivity activity = open("1002");

        assertEquals("Ribosome stalling triggers quality control in yeast", text(activity, R.id.article_title));
        assertTrue(text(activity, R.id.article_abstract).startsWith("We show that stalled ribosomes"));
        assertEquals("Novak D, Stein E", text(activity, R.id.article_authors));
        assertEquals("Cell Reports", text(activity, R.id.journal_title));
        // The expected date uses the same locale-aware medium format, so the check holds in any
        // locale.
        assertEquals(android.text.format.DateFormat.getMediumDateFormat(activity).format(ArticleAbstractActivity.article.date),
                text(activity, R.id.article_date));
        // Opening the screen reports the read to the server in the background, hence a wait rather
        // than an immediate check.
        waitFor(() -> server().reads.getOrDefault("1002", 0) == before + 1);

        activity.findViewById(R.id.share_button).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the year of the article date enters the share text, so it is formatted the same way
        // here to match the citation.
        String year = new java.text.SimpleDateFormat("yyyy").format(ArticleAbstractActivity.article.date);
        assertTrue(share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("Novak D, Stein E. (" + year
                + ") Ribosome stalling triggers quality control in yeast. Cell Reports 12:120-129"));
        // an answer without authors still shares
        ArticleAbstractActivity.article.authors = null;
        // The same activity is clicked again after the change, which shows the share text is built
        // at click time from the current article rather than kept from creation.
        activity.findViewById(R.id.share_button).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getCharSequenceExtra(Intent.EXTRA_TEXT)
                .toString().contains(". (" + year + ") Ribosome stalling"));

        activity.findViewById(R.id.article_title).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://doi.example/10.1000/1002", link.getDataString());
    }

    @Test
    public void emptyAbstractShowsNoAbstract() {
        ArticleAbstractActivity activity = open("1007");

        // Article 1007 is expected to carry an empty abstract, which the screen replaces with the
        // "No abstract" text.
        assertEquals("No abstract", text(activity, R.id.article_abstract));
    }

    @Test
    public void relatedButtonListsTheFieldsOtherArticlesAndSendsTheSort() {
        JournalClubActivity recommended = show(JournalClubActivity.class);
        // The recommended list must finish loading its ten rows before a row can be found by id.
        waitFor(() -> TestData.rowCount(recommended) == 10);
        ListView list = TestData.list(recommended);
        int position = 0;
        // The row's position depends on the server's order, so it is searched for by article id;
        // the loop assumes 1004 is among the ten rows.
        while (!((Article) list.getAdapter().getItem(position)).articleID.equals("1004")) {
            position++;
        }
        list.performItemClick(null, position, position);
        Intent toAbstract = shadowOf(recommended).getNextStartedActivity();
        ArticleAbstractActivity activity = Robolectric.buildActivity(ArticleAbstractActivity.class, toAbstract).setup().get();

        activity.findViewById(R.id.view_related).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RelatedActivity.class.getName(), intent.getComponent().getClassName());
        RelatedActivity related = show(RelatedActivity.class, intent);
        waitFor(() -> TestData.rowCount(related) == 3);
        assertEquals("1004", lastCall("mrelated").get("aid"));

        TestSupport.chooseSort(related, "Relevance");
        waitFor(() -> "relevance".equals(lastCall("mrelated").get("sor")));
    }

    @Test
    public void relatedButtonShowsOnlyWhenTheArticleHasRelated() {
        // Article 1003 has no related articles, so the button is set to GONE and takes no space.
        assertEquals(android.view.View.GONE, open("1003").findViewById(R.id.view_related).getVisibility());
    }

    @Test
    public void pdfButtonIsLabelledByStatusAndLocalFile() throws Exception {
        // mkdirs creates the pubchase folder if it is missing; empty files are enough where only a
        // file's presence matters.
        pdfFile("1001").getParentFile().mkdirs();
        new FileOutputStream(pdfFile("1001")).close();
        new FileOutputStream(pdfFile("1002")).close();

        assertEquals("View PDF", ((Button) open("1001").findViewById(R.id.view_pdf)).getText().toString());
        assertEquals("Cloud PDF", ((Button) open("1004").findViewById(R.id.view_pdf)).getText().toString());
        assertEquals("Download PDF", ((Button) open("1002").findViewById(R.id.view_pdf)).getText().toString());
        // Opening 1002 removed the empty file made above, so a local file alone does not make the
        // label read View PDF; the article's status is checked first.
        assertFalse(pdfFile("1002").exists());
        assertEquals("View article", ((Button) open("1003").findViewById(R.id.view_pdf)).getText().toString());
    }

    @Test
    public void webArticleOpensInTheArticleWebView() {
        ArticleAbstractActivity activity = open("1003");
        // Article 1003 has no PDF, so the same button opens ArticleWebView with the article's
        // address.
        activity.findViewById(R.id.view_pdf).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleWebView.class.getName(), intent.getComponent().getClassName());
        ArticleWebView page = Robolectric.buildActivity(ArticleWebView.class, intent).setup().get();
        assertEquals("https://doi.example/10.1000/1003",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Waits for the download to open ArticlePDFOpen; launches made before it may still be queued. */
    private static Intent awaitNext(android.app.Activity activity) {
        // peekNextStartedActivity leaves the intent in place, so polling does not consume it;
        // getNextStartedActivity takes it once it names ArticlePDFOpen.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null && ArticlePDFOpen.class.getName()
                .equals(shadowOf(activity).peekNextStartedActivity().getComponent().getClassName()));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void cloudPdfIsDownloadedThenShownInTheReader() {
        signedIn();
        // Running StartActivity does the launch setup, including the pubchase folder that
        // LaunchTest checks, before anything is downloaded into it.
        Robolectric.buildActivity(StartActivity.class).setup();
        ArticleAbstractActivity activity = open("1004");
        activity.findViewById(R.id.view_pdf).performClick();
        Intent toDownload = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticlePDFDownload.class.getName(), toDownload.getComponent().getClassName());

        ArticlePDFDownload download = Robolectric.buildActivity(ArticlePDFDownload.class, toDownload).setup().get();
        // The progress dialog is taken right after the build, before anything else can become the
        // latest dialog.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        Intent toOpen = awaitNext(download);
        assertEquals(100, progress.getProgress());
        assertTrue(pdfFile("1004").length() > 0);
        assertEquals(ArticlePDFOpen.class.getName(), toOpen.getComponent().getClassName());
        assertEquals("1004", toOpen.getStringExtra("article_id"));

        ArticlePDFOpen router = Robolectric.buildActivity(ArticlePDFOpen.class, toOpen).setup().get();
        Intent toReader = shadowOf(router).getNextStartedActivity();
        assertEquals(PDFReaderCloudAct.class.getName(), toReader.getComponent().getClassName());

        PDFReaderCloudAct reader = Robolectric.buildActivity(PDFReaderCloudAct.class, toReader).setup().get();
        LinearLayout pages = (LinearLayout) reader.findViewById(R.id.reader_pages);
        assertEquals(1, pages.getChildCount());
        assertNotNull(((ImageView) pages.getChildAt(0)).getDrawable());
    }

    @Test
    public void downloadFromAGivenUrlSavesThePdf() {
        Robolectric.buildActivity(StartActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticlePDFDownloadSite.class)
                .putExtra("article_id", "1006").putExtra("url", server().baseUrl() + "/source?tid=1&aid=1006");
        ArticlePDFDownloadSite download = Robolectric.buildActivity(ArticlePDFDownloadSite.class, intent).setup().get();

        Intent next = awaitNext(download);
        assertEquals(ArticlePDFOpen.class.getName(), next.getComponent().getClassName());
        assertTrue(pdfFile("1006").length() > 0);
    }

    @Test
    public void downloadRefusesAnIdOutsideTheAppFolder() {
        Robolectric.buildActivity(StartActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticlePDFDownload.class)
                .putExtra("article_id", "../1004");
        // The id contains ../, which would climb from pubchase to the storage root; the flow still
        // reaches ArticlePDFOpen, but no file may appear at the root.
        ArticlePDFDownload download = Robolectric.buildActivity(ArticlePDFDownload.class, intent).setup().get();

        awaitNext(download);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "1004.pdf").exists());
    }

    @Test
    public void aFailedDownloadKeepsNoFileAndSaysSo() {
        // The folder exists so the failure cannot come from a missing directory; id 9999 is
        // expected to be unknown to the server.
        pdfFile("9999").getParentFile().mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticlePDFDownload.class)
                .putExtra("article_id", "9999");
        ArticlePDFDownload download = Robolectric.buildActivity(ArticlePDFDownload.class, intent).setup().get();

        // The activity finishes itself on failure, so isFinishing marks the end of the attempt.
        waitFor(download::isFinishing);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(pdfFile("9999").exists());
        assertNull(shadowOf(download).getNextStartedActivity());
    }

    @Test
    public void readerReportsAMissingFile() {
        // No file named 9999 exists, so the renderer cannot open it and the reader takes its catch
        // branch.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFReaderAct.class).putExtra("article_id", "9999");
        PDFReaderAct reader = Robolectric.buildActivity(PDFReaderAct.class, intent).setup().get();

        assertEquals(0, ((LinearLayout) reader.findViewById(R.id.reader_pages)).getChildCount());
        assertEquals(reader.getString(R.string.pdf_not_readable), ShadowToast.getTextOfLatestToast());
    }
}
