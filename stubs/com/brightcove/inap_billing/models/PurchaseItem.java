package com.brightcove.inap_billing.models;

/**
 * Stands in for the in-app billing library's PurchaseItem: one purchase the store made.
 */
public class PurchaseItem {
    private final String packageName, sku, purchaseToken;
    private final long purchaseTime;
    private boolean acknowledged;

    public PurchaseItem(String packageName, long purchaseTime, String sku, String purchaseToken) {
        this.packageName = packageName;
        this.purchaseTime = purchaseTime;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public String getPackageName() { return packageName; }

    public long getPurchaseTime() { return purchaseTime; }

    public String getSku() { return sku; }

    public String getPurchaseToken() { return purchaseToken; }

    /** True once the app confirmed the purchase through BillingManager.confirmPurchase. */
    public boolean isAcknowledged() { return acknowledged; }

    public void setAcknowledged(boolean acknowledged) { this.acknowledged = acknowledged; }
}
