/*
 * Builds the payment methods screen's binding from the inflated tree. mapBindings fills 17 slots
 * from an include table and an id-to-slot table. The private constructor casts each slot to its
 * field's type and hands them to the base class in parameter order. The binding then registers the
 * nested background binding and starts with a full rebind. Having no variables, its passes only
 * clear its own flags and forward to the nested binding.
 */
package uk.brinerix.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds no expression: it finds the views by id and runs the nested background binding's pass
 * inside its own.
 */
public class ActivityPaymentMethodsBindingImpl extends ActivityPaymentMethodsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 17 slots: the root (0), the background binding included under the root (1) and the
        // views found by id (2 to 16).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The include sits under slot 0, the root. It is found by its "background_layout" tag and
        // stored in slot 1 as a binding of that layout.
        sIncludes.setIncludes(0
            , new String[] {"background_layout"}
            , new int[] {1}
            , new int[] {uk.brinerix.template.R.layout.background_layout});
        // Ids map to slots 2 to 16. For example, confirm_purchase_bt goes to slot 15 and is passed
        // on as confirmPurchaseBt.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uk.brinerix.template.R.id.payment_methods_rv, 2);
        sViewsWithIds.put(uk.brinerix.template.R.id.content_container_ll, 3);
        sViewsWithIds.put(uk.brinerix.template.R.id.credit_card_container_ll, 4);
        sViewsWithIds.put(uk.brinerix.template.R.id.card_multiline_widget, 5);
        sViewsWithIds.put(uk.brinerix.template.R.id.card_holder_name_til, 6);
        sViewsWithIds.put(uk.brinerix.template.R.id.card_holder_name_tiet, 7);
        sViewsWithIds.put(uk.brinerix.template.R.id.google_play_container_ll, 8);
        sViewsWithIds.put(uk.brinerix.template.R.id.google_play_title, 9);
        sViewsWithIds.put(uk.brinerix.template.R.id.google_play_description, 10);
        sViewsWithIds.put(uk.brinerix.template.R.id.google_play_price, 11);
        sViewsWithIds.put(uk.brinerix.template.R.id.voucher_container_ll, 12);
        sViewsWithIds.put(uk.brinerix.template.R.id.voucher_til, 13);
        sViewsWithIds.put(uk.brinerix.template.R.id.voucher_tiet, 14);
        sViewsWithIds.put(uk.brinerix.template.R.id.confirm_purchase_bt, 15);
        sViewsWithIds.put(uk.brinerix.template.R.id.loading_container, 16);
    }

    public ActivityPaymentMethodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot, 16, plus one; the array must be this size for every slot above
        // to fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from parameter order. The Google Play title, description and price are
     * slots 9, 10 and 11, but they are passed as bindings[10], [11], [9] to fit the base order
     * description, price, title. A slot holding another view type fails its cast with
     * ClassCastException.
     */
    private ActivityPaymentMethodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the nested background binding, observed as field 0.
        super(bindingComponent, root, 1
            , (uk.brinerix.template.databinding.BackgroundLayoutBinding) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.stripe.android.view.CardMultilineWidget) bindings[5]
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            );
        // Registers the nested binding as a child, so its passes run inside this binding's passes.
        setContainedBinding(this.backgroundLayout);
        // paymentMethodsRl is slot 0, the root. The layout tag that DataBinderMapperImpl read to
        // choose this class is cleared here, before the root is linked back to this binding.
        this.paymentMethodsRl.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first pass also forwards a full pass to the
        // nested binding.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value of mDirtyFlags, which the field initializer sets after
     * the superclass constructor returns.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so its next pass rebinds everything it owns.
        backgroundLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while either this binding's flags or the nested binding has work left.
        return backgroundLayout.hasPendingBindings();
    }

    /**
     * Every variable id is rejected and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared without being read, since no expression depends on the flags.
            mDirtyFlags = 0;
        }
        // Nothing of its own to bind: only the nested binding's pending pass runs.
        executeBindingsOn(backgroundLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
