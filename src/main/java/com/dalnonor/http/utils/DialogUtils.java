package com.dalnonor.http.utils;

import android.app.Dialog;
import android.content.Context;

public class DialogUtils {

    /**
     * The dialog is created, not shown; callers show and cancel it.
     */
    public static Dialog createLoadingDialog(Context context, String message) {
        HttpLoading dialog = new HttpLoading(context);
        dialog.message.setText(message);
        return dialog;
    }
}
