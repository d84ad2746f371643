/*
 * Drives the payment screen's two requests: fetching the Stripe key, which goes back to the view
 * together with the card, and purchasing a plan. Both go through request, which shows loading,
 * subscribes on the io scheduler and delivers on the main thread. It routes failures to onError
 * unless isSessionExpired has already handled a 401.
 */
package uk.brinerix.template.mvp.paymentMethods;

import com.brightcove.inap_billing.models.PurchaseItem;
import com.stripe.android.model.Card;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import uk.brinerix.template.api.utils.ApiUtils;
import uk.brinerix.template.models.dto.AvailableSubscriptionsResponse;
import uk.brinerix.template.mvp.base.BasePresenter;
import uk.brinerix.template.repositories.CrmRepository;

public class PaymentMethodsPresenter extends BasePresenter {

    private final PaymentMethodsView view;
    private final CrmRepository crmRepository;

    public PaymentMethodsPresenter(PaymentMethodsView view, CrmRepository crmRepository) {
        this.view = view;
        this.crmRepository = crmRepository;
    }

    /** Asks the server for the Stripe publishable key to tokenize the card with. */
    public void getStripeCustomerId(Card card) {
        // The card is not sent to the server; it is only handed back to the view with the
        // response.
        request(crmRepository.getStripeCustomerId(getAuthToken()), response -> view.onStripeCustomerId(response, card));
    }

    /**
     * Buys the plan through the gateway at gatewayIndex: with the Stripe token id or the voucher
     * code (an empty one is not sent), or with the Google Play purchase item.
     */
    public void performPurchase(AvailableSubscriptionsResponse.SubscriptionData plan, int gatewayIndex, String tokenOrVoucher, PurchaseItem purchaseItem) {
        // gatewayIndex indexes the plan's own gateway list, so it must be valid there; the server
        // receives that gateway's name.
        String gateway = plan.getPaymentGateways().get(gatewayIndex).getGateway();
        String token = (tokenOrVoucher == null || tokenOrVoucher.isEmpty()) ? null : tokenOrVoucher;
        // Without a Google Play purchase, both purchase fields are null and left out of the form.
        request(crmRepository.purchaseSubscription(getAuthToken(), plan.getId(), gateway, token,
                        purchaseItem != null ? purchaseItem.getPurchaseToken() : null, purchaseItem != null ? purchaseItem.getSku() : null),
                response -> view.onSubscriptionSuccess(response, purchaseItem));
    }

    /** Runs the request with the loading shown; its failure goes to onError unless the session expired. */
    private <T> void request(Single<T> single, Consumer<T> onSuccess) {
        // Loading goes on before subscribing and off on both success and failure, so the indicator
        // never stays on after a finished request.
        view.displayLoading(true);
        addDisposable(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.displayLoading(false);
                    onSuccess.accept(response);
                }, e -> {
                    view.displayLoading(false);
                    if (!isSessionExpired(e)) {
                        view.onError(ApiUtils.getErrorFromThrowable(e));
                    }
                }));
    }
}
