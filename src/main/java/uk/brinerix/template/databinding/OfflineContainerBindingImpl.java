/*
 * Finds the offline block's two text views by id, hands them to the base, and then tracks a single
 * dirty bit, which invalidateAll sets, a pass clears and hasPendingBindings reports. It declares
 * no variables, so setVariable declines every id and a pass changes nothing on screen.
 */
package uk.brinerix.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds no expression: the title and message are found by their ids and set by the activity.
 */
public class OfflineContainerBindingImpl extends OfflineContainerBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The message is in slot 1 and the title in slot 2. The private constructor passes them in
        // the base's order, message then title, so swapping the slots here would swap the two
        // fields.
        sViewsWithIds.put(uk.brinerix.template.R.id.offline_message_tv, 1);
        sViewsWithIds.put(uk.brinerix.template.R.id.offline_title_tv, 2);
    }

    public OfflineContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private OfflineContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 rather than OR-ing replaces the all-ones start value from the
                // field initializer.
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
