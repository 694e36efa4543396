/*
 * Shows a paged house list on the home screen: HomeDataPresenter loads the pages and reports back
 * through the HouseListView2 callbacks, which fill HomeHouseListV2View and drive the refresh
 * layout's load-more footer. loadData, applyMapFindMenu and the login and house-change events
 * reset pageIndex to 1 and request the first page again. Load-more advances pageIndex, and the
 * error callback steps it back. Item actions open details, set or cancel reminders, or open a
 * phone dialog whose verify and submit requests report back to the callbacks further down.
 * onCreate injects arguments and registers with EventBus; onDestroy unregisters and stops the
 * adapter's timers.
 */
package cn.lanmevio.module_home.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanmevio.common.utils.eventbus.HomeEmptyClickEvent;
import cn.lanmevio.common.utils.eventbus.HomeHouseChangeEvent;
import cn.lanmevio.common.utils.eventbus.HomeScrollToTopEvent;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HomeEntranceBean;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.HouseWaterfallAdResultBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMenuResultBean;
import cn.lanmevio.library_widget.view.HomeEmptyListView;
import cn.lanmevio.library_widget.view.HomeHouseListV2View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.FindHousePhoneDialog;
import unnamed.HomeDataPresenter;
import unnamed.HouseListView2;
import unnamed.HouseListAdapter12;
import unnamed.AnalyticsUtils;
import unnamed.CacheUtils;
import unnamed.Logger;
import unnamed.LoginManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * @Description: 第二版首页容器
 */
@Route(path = "/home/homeHouseV2List")
public class HomeHouseV2Fragment extends BaseMVPFragment<HouseListView2, HomeDataPresenter> implements HouseListView2, OnLoadMoreListener {

    /**
     * Request code used for every navigation to the login page. onActivityResult only forwards to
     * super, so the login result is not checked here.
     */
    public static final int REQUEST_CODE_LOGIN = 4369;
    /**
     * Set in onAttach and passed to presenter loads, analytics and the empty-list listener, so
     * those calls expect the fragment to be attached.
     */
    public Context context;

    /**
     * Filled from the "type" argument by the injector. It is passed unchanged to every list
     * request and posted in HomeEmptyClickEvent.
     */
    @Autowired
    public String houseType;

    /**
     * JSON from the "menuParamsResult" argument. loadData parses it into mapFindMenu.
     */
    @Autowired
    public String menuParams;

    /**
     * 1-based page number. showTodayHouses reads it to choose between first-page and later-page
     * handling and compares it with page_nums.
     */
    public int pageIndex;

    public SmartRefreshLayout refreshLayout;

    public HomeHouseListV2View houseListView;

    /**
     * Holds the most recently built phone dialog. Each open replaces it, and the submit and verify
     * callbacks act on whichever dialog is current.
     */
    public FindHousePhoneDialog publishDialog;

    /**
     * Filter sent with every list load. It stays null until loadData parses menuParams or
     * applyMapFindMenu sets it.
     */
    public MapFindMenuResultBean mapFindMenu;

