/*
 * Shows the details of the article held in the static article field, which is set before this
 * screen is launched. onCreate loads the layout and the default preferences. onStart binds the
 * views and applies the text sizes saved in preferences. It then looks in the pubchase folder on
 * external storage for "<articleID>.pdf", picks the PDF button's label and target from url_status
 * and that result, and wires the click handlers. onResume fills in the text and posts an
 * ArticleRead event on MainBus. The public statics url_status, Article_id, Title_article and
 * articleStatus are written here.
 */
package com.calbevel.pubchase;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbevel.pubchase.events.ArticleRead;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ArticleAbstractActivity extends BaseActivity {

    /**
     * Must be non-null by onStart, which reads its fields without a check; onResume does check it.
     */
    public static Article article ;
    private TextView titleView;

    private TextView abstractView;
    private TextView authorsView;

    private TextView journalTitleView;
    private TextView articleDateView;

    private Button articlePDFButton;
    private Button articleRelatedButton ;
    private ImageView  separationPlace;

    //File status
    public  static boolean articleStatus = true;
    /**
     * "true" only when a url_status 1 article has its PDF in the local folder; compared with
     * equals throughout.
     */
    private String status_file = "false";

    public  static String url_status ;
    public  static String Article_id ;

    public static String Title_article;

    //Shared preferences

    private SharedPreferences preferences;

    //SDCARD
    File root_directory = Environment.getExternalStorageDirectory();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_abstract);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    public void onStart(){

        super.onStart();
        titleView = (TextView) findViewById(R.id.article_title);
        abstractView = (TextView) findViewById(R.id.article_abstract);
        journalTitleView = (TextView) findViewById(R.id.journal_title);
        articleDateView = (TextView) findViewById(R.id.article_date);
        authorsView = (TextView) findViewById(R.id.article_authors);

        articlePDFButton = (Button) findViewById(R.id.view_pdf)  ;
        articleRelatedButton =  (Button) findViewById(R.id.view_related);
        separationPlace = (ImageView) findViewById(R.id.image);
        separationPlace.setVisibility(View.INVISIBLE);
        // Concatenating with "" always yields a String; a null title becomes "null".
        Title_article =  ""+ article.title;

        // Any value other than 1 hides the related button and centres the PDF button instead. The
        // new LayoutParams replace every rule the layout gave that button.
        if(article.has_related != 1){
            articleRelatedButton.setVisibility(View.GONE);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);

            articlePDFButton.setLayoutParams(params);
        }

        articleRelatedButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(ArticleAbstractActivity.this, RelatedActivity.class);
                startActivity(intent);
                // Finishing here means Back from the next screen does not return to this abstract.
                finish();
            }
        });

        // When TEXT_SIZE_CHANGE_TITLE is "true", TEXT_SIZE_TITLE must hold an integer string. The
        // "" default would make Integer.valueOf throw NumberFormatException.
        if (preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").equals("true")){
            titleView.setTextSize(Integer.valueOf(preferences.getString(Config.TEXT_SIZE_TITLE, "")));
        }

        // The abstract size also drives the journal, date and authors views, 4 units smaller: "18"
        // gives 18 for the abstract and 14 for the other three.
        if (preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").equals("true")){
            abstractView.setTextSize(Integer.valueOf(preferences.getString(Config.TEXT_SIZE_ABSTRACT, "")));
            journalTitleView.setTextSize(Integer.valueOf(preferences.getString(Config.TEXT_SIZE_ABSTRACT, ""))-4);
            articleDateView.setTextSize(Integer.valueOf(preferences.getString(Config.TEXT_SIZE_ABSTRACT, ""))-4);
            authorsView.setTextSize(Integer.valueOf(preferences.getString(Config.TEXT_SIZE_ABSTRACT, ""))-4);
        }

        //Check If PDF article file exist in SDCARD

        status_file = "false";

        url_status = ""+article.url_status;

        Article_id = ""+article.articleID;

        String pdf = article.articleID+".pdf";

        // listFiles gives null when the folder does not exist, so the loop guard leaves
        // status_file "false".
        File directory = new File(root_directory+"/pubchase");

        File [] files = directory.listFiles();

        for(int i = 0 ; files != null && i < files.length ; i++){
            String fname = files[i].getName() ;
            boolean isPDF = fname.equals(pdf);

            // For url_status 1 a matching file counts as present. For url_status 2 a matching file
            // is deleted and the status stays "false", so a status 2 article never reaches the
            // "true" state.
            if( article.url_status == 1 & isPDF ){
                status_file = "true";
                break;
            }

            if(article.url_status == 2 & isPDF){

                new File(directory, pdf).delete();
                status_file = "false";
                break;
            }

        }

        // Label by case: 1 with file gives view_pdf, 1 without gives cloud_pdf, 2 gives
        // download_pdf, 3 gives view_article; other values keep the layout's label.
        if(article.url_status == 1 & status_file.equals("true")){
            articlePDFButton.setText(R.string.view_pdf);
        }
        if(article.url_status == 1 & status_file.equals("false")){
            articlePDFButton.setText(R.string.cloud_pdf);
        }
        if(article.url_status == 2 & status_file.equals("false")){
            articlePDFButton.setText(R.string.download_pdf);
        }
        if(article.url_status == 3){
            articlePDFButton.setText(R.string.view_article);
        }

        //If PDF file already exist in sdcard , show button "View PDF" instead "Download PDF\Cloud PDF"

        articlePDFButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set on every tap, whichever branch follows.
                articleStatus = true;
                //PDF Status
                if(article.url_status == 3){
                    // Opens the article URL in ArticleWebView whether or not the user is logged
                    // in.
                    Intent intent = new Intent(ArticleAbstractActivity.this,ArticleWebView.class);
                    intent.putExtra("url", article.url);
                    startActivity(intent);
                    finish();
                }

                //Check if User is Loged In or not
                boolean logged_In = preferences.getBoolean("logged_in", false);

                if(logged_In){
                    if ((article.url_status == 1 || article.url_status == 2) && status_file.equals("false")){
                        Intent intent = new Intent(ArticleAbstractActivity.this,ArticlePDFDownload.class);
                        intent.putExtra("url", article.url);
                        intent.putExtra("article_id", article.articleID);
                        startActivity(intent);
                        finish();
                    }

                    if(article.url_status == 1 & status_file.equals("true")){
                        Intent intent = new Intent(ArticleAbstractActivity.this,PDFReaderCloudAct.class);
                        intent.putExtra("article_id", article.articleID);
                        intent.putExtra("status_file", status_file);
                        startActivity(intent);
                        finish();
                    }

                }else{
                    if(article.url_status == 2 && status_file.equals("false")){
                        Intent intent = new Intent(ArticleAbstractActivity.this,ArticlePDFDownload.class);
                        intent.putExtra("url", article.url);
                        intent.putExtra("article_id", article.articleID);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });

        titleView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Hands the article URL to whichever app handles ACTION_VIEW for it.
                Uri uri = Uri.parse(article.url);
                Intent myWebLink = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myWebLink);
            }
        });

        ImageButton shareButton = (ImageButton)findViewById(R.id.share_button);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Calendar only supplies the year of article.date for the citation line.
                Calendar cal = Calendar.getInstance();
                cal.setTime(article.date);

                String message = "Sharing an article from <a href='http://www.pubchase.com'>PubChase</a><br>";
                message += String.format("<a href='%s'>%s</a><br>", article.url, article.url);
                // With authors "A X, B Y", year 2010, title T, journal J, volume 5, pages 10 to
                // 20, this adds "A X, B Y. (2010) T. J 5:10-20"; the three %d slots need integral
                // values.
                message += String.format("%s. (%d) %s. %s %d:%d-%d <br><br>", authorsEtAllString(article), cal.get(Calendar.YEAR), article.title,
                        article.journalTitle, article.volume, article.startpage, article.endpage);
                message += "<b>Abstract</b>:<br>";
                message += article.abstractText;

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/html");
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.sharing_a_link_from_paperchase));
                // Html.fromHtml turns the assembled markup into styled text, so links and bold
                // survive in the shared body.
                intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(message));

                startActivity(intent);
            }
        });
    }

    /**
     * Lists the first three authors as "lastName initials", joined by ", ". "et. al" is added only
     * when there are more than three. Five authors give "A X, B Y, C Z, et. al", exactly three
     * give no suffix, and an empty or missing list gives "".
     */
    private String authorsEtAllString(Article article) {
        boolean addEtAll = false;
        List<Article.Author> authors;

        if (article.authors == null) {
            return "";
        }
        if (article.authors.size() > 3) {
            // subList is a view of the first three entries and is only read here.
            authors = article.authors.subList(0, 3);
            addEtAll = true;
        } else {
            authors = article.authors;
        }

        List<String> authorStrings = new ArrayList<String>();

        for (Article.Author author: authors) {
            authorStrings.add(author.lastName + " " + author.initials);
        }

        if (addEtAll) {
            authorStrings.add("et. al");
        }

        return TextUtils.join(", ", authorStrings);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the views are refilled after returning from another screen.
        if (article != null) {
            titleView.setText(article.title);

            // A null or empty abstract shows "No abstract" in dark gray.
            if (article.abstractText != null && !article.abstractText.isEmpty()) {
                abstractView.setText(article.abstractText);
            } else {
                abstractView.setText("No abstract");
                abstractView.setTextColor(getResources().getColor(R.color.dark_gray));
            }

            String authorsText = article.authorString();
            if (authorsText.length() > 0) {
                authorsView.setText(authorsText);
                authorsView.setVisibility(View.VISIBLE);
            } else {
                // Hidden rather than left blank when authorString() is empty, so it takes no
                // space.
                authorsView.setVisibility(View.GONE);
            }

            journalTitleView.setText(article.journalTitle);

            // With no date the date view keeps whatever text it already had.
            if (article.date != null) {
                DateFormat dateFormat = android.text.format.DateFormat.getMediumDateFormat(this);
                articleDateView.setText(dateFormat.format(article.date));
            }

            // Posted on each resume, so coming back to this screen posts the event again.
            MainBus.bus.post(new ArticleRead(article.articleID));
        }
    }
}
