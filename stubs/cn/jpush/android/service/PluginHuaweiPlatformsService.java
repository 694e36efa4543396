/*
 * Stands in for JPush's Huawei channel (cn.jpush.android.service.PluginHuaweiPlatformsService), which no registry
 * serves: it takes the Huawei push callbacks that an app's HMS service hands on. With no push server here there is
 * nothing to register a token with or show a message from, so each callback does nothing.
 */
package cn.jpush.android.service;

import com.huawei.hms.push.RemoteMessage;

public class PluginHuaweiPlatformsService {

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