    /**
     * Handles item actions from the list adapter, which is wired to it in onCreateView.
     */
    public HouseListAdapter12.ItemActionListener adapterListener = new HouseListAdapter12.ItemActionListener() {
        @Override
        public void onBannerClick() {
            // The fixed index is passed unchanged into submitPhoneElec when the user confirms the
            // dialog.
            showPublishDialog(48);
        }

        @Override
        public void onDetailClick(HouseItemBean.ListBean bean) {
            if (bean == null) {
                return;
            }
            AnalyticsUtils.onEvent(context, "house_item_button", "房源列表点击");
            ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", bean.id).navigation();
        }

        @Override
        public void onEndedClick(HouseItemBean.ListBean bean) {

        }

        @Override
        public void onCancelReminder(HouseItemBean.ListBean bean) {
            AnalyticsUtils.onEvent(context, "set_remind_button", "设置提醒按钮");
            if (UserSessionStore.isLoggedIn(getActivity())) {
                // Passes type 0, so showHouseRemind shows the reminder-set or reminder-cancelled
                // toast rather than the manager-contact toast.
                presenter.loadHouseRemind(getActivity(), bean.id, true, 0);
            } else {
                // Logged-out users are only sent to login. The reminder is not requested again
                // after login.
                ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation(getActivity(), REQUEST_CODE_LOGIN);
            }
        }

        @Override
        public void onSetReminder(HouseItemBean.ListBean item, int position) {
            boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
            UserBean user = UserSessionStore.getUser(getActivity());
            String phone = user != null ? user.phone : null;

            // A new dialog is built for each tap, with this item's id and list position captured
            // in its callback.
            publishDialog = new FindHousePhoneDialog(getActivity()).build();
            publishDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
            publishDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
                @Override
                public void onSendCode(String phone) {
                    // Long.parseLong throws NumberFormatException on text that is not a plain
                    // number, and nothing here catches it.
                    presenter.sendVerifyCode(getActivity(), Long.parseLong(phone), true);
                }

                @Override
                public void onConfirm(String phone, String code) {
                    presenter.submitHouseElec(getActivity(), item.id, phone, code, true, position);
                }
            });
            publishDialog.show();
        }
    };

    /**
     * Both buttons read a cached entrance JSON and open a marketing web page only when the cached
     * entry is a marketing template.
     */
    public HomeEmptyListView.EmptyListener emptyListener = new HomeEmptyListView.EmptyListener() {
        @Override
        public void onFirstButtonClick() {
            if (!LoginManager.getInstance().isClickAllowed()) return;
            String entranceJson = CacheUtils.getString(context, CacheUtils.KEY_HOME_ENTRANCE_FIRST);
            if (TextUtils.isEmpty(entranceJson)) return;
            Gson gson = new Gson();
            HomeEntranceBean homeEntranceBean = gson.fromJson(entranceJson, HomeEntranceBean.class);
            // Nothing happens unless is_marketing_template is exactly 1 and marketing_url is
            // non-empty. A missing cache entry also returns early.
            if (homeEntranceBean != null && homeEntranceBean.is_marketing_template == 1) {
                if (TextUtils.isEmpty(homeEntranceBean.marketing_url)) {
                    return;
                }
                // The share object is turned back into JSON so it can be carried in the web
                // intent.
                String shreJson = gson.toJson(homeEntranceBean.share);
                context.startActivity(WebActivity.createShareIntent(context, homeEntranceBean.marketing_url, shreJson, true));
            }
        }

        @Override
        public void onSecondButtonClick() {
            if (!LoginManager.getInstance().isClickAllowed()) return;
            // Same flow as the first button, reading the second entrance key.
            String entranceJson = CacheUtils.getString(context, CacheUtils.KEY_HOME_ENTRANCE_SECOND);
            if (TextUtils.isEmpty(entranceJson)) return;
            Gson gson = new Gson();
            HomeEntranceBean homeEntranceBean = gson.fromJson(entranceJson, HomeEntranceBean.class);
            if (homeEntranceBean != null && homeEntranceBean.is_marketing_template == 1) {
                if (TextUtils.isEmpty(homeEntranceBean.marketing_url)) {
                    return;
                }
                String shreJson = gson.toJson(homeEntranceBean.share);
                context.startActivity(WebActivity.createShareIntent(context, homeEntranceBean.marketing_url, shreJson, true));
            }
        }
    };

    public HomeHouseListV2View.CustomClickListener customClickListener = new HomeHouseListV2View.CustomClickListener() {
        @Override
        public void onCustomClick() {
            if (!LoginManager.getInstance().isClickAllowed()) {
                return;
            }
            // The fragment does not act on the custom click itself. It posts its houseType on
            // EventBus for a subscriber to handle.
            EventBus.getDefault().post(new HomeEmptyClickEvent(houseType));
        }
    };

    @Override
    public void loadData() {
        super.loadData();
        // When menuParams is empty, mapFindMenu keeps its current value, which is null unless
        // applyMapFindMenu set it earlier.
        if (!TextUtils.isEmpty(menuParams)) {
            this.mapFindMenu = new Gson().fromJson(menuParams, MapFindMenuResultBean.class);
        }
        pageIndex = 1;
        // Every first-page load in this class passes the same two trailing true flags. Load-more
        // passes false for the first of them.
        presenter.loadHouseList(context, pageIndex, houseType, "", mapFindMenu, true, true);
    }

    @Override
    public HomeDataPresenter createPresenter() {
        return new HomeDataPresenter();
    }

    /**
     * A null menu is ignored and the current filter and list are kept. Otherwise the new filter is
     * stored, so later load-more pages use it too.
     */
    public void applyMapFindMenu(MapFindMenuResultBean menu) {
        if (menu == null) {
            return;
        }
        this.mapFindMenu = menu;
        pageIndex = 1;
        presenter.loadHouseList(context, pageIndex, houseType, "", menu, true, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request. showTodayHouses then reads pageIndex to
        // choose append over replace.
        pageIndex++;
        presenter.loadHouseList(context, pageIndex, houseType, "", mapFindMenu, false, true);
    }

    @Override
    public void showSearchConditions(MultiConditionBean bean) {

    }

    @Override
    public void showWaterfall(List<HouseWaterfallAdResultBean> list) {
        // The waterfall list is not shown; only its size is read.
        if (list != null) {
            list.size();
        }
    }

    @Override
    public void showTodayHouses(HouseItemBean item, boolean isRefresh) {
        // The refresh indicator is stopped first, so it also stops when the result is null. On a
        // null result pageIndex and the footer state are left as they were.
        refreshLayout.finishRefresh();
        if (item == null || item.items == null) {
            return;
        }
        // Example: pageIndex 1 with 0 items shows the empty state with an empty list. pageIndex 3
        // with 10 items hides the empty state and hands the 10 items to setHouseList.
        if (pageIndex == 1) {
            if (item.items.size() == 0) {
                houseListView.setEmptyState(true);
                houseListView.appendHouseList(new ArrayList<>());
            } else { // 数据不为空时
                houseListView.setEmptyState(false);
                houseListView.appendHouseList(item.items);
            }
        } else {
            houseListView.setEmptyState(false);
            houseListView.setHouseList(item.items);
        }
        // Example: page_nums 3 at pageIndex 3 disables load-more and adds one item of itemType 4.
        // An empty first page with page_nums 0 also disables load-more (1 >= 0) but adds no extra
        // item.
        if (pageIndex >= item.page_nums) {
            //没有更多数据了
            refreshLayout.setNoMoreData(false);
            // Both branches call setNoMoreData(false), so the end of the list is controlled only
            // by enabling or disabling load-more.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishLoadMore();
            if (item.page_nums != 0) {
                List<HouseItemBean.ListBean> itemList = new ArrayList<>();
                HouseItemBean.ListBean bean = new HouseItemBean.ListBean();
                bean.itemType = 4;
                itemList.add(bean);
                houseListView.setHouseList(itemList);
            }
        } else {
            //还有更多数据
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showTodayHousesError(int code, String msg) {
        // Rolls back the increment from onLoadMore, so the next load-more asks for the same page
        // again. A failed first page stays at 1.
        if (pageIndex > 1) pageIndex--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failure toast shows the message from the presenter.
        ToastUtils.show(getContext(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onVerifyCodeSent() {

    }

    @Override
    public void onElecSubmitError(int code, String msg) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onPhoneElecSubmitError(int code, String msg) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showHouseRemind(long id, HouseRemindBean bean, int type) {
        // An id of 0 or a null bean changes no item and shows no toast.
        if (id == 0) {
            return;
        }
        if (bean == null) {
            return;
        }
        // bean.type 1 sets the item state to 1 and bean.type 2 sets it to 0. Other values change
        // nothing. A type argument above 0, which the dialog flow passes as 1, shows the
        // manager-contact toast instead of the reminder toast.
        if (bean.type == 1) {
            houseListView.updateItemState(id, 1);
            if (type > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
            }
        } else if (bean.type == 2) {
            houseListView.updateItemState(id, 0);
            if (type > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void showWaterfallError(int code, String msg) {

    }

    @Override
    public void showSearchConditionsError(int code, String msg) {

    }

    @Override
    public void showHouseRemindError(int code, String msg, long id, int type) {
        // For the dialog flow (type > 0), an error still marks the item state as 2 and shows the
        // success toast. Only a plain reminder request (type 0) shows the error message.
        if (type > 0) {
            houseListView.updateItemState(id, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onPhoneElecSubmitted() {
        // Without a dialog the success toast is skipped as well.
        if (publishDialog == null) {
            return;
        }
        publishDialog.dismiss();
        ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onVerifyCodeError(int code, String msg) {
        // Only the dialog's countdown is reset; the error message is not shown.
        if (publishDialog == null) {
            return;
        }
        publishDialog.resetCountdown();
    }

    @Override
    public void onElecSubmitted(int index, long id) {
        // The log tag is "咨询详情" joined with 11, and the message is the index as text.
        Logger.i("咨询详情" + 11, index + "");
        // The item is refreshed before the dialog check, so it updates even when no dialog is
        // held.
        houseListView.refreshItem(index);
        if (publishDialog == null) {
            return;
        }
        publishDialog.dismiss();
        // If the item's remind state is already 1, it is marked 2 without a second remind request.
        // Otherwise a logged-in user gets a remind call with type 1, whose toast comes from
        // showHouseRemind. A logged-out user sees the toast here and is sent to login.
        if (houseListView.getAdapter().getRemindState(index) == 1) {
            houseListView.updateItemState(id, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            if (UserSessionStore.isLoggedIn(getActivity())) {
                presenter.loadHouseRemind(getActivity(), id, true, 1);
            } else {
                houseListView.getAdapter().notifyItemChanged(index);
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation(getActivity(), REQUEST_CODE_LOGIN);
            }
        }
    }

    /**
     * Unlike onSetReminder, no hint is set on this dialog. On confirm, both phone and code are
     * parsed as numbers, and a non-numeric code makes Integer.parseInt throw.
     */
    private void showPublishDialog(int index) {
        boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
        UserBean user = UserSessionStore.getUser(getActivity());
        String phone = user != null ? user.phone : null;

        publishDialog = new FindHousePhoneDialog(getActivity()).build();
        publishDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phone) {
                presenter.sendVerifyCode(getActivity(), Long.parseLong(phone), true);
            }

            @Override
            public void onConfirm(String phone, String code) {
                presenter.submitPhoneElec(getActivity(), Long.parseLong(phone), Integer.parseInt(code), index, true);
            }
        });
        publishDialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the listeners and presenter calls that run while the fragment is attached.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Passes null instead of savedInstanceState, so the base class never receives saved state.
        super.onCreate(null);
        // Injection must happen before loadData so that houseType and menuParams are set when the
        // first request is built.
        ARouter.getInstance().inject(this);
        //注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's view is discarded; this fragment inflates its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_home_house_v2, container, false);

        refreshLayout = rootView.findViewById(R.id.srl_home_house);
        // Pull-to-refresh is off. First-page reloads come only from loadData, applyMapFindMenu and
        // the EventBus events.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        houseListView = rootView.findViewById(R.id.hlv_home_house);
        // The adapter, empty view and custom click are wired to the listener fields before the
        // first results arrive.
        houseListView.getAdapter().setListener(adapterListener);
        houseListView.getEmptyListView().setOnEmptyListener(emptyListener);
        houseListView.setOnCustomClickListener(customClickListener);

        // The fragment itself receives load-more, which calls onLoadMore.
        refreshLayout.setOnLoadMoreListener(this);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册订阅者
        EventBus.getDefault().unregister(this);
        if (houseListView != null) {
            HouseListAdapter12 adapter = houseListView.getAdapter();
            if (adapter != null) {
                // Stops the adapter's timers so they do not keep running after the fragment is
                // destroyed.
                adapter.stopAllTimers();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        // A login change reloads page 1 with the current type and filter, so per-user item states
        // are fetched again.
        pageIndex = 1;
        presenter.loadHouseList(context, pageIndex, houseType, "", mapFindMenu, true, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeHouseChangeEvent(HomeHouseChangeEvent event) {
        // Same first-page reload as a login change, triggered by a house-change event.
        pageIndex = 1;
        presenter.loadHouseList(context, pageIndex, houseType, "", mapFindMenu, true, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollToTopEvent(HomeScrollToTopEvent event) {
        if (event == null) return;
        // Closes any open footer before jumping the list back to position 0.
        refreshLayout.closeHeaderOrFooter();
        houseListView.getmRVListContent().scrollToPosition(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results, including the login request code, are only passed to super.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
