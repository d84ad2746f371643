/*
 * Callbacks of the picture screen: the avatar list with its loading and failure states, plus the
 * result or error of saving a profile.
 */
package uk.brinerix.template.mvp.profiles.changeprofileimage;

import java.util.List;

import uk.brinerix.template.models.dto.AvatarsResponse;
import uk.brinerix.template.models.dto.Error;
import uk.brinerix.template.models.dto.ProfilesResponse;

public interface ChangeProfilePictureView {

    void onAvatars(List<AvatarsResponse.Avatar> avatars);

    void displayIsLoadingAvatars(boolean isLoadingAvatars);

    void onErrorLoadingAvatars();

    void onError(Error error);

    void onProfileEdited(ProfilesResponse.Profile profile);
}
