/*
 * What a listing presenter calls to show loading and report failures.
 */
package uk.brinerix.template.mvp.listing;

import uk.brinerix.template.models.dto.Error;

/**
 * A screen that lists assets.
 */
public interface ListingView {

    void displayLoading(boolean show);

    void onError(Error error);
}
