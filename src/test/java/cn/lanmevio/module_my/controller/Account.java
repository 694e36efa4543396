package cn.lanmevio.module_my.controller;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/** The account screens' fields by their ids, as the user fills and reads them. */
final class Account {

    private Account() {
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
