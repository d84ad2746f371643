package com.brightcove.inap_billing.enums;

/**
 * Stands in for the in-app billing library's SkuType: the kind of store product.
 */
public enum SkuType {
    SUBS, INAPP
}
