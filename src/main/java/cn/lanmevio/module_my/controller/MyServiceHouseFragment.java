/*
 * Shows a paged, pull-to-refresh list of houses for one endpoint, passed in as the url argument,
 * and reacts to the presenter's HouseActionView callbacks by filling the list, swapping in a
 * placeholder, or showing toasts. The shared counter currentPage is the hinge. Initial loads,
 * refreshes, retries and EventBus-triggered reloads set it to 1. Load-more increments it, and a
 * failed later page decrements it. onHouseListSuccess reads it to decide between replacing and
 * adding rows, and compares it with the server's page count. For three specific url values, the
 * host MyServiceModuleActivity's operation control is shown or hidden to match whether the list
 * has rows. Item taps open details, set or cancel reminders, or open phone dialogs whose results
 * come back through the same callbacks.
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
import cn.lanmevio.common.utils.eventbus.MyServiceChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.widget.SlidingCommonHouseListView;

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
import unnamed.HouseActionPresenter;
import unnamed.HouseActionView;
import unnamed.HouseListAdapter5;
import unnamed.LoadingHelper;
import unnamed.Logger;
import unnamed.NetworkUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

@Route(path = "/my/ServiceHouse")
public class MyServiceHouseFragment extends BaseMVPFragment<HouseActionView,HouseActionPresenter>
        implements HouseActionView,OnRefreshLoadMoreListener {

    /**
     * Captured in onAttach and used for presenter calls, network checks and toasts; it stays null
     * until the fragment is attached.
     */
    public Context context;
    /**
     * Created anew by showContactDialog; callbacks that touch it check for null, so a result
     * arriving before any contact dialog exists is ignored.
     */
    public FindHousePhoneDialog contactDialog;
    /**
     * Created anew by onPreAuctionClicked; onSavePhoneSuccess stops early when it is null.
     */
    public FindHousePhoneDialog visitDialog;
    public SlidingCommonHouseListView houseListView;
    public PlaceholderView placeholderView;
    /**
     * Request code passed whenever the login route is opened from this fragment.
     */
    public static final int REQUEST_CODE_LOGIN = 0x1111;

    /**
     * 1-based number of the page last requested; onHouseListSuccess uses it to choose between
     * replacing the list and adding to it.
     */
    public int currentPage;

    /**
     * Read by setPaging in onCreateView, so ARouter injection in onCreate must already have run.
     */
    @Autowired
    public int type;
    /**
     * Endpoint path for the list request; its exact value also selects the placeholder text and
     * decides whether the host activity's operation control is toggled.
     */
    @Autowired
    public String url;
    /**
     * Used only by loadClearHouseList.
     */
    @Autowired
    public String clearUrl;
    /**
     * Endpoint handed to collectHouse from the two confirm dialogs.
     */
    @Autowired
    public String cancelUrl;
    @Override
    public HouseActionPresenter createPresenter() {
        return new HouseActionPresenter();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the presenter and utility calls, which all take a Context rather than calling
        // getContext() each time.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills type, url, clearUrl and cancelUrl before onCreateView reads them;
        // registering here pairs with the unregister in onDestroy so the @Subscribe methods get
        // events only while the fragment exists.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_my_service_house, container, false);
        houseListView = root.findViewById(R.id.house_list_view);
        houseListView.setPaging(true,type,false);
        // The fragment itself is the listener, so pull-down goes to onRefresh and pull-up goes to
        // onLoadMore.
        houseListView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        // itemListener is a field initializer, so it is already set when the view is built.
        houseListView.getAdapter().setListener(itemListener);
        houseListView.getAdapter().setShowDivider(false);
        houseListView.getAdapter().setShowBottomDivider(true);
        placeholderView = root.findViewById(R.id.placeholder_view);
        return root;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Every fresh load restarts at page 1, so onHouseListSuccess replaces the rows instead of
        // adding to them.
        currentPage = 1;
        presenter.loadHouseList(context,currentPage,url,true);
    }

    @Override
    public void onSendCodeSuccess() {

    }

    @Override
    public void onSendCodeFailure(int type, String msg) {
        // Failures of type 1001 also close the shared loading indicator before anything else is
        // done.
        if (type==1001) {
            LoadingHelper.dismiss();
        }

        if (contactDialog==null){
            return;
        }
        // Resets the open contact dialog's countdown after the verification code request fails.
        contactDialog.resetCountdown();
    }

    @Override
    public void onHouseListFailure(int type, String msg) {
        if (type==1001) {
            LoadingHelper.dismiss();
        }
        // Both spinners are stopped because this callback does not say whether a refresh or a
        // load-more failed.
        houseListView.getRefreshLayout().finishRefresh();
        houseListView.getRefreshLayout().finishLoadMore();
        // A failed later page was not loaded, so the next load-more asks for it again.
        if (currentPage > 1) {
            currentPage--;
        }
        // Type 1000 always goes to the empty state; other failures go there only when offline, and
        // otherwise the server message is shown as a toast.
        if (type==1000){
            showEmptyState();
        }else {
            if (!NetworkUtils.isConnected(context)) {
                showEmptyState();
                return;
            }
            ToastUtils.show(getContext(), R.drawable.common_toast_fail,msg,Toast.LENGTH_SHORT);
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout ap) {
        // When offline, the page number is left unchanged and the spinner is closed at once, so
        // the next pull asks for the same page.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, R.drawable.common_toast_fail,getString(R.string.records_network_error),Toast.LENGTH_SHORT);
            ap.finishLoadMore();
            return;
        }

        // Incremented before the request so the result arrives with currentPage > 1 and is added
        // after the existing rows.
        currentPage++;
        presenter.loadHouseList(context, currentPage, url, false);
    }

    @Override
    public void onSavePhoneCodeSuccess() {
        if (contactDialog==null){
            return;
        }
        // Closes the contact dialog only after the server accepts the phone and code, so a failure
        // leaves it open for another try.
        contactDialog.dismiss();
        ToastUtils.show(getActivity(), R.drawable.common_toast_success,"提交成功",Toast.LENGTH_SHORT);
    }

    @Override
    public void onSavePhoneCodeFailure(int type, String msg) {
        if (type==1001) {
            LoadingHelper.dismiss();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail,msg,Toast.LENGTH_SHORT);
    }

    @Override
    public void onClearHouseListFailure(int type, String msg) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail,msg,Toast.LENGTH_SHORT);
    }
    @Override
    public void onRemindSuccess(long houseId, HouseRemindBean remindBean,int from) {
        // A zero id or a missing bean means there is no row to update, so nothing is shown.
        if (houseId==0) {
            return;
        }

        if (remindBean == null) {
            return;
        }

        // Reminder type 1 marks the row with state 1, and type 2 marks it with state 0. A positive
        // from value means the request started from the visit dialog, which gets the "manager will
        // contact you" text. Other types change nothing.
        if (remindBean.type == 1) {

            houseListView.updateItem(houseId,1);
            if (from>0){
                ToastUtils.show(getActivity(), R.drawable.common_toast_success,"提交成功，拍卖经理将尽快与您联系",Toast.LENGTH_SHORT);
            }else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success,"房源提醒设置成功",Toast.LENGTH_SHORT);
            }
        }else if (remindBean.type == 2){

            houseListView.updateItem(houseId,0);
            if (from>0){
                ToastUtils.show(getActivity(), R.drawable.common_toast_success,"提交成功，拍卖经理将尽快与您联系",Toast.LENGTH_SHORT);
            }else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success,"房源提醒取消成功",Toast.LENGTH_SHORT);
            }
        }

    }

    private void showEmptyState() {
        List<HouseItemBean.ListBean> data = houseListView.getAdapter().getItems();
        // With no rows, a full placeholder with a retry action replaces the list. With rows
        // already shown, they stay visible and only a toast reports the network error.
        if (data==null||data.size()<=0){
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.setPlaceholderWithAction(R.drawable.records_network_error, getString(R.string.records_network_error), getString(R.string.records_retry), this::onPlaceholderRetry);
        }else {
            ToastUtils.show(context, R.drawable.common_toast_fail, getString(R.string.records_network_error), Toast.LENGTH_SHORT);
        }
    }

    public final void onPlaceholderRetry(View view) {
        // Retries only when connected, restarting from page 1 so a successful result replaces the
        // list.
        if (NetworkUtils.isConnected(context)) {
            currentPage = 1;
            presenter.loadHouseList(context, currentPage, url, true);
        }else{
            ToastUtils.show(context,R.drawable.common_toast_fail,"请检查您的网路",Toast.LENGTH_SHORT);
        }
    }


    @Override
    public void onSavePhoneFailure(int type, String msg, long houseId, int from) {
        if (type==1001) {
            LoadingHelper.dismiss();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail,msg,Toast.LENGTH_SHORT);
    }

    @Override
    public void onSavePhoneSuccess(long houseId, int position) {
        // The row at position is selected even if the visit dialog is gone.
        houseListView.selectItem(position);

        if (visitDialog==null){
            return;
        }
        visitDialog.dismiss();
        // If the row already has reminder state 1, it is moved to state 2 locally. Otherwise a
        // logged-in user gets a reminder request with from = 1, so onRemindSuccess shows the
        // contact text. A logged-out user gets the row redrawn and is sent to login.
        if (houseListView.getAdapter().getRemindState(position)==1){
            houseListView.updateItem(houseId,2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success,"提交成功，拍卖经理将尽快与您联系",Toast.LENGTH_SHORT);
        }else {
            if (UserSessionStore.isLoggedIn(getActivity())){
                presenter.sendSuperRemind(getActivity(), houseId, true, 1);
            }else {

                houseListView.getAdapter().notifyItemChanged(position);
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                ARouter.getInstance().build("/my/Login").withTransition(R.anim.push_bottom_in, R.anim.push_stay).navigation(getActivity(), REQUEST_CODE_LOGIN);
            }
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout ap) {
        // Same offline guard as onLoadMore. When online, refresh restarts at page 1, so the result
        // replaces the list.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, R.drawable.common_toast_fail,getString(R.string.records_network_error),Toast.LENGTH_SHORT);
            ap.finishRefresh();
            return;
        }
        currentPage = 1;
        presenter.loadHouseList(context, currentPage, url, false);
    }

    @Override
    public void onRemindFailure(int type, String msg) {
        if (type==1001) {
            LoadingHelper.dismiss();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail,msg,Toast.LENGTH_SHORT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClearHouseListSuccess() {
        // After a clear, the three service endpoints hide the host's operation control. The cast
        // assumes the host is MyServiceModuleActivity whenever url is one of these values.
        if ("/app/user/im-house-list".equals(url)){
            MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
            if (activity != null) {
                activity.setShowOperation(false);
            }
        }else  if ("/app/user/meet-house-list".equals(url)){
            MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
            if (activity != null) {
                activity.setShowOperation(false);
            }
        }else  if ("/app/user/zi-xun-house-list".equals(url)){
            MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
            if (activity != null) {
                activity.setShowOperation(false);
            }
        }
        // The adapter is emptied as well as hidden, so later checks of getItems(), for example in
        // onResume, see an empty list.
        houseListView.updateList(false, new ArrayList<>());
        houseListView.setVisibility(View.GONE);
        showPlaceholder();

    }

    private void showPlaceholder(){
        // Picks placeholder text and an action button by url. The chat and visit lists also reload
        // page 1 when the placeholder itself is tapped. The consult list only gets the button. Any
        // other url gets a generic message without a button, and a tap reloads.
        placeholderView.setVisibility(View.VISIBLE);
        if ("/app/user/im-house-list".equals(url)) {
            placeholderView.setPlaceholderWithAction(R.drawable.widget_empty_placeholder,"暂无您和拍卖经理聊的房源~","去看公示房源", MyServiceHouseFragment::openHouseListForIm);
            placeholderView.setOnClickListener(this::reloadImHouseList);
        }else if ("/app/user/meet-house-list".equals(url)){
            placeholderView.setPlaceholderWithAction(R.drawable.widget_empty_placeholder,"暂无走访小区数据~","去看公示房源", MyServiceHouseFragment::openHouseListForMeet);
            placeholderView.setOnClickListener(this::reloadMeetHouseList);
        }else if ("/app/user/zi-xun-house-list".equals(url)){
            placeholderView.setPlaceholderWithAction(R.drawable.widget_empty_placeholder,"暂无咨询房源~","去看公示房源", MyServiceHouseFragment::openHouseListForConsult);
        }else{
            placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder,"抱歉，未找到相关内容~");
            placeholderView.setOnClickListener(this::reloadDefaultHouseList);
        }

    }

    /**
     * Same page-1 reload as reloadMeetHouseList and reloadImHouseList; the three exist so each
     * placeholder branch can pass its own method reference.
     */
    private void reloadDefaultHouseList(View v) {
        currentPage = 1;
        presenter.loadHouseList(context, currentPage, url, true);
    }

    /**
     * 点击咨询打开房源列表
     */
    private static void openHouseListForConsult(View v) {
        // Static because it uses no fragment state; it only opens the public house list route.
        ARouter.getInstance().build("/fast/Child/HouseList").navigation();
    }

    private void reloadMeetHouseList(View v) {
        currentPage = 1;
        presenter.loadHouseList(context, currentPage, url, true);
    }

    /**
     * 走访房源
     */
    private static void openHouseListForMeet(View v) {
        ARouter.getInstance().build("/fast/Child/HouseList").navigation();
    }

    private void reloadImHouseList(View v) {
        currentPage = 1;
        presenter.loadHouseList(context, currentPage, url, true);

    }


    /**
     * 点击聊天打开房源列表
     */
    private static void openHouseListForIm(View v) {
        ARouter.getInstance().build("/fast/Child/HouseList").navigation();
    }

    @Override
    public void onCancelFailure(int type, String msg) {
        if (type==1001) {
            LoadingHelper.dismiss();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail,msg,Toast.LENGTH_SHORT);
    }

    @Override
    public void onCancelSuccess(long houseId) {
        // When the last row is removed, the list is swapped for the placeholder. For the three
        // service endpoints, the host's operation control is hidden too.
        houseListView.getAdapter().removeById(houseId);
        List<HouseItemBean.ListBean> data = houseListView.getAdapter().getItems();
        if (data == null || data.size() <=0){
            houseListView.setVisibility(View.GONE);
            showPlaceholder();
            if ("/app/user/im-house-list".equals(url)){
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(false);
                }
                return;
            }
            if ("/app/user/meet-house-list".equals(url)){
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(false);
                }
                return;
            }
            if ("/app/user/zi-xun-house-list".equals(url)){
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(false);
                }
                return;
            }

        }

    }


    @Override
    public void onHouseListSuccess(HouseItemBean bean) {
        // The refresh spinner is stopped first so that it also stops when the bean is null.
        houseListView.getRefreshLayout().finishRefresh();
        if (bean == null) {
            return;
        }

        // Page 1 replaces the rows, or shows the placeholder when the list is empty or null. A
        // later page goes to setData, and a null list there ends the method before the paging
        // state is updated.
        if (currentPage==1) {
            List<HouseItemBean.ListBean> list = bean.list;
            if (list == null || list.size()<=0){
                houseListView.setVisibility(View.GONE);
                showPlaceholder();
                return;
            }
            houseListView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            houseListView.updateList(false,list);
        }else{
            houseListView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);

            List<HouseItemBean.ListBean> list = bean.list;
            if (list == null) {
                return;
            }

            houseListView.setData(list);
        }

        // Example: with page_nums = 3, pages 1 and 2 leave load-more enabled, while page 3 (or any
        // higher page) marks no more data so the footer stops asking.
        if (currentPage >= bean.page_nums) {
            houseListView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            // setNoMoreData(false) clears a no-more flag left by an earlier last page, for example
            // after a refresh goes back to page 1.
            houseListView.getRefreshLayout().setNoMoreData(false);
            houseListView.getRefreshLayout().finishLoadMore();
        }

        // Once rows are present, the three service endpoints show the host's operation control;
        // the empty-page path returned earlier without touching it.
        List<HouseItemBean.ListBean> data = houseListView.getAdapter().getItems();
        if (data!=null&&data.size()>0){

            if ("/app/user/im-house-list".equals(url)){
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(true);
                }

                return;
            }

            if ("/app/user/meet-house-list".equals(url)){
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(true);
                }

                return;
            }

            if ("/app/user/zi-xun-house-list".equals(url)){
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(true);
                }

                return;
            }
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering undoes the registration made in onCreate, so events stop once the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
        if (houseListView!=null) {
            HouseListAdapter5 adapter = houseListView.getAdapter();
            if (adapter!=null){
                // The adapter gets a final call to refresh its visible holders while the list view
                // still exists.
                adapter.refreshVisibleHolders();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHouseFollowChangeEvent(MyFollowChangeEvent.MyHouseFollowChangeEvent event) {
        if (event == null) {
            return;
        }
        currentPage = 1;
        presenter.loadHouseList(context, currentPage, url, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHouseChatChangeEvent(MyServiceChangeEvent.MyChatHouseChangeEvent event) {
        Logger.debug("微聊房源新增");
        // Also returns early when the view has not been created, since the reload result needs
        // houseListView.
        if (event == null||houseListView==null) {
            return;
        }
        currentPage = 1;
        presenter.loadHouseList(context, currentPage, url, true);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHouseConsultChangeEvent(MyServiceChangeEvent.MyConsultHouseChangeEvent event) {
        Logger.debug("咨询留言房源新增");
        // Same guard and page-1 reload as the chat event.
        if (event == null||houseListView==null) {
            return;
        }
        currentPage = 1;
        presenter.loadHouseList(context, currentPage, url, true);

    }


    @Override
    public void onResume() {
        super.onResume();

        // Re-syncs the host's operation control each time the fragment resumes: shown when rows
        // exist and hidden when the list is empty, for the three service endpoints only.
        List<HouseItemBean.ListBean> data = houseListView.getAdapter().getItems();
        if (data!=null&&data.size()>0){
            if ("/app/user/im-house-list".equals(url)) {
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(true);
                }
                return;
            }
            if ("/app/user/meet-house-list".equals(url)){
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(true);
                }
                return;
            }

            if ("/app/user/zi-xun-house-list".equals(url)){
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(true);
                }
                return;
            }
        }else{
            if ("/app/user/im-house-list".equals(url)){
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(false);
                }
                return;
            }

            if ("/app/user/meet-house-list".equals(url)){
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(false);
                }

                return;
            }
            if ("/app/user/zi-xun-house-list".equals(url)){
                MyServiceModuleActivity activity = (MyServiceModuleActivity) getActivity();
                if (activity != null) {
                    activity.setShowOperation(false);
                }
                return;
            }

        }

    }

    public void loadClearHouseList() {
        // Page 0 is sent to the presenter together with clearUrl; the outcome arrives in
        // onClearHouseListSuccess or onClearHouseListFailure.
        int page = 0;
        presenter.clearHouseList(context, page, clearUrl, true);
    }


    private void showContactDialog(int position) {
        // Pre-fills the dialog with the stored user's phone when a user record exists, and
        // replaces contactDialog with a fresh instance on every call.
        boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
        UserBean userInfo = UserSessionStore.getUser(getActivity());
        String phone = userInfo != null ? userInfo.phone : null;
        contactDialog = new FindHousePhoneDialog(getActivity()).build();
        contactDialog.configure(isLogin,phone, new FindHousePhoneDialog.Callback(){
            @Override
            public void onSendCode(String phone) {
                // Phone text is parsed to a long for the code request; the result returns through
                // onSendCodeSuccess or onSendCodeFailure.
                presenter.sendVerifyCode(getActivity(),Long.parseLong(phone),true);
            }

            @Override
            public void onConfirm(String phone, String code) {
                // Phone and code are parsed to numbers; the result returns through
                // onSavePhoneCodeSuccess or onSavePhoneCodeFailure.
                presenter.saveElecPhoneCode(getActivity(), Long.parseLong(phone), Integer.parseInt(code), position, true);
            }
        });

        contactDialog.show();
    }
    /**
     * Adapter callbacks for row taps, wired in onCreateView.
     */
    public HouseListAdapter5.ItemActionListener itemListener = new HouseListAdapter5.ItemActionListener() {
        @Override
        public void onItemClicked(HouseItemBean.ListBean bean) {
            if (bean==null){
                return;
            }

            // The tap is logged to analytics before the detail route opens with the row's id.
            AnalyticsUtils.onEvent(context,"house_item_button","房源列表点击");

            ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id",bean.id).navigation();
        }

        @Override
        public void onBannerClicked() {
            showContactDialog(11);
        }

        @Override
        public void onAuctionClicked(HouseItemBean.ListBean bean) {

            AnalyticsUtils.onEvent(context,"set_remind_button","设置提醒按钮");

            // A logged-out user is sent to login. On the reminder list, a logged-in user first
            // confirms a cancel, which calls collectHouse with cancelUrl. On any other list, a
            // reminder request is sent with from = 0, so onRemindSuccess shows the set or cancel
            // text.
            if (UserSessionStore.isLoggedIn(getActivity())) {
                if ("/user/remind-list".equals(url)){
                    AlertDialogBuilder builder = new AlertDialogBuilder(context).create();
                    builder.setTitle("提示");
                    builder.setMessage("确认取消？");
                    builder.setNegativeButton("取消", v -> builder.dismiss());
                    builder.setPositiveButton("确认", v -> {
                        presenter.collectHouse(context,0,bean.id,cancelUrl,true);
                        builder.dismiss();
                    });
                    builder.show();
                }else{
                    presenter.sendSuperRemind(getActivity(), bean.id, true, 0);
                }
                // Posted as soon as the tap is handled, before any confirm dialog is answered.
                EventBus.getDefault().post(new LoginChangeEvent());

            } else {
                ARouter.getInstance().build("/my/Login").withTransition(R.anim.push_bottom_in, R.anim.push_stay).navigation(getActivity(), REQUEST_CODE_LOGIN);
            }
        }

        @Override
        public void onPreAuctionClicked(HouseItemBean.ListBean bean, int position) {
            boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
            UserBean userInfo = UserSessionStore.getUser(getActivity());
            String phone = userInfo != null ? userInfo.phone : null;
            // Builds a separate visit dialog, pre-filled like the contact dialog, with a hint
            // about the ongoing auction.
            visitDialog = new FindHousePhoneDialog(getActivity()).build();
            visitDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
            visitDialog.configure(isLogin,phone, new FindHousePhoneDialog.Callback(){
                @Override
                public void onSendCode(String phone) {
                    presenter.sendVerifyCode(getActivity(),Long.parseLong(phone),true);
                }

                @Override
                public void onConfirm(String phone, String code) {
                    // Passes the row position so onSavePhoneSuccess can select that row and read
                    // its reminder state.
                    presenter.saveElecPhone(getActivity(), bean.id, phone, code, true, position);
                }
            });

            visitDialog.show();
        }

        @Override
        public void onRemindToggled(long id) {
            AlertDialogBuilder builder = new AlertDialogBuilder(context).create();
            builder.setTitle("提示");
            String title = null;
            // The delete message is set only for the follow, look and reminder lists; confirming
            // calls collectHouse with the row id and cancelUrl.
            if ("/user/follow-list".equals(url)||"/user/looklist".equals(url)||"/user/remind-list".equals(url)) {
                title = "确认删除？";
            }
            builder.setMessage(title);
            builder.setNegativeButton("取消", v -> builder.dismiss());
            builder.setPositiveButton("确认", v -> {
                presenter.collectHouse(context,0,id,cancelUrl,true);
                builder.dismiss();
            });
            builder.show();
        }

        @Override
        public void onEnded(HouseItemBean.ListBean bean) {

        }
    };
}
