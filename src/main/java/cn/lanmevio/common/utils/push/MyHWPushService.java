/*
 * Receives HMS push callbacks and hands each one, with its arguments unchanged, to a single
 * PluginHuaweiPlatformsService, so the JPush plugin handles tokens, messages and send results.
 */
package cn.lanmevio.common.utils.push;

import cn.jpush.android.service.PluginHuaweiPlatformsService;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class MyHWPushService extends HmsMessageService {


    /**
     * Created once per service instance and reused by all five callbacks.
     */
    final PluginHuaweiPlatformsService service = new PluginHuaweiPlatformsService();


    @Override
    public void onNewToken(String s) {
        service.onNewToken(s);
    }

    @Override
    public void onDeletedMessages() {
        service.onDeletedMessages();
    }

    @Override
    public void onSendError(String s, Exception e) {
        service.onSendError(s, e);
    }

    @Override
    public void onMessageSent(String s) {
        service.onMessageSent(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        service.onMessageReceived(remoteMessage);
    }


}
