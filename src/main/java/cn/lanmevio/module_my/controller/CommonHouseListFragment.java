/*
 * Shows a paged house list fetched from the route-supplied url through HousePresenter2, which
 * answers through the HouseListView callbacks implemented here. Page 1 is requested from loadData,
 * pull-to-refresh, every retry click and both EventBus change events; onLoadMore increments
 * pageIndex first and onListFailed rolls it back after a failed page. Adapter item actions open
 * confirmation or phone dialogs whose buttons call the presenter, and the result callbacks update
 * per-item remind states, dismiss the shared loading indicator on code 1001 and show toasts.
 * listView and placeholderView, bound in onCreateView, are used by nearly every callback, so
 * callbacks and onResume rely on the view existing.
 */
package cn.lanmevio.module_my.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.eventbus.MyFollowChangeEvent;
import cn.lanmevio.common.utils.eventbus.MyShareChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.widget.SlidingCommonHouseListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialogBuilder;
import unnamed.FindHousePhoneDialog;
import unnamed.HouseListAdapter5;
import unnamed.HouseListView;
import unnamed.HousePresenter2;
import unnamed.LoadingHelper;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.AnalyticsUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts one user house list, chosen by the url route argument. For the four list urls a
 * MyStatisticsModuleActivity host's operation control follows the list (other hosts have none).
 * Any other url gets the generic empty placeholder and never touches the host's operation control.
 */
