/*
 * Base screen for a paged list of essays, where subclasses give the source URL, the layout and
 * whether paging is on. onCreate sets up the adapter and starts the first fetch. fetchArticles
 * runs one PubchaseEssays request at a time, and its result is parsed with Gson and added to the
 * adapter. The fetcher field is the only guard against overlapping requests: it is set while a
 * request runs and cleared when the request completes or the screen pauses. An observer registered
 * on the bus between onResume and onPause reloads from page one when the sort field or settings
 * change.
 */
package com.calbevel.pubchase;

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
import com.lornetec.utility.Functions;
import com.squareup.otto.Subscribe;
import com.calbevel.pubchase.events.SettingsValueChanged;
import com.calbevel.pubchase.events.SortFieldChanged;
import com.calbevel.pubchase.requestresult.EssaysRequest;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * List of essays
 */
public abstract class EssaysListActivity extends BaseActivity implements AbsListView.OnScrollListener {
    public static final String SORT_ORDER_PREFS_KEY = "sort_order";

    protected String sortField;
    protected boolean sortAscending;
    private EssaysAdapter essaysAdapter;
    private PubchaseEssays fetcher;
    /**
     * Zero-based page last requested; totalPages comes from the latest response and is 0 until one
     * arrives, which keeps onScroll from paging.
     */
    private int currentPage;
    private int totalPages;
    private ListView listView;
    private MenuItem actionMenu;
    private String emptyMessage;
    private SettingsChangeObserver settingsChangeObserver;

    protected abstract URL getSourceURL();

    protected abstract boolean getInfiniteScroll();

    public abstract int getResourceLayoutID();

    /**
     * Sent with every request, with "pid" overwritten by the current page when paging is on.
     */
    protected Map<String, String> parameters = new HashMap<String, String>();

    /**
     * Fetches essays from the server using the current parameters
     *
     * @param clearList - whether to clear the list and start from the first page
     */
    protected void fetchArticles(boolean clearList) {
        // The offline check comes first, so the rows already loaded stay and only the empty
        // message changes.
        if (!Functions.isOnline(this)) {
            setEmptyMessage(getString(R.string.no_network_connection));
            return;
        }
        // Nothing is fetched before onCreate has made the adapter, or when the subclass gives no
        // URL.
        if (essaysAdapter == null || getSourceURL() == null) {
            return;
        }
        // A request still running is cancelled before a new one replaces it in fetcher.
        if (fetcher != null) {
            fetcher.cancel(true);
        }
        // The page is reset before "pid" is set, so a cleared fetch always asks for page 0.
        if (clearList) {
            currentPage = 0;
            totalPages = 0;
            essaysAdapter.clear();
        }
        setEmptyMessage(getResources().getString(R.string.searching));
        if (getInfiniteScroll()) {
            parameters.put("pid", String.valueOf(currentPage));
        }

        fetcher = new PubchaseEssays(this, getSourceURL(), parameters) {
            @Override
            protected void onPostExecute(final JsonObject json) {
                loadFromJSON(json);
                // Clearing fetcher after the rows are added lets onScroll start the next page.
                fetcher = null;
            }
        };
        fetcher.execute();
    }

    /**
     * Adds the essays from the server response to the list
     *
     * @param jobj - JsonObject which is set by the json file
     */
    public void loadFromJSON(final JsonObject jobj) {
        try {
            final GsonBuilder builder = new GsonBuilder();
            // Dates in the JSON must use the year-month-day pattern, and a mismatch throws and
            // ends in the catch below.
            builder.setDateFormat("yyyy-MM-dd");
            final Gson gson = builder.create();
            EssaysRequest result = gson.fromJson(jobj, EssaysRequest.class);
            // A response without an essays list counts as an error, and totalPages keeps its old
            // value.
            if (result.essays == null) {
                setEmptyMessage(getResources().getString(R.string.error_retrieving_articles));
                Log.i(getClass().getName(), "no essays in the response");
            } else {
                totalPages = result.totalPages;
                for (Essays essays : result.essays) {
                    essaysAdapter.add(essays);
                }
                Log.d(getClass().getName(), "loading " + result.essays.size() + " articles of " + currentPage + " / " + totalPages);
            }
            // This also covers a valid empty first page, which replaces the searching message.
            if (essaysAdapter.getCount() == 0) {
                setEmptyMessage(getResources().getString(R.string.no_articles_found));
            }
        } catch (Exception e) {
            Log.e(getClass().getName(), "error fetching articles", e);
            setEmptyMessage(getResources().getString(R.string.error_retrieving_articles));
        }
    }

