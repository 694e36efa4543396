/*
 * Screen for adding or editing a customer follow-up record, built in the MVP style: user actions
 * go to UpdateFollowUpPresenter, and results come back through the UpdateFollowUpView callbacks.
 * onCreate injects followId, customerId and operationType before initData, which picks the title
 * and asks the presenter to load follow parameters into CustomerFollowUpEditView. Saving reads the
 * edited result, confirms it in a dialog, then calls presenter.updateFollow. onSaveSuccess returns
 * the mode to the caller through setResult, plus the updated record as JSON in edit mode.
 */
package cn.lanmevio.module_my.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.common.view.AppDialog;
import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.bean.FollowParamBean;
import cn.lanmevio.module_my.bean.FollowParamResultBean;
import cn.lanmevio.module_my.bean.UpdateRecordBean;
import cn.lanmevio.module_my.widget.CustomerFollowUpEditView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import unnamed.R;
import unnamed.UpdateFollowUpPresenter;
import unnamed.UpdateFollowUpView;

@Route(path = "/my/UpdateFollowUp")
public class UpdateFollowUpActivity extends BaseMVPActivity<UpdateFollowUpView, UpdateFollowUpPresenter> implements UpdateFollowUpView, View.OnClickListener {
    @Autowired
    public long followId;
    @Autowired
    public long customerId;
    @Autowired
    public int operationType; // 100添加，200修改

    public AppCompatImageView backButton;
    public AppCompatTextView titleText;
    public AppCompatTextView nameText;
    public CustomerFollowUpEditView contentView;
    public AppCompatTextView okButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBar(this, R.color.c_white, true);
        setContentView(R.layout.my_activity_update_follow_up);

        // Must run before initData, because initData reads operationType and both ids.
        ARouter.getInstance().inject(this);

        initView();
        initData();
    }

    private void initView() {
        backButton = findViewById(R.id.iv_update_follow_up_back);
        titleText = findViewById(R.id.tv_update_follow_up_title);
        nameText = findViewById(R.id.tv_update_follow_up_name);
        contentView = findViewById(R.id.v_update_follow_up_content);
        okButton = findViewById(R.id.tv_update_follow_up_ok);

        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    private void initData() {
        // Any value other than 100 or 200 leaves the title as the layout sets it.
        if (operationType == 100) {
            titleText.setText("添加跟进记录");
        } else if (operationType == 200) {
            titleText.setText("修改跟进记录");
        }

        presenter.loadFollowParam(this, followId, customerId, true);
    }

    /**
     * 在Activity里面创建Presenter。
     *
     * @return 创建的Presenter
     */
    @Override
    public UpdateFollowUpPresenter createPresenter() {
        return new UpdateFollowUpPresenter();
    }

    /**
     * 显示数据
     */
    @Override
    public void showFollowInfo(FollowParamBean data) {
        // A null result leaves the name label and the edit view untouched.
        if (data == null) return;

        nameText.setText("客户姓名  " + data.customer_name);

        contentView.setFollowParam(data);
    }

    @Override
    public void onSaveSuccess(UpdateRecordBean.ListBean data) {
        if (data == null) return;

        Intent intent = new Intent();
        // The caller always gets back "type"; only edit mode also gets "data", the saved record
        // serialized with Gson.
        intent.putExtra("type", operationType);

        if (operationType == 200) {
            ToastUtil.show(this, R.mipmap.ic_toast_success, "修改成功", Toast.LENGTH_SHORT);
            intent.putExtra("data", new Gson().toJson(data));
        } else {
            ToastUtil.show(this, R.mipmap.ic_toast_success, "添加成功", Toast.LENGTH_SHORT);
        }

        // The result is set before finish so it is delivered to the activity that started this
        // one.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 显示加载错误信息
     */
    @Override
    public void showLoadError(int status, String message) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showError(int status, String message) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_update_follow_up_back) {
            // In add mode the confirmation appears only when the edit view reports a selection; an
            // untouched form closes at once.
            if (operationType == 100) {
                if (contentView.hasAnySelection()) {
                    final AppDialog dialog = new AppDialog(this).builder();
                    dialog.setTitle("提示");
                    dialog.setContent("确定关闭写跟进？");
                    dialog.setLeftButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setRightButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    finish();
                }
            } else if (operationType == 200) {
                final AppDialog dialog = new AppDialog(this).builder();
                dialog.setTitle("提示");
                dialog.setContent("确定关闭写跟进？");
                dialog.setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setRightButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        } else if (id == R.id.tv_update_follow_up_ok) {
            final FollowParamResultBean resultData = contentView.getResultData();
            // A null result from the edit view aborts the save before any dialog is shown.
            if (resultData == null) return;

            final AppDialog dialog = new AppDialog(this).builder();
            dialog.setTitle("提示");
            if (operationType == 100) {
                dialog.setContent("确定要保存跟进内容吗？");
            } else if (operationType == 200) {
                dialog.setContent("确定要重置跟进内容吗？");
            }
            dialog.setLeftButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setRightButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // UpdateFollowUpActivity.this is needed because plain this here is the
                    // anonymous listener; the outcome returns through the view callbacks such as
                    // onSaveSuccess.
                    presenter.updateFollow(UpdateFollowUpActivity.this, followId, customerId, resultData, true);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
