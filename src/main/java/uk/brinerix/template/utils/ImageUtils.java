/*
 * Turns profile image fields into URLs and hands them to Picasso. setProfileImage picks the field,
 * getAvatarUrl resolves bare file names against the API base URL, and setImage builds and fires
 * the request.
 */
package uk.brinerix.template.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import uk.brinerix.template.api.utils.ApiUtils;
import uk.brinerix.template.models.dto.ProfilesResponse;

/**
 * Loads images into views through Picasso.
 */
public class ImageUtils {

    /**
     * Loads the URL; an empty or null URL clears the view. With centerCrop the image is resized to
     * fill the view, cropping what overflows.
     */
    public static void setImage(ImageView imageView, String url, boolean centerCrop) {
        // Empty strings become null because Picasso accepts a null path but rejects an empty one
        // with an exception.
        RequestCreator request = Picasso.get().load(TextUtils.isEmpty(url) ? null : url);
        if (centerCrop) {
            // fit() delays the request until the view has a size, which centerCrop needs as its
            // target dimensions.
            request.fit().centerCrop();
        }
        request.into(imageView);
    }

    /**
     * Shows the profile's uploaded image, else its avatar.
     */
    public static void setProfileImage(ImageView imageView, ProfilesResponse.Profile profile) {
        String url = TextUtils.isEmpty(profile.getImage()) ? profile.getAvatar() : profile.getImage();
        // Profile images are loaded without resizing, and a profile with neither field set ends up
        // with a null URL.
        setImage(imageView, TextUtils.isEmpty(url) ? null : getAvatarUrl(url), false);
    }

    /**
     * A URL containing "avatar" is a file name under the avatars folder beside the API base URL;
     * anything else is already a full URL.
     */
    public static String getAvatarUrl(String url) {
        // Example: "avatar3.png" becomes the base URL plus "../avatars/avatar3.png", where ".."
        // steps up out of the API path. The test is a plain substring match on the whole string.
        return url.contains("avatar") ? ApiUtils.getBaseUrl() + "../avatars/" + url : url;
    }
}
