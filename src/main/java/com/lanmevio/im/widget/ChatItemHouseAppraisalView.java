/*
 * Chat item that inflates its layout and turns taps on the action text into an onAppraisalClick
 * callback. The listener is read at click time, so it can be set through setOnViewClickListener at
 * any point after construction. Taps that arrive before a listener is set are ignored.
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
 * 房产估价
 */
public class ChatItemHouseAppraisalView extends LinearLayoutCompat {

    public Context context;
    public AppCompatTextView actionText;
    public AppraisalClickListener listener;

    public ChatItemHouseAppraisalView(@NonNull Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public ChatItemHouseAppraisalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }
    private void initView() {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.view_chat_item_house_appraisal, this, true);
        this.actionText=inflate.findViewById(R.id.tv_appraisal_action);
        this.actionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener turns the tap into a no-op rather than an error.
                if(listener==null){
                    return;
                }
                listener.onAppraisalClick();
            }
        });
    }

    public void bindData(IMMessageBean.IMAppointHouseBean.DataBean data){
    }

    public void setOnViewClickListener(AppraisalClickListener listener){
        this.listener=listener;
    }

    /**
     * Single callback, fired once for each tap on the action text while a listener is set.
     */
    public interface AppraisalClickListener{
        void onAppraisalClick();
    }
}
