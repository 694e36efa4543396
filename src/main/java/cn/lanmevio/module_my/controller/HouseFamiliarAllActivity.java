/*
 * Shows a paged, pull-to-refresh list of houses for the id passed in by route, and handles the
 * remind and auction sign-up actions fired from its items. onCreate injects the route extras,
 * wires the views, then asks the presenter for page 1. The presenter answers through the
 * HouseFamiliarView callbacks, chiefly showHouses and onHousesError, which both read and adjust
 * the shared pageIndex. Item taps in the adapter open a detail route, call presenter.setRemind, or
 * open a phone dialog whose send-code and confirm callbacks go back to the presenter. Results
 * update the adapter's remind state and show toasts, and the dialog is kept in remindDialog so
 * later callbacks can dismiss it or reset it.
 */
package cn.lanmevio.module_my.controller;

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
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.AnalyticsUtils;
import unnamed.FindHousePhoneDialog;
import unnamed.HouseFamiliarPresenter;
import unnamed.HouseFamiliarView;
import unnamed.HouseListAdapter4;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SpaceItemDecoration;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * Reached by route path. ARouter inject fills title and id from the intent extras "title" and "id",
 * and id keeps its current value (0 on a new instance) when the extra is absent.
 */
@Route(path = "/my/HouseFamiliarAll")
public class HouseFamiliarAllActivity extends BaseMVPActivity<HouseFamiliarView, HouseFamiliarPresenter> implements HouseFamiliarView, OnRefreshLoadMoreListener {
    /**
     * Request code passed with the login route when a remind action needs a signed-in user;
     * onActivityResult only hands results on to super.
     */
    public static final int REQUEST_LOGIN_CODE = 0x1111;

    @Autowired
    public String title;
    @Autowired
    public long id;

    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public PlaceholderView placeholderView;

    /**
     * One-based page of the latest request, stepped back when a later page fails to load.
     * showHouses uses it to choose between replacing and
     * appending, and compares it with page_nums.
     */
    public int pageIndex;

