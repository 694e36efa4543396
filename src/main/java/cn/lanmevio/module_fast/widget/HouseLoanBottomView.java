/*
 * Shows an agent's avatar, name and satisfaction score, and forwards two button taps to an
 * AgentActionListener. bindAgent stores the agent that the detail tap later passes on.
 * setOnViewListener registers the listener that onClick consults. Both may be called in any order;
 * onClick checks each at tap time and does nothing when what it needs is absent.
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
import cn.lanmevio.module_fast.bean.HouseLoanBean;

import unnamed.ImageLoader;

public class HouseLoanBottomView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;
    public ConstraintLayout rootLayout;
    public AppCompatImageView avatarImage;
    public AppCompatTextView nameText;
    public AppCompatTextView scoreText;
    public AppCompatTextView consultButton;
    public AppCompatTextView detailButton;
    /**
     * Last agent passed to bindAgent. It stays null until a non-null agent is bound, and the
     * detail tap is ignored until then.
     */
    public HouseLoanBean.AgentBean agent;

    public HouseLoanBottomView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseLoanBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_house_loan_bottom, this, true);

        rootLayout = view.findViewById(R.id.ll_loan_agent);
        avatarImage = view.findViewById(R.id.iv_loan_agent_avatar);
        nameText = view.findViewById(R.id.tv_loan_agent_name);
        scoreText = view.findViewById(R.id.tv_loan_agent_score);
        consultButton = view.findViewById(R.id.tv_loan_agent_consult);
        detailButton = view.findViewById(R.id.tv_loan_agent_call);

        // All three views share this class as their click handler; onClick tells them apart by
        // view id.
        rootLayout.setOnClickListener(this);
        consultButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
    }

    /**
     * A null agent is ignored, so the previously bound agent and its displayed data stay in place.
     */
    public void bindAgent(HouseLoanBean.AgentBean agent) {
        if (agent == null) {
            return;
        }
        this.agent = agent;

        // same drawable as placeholder and error image
        ImageLoader.loadImage(context, avatarImage, agent.head_url, R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder);
        nameText.setText(agent.full_name);
        // The score is appended right after the label text with no separator or unit added here.
        scoreText.setText("满意度" + agent.haopinglv);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so a view with an id matched by no branch below, such as the
        // root layout, does nothing on tap.
        final int id = v.getId();

        // Consult needs only a listener, since it passes no agent data.
        if (id == R.id.tv_loan_agent_consult) {
            if (listener == null) {
                return;
            }

            listener.onConsultClick();
        } else if (id == R.id.tv_loan_agent_call) {
            if (agent == null) {
                return;
            }
            if (listener == null) {
                return;
            }

            listener.onDetailClick(agent);
        }
    }

    /**
     * Callback for the two agent buttons; onDetailClick receives the agent stored by the latest
     * non-null bindAgent.
     */
    public interface AgentActionListener {
        void onConsultClick();

        void onDetailClick(HouseLoanBean.AgentBean agent);
    }

    public AgentActionListener listener;

    /**
     * Replaces any earlier listener. Passing null turns off both callbacks, because onClick
     * returns early when the listener is null.
     */
    public void setOnViewListener(AgentActionListener listener) {
        this.listener = listener;
    }

}
