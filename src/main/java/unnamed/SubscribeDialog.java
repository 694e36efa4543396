/*
 * Adapts FindHousePhoneDialog's Callback to an OnSubscribeListener. setup passes the login flag
 * and phone to configure, routes the send-code event to onSubscribe and the confirm event to
 * onSubscribeWithType, then sets the hint texts and the confirm button label.
 */
package unnamed;

import android.content.Context;

/**
 * 订阅新上折扣房：FindHousePhoneDialog 加标题、说明和按钮的文字；已登录且有手机号时直接显示手机号，否则
 * 输入手机号和短信验证码。onSubscribe 发送验证码，onSubscribeWithType 提交手机号和验证码（没有为 "0"）。
 * Call build() before setup().
 */
public class SubscribeDialog extends FindHousePhoneDialog {

    public interface OnSubscribeListener {
        void onSubscribe(String phone);

        void onSubscribeWithType(String phone, String code);
    }

    public SubscribeDialog(Context context) {
        super(context);
    }

    @Override
    public SubscribeDialog build() {
        // Overridden only to narrow the return type, so build() can be chained straight into
        // setup() without a cast.
        super.build();
        return this;
    }

    public void setup(boolean isLogin, String title, String message, String submitText, String phone, final OnSubscribeListener listener) {
        configure(isLogin, phone, new Callback() {
            @Override
            public void onSendCode(String phone) {
                listener.onSubscribe(phone);
            }

            @Override
            public void onConfirm(String phone, String code) {
                listener.onSubscribeWithType(phone, code);
            }
        });
        setHint(title, message);
        confirmButton.setText(submitText);
    }

    /** 验证码倒计时复位，可重新获取 */
    public void reset() {
        resetCountdown();
    }
}
