package com.dalnonor.http.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

/**
 * The "env" header of every request (device id, device, app version as JSON). The value is kept in
 * memory for the client and in SharedPreferences across starts; get loads it from there.
 */
public class HttpHeaderENV {
    public static final String HEADER = "env";
    public static String value;

    public static String getHttpHeaderENV(Context context) {
        if (value == null) {
            value = prefs(context).getString(HEADER, null);
        }
        return value;
    }

    public static void setHttpHeaderENV(Context context, Map<String, Object> env) {
        value = new Gson().toJson(env);
        prefs(context).edit().putString(HEADER, value).apply();
    }

    public static void clearHttpHeaderENV(Context context) {
        value = null;
        prefs(context).edit().remove(HEADER).apply();
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("http_header", Context.MODE_PRIVATE);
    }
}
