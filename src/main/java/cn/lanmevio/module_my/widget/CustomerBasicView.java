/*
 * Shows a customer's basic profile and lets the user request each of four contact values that
 * start out hidden. bindDetail stores the bean in detail and fills name, level, source, sex,
 * remark and four contact rows (WeChat, mobile, QQ, landline). Each row hides when its value is
 * empty, and its "show" button appears only when the value is non-empty and its flag is 0. Tapping
 * a show button passes detail.id_code to the listener registered through setOnViewListener. The
 * matching update method then writes the revealed value into detail, sets the flag to 1, hides the
 * button and displays the value. bindDetail must run before any update method, because those write
 * into detail directly.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.module_my.bean.CustomerDetailBean;

import unnamed.R;

/**
 * 功能：客户详情-客户基本信息
 */
public class CustomerBasicView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;
    /**
     * May be null; taps on the show buttons are then dropped in onClick.
     */
    public CustomerBasicListener listener;
    public AppCompatTextView nameText;
    public AppCompatTextView levelText;
    public AppCompatTextView fromText;
    public AppCompatTextView sexText;
    /**
     * Each contact channel uses three views: a row container that hides when the value is empty, a
     * text view holding the value, and a "show" button that starts the request for the hidden
     * value.
     */
    public LinearLayoutCompat wechatLayout;
    public AppCompatTextView wechatText;
    public AppCompatTextView wechatShowText;
    public LinearLayoutCompat phoneLayout;
    public AppCompatTextView phoneText;
    public AppCompatTextView phoneShowText;
    public LinearLayoutCompat qqLayout;
    public AppCompatTextView qqText;
    public AppCompatTextView qqShowText;
    public LinearLayoutCompat telephoneLayout;
    public AppCompatTextView telephoneText;
    public AppCompatTextView telephoneShowText;
    public AppCompatTextView remarkText;

    // 需要保存当前的客户信息
    public CustomerDetailBean detail;

    public CustomerBasicView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CustomerBasicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.my_view_customer_basic, this, true);
        nameText = view.findViewById(R.id.tv_customer_basic_name);
        levelText = view.findViewById(R.id.tv_customer_basic_level);
        fromText = view.findViewById(R.id.tv_customer_basic_from);
        sexText = view.findViewById(R.id.tv_customer_basic_sex);
        wechatLayout = view.findViewById(R.id.ll_customer_basic_wx_layout);
        wechatText = view.findViewById(R.id.tv_customer_basic_wx);
        wechatShowText = view.findViewById(R.id.tv_customer_basic_wx_show);
        phoneLayout = view.findViewById(R.id.ll_customer_basic_phone_layout);
        phoneText = view.findViewById(R.id.tv_customer_basic_phone);
        phoneShowText = view.findViewById(R.id.tv_customer_basic_phone_show);
        qqLayout = view.findViewById(R.id.ll_customer_basic_qq_layout);
        qqText = view.findViewById(R.id.tv_customer_basic_qq);
        qqShowText = view.findViewById(R.id.tv_customer_basic_qq_show);
        telephoneLayout = view.findViewById(R.id.ll_customer_basic_telephone_layout);
        telephoneText = view.findViewById(R.id.tv_customer_basic_telephone);
        telephoneShowText = view.findViewById(R.id.tv_customer_basic_telephone_show);
        remarkText = view.findViewById(R.id.tv_customer_basic_remark);

        // All four buttons share this view as listener, and onClick tells them apart by view id.
        wechatShowText.setOnClickListener(this);
        phoneShowText.setOnClickListener(this);
        qqShowText.setOnClickListener(this);
        telephoneShowText.setOnClickListener(this);
    }

    /**
     * 设置客户详情
     *
     * @param customerDetailBean 客户详情
     */
    public void bindDetail(CustomerDetailBean customerDetailBean) {
        // A null bean changes nothing, including detail, so later clicks still report the
        // previously bound customer.
        if (customerDetailBean == null) {
            return;
        }

        // 保存当前的客户信息
        this.detail = customerDetailBean;

        String name = customerDetailBean.realname;
        // TextUtils.isEmpty treats both null and "" as empty, so either shows the "--"
        // placeholder; level and source below follow the same rule.
        if (TextUtils.isEmpty(name)) {
            nameText.setText("--");
        } else {
            nameText.setText(name);
        }

        String level = customerDetailBean.level;
        if (TextUtils.isEmpty(level)) {
            levelText.setText("--");
        } else {
            levelText.setText(level);
        }

        String from = customerDetailBean.customer_from_name;
        if (TextUtils.isEmpty(from)) {
            fromText.setText("--");
        } else {
            fromText.setText(from);
        }

        int sex = customerDetailBean.sex;
        // Sex codes: 1 shows 男 and 2 shows 女; 0 and any other number show "--".
        if (sex == 0) {
            sexText.setText("--");
        } else if (sex == 1) {
            sexText.setText("男");
        } else if (sex == 2) {
            sexText.setText("女");
        } else {
            sexText.setText("--");
        }

        String wechat = customerDetailBean.wechat;
        if (TextUtils.isEmpty(wechat)) {
            // The text is reset to "--" even while the row is hidden, so a later rebind cannot
            // leave an earlier customer's value in it.
            wechatLayout.setVisibility(GONE);
            wechatText.setText("--");
        } else {
            wechatLayout.setVisibility(VISIBLE);
            wechatText.setText(wechat);
        }

        int wechatFlag = customerDetailBean.is_wechat;
        // The button shows only when the value exists but is not yet revealed. For example, wechat
        // "abc" with is_wechat 0 shows it, is_wechat 1 hides it, and an empty wechat hides it
        // whatever the flag is. The phone, QQ and landline checks below follow the same rule.
        if (wechatFlag == 0 && !TextUtils.isEmpty(customerDetailBean.wechat)) {
            wechatShowText.setVisibility(VISIBLE);
        } else {
            wechatShowText.setVisibility(GONE);
        }

        String phone = customerDetailBean.phone;
        if (TextUtils.isEmpty(phone)) {
            phoneLayout.setVisibility(GONE);
            phoneText.setText("--");
        } else {
            phoneLayout.setVisibility(VISIBLE);
            phoneText.setText(phone);
        }

        int phoneFlag = customerDetailBean.is_phone;
        if (phoneFlag == 0 && !TextUtils.isEmpty(customerDetailBean.phone)) {
            phoneShowText.setVisibility(VISIBLE);
        } else {
            phoneShowText.setVisibility(GONE);
        }

        String qq = customerDetailBean.qq;
        if (TextUtils.isEmpty(qq)) {
            qqLayout.setVisibility(GONE);
            qqText.setText("--");
        } else {
            qqLayout.setVisibility(VISIBLE);
            qqText.setText(qq);
        }

        int qqFlag = customerDetailBean.is_qq;
        if (qqFlag == 0 && !TextUtils.isEmpty(qq)) {
            qqShowText.setVisibility(VISIBLE);
        } else {
            qqShowText.setVisibility(GONE);
        }

        String telephone = customerDetailBean.tel;
        if (TextUtils.isEmpty(telephone)) {
            telephoneLayout.setVisibility(GONE);
            telephoneText.setText("--");
        } else {
            telephoneLayout.setVisibility(VISIBLE);
            telephoneText.setText(telephone);
        }

        int telephoneFlag = customerDetailBean.is_tel;
        if (telephoneFlag == 0 && !TextUtils.isEmpty(telephone)) {
            telephoneShowText.setVisibility(VISIBLE);
        } else {
            telephoneShowText.setVisibility(GONE);
        }

        String remark = customerDetailBean.remark;
        // The remark line is shown with a "备注：" prefix only when a remark exists; otherwise it
        // takes no space.
        if (!TextUtils.isEmpty(remark)) {
            remarkText.setVisibility(VISIBLE);
            remarkText.setText("备注：" + remark);
        } else {
            remarkText.setVisibility(GONE);
        }
    }

    /**
     * 更新微信
     *
     * @param wechat 微信
     */
    public void updateWechat(String wechat) {
        // An empty value returns early, so the show button stays visible and the user can request
        // the value again.
        if (TextUtils.isEmpty(wechat)) {
            return;
        }

        // Setting is_wechat to 1 matches bindDetail's rule, so binding this same bean again keeps
        // the button hidden and shows the new value.
        this.detail.wechat = wechat;
        this.detail.is_wechat = 1;
        this.wechatShowText.setVisibility(GONE);
        this.wechatText.setText(wechat);
    }

    /**
     * 更新手机号码
     *
     * @param phone 手机号码
     */
    public void updatePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        // Same steps as updateWechat, applied to the mobile number row.
        this.detail.phone = phone;
        this.detail.is_phone = 1;
        this.phoneShowText.setVisibility(GONE);
        this.phoneText.setText(phone);
    }

    /**
     * 更新QQ
     *
     * @param qq QQ
     */
    public void updateQq(String qq) {
        if (TextUtils.isEmpty(qq)) {
            return;
        }

        // Same steps as updateWechat, applied to the QQ row.
        this.detail.qq = qq;
        this.detail.is_qq = 1;
        this.qqShowText.setVisibility(GONE);
        this.qqText.setText(qq);
    }

    /**
     * 更新固定电话
     *
     * @param telephone 固定电话
     */
    public void updateTelephone(String telephone) {
        if (TextUtils.isEmpty(telephone)) {
            return;
        }

        // Same steps as updateWechat, applied to the landline row.
        this.detail.tel = telephone;
        this.detail.is_tel = 1;
        this.telephoneShowText.setVisibility(GONE);
        this.telephoneText.setText(telephone);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by button id; in each branch the tap is ignored unless a listener is
        // registered and a customer has been bound, and only the customer's id_code is passed on,
        // never the contact value.
        int id = v.getId();
        if (id == R.id.tv_customer_basic_wx_show) {
            if (listener == null) {
                return;
            }

            if (detail == null) {
                return;
            }

            listener.onWechatClick(detail.id_code);
        } else if (id == R.id.tv_customer_basic_phone_show) {
            if (listener == null) {
                return;
            }

            if (detail == null) {
                return;
            }

            listener.onPhoneClick(detail.id_code);
        } else if (id == R.id.tv_customer_basic_qq_show) {
            if (listener == null) {
                return;
            }

            if (detail == null) {
                return;
            }

            listener.onQqClick(detail.id_code);
        } else if (id == R.id.tv_customer_basic_telephone_show) {
            if (listener == null) {
                return;
            }

            if (detail == null) {
                return;
            }

            listener.onTelephoneClick(detail.id_code);
        }
    }

    /**
     * 设置监听事件
     *
     * @param listener 监听事件
     */
    public void setOnViewListener(CustomerBasicListener listener) {
        // Replaces any earlier listener; passing null stops all callbacks.
        this.listener = listener;
    }

    /**
     * 功能：客户基本信息回调事件
     */
    public interface CustomerBasicListener {

        /**
         * 点击获取微信
         *
         * @param customId 客户id
         */
        void onWechatClick(String customId);

        /**
         * 点击获取手机号码
         *
         * @param customId 客户id
         */
        void onPhoneClick(String customId);

        /**
         * 点击获取QQ号码
         *
         * @param customId 客户id
         */
        void onQqClick(String customId);

        /**
         * 点击获取固定电话
         *
         * @param customId 客户id
         */
        void onTelephoneClick(String customId);

    }

}
