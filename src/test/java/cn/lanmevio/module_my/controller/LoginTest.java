/*
 * Covers signing in by SMS code and by password, and what the login screens refuse. The first test
 * starts from a web page whose script bridge asks for a login, then checks the result returned to
 * that page, the stored user, the one login event posted on the EventBus, and the token put into
 * the page's cookie. Other tests open the login screen by route and type into it through the
 * Account helpers. The password test resets the password from the forgotten-password screen before
 * using it, then returns the password screen's result to the login screen under it.
 */
package cn.lanmevio.module_my.controller;

import static cn.lanmevio.module_main.StartDriver.next;
import cn.lanmevio.module_my.R;
import static cn.lanmevio.module_my.controller.Account.shown;
import static cn.lanmevio.module_my.controller.Account.text;
import static cn.lanmevio.module_main.StartDriver.sms;
import static cn.lanmevio.module_main.StartDriver.start;
import static cn.lanmevio.module_main.StartDriver.tap;
import static cn.lanmevio.module_main.StartDriver.toast;
import static cn.lanmevio.module_my.controller.Account.type;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.webkit.CookieManager;

import cn.lanmevio.common.utils.JSCommonInterface;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.web.HomeBannerWebActivity;
import cn.lanmevio.module_main.StartDriver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserSessionStore;

