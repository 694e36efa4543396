/*
 * A lazily created single instance whose init starts the Tencent IM SDK with the app's SDK id and
 * a default V2TIMSDKConfig.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.im.IMUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * IM 初始化：登录页打开时先初始化 IM SDK，登录成功后的 IM 登录（IMUtils.login）即可进行。
 */
public class ImManager {

    private static ImManager instance;

    /**
     * synchronized, so two threads calling at once cannot create two instances.
     */
    public static synchronized ImManager getInstance() {
        if (instance == null) {
            instance = new ImManager();
        }
        return instance;
    }

    public void init(Context context) {
        V2TIMManager.getInstance().initSDK(context, IMUtils.getSDKId(), new V2TIMSDKConfig());
    }
}
