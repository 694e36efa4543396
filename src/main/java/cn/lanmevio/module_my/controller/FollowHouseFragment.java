/*
 * Shows one paged house list, chosen by the injected url, inside a host activity and sends item
 * actions to a HousePresenter. Arguments are injected in onCreate. After that, loadData,
 * pull-to-refresh, load-more, the follow-change event and placeholder taps all call
 * presenter.loadHouseList with pageIndex and url, and the IFollowHouseView callbacks handle the
 * results. Those callbacks switch between the list and the placeholder view. For the three known
 * urls they also call the host activity's setOperationVisible, showing it when the adapter holds
 * items and hiding it after the adapter empties. Deletes and reminder cancels go through a confirm
 * dialog to followHouse with cancelUrl, while the phone button opens a verification-code dialog
 * backed by sendSmsCode and savePhoneElec.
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
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.widget.SlidingHouseListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialogBuilder;
import unnamed.AnalyticsUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FindHousePhoneDialog;
import unnamed.HouseListAdapter3;
import unnamed.HousePresenter;
import unnamed.IFollowHouseView;
import unnamed.LoginExpiredHandler;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * 我的房源列表（关注、浏览、提醒）
 */
@Route(path = "/my/FollowHouse")
public class FollowHouseFragment extends BaseMVPFragment<IFollowHouseView, HousePresenter>
        implements IFollowHouseView, OnRefreshLoadMoreListener {

    //登录请求码
    public static final int LOGIN_REQUEST_CODE = 0x1111;

    /**
     * Page last requested from the presenter, starting at 1. onLoadMore raises it before the
     * request, onLoadHouseListFailed lowers it again, and onLoadHouseListSuccess compares it with
     * page_nums to decide whether more pages remain.
     */
    public int pageIndex;
    // Fragment所在页面传递的TAB参数
    @Autowired
    public int tabType;

    //请求地址
    @Autowired
    public String url;

    //清空所有房源
    @Autowired
    public String clearUrl;

    //取消单个房源
    @Autowired
    public String cancelUrl;
    /**
     * Captured in onAttach and passed to the presenter calls, dialogs and analytics events that
     * take mContext.
     */
    public Context mContext;

    /**
     * Set in onCreateView; its refresh layout and adapter are used by every list callback, so
     * those callbacks expect the view to exist.
     */
    public SlidingHouseListView houseListView;
    public PlaceholderView placeholderView;
    // 房源查看电话弹窗
    public FindHousePhoneDialog dialog;

    @Override
    public void onVerifyRequired() {
    }

    // 清空历史记录
    public void clearHistory() {
        // Uses clearUrl with tabType, whereas single-item removal in the item listener goes
        // through followHouse with cancelUrl.
        presenter.unfollowHouse(mContext, tabType, clearUrl, true);
    }

    @Override
    public HousePresenter createPresenter() {
        return new HousePresenter();
    }

    /**
     * Attached to the list adapter in onCreateView; each branch either navigates or asks for
     * confirmation before calling the presenter.
     */
    public HouseListAdapter3.HouseItemListener itemListener = new HouseListAdapter3.HouseItemListener() {

        @Override
        public void onPhoneClick() {
            // The value 11 is carried unchanged into savePhoneElec as its type argument when the
            // user confirms a code.
            showVerifyDialog(11);
        }

        @Override
        public void onItemClick(HouseBean.ListBean houseItem) {
            // A null item is ignored, so no analytics event is sent and no navigation happens.
            if (houseItem == null) {
                return;
            }
            AnalyticsUtils.onEvent(mContext, "house_item_button", "房源列表点击");
            // Opens the detail page with the house id as a long extra named id.
            ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", houseItem.id).navigation();
        }

        @Override
        public void onRemindClick(HouseBean.ListBean houseItem) {
            AnalyticsUtils.onEvent(mContext, "set_remind_button", "设置提醒按钮");
            // Logged-out users are sent to the login page for a result with LOGIN_REQUEST_CODE
            // instead of changing the reminder.
            if (UserSessionStore.isLoggedIn(getActivity())) {
                // On the reminder list the button cancels the reminder after a confirm dialog; on
                // any other url it calls remindHouseSuper directly, without confirmation.
                if ("/user/remind-list".equals(url)) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(mContext).build();
                    builder.setTitle("提示");
                    builder.setMessage("确认取消？");
                    builder.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            builder.dismiss();
                        }
                    });
                    builder.setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same call and arguments as a confirmed delete in onDeleteClick, so a
                            // cancelled reminder is removed through cancelUrl.
                            presenter.followHouse(mContext, tabType, houseItem.id, cancelUrl, true);
                            builder.dismiss();
                        }
                    });

                    builder.show();
                } else {
                    presenter.remindHouseSuper(getActivity(), houseItem.id, true);
                }
                // Posted right after the dialog is shown or remindHouseSuper is called, so it goes
                // out before the user confirms and regardless of the outcome.
                EventBus.getDefault().post(new LoginChangeEvent());
            } else {
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(getActivity(), LOGIN_REQUEST_CODE);
            }
        }

        @Override
        public void onDeleteClick(int id) {
            final int houseId = id;
            AlertDialogBuilder builder = new AlertDialogBuilder(mContext).build();
            builder.setTitle("提示");
            // A message is set only for the three known urls; for any other url setMessage
            // receives null.
            builder.setMessage("/user/follow-list".equals(url)
                    || "/user/looklist".equals(url)
                    || "/user/remind-list".equals(url) ? "确认删除？" : null);
            builder.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.dismiss();
                }
            });
            builder.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item stays in the adapter until onDeleteSuccess removes it by id.
                    presenter.followHouse(mContext, tabType, houseId, cancelUrl, true);
                    builder.dismiss();
                }
            });

            builder.show();
        }
    };

    // 验证码弹窗
    private void showVerifyDialog(final int type) {
        // Login state and the stored phone are read fresh on each call; userPhone stays null when
        // no user is stored.
        boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
        UserBean userBean = UserSessionStore.getUser(getActivity());
        String userPhone = null;
        if (userBean != null) {
            userPhone = userBean.phone;
        }
        // Each call replaces the previous dialog in the field, and onSendCodeFailed and
        // onSavePhoneSuccess act on whichever dialog is current.
        dialog = new FindHousePhoneDialog(getActivity()).build();
        dialog.configure(isLogin, userPhone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phone) {
                // 发送验证码
                presenter.sendSmsCode(getActivity(), Long.parseLong(phone), true);
            }

            // Phone and code are parsed to numbers here, and type is the value given to
            // showVerifyDialog.
            @Override
            public void onConfirm(String phone, String code) {
                // 校验验证码
                presenter.savePhoneElec(getActivity(), Long.parseLong(phone), Integer.parseInt(code), type, true);
            }
        });
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's returned view is discarded; this fragment returns its own inflated
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_follow_house, container, false);
        houseListView = rootView.findViewById(R.id.houseListView);
        // Pull-to-refresh and load-more both come back to this fragment's onRefresh and
        // onLoadMore.
        houseListView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        houseListView.getAdapter().setListener(itemListener);
        placeholderView = rootView.findViewById(R.id.placeholderView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tabType, url, clearUrl and cancelUrl from the arguments. Every list load, delete
        // and clear reads these fields, so injection happens here at creation.
        ARouter.getInstance().inject(this);
        // Paired with unregister in onDestroy; while registered, onHouseFollowChangeEvent reloads
        // page 1.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClearFailed(int requestCode, String info) {
        // Code 1001 runs the login-expired handler and the toast is still shown afterwards; the
        // other failure callbacks follow the same pattern.
        if (requestCode == 1001) {
            LoginExpiredHandler.handle();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, info, Toast.LENGTH_SHORT);
    }

    // 房源列表加载成功
    @Override
    public void onLoadHouseListSuccess(HouseBean houseBean) {
        // The refresh spinner is stopped before any check, so a null result does not leave it
        // running.
        houseListView.getRefreshLayout().finishRefresh();
        if (houseBean == null) {
            return;
        }
        // Page 1 replaces the list through updateList. An empty or null first page shows the empty
        // placeholder and returns before the load-more state is changed.
        if (pageIndex == 1) {
            List<HouseBean.ListBean> latestList = houseBean.list;
            if (latestList == null || latestList.size() <= 0) {
                houseListView.setVisibility(View.GONE);
                showEmptyView();
                return;
            }
            houseListView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            houseListView.updateList(false, latestList);
        } else {
            // The placeholder is hidden here because a failed request or an empty first page may
            // have made it visible.
            houseListView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            List<HouseBean.ListBean> moreList = houseBean.list;
            // A null later page stops the load-more spinner and returns here, after the
            // placeholder was hidden.
            if (moreList == null) {
                houseListView.getRefreshLayout().finishLoadMore();
                return;
            }
            houseListView.setData(moreList);
        }

        // With page_nums 3, loading page 3 marks no more data. Loading page 2 clears that flag and
        // only ends the spinner, so page 3 can still be requested.
        if (pageIndex >= houseBean.page_nums) {
            houseListView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            houseListView.getRefreshLayout().setNoMoreData(false);
            houseListView.getRefreshLayout().finishLoadMore();
        }

        // Checks the adapter after this page is applied; if it holds at least one item, the
        // matching host activity's operation view is shown.
        List<HouseBean.ListBean> listDatas = houseListView.getAdapter().getItems();
        if (listDatas != null && listDatas.size() > 0) {
            if ("/user/follow-list".equals(url)) {
                // Each of the three known lists has its own host page (我的关注, 我的足迹, 拍卖提醒),
                // whose clear button follows the list. Other urls leave the host toggle unchanged.
                MyFollowActivity myMineActivity = (MyFollowActivity) getActivity();
                if (myMineActivity != null) {
                    myMineActivity.setOperationVisible(true);
                }
            } else if ("/user/looklist".equals(url)) {
                MyTrailActivity myMineActivity = (MyTrailActivity) getActivity();
                if (myMineActivity != null) {
                    myMineActivity.setOperationVisible(true);
                }
            } else if ("/user/remind-list".equals(url)) {
                MyRemindActivity myMineActivity = (MyRemindActivity) getActivity();
                if (myMineActivity != null) {
                    myMineActivity.setOperationVisible(true);
                }
            }
        }
    }

    @Override
    public void onLoadHouseListFailed(int requestCode, String info) {
        // Undoes the increment from onLoadMore: if page 3 fails, pageIndex returns to 2 and the
        // next load-more asks for 3 again. Page 1 is never lowered.
        if (pageIndex > 1) pageIndex--;
        if (requestCode == 1001) {
            LoginExpiredHandler.handle();
        }
        // Both spinners are stopped because the failed request may have come from either refresh
        // or load-more.
        houseListView.getRefreshLayout().finishRefresh();
        houseListView.getRefreshLayout().finishLoadMore();
        // Code 1000 shows the retry placeholder instead of a toast; every other code shows info as
        // a toast.
        if (requestCode == 1000) {
            showNetworkErrorView();
        } else {
            ToastUtils.show(getContext(), R.drawable.common_toast_fail, info, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onSendCodeFailed(int requestCode, String info) {
        if (requestCode == 1001) {
            LoginExpiredHandler.handle();
        }
        // The dialog exists only after showVerifyDialog has run, so without one only the login
        // check happens.
        if (dialog == null) {
            return;
        }
        dialog.resetCountdown();
    }

    @Override
    public void onSavePhoneSuccess() {
        // Without a dialog, neither the dismiss nor the success toast happens.
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
        ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onClearSuccess() {

        // Hides the matching host activity's operation view for the three known urls, then empties
        // the adapter and shows the empty placeholder.
        if ("/user/follow-list".equals(url)) {
            MyFollowActivity myMineActivity = (MyFollowActivity) getActivity();
            if (myMineActivity != null) {
                myMineActivity.setOperationVisible(false);
            }
        } else if ("/user/looklist".equals(url)) {
            MyTrailActivity myMineActivity = (MyTrailActivity) getActivity();
            if (myMineActivity != null) {
                myMineActivity.setOperationVisible(false);
            }
        } else if ("/user/remind-list".equals(url)) {
            MyRemindActivity myMineActivity = (MyRemindActivity) getActivity();
            if (myMineActivity != null) {
                myMineActivity.setOperationVisible(false);
            }
        }
        houseListView.updateList(false, new ArrayList<HouseBean.ListBean>());
        houseListView.setVisibility(View.GONE);
        showEmptyView();
    }

    // 删除单个房源后，列表为空时显示空页面
    @Override
    public void onDeleteSuccess(int id) {
        // Removes the item locally by id. The placeholder and host toggle change only when this
        // removal leaves the adapter empty.
        houseListView.getAdapter().removeItemById(id);
        List<HouseBean.ListBean> listDatas = houseListView.getAdapter().getItems();
        if (listDatas == null || listDatas.size() <= 0) {
            houseListView.setVisibility(View.GONE);
            showEmptyView();
            if ("/user/follow-list".equals(url)) {
                MyFollowActivity myMineActivity = (MyFollowActivity) getActivity();
                if (myMineActivity != null) {
                    myMineActivity.setOperationVisible(false);
                }
            } else if ("/user/looklist".equals(url)) {
                MyTrailActivity myMineActivity = (MyTrailActivity) getActivity();
                if (myMineActivity != null) {
                    myMineActivity.setOperationVisible(false);
                }
            } else if ("/user/remind-list".equals(url)) {
                MyRemindActivity myMineActivity = (MyRemindActivity) getActivity();
                if (myMineActivity != null) {
                    myMineActivity.setOperationVisible(false);
                }
            }
        }
    }

    @Override
    public void onDeleteFailed(int requestCode, String info) {
        if (requestCode == 1001) {
            LoginExpiredHandler.handle();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, info, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSavePhoneFailed(int requestCode, String info) {
        if (requestCode == 1001) {
            LoginExpiredHandler.handle();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, info, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRemindFailed(int requestCode, String info) {
        if (requestCode == 1001) {
            LoginExpiredHandler.handle();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, info, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1 and passes false as the last loadHouseList argument;
        // loadData, the event handler and the placeholder taps pass true.
        pageIndex = 1;

        presenter.loadHouseList(mContext, pageIndex, url, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex advances before the request and is rolled back if that request fails.
        pageIndex++;

        presenter.loadHouseList(mContext, pageIndex, url, false);
    }

    // 首次加载
    @Override
    public void loadData() {
        super.loadData();


        // The first load asks for page 1 after the base class's loadData has run.
        pageIndex = 1;
        presenter.loadHouseList(mContext, pageIndex, url, true);
    }

    @Override
    public void onRemindSuccess(long id, HouseRemindBean data) {
        // An id of 0 or null data leave the list unchanged and show no toast.
        if (id == 0) {
            return;
        }
        if (data == null) {
            return;
        }
        // Type 1 sets the item's reminder state to 1 and type 2 resets it to 0; any other type
        // changes nothing.
        int type = data.type;
        if (type == 1) {
            houseListView.updateItem(id, 1);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
        } else if (type == 2) {
            houseListView.updateItem(id, 0);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
        }
    }

    /**
     * EventBus delivers this on the main thread; any non-null event resets pageIndex and reloads
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHouseFollowChangeEvent(MyFollowChangeEvent.MyHouseFollowChangeEvent event) {
        if (event != null) {
            pageIndex = 1;
            presenter.loadHouseList(mContext, pageIndex, url, true);
        }
    }

    /**
     * The three empty-placeholder handlers and onRetryClick make the same page-1 reload; they
     * differ only in which placeholder they are attached to.
     */
    private void onLookEmptyClick(View view) {
        pageIndex = 1;
        presenter.loadHouseList(mContext, pageIndex, url, true);
    }

    private void onFollowEmptyClick(View view) {
        pageIndex = 1;
        presenter.loadHouseList(mContext, pageIndex, url, true);
    }

    private void onDefaultEmptyClick(View view) {
        pageIndex = 1;
        presenter.loadHouseList(mContext, pageIndex, url, true);
    }

    public final void onRetryClick(View view) {
        pageIndex = 1;
        presenter.loadHouseList(mContext, pageIndex, url, true);
    }

    /**
     * Picks text and tap action by url. The follow, browse and unknown lists reload on tap, while
     * the reminder list shows a button routing to /fast/Child/HouseList.
     */
    private void showEmptyView() {
        placeholderView.setVisibility(View.VISIBLE);
        if ("/user/follow-list".equals(url)) {
            placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder, "抱歉，未找到相关内容~");
            placeholderView.setOnClickListener((view) -> onFollowEmptyClick(view));
        } else if ("/user/looklist".equals(url)) {
            placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder, "您还没有浏览过房源～");
            placeholderView.setOnClickListener((view) -> onLookEmptyClick(view));
        } else if ("/user/remind-list".equals(url)) {
            placeholderView.setPlaceholderWithAction(R.drawable.widget_empty_placeholder,
                    "您还没有设置拍卖提醒～", "去看公示房源",
                    (view) -> openChildHouseList(view));
        } else {
            placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder, "抱歉，未找到相关内容~");
            placeholderView.setOnClickListener((view) -> onDefaultEmptyClick(view));
        }
    }

    /**
     * Static because it only routes and reads no fragment state.
     */
    private static void openChildHouseList(View v) {
        ARouter.getInstance().build("/fast/Child/HouseList").navigation();
    }

    /**
     * Used when loadHouseList fails with code 1000; the retry button calls onRetryClick, which
     * reloads page 1.
     */
    private void showNetworkErrorView() {
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholderWithAction(R.drawable.records_network_error,
                getString(R.string.records_network_error), getString(R.string.records_retry), (view) -> onRetryClick(view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, for the three known urls only, the host's operation view is set to match
        // the adapter: shown when it holds items, hidden when it is empty or null.
        List<HouseBean.ListBean> listDatas = houseListView.getAdapter().getItems();
        if (listDatas != null && listDatas.size() > 0) {
            if ("/user/follow-list".equals(url)) {
                MyFollowActivity myMineActivity = (MyFollowActivity) getActivity();
                if (myMineActivity != null) {
                    myMineActivity.setOperationVisible(true);
                }
            } else if ("/user/looklist".equals(url)) {
                MyTrailActivity myMineActivity = (MyTrailActivity) getActivity();
                if (myMineActivity != null) {
                    myMineActivity.setOperationVisible(true);
                }
            } else if ("/user/remind-list".equals(url)) {
                MyRemindActivity myMineActivity = (MyRemindActivity) getActivity();
                if (myMineActivity != null) {
                    myMineActivity.setOperationVisible(true);
                }
            }
        } else {
            if ("/user/follow-list".equals(url)) {
                MyFollowActivity myMineActivity = (MyFollowActivity) getActivity();
                if (myMineActivity != null) {
                    myMineActivity.setOperationVisible(false);
                }
            } else if ("/user/looklist".equals(url)) {
                MyTrailActivity myMineActivity = (MyTrailActivity) getActivity();
                if (myMineActivity != null) {
                    myMineActivity.setOperationVisible(false);
                }
            } else if ("/user/remind-list".equals(url)) {
                MyRemindActivity myMineActivity = (MyRemindActivity) getActivity();
                if (myMineActivity != null) {
                    myMineActivity.setOperationVisible(false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber added in onCreate so that EventBus no longer delivers events
        // to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
