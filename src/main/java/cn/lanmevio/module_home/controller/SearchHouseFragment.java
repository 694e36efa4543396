/*
 * Shows a paged, pull-to-refresh house list that first pages a query filtered by the routed types
 * and, once that query runs short, switches to a second query over house types 1 and 2 that also
 * passes the list view's getNoIdList result. The fields page and loadByType are shared state:
 * loadData, onRefresh and both event handlers reset them to page 1 in typed mode, onLoadMore
 * advances page, and showHouses reads both to decide whether to append, replace or chain the
 * second request. Item, banner and empty-view actions open a phone dialog or route to login, and
 * the presenter callbacks update item states and show toasts.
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

import cn.lanmevio.common.utils.eventbus.HomeHouseChangeEvent;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.view.EmptyListView;
import cn.lanmevio.library_widget.view.HouseListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.FindHousePhoneDialog;
import unnamed.HouseListAdapter4;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.AnalyticsUtils;
import unnamed.SearchHousePresenter;
import unnamed.SearchHouseView;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

@Route(path = "/home/houseList")
public class SearchHouseFragment extends BaseMVPFragment<SearchHouseView, SearchHousePresenter>
        implements SearchHouseView, OnRefreshLoadMoreListener {
    /**
     * Request code for the login route; onActivityResult only forwards to super, so no result
     * handling happens here.
     */
    public static final int REQUEST_CODE_LOGIN = 4369;

    public Context context;
    public SmartRefreshLayout refreshLayout;
    public HouseListView houseListView;
    public FindHousePhoneDialog remindDialog;

    /**
     * Filled by ARouter.inject in onCreate; used as the filter for every typed-phase request.
     */
    @Autowired
    public ArrayList<Integer> types;

    /**
     * Set to [1, 2] in onCreate and used only as the filter for the second-phase query.
     */
    public ArrayList<Integer> houseTypes;
    /**
     * Page of whichever phase is active. onLoadMore raises it before requesting, and onLoadError
     * lowers it again so the next load-more retries the same page.
     */
    public int page;
    /**
     * True while paging the typed query. showHouses clears it when it chains the second query, and
     * onLoadMore reads it to choose which request to send.
     */
    public boolean loadByType = true;

    public HouseListAdapter4.ItemActionListener itemListener = new HouseListAdapter4.ItemActionListener() {
        @Override
        public void onItemClick(HouseBean.ListBean item) {
            if (item == null) {
                return;
            }
            AnalyticsUtils.onEvent(context, "house_item_button", "房源列表点击");
            ARouter.getInstance().build("/fast/HouseDetailsList")
                    .withLong("id", item.id)
                    .navigation();
        }

        @Override
        public void onAuctionClick(HouseBean.ListBean item) {
            AnalyticsUtils.onEvent(context, "set_remind_button", "设置提醒按钮");
            // Logged-in users get the remind request at once; others go to login with
            // REQUEST_CODE_LOGIN.
            if (UserSessionStore.isLoggedIn(getActivity())) {
                presenter.setHouseRemind(getActivity(), item.id, true, 0);
            } else {
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(getActivity(), REQUEST_CODE_LOGIN);
            }
        }

        @Override
        public void onRemindClick(HouseBean.ListBean item, int position) {
            boolean loggedIn = UserSessionStore.isLoggedIn(getActivity());
            UserBean user = UserSessionStore.getUser(getActivity());
            String phone = user != null ? user.phone : null;

            // A fresh dialog replaces remindDialog on every tap, so onSubmitSuccess, onSubmitError
            // and onItemRemoved act on the most recently opened dialog.
            remindDialog = new FindHousePhoneDialog(getActivity()).build();
            remindDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
            remindDialog.configure(loggedIn, phone, new FindHousePhoneDialog.Callback() {
                @Override
                public void onSendCode(String phone) {
                    // Long.parseLong throws NumberFormatException on empty or non-digit input, and
                    // nothing here catches it.
                    presenter.getVerifyCode(getActivity(), Long.parseLong(phone), true);
                }

                @Override
                public void onConfirm(String phone, String code) {
                    // The tapped position travels with the consult request so the presenter's
                    // result callback can identify the row.
                    presenter.submitHouseConsult(getActivity(), item.id, phone, code, true, position);
                }
            });
            remindDialog.show();
        }

        @Override
        public void onAuctionEnd(HouseBean.ListBean item) {
        }

        @Override
        public void onBannerClick() {
            // 11 and 12 are passed through showRemindDialog as the position argument of
            // submitFindHouse.
            showRemindDialog(11);
        }
    };

    public EmptyListView.OnEmptyActionListener emptyListener = new EmptyListView.OnEmptyActionListener() {
        @Override
        public void onPrimaryClick() {
            // Opens the support chat page in WebActivity instead of loading more houses.
            startActivity(WebActivity.createIntent(getActivity(), "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=CHAT_APP_ID&lng=cn&e=android", "客服"));
        }

        @Override
        public void onSecondaryClick() {
            showRemindDialog(12);
        }
    };

    @Override
    public void loadData() {
        super.loadData();
        loadByType = true;
        page = 1;
        // Initial load: page 1 of the typed query.
        presenter.getHouseList(context, page, types, null, null, true);
    }

    @Override
    public SearchHousePresenter createPresenter() {
        return new SearchHousePresenter();
    }

    @Override
    public void showHouses(HouseBean data) {
        // Stops the refresh spinner before the null checks, so it also stops when the response
        // carries no list.
        refreshLayout.finishRefresh();
        if (data == null) return;
        final List<HouseBean.ListBean> list = data.list;
        if (list == null) return;

        // Once the typed list is exhausted, switch to the recommended houses list
        if (loadByType) {
            // The first typed page decides whether the typed query is enough or the second query
            // must be chained at once.
            if (page == 1) {
                // No typed results: an empty list is appended, the phase switches, and page 1 of
                // the second query is requested immediately.
                if (list.size() == 0) {
                    houseListView.setContentVisible(true);
                    houseListView.appendList(new ArrayList<HouseBean.ListBean>());
                    loadByType = false;
                    page = 1;
                    List<Integer> noId = houseListView.getNoIdList();
                    presenter.getHouseList(context, page, null, houseTypes, noId, true);
                } else if (list.size() < 10 || data.page_nums == 1) {
                    houseListView.setContentVisible(false);
                    houseListView.appendList(list);
                    loadByType = false;
                    page = 1;
                    List<Integer> noId = houseListView.getNoIdList();
                    presenter.getHouseList(context, page, null, houseTypes, noId, true);
                } else {
                    houseListView.setContentVisible(false);
                    houseListView.appendList(list);
                }
            } else if (page == 2) {
                houseListView.setContentVisible(false);
                if (list.size() < 10) {
                    houseListView.setListData(list);
                    loadByType = false;
                    page = 1;
                    List<Integer> noId = houseListView.getNoIdList();
                    presenter.getHouseList(context, page, null, houseTypes, noId, true);
                } else {
                    loadByType = true;
                    houseListView.reset();
                    houseListView.setListData(list);
                }
            } else {
                houseListView.setContentVisible(false);
                loadByType = true;
                houseListView.reset();
                houseListView.setListData(list);
            }
        } else {
            // Second phase: only the first item of its page 1 is flagged isShowLike.
            houseListView.setContentVisible(false);
            if (page == 1) {
                if (list.size() > 0) {
                    list.get(0).isShowLike = true;
                }
                houseListView.setListData(list);
            } else {
                houseListView.setListData(list);
            }
        }

        // Example: page 3 with page_nums 3 disables load-more. After a chain, page is 1 here and
        // page_nums comes from the typed response; the second query's response runs this check
        // again with its own count.
        if (page >= data.page_nums) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadError(int code, String msg) {
        if (page > 1) page--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(getContext(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRemindSet(long id, HouseRemindBean data, int positon) {
        // A zero id or missing body is ignored. Type 1 sets the item to state 1, type 2 sets it to
        // 0, and any other type changes nothing.
        if (id == 0) return;
        if (data == null) return;
        int type = data.type;
        if (type == 1) {
            houseListView.updateItem(id, 1);
            // A positive positon selects the consultation toast; otherwise the toast reports the
            // remind being set or cancelled.
            if (positon > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
            }
        } else if (type == 2) {
            houseListView.updateItem(id, 0);
            if (positon > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onRemindError(int code, String msg) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRemindCancel() {
    }

    @Override
    public void onSubmitSuccess() {
        // Without an opened dialog there is nothing to close and no toast is shown.
        if (remindDialog == null) return;
        remindDialog.dismiss();
        ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitError(int code, String msg) {
        if (remindDialog == null) return;
        // Failure only resets the dialog's countdown; the dialog stays open.
        remindDialog.resetCountdown();
    }

    @Override
    public void onSubmitResult(int code, String msg, long id, int position) {
        // A positive position marks the item as state 2 and shows the consultation toast;
        // otherwise the server message is shown as a failure.
        if (position > 0) {
            houseListView.updateItem(id, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onItemRemoved(long id, int position) {
        // setLimit runs before the dialog check, so it happens even when no dialog was opened.
        houseListView.setLimit(position);
        if (remindDialog == null) return;
        remindDialog.dismiss();
        // An item already in remind state 1 is only moved to state 2. Otherwise logged-in users
        // get a remind request with final argument 1; others have the row redrawn, see the success
        // toast and are sent to login.
        if (houseListView.getAdapter().getRemindState(position) == 1) {
            houseListView.updateItem(id, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            if (UserSessionStore.isLoggedIn(getActivity())) {
                presenter.setHouseRemind(getActivity(), id, true, 1);
            } else {
                houseListView.getAdapter().notifyItemChanged(position);
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(getActivity(), REQUEST_CODE_LOGIN);
            }
        }
    }

    @Override
    public void onSubscribeError(int code, String msg) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts the typed query at page 1.
        loadByType = true;
        page = 1;
        presenter.getHouseList(context, page, types, null, null, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        if (loadByType) {
            presenter.getHouseList(context, page, types, null, null, false);
        } else {
            // The second-phase request passes the list view's current getNoIdList result on every
            // page.
            List<Integer> noId = houseListView.getNoIdList();
            presenter.getHouseList(context, page, null, houseTypes, noId, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View view = layoutInflater.inflate(R.layout.fragment_search_house, viewGroup, false);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(true);
        houseListView = view.findViewById(R.id.house_list_view);
        houseListView.setHint("为您推荐");
        // Connects the adapter's item actions and the empty view's buttons to the two listener
        // fields.
        houseListView.getAdapter().setListener(itemListener);
        houseListView.getEmptyListView().setOnEmptyListener(emptyListener);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for presenter calls and analytics, which run through context rather than
        // getActivity().
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any request, since every typed request reads types.
        // Registration here pairs with unregister in onDestroy.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);

        houseTypes = new ArrayList<>();
        houseTypes.add(1);
        houseTypes.add(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (houseListView != null) {
            HouseListAdapter4 adapter = houseListView.getAdapter();
            if (adapter != null) {
                // Cancels the adapter's timers so they stop once the fragment is destroyed.
                adapter.cancelTimers();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeHouseChangeEvent(HomeHouseChangeEvent event) {
        // Restarts at page 1 with the typed filter.
        loadByType = true;
        page = 1;
        presenter.getHouseList(context, page, types, null, null, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        // A login change reloads from typed page 1, the same as a house-change event.
        loadByType = true;
        page = 1;
        presenter.getHouseList(context, page, types, null, null, true);
    }

    /**
     * Builds the same phone dialog as onRemindClick but without a hint, and submits through
     * submitFindHouse. Integer.parseInt on the code throws on empty or non-digit input.
     */
    private void showRemindDialog(int position) {
        boolean loggedIn = UserSessionStore.isLoggedIn(getActivity());
        UserBean user = UserSessionStore.getUser(getActivity());
        String phone = user != null ? user.phone : null;
        remindDialog = new FindHousePhoneDialog(getActivity()).build();
        remindDialog.configure(loggedIn, phone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phone) {
                presenter.getVerifyCode(getActivity(), Long.parseLong(phone), true);
            }

            @Override
            public void onConfirm(String phone, String code) {
                presenter.submitFindHouse(getActivity(), Long.parseLong(phone), Integer.parseInt(code), position, true);
            }
        });
        remindDialog.show();
    }
}
