/*
 * Keeps the price text in step with the plan through two dirty bits. Setting the plan marks bit 0
 * and notifies observers, and invalidateAll marks bit 1. executeBindings takes and clears both
 * bits under the lock, then writes the text outside it. Either bit alone is enough to rewrite the
 * text, so a full refresh re-reads the current plan.
 */
package uk.brinerix.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the plan's price; a null plan clears it.
 */
public class LayoutSubscriptionPriceBindingImpl extends LayoutSubscriptionPriceBinding  {

    public LayoutSubscriptionPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the tagged root at 0 and the price text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LayoutSubscriptionPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The price view was found through its binding tag, and the tag is cleared once mapping is
        // done.
        this.subscriptionPriceTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit.
                mDirtyFlags = 0x2L;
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
        // This is the same id that setSubscriptionPlan passes to notifyPropertyChanged; any other
        // id is declined with false.
        if (224 == variableId) {
            // The cast throws ClassCastException if variable is not a SubscriptionData; null
            // passes through.
            setSubscriptionPlan((uk.brinerix.template.models.dto.AvailableSubscriptionsResponse.SubscriptionData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSubscriptionPlan(@Nullable uk.brinerix.template.models.dto.AvailableSubscriptionsResponse.SubscriptionData SubscriptionPlan) {
        this.mSubscriptionPlan = SubscriptionPlan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the new plan before the rebind is queued; the text itself changes
        // only on the next pass.
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // marks its bit again for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the null check and getPrice see the same plan. For example,
        // right after construction dirtyFlags is 0x2, 0x2 & 0x3 is nonzero, and with no plan set
        // the text is set to null.
        uk.brinerix.template.models.dto.AvailableSubscriptionsResponse.SubscriptionData subscriptionPlan = mSubscriptionPlan;
        // 0x3 is subscriptionPlan (0x1) plus full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // read subscriptionPlan.price
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionPriceTv, (subscriptionPlan != null) ? subscriptionPlan.getPrice() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscriptionPlan
        flag 1 (0x2L): null
    flag mapping end*/
}
