/*
 * Renders every page of a local PDF, named by the "article_id" extra under pubchase in external
 * storage, into bitmaps stacked in the reader_pages layout. Any failure, such as a missing or
 * unreadable file, is logged and shown as a short toast, and the pages already added stay in
 * place.
 */
package com.calbevel.pubchase;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;

/**
 * Shows pubchase/<article_id>.pdf from external storage, one image per page.
 */
public class PDFReaderAct extends Activity {

    /**
     * Server id of the uploaded file; PubChasePDFVerify sends it as "fid".
     */
    public static int file_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reader);

        String articleID = getIntent().getStringExtra("article_id");
        File pdf = new File(Environment.getExternalStorageDirectory() + "/pubchase/" + articleID + ".pdf");
        LinearLayout pages = (LinearLayout) findViewById(R.id.reader_pages);

        try {
            PdfRenderer renderer = new PdfRenderer(
                    ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY));
            // Page sizes are in points, so scaling by display density gives pixels: a
            // 612-point-wide page on a density-2 screen becomes a 1224-pixel-wide bitmap.
            float scale = getResources().getDisplayMetrics().density;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                Bitmap bitmap = Bitmap.createBitmap((int) (page.getWidth() * scale),
                        (int) (page.getHeight() * scale), Bitmap.Config.ARGB_8888);
                // Rendering draws over what the bitmap already holds, so it is filled white first;
                // without this, blank parts of the page would be transparent.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // Only one page may be open at a time, so each page is closed before the next
                // openPage call.
                page.close();

                ImageView pageView = new ImageView(this);
                pageView.setAdjustViewBounds(true);
                pageView.setImageBitmap(bitmap);
                pages.addView(pageView);
            }
            renderer.close();
        } catch (Exception e) {
            Log.e(getClass().getName(), "cannot show " + pdf, e);
            Toast.makeText(this, R.string.pdf_not_readable, Toast.LENGTH_SHORT).show();
        }
    }
}
