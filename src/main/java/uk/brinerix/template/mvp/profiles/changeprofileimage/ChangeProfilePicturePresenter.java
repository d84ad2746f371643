/*
 * Loads the selectable avatars and updates a profile either with a chosen avatar name or with an
 * uploaded image. Avatar loading has its own loading state and error callback, while both update
 * variants share update, which reports the edited profile or an error. Neither update shows
 * loading, and only update checks for an expired session.
 */
package uk.brinerix.template.mvp.profiles.changeprofileimage;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import uk.brinerix.template.api.utils.ApiUtils;
import uk.brinerix.template.models.dto.ProfilesResponse;
import uk.brinerix.template.mvp.base.BasePresenter;
import uk.brinerix.template.repositories.CrmRepository;

public class ChangeProfilePicturePresenter extends BasePresenter {

    private final ChangeProfilePictureView view;
    private final CrmRepository crmRepository;

    public ChangeProfilePicturePresenter(ChangeProfilePictureView view, CrmRepository crmRepository) {
        this.view = view;
        this.crmRepository = crmRepository;
    }

    /**
     * Shows the loading state while the avatars are fetched, then hands them to the view.
     */
    public void loadAvatars() {
        view.displayIsLoadingAvatars(true);
        // A failed avatar request, even a 401, only reports onErrorLoadingAvatars and keeps the
        // session.
        addDisposable(crmRepository.getAvatars(getAuthToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.displayIsLoadingAvatars(false);
                    view.onAvatars(response.getData());
                }, e -> {
                    view.displayIsLoadingAvatars(false);
                    view.onErrorLoadingAvatars();
                }));
    }

    /**
     * Sets the profile's avatar, sent by name.
     */
    public void updateProfile(String id, RequestBody name, RequestBody email, RequestBody avatar) {
        // The overload is chosen by the avatar argument's type: a RequestBody sends the avatar as
        // a text part.
        update(crmRepository.updateProfile(getAuthToken(), id, name, email, avatar));
    }

    /**
     * Uploads the profile's image part.
     */
    public void updateProfile(String id, RequestBody name, RequestBody email, MultipartBody.Part image) {
        // A MultipartBody.Part carries its own part name and file, and is used when uploading an
        // image.
        update(crmRepository.updateProfile(getAuthToken(), id, name, email, image));
    }

    /**
     * Turns either update request into the edited profile for the view.
     */
    private void update(Single<ProfilesResponse.Profile> request) {
        addDisposable(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onProfileEdited, e -> {
                    if (!isSessionExpired(e)) {
                        view.onError(ApiUtils.getErrorFromThrowable(e));
                    }
                }));
    }
}
