/*
 * Opened when an offline push notification is tapped, it decides where to go next. Every onResume
 * calls navigateAfterResume. If the top activity is a chat, it just closes. If the IM SDK is
 * already logged in, it routes to /main/Main with type 1000 and closes. Otherwise it logs in as
 * the stored user and routes the same way on success. handleOfflineMessage separately parses the
 * launch intent into an OfflineMessageBean, clears the intent and cancels all notifications.
 */
package cn.lanmevio.common.utils.im.offlinepush;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.lanmevio.common.utils.im.offlinepush.result.OfflineMessageBean;
import cn.lanmevio.common.utils.im.offlinepush.result.OfflineMessageDispatcher;
import cn.lanmevio.common.CommonApplication;
import cn.lanmevio.common.utils.user.UserBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.v2.V2TIMManager;

import cn.lanmevio.common.utils.im.IMUtils;
import cn.lanmevio.hhfp.R;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * 离线消息点击之后打开这个activity, 这个activity就是判断是否应该跳转到聊天页面
 *
 */
public class OfflinePushResultActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /*************************************************************
     * 处理离线消息跳转
     *************************************************************/
    @Override
    public void onResume() {
        super.onResume();
        navigateAfterResume();
    }


    /**
     * Runs on every resume, not just the first, so coming back to this activity repeats the whole
     * check.
     */
    public final void navigateAfterResume() {
        Activity activity = CommonApplication.getInstance().getTopActivity();
        // Matched by substring of getLocalClassName, so any top activity whose name contains
        // IMChatActivity counts. The null check covers the case where no top activity is tracked.
        if (activity != null && activity.getLocalClassName().contains("IMChatActivity")) {
            finish();
            return;
        }
        int loglinStatus = V2TIMManager.getInstance().getLoginStatus();
        if (loglinStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            // Same route, extra and flag as the post-login branch below, so both paths land on the
            // main screen the same way.
            ARouter.getInstance().build("/main/Main").withInt("type", 1000).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
            finish();
        } else {
            // With no stored user, nothing is started and the activity stays open.
            UserBean userBean = UserSessionStore.getUser(this);
            if (userBean != null) {
                IMUtils.login(this, String.valueOf(userBean.uid), new IMUtils.IMCallback() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        // A failed login only shows the IM error text in a toast; the activity is
                        // not finished.
                        ToastUtils.show(OfflinePushResultActivity.this, R.drawable.common_toast_fail, errorMsg, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onSuccess() {
                        ARouter.getInstance().build("/main/Main").withInt("type", 1000).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                        finish();
                    }
                });
            }
        }
    }


    /*************************************************************
     * 处理离线消息收到的 聊天请求
     *************************************************************/
    public final void handleOfflineMessage() {
        // The status is checked before the intent is read, so while logged out the intent is left
        // in place.
        int loglinStatus = V2TIMManager.getInstance().getLoginStatus();
        // Offline messages are ignored while logged out.
        if (loglinStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            return;
        }

        Intent intent = getIntent();
        OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(intent);
        if (bean != null) {
            // Cleared only after a non-null parse, so the same message is not read again through
            // getIntent(). An intent that fails to parse is kept.
            setIntent(null);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Dismisses every notification this app has shown, not only the one that was
                // tapped.
                notificationManager.cancelAll();
            }
            // For action 1, a null or empty sender ends handling here; TextUtils.isEmpty treats
            // both alike.
            if (bean.action == 1) {
                String sender = bean.sender;
                if (TextUtils.isEmpty(sender)) {
                    return;
                }
            }
        }
    }
}
