package com.brightcove.inap_billing.states;

import com.brightcove.inap_billing.models.AvailableSkuDetails;

import java.util.List;

/**
 * Stands in for the in-app billing library's PurchaseResult: the answer to a product query.
 */
public abstract class PurchaseResult {

    public static final class Success extends PurchaseResult {
        private final List<AvailableSkuDetails> availableSkuDetails;

        public Success(List<AvailableSkuDetails> availableSkuDetails) {
            this.availableSkuDetails = availableSkuDetails;
        }

        /** The details of the queried products the store knows; empty when it knows none. */
        public List<AvailableSkuDetails> getAvailableSkuDetails() {
            return availableSkuDetails;
        }
    }
}
