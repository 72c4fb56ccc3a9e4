/*
 * Base screen that lists articles from a URL supplied by a subclass, which also gives the layout
 * and whether paging is used. onCreate builds the adapter, reads the saved sort field (default
 * "added") and fetches page 0. fetchArticles builds the pid, sor and asc query parameters and runs
 * one PubchaseJSONRequest at a time. loadFromJSON parses the reply with Gson and appends rows.
 * Scrolling near the end loads the next page. Between onResume and onPause an observer on MainBus
 * refetches from page 0 when the sort or settings change, and onPause cancels any running request.
 */
package com.calbevel.pubchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.squareup.otto.Subscribe;
import com.calbevel.pubchase.events.SettingsValueChanged;
import com.calbevel.pubchase.events.SortFieldChanged;
import com.calbevel.pubchase.requestresult.ArticleSearchResult;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ArticleListActivity extends BaseActivity implements AbsListView.OnScrollListener {
    /**
     * Non-null only while a request is running; onScroll uses it as a busy flag.
     */
    private PubchaseJSONRequest fetcher;
    private ListView listView;
    /**
     * Taken from the last response; stays 0 until one arrives.
     */
    private int totalPages;
    /**
     * Zero-based index of the last page requested.
     */
    private int currentPage;
    /**
     * Kept so onResume can restore the text of the empty view.
     */
    private String emptyMessage;
    private ArticleAdapter articleAdapter;
    protected String sortField;
    protected boolean sortAscending;
    /**
     * Shared by every fetch, so entries persist between requests unless put again or removed.
     */
    protected Map<String, String> parameters;

    private SettingsChangeObserver settingsChangeObserver;

    private MenuItem actionMenu;

    /**
     * Read from the activity's own private preferences; only read here.
     */
    public static final String SORT_ORDER_PREFS_KEY = "sort_order";

    public abstract int getResourceLayoutID();
    protected abstract URL getSourceURL();
    protected abstract boolean getInfiniteScroll();

    public ArticleListActivity() {
        super();
        parameters = new HashMap<String, String>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(this.getResourceLayoutID());
        listView = (ListView)findViewById(android.R.id.list);

        // The library drops a row once its article has been removed from the library.
        articleAdapter = new ArticleAdapter(this, new ArrayList<Article>(), this instanceof LibraryActivity);
        listView.setAdapter(articleAdapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tapped article is handed over through the static field before the activity
                // starts.
                ArticleAbstractActivity.article = articleAdapter.getItem(position);
                Intent intent = new Intent(ArticleListActivity.this, ArticleAbstractActivity.class);
                startActivity(intent);
            }
        });

        TextView emptyView = (TextView)findViewById(android.R.id.empty);
        listView.setEmptyView(emptyView);

        sortField = getPreferences(Context.MODE_PRIVATE).getString(SORT_ORDER_PREFS_KEY, "added");
        // Every screen starts in descending order; only the field is restored from preferences.
        sortAscending = false;

        fetchArticles(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getSupportMenuInflater().inflate(R.menu.article_total_menu, menu);

        // setTotalFieldValue writes the article count into this item's action view.
        actionMenu = menu.findItem(R.id.article_total_menu_item);

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling and clearing on pause means no response is loaded while paused, and the next
        // fetch starts fresh.
        if (fetcher != null) {
            fetcher.cancel(true);
            fetcher = null;
        }

        // Pairs with the registration in onResume, so events reach this screen only while it is
        // resumed.
        MainBus.bus.unregister(settingsChangeObserver);
        settingsChangeObserver = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (emptyMessage != null) {
            TextView textView = (TextView)findViewById(android.R.id.empty);
            textView.setText(emptyMessage);
        }

        listView.setDivider(null);

        settingsChangeObserver = new SettingsChangeObserver();
        MainBus.bus.register(settingsChangeObserver);
    }

    /*
    ** scroll to load other pages
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {}
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a paged source loads further pages.
        // Loads the next page when fewer than 10 items lie below the first visible row, no request
        // is running, and pages remain. With 20 items and row 11 first, 9 < 10 triggers it. With
        // totalPages 3, pages 0 to 2 load. Before the first response totalPages is 0, so nothing
        // loads.
        if (getInfiniteScroll() && ((totalItemCount - firstVisibleItem) < 10) && (fetcher == null) && ((currentPage + 1) < totalPages)) {
            // fetch additional articles
            currentPage += 1;

            fetchArticles(false);
        }
    }

    /**
     * When offline it only shows the no-network message. With fetchFirst it resets to page 0,
     * forgets totalPages and clears the list before fetching. A request still running is cancelled
     * so one fetcher exists at a time.
     */
    protected void fetchArticles(boolean fetchFirst) {
        if (!com.lornetec.utility.Functions.isOnline(this)) {
            setEmptyMessage(getString(R.string.no_network_connection));
        } else if ((articleAdapter != null) && (getSourceURL() != null)) {
            if (fetcher != null) {
                fetcher.cancel(true);
            }

            if (fetchFirst) {
                currentPage = 0;
                totalPages = 0;

                articleAdapter.clear();
            }

            setEmptyMessage(getResources().getString(R.string.searching));

            // pid carries the zero-based page; a source without paging never sets it.
            if (getInfiniteScroll())
                parameters.put("pid", String.valueOf(currentPage));

            /*
            ** sort
            */
            if (sortField != null)
                parameters.put("sor", sortField.toLowerCase());
            else
                parameters.remove("sor");

            /*
            ** sort order
            */
            if (sortAscending)
                parameters.put("asc", "1");
            else
                parameters.remove("asc");

            // A failed or empty reply still goes through loadFromJSON, which sets the error or
            // empty message.
            fetcher = new PubchaseJSONRequest(this, getSourceURL(), parameters) {
                @Override
                protected void onPostExecute(JsonObject json) {
                    loadFromJSON(json);
                    // Cleared after loading so onScroll may request the next page.
                    fetcher = null;
                }
            };
            fetcher.execute();
        }
    }

    /**
     * Dates are parsed as yyyy-MM-dd. A reply without an articles list and any exception during
     * parsing both show the retrieval error. An adapter still empty afterwards shows "no articles
     * found". Each article's authors are sorted before it is added.
     */
    public void loadFromJSON(JsonObject jobj) {
        try {

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setDateFormat("yyyy-MM-dd");

            Gson gson = gsonBuilder.create();

            ArticleSearchResult result = gson.fromJson(jobj, ArticleSearchResult.class);

            if (result.articles == null) {
                setEmptyMessage(getResources().getString(R.string.error_retrieving_articles));
            } else {
                setTotalFieldValue(result.totalArticles);

                totalPages = result.totalPages;

                for (Article article : result.articles) {
                    article.sortAuthors();

                    articleAdapter.add(article);
                }

                Log.d(this.getClass().getName(), "loading " + result.articles.size() + " articles of " + currentPage + " / " + totalPages);
            }

            if (articleAdapter.getCount() == 0)
                setEmptyMessage(getResources().getString(R.string.no_articles_found));
        } catch (Exception e) {
            Log.e(this.getClass().getName(), "error fetching articles", e);
            setEmptyMessage(getResources().getString(R.string.error_retrieving_articles));
        }
    }

    /**
     * Outside the library a count from 1 to 99 shows as itself, 100 or more as "(>100)", and 0 or
     * less as blank; 150 gives "(>100)". In the library any positive count shows as is, so 150
     * gives "150".
     */
    protected void setTotalFieldValue(int num) {
       TextView actionMenuTextView = (TextView)actionMenu.getActionView();

        if (LibraryActivity.ArticleIsLibrary.equals("false")){
            if (num < 100 & num > 0){
                actionMenuTextView.setText(String.valueOf(num));
            }else{
                actionMenuTextView.setText(null);
            }
            if (num >= 100 ){
                actionMenuTextView.setText("(>100)");
            }
        }

        if (LibraryActivity.ArticleIsLibrary.equals("true")){
            if (num > 0 ){
                actionMenuTextView.setText(String.valueOf(num));
            }else {

                actionMenuTextView.setText(null);
            }
        }
    }

    public void setEmptyMessage(String message) {
        emptyMessage = message;

        TextView textView = (TextView)findViewById(android.R.id.empty);

        if (textView != null) {
            textView.setText(message);
        }
    }

    /**
     * Choosing the current sort field again flips ascending and descending; a different field
     * starts descending. With "added" descending, choosing "added" gives ascending. Both handlers
     * refetch from page 0 and close the drawer.
     */
    private class SettingsChangeObserver {
        @Subscribe
        public void onSortFieldChanged(SortFieldChanged event) {
            Log.d(this.getClass().getName(), "sort field changed to " + event.sortField);

            if ((sortField != null) && sortField.equals(event.sortField)) {
                sortAscending = !sortAscending;
            } else {
                sortField = event.sortField;
                sortAscending = false;
            }

            fetchArticles(true);

            getDrawer().closeMenu(true);
        }

        @Subscribe
        public void onSettingsValueChanged(SettingsValueChanged event) {
            fetchArticles(true);

            getDrawer().closeMenu(true);
        }
    }
}
