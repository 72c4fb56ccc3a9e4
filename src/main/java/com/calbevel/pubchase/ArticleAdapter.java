/*
 * Turns Article objects into list rows, reusing rows through a view holder kept in each row's tag.
 * A row shows a PDF icon chosen by url_status, the title, journal, short author list, date and a
 * library toggle button. Text sizes come from static settings in SettingsActivity, and the button
 * background from LibraryActivity.ArticleIsLibrary. Tapping the toggle asks a logged-out user to
 * sign in; for a logged-in user it posts an add or remove request and updates APIClient's local
 * library ids on HTTP 200. On that success it also posts LibraryChanged, and can drop the row.
 */
package com.calbevel.pubchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.calbevel.pubchase.events.LibraryChanged;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class ArticleAdapter extends ArrayAdapter<Article> {
    private final Context context;
    private DateFormat dateFormat;
    /**
     * When true, a successful removal from the library also removes the article from this adapter.
     */
    private boolean removeArticlesAfterRemovingFromLibrary;

    public ArticleAdapter(Context ctx, ArrayList<Article> articles) {
        this(ctx, articles, false);
    }

    public ArticleAdapter(Context ctx, ArrayList<Article> articles, boolean removeArticlesAfterRemovingFromLibrary) {
        super(ctx, R.layout.article_list, articles);
        context = ctx;
        dateFormat = android.text.format.DateFormat.getMediumDateFormat(ctx);
        this.removeArticlesAfterRemovingFromLibrary = removeArticlesAfterRemovingFromLibrary;
    }

    /**
     * Caches the row's child views so a recycled row skips findViewById.
     */
    private static final class ViewHolder
    {
        public TextView articleDateView;
        public TextView authorsView;
        public TextView journalTitleView;
        public View libraryButton;
        public ProgressBar libraryProgressProgressBar;
        public TextView titleView;
        public ImageView imagePDF;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        View view = convertView;

        // Sizes are applied only when a row is inflated, so recycled rows keep the sizes they were
        // created with. Journal, date and authors use sizeAbstract minus 4.
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.article_list_item, null);
            holder = new ViewHolder();
            view.setTag(holder);
            holder.articleDateView = (TextView)view.findViewById(R.id.article_date);
            holder.authorsView = (TextView)view.findViewById(R.id.article_authors);
            holder.journalTitleView = (TextView)view.findViewById(R.id.journal_title);
            holder.libraryButton = view.findViewById(R.id.library_button);
            holder.libraryProgressProgressBar = (ProgressBar)view.findViewById(R.id.library_action_progress_bar);
            holder.titleView = (TextView)view.findViewById(R.id.article_title);
            holder.imagePDF = (ImageView)view.findViewById(R.id.author_pdf_icon);

            //Text size Title
            if (SettingsActivity.TextFontSizeTitle.equals("true")){holder.titleView.setTextSize(Integer.valueOf(SettingsActivity.sizeTitle));}
            //Text size Abstract
            if (SettingsActivity.TextFontSizeAbstract.equals("true")){holder.journalTitleView.setTextSize(Integer.valueOf(SettingsActivity.sizeAbstract)-4);
                                                                      holder.articleDateView.setTextSize(Integer.valueOf(SettingsActivity.sizeAbstract)-4);
                                                                      holder.authorsView.setTextSize(Integer.valueOf(SettingsActivity.sizeAbstract)-4);
            }
        }
        else
        {
            holder = (ViewHolder)view.getTag();
        }

        Article article = this.getItem(position);

        // Status 1 shows the red icon, 2 the grey icon, and 3 clears the image with resource 0.
        if(article.url_status == 1){
            holder.imagePDF.setImageResource(R.drawable.red_pdf_icon);
        }
        if(article.url_status == 3){
            holder.imagePDF.setImageResource(0);

        }

        if(article.url_status == 2){
            holder.imagePDF.setImageResource(R.drawable.grey_pdf_icon);

        }

        holder.titleView.setText(article.title);

        holder.journalTitleView.setText(article.journalTitle);

        holder.authorsView.setText(article.shortAuthorString());

        // A null date sets null text so a recycled row does not show the previous article's date.
        if (article.date != null)
            holder.articleDateView.setText(dateFormat.format(article.date) + " ");
        else
            holder.articleDateView.setText(null);

        // Only the exact strings "true" and "false" change the background; any other value keeps
        // what the row had.
        if (LibraryActivity.ArticleIsLibrary.equals("true")){
            holder.libraryButton.setBackgroundResource(R.drawable.library_button);
        }

        if (LibraryActivity.ArticleIsLibrary.equals("false")){
            holder.libraryButton.setBackgroundResource(R.drawable.recommended_button);
        }

        // The tag lets the click handler read whichever article the row holds at click time. It is
        // also compared after the request to detect reuse.
        holder.libraryButton.setTag(article);
        final ViewHolder clickHolder = holder;
        holder.libraryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                handleLibraryButtonClick(clickHolder.libraryButton, clickHolder.libraryProgressProgressBar);
            }
        });

        // The selected state mirrors APIClient's local membership each time the row is bound.
        if (APIClient.articleIsInLibrary(getContext(), article.articleID))
            holder.libraryButton.setSelected(true);
        else
            holder.libraryButton.setSelected(false);

        return view;
    }

    /**
     * Hides and disables the button while showing the progress bar until the request answers,
     * which blocks repeat taps. Membership is read before the request; it chooses the remove or
     * add URL and which local update runs on success.
     */
    private void handleLibraryButtonClick(final View libraryButton, final ProgressBar progressBar) {
        if (!Functions.userIsLoggedIn(context)) {
            Functions.showLibrarySignInDialog(context);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            libraryButton.setVisibility(View.INVISIBLE);

            final Article article = (Article)libraryButton.getTag();
            libraryButton.setEnabled(false);

            Map<String, String> params = new HashMap<String, String>();
            params.put("aid", article.articleID);

            final boolean inLibrary = APIClient.articleIsInLibrary(context, article.articleID);

            URL url = inLibrary ? APIClient.LIBRARY_REMOVE_URL : APIClient.LIBRARY_ADD_URL;
            PubchaseJSONRequest poster = new PubchaseJSONRequest(context, url, params) {
                @Override
                protected void onPostExecute(JsonObject json) {
                    // The button and progress bar are restored whatever the response code.
                    libraryButton.setEnabled(true);
                    libraryButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);

                    // Only on HTTP 200 do the local ids, the optional row removal and the
                    // LibraryChanged event happen; other codes leave membership as it was.
                    if (getResponseCode() == HttpURLConnection.HTTP_OK) {
                        if (inLibrary) {
                            APIClient.removeLibraryID(article.articleID);
                            if (removeArticlesAfterRemovingFromLibrary) {
                                ArticleAdapter.this.remove(article);
                            }
                        } else {
                            APIClient.addLibraryID(article.articleID);
                        }
                        // A row reused for another article meanwhile keeps that article's state.
                        if (libraryButton.getTag() == article) {
                            libraryButton.setSelected(!inLibrary);
                        }
                        MainBus.bus.post(new LibraryChanged());
                    }
                }
            };
            poster.execute();
        }
    }
}