@Route(path = "/my/CommonHouseList")
public class CommonHouseListFragment extends BaseMVPFragment<HouseListView, HousePresenter2>
        implements HouseListView, OnRefreshLoadMoreListener {

    /**
     * Request code passed with the login route from onAuctionClicked and onItemResult.
     */
    public static final int REQUEST_LOGIN = 0x1111;
    /**
     * Captured in onAttach and used for presenter calls, dialogs, analytics and connectivity
     * checks.
     */
    public Context context;
    public SlidingCommonHouseListView listView;
    public PlaceholderView placeholderView;
    /**
     * 1-based page last requested; onHouseListLoaded compares it with page_nums to decide whether
     * load-more stays enabled.
     */
    public int pageIndex;
    /**
     * Filled from the route arguments by ARouter injection in onCreate; passed to every follow and
     * clearHouseList call.
     */
    @Autowired
    public int tabType;
    /**
     * Selects which list the presenter loads, the empty-state text and action, and whether the
     * host's operation control is toggled; matched by exact string against four paths.
     */
    @Autowired
    public String url;
    /**
     * Read only by reloadClearHouseList.
     */
    @Autowired
    public String clearUrl;
    /**
     * Sent with both follow calls, from the remind-list cancel confirmation and the delete
     * confirmation.
     */
    @Autowired
    public String cancelUrl;

    @Override
    public HousePresenter2 createPresenter() {
        return new HousePresenter2();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede loadData and view creation, since url and tabType are read from
        // then on; the registration lets the two @Subscribe methods fire and is undone in
        // onDestroy.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.framgent_common_house_list, container,false);
        listView = view.findViewById(R.id.listView);
        // The fragment handles both pull-to-refresh and load-more for this list.
        listView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        // itemListener is a field initializer, so it is already set when the adapter receives it
        // here.
        listView.getAdapter().setListener(itemListener);
        placeholderView = view.findViewById(R.id.placeholderView);
        return view;
    }

    /**
     * Routes the adapter's per-item actions to dialogs, navigation and presenter calls; dialog
     * buttons capture bean or id, so the confirmed request uses the item clicked.
     */
    public HouseListAdapter5.ItemActionListener itemListener = new HouseListAdapter5.ItemActionListener() {
        @Override
        public void onBannerClicked() {
            // 11 is carried unchanged into saveElecByPhone when the submit dialog is confirmed.
            showSubmitDialog(11);
        }

        @Override
        public void onItemClicked(final HouseItemBean.ListBean bean) {
            // A null bean returns before the analytics event, so nothing is tracked or opened.
            if (bean == null) {
                return;
            }
            AnalyticsUtils.trackEvent(context, "house_item_button","房源列表点击");
            ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", bean.id).navigation();
        }

        @Override
        public void onAuctionClicked(final HouseItemBean.ListBean bean) {
            AnalyticsUtils.trackEvent(context, "set_remind_button","设置提醒按钮");
            // Only logged-in users reach a request; others are sent to login and no
            // LoginChangeEvent is posted.
            if (UserSessionStore.isLoggedIn(getActivity())) {
                // On the remind list this action cancels through follow with cancelUrl after
                // confirmation; on any other list it calls remindSuper directly with 0 as its last
                // argument.
                if ("/user/remind-list".equals(url)) {
                    AlertDialogBuilder dialog = new AlertDialogBuilder(context).create();
                    dialog.setTitle("提示");
                    dialog.setMessage("确认取消？");
                    dialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.follow(context, tabType, bean.id, cancelUrl, true);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    presenter.remindSuper(getActivity(), bean.id, true, 0);
                }
                // Posted as soon as the dialog is shown or the request is started, not when the
                // server answers.
                EventBus.getDefault().post(new LoginChangeEvent());
            } else {
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(getActivity(), REQUEST_LOGIN);
            }
        }

        @Override
        public void onPreAuctionClicked(final HouseItemBean.ListBean bean, final int position) {
            boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
            UserBean user = UserSessionStore.getUser(getActivity());
            String phone = null;
            if (user != null) {
                phone = user.phone;
            }
            // Kept in a field so onItemResult can dismiss it; each click replaces the previous
            // reference.
            contactDialog = new FindHousePhoneDialog(getActivity()).build();
            contactDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
            contactDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
                @Override
                public void onSendCode(String phone) {
                    // The phone text must be all digits for Long.parseLong, otherwise a
                    // NumberFormatException propagates from the callback.
                    presenter.sendVerifyCode(getActivity(), Long.parseLong(phone), true);
                }

                @Override
                public void onConfirm(String phone, String code) {
                    // The adapter position travels with the request so onItemResult can select and
                    // update that same row.
                    presenter.saveElecByCode(getActivity(), bean.id, phone, code, true, position);
                }
            });
            contactDialog.show();
        }

        // Ended items trigger no action.
        @Override
        public void onEnded(HouseItemBean.ListBean bean) {

        }

        @Override
        public void onRemindToggled(final long id) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context).create();
            dialog.setTitle("提示");
            String msgInfo = null;
            // For any url outside these four paths msgInfo stays null and the dialog gets a null
            // message.
            if ("/user/follow-list".equals(url) || "/user/looklist".equals(url) || "/user/remind-list".equals(url) || "/app/user/house-share-list".equals(url)) {
                msgInfo = "确认删除？";
            }
            dialog.setMessage(msgInfo);
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("确认", new View.OnClickListener() {//确定按钮
                @Override
                public void onClick(View v) {
                    presenter.follow(context, tabType, id, cancelUrl, true);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };

    /**
     * Read by onSendCodeFailed and onSubmitSuccess, which return early while no banner dialog has
     * been opened yet.
     */
    public FindHousePhoneDialog submitDialog;

    /**
     * Builds the banner phone dialog prefilled with the logged-in user's phone, or null when no
     * user is stored.
     */
    private void showSubmitDialog(final int viewType) {
        boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
        UserBean user = UserSessionStore.getUser(getActivity());
        String phone = null;
        if (user != null) {
            phone = user.phone;
        }
        submitDialog = new FindHousePhoneDialog(getActivity()).build();
        submitDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String pNumber) {
                presenter.sendVerifyCode(getActivity(), Long.parseLong(pNumber), true);
            }

            @Override
            public void onConfirm(String phone, String code) {
                // Both phone and code must parse as numbers; Integer.parseInt also limits the code
                // to int range, and viewType is forwarded unchanged.
                presenter.saveElecByPhone(getActivity(), Long.parseLong(phone), Integer.parseInt(code), viewType, true);
            }
        });
        submitDialog.show();
    }

    public FindHousePhoneDialog contactDialog;

    @Override
    public void loadData() {
        super.loadData();
        pageIndex = 1;
        // The initial load, retries and change events pass true as the last argument, while
        // pull-to-refresh and load-more pass false.
        presenter.loadHouseItem(context, 1, url, true);
    }

    @Override
    public void onHouseListLoaded(HouseItemBean houseItemBean) {
        // Stopping the refresh spinner before the null check keeps it from spinning after an empty
        // response.
        listView.getRefreshLayout().finishRefresh();
        if (houseItemBean == null) {
            return;
        }
        // Page 1 replaces the whole list through updateList; later pages go through setData.
        if (pageIndex == 1) {
            List<HouseItemBean.ListBean> tempList = houseItemBean.list;
            // An empty first page returns before the paging and host-control steps, so load-more
            // state is left unchanged.
            if (tempList == null || tempList.size() <= 0) {
                listView.setVisibility(View.GONE);
                showEmptyState();
                return;
            }
            listView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            listView.updateList(false, tempList);
        } else {
            listView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            List<HouseItemBean.ListBean> tempList = houseItemBean.list;
            if (tempList == null) {
                return;
            }
            listView.setData(tempList);
        }

        // With page_nums 3, pages 1 and 2 re-enable load-more, while page 3 or beyond ends it;
        // setNoMoreData(false) undoes an earlier end after a refresh.
        if (pageIndex >= houseItemBean.page_nums) {
            listView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            listView.getRefreshLayout().setNoMoreData(false);
            listView.getRefreshLayout().finishLoadMore();
        }
        // Checks the adapter's full item list rather than this page, so the host control reflects
        // everything shown.
        List<HouseItemBean.ListBean> items = listView.getAdapter().getItems();
        if (items != null && items.size() > 0) {
            if ("/user/follow-list".equals(url)) {
                MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
                if (a != null) {
                    a.setShowOperation(true);
                }
            } else if ("/user/looklist".equals(url)) {
                MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
                if (a != null) {
                    a.setShowOperation(true);
                }
            } else if ("/user/remind-list".equals(url)) {
                MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
                if (a != null) {
                    a.setShowOperation(true);
                }
            } else if ("/app/user/house-share-list".equals(url)) {
                MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
                if (a != null) {
                    a.setShowOperation(true);
                }
            }
        }

    }

    @Override
    public void onRemindChanged(long itemId, HouseRemindBean remindBean, int isAgent) {
        // An id of 0 or a null bean is ignored; any type other than 1 or 2 changes nothing and
        // shows no toast.
        if (itemId == 0) {
            return;
        }
        if (remindBean == null) {
            return;
        }
        // Type 1 sets the row's remind state to 1 and type 2 resets it to 0; isAgent above 0 picks
        // the manager-contact toast instead of the remind toast.
        if (remindBean.type == 1) {
            listView.updateItem(itemId, 1);
            if (isAgent > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
            }
        } else if (remindBean.type == 2) {
            listView.updateItem(itemId, 0);
            if (isAgent > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
            }
        }
    }


    @Override
    public void onSaveFailed(int resultCode, String message) {
        // Only code 1001 dismisses the shared loading indicator; every other code leaves it as is,
        // and the message is toasted either way.
        if (resultCode == 1001) {
            LoadingHelper.dismiss();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSendCodeFailed(int resultCode, String message) {
        // No toast here; only the banner dialog's countdown is reset, and contactDialog's is left
        // running.
        if (resultCode == 1001) {
            LoadingHelper.dismiss();
        }
        if (submitDialog == null) {
            return;
        }
        submitDialog.resetCountdown();
    }

    @Override
    public void onSubmitSuccess() {
        if (submitDialog == null) {
            return;
        }
        // Closes the banner dialog before the success toast; without a banner dialog no toast is
        // shown.
        submitDialog.dismiss();
        ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onRequestFailed(int resultCode, String message) {
        if (resultCode == 1001) {
            LoadingHelper.dismiss();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCancelFailed(int resultCode, String message) {
        if (resultCode == 1001) {
            LoadingHelper.dismiss();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onBindResult(int resultCode, String message, long itemId, int isAgent) {
        if (resultCode == 1001) {
            LoadingHelper.dismiss();
        }
        // A positive isAgent marks the row with state 2 and shows success; otherwise the server
        // message is shown as a failure.
        if (isAgent > 0) {
            listView.updateItem(itemId, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(getActivity(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
        }


    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onItemResult(long itemId, int pos) {
        // The row is selected even when no contact dialog exists, before the null check.
        listView.selectItem(pos);
        if (contactDialog == null) {
            return;
        }
        contactDialog.dismiss();
        // A row already in remind state 1 moves to state 2 with a success toast and makes no
        // further request.
        if (listView.getAdapter().getRemindState(pos) == 1) {
            listView.updateItem(itemId, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            return;
        }
        // Logged-in users get remindSuper with 1 as its last argument; others see their row
        // redrawn, a success toast and the login screen.
        if (UserSessionStore.isLoggedIn(getActivity())) {
            presenter.remindSuper(getActivity(), itemId, true, 1);
        } else {
            listView.getAdapter().notifyItemChanged(pos);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation(getActivity(), REQUEST_LOGIN);
        }
    }

    @Override
    public void onToastError(int resultCode, String message) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onItemDeleted(long itemId) {
        // When the last item is removed the empty state is shown and the host's operation control
        // is hidden for the four list urls.
        listView.getAdapter().removeById(itemId);
        List<HouseItemBean.ListBean> items = listView.getAdapter().getItems();
        if (items == null || items.size() <= 0) {
            listView.setVisibility(View.GONE);
            showEmptyState();

            if ("/user/follow-list".equals(url)) {
                MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
                if (a != null) {
                    a.setShowOperation(false);
                }
            } else if ("/user/looklist".equals(url)) {
                MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
                if (a != null) {
                    a.setShowOperation(false);
                }
            } else if ("/user/remind-list".equals(url)) {
                MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
                if (a != null) {
                    a.setShowOperation(false);
                }
            } else if ("/app/user/house-share-list".equals(url)) {
                MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
                if (a != null) {
                    a.setShowOperation(false);
                }
            }
        }
    }

    @Override
    public void onEmptyResult() {
        // Clearing the adapter below makes later checks, such as onResume, see an empty list.
        if ("/user/follow-list".equals(url)) {
            MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
            if (a != null) {
                a.setShowOperation(false);
            }
        } else if ("/user/looklist".equals(url)) {
            MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
            if (a != null) {
                a.setShowOperation(false);
            }
        } else if ("/user/remind-list".equals(url)) {
            MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
            if (a != null) {
                a.setShowOperation(false);
            }
        } else if ("/app/user/house-share-list".equals(url)) {
            MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
            if (a != null) {
                a.setShowOperation(false);
            }
        }
        listView.updateList(false, new ArrayList<HouseItemBean.ListBean>());
        listView.setVisibility(View.GONE);
        showEmptyState();
    }

    @Override
    public void onListFailed(int resultCode, String message) {
        // Undoes the increment from onLoadMore: if loading page 3 fails, pageIndex returns to 2
        // and the next load-more asks for 3 again; page 1 is never lowered.
        if (pageIndex > 1) pageIndex--;
        if (resultCode == 1001) {
            LoadingHelper.dismiss();
        }
        // Both indicators are finished because the failed request may have come from either
        // refresh or load-more.
        listView.getRefreshLayout().finishRefresh();
        listView.getRefreshLayout().finishLoadMore();
        // Code 1000 or no connectivity shows the error state; any other failure only toasts the
        // message.
        if (resultCode == 1000) {
            showErrorState();
        } else if (!NetworkUtils.isConnected(context)) {
            showErrorState();
        } else {
            ToastUtils.show(getContext(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When offline the spinner is stopped and pageIndex is left unchanged, so the current list
        // stays.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, R.drawable.common_toast_fail, getString(R.string.records_network_error), Toast.LENGTH_SHORT);
            refreshLayout.finishRefresh();
            return;
        }
        pageIndex = 1;
        presenter.loadHouseItem(context, 1, url, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, R.drawable.common_toast_fail, getString(R.string.records_network_error), Toast.LENGTH_SHORT);
            refreshLayout.finishLoadMore();
            return;
        }
        // Incremented before the request so onHouseListLoaded sees the new page; onListFailed
        // reverses it.
        pageIndex++;
        presenter.loadHouseItem(context, pageIndex, url, false);
    }

    /**
     * The four list urls get a "go to public listings" action; the remind list sets no whole-view
     * click listener, while the other three lists and the generic text reload page 1 when the view
     * is tapped.
     */
    public final void showEmptyState() {
        placeholderView.setVisibility(View.VISIBLE);
        if ("/user/follow-list".equals(url)) {
            placeholderView.setPlaceholderWithAction(R.drawable.widget_empty_placeholder, "暂无您关注的拍卖房~", "去看公示房源", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFollowEmptyClick(v);
                }
            });
            placeholderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFollowRetryClick(v);
                }
            });
        } else if ("/user/looklist".equals(url)) {
            placeholderView.setPlaceholderWithAction(R.drawable.widget_empty_placeholder, "暂无您浏览的拍卖房~", "去看公示房源", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLookEmptyClick(v);
                }
            });
            placeholderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLookRetryClick(v);
                }
            });
        } else if ("/user/remind-list".equals(url)) {
            placeholderView.setPlaceholderWithAction(R.drawable.widget_empty_placeholder, "暂无您设置的拍卖房拍卖提醒~", "去看公示房源", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRemindEmptyClick(v);
                }
            });
        } else if ("/app/user/house-share-list".equals(url)) {
            placeholderView.setPlaceholderWithAction(R.drawable.widget_empty_placeholder, "暂无您分享的拍卖房~", "去看公示房源", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShareEmptyClick(v);
                }
            });
            placeholderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShareRetryClick(v);
                }
            });
        } else {
            placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder, "抱歉，未找到相关内容~");
            placeholderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDefaultRetryClick(v);
                }
            });
        }
    }

    public final void showErrorState() {
        // With items already on screen only a toast is shown, so the existing list stays visible
        // instead of being covered.
        List<HouseItemBean.ListBean> items = listView.getAdapter().getItems();
        if (items != null && items.size() > 0) {
            ToastUtils.show(context, R.drawable.common_toast_fail, getString(R.string.records_network_error), Toast.LENGTH_SHORT);
            return;
        }
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholderWithAction(R.drawable.records_network_error, getString(R.string.records_network_error), getString(R.string.records_retry),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNetworkRetryClick(v);
                    }
                });
    }

    /**
     * Each retry click resets paging and reloads page 1 with the same flag as loadData.
     */
    public final void onShareRetryClick(View v) {
        pageIndex = 1;
        presenter.loadHouseItem(context, 1, url, true);
    }

    /**
     * Static because it only navigates; the three other empty-state actions open the same route.
     */
    public static void onShareEmptyClick(View v) {
        ARouter.getInstance().build("/fast/Child/HouseList").navigation();
    }

    public static void onRemindEmptyClick(View v) {
        ARouter.getInstance().build("/fast/Child/HouseList").navigation();
    }

    public final void onLookRetryClick(View v) {
        pageIndex = 1;
        presenter.loadHouseItem(context, 1, url, true);
    }

    public static void onLookEmptyClick(View v) {
        ARouter.getInstance().build("/fast/Child/HouseList").navigation();
    }

    public final void onFollowRetryClick(View v) {
        pageIndex = 1;
        presenter.loadHouseItem(context, 1, url, true);
    }

    public static void onFollowEmptyClick(View v) {
        ARouter.getInstance().build("/fast/Child/HouseList").navigation();
    }


    public final void onNetworkRetryClick(View v) {
        // Offline taps only toast, leaving the error placeholder in place.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, R.drawable.common_toast_fail, "请检查您的网路", Toast.LENGTH_SHORT);
            return;
        }
        pageIndex = 1;
        presenter.loadHouseItem(context, 1, url, true);
    }

    public final void onDefaultRetryClick(View v) {
        pageIndex = 1;
        presenter.loadHouseItem(context, 1, url, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
        // listView stays null if onCreateView never ran, hence the checks before touching the
        // adapter.
        if (listView != null) {
            HouseListAdapter5 adapter = listView.getAdapter();
            if(adapter != null) {
                adapter.refreshVisibleHolders();
            }

        }
    }

    /**
     * Re-syncs the host's operation control with the current items on each resume: shown when the
     * list has items, hidden when it is empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        List<HouseItemBean.ListBean> items = listView.getAdapter().getItems();
        if (items != null && items.size() > 0) {
            if ("/user/follow-list".equals(url)) {
                MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
                if (a != null) {
                    a.setShowOperation(true);
                }
            } else if ("/user/looklist".equals(url)) {
                MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
                if (a != null) {
                    a.setShowOperation(true);
                }
            } else if ("/user/remind-list".equals(url)) {
                MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
                if (a != null) {
                    a.setShowOperation(true);
                }
            } else if ("/app/user/house-share-list".equals(url)) {
                MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
                if (a != null) {
                    a.setShowOperation(true);
                }
            }
        } else {
            if ("/user/follow-list".equals(url)) {
                MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
                if (a != null) {
                    a.setShowOperation(false);
                }
            } else if ("/user/looklist".equals(url)) {
                MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
                if (a != null) {
                    a.setShowOperation(false);
                }
            } else if ("/user/remind-list".equals(url)) {
                MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
                if (a != null) {
                    a.setShowOperation(false);
                }
            } else if ("/app/user/house-share-list".equals(url)) {
                MyStatisticsModuleActivity a = MyStatisticsModuleActivity.of(getActivity());
                if (a != null) {
                    a.setShowOperation(false);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sends the clear request for tabType to clearUrl; the outcome arrives through the view
     * callbacks.
     */
    public void reloadClearHouseList() {
        presenter.clearHouseList(context, tabType, clearUrl, true);
    }

    /**
     * Delivered on the main thread; any follow change restarts the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHouseFollowChangeEvent(MyFollowChangeEvent.MyHouseFollowChangeEvent changeEvent){
        if (changeEvent != null){
            pageIndex = 1;
            presenter.loadHouseItem(context, 1, url, true);
        }
    }

    /**
     * A share change also reloads from page 1, like a follow change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHouseShareChangeEvent(MyShareChangeEvent.MyHouseShareChangeEvent changeEvent){
        if (changeEvent != null){
            pageIndex = 1;
            presenter.loadHouseItem(context, 1, url, true);
        }
    }

}
