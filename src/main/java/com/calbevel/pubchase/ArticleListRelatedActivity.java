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
import com.actionbarsherlock.view.MenuInflater;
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

/**
 * Base Activity for screens that display a list of articles.
 */
public abstract class ArticleListRelatedActivity  extends BaseActivity implements AbsListView.OnScrollListener {
    /**
     * Stored key for the sort field; onCreate reads it with "added" as the default.
     */
    public static final String SORT_ORDER_PREFS_KEY = "sort_order";
    private ArticleAdapter articleAdapter;
    private String emptyMessage;
    private ListView listView;

    /**
     * Zero-based page index, sent as "pid". totalPages comes from the last response, and both are
     * reset to 0 when a fetch clears the list.
     */
    private int currentPage;
    private int totalPages;
    /**
     * Reused across fetches. fetchArticles puts or removes "pid", "sor" and "asc" each time, so a
     * value from an earlier fetch never lingers once it no longer applies.
     */
    protected Map<String, String> parameters = new HashMap<String, String>();
    protected String sortField;
    protected boolean sortAscending;

    private PubchaseJSONRelatedRequest fetcher;

    private SettingsChangeObserver settingsChangeObserver;

    private MenuItem actionMenu;

    /**
     * Returns the layout ID for this activity.
     *
     * @return a resource ID
     */
    public abstract int getResourceLayoutID();

    /**
     * Returns the URL to load the articles.
     */
    protected abstract URL getSourceURL();

