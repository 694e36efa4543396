/*
 * A fragment that shows a paged house list fetched from the server path in url, with
 * pull-to-refresh, load-more, delete, reminder and leave-a-phone actions on each row. Every fresh
 * load, refresh, load-more and retry sets pageIndex and calls presenter.loadHouses. The presenter
 * answers through the MeetHouseView callbacks (onListLoaded, onListLoadFailed and the rest), which
 * update houseListView and placeholderView and tell the host activity whether to show its
 * operation control. Fields flow in a fixed order: onCreate injects the routing arguments before
 * onCreateView and loadData read them. pageIndex, dialog and sendDialog are shared between the
 * methods that start a request and the callbacks that answer it.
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
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.MeetHouseResultBean;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.widget.SlidingMeetHouseListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsUtils;
import unnamed.AlertDialogBuilder;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FindHousePhoneDialog;
import unnamed.MeetHouseListAdapter;
import unnamed.LoadingHelper;
import unnamed.MeetHousePresenter;
import unnamed.MeetHouseView;
import unnamed.NetworkUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * 我的服务 - 和拍卖经理聊过的房源 / 走访小区的房源 / 咨询过的房源列表
 */
@Route(path = "/my/ServiceMeetHouse")
public class MyServiceMeetHouseFragment extends BaseMVPFragment<MeetHouseView, MeetHousePresenter> implements MeetHouseView, OnRefreshLoadMoreListener {
    /**
     * Given to setPaging in onCreateView. It is 0 if the "type" argument was absent.
     */
    @Autowired
    public int type;
    /**
     * 加载数据url
     */
    @Autowired
    public String url;
    /**
     * Server path used only by clearHouseList.
     */
    @Autowired
    public String clearUrl;
    /**
     * Server path for removeHouse, used by both the delete confirmation and the remind-list cancel
     * confirmation.
     */
    @Autowired
    public String cancelUrl;

    /**
     * Set by showMeetDialog. onSubmitSuccess and onSendCodeFailed act on it only when it is
     * non-null.
     */
    public FindHousePhoneDialog dialog;

    /**
     * Set by onContactClick. onMeetSuccess stops early when it is null.
     */
    public FindHousePhoneDialog sendDialog;

    /**
     * Captured in onAttach. It is passed to every presenter call and toast, so it is null before
     * attach.
     */
    public Context context;

    /**
     * 1-based number of the page last requested. Fresh loads reset it to 1, onLoadMore increments
     * it before the request, and onListLoadFailed undoes that step. For example, a failed load of
     * page 3 drops it to 2, so the next pull asks for page 3 again.
     */
    public int pageIndex;

    public SlidingMeetHouseListView houseListView;

    public PlaceholderView placeholderView;

