/*
 * Makes the running application reachable statically and records at startup whether the device
 * counts as a tablet.
 */
package uk.brinerix.template;

import android.app.Application;

public class App extends Application {

    /**
     * True on a screen whose smallest width is 600dp or more, the configuration that picks the
     * sw600dp layouts.
     */
    public static boolean isTablet = false;

    /**
     * Null until onCreate has run.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The smallest width ignores rotation, so one read is enough. For example, 600 gives true
        // and 599 gives false.
        isTablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
