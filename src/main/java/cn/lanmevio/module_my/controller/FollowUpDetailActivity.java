/*
 * Runs the write-follow-up screen for one customer. onCreate injects the routed extras and binds
 * the views and listeners. initData then fires three presenter requests, whose answers come back
 * through the IFollowUpDetailView callbacks below: each success callback shows or hides one
 * section, and each error shows a toast. Phone and WeChat lookups carry REQUEST_BASIC_INFO or
 * REQUEST_CONTACT as a tag, and the result callbacks route on that tag. The follow list and edit
 * screens are opened for result under REQUEST_FOLLOW_UP, and a returned record replaces the one
 * shown; saving goes through a confirm dialog and closes the screen on success.
 */
package cn.lanmevio.module_my.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.common.view.AppDialog;
import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.bean.CustomerDetailBean;
import cn.lanmevio.module_my.bean.FollowParamBean;
import cn.lanmevio.module_my.bean.FollowParamResultBean;
import cn.lanmevio.module_my.bean.UpdateRecordBean;
import cn.lanmevio.module_my.widget.CustomerFollowUpEditView;
import cn.lanmevio.module_my.widget.FollowUpDetailBasicView;
import cn.lanmevio.module_my.widget.FollowUpDetailFollowView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.List;

import unnamed.FollowUpDetailPresenter;
import unnamed.IFollowUpDetailView;
import unnamed.R;

/**
 * 表示一个写跟进的窗口
 */
@Route(path = "/my/FollowUpDetail")
public class FollowUpDetailActivity extends BaseMVPActivity<IFollowUpDetailView, FollowUpDetailPresenter> implements IFollowUpDetailView, View.OnClickListener {

    /**
     * Request code for both follow-up screens opened from followView. onActivityResult handles
     * results only under this code.
     */
    public static final int REQUEST_FOLLOW_UP = 0x1003;
    /**
     * Not an activity request code. It is passed to the presenter as a tag and handed back as
     * param in onPhoneResult and onWechatResult, marking a lookup for the customer's own basic
     * info.
     */
    public static final int REQUEST_BASIC_INFO = 0X1111;
    /**
     * Tag for a contact-person phone lookup. With this tag, onPhoneResult adds the number to
     * basicView as a contact instead of setting the main phone.
     */
    public static final int REQUEST_CONTACT = 0X1112;

    //  标题栏
    public AppCompatImageView backButton;
    //  其他视图
    public FollowUpDetailBasicView basicView;
    public FollowUpDetailFollowView followView;
    public AppCompatTextView contentTitle;
    public CustomerFollowUpEditView editView;
    public AppCompatTextView okButton;

