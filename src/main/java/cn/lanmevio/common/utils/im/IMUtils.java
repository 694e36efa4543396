/*
 * Logs the current user into the Tencent IM SDK and out again, and keeps the SDK profile in step
 * with the stored user. Login initialises the SDK with an app id chosen from the HTTP base URL,
 * gets a signature through IMSigUtils, logs in as "userp_" plus the user id, then registers
 * offline push and sends nickname and avatar through setUserInfo. Static fields carry the last
 * login's context and optional callback into the asynchronous SDK callbacks and into the
 * connection listener, which logs state changes and logs in again when the signature expires.
 */
package cn.lanmevio.common.utils.im;

import android.content.Context;
import android.text.TextUtils;

import cn.lanmevio.common.utils.PhoneUtils;
import cn.lanmevio.common.utils.im.offlinepush.TUIOfflinePushManager;
import cn.lanmevio.common.utils.user.UserBean;
import unnamed.UserSessionStore;
import cn.lanmevio.common.view.AppDialog2;

import com.dalnonor.http.utils.IHttpUrl;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;

import java.util.List;

import unnamed.TimLog;

public class IMUtils {
    public static final String IS_NEED_MESSAGE_RECEIPT = "isNeedMessageReceipt";

    public static final int SDK_APP_ID_API = 0;  // 腾讯云生产环境
    public static final int SDK_APP_ID_TEST = 0;    // 腾讯云测试环境
    public static final int SDK_APP_ID_TEST2020 = 0;
    public static final int SDK_APP_ID_TEST_DEV = 0;
    public static final int SDK_APP_ID_TEST_APP = 0;

    public static int getSDKId() {
        String baseUrl = IHttpUrl.BASE_URL;
        if (baseUrl.startsWith("https://api")) {
            return SDK_APP_ID_API;
        }
        if (baseUrl.startsWith("https://testapi")) {
            return SDK_APP_ID_TEST;
        }
        if (baseUrl.startsWith("https://testappapi")) {
            return SDK_APP_ID_TEST_APP;
        }
        return SDK_APP_ID_TEST_DEV;
    }

    /**
     * Returns the digits after the single underscore, so "userp_42" gives "42"; "a_b_1" splits
     * into three parts, "userp_" into one because split drops trailing empty strings, and
     * "userp_4a" fails the digit check, so each of these prints to stderr and returns an empty
     * string.
     */
    public static String getUidFromImAccount(String input) {
        if (input == null || input.isEmpty()) {
            System.err.println("输入字符串不能为空");
            return "";
        }
        try {
            // 使用下划线分割字符串
            String[] parts = input.split("_");
            // 检查分割后的结果是否符合预期（应该有两部分）
            if (parts.length != 2) {
                System.err.println("输入格式不正确，应该包含一个下划线");
                return "";
            }
            // 获取下划线后的部分
            String numberPart = parts[1];
            // 验证第二部分是否为有效的数字格式
            if (!numberPart.matches("\\d+")) {
                System.err.println("下划线后的部分不是有效的数字");
                return "";
            }
            return numberPart;
        } catch (Exception e) {
            System.err.println("处理过程中发生错误: " + e.getMessage());
            return "";
        }
    }

    /**
     * Set by each login and read by the connection listener when it logs in again.
     */
    private static Context mContext;
    private static AppDialog2 mAppDialog;
    /**
     * Only one callback is held at a time; each login overwrites it.
     */
    private static IMCallback mIMCallback;

    public interface IMCallback {
        void onSuccess();

        void onError(int code, String msg);
    }

    /**
     * im SDK
     */
    private static boolean imInit() {
        V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
        v2TIMSDKConfig.setLogLevel(3);
        // Removing before adding keeps a single registration of the listener however many times
        // login runs.
        V2TIMManager.getInstance().removeIMSDKListener(v2TIMSDKListener);
        V2TIMManager.getInstance().addIMSDKListener(v2TIMSDKListener);
        int SDKAPPID = getSDKId();
        return V2TIMManager.getInstance().initSDK(mContext, SDKAPPID, v2TIMSDKConfig);
    }

