package cn.lanmevio.common.utils.im.offlinepush;

import android.content.Context;

import unnamed.PushListenerHolder;

/**
 * IM离线推送注册：registered after each IM login and dropped at logout, so that messages that arrive while the
 * app is closed are pushed to this device. While registered it listens to the vendor push services
 * (PushListenerHolder) and keeps the device token they hand over and the last badge count.
 */
public class TUIOfflinePushManager {

    private static final TUIOfflinePushManager INSTANCE = new TUIOfflinePushManager();

    private String registeredPackage;
    private String pushToken;
    private int badgeCount;

    public static TUIOfflinePushManager getInstance() {
        return INSTANCE;
    }

    public void registerPush(Context context) {
        registeredPackage = context.getPackageName();
        PushListenerHolder.listener = new PushListenerHolder.PushListener() {
            @Override
            public void onTokenReceived(String token) {
                pushToken = token;
            }

            @Override
            public void onBadgeChanged(Context context, int num) {
                badgeCount = num;
            }
        };
    }

    public void unRegisterPush() {
        registeredPackage = null;
        pushToken = null;
        PushListenerHolder.listener = null;
    }
}
