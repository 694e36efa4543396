/*
 * Bottom bar of a house details screen. It shows an agent's avatar, name and satisfaction score,
 * plus chat, phone and details buttons, an online/offline pair of layouts and a fixed-contact
 * title with call text. bindAgent fills these views and keeps the agent for later clicks.
 * setChatMode chooses which of the two layouts is shown. Five tappable views share one onClick,
 * which sends each tap to a ViewListener. Taps that need an agent are dropped until one has been
 * bound.
 */
package cn.lanmevio.library_widget.view;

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
import cn.lanmevio.library_widget.bean.HouseDetailsAgentListBean;
import cn.lanmevio.library_widget.bean.HouseDetailsBean;

import unnamed.AnalyticsUtils;
import unnamed.ImageLoader;

public class HouseDetailsBottomView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;

    public ConstraintLayout contentLayout;
    public AppCompatImageView avatarView;
    public AppCompatTextView nameView;
    public AppCompatTextView scoreView;

    public AppCompatTextView chatButton;
    public AppCompatTextView phoneButton;

    public LinearLayoutCompat detailsButton;

    public HouseDetailsAgentListBean agent;

    public ViewListener viewListener;

    public LinearLayoutCompat onlineLayout;
    public LinearLayoutCompat offlineLayout;
    public AppCompatTextView titleView;
    public AppCompatTextView callView;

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

    @SuppressLint("MissingInflatedId")
    private void initView() {
        // attachToRoot is true, so v is this view and the lookups below search its new children.
        View v = LayoutInflater.from(context).inflate(R.layout.house_details_bottom_view_layout, this, true);

        // 约看人信息布局
        contentLayout = v.findViewById(R.id.cl_house_details_bottom_user_layout);

        avatarView = v.findViewById(R.id.aiv_house_details_bottom_user_avatar);
        nameView = v.findViewById(R.id.tv_house_details_bottom_user_name);
        scoreView = v.findViewById(R.id.tv_house_details_bottom_user_score);

        // 约看人电话和聊天按钮
        chatButton = v.findViewById(R.id.tv_house_details_bottom_user_chat_button);
        phoneButton = v.findViewById(R.id.tv_house_details_bottom_user_phone_button);

        detailsButton = v.findViewById(R.id.ll_house_details_bottom_user_details_button);

        onlineLayout = v.findViewById(R.id.ll_house_details_bottom_chat_online_layout);
        offlineLayout = v.findViewById(R.id.ll_house_details_bottom_chat_offline_layout);

        titleView = v.findViewById(R.id.tv_house_details_bottom_user_title);

        callView = v.findViewById(R.id.tv_house_details_bottom_user_call);

        // The call text, the agent block and the three buttons all report to this view's onClick.
        callView.setOnClickListener(HouseDetailsBottomView.this);

        contentLayout.setOnClickListener(HouseDetailsBottomView.this);
        chatButton.setOnClickListener(HouseDetailsBottomView.this);
        phoneButton.setOnClickListener(HouseDetailsBottomView.this);
        detailsButton.setOnClickListener(HouseDetailsBottomView.this);
    }

    /**
     * 在线或者离线
     */
    public void setChatMode(boolean isOnline) {

        // Exactly one of the two layouts is visible after this call.
        onlineLayout.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        offlineLayout.setVisibility(isOnline ? View.GONE : View.VISIBLE);
    }

    /**
     * 装入中介数据
     */
    public void bindAgent(HouseDetailsAgentListBean agent, HouseDetailsBean.FixedContactBean staticPhoneBean) {

        // 装入固定电话
        if (staticPhoneBean != null) {

            // The fixed contact is bound whether or not an agent is given. A null contact leaves
            // the previous title and call text as they were.
            titleView.setText(staticPhoneBean.title);
            callView.setText("拨打 " + staticPhoneBean.four_zero_zero);
        }

        // A null agent returns here without clearing this.agent, so any agent bound earlier keeps
        // being passed to the click callbacks.
        if (agent == null) {
            return;
        }

        this.agent = agent;

        // The same placeholder drawable is passed for both trailing image arguments.
        ImageLoader.loadImage(this.context, this.avatarView, agent.head_url, R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder);
        nameView.setText(agent.full_name);

        // The text is the label followed directly by whatever getEvaluateRate returns, with no
        // separator.
        scoreView.setText("满意度" + agent.getEvaluateRate());
    }

    /**
     * 调用click事件
     */
    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        // The agent-block tap needs both a bound agent and a listener; if either is missing the
        // tap is ignored.
        if (viewId == R.id.cl_house_details_bottom_user_layout) {

            if (agent == null) {
                return;
            }

            if (viewListener == null) {
                return;
            }

            viewListener.onAgentClick(agent);

        } else if (viewId == R.id.tv_house_details_bottom_user_chat_button) {

            // The analytics event is sent before the listener check, so it is logged even when no
            // listener is set.
            AnalyticsUtils.onEvent(context, "hdp_buttom_chat", "在线咨询");

            if (viewListener == null) {
                return;
            }

            viewListener.onChatClick();

        } else if (viewId == R.id.tv_house_details_bottom_user_phone_button) {

            // This event is logged before the agent and listener checks, so taps that end up
            // dropped are still counted.
            AnalyticsUtils.onEvent(context, "hdp_buttom_phone", "打电话");

            if (agent == null) {
                return;
            }

            if (viewListener == null) {
                return;
            }

            viewListener.onPhoneClick(agent);

        } else if (viewId == R.id.ll_house_details_bottom_user_details_button) {

            // The details and call taps need only a listener, not a bound agent.
            if (viewListener == null) {
                return;
            }

            viewListener.onDetailsClick();

        } else if (viewId == R.id.tv_house_details_bottom_user_call) {

            if (viewListener == null) {
                return;
            }

            viewListener.onCallClick();

        }

    }

    /**
     * Callbacks for the bar's taps. onAgentClick and onPhoneClick receive the agent last bound by
     * bindAgent; the other three carry no data.
     */
    public interface ViewListener {

        /**
         * 回调点击详情
         */
        void onDetailsClick();

        /**
         * 回调点击聊天事件
         */
        void onChatClick();

        /**
         * 回调点击拨打事件
         */
        void onCallClick();

        /**
         * 回调点击中介
         */
        void onAgentClick(HouseDetailsAgentListBean agent);

        /**
         * 回调打电话
         */
        void onPhoneClick(HouseDetailsAgentListBean agent);
    }

    /**
     * 设置点击事件
     */
    public void setOnViewListener(ViewListener viewListener) {
        // The listener is read at click time, so a replacement takes effect from the next tap;
        // null turns all callbacks off.
        this.viewListener = viewListener;
    }
}