    /**
     * Shows the number of articles in the menu
     *
     * @param total - number of articles
     */
    protected void setTotalFieldValue(int total) {
        // actionMenu is set only in onCreateOptionsMenu, so this must not run before the menu is
        // created.
        TextView totalView = (TextView) actionMenu.getActionView();
        if (LibraryActivity.ArticleIsLibrary.equals("false")) {
            // Outside the library, 1 to 99 is shown as is and 0 or less is blank; 250 first clears
            // the text, then the check below shows "(>100)".
            if (total > 0 & total < 100) {
                totalView.setText(String.valueOf(total));
            } else {
                totalView.setText(null);
            }
            if (total >= 100) {
                totalView.setText("(>100)");
            }
        }
        if (LibraryActivity.ArticleIsLibrary.equals("true")) {
            // In the library, any positive total is shown exactly.
            if (total > 0) {
                totalView.setText(String.valueOf(total));
            } else {
                totalView.setText(null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResourceLayoutID());

        this.listView = (ListView) findViewById(android.R.id.list);
        // The adapter is made before fetchArticles, which returns early while it is null.
        this.essaysAdapter = new EssaysAdapter(this, new ArrayList<Essays>());
        this.listView.setAdapter(essaysAdapter);
        this.listView.setOnScrollListener(this);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                //It is determined that the selected article with the index = position
                EssaysAbstractActivity.essays = essaysAdapter.getItem(position);
                final Intent intent = new Intent(EssaysListActivity.this, EssaysAbstractActivity.class);
                startActivity(intent);
                finish();
            }
        });
        this.fetchArticles(true);
    }

    /**
     * Provides a menu with the required number of articles
     *
     * @param menu - menu article
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.getSupportMenuInflater().inflate(R.menu.article_total_menu, menu);
        actionMenu = menu.findItem(R.id.article_total_menu_item);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fetcher != null) {
            // Clearing fetcher here drops the running request, and onScroll can start paging again
            // after resume.
            fetcher.cancel(true);
            fetcher = null;
        }

        // The observer lives only from onResume to onPause, so sort and settings events reload
        // only a visible screen.
        MainBus.bus.unregister(settingsChangeObserver);
        settingsChangeObserver = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows again the message stored by setEmptyMessage.
        if (emptyMessage != null) {
            final TextView textView = (TextView) findViewById(android.R.id.empty);
            textView.setText(emptyMessage);
        }
        listView.setDivider(null);

        settingsChangeObserver = new SettingsChangeObserver();
        MainBus.bus.register(settingsChangeObserver);
    }


    @Override
    public void onScrollStateChanged(final AbsListView absListView, final int i) {
    }

    @Override
    public void onScroll(final AbsListView absListView, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // With 40 rows and the first visible at 32, only 8 remain below it, which is fewer than
        // 10; if no request runs and page 0 of 3 is current, page 1 is fetched.
        if (((totalItemCount - firstVisibleItem) < 10) && fetcher == null && currentPage + 1 < totalPages) {
            currentPage++;
            fetchArticles(false);
        }
    }

    /**
     * Sets the message shown when the list is empty
     *
     * @param emptyMessage - our caption
     */
    public void setEmptyMessage(final String emptyMessage) {
        this.emptyMessage = emptyMessage;
        final TextView textView = (TextView) findViewById(android.R.id.empty);
        // The empty view may be missing from the layout, but the message is still stored so
        // onResume can apply it.
        if (textView != null) {
            textView.setText(emptyMessage);
        }
    }

    /**
     * Reloads the list when sorting or settings change
     */
    private class SettingsChangeObserver {

        @Subscribe
        public void onSortFieldChanged(final SortFieldChanged event) {
            Log.d(getClass().getName(), "sort field changed to " + event.sortField);
            // if already sorting by field, then toggle order
            if (sortField != null && sortField.equals(event.sortField)) {
                sortAscending = !sortAscending;
            } else {
                sortField = event.sortField;
                sortAscending = false;
            }
            // Both handlers reload from page one and close the side drawer.
            fetchArticles(true);
            getDrawer().closeMenu(true);
        }

        @Subscribe
        public void onSettingsValueChanged(final SettingsValueChanged event) {
            fetchArticles(true);
            getDrawer().closeMenu(true);
        }
    }
}
