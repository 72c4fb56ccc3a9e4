/*
 * Routes a downloaded article PDF to one of two reader activities and then removes itself from the
 * back stack. onCreate reads "article_id" and "status_file" from the intent, builds the expected
 * path under the pubchase folder, and calls openPDF. The choice rests on the static fields
 * ArticleAbstractActivity.articleStatus and url_status, which must already be set when this
 * activity starts.
 */
package com.calbevel.pubchase;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.io.File;

public class ArticlePDFOpen extends SherlockFragmentActivity {

    /**
     * These are static, so each new instance overwrites the values seen by every other holder of
     * this class.
     */
    public static String fileName, article_id;
    public String path, status_file;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(false);

        article_id = this.getIntent().getExtras().getString("article_id");
        fileName = article_id + ".pdf";
        status_file = this.getIntent().getExtras().getString("status_file");
        File root = Environment.getExternalStorageDirectory();
        path = new File(root + "/pubchase/" + fileName).getAbsolutePath();

        openPDF(path);

    }

    private void openPDF(String currentPath) {
        // When articleStatus is true, url_status "2" or "3" opens PDFReaderAct and "1" opens
        // PDFReaderCloudAct. Any other value starts nothing and leaves this activity open.
        if (ArticleAbstractActivity.articleStatus) {
            if (ArticleAbstractActivity.url_status.equals("2")) {
                Intent view_pdf = new Intent(this, PDFReaderAct.class);
                view_pdf.putExtra("status_file", status_file);
                view_pdf.putExtra("article_id", article_id);
                startActivity(view_pdf);
                finish();
            }

            if (ArticleAbstractActivity.url_status.equals("1")) {
                Intent view_pdf = new Intent(this, PDFReaderCloudAct.class);
                view_pdf.putExtra("status_file", status_file);
                view_pdf.putExtra("article_id", article_id);
                startActivity(view_pdf);
                finish();
            }

            if (ArticleAbstractActivity.url_status.equals("3")) {
                Intent view_pdf = new Intent(this, PDFReaderAct.class);
                view_pdf.putExtra("status_file", status_file);
                view_pdf.putExtra("article_id", article_id);
                startActivity(view_pdf);
                finish();
            }

        }
        // When articleStatus is false, PDFReaderCloudAct opens regardless of url_status. Both
        // readers receive the same status_file and article_id extras.
        if (!ArticleAbstractActivity.articleStatus) {
            Intent view_pdf = new Intent(this, PDFReaderCloudAct.class);
            view_pdf.putExtra("status_file", status_file);
            view_pdf.putExtra("article_id", article_id);
            startActivity(view_pdf);
            finish();
        }

    }
}
