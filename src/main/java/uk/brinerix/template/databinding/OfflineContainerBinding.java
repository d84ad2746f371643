/*
 * Holds the offline block's title and message views, both passed once by the subclass constructor.
 * The binding declares no variables, so callers reach the two TextViews directly.
 */
package uk.brinerix.template.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for offline_container, the offline screen's title and message block.
 */
public abstract class OfflineContainerBinding extends ViewDataBinding {
    @NonNull
    public final TextView offlineMessageTv;
    @NonNull
    public final TextView offlineTitleTv;

    protected OfflineContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView offlineMessageTv, TextView offlineTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineMessageTv = offlineMessageTv;
        this.offlineTitleTv = offlineTitleTv;
    }
}
