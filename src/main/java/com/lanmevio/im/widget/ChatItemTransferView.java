/*
 * Renders a notice that the chat has been handed to another agent. bindData passes the agent name,
 * performance rank and response rate to setHighlightText, which builds one sentence and colors the
 * two percentage figures. The subtitle is left as the layout sets it, and the action link forwards
 * taps to the TransferActionListener if one is set.
 */
package com.lanmevio.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;

import com.lanmevio.im.bean.IMMessageBean;

/**
 * 描述: 聊天item-转接信息
 */
public class ChatItemTransferView extends LinearLayoutCompat {
    public Context context;
    public AppCompatTextView contentView;
    public AppCompatTextView subtitleView;
    public AppCompatTextView actionView;
    public TransferActionListener listener;

    public ChatItemTransferView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ChatItemTransferView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    // 初始化布局
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_item_transfer, this, true);
        contentView = view.findViewById(R.id.tv_transfer_content);
        subtitleView = view.findViewById(R.id.tv_subtitle);
        actionView = view.findViewById(R.id.tv_action);
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onActionClick();
            }
        });
    }

    // 绑定数据
    public void bindData(IMMessageBean.IMTransferBean.DataBean data) {
        if (data == null) {
            return;
        }
        setHighlightText(contentView, data.to_agent_name, data.performance_rank, data.response_rate);
    }

    // 字体高亮显示
    public void setHighlightText(TextView textView, String agentName, String performanceRank, String responseRate) {
        // Both figures get a "%" appended. The resulting strings are also the search keys for the
        // highlight ranges, so a null value is shown and matched as "null%".
        String rankPerName = performanceRank + "%"; // 排名百分比
        String responsePerName = responseRate + "%"; // 响应百分比
        String fullText = "当前咨询量较大，已为您升级对接【金牌顾问·" + agentName + "】（拍卖服务专家·绩效排名" + rankPerName + "·响应率" + responsePerName + "）";
        SpannableString spannableString = new SpannableString(fullText);
        // The second search starts at the end of the first match, so equal figures still color two
        // different places. For example, rank "5" and rate "5" both give "5%": the first indexOf
        // finds the rank, and starting at endIndex1 skips past it to find the rate.
        int startIndex1 = fullText.indexOf(rankPerName);
        int endIndex1 = startIndex1 + rankPerName.length();
        int startIndex2 = fullText.indexOf(responsePerName, endIndex1);
        int endIndex2 = startIndex2 + responsePerName.length();
        // 设置字体颜色
        int color = Color.parseColor("#FA5119");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge
        // of a span.
        spannableString.setSpan(new ForegroundColorSpan(color), startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    // 设置点击监听
    public void setOnViewClickListener(TransferActionListener listener) {
        this.listener = listener;
    }

    // 转接处理监听
    public interface TransferActionListener {
        // 处理点击
        void onActionClick();
    }
}
