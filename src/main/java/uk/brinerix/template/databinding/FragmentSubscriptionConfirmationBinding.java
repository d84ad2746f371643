/*
 * Declares the binding type for the fragment_subscription_confirmation layout. It exposes the
 * screen's views as public fields, including a nested LayoutSubscriptionPriceBinding for the
 * included price section. It holds six bindable values, each with a getter and an abstract setter.
 * Static inflate and bind factories create the concrete binding: each overload without a component
 * forwards to its deprecated twin with DataBindingUtil's default component, which calls
 * ViewDataBinding.inflateInternal or bind with this layout's id. The subclass's setters store the
 * values here, and its executeBindings reads them to fill the views.
 */
package uk.brinerix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.brinerix.template.R;
import uk.brinerix.template.models.dto.AvailableSubscriptionsResponse;

public abstract class FragmentSubscriptionConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appLogo;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final RelativeLayout loadingContainer;
    @NonNull
    public final Button mainSubscribeBtn;
    /**
     * The subclass writes this value to the main subscribe button's label.
     */
    @Bindable
    protected String mSubscriptionBtnText;
    /**
     * This field holds a child binding, not a view. The subclass forwards the subscription plan,
     * the lifecycle owner, invalidation and rebinding to it.
     */
    @NonNull
    public final LayoutSubscriptionPriceBinding priceContainerLl;
    @NonNull
    public final TextView restoreSubscriptionsTextButton;
    @NonNull
    public final TextView subscriptionHeadline;
    @NonNull
    public final TextView subscriptionTitle;
    /**
     * The subclass passes the agree-terms, terms and privacy texts together to
     * RegisterActivity.setTermsConditionsPrivacyPolicy to build the text beside the checkbox.
     */
    @Bindable
    protected String mAgreeTermsText;
    /**
     * The subclass attaches this listener to the main subscribe button. A null value removes any
     * click listener.
     */
    @Bindable
    protected android.view.View.OnClickListener mSubscriptionBtnClick;
    @Bindable
    protected String mPrivacyPolicyText;
    @Bindable
    protected String mTermsConditionsText;
    @NonNull
    public final LinearLayout termsConditionsLayout;
    @NonNull
    public final CheckBox termsConditionsPrivacyPolicyCheckbox;
    @NonNull
    public final TextView termsConditionsPrivacyPolicyText;
    /**
     * The plan supplies the headline and plan-name texts and is also handed to the price section's
     * binding.
     */
    @Bindable
    protected AvailableSubscriptionsResponse.SubscriptionData mSubscriptionPlan;

    /**
     * The views are resolved by the subclass from its mapped bindings array. The subclass passes 1
     * as the local field count so that the price binding is watched for changes.
     */
    protected FragmentSubscriptionConfirmationBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, ImageView appLogo, ImageView backgroundImage,
                                                      RelativeLayout loadingContainer, Button mainSubscribeBtn,
                                                      LayoutSubscriptionPriceBinding priceContainerLl,
                                                      TextView restoreSubscriptionsTextButton, TextView subscriptionHeadline,
                                                      TextView subscriptionTitle, LinearLayout termsConditionsLayout,
                                                      CheckBox termsConditionsPrivacyPolicyCheckbox, TextView termsConditionsPrivacyPolicyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appLogo = appLogo;
        this.backgroundImage = backgroundImage;
        this.loadingContainer = loadingContainer;
        this.mainSubscribeBtn = mainSubscribeBtn;
        this.priceContainerLl = priceContainerLl;
        this.restoreSubscriptionsTextButton = restoreSubscriptionsTextButton;
        this.subscriptionHeadline = subscriptionHeadline;
        this.subscriptionTitle = subscriptionTitle;
        this.termsConditionsLayout = termsConditionsLayout;
        this.termsConditionsPrivacyPolicyCheckbox = termsConditionsPrivacyPolicyCheckbox;
        this.termsConditionsPrivacyPolicyText = termsConditionsPrivacyPolicyText;
    }

    /**
     * Each implementation stores its value, sets its own dirty bit, sends a property-change notice
     * and requests a rebind. The view therefore changes on a later pass, not during the call.
     */
    public abstract void setSubscriptionBtnText(@Nullable String subscriptionBtnText);

    public abstract void setAgreeTermsText(@Nullable String agreeTermsText);

    public abstract void setSubscriptionBtnClick(@Nullable android.view.View.OnClickListener subscriptionBtnClick);

    public abstract void setPrivacyPolicyText(@Nullable String privacyPolicyText);

    public abstract void setTermsConditionsText(@Nullable String termsConditionsText);

    public abstract void setSubscriptionPlan(@Nullable AvailableSubscriptionsResponse.SubscriptionData subscriptionPlan);

    /**
     * Each getter returns the last value set through its setter or setVariable, and null before
     * that.
     */
    @Nullable
    public AvailableSubscriptionsResponse.SubscriptionData getSubscriptionPlan() {
        return mSubscriptionPlan;
    }

    @Nullable
    public String getTermsConditionsText() {
        return mTermsConditionsText;
    }

    @Nullable
    public String getPrivacyPolicyText() {
        return mPrivacyPolicyText;
    }

    @Nullable
    public String getAgreeTermsText() {
        return mAgreeTermsText;
    }

    @Nullable
    public String getSubscriptionBtnText() {
        return mSubscriptionBtnText;
    }

    @Nullable
    public android.view.View.OnClickListener getSubscriptionBtnClick() {
        return mSubscriptionBtnClick;
    }

    @NonNull
    public static FragmentSubscriptionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root. Otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscriptionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSubscriptionConfirmationBinding>inflateInternal(inflater, R.layout.fragment_subscription_confirmation, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSubscriptionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscriptionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        // This overload inflates with no parent and no attachment, so the caller must place the
        // root view itself.
        return ViewDataBinding.<FragmentSubscriptionConfirmationBinding>inflateInternal(inflater, R.layout.fragment_subscription_confirmation, null, false, component);
    }

    @NonNull
    public static FragmentSubscriptionConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSubscriptionConfirmationBinding bind(@NonNull View view,
                                                               @Nullable Object component) {
        // Binds a view that has already been inflated from this layout and casts the result to
        // this type.
        return (FragmentSubscriptionConfirmationBinding) bind(component, view, R.layout.fragment_subscription_confirmation);
    }
}
