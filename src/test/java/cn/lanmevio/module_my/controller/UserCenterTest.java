/*
 * Drives the account settings screen end to end under Robolectric, covering password, nickname,
 * avatar, phone change, logout and cancellation. Each test signs in a different phone number,
 * opens the user center by its route, and steps through the child screens it launches by taking
 * each launch intent with next() and starting it with start(). Results are handed back by hand
 * with shadowOf(...).receiveResult, so the center refreshes only after that call. The outcome is
 * judged from toasts, row texts and the user kept in UserSessionStore, with waitFor polling
 * wherever the backend answers asynchronously.
 */
package cn.lanmevio.module_my.controller;

import static cn.lanmevio.module_main.StartDriver.signIn;
import static cn.lanmevio.module_main.StartDriver.next;
import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_my.R;
import static cn.lanmevio.module_main.StartDriver.open;
import static cn.lanmevio.module_main.StartDriver.sms;
import static cn.lanmevio.module_main.StartDriver.start;
import static cn.lanmevio.module_main.StartDriver.tap;
import static cn.lanmevio.module_my.controller.Account.text;
import static cn.lanmevio.module_main.StartDriver.toast;
import static cn.lanmevio.module_my.controller.Account.type;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;

import androidx.core.content.FileProvider;

import com.dalnonor.http.utils.AppEnvConfig;
import com.luck.picture.lib.config.SelectorProviders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import unnamed.UserSessionStore;

