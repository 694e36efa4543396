/*
 * Draws a header with settings, message, avatar, name, role hint and agent badge views, and sends
 * taps either to ARouter paths or to a listener. setUserInfo stores the PersonalCenterBean that a
 * later agent-badge tap reads. setMessageCount checks UserSessionStore each time it runs. Most
 * taps navigate directly. Only the agent badge goes through LoginTopAgentListener, and only after
 * checks on the listener, the stored info and its function list.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanmevio.common.utils.PhoneUtils;
import cn.lanmevio.common.utils.glide.GlideImgManager;
import unnamed.UserSessionStore;
import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.bean.PersonalCenterBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import unnamed.R;

public class LoginTopAgentView extends ConstraintLayout
    implements View.OnClickListener {

    public Context context;

    public LoginTopAgentListener listener;

    public AppCompatImageView settingIcon;

    public AppCompatImageView messageIcon;

    public AppCompatImageView messageCountIcon;

    public AppCompatImageView avatarIcon;

    public AppCompatTextView nameText;

    public AppCompatImageView agentIcon;

    public AppCompatTextView hintText;

    public PersonalCenterBean personalInfo;

    /**
     * There is no Context-only constructor, so creating this view in code needs an AttributeSet
     * argument, which may be null.
     */
    public LoginTopAgentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LoginTopAgentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        View rootView = LayoutInflater.from(context).inflate(R.layout.my_view_login_top_agent, this, true);
        // 初始化控件
        settingIcon = rootView.findViewById(R.id.iv_my_agent_setting);
        messageIcon = rootView.findViewById(R.id.iv_my_agent_message);
        messageCountIcon = rootView.findViewById(R.id.iv_my_agent_message_count);
        avatarIcon = rootView.findViewById(R.id.iv_my_agent_avatar);
        nameText = rootView.findViewById(R.id.tv_my_agent_name);
        agentIcon = rootView.findViewById(R.id.iv_my_agent_icon);
        hintText = rootView.findViewById(R.id.tv_my_agent_hint);

        // 点击事件
        messageIcon.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        avatarIcon.setOnClickListener(this);
        nameText.setOnClickListener(this);
        hintText.setOnClickListener(this);
        agentIcon.setOnClickListener(this);
    }

    public void setOnLoginTopAgentListener(LoginTopAgentListener listener) {
        this.listener = listener;
    }

    /**
     * The badge shows only when the session reports logged in and the count is positive. A count
     * of 3 while logged in shows it; a count of 0, a negative count, or any count while logged out
     * hides it.
     */
    public void setMessageCount(int count) {
        if (UserSessionStore.isLoggedIn(context)) {
            if (count > 0) {
                messageCountIcon.setVisibility(VISIBLE);
            } else {
                messageCountIcon.setVisibility(GONE);
            }
        } else {
            messageCountIcon.setVisibility(GONE);
        }
    }

    /**
     * A null info returns early, leaving the previous avatar, name, hint and stored personalInfo
     * in place. The hint text is set even when role_name is empty or null, which clears the
     * previous text.
     */
    public void setUserInfo(PersonalCenterBean info) {
        if (info == null) {
            return;
        }
        this.personalInfo = info;

        // 设置头像
        GlideImgManager.glideCircle(context, avatarIcon, info.head_url,
                R.mipmap.ic_my_user_avatar, R.mipmap.ic_my_user_avatar);

        // 设置昵称 如果是电话号码 - 隐藏中间数字
        if (PhoneUtils.isPhoneNumber(info.nickname)) {
            nameText.setText(PhoneUtils.getHidePhone(info.nickname));
        } else {
            nameText.setText(info.nickname);
        }

        // 设置代理人
        int is_inside = info.is_inside;
        long agentId = info.agent_id;
        // 设置提示文本
        String hint = info.role_name;
        // Both conditions are needed. is_inside 1 with agent_id 0, or is_inside 0 with agent_id
        // 42, hides the badge; only is_inside 1 with a positive agent_id shows it.
        if (is_inside == 1 && agentId > 0) { // 内部人，显示图标
            agentIcon.setVisibility(View.VISIBLE);
        } else { // 外部人，隐藏图标
            agentIcon.setVisibility(View.GONE);
        }
        // 设置文本内容
        hintText.setText(hint);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_my_agent_setting) { // 设置
            // Settings opens without any login check, unlike the message entry below.
            ARouter.getInstance().build("/my/mySetting")
                    .navigation();
        } else if (id == R.id.iv_my_agent_message) { // 消息
            // A logged-out user is sent to the login route instead. The transition is attached to
            // that route, and the Context is passed to navigation, which ARouter uses to start the
            // screen.
            if (UserSessionStore.isLoggedIn(context)) {
                ARouter.getInstance().build("/my/myMessage")
                        .navigation();
            } else {
                // 登录
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.push_bottom_in, R.anim.push_stay)
                        .navigation(context);
            }
        } else if ((id == R.id.iv_my_agent_avatar) ||
                (id == R.id.tv_my_agent_name) ||
                (id == R.id.tv_my_agent_hint)) { // 编辑用户信息
            ARouter.getInstance().build("/my/editUserInfo")
                    .navigation();
        } else if (id == R.id.iv_my_agent_icon) { // 代理人信息
            // 查看代理人信息
            if (listener == null) {
                return;
            }
            if (personalInfo == null) {
                return;
            }
            // Reached only with a listener set and setUserInfo already run. getFunctionList(2)
            // must then return a non-null, non-empty list, or the tap does nothing.
            List<MyCommonGridBean> list = personalInfo.getFunctionList(2);
            if (list == null) {
                return;
            }
            if (list.size() <= 0) {
                return;
            }
            listener.onAgentIconClick(personalInfo.agent_id);
        }
    }

    public interface LoginTopAgentListener {
        void onAgentIconClick(long agentId);
    }
}
