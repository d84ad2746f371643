/*
 * Builds MyStuffActivity under Robolectric against a fresh StandInApiServer in each test, and
 * edits the server's JSON data to steer it. Four paths are covered: no network leads to the
 * offline screen, and good data fills one widget per asset type. A broken or missing category
 * shows the message view, and reaching a widget's end loads a further page. Assertions read shown
 * text through TestSupport, waiting on the main looper because responses arrive asynchronously.
 */
package uk.brinerix.template.mvp.mystuff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import uk.brinerix.template.R;
import uk.brinerix.template.TestSupport;
import uk.brinerix.template.mvp.offline.OfflineScreenActivity;
import uk.brinerix.template.repositories.CmsRepositoryImpl;
import uk.brinerix.template.repositories.CrmRepositoryImpl;
import uk.brinerix.template.stubs.StandInApiServer;

/**
 * The app's start and the My Stuff screen against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStuffActivityTest {

    private StandInApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startsOnTheOfflineScreenWithoutAConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes AppUtils.hasInternet return false.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MyStuffActivity activity = Robolectric.setupActivity(MyStuffActivity.class);

        assertEquals(OfflineScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsEachWidgetWithTheAssetsOfItsType() {
        MyStuffActivity activity = Robolectric.setupActivity(MyStuffActivity.class);
        // Waits for the first title of the last widget, so both widgets are filled before the
        // screen is read.
        TestSupport.waitFor(() -> TestSupport.shownTexts(activity).contains("Series One"));

        List<String> texts = TestSupport.shownTexts(activity);
        System.out.println("First screen shows: " + texts);
        // The two movie titles must sit next to each other in server order, wherever they fall
        // among the screen's texts.
        assertEquals(Arrays.asList("Movie One", "Movie Two"), texts.subList(texts.indexOf("Movie One"), texts.indexOf("Movie One") + 2));
        // The series titles must be the final texts shown, so nothing follows the series widget.
        assertEquals(Arrays.asList("Series One", "Series Two"), texts.subList(texts.indexOf("Series One"), texts.size()));
        // The loading indicator is gone once content is in.
        assertEquals(View.GONE, activity.findViewById(R.id.loading_pb).getVisibility());
    }

    @Test
    public void showsTheErrorOfABrokenOrFailedLayout() {
        // Replacing the category's blocks with a number gives a layout the screen cannot read as
        // blocks.
        server.data().getAsJsonObject("categories").getAsJsonObject("my-stuff").addProperty("blocks", 0);
        MyStuffActivity broken = Robolectric.setupActivity(MyStuffActivity.class);
        TestSupport.waitFor(() -> broken.findViewById(R.id.message_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, broken.findViewById(R.id.loading_pb).getVisibility());

        // Removing the category makes its request fail, the second path to the same message view.
        server.data().getAsJsonObject("categories").remove("my-stuff");
        MyStuffActivity failed = Robolectric.setupActivity(MyStuffActivity.class);
        TestSupport.waitFor(() -> failed.findViewById(R.id.message_tv).getVisibility() == View.VISIBLE);
        // The failure text only has to be non-empty; its wording is not pinned.
        assertFalse(((TextView) failed.findViewById(R.id.message_tv)).getText().toString().isEmpty());
    }

    @Test
    public void addsTheNextPageToItsWidgetWhenItsEndIsShown() {
        MyStuffActivity activity = Robolectric.setupActivity(MyStuffActivity.class);

        // Movie Three is not part of the first movie page shown, so its appearance shows that more
        // was loaded for the movie widget.
        TestSupport.waitFor(() -> TestSupport.shownTexts(activity).contains("Movie Three"));
        List<String> texts = TestSupport.shownTexts(activity);
        // The new title must come directly after the last title of the first page.
        assertEquals("Movie Three", texts.get(texts.indexOf("Movie Two") + 1));
    }

    @Test
    public void asksForLoginForAProfileListAndShowsNoAssetsForAFailedPage() {
        MyStuffActivity activity = Robolectric.setupActivity(MyStuffActivity.class);
        TestSupport.waitFor(() -> TestSupport.shownTexts(activity).contains("Series One"));
        // A second presenter bound to the same activity, so its results land in that screen's
        // views.
        MyStuffCategoryPresenter presenter = new MyStuffCategoryPresenter(new CmsRepositoryImpl(), new CrmRepositoryImpl(), activity);
        TextView message = activity.findViewById(R.id.message_tv);

        // This test never signed in, so a list URL carrying {profile_token} leads to the login
        // message instead.
        presenter.loadAssetTypeContent(server.baseUrl() + "assets?type=downloads&page=1&profile={profile_token}", true,
                responses -> message.setText("requested"));
        // A condition that is already true still idles the main looper once, flushing posted work.
        TestSupport.waitFor(() -> true);
        assertEquals("Please log in", message.getText().toString());

        TestSupport.signIn();
        // With the movies data removed, this page request fails and the screen reports no assets.
        server.data().getAsJsonObject("assets").remove("movies");
        presenter.loadAssetTypeContent(server.baseUrl() + "assets?type=movies&page=1", true, responses -> message.setText("requested"));
        // Waits for the message to change from the previous text, not for a fixed value, then
        // checks the new one.
        TestSupport.waitFor(() -> !message.getText().toString().equals("Please log in"));
        assertEquals("No assets", message.getText().toString());
    }
}
