/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, password, account
 * cancellation and logout. On creation it fills the rows from the stored UserBean, then asks the
 * presenter for server data; the presenter's callbacks (onUserInfoSuccess, onUserInfoError,
 * onUploadAvatar*, onLogout*) update the views. Row clicks open other screens through ARouter or
 * intents, and the screens started for a result report back in onActivityResult, keyed by the
 * REQUEST_* codes. The avatar path runs checkPermissionsAndPick, then onPermissionResult, then
 * AvatarSelectCallback, which uses this activity's presenter. The nickname and passwordSetState
 * fields cache server values so that later clicks can choose where to go.
 */
package cn.lanmevio.module_my.controller;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.photo.PhotoUtils;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.bean.AvatarBean;
import cn.lanmevio.module_my.bean.PersonalCenterBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import unnamed.AlertDialogBuilder;
import unnamed.AuthErrorHandler;
import cn.lanmevio.common.utils.im.IMUtils;
import unnamed.ImageLoader;
import unnamed.LoadingHelper;
import unnamed.LoginManager;
import unnamed.NetworkUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.StatusBarUtil;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserCenterPresenter;
import unnamed.UserCenterView;
import unnamed.UserSessionStore;

/**
 * Description: 用户中心
 */

@Route(path = "/my/editUserInfo")
public class UserCenterActivity extends BaseMVPActivity<UserCenterView, UserCenterPresenter>
        implements UserCenterView, View.OnClickListener {

    /** 设置密码 */
    public static final int REQUEST_SET_PASSWORD = 4097;

    /** 修改昵称 */
    public static final int REQUEST_NICKNAME = 4098;

    /** 修改手机号，进行验证码校验 */
    public static final int REQUEST_PHONE_VERIFY = 4099;

    /**
     * View references stay null until initViews runs from onCreate, so every method that touches
     * them depends on onCreate having finished.
     */
    public AppCompatImageView backButton;
    public ConstraintLayout contentLayout;
    public PlaceholderView placeholderView;

    public LinearLayoutCompat avatarLayout;
    public AppCompatImageView avatarImage;

    public LinearLayoutCompat phoneLayout;
    public AppCompatTextView phoneText;

    public LinearLayoutCompat nicknameLayout;
    public AppCompatTextView nicknameText;

    public LinearLayoutCompat passwordLayout;
    public AppCompatTextView passwordText;

    public LinearLayoutCompat cancelAccountLayout;

    public AppCompatTextView logoutButton;

    /**
     * Created in onCreate, before any click can reach checkPermissionsAndPick, which uses it to
     * ask for permissions.
     */
    public RxPermissions permissionRequester;

    /**
     * Holds the latest nickname from onUserInfoSuccess or from the nickname screen's result, and
     * stays null until one of them sets it. It is sent as the "nickName" extra when that screen is
     * opened.
     */
    public String nickname;

    /** 密码是否设置，1 是，0 否 */
    public int passwordSetState;



    @Override
    public UserCenterPresenter createPresenter() {
        return new UserCenterPresenter();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBar(this, R.color.status_bar_background, true);

        // The layout must be set before initViews, because findViewById finds views only in the
        // content view.
        setContentView(R.layout.activity_user_center);

        permissionRequester = new RxPermissions(this);

        // initViews must run before refreshUserView, which writes to the phone and cancel-account
        // rows and starts the first server request.
        initViews();
        refreshUserView();
    }



    /**
     * When the user comes back to this screen, re-reads the stored user and reapplies the
     * role-based rows and the masked phone. It makes no server call, so the avatar, nickname and
     * password rows keep their last values.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        UserBean userBean = UserSessionStore.getUser(this);
        if (userBean == null) {
            return;
        }

        if (userBean.is_employee == 1) {
            // 工作人员角色
            phoneLayout.setVisibility(View.GONE);
            cancelAccountLayout.setVisibility(View.GONE);
        } else {
            phoneLayout.setVisibility(View.VISIBLE);
            cancelAccountLayout.setVisibility(View.VISIBLE);
            phoneText.setText(StringUtils.maskPhone(userBean.phone));
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadingHelper.dismiss();
    }



    @Override
    public void onClick(View v) {
        // When the login check fails, every click is ignored, the back button included.
        if (!LoginManager.getInstance().check()) {
            return;
        }
        if (v.getId() == R.id.iv_user_center_back) {
            finish();
        } else if (v.getId() == R.id.ll_user_center_avatar) {
            checkPermissionsAndPick();
        } else if (v.getId() == R.id.ll_user_center_nickname) {
            // The nickname screen reports its result under REQUEST_NICKNAME, which
            // onActivityResult reads.
            ARouter.getInstance()
                    .build("/my/updateNickName")
                    .withString("nickName", nickname)
                    .navigation(this, REQUEST_NICKNAME);
        } else if (v.getId() == R.id.ll_user_center_phone) {
            // 进入手机号校验
            ARouter.getInstance().build("/my/updatePhoneVerify")
                    .navigation(this, REQUEST_PHONE_VERIFY);
        } else if (v.getId() == R.id.ll_user_center_cancel_account) {
            // 注销账号
            ARouter.getInstance().build("/my/cancellationAccountConfirm").navigation();
        } else if (v.getId() == R.id.ll_user_center_password) {
            // passwordSetState comes from is_set_pwd or from a successful set-password result. A
            // value of 1 opens the update screen without expecting a result. Any other value opens
            // the set screen under REQUEST_SET_PASSWORD, and an OK result from it sets the state
            // to 1.
            if (passwordSetState == 1) {
                startActivity(UpdatePasswordActivity.createIntent(this));
            } else {
                startActivityForResult(SetPasswordActivity.newIntent(this), REQUEST_SET_PASSWORD);
            }
        } else if (v.getId() == R.id.tv_user_center_logout) {
            // The logout request is sent only from the confirm button, and its outcome arrives in
            // onLogoutSuccess or onLogoutError.
            AlertDialogBuilder dialog = new AlertDialogBuilder(this).build();
            dialog.setTitle("提示");
            dialog.setMessage("确定退出登录？");
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.logout(UserCenterActivity.this, true);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }



    @Override
    public void onLogoutSuccess(Object o) {
        // IM logout runs first in every case. With no stored user, the screen just closes.
        // Otherwise it clears the session, resets network state, turns push back on, posts a
        // LoginChangeEvent to EventBus subscribers and removes WebView cookies before finishing.
        IMUtils.logout(this);

        UserBean user = UserSessionStore.getUser(this);
        if (user == null) {
            finish();
            return;
        }

        UserSessionStore.logout(UserCenterActivity.this);
        NetworkUtils.reset(UserCenterActivity.this);
        UserSessionStore.setPushEnabled(UserCenterActivity.this, true);
        EventBus.getDefault().post(new LoginChangeEvent());

        clearCookies();

        finish();
    }



    @Override
    public void onLogoutError(int errCode, String errMsg) {
        ToastUtils.show(this, R.drawable.common_toast_warning, errMsg, Toast.LENGTH_SHORT);
    }



    @Override
    public void onUploadAvatarError(int errCode, String errMsg) {
        // Code 1001 is also handed to AuthErrorHandler, and the message toast appears for every
        // code.
        if (errCode == 1001) {
            AuthErrorHandler.handle();
        }
        ToastUtils.show(this, R.drawable.common_toast_warning, errMsg, Toast.LENGTH_SHORT);
    }



    @Override
    public void onUploadAvatarSuccess(AvatarBean avatarBean) {
        // Saves the returned head_url into the stored UserBean, refreshes the IM user info and
        // then loads the new image. A null result or a missing stored user stops before anything
        // changes.
        if (avatarBean == null) {
            return;
        }

        UserBean userBean = UserSessionStore.getUser(this);
        if (userBean == null) {
            return;
        }
        // The same placeholder drawable is passed for both image-loading arguments.
        int dimens = R.drawable.widget_avatar_placeholder;
        userBean.head_url = avatarBean.head_url;
        UserSessionStore.saveUser(this, userBean);
        IMUtils.setUserInfo(this, false);
        ImageLoader.load(this, avatarImage, avatarBean.head_url, dimens, dimens);
    }



    /**
     * Replaces the content area with a failure placeholder whose retry action calls retryUserInfo.
     * A later onUserInfoSuccess shows the content again and hides the placeholder.
     */
    private void showLoadError() {
        contentLayout.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholderWithAction(R.drawable.login_load_failed,
                getString(R.string.login_load_failed_hint), getString(R.string.login_load_failed_retry),
                view -> retryUserInfo(view));
    }



    private void retryUserInfo(View view) {
        presenter.getUserInfo(this, true);
    }



    /**
     * Fills the cached role rows at once and then asks for fresh data. With no stored user it
     * returns early, so no request is made and the rows keep their layout defaults.
     */
    private void refreshUserView() {
        UserBean userBean = UserSessionStore.getUser(this);
        if (userBean == null) {
            return;
        }

        // Employees (is_employee == 1) lose the phone and cancel-account rows. Any other value
        // shows both rows, with the phone masked by StringUtils.maskPhone; onRestart applies the
        // same rule.
        if (userBean.is_employee == 1) {
            // 工作人员角色
            phoneLayout.setVisibility(View.GONE);
            cancelAccountLayout.setVisibility(View.GONE);
        } else {
            phoneLayout.setVisibility(View.VISIBLE);
            cancelAccountLayout.setVisibility(View.VISIBLE);
            phoneText.setText(StringUtils.maskPhone(userBean.phone));
        }

        presenter.getUserInfo(this, true);
    }



    private void initViews() {
        backButton = findViewById(R.id.iv_user_center_back);
        contentLayout = findViewById(R.id.cl_user_center_content);
        placeholderView = findViewById(R.id.pv_user_center_placeholder);

        avatarLayout = findViewById(R.id.ll_user_center_avatar);
        avatarImage = findViewById(R.id.iv_user_center_avatar);

        phoneLayout = findViewById(R.id.ll_user_center_phone);
        phoneText = findViewById(R.id.tv_user_center_phone);

        nicknameLayout = findViewById(R.id.ll_user_center_nickname);
        nicknameText = findViewById(R.id.tv_user_center_nickname);

        passwordLayout = findViewById(R.id.ll_user_center_password);
        passwordText = findViewById(R.id.tv_user_center_password);

        cancelAccountLayout = findViewById(R.id.ll_user_center_cancel_account);

        logoutButton = findViewById(R.id.tv_user_center_logout);

        // Every row reports to this activity, so onClick tells them apart by view id.
        backButton.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        cancelAccountLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }



    /**
     * 校验相机和存储权限，通过后选择头像
     */
    public final void checkPermissionsAndPick() {
        // RxPermissions emits one Boolean for the whole request, and it is true only when all
        // three permissions are granted.
        permissionRequester.request(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        })
                .subscribe(aBoolean -> onPermissionResult(aBoolean));
    }




    /**
     * When the permissions are granted, opens the photo picker with an AvatarSelectCallback bound
     * to this activity, which uploads the chosen file. When they are denied, it only shows a toast
     * and asks again only on the next avatar click.
     */
    public final void onPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            PhotoUtils.startPhoto(this, new AvatarSelectCallback(this));

        } else {
            ToastUtils.show(this, R.drawable.common_toast_warning,
                    "请在设置中打开相册和相机访问权限", Toast.LENGTH_SHORT);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_SET_PASSWORD:
                // The row is updated locally, without asking the server again.
                passwordSetState = 1;
                passwordText.setText("修改密码");
                break;

            case REQUEST_NICKNAME:
                if (data == null) {
                    return;
                }

                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }

                // The result key is "nickname", while the extra sent when opening the screen is
                // "nickName". An empty or missing value keeps the current nickname.
                String nickName = bundle.getString("nickname");
                if (TextUtils.isEmpty(nickName)) {
                    return;
                }
                nickname = nickName;
                // A nickname that looks like a phone number is shown masked, but the field keeps
                // the full value for the next edit.
                if (StringUtils.isPhoneNumber(nickname)) {
                    nicknameText.setText(StringUtils.maskPhone(nickname));
                } else {
                    nicknameText.setText(nickname);
                }
                break;

            case REQUEST_PHONE_VERIFY:
                // A verified phone change closes this screen.
                finish();
                break;
        }
    }



    @Override
    public void onUserInfoError(int errCode, String errMsg) {
        // Code 1001 closes the screen without the AuthErrorHandler call used for upload errors.
        // Code 1000 swaps in the retry placeholder, and any other code only shows a toast and
        // leaves the views as they were.
        if (errCode == 1001) {
            finish();

        } else if (errCode == 1000) {
            showLoadError();

        } else {
            ToastUtils.show(this, R.drawable.common_toast_warning, errMsg, Toast.LENGTH_SHORT);
        }
    }



    public final void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // A null callback means the removal reports no completion. flush then writes the cookie
        // store's current state to persistent storage.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }



    @Override
    public void onUserInfoSuccess(PersonalCenterBean personalCenterBean) {
        if (personalCenterBean == null) {
            return;
        }

        // Shows the content and hides any error placeholder before filling the avatar, nickname
        // and password rows; a null bean leaves the screen as it was.
        contentLayout.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);

        int dimens = R.drawable.login_avatar_placeholder;
        ImageLoader.load(this, avatarImage, personalCenterBean.head_url, dimens, dimens);

        nickname = personalCenterBean.nickname;
        if (StringUtils.isPhoneNumber(nickname)) {
            nicknameText.setText(StringUtils.maskPhone(nickname));
        } else {
            nicknameText.setText(nickname);
        }

        // Only 1 counts as set. Any other value, 0 included, shows the set-password label and
        // sends clicks to the set screen.
        passwordSetState = personalCenterBean.is_set_pwd;

        if (passwordSetState == 1) {
            passwordText.setText("修改密码");
        } else {
            passwordText.setText("设置密码");
        }
    }


}
