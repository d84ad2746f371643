/*
 * Wraps two Parceler-marked nested types: a plan with its price and list of gateways, and a
 * gateway entry pairing a gateway name with a product id. The fields are package-private and
 * exposed only through getters, and an unset string or list reads as null.
 */
package uk.brinerix.template.models.dto;

import java.util.List;

import org.parceler.Parcel;

public class AvailableSubscriptionsResponse {

    /** A subscription plan and the gateways that sell it. */
    @Parcel
    public static class SubscriptionData {

        String id;
        String planName;
        String headline;
        String price;
        /**
         * Null when unset, not an empty list.
         */
        List<PaymentGateways> paymentGateways;

        public String getId() {
            return id;
        }

        public String getPlanName() {
            return planName;
        }

        public String getHeadline() {
            return headline;
        }

        public String getPrice() {
            return price;
        }

        public List<PaymentGateways> getPaymentGateways() {
            return paymentGateways;
        }
    }

    /** A gateway name ("stripe", "google play", "voucher") and its store product id. */
    @Parcel
    public static class PaymentGateways {

        String gateway;
        String productId;

        public String getGateway() {
            return gateway;
        }

        public String getProductId() {
            return productId;
        }
    }
}
