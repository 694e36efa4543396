/*
 * Shows a paged list of all new houses under a four-tab filter menu, with pull-to-refresh,
 * load-more, follow toggling and a phone-and-code dialog. onCreateView builds the list and menu,
 * then asks the presenter for the location. onMultiMenuSuccess binds the menu and requests page 1,
 * and list results arrive in onHouseListSuccess. Paging runs in two phases kept in pageIndex and
 * hasMoreData: while hasMoreData is true, pages follow the menu filter. Once that runs short, it
 * flips to false and paging restarts at page 1, sending the list from getNoIdList instead of the
 * filter.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseTabBean;
import cn.lanmevio.library_widget.bean.NewHouseBean;
import cn.lanmevio.library_widget.bean.menu.NewHouseMenuResultBean;
import cn.lanmevio.library_widget.bean.menu.NewHouseMultiMenuBean;
import cn.lanmevio.library_widget.view.RefreshNewHouseListView;
import cn.lanmevio.library_widget.view.menu.newhouse.NewHouseMenuView;
import cn.lanmevio.module_fast.bean.FollowResultBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.NewHouseAllPresenter;
import unnamed.NewHouseAllView;
import unnamed.NewHouseListAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ReminderDialog;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * <p>说明:新楼盘-全部
 */
@Route(path = "/fast/newHouseAll")
public class NewHouseAllFragment extends BaseMVPFragment<NewHouseAllView, NewHouseAllPresenter>
        implements NewHouseAllView, OnRefreshLoadMoreListener {

    /**
     * Request code passed with the login route when an unlogged user taps follow.
     */
    public static final int LOGIN_REQUEST_CODE = 4369;

    public RefreshNewHouseListView houseListView;
    /**
     * Set in onAttach and passed to most presenter calls, so it is available before onCreate runs.
     */
    public Context context;
    public NewHouseMenuView menuView; //多级菜单View
    public NewHouseMenuResultBean menuResult; //查询的菜单条件
    /**
     * One-based page of the current phase; it stays 0 until the first request sets it to 1.
     */
    public int pageIndex; //当前页
    /**
     * True while pages follow the menu filter; false once paging has switched to the phase that
     * sends getNoIdList. onLoadMore and onHouseListSuccess both branch on it.
     */
    public boolean hasMoreData = true; //是否有更多数据
    /**
     * Shared by the banner dialog and the retry dialog, so send-code failure and submit success
     * act on whichever dialog was built last.
     */
    public ReminderDialog consultDialog; //找房/订阅通知弹窗
    public NewHouseListAdapter.NewHouseItemListener houseActionListener = new NewHouseListAdapter.NewHouseItemListener() {
        @Override
        public void onBannerClick() {
            //帮我找房
            boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
            UserBean userInfo = UserSessionStore.getUser(getActivity());
            String phone = null;
            if (userInfo != null) {
                phone = userInfo.phone;
            }
            // A new dialog is built on every tap; it is prefilled with the stored phone, or null
            // when no user is saved.
            consultDialog = new ReminderDialog(getActivity()).build();
            consultDialog.setup(isLogin, "帮我找房",
                    R.drawable.newhouse_ic_find_house,
                    "专业新房经理，\n帮您选择适合您的房源～",
                    phone, new ReminderDialog.ReminderListener() {
                        @Override
                        public void onSendCode(String phone) {
                            //获取验证码
                            presenter.sendCode(getActivity(), Long.parseLong(phone), true);
                        }

                        @Override
                        public void onSubmit(String phone, String code) {
                            //提交数据
                            presenter.submitPhone(getActivity(), Long.parseLong(phone), Integer.parseInt(code), 47, true);
                        }
                    });
            consultDialog.show();
        }

        @Override
        public void onItemClick(NewHouseBean.ListBean item) {
            if (item == null) return;
            ARouter.getInstance()
                    .build("/fast/newHouseDetail")
                    .withLong("id", item.id)
                    .withString("id_code", item.id_code)
                    .withInt("region1", item.region_1)
                    .navigation();
        }

        @Override
        public void onFollowClick(NewHouseBean.ListBean item) {
            if (item == null) return;
            // Only logged-in users reach the presenter. Others are routed to login for a result,
            // with LOGIN_REQUEST_CODE as the request code.
            if (UserSessionStore.isLoggedIn(getActivity())) {
                presenter.follow(context, item.id, true);
            } else {
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.details_anim_enter, R.anim.details_anim_exit)
                        .navigation(getActivity(), LOGIN_REQUEST_CODE);
            }
        }
    };
    //菜单选择项的监听
    public NewHouseMenuView.OnMenuResultListener priceMenuListener = new NewHouseMenuView.OnMenuResultListener() {
        @Override
        public void onResult(NewHouseMenuResultBean bean) {
            // A new filter starts the filtered phase again from page 1, with the chosen bean kept
            // in menuResult so later refreshes and load-mores reuse it.
            houseListView.reset();
            menuResult = bean; //保存查询条件
            hasMoreData = true;  //设置有更多数据
            pageIndex = 1; //设置起始页
            presenter.requestHouseList(context, pageIndex, menuResult, null,true);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration happens here rather than in onCreateView, so it spans the whole fragment
        // lifetime and is paired with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        //绑定ARouter
        ARouter.getInstance().inject(this);
        //注册到事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before initMenuTabs, because the menu setup uses menuView and
        // houseListView, which only initViews assigns.
        View view = inflater.inflate(R.layout.fragment_new_house_all, container, false);

        //初始化View
        initViews(view);
        //初始化选择框
        initMenuTabs();

        return view;
    }


    /**
     * 初始化菜单
     */
    private void initMenuTabs() {
        List<HouseTabBean> tabList = new ArrayList<>();
        HouseTabBean bean1 = new HouseTabBean();
        bean1.title = "区域";
        tabList.add(bean1);

        HouseTabBean bean2 = new HouseTabBean();
        bean2.title = "价格";
        tabList.add(bean2);

        HouseTabBean bean3 = new HouseTabBean();
        bean3.title = "户型";
        tabList.add(bean3);

        HouseTabBean bean4 = new HouseTabBean();
        bean4.title = "更多";
        tabList.add(bean4);

        // The four tabs are given to the menu view in the same order they were added.
        // attachContent then places the programmatically built list inside the menu view.
        menuView.setTabs(tabList);
        menuView.attachContent(getActivity(), houseListView);
        menuView.setOnSwitchChangeListener(new NewHouseMenuView.OnTabSwitchListener() {
            @Override
            public void onTabSwitch(final int tabIndex) {
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                // The cast throws ClassCastException if the fragment is hosted by any other
                // activity.
                NewHouseMainActivity mainActivity = (NewHouseMainActivity) activity;
                if (mainActivity == null) return;
                //收缩AppBar
                mainActivity.collapseAppBar();
                if (menuView == null) return;
                // The 300 ms delay lets the app bar collapse before the tab's popup opens.
                // menuView is read when the runnable runs, not when it is posted.
                menuView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //打开相应的popupMenu
                        menuView.toggleTab(tabIndex);
                    }
                }, 300);
            }
        });
        //设置定位
        presenter.setLocation(getActivity(), true);
    }

    /**
     * 初始化View
     */
    private void initViews(View rootView) {
        //初始化多级菜单
        menuView = rootView.findViewById(R.id.new_house_menu_view);
        //初始化房源列表
        houseListView = new RefreshNewHouseListView(getActivity());
        //设置刷新监听
        houseListView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        //设置点击监听
        houseListView.getAdapter().setListener(houseActionListener);
        //设置分级菜单监听
        menuView.setOnPriceMenuListener(priceMenuListener);

        houseListView.setOnViewListener(new RefreshNewHouseListView.ViewListener() {
            @Override
            public void onRetry() {
                //获取用户信息
                boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
                UserBean userInfo = UserSessionStore.getUser(getActivity());
                String phone = null;
                if (userInfo != null) {
                    phone = userInfo.phone;
                }
                consultDialog = new ReminderDialog(getActivity()).build();
                // Same flow as the banner dialog, with different texts and 35 as the numeric
                // argument of submitPhone.
                consultDialog.setup(isLogin, "订阅通知",
                        R.drawable.newhouse_ic_subscribe,
                        "新上楼盘提前知道\n掌握一手楼盘资料",
                        phone, new ReminderDialog.ReminderListener() {
                            @Override
                            public void onSendCode(String phone) {
                                //获取验证码
                                presenter.sendCode(getActivity(), Long.parseLong(phone), true);
                            }

                            @Override
                            public void onSubmit(String phone, String code) {
                                //提交数据
                                presenter.submitPhone(getActivity(), Long.parseLong(phone), Integer.parseInt(code), 35, true);
                            }
                        });
                consultDialog.show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 登陆事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        // Restarts the filtered phase from page 1, but passes null as the menu. menuResult itself
        // is kept, so a later pull-to-refresh sends it again.
        pageIndex = 1; //设置起始页
        hasMoreData = true;  //设置有更多数据
        //请求分页数据
        presenter.requestHouseList(context, pageIndex, null, null,true);
    }

    @Override
    public void onSendCodeSuccess() {

    }

    @Override
    public void onSendCodeFailure(int code, String message) {
        if (consultDialog == null) return;
        // Lets the user ask for a new code after a failed send. The guard covers a failure
        // arriving before any dialog was built.
        consultDialog.resetCode();
    }

    /**
     * @Description 提交成功
     */
    @Override
    public void onSubmitSuccess() {
        if (consultDialog == null) return;
        consultDialog.dismiss();

        //上传成功回调
        ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public NewHouseAllPresenter createPresenter() {
        return new NewHouseAllPresenter();
    }

    @Override
    public void onFollowFailure(int type, String message) {
        // Shows the presenter's message as a failure toast.
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onMenuFailure(int type, String message) {
        // Uses getContext rather than getActivity; both return null once the fragment is detached.
        ToastUtils.show(getContext(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitFailure(int type, String message) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroy() {
        //注销总线
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * @Description 菜单条件赋值
     */
    @Override
    public void onMultiMenuSuccess(NewHouseMultiMenuBean menuBean) {
        if (menuBean == null) return;

        // menuResult becomes an empty bean, not the null sent in the request below. A later
        // pull-to-refresh therefore sends this empty bean.
        menuResult = new NewHouseMenuResultBean();
        //菜单数据绑定
        menuView.setMultiMenu(menuBean);
        pageIndex = 1; //设置起始页
        hasMoreData = true;  //设置有更多数据

        //请求列表数据
        presenter.requestHouseList(context, pageIndex, null, null,true);
    }

    @Override
    public void onHouseListSuccess(final NewHouseBean bean) {
        // The refresh spinner is stopped before the null checks, so a null bean or list still ends
        // a refresh. Load-more is only finished further down.
        houseListView.getRefreshLayout().finishRefresh();
        if (bean == null) return;
        if (bean.list == null) return;
        // First phase, which follows the menu filter. In each short-page case, the phase switches
        // and page 1 of the second phase is requested at once.
        if (hasMoreData) {
            //页码为首页
            if (pageIndex == 1) {
                //不包含任何项
                if (bean.list.size() == 0) {
                    // An empty first page shows the empty-content state and moves straight to the
                    // second phase.
                    houseListView.setContentVisible(true);
                    houseListView.setData(new ArrayList<NewHouseBean.ListBean>()); //返回空列表
                    hasMoreData = false; //设置无更多数据
                    pageIndex = 1; //设置起始页
                    List<Integer> noIdList = houseListView.getNoIdList();
                    //查询列表数据
                    presenter.requestHouseList(context, pageIndex, null, noIdList,true);
                } else {
                    //小于规定数目
                    if ((bean.list.size() < 10) || (bean.page_nums == 1)) {
                        houseListView.setContentVisible( false);
                        houseListView.setData(bean.list);
                        hasMoreData = false; //设置无更多数据
                        pageIndex = 1; //设置起始页
                        List<Integer> noIdList = houseListView.getNoIdList();
                        //查询列表数据
                        presenter.requestHouseList(context, pageIndex, null, noIdList,true);
                    } else { //大于等于规定数目
                        houseListView.setContentVisible(false);
                        hasMoreData = true; //依然有更多数据
                        houseListView.clear();
                        houseListView.setData(bean.list); //设置数据
                    }
                }
            } else if (pageIndex == 2) {
                houseListView.setContentVisible(false);
                //小于规定数目
                if (bean.list.size() < 10) {
                    houseListView.addData(bean.list);
                    hasMoreData = false; //设置无更多数据
                    pageIndex = 1; //设置起始页
                    List<Integer> noIdList = houseListView.getNoIdList();
                    //查询列表数据
                    presenter.requestHouseList(context, pageIndex, null, noIdList,true);
                } else { //大于等于规定数目
                    hasMoreData = true; //依然有更多数据
                    houseListView.clear();
                    houseListView.addData(bean.list); //追加数据
                }
            } else {
                // Pages past 2 stay in the first phase whatever their size; only page_nums below
                // limits further loading.
                houseListView.setContentVisible(false);
                hasMoreData = true; //依然有更多数据
                houseListView.clear();
                houseListView.addData(bean.list); //追加数据
            }
        } else {
            //设置为回到了第一页
            if (pageIndex == 1) {
                if (bean.list.size() > 0) {
                    bean.list.get(0).isShowLike = true;
                    bean.list.get(0).likeName = "猜您喜欢";
                }
                houseListView.addData(bean.list);
            } else {
                houseListView.addData(bean.list);
            }
        }

        //更新刷新状态，是否达到最后一页
        if (pageIndex >= bean.page_nums) {
            houseListView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            houseListView.getRefreshLayout().setNoMoreData(false);
            houseListView.getRefreshLayout().finishLoadMore();
        }
    }

    @Override
    public void onFollowSuccess(int id, FollowResultBean result) {
        // updateItem takes the id the presenter reports, and is_follow 1 means followed; any other
        // value is reported as unfollowed.
        if (result == null) return;
        //更新关注状态
        houseListView.updateItem(id, result.is_follow);
        //提醒关注成功
        if (result.is_follow == 1) {
            Toast.makeText(context, "关注成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "取消关注成功", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * @Description 请求数据失败
     */
    @Override
    public void onHouseListFailure(int code, String message) {
        // Page 1 is never lowered, so a failed first load or refresh keeps pageIndex at 1. For
        // example, a failed load of page 3 leaves 2, and the next load-more asks for 3 again.
        if (pageIndex > 1) pageIndex--; //回退失败的页码
        houseListView.getRefreshLayout().finishRefresh();
        houseListView.getRefreshLayout().finishLoadMore();
        ToastUtils.show(getContext(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A user refresh returns to the filtered phase with the stored menuResult. User-driven
        // requests pass false as the last argument, while the fragment's own requests pass true.
        hasMoreData = true; //设置有更多数据
        pageIndex = 1; //设置起始页
        //请求分页数据
        presenter.requestHouseList(context, pageIndex, menuResult, null,false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is raised before the request. A failed load lowers it again, so the next
        // attempt asks for the same page.
        pageIndex++;
        if (hasMoreData) {
            //请求分页数据
            presenter.requestHouseList(context, pageIndex, menuResult, null,false);
        } else {
            // In the second phase, the request carries getNoIdList and no menu filter.
            List<Integer> noIdList = houseListView.getNoIdList();
            //请求分页数据
            presenter.requestHouseList(context, pageIndex, null, noIdList,false);
        }
    }

    public void resetMenu() {
        // Guards calls made before onCreateView has assigned menuView.
        if (menuView == null) return;
        menuView.closeMenu();
    }
}
