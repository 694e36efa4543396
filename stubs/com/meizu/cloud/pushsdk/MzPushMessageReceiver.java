/*
 * Stands in for Meizu push's receiver (com.meizu.cloud.pushsdk.MzPushMessageReceiver), which no registry here
 * serves: a broadcast receiver that hands a pushed message (extras "message" and "platform_extra") to onMessage.
 */
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MzPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        if (message != null) {
            onMessage(context, message, intent.getStringExtra("platform_extra"));
        }
    }

    public void onMessage(Context context, String message, String platformExtra) {
    }
}
