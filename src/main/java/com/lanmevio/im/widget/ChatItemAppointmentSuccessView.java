/*
 * Chat item showing the text of a successful appointment message. The constructors inflate its
 * layout into this view, and bindData copies the content field of the message data into the single
 * text view.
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

/**
 * 预约看房成功
 */
public class ChatItemAppointmentSuccessView extends LinearLayoutCompat {

    public AppCompatTextView contentText;

    public Context context;

    public ChatItemAppointmentSuccessView(@NonNull Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public ChatItemAppointmentSuccessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }
    private void initView() {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.view_chat_item_appointment_success, this, true);
        this.contentText=inflate.findViewById(R.id.tv_appointment_content);
    }

    public void bindData(IMMessageBean.IMAppointHouseBean.DataBean data){
        // A null bean returns without touching the text, so the view keeps whatever it showed
        // before.
        if(data==null){
            return;
        }
        contentText.setText(data.content);
    }
}
