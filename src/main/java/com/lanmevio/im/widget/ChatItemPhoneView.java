/*
 * Displays a phone-authorization card: bindData fills the title, description and masked number,
 * and styles the button from status. Tapping the button opens a confirmation dialog, and only its
 * positive button reaches the PhoneAuthListener, so authorization is reported only after an
 * explicit confirm. The listener field is read when confirm is tapped, not when the dialog opens.
 */
package com.lanmevio.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;

import com.lanmevio.im.bean.IMMessageBean;

import unnamed.AlertDialogBuilder;

/**
 * 描述: 聊天item-电话授权信息
 */
public class ChatItemPhoneView extends LinearLayoutCompat {
    public Context context;
    public AppCompatTextView titleView;
    public AppCompatTextView descView;
    public AppCompatTextView phoneView;
    public AppCompatTextView authButton;
    public PhoneAuthListener listener;

    public ChatItemPhoneView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ChatItemPhoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    // 初始化布局
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_item_phone, this, true);
        titleView = view.findViewById(R.id.tv_phone_title);
        descView = view.findViewById(R.id.tv_desc);
        phoneView = view.findViewById(R.id.tv_phone);
        authButton = view.findViewById(R.id.tv_auth);
        // 授权
        authButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap. The final local lets both inner listeners
                // below dismiss this same instance.
                final AlertDialogBuilder dialog = new AlertDialogBuilder(context).builder();
                View.OnClickListener rightListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener == null) {
                            return;
                        }
                        // Confirm notifies the listener first and then closes the dialog; the
                        // cancel button below only closes it.
                        listener.onAuthConfirm();
                        dialog.dismiss();
                    }
                };
                dialog.setMessage("您确定同意授权吗？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton("确定", rightListener);
                dialog.show();
            }
        });
    }

    // 绑定数据
    public void bindData(IMMessageBean.IMPhoneBean.DataBean data) {
        // Null data returns early, leaving the previous texts and button style in place.
        if (data == null) {
            return;
        }
        titleView.setText(data.title);
        descView.setText(data.desc);
        phoneView.setText(data.mask_phone);
        // Only status 0 shows the actionable button; every other value, not just 1, is shown as
        // already authorized.
        if (data.status == 0) {
            authButton.setBackgroundResource(R.drawable.im_btn_auth);
            authButton.setText("同意展示");
        } else {
            authButton.setBackgroundResource(R.drawable.im_btn_auth_completed);
            authButton.setText("您已同意授权");
        }
    }

    // 设置点击监听
    public void setOnViewClickListener(PhoneAuthListener listener) {
        this.listener = listener;
    }

    // 电话授权监听
    public interface PhoneAuthListener {
        // 授权确定
        void onAuthConfirm();
    }
}
