/*
 * Shows a paged, two-column staggered list for the item kind in factType, with pull-to-refresh,
 * load-more, status tabs for type 100 and a phone-contact dialog. ARouter injection in onCreate
 * sets factType before onCreateView builds the views, and loadData then asks the presenter for
 * page 1. Every request carries the shared pageNum and houseState, and the presenter answers
 * through the FactView callbacks, which fill the adapter and switch between the list and the
 * placeholder. Follow changes travel over EventBus, and login changes are kept as CacheUtils flags
 * that onResume reads to decide whether to refetch.
 */
package cn.lanmevio.module_fact.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.lanmevio.common.utils.eventbus.FactFollowChangeEvent;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_fact.bean.FactDataModel;
import cn.lanmevio.module_fact.bean.FactFollowBean;
import cn.lanmevio.module_fact.bean.FactItemBean;
import cn.lanmevio.module_fact.bean.FactListBean;
import cn.lanmevio.module_fact.bean.FactListTabBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.FactListAdapter;
import unnamed.FactTabAdapter;
import unnamed.FactView;
import unnamed.FactVideoPresenter2;
import unnamed.FindHousePhoneDialog;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SpaceItemDecoration;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.CacheUtils;

@Route(path = "/fact/factList")
public class FactListFragment extends BaseMVPFragment<FactView,FactVideoPresenter2> implements FactView, OnRefreshLoadMoreListener {

    /**
     * Set by ARouter.inject in onCreate from the "type" argument; the code here handles 100, 200
     * and 300 separately, and any other value gets no tabs and no position remapping.
     */
    @Autowired
    public int factType;

    /**
     * Stored in onAttach, which runs before onCreateView, so initViews can build adapters and
     * layout managers with it.
     */
    public Context context;

    public RecyclerView tabRecyclerView;
    public NestedScrollView scrollView;
    public RecyclerView listRecyclerView;
    public SmartRefreshLayout refreshLayout;
    public AppCompatTextView footerText;
    public PlaceholderView placeholderView;
    public FindHousePhoneDialog contactDialog;

    //列表布局管理器
    public StaggeredGridLayoutManager staggeredLayoutManager;
    //tab适配器
    public FactTabAdapter tabAdapter;
    //列表适配器
    public FactListAdapter factAdapter;

    //请求页面的房源状态
    public int houseState;
    //分页页面
    public int pageNum;

