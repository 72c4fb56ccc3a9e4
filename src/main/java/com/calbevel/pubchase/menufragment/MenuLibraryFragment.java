/*
 * Library menu panel that inflates its layout and installs four sort options on each start;
 * MenuFragment stores the chosen one and posts SortFieldChanged.
 */
package com.calbevel.pubchase.menufragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbevel.pubchase.R;

import java.util.Arrays;

public class MenuLibraryFragment extends MenuFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu_library_fragment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Order matters: a checked menu index is mapped back to a name through this list.
        setSortOptions(Arrays.asList("Added", "Title", "Journal", "Date"));
    }
}
