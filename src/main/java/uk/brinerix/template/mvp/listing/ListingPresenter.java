/*
 * Base for listing presenters. It stores the view and both repositories in final fields set once
 * by the constructor, so subclasses reach the server only through the repositories a caller passes
 * in, and tests can pass other implementations.
 */
package uk.brinerix.template.mvp.listing;

import uk.brinerix.template.mvp.base.BasePresenter;
import uk.brinerix.template.repositories.CmsRepository;
import uk.brinerix.template.repositories.CrmRepository;

/**
 * Base of the presenters of asset listings, holding their view and repositories.
 */
public class ListingPresenter extends BasePresenter {

    protected final ListingView listingView;
    protected final CmsRepository cmsRepository;
    protected final CrmRepository crmRepository;

    public ListingPresenter(ListingView listingView, CmsRepository cmsRepository, CrmRepository crmRepository) {
        this.listingView = listingView;
        this.cmsRepository = cmsRepository;
        this.crmRepository = crmRepository;
    }
}
