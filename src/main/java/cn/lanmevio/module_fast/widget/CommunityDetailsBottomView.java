/*
 * Shows an agent card at the bottom of a community page, with avatar, name and satisfaction rate,
 * plus chat and phone buttons. bindData stores the agent for later clicks. onClick forwards card,
 * chat and phone taps to an optional BottomViewListener. Chat and phone taps also log an analytics
 * event first.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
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
import cn.lanmevio.module_fast.bean.HouseDetailsAgentListBean;

import unnamed.AnalyticsUtils;
import unnamed.ImageLoader;

public class CommunityDetailsBottomView extends LinearLayoutCompat implements
        View.OnClickListener {

    public ConstraintLayout agentLayout;
    public AppCompatImageView avatarView;
    public AppCompatTextView nameView;
    public AppCompatTextView satisfactionView;
    public AppCompatTextView chatView;
    public AppCompatTextView phoneView;

    public Context context;

    public BottomViewListener viewListener;
    /**
     * Null until a non-null agent is bound; the card and phone clicks do nothing while it is null.
     */
    public HouseDetailsAgentListBean agent;

    public CommunityDetailsBottomView(@NonNull Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public CommunityDetailsBottomView(@NonNull Context context,
                                      @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_community_details_bottom,
                this, true);

        agentLayout = (ConstraintLayout) rootView
                .findViewById(R.id.cl_agent);
        avatarView = rootView.findViewById(R.id.iv_agent_avatar);
        nameView = rootView.findViewById(R.id.tv_agent_name);
        satisfactionView = rootView.findViewById(R.id.tv_agent_satisfaction);
        chatView = rootView.findViewById(R.id.tv_agent_chat);
        phoneView = rootView.findViewById(R.id.tv_agent_phone);

        agentLayout.setOnClickListener(this);
        chatView.setOnClickListener(this);
        phoneView.setOnClickListener(this);
    }

    /**
     * A null agent is ignored, so the views and the stored agent keep what the previous call set.
     */
    public void bindData(HouseDetailsAgentListBean agent) {
        if (agent == null) {
            return;
        }
        this.agent = agent;
        // The same map_ic_avatar drawable is passed for both drawable arguments of the avatar
        // load.
        ImageLoader.load(
                context, avatarView,
                agent.head_url, R.drawable.map_ic_avatar,
                R.drawable.map_ic_avatar);
        nameView.setText(agent.full_name);
        // The rate from getEvaluateRate follows the 满意度 (satisfaction) label with no separator.
        satisfactionView.setText("满意度" + agent.getEvaluateRate());
    }

    public void setOnViewListener(BottomViewListener listener) {
        this.viewListener = listener;
    }

    public interface BottomViewListener {
        void onAgentClick(HouseDetailsAgentListBean bean);

        void onChatClick();

        void onPhoneClick(HouseDetailsAgentListBean agent);
    }

    @Override
    public void onClick(View v) {
        // The card click needs both a bound agent and a listener.
        if (v.getId() == R.id.cl_agent) {
            if (agent == null) {
                return;
            }
            if (viewListener == null) {
                return;
            }
            viewListener.onAgentClick(agent);
        } else if (v.getId() == R.id.tv_agent_chat) {
            // The event is recorded before the listener check, so it is logged even when nothing
            // handles the tap.
            AnalyticsUtils.onEvent(context, "hdp_buttom_chat",
                    "在线咨询");
            if (viewListener == null) {
                return;
            }
            viewListener.onChatClick();
        } else if (v.getId() == R.id.tv_agent_phone) {
            // As with chat, this event is logged before the agent and listener checks, including
            // taps before any agent is bound.
            AnalyticsUtils.onEvent(context, "hdp_buttom_phone",
                    "打电话");
            if (agent == null) {
                return;
            }
            if (viewListener == null) {
                return;
            }
            viewListener.onPhoneClick(agent);
        }
    }
}
