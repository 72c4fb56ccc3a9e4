package com.calbevel.pubchase.menufragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calbevel.pubchase.APIClient;
import com.calbevel.pubchase.ExpandableMenu;
import com.calbevel.pubchase.Functions;
import com.calbevel.pubchase.MainBus;
import com.calbevel.pubchase.R;
import com.calbevel.pubchase.events.SettingsValueChanged;
import com.calbevel.pubchase.events.SortFieldChanged;

import java.util.Arrays;
import java.util.List;

/**
 * Shared sort, time frame and social menu logic; subclasses supply layouts and options.
 */
public abstract class MenuFragment extends Fragment {

    /**
     * Below 30 library items only "Everyone" is offered; exactly 30 qualifies.
     */
    public static final int MIN_SOCIAL_LIBRARY_SIZE = 30;

    protected ExpandableMenu socialMenu;

    private String[] timeLabels;
    private int[] timeValues;

    /**
     * The saved order is matched by string, so it is re-checked only if it equals one of these
     * options. The menu index must point into this same list.
     */
    public void setSortOptions(final List<String> options) {
        // In order to remember the user's sort order across sessions and fragments, we load the
        // preferences here.

        final SharedPreferences preferences =
                getActivity().getPreferences(Context.MODE_PRIVATE);

        final ExpandableMenu sortMenu =
                (ExpandableMenu) getView().findViewById(R.id.sort_order_menu);

        sortMenu.setItems(options);

        sortMenu.setOnItemCheckedListener(new ExpandableMenu.OnItemCheckedListener() {
            @Override
            public void onItemChecked(int index) {
                String newField = options.get(index);

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("sort_order", newField);
                editor.commit();

                MainBus.bus.post(new SortFieldChanged(newField));
            }
        });

        // With nothing saved (null), no item is checked here.
        String sortOrder = preferences.getString("sort_order", null);

        if (sortOrder != null) {
            sortMenu.setCheckedItem(sortOrder);
        }
    }

    protected void setupTimeFrameSlider() {
        // The time frame slider allows the user to select a time frame of articles to be
        // displayed.

        final TextView timeFrameLabel =
                (TextView) getView().findViewById(R.id.time_frame_label);

        // The seek bar's progress indexes both arrays, so they must have the same length and
        // order.
        timeLabels = getResources().getStringArray(R.array.time_frame_labels);
        timeValues = getResources().getIntArray(R.array.time_frame_values);

        final SeekBar timeFrameSeekBar =
                (SeekBar) getView().findViewById(R.id.time_frame_seekbar);

        // One step per label; for example, 4 labels give progress 0 to 3.
        timeFrameSeekBar.setMax(timeLabels.length - 1);

        final SharedPreferences pref =
                PreferenceManager.getDefaultSharedPreferences(getActivity());
        // If nothing is saved, the default is the last time value. A saved value that matches none
        // leaves progress and label unchanged.
        int timeFramePref = pref.getInt("dcs", timeValues[timeValues.length - 1]);

        // Set initial values based on preference
        for (int i = 0; i < timeValues.length; i++) {
            if (timeValues[i] == timeFramePref) {
                timeFrameSeekBar.setProgress(i);
                timeFrameLabel.setText(timeLabels[i]);
            }
        }

        timeFrameSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                timeFrameLabel.setText(timeLabels[seekBar.getProgress()]);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // This posts only on release, not on every drag step, and writes no preference itself.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Now set the new time frame as an option.
                SettingsValueChanged event =
                        new SettingsValueChanged("dcs", timeValues[seekBar.getProgress()]);
                MainBus.bus.post(event);
            }
        });
    }

    protected void updateSocialMenu() {
        // The social menu allows the user to set how much information of the social library should
        // be used for recommendations etc. When the user is not logged in or has a library that is
        // too small, the menu only offers "Everyone".

        socialMenu = (ExpandableMenu) getView().findViewById(R.id.social_menu);
        String[] clusters = getResources().getStringArray(R.array.social_clusters);

        // Signed in with 29 items still gets only "Everyone".
        if (Functions.userIsLoggedIn(getActivity()) &&
                APIClient.getLibrarySize() >= MIN_SOCIAL_LIBRARY_SIZE) {
            socialMenu.setItems(Arrays.asList(clusters));
        } else {
            socialMenu.setItems(Arrays.asList("Everyone"));
        }

        // "pcs" is an index into clusters, default 0; an index out of range checks nothing.
        int socialCluster =
                getActivity().getPreferences(Context.MODE_PRIVATE)
                        .getInt("pcs", 0);

        if (socialCluster < clusters.length) {
            socialMenu.setCheckedItem(clusters[socialCluster]);
        }
    }
}
