/*
 * Stateless helpers: a connectivity check and a string join.
 */
package com.lornetec.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

public final class Functions {

    private Functions() {
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the manager returns null, which counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * Joins the items with the separator between them, e.g. ["a=1", "b=2"] and "&" give "a=1&b=2".
     */
    public static String join(List<String> items, String separator) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // The separator goes before every item except the first, so an empty list gives an
            // empty string and a single item comes back unchanged.
            if (i > 0) {
                joined.append(separator);
            }
            joined.append(items.get(i));
        }
        return joined.toString();
    }
}
