/*
 * Answers two device-level questions through the Android context: whether there is a connected
 * network, and how to relaunch the app from its launcher entry. hasInternet needs no caller
 * context because it goes through the App singleton.
 */
package uk.brinerix.template.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import uk.brinerix.template.App;

public class AppUtils {

    public static boolean hasInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and an absent active network both count as offline, so
        // the method returns false instead of throwing.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Starts the app's launcher screen anew in a cleared task.
     */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK lets a non-activity context start the launcher, and CLEAR_TASK drops every
        // activity of the old task, so back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
