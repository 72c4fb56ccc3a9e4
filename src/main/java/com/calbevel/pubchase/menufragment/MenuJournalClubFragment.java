/*
 * Menu panel for the journal club screen: it inflates its layout, offers Date and Relevance as
 * sort options each time it starts, and rebuilds the social menu from MenuFragment whenever a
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

public class MenuJournalClubFragment extends MenuFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu_journal_club_fragment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs in onStart, after the view exists, because setSortOptions looks up its views
        // through getView.
        setSortOptions(Arrays.asList("Date", "Relevance"));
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
