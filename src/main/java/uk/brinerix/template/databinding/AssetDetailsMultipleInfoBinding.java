/*
 * Gives the info-block layout a binding type that other bindings can hold as a field. Construction
 * only passes the component, the root and the local-field count on to ViewDataBinding.
 */
package uk.brinerix.template.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for asset_details_multiple_info, the asset's info block on the details screen. It
 * names no view of its own yet; its root is {@link #getRoot()}.
 */
public abstract class AssetDetailsMultipleInfoBinding extends ViewDataBinding {
    protected AssetDetailsMultipleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
