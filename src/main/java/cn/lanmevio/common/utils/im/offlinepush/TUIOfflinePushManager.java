package cn.lanmevio.common.utils.im.offlinepush;

import android.content.Context;

/**
 * IM离线推送注册：registered after each IM login and dropped at logout, so that messages that arrive while the
 * app is closed are pushed to this device. The vendor push channels are stand-ins in this build, so what is
 * kept is whether this device is registered, and for which app.
 */
public class TUIOfflinePushManager {

    private static final TUIOfflinePushManager INSTANCE = new TUIOfflinePushManager();

    private String registeredPackage;

    public static TUIOfflinePushManager getInstance() {
        return INSTANCE;
    }

    public void registerPush(Context context) {
        registeredPackage = context.getPackageName();
    }

    public void unRegisterPush() {
        registeredPackage = null;
    }
}