    /**
     * Request code for the login screen started from onMeetSuccess and onRemindClick.
     * onActivityResult only forwards to super, so the result is not acted on here.
     */
    public final static int loginRequestCode = 0x1111;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_meet_house, container, false);

        houseListView = view.findViewById(R.id.houseList);
        houseListView.setPaging(true, type, false);
        // Routes pull-down to onRefresh and pull-up to onLoadMore on this fragment.
        houseListView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        // listener is a field initializer, so it already exists when this runs during
        // onCreateView.
        houseListView.getAdapter().setListener(listener);

        placeholderView = view.findViewById(R.id.placeholder);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView reads type and before loadData uses url. Until it runs,
        // both fields keep their defaults (0 and null).
        ARouter.getInstance().inject(this);
        // Required for onHouseFollowChangeEvent to be delivered; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loadData() {
        super.loadData();
        // A fresh load always restarts at page 1 and passes true as the last argument.
        // Pull-to-refresh and load-more pass false.
        pageIndex = 1;
        presenter.loadHouses(context, pageIndex, url, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 提交手机验证码反馈
     */
    @Override
    public void onSubmitSuccess() {
        // A submit result can arrive when showMeetDialog never ran, so there may be no dialog to
        // close.
        if (dialog == null) {
            return;
        }

        dialog.dismiss();

        ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onEmptyList() {
        // Only the three known list paths change the host's operation control. The cast assumes
        // the host is a MyServiceModuleActivity, and getActivity() is null once the fragment is
        // detached, hence the null check.
        if ("/app/user/im-house-list".equals(url)) {
            MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
            if (activity != null) {
                activity.setShowOperation(false);
            }
        } else if ("/app/user/meet-house-list".equals(url)) {
            MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
            if (activity != null) {
                activity.setShowOperation(false);
            }
        } else if ("/app/user/zi-xun-house-list".equals(url)) {
            MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
            if (activity != null) {
                activity.setShowOperation(false);
            }
        }

        // Clears the adapter so later checks of getItems() see an empty list, then swaps the list
        // for the placeholder.
        houseListView.updateList(false, new ArrayList<MeetHouseResultBean.ListBean>());
        houseListView.setVisibility(View.GONE);
        showEmptyPlaceholder();
    }

    private void showEmptyPlaceholder() {
        placeholderView.setVisibility(View.VISIBLE);

        // Each known path gets its own empty message plus a button that opens the public house
        // list. Tapping the rest of the placeholder reloads page 1. The zi-xun branch sets no
        // click listener, so a listener set earlier on placeholderView stays in place.
        if ("/app/user/im-house-list".equals(url)) {
            placeholderView.setPlaceholderWithAction(R.drawable.widget_empty_placeholder, "暂无您和拍卖经理聊的房源~", "去看公示房源", MyServiceMeetHouseFragment::openChildHouseListFromIm);
            placeholderView.setOnClickListener(this::onImRetryClick);
        } else if ("/app/user/meet-house-list".equals(url)) {
            placeholderView.setPlaceholderWithAction(R.drawable.widget_empty_placeholder, "暂无走访小区数据~", "去看公示房源", MyServiceMeetHouseFragment::openChildHouseListFromMeet);
            placeholderView.setOnClickListener(this::onMeetRetryClick);
        } else if ("/app/user/zi-xun-house-list".equals(url)) {
            placeholderView.setPlaceholderWithAction(R.drawable.widget_empty_placeholder, "暂无咨询房源~", "去看公示房源", MyServiceMeetHouseFragment::openChildHouseListFromZiXun);
        } else {
            // Unknown paths get a plain message with no action button.
            placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder, "抱歉，未找到相关内容~");
            placeholderView.setOnClickListener(this::onDefaultRetryClick);
        }

    }

    /**
     * The three openers are identical. Each is static because it uses no fragment state.
     */
    private static void openChildHouseListFromIm(View v) {
        ARouter.getInstance().build("/fast/Child/HouseList").navigation();
    }

    /**
     * The retry handlers all restart from page 1 with the same arguments as loadData.
     */
    private void onImRetryClick(View v) {
        pageIndex = 1;
        presenter.loadHouses(context, pageIndex, url, true);
    }

    private static void openChildHouseListFromZiXun(View v) {
        ARouter.getInstance().build("/fast/Child/HouseList").navigation();
    }

    private void onDefaultRetryClick(View v) {
        pageIndex = 1;
        presenter.loadHouses(context, pageIndex, url, true);
    }

    private static void openChildHouseListFromMeet(View v) {
        ARouter.getInstance().build("/fast/Child/HouseList").navigation();
    }

    private void onMeetRetryClick(View v) {
        pageIndex = 1;
        presenter.loadHouses(context, pageIndex, url, true);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When offline, stop the spinner at once and leave pageIndex alone, so no request is made.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, R.drawable.common_toast_fail, getString(R.string.records_network_error), Toast.LENGTH_SHORT);
            refreshLayout.finishRefresh();
            return;
        }

        pageIndex = 1;
        presenter.loadHouses(context, pageIndex, url, false);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Same offline guard as onRefresh, but nothing is incremented, so the page count stays
        // correct.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, R.drawable.common_toast_fail, getString(R.string.records_network_error), Toast.LENGTH_SHORT);
            refreshLayout.finishLoadMore();
            return;
        }

        // Incremented before the request, so onListLoaded sees the new page number.
        // onListLoadFailed rolls it back.
        pageIndex++;
        presenter.loadHouses(context, pageIndex, url, false);
    }

    public void clearHouseList() {
        // Sends page 0 to clearUrl and leaves pageIndex untouched.
        presenter.loadClearedHouses(context, 0, clearUrl, true);
    }

    /**
     * 加载列表成功
     */
    @Override
    public void onListLoaded(MeetHouseResultBean data) {
        // Called before the null check, so a refresh spinner stops even when no data came back.
        houseListView.getRefreshLayout().finishRefresh();

        if (data == null) {
            return;
        }

        // Page 1 replaces the whole list. A null or empty first page goes to onEmptyList and
        // returns before the no-more-data footer logic runs.
        if (pageIndex == 1) {
            List<MeetHouseResultBean.ListBean> list = data.list;
            if (list == null || list.size() <= 0) {
                onEmptyList();
                return;
            } else {
                houseListView.setVisibility(View.VISIBLE);
                placeholderView.setVisibility(View.GONE);
            }

            houseListView.updateList(false, list);
        } else {
            houseListView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);

            List<MeetHouseResultBean.ListBean> list = data.list;
            if (list == null) {
                houseListView.getRefreshLayout().finishLoadMore();
                return;
            }

            houseListView.setData(list);
        }

        // page_nums is the total page count. With page_nums 3, reaching page 3 locks the footer
        // into "no more data", while page 2 re-enables load-more. A page_nums of 0 or less locks
        // it after page 1.
        if (pageIndex >= data.page_nums) {
            houseListView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            houseListView.getRefreshLayout().setEnableLoadMore(true);
            houseListView.getRefreshLayout().finishLoadMore();
        }

        // Decided from the adapter's full contents after the update, not from this page alone.
        List<MeetHouseResultBean.ListBean> dataList = houseListView.getAdapter().getItems();
        if (dataList != null && dataList.size() > 0) {
            if ("/app/user/im-house-list".equals(url)) {
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(true);
                }
            } else if ("/app/user/meet-house-list".equals(url)) {
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(true);
                }
            } else if ("/app/user/zi-xun-house-list".equals(url)) {
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(true);
                }
            }
        }
    }

    /**
     * 加载列表失败
     */
    @Override
    public void onListLoadFailed(int errorCode, String errorMessage) {
        // Rolls back the increment from onLoadMore. Page 1 is never decremented, which keeps
        // pageIndex at least 1.
        if (pageIndex > 1) pageIndex--;
        // Code 1001 closes the loading overlay shown by LoadingHelper.
        if (errorCode == 1001) {
            LoadingHelper.dismiss();
        }

        // Both footers are finished, because this callback cannot tell whether a refresh or a
        // load-more failed.
        houseListView.getRefreshLayout().finishRefresh();
        houseListView.getRefreshLayout().finishLoadMore();

        // Code 1000, or having no connection, shows the network-error state. Any other error just
        // toasts the server message.
        if (errorCode == 1000) {
            showLoadFailed();
            return;
        }

        if (!NetworkUtils.isConnected(context)) {
            showLoadFailed();
            return;
        }

        ToastUtils.show(getContext(), R.drawable.common_toast_fail, errorMessage, Toast.LENGTH_SHORT);
    }

    private void showLoadFailed() {
        // With no items on screen, the placeholder shows an error and a retry button. With items
        // already shown, only a toast appears and the list stays visible.
        List<MeetHouseResultBean.ListBean> list = houseListView.getAdapter().getItems();
        if (list == null || list.size() <= 0) {
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.setPlaceholderWithAction(R.drawable.records_network_error, getString(R.string.records_network_error), getString(R.string.records_retry), this::onNetworkRetryClick);
        } else {
            ToastUtils.show(context, R.drawable.common_toast_fail, getString(R.string.records_network_error), Toast.LENGTH_SHORT);
        }
    }

    private void onNetworkRetryClick(View view) {
        // Checks the network again on each tap, so an offline retry only toasts and sends no
        // request.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, R.drawable.common_toast_fail, "请检查您的网路", Toast.LENGTH_SHORT);
            return;
        }

        pageIndex = 1;
        presenter.loadHouses(context, pageIndex, url, true);
    }

    /**
     * 提交手机验证码反馈失败
     */
    @Override
    public void onSubmitFailed(int errorCode, String errorMessage) {
        // Only code 1001 closes the loading overlay before the failure message is shown.
        if (errorCode == 1001) {
            LoadingHelper.dismiss();
        }

        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, errorMessage, Toast.LENGTH_SHORT);
    }

    /**
     * 发送验证码失败
     */
    @Override
    public void onSendCodeFailed(int errorCode, String errorMessage) {
        if (errorCode == 1001) {
            LoadingHelper.dismiss();
        }

        // Resets the countdown only on the dialog opened by showMeetDialog.
        if (dialog == null) {
            return;
        }

        dialog.resetCountdown();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCancelFailed(int errorCode, String errorMessage) {
        if (errorCode == 1001) {
            LoadingHelper.dismiss();
        }

        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onOperationFailed(int errorCode, String errorMessage) {
        if (errorCode == 1001) {
            LoadingHelper.dismiss();
        }

        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onItemRemoved(long id) {
        // The id argument is not read. Only whether the adapter still holds any items decides
        // whether the empty state is shown.
        List<MeetHouseResultBean.ListBean> list = houseListView.getAdapter().getItems();
        if (list == null || list.size() <= 0) {
            houseListView.setVisibility(View.GONE);
            showEmptyPlaceholder();

            if ("/app/user/im-house-list".equals(url)) {
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(false);
                }
            } else if ("/app/user/meet-house-list".equals(url)) {
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(false);
                }
            } else if ("/app/user/zi-xun-house-list".equals(url)) {
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(false);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, so the host's operation control matches the adapter contents
        // whenever this fragment becomes visible again. It needs houseListView, which onCreateView
        // sets before any resume.
        List<MeetHouseResultBean.ListBean> dataList = houseListView.getAdapter().getItems();
        if (dataList != null && dataList.size() > 0) {
            if ("/app/user/im-house-list".equals(url)) {
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(true);
                }
            } else if ("/app/user/meet-house-list".equals(url)) {
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(true);
                }
            } else if ("/app/user/zi-xun-house-list".equals(url)) {
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(true);
                }
            }
        } else {
            if ("/app/user/im-house-list".equals(url)) {
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(false);
                }
            } else if ("/app/user/meet-house-list".equals(url)) {
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(false);
                }
            } else if ("/app/user/zi-xun-house-list".equals(url)) {
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(false);
                }
            }
        }
    }

    @Override
    public MeetHousePresenter createPresenter() {
        return new MeetHousePresenter();
    }

    /**
     * 返回房源提醒信息
     */
    @Override
    public void onRemindResult(long houseId, HouseRemindBean data, int type) {
        // Ignores results for house id 0 or with no data. A data.type other than 1 or 2 changes
        // nothing.
        if (houseId == 0) {
            return;
        }

        if (data == null) {
            return;
        }

        if (data.type == 1) {
            // 2是房源未提醒
            // 1是房源已提醒
            houseListView.updateItem(houseId, 1);

            // setRemind is called with 1 from onMeetSuccess and with 0 from onRemindClick. A
            // positive type shows the contact-submitted message instead of the reminder message.
            if (type > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
            }
        } else if (data.type == 2) {
            houseListView.updateItem(houseId, 0);

            if (type > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
            }
        }
    }

    private void showMeetDialog(int status) {
        // The stored user's phone pre-fills the dialog. It is null when no user is stored.
        boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
        UserBean userBean = UserSessionStore.getUser(getActivity());
        String phone = null;
        if (userBean != null) {
            phone = userBean.phone;
        }

        // Replaces the dialog field each time, so later callbacks act on the newest dialog.
        dialog = new FindHousePhoneDialog(getActivity()).build();
        dialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phone) {
                // Long.parseLong throws NumberFormatException on a phone string that is not all
                // digits. Integer.parseInt does the same for the code in onConfirm.
                presenter.subscribeHouse(getActivity(), Long.parseLong(phone), true);
            }

            @Override
            public void onConfirm(String phone, String code) {
                presenter.submitMeet(getActivity(), Long.parseLong(phone), Integer.parseInt(code), status, true);
            }
        });
        dialog.show();
    }

    /**
     * 留下联系方式提交成功
     */
    @Override
    public void onMeetSuccess(long houseId, int position) {
        // Runs before the sendDialog null check, so the row is selected even when no contact
        // dialog exists.
        houseListView.selectItem(houseId, position);

        if (sendDialog == null) {
            return;
        }

        sendDialog.dismiss();

        // Status 1 moves the row to 2 and confirms. Otherwise a logged-in user gets a reminder via
        // setRemind with type 1, whose answer arrives in onRemindResult. A guest gets the row
        // redrawn, a toast, and the login screen.
        int status = houseListView.getAdapter().getItemStatus(houseId, position);
        if (status == 1) {
            houseListView.updateItem(houseId, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            if (UserSessionStore.isLoggedIn(getActivity())) {
                presenter.setRemind(getActivity(), houseId, true, 1);
            } else {
                houseListView.getAdapter().notifyItemChanged(position);
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation(getActivity(), loginRequestCode);
            }
        }
    }

    /**
     * 留下联系方式提交失败
     */
    @Override
    public void onMeetFailed(int errorCode, String errorMessage, long houseId, int position) {
        if (errorCode == 1001) {
            LoadingHelper.dismiss();
        }

        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, errorMessage, Toast.LENGTH_SHORT);
    }

    /**
     * 房源列表点击监听器
     */
    public MeetHouseListAdapter.Listener listener = new MeetHouseListAdapter.Listener() {

        @Override
        public void onMeetClick() {
            // The meet dialog is always opened with status 11, which submitMeet receives.
            showMeetDialog(11);
        }

        /**
         * 跳转房源详情
         */
        @Override
        public void onItemClick(HouseItemBean.ListBean house) {
            if (house == null) {
                return;
            }

            // The click is logged before navigating, and the house id is passed to the details
            // screen as "id".
            AnalyticsUtils.trackEvent(context, "house_item_button", "房源列表点击");
            ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", house.id).navigation();
        }

        @Override
        public void onRemindClick(HouseItemBean.ListBean house) {
            AnalyticsUtils.trackEvent(context, "set_remind_button", "设置提醒按钮");

            if (UserSessionStore.isLoggedIn(getActivity())) {
                // On the reminder list the button cancels: removeHouse via cancelUrl runs only
                // after the user confirms. On any other list it sets a reminder with type 0.
                if ("/user/remind-list".equals(url)) {
                    AlertDialogBuilder dialog = new AlertDialogBuilder(context).setup();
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
                            presenter.removeHouse(context, 0, house.id, cancelUrl, true);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    // 设置提醒
                    presenter.setRemind(getActivity(), house.id, true, 0);
                }
                // Posted as soon as the dialog opens or the reminder request starts, without
                // waiting for the confirmation or the server answer.
                EventBus.getDefault().post(new LoginChangeEvent());
            } else {
                // 登录
                ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation(getActivity(), loginRequestCode);
            }
        }

        /**
         * 删除
         */
        @Override
        public void onDeleteClick(long id) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(context).setup();
            dialog.setTitle("提示");
            String message = null;
            // The message is set only for these three paths. Any other path passes a null message
            // to the dialog.
            if ("/user/follow-list".equals(url) || "/user/looklist".equals(url) || "/user/remind-list".equals(url)) {
                message = "确认删除？";
            }
            dialog.setMessage(message);
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the row's id with page 0 and cancelUrl. The reply arrives in
                    // onItemRemoved or onCancelFailed.
                    presenter.removeHouse(context, 0, id, cancelUrl, true);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        @Override
        public void onContactClick(HouseItemBean.ListBean house, final int position) {
            boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
            UserBean userBean = UserSessionStore.getUser(getActivity());
            String phone = null;
            if (userBean != null) {
                phone = userBean.phone;
            }

            // Replaces sendDialog on each tap. The row position is captured so onMeetSuccess and
            // onMeetFailed get it back from the presenter.
            sendDialog = new FindHousePhoneDialog(getActivity()).build();
            sendDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
            sendDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
                @Override
                public void onSendCode(String phone) {
                    presenter.subscribeHouse(getActivity(), Long.parseLong(phone), true);
                }

                @Override
                public void onConfirm(String phone, String code) {
                    // The phone and code are passed as strings here, unlike the parsed values that
                    // showMeetDialog sends.
                    presenter.submitPhoneCallback(getActivity(), house.id, phone, code, true, position);
                }
            });
            sendDialog.show();
        }

        @Override
        public void onOptionClick(HouseItemBean.ListBean house) {
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHouseFollowChangeEvent(MyFollowChangeEvent.MyHouseFollowChangeEvent event) {
        // Delivered on the main thread. Any follow change reloads page 1 with the same arguments
        // as loadData.
        if (event == null) {
            return;
        }

        pageIndex = 1;
        presenter.loadHouses(context, pageIndex, url, true);
    }

}
