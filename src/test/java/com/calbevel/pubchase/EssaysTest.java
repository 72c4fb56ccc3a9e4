/*
 * Follows the essays flow. EssaysActivity loads three essays through the messays call, and a tap
 * finishes the list and opens EssaysAbstractActivity, whose text, photo and paper link are then
 * checked. The paper link starts a download when no local PDF exists and the cloud reader when
 * pubchase/1005.pdf is present. Back always starts EssaysActivity again.
 */
package com.calbevel.pubchase;

import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import static com.calbevel.pubchase.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class EssaysTest extends AppTest {

    private static EssaysAbstractActivity openFirstEssay() {
        EssaysActivity essays = show(EssaysActivity.class);
        waitFor(() -> TestData.rowCount(essays) == 3);
        // The first page is requested with pid 0.
        assertEquals("0", lastCall("messays").get("pid"));
        TestData.list(essays).performItemClick(null, 0, 0);
        Intent intent = shadowOf(essays).getNextStartedActivity();
        // The list finishes itself when it opens an essay, which is why Back from the essay starts
        // EssaysActivity anew instead of returning to an existing screen.
        assertTrue(essays.isFinishing());
        return Robolectric.buildActivity(EssaysAbstractActivity.class, intent).setup().get();
    }

    @Test
    public void essayScreenShowsTheEssayAndItsPaperLinkDownloads() {
        EssaysAbstractActivity essay = openFirstEssay();

        assertEquals("Why microglia matter for memory", ((TextView) essay.findViewById(R.id.article_title)).getText().toString());
        assertEquals("By Nora Hansen", ((TextView) essay.findViewById(R.id.article_fullname)).getText().toString());
        assertFalse(((TextView) essay.findViewById(R.id.article_date)).getText().toString().isEmpty());
        // The abstract is a WebView filled through loadData, so its HTML is read from the shadow
        // rather than from a TextView.
        assertTrue(shadowOf((WebView) essay.findViewById(R.id.article_abstract)).getLastLoadData().data
                .contains("what microglia do in the adult brain"));
        ImageView photo = (ImageView) essay.findViewById(R.id.profile_image);
        // The profile photo loads asynchronously, so the test waits for a drawable to appear.
        waitFor(() -> photo.getDrawable() != null);

        TextView paper = (TextView) essay.findViewById(R.id.pdf_textview);
        // The link text is the essay_on_paper string followed directly by the paper's title, with
        // no separator added.
        assertEquals(essay.getString(R.string.essay_on_paper) + "Synaptic pruning by microglia shapes adult memory",
                paper.getText().toString());
        paper.performClick();
        Intent download = shadowOf(essay).getNextStartedActivity();
        assertEquals(ArticlePDFDownload.class.getName(), download.getComponent().getClassName());
        assertEquals("1005", download.getStringExtra("article_id"));
    }

    @Test
    public void essayScreenWithoutAnEssayStaysEmpty() {
        // With the static essay data cleared, the screen must still build, leave its fields empty
        // and handle Back.
        EssaysAbstractActivity.essays = null;
        EssaysAbstractActivity essay = Robolectric.buildActivity(EssaysAbstractActivity.class).setup().get();

        assertEquals("", ((TextView) essay.findViewById(R.id.article_title)).getText().toString());
        essay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(EssaysActivity.class.getName(), shadowOf(essay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void essayPaperOnDiskOpensTheReaderAndBackReturnsToEssays() throws Exception {
        File pdf = new File(Environment.getExternalStorageDirectory(), "pubchase/1005.pdf");
        pdf.getParentFile().mkdirs();
        // An empty file is enough, because its presence alone switches the link from download to
        // the reader.
        new FileOutputStream(pdf).close();
        EssaysAbstractActivity essay = openFirstEssay();

        essay.findViewById(R.id.pdf_textview).performClick();
        assertEquals(PDFReaderCloudAct.class.getName(),
                shadowOf(essay).getNextStartedActivity().getComponent().getClassName());

        essay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(EssaysActivity.class.getName(), shadowOf(essay).getNextStartedActivity().getComponent().getClassName());
    }
}
