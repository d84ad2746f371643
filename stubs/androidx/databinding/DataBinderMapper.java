package androidx.databinding;

import android.view.View;

/**
 * Stands in for androidx.databinding.DataBinderMapper of the data binding runtime, which Maven does
 * not serve: makes the binding of an inflated layout.
 */
public abstract class DataBinderMapper {
    /** The binding for root, inflated from layoutId; throws if root's tag is not that layout's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId);
}