    //登录身份是否发生改变
    public static String loginChangedKey = "isLoginChanged";
    //对应类型的列表是否需要刷新
    public static String refreshType100Key = "needRefreshedType100";
    public static String refreshType200Key = "needRefreshedType200";



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before onCreateView, because initViews passes factType to FactListAdapter and
        // initTabs branches on it.
        ARouter.getInstance().inject(this);
        // Registers for onFactFollowChangeEvent and onLoginChangeEvent; onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fact_fragment_fact_list, container, false);
        // initViews has to run first, because initTabs uses tabAdapter and listRecyclerView, which
        // initViews creates.
        initViews(view);
        initTabs();
        return view;
    }

    @Override
    public void loadData() {
        super.loadData();
        //第一次请求数据
        pageNum = 1;
        // The first request for this type and state. The final true is also passed by tab clicks,
        // placeholder retries and onResume, while refresh, load-more and follow events pass false.
        presenter.getFactList(getActivity(),factType,houseState,pageNum,true);
    }

    @Override
    public FactVideoPresenter2 createPresenter() {
        return new FactVideoPresenter2();
    }

    /**
     * Only type 100 gets the four tabs, whose ids 0 to 3 become houseState on click. Types 200 and
     * 300 hide the tab row, and 300 also adds 4.0F item spacing to the list.
     */
    private void initTabs(){
        if (factType == 100){
            tabRecyclerView.setVisibility(View.VISIBLE);
            List<FactListTabBean> tabList = new ArrayList<>();

            FactListTabBean bean1 = new FactListTabBean();
            bean1.id = 0;
            bean1.name = "全部";
            bean1.isCheck = true;
            tabList.add(bean1);

            FactListTabBean bean2 = new FactListTabBean();
            bean2.id = 1;
            bean2.name = "正在拍卖";
            bean2.isCheck = false;
            tabList.add(bean2);

            FactListTabBean bean3 = new FactListTabBean();
            bean3.id = 2;
            bean3.name = "即将拍卖";
            bean3.isCheck = false;
            tabList.add(bean3);

            FactListTabBean bean4 = new FactListTabBean();
            bean4.id = 3;
            bean4.name = "已结束";
            bean4.isCheck = false;
            tabList.add(bean4);

            tabAdapter.setData(tabList);
        }else if (factType == 200){
            tabRecyclerView.setVisibility(View.GONE);
        }else if (factType == 300){
            tabRecyclerView.setVisibility(View.GONE);
            listRecyclerView.addItemDecoration(new SpaceItemDecoration(4.0F));
        }

    }

    /**
     * 初始化所有控件
     * @param view 根布局
     */
    private void initViews(View view){
        tabRecyclerView = view.findViewById(R.id.rv_fact_tab);
        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(context);
        tabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tabRecyclerView.setLayoutManager(tabLayoutManager);
        tabAdapter = new FactTabAdapter(context);
        tabRecyclerView.setAdapter(tabAdapter);

        scrollView = view.findViewById(R.id.nsv_fact);
        listRecyclerView = view.findViewById(R.id.rv_fact_list);
        refreshLayout = view.findViewById(R.id.srl_fact);

        ClassicsHeader refreshHeader = new ClassicsHeader(context);
        // These are static fields of ClassicsHeader, so the labels apply to every ClassicsHeader
        // in the process, not just this one.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "松开立即刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
        refreshHeader.setTimeFormat(new SimpleDateFormat("最后更新： MM-dd HH:mm", Locale.CHINA));
        refreshLayout.setRefreshHeader(refreshHeader);

        footerText = view.findViewById(R.id.tv_no_more);

        placeholderView = view.findViewById(R.id.pv_placeholder);
        placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder,"抱歉，未找到相关内容~");

        // The staggered grid is two columns wide; the GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        // strategy lets the layout shift items between columns to fill gaps.
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        listRecyclerView.setLayoutManager(staggeredLayoutManager);
        factAdapter = new FactListAdapter(context,factType);
        listRecyclerView.setAdapter(factAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        tabAdapter.setOnTabClickListener(new FactTabAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(FactListTabBean bean) {
                if(bean == null){
                    return;
                }
                // Changing the tab resets to page 1, so the next load-more continues from the new
                // filter rather than from the old page count.
                houseState = bean.id;
                pageNum = 1;
                presenter.getFactList(getActivity(),factType,houseState, pageNum,true);
            }
        });

        factAdapter.setOnItemClickListener(new FactListAdapter.OnItemClickListener() {

            @Override
            public void onInfoClick() {
                // The first argument is the videoType that onConfirm later sends with the phone
                // and code: 2 for this entry and 18 for the question entry.
                showContactDialog(2,"标的信息","更多专业标的信息，留下联系方式，我们将第一时间给您回电");
            }

            @Override
            public void onQuestionClick() {
                showContactDialog(18,"有问必答","想咨询更多热门问答，请留下联系方式我们会第一时间给你回电");
            }

            @Override
            public void onItemClick(int inPosition, FactItemBean bean) {
                // Turns the adapter position into the position sent to the detail screen. For type
                // 100, positions 0 to 2 stay as they are, 3 to 11 drop by 1 and 12 or more drop by
                // 2, so 5 becomes 4 and 12 becomes 10. For type 200, positions 0 to 6 stay, 7 to
                // 19 drop by 1 and 20 or more drop by 2, so 20 becomes 18. Other types pass the
                // position unchanged.
                int position = inPosition;
                if (factType == 100){
                    if (inPosition <= 11){
                        if (inPosition > 2 && inPosition <= 11){
                            position = inPosition -1;
                        }else {
                            position = inPosition;
                        }
                    }else {
                        position = inPosition - 2;
                    }
                }else if (factType == 200){
                    if (inPosition <= 19){
                        if (inPosition > 6 && inPosition <= 19){
                            position = inPosition -1;
                        }else {
                            position = inPosition;
                        }
                    }else {
                        position = inPosition - 2;
                    }
                }
                // Hands the adapter's current list and total to FactDataModel before navigating,
                // and the detail route also gets pageNum and houseState.
                FactDataModel.setData(factAdapter.getData(), factAdapter.getTotal());
                ARouter.getInstance().build("/fact/factDetail")
                        .withInt("inPosition",position)
                        .withString("id",bean.id)
                        .withInt("type", factType)
                        .withInt("mHouseState",houseState)
                        .withInt("pageNum",pageNum)
                        .navigation();
            }

            @Override
            public void onFollowClick(FactItemBean bean) {
                if(bean == null){
                    return;
                }
                // A logged-out user is sent to the login route with custom enter and exit
                // animations, and no follow request is made.
                if (UserSessionStore.isLoggedIn(getActivity())){
                    presenter.changeFollow(getActivity(), bean.video_type, bean.id, true);
                }else {
                    ARouter.getInstance().build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(getActivity());
                }
            }
        });
        placeholderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the placeholder retries from page 1 with the current type and tab.
                pageNum = 1;
                presenter.getFactList(getActivity(),factType, houseState, pageNum,true);
            }
        });
    }

    @Override
    public void onRequestStart() {

    }

    /**
     * 显示联系我们弹窗
     * @param videoType 提交的类型
     * @param title 弹窗的标题
     * @param subTitle 弹窗的副标题
     */
    public final void showContactDialog(final int videoType, String title, String subTitle){
        //是否已登录
        final boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
        // When a user is stored, their phone is given to the dialog; otherwise the dialog gets
        // null.
        UserBean user = UserSessionStore.getUser(getActivity());
        String phone = null;
        if (user != null){
            phone = user.phone;
        }
        // A new dialog is built on each call and kept in contactDialog, so the onSubmitSuccess and
        // onSubmitError callbacks act on the most recently opened one.
        contactDialog = new FindHousePhoneDialog(getActivity()).build();
        contactDialog.setHint(title,subTitle);
        contactDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phone) {
                // phone must be a decimal long. Anything else throws NumberFormatException
                // here.
                presenter.submitPhone(getActivity(),Long.parseLong(phone),true);
            }

            @Override
            public void onConfirm(String phone, String code) {
                // Integer.parseInt throws NumberFormatException when the code is not a decimal
                // int.
                presenter.submitPhoneCode(getActivity(),phone,Integer.parseInt(code),videoType,true);
            }
        });
        contactDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        //登录状态改变过，并且当前类型的列表需要刷新时才进行数据刷新
        if (CacheUtils.getBoolean(getActivity(), loginChangedKey) && ((factType == 100 &&
                CacheUtils.getBoolean(getActivity(), refreshType100Key)) || (factType == 200
                && CacheUtils.getBoolean(getActivity(), refreshType200Key)))){
            pageNum = 1;
            presenter.getFactList(getActivity(),factType,houseState,pageNum,true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate; without it EventBus would keep a reference
        // to the destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFactFollowChangeEvent(FactFollowChangeEvent event){
        if(event == null){
            return;
        }
        if (factAdapter == null){
            return;
        }
        // updateFollow returns a count. When it is 0 or less the list is swapped for the empty
        // placeholder, and a new follow (isFollowed == 1) also triggers a reload of page 1 without
        // the true flag.
        int count = factAdapter.updateFollow(event.id,event.isFollowed,event.followedTotal);
        if (count <= 0){
            refreshLayout.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder,"暂无数据～");
            if (event.isFollowed == 1){
                pageNum = 1;
                presenter.getFactList(getActivity(),factType,houseState, pageNum,false);
            }
        }else {
            refreshLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event){
        // Sets all three flags. Each list type clears its own flag after a non-empty first page,
        // and the login flag is cleared only once both type flags are false.
        CacheUtils.putBoolean(getActivity(), loginChangedKey,true);
        CacheUtils.putBoolean(getActivity(), refreshType100Key,true);
        CacheUtils.putBoolean(getActivity(), refreshType200Key,true);

    }

    /**
     * 列表刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        // Pull-to-refresh always restarts at page 1 and passes false as the last argument.
        presenter.getFactList(getActivity(),factType, houseState, pageNum,false);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum is raised before the request; if the request fails, onFactListError lowers it so
        // the same page is asked for again.
        pageNum += 1;
        presenter.getFactList(getActivity(),factType,houseState,pageNum,false);
    }

    /**
     * 法拍房源列表数据返回
     * @param data 分页数据
     */
    @Override
    public void onFactListSuccess(FactListBean data) {
        // Both indicators are stopped first, so a null response still ends the spinner.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data == null){
            return;
        }
        if (pageNum == 1){//第一页
            List<FactItemBean> items = data.items;
            // An empty first page shows the placeholder and returns before the footer and
            // load-more state below are updated.
            if (items == null || items.size() <= 0){
                refreshLayout.setVisibility(View.GONE);
                placeholderView.setVisibility(View.VISIBLE);
                placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder,"暂无数据～");
                return;
            }else {
                refreshLayout.setVisibility(View.VISIBLE);
                placeholderView.setVisibility(View.GONE);
                //刷新数据
                factAdapter.setData(items, data.total);
                //页面滚动到顶部
                scrollView.scrollTo(0,0);
                //清除缓存的刷新状态
                if (factType == 100){
                    CacheUtils.putBoolean(getActivity(), refreshType100Key,false);
                }
                if (factType == 200){
                    CacheUtils.putBoolean(getActivity(), refreshType200Key,false);
                }
                //清除缓存的登录状态标记
                if (!CacheUtils.getBoolean(getActivity(), refreshType100Key) &&
                        !CacheUtils.getBoolean(getActivity(), refreshType200Key)){
                    CacheUtils.saveBoolean(getActivity(), loginChangedKey,false);
                }

            }

        }else {//加载更多
            // A page after the first appends to the adapter; a null items list leaves the footer
            // and load-more state as they were.
            refreshLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            List<FactItemBean> items = data.items;
            if (items == null){
                return;
            }
            factAdapter.addData(items, data.total);
        }

        //是否有更多数据加载
        if (pageNum >= data.page_nums){//没有更多的数据加载了
            footerText.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        }else {
            footerText.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void onRequestError(int errorCode, String errorInfo) {
        // Used for general request failures; only a toast is shown and pageNum is left unchanged.
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail,errorInfo,Toast.LENGTH_SHORT);
    }

    @Override
    public void onFactListError(int errorCode, String errorInfo) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail,errorInfo,Toast.LENGTH_SHORT);
        // Called on failure as well, matching onFactListSuccess. A failed later page moves pageNum
        // back, so the next load more requests the same page again.
        if (pageNum > 1){
            pageNum -= 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onFollowError(int errorCode, String errorInfo) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail,errorInfo,Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitSuccess() {
        // contactDialog is null until showContactDialog has been called at least once.
        if (contactDialog == null){
            return;
        }
        contactDialog.dismiss();
        ToastUtils.show(getActivity(), R.drawable.common_toast_success,"提交成功",Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitError(int errorCode, String errorInfo) {
        if (contactDialog == null){
            return;
        }
        // The dialog stays open and its countdown is reset.
        contactDialog.resetCountdown();
    }

    @Override
    public void onFollowSuccess(FactFollowBean data) {
        if (data == null){
            return;
        }
        // The event reaches this fragment's own onFactFollowChangeEvent and any other registered
        // subscriber, which update their adapters with the new follow state and total.
        EventBus.getDefault().post(new FactFollowChangeEvent(data.id, data.is_followed, data.followed_total));
        // is_followed == 1 is read as followed; any other value shows the unfollow message.
        if (data.is_followed == 1){
            ToastUtils.show(getActivity(), R.drawable.common_toast_success,"关注成功",Toast.LENGTH_SHORT);
        }else {
            ToastUtils.show(getActivity(), R.drawable.common_toast_success,"取消关注",Toast.LENGTH_SHORT);
        }
    }
}
