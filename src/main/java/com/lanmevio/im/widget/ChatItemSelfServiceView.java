/*
 * Shows a self-service menu card with a title and three fixed option rows. Each row is wired once
 * at construction to its own listener method, and bindData only sets the title, so the option
 * content comes from the layout, not from the bound data. Taps are ignored until a listener is set
 * through setOnViewClickListener. The listener is looked up at tap time, so it can be set or
 * replaced after construction.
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
 * 描述: 聊天item-自助服务信息
 */
public class ChatItemSelfServiceView extends LinearLayoutCompat {
    public Context context;
    public AppCompatTextView titleView;
    public LinearLayoutCompat option1Layout;
    public LinearLayoutCompat option2Layout;
    public LinearLayoutCompat option3Layout;
    public SelfServiceClickListener listener;

    public ChatItemSelfServiceView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ChatItemSelfServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    // 初始化布局
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_item_self_service, this, true);
        titleView = view.findViewById(R.id.tv_self_service_title);
        option1Layout = view.findViewById(R.id.layout_option_1);
        option2Layout = view.findViewById(R.id.layout_option_2);
        option3Layout = view.findViewById(R.id.layout_option_3);
        // Each row maps to exactly one callback by position: the first row to onOption1Click, the
        // second to onOption2Click and the third to onOption3Click.
        option1Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onOption1Click();
            }
        });
        option2Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onOption2Click();
            }
        });
        option3Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onOption3Click();
            }
        });
    }

    // 绑定数据
    public void bindData(IMMessageBean.IMSelfServiceBean.DataBean data) {
        // Null data is ignored, keeping the current title.
        if (data == null) {
            return;
        }
        titleView.setText(data.title);
    }

    // 设置点击监听
    public void setOnViewClickListener(SelfServiceClickListener listener) {
        this.listener = listener;
    }

    // 自助服务点击监听
    public interface SelfServiceClickListener {
        /**
         * The callbacks carry no arguments, so the receiver tells the options apart only by which
         * method is called.
         */
        void onOption1Click();

        void onOption2Click();

        void onOption3Click();
    }
}
