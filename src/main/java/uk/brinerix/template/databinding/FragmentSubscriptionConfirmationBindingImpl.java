/*
 * Drives the subscription confirmation screen from six bindable values plus an included
 * price-section binding. Each setter sets its own dirty bit, from 0x2 to 0x40, notifies its
 * property id and requests a rebind. executeBindings takes a snapshot of the flags, clears them,
 * updates only the views whose masks intersect the snapshot, and then runs the price binding's
 * pending work. The included binding is registered as local field 0, so its reported changes set
 * bit 0x1. invalidateAll, hasPendingBindings and setLifecycleOwner each also pass through to it.
 */
package uk.brinerix.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSubscriptionConfirmationBindingImpl extends FragmentSubscriptionConfirmationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The includes table has 13 slots. The view in slot 1 includes layout_subscription_price,
        // whose binding goes to slot 6. The id table puts six views that have ids but no
        // expressions into slots 7 to 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1
            , new String[] {"layout_subscription_price"}
            , new int[] {6}
            , new int[] {uk.brinerix.template.R.layout.layout_subscription_price});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lifeway.ondemand.R.id.background_image, 7);
        sViewsWithIds.put(uk.brinerix.template.R.id.app_logo, 8);
        sViewsWithIds.put(uk.brinerix.template.R.id.terms_conditions_layout, 9);
        sViewsWithIds.put(uk.brinerix.template.R.id.terms_conditions_privacy_policy_checkbox, 10);
        sViewsWithIds.put(uk.brinerix.template.R.id.restore_subscriptions_text_button, 11);
        sViewsWithIds.put(com.lifeway.ondemand.R.id.loading_container, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSubscriptionConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the price binding. The casts pick views
        // by slot, for example slot 5 for the subscribe button and slot 6 for the included
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Button) bindings[5]
            , (uk.brinerix.template.databinding.LayoutSubscriptionPriceBinding) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.mainSubscribeBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // This links the included binding to this one as its parent, so that its changes reach
        // onFieldChange.
        setContainedBinding(this.priceContainerLl);
        this.subscriptionHeadline.setTag(null);
        this.subscriptionTitle.setTag(null);
        this.termsConditionsPrivacyPolicyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 lies in every mask used in executeBindings (0xc0, 0x82, 0x88 and 0xb4).
                // The child is invalidated too, so the whole screen is rewritten.
                mDirtyFlags = 0x80L;
        }
        priceContainerLl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either its own flags or the child's flags are set.
        if (priceContainerLl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 223, 11, 222, 161, 228 and 224 select the six variables, and any other id returns
        // false. A value of the wrong type makes the cast throw a ClassCastException.
        boolean variableSet = true;
        if (223 == variableId) {
            setSubscriptionBtnText((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setAgreeTermsText((java.lang.String) variable);
        }
        else if (222 == variableId) {
            setSubscriptionBtnClick((android.view.View.OnClickListener) variable);
        }
        else if (161 == variableId) {
            setPrivacyPolicyText((java.lang.String) variable);
        }
        else if (228 == variableId) {
            setTermsConditionsText((java.lang.String) variable);
        }
        else if (224 == variableId) {
            setSubscriptionPlan((uk.brinerix.template.models.dto.AvailableSubscriptionsResponse.SubscriptionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptionBtnText(@Nullable java.lang.String SubscriptionBtnText) {
        this.mSubscriptionBtnText = SubscriptionBtnText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    @Override
    public void setAgreeTermsText(@Nullable java.lang.String AgreeTermsText) {
        this.mAgreeTermsText = AgreeTermsText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSubscriptionBtnClick(@Nullable android.view.View.OnClickListener SubscriptionBtnClick) {
        this.mSubscriptionBtnClick = SubscriptionBtnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    @Override
    public void setPrivacyPolicyText(@Nullable java.lang.String PrivacyPolicyText) {
        this.mPrivacyPolicyText = PrivacyPolicyText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setTermsConditionsText(@Nullable java.lang.String TermsConditionsText) {
        this.mTermsConditionsText = TermsConditionsText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    @Override
    public void setSubscriptionPlan(@Nullable uk.brinerix.template.models.dto.AvailableSubscriptionsResponse.SubscriptionData SubscriptionPlan) {
        this.mSubscriptionPlan = SubscriptionPlan;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to the included binding so that both layouts use the same lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        priceContainerLl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the price binding, and every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePriceContainerLl((uk.brinerix.template.databinding.LayoutSubscriptionPriceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePriceContainerLl(uk.brinerix.template.databinding.LayoutSubscriptionPriceBinding PriceContainerLl, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true to report the change. Changes to other
        // fields are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the setters' lock, so a value set mid-pass
            // gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subscriptionBtnText = mSubscriptionBtnText;
        java.lang.String agreeTermsText = mAgreeTermsText;
        android.view.View.OnClickListener subscriptionBtnClick = mSubscriptionBtnClick;
        java.lang.String privacyPolicyText = mPrivacyPolicyText;
        java.lang.String termsConditionsText = mTermsConditionsText;
        uk.brinerix.template.models.dto.AvailableSubscriptionsResponse.SubscriptionData subscriptionPlan = mSubscriptionPlan;
        java.lang.String subscriptionPlanHeadline = null;
        java.lang.String subscriptionPlanPlanName = null;

        // Mask 0xc0 matches a plan change or a full invalidate. A null plan leaves both strings
        // null, which clears the headline and title.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (subscriptionPlan != null) {
                    // read subscriptionPlan.headline
                    subscriptionPlanHeadline = subscriptionPlan.getHeadline();
                    // read subscriptionPlan.planName
                    subscriptionPlanPlanName = subscriptionPlan.getPlanName();
                }
        }
        // Mask 0x82 matches a change to the button text or a full invalidate.
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainSubscribeBtn, subscriptionBtnText);
        }
        // Mask 0x88 matches a listener change or a full invalidate.
        if ((dirtyFlags & 0x88L) != 0) {

            this.mainSubscribeBtn.setOnClickListener(subscriptionBtnClick);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The child only stores the plan here. Its views update when executeBindingsOn runs at
            // the end of this method.
            this.priceContainerLl.setSubscriptionPlan(subscriptionPlan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionHeadline, subscriptionPlanHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionTitle, subscriptionPlanPlanName);
        }
        // Mask 0xb4 is 0x80, 0x20, 0x10 and 0x04 combined. A change to any one of the three texts
        // resends all three, so the combined text is always rebuilt from current values.
        if ((dirtyFlags & 0xb4L) != 0) {

            uk.brinerix.template.mvp.register.RegisterActivity.setTermsConditionsPrivacyPolicy(this.termsConditionsPrivacyPolicyText, agreeTermsText, termsConditionsText, privacyPolicyText);
        }
        // This call comes last so that the child renders the plan it was just given in this same
        // pass.
        executeBindingsOn(priceContainerLl);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceContainerLl
        flag 1 (0x2L): subscriptionBtnText
        flag 2 (0x4L): agreeTermsText
        flag 3 (0x8L): subscriptionBtnClick
        flag 4 (0x10L): privacyPolicyText
        flag 5 (0x20L): termsConditionsText
        flag 6 (0x40L): subscriptionPlan
        flag 7 (0x80L): null
    flag mapping end*/
}
