package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the one-key login SDK's PhoneNumberAuthHelper (not served by any registry), a
 * sign-in service through the phone's carrier. There is no carrier here, so one-key login is not
 * available: every token request fails (code 600008, "一键登录不可用") and no auth page shows;
 * sign-in goes through the SMS code.
 */
public class PhoneNumberAuthHelper {

    /** The failure every token request gets. */
    public static final String NOT_AVAILABLE = "{\"code\":\"600008\",\"msg\":\"一键登录不可用\"}";

    private static PhoneNumberAuthHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** Asks for a token through the auth page; the answer comes later on the main thread. */
    public void getLoginToken(Context context, int timeoutMillis) {
        TokenResultListener to = listener;
        main.post(() -> {
            if (to != null) {
                to.onTokenFailed(NOT_AVAILABLE);
            }
        });
    }

    /** Closes the auth page (none shows here). */
    public void quitLoginPage() {
    }

    /** Hides the auth page's loading (none shows here). */
    public void hideLoginLoading() {
    }
}
