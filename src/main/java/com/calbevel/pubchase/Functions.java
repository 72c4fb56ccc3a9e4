/*
 * Reads and prompts for the sign-in state. The boolean under Config.LOGGED_IN_PREFS_KEY in the
 * default shared preferences counts as signed in, and the dialog sends signed-out users to
 * SettingsActivity.
 */
package com.calbevel.pubchase;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

/**
 * App-wide helpers for the sign-in state.
 */
public final class Functions {

    private Functions() {
    }

    public static boolean userIsLoggedIn(Context context) {
        // A missing key reads as false, so a fresh install stays signed out until something writes
        // true under that key.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(Config.LOGGED_IN_PREFS_KEY, false);
    }

    /**
     * Asks the user to sign in before using the library; the button opens SettingsActivity.
     */
    public static void showLibrarySignInDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.please_sign_in_to_use_the_library);
        builder.setPositiveButton(R.string.sign_in, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.startActivity(new Intent(context, SettingsActivity.class));
            }
        });
        // A null listener makes Cancel simply dismiss the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }
}
