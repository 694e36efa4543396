/*
 * Stands in for JCore's data collection switch (cn.jiguang.api.utils.JCollectionAuth), which no registry
 * serves: it keeps whether collection is allowed.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static boolean auth;

    public static void setAuth(Context context, boolean allowed) {
        auth = allowed;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