/** Signing in: by SMS code from a page that needs a login, by password (after resetting a forgotten one), and what is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * One address serves both as the web page's extras and as the address whose cookie is read
     * after the login.
     */
    private static final String URL = "https://m.example.test/activity";

    /**
     * Collects each login change posted while registered. The class and its method are public
     * because EventBus calls only public subscriber methods.
     */
    public static class Changes {
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(LoginChangeEvent event) {
            events.add(event);
        }
    }

    @Test
    public void aPageThatNeedsALoginOpensTheLoginPageAndGetsTheUserBack() throws Exception {
        HomeBannerWebActivity page = start(new Intent(RuntimeEnvironment.getApplication(), HomeBannerWebActivity.class)
                .putExtra("web_url_key", URL).putExtra("url", URL).putExtra("web_title_key", "活动"));
        // The bridge is the object the page registered on its web view under METHOD_NAME; calling
        // it stands in for a script on the page.
        JSCommonInterface bridge = (JSCommonInterface) shadowOf(page.webView).getJavascriptInterface(JSCommonInterface.METHOD_NAME);
        Changes changes = new Changes();
        // The collector is registered before the jump, so the event of this login is counted.
        EventBus.getDefault().register(changes);

        bridge.appJump(1);
        Intent opened = next();
        LoginActivity login = start(opened);
        // no one-key login here: the SMS code layer
        assertEquals("校验失败,请使用验证码登录", toast("校验失败,请使用验证码登录"));
        assertTrue(shown(login, R.id.cl_login_content));
        type(login, R.id.et_phone, "13900000001");
        tap(login, R.id.tv_get_code);
        assertEquals("已发送短信，请耐心等待", toast("已发送短信，请耐心等待"));
        type(login, R.id.et_code, sms("13900000001"));
        // Right after the code is sent, the get-code button stays disabled while it counts down.
        assertFalse("counting down", login.getCodeButton.isEnabled());
        tap(login, R.id.iv_agree);
        tap(login, R.id.tv_login);

        assertTrue(waitFor(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("13900000001", UserSessionStore.getUser(login).phone);
        // Exactly one login change is posted for one sign-in.
        assertEquals(1, changes.events.size());
        // Unregistering keeps the collector from receiving events after this test.
        EventBus.getDefault().unregister(changes);
        // the page hands the new login to its web page
        shadowOf(page).receiveResult(opened, Activity.RESULT_OK, null);
        // The cookie for the page's address carries the token of the stored session.
        assertTrue(CookieManager.getInstance().getCookie(URL).contains("token=" + UserSessionStore.getToken(login)));
    }

    @Test
    public void aDigitOfAWholePhoneNumberIsTypedOver() throws Exception {
        LoginActivity login = StartDriver.open("/my/Login");
        type(login, R.id.et_phone, "13900000001");
        // The field shows the number in groups of 3, 4 and 4 digits.
        assertEquals("139 0000 0001", text(login, R.id.et_phone));
        // The shown text "139 0000 0001" has 13 characters, so replacing index 12 to 13 swaps the
        // last 1 for 2; getPhoneText drops the spaces and gives 13900000002.
        login.phoneEdit.getText().replace(12, 13, "2");
        assertEquals("13900000002", login.phoneEdit.getPhoneText());
    }

    @Test
    public void passwordLoginAfterResettingTheForgottenPassword() throws Exception {
        LoginActivity login = StartDriver.open("/my/Login");
        tap(login, R.id.tv_pwd_login);
        Intent pwdIntent = next();
        LoginPwdActivity pwd = start(pwdIntent);

        tap(pwd, R.id.tvForgetPwd);
        ForgetPwdActivity forget = start(next());
        type(forget, R.id.phoneEdit, "13800000101");
        tap(forget, R.id.sendCodeButton);
        type(forget, R.id.codeEdit, sms("13800000101"));
        type(forget, R.id.passwordEdit, "newpass1");
        // Toggling shows the password as typed instead of masked.
        tap(forget, R.id.togglePasswordButton);
        assertTrue("shown as typed", forget.passwordEdit.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        tap(forget, R.id.submitButton);
        assertEquals("密码设置成功", toast("密码设置成功"));
        assertTrue(forget.isFinishing());

        type(pwd, R.id.etPhone, "13800000101");
        // The old password is refused with the error toast, while the new one set above succeeds.
        type(pwd, R.id.etPwd, "abc123");
        tap(pwd, R.id.ivAgreementCheck);
        tap(pwd, R.id.tvLogin);
        assertEquals("手机号或密码错误", toast("手机号或密码错误"));
        type(pwd, R.id.etPwd, "newpass1");
        tap(pwd, R.id.tvLogin);
        assertTrue(waitFor(pwd::isFinishing));
        // uid 101 is the account of the phone whose password was reset.
        assertEquals(101, UserSessionStore.getUser(pwd).uid);

        // the login page under it closes too
        shadowOf(login).receiveResult(pwdIntent, shadowOf(pwd).getResultCode(), null);
        // The login screen finishes with RESULT_OK once it gets the password screen's result.
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void anEmptyPhoneAWrongCodeAndAnUncheckedAgreementAreRefused() throws Exception {
        LoginActivity login = StartDriver.open("/my/Login");
        // With no phone typed, the get-code button is disabled.
        assertFalse(login.getCodeButton.isEnabled());
        type(login, R.id.et_code, "12345");
        // A code alone does not enable login while the phone is empty.
        assertFalse(login.loginButton.isEnabled());

        type(login, R.id.et_phone, "13900000002");
        tap(login, R.id.tv_get_code);
        String code = sms("13900000002");
        // A code sure to be wrong is typed: 54321 if the SMS is 12345, otherwise 12345.
        type(login, R.id.et_code, code.equals("12345") ? "54321" : "12345");
        tap(login, R.id.tv_login);
        // The agreement is checked before the code, so the first refusal asks for the box.
        assertEquals("请阅读并勾选协议", toast("请阅读并勾选协议"));
        tap(login, R.id.iv_agree);
        tap(login, R.id.tv_login);
        assertEquals("验证码错误", toast("验证码错误"));
        assertFalse(login.isFinishing());
        // A wrong code stores no user.
        assertEquals(null, UserSessionStore.getUser(login));

        // The right code still works after a wrong one was refused.
        type(login, R.id.et_code, code);
        tap(login, R.id.tv_login);
        assertTrue(waitFor(login::isFinishing));
    }
}
