/*
 * Lets the user replace a profile picture by choosing one of the avatars loaded through the
 * presenter, or by taking a photo or picking one from the gallery. Avatars arrive in onAvatars and
 * fill a grid, and a tap on one records it in avatarSelected. A gallery or camera result is
 * validated, scaled, turned upright using its EXIF or media store orientation and written to a PNG
 * in app storage. Done then either sends the choice to the server through the presenter when
 * editing an existing profile, finishing in onProfileEdited, or returns it to the calling activity
 * as a result extra. A picked photo clears avatarSelected, and Done checks avatarSelected first,
 * so the most recent choice wins.
 */
package uk.brinerix.template.mvp.profiles.changeprofileimage;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.parceler.Parcels;

import uk.brinerix.template.App;
import uk.brinerix.template.R;
import uk.brinerix.template.adapters.AvatarAdapter;
import uk.brinerix.template.api.utils.ApiUtils;
import uk.brinerix.template.databinding.ActivityChangeProfilePictureBinding;
import uk.brinerix.template.models.dto.AvatarsResponse;
import uk.brinerix.template.models.dto.ProfilesResponse;
import uk.brinerix.template.mvp.base.BaseActivity;
import uk.brinerix.template.repositories.CrmRepositoryImpl;
import uk.brinerix.template.utils.ImageUtils;
import uk.brinerix.template.utils.ListUtils;
import uk.brinerix.template.utils.LocalConfigUtils;
import uk.brinerix.template.utils.PopupUtils;
import uk.brinerix.template.widgets.utils.DimensionUtils;
import uk.brinerix.template.widgets.widgets.decorators.ItemDecorator;

