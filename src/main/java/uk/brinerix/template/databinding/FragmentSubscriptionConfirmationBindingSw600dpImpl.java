/*
 * Binds the wide-screen subscription confirmation layout. Six setters each store a variable
 * (button text, click listener, agree-terms, terms and privacy strings, and a subscription plan),
 * set one bit in mDirtyFlags, and request a rebind. executeBindings later takes and clears those
 * bits under the object lock and writes only to the views whose bits are set. The plan is also
 * passed to the included price layout binding. That include follows this binding's invalidation
 * and lifecycle owner, and its own pending work is flushed at the end of every pass.
 */
package uk.brinerix.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSubscriptionConfirmationBindingSw600dpImpl extends FragmentSubscriptionConfirmationBinding  {

    /**
     * Describes the single include: slot 1 of the 13-slot bindings array, the LinearLayout, hosts
     * the price layout, whose binding object is stored in slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 7 to 12, for views that are found by id only and take
     * no binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13 has to agree with the count passed to mapBindings in the public constructor,
        // since both describe the same slots 0 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_subscription_price"},
            new int[] {6},
            new int[] {uk.brinerix.template.R.layout.layout_subscription_price});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lifeway.ondemand.R.id.background_image, 7);
        sViewsWithIds.put(uk.brinerix.template.R.id.app_logo, 8);
        sViewsWithIds.put(uk.brinerix.template.R.id.terms_conditions_layout, 9);
        sViewsWithIds.put(uk.brinerix.template.R.id.terms_conditions_privacy_policy_checkbox, 10);
        sViewsWithIds.put(uk.brinerix.template.R.id.restore_subscriptions_text_button, 11);
        sViewsWithIds.put(com.lifeway.ondemand.R.id.loading_container, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSubscriptionConfirmationBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 13-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionConfirmationBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; entry 0 of that table is the included
        // price binding, which onFieldChange handles.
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
        // Clears the tags that mapBindings relied on to find these bound views.
        this.mainSubscribeBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included price binding as a child of this one.
        setContainedBinding(this.priceContainerLl);
        this.subscriptionHeadline.setTag(null);
        this.subscriptionTitle.setTag(null);
        this.termsConditionsPrivacyPolicyText.setTag(null);
        setRootTag(root);
        // Schedules a first pass that writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 7 is set, yet every mask tested in executeBindings (0xc0, 0x82, 0x88,
                // 0xb4) contains 0x80, so this one bit makes the next pass refresh all views.
                mDirtyFlags = 0x80L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately from this
        // binding.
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
        // Pending work in the include also counts, since executeBindingsOn at the end of
        // executeBindings is what flushes it.
        if (priceContainerLl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id is the one its setter passes to notifyPropertyChanged; for example, 223 goes to
        // setSubscriptionBtnText. An unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (223 == variableId) {
            setSubscriptionBtnText((String) variable);
        }
        else if (11 == variableId) {
            setAgreeTermsText((String) variable);
        }
        else if (222 == variableId) {
            setSubscriptionBtnClick((android.view.View.OnClickListener) variable);
        }
        else if (161 == variableId) {
            setPrivacyPolicyText((String) variable);
        }
        else if (228 == variableId) {
            setTermsConditionsText((String) variable);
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
    public void setSubscriptionBtnText(@Nullable String SubscriptionBtnText) {
        this.mSubscriptionBtnText = SubscriptionBtnText;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0x82 block, so the next pass rewrites just the button
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    @Override
    public void setAgreeTermsText(@Nullable String AgreeTermsText) {
        this.mAgreeTermsText = AgreeTermsText;
        synchronized(this) {
            // Bit 0x4 shares the 0xb4 mask with 0x10 and 0x20, so changing any one of the three
            // terms strings re-applies the combined text using all three current values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSubscriptionBtnClick(@Nullable android.view.View.OnClickListener SubscriptionBtnClick) {
        this.mSubscriptionBtnClick = SubscriptionBtnClick;
        synchronized(this) {
            // Bit 0x8 reaches only the 0x88 block, so a new listener leaves the button text
            // untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    @Override
    public void setPrivacyPolicyText(@Nullable String PrivacyPolicyText) {
        this.mPrivacyPolicyText = PrivacyPolicyText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setTermsConditionsText(@Nullable String TermsConditionsText) {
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
            // Bit 0x40 drives the 0xc0 block, which updates the include, the headline and the
            // title together.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Handing the same owner to the include keeps both bindings observing under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        priceContainerLl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the included price binding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePriceContainerLl((uk.brinerix.template.databinding.LayoutSubscriptionPriceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePriceContainerLl(uk.brinerix.template.databinding.LayoutSubscriptionPriceBinding PriceContainerLl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets flag 0 and returns true so that a rebind gets scheduled; the
                        // include's own values are then flushed by executeBindingsOn, which runs
                        // on every pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Changes to any other field id of the include are ignored here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so every view written in this pass sees the same
        // values.
        java.lang.String subscriptionBtnText = mSubscriptionBtnText;
        java.lang.String agreeTermsText = mAgreeTermsText;
        android.view.View.OnClickListener subscriptionBtnClick = mSubscriptionBtnClick;
        java.lang.String privacyPolicyText = mPrivacyPolicyText;
        java.lang.String termsConditionsText = mTermsConditionsText;
        uk.brinerix.template.models.dto.AvailableSubscriptionsResponse.SubscriptionData subscriptionPlan = mSubscriptionPlan;
        java.lang.String subscriptionPlanHeadline = null;
        java.lang.String subscriptionPlanPlanName = null;

        if ((dirtyFlags & 0xc0L) != 0) {



                // A null plan leaves both the headline and the plan name null, so the two text
                // views are cleared rather than keeping old text.
                if (subscriptionPlan != null) {
                    // read subscriptionPlan.planName
                    subscriptionPlanPlanName = subscriptionPlan.getPlanName();
                    // read subscriptionPlan.headline
                    subscriptionPlanHeadline = subscriptionPlan.getHeadline();
                }
        }
        // Example: after only setSubscriptionBtnText, dirtyFlags is 0x2. Then 0x2 & 0x82 is
        // nonzero, while 0x2 & 0xc0, 0x2 & 0x88 and 0x2 & 0xb4 are all 0, so only this block runs.
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainSubscribeBtn, subscriptionBtnText);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.mainSubscribeBtn.setOnClickListener(subscriptionBtnClick);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.priceContainerLl.setSubscriptionPlan(subscriptionPlan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionHeadline, subscriptionPlanHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionTitle, subscriptionPlanPlanName);
        }
        if ((dirtyFlags & 0xb4L) != 0) {

            // All three terms strings are passed together, so the helper always receives the full
            // current set even when only one of them changed.
            uk.brinerix.template.mvp.register.RegisterActivity.setTermsConditionsPrivacyPolicy(this.termsConditionsPrivacyPolicyText, agreeTermsText, termsConditionsText, privacyPolicyText);
        }
        // Flushes the include after the plan was handed to it above, so it renders this pass's
        // plan.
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
