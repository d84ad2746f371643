/*
 * Account calls authorised with the session's auth token: the Stripe key, a subscription purchase,
 * the avatar list, and two ways to update a profile. Each returns a Single, so nothing is sent
 * until a presenter subscribes.
 */
package uk.brinerix.template.repositories;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import uk.brinerix.template.models.dto.AvatarsResponse;
import uk.brinerix.template.models.dto.ProfilesResponse;
import uk.brinerix.template.models.dto.StripeCustomerIdResponse;
import uk.brinerix.template.models.dto.SuccessResponse;

/** The account: payments, avatars and profiles. */
public interface CrmRepository {

    /**
     * Yields the response whose data holds the Stripe publishable key.
     */
    Single<StripeCustomerIdResponse> getStripeCustomerId(String authToken);

    /** Null arguments are left out of the form. */
    Single<SuccessResponse> purchaseSubscription(String authToken, String planId, String gateway, String token, String purchaseToken, String productId);

    /**
     * The avatar list that the picture screen offers for selection.
     */
    Single<AvatarsResponse> getAvatars(String authToken);

    /** Sets the profile's avatar by name (multipart text part "avatar"). */
    Single<ProfilesResponse.Profile> updateProfile(String authToken, String profileId, RequestBody name, RequestBody email, RequestBody avatar);

    /** Uploads the profile's picture (multipart file part "image"). */
    Single<ProfilesResponse.Profile> updateProfile(String authToken, String profileId, RequestBody name, RequestBody email, MultipartBody.Part image);
}
