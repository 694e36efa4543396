/*
 * Shows one customer's detail and follow-up records. initData asks the presenter for the detail by
 * idCode and agentId, and for page 1 of records by customerId. The two replies arrive in
 * showDetail and showUpdateRecords; each hides its empty sections, removes their tabs and rebinds
 * tab titles to section views. Contact values are fetched on click and routed back by a type tag,
 * and those kept in fields are returned to the caller on exit. The follow-up editor, opened under
 * REQUEST_FOLLOW_UP, returns a result that either reloads the records or appends one.
 */
package cn.lanmevio.module_my.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.bean.CustomerDetailBean;
import cn.lanmevio.module_my.bean.UpdateRecordBean;
import cn.lanmevio.module_my.widget.CustomerBasicView;
import cn.lanmevio.module_my.widget.CustomerContactsView;
import cn.lanmevio.module_my.widget.CustomerDemandIntentionView;
import cn.lanmevio.module_my.widget.CustomerInfoView;
import cn.lanmevio.module_my.widget.CustomerUpdateRecordView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import unnamed.CustomerDetailView;
import unnamed.DetailTabHelper;
import unnamed.R;
import unnamed.CustomerDetailPresenter;

@Route(path = "/my/MyCustomerDetail")
public class MyCustomerDetailActivity extends BaseMVPActivity<CustomerDetailView, CustomerDetailPresenter> implements CustomerDetailView, View.OnClickListener, OnLoadMoreListener {

    @Autowired(name = "customerId")
    public long customerId;

    @Autowired(name = "id_code")
    public String idCode;

    @Autowired(name = "agent_id")
    public String agentId;

    /**
     * Last requested page of follow-up records: 1 after initData or a type-100 result, raised by
     * onLoadMore before each request and lowered again when that request fails.
     */
    public int page;
    public CustomerDetailBean customerDetail;

    public DetailTabHelper tabHelper;
    /**
     * Tags passed with each contact request and echoed back to the show callbacks, so a reply
     * updates basicView for TYPE_BASIC or contactsView for TYPE_CONTACT.
     */
    public static final int TYPE_BASIC = 0x1111;
    public static final int TYPE_CONTACT = 0x1112;

    /**
     * If any of these four is non-empty, finishWithResult returns RESULT_OK carrying them.
     */
    public String phone;//获取到的手机号
    public String wechat;//获取到的微信号
    public String qq;//获取到的qq号
    public String tel;//获取到的电话

    public static final int REQUEST_FOLLOW_UP = 0x1003;

    public AppCompatImageView backButton;
    public AppCompatImageView editButton;

    public TabLayout tabLayout;//tab分类

    public SmartRefreshLayout refreshLayout;//SmartRefreshLayout 刷新布局

    public NestedScrollView scrollView;

    public CustomerInfoView infoView;//客户汇总信息
    public CustomerBasicView basicView;//客户基本信息
    public CustomerContactsView contactsView;//联系人列表
    public CustomerDemandIntentionView demandView;//客户需求意向
    public CustomerUpdateRecordView updateRecordView;//客户跟进记录

    private void initView() {
        backButton = findViewById(R.id.iv_customer_detail_title_back);
        editButton = findViewById(R.id.iv_customer_detail_title_edit);
        tabLayout = findViewById(R.id.tl_customer_detail_title_tab_layout);
        refreshLayout = findViewById(R.id.srl_customer_details_layout);
        scrollView = findViewById(R.id.sv_customer_details_content);
        infoView = findViewById(R.id.v_customer_detail_info);
        basicView = findViewById(R.id.v_customer_detail_basic);
        contactsView = findViewById(R.id.v_customer_detail_contacts);
        demandView = findViewById(R.id.v_customer_detail_demand_intention);
        updateRecordView = findViewById(R.id.v_customer_detail_update_record);

        tabHelper = new DetailTabHelper();
        // The tab layout is set up before it is linked to scrollView.
        tabHelper.initTabLayout(this, tabLayout);
        tabHelper.bindScrollView(this, tabLayout, scrollView);

        refreshLayout.setOnLoadMoreListener(this);

        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        basicView.setOnViewListener(new CustomerBasicView.CustomerBasicListener() {
            @Override
            public void onPhoneClick(String idCode) {
                presenter.loadPhone(MyCustomerDetailActivity.this, idCode, TYPE_BASIC, true);
            }

            @Override
            public void onWechatClick(String idCode) {
                presenter.loadWechat(MyCustomerDetailActivity.this, idCode, TYPE_BASIC, true);
            }

            @Override
            public void onQqClick(String idCode) {
                presenter.loadQq(MyCustomerDetailActivity.this, idCode, TYPE_BASIC, true);
            }

            @Override
            public void onTelephoneClick(String idCode) {
                presenter.loadTelephone(MyCustomerDetailActivity.this, idCode, TYPE_BASIC, true);
            }
        });

        contactsView.setOnViewListener(new CustomerContactsView.CustomerContactsListener() {
            @Override
            public void onContactClick(CustomerDetailBean.ContactBean contact) {
                // A null contact is ignored; otherwise both the contact's id and this customer's
                // id go to the presenter.
                if (contact == null) {
                    return;
                }

                presenter.loadContactPhone(MyCustomerDetailActivity.this, contact.id, customerId, TYPE_CONTACT, true);
            }
        });

        updateRecordView.setOnViewListener(new CustomerUpdateRecordView.CustomerUpdateRecordListener() {
            @Override
            public void onRecordClick(UpdateRecordBean.ListBean record) {
                // Opens the editor with type 200 for an existing record, passing its id and
                // customer_id. The edit button uses type 100 with only customerId.
                ARouter.getInstance().build("/my/UpdateFollowUp")
                        .withInt("type", 200)
                        .withLong("followId", record.id)
                        .withLong("customerId", record.customer_id)
                        .navigation(MyCustomerDetailActivity.this, REQUEST_FOLLOW_UP);
            }
        });
    }

