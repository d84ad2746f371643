/*
 * Holds the offline screen's single included-layout binding, which a subclass passes in with its
 * count of observed fields.
 */
package uk.brinerix.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_offline_screen: the included offline_container with the title and
 * message.
 */
public abstract class ActivityOfflineScreenBinding extends ViewDataBinding {
    /** A nested binding for the included layout, not a view. */
    @NonNull
    public final OfflineContainerBinding offlineContainer;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed objects; the subclass
     * passes 1, for the nested container binding.
     */
    protected ActivityOfflineScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           OfflineContainerBinding offlineContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineContainer = offlineContainer;
    }
}
