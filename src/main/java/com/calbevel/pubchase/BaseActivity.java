/*
 * Shared base for the app's action-bar screens. It attaches a slide-out menu drawer, shows an
 * indeterminate progress spinner while network work runs, and reports activity start and stop to
 * analytics. The spinner follows NetworkStart and NetworkFinish events on MainBus, received by a
 * listener that exists only between onResume and onPause. The home button toggles the drawer, and
 * the settings item replaces the current screen with SettingsActivity. Subclasses can swap the
 * drawer's contextual section through setMenuFragment.
 */
package com.calbevel.pubchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.EasyTracker;
import com.squareup.otto.Subscribe;
import com.calbevel.pubchase.events.NetworkFinish;
import com.calbevel.pubchase.events.NetworkStart;
import com.calbevel.pubchase.menufragment.MenuFragment;

import net.simonvt.menudrawer.MenuDrawer;

public abstract class BaseActivity extends SherlockFragmentActivity {

    private MenuDrawer drawer;

    private NetworkStatusListener networkStatusListener;

    public MenuDrawer getDrawer() {
        return drawer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // request the action bar
        requestWindowFeature(Window.FEATURE_ACTION_BAR);

        // setup indeterminate progress bar
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);

        // The drawer is attached after super.onCreate so that it wraps the activity's window
        // content.
        drawer = MenuDrawer.attach(this, 1);
        getDrawer().setHardwareLayerEnabled(true);

        getDrawer().setMenuView(R.layout.slideout_menu);

        ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(false);
    }

    protected void hideSlidingMenu() {
        drawer.closeMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        hideSlidingMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true after the home or settings branch marks the item as handled. Other items
        // fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            getDrawer().toggleMenu();

        } else if (item.getItemId() == R.id.settings) {
            hideSlidingMenu();

            Intent settingIntent = new Intent(this, SettingsActivity.class);
            startActivity(settingIntent);
            // finish() removes this screen, so leaving settings does not return to it through the
            // back stack.
            finish();

        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A new listener is registered on each resume and unregistered on each pause, so events
        // arriving while paused never touch the progress bar.
        MainBus.bus.unregister(this.networkStatusListener);
        this.networkStatusListener = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        this.networkStatusListener = new NetworkStatusListener();
        MainBus.bus.register(this.networkStatusListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance().activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }

    /**
     * Replaces whatever fragment sits in the menu_context_fragment container. The commit runs
     * asynchronously as an ordinary fragment transaction.
     */
    protected void setMenuFragment(MenuFragment menuFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.menu_context_fragment, menuFragment);
        ft.commit();
    }

    private class NetworkStatusListener {
        @Subscribe
        public void onNetworkStart(NetworkStart event) {
            // Each event simply sets visibility; there is no count, so the first NetworkFinish
            // hides the spinner even if other requests are still running.
            setSupportProgressBarIndeterminateVisibility(true);
        }

        @Subscribe
        public void onNetworkFinish(NetworkFinish event) {
            setSupportProgressBarIndeterminateVisibility(false);
        }
    }
}
