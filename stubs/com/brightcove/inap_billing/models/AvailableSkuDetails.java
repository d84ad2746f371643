package com.brightcove.inap_billing.models;

/**
 * Stands in for the in-app billing library's AvailableSkuDetails: a store product's details.
 */
public class AvailableSkuDetails {
    private final String productId, type, price, introductoryPrice, priceCurrencyCode, subscriptionPeriod, title, description;

    public AvailableSkuDetails(String productId, String type, String price, String introductoryPrice, String priceCurrencyCode,
                               String subscriptionPeriod, String title, String description) {
        this.productId = productId;
        this.type = type;
        this.price = price;
        this.introductoryPrice = introductoryPrice;
        this.priceCurrencyCode = priceCurrencyCode;
        this.subscriptionPeriod = subscriptionPeriod;
        this.title = title;
        this.description = description;
    }

    public String getProductId() { return productId; }

    /** "subs" or "inapp". */
    public String getType() { return type; }

    public String getPrice() { return price; }

    public String getIntroductoryPrice() { return introductoryPrice; }

    public String getPriceCurrencyCode() { return priceCurrencyCode; }

    public String getSubscriptionPeriod() { return subscriptionPeriod; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }
}
