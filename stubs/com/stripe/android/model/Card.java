package com.stripe.android.model;

import java.time.YearMonth;

/**
 * Stands in for the payment service SDK's Card: the card details a user entered.
 */
public class Card {
    private final String number, cvc;
    private final int expMonth, expYear;
    private String name;

    public Card(String number, int expMonth, int expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * True when the number has 12 to 19 digits passing the Luhn check, the expiry month is not
     * past and the CVC has 3 or 4 digits.
     */
    public boolean validateCard() {
        if (!number.matches("\\d{12,19}") || cvc == null || !cvc.matches("\\d{3,4}") || expMonth < 1 || expMonth > 12
                || YearMonth.of(expYear, expMonth).isBefore(YearMonth.now())) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
