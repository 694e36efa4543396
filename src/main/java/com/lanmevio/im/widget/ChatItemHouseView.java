/*
 * Renders a chat card for a property listing. The constructors inflate the layout and wire the
 * clicks once; bindData then fills the card from a DataBean and, for the user's own messages,
 * shows the send-state area through updateState. houseData links binding and clicking: bindData
 * stores it, and the send button turns it into JSON with Gson before handing the string to the
 * listener. A HouseViewClickListener set through setOnViewClickListener receives container and
 * send clicks, and clicks made while no listener is set are dropped.
 */
package com.lanmevio.im.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.hhfp.R;

import com.lanmevio.im.bean.IMMessageBean;
import com.google.gson.Gson;

import unnamed.ImageLoader;

/**
 * 描述: 聊天item-楼盘信息
 */
public class ChatItemHouseView extends LinearLayoutCompat {
    public Context context;
    public LinearLayoutCompat container;
    public FrameLayout loadingContainer;
    public ProgressBar progressBar;
    public AppCompatImageView sendButton;
    public RoundedImageView coverImage;
    public AppCompatTextView titleView;
    public AppCompatTextView infoView;
    public AppCompatTextView priceUnitView;
    public AppCompatTextView beginPriceView;
    public AppCompatTextView beginAvgPriceView;
    public DualStyleStrikethroughPriceView marketPriceView;
    public AppCompatTextView marketAvgPriceView;
    /**
     * Last bound listing. It stays null until bindData receives non-null data, and the send button
     * does nothing while it is null.
     */
    public IMMessageBean.IMHouseBean.DataBean houseData;
    public HouseViewClickListener listener;

    public ChatItemHouseView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ChatItemHouseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    // 初始化布局
    private void initViews() {
        // Passing this view as root with attachToRoot true adds the inflated layout into this view
        // and returns this view, so every lookup below searches that tree.
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_item_house, this, true);
        container = view.findViewById(R.id.container_layout);
        loadingContainer = view.findViewById(R.id.loading_layout);
        progressBar = view.findViewById(R.id.house_progress_bar);
        sendButton = view.findViewById(R.id.iv_send);
        coverImage = view.findViewById(R.id.iv_cover);
        titleView = view.findViewById(R.id.tv_house_title);
        infoView = view.findViewById(R.id.tv_info);
        priceUnitView = view.findViewById(R.id.tv_price_unit);
        beginPriceView = view.findViewById(R.id.tv_begin_price);
        beginAvgPriceView = view.findViewById(R.id.tv_begin_avg_price);
        marketPriceView = view.findViewById(R.id.tv_market_price);
        marketAvgPriceView = view.findViewById(R.id.tv_market_avg_price);
        // 点击容器
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onContainerClick();
            }
        });
        // 发送
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                if (houseData == null) {
                    return;
                }
                // The listener is checked before houseData, so nothing is serialized when no
                // listener is set. The payload is the whole DataBean as a Gson JSON string.
                listener.onSendClick(new Gson().toJson(houseData));
            }
        });
    }

    // 绑定数据
    public void bindData(boolean isMyMessage, int state, IMMessageBean.IMHouseBean.DataBean data) {
        // A null bean returns before anything changes, so the view keeps whatever an earlier bind
        // left, including the state area and houseData.
        if (data == null) {
            return;
        }
        // Only the user's own messages show the loading/send area and apply the state. For other
        // messages the area is hidden and the state argument is ignored.
        if (isMyMessage) {
            // 状态处理
            loadingContainer.setVisibility(VISIBLE);
            updateState(state);
        } else {
            loadingContainer.setVisibility(GONE);
        }
        // 数据处理
        houseData = data;
        ImageLoader.loadImage(context, coverImage, data.cover_url,
                R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        titleView.setText(data.title);
        StringBuffer infoBuffer = new StringBuffer();
        // Area, house type and face are appended in that order, and each is skipped when it is
        // empty or the placeholder "--". The " | " separator is added only after something is
        // already present. For example, area "A", house_type "--" and face "B" give "A | B", and
        // three missing values give an empty string.
        if (!TextUtils.isEmpty(data.area) && !"--".equals(data.area)) {
            infoBuffer.append(data.area);
        }
        if (!TextUtils.isEmpty(data.house_type) && !"--".equals(data.house_type)) {
            if (TextUtils.isEmpty(infoBuffer)) {
                infoBuffer.append(data.house_type);
            } else {
                infoBuffer.append(" | ").append(data.house_type);
            }
        }
        if (!TextUtils.isEmpty(data.face) && !"--".equals(data.face)) {
            if (TextUtils.isEmpty(infoBuffer)) {
                infoBuffer.append(data.face);
            } else {
                infoBuffer.append(" | ").append(data.face);
            }
        }
        infoView.setText(infoBuffer.toString());
        beginPriceView.setText(data.begin_price);
        beginAvgPriceView.setText(data.begin_avg_price);
        // The market price goes to the custom price view together with the unit string "万", while
        // the other prices are set as plain text.
        marketPriceView.setPrices(data.market_price, "万");
        marketAvgPriceView.setText(data.market_avg_price);
    }

    // 更新楼盘发送状态
    public void updateState(int state) {
        // State 0 hides both the progress bar and the send button, 1 shows only the progress bar,
        // and 2 shows only the send button. Any other value leaves both visibilities as they were.
        if (state == 0) {
            progressBar.setVisibility(GONE);
            sendButton.setVisibility(GONE);
        } else if (state == 1) {
            progressBar.setVisibility(VISIBLE);
            sendButton.setVisibility(GONE);
        } else if (state == 2) {
            progressBar.setVisibility(GONE);
            sendButton.setVisibility(VISIBLE);
        }
    }

    // 设置点击监听
    public void setOnViewClickListener(HouseViewClickListener listener) {
        this.listener = listener;
    }

    // 楼盘点击监听
    public interface HouseViewClickListener {
        // 容器点击
        void onContainerClick();

        // 发送点击
        void onSendClick(String content);
    }
}
