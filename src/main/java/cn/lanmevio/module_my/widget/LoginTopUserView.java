/*
 * Builds the top header of the personal page: avatar, nickname, tip line, settings and message
 * icons, an unread dot and a grid of header menu items. initViews inflates the layout and
 * registers this view as the click handler. bindUser and setUnreadCount update the header from the
 * login state held by UserSessionStore and from a PersonalCenterBean. Clicks pass through
 * LoginManager's gate and then route with ARouter, and logged-out users are sent to the login page
 * for the message and edit targets.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.bean.PersonalCenterBean;
import cn.lanmevio.module_my.bean.PersonalCenterMenuBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.LoginManager;
import unnamed.MyCommonGridAdapter;
import unnamed.StringUtils;
import unnamed.UserSessionStore;

/**
 * 顶部用户信息视图
 */
public class LoginTopUserView extends LinearLayoutCompat implements View.OnClickListener {
    public Context context;

    public LoginTopUserView(@NonNull Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public LoginTopUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    public LinearLayoutCompat menuContainer;
    public AppCompatImageView settingIcon;
    public AppCompatImageView messageIcon;
    public AppCompatImageView unreadDot;
    public ConstraintLayout editLayout;
    public AppCompatImageView avatarImage;
    public AppCompatTextView nicknameText;
    public AppCompatTextView tipText;
    public MyCommonGridView menuGrid;

    private void initViews() {
        // Inflating with a null parent drops the layout root's own layout params, so MATCH_PARENT
        // width and WRAP_CONTENT height are supplied here and applied when the root is added at
        // the end of initViews.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View rootView = LayoutInflater.from(context).inflate(R.layout.my_layout_login_top_user_view, null);
        menuContainer = rootView.findViewById(R.id.container_my_login_tob_user_menu);
        settingIcon = rootView.findViewById(R.id.icon_my_login_top_user_setting);
        messageIcon = rootView.findViewById(R.id.icon_my_login_top_user_message);
        unreadDot = rootView.findViewById(R.id.icon_my_login_top_user_unread_dot);
        editLayout = rootView.findViewById(R.id.layout_my_login_top_user_edit);
        avatarImage = rootView.findViewById(R.id.icon_my_login_top_user_avatar);
        nicknameText = rootView.findViewById(R.id.text_my_login_top_user_nickname);
        tipText = rootView.findViewById(R.id.text_my_login_top_user_tip);
        menuGrid = rootView.findViewById(R.id.gridView_my_main_user_menu);
        // Only these three views react to taps, and onClick tells them apart by id.
        settingIcon.setOnClickListener(this);
        messageIcon.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        this.addView(rootView, containerParams);
    }

    /**
     * Returns the adapter owned by the embedded menu grid, not one held by this class.
     */
    public MyCommonGridAdapter getAdapter() {
        return menuGrid.getAdapter();
    }

    /**
     * 消息角标
     */
    public void setUnreadCount(long counts) {
        // The dot shows only for a logged-in user with a positive count. A count of 0 or below, or
        // a logged-out session, hides it.
        if (UserSessionStore.isLoggedIn(context)) {
            if (counts > 0) {
                unreadDot.setVisibility(View.VISIBLE);
            } else {
                unreadDot.setVisibility(View.GONE);
            }
        } else {
            unreadDot.setVisibility(View.GONE);
        }
    }

    public void bindUser(PersonalCenterBean user) {
        if (user == null) {
            return;
        }
        // Profile fields are shown only when the user is logged in. Otherwise the default avatar
        // and fixed login-prompt texts replace them, whatever the bean holds.
        if (UserSessionStore.isLoggedIn(this.context)) {
            ImageLoader.load(context, avatarImage, user.head_url, R.mipmap.my_icon_default_head, R.mipmap.my_icon_default_head);
            String nickname = user.nickname;
            // Phone-number nicknames are masked before any length check, so they are never cut.
            // For other nicknames, an empty one gets a fixed placeholder, and one over six
            // characters keeps its first six plus "...", so "abcdefgh" shows as "abcdef...".
            if (StringUtils.isPhoneNumber(nickname)) {
                nicknameText.setText(StringUtils.maskPhone(nickname));
            } else {
                if (TextUtils.isEmpty(nickname)) {
                    nicknameText.setText("昵称");
                } else {
                    if (nickname.length() > 6) {
                        String newNickName = nickname.substring(0,6);
                        nicknameText.setText(newNickName + "...");
                    } else {
                        nicknameText.setText(nickname);
                    }
                }
            }
            tipText.setText("点击编辑信息");
        } else {
            avatarImage.setImageResource(R.mipmap.my_icon_default_head);
            nicknameText.setText("登录/注册");
            tipText.setText("注册手机号不会透露给他人");
        }
        // The menu part runs in both login states. A null list leaves the grid and background as
        // they were. An empty or null header_menu hides the grid and gives the container a plain
        // background colour.
        PersonalCenterMenuBean menuBean = user.list;
        if (menuBean != null) {
            List<MyCommonGridBean> beans = menuBean.header_menu;
            if (beans != null && beans.size() > 0) {
                //显示
                menuGrid.setVisibility(View.VISIBLE);
                menuGrid.setMenuItems(beans);
                menuContainer.setBackgroundResource(R.mipmap.my_bg_login_top_user_menu);
            } else {
                //不显示，容器跟着变色
                menuGrid.setVisibility(View.GONE);
                menuContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.login_top_user_background));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // When LoginManager refuses the click, none of the three targets navigates.
        if (!LoginManager.getInstance().isClickAllowed()) {
            return;
        }
        int _id = view.getId();
        if (_id == R.id.icon_my_login_top_user_setting) {
            ARouter.getInstance().build("/my/mySetting").navigation();
        } else if (_id == R.id.icon_my_login_top_user_message) {
            // Logged-in users go to the main route with type 1000 and a new-task flag, and
            // everyone else goes to the login route.
            if (UserSessionStore.isLoggedIn(context)) {
                ARouter.getInstance().build("/main/Main")
                        .withInt("type", 1000)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
            } else {
                // The context is passed to navigation so the enter and exit animations set by
                // withTransition can be applied.
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(context);
            }
        } else if (_id == R.id.layout_my_login_top_user_edit) {
            if (UserSessionStore.isLoggedIn(context)) {
                ARouter.getInstance().build("/my/editUserInfo").navigation();
            } else {
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(context);
            }
        }
    }
}
