/*
 * Stripe key response. The key is nested in data, and the view receives it together with the card.
 */
package uk.brinerix.template.models.dto;

public class StripeCustomerIdResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String stripeKey;

        /** Stripe's publishable key. */
        public String getStripeKey() {
            return stripeKey;
        }
    }
}
