/*
 * Meizu push receiver that only logs each pass-through message along with its platform extra.
 */
package cn.lanmevio.common.utils.im.offlinepush.OEMPush;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;

import unnamed.TimLog;

public class MEIZUPushReceiver extends MzPushMessageReceiver {

    @Override
    public void onMessage(Context context, String message, String platformExtra) {
        TimLog.log("onMessage method2 msg = " + message + ", platformExtra = " + platformExtra);
    }
}
