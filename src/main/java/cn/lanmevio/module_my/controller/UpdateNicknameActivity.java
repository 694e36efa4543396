/*
 * Nickname editing screen: it receives the current nickname as a route parameter, prefills an edit
 * field with it, and shows a clear button only while the field has text. Tapping the title's save
 * action rejects empty input and sends the new name through UpdateNicknamePresenter. On success,
 * the stored user record and IM user info are updated and the name is returned to the caller as
 * the "nickname" result extra.
 */
package cn.lanmevio.module_my.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.widget.MyTitleView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.HapticUtils;
import cn.lanmevio.common.utils.im.IMUtils;
import unnamed.SessionExpiredHandler;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UpdateNicknamePresenter;
import unnamed.UpdateNicknameView;
import unnamed.UserSessionStore;

/**
 * @des 更新昵称页面
 */
@Route(path = "/my/updateNickName")
public class UpdateNicknameActivity
        extends BaseMVPActivity<UpdateNicknameView, UpdateNicknamePresenter>
        implements UpdateNicknameView
        , View.OnClickListener {

    public MyTitleView titleView;
    public AppCompatEditText nicknameEdit;
    public AppCompatImageView clearButton;
    // 从前一个页面传过来的昵称
    @Autowired
    public String nickName;

    /**
     * ARouter.inject must run before initViews, which copies nickName into the edit field.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_background, true);
        setContentView(R.layout.activity_update_nickname);
        ARouter.getInstance().inject(this);
        initViews();
        initTitle();
    }

    private void initViews() {
        titleView = findViewById(R.id.mtv_update_nickname_title);
        nicknameEdit = findViewById(R.id.et_update_nickname);
        clearButton = findViewById(R.id.iv_update_nickname_clear);

        // Adding the watcher before setText lets the prefilled text pass through afterTextChanged,
        // so the clear button matches it from the start.
        nicknameEdit.addTextChangedListener(nicknameWatcher);
        clearButton.setOnClickListener(this);
        nicknameEdit.setText(nickName);
    }

    private void initTitle() {
        titleView.setTitle("修改昵称");
        titleView.setOperationName("保存");
        titleView.setShowOperation(true);
        titleView.setOnTitleClickListener(titleClickListener);
        // Opens the keyboard on the edit field as soon as the title is set up.
        HapticUtils.showKeyboard(nicknameEdit);
    }

    @Override
    public UpdateNicknamePresenter createPresenter() {
        return new UpdateNicknamePresenter();
    }

    /**
     * Takes the name from the edit field at success time, not from the request. If no user is
     * stored, it returns after the toast without saving, setting a result or closing the page.
     */
    @Override
    public void onNicknameUpdated() {
        ToastUtils.show(this, R.drawable.common_toast_success, "昵称修改成功", Toast.LENGTH_SHORT);

        // 更新本地用户资料
        String newNickname = nicknameEdit.getText().toString();
        UserBean user = UserSessionStore.getUser(this);
        if (user == null) {
            return;
        }
        user.nickname = newNickname;
        UserSessionStore.saveUser(this, user);
        // Refreshes the user info held by IMUtils once the local record has changed.
        IMUtils.setUserInfo(this, false);

        // 把新昵称返回给上一页
        Intent intent = new Intent();
        intent.putExtra("nickname", newNickname);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onError(int code, String msg) {
        // Code 1001 also triggers session-expiry handling, and the message is shown in every case.
        if (code == 1001) {
            SessionExpiredHandler.handleSessionExpired();
        }
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_update_nickname_clear) {
            nicknameEdit.setText("");
        }
    }

    /**
     * Both listeners are field initializers created when the activity is constructed, so they
     * exist before onCreate registers them.
     */
    public MyTitleView.TitleClickListener titleClickListener = new MyTitleView.TitleClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }

        @Override
        public void onOperationClick() {
            HapticUtils.hideKeyboard(UpdateNicknameActivity.this);
            String newNickname = nicknameEdit.getText().toString();
            // Only a zero-length name is rejected; a name of spaces, e.g. "  ", passes and is
            // sent.
            if (TextUtils.isEmpty(newNickname)) {
                ToastUtils.show(UpdateNicknameActivity.this, R.drawable.common_toast_fail, "昵称不能为空", Toast.LENGTH_SHORT);
                return;
            }
            presenter.updateNickname(UpdateNicknameActivity.this,newNickname,true);
        }
    };

    public TextWatcher nicknameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Hides the clear button for empty text and shows it otherwise.
            if (TextUtils.isEmpty(editable)) {
                clearButton.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
    };
}
