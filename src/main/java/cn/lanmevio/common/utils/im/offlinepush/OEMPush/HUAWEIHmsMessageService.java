/*
 * HMS push service that passes new tokens to PushListenerHolder.listener, and otherwise only logs
 * the message, send, delivery and token-error callbacks. A static helper sends badge counts to the
 * same listener.
 */
package cn.lanmevio.common.utils.im.offlinepush.OEMPush;

import android.content.Context;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import unnamed.BadgeUtils;
import unnamed.PushListenerHolder;
import unnamed.TimLog;

public class HUAWEIHmsMessageService extends HmsMessageService {


    @Override
    public void onNewToken(String token) {
        TimLog.log("onNewToken token=" + token);

        if (PushListenerHolder.listener != null) {
            PushListenerHolder.listener.onTokenReceived(token);
        }
    }

    /**
     * Static, so it can be called without a service instance. It returns early when BadgeUtils
     * reports no badge support; otherwise it logs the count and forwards it only if a listener is
     * registered.
     */
    public static void updateBadge(Context context, int num) {
        if (!BadgeUtils.isBadgeSupported()) {
            return;
        }
        TimLog.log("huawei badge = " + num);
        if (PushListenerHolder.listener != null) {
            PushListenerHolder.listener.onBadgeChanged(context, num);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        TimLog.log("onMessageReceived message=" + message);
    }

    @Override
    public void onMessageSent(String msg) {
        TimLog.log("onMessageSent msgId=" + msg);
    }

    @Override
    public void onSendError(String msg, Exception exception) {
        TimLog.log("onSendError msgId=" + msg);
    }

    @Override
    public void onMessageDelivered(String msg, Exception exception) {
        TimLog.log("onMessageDelivered msgId=" + msg);
    }

    @Override
    public void onTokenError(Exception exception) {
        TimLog.log("onTokenError exception=" + exception);
    }

}