    /**
     * Created in initView before any load; showHouses and the remind callbacks call into it, and
     * onDestroy stops its timers.
     */
    public HouseListAdapter4 listAdapter;
    /**
     * Most recent phone dialog: each open replaces it, and onPhoneConfirmed, onSendCodeFailed and
     * onRemindSubmitted act on whichever one is stored. It stays null until a dialog is opened,
     * which those methods check for.
     */
    public FindHousePhoneDialog remindDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.c_white, true);
        setContentView(R.layout.activity_my_familiar_list);
        // Injection must come before initData, which reads title and id.
        ARouter.getInstance().inject(this);
        // initView must run before initData, so titleView exists and the list and refresh layout
        // are ready for the first response.
        initView();
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timers so they do not keep running after the screen is gone; the
        // null check covers a destroy before initView has set the adapter.
        if (listAdapter != null) {
            listAdapter.cancelTimers();
        }
    }

    @Override
    public HouseFamiliarPresenter createPresenter() {
        return new HouseFamiliarPresenter();
    }

    @Override
    public void showLoading() {

    }

    private void initData() {
        titleView.setText(title);
        // Set before the request so showHouses treats the response as a first page and replaces
        // the list. The last loadHouses argument is true here and in both retries, and false for
        // pull-refresh and load-more.
        pageIndex = 1;
        presenter.loadHouses(this,
                id, 1, true);
    }

    private void initView() {
        backButton = findViewById(R.id.house_leave_message_back);
        titleView = findViewById(R.id.familiar_collect_title);
        refreshLayout = findViewById(R.id.familiar_collect_refresh_layout);

        // Keeps the footer following the content once showHouses calls
        // finishLoadMoreWithNoMoreData.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerView = findViewById(R.id.familiar_list_recycler_view);
        placeholderView = findViewById(R.id.familiar_list_placeholder_view);

        recyclerView.setNestedScrollingEnabled(false);

        //设置item的间距
        recyclerView.addItemDecoration(new SpaceItemDecoration(2f, 20f));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        listAdapter = new HouseListAdapter4(this);
        recyclerView.setAdapter(listAdapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        listAdapter.setListener(new HouseListAdapter4.ItemActionListener() {
            @Override
            public void onItemClick(HouseBean.ListBean item) {
                // A null item is ignored, so no event is logged and no detail route is built.
                if (item == null) {
                    return;
                }
                AnalyticsUtils.onEvent(HouseFamiliarAllActivity.this, "house_item_button", "房源列表点击");
                ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", item.id).navigation();
            }

            @Override
            public void onAuctionEnd(HouseBean.ListBean item) {

            }

            @Override
            public void onAuctionClick(HouseBean.ListBean item) {
                AnalyticsUtils.onEvent(HouseFamiliarAllActivity.this, "set_remind_button", "设置提醒按钮");
                // A signed-in user sets the remind at once (last argument 0); otherwise the login
                // screen opens with REQUEST_LOGIN_CODE and the remind is not retried here.
                if (UserSessionStore.isLoggedIn(HouseFamiliarAllActivity.this)) {
                    presenter.setRemind(HouseFamiliarAllActivity.this, item.id, true, 0);
                } else {
                    ARouter.getInstance().build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(HouseFamiliarAllActivity.this, REQUEST_LOGIN_CODE);
                }
            }

            @Override
            public void onRemindClick(HouseBean.ListBean item, int remindType) {
                boolean isLogin = UserSessionStore.isLoggedIn(HouseFamiliarAllActivity.this);
                UserBean user = UserSessionStore.getUser(HouseFamiliarAllActivity.this);
                String phone = user != null ? user.phone : null;
                // Each tap builds a new dialog and replaces remindDialog, so later presenter
                // callbacks act on this one.
                remindDialog = new FindHousePhoneDialog(HouseFamiliarAllActivity.this).build();
                remindDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
                remindDialog.configure(isLogin,
                        phone, new FindHousePhoneDialog.Callback() {
                            @Override
                            public void onSendCode(String phone) {
                                // Long.parseLong throws NumberFormatException if the phone text is
                                // not a plain number.
                                presenter.requestVerifyCode(HouseFamiliarAllActivity.this,
                                        Long.parseLong(phone), true);
                            }

                            @Override
                            public void onConfirm(String phone, String code) {
                                // Unlike the banner dialog, phone and code stay strings here and
                                // go to confirmAuction together with the tapped item's id and its
                                // remindType.
                                presenter.confirmAuction(HouseFamiliarAllActivity.this,
                                        item.id, phone, code, true, remindType);
                            }
                        });
                remindDialog.show();
            }

            @Override
            public void onBannerClick() {
                // The banner opens the item-free remind dialog with remindType 11.
                showRemindDialog(11);
            }
        });
    }

    /**
     * Click target for the network-error placeholder; the View parameter only matches the listener
     * shape. Resets to page 1 and reloads.
     */
    private void retryFirstPage(View view) {
        pageIndex = 1;
        presenter.loadHouses(this,
                id, 1, true);
    }

    @Override
    public void onHousesError(int code, String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load-more undoes the increment from onLoadMore, so the next attempt asks for
        // the same page: if page 3 fails, pageIndex goes back to 2 and the next load-more asks for
        // 3 again. Page 1 stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Code 1000 gets a full placeholder with a retry action bound to retryFirstPage; any other
        // code only shows the message in a toast.
        if (code == 1000) {
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.setPlaceholderWithAction(
                    R.drawable.records_network_error,
                    getString(R.string.records_network_error),
                    getString(R.string.records_retry),
                    HouseFamiliarAllActivity.this::retryFirstPage);
        } else {
            ToastUtils.show(HouseFamiliarAllActivity.this, R.drawable.common_toast_fail,
                    message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Stepped before the request so showHouses sees a page above 1 and appends; onHousesError
        // steps it back on failure.
        pageIndex ++;
        presenter.loadHouses(this,
                id, pageIndex, false);
    }

    /**
     * Click target set on the empty-result placeholder; does the same page-1 reload as
     * retryFirstPage.
     */
    private void retryAfterEmpty(android.view.View sender) {
        pageIndex = 1;
        presenter.loadHouses(this,
                id, 1, true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, so the response replaces the list instead of
        // appending.
        pageIndex = 1;
        presenter.loadHouses(this,
                id, 1, false);
    }

    @Override
    public void showHouses(HouseBean data) {
        // The refresh is closed first; a null body or null list then returns without touching the
        // list or the load-more footer.
        refreshLayout.finishRefresh();
        if (data == null) {
            return;
        }
        if (data.list == null) {
            return;
        }
        // Page 1 replaces the list, or, when it is empty, hides the refresh layout and shows an
        // empty placeholder that reloads page 1 on tap. Later pages append and always show the
        // list.
        if (pageIndex == 1) {
            if (data.list.size() > 0) {
                placeholderView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                listAdapter.updateHouses(data.list);
            } else {
                placeholderView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder,
                        "抱歉，未找到相关内容~");
                placeholderView.setOnClickListener(HouseFamiliarAllActivity.this::retryAfterEmpty);
            }
        } else {
            placeholderView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            listAdapter.addHouses(data.list);
        }
        // page_nums is compared as the last page number: with page_nums 3, pages 1 and 2 reopen
        // load-more, and page 3 marks no more data. setNoMoreData(false) re-enables loading after
        // a refresh that follows an exhausted list.
        if (pageIndex >= data.page_nums) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Opens a phone dialog not tied to an item; confirm sends the parsed phone and code with
     * remindType to confirmPhone, whose success arrives in onPhoneConfirmed.
     */
    private void showRemindDialog(int remindType) {
        boolean isLogin = UserSessionStore.isLoggedIn(HouseFamiliarAllActivity.this);
        UserBean user = UserSessionStore.getUser(HouseFamiliarAllActivity.this);
        String phone = user != null ? user.phone : null;
        remindDialog = new FindHousePhoneDialog(HouseFamiliarAllActivity.this).build();
        remindDialog.configure(isLogin, phone,
                new FindHousePhoneDialog.Callback() {
                    @Override
                    public void onSendCode(String phone) {
                        presenter.requestVerifyCode(HouseFamiliarAllActivity.this,
                                Long.parseLong(phone), true);
                    }

                    @Override
                    public void onConfirm(String phone, String code) {
                        // Long.parseLong and Integer.parseInt throw NumberFormatException when the
                        // dialog hands back text that is not a number.
                        presenter.confirmPhone(HouseFamiliarAllActivity.this,
                                Long.parseLong(phone), Integer.parseInt(code), remindType, true);
                    }
                });
        remindDialog.show();
    }

    @Override
    public void onPhoneConfirmed() {
        // No dialog may have been opened on this screen, in which case the callback does nothing.
        if (remindDialog == null) {
            return;
        }
        remindDialog.dismiss();
        ToastUtils.show(HouseFamiliarAllActivity.this, R.drawable.common_toast_success,
                "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onRemindError(int code, String message) {
        ToastUtils.show(HouseFamiliarAllActivity.this, R.drawable.common_toast_fail,
                message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRemindResult(long id, HouseRemindBean bean, int authenticated) {
        // An id of 0 or a null bean makes this a no-op.
        if (id == 0) {
            return;
        }
        if (bean == null) {
            return;
        }
        // bean.type 1 marks the item's remind as set (state 1) and type 2 clears it (state 0);
        // other types change nothing. authenticated > 0 swaps the set or cancel toast for the
        // manager-contact message.
        if (bean.type == 1) {
            listAdapter.updateRemind(id, 1);
            if (authenticated > 0) {
                ToastUtils.show(HouseFamiliarAllActivity.this, R.drawable.common_toast_success,
                        "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(HouseFamiliarAllActivity.this, R.drawable.common_toast_success,
                        "房源提醒设置成功", Toast.LENGTH_SHORT);
            }
        } else if (bean.type == 2) {
            listAdapter.updateRemind(id, 0);
            if (authenticated > 0) {
                ToastUtils.show(HouseFamiliarAllActivity.this, R.drawable.common_toast_success,
                        "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(HouseFamiliarAllActivity.this, R.drawable.common_toast_success,
                        "房源提醒取消成功", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onAuctionError(int code, String message) {
        ToastUtils.show(HouseFamiliarAllActivity.this, R.drawable.common_toast_fail,
                message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAuctionResult(int code, String message,
                                long id, int authenticated) {
        // Only authenticated > 0 marks the item with remind state 2 and shows success; otherwise
        // the returned message is shown with the failure icon.
        if (authenticated > 0) {
            listAdapter.updateRemind(id, 2);
            ToastUtils.show(HouseFamiliarAllActivity.this, R.drawable.common_toast_success,
                    "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(HouseFamiliarAllActivity.this, R.drawable.common_toast_fail,
                    message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onSendCodeFailed(int code, String message) {
        if (remindDialog == null) {
            return;
        }
        remindDialog.resetCountdown();
    }

    @Override
    public void onRemindSubmitted(long id, int remindType) {
        // The adapter is told about remindType before the dialog check, so its state is updated
        // even when no dialog is stored.
        listAdapter.markAuctionTell(remindType);
        if (remindDialog == null) {
            return;
        }
        remindDialog.dismiss();
        // If the adapter's state for remindType is 1, the item is marked with state 2; otherwise a
        // signed-in user gets setRemind with last argument 1, and a guest sees the success toast
        // and is sent to login.
        if (listAdapter.getRemindState(remindType) == 1) {
            listAdapter.updateRemind(id, 2);
            ToastUtils.show(HouseFamiliarAllActivity.this, R.drawable.common_toast_success,
                    "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            if (UserSessionStore.isLoggedIn(HouseFamiliarAllActivity.this)) {
                presenter.setRemind(HouseFamiliarAllActivity.this, id, true, 1);
            } else {
                ToastUtils.show(HouseFamiliarAllActivity.this, R.drawable.common_toast_success,
                        "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(HouseFamiliarAllActivity.this, REQUEST_LOGIN_CODE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only delegates to super; nothing here branches on REQUEST_LOGIN_CODE.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
