package com.stripe.android;

import com.stripe.android.model.Token;

/**
 * Stands in for the payment service SDK's TokenCallback: the end of a token request.
 */
public interface TokenCallback {
    void onSuccess(Token token);

    void onError(Exception error);
}
