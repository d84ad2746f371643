/*
 * Holds one store product's fields, all strings set once in the constructor. Only price, title and
 * description have getters, so the other five values are kept but can't be read from outside the
 * class.
 */
package uk.brinerix.template.models.custom;

/**
 * A Play store product the payment screen can sell, from the store's product details.
 */
public class AvailablePurchase {

    private final String productId;
    private final String type;
    private final String price;
    private final String introductoryPrice;
    private final String priceCurrencyCode;
    private final String subscriptionPeriod;
    private final String title;
    private final String description;

    /**
     * All eight parameters are Strings, so argument order is the only thing tying each value to
     * its field; nulls are stored as given.
     */
    public AvailablePurchase(String productId, String type, String price, String introductoryPrice, String priceCurrencyCode,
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

    /** The formatted price, e.g. "£4.99". */
    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
