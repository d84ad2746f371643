/*
 * Callbacks for the My Stuff presenter: the view supplies the allowed asset types and receives the
 * layout, empty or login-required results, and the paging loading state.
 */
package uk.brinerix.template.mvp.mystuff;

import java.util.List;

import uk.brinerix.template.models.dto.MyStuffLayoutResponse;
import uk.brinerix.template.mvp.listing.ListingView;

public interface MyStuffView extends ListingView {

    List<String> getMyStuffAssetTypes();

    /**
     * The loading indicator at the end of a widget's list, shown while a next page loads.
     */
    void displayLoading(boolean show, boolean isPagination);

    void onLayout(MyStuffLayoutResponse myStuffLayoutResponse);

    void onLoginRequired();

    void displayNoAssets();
}
