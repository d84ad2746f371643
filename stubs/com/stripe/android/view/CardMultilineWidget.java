package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

/**
 * Stands in for the payment service SDK's CardMultilineWidget: the card form, with the card
 * number, the expiry (MM/YY) and the CVC as its three children.
 */
public class CardMultilineWidget extends LinearLayout {

    private final EditText number, expiry, cvc;

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        number = field("Card number");
        expiry = field("MM/YY");
        cvc = field("CVC");
    }

    private EditText field(String hint) {
        EditText field = new EditText(getContext());
        field.setHint(hint);
        addView(field);
        return field;
    }

    /** The card entered, or null while the number, the expiry or the CVC is missing. */
    public Card getCard() {
        String[] monthYear = expiry.getText().toString().split("/");
        if (number.length() == 0 || cvc.length() == 0 || monthYear.length != 2
                || !monthYear[0].matches("\\d{1,2}") || !monthYear[1].matches("\\d{2}")) {
            return null;
        }
        return new Card(number.getText().toString().replace(" ", ""), Integer.parseInt(monthYear[0]),
                2000 + Integer.parseInt(monthYear[1]), cvc.getText().toString());
    }
}
