/*
 * Shows a paged, refreshable list of discount houses matching the routed keyword, and switches to
 * paged recommendations when the first keyword page is short. The presenter runs each request and
 * reports back through the contract callbacks, while the refresh layout's refresh and load-more
 * events call back into the presenter. Two page counters and the isListMode flag are shared by
 * those callbacks: isListMode decides whether load-more asks for the next keyword page or the next
 * recommendation page. A "more" action in the list view opens a subscription dialog, and its
 * result comes back through onSubscribeSuccess or onSubscribeFailed.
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

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.DiscountHouseBean;
import cn.lanmevio.library_widget.bean.DiscountHouseListBean;
import cn.lanmevio.library_widget.view.DiscountHouseListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DiscountHouseListContract;
import unnamed.DiscountHouseListPresenter;
import unnamed.HouseDiscountAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SubscribeDialog;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

@Route(path = "/fast/discountHouseList")
public class DiscountHouseListFragment
        extends BaseMVPFragment<DiscountHouseListContract, DiscountHouseListPresenter>
        implements DiscountHouseListContract, OnRefreshLoadMoreListener {

    public static final int LOAN_RATE_DIALOG_KEY = 4369;

    /**
     * Set in onAttach and passed to every presenter load call, so it is null until the fragment is
     * attached.
     */
    private Context context;

    private SmartRefreshLayout refreshLayout;

    private DiscountHouseListView listView;

    /**
     * Holds the dialog built by the most recent "more" tap. The subscribe callbacks return early
     * while it is null, which is the case until the dialog has been opened once.
     */
    private SubscribeDialog subscribeDialog;

    /**
     * ARouter.inject fills this from the "keyword" argument in onCreate. It stays null when that
     * argument is absent.
     */
    @Autowired
    public String keyword;

    @Override
    public DiscountHouseListPresenter createPresenter() {
        return new DiscountHouseListPresenter();
    }

    @Override
    public void loadData() {
        super.loadData();
        isListMode = true;
        listPage = 1;
        presenter.loadList(context, listPage, keyword, true);
    }

    /**
     * The 1-based keyword page last requested. Load-more raises it before the request, and
     * onListFailed lowers it again so the next attempt asks for the same page.
     */
    private int listPage;

    /**
     * True while load-more should fetch keyword pages. onListLoaded sets it to false when a short
     * first page hands paging over to recommendations.
     */
    private boolean isListMode = true;
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        listPage = 1;
        presenter.loadList(context, listPage, keyword, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // In recommendation mode the ids from getNoIdList are sent with the request. The counter
        // is raised before the call so that onRecommendFailed can undo it.
        if (isListMode) {
            listPage++;
            presenter.loadList(context, listPage, keyword, false);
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
        refreshLayout.finishRefresh();
        if (data == null) {
            return;
        }
        if (data.list == null) {
            return;
        }
        // The first page is handled by its size. With 0 items the container is shown and
        // recommendations are requested. With 4 items those items are added, then recommendations
        // follow. With 8 items, item 5 gets a line and item 6 a banner before recommendations.
        // With 12 items the banner goes on item 6, the line on item 5 is cleared, and paging stays
        // in keyword mode.
        if (listPage == 1) {
            // Few or no results: continue with recommended houses
            if (data.list.size() == 0) {
                listView.setContainerVisible(true);
                listView.addData(new ArrayList<DiscountHouseBean>());
                isListMode = false;
                recommendPage = 1;
                List<String> idList = listView.getNoIdList();
                presenter.loadRecommend(context, recommendPage, idList, true);
            } else if (data.list.size() < 7) {
                listView.setContainerVisible(false);
                listView.addData(data.list);
                isListMode = false;
                recommendPage = 1;
                List<String> idList = listView.getNoIdList();
                presenter.loadRecommend(context, recommendPage, idList, true);
            } else if (data.list.size() < 10) {
                listView.setContainerVisible(false);
                if (data.list.get(5) != null) {
                    data.list.get(5).isShowLine = true;
                }
                if (data.list.get(6) != null) {
                    data.list.get(6).isShowBanner = true;
                }
                listView.addData(data.list);
                isListMode = false;
                recommendPage = 1;
                List<String> idList = listView.getNoIdList();
                presenter.loadRecommend(context, recommendPage, idList, true);
            } else {
                listView.setContainerVisible(false);
                isListMode = true;
                if (data.list.get(5) != null) {
                    data.list.get(5).isShowLine = false;
                }
                if (data.list.get(6) != null) {
                    data.list.get(6).isShowBanner = true;
                }
                listView.clearData();
                listView.addData(data.list);
            }
        } else {
            // Later keyword pages clear the view and then go through setData rather than addData,
            // which the first page uses.
            listView.setContainerVisible(false);
            isListMode = true;
            listView.clearData();
            listView.setData(data.list);
            // page_nums is the total page count in the response. Reaching it (for example page 3
            // of 3) switches the footer to no-more-data. Otherwise the no-more flag is cleared so
            // that another load-more is allowed.
            if (listPage >= data.page_nums) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onListFailed(int code, String msg) {
        // The guard keeps listPage at 1 or above, so a failed first load still retries page 1.
        // Both refresh and load-more are finished because either one may have started the request.
        if (listPage > 1) {
            listPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(
                getContext(),
                R.drawable.common_toast_fail,
                msg,
                Toast.LENGTH_SHORT
        );
    }

    /**
     * The 1-based recommendation page. onListLoaded sets it to 1 when it switches modes, and
     * load-more raises it.
     */
    private int recommendPage;

    @Override
    public void onRecommendLoaded(DiscountHouseListBean data) {
        refreshLayout.finishRefresh();
        if (data == null) {
            return;
        }
        if (data.list == null) {
            return;
        }
        // Only the first recommendation page is marked: item 0 gets the heading, and when there
        // are at least 7 items, item 5 gets a line and item 6 a banner. Later pages are passed
        // through unmarked.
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
        // Applies the same end-of-paging rule as the keyword list, measured against recommendPage.
        if (recommendPage >= data.page_nums) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRecommendFailed(int code, String msg) {
        // This counter can fall to 0 after a failed first recommendation page. The next load-more
        // then raises it back to 1.
        if (recommendPage > 0) {
            recommendPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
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

    /**
     * Handles adapter taps. An item opens the detail route with its id_code as "id", and the
     * banner opens the entrusted-disposal route with comeRoute 4, where the menu fragment sends 3.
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
                    .withInt("comeRoute", 4)
                    .navigation();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills keyword from the fragment arguments and has to run before loadData reads it.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(
                R.layout.fragment_discount_house_list,
                container,
                false
        );
        refreshLayout = v.findViewById(R.id.refresh_layout);
        // Keeps the footer under the last row once no-more-data has been set.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        listView = v.findViewById(R.id.discount_house_list_view);
        // Both listeners lead back into this fragment: item and banner taps reach listener, and
        // refresh or load-more events reach onRefresh and onLoadMore.
        listView.getAdapter().setListener(listener);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listView.setOnViewListener(new DiscountHouseListView.OnMoreClickListener() {
            @Override
            public void onMoreClick() {
                // The login state and the stored user's phone are read on every tap and passed to
                // setup. The phone stays null when no user is stored.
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
                                // The code string must parse as an int. 95 is passed as a fixed
                                // argument here, where the menu fragment passes 96.
                                presenter.subscribeWithType(
                                        getActivity(),
                                        Long.parseLong(phone),
                                        Integer.parseInt(code),
                                        95,
                                        true
                                );
                            }
                        }
                );
                subscribeDialog.show();
            }
        });
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
