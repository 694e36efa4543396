/*
 * Shows discount houses filtered by a four-tab menu, and falls back from a short first result page
 * to paged recommendations. Setup runs in a fixed order: initViews builds the refresh list and
 * wires its listeners, then initTabs attaches that list under the menu and asks the presenter for
 * menu data. onMultiMenuLoaded then requests the first list page. Each menu choice arrives as a
 * result bean, which is stored in resultBean and sent with later list requests. isListMode and the
 * two page counters decide whether load-more fetches filtered pages or recommendation pages.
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

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.DiscountHouseBean;
import cn.lanmevio.library_widget.bean.DiscountHouseListBean;
import cn.lanmevio.library_widget.bean.HouseTabBean;
import cn.lanmevio.library_widget.bean.discount.DiscountHouseMenuResultBean;
import cn.lanmevio.library_widget.bean.discount.DiscountHouseMultiMenuBean;
import cn.lanmevio.library_widget.view.RefreshDiscountHouseListView;
import cn.lanmevio.library_widget.view.menu.discounthouse.DiscountHouseMenuView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DiscountHouseMenuContract;
import unnamed.DiscountHouseMenuPresenter;
import unnamed.HouseDiscountAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SubscribeDialog;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

@Route(path = "/fast/discountHouseListMenu")
public class DiscountHouseListMenuFragment
        extends BaseMVPFragment<DiscountHouseMenuContract, DiscountHouseMenuPresenter>
        implements DiscountHouseMenuContract, OnRefreshLoadMoreListener {

    public static final int LOAN_RATE_DIALOG_KEY = 4369;

    /**
     * Set in onAttach and passed to every presenter load call, so it is null until the fragment is
     * attached.
     */
    private Context context;

    /**
     * Turned off when a short first page hands paging over to recommendations. It is turned back
     * on by refresh, by a new menu result, by menu data loading and by any later list page.
     */
    private boolean isListMode = true;
    private RefreshDiscountHouseListView listView;

    /**
     * Both counters are 1-based. Load-more raises the one that matches the current mode, and each
     * is lowered again when its own request fails.
     */
    private int recommendPage;
    private int listPage;

    /**
     * Item taps open the detail route with id_code as "id". Banner taps open the
     * entrusted-disposal route with comeRoute 3, where the keyword list sends 4.
     */
    private HouseDiscountAdapter.DiscountHouseListener listener = new HouseDiscountAdapter.DiscountHouseListener() {
        @Override
        public void onItemClick(DiscountHouseBean item) {
            if (item == null) {
                return;
            }
            ARouter.getInstance()
                    .build("/fast/DiscountHouseDetailsList")
                    .withString("id", item.id_code)
                    .navigation();
        }

        @Override
        public void onBannerClick() {
            ARouter.getInstance()
                    .build("/fast/entrustedDisposal")
                    .withInt("comeRoute", 3)
                    .navigation();
        }
    };

    /**
     * The current filter selection. It becomes an empty bean once menu data loads and is replaced
     * by each menu result after that, and refresh and load-more send whatever it holds.
     */
    private DiscountHouseMenuResultBean resultBean;

    private DiscountHouseMenuView menuView;
    private DiscountHouseMenuView.OnMenuResultListener menuResultListener = new DiscountHouseMenuView.OnMenuResultListener() {
        @Override
        public void onResult(DiscountHouseMenuResultBean bean) {

            listView.scrollToTop();

            // The selection is stored before the request so that refresh and load-more reuse it.
            // The mode and page are reset because a new filter starts its listing from page 1.
            resultBean = bean;
            isListMode = true;
            listPage = 1;
            presenter.loadList(context, listPage, resultBean, true);
        }
    };

    private SubscribeDialog subscribeDialog;

    private void initViews(View v) {
        menuView = v.findViewById(R.id.discount_house_menu_view);
        // The list view is built in code rather than found in the layout. initTabs later places it
        // under the menu with attachContent, so initViews has to run first.
        listView = new RefreshDiscountHouseListView(getActivity());
        listView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        listView.getAdapter().setListener(listener);
        menuView.setOnPriceMenuListener(menuResultListener);
        // onRetry opens the subscription dialog with the current login state and stored phone,
        // read again on each tap. The phone stays null when no user is stored.
        listView.setOnViewListener(new RefreshDiscountHouseListView.ViewListener() {
            @Override
            public void onRetry() {
                boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
                UserBean userBean = UserSessionStore.getUser(getActivity());
                String phone = null;
                if (userBean != null) {
                    phone = userBean.phone;
                }
                subscribeDialog = new SubscribeDialog(getActivity()).build();
                subscribeDialog.setup(
                        isLogin,
                        "预约看房",
                        "新上折扣房提前知道，\n掌控一手资料",
                        "立即订阅",
                        phone,
                        new SubscribeDialog.OnSubscribeListener() {
                            @Override
                            public void onSubscribe(String phone) {
                                // Long.parseLong throws NumberFormatException when the reported
                                // phone is null or not a plain number.
                                presenter.subscribe(
                                        getActivity(),
                                        Long.parseLong(phone),
                                        true
                                );
                            }

                            @Override
                            public void onSubscribeWithType(String phone, String code) {
                                // The code string must parse as an int. 96 is the fixed argument
                                // here, where the keyword list passes 95.
                                presenter.subscribeWithType(
                                        getActivity(),
                                        Long.parseLong(phone),
                                        Integer.parseInt(code),
                                        96,
                                        true
                                );
                            }
                        }
                );
                subscribeDialog.show();
            }
        });
    }

    /**
     * The tabs are added in this order, so the index passed to onIndexChanged and showTab runs
     * from 0 for the first title to 3 for the last.
     */
    private void initTabs() {
        List<HouseTabBean> beans = new ArrayList<>();
        HouseTabBean bean = new HouseTabBean();
        bean.title = "区域";
        beans.add(bean);
        bean = new HouseTabBean();
        bean.title = "价格";
        beans.add(bean);
        bean = new HouseTabBean();
        bean.title = "户型";
        beans.add(bean);
        bean = new HouseTabBean();
        bean.title = "更多";
        beans.add(bean);
        menuView.setTabBeans(beans);
        menuView.attachContent(getActivity(), listView);
        menuView.setOnSwitchChangeListener(new DiscountHouseMenuView.OnSwitchChangeListener() {
            @Override
            public void onIndexChanged(int index) {
                // The host must be a DiscountHouseMainActivity, or the cast throws
                // ClassCastException. The app bar is collapsed first, and the tab is shown after a
                // 300 ms postDelayed call.
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                DiscountHouseMainActivity mainActivity = (DiscountHouseMainActivity) activity;
                if (mainActivity == null) {
                    return;
                }
                mainActivity.collapseAppBar();
                if (menuView == null) {
                    return;
                }
                menuView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        menuView.showTab(index);
                    }
                }, 300);
            }
        });
        // No list request is made here. The first page is requested only from onMultiMenuLoaded,
        // after the menu data arrives.
        presenter.loadMenu(getActivity(), true);
    }

    @Override
    public DiscountHouseMenuPresenter createPresenter() {
        return new DiscountHouseMenuPresenter();
    }

    @Override
    public void onMultiMenuLoaded(DiscountHouseMultiMenuBean data) {
        if (data == null) {
            return;
        }
        resultBean = new DiscountHouseMenuResultBean();
        menuView.setMultiMenuBean(data);
        listPage = 1;
        isListMode = true;
        presenter.loadList(context, listPage, null, true);
    }

    @Override
    public void onMenuError(int code, String msg) {
        ToastUtils.show(
                getContext(),
                R.drawable.common_toast_fail,
                msg,
                Toast.LENGTH_SHORT
        );
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isListMode = true;
        listPage = 1;
        presenter.loadList(context, listPage, resultBean, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // In recommendation mode the ids from getNoIdList are sent with the request. The counter
        // is raised first so that onRecommendFailed can undo it.
        if (isListMode) {
            listPage++;
            presenter.loadList(context, listPage, resultBean, false);
        } else {
            recommendPage++;
            List<String> idList = listView.getNoIdList();
            presenter.loadRecommend(context, recommendPage, idList, false);
        }
    }

    @Override
    public void onLoadingStart() {

    }

    @Override
    public void onListLoaded(DiscountHouseListBean data) {
        // The refresh is finished before the null checks, so the header stops spinning even when
        // the response carries no list.
        listView.getRefreshLayout().finishRefresh();
        if (data == null) {
            return;
        }
        if (data.list == null) {
            return;
        }
        // The first page is handled by its size. With 0 items the content view is shown and
        // recommendations are requested. With 5 items those items are appended, then
        // recommendations follow. With 9 items, item 5 gets a line and item 6 a banner before
        // recommendations. With 15 items the list is cleared, the banner goes on item 6, and
        // paging stays in list mode.
        if (listPage == 1) {
            // Few or no results: continue with recommended houses
            if (data.list.size() == 0) {
                listView.setContentVisible(true);
                listView.appendData(new ArrayList<DiscountHouseBean>());
                isListMode = false;
                recommendPage = 1;
                List<String> idList = listView.getNoIdList();
                presenter.loadRecommend(context, recommendPage, idList, true);
            } else if (data.list.size() < 7) {
                listView.setContentVisible(false);
                listView.appendData(data.list);
                isListMode = false;
                recommendPage = 1;
                List<String> idList = listView.getNoIdList();
                presenter.loadRecommend(context, recommendPage, idList, true);
            } else if (data.list.size() < 10) {
                listView.setContentVisible(false);
                if (data.list.get(5) != null) {
                    data.list.get(5).isShowLine = true;
                }
                if (data.list.get(6) != null) {
                    data.list.get(6).isShowBanner = true;
                }
                listView.appendData(data.list);
                isListMode = false;
                recommendPage = 1;
                List<String> idList = listView.getNoIdList();
                presenter.loadRecommend(context, recommendPage, idList, true);
            } else {
                // Only this branch clears the view before appending, and it clears the line flag
                // that the 7-to-9 branch would set on item 5.
                listView.setContentVisible(false);
                isListMode = true;
                listView.clear();
                if (data.list.get(5) != null) {
                    data.list.get(5).isShowLine = false;
                }
                if (data.list.get(6) != null) {
                    data.list.get(6).isShowBanner = true;
                }
                listView.appendData(data.list);
            }
        } else {
            // Later filtered pages clear the view and then use setData rather than appendData,
            // which the first page uses.
            listView.setContentVisible(false);
            isListMode = true;
            listView.clear();
            listView.setData(data.list);
            // page_nums is the total page count in the response. Reaching it (for example page 2
            // of 2) switches the footer to no-more-data. Otherwise the no-more flag is cleared so
            // that load-more can continue.
            if (listPage >= data.page_nums) {
                listView.getRefreshLayout().finishLoadMoreWithNoMoreData();
            } else {
                listView.getRefreshLayout().setNoMoreData(false);
                listView.getRefreshLayout().finishLoadMore();
            }
        }
    }

    @Override
    public void onListFailed(int code, String msg) {
        // The guard keeps listPage at 1 or above, so a failed first load retries page 1. Both
        // refresh and load-more are finished because either one may have started the request.
        if (listPage > 1) {
            listPage--;
        }
        listView.getRefreshLayout().finishRefresh();
        listView.getRefreshLayout().finishLoadMore();
        ToastUtils.show(
                getContext(),
                R.drawable.common_toast_fail,
                msg,
                Toast.LENGTH_SHORT
        );
    }

    @Override
    public void onRecommendLoaded(DiscountHouseListBean data) {
        listView.getRefreshLayout().finishRefresh();
        if (data == null) {
            return;
        }
        if (data.list == null) {
            return;
        }
        // Only the first recommendation page is marked: item 0 gets the heading, and with at least
        // 7 items, item 5 gets a line and item 6 a banner.
        if (recommendPage == 1) {
            if (data.list.size() > 0) {
                data.list.get(0).isShowLike = true;
                data.list.get(0).likeName = "为您推荐";
            }
            if (data.list.size() > 6) {
                if (data.list.get(5) != null) {
                    data.list.get(5).isShowLine = true;
                }
                if (data.list.get(6) != null) {
                    data.list.get(6).isShowBanner = true;
                }
            }
            listView.setData(data.list);
        } else {
            listView.setData(data.list);
        }
        // Applies the same end-of-paging rule as the filtered list, measured against
        // recommendPage.
        if (recommendPage >= data.page_nums) {
            listView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            listView.getRefreshLayout().setNoMoreData(false);
            listView.getRefreshLayout().finishLoadMore();
        }
    }

    @Override
    public void onRecommendFailed(int code, String msg) {
        // This counter can fall to 0 after a failed first recommendation page. The next load-more
        // raises it back to 1.
        if (recommendPage > 0) {
            recommendPage--;
        }
        listView.getRefreshLayout().finishRefresh();
        listView.getRefreshLayout().finishLoadMore();
        ToastUtils.show(
                getContext(),
                R.drawable.common_toast_fail,
                msg,
                Toast.LENGTH_SHORT
        );
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.show(
                getActivity(),
                R.drawable.common_toast_fail,
                msg,
                Toast.LENGTH_SHORT
        );
    }

    @Override
    public void onSubscribeSuccess() {
        // The dialog exists only after onRetry has opened it at least once.
        if (subscribeDialog == null) {
            return;
        }
        subscribeDialog.dismiss();
        ToastUtils.show(
                getActivity(),
                R.drawable.common_toast_success,
                "提交成功",
                Toast.LENGTH_SHORT
        );
    }

    @Override
    public void onSubscribeFailed(int code, String msg) {
        if (subscribeDialog == null) {
            return;
        }
        // On failure the dialog is reset instead of dismissed, so it stays on screen.
        subscribeDialog.reset();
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
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(
                R.layout.fragment_discount_house_list_menu,
                container,
                false
        );
        // initViews has to come before initTabs, because initTabs uses the menuView that initViews
        // finds and attaches the listView that initViews creates.
        initViews(v);
        initTabs();
        return v;
    }

}
