/*
 * Keeps the one-key login helper and the UI callback in static fields shared across calls.
 * startAuth must run first. Before that, and after destroyAuth, showAuthPage, dismissAuthPage and
 * hideLoading do nothing. oneKeyAvailable is separate state, set through setOneKeyAvailable and
 * read through isAuthShowing.
 */
package unnamed;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

/**
 * 一键登录：一键登录 SDK（PhoneNumberAuthHelper）的授权页。结果经 TokenResultListener 回到登录页；
 * 不可用时登录页改用验证码登录。
 */
public class OneKeyLoginUtils {

    /** 授权页上的关闭 / 其他方式登录 */
    public interface Callback {
        void onClose();

        void onOther();
    }

    public static PhoneNumberAuthHelper authHelper;
    public static Callback callback;
    /** 一键登录是否可用：登录页按它决定返回时重新拉起授权页还是关闭 */
    public static boolean oneKeyAvailable = true;

    /**
     * 初始化 SDK 并登记结果回调；授权页由 showAuthPage 拉起
     */
    public static void startAuth(Activity activity, TokenResultListener listener, Callback uiCallback) {
        // The helper is obtained with the application context rather than the activity. The same
        // listener is also registered again through setAuthListener.
        authHelper = PhoneNumberAuthHelper.getInstance(activity.getApplicationContext(), listener);
        authHelper.setAuthListener(listener);
        callback = uiCallback;
    }

    /** 拉起授权页，取登录 Token（结果回到 startAuth 登记的回调） */
    public static void showAuthPage(Activity activity) {
        if (authHelper == null) {
            return;
        }
        // Requests the token with a timeout of 5000. The result arrives through the
        // TokenResultListener given to startAuth, not as a return value.
        authHelper.getLoginToken(activity, 5000);
    }

    public static void dismissAuthPage() {
        if (authHelper == null) {
            return;
        }
        authHelper.quitLoginPage();
    }

    public static void hideLoading() {
        if (authHelper == null) {
            return;
        }
        authHelper.hideLoginLoading();
    }

    public static void setOneKeyAvailable(boolean available) {
        oneKeyAvailable = available;
    }

    /** 一键登录可用（授权页可以重新拉起） */
    public static boolean isAuthShowing() {
        // This returns only the oneKeyAvailable flag; it does not query the helper.
        return oneKeyAvailable;
    }

    /** SDK 结果码（字符串）转数字，无法识别时为 -1 */
    public static int parseResultCode(String code) {
        // "42" gives 42, while "abc" or null gives -1.
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    /** 登录页销毁：释放回调 */
    public static void destroyAuth() {
        if (authHelper != null) {
            authHelper.setAuthListener(null);
        }
        // The fields are cleared even when the helper was already null, so showAuthPage does
        // nothing until startAuth runs again.
        authHelper = null;
        callback = null;
    }
}
