/*
 * Robolectric tests of FindHousePhoneDialog. open builds the dialog on a bare FragmentActivity,
 * configures it as bound or not with a phone number, and records each callback as a line in calls.
 * The tests then click its buttons and check the toast each invalid step shows and the exact
 * sequence of recorded calls.
 */
package unnamed;

import static cn.lanmevio.module_main.StartDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The house lists' phone dialog: a new number needs to be valid, a requested 5-digit code and the consent; a bound one goes as it is. */
@RunWith(RobolectricTestRunner.class)
public class FindHousePhoneDialogTest {

    /**
     * JUnit creates a new test instance for each test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private FindHousePhoneDialog open(boolean bound, String phone) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindHousePhoneDialog dialog = new FindHousePhoneDialog(activity).build();
        dialog.configure(bound, phone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String p) {
                calls.add("code " + p);
            }

            @Override
            public void onConfirm(String p, String code) {
                calls.add("confirm " + p + " " + code);
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void aNewNumberNeedsAValidPhoneARequestedCodeAndTheConsent() throws InterruptedException {
        // An unbound dialog with no number goes through phone, code and consent checks in that
        // order.
        FindHousePhoneDialog dialog = open(false, null);
        // 获取验证码 is grey until a valid number is typed, then blue
        assertEquals(0xFFBDBDBD, dialog.sendCodeButton.getCurrentTextColor());
        dialog.phoneEdit.setText("1380");
        dialog.confirmButton.performClick();
        assertEquals("请输入正确手机号", toast("请输入正确手机号"));
        dialog.phoneEdit.setText("13800000005");
        assertEquals(0xFF3C7BF6, dialog.sendCodeButton.getCurrentTextColor());
        dialog.confirmButton.performClick();
        assertEquals("请先获取验证码", toast("请先获取验证码"));

        dialog.sendCodeButton.performClick();
        // Idles the main looper so the work posted by the send-code click runs before the code is
        // typed.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.codeEdit.setText("1234");
        dialog.confirmButton.performClick();
        assertEquals("请输入5位短信验证码", toast("请输入5位短信验证码"));
        dialog.codeEdit.setText("12345");
        dialog.confirmButton.performClick();
        assertEquals("请阅读并勾选协议", toast("请阅读并勾选协议"));
        dialog.privacyLayout.checkImage.performClick();
        dialog.confirmButton.performClick();
        // The log shows one code request followed by one confirm with the five-digit code.
        assertEquals("[code 13800000005, confirm 13800000005 12345]", calls.toString());
    }

    @Test
    public void aBoundNumberShowsMaskedAndGoesWithoutACode() {
        FindHousePhoneDialog dialog = open(true, "13800000006");
        // A bound number shows the masked result and hides the consent row.
        assertEquals(View.VISIBLE, dialog.resultLayout.getVisibility());
        assertEquals(View.GONE, dialog.privacyLayout.getVisibility());
        assertEquals("138****0006", dialog.resultPhoneText.getText().toString());
        dialog.confirmButton.performClick();
        // The bound path confirms with the code "0" and never requests a code.
        assertEquals("[confirm 13800000006 0]", calls.toString());
    }
}
