/*
 * Shows the bottom bar of an asset detail page in one of two modes. One mode is an agent card with
 * avatar, name, optional rating, fixed role text and contact and consult buttons; the other is an
 * empty panel with an action text. bindAgent picks the mode from the bean and stores either the
 * agent or a fallback phone. onClick then dispatches each tap by view id to the
 * AgentActionListener and hands over that stored value. Contact and report taps need only a
 * listener; agent and consult taps also need an agent from an earlier bindAgent.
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
import cn.lanmevio.module_fast.bean.BadAssetsDetailsBean;

import unnamed.ImageLoader;

public class BadAssetsDetailsBottomView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;
    public AgentActionListener listener;

    public LinearLayoutCompat agentContainer;
    public ConstraintLayout agentLayout;
    public AppCompatImageView avatarView;
    public AppCompatTextView nameView;
    public AppCompatTextView ratingView;
    public AppCompatTextView roleView;
    public AppCompatTextView contactButton;
    public AppCompatTextView consultButton;
    public LinearLayoutCompat emptyContainer;
    public AppCompatTextView emptyActionView;
    public AppCompatTextView reportButton;

    /**
     * Set only when bindAgent receives an agent with a non-empty full_name; the agent-card and
     * consult taps are ignored while it is null.
     */
    public BadAssetsDetailsBean.AgentBean agent;
    /**
     * Set only by the empty-mode branch of bindAgent, and passed unchanged to onEmptyActionClick.
     */
    public String pendingPhone;

    public BadAssetsDetailsBottomView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BadAssetsDetailsBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View root = LayoutInflater.from(context).inflate(R.layout.view_bad_assets_details_bottom, this, true);
        agentContainer = root.findViewById(R.id.ll_bottom_agent);
        agentLayout = root.findViewById(R.id.cl_bottom_agent);
        avatarView = root.findViewById(R.id.iv_bottom_avatar);
        nameView = root.findViewById(R.id.tv_bottom_name);
        ratingView = root.findViewById(R.id.tv_bottom_rating);
        roleView = root.findViewById(R.id.tv_bottom_role);
        contactButton = root.findViewById(R.id.tv_bottom_contact);
        consultButton = root.findViewById(R.id.tv_bottom_consult);
        emptyContainer = root.findViewById(R.id.ll_bottom_empty);
        emptyActionView = root.findViewById(R.id.tv_bottom_empty_action);
        reportButton = root.findViewById(R.id.tv_bottom_report);

        // All five clickable views share this class's onClick, which tells them apart by view id.
        agentLayout.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        consultButton.setOnClickListener(this);
        emptyActionView.setOnClickListener(this);
        reportButton.setOnClickListener(this);
    }

    public void bindAgent(BadAssetsDetailsBean.AgentBean agentBean, String fallbackPhone, String emptyMessage) {
        // A missing bean or an empty full_name both count as no agent. For example,
        // bindAgent(null, phone, msg) hides the card and shows msg, and a later tap on msg passes
        // phone to the listener.
        if (agentBean == null || TextUtils.isEmpty(agentBean.full_name)) {
            pendingPhone = fallbackPhone;
            agentContainer.setVisibility(GONE);
            emptyContainer.setVisibility(VISIBLE);
            emptyActionView.setText(emptyMessage);
            return;
        }
        agentContainer.setVisibility(VISIBLE);
        emptyContainer.setVisibility(GONE);
        agent = agentBean;
        ImageLoader.loadImage(context, avatarView, agentBean.head_url, R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder);
        nameView.setText(agentBean.full_name);
        // The rating row appears only when haopinglv_after is non-empty, shown after the 满意度
        // prefix.
        if (!TextUtils.isEmpty(agentBean.haopinglv_after)) {
            ratingView.setVisibility(VISIBLE);
            ratingView.setText("满意度" + agentBean.haopinglv_after);
        } else {
            ratingView.setVisibility(GONE);
        }
        // The role text is fixed and does not come from the bean.
        roleView.setText("债权经理");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap whose required agent or listener is missing is dropped without any feedback.
        if (id == R.id.cl_bottom_agent) {
            if (agent == null) {
                return;
            }
            if (listener == null) {
                return;
            }
            listener.onAgentClick(agent);
        } else if (id == R.id.tv_bottom_contact) {
            if (listener == null) {
                return;
            }
            listener.onContactClick();
        } else if (id == R.id.tv_bottom_consult) {
            if (agent == null) {
                return;
            }
            if (listener == null) {
                return;
            }
            listener.onConsultClick(agent);
        } else if (id == R.id.tv_bottom_empty_action) {
            if (listener == null) {
                return;
            }
            // pendingPhone may still be null here if bindAgent never took the empty branch.
            listener.onEmptyActionClick(pendingPhone);
        } else if (id == R.id.tv_bottom_report) {
            if (listener == null) {
                return;
            }
            listener.onReportClick();
        }
    }

    public void setOnViewListener(AgentActionListener listener) {
        this.listener = listener;
    }

    public interface AgentActionListener {
        void onAgentClick(BadAssetsDetailsBean.AgentBean agent);

        void onContactClick();

        void onConsultClick(BadAssetsDetailsBean.AgentBean agent);

        void onEmptyActionClick(String fallbackPhone);

        void onReportClick();
    }
}
