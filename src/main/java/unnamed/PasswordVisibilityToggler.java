package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import cn.lanmevio.module_my.R;

/**
 * 密码显示/隐藏切换工具类。
 * 切换密码输入框的显示或隐藏状态。
 */
public class PasswordVisibilityToggler {
    
    /** 密码可见状态标识 */
    public static boolean passwordVisible = false;

    /**
     * 切换密码输入框的可见性。
     *
     * @param etPassword    密码输入框。
     * @param ivPassword    显示/隐藏密码的图标按钮。
     */
    public static void togglePasswordVisibility(AppCompatEditText etPassword, AppCompatImageView ivPassword) {
        // passwordVisible is static. Its value is read from the given field's current
        // transformation, so each field toggles from its own state.
        passwordVisible = !(etPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        if (passwordVisible) {
            // 当前可见，切换为隐藏
            ivPassword.setImageResource(R.drawable.ic_password_hidden);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            // 当前隐藏，切换为可见
            ivPassword.setImageResource(R.drawable.ic_password_visible);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        // 切换状态
        passwordVisible = !passwordVisible;

        // 刷新视图并重置光标位置
        etPassword.postInvalidate();
        // Places the caret after the last character once the transformation has changed.
        Editable editable = etPassword.getText();
        if (editable instanceof Spannable) {
            Spannable spannable = (Spannable) editable;
            Selection.setSelection(spannable, editable.length());
        }
    }
}
