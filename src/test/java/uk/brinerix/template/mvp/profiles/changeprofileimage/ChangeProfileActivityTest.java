/*
 * Robolectric tests for the change-profile-image screen, run against a StandInApiServer that is
 * started and signed into before each case and stopped after it. Each case launches the activity
 * through start, optionally in edit mode, and waits for three avatar items. Most cases finish
 * through done, which presses the done button and checks RESULT_OK. The cases then check the
 * result intent's extras, the server's stored data through serverProfile, toasts, dialogs, the
 * preview and the files dir. Image picking goes through pick, which grants the storage permission,
 * presses a dialog button and feeds a result back to the activity.
 */
package uk.brinerix.template.mvp.profiles.changeprofileimage;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import uk.brinerix.template.R;
import uk.brinerix.template.TestSupport;
import uk.brinerix.template.models.dto.AvatarsResponse;
import uk.brinerix.template.models.dto.ProfilesResponse;
import uk.brinerix.template.stubs.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeProfileActivityTest {

    /**
     * Robolectric's application, used to build intents and to grant permissions through its
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInApiServer server;
    private ChangeProfileActivity activity;

    @Before
    public void setUp() {
        // The returned server is kept so that cases can read its live JSON and tearDown can stop
        // it.
        server = TestSupport.startServer();
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the screen, in edit mode for the test account's profile if asked, and waits for the avatars. */
    private RecyclerView start(boolean editMode) {
        Intent intent = new Intent(app, ChangeProfileActivity.class);
        if (editMode) {
            // Gson's fromJson parses leniently, so the unquoted keys and single-quoted values here
            // are accepted.
            ProfilesResponse.Profile profile = new Gson().fromJson(
                    "{id:'1',name:'Ann',email:'ann@example.com',avatar:'avatar1.png'}", ProfilesResponse.Profile.class);
            // The profile goes under a literal key, while the edit-mode flag uses the activity's
            // constant. The result check later reads that same literal key.
            intent.putExtra("ARG_PROFILE_TO_EDIT", Parcels.wrap(profile)).putExtra(ChangeProfileActivity.EDIT_MODE_INTENT, true);
        }
        // setup() takes the activity through create, start, resume and visible before any view is
        // looked up.
        activity = Robolectric.buildActivity(ChangeProfileActivity.class, intent).setup().get();
        RecyclerView avatars = activity.findViewById(R.id.avatars_rv);
        // Every case assumes the server serves exactly three avatars. The later checks map item 0,
        // 1 and 2 to avatar1.png, avatar2.png and avatar3.png.
        TestSupport.waitFor(() -> avatars.getChildCount() == 3);
        return avatars;
    }

    private void done() {
        activity.findViewById(R.id.done_bt).performClick();
        // The activity may finish only after an asynchronous step, so the test waits rather than
        // checking right after the click.
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * The first profile of the first account in the server's live data. Edit-mode cases read it to
     * see what the activity sent.
     */
    private JsonObject serverProfile() {
        return server.data().getAsJsonArray("accounts").get(0).getAsJsonObject()
                .getAsJsonArray("profiles").get(0).getAsJsonObject();
    }

    @Test
    public void showsTheServersAvatarsInAsManyColumnsAsThereAreAvatars() {
        RecyclerView avatars = start(false);

        // The span count follows the avatar count: three avatars give three columns.
        assertEquals(3, ((GridLayoutManager) avatars.getLayoutManager()).getSpanCount());
        ImageView first = avatars.getChildAt(0).findViewById(R.id.avatar_iv);
        // Avatar images load asynchronously, so the test polls until the first one has a drawable.
        TestSupport.waitFor(() -> first.getDrawable() != null);

        // A second activity instance is built after the server's avatar list is swapped for an
        // empty array.
        server.data().add("avatars", new JsonArray());
        RecyclerView none = Robolectric.buildActivity(ChangeProfileActivity.class, new Intent(app, ChangeProfileActivity.class))
                .setup().get().findViewById(R.id.avatars_rv);
        // A set layout manager is taken as the sign that the empty list was handled. After that,
        // no items may exist.
        TestSupport.waitFor(() -> none.getLayoutManager() != null);
        assertEquals(0, none.getChildCount());
    }

    @Test
    public void previewsAndReturnsThePickedAvatarWithoutEditMode() {
        RecyclerView avatars = start(false);
        // Item 1 is expected to come back as avatar2.png.
        avatars.getChildAt(1).performClick();
        ImageView preview = activity.findViewById(R.id.profile_iv);
        // The test waits for both the preview image and the selected state. Then only the clicked
        // item may be selected.
        TestSupport.waitFor(() -> preview.getDrawable() != null && avatars.getChildAt(1).isSelected());
        assertFalse(avatars.getChildAt(0).isSelected());
        done();

        // Without edit mode, the Parceler-wrapped Avatar comes back under
        // CHANGE_IMAGE_AVATAR_INTENT.
        AvatarsResponse.Avatar avatar = Parcels.unwrap(shadowOf(activity).getResultIntent()
                .getParcelableExtra(ChangeProfileActivity.CHANGE_IMAGE_AVATAR_INTENT));
        assertEquals("avatar2.png", avatar.getUrl());
    }

    @Test
    public void setsThePickedAvatarOnTheServerInEditMode() {
        // In edit mode, picking item 2 must change both the returned profile and the server's copy
        // to avatar3.png.
        start(true).getChildAt(2).performClick();
        done();

        ProfilesResponse.Profile profile = Parcels.unwrap(shadowOf(activity).getResultIntent()
                .getParcelableExtra("ARG_PROFILE_TO_EDIT"));
        assertEquals("avatar3.png", profile.getAvatar());
        assertEquals("avatar3.png", serverProfile().get("avatar").getAsString());
    }

    @Test
    public void uploadAsksForThePermissionThenOffersGalleryAndCamera() {
        start(false);
        // shownTexts collects the texts on screen. The check only requires these two among them.
        assertTrue(TestSupport.shownTexts(activity).containsAll(
                java.util.Arrays.asList("MOBILE_APP_UPLOAD", "MOBILE_APP_RATING_POPUP_CONFIRM_BUTTON")));
        activity.findViewById(R.id.upload_bt).performClick();
        // Without the permission, the first click only requests READ_EXTERNAL_STORAGE.
        assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        // Once the permission is granted, the same click opens the source dialog instead: gallery
        // is the positive button, camera the negative.
        activity.findViewById(R.id.upload_bt).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("MOBILE_APP_GALLERY", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("MOBILE_APP_CAMERA", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    /**
     * Upload, then the dialog's gallery (positive) or camera (negative) button, and the picker's
     * result back. Robolectric's MediaStore.Images.Media.getBitmap gives a 100x100 bitmap for any
     * Uri; a file Uri has no orientation to read.
     */
    private void pick(int button, Intent result) {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.upload_bt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling the main looper lets the button's startActivityForResult be recorded before it is
        // read on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        // The result is delivered for the intent the activity last started for a result, as if the
        // picker had returned.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, RESULT_OK, result);
    }

    private void pickFromGallery() {
        // A file Uri in the cache dir. The file itself need not exist, because the shadow's
        // getBitmap returns 100x100 for any Uri.
        pick(DialogInterface.BUTTON_POSITIVE, new Intent().setData(Uri.fromFile(new File(app.getCacheDir(), "picked.png"))));
    }

    @Test
    public void scalesSavesAndReturnsAGalleryImageWithoutEditMode() {
        start(false);
        pickFromGallery();

        // Without edit mode, the picked image is written to temp.png in the app's files dir.
        File saved = new File(activity.getFilesDir(), "temp.png");
        assertTrue(saved.exists());
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.profile_iv)).getDrawable()).getBitmap();
        // The 100x100 input is expected to be shown as 300x200 after the activity's scaling.
        assertEquals(300, shown.getWidth());
        assertEquals(200, shown.getHeight());
        done();
        // The returned Uri must point at the saved file.
        assertEquals(Uri.fromFile(saved), Parcels.unwrap(shadowOf(activity).getResultIntent()
                .getParcelableExtra(ChangeProfileActivity.CHANGE_IMAGE_URI_INTENT)));
    }

    @Test
    public void uploadsAGalleryImageInEditMode() {
        start(true);
        pickFromGallery();
        done();

        // In edit mode, the upload must leave an "image" member on the server's profile.
        assertNotNull(serverProfile().get("image"));
    }

    @Test
    public void refusesNoImageOrATooBigOneAndChangesNothing() {
        start(false);
        // 1000x1000 ARGB is 3.8 MB of pixels, over the 2 MB limit.
        pick(DialogInterface.BUTTON_NEGATIVE, new Intent().putExtra("data", Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));
        // The camera result carries its bitmap in the "data" extra. The oversized one must be
        // refused with this toast.
        assertEquals("MOBILE_APP_IMAGE_TOO_BIG", ShadowToast.getTextOfLatestToast());

        // An empty result, with neither a data Uri nor a bitmap, must give the generic error
        // toast.
        pick(DialogInterface.BUTTON_POSITIVE, new Intent());
        assertEquals("MOBILE_APP_ERROR_OCCURRED", ShadowToast.getTextOfLatestToast());
        // After both refusals, nothing was saved and nothing is previewed.
        assertFalse(new File(activity.getFilesDir(), "temp.png").exists());
        assertNull(((ImageView) activity.findViewById(R.id.profile_iv)).getDrawable());
        activity.findViewById(R.id.done_bt).performClick();
        // With no image or avatar chosen, done must not finish the activity.
        assertFalse(activity.isFinishing());
    }
}
