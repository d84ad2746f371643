/*
 * Holds the background image view for the bindings that include this layout. A subclass passes the
 * mapped image in through the constructor, and the final field keeps that same view for the
 * binding's whole life.
 */
package uk.brinerix.template.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for background_layout, the screen background image included by several layouts.
 */
public abstract class BackgroundLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundIv;

    protected BackgroundLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView backgroundIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundIv = backgroundIv;
    }
}