    /**
     * Returns whether this activity should support infinite scrolling
     *
     * @return true if infinite scrolling is supported
     */
    protected abstract boolean getInfiniteScroll();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getResourceLayoutID());
        listView = (ListView) this.findViewById(android.R.id.list);
        articleAdapter = new ArticleAdapter(this, new ArrayList<Article>());

        listView.setAdapter(articleAdapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ArticleAbstractActivity.article = articleAdapter.getItem(position);
                Intent intent = new Intent(ArticleListRelatedActivity.this, ArticleAbstractActivity.class);
                startActivity(intent);
            }

        });

        TextView emptyView = (TextView) findViewById(android.R.id.empty);

        listView.setEmptyView(emptyView);

        // MODE_PRIVATE keeps the preference private to this activity. sortAscending starts false,
        // so the first load sends no "asc".
        sortField = getPreferences(Context.MODE_PRIVATE).getString(SORT_ORDER_PREFS_KEY, "added");
        sortAscending = false;

        // Must run after the adapter is created, because fetchArticles returns without fetching
        // while articleAdapter is null.
        fetchArticles(true);
    }

    //Start Widget specifics
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.article_total_menu, menu);
        actionMenu = menu.findItem(R.id.article_total_menu_item);

        return true;
    }

    /**
     * actionMenu is only set in onCreateOptionsMenu, so this must not run before the menu exists.
     * When not in library mode, 1..99 shows the number, 100 or more shows "(>100)" and 0 clears
     * the text. In library mode any positive count is shown. Any other ArticleIsLibrary value
     * leaves the text unchanged.
     */
    protected void setTotalFieldValue(int total) {
        TextView text = (TextView) actionMenu.getActionView();
        if (LibraryActivity.ArticleIsLibrary.equals("false")) {
            if (total > 0 & total < 100) {
                text.setText(String.valueOf(total));
            } else {
                text.setText(null);
            }

            if (total >= 100) {
                text.setText("(>100)");
            }
        }

        if (LibraryActivity.ArticleIsLibrary.equals("true")) {
            if (total > 0) {
                text.setText(String.valueOf(total));
            } else {
                text.setText(null);
            }
        }
    }

    /**
     * clearList true restarts at page 0 and empties the list, while false appends the page in
     * currentPage. When offline it only sets the message and leaves any request in flight alone.
     */
    protected void fetchArticles(final boolean clearList) {

        if (!com.lornetec.utility.Functions.isOnline(this)) {
            setEmptyMessage(getString(R.string.no_network_connection));
            return;
        } else if (articleAdapter == null || getSourceURL() == null) {
            return;
        }

        // Only one request may feed the adapter at a time, or pages could be appended twice or out
        // of order.
        if (fetcher != null) {
            // there's already a request in progress - cancel it
            fetcher.cancel(true);
        }

        if (clearList) {
            currentPage = 0;
            totalPages = 0;
            articleAdapter.clear();
        }

        setEmptyMessage(getResources().getString(R.string.searching));

        if (getInfiniteScroll()) {
            parameters.put("pid", String.valueOf(currentPage));
        }
        if (sortField != null) {
            parameters.put("sor", sortField.toLowerCase());
        } else {
            parameters.remove("sor");
        }

        if (sortAscending) {
            parameters.put("asc", "1");
        } else {
            parameters.remove("asc");
        }

        // Clearing fetcher on completion is what lets onScroll ask for the next page.
        fetcher = new PubchaseJSONRelatedRequest(this, getSourceURL(), parameters) {
            @Override
            protected void onPostExecute(JsonObject json) {
                loadFromJSON(json);
                fetcher = null;
            }
        };

        fetcher.execute();
    }

    /**
     * A response without an articles list counts as an error. The empty-count check runs
     * afterwards, so a first page with no rows shows "no articles found".
     */
    public void loadFromJSON(JsonObject jobj) {
        try {
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("yyyy-MM-dd");
            Gson gson = builder.create();

            ArticleSearchResult result = gson.fromJson(jobj, ArticleSearchResult.class);

            if (result.articles == null) {
                setEmptyMessage(getResources().getString(R.string.error_retrieving_articles));
            } else {
                setTotalFieldValue(result.totalArticles);
                totalPages = result.totalPages;
                for (Article a : result.articles) {
                    a.sortAuthors();
                    articleAdapter.add(a);
                }
                Log.d(getClass().getName(), "loading " + result.articles.size() + " articles of " + currentPage + " / "
                        + totalPages);
            }

            if (articleAdapter.getCount() == 0) {
                setEmptyMessage(getResources().getString(R.string.no_articles_found));
            }


        } catch (Exception e) {
            Log.e(getClass().getName(), "error fetching articles", e);
            setEmptyMessage(getResources().getString(R.string.error_retrieving_articles));
        }
    }

    /**
     * Cancelled here so results never reach a paused screen. The observer is unregistered to match
     * its registration in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (fetcher != null) {
            fetcher.cancel(true);
            fetcher = null;
        }

        MainBus.bus.unregister(settingsChangeObserver);
        settingsChangeObserver = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (this.emptyMessage != null) {
            // restore the message shown before the activity was paused
            TextView textView = (TextView) findViewById(android.R.id.empty);
            textView.setText(emptyMessage);
        }

        listView.setDivider(null);
        settingsChangeObserver = new SettingsChangeObserver();
        MainBus.bus.register(settingsChangeObserver);
    }

    public void onScrollStateChanged(AbsListView view, int sstate) {
        // not implemented
    }

    /**
     * Only a paged source loads further pages.
     * remaining counts rows from the first visible one to the end. For example, with total 40 and
     * first 32, remaining is 8, which loads the next page. Only one page loads at a time, and
     * loading stops at totalPages: with 3 pages, pages 0, 1 and 2 load. Before the first response
     * totalPages is 0, so nothing extra loads.
     */
    public void onScroll(AbsListView view, int first, int visible, int total) {
        int remaining = total - first;

        if (getInfiniteScroll() && remaining < 10 && fetcher == null) {

            if (currentPage + 1 < totalPages) {
                currentPage++;
                fetchArticles(false);
            }
        }
    }

    /**
     * Sets the empty message when the list of articles is, well, empty.
     */
    public void setEmptyMessage(String msg) {
        // Kept so onResume can put the text back if the view was not available now.
        emptyMessage = msg;

        // attempt to find the TextView in the ListView, but in case we're not right now, don't worry about it; it's
        // likely that the user is looking at another Activity.
        TextView textView = (TextView) findViewById(android.R.id.empty);

        if (textView != null) {
            textView.setText(msg);
        }
    }

    /**
     * Registered only between onResume and onPause, so bus events arriving while paused trigger no
     * fetch.
     */
    private class SettingsChangeObserver {
        @Subscribe
        public void onSortFieldChanged(SortFieldChanged event) {
            Log.d(this.getClass().getName(), "sort field changed to " + event.sortField);
            // Choosing the current field again flips the direction. A new field always starts with
            // sortAscending false.
            if (sortField != null && sortField.equals(event.sortField)) {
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
