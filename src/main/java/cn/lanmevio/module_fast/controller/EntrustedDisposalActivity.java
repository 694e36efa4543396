/*
 * Collects a community, an area and a price for an entrusted-disposal request, plus either the
 * logged-in user's phone or a typed phone with a verification code, and submits them through
 * DemandPresenter. The community and the price come back from two routed screens through
 * onActivityResult, told apart by the two request codes. Text watchers on the inputs funnel into
 * refreshSubmitState, which enables submit only when every field passes. Changing the community or
 * the area clears the price, so a price must be chosen again after either changes. Whether
 * boundPhoneLayout is visible decides the phone path, both in the submit check and when the
 * request is built.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.view.ZpPhoneEditText;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_fast.bean.SubmitEntrustParamBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import unnamed.DemandPresenter;
import unnamed.DemandView;
import unnamed.HapticUtils;
import unnamed.StatusBarUtil;
import unnamed.StringListAdapter;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.VerifyCodeCountdown;

@Route(path = "/fast/entrustedDisposal")
public class EntrustedDisposalActivity extends BaseMVPActivity<DemandView, DemandPresenter>
        implements DemandView, View.OnClickListener {
    //请求码
    public static final int COMMUNITY_REQUEST_CODE = 4097;
    /**
     * Both codes are matched in onActivityResult to tell the community picker's result from the
     * price screen's.
     */
    public static final int PRICE_REQUEST_CODE = 4098;

    /**
     * Filled from the "comeRoute" intent extra during injection in onCreate and sent unchanged as
     * come_route on submit.
     */
    @Autowired
    public int comeRoute;
    //页面元素
    public AppCompatImageView backButton;
    public AppCompatImageView helpButton;
    public AppCompatTextView communityText;
    public AppCompatEditText areaEdit;
    public AppCompatTextView priceText;
    public LinearLayoutCompat boundPhoneLayout;
    public AppCompatTextView boundPhoneText;
    public AppCompatTextView switchToCodeButton;
    public LinearLayoutCompat codeLoginLayout;
    public ZpPhoneEditText phoneEdit;
    public AppCompatEditText codeEdit;
    public AppCompatTextView sendCodeButton;
    public AppCompatTextView submitButton;
    public LinearLayoutCompat tipsLayout;
    public RecyclerView recyclerView;
    /**
     * Holds the strings handed to showPictures.
     */
    public StringListAdapter imageAdapter;
    public AppCompatImageView closeTipsButton;

    /**
     * Full phone of the logged-in user, set by initPhoneLogin; it is submitted only while
     * boundPhoneLayout is visible.
     */
    public String boundPhone;
    /**
     * Set only from the community picker's result; the id and name sent on submit come from here,
     * not from communityText, and the price is forwarded to the price screen.
     */
    public String communityId, communityName, communityPrice;
    /**
     * Read from "community_price_type" in the picker result and forwarded to the price screen.
     */
    public int communityPriceType;
    /**
     * Created in initPhoneLogin, reset when sending a code fails, and cancelled in onDestroy.
     */
    public VerifyCodeCountdown countDownHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white, true);
        setContentView(R.layout.activity_entrusted_disposal);
        // Sets comeRoute from the intent before anything can submit it.
        ARouter.getInstance().inject(this);
        // initViews must run first, because initPhoneLogin toggles the layouts and hands phoneEdit
        // and sendCodeButton to the countdown helper.
        initViews();
        initPhoneLogin();
    }

    /**
     * Shows the masked bound phone only when the user is logged in, a user record exists and its
     * phone is non-empty; each other case falls back to the phone-plus-code layout. It then wires
     * the code countdown and asks the presenter for demand skills.
     */
    private void initPhoneLogin() {
        if (UserSessionStore.isLoggedIn(this)) {
            UserBean userBean = UserSessionStore.getUser(this);
            if (userBean != null) {
                boundPhone = userBean.phone;
                if (!TextUtils.isEmpty(boundPhone)) {
                    boundPhoneLayout.setVisibility(View.VISIBLE);
                    codeLoginLayout.setVisibility(View.GONE);
                    // Only the masked form is displayed; boundPhone keeps the full number for
                    // submission.
                    boundPhoneText.setText(StringUtils.maskPhone(boundPhone));
                } else {
                    boundPhoneLayout.setVisibility(View.GONE);
                    codeLoginLayout.setVisibility(View.VISIBLE);
                }
            } else {
                boundPhoneLayout.setVisibility(View.GONE);
                codeLoginLayout.setVisibility(View.VISIBLE);
            }
        } else {
            boundPhoneLayout.setVisibility(View.GONE);
            codeLoginLayout.setVisibility(View.VISIBLE);
        }
        //初始化获取验证码操作
        countDownHelper = new VerifyCodeCountdown();
        // When the callback fires, the phone text is read at that moment and a code is requested
        // for it through the presenter.
        countDownHelper.startCountdown(phoneEdit, sendCodeButton, new VerifyCodeCountdown.Callback() {
            @Override
            public void onCountdownStart() {
                //发送验证码
                String phone = phoneEdit.getPhoneText();
                presenter.sendVerificationCode(EntrustedDisposalActivity.this, phone, true);
            }
        });
        presenter.requestDemandSkills(this, true);
    }

    /**
     * Binds the views and gives the picture list a vertical layout and adapter. Watchers and click
     * handlers are attached only after all views are found, because each of them reads or writes
     * other views.
     */
    private void initViews() {
        backButton = findViewById(R.id.back_button);
        helpButton = findViewById(R.id.help_button);
        communityText = findViewById(R.id.community_text);
        areaEdit = findViewById(R.id.area_edit);
        priceText = findViewById(R.id.price_text);
        boundPhoneLayout = findViewById(R.id.bound_phone_layout);
        boundPhoneText = findViewById(R.id.bound_phone_text);
        switchToCodeButton = findViewById(R.id.switch_to_code_button);
        codeLoginLayout = findViewById(R.id.code_login_layout);
        phoneEdit = findViewById(R.id.phone_edit);
        codeEdit = findViewById(R.id.code_edit);
        sendCodeButton = findViewById(R.id.send_code_button);
        tipsLayout = findViewById(R.id.tips_layout);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        imageAdapter = new StringListAdapter(this);
        recyclerView.setAdapter(imageAdapter);
        closeTipsButton = findViewById(R.id.close_tips_button);
        submitButton = findViewById(R.id.submit_button);

        //小区名称监听
        communityText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // A new community invalidates any earlier price; clearing priceText also runs its
            // watcher, which disables submit.
            @Override
            public void afterTextChanged(Editable s) {
                //重置价格
                priceText.setText("");
            }
        });
        //面积输入框监听
        areaEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Normalises the area as it is typed. Branches that call setText or edit s run this
            // watcher again on the new text, so each rewrite is checked once more before
            // refreshSubmitState is reached. For example ".5" becomes "0.5", "05" becomes "5",
            // "00.5" becomes "0.5" and "1.234" is trimmed to "1.23".
            @Override
            public void afterTextChanged(Editable s) {
                //重置价格
                priceText.setText("");
                //本次输入的内容
                String str = s.toString();
                //如果是空字符，直接跳过
                if (TextUtils.isEmpty(str)) return;
                //光标移到末尾
                areaEdit.setSelection(str.length());

                //如果第一个输入为"."，则显示为空
                if (".".equals(str)) {
                    // A lone "." is cleared rather than turned into a number.
                    areaEdit.setText("");
                    return;
                }
                //如果是0，则不处理
                if ("0".equals(str)) {
                    // "0" and "0." are left as they are, so a value such as 0.5 can still be
                    // typed.
                    return;
                }
                //如果是0.，则不处理
                if ("0.".equals(str)) {
                    return;
                }
                //如果以"."开头，则在前面补0
                if (str.startsWith(".")) {
                    // Prefixing "0" turns ".5" into "0.5", which re-enters this watcher and passes
                    // the decimal check.
                    String newString = "0" + str;
                    areaEdit.setText(newString);
                    return;
                }
                //没有多余的前导0时校验数值和小数位数
                if (str.contains(".") || !str.startsWith("0")) {
                    // Reached when the text has a dot or no leading zero, e.g. "12" or "0.5"; a
                    // "00." prefix skips to the leading-zero strip below.
                    if (!str.startsWith("00.")) {
                        double areaValue;
                        try {
                            areaValue = Double.valueOf(str);
                        } catch (Exception e) {
                            // Text that does not parse, such as "1.2.3", is left unchanged and the
                            // submit state is not refreshed.
                            return;
                        }
                        //超过最大值时设为最大值
                        if (areaValue > 9.99999999E6) {
                            // 9.99999999E6 equals 9999999.99, so an entry such as "10000000" is
                            // replaced by that cap.
                            areaEdit.setText("9999999.99");
                        }
                        int index = str.indexOf(".");
                        if (index > 0) {
                            //最多保留两位小数
                            if (str.length() - index - 1 > 2) {
                                // Deletes the third decimal in place: "1.234" has its dot at index
                                // 1 and three decimals, so the character at position 4 goes,
                                // giving "1.23", and the edit re-runs the watcher.
                                s.delete(index + 3, index + 4);
                            }
                        }
                        refreshSubmitState();
                        return;
                    }
                }
                //去掉多余的前导0
                String subString = str.substring(1);
                // Drops one leading zero per pass; the setText re-enters the watcher, so "005"
                // goes to "05" and then to "5".
                areaEdit.setText(subString);
            }
        });
        //价格输入框监听
        priceText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs both when a price comes back from the price screen and when the community
                // or area watcher clears the price.
                refreshSubmitState();
            }
        });
        //手机号输入监听
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //验证码按钮监听
                boolean enabled = StringUtils.isPhoneNumber(phoneEdit.getPhoneText());
                // The send-code button is enabled only while the typed phone is a valid number.
                sendCodeButton.setEnabled(enabled);
                //刷新提交按钮
                refreshSubmitState();
            }
        });
        //验证码监听
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //刷新提交按钮
                refreshSubmitState();
            }
        });

        //点击事件
        backButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        communityText.setOnClickListener(this);
        priceText.setOnClickListener(this);
        switchToCodeButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        closeTipsButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * 刷新提交按钮的可点击样式
     */
    public final void refreshSubmitState() {
        //小区名称
        if (TextUtils.isEmpty(communityText.getText().toString())) {
            submitButton.setEnabled(false);
            return;
        }
        //送拍面积
        if (TextUtils.isEmpty(areaEdit.getText().toString())) {
            submitButton.setEnabled(false);
            return;
        }
        //价格
        if (TextUtils.isEmpty(priceText.getText().toString())) {
            submitButton.setEnabled(false);
            return;
        }
        //手机和验证码
        //当前是绑定手机
        if (boundPhoneLayout.getVisibility() == View.VISIBLE) {
            //判断手机号格式
            if (!StringUtils.isPhoneNumber(boundPhone)) {
                // In the bound-phone path no code is needed; only the format of boundPhone is
                // checked.
                submitButton.setEnabled(false);
                return;
            }
        } else {
            //验证码登录
            String phone = phoneEdit.getPhoneText();
            // Both values are read fresh on every refresh, since any watcher may call this.
            String code = codeEdit.getText().toString();
            //判断手机号格式
            if (!StringUtils.isPhoneNumber(phone)) {
                submitButton.setEnabled(false);
                return;
            }
            //判断验证码格式
            if (!StringUtils.isFiveCharCode(code)) {
                submitButton.setEnabled(false);
                return;
            }
        }
        // Reached only when every check above passed; each failing check disables the button and
        // returns early.
        submitButton.setEnabled(true);

    }

    /**
     * Dispatches by view id. The community and price fields open routed screens for a result, and
     * submit builds the request from the current field values.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button) {
            finish();
        } else if (id == R.id.help_button) {
            HapticUtils.vibrate(this);
            tipsLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.community_text) {
            // The chosen community comes back in onActivityResult under COMMUNITY_REQUEST_CODE.
            ARouter.getInstance().build("/fast/disposalCommunity").navigation(this, COMMUNITY_REQUEST_CODE);
        } else if (id == R.id.price_text) {
            String name = communityText.getText().toString();
            String area = areaEdit.getText().toString();
            // Stays 0 when the area does not parse, so such input is rejected by the
            // greater-than-zero check below.
            double areaValue = 0;
            try {
                areaValue = Double.valueOf(area);
            } catch (Exception e) {
            }
            // Checks run in order: both empty, then the name, then the area, then a non-positive
            // area; each shows a long toast and stops before navigating.
            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(area)) {
                Toast.makeText(this, "请输入小区名称和面积", Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(this, "请输入小区名称", Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(area)) {
                Toast.makeText(this, "请输入面积", Toast.LENGTH_LONG).show();
                return;
            }
            if (areaValue <= 0) {
                Toast.makeText(this, "面积必须大于0", Toast.LENGTH_LONG).show();
                return;
            }
            // The price screen gets the raw area text and the picker's price data; its reply is
            // read under PRICE_REQUEST_CODE.
            ARouter.getInstance().build("/fast/disposalPrice")
                    .withString("area", area)
                    .withString("communityPrice", communityPrice)
                    .withInt("communityPriceType", communityPriceType)
                    .navigation(this, PRICE_REQUEST_CODE);
        } else if (id == R.id.switch_to_code_button) {
            boundPhoneLayout.setVisibility(View.GONE);
            // Submit rules depend on which layout is visible, so the state is recomputed right
            // after switching.
            codeLoginLayout.setVisibility(View.VISIBLE);
            //刷新提交状态
            refreshSubmitState();
        } else if (id == R.id.close_tips_button) {
            tipsLayout.setVisibility(View.GONE);
        } else if (id == R.id.submit_button) {
            // is_code tells the request which phone path was used: 0 with the bound phone and no
            // code, 1 with the typed phone and its code.
            SubmitEntrustParamBean paramBean = new SubmitEntrustParamBean();
            //绑定手机
            if (boundPhoneLayout.getVisibility() == View.VISIBLE) {
                paramBean.is_code = 0;
                paramBean.phone = boundPhone;
            } else {
                paramBean.is_code = 1;
                paramBean.phone = phoneEdit.getPhoneText();
                paramBean.code = codeEdit.getText().toString();
            }
            // Community id and name come from the picker result fields rather than from
            // communityText.
            paramBean.community_id = communityId;
            paramBean.community_name = communityName;
            paramBean.area = areaEdit.getText().toString();
            paramBean.price = priceText.getText().toString();
            paramBean.come_route = comeRoute;
            // The outcome comes back through onSubmitSuccess or onSubmitError.
            presenter.createDemand(this, paramBean, true);
        }
    }

    /**
     * Ignores results that are not RESULT_OK or that carry no extras. A community result stores
     * its fields before setting the text, and that setText clears the price through the community
     * watcher. A price result sets priceText, whose watcher refreshes the submit state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        Bundle bundle = data.getExtras();
        if (bundle == null) return;
        switch (requestCode) {
            case COMMUNITY_REQUEST_CODE:
                communityId = bundle.getString("id");
                communityName = bundle.getString("name");
                communityPrice = bundle.getString("community_price");
                // Bundle.getInt returns 0 when the key is missing.
                communityPriceType = bundle.getInt("community_price_type");
                //初始化小区名称
                communityText.setText(communityName);
                break;
            case PRICE_REQUEST_CODE:
                String price = bundle.getString("price");
                priceText.setText(price);
                break;
        }
    }

    @Override
    public void showPictures(List<String> pictures) {
        // A null list keeps the items already shown.
        if (pictures == null) return;
        imageAdapter.setItems(pictures);
    }

    @Override
    public void showError(int code, String message) {
        // Failures are shown as a short toast with the failure icon; submit failures use the same
        // form below.
        ToastUtils.show(this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitSuccess() {
        // The toast is shown before finish closes the form.
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCodeSendError(int code, String s) {
        if (countDownHelper == null) return;
        // Hands the phone field and send button back to the helper after a failed send, so another
        // code can be requested.
        countDownHelper.resetView(phoneEdit, sendCodeButton);
    }

    @Override
    public DemandPresenter createPresenter() {
        return new DemandPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownHelper == null) return;
        // Stops the countdown so it does not keep running after the activity is destroyed.
        countDownHelper.cancel();
    }
}
