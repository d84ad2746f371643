/*
 * Declares the payment methods screen's views as final fields, set once by the constructor: the
 * gateway list, the card, Google Play and voucher groups inside the content container, the confirm
 * button, the loading container, and the nested background binding. A subclass finds these in the
 * inflated tree and passes them in with its count of observed fields. Callers then reach every
 * view without a lookup. The screen's parts are shown or hidden per gateway by code that holds
 * this binding, not by binding expressions.
 */
package uk.brinerix.template.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardMultilineWidget;

/**
 * Base binding for activity_payment_methods: the gateway list, one form per gateway inside the
 * content container, the confirm button, the loading overlay and the nested background binding.
 * It has no variables.
 */
public abstract class ActivityPaymentMethodsBinding extends ViewDataBinding {
    /**
     * A nested binding for the included background layout, not a view.
     */
    @NonNull
    public final BackgroundLayoutBinding backgroundLayout;
    /**
     * The edit text sits inside the TextInputLayout below it: text is read from the edit text,
     * while hint and error display belong to the layout.
     */
    @NonNull
    public final TextInputEditText cardHolderNameTiet;
    @NonNull
    public final TextInputLayout cardHolderNameTil;
    /**
     * Stripe's card entry view, which collects the card details the holder name field does not.
     */
    @NonNull
    public final CardMultilineWidget cardMultilineWidget;
    @NonNull
    public final Button confirmPurchaseBt;
    @NonNull
    public final LinearLayout contentContainerLl;
    @NonNull
    public final LinearLayout creditCardContainerLl;
    @NonNull
    public final LinearLayout googlePlayContainerLl;
    @NonNull
    public final TextView googlePlayDescription;
    @NonNull
    public final TextView googlePlayPrice;
    @NonNull
    public final TextView googlePlayTitle;
    /**
     * Both this and paymentMethodsRl are RelativeLayouts, and paymentMethodsRl is the root view
     * passed from slot 0.
     */
    @NonNull
    public final RelativeLayout loadingContainer;
    @NonNull
    public final RelativeLayout paymentMethodsRl;
    @NonNull
    public final RecyclerView paymentMethodsRv;
    @NonNull
    public final LinearLayout voucherContainerLl;
    @NonNull
    public final TextInputEditText voucherTiet;
    @NonNull
    public final TextInputLayout voucherTil;

    /**
     * Arguments are matched by position only. With four LinearLayouts, three TextViews, two
     * RelativeLayouts, two edit texts and two input layouts, a swap within one type still compiles
     * but wires the wrong view. The Google Play texts are taken here in the order description,
     * price, title.
     */
    protected ActivityPaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            BackgroundLayoutBinding backgroundLayout, TextInputEditText cardHolderNameTiet,
                                            TextInputLayout cardHolderNameTil, CardMultilineWidget cardMultilineWidget,
                                            Button confirmPurchaseBt, LinearLayout contentContainerLl, LinearLayout creditCardContainerLl,
                                            LinearLayout googlePlayContainerLl, TextView googlePlayDescription, TextView googlePlayPrice,
                                            TextView googlePlayTitle, RelativeLayout loadingContainer, RelativeLayout paymentMethodsRl,
                                            RecyclerView paymentMethodsRv, LinearLayout voucherContainerLl, TextInputEditText voucherTiet,
                                            TextInputLayout voucherTil) {
        // _localFieldCount goes to ViewDataBinding; the subclass passes 1, for the nested
        // background binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLayout = backgroundLayout;
        this.cardHolderNameTiet = cardHolderNameTiet;
        this.cardHolderNameTil = cardHolderNameTil;
        this.cardMultilineWidget = cardMultilineWidget;
        this.confirmPurchaseBt = confirmPurchaseBt;
        this.contentContainerLl = contentContainerLl;
        this.creditCardContainerLl = creditCardContainerLl;
        this.googlePlayContainerLl = googlePlayContainerLl;
        this.googlePlayDescription = googlePlayDescription;
        this.googlePlayPrice = googlePlayPrice;
        this.googlePlayTitle = googlePlayTitle;
        this.loadingContainer = loadingContainer;
        this.paymentMethodsRl = paymentMethodsRl;
        this.paymentMethodsRv = paymentMethodsRv;
        this.voucherContainerLl = voucherContainerLl;
        this.voucherTiet = voucherTiet;
        this.voucherTil = voucherTil;
    }
}
