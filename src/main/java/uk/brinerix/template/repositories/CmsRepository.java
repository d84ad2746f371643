/*
 * Content calls used by the presenters, each a Single that emits once: the category layout
 * filtered by asset types, one asset page from an absolute URL, and the translations of a
 * language.
 */
package uk.brinerix.template.repositories;

import java.util.Map;

import io.reactivex.Single;
import uk.brinerix.template.models.dto.MyStuffLayoutResponse;
import uk.brinerix.template.models.dto.PlaylistAssetsResponse;

/** Layouts, asset lists and translations. */
public interface CmsRepository {

    /** allowedAssetTypes: comma list, e.g. "movies,series,". */
    Single<MyStuffLayoutResponse> fetchMyStuffCategoryLayout(String language, String platform, String deviceLayout, String allowedAssetTypes, String idCategory);

    /** url: a list's absolute next-page URL. */
    Single<PlaylistAssetsResponse> fetchMyStuffCategoryAssets(String authToken, String language, String url);

    Single<Map<String, String>> fetchTranslations(String language);
}
