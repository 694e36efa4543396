/*
 * Shows a paged list of houses for one date, loaded through HomeDataPresenter into a
 * TodayHouseListView inside a SmartRefreshLayout. The date comes from the route arguments through
 * ARouter injection in onCreate. loadData, pull-to-refresh and the EventBus login and house-change
 * events all restart at page 1, and load-more advances pageIndex. The presenter callbacks read
 * that shared pageIndex to decide how to fill the list and to roll back a failed page. Row and
 * empty-view actions open a phone-and-code dialog kept in contactDialog, whose submit callbacks
 * dismiss it and update the row's remind state.
 */
package cn.lanmevio.module_home.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.utils.eventbus.HomeHouseChangeEvent;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.eventbus.TodayHouseChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.HouseWaterfallAdResultBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;
import cn.lanmevio.library_widget.view.EmptyListView;
import cn.lanmevio.library_widget.view.TodayHouseListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsUtils;
import unnamed.FindHousePhoneDialog;
import unnamed.HomeDataPresenter;
import unnamed.HouseListAdapter13;
import unnamed.HouseListView2;
import unnamed.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * 今日开局列表
 */
@Route(path = "/home/todayHouseList")
public class TodayHouseFragment extends BaseMVPFragment<HouseListView2, HomeDataPresenter> implements HouseListView2, OnLoadMoreListener, OnRefreshListener {
    /**
     * Request code for every login navigation; onActivityResult only forwards to super and does
     * not check it.
     */
    public static final int REQUEST_LOGIN = 0x1111;
    /**
     * Set in onAttach and used only for list loads; row actions pass getActivity() instead.
     */
    public Context context;
    public SmartRefreshLayout refreshLayout;
    public TodayHouseListView houseListView;
    /**
     * Holds the most recently opened dialog; each open replaces it, it is never reset to null, and
     * callbacks act on it only when non-null.
     */
    public FindHousePhoneDialog contactDialog;
    /**
     * Current page, starting at 1. The load calls and the result and error callbacks all share it,
     * so each reply is read against the page last requested.
     */
    public int pageIndex;
    public AppCompatTextView noMoreText;

    /**
     * Filled from the "date" argument by the inject call in onCreate and passed unchanged to every
     * list load.
     */
    @Autowired
    public String date;

    @Override
    public HomeDataPresenter createPresenter() {
        return new HomeDataPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills date from the fragment arguments; every later list request reads it.
        ARouter.getInstance().inject(this);
        // Paired with unregister in onDestroy; between the two calls the @Subscribe methods below
        // receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.f_sec_house_list_layout, container, false);
        refreshLayout = view.findViewById(R.id.secondHandRefreshLayout);
        refreshLayout.setEnableRefresh(true);
        houseListView = view.findViewById(R.id.houseListView);
        houseListView.getAdapter().setListener(itemListener);
        houseListView.getEmptyListView().setOnEmptyListener(emptyListener);

        // The fragment itself handles both gestures, through onRefresh and onLoadMore.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        noMoreText = view.findViewById(R.id.noMoreText);

        return view;
    }

    @Override
    public void loadData() {
        super.loadData();
        pageIndex = 1;
        // Requests page 1 with two true flags; pull-to-refresh differs only by passing false for
        // the first flag.
        presenter.loadTodayBeginHouses(context, pageIndex, date, "", true, true);
    }

