/*
 * Keeps the token in a static field, backed by HttpHeaderENV's SharedPreferences file, which is
 * read only while the field is null.
 */
package com.dalnonor.http.utils;

import android.content.Context;

/**
 * The "token" header of every request: the signed-in user's token, kept like HttpHeaderENV's
 * value.
 */
public class HttpHeaderToken {
    public static final String HEADER = "token";
    public static String value;

    public static String getHttpHeaderToken(Context context) {
        // A cleared or never-saved token leaves the field null, so each call rereads prefs and
        // returns null.
        if (value == null) {
            value = HttpHeaderENV.prefs(context).getString(HEADER, null);
        }
        return value;
    }

    public static void setHttpHeaderToken(Context context, String token) {
        value = token;
        HttpHeaderENV.prefs(context).edit().putString(HEADER, token).apply();
    }

    public static void clearHttpHeaderToken(Context context) {
        value = null;
        HttpHeaderENV.prefs(context).edit().remove(HEADER).apply();
    }
}
