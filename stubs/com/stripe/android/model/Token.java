package com.stripe.android.model;

/**
 * Stands in for the payment service SDK's Token: a card tokenized by the service.
 */
public class Token {
    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
