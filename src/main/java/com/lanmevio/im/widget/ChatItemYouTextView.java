/*
 * Shows a text message from the other side in a ControlClickSpanTextView rendered by
 * ChatTextHelper. bindMessage stores the raw string in messageText alongside rendering it, and
 * getTextView exposes the text widget.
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

import unnamed.ChatTextHelper;

/**
 * 描述: 聊天item-对方的文本信息
 */
public class ChatItemYouTextView extends LinearLayoutCompat {
    public Context context;
    public ControlClickSpanTextView textView;
    public String messageText;
    public YouTextClickListener listener;

    public ChatItemYouTextView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ChatItemYouTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    // 初始化布局
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_item_your_text, this, true);
        textView = view.findViewById(R.id.tv_your_text);
    }

    // 绑定消息
    public void bindMessage(String message) {
        messageText = message;
        // The raw string is stored first, so messageText holds the exact input whatever
        // ChatTextHelper puts into the view.
        ChatTextHelper.setText(context, textView, message);
    }

    // 获取文本组件
    public AppCompatTextView getTextView() {
        return textView;
    }

    // 设置点击监听
    public void setOnViewClickListener(YouTextClickListener listener) {
        this.listener = listener;
    }

    // 文本点击监听
    public interface YouTextClickListener {
        // 消息点击
        void onMessageClick(String text);
    }
}
