/*
 * Shows the bottom bar of the discount house detail page, with either an agent card or a consult
 * area. bindAgent picks one of the two and stores the agent or the hotline, and onClick hands the
 * stored value to the BottomViewListener. The chat and consult buttons therefore only pass on
 * useful data after bindAgent has run. Clicks are dropped while no listener is set.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.DiscountHouseDetailsBean;

import unnamed.ImageLoader;

/**
 * 折扣房产详情页 - 底部视图
 */
public class DiscountHouseDetailsBottomView extends LinearLayoutCompat implements View.OnClickListener {
    /**
     * May be null; each onClick branch checks it before calling it.
     */
    public BottomViewListener listener;
    public Context context;
    public LinearLayoutCompat agentContainer;
    public ConstraintLayout agentCardLayout;
    public AppCompatImageView agentAvatarView;
    public AppCompatTextView agentNameView;
    public AppCompatTextView callButton;
    public AppCompatTextView chatButton;
    public LinearLayoutCompat emptyAgentLayout;
    public AppCompatTextView consultButton;
    public AppCompatTextView closeButton;

    /**
     * Last agent shown by bindAgent; while it is null, the chat button does nothing.
     */
    public DiscountHouseDetailsBean.AgentBean agent;
    /**
     * Value handed to onConsultClick; it is set only when bindAgent finds no usable agent.
     */
    public String hotline;

    public DiscountHouseDetailsBottomView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DiscountHouseDetailsBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // Inflated into this view with attachToRoot true, so the lookups below search this view's
        // own children.
        View mView = LayoutInflater.from(context).inflate(R.layout.view_discount_house_details_bottom, this, true);

        agentContainer = mView.findViewById(R.id.ll_bottom_agent);
        agentCardLayout = mView.findViewById(R.id.cl_bottom_agent_card);
        agentAvatarView = mView.findViewById(R.id.iv_bottom_agent_avatar);
        agentNameView = mView.findViewById(R.id.tv_bottom_agent_name);
        callButton = mView.findViewById(R.id.tv_bottom_call);
        chatButton = mView.findViewById(R.id.tv_bottom_chat);

        emptyAgentLayout = mView.findViewById(R.id.ll_bottom_empty_agent);
        consultButton = mView.findViewById(R.id.tv_bottom_consult);
        closeButton = mView.findViewById(R.id.tv_bottom_close);

        // All five clicks arrive in onClick, which tells them apart by view id; an id with no
        // branch there does nothing.
        agentCardLayout.setOnClickListener(this);
        callButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        consultButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * 展示经纪人信息
     *
     * @param mAgent 经纪人信息
     */
    public void bindAgent(DiscountHouseDetailsBean.AgentBean mAgent, String hotline) {
        // An agent without a full name counts as no agent, so the agent card is hidden and the
        // consult layout is shown instead. Each branch writes only its own field, so hotline
        // or agent may keep a value from an earlier call.
        if (mAgent == null || TextUtils.isEmpty(mAgent.full_name)) {
            agentContainer.setVisibility(GONE);
            emptyAgentLayout.setVisibility(VISIBLE);

            this.hotline = hotline;
        } else {
            agentContainer.setVisibility(VISIBLE);
            emptyAgentLayout.setVisibility(GONE);

            this.agent = mAgent;
            // The same placeholder drawable is passed for both drawable arguments of
            // ImageLoader.load.
            ImageLoader.load(context, agentAvatarView, mAgent.head_url, R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder);
            agentNameView.setText(mAgent.full_name);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_bottom_call) {
            if (listener == null) {
                return;
            }
            listener.onPhoneClick();
        } else if (viewId == R.id.tv_bottom_chat) {
            // Chat only fires once an agent has been bound, and a missing agent ends the click
            // before the listener is checked.
            if (agent == null) {
                return;
            }
            if (listener == null) {
                return;
            }
            listener.onAgentClick(agent);
        } else if (viewId == R.id.tv_bottom_consult) {
            if (listener == null) {
                return;
            }
            // hotline is null unless bindAgent has taken the no-agent branch.
            listener.onConsultClick(hotline);
        } else if (viewId == R.id.tv_bottom_close) {
            if (listener == null) {
                return;
            }
            // The close button reports onPhoneClick, the same callback as the call button.
            listener.onPhoneClick();
        }
    }

    /**
     * Replaces any earlier listener; null turns all four callbacks off.
     */
    public void setOnViewListener(BottomViewListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host page. onAgentClick receives the stored agent, and onConsultClick the
     * stored hotline.
     */
    public interface BottomViewListener {
        void onPhoneClick();

        void onAgentClick(DiscountHouseDetailsBean.AgentBean mAgent);

        void onConsultClick(String hotline);
    }
}
