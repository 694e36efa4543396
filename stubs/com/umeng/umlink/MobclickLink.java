/*
 * Stands in for Umeng link (com.umeng.umlink.MobclickLink), which no registry serves: there is no link
 * service here to resolve a link or an install's parameters, so both are answered with none.
 */
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public class MobclickLink {

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri != null && listener != null) {
            listener.onLink("", new HashMap<>());
        }
    }

    public static void getInstallParams(Context context, boolean clipboardEnabled, UMLinkListener listener) {
        if (listener != null) {
            listener.onInstall(new HashMap<>(), Uri.EMPTY);
        }
    }
}
