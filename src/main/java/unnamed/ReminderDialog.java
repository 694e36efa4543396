/*
 * Adapts the phone-and-code dialog to a two-method listener. setup() passes the login state and
 * phone to configure() and forwards its send-code and confirm callbacks unchanged, then sets the
 * title, message and top icon.
 */
package unnamed;

import android.content.Context;

/**
 * 留电提示框（订阅通知、帮我找房、变价通知、免费专车、楼盘动态）：FindHousePhoneDialog 加一个图标和标题；
 * 已登录且有手机号时直接显示手机号，否则输入手机号和短信验证码。Call build() before setup().
 */
public class ReminderDialog extends FindHousePhoneDialog {

    public interface ReminderListener {
        void onSendCode(String phone);

        void onSubmit(String phone, String code);
    }

    public ReminderDialog(Context context) {
        super(context);
    }

    @Override
    public ReminderDialog build() {
        super.build();
        return this;
    }

    /**
     * isLogin 为已登录（显示 phone，不需勾选协议），icon 显示在标题上方
     */
    public void setup(boolean isLogin, String title, int icon, String message, String phone, final ReminderListener listener) {
        // listener is called without a null check, so setup() needs a non-null one.
        configure(isLogin, phone, new Callback() {
            @Override
            public void onSendCode(String phone) {
                listener.onSendCode(phone);
            }

            @Override
            public void onConfirm(String phone, String code) {
                listener.onSubmit(phone, code);
            }
        });
        setHint(title, message);
        // icon is a drawable resource id drawn above the tip text; 0 shows none.
        tipText.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
    }

    /** 发送验证码的倒计时复位，可重新获取 */
    public void resetCode() {
        resetCountdown();
    }
}
