/*
 * Top ten menu panel that only inflates its layout; it calls none of the MenuFragment setup
 * methods, so no sort options are set here.
 */
package com.calbevel.pubchase.menufragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbevel.pubchase.R;

public class MenuTopTenFragment extends MenuFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu_top_ten_fragment, container, false);
    }
}
