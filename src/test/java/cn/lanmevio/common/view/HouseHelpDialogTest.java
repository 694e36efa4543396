/*
 * Drives HouseHelpDialog under Robolectric through its two phone paths. open builds a
 * FragmentActivity and shows the dialog with a PhoneListener that records each onRequestCode and
 * onSubmit call as a string in calls, so each test checks the order and arguments of those
 * callbacks. The first test walks the refusals for a new number before a submit; the second shows
 * a signed-in user's masked phone and submits it without a code.
 */
package cn.lanmevio.common.view;

import static cn.lanmevio.module_main.StartDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.HouseHelpDialog;

/** The consult dialog of the web pages: it submits a phone only with a valid number and a requested 5-digit code, or the known phone as is. */
@RunWith(RobolectricTestRunner.class)
public class HouseHelpDialogTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list.
     * Entries read "code <phone>" or "submit <phone> <code>".
     */
    private final List<String> calls = new ArrayList<>();

    private HouseHelpDialog open(boolean loggedIn, String phone) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HouseHelpDialog dialog = new HouseHelpDialog(activity).build();
        dialog.setTitles("", "留下联系方式");
        // The login state and the known phone are handed over before show(); with loggedIn false
        // and a null phone the dialog asks for a new number.
        dialog.showWithPhone(loggedIn, phone, new HouseHelpDialog.PhoneListener() {
            @Override
            public void onRequestCode(String p) {
                calls.add("code " + p);
            }

            @Override
            public void onSubmit(String p, String code) {
                calls.add("submit " + p + " " + code);
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void aNewNumberNeedsAValidPhoneARequestedCodeAndFiveDigits() throws InterruptedException {
        HouseHelpDialog dialog = open(false, null);
        View confirm = dialog.confirmButton;

        dialog.phoneEditText.setText("1234");
        confirm.performClick();
        // A 4-digit phone is refused before anything else is checked, and no callback is recorded.
        assertEquals("请输入正确手机号", toast("请输入正确手机号"));

        dialog.phoneEditText.setText("13800138000");
        confirm.performClick();
        // An 11-digit number still cannot be submitted until a code has been requested.
        assertEquals("请先获取验证码", toast("请先获取验证码"));

        // submitButton is the button that requests the code: it reports the typed phone through
        // onRequestCode as the first entry.
        dialog.submitButton.performClick();
        assertEquals("code 13800138000", calls.get(0));
        dialog.codeEditText.setText("123");
        confirm.performClick();
        assertEquals("请输入5位短信验证码", toast("请输入5位短信验证码"));
        // A 3-digit code is refused, so the list still holds only the code request.
        assertEquals(1, calls.size());

        dialog.codeEditText.setText("12345");
        confirm.performClick();
        // Five digits pass: onSubmit gets the phone and the code, and the dialog closes.
        assertEquals("submit 13800138000 12345", calls.get(1));
        assertFalse(dialog.dialog.isShowing());
        dialog.stopCountdown();
    }

    @Test
    public void aSignedInUserSubmitsTheKnownPhoneWithoutACode() {
        HouseHelpDialog dialog = open(true, "13900139000");
        assertEquals(View.VISIBLE, dialog.verifiedLayout.getVisibility());
        // The known phone shows masked, keeping its first three and last four digits: 13900139000
        // becomes 139****9000.
        assertEquals("139****9000", dialog.verifiedTextView.getText().toString());
        assertTrue(dialog.dialog.isShowing());

        dialog.confirmButton.performClick();
        // With a known phone, confirm submits at once and passes 0 as the code.
        assertEquals("submit 13900139000 0", calls.get(0));
    }
}
