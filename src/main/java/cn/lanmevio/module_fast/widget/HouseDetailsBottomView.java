/*
 * Builds the bottom bar of the house detail page: an agent card with avatar, name and satisfaction
 * rate, a fixed contact line, and chat, phone and consult actions. Both constructors call
 * initView, which inflates the layout and makes this view the click handler for the agent card,
 * chat, phone, consult and contact views. bindAgent fills the views and keeps the agent so that
 * later clicks can pass it on. onClick logs analytics for chat and phone taps and forwards each
 * handled tap to an optional OnViewListener.
 */
package cn.lanmevio.module_fast.widget;

import android.annotation.SuppressLint;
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
import cn.lanmevio.module_fast.bean.HouseDetailsBean;

import unnamed.AnalyticsUtils;
import unnamed.ImageLoader;

public class HouseDetailsBottomView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;
    public ConstraintLayout container;
    public AppCompatImageView agentAvatar;
    public AppCompatTextView agentName;
    public AppCompatTextView satisfactionRate;
    public AppCompatTextView chatButton;
    public AppCompatTextView phoneButton;
    public LinearLayoutCompat consultLayout;
    public LinearLayoutCompat primaryLayout;
    public LinearLayoutCompat secondaryLayout;
    public AppCompatTextView contactTitle;
    public AppCompatTextView contactPhone;
    /**
     * Agent from the last non-null bindAgent call. The agent card and the phone button do nothing
     * while it is null.
     */
    public HouseDetailsAgentListBean agent;
    public OnViewListener viewListener;


    public HouseDetailsBottomView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseDetailsBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Runs from both constructors, so every view field exists before any bind or click.
     */
    @SuppressLint("MissingInflatedId")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_house_details_bottom,
                this, true);
        container = view.findViewById(R.id.cl_agent);
        agentAvatar = view.findViewById(R.id.iv_agent_avatar);
        agentName = view.findViewById(R.id.tv_agent_name);
        satisfactionRate = view.findViewById(R.id.tv_satisfaction);
        chatButton = view.findViewById(R.id.tv_chat);
        phoneButton = view.findViewById(R.id.tv_phone);
        consultLayout = view.findViewById(R.id.ll_consult);
        primaryLayout = view.findViewById(R.id.ll_primary);
        secondaryLayout = view.findViewById(R.id.ll_secondary);

        contactTitle = view.findViewById(R.id.tv_contact_title);
        contactPhone = view.findViewById(R.id.tv_contact_phone);

        contactPhone.setOnClickListener(this);
        container.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        consultLayout.setOnClickListener(this);
    }

    /**
     * Shows exactly one of the two layouts: true shows the primary one and hides the secondary,
     * false does the reverse.
     */
    public void setPrimaryLayoutVisible(boolean visible) {
        primaryLayout.setVisibility(visible ? VISIBLE : GONE);
        secondaryLayout.setVisibility(visible ? GONE : VISIBLE);

    }

    /**
     * The contact line and the agent are bound independently. A null contact leaves the contact
     * views untouched but still binds the agent. A null agent returns after the contact line,
     * leaving the earlier agent and its views as they were. A contact whose four_zero_zero is "X"
     * gives the button text "拨打 X".
     */
    public void bindAgent(HouseDetailsAgentListBean agentListBean, HouseDetailsBean.FixedContactBean contactBean) {
        if (contactBean != null) {
            contactTitle.setText(contactBean.title);
            contactPhone.setText("拨打 " + contactBean.four_zero_zero);
        }
        if (agentListBean == null) {
            return;
        }
        this.agent = agentListBean;
        ImageLoader.load(context, agentAvatar, agentListBean.head_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        agentName.setText(agentListBean.full_name);
        // The text is 满意度 followed directly by whatever getEvaluateRate returns, with no
        // separator.
        satisfactionRate.setText("满意度" + agentListBean.getEvaluateRate());
    }

    public void setOnViewListener(OnViewListener listener) {
        this.viewListener = listener;
    }

    /**
     * Analytics events for chat and phone are sent before any null check, so they are recorded
     * even when no listener or agent is set.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_agent) {
            if (agent == null) {
                return;
            }
            if (viewListener == null) {
                return;
            }
            viewListener.onAgentClick(agent);
        } else if (id == R.id.tv_chat) {
            AnalyticsUtils.trackEvent(context, "hdp_buttom_chat", "在线咨询");
            if (viewListener == null) {
                return;
            }
            viewListener.onChatClick();
        } else if (id == R.id.tv_phone) {
            AnalyticsUtils.trackEvent(context, "hdp_buttom_phone", "打电话");
            // A phone tap needs the bound agent, because the agent is passed to the listener.
            if (agent == null) {
                return;
            }
            if (viewListener == null) {
                return;
            }
            viewListener.onPhoneClick(agent);
        } else if (id == R.id.ll_consult) {
            if (viewListener == null) {
                return;
            }
            viewListener.onConsultClick();
        } else if (id == R.id.tv_contact_phone) {
            if (viewListener == null) {
                return;
            }
            viewListener.onContactClick();
        }
    }

    public interface OnViewListener {
        void onChatClick();

        void onPhoneClick(HouseDetailsAgentListBean agent);

        void onAgentClick(HouseDetailsAgentListBean agent);

        void onContactClick();

        void onConsultClick();
    }
}