    //  数据 - 通过Intent直接获取的值
    @Autowired
    public long customerId = 0L;
    /**
     * Filled from the id_code extra. Only the customer detail request in initData reads this
     * field.
     */
    @Autowired
    public String idCode = null;
    /**
     * Filled from the agent_id extra and sent only with the customer detail request.
     */
    @Autowired
    public String agentId = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, R.color.c_white, true);
        setContentView(R.layout.my_activity_follow_up_detail);

        // Must run before initData, which reads customerId, idCode and agentId. Without it the
        // requests would go out with 0L and null.
        ARouter.getInstance().inject(this);
        // initView must come before bindListeners, which calls setters on the views that initView
        // looks up.
        initView();
        bindListeners();
        initData();
    }

    /**
     * System back closes the screen directly, without the unsaved-selection dialog that the title
     * back button shows. The transition call follows super, so it applies to that finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_stay, R.anim.push_bottom_out);
    }

    private void initView() {
        backButton = findViewById(R.id.iv_follow_up_detail_title_back);
        basicView = findViewById(R.id.v_follow_up_detail_info);
        followView = findViewById(R.id.v_follow_up_detail_follow);
        contentTitle = findViewById(R.id.tv_follow_up_detail_content_title);
        editView = findViewById(R.id.v_follow_up_detail_content);
        okButton = findViewById(R.id.tv_follow_up_detail_ok);
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        basicView.setOnViewListener(new FollowUpDetailBasicView.FollowUpDetailBasicListener() {

            @Override
            public void onPhoneClick(String idCode) {
                presenter.requestPhone(FollowUpDetailActivity.this, idCode, REQUEST_BASIC_INFO, true);
            }

            @Override
            public void onWechatClick(String idCode) {
                presenter.requestWechat(FollowUpDetailActivity.this, idCode, REQUEST_BASIC_INFO, true);
            }

            @Override
            public void onContactClick(CustomerDetailBean.ContactBean bean) {
                // Sends the contact's id plus customerId, tagged REQUEST_CONTACT, so that
                // onPhoneResult adds the number rather than replacing the main phone.
                presenter.requestContactPhone(FollowUpDetailActivity.this, bean.id, customerId, REQUEST_CONTACT, true);
            }
        });

        followView.setOnViewListener(new FollowUpDetailFollowView.FollowUpDetailFollowListener() {
            @Override
            public void onTitleClick() {
                // Opens the full record list for this customer. Its result comes back to
                // onActivityResult under REQUEST_FOLLOW_UP.
                ARouter.getInstance()
                    .build("/my/FollowUpList")
                    .withLong("customerId", customerId)
                    .navigation(FollowUpDetailActivity.this, REQUEST_FOLLOW_UP);
            }

            // Opens the update screen for the tapped record with type 200, the same type that
            // onActivityResult expects back before it rebinds followView.
            @Override
            public void onEditClick(UpdateRecordBean.ListBean bean) {
                //  需要跳转兑界面
                ARouter.getInstance()
                    .build("/my/UpdateFollowUp")
                    .withInt("type", 200)
                    .withLong("followId", bean.id)
                    .withLong("customerId", customerId)
                    .navigation(FollowUpDetailActivity.this, REQUEST_FOLLOW_UP);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Each request's callback touches only its own section (basicView, followView, or
        // contentTitle with editView), so the order in which the answers arrive does not change
        // the result.
        presenter.requestCustomerDetail(this, idCode, agentId, true);
        presenter.requestFollowRecords(this, customerId, true);
        presenter.requestFollowParams(this, 0L, customerId, true);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        //  返回键
        if (viewId == R.id.iv_follow_up_detail_title_back) {
            // With no selection in the edit view the screen closes at once. Otherwise the user
            // must confirm closing in a dialog.
            if (editView.hasAnySelection()) {
                //  弹出提示框
                AppDialog dialog = new AppDialog(this).builder();
                dialog.setTitle("提示");
                dialog.setContent("确定关闭写跟进？");
                dialog.setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setRightButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming finishes the activity and applies the same slide-down exit
                        // transition as the other close paths.
                        finish();
                        dialog.dismiss();

                        overridePendingTransition(R.anim.push_stay, R.anim.push_bottom_out);
                    }
                });
                dialog.show();
            } else {
                finish();

                overridePendingTransition(R.anim.push_stay, R.anim.push_bottom_out);
            }
        }
        //  完成
        else if (viewId == R.id.tv_follow_up_detail_ok) {
            FollowParamResultBean resultBean = editView.getResultData();
            // A null result from editView ends the click here: no dialog is shown and no request
            // is sent.
            if (resultBean == null) {
                return;
            }

            AppDialog dialog = new AppDialog(this).builder();
            dialog.setTitle("提示");
            dialog.setContent("确定要保存跟进内容吗？");
            dialog.setLeftButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Saves the resultBean read when OK was tapped, together with customerId. The outcome
            // arrives in onFollowUpSaved or onSaveFollowUpError.
            dialog.setRightButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //  提交信息
                    presenter.saveFollowUp(FollowUpDetailActivity.this, 0L, customerId, resultBean, true);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled. A cancelled follow-up screen leaves followView
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_FOLLOW_UP) {
            if (data == null) {
                return;
            }

            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            // getInt yields 0 when the extra is missing, so only results that carry type 200 are
            // applied.
            int type = bundle.getInt("type");
            if (type == 200) {
                String jsonStr = bundle.getString("data");
                if (TextUtils.isEmpty(jsonStr)) {
                    return;
                }

                //  设置到真实的跟进记录列表中
                UpdateRecordBean.ListBean bean = new Gson().fromJson(jsonStr, UpdateRecordBean.ListBean.class);
                // The data extra holds one ListBean as JSON. A null parse leaves the shown record
                // as it is.
                if (bean == null) {
                    return;
                }

                if (followView == null) {
                    return;
                }
                // Replaces the record shown in followView with the returned one.
                followView.bindRecord(bean);
            }
        }
    }

    @Override
    public void onCustomerDetailError(int code, String message) {
        // Error callbacks here only toast the server message; the section keeps whatever state it
        // already had.
        ToastUtil.show(this, R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCustomerDetail(CustomerDetailBean resultBean) {
        // A null detail hides the whole basic-info block instead of showing empty fields.
        if (resultBean == null) {
            basicView.setVisibility(View.GONE);
        } else {
            basicView.setVisibility(View.VISIBLE);
            basicView.showDetail(resultBean);
        }
    }

    @Override
    public void onPhoneError(int code, String message) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onPhoneResult(String from, int param, String dialContent) {
        // Routes on the tag that was passed with the request, and any other tag value is dropped.
        // For REQUEST_CONTACT, from is handed to addContact together with the number.
        if (param == REQUEST_BASIC_INFO) {
            basicView.setPhone(dialContent);
        } else if (param == REQUEST_CONTACT) {
            //  跳转到电话
            basicView.addContact(from, dialContent);
        }
    }

    @Override
    public void onWechatError(int code, String message) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onWechatResult(String from, int param, String wechatContent) {
        // Only basic-info lookups are handled. This class makes WeChat requests only with
        // REQUEST_BASIC_INFO.
        if (param == REQUEST_BASIC_INFO) {
            basicView.setWechat(wechatContent);
        }
    }

    @Override
    public void onFollowParamsError(int code, String message) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFollowParams(FollowParamBean resultBean) {
        // Without follow parameters, both the edit form and its title are hidden, while okButton
        // stays visible.
        if (resultBean == null) {
            contentTitle.setVisibility(View.GONE);
            editView.setVisibility(View.GONE);
        } else {
            contentTitle.setVisibility(View.VISIBLE);
            editView.setVisibility(View.VISIBLE);

            editView.setFollowParam(resultBean);
        }
    }

    @Override
    public void onFollowRecordsError(int code, String message) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFollowRecords(UpdateRecordBean resultBean) {
        // A null response leaves followView in its current visibility, whereas an empty list hides
        // it.
        if (resultBean == null) {
            return;
        }

        //  跟进记录
        List<UpdateRecordBean.ListBean> data = resultBean.list;
        if (data == null || data.size() <= 0) {
            followView.setVisibility(View.GONE);
        } else {
            // Only the first entry is shown, alongside the total. For example, a list of three
            // with total 12 binds item 0 and the count 12.
            UpdateRecordBean.ListBean bean = data.get(0);
            if (bean == null) {
                followView.setVisibility(View.GONE);
            } else {
                followView.setVisibility(View.VISIBLE);
                followView.bindItem(resultBean.total, bean);
            }
        }
    }

    @Override
    public void onSaveFollowUpError(int code, String message) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFollowUpSaved(UpdateRecordBean.ListBean resultBean) {
        // Closes after a successful save, with the same exit transition as the other close paths.
        ToastUtil.show(this, R.mipmap.ic_toast_success, "添加成功", Toast.LENGTH_SHORT);

        finish();
        overridePendingTransition(R.anim.push_stay, R.anim.push_bottom_out);
    }

    @Override
    public FollowUpDetailPresenter createPresenter() {
        return new FollowUpDetailPresenter();
    }
}
