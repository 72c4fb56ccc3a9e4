/*
 * Downloads a PDF from a URL given by the caller, rather than one built from the article id, and
 * saves it as the article's file under the pubchase folder on external storage. The caller
 * supplies both the "article_id" and "url" extras. DownloadFileAsync shows the progress dialog
 * before starting, writes the response in 1024-byte chunks while publishing percentages, and on
 * completion launches ArticlePDFOpen or shows a failure toast. The activity finishes in both
 * outcomes.
 */
package com.calbevel.pubchase;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ArticlePDFDownloadSite extends Activity {
    // Dialog id of the download progress dialog
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    File rootDir = Environment.getExternalStorageDirectory();
    public String fileName, fileURL, article_id;
    private ProgressDialog mProgressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tell the system to use the layout defined in our XML file
        setContentView(R.layout.main_download_pdf);

        article_id = this.getIntent().getExtras().getString("article_id");
        // The whole URL comes from the intent, so this activity can fetch from any host the caller
        // names.
        fileURL = this.getIntent().getExtras().getString("url");
        // The local name depends only on the article id, so a download for the same article
        // overwrites the earlier file.
        fileName = article_id + ".pdf";

        new DownloadFileAsync().execute(fileURL);
    }

    /**
     * This is reached through showDialog in onPreExecute. Any other id returns null, which gives
     * no dialog.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS:
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("Downloading file...");
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setMax(100);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(true);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    /**
     * A null result means the download finished, and a non-null result carries the exception's
     * text for onPostExecute.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        protected String doInBackground(String... aurl) {
            File dir = new File(rootDir + "/pubchase/");
            File target = new File(dir, fileName);
            FileOutputStream fos = null;
            try {
                // The target must resolve under dir. If not, nothing is fetched and null is
                // returned.
                if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    return null;
                }

                URL url = new URL(fileURL);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");

                // No request body, so the request stays a GET.
                c.setDoOutput(false);

                c.connect();

                // This is -1 when the length is unknown. Progress then stays at zero while the
                // bytes are still written.
                int lengthOfFile = c.getContentLength();

                fos = new FileOutputStream(target);

                InputStream is = c.getInputStream();

                byte[] buffer = new byte[1024];
                int len1 = 0;
                long total = 0;

                while ((len1 = is.read(buffer)) > 0) {
                    // For example, a 4096-byte body gives 25, 50, 75 and 100 across four full
                    // reads.
                    total += len1;
                    if (lengthOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    fos.write(buffer, 0, len1);
                }
                fos.close();
                is.close();
                c.disconnect();
            } catch (Exception e) {
                // A failed download keeps no partial file, and onPostExecute reports it.
                if (fos != null) {
                    try {
                        // Closing before deleting releases the handle on the partial file. The
                        // deletion runs only when the stream had been opened.
                        fos.close();
                    } catch (IOException ignored) {
                    }
                    target.delete();
                }
                return e.toString();
            }
            return null;
        }

        protected void onProgressUpdate(String... progress) {
            // Called on the UI thread for each published value. mProgressDialog was set by
            // onCreateDialog before the task started.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String error) {
            // The dialog is dismissed before this activity finishes. A failed download is shown
            // as a message; otherwise the viewer is launched.
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            if (error != null) {
                Toast.makeText(ArticlePDFDownloadSite.this, "Download failed", Toast.LENGTH_LONG).show();
                finish();
                return;
            }

            // The article id lets ArticlePDFOpen rebuild the same pubchase path that was just
            // written.
            Intent view_pdf = new Intent(ArticlePDFDownloadSite.this, ArticlePDFOpen.class);
            view_pdf.putExtra("article_id", article_id);
            view_pdf.putExtra("status_file", "false");
            startActivity(view_pdf);
            finish();
        }
    }
}
