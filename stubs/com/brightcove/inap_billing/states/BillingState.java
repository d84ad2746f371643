package com.brightcove.inap_billing.states;

/**
 * Stands in for the in-app billing library's BillingState: how a purchase flow ended.
 */
public enum BillingState {
    OK, USER_CANCELED, ITEM_UNAVAILABLE
}
