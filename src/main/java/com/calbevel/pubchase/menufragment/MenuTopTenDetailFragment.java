/*
 * Top ten detail menu that listens on the bus only while resumed. When a ScienceFieldsFetched
 * event arrives, it fills the category menu with each field's description. Checking a category
 * looks up the ScienceField at the same index and opens TopTenDetailActivity with that field's ID
 * as the "science_field" extra. Sort options are set on each start.
 */
package com.calbevel.pubchase.menufragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;
import com.calbevel.pubchase.ExpandableMenu;
import com.calbevel.pubchase.MainBus;
import com.calbevel.pubchase.R;
import com.calbevel.pubchase.ScienceField;
import com.calbevel.pubchase.TopTenDetailActivity;
import com.calbevel.pubchase.events.ScienceFieldsFetched;

import java.util.ArrayList;
import java.util.Arrays;

public class MenuTopTenDetailFragment extends MenuFragment {

    private ArrayList<ScienceField> scienceFields;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu_top_ten_detail_fragment, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering in onPause pairs with the register call in onResume, so events posted
        // while the fragment is paused are not delivered to it.
        MainBus.bus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MainBus.bus.register(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        setSortOptions(Arrays.asList("Relevance", "Date"));
    }

    @Subscribe
    public void onScienceFieldsFetched(ScienceFieldsFetched event) {
        // Kept so the click listener can map a checked index back to its ScienceField; names are
        // added in the same order, so the indexes line up.
        scienceFields = event.scienceFields;

        ArrayList<String> fieldNames = new ArrayList<String>();

        for (ScienceField field : event.scienceFields) {
            fieldNames.add(field.description);
        }

        ExpandableMenu categoryMenu = (ExpandableMenu) getView().findViewById(R.id.category_menu);

        categoryMenu.setOnClickListener(null);

        categoryMenu.setItems(fieldNames);

        categoryMenu.setOnItemCheckedListener(new ExpandableMenu.OnItemCheckedListener() {
            @Override
            public void onItemChecked(int index) {
                ScienceField field = scienceFields.get(index);

                Intent intent = new Intent(getActivity(), TopTenDetailActivity.class);
                intent.putExtra("science_field", field.scienceFieldId);

                startActivity(intent);
            }
        });
    }
}
