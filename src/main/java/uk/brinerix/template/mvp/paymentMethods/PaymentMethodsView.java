/*
 * Callbacks of the payment screen: loading, errors already decoded from the failed request, the
 * purchase result, and the Stripe key returned with the card it was requested for.
 */
package uk.brinerix.template.mvp.paymentMethods;

import com.brightcove.inap_billing.models.PurchaseItem;
import com.stripe.android.model.Card;

import uk.brinerix.template.models.dto.Error;
import uk.brinerix.template.models.dto.StripeCustomerIdResponse;
import uk.brinerix.template.models.dto.SuccessResponse;

public interface PaymentMethodsView {

    void displayLoading(boolean show);

    void onError(Error error);

    /** purchaseItem is the Google Play purchase, null for the other gateways. */
    void onSubscriptionSuccess(SuccessResponse response, PurchaseItem purchaseItem);

    void onStripeCustomerId(StripeCustomerIdResponse stripeCustomerIdResponse, Card card);
}
