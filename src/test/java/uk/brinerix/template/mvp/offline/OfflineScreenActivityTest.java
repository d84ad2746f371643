/*
 * Checks the offline screen's texts from two sources. Without translations they come from the
 * local config, and after BasePresenter loads translations they come from those. It also checks
 * the restart on reconnect. That test swaps Robolectric's active network and broadcasts the
 * connectivity-change action by hand, then reads started activities off the shadow application.
 */
package uk.brinerix.template.mvp.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.atomic.AtomicBoolean;

import uk.brinerix.template.TestSupport;
import uk.brinerix.template.mvp.base.BasePresenter;
import uk.brinerix.template.mvp.mystuff.MyStuffActivity;
import uk.brinerix.template.stubs.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class OfflineScreenActivityTest {

    private StandInApiServer server;

    @After
    public void tearDown() {
        // Only one test starts a server, so teardown checks for null.
        if (server != null) server.stop();
    }

    @Test
    public void showsTheLocalConfigTextsWithoutTranslations() {
        // No server and no loaded translations here, so the screen shows the texts from the local
        // config.
        OfflineScreenActivity activity = Robolectric.setupActivity(OfflineScreenActivity.class);

        assertTrue(TestSupport.shownTexts(activity).containsAll(java.util.Arrays.asList(
                "You are offline", "Check your internet connection. The app restarts when it is back.")));
    }

    @Test
    public void showsTheTranslationsTheAppHolds() {
        server = TestSupport.startServer();
        AtomicBoolean loaded = new AtomicBoolean();
        // Translations load asynchronously, and the callback sets the flag that the wait polls.
        BasePresenter.getInstance().loadTranslations(() -> loaded.set(true));
        TestSupport.waitFor(loaded::get);

        OfflineScreenActivity activity = Robolectric.setupActivity(OfflineScreenActivity.class);

        assertTrue(TestSupport.shownTexts(activity).containsAll(java.util.Arrays.asList(
                "No connection", "Please check your connection")));
    }

    @Test
    public void restartsTheAppOnceWhenTheConnectionIsBack() {
        ActivityController<OfflineScreenActivity> controller = Robolectric.buildActivity(OfflineScreenActivity.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the default connected network can be restored later.
        android.net.NetworkInfo connected = connectivity.getActiveNetworkInfo();
        // Sent by hand, since Robolectric does not broadcast network changes on its own.
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");

        shadowOf(connectivity).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        TestSupport.waitFor(() -> true);
        // Still offline, so nothing is started.
        assertNull(app.getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(connected);
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        // Two broadcasts arrive while connected, yet only one restart may follow.
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        TestSupport.waitFor(() -> true);
        Intent restart = app.getNextStartedActivity();
        // The relaunch lands on the launcher activity, MyStuffActivity, with the task cleared as
        // AppUtils.restartApp does.
        assertEquals(MyStuffActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The queue is empty after one start, so the second broadcast launched nothing.
        assertNull(app.getNextStartedActivity());
        controller.pause().stop();
    }
}
