/*
 * Shows a text message sent by the user, with a progress bar and a resend button whose visibility
 * follows a send state. bindMessage keeps the raw string in messageText and hands display to
 * ChatTextHelper. The resend button later passes that same stored string to the listener set
 * through setOnViewClickListener, and does nothing if none is set.
 */
package com.lanmevio.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;

import unnamed.ChatTextHelper;

/**
 * 描述: 聊天item-我的文本信息
 */
public class ChatItemMyTextView extends LinearLayoutCompat {
    public Context context;
    public ControlClickSpanTextView contentView;
    public ProgressBar progressBar;
    public AppCompatImageView resendButton;
    /**
     * Raw string from the last bindMessage, null before the first call. This string, not the
     * displayed text, is what a resend reports.
     */
    public String messageText;
    public MyTextClickListener listener;

    public ChatItemMyTextView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ChatItemMyTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    // 初始化布局
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_item_my_text, this, true);
        contentView = view.findViewById(R.id.tv_my_text);
        progressBar = view.findViewById(R.id.my_text_progress_bar);
        resendButton = view.findViewById(R.id.iv_resend);
        // 重发点击
        resendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onResendClick(messageText);
            }
        });
    }

    // 绑定消息
    public void bindMessage(String message) {
        messageText = message;
        ChatTextHelper.setText(context, contentView, message);
    }

    // 更新文本发送状态
    public void updateState(int state) {
        // 0 hides both controls, 1 shows only the progress bar, and 2 shows only the resend
        // button. Other values change nothing.
        if (state == 0) {
            progressBar.setVisibility(GONE);
            resendButton.setVisibility(GONE);
        } else if (state == 1) {
            progressBar.setVisibility(VISIBLE);
            resendButton.setVisibility(GONE);
        } else if (state == 2) {
            progressBar.setVisibility(GONE);
            resendButton.setVisibility(VISIBLE);
        }
    }

    // 获取文本组件
    public AppCompatTextView getTextView() {
        // The declared return type is AppCompatTextView, but the object is the
        // ControlClickSpanTextView held in contentView.
        return contentView;
    }

    // 设置点击监听
    public void setOnViewClickListener(MyTextClickListener listener) {
        this.listener = listener;
    }

    // 文本点击监听
    public interface MyTextClickListener {
        // 重发点击
        void onResendClick(String content);
    }
}
