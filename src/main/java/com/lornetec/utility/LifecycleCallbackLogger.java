/*
 * Logs each activity lifecycle event at debug level once registered with an Application as its
 * ActivityLifecycleCallbacks. It only reads its arguments and changes no activity state, so
 * registering or removing it doesn't change app behaviour.
 */
package com.lornetec.utility;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * The tag comes from getClass(), so a subclass logs under its own simple name.
 */
public class LifecycleCallbackLogger implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The bundle is null on a fresh start and non-null when the activity is recreated from
        // saved state.
        Log.d(this.getClass().getSimpleName(), "activity " + activity + " created with state bundle " + bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d(this.getClass().getSimpleName(), "activity " + activity + " started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(this.getClass().getSimpleName(), "activity " + activity + " resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(this.getClass().getSimpleName(), "activity " + activity + " paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d(this.getClass().getSimpleName(), "activity " + activity + " stopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Log.d(this.getClass().getSimpleName(), "activity " + activity + " save instance state with bundle " + bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(this.getClass().getSimpleName(), "activity " + activity + " destroyed");
    }
}
