/*
 * Stand-in for the MenuDrawer library (net.simonvt.menudrawer), whose served builds do not fit this
 * code: a small working drawer with only the members the app calls. The menu panel lies over the
 * left part of the window and is shown or hidden, without animation.
 */
package net.simonvt.menudrawer;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MenuDrawer extends FrameLayout {

    public static final int STATE_CLOSED = 0;
    public static final int STATE_OPEN = 8;

    public interface OnDrawerStateChangeListener {
        void onDrawerStateChange(int oldState, int newState);
    }

    private final Activity activity;
    private final FrameLayout menuContainer;
    private OnDrawerStateChangeListener listener;
    private int state = STATE_CLOSED;

    /**
     * Moves the window's whole view (action bar and content) into a new drawer and adds the hidden
     * menu panel beside it; setContentView still fills the content view, which stays where it
     * was. The drag mode is not used.
     */
    public static MenuDrawer attach(Activity activity, int dragMode) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View window = decor.getChildAt(0);
        ViewGroup.LayoutParams params = window.getLayoutParams();
        decor.removeView(window);

        MenuDrawer drawer = new MenuDrawer(activity);
        drawer.addView(window, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decor.addView(drawer, 0, params);
        return drawer;
    }

    private MenuDrawer(Activity activity) {
        super(activity);
        this.activity = activity;
        menuContainer = new FrameLayout(activity);
        menuContainer.setVisibility(View.GONE);
        int width = (int) (280 * activity.getResources().getDisplayMetrics().density);
        addView(menuContainer, new FrameLayout.LayoutParams(
                width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));
    }

    /**
     * Inflates the menu with the activity's own inflater, so fragment tags in it are handled.
     */
    public void setMenuView(int layoutResId) {
        menuContainer.removeAllViews();
        activity.getLayoutInflater().inflate(layoutResId, menuContainer, true);
    }

    public void setHardwareLayerEnabled(boolean enabled) {
        setLayerType(enabled ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE, null);
    }

    public void setOnDrawerStateChangeListener(OnDrawerStateChangeListener listener) {
        this.listener = listener;
    }

    public void toggleMenu() {
        setState(state == STATE_OPEN ? STATE_CLOSED : STATE_OPEN);
    }

    public void closeMenu() {
        setState(STATE_CLOSED);
    }

    /**
     * animate is ignored and the menu always hides at once, where the library slides it closed
     * when animate is true.
     */
    public void closeMenu(boolean animate) {
        setState(STATE_CLOSED);
    }

    /**
     * The state jumps straight between closed and open, so the listener never gets the library's
     * in-between states such as opening or closing.
     */
    private void setState(int newState) {
        int oldState = state;
        state = newState;
        menuContainer.setVisibility(newState == STATE_OPEN ? View.VISIBLE : View.GONE);
        if (listener != null) {
            listener.onDrawerStateChange(oldState, newState);
        }
    }
}