    /**
     * A house change posted elsewhere reloads page 1 with the same arguments as loadData, as does
     * the login change below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeHouseChangeEvent(HomeHouseChangeEvent event) {
        pageIndex = 1;
        presenter.loadTodayBeginHouses(context, pageIndex, date, "", true, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        pageIndex = 1;
        presenter.loadTodayBeginHouses(context, pageIndex, date, "", true, true);
    }

    /**
     * Row actions from the adapter: bid toggles a reminder or opens login, remind opens the phone
     * dialog tied to that row, and the adapter's refresh action opens the general phone dialog
     * with source 48.
     */
    public HouseListAdapter13.OnItemActionListener itemListener = new HouseListAdapter13.OnItemActionListener() {
        @Override
        public void onRefresh() {
            showSubmitDialog(48);
        }

        @Override
        public void onItemClicked(HouseItemBean.ListBean item) {
            if (item == null) return;
            AnalyticsUtils.trackEvent(context, "house_item_button", "房源列表点击");
            // Opens the detail route with the row's id as a long extra named "id".
            ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", item.id).navigation();
        }

        @Override
        public void onBidClicked(HouseItemBean.ListBean item) {
            AnalyticsUtils.trackEvent(context, "set_remind_button", "设置提醒按钮");
            boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
            if (isLogin) {
                // The trailing 0 makes showHouseRemind show the booking or unfollow message rather
                // than the submit message.
                presenter.loadHouseRemind(getActivity(), item.id, true, 0);
            } else {
                // Opens login for a result with REQUEST_LOGIN; the bid itself is not resent
                // afterwards.
                ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation(getActivity(), REQUEST_LOGIN);
            }
        }

        @Override
        public void onDetailClicked(HouseItemBean.ListBean item) {
        }

        @Override
        public void onRemindClicked(HouseItemBean.ListBean item, int position) {
            boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
            UserBean user = UserSessionStore.getUser(getActivity());
            // With no stored user, phone stays null and the dialog receives it as is.
            String phone = user == null ? null : user.phone;
            // Replaces any earlier dialog in the field, so later callbacks dismiss only this one.
            contactDialog = new FindHousePhoneDialog(getActivity()).build();
            contactDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
            contactDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
                @Override
                public void onSendCode(String phone) {
                    // The phone text is parsed as a long, so it must be digits only; other text
                    // throws NumberFormatException.
                    presenter.sendVerifyCode(getActivity(), Long.parseLong(phone), true);
                }

                @Override
                public void onConfirm(String phone, String code) {
                    // The position is carried through so that onElecSubmitted can select and
                    // update the same row.
                    presenter.submitHouseElec(getActivity(), item.id, phone, code, true, position);
                }
            });
            contactDialog.show();
        }
    };

    /**
     * Builds the general contact dialog. source is 48 from the adapter's refresh action and 12
     * from the empty view, and it is forwarded unchanged to submitPhoneElec.
     */
    private void showSubmitDialog(int source) {
        boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
        UserBean user = UserSessionStore.getUser(getActivity());
        String phone = user == null ? null : user.phone;
        contactDialog = new FindHousePhoneDialog(getActivity()).build();
        contactDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phone) {
                presenter.sendVerifyCode(getActivity(), Long.parseLong(phone), true);
            }

            @Override
            public void onConfirm(String phone, String code) {
                // Unlike the row dialog, which passes phone and code as strings, this one parses
                // both to numbers; non-digit text throws NumberFormatException.
                presenter.submitPhoneElec(getActivity(), Long.parseLong(phone), Integer.parseInt(code), source, true);
            }
        });
        contactDialog.show();
    }

    public EmptyListView.OnEmptyActionListener emptyListener = new EmptyListView.OnEmptyActionListener() {
        @Override
        public void onPrimaryClick() {
            // Opens the support chat page in WebActivity with the title 客服.
            startActivity(WebActivity.createIntent(getActivity(), "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=CHAT_ID_PLACEHOLDER&lng=cn&e=android", "客服"));
        }

        @Override
        public void onSecondaryClick() {
            showSubmitDialog(12);
        }
    };

    @Override
    public void showTodayHouses(HouseItemBean houseList, boolean noMore) {
        refreshLayout.finishRefresh();
        // This returns after finishRefresh() has already run, so a null body or list still reaches that call
        // but changes nothing else.
        if (houseList == null || houseList.list == null) return;
        // Page 1 hands its list to appendHouseList and later pages use setHouseList. An empty
        // first page passes an empty list and true to setContentVisible, and every other case
        // passes false.
        if (pageIndex == 1) {
            if (houseList.list.size() == 0) {
                houseListView.setContentVisible(true);
                houseListView.appendHouseList(new ArrayList<>());
            } else {
                houseListView.setContentVisible(false);
                houseListView.appendHouseList(houseList.list);
            }
        } else {
            houseListView.setContentVisible(false);
            houseListView.setHouseList(houseList.list);
        }
        // The end of the list comes from page_nums, not the noMore flag. With page_nums 3, loading
        // page 3 (or any later page) shows noMoreText and passes false to setEnableLoadMore.
        if (pageIndex >= houseList.page_nums){
            refreshLayout.finishLoadMore();
            noMoreText.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            // finishLoadMore runs in both branches, so the footer spinner stops whichever way the
            // end check goes.
            refreshLayout.finishLoadMore();
            noMoreText.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onVerifyCodeSent() {
    }

    @Override
    public void onElecSubmitError(int code, String message) {
        // Shows the server message and leaves the dialog open, so the user can submit again.
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showTodayHousesError(int code, String message) {
        // Undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again; a failed page 3 puts pageIndex back to 2, while page 1 stays 1.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Posts TodayHouseChangeEvent on every failure; this fragment subscribes to no such event.
        EventBus.getDefault().post(new TodayHouseChangeEvent());
    }

    @Override
    public void onElecSubmitted(int position, long houseId) {
        Logger.i("咨询详情11", position + "");
        // Selects the row before the null check, so the selection happens even when no dialog is
        // held.
        houseListView.setSelectedItem(position);
        if (contactDialog == null) return;
        contactDialog.dismiss();
        // A row in remind state 1 moves straight to 2 locally with no request. In any other state,
        // a logged-in user gets a remind request, and otherwise the row is redrawn and login
        // opens.
        if (houseListView.getAdapter().getRemindState(position) == 1) {
            houseListView.updateItemState(houseId, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            boolean login = UserSessionStore.isLoggedIn(getActivity());
            if (login) {
                // The trailing 1 differs from the 0 that onBidClicked passes. The reply arrives in
                // showHouseRemind.
                presenter.loadHouseRemind(getActivity(), houseId, true, 1);
            } else {
                houseListView.getAdapter().notifyItemChanged(position);
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation(getActivity(), REQUEST_LOGIN);
            }
        }
    }

    @Override
    public void onPhoneElecSubmitted() {
        // Returns early when no dialog was ever opened, so a late callback cannot throw.
        if (contactDialog == null) return;
        contactDialog.dismiss();
        ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onVerifyCodeError(int code, String message) {
        if (contactDialog == null) return;
        // Restarts the send-code countdown so the user can ask for a new code after the failure.
        contactDialog.resetCountdown();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down resets to page 1, so showTodayHouses takes its first-page branch.
        pageIndex = 1;
        presenter.loadTodayBeginHouses(context, pageIndex, date, "", false, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before the request so showTodayHouses sees the new page; showTodayHousesError
        // steps it back on failure.
        pageIndex = pageIndex + 1;
        presenter.loadTodayBeginHouses(context, pageIndex, date, "", false, true);
    }

    @Override
    public void showSearchConditionsError(int code, String message) {

    }

    @Override
    public void showWaterfallError(int code, String message) {

    }

    @Override
    public void showWaterfall(List<HouseWaterfallAdResultBean> list) {
        if (list == null) return;
        int size = list.size();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only forwards to super, with no handling of REQUEST_LOGIN here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showHouseRemind(long houseId, HouseRemindBean bean, int result) {
        if (houseId == 0) return;
        if (bean == null) return;
        if (bean.type == 1) {
            houseListView.updateItemState(houseId, 1);
            if (result > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "预约成功", Toast.LENGTH_SHORT);
            }
        } else if (bean.type == 2) {
            // 取消关注
            houseListView.updateItemState(houseId, 0);
            if (result > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "取消关注成功", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onPhoneElecSubmitError(int code, String message) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showHouseRemindError(int code, String message, long houseId, int result) {
        // When the lookup after a submit fails (result 1), the row is still set to 2 and success
        // is shown; a failed plain toggle (result 0) shows the server message instead.
        if (result > 0) {
            // 提交
            houseListView.updateItemState(houseId, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(getActivity(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showSearchConditions(MultiConditionBean body) {

    }
}
