/*
 * Builds the list rows for essays and reuses row views through a ViewHolder kept in each view's
 * tag. Text sizes from SettingsActivity's static fields are applied only when a row is first
 * inflated, while the title, quote, author, date and photo are bound every time a row is shown.
 * Each row's paper link checks external storage for the essay's PDF when tapped, then opens either
 * the reader or the download screen and finishes the hosting activity, so the adapter's context
 * must be an Activity.
 */
package com.calbevel.pubchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;

/**
 * Used to display the list of records
 */
class EssaysAdapter extends ArrayAdapter<Essays> {

    /**
     * Created to store widget data
     */
    private static final class ViewHolder {
        public SmartImageView profileImage;
        public TextView articleDateView;
        public TextView titleView;
        public TextView fullNameView;
        public TextView essayOnPaperView;
        public TextView quoteView;

    }

    private final Context context;
    /**
     * Built once from the context's locale in the constructor and reused for every row.
     */
    private DateFormat dateFormat;
    File root_directory = Environment.getExternalStorageDirectory();
    private boolean removeArticlesAfterRemovingFromLibrary;
    private String status_file = "false";

    /**
     * Constructor. Initialization of the current context
     */
    public EssaysAdapter(Context ctx, ArrayList<Essays> list, boolean removeArticlesAfterRemovingFromLibrary) {
        super(ctx, R.layout.article_list, list);
        this.context = ctx;
        dateFormat = android.text.format.DateFormat.getMediumDateFormat(ctx);
        this.removeArticlesAfterRemovingFromLibrary = removeArticlesAfterRemovingFromLibrary;
    }

    /**
     * Same as the main constructor with the flag set to false.
     */
    public EssaysAdapter(Context ctx, ArrayList<Essays> list) {
        this(ctx, list, false);
    }

    /**
     * Used to work with "Essays"
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        // A row is inflated only when no recycled view is given, so sizes set here stay with the
        // view each time it is reused.
        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(this.context);
            view = inflater.inflate(R.layout.essays_list_item, null);
            holder = new ViewHolder();
            view.setTag(holder);

            holder.articleDateView = (TextView) view.findViewById(R.id.article_date);
            holder.quoteView = (TextView) view.findViewById(R.id.lead_quote);
            holder.fullNameView = (TextView) view.findViewById(R.id.article_fullname);
            holder.profileImage = (SmartImageView) view.findViewById(R.id.profile_image);
            holder.essayOnPaperView = (TextView) view.findViewById(R.id.essay_on_paper);
            holder.titleView = (TextView) view.findViewById(R.id.article_title);
            // The flags are compared with equals, so they must be set before the first row is
            // built; EssaysActivity.onCreate copies them from preferences.
            if (SettingsActivity.TextFontSizeTitle.equals("true")) {
                holder.titleView.setTextSize(Integer.valueOf(SettingsActivity.sizeTitle));
            }
            if (SettingsActivity.TextFontSizeAbstract.equals("true")) {
                // Uses the same offsets as the essay screen, so a size of 18 gives 16 for the name
                // and date and 14 for the paper link and quote.
                holder.fullNameView.setTextSize(Integer.valueOf(SettingsActivity.sizeAbstract) - 2);
                holder.articleDateView.setTextSize(Integer.valueOf(SettingsActivity.sizeAbstract) - 2);
                holder.essayOnPaperView.setTextSize(Integer.valueOf(SettingsActivity.sizeAbstract) - 4);
                holder.quoteView.setTextSize(Integer.valueOf(SettingsActivity.sizeAbstract) - 4);
            }
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Runs for new and recycled rows alike, so every field below is rebound to the essay at
        // this position.
        final Essays essays = getItem(position);

        holder.titleView.setText(essays.title);
        // leadQuote holds HTML, which is turned into styled text for the TextView.
        holder.quoteView.setText(Html.fromHtml(essays.leadQuote));
        holder.fullNameView.setText("By " + essays.fullName);
        holder.essayOnPaperView.setText(context.getString(R.string.essay_on_paper) + essays.articleTitle);
        // A new listener on each bind replaces the one left by the row's previous essay, so a
        // click uses the essay now shown.
        holder.essayOnPaperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * Setting the path to the desired file
                 */
                final String file_name = essays.articleID + ".pdf";
                // The folder is checked when the link is tapped, not when the row is bound, so a
                // PDF downloaded after the row appeared is still found.
                File directory = new File(root_directory + "/pubchase");
                /**
                 * File comparison with our ID
                 */
                File[] files = directory.listFiles();
                // A null listing, from a missing or unreadable folder, skips the loop.
                for (int i = 0; files != null && i < files.length; i++) {
                    if (files[i].getName().equals(file_name)) {
                        status_file = "true";
                        break;
                    }
                }
                /**
                 * Calling the appropriate function
                 */
                ArticleAbstractActivity.articleStatus = false;
                ArticleAbstractActivity.url_status = essays.articleUrlStatus + "";
                if (status_file.equals("true")) {
                    Intent intent = new Intent(context, PDFReaderCloudAct.class);
                    intent.putExtra("article_id", essays.articleID); // send article id to start reader activity
                    intent.putExtra("status_file", status_file); // send status file to start reader activity
                    // The cast of getContext() to Activity throws if the adapter was built with a
                    // context that is not an Activity.
                    context.startActivity(intent);
                    ((Activity) getContext()).finish();
                }
                if (status_file.equals("false")) {
                    Intent intent = new Intent(context, ArticlePDFDownload.class);
                    intent.putExtra("url", essays.articleUrl);
                    intent.putExtra("article_id", essays.articleID); // send article id to start reader activity
                    context.startActivity(intent);
                    ((Activity) getContext()).finish();
                }
            }
        });

        // A recycled row's date is cleared when this essay has none, so the previous essay's date
        // does not stay on screen.
        if (essays.date != null) {
            holder.articleDateView.setText(dateFormat.format(essays.date) + " ");
        } else {
            holder.articleDateView.setText(null);
        }
        holder.profileImage.setImageUrl(essays.profileImg);

        return view;

    }

    // Loads the content at the given URL as a drawable
    private Drawable grabImageFromUrl(String url) throws Exception {
        // The URL content is cast to InputStream, so a handler that returns another type throws
        // ClassCastException, and the call blocks until the image has been read.
        return Drawable.createFromStream((InputStream) new URL(url).getContent(), "src");
    }
}
