package com.mobile.auth.gatewayauth;

/**
 * Stands in for the one-key login SDK's TokenResultListener (not served by any registry): how the
 * SDK hands back its result, a JSON text with "code", "msg" and, on success, "token".
 */
public interface TokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