    /**
     * Callback-free login: failures are only logged or clear the cached sig, so the caller never
     * learns the outcome.
     */
    public static void login(Context context, final String userID) {
        mContext = context;
        mIMCallback = null;
        if (!imInit()) {
            return;
        }
        IMSigUtils.getInstance().getUserSig(context, new IMSigUtils.OnUserSigListener() {
            @Override
            public void onSig(String sig) {
                if (TextUtils.isEmpty(sig)) {
                    return;
                }
                // The account is "userp_" plus the user id, e.g. "userp_42", the form
                // getUidFromImAccount parses back.
                V2TIMManager.getInstance().login("userp_" + userID, sig, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        //授权过期
                        if (code == 6206 || code == 70001) {
                            // Clearing the stored sig makes the next getUserSig fetch a fresh one
                            // from the server instead of reusing the cache.
                            IMSigUtils.getInstance().clearUserSig(context);
                        } else {
                            TimLog.log("登录失败（ code:" + code + ", desc:" + desc + "）");
                        }
                    }

                    // This overload clears mIMCallback, so a callback stored by an
                    // earlier login does not get setUserInfo's result.
                    @Override
                    public void onSuccess() {
                        //注册推送，登录成功后才可以注册
                        TUIOfflinePushManager.getInstance().registerPush(context);
                        //登录成功
                        TimLog.log("登录成功");
                        //设置个人资料
                        IMUtils.setUserInfo(context, true);
                    }
                });
            }
        });
    }

    public static void login(Context context, final String userID, IMCallback imCallback) {
        mContext = context;
        mIMCallback = imCallback;
        // If SDK initialisation fails the login stops here without calling imCallback; an empty
        // sig below does the same.
        if (!imInit()) {
            return;
        }
        IMSigUtils.getInstance().getUserSig(context, new IMSigUtils.OnUserSigListener() {
            @Override
            public void onSig(String sig) {
                if (TextUtils.isEmpty(sig)) {
                    return;
                }
                V2TIMManager.getInstance().login("userp_" + userID, sig, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        //授权过期
                        if (code == 6206 || code == 70001) {
                            IMSigUtils.getInstance().clearUserSig(context);
                        } else {
                            TimLog.log("登录失败（ code:" + code + ", desc:" + desc + "）");
                        }
                        // mIMCallback is read when the SDK answers, so if another login has
                        // replaced it meanwhile, the newer callback gets this result.
                        if (mIMCallback == null) {
                            return;
                        }
                        mIMCallback.onError(code, desc);
                    }

                    // Success is not reported here; the callback hears only once setUserInfo
                    // finishes, because isBack is true.
                    @Override
                    public void onSuccess() {
                        //注册推送，登录成功后才可以注册
                        TUIOfflinePushManager.getInstance().registerPush(context);
                        //登录成功
                        TimLog.log("登录成功");
                        //设置个人资料
                        IMUtils.setUserInfo(context, true);
                    }
                });
            }
        });
    }

    public static void logout(Context context) {
        // The sig is cleared whether logout succeeds or fails, so the next login asks the server
        // for a new one.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Push registration is cleared only when logout succeeds.
                TimLog.log("登出成功");
                //IM退出登录时，清除sig
                IMSigUtils.getInstance().clearUserSig(context);
                TUIOfflinePushManager.getInstance().unRegisterPush();
            }

            @Override
            public void onError(int code, String desc) {
                TimLog.log("登出失败： code:" + code + ", desc:" + desc);
                IMSigUtils.getInstance().clearUserSig(context);
            }
        });
    }

    /**
     * Pushes the stored user's nickname and avatar to the SDK profile; isBack decides whether
     * mIMCallback hears the result, and with no stored user nothing happens at all.
     */
    public static void setUserInfo(Context context, boolean isBack) {
        UserBean userInfo = UserSessionStore.getUser(context);
        if (userInfo == null) {
            return;
        }
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        // Employees are shown by agent_name; others by phone, masked by PhoneUtils when it passes
        // isPhoneNumber and shown as stored otherwise.
        if (userInfo.is_employee == 1) {
            v2TIMUserFullInfo.setNickname(userInfo.agent_name);
        } else {
            if (PhoneUtils.isPhoneNumber(userInfo.phone)) {
                v2TIMUserFullInfo.setNickname(PhoneUtils.getHidePhone(userInfo.phone));
            } else {
                v2TIMUserFullInfo.setNickname(userInfo.phone);
            }
        }
        v2TIMUserFullInfo.setFaceUrl(userInfo.head_url);
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TimLog.log("设置个人资料成功");
                // The dialog held in mAppDialog, if any, is dismissed on success only.
                if (mAppDialog != null) {
                    mAppDialog.dismiss();
                }
                if (isBack) {
                    if (mIMCallback == null) {
                        return;
                    }
                    mIMCallback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                TimLog.log("设置个人资料失败");
                if (isBack) {
                    if (mIMCallback == null) {
                        return;
                    }
                    mIMCallback.onError(code, desc);
                }
            }
        });
    }

    /**
     * 登录状态的监听
     */
    private static V2TIMSDKListener v2TIMSDKListener = new V2TIMSDKListener() {
        // Every event except an expired sig is only logged.
        @Override
        public void onConnecting() {
            super.onConnecting();
            TimLog.log("正在连接到腾讯云服务器");
        }

        @Override
        public void onConnectSuccess() {
            super.onConnectSuccess();
            TimLog.log("已经成功连接到腾讯云服务器");
        }

        @Override
        public void onConnectFailed(int code, String error) {
            super.onConnectFailed(code, error);
            TimLog.log("连接腾讯云服务器失败");
        }

        @Override
        public void onKickedOffline() {
            super.onKickedOffline();
            TimLog.log("当前用户被踢下线");
        }

        @Override
        public void onUserSigExpired() {
            super.onUserSigExpired();
            TimLog.log("登录票据已经过期");
            // Logs in again through the callback-free overload, which also resets mIMCallback;
            // mContext is set by then because this listener is registered only in imInit, which
            // runs after login assigns it.
            UserBean userInfo = UserSessionStore.getUser(mContext);
            if (userInfo != null) {
                login(mContext, String.valueOf(userInfo.uid));
            }
        }

        @Override
        public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
            super.onSelfInfoUpdated(info);
            TimLog.log("当前用户的资料发生了更新");
        }

        @Override
        public void onUserStatusChanged(List<V2TIMUserStatus> userStatusList) {
            super.onUserStatusChanged(userStatusList);
            TimLog.log("当前用户状态变化");
        }
    };


}
