/*
 * Shows a paged, filterable list of auction houses and hands the house the user picks back to the
 * calling activity as JSON. The fragment is the view of a HousePresenter3. It calls loadHouseList
 * and other presenter methods, and the presenter answers through the HouseListView4 callbacks such
 * as onHouseSelected, showRemindDialog and updateCount. Paging state lives in pageIndex and
 * useMenuResult, which choose between the menu filter in menuResult and a fallback query by
 * filterTypes. ARouter injects hintTitle in onCreate, before onCreateView builds the list with it.
 * The phone dialogs share contactDialog, which later callbacks dismiss or reset.
 */
package cn.lanmevio.module_fast.controller;

import android.app.Activity;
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
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.HouseTabBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;
import cn.lanmevio.library_widget.bean.MultiMenuResultBean;
import cn.lanmevio.library_widget.view.EmptyListView;
import cn.lanmevio.library_widget.view.RefreshHouseListView;
import cn.lanmevio.library_widget.view.menu.house.HouseMenuView;
import cn.lanmevio.module_fast.bean.IMHouseBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.FindHousePhoneDialog;
import unnamed.HouseCardDialog;
import unnamed.HouseListAdapter4;
import unnamed.HouseListView4;
import unnamed.HousePresenter3;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PriceFormatter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.AnalyticsUtils;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * 类说明:IM房源列表
 */
@Route(path = "/fast/imHouseListContent")
public class IMHouseListFragment extends BaseMVPFragment<HouseListView4, HousePresenter3> implements HouseListView4, OnRefreshLoadMoreListener {

    /**
     * Request code for both navigations to /my/Login; onActivityResult only forwards to super.
     */
    public static final int loginRequestCode = 0x1111;
    /**
     * Set by ARouter.inject in onCreate from the "hintTitle" argument, and read by bindViews as
     * the list hint, so injection must happen before onCreateView.
     */
    @Autowired
    public String hintTitle;
    /**
     * Stored in onAttach and used for the list queries and analytics, so it is null before attach.
     */
    public Context context;
    /**
     * One-based page number: new queries reset it to 1, onLoadMore increments it, and showToast
     * steps it back when a load-more fails.
     */
    public int pageIndex;
    public HouseMenuView menuView;
    public RefreshHouseListView houseListView;
    public HouseListAdapter4.ItemActionListener houseItemListener;
    public EmptyListView.OnEmptyActionListener emptyListListener;
    public HouseMenuView.MultiMenuListener priceMenuListener;

    public FindHousePhoneDialog contactDialog;
    /**
     * Fallback type filter, filled with [1, 2] in initTabs.
     */
    public List<Integer> filterTypes;
    /**
     * Latest price-menu result; it stays null until the menu first reports a change, and it is
     * passed on as is.
     */
    public MultiMenuResultBean menuResult;
    /**
     * True while queries use menuResult, false once onHouseSelected has switched to the
     * filterTypes fallback; onLoadMore reads it to keep paging in the same mode.
     */
    public boolean useMenuResult = true;

    public IMHouseListFragment() {
        houseItemListener = new HouseListAdapter4.ItemActionListener() {
            @Override
            public void onItemClick(HouseBean.ListBean house) {
                if (house == null) return;
                // Builds an IMHouseBean from the tapped row and shows it in a card; the prices go
                // through PriceFormatter.
                final HouseCardDialog dialog = new HouseCardDialog(getActivity()).create();
                final IMHouseBean houseBean = new IMHouseBean();
                houseBean.id = house.id;
                houseBean.title = house.getRegionTitleIm();
                houseBean.area = house.area_super;
                // Joins rooms, halls and baths, e.g. 3, 2, 1 gives "3室2厅1卫".
                houseBean.house_type = house.house_jushi + "室" + house.house_ting + "厅" + house.house_wei + "卫";
                houseBean.face = house.face;
                houseBean.state = house.condition;
                houseBean.stage = house.stage;
                houseBean.cover_url = house.cover_url;
                houseBean.begin_price = PriceFormatter.format(house.begin_price);
                houseBean.begin_avg_price = house.begin_unit_price_super;
                houseBean.market_price = PriceFormatter.format(house.market_price);
                houseBean.market_avg_price = house.market_unit_price_super;
                dialog.bind(houseBean);
                // The button labelled cancel only closes the card.
                dialog.setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton("发送", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The fragment may be detached by the time the button is tapped, so the
                        // result is only sent while an activity is present.
                        if (IMHouseListFragment.this.getActivity() == null) return;
                        Intent data = new Intent();
                        // Returns the house as JSON in the "house_data" extra with RESULT_OK, then
                        // finishes the host activity.
                        data.putExtra("house_data", new Gson().toJson(houseBean));
                        IMHouseListFragment.this.getActivity().setResult(Activity.RESULT_OK, data);
                        IMHouseListFragment.this.getActivity().finish();
                    }
                });
                dialog.show();
            }