public class ChangeProfileActivity extends BaseActivity implements
    ChangeProfilePictureView,
    AvatarAdapter.OnAvatarSelectedListener,
    View.OnClickListener {

  private static final String TAG = ChangeProfileActivity.class.getSimpleName();

  public static final String EDIT_MODE_INTENT = "EDIT_MODE_INTENT";

  /**
   * Request codes keep the permission, gallery and camera round trips apart; in onActivityResult
   * any RESULT_OK result other than GALLERY_REQUEST is handled as a camera capture.
   */
  private static final int READ_EXTERNAL_STORAGE_PERMISSION_REQUEST = 1;
  private static final int GALLERY_REQUEST = 2;
  private static final int CAMERA_REQUEST = 9102;
  /**
   * Media type for the plain form fields (name, email, avatar name) of the profile update request.
   */
  private static final String MEDIA_TYPE = "text/plain";
  public static final String CHANGE_IMAGE_AVATAR_INTENT = "CHANGE_IMAGE_AVATAR_INTENT";
  public static final String CHANGE_IMAGE_URI_INTENT = "CHANGE_IMAGE_URI_INTENT";
  public static final int CHANGE_IMAGE_AVATAR_CODE = 200;

  /**
   * URI of the current photo; in the non-edit flow it is what Done hands back, and tapping an
   * avatar clears it.
   */
  private Uri uriFile;
  private ChangeProfilePicturePresenter presenter;
  /**
   * PNG copy of the current photo in app storage, uploaded as the image part when Done is pressed
   * in edit mode.
   */
  private File profileImageFile;
  private ActivityChangeProfilePictureBinding binding;
  /**
   * Avatar last tapped; Done checks it before profileImageFile, so it takes precedence while set.
   */
  private AvatarsResponse.Avatar avatarSelected;
  private boolean isEditMode = false;
  private ProfilesResponse.Profile profileToEdit;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Tablets are held in landscape and phones in portrait, each following the sensor within that
    // orientation.
    setRequestedOrientation(App.isTablet ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_change_profile_picture);
    setupActionBar(binding.toolbar);

    presenter = new ChangeProfilePicturePresenter(this, new CrmRepositoryImpl());

    String avatarUrl = null;
    Bundle parameters = getIntent().getExtras();
    // The three optional extras are each read only when present: the profile being edited, the
    // edit-mode flag (false when absent) and an avatar URL to preview.
    if (parameters != null && parameters.containsKey("ARG_PROFILE_TO_EDIT")) {
      profileToEdit = Parcels.unwrap(parameters.getParcelable("ARG_PROFILE_TO_EDIT"));
    }

    if (parameters != null && parameters.containsKey(EDIT_MODE_INTENT)) {
      isEditMode = parameters.getBoolean(EDIT_MODE_INTENT);
    }

    if (parameters != null && parameters.containsKey(CHANGE_IMAGE_AVATAR_INTENT)) {
      avatarUrl = Parcels.unwrap(parameters.getParcelable(CHANGE_IMAGE_AVATAR_INTENT));
    }

    // Initiate click listeners
    binding.uploadBt.setOnClickListener(this);
    binding.doneBt.setOnClickListener(this);

    String uploadText = presenter.loadString(getString(R.string.upload_key));
    binding.setUploadText(uploadText);
    String doneText = presenter.loadString(getString(R.string.rating_popup_confirm_button));
    binding.setDoneText(doneText);

    // Tablets use the vertical background image and phones the horizontal one; without a
    // background image the layout is filled with the presenter's color string, which
    // Color.parseColor must be able to read or it throws IllegalArgumentException.
    if (presenter.isBackgroundImage()) {
      if (App.isTablet) {
        ImageUtils.setImage(binding.backgroundLayout.backgroundIv,
            presenter.getBackground().getVerticalImage().getUrlVertical(), false);
      } else {
        ImageUtils.setImage(binding.backgroundLayout.backgroundIv,
            presenter.getBackground().getHorizontalImage().getUrlHorizontal(), false);
      }
    } else {
      binding.changeImageRl.
          setBackgroundColor(Color.parseColor(presenter.getBackground().
              getBackgroundColor()));
    }

    // An edited profile's own image wins over a passed avatar URL; with neither, the image view
    // keeps its layout default.
    if (profileToEdit != null) {
      ImageUtils.setProfileImage(binding.profileIv, profileToEdit);
    } else if (avatarUrl != null){
      Picasso.get().load(avatarUrl).into(binding.profileIv);
    }

    displayIsLoadingAvatars(false);

    // Avatars are requested only while the grid has no adapter yet.
    if (binding.avatarsRv.getAdapter() == null) {
      presenter.loadAvatars();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Set screen title
    setTitle(presenter.loadString(getString(R.string.change_image_key)));
    setToolbarContentDescription(binding.toolbar,
        this.getString(R.string.appium_change_profile_picture_page_title), false);
  }

  @Override
  public void onAvatars(List<AvatarsResponse.Avatar> avatars) {
    // The work waits for the root view's measured size because the adapter is built with the view
    // height. The decoration is added in the same guarded block as the adapter, so repeated calls
    // do not stack spacing decorations.
    DimensionUtils.getViewDimensions(binding.rootView, (viewWidth, viewHeight) -> {
        int numOfColumns =
            getResources().getInteger(R.integer.avatar_list_num_columns);

        if (binding.avatarsRv.getAdapter() == null) {
          binding.avatarsRv.addItemDecoration(new ItemDecorator(
              this, App.isTablet ? 16 : 12, App.isTablet ? 20 : 15, 4, true));
          binding.avatarsRv.setAdapter(new AvatarAdapter(viewHeight, this));
        }
        // The column count is capped at the number of avatars, with at least one. With 4
        // configured columns and 3 avatars, the grid gets 3 columns, and it is rebuilt whenever
        // the list is that short.
        if (binding.avatarsRv.getLayoutManager() == null ||
            avatars.size() < numOfColumns) {
          GridLayoutManager lm = new GridLayoutManager(this,
              avatars.size() < numOfColumns ? Math.max(1, avatars.size()) : numOfColumns, GridLayoutManager.VERTICAL, false);
          binding.avatarsRv.setLayoutManager(lm);
        }
        ((AvatarAdapter) binding.avatarsRv.getAdapter()).setItems(avatars);
    });
  }

  @Override
  public void displayIsLoadingAvatars(boolean isLoadingAvatars) {
    binding.loadingAvatarsPb.setVisibility(isLoadingAvatars ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onErrorLoadingAvatars() {
    // Only logs; the grid and the loading indicator are left as they are.
    Log.w(TAG, "onErrorLoadingAvatars: Error loading avatars");
  }

  @Override
  public void onError(uk.brinerix.template.models.dto.Error error) {
    Toast.makeText(this, error.getDescription(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onProfileEdited(ProfilesResponse.Profile profile) {

    profileToEdit = profile;
    ImageUtils.setProfileImage(binding.profileIv, profileToEdit);

    String message = presenter.loadString(getString(R.string.profile_edited_key));
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    // The updated profile goes back under the same ARG_PROFILE_TO_EDIT key that onCreate reads, so
    // the caller reads it the same way it passed it in.
    Intent resultIntent = new Intent();
    Parcelable wrapped = Parcels.wrap(profileToEdit);
    resultIntent.putExtra("ARG_PROFILE_TO_EDIT", wrapped);
    setResult(RESULT_OK, resultIntent);
    finish();
  }

  @Override
  public void onAvatarSelected(AvatarsResponse.Avatar avatar) {
    avatarSelected = avatar;
    // Clearing uriFile drops any photo URI from the non-edit result; profileImageFile is left, but
    // Done ignores it while avatarSelected is set.
    uriFile = null;
    // URLs containing "avatar" are treated as file names under the server's avatars folder:
    // "avatar_3.png" becomes the base URL plus "../avatars/avatar_3.png", while any other URL is
    // loaded unchanged.
    String url = avatar.getUrl().contains("avatar") ? ApiUtils.getBaseUrl() + "../" + "avatars/"
        + avatar.getUrl() : avatar.getUrl();
    Picasso.get().load(url).into(binding.profileIv);
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.upload_bt) {
      // With permission, the gallery or camera choice opens at once; otherwise it opens from
      // onRequestPermissionsResult once granted. The runtime request is made only from API 23 on.
      if (hasReadPermissions()) {
        // Show alert dialog
        displayCameraOrGalleryPopup();
      } else {
        // Request read permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          requestPermissions(new String[] { READ_EXTERNAL_STORAGE },
              READ_EXTERNAL_STORAGE_PERMISSION_REQUEST);
        }
      }
    } else if (view.getId() == R.id.done_bt) {
      // Done does nothing when neither an avatar nor a photo file has been chosen. Edit mode needs
      // profileToEdit, whose id, name and email are sent again with the new picture.
      if (avatarSelected != null) {
        if (isEditMode) {
          RequestBody name =
              RequestBody.create(
                  MediaType.parse(MEDIA_TYPE), profileToEdit.getName());
          RequestBody email =
              RequestBody.create(
                  MediaType.parse(MEDIA_TYPE), profileToEdit.getEmail());
          // The avatar is sent by its name as a text part rather than as an image.
          RequestBody avatar =
              RequestBody.create(
                  MediaType.parse(MEDIA_TYPE), avatarSelected.getName());
          presenter.updateProfile(profileToEdit.getId(), name, email, avatar);
        } else {
          // Outside edit mode nothing is uploaded: the wrapped avatar is returned to the calling
          // activity.
          Intent resultIntent = new Intent();
          Parcelable wrapped = Parcels.wrap(avatarSelected);
          resultIntent.putExtra(CHANGE_IMAGE_AVATAR_INTENT, wrapped);
          setResult(RESULT_OK, resultIntent);
          finish();
        }
      } else if (profileImageFile != null) {
        if (isEditMode) {
          RequestBody name =
              RequestBody.create(
                  MediaType.parse(MEDIA_TYPE), profileToEdit.getName());
          RequestBody email =
              RequestBody.create(
                  MediaType.parse(MEDIA_TYPE), profileToEdit.getEmail());
          // The photo is sent as a multipart file part named "image" with the temp file's name,
          // alongside the same name and email text parts.
          RequestBody fileBody =
              RequestBody.create(
                  MediaType.parse("image/*"), profileImageFile);
          MultipartBody.Part image =
              MultipartBody.Part.
                  createFormData("image",
                      profileImageFile.getName(), fileBody);
          presenter.updateProfile(profileToEdit.getId(), name, email, image);
        } else {
          // uriFile here points to the PNG written in onActivityResult, since each successful
          // photo path ends by setting it to that file.
          Intent resultIntent = new Intent();
          Parcelable wrapped = Parcels.wrap(uriFile);
          resultIntent.putExtra(CHANGE_IMAGE_URI_INTENT, wrapped);
          setResult(RESULT_OK, resultIntent);
          finish();
        }
      }
    }

  }

  private boolean hasReadPermissions() {
    return ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) ==
        PackageManager.PERMISSION_GRANTED;
  }

  private void displayCameraOrGalleryPopup() {
    PopupUtils.displayAlertDialog(this,
        presenter.loadString(getString(R.string.upload_from_key)),
        presenter.loadString(getString(R.string.gallery_key)),
        presenter.loadString(getString(R.string.camera_key)),
        dialog -> openGallery(),
        dialog -> openCamera());
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Only READ_EXTERNAL_STORAGE is requested, so the first grant result is the only one checked.
    if (requestCode == READ_EXTERNAL_STORAGE_PERMISSION_REQUEST) {
      // If request is cancelled, the result arrays are empty.
      if (grantResults.length > 0 &&
          grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        // Permission has been granted
        // Show alert dialog
        displayCameraOrGalleryPopup();
      } else if (!shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE)) {
        // User has ticked "never ask me again". Redirect user
        // to app settings
        Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI makes the settings screen open on this app's own details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, READ_EXTERNAL_STORAGE_PERMISSION_REQUEST);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode,
      @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed picks change nothing.
    if (resultCode == RESULT_OK) {
      if (requestCode == GALLERY_REQUEST) {
        // A bitmap in the "data" extra is preferred over loading the returned content URI.
        Bitmap bmPhoto = null;
        if (data.getExtras() != null && data.getExtras().containsKey("data"))
          bmPhoto = (Bitmap) data.getExtras().get("data");

        if (bmPhoto == null && data.getData() != null) {
          uriFile = data.getData();
          try {
            // A failed load leaves bmPhoto null, which isValidBitmap reports with a toast.
            bmPhoto = MediaStore.Images.Media.getBitmap(getContentResolver(), uriFile);
          } catch (IOException e) {
            e.printStackTrace();
          }
        } else if (bmPhoto != null) {
          // A bitmap without a URI is saved to the media store so getOrientation has a URI to
          // query.
          uriFile = getImageUri(bmPhoto);
        }

        if (!isValidBitmap(bmPhoto)) return;
        // rotateBitmap scales and turns the image upright, validates again, and returns null on
        // failure.
        bmPhoto = rotateBitmap(uriFile, bmPhoto);
        if (bmPhoto == null) return;
        profileImageFile = convertBitmapToFile(bmPhoto);
        if (profileImageFile == null) {
          Toast.makeText(this,
              presenter.loadString(getString(R.string.error_occurred_key)), Toast.LENGTH_SHORT).show();
          return;
        }
        // From here uriFile refers to the saved PNG rather than the picked source, so a non-edit
        // result carries the processed image.
        uriFile = Uri.fromFile(profileImageFile);
        binding.profileIv.setImageBitmap(bmPhoto);
        // Clearing the avatar makes Done use the photo, and the grid loses its highlighted avatar.
        avatarSelected = null;
        if (binding.avatarsRv.getAdapter() != null) {
          ((AvatarAdapter) binding.avatarsRv.getAdapter()).clearSelection();
        }
      } else {
        // ACTION_IMAGE_CAPTURE is started without an output URI, so the camera returns only a
        // small bitmap in the "data" extra.
        Bitmap bmPhoto = null;
        if (data.getExtras() != null &&
            data.getExtras().containsKey("data"))
          bmPhoto = (Bitmap) data.getExtras().get("data");

        if (!isValidBitmap(bmPhoto)) return;

        try {
          // The capture is written once first so rotateBitmap has a file URI and profileImageFile
          // is set for the EXIF path used on API 23 and below; the rotated result then overwrites
          // the same temp.png.
          profileImageFile = convertBitmapToFile(bmPhoto);
          uriFile = Uri.fromFile(profileImageFile);
          bmPhoto = rotateBitmap(uriFile, bmPhoto);
          if (bmPhoto == null) return;
          profileImageFile = convertBitmapToFile(bmPhoto);
          uriFile = Uri.fromFile(profileImageFile);

        } catch (NullPointerException ex) {
          // The capture could not be written to a file: nothing is shown or kept for Done.
          Log.w(TAG, ex);
          Toast.makeText(this,
              presenter.loadString(getString(R.string.error_occurred_key)), Toast.LENGTH_SHORT).show();
          return;
        }

        binding.profileIv.setImageBitmap(bmPhoto);
        avatarSelected = null;
        if (binding.avatarsRv.getAdapter() != null) {
          ((AvatarAdapter) binding.avatarsRv.getAdapter()).clearSelection();
        }

      }
    }
  }

  /**
   * Scales to the configured profile width and height before rotating, so the output's shape
   * follows the rotation: with 300x400 configured and a 90 degree orientation the result is
   * 400x300. Returns null, with a toast, when isValidBitmap rejects the input.
   */
  private Bitmap rotateBitmap(Uri image, Bitmap bmPhoto) {
    if (isValidBitmap(bmPhoto)) {
      int imageWidthPx = LocalConfigUtils.getInstance().getProfileImageWidthPx();
      int imageHeightPx = LocalConfigUtils.getInstance().getProfileImageHeightPx();
      ImageOrientation orientation = getOrientation(image);
      Matrix matrix = new Matrix();
      // An undefined orientation (-1) turns nothing.
      matrix.postRotate(Math.max(0, orientation.getValue()));

      Bitmap b = Bitmap.createScaledBitmap(bmPhoto, imageWidthPx, imageHeightPx, true);
      if (b != null) {
        return Bitmap.createBitmap(b, 0, 0, imageWidthPx, imageHeightPx, matrix, true);
      }
    }
    return null;
  }

  /**
   * Rotation in degrees, with -1 for an unknown orientation; getType maps a media store degree
   * value to a constant.
   */
  public enum ImageOrientation {
    ORIENTATION_0(0),
    ORIENTATION_90(90),
    ORIENTATION_180(180),
    ORIENTATION_270(270),
    ORIENTATION_UNDEFINED(-1);

    private int value;

    ImageOrientation(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    /**
     * A null lookup result becomes ORIENTATION_UNDEFINED instead of being passed on.
     */
    public static ImageOrientation getType(int type) {
      ImageOrientation imageOrientation = ListUtils.findFirstOrNull(
          Arrays.asList(ImageOrientation.values()), item -> type == item.getValue());
      if (imageOrientation != null) {
        return imageOrientation;
      } else {
        return ORIENTATION_UNDEFINED;
      }
    }
  }

  /**
   * Rejects a null bitmap or one whose decoded pixel size exceeds the configured limit, showing a
   * toast either way, so callers can return silently on false. Example: a 1000x1000 ARGB_8888
   * bitmap uses 4,000,000 bytes, about 3.81 MB, and passes a limit of 5.
   */
  public boolean isValidBitmap(Bitmap bitmap) {
    if (bitmap == null) {
      Toast.makeText(this,
          presenter.loadString(getString(R.string.error_occurred_key)), Toast.LENGTH_SHORT).show();
      return false;
    }

    final float IMAGE_MAX_SIZE_MB = LocalConfigUtils.getInstance().getProfileImageMaxMbs();
    float imageSizeMb = bitmap.getByteCount() / 1024f / 1024f;
    if (imageSizeMb > IMAGE_MAX_SIZE_MB) {
      Toast.makeText(this,
          presenter.loadString(getString(R.string.image_too_big_key)), Toast.LENGTH_SHORT).show();
      return false;
    }

    return true;
  }

  /**
   * Reads the EXIF orientation first; on API 23 and below it reads from profileImageFile's path
   * instead of the stream. Flipped, transposed or missing EXIF values throw into the catch, as
   * does any read failure, and the media store ORIENTATION column is used instead.
   */
  private ImageOrientation getOrientation(Uri photoUri) {
    try (InputStream is = getContentResolver().openInputStream(photoUri)) {
      ExifInterface ei;
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        ei = new ExifInterface(is);
      } else {
        ei = new ExifInterface(profileImageFile.getPath());
      }
      int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
          ExifInterface.ORIENTATION_UNDEFINED);

      switch (orientation) {
        case ExifInterface.ORIENTATION_ROTATE_90: {
          return ImageOrientation.ORIENTATION_90;
        }
        case ExifInterface.ORIENTATION_ROTATE_180: {
          return ImageOrientation.ORIENTATION_180;
        }
        case ExifInterface.ORIENTATION_ROTATE_270: {
          return ImageOrientation.ORIENTATION_270;
        }
        case ExifInterface.ORIENTATION_NORMAL: {
          return ImageOrientation.ORIENTATION_0;
        }
        default: {
          throw new Exception();
        }
      }
    } catch (Exception e) {
      // No usable EXIF orientation, fall back to the media store
    }

    // The media store value is used only when the query returns exactly one row; a null cursor or
    // any other row count gives ORIENTATION_UNDEFINED.
    String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
    Cursor cursor = getContentResolver().query(photoUri, projection, null, null, null);
    if (cursor == null) {
      return ImageOrientation.ORIENTATION_UNDEFINED;
    }
    if (cursor.getCount() != 1) {
      cursor.close();
      return ImageOrientation.ORIENTATION_UNDEFINED;
    }

    cursor.moveToFirst();
    int orientation = cursor.getInt(0);
    cursor.close();
    return ImageOrientation.getType(orientation);
  }

  /**
   * Every call writes the same temp.png in the app's private files directory, replacing the
   * previous photo, and returns null if writing fails. PNG is lossless, so the quality value of
   * 100 has no effect.
   */
  private File convertBitmapToFile(Bitmap bitmap) {
    File filesDir = this.getFilesDir();
    File imageFile = new File(filesDir, "temp.png");

    try (OutputStream os = new FileOutputStream(imageFile)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
      os.flush();
    } catch (Exception e) {
      Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
      imageFile = null;
    }

    return imageFile;
  }

  /**
   * Inserts the bitmap into the shared media store under a title made unique by the current time
   * and returns the URI parsed from the returned string.
   */
  private Uri getImageUri(Bitmap inImage) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
    String path = MediaStore.Images.Media.insertImage(getContentResolver(), inImage, "Title" + System.currentTimeMillis(), null);
    return Uri.parse(path);
  }

  /**
   * ACTION_PICK is wrapped in a chooser titled with the localized prompt; the result comes back as
   * GALLERY_REQUEST.
   */
  private void openGallery() {
    // Open gallery
    Intent intent = new Intent();
    intent.setType("image/*");
    intent.setAction(Intent.ACTION_PICK);
    startActivityForResult(Intent.createChooser(intent,
        presenter.loadString(getString(R.string.select_profile_image_key))), GALLERY_REQUEST);
  }

  private void openCamera() {
    // Open camera
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // Starting can fail, for example when no camera app handles the intent; a toast is shown
    // instead.
    try {
      startActivityForResult(intent, CAMERA_REQUEST);
    } catch (Exception e) {
      String errorMessage = presenter.loadString(getString(R.string.error_occurred_key));
      Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }
  }
}
