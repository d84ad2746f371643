/*
 * Declares the price block binding: one TextView fixed at construction and one bindable plan that
 * subclasses store through setSubscriptionPlan, whose implementation turns the plan into the
 * displayed text.
 */
package uk.brinerix.template.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.brinerix.template.models.dto.AvailableSubscriptionsResponse;

/**
 * Base binding for layout_subscription_price, included by the subscription confirmation layouts:
 * the plan's price.
 */
public abstract class LayoutSubscriptionPriceBinding extends ViewDataBinding {
    @NonNull
    public final TextView subscriptionPriceTv;
    /**
     * Null until the setter runs.
     */
    @Bindable
    protected AvailableSubscriptionsResponse.SubscriptionData mSubscriptionPlan;

    protected LayoutSubscriptionPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView subscriptionPriceTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptionPriceTv = subscriptionPriceTv;
    }

    /**
     * Accepts null.
     */
    public abstract void setSubscriptionPlan(@Nullable AvailableSubscriptionsResponse.SubscriptionData subscriptionPlan);
}
