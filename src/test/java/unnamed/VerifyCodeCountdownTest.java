package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SMS code button: a tap asks for a code and locks the button and the phone field until a reset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MainApplication is not in the build yet
public class VerifyCodeCountdownTest {

    @Test
    public void tapStartsTheCountdownAndResetUnlocks() {
        Context context = RuntimeEnvironment.getApplication();
        EditText phone = new EditText(context);
        TextView button = new TextView(context);
        int[] asked = {0};
        VerifyCodeCountdown countdown = new VerifyCodeCountdown();
        countdown.startCountdown(phone, button, () -> asked[0]++);
        assertEquals(0, asked[0]);

        button.performClick();
        assertEquals(1, asked[0]);
        assertFalse(button.isEnabled());
        assertFalse(phone.isFocusable());
        assertEquals("(60s)重发", button.getText().toString());

        button.performClick(); // a second tap within the countdown asks for no second code
        assertEquals(1, asked[0]);

        countdown.resetView(phone, button);
        assertTrue(button.isEnabled());
        assertTrue(phone.isFocusable());
        assertEquals("获取验证码", button.getText().toString());
        countdown.cancel();
    }
}
