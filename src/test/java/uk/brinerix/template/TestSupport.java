/*
 * Shared helpers for Robolectric tests. They start a server and point the config at it, write a
 * session into shared preferences, poll while driving the main looper, and walk the view tree
 * collecting shown text. Tests call startServer before building any activity, since the server's
 * URL goes into the config singleton. They call signIn before anything that needs a session.
 */
package uk.brinerix.template;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import uk.brinerix.template.stubs.StandInApiServer;
import uk.brinerix.template.utils.LocalConfigUtils;

/**
 * Starts the stand-in API server for a test, signs its test account in as sign-in would, and
 * waits for the app's requests to come back on the main looper (advancing its clock, so that
 * layout passes run too).
 */
public final class TestSupport {

    /**
     * Also creates Picasso's content provider, as Android does at an app's start from the
     * manifest and Robolectric does not.
     */
    public static StandInApiServer startServer() {
        // Must run before the first Picasso.get(), which reads the context this provider captures.
        Robolectric.setupContentProvider(PicassoProvider.class, "uk.brinerix.template.com.squareup.picasso");
        StandInApiServer server = StandInApiServer.start();
        // Every later read of the base URL in this process gets this server's URL, until another
        // startServer call replaces it.
        LocalConfigUtils.getInstance().setBaseUrl(server.baseUrl());
        return server;
    }

    public static void signIn() {
        // commit, not apply, so the values are written synchronously and visible before the test
        // continues.
        App.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                .putString("auth_token", "test-auth-token")
                .putString("account_token", "test-account-token")
                .putString("profile_token", "test-profile-token")
                .putString("user_type", "registered")
                .commit();
    }

    /**
     * Polls within a 10 s wall-clock budget. Each round advances the paused main looper by 20 ms
     * of virtual time, runs whatever is due, then checks the condition. A condition that is
     * already true still gets one idle round, so waitFor(() -> true) flushes pending main-looper
     * work.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // fail throws AssertionError, which ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                // A real sleep gives work on other threads time to post its results before the
                // next idle round.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The texts of the visible TextViews on the activity's screen, in layout order.
     */
    public static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden or gone view prunes its whole subtree, so VISIBLE children inside it are
        // skipped. Views that are VISIBLE but scrolled off screen are still counted.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out. Buttons and EditTexts are TextView subclasses, so they are
        // collected too. The order is depth-first, parent before children, children by index.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