    private void initData() {
        //获取客户基本内容信息
        presenter.loadCustomerDetail(this, idCode, agentId, true);
        //获取客户更新记录信息
        page = 1;
        presenter.loadUpdateRecords(this, customerId, page, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, R.color.c_white, true);
        setContentView(R.layout.my_activity_customer_detail);

        //绑定路由
        ARouter.getInstance().inject(this);

        // inject must run before both of these calls, because initData reads idCode, agentId and
        // customerId. initView must come first because the presenter replies write into the views.
        initView();
        initData();
    }

    @Override
    public CustomerDetailPresenter createPresenter() {
        return new CustomerDetailPresenter();
    }

    @Override
    public void showErrorAndExit(int code, String error) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, error, Toast.LENGTH_SHORT);
        // Starts the /my/myMessage route and then closes this screen.
        ARouter.getInstance().build("/my/myMessage").navigation();
        finish();
    }

    @Override
    public void showSaveError(int code, String error) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void showDeleteError(int code, String error) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void showUpdateError(int code, String error) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLoadError(int code, String error) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRefreshError(int code, String error) {
        // Stops the load-more footer. page goes back to the last page that loaded.
        refreshLayout.finishLoadMore();
        // Example: loading page 3 fails, page drops to 2, and the next onLoadMore asks for page 3
        // again. A failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        ToastUtil.show(this, R.mipmap.ic_toast_error, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
            // getInt yields 0 when "type" is missing, so such a result matches neither branch and
            // changes nothing.
            int type = bundle.getInt("type");
            // Type 100 reloads the records from page 1, and the list is replaced through
            // showUpdateRecords.
            if (type == 100) {
                page = 1;
                //获取客户更新记录信息
                presenter.loadUpdateRecords(this, customerId, page, true);
            }
            if (type == 200) {
                // Type 200 carries the record as JSON under "data"; it is parsed and added to the
                // view directly, without a reload or a page change.
                String record = bundle.getString("data");
                if (TextUtils.isEmpty(record)) {
                    return;
                }
                Gson gson = new Gson();
                UpdateRecordBean.ListBean recordBean = gson.fromJson(record, UpdateRecordBean.ListBean.class);
                if (recordBean == null) {
                    return;
                }
                if (updateRecordView == null) {
                    return;
                }
                updateRecordView.addItem(recordBean);
            }
        }
    }

    @Override
    public void showUpdateRecords(UpdateRecordBean updateRecord) {
        // Called first so the load-more footer stops even when the reply is null.
        refreshLayout.finishLoadMore();
        if (updateRecord == null) {
            return;
        }
        List<UpdateRecordBean.ListBean> updates = updateRecord.list;
        // Page 1 replaces the list or, if it is empty, hides the section and its tab and then
        // rebinds tabs. Later pages only append, so tabs are not rebound for them.
        if (page == 1) {
            if (updates != null && updates.size() > 0) {
                updateRecordView.setVisibility(View.VISIBLE);
                updateRecordView.setData(updates);
            } else {
                updateRecordView.setVisibility(View.GONE);
                tabHelper.removeTab("跟进记录", tabLayout);
            }
            bindTabs();
        } else {
            updateRecordView.addData(updates);
        }
    }

    /**
     * Only the TYPE_BASIC branch stores the value in the phone field. A TYPE_CONTACT reply goes to
     * contactsView together with phoneId.
     */
    @Override
    public void showPhone(String phoneId, int type, String phone) {
        // Every fetched customer value is kept so finishWithResult can hand it back.
        if (type == TYPE_BASIC) {
            this.phone = phone;
            basicView.updatePhone(phone);
        } else if (type == TYPE_CONTACT) {
            contactsView.searchContacts(phoneId, phone);
        }
    }

    @Override
    public void showWechat(String wxId, int type, String wx) {
        // Stored whatever the type, while basicView is updated only for TYPE_BASIC; showQq and
        // showTelephone follow the same pattern.
        this.wechat = wx;

        if (type == TYPE_BASIC) {
            basicView.updateWechat(wx);
        }
    }

    @Override
    public void showQq(String qqId, int type, String qq) {
        this.qq = qq;
        if (type == TYPE_BASIC) {
            basicView.updateQq(qq);
        }
    }

    @Override
    public void showTelephone(String teleId, int type, String tele) {
        this.tel = tele;
        if (type == TYPE_BASIC) {
            basicView.updateTelephone(tele);
        }
    }

    /**
     * 绑定Tabs
     */
    private void bindTabs() {
        // These titles must match the strings passed to removeTab in showDetail and
        // showUpdateRecords. Both replies call this method, so the binding is redone after each
        // one.
        tabHelper.bindTab("客户信息", infoView);
        tabHelper.bindTab("基本信息", basicView);
        tabHelper.bindTab("联系人", contactsView);
        tabHelper.bindTab("需求意向", demandView);
        tabHelper.bindTab("跟进记录", updateRecordView);
    }

    @Override
    public void showDetail(CustomerDetailBean customerDetail) {
        if (customerDetail == null) {
            return;
        }
        // Kept so that the edit button, which checks it, opens the editor only once the detail has
        // loaded.
        this.customerDetail = customerDetail;
        infoView.setVisibility(View.VISIBLE);
        infoView.bindDetail(customerDetail);//客户汇总信息绑定
        basicView.setVisibility(View.VISIBLE);
        basicView.bindDetail(customerDetail);//客户基本信息绑定

        List<CustomerDetailBean.ContactBean> contacts = customerDetail.contact;//联系人列表
        // A null or empty contact list hides the section and removes its tab; the demand list
        // below follows the same rule.
        if (contacts != null && contacts.size() > 0) {
            contactsView.setVisibility(View.VISIBLE);
            contactsView.bindContacts(contacts);//联系人列表绑定
        } else {//删除联系人tabs
            contactsView.setVisibility(View.GONE);
            tabHelper.removeTab("联系人", tabLayout);
        }

        List<CustomerDetailBean.DemandBean> demand = customerDetail.demand;//客户需求意向列表
        if (demand != null && demand.size() > 0) {
            demandView.setVisibility(View.VISIBLE);
            demandView.bindDemands(demand);
        } else {
            demandView.setVisibility(View.GONE);
            tabHelper.removeTab("需求意向", tabLayout);
        }

        bindTabs();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request, and onRefreshError lowers it again if the request
        // fails.
        page++;
        presenter.loadUpdateRecords(this, customerId, page, false);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; both back paths go through finishWithResult so that fetched
        // values reach the caller.
        finishWithResult();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_customer_detail_title_back) {//返回
            finishWithResult();
        } else if (viewId == R.id.iv_customer_detail_title_edit) {//编辑跟进记录
            if (customerDetail == null) {
                return;
            }
            ARouter.getInstance().build("/my/UpdateFollowUp")
                    .withInt("type", 100)
                    .withLong("customerId", customerId)
                    .navigation(this, REQUEST_FOLLOW_UP);
        }
    }

    private void finishWithResult() {
        // Example: if only a WeChat id was fetched, the result is RESULT_OK with "WX" set and
        // "phone", "qq" and "tel" null or empty. If nothing was fetched, finish runs without
        // setResult and the caller gets RESULT_CANCELED.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(wechat) && TextUtils.isEmpty(qq)
                && TextUtils.isEmpty(tel)) {//不需要更新
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("idCode", idCode);
            intent.putExtra("phone", phone);
            intent.putExtra("WX", wechat);
            intent.putExtra("qq", qq);
            intent.putExtra("tel", tel);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
