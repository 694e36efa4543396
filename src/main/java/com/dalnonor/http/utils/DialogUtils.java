package com.dalnonor.http.utils;

import android.app.Dialog;
import android.content.Context;

import java.lang.ref.WeakReference;

public class DialogUtils {

    /** The loading dialog created last (held weakly), for LoadingHelper.dismiss. */
    public static WeakReference<Dialog> lastLoading = new WeakReference<>(null);

    /**
     * The dialog is created, not shown; callers show and cancel it.
     */
    public static Dialog createLoadingDialog(Context context, String message) {
        HttpLoading dialog = new HttpLoading(context);
        dialog.message.setText(message);
        lastLoading = new WeakReference<>(dialog);
        return dialog;
    }
}
