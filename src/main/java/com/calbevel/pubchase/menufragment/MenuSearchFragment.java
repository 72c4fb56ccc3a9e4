/*
 * Search menu panel: on start it sets Relevance and Date as sort options and sets up the time
 * frame slider, both restored from saved preferences, and it rebuilds the social menu when a
 * UserSignedIn or UserSignedOut event arrives.
 */
package com.calbevel.pubchase.menufragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;
import com.calbevel.pubchase.R;
import com.calbevel.pubchase.events.UserSignedIn;
import com.calbevel.pubchase.events.UserSignedOut;

import java.util.Arrays;

public class MenuSearchFragment extends MenuFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu_search_fragment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        setSortOptions(Arrays.asList("Relevance", "Date"));

        // Needs the inflated view, so it cannot run before onCreateView has returned.
        setupTimeFrameSlider();
    }

    @Subscribe
    public void onUserSignedIn(UserSignedIn event) {
        updateSocialMenu();
    }

    @Subscribe
    public void onUserSignedOut(UserSignedOut event) {
        updateSocialMenu();
    }
}
