/*
 * Shows and hides the soft keyboard. showInput focuses a field and then asks for the keyboard.
 * hideInput(Activity) picks a view from the window and hands it to hideInput(View, Context).
 */
package cn.lanmevio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘显示和隐藏
 */
public class KeyboardUtils {

    /**
     * 输入框获取焦点并弹出软键盘。The request is posted, so it also works before the view is laid out.
     */
    public static void showInput(final EditText editText) {
        if (editText == null) {
            return;
        }
        // A view that is not focusable ignores requestFocus, so both focusable flags are turned on
        // first.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * 隐藏页面的软键盘（焦点所在的输入框）
     */
    public static void hideInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view still carries the window's token, so the
            // keyboard can still be hidden.
            view = activity.getWindow().getDecorView();
        }
        hideInput(view, activity);
    }

    public static void hideInput(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow works from the window token, not from the view itself. Flags 0
        // hides the keyboard however it was opened.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
