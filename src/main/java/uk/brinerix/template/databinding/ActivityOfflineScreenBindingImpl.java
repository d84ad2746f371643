/*
 * Runs the offline screen's binding, which only forwards to the included container: invalidation,
 * pending checks and each binding pass are passed on to it. Its own dirty flags just record that a
 * pass is due, since there is no expression for them to choose.
 */
package uk.brinerix.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds no expression of its own; it runs the included offline container's passes inside its own.
 */
public class ActivityOfflineScreenBindingImpl extends ActivityOfflineScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The offline container is included directly in the root (slot 0) and bound into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"offline_container"}
            , new int[] {1}
            , new int[] {uk.brinerix.template.R.layout.offline_container});
    }

    public ActivityOfflineScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Null for the id table, because the container binding is the only thing to find and the
        // include table locates it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    /**
     * Slot 1 is cast to the container binding type; slot 0, the root, is not kept as a field.
     */
    private ActivityOfflineScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (uk.brinerix.template.databinding.OfflineContainerBinding) bindings[1]
            );
        // Registers the container as a child, so its passes run inside this binding's passes.
        setContainedBinding(this.offlineContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces the all-ones starting value of
                // mDirtyFlags, which the field initializer sets after the superclass constructor
                // has returned.
                mDirtyFlags = 0x2L;
        }
        // The container is invalidated too, so its next pass rebinds everything it owns.
        offlineContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while either this binding's flags or the container has work left.
        return offlineContainer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is rejected and nothing is stored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, since no expression depends on them.
            mDirtyFlags = 0;
        }
        executeBindingsOn(offlineContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offlineContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
