/*
 * Stands in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: a local in-memory IM
 * with the members the app calls.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM client: SDK start, login state and profiles. Calls answer through their callbacks on the
 * main thread, as the SDK does.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Error codes this stand-in answers with. */
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();

    final Handler main = new Handler(Looper.getMainLooper());
    final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();
    /** Profiles by user id, as each user set its own here. */
    final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    Context context;
    int sdkAppID;
    V2TIMSDKConfig config;
    String loginUser;
    int loginStatus = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (context == null) {
            return false;
        }
        boolean first = this.context == null;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.sdkAppID = sdkAppID;
        this.config = config;
        // Only the first initSDK reports a connection, and only to listeners added before it; the
        // SDK connects over the network and can report onConnectFailed instead.
        if (first) {
            // The connection to the (local) server is made at once.
            for (V2TIMSDKListener l : new ArrayList<>(sdkListeners)) {
                main.post(l::onConnecting);
                main.post(l::onConnectSuccess);
            }
        }
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (context == null) {
            error(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        // Any non-empty userSig passes here; the SDK has its server verify the signature and fails
        // the login when it is wrong or expired.
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            error(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginStatus = V2TIM_STATUS_LOGINING;
        main.post(() -> {
            loginUser = userID;
            loginStatus = V2TIM_STATUS_LOGINED;
            V2TIMServerConnection.open(userID);
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        V2TIMServerConnection.close();
        main.post(() -> {
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String user = loginUser;
        main.post(() -> {
            V2TIMUserFullInfo self = profiles.get(user);
            if (self == null) {
                self = new V2TIMUserFullInfo();
                self.userID = user;
                profiles.put(user, self);
            }
            if (info.nickName != null) {
                self.nickName = info.nickName;
            }
            if (info.faceUrl != null) {
                self.faceUrl = info.faceUrl;
            }
            self.customInfo.putAll(info.customInfo);
            if (callback != null) {
                callback.onSuccess();
            }
            for (V2TIMSDKListener l : new ArrayList<>(sdkListeners)) {
                l.onSelfInfoUpdated(self);
            }
        });
    }

    /** The profiles of the given users; a user with no profile yet comes back with its id alone. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (loginUser == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        main.post(() -> {
            List<V2TIMUserFullInfo> result = new ArrayList<>();
            for (String id : userIDList) {
                V2TIMUserFullInfo info = profiles.get(id);
                if (info == null) {
                    info = new V2TIMUserFullInfo();
                    info.userID = id;
                }
                result.add(info);
            }
            callback.onSuccess(result);
        });
    }

    /**
     * The IM server's side, not an SDK call: a user's profile as the server keeps it (the agents'
     * profiles come with their messages through V2TIMServerConnection). Null fields stay as they are.
     */
    public void putProfile(String userID, String nickName, String faceUrl, Map<String, byte[]> customInfo) {
        main.post(() -> {
            V2TIMUserFullInfo info = profiles.get(userID);
            if (info == null) {
                info = new V2TIMUserFullInfo();
                info.userID = userID;
                profiles.put(userID, info);
            }
            if (nickName != null) {
                info.nickName = nickName;
            }
            if (faceUrl != null) {
                info.faceUrl = faceUrl;
            }
            if (customInfo != null) {
                info.customInfo.putAll(customInfo);
            }
        });
    }

    void error(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            main.post(() -> callback.onError(code, desc));
        }
    }

    void error(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            main.post(() -> callback.onError(code, desc));
        }
    }
}
