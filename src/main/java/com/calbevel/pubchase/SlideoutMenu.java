/*
 * Slide-out menu fragment with a search box and rows that open the library, top ten, journal club
 * and essays screens, each with a slide animation. Its listeners and MainBus registration are set
 * up in onStart, and the registration is undone in onStop, so the view must already exist by then.
 * The library and journal club rows check SettingsActivity.loginIn; they send a signed-out user to
 * LibraryNoLoginActivity and record in noLogin which row was tapped. It also hides the soft
 * keyboard whenever the hosting activity's drawer closes.
 */
package com.calbevel.pubchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import net.simonvt.menudrawer.MenuDrawer;

public class SlideoutMenu extends Fragment {

    private EditText searchBox;
    /**
     * Static and shared across instances. It is set to "library" or "journal" just before
     * LibraryNoLoginActivity is opened from this menu, and left unchanged otherwise.
     */
    public static String noLogin = "";

    private void launchNewActivity(Intent intent) {
        startActivity(intent);
        // Applied right after startActivity, so the new screen slides in from the right and the
        // current one slides out to the left.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.slideout_menu_fragment, parent, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with the unregister in onStop, so the fragment is on the bus only while it is
        // started.
        MainBus.bus.register(this);

        searchBox = (EditText) getView().findViewById(R.id.search_box);
        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Covers both the keyboard's search action and a hardware Enter key, where event
                // is null for IME actions. A key acts on its press only, not again on its release.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty box opens nothing; otherwise the text becomes the SEARCH_TERM_KEY
                    // extra that SearchActivity reads.
                    if (searchBox.getText().length() > 0) {
                        Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                        searchIntent.putExtra(SearchActivity.SEARCH_TERM_KEY, searchBox.getText().toString());
                        launchNewActivity(searchIntent);
                    }

                }
                // The keyboard's search action is consumed, so the editor sends no Enter key that
                // would open the search again; a hardware Enter still opens one search.
                return actionId == EditorInfo.IME_ACTION_SEARCH;
            }


        });


        ViewGroup libraryRow = (ViewGroup) getView().findViewById(R.id.library_row);
        libraryRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loginIn is compared as a string, so a value other than "true" or "false" makes
                // the tap do nothing.
                if (SettingsActivity.loginIn.equals("true")){
                    Intent libraryIntent = new Intent(getActivity(), LibraryActivity.class);
                    launchNewActivity(libraryIntent);
                }
                if (SettingsActivity.loginIn.equals("false")){
                    // Set before launching, so the value is already in place when the no-login
                    // screen starts.
                    noLogin = "library";
                    Intent noLoginIntent = new Intent(getActivity(), LibraryNoLoginActivity.class);
                    launchNewActivity(noLoginIntent);
                }
            }
        });

        ViewGroup topTenRow = (ViewGroup) getView().findViewById(R.id.top_ten_row);
        topTenRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent topTenIntent = new Intent(getActivity(), TopTenActivity.class);
                launchNewActivity(topTenIntent);
            }
        });
        ViewGroup journalClubRow = (ViewGroup) getView().findViewById(R.id.journal_club_row);
        journalClubRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SettingsActivity.loginIn.equals("true")){
                    Intent journalClubIntent = new Intent(getActivity(), JournalClubActivity.class);
                    launchNewActivity(journalClubIntent);
                }
                if (SettingsActivity.loginIn.equals("false")){
                    noLogin = "journal";
                    Intent noLoginIntent = new Intent(getActivity(), LibraryNoLoginActivity.class);
                    launchNewActivity(noLoginIntent);
                }
            }
        });
        ViewGroup EssaysRow = (ViewGroup) getView().findViewById(R.id.essays_row);
        EssaysRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        Intent EssaysIntent = new Intent(getActivity(), EssaysActivity.class);
                        launchNewActivity(EssaysIntent);
                    }
        });
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        final BaseActivity bact = (BaseActivity)getActivity();
        bact.getDrawer().setOnDrawerStateChangeListener(new MenuDrawer.OnDrawerStateChangeListener() {
            @Override
            public void onDrawerStateChange(int oldState, int newState) {
                // Only the closed state hides the keyboard, using the search box's window token,
                // so a keyboard left open from typing a search goes away with the drawer.
                if(newState == MenuDrawer.STATE_CLOSED){
                    InputMethodManager imm = (InputMethodManager)bact.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
                }
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();

        MainBus.bus.unregister(this);
    }

}
