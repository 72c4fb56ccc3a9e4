/*
 * Lists the top ten science fields fetched from the server and opens TopTenDetailActivity for the
 * tapped field. Each start runs a new fetch when online; its result refills both the fields list
 * and the adapter in the same order and is posted on MainBus as ScienceFieldsFetched. When
 * offline, the empty view shows a no-network message instead. A pending fetch is cancelled on
 * pause.
 */
package com.calbevel.pubchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calbevel.pubchase.events.ScienceFieldsFetched;
import com.calbevel.pubchase.menufragment.MenuTopTenFragment;
import com.calbevel.pubchase.requestresult.TopTenFieldsRequestResult;

import java.util.ArrayList;

public class TopTenActivity extends BaseActivity {
    private ListView listView;
    /**
     * Kept in the same order as the adapter's items, so a clicked list position indexes straight
     * into it.
     */
    private ArrayList<ScienceField> fields = new ArrayList<ScienceField>();
    /**
     * The request last started in onStart; onPause cancels it and sets it to null.
     */
    private PubchaseJSONRequest fetcher;
    private TextView emptyView;
    private ArrayAdapter<String> adapter;
    private TopicsAdapter topicsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.top_ten_activity);
        topicsAdapter = new TopicsAdapter(this, new ArrayList<ScienceField>());
        emptyView = (TextView) findViewById(android.R.id.empty);
        listView = (ListView) findViewById(android.R.id.list);
        listView.setAdapter(topicsAdapter);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // This is connected to the click on the list view
            // i: index of the item they clicked on
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clicked on one of the fields.
                // Make an Intent transitioning to TopTenDetailActivity.
                // The "i" value corresponds to the nth element of the fields arraylist
                ScienceField field = fields.get(i);
                Intent intent = new Intent(TopTenActivity.this, TopTenDetailActivity.class);
                intent.putExtra(TopTenDetailActivity.SCIENCE_FIELD_NAME_KEY, field.description);
                intent.putExtra(TopTenDetailActivity.SCIENCE_FIELD_INTENT_KEY, field.scienceFieldId);
                startActivity(intent);
                // This activity finishes here, and the detail screen's Back key starts it again.
                finish();
            }
        });
        setMenuFragment(new MenuTopTenFragment());
        getSupportActionBar().setTitle(R.string.top_ten);


    }

    @Override
    public void onPause() {
        super.onPause();
        if (fetcher != null) {
            // Cancelled on pause so a request from this start is not left running; onStart creates
            // a new one.
            fetcher.cancel(true);
            fetcher = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The divider is set again on every resume as a 1-pixel line in the dark blue color.
        listView.setDivider(getResources().getDrawable(R.color.common_dark_blue));
        listView.setDividerHeight(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (com.lornetec.utility.Functions.isOnline(this)) {
            // Fetch the top ten topics from the server.
            fetcher = new PubchaseJSONRequest(this, APIClient.TOP_TEN_FIELDS_URL, null) {
                @Override
                protected void onPostExecute(JsonObject result) {
                    TopTenFieldsRequestResult topTenFieldsRequestResult =
                            new Gson().fromJson(result, TopTenFieldsRequestResult.class);
                    // Both lists are cleared before refilling, so a fetch on a later start
                    // replaces the fields instead of adding to them. For example, a second start
                    // with 10 fields still leaves 10 rows, not 20.
                    fields.clear();
                    topicsAdapter.clear();
                    for (ScienceField field : topTenFieldsRequestResult.topTenFields) {
                        fields.add(field);
                        topicsAdapter.add(field);
                    }
                    MainBus.bus.post(new ScienceFieldsFetched(fields));
                }
            };
            fetcher.execute();
        } else {
            emptyView.setText(getString(R.string.no_network_connection));
        }
    }
}