/** The signed-in user's account (/my/editUserInfo): password, nickname, avatar, phone, logout and cancellation. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * Used only to read UserSessionStore, which shows which user, if any, the app holds after each
     * step.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Signs the phone in and opens the user center once it shows the user's info. */
    private UserCenterActivity userCenter(String phone) throws Exception {
        // The center is opened only after sign-in; the last test shows that the same route
        // finishes the screen once the session is no longer valid.
        signIn(phone);
        UserCenterActivity center = open("/my/editUserInfo");
        // The password row's label is empty until the user's info is loaded, so a non-empty label
        // marks the screen as ready; returning earlier would let callers read empty rows.
        assertTrue(waitFor(() -> !text(center, R.id.tv_user_center_password).isEmpty()));
        return center;
    }

    @Test
    public void aPasswordIsSetThenChanged() throws Exception {
        UserCenterActivity center = userCenter("13900000011");
        // The phone row keeps the first three and last four digits, so 13900000011 reads
        // 139****0011; a fresh account's password row offers to set a password rather than change
        // it.
        assertEquals("139****0011", text(center, R.id.tv_user_center_phone));
        assertEquals("设置密码", text(center, R.id.tv_user_center_password));

        tap(center, R.id.ll_user_center_password);
        // The intent is kept so the set screen's result can later be routed back to the center
        // under the same request.
        Intent setIntent = next();
        SetPasswordActivity set = start(setIntent);
        assertEquals("13900000011", set.phoneInput.getPhoneText());
        tap(set, R.id.sendCodeButton);
        // sms(phone) reads the code issued for that phone, so the send-code tap above must come
        // first.
        type(set, R.id.codeInput, sms("13900000011"));
        type(set, R.id.password, "first1");
        tap(set, R.id.submitButton);
        assertEquals("密码设置成功", toast("密码设置成功"));
        // Robolectric does not deliver the result by itself; passing the set screen's result code
        // makes the center reload, after which the row offers to change the password instead.
        shadowOf(center).receiveResult(setIntent, shadowOf(set).getResultCode(), null);
        assertTrue(waitFor(() -> "修改密码".equals(text(center, R.id.tv_user_center_password))));

        tap(center, R.id.ll_user_center_password);
        UpdatePasswordActivity update = start(next());
        // After the wrong old password is refused, only the old field is retyped; the new password
        // typed here stays in its field for the second submit.
        type(update, R.id.et_old_password, "wrong11");
        type(update, R.id.et_new_password, "second2");
        tap(update, R.id.tv_update_password_submit);
        assertEquals("原密码错误", toast("原密码错误"));
        type(update, R.id.et_old_password, "first1");
        tap(update, R.id.tv_update_password_submit);
        assertEquals("密码修改成功", toast("密码修改成功"));
        // A successful change finishes the update screen by itself.
        assertTrue(update.isFinishing());
    }

    @Test
    public void eachPasswordOfTheChangeIsShownByItsOwnEye() throws Exception {
        UserCenterActivity center = userCenter("13800000101");
        tap(center, R.id.ll_user_center_password);
        UpdatePasswordActivity update = start(next());
        // Each eye toggles only its own field; HideReturnsTransformationMethod is the
        // transformation that shows the typed characters in plain text.
        tap(update, R.id.iv_old_password_eye);
        assertTrue(update.etOldPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        tap(update, R.id.iv_new_password_eye);
        assertTrue(update.etNewPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }

    @Test
    public void theNicknameAndTheAvatarChange() throws Exception {
        UserCenterActivity center = userCenter("13900000012");
        // With no nickname set, the row shows the masked phone, while the editor below receives
        // the full phone as its starting name.
        assertEquals("139****0012", text(center, R.id.tv_user_center_nickname));

        tap(center, R.id.ll_user_center_nickname);
        Intent nickIntent = next();
        assertEquals("13900000012", nickIntent.getStringExtra("nickName"));
        UpdateNicknameActivity nick = start(nickIntent);
        // the editor starts with the name passed; cleared, it is refused
        assertEquals("13900000012", text(nick, R.id.et_update_nickname));
        // Clearing the field and then saving must be refused with the empty-name toast.
        tap(nick, R.id.iv_update_nickname_clear);
        tap(nick, R.id.text_my_title_operation);
        assertEquals("昵称不能为空", toast("昵称不能为空"));
        type(nick, R.id.et_update_nickname, "小周看房");
        tap(nick, R.id.text_my_title_operation);
        // Saving waits on the backend, so the editor finishes asynchronously; its result intent
        // carries the new name back to the center.
        assertTrue(waitFor(nick::isFinishing));
        shadowOf(center).receiveResult(nickIntent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("小周看房", text(center, R.id.tv_user_center_nickname));
        // The new name is also written into the stored session user, not only onto the row.
        assertEquals("小周看房", UserSessionStore.getUser(app).nickname);
        // opened again, the editor gets the new name
        tap(center, R.id.ll_user_center_nickname);
        // next() only reads the launch intent here; the editor is not started a second time.
        assertEquals("小周看房", next().getStringExtra("nickName"));

        // a picture from the album, through the picker's compression, is uploaded as the avatar; FileProvider
        // keeps an earlier test's data directory for the JVM, where a new process would read this one's
        java.lang.reflect.Field paths = FileProvider.class.getDeclaredField("sCache");
        // sCache is a static map, so null is passed as the receiver; once it is cleared,
        // FileProvider builds its path strategy again from this test's directories.
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        // The camera and storage permissions are granted before the tap, so the photo flow does
        // not stop at a runtime permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(center, R.id.ll_user_center_avatar);
        // The photo menu is a dialog from the common module, so its album item is looked up by
        // that module's R id and clicked directly.
        ShadowDialog.getLatestDialog().findViewById(cn.lanmevio.common.R.id.tv_photo_menu_album).performClick();
        // The file only needs to exist with some content, because it is handed to the compression
        // engine below instead of going through a real album.
        File picked = new File(center.getCacheDir(), "avatar.png");
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        ArrayList<Uri> source = new ArrayList<>();
        source.add(Uri.fromFile(picked));
        // Calling the configured compression engine directly plays the picker's return; its
        // callback is empty because the upload is judged by the session user instead.
        SelectorProviders.getInstance().getSelectorConfig().compressFileEngine.onStartCompress(center, source, (src, path) -> { });
        // The backend base URL comes from a system property, and an uploaded avatar's head_url
        // must start with that base followed by /img/avatar-.
        String avatars = System.getProperty(AppEnvConfig.BACKEND_SETTING) + "/img/avatar-";
        // The upload is asynchronous, so the test polls until the stored user's head_url points at
        // the uploaded location.
        assertTrue(waitFor(() -> UserSessionStore.getUser(app).head_url.startsWith(avatars)));
    }

    @Test
    public void thePhoneChangesThroughItsVerification() throws Exception {
        UserCenterActivity center = userCenter("13900000013");
        tap(center, R.id.ll_user_center_phone);
        Intent verifyIntent = next();
        UpdatePhoneVerifyActivity verify = start(verifyIntent);
        // The verify screen shows the current phone in the same masked form as the center.
        assertEquals("当前手机号：139****0013", text(verify, R.id.tv_verify_current_phone));
        tap(verify, R.id.tv_verify_send_code);
        type(verify, R.id.et_verify_code, sms("13900000013"));
        // A correct code moves on to the new-phone screen, whose intent is taken next and kept for
        // routing its result.
        tap(verify, R.id.tv_verify_submit);

        Intent updateIntent = next();
        UpdatePhoneActivity update = start(updateIntent);
        // Entering the current number again is rejected with a toast before any code is sent.
        type(update, R.id.et_update_phone, "13900000013");
        tap(update, R.id.tv_update_phone_send_code);
        assertEquals("新手机号与当前手机号相同！", toast("新手机号与当前手机号相同！"));
        type(update, R.id.et_update_phone, "13900000014");
        tap(update, R.id.tv_update_phone_send_code);
        type(update, R.id.et_update_phone_code, sms("13900000014"));
        tap(update, R.id.tv_update_phone_submit);
        // After the change the stored session is cleared, so the user has to sign in again.
        assertEquals("修改成功，请重新登录", toast("修改成功，请重新登录"));
        assertNull(UserSessionStore.getUser(app));

        // both pages under it close
        shadowOf(verify).receiveResult(updateIntent, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        // The verify screen passes the update's OK result on as its own, and that result given to
        // the center makes the center finish.
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        shadowOf(center).receiveResult(verifyIntent, Activity.RESULT_OK, null);
        assertTrue(center.isFinishing());
        // the account goes on under the new phone
        signIn("13900000014");
        // After signing in with the new number, the stored user's phone is that number.
        assertEquals("13900000014", UserSessionStore.getUser(app).phone);
    }

    @Test
    public void logoutThenTheAccountIsCancelledThroughItsConfirmation() throws Exception {
        UserCenterActivity center = userCenter("13900000015");
        tap(center, R.id.tv_user_center_logout);
        // The logout confirmation is a dialog; tap(view, text) finds the button by its label and
        // returns whether one was found.
        assertTrue(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        assertTrue(waitFor(center::isFinishing));
        assertNull(UserSessionStore.getUser(app));

        // Signing the same phone in again gives an account to cancel; its uid is saved so it can
        // be compared after cancellation.
        center = userCenter("13900000015");
        int uid = UserSessionStore.getUser(app).uid;
        tap(center, R.id.ll_user_center_cancel_account);
        CancellationAccountConfirmActivity confirm = start(next());
        tap(confirm, R.id.confirm_cancellation_button);
        // Confirming without ticking the agreement row is refused with a toast.
        assertEquals("您尚未同意《注销协议》", toast("您尚未同意《注销协议》"));
        tap(confirm, R.id.agree_row);
        tap(confirm, R.id.confirm_cancellation_button);
        Intent cancelIntent = next();
        CancellationAccountActivity cancel = start(cancelIntent);
        assertEquals("当前手机号：139****0015", text(cancel, R.id.tv_phone_hint));
        tap(cancel, R.id.send_code_button);
        type(cancel, R.id.verify_code_input, sms("13900000015"));
        tap(cancel, R.id.submit_button);
        // The success dialog appears only after the backend answers, so the wait needs a showing
        // dialog that holds the success button, not just any latest dialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.login_cancellation_success_confirm) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.login_cancellation_success_confirm).performClick();
        // Confirming the success dialog closes the code screen, and passing that result to the
        // confirmation screen closes it too.
        assertTrue(cancel.isFinishing());
        shadowOf(confirm).receiveResult(cancelIntent, shadowOf(cancel).getResultCode(), null);
        assertTrue(confirm.isFinishing());

        // the account is gone: its next login-only request signs the app out
        UserCenterActivity again = open("/my/editUserInfo");
        // Opened with the old session, the center's request fails, which finishes the screen and
        // clears the stored user.
        assertTrue(waitFor(again::isFinishing));
        assertNull(UserSessionStore.getUser(app));
        signIn("13900000015");
        // Signing the same phone in afterwards yields a different uid, so the cancelled account is
        // not reused.
        assertTrue(UserSessionStore.getUser(app).uid != uid);
    }
}
