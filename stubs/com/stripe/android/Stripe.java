package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

/**
 * Stands in for the payment service SDK's Stripe client. Its token service can't be reached here,
 * so it refuses to make tokens unless a test lets it ({@link #allowTokens}; static, so tests call
 * {@link #reset} before each case).
 */
public class Stripe {

    private static boolean tokensAllowed;

    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /** Test setting: the token service answers. */
    public static void allowTokens() {
        tokensAllowed = true;
    }

    public static void reset() {
        tokensAllowed = false;
    }

    /** Tokenizes a valid card; the answer reaches the callback later on the main thread. */
    public void createToken(Card card, TokenCallback callback) {
        String refusal = publishableKey == null || publishableKey.isEmpty() ? "No publishable key"
                : !card.validateCard() ? "Your card's details are invalid"
                : !tokensAllowed ? "The token service can't be reached" : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (refusal != null) {
                callback.onError(new Exception(refusal));
            } else {
                callback.onSuccess(new Token("tok_" + UUID.randomUUID().toString().replace("-", "")));
            }
        });
    }
}
