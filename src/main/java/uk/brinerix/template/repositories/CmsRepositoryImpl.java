/*
 * Implements the content calls with a Retrofit interface created from ApiUtils' client, mapping
 * each argument to a path segment, query or header. The asset call takes a full URL from
 * pagination and still adds the language query.
 */
package uk.brinerix.template.repositories;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;
import uk.brinerix.template.api.utils.ApiUtils;
import uk.brinerix.template.models.dto.MyStuffLayoutResponse;
import uk.brinerix.template.models.dto.PlaylistAssetsResponse;

public class CmsRepositoryImpl implements CmsRepository {

    /**
     * Retrofit generates this interface's implementation from its annotations.
     */
    interface Api {
        @GET("categories/{id}/layout")
        Single<MyStuffLayoutResponse> layout(@Path("id") String idCategory, @Query("language") String language, @Query("platform") String platform,
                                             @Query("device_layout") String deviceLayout, @Query("asset_types") String assetTypes);

        @GET
        Single<PlaylistAssetsResponse> assets(@Header("Authorization") String auth, @Url String url, @Query("language") String language);

        @GET("translations")
        Single<Map<String, String>> translations(@Query("language") String language);
    }

    private Api api() {
        // create is called for every request rather than being kept in a field.
        return ApiUtils.client().create(Api.class);
    }

    @Override
    public Single<MyStuffLayoutResponse> fetchMyStuffCategoryLayout(String language, String platform, String deviceLayout, String allowedAssetTypes, String idCategory) {
        return api().layout(idCategory, language, platform, deviceLayout, allowedAssetTypes);
    }

    @Override
    public Single<PlaylistAssetsResponse> fetchMyStuffCategoryAssets(String authToken, String language, String url) {
        return api().assets(ApiUtils.bearer(authToken), url, language);
    }

    @Override
    public Single<Map<String, String>> fetchTranslations(String language) {
        return api().translations(language);
    }
}
