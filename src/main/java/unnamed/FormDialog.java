/*
 * Adapts FindHousePhoneDialog's Callback to FormListener and fills in the dialog's texts. setup()
 * passes phone requests and confirms straight through to the listener.
 */
package unnamed;

import android.content.Context;

/**
 * 留电表单（预约看房、申请贷款）：FindHousePhoneDialog 加标题、说明和提交按钮的文字；已登录且有手机号时
 * 直接显示手机号，否则输入手机号和短信验证码。Call build() before setup().
 */
public class FormDialog extends FindHousePhoneDialog {

    public interface FormListener {
        void onCodeRequest(String phone);

        void onSubmit(String phone, String verifyCode);
    }

    public FormDialog(Context context) {
        super(context);
    }

    @Override
    public FormDialog build() {
        super.build();
        return this;
    }

    /**
     * listener must not be null: it is called without a check when a code is requested or the form
     * is confirmed.
     */
    public void setup(boolean isLogin, String title, String message, String submitText, String phone, final FormListener listener) {
        configure(isLogin, phone, new Callback() {
            @Override
            public void onSendCode(String phone) {
                listener.onCodeRequest(phone);
            }

            @Override
            public void onConfirm(String phone, String code) {
                listener.onSubmit(phone, code);
            }
        });
        setHint(title, message);
        confirmButton.setText(submitText);
    }

    /** 提交失败后提交按钮可用 */
    public void enableSubmit() {
        confirmButton.setEnabled(true);
    }
}
