/*
 * Shows a paginated house list for one estate, filtered by the routed states. onCreate injects the
 * extras, builds the list and loads page 1. Pull-to-refresh resets pageIndex to 1 and load-more
 * advances it. onHouseListLoaded replaces the list on page 1 and appends on later pages, and
 * onLoadFailed rolls the page back. Item actions open details, load remind state (login is
 * required), or open a FindHousePhoneDialog to register a phone. The presenter's callbacks update
 * each house's remind state in the adapter and show toasts. submitDialog always refers to the
 * latest dialog opened by either path.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.view.PlaceholderView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.FindHousePhoneDialog;
import unnamed.HouseAllView;
import unnamed.HouseListAdapter4;
import unnamed.HouseQueryPresenter;
import unnamed.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/** 房源列表 */
@Route(path = "/fast/HouseAll")
public class HouseAllActivity extends BaseMVPActivity<HouseAllView, HouseQueryPresenter>
                              implements HouseAllView, OnRefreshLoadMoreListener {

    /**
     * Passed to the login route; onActivityResult only forwards to super, so the result is not
     * acted on here.
     */
    public static final int REQUEST_CODE_LOGIN = 0x1111;

    @Autowired(name = "title") public String title;
    /** 楼盘id */
    @Autowired(name = "id") public long estateId;
    /**
     * Passed unchanged to every list request; it is null when the "state" extra is absent.
     */
    @Autowired(name = "state") public ArrayList<Integer> states;

    public AppCompatImageView ivBack;
    public AppCompatTextView tvTitle;
    /** 刷新控件 */
    public SmartRefreshLayout refreshLayout;
    /** 房源列表 */
    public RecyclerView recyclerView;
    /** 占位 */
    public PlaceholderView placeholderView;
    public HouseListAdapter4 listAdapter;
    /** 登记 */
    public FindHousePhoneDialog submitDialog;

    /**
     * The 1-based page most recently requested; onLoadFailed and onHouseListLoaded read it to
     * decide rollback and replace-versus-append.
     */
    public int pageIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, R.color.status_bar_background, true);
        setContentView(R.layout.fast_activity_house_list_all);
        ARouter.getInstance().inject(this);
        initView();
        initData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        ivBack= findViewById(R.id.ivHouseAllBack);
        tvTitle = findViewById(R.id.tvHouseAllTitle);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Keeps the footer visible under the last item once there is no more data.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        placeholderView = findViewById(R.id.placeholderView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new SpaceItemDecoration(2.0F, 20.0F));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        listAdapter = new HouseListAdapter4(this);
        recyclerView.setAdapter(listAdapter);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listAdapter.setListener(new HouseListAdapter4.ItemActionListener() {
            @Override
            public void onBannerClick() {
                // The banner opens the registration dialog with source 11, which is passed on to
                // saveElec.
                showFindHouseDialog(11);
            }

            @Override
            public void onItemClick(HouseBean.ListBean house) {
                AnalyticsUtils.track(HouseAllActivity.this, "house_item_button", "房源列表点击");
                ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", house.id)
                        .navigation();
            }

            @Override
            public void onAuctionClick(HouseBean.ListBean house) {
                AnalyticsUtils.track(HouseAllActivity.this, "set_remind_button", "设置提醒按钮");
                // 获取提醒信息
                boolean isLogin = UserSessionStore.isLoggedIn(HouseAllActivity.this);
                // Logged-in users load remind state with jumpFrom 0, so onRemindResult shows the
                // plain remind toasts. Others are sent to login instead.
                if (isLogin) {
                    // 加载提醒
                    presenter.loadHouseRemind(HouseAllActivity.this, house.id, true, 0);
                } else {
                    ARouter.getInstance().build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit).navigation(
                            HouseAllActivity.this, REQUEST_CODE_LOGIN);
                }
            }

            @Override
            public void onRemindClick(HouseBean.ListBean house, int type) {
                boolean isLogin = UserSessionStore.isLoggedIn(HouseAllActivity.this);
                UserBean user = UserSessionStore.getUser(HouseAllActivity.this);
                String mobile = user != null ? user.phone : null;
                // Replaces any earlier dialog reference, so later submit callbacks act on this
                // one.
                submitDialog = new FindHousePhoneDialog(HouseAllActivity.this).build();
                submitDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
                submitDialog.configure(isLogin, mobile, new FindHousePhoneDialog.Callback() {
                    @Override
                    public void onSendCode(String mobile) {
                        presenter.sendVerificationCode(HouseAllActivity.this,
                                Long.parseLong(mobile), true);
                    }

                    @Override
                    public void onConfirm(String mobile, String code) {
                        // Unlike saveElec, mobile and code go to the presenter as strings, along
                        // with the house id and the remind type.
                        presenter.saveElecWithCode(HouseAllActivity.this, house.id, mobile, code, true,
                                type);
                    }
                });
                submitDialog.show();
            }

            @Override
            public void onAuctionEnd(HouseBean.ListBean house) {

            }

        });
    }

    @Override
    public HouseQueryPresenter createPresenter() {
        return new HouseQueryPresenter();
    }

    /** 弹出找房登记框, from 为提交来源 */
    public final void showFindHouseDialog(int from) {
        boolean isLogin = UserSessionStore.isLoggedIn(this);
        UserBean user = UserSessionStore.getUser(this);
        String mobile = user != null ? user.phone : null;
        submitDialog = new FindHousePhoneDialog(this).build();
        submitDialog.configure(isLogin, mobile, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String mobile) {
                presenter.sendVerificationCode(HouseAllActivity.this,
                        Long.parseLong(mobile), true);
            }

            @Override
            public void onConfirm(String mobile, String code) {
                // The code is parsed to an int, for example "0421" becomes 421; from is the source
                // that the caller gave.
                presenter.saveElec(HouseAllActivity.this,
                        Long.parseLong(mobile), Integer.parseInt(code), from, true);
            }
        });
        submitDialog.show();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tvTitle.setText(title);
        // Paging starts at 1.
        pageIndex = 1;
        presenter.loadHouseList(this, estateId, states, pageIndex, true);
    }

    @Override
    public void onCodeSent() {
    }

    @Override
    public void onLoadError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onLoadFailed(int code, String msg) {
        // isLoading is true only during load-more, so only a failed next page is rolled back. For
        // example, a failed load of page 3 returns pageIndex to 2, and the next load-more asks for
        // 3 again; a failed refresh keeps 1.
        if (refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Code 1000 shows the full-size placeholder with a retry action that calls retryLoad; any
        // other code only shows a toast.
        if (code == 1000) {
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.setPlaceholderWithAction(R.drawable.widget_empty_placeholder,
                    getString(R.string.fastlists_no_net),
                    getString(R.string.fastlists_retry), this::retryLoad);
        } else {
            ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onRequestError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onHouseListLoaded(HouseBean data) {
        // Both spinners are stopped before the null checks, so they end even when no usable data
        // arrives.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data == null) { return; }
        List<HouseBean.ListBean> list = data.list;
        if (list == null) { return; }
        // Page 1 replaces the list; an empty page 1 hides the list and shows the placeholder,
        // which reloads when tapped.
        if (pageIndex == 1) {
            if (list.size() > 0) {
                placeholderView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                listAdapter.updateHouses(list);
            } else {
                // 展示emptyView
                placeholderView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder, "抱歉，未找到相关内容~");
                placeholderView.setOnClickListener(this::retryLoadOnEmpty);
            }
        } else {
            placeholderView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            listAdapter.addHouses(list);
        }
        // With page_nums 3, page 3 marks no more data, while page 2 clears the flag so that
        // load-more stays on. A page_nums of 0 ends paging at page 1.
        if (pageIndex >= data.page_nums) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request; onLoadFailed undoes this if the load fails.
        pageIndex++;
        presenter.loadHouseList(this, estateId, states, pageIndex, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts from page 1, so onHouseListLoaded replaces rather than appends.
        pageIndex = 1;
        presenter.loadHouseList(this, estateId, states, pageIndex, false);
    }

    @Override
    public void onFollowResult(long houseId, int position) {
        if (listAdapter != null) {
            // The position is marked before the dialog check, so this runs even when no dialog is
            // open.
            listAdapter.markAuctionTell(position);
        }
        if (submitDialog == null) { return; }
        submitDialog.dismiss();
        int remindState = listAdapter.getRemindState(position);
        // Remind state 1 becomes 2 at once. Otherwise, a logged-in user reloads remind state with
        // jumpFrom 1, so onRemindResult shows the contact toast. A user who is not logged in gets
        // the toast and is sent to login.
        if (remindState == 1) {
            listAdapter.updateRemind(houseId, 2);
            ToastUtils.show(HouseAllActivity.this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            boolean isLogin = UserSessionStore.isLoggedIn(HouseAllActivity.this);
            if (isLogin) {
                // 加载提醒
                presenter.loadHouseRemind(HouseAllActivity.this, houseId, true, 1);
            } else {
                ToastUtils.show(HouseAllActivity.this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit).navigation(
                        HouseAllActivity.this, REQUEST_CODE_LOGIN);
            }
        }
    }

    @Override
    public void onRemindResult(long houseId, HouseRemindBean data, int jumpFrom) {
        // A zero house id or a missing bean leaves the list unchanged.
        if (houseId == 0) { return; }
        if (data == null) { return; }
        int type = data.type;
        // Type 1 sets the house's remind state to 1 and type 2 sets it to 0; any other type
        // changes nothing. A positive jumpFrom swaps the plain toast for the contact toast.
        if (type == 1) {
            listAdapter.updateRemind(houseId, 1);
            if (jumpFrom > 0) {
                // 提醒成功，提交预约
                ToastUtils.show(HouseAllActivity.this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                // 普通的提醒成功
                ToastUtils.show(HouseAllActivity.this, R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
            }
        } else if (type == 2){
            listAdapter.updateRemind(houseId, 0);
            if (jumpFrom > 0) {
                ToastUtils.show(HouseAllActivity.this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(HouseAllActivity.this, R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
            }
        }
    }

    /** 重新加载数据 */
    public final void retryLoad(View v) {
        // Called from the retry action of the code-1000 placeholder; it reloads page 1 with the
        // loading flag set.
        pageIndex = 1;
        presenter.loadHouseList(this, estateId, states, pageIndex, true);
    }

    /** 重新加载数据(房源为空时点击重试) */
    public final void retryLoadOnEmpty(View v) {
        // Called by tapping the empty-result placeholder; it does the same reload as retryLoad.
        pageIndex = 1;
        presenter.loadHouseList(this, estateId, states, pageIndex, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResetCountdown(int code, String msg) {
        if (submitDialog == null) { return; }
        // Restarts the dialog's code countdown; code and msg are not used.
        submitDialog.resetCountdown();
    }

    @Override
    public void onSubmitSuccess() {
        // Returns quietly when no dialog was ever opened.
        if (submitDialog == null) { return; }
        submitDialog.dismiss();
        ToastUtils.show(HouseAllActivity.this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitResult(int code, String msg, long houseId, int orderFrom) {
        // A positive orderFrom takes the success path regardless of code: the house is set to
        // remind state 2 and the contact toast shows. Otherwise the error message is shown.
        if (orderFrom > 0) {
            listAdapter.updateRemind(houseId, 2);
            ToastUtils.show(HouseAllActivity.this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(HouseAllActivity.this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listAdapter != null) {
            // Stops the adapter's timers when the activity is destroyed.
            listAdapter.cancelTimers();
        }
    }
}
