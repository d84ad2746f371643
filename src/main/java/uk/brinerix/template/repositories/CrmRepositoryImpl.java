/*
 * Implements the account calls with a Retrofit interface created from ApiUtils' client. Each
 * method wraps the auth token with ApiUtils.bearer into the Authorization header and forwards the
 * other arguments unchanged. The purchase is sent as a URL-encoded form, and profile updates as
 * multipart requests to the same path, differing only in the avatar or image part.
 */
package uk.brinerix.template.repositories;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import uk.brinerix.template.api.utils.ApiUtils;
import uk.brinerix.template.models.dto.AvatarsResponse;
import uk.brinerix.template.models.dto.ProfilesResponse;
import uk.brinerix.template.models.dto.StripeCustomerIdResponse;
import uk.brinerix.template.models.dto.SuccessResponse;

public class CrmRepositoryImpl implements CrmRepository {

    interface Api {
        @GET("stripe/key")
        Single<StripeCustomerIdResponse> stripeKey(@Header("Authorization") String auth);

        @FormUrlEncoded
        @POST("subscriptions/purchase")
        Single<SuccessResponse> purchase(@Header("Authorization") String auth, @Field("plan_id") String planId, @Field("gateway") String gateway,
                                         @Field("token") String token, @Field("purchase_token") String purchaseToken, @Field("product_id") String productId);

        @GET("avatars")
        Single<AvatarsResponse> avatars(@Header("Authorization") String auth);

        /**
         * Multipart with named parts; Retrofit skips a null part, so an update may send only some
         * of the fields.
         */
        @Multipart
        @POST("profiles/{id}")
        Single<ProfilesResponse.Profile> updateProfile(@Header("Authorization") String auth, @Path("id") String profileId,
                                                       @Part("name") RequestBody name, @Part("email") RequestBody email, @Part("avatar") RequestBody avatar);

        @Multipart
        @POST("profiles/{id}")
        Single<ProfilesResponse.Profile> updateProfile(@Header("Authorization") String auth, @Path("id") String profileId,
                                                       @Part("name") RequestBody name, @Part("email") RequestBody email, @Part MultipartBody.Part image);
    }

    /**
     * Every request creates a fresh interface implementation from the shared client.
     */
    private Api api() {
        return ApiUtils.client().create(Api.class);
    }

    @Override
    public Single<StripeCustomerIdResponse> getStripeCustomerId(String authToken) {
        return api().stripeKey(ApiUtils.bearer(authToken));
    }

    @Override
    public Single<SuccessResponse> purchaseSubscription(String authToken, String planId, String gateway, String token, String purchaseToken, String productId) {
        return api().purchase(ApiUtils.bearer(authToken), planId, gateway, token, purchaseToken, productId);
    }

    @Override
    public Single<AvatarsResponse> getAvatars(String authToken) {
        return api().avatars(ApiUtils.bearer(authToken));
    }

    @Override
    public Single<ProfilesResponse.Profile> updateProfile(String authToken, String profileId, RequestBody name, RequestBody email, RequestBody avatar) {
        return api().updateProfile(ApiUtils.bearer(authToken), profileId, name, email, avatar);
    }

    @Override
    public Single<ProfilesResponse.Profile> updateProfile(String authToken, String profileId, RequestBody name, RequestBody email, MultipartBody.Part image) {
        return api().updateProfile(ApiUtils.bearer(authToken), profileId, name, email, image);
    }
}
