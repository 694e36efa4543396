/*
 * Firebase messaging service that logs each new FCM token and forwards it to
 * PushListenerHolder.listener when one is set; otherwise the token is only logged.
 */
package cn.lanmevio.common.utils.im.offlinepush.OEMPush;

import com.google.firebase.messaging.FirebaseMessagingService;

import unnamed.PushListenerHolder;
import unnamed.TimLog;

public class GoogleFCMMsgService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        TimLog.log("google fcm onNewToken : " + token);
        if (PushListenerHolder.listener != null) {
            PushListenerHolder.listener.onTokenReceived(token);
        }
    }
}
