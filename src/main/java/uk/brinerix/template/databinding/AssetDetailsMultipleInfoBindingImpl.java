/*
 * Tracks a single dirty bit for a layout that binds nothing: invalidateAll sets it and requests a
 * rebind, a pass clears it, and hasPendingBindings reports whether it is still set. setVariable
 * declines every id, so no value can be pushed in through the generic path.
 */
package uk.brinerix.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds no expression: the block has no views of its own.
 */
public class AssetDetailsMultipleInfoBindingImpl extends AssetDetailsMultipleInfoBinding  {

    public AssetDetailsMultipleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is the only view, so there is nothing to map.
        super(bindingComponent, root, 0);
        setRootTag(root);
        // Replaces the all-ones start value with the single bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // False tells the caller that the id is not a variable of this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
