/*
 * Shows one essay that another screen passes in through the static essays field: its title,
 * author, date, author photo, HTML body in a WebView, and a link to the related paper. onStart
 * finds the views, checks whether the paper's PDF already sits in the pubchase folder on external
 * storage, applies the saved text sizes and loads the body. onResume then fills in the title,
 * author and date. Tapping the paper link opens the reader when the PDF was found and the download
 * screen otherwise, and both paths finish this screen. Back starts the essay list again.
 */
package com.calbevel.pubchase;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;

import java.io.File;
import java.text.DateFormat;

/**
 * Used for displaying the article title, essays
 */
public class EssaysAbstractActivity extends BaseActivity {

    /**
     * Used for getting article title
     */
    private TextView titleView;

    /**
     * Used for getting abstract in HTML
     */
    private WebView abstractView;

    /**
     * Used for getting article's profile photo
     */
    private SmartImageView profileImage;

    /**
     * Used for getting article's full name
     */
    private TextView fullNameView;

    /**
     * Used for getting article's date
     */
    private TextView articleDateView;

    /**
     * Used for opening the article's PDF
     */
    private TextView pdfView;

    /**
     * Used for getting article's Essays
     */
    public static Essays essays;

    /**
     * Assigned, if the article is downloaded PDF
     */
    private String status_file = "false";

    /**
     * Used for setting the path to the required folder
     */
    File root_directory = Environment.getExternalStorageDirectory();
    /**
     * Assigned in onCreate, which always runs before onStart reads the text-size settings from it.
     */
    SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.essays_abstract);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Used to find the necessary ID and change the font size of the article
     */
    @Override
    public void onStart() {
        super.onStart();
        this.titleView = (TextView) this.findViewById(R.id.article_title);
        this.abstractView = (WebView) this.findViewById(R.id.article_abstract);
        this.profileImage = (SmartImageView) this.findViewById(R.id.profile_image);

        this.fullNameView = (TextView) this.findViewById(R.id.article_fullname);
        this.articleDateView = (TextView) this.findViewById(R.id.article_date);
        this.pdfView = (TextView) this.findViewById(R.id.pdf_textview);
        // With no essay, as after a process restart, the screen stays empty, as in onResume.
        if (essays == null) {
            return;
        }

        // Passes the paper's URL status to the reader screens through a static string on
        // ArticleAbstractActivity, so an int status of 1 becomes "1".
        ArticleAbstractActivity.url_status = essays.articleUrlStatus + "";
        pdfView.setText(getString(R.string.essay_on_paper) + essays.articleTitle);
        /**
         * Initialization of the path to the desired file (PDF file).
         */
        final String file_name = essays.articleID + ".pdf";
        // The PDF is matched by file name only, so article ID "123" matches a file named "123.pdf"
        // in this folder.
        File directory = new File(root_directory + "/pubchase");
        /**
         * Compares the current file name with the file names in a given folder
         */
        File[] files = directory.listFiles();
        // listFiles returns null when the folder is missing or unreadable, and the null check then
        // treats the PDF as not downloaded.
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].getName().equals(file_name)) {
                // status_file starts as "false" and is only ever set to "true" here, so once found
                // it stays "true" for this instance.
                status_file = "true";
                break;
            }
        }
        /**
         * Sets the size of the text at the tag
         */
        if (preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").equals("true")) {
            // Sizes are stored as strings, so Integer.valueOf throws if the flag is "true" but the
            // size is empty or not a number.
            titleView.setTextSize(Integer.valueOf(preferences.getString(Config.TEXT_SIZE_TITLE, "")));
        }
        if (preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").equals("true")) {
            // Secondary text is drawn smaller than the saved abstract size, so a saved size of 18
            // gives 16 for the name and date and 14 for the paper link.
            fullNameView.setTextSize(Integer.valueOf(preferences.getString(Config.TEXT_SIZE_ABSTRACT, "")) - 2);
            articleDateView.setTextSize(Integer.valueOf(preferences.getString(Config.TEXT_SIZE_ABSTRACT, "")) - 2);
            pdfView.setTextSize(Integer.valueOf(preferences.getString(Config.TEXT_SIZE_ABSTRACT, "")) - 4);
        }
        /**
         * Calling the functions on click
         */
        pdfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears this static flag on ArticleAbstractActivity before either paper screen is
                // opened.
                ArticleAbstractActivity.articleStatus = false;
                // status_file only ever holds "true" or "false", so exactly one of these two
                // branches runs.
                if (status_file.equals("true")) {
                    Intent intent = new Intent(EssaysAbstractActivity.this, PDFReaderCloudAct.class);
                    intent.putExtra("article_id", essays.articleID); // send article id to start reader activity
                    intent.putExtra("status_file", status_file); // send status file to start reader activity
                    startActivity(intent);
                    finish();
                }
                if (status_file.equals("false")) {
                    Intent intent = new Intent(EssaysAbstractActivity.this, ArticlePDFDownload.class);
                    intent.putExtra("url", essays.articleUrl);
                    intent.putExtra("article_id", essays.articleID); // send article id to start reader activity
                    startActivity(intent);
                    finish();
                }
            }
        });

        abstractView.getSettings().setJavaScriptEnabled(true);
        abstractView.setInitialScale(1);
        abstractView.getSettings().setUseWideViewPort(true);
        abstractView.setWebChromeClient(new WebChromeClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadData("<head>\n" +
                        "<meta name=\"viewport\" content=\"width=device-width, target-densityDpi=device-dpi, user-scalable=no\"></head>" + essays.abstractText, "text/html", null);
                return true;
            }
        });
        // This default font size is fixed and does not follow the saved abstract text-size
        // setting.
        abstractView.getSettings().setDefaultFontSize(35);
        abstractView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // A head with a viewport meta tag is put before the stored HTML body, so the page is laid
        // out at device width with user zoom turned off.
        abstractView.loadData("<head>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, target-densityDpi=device-dpi, user-scalable=no\"></head>" +
                essays.abstractText, "text/html", null);
        Log.i("essay_body", essays.abstractText);
        // SmartImageView loads the author photo from this URL itself.
        this.profileImage.setImageUrl(essays.profileImg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart returns early when essays is null, and this check keeps onResume from reading a
        // missing essay in the same case.
        if (essays != null) {
            this.titleView.setText(essays.title);
            if (essays.date != null) {
                // The medium date format follows the device locale, and the date line stays as
                // laid out when the essay has no date.
                DateFormat dateFormat = android.text.format.DateFormat.getMediumDateFormat(this);
                this.articleDateView.setText(dateFormat.format(essays.date));
            }
            this.fullNameView.setText("By " + essays.fullName);
        }
    }

    /**
     * Return to previous screen
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The list screen finished itself when it opened this one, so Back starts a new list
        // instead of returning to an old one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, EssaysActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
