package unnamed;

import android.app.Activity;
import android.widget.EditText;

import cn.lanmevio.common.utils.KeyboardUtils;

/**
 * KeyboardUtils (软键盘) under the name and method names its callers use: the hide calls run on
 * clicks and list scrolls, the show calls when a search or input page opens.
 */
public class HapticUtils extends KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        hideInput(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideInput(activity);
    }

    public static void perform(Activity activity) {
        hideInput(activity);
    }

    public static void performHaptic(Activity activity) {
        hideInput(activity);
    }

    public static void vibrate(Activity activity) {
        hideInput(activity);
    }

    public static void hideSoftInput(EditText editText, android.content.Context context) {
        hideInput(editText, context);
    }

    public static void showKeyboard(EditText editText) {
        showInput(editText);
    }

    public static void showSoftInput(EditText editText) {
        showInput(editText);
    }

    public static void showSoftKeyboard(EditText editText) {
        showInput(editText);
    }

    public static void attach(EditText editText) {
        showInput(editText);
    }

    public static void setupInput(EditText editText) {
        showInput(editText);
    }

    public static void setupHaptic(EditText editText) {
        showInput(editText);
    }

    public static void setupHapticInput(EditText editText) {
        showInput(editText);
    }
}