            @Override
            public void onAuctionClick(HouseBean.ListBean house) {
                AnalyticsUtils.trackEvent(context, "set_remind_button", "设置提醒按钮");
                // A logged-in user gets loadHouseRemind with event id 0, which makes
                // showRemindDialog show the plain remind set or cancelled toasts; anyone else is
                // sent to login.
                if (UserSessionStore.isLoggedIn(getActivity())) {
                    presenter.loadHouseRemind(getActivity(), house.id, true, 0);
                } else {
                    ARouter.getInstance().build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(getActivity(), loginRequestCode);
                }
            }

            @Override
            public void onRemindClick(HouseBean.ListBean house, final int position) {
                // The stored user's phone is prefilled if a user is saved; confirming saves the
                // phone for this house with the row position so the answer can update that row.
                boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
                UserBean user = UserSessionStore.getUser(getActivity());
                final String phone = (user == null) ? null : user.phone;
                contactDialog = new FindHousePhoneDialog(getActivity()).build();
                contactDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
                contactDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
                    @Override
                    public void onSendCode(String phone) {
                        // Long.parseLong throws NumberFormatException unless the entered phone is
                        // all digits.
                        presenter.sendVerifyCode(getActivity(), Long.parseLong(phone), true);
                    }

                    @Override
                    public void onConfirm(String phone, String captcha) {
                        presenter.savePhoneElecForHouse(getActivity(), house.id, phone, captcha, true, position);
                    }
                });
                contactDialog.show();
            }

            @Override
            public void onAuctionEnd(HouseBean.ListBean house) {

            }

            @Override
            public void onBannerClick() {
                // Banner taps use event id 11, and the empty-list secondary button uses 12; both
                // go to savePhoneElec.
                showContactDialog(11);
            }
        };

        emptyListListener = new EmptyListView.OnEmptyActionListener() {
            @Override
            public void onPrimaryClick() {
                AnalyticsUtils.trackEvent(context, "search_results_house_ser_button", "全局搜索-无数据占位-房源在线咨询");
                // The primary empty-state button opens a web chat page in WebActivity titled "客服"
                // (customer service).
                startActivity(WebActivity.createIntent(
                        getActivity(), "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
            }

            @Override
            public void onSecondaryClick() {
                AnalyticsUtils.trackEvent(context, "search_results_house_recom_button", "全局搜索-无数据占位-房源帮我推荐");
                showContactDialog(12);
            }
        };

        priceMenuListener = new HouseMenuView.MultiMenuListener() {
            @Override
            public void onResultChanged(MultiMenuResultBean result) {
                // A new menu result restarts the list at page 1 in menu mode; the last argument is
                // true here, whereas pull-to-refresh passes false.
                houseListView.scrollToTop();
                menuResult = result;
                useMenuResult = true;
                pageIndex = 1;
                presenter.loadHouseList(context, pageIndex, menuResult, null, null, true);
            }
        };

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always returns to menu mode, even after the fallback had taken over.
        useMenuResult = true;
        pageIndex = 1;
        presenter.loadHouseList(context, pageIndex, menuResult, null, null, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request; if the load fails, showToast undoes it.
        pageIndex++;
        if (useMenuResult) {
            presenter.loadHouseList(context, pageIndex, menuResult, null, null, false);
        } else {
            presenter.loadHouseList(context, pageIndex, null, filterTypes, null, false);
        }
    }

    /**
     * Shared phone-and-captcha dialog for the banner and the empty list; on confirm both the phone
     * and the captcha are parsed as numbers, so any non-digit input throws NumberFormatException.
     */
    private void showContactDialog(final int eventId) {
        boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
        UserBean user = UserSessionStore.getUser(getActivity());
        final String phone = (user == null) ? null : user.phone;
        contactDialog = new FindHousePhoneDialog(getActivity()).build();
        contactDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phone) {
                presenter.sendVerifyCode(getActivity(), Long.parseLong(phone), true);
            }

            @Override
            public void onConfirm(String phone, String captcha) {
                presenter.savePhoneElec(getActivity(), Long.parseLong(phone), Integer.parseInt(captcha), eventId, true);
            }
        });
        contactDialog.show();
    }

    /**
     * Must run after bindViews, since it uses menuView and houseListView; it sets the fallback
     * types and the four tabs (area, price, layout, more).
     */
    private void initTabs() {
        filterTypes = new ArrayList<>();
        filterTypes.add(1);
        filterTypes.add(2);

        List<HouseTabBean> tabs = new ArrayList<>();
        HouseTabBean tab1 = new HouseTabBean();
        tab1.title = "区域";
        tabs.add(tab1);
        HouseTabBean tab2 = new HouseTabBean();
        tab2.title = "价格";
        tabs.add(tab2);
        HouseTabBean tab3 = new HouseTabBean();
        tab3.title = "户型";
        tabs.add(tab3);
        HouseTabBean tab4 = new HouseTabBean();
        tab4.title = "更多";
        tabs.add(tab4);
        menuView.setTabs(tabs);
        menuView.attachContent(getActivity(), houseListView, new HouseMenuView.ReadyListener() {
            @Override
            public void onPopupReady() {
                // Search conditions are requested only once the menu popup reports it is ready.
                presenter.loadSearchConditions(getActivity(), true);
            }
        });

        // Pushes the list below the menu by im_house_menu_height; this is skipped while the list
        // has no layout params.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) houseListView.getLayoutParams();
        if (lp != null) {
            lp.topMargin = (int) getResources().getDimension(R.dimen.im_house_menu_height);
            houseListView.setLayoutParams(lp);
        }
    }

    private void bindViews(View view) {
        menuView = view.findViewById(R.id.house_menu_view);

        // The list view is built in code rather than inflated, and all of its listeners are wired
        // here before initTabs attaches it to the menu.
        houseListView = new RefreshHouseListView(getActivity());
        houseListView.setHint(hintTitle);
        houseListView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        houseListView.getAdapter().setListener(houseItemListener);
        houseListView.getEmptyListView().setOnEmptyListener(emptyListListener);
        menuView.setOnPriceMenuListener(priceMenuListener);
    }

    @Override
    public void showMessage(int code, String msg) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(int code, String msg) {
        // Only a phone dialog that has been created gets its code countdown reset.
        if (contactDialog == null) return;
        contactDialog.resetCountdown();
    }

    @Override
    public void showWarning(int code, String msg) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showDialog(int code, String msg) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Treated as a load failure. If a load-more was running, the page index is stepped back so the
     * next pull asks for the same page again, e.g. a failed page 3 leaves pageIndex at 2. Both
     * spinners are then stopped.
     */
    @Override
    public void showToast(int eventId, String message) {
        if (houseListView.getRefreshLayout().isLoading()) {
            --pageIndex;
        }
        houseListView.getRefreshLayout().finishRefresh();
        houseListView.getRefreshLayout().finishLoadMore();
        ToastUtils.show(getContext(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLoading() {
        // Treated as a successful phone submission: the dialog closes and "提交成功" (submitted) is
        // shown.
        if (contactDialog == null) return;
        contactDialog.dismiss();
        ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void updateCount(long id, int position) {
        // The row is updated first, even when no phone dialog exists.
        houseListView.setItemState(position);
        if (contactDialog == null) return;
        contactDialog.dismiss();
        int eventId = houseListView.getAdapter().getRemindState(position);
        // A row whose remind state is 1 is moved to item state 2 at once. Otherwise a logged-in
        // user triggers loadHouseRemind with event id 1, so showRemindDialog shows the
        // manager-contact toast, and a logged-out user sees the toast and is sent to login.
        if (eventId == 1) {
            houseListView.updateItem(id, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            return;
        }
        if (UserSessionStore.isLoggedIn(getActivity())) {
            presenter.loadHouseRemind(getActivity(), id, true, 1);
        } else {
            houseListView.getAdapter().notifyItemChanged(position);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            ARouter.getInstance().build("/my/Login")
                    .withTransition(R.anim.login_enter, R.anim.login_exit)
                    .navigation(getActivity(), loginRequestCode);
        }
    }

    @Override
    public void showRemindDialog(long id, HouseRemindBean data, int eventId) {
        // Id 0 or null data is ignored. Type 1 sets item state 1 and type 2 sets state 0; any
        // other type changes nothing. Event id above 0 (as sent by updateCount) swaps the remind
        // toast for the manager-contact toast.
        if (id == 0) return;
        if (data == null) return;
        if (data.type == 1) {
            houseListView.updateItem(id, 1);
            if (eventId > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
            }
        } else if (data.type == 2) {
            houseListView.updateItem(id, 0);
            if (eventId > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onHouseSelected(HouseBean data) {
        // The refresh spinner stops even when the response is null or has no list.
        houseListView.getRefreshLayout().finishRefresh();
        if (data == null) return;
        List<HouseBean.ListBean> list = data.list;
        if (list == null) return;

        if (useMenuResult) {
            //筛选结果不足一页时，改为按默认类型继续查询
            if (pageIndex == 1) {
                // Empty filtered first page: the empty content is shown and the query restarts at
                // page 1 with filterTypes.
                if (list.size() == 0) {
                    houseListView.setContentVisible(true);
                    houseListView.appendData(new ArrayList<HouseBean.ListBean>());
                    useMenuResult = false;
                    pageIndex = 1;
                    presenter.loadHouseList(context, pageIndex, null, filterTypes, null, true);
                } else if (list.size() < 10 || data.page_nums == 1) {
                    houseListView.setContentVisible(false);
                    houseListView.appendData(list);
                    useMenuResult = false;
                    pageIndex = 1;
                    presenter.loadHouseList(context, pageIndex, null, filterTypes, null, true);
                } else {
                    houseListView.setContentVisible(false);
                    useMenuResult = true;
                    houseListView.clear();
                    houseListView.appendData(list);
                }
            } else if (pageIndex == 2) {
                houseListView.setContentVisible(false);
                // A second page shorter than 10 also triggers the switch to the fallback query.
                if (list.size() < 10) {
                    houseListView.setData(list);
                    useMenuResult = false;
                    pageIndex = 1;
                    presenter.loadHouseList(context, pageIndex, null, filterTypes, null, true);
                } else {
                    useMenuResult = true;
                    houseListView.clear();
                    houseListView.setData(list);
                }
            } else {
                houseListView.setContentVisible(false);
                useMenuResult = true;
                houseListView.clear();
                houseListView.setData(list);
            }
        } else {
            if (pageIndex == 1) {
                if (list.size() > 0) {
                    // In fallback mode the first house of page 1 gets the isShowLike flag.
                    list.get(0).isShowLike = true;
                }
                houseListView.setData(list);
            } else {
                houseListView.setData(list);
            }
        }

        // Load-more is closed once the current page reaches page_nums, e.g. page 3 of 3; otherwise
        // it is reopened.
        if (pageIndex >= data.page_nums) {
            houseListView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            houseListView.getRefreshLayout().setNoMoreData(false);
            houseListView.getRefreshLayout().finishLoadMore();
        }
    }

    @Override
    public HousePresenter3 createPresenter() {
        return new HousePresenter3();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onCreateView reads hintTitle; the EventBus registration is
        // undone in onDestroy.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_im_house_list, container, false);
        bindViews(view);
        initTabs();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the adapter's timers when the fragment is destroyed; the null checks cover
        // destruction before any view was made.
        if (houseListView != null) {
            HouseListAdapter4 adapter = houseListView.getAdapter();
            if (adapter != null) {
                adapter.cancelTimers();
            }
        }
    }

    /**
     * Runs on the main thread whenever login state changes, rebuilding the same four tabs and
     * requesting the search conditions again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        List<HouseTabBean> tabs = new ArrayList<>();
        HouseTabBean tab1 = new HouseTabBean();
        tab1.title = "区域";
        tabs.add(tab1);
        HouseTabBean tab2 = new HouseTabBean();
        tab2.title = "价格";
        tabs.add(tab2);
        HouseTabBean tab3 = new HouseTabBean();
        tab3.title = "户型";
        tabs.add(tab3);
        HouseTabBean tab4 = new HouseTabBean();
        tab4.title = "更多";
        tabs.add(tab4);
        menuView.setTabs(tabs);
        presenter.loadSearchConditions(getActivity(), true);
    }

    @Override
    public void applyCondition(MultiConditionBean info) {
        if (info == null) return;
        // After the menu takes the conditions, the list reloads from page 1 in menu mode, using
        // menuResult even if it is still null.
        menuView.applyCondition(info);

        useMenuResult = true;
        pageIndex = 1;
        presenter.loadHouseList(context, pageIndex, menuResult, null, null, true);
    }

    @Override
    public void reportEvent(int eventId, String msg, long id, int position) {
        // A position above 0 marks the row with item state 2 and shows the manager-contact toast;
        // position 0 or below shows msg as a failure toast.
        if (position > 0) {
            houseListView.updateItem(id, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        }
    }
}
