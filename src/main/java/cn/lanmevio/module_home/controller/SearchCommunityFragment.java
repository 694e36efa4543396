/*
 * Shows community search results in a pull-to-refresh list. Keyword results for the routed keyword
 * come first; once they run out, the list continues with recommended communities that exclude the
 * ones already listed. loadData, onRefresh and onLoadMore ask the presenter for a page, and the
 * presenter answers through showCommunities or onLoadError. The shared fields page and
 * keywordSearch record which phase and page the next request belongs to. Item taps route to house
 * and community screens, and the empty-list actions open a chat web page or a phone dialog whose
 * send-code and confirm steps also go through the presenter.
 */
package cn.lanmevio.module_home.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.CommunityBean;
import cn.lanmevio.library_widget.view.CommunityListView;
import cn.lanmevio.library_widget.view.EmptyListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.CommunityAdapter;
import unnamed.FindHousePhoneDialog;
import unnamed.SearchCommunityPresenter;
import unnamed.SearchCommunityView;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/home/communityList")
public class SearchCommunityFragment extends BaseMVPFragment<SearchCommunityView, SearchCommunityPresenter>
        implements SearchCommunityView, OnRefreshLoadMoreListener {

    /**
     * Set in onAttach and passed to every presenter and analytics call.
     */
    public Context context;

    public SmartRefreshLayout refreshLayout;
    public CommunityListView communityListView;
    /**
     * Filled by ARouter.inject in onCreate from the "keyword" argument.
     */
    @Autowired
    public String keyword;
    /**
     * Last requested page of the current phase; onLoadMore raises it before a request and
     * onLoadError lowers it again.
     */
    public int page;
    /**
     * True while pages come from the keyword search, false once the list has moved on to
     * recommendations.
     */
    public boolean keywordSearch = true;

    @Override
    public void loadData() {
        super.loadData();
        // Restarts in keyword mode at page 1 and passes true as the last argument, where onRefresh
        // and onLoadMore pass false.
        keywordSearch = true;
        page = 1;
        presenter.loadCommunityList(context, page, keyword, null, true);
    }

    @Override
    public SearchCommunityPresenter createPresenter() {
        return new SearchCommunityPresenter();
    }

    @Override
    public void onLoadError(int code, String msg) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // e.g. a failed page 3 sets page to 2, and the next swipe requests 3.
        if (page > 1) page--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(getContext(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showCommunities(CommunityBean entity) {
        refreshLayout.finishRefresh();
        // A null entity or a null list only stops the refresh indicator.
        if (entity == null) {
            return;
        }
        List<CommunityBean.ListBean> list = entity.list;
        if (list == null) {
            return;
        }
        if (keywordSearch) {
            if (page == 1) {
                if (list != null && list.size() > 0) {
                    // A full first page (10 or more items) with more than one page keeps the
                    // keyword phase; any other non-empty first page ends the keyword results here.
                    if (list.size() >= 10 && entity.page_nums != 1) {
                        communityListView.setContentVisible(false);
                        communityListView.replaceData(list);
                    } else {
                        //==============完成关键字搜索============
                        //开始加载推荐小区列表
                        communityListView.setContentVisible(false);
                        communityListView.replaceData(list);
                        // Switches to recommendations from page 1, excluding the ids that
                        // getNoIdList reports for the list shown so far.
                        keywordSearch = false;
                        page = 1;
                        List<Integer> notIdList = communityListView.getNoIdList();
                        presenter.loadCommunityList(context, page, null, notIdList, true);
                    }
                } else {
                    //==============完成关键字搜索======END======
                    //开始加载推荐小区列表
                    communityListView.setContentVisible(true);
                    communityListView.replaceData(new ArrayList<>());
                    keywordSearch = false;
                    page = 1;
                    List<Integer> notIdList = communityListView.getNoIdList();
                    presenter.loadCommunityList(context, page, null, notIdList, true);
                }
            } else if (page == 2) {
                // A second page shorter than 10 items means the keyword results are used up, so it
                // is appended and recommendations start at page 1.
                if (list.size() < 10) {
                    //==============完成受关键字搜索======END======
                    //开始加载推荐小区列表
                    communityListView.appendData(list);
                    keywordSearch = false;
                    page = 1;
                    List<Integer> notIdList = communityListView.getNoIdList();
                    presenter.loadCommunityList(context, page, null, notIdList, true);
                } else {
                    communityListView.resetSelection();
                    communityListView.appendData(list);
                }
            } else {
                // Third and later keyword pages are appended unchanged.
                communityListView.resetSelection();
                communityListView.appendData(list);
            }
        } else {
            if (page == 1) {
                if (list.size() > 0) {
                    // Only the first item of the first recommendation page is flagged isShowLike.
                    list.get(0).isShowLike = true;
                }
                // Recommendations are appended, so they follow the keyword results already shown.
                communityListView.appendData(list);
            } else {
                communityListView.appendData(list);
            }
        }
        // Compares the current page with entity.page_nums from this response; e.g. page 3 of 3
        // ends load-more, while page 2 of 3 clears the no-more flag and allows another load.
        if (page >= entity.page_nums) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSubmitSuccess() {
        // dialog exists only after submitCommunity has run, so any callback before that is
        // ignored.
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
        ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitError(int code, String msg) {
        if (dialog == null) {
            return;
        }
        // On failure the dialog's countdown is reset and the dialog stays open.
        dialog.resetCountdown();
    }

    @Override
    public void showErrorToast(int code, String msg) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts the keyword phase from page 1, like loadData but with false as
        // the last argument.
        keywordSearch = true;
        page = 1;
        presenter.loadCommunityList(context, page, keyword, null, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented first, so the request asks for the next page; in the recommendation phase
        // the exclusion list is rebuilt from the current list on each call.
        page++;
        if (keywordSearch) {
            presenter.loadCommunityList(context, page, keyword, null, false);
        } else {
            List<Integer> notIdList = communityListView.getNoIdList();
            presenter.loadCommunityList(context, page, null, notIdList, false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated injector, which fills keyword from getArguments.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.search_community_fragment, container, false);
        refreshLayout = v.findViewById(R.id.refresh_layout);
        // Keeps the footer following the last item once no more data is reported.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        communityListView = v.findViewById(R.id.community_list_view);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The listener fields are set by their initializers when the fragment is constructed, so
        // they already exist when onCreateView wires them.
        communityListView.getAdapter().setListener(itemClickListener);
        communityListView.getEmptyListView().setOnEmptyListener(emptyListener);
        return v;
    }

    @Override
    public void onHideLoading() {

    }

    public CommunityAdapter.OnItemActionListener itemClickListener = new CommunityAdapter.OnItemActionListener() {
        @Override
        public void onItemClick(CommunityBean.ListBean data) {
            AnalyticsUtils.onEvent(context, "search_results_vill_see_button", "搜索结果页-小区列表-去看看");
            // Opens the house list for the tapped community, passing its id as an int.
            ARouter.getInstance().build("/fast/Child/HouseList")
                    .withInt("communityId", data.id)
                    .navigation();
        }

        @Override
        public void onLikeClick(CommunityBean.ListBean data) {
            AnalyticsUtils.onEvent(context, "search_results_vill_details_button", "搜索结果页-小区列表-小区详情");
            // Opens community details with the id as a long and house_id 0.
            ARouter.getInstance().build("/fast/CommunityDetailsList")
                    .withLong("id", data.id)
                    .withLong("house_id", 0L)
                    .navigation();
        }
    };
    /**
     * Created anew on each submitCommunity call and read by onSubmitSuccess and onSubmitError.
     */
    public FindHousePhoneDialog dialog;
    public EmptyListView.OnEmptyActionListener emptyListener = new EmptyListView.OnEmptyActionListener() {
        @Override
        public void onPrimaryClick() {
            AnalyticsUtils.onEvent(context, "search_results_vill_ser_button", "全局搜索-无数据占位-小区在线咨询");
            // Opens the online consultation chat page in WebActivity with the title shown.
            startActivity(WebActivity.createIntent(getActivity(), "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=CHAT_ID_PLACEHOLDER&lng=cn&e=android", "客服"));
        }

        @Override
        public void onSecondaryClick() {
            AnalyticsUtils.onEvent(context, "search_results_vill_recom_button", "全局搜索-无数据占位-小区帮我推荐");
            // Passes entrance 13, which submitCommunity forwards to submitRecommendation.
            submitCommunity(13);
        }
    };

    /**
     * Builds and shows a phone dialog, prefilled with the stored user's phone when a user is
     * stored. Its callbacks send a verification code and submit the recommendation through the
     * presenter, carrying entrance along.
     */
    private void submitCommunity(int entrance) {
        boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
        final UserBean loginUser = UserSessionStore.getUser(getActivity());
        String phone = null;
        if (loginUser != null) {
            phone = loginUser.phone;
        }
        dialog = new FindHousePhoneDialog(getActivity()).build();
        dialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phone) {
                // Long.parseLong throws NumberFormatException if the phone text is not a number;
                // Integer.parseInt below does the same for the code.
                presenter.sendVerificationCode(getActivity(), Long.parseLong(phone), true);
            }

            @Override
            public void onConfirm(String phone, String code) {
                presenter.submitRecommendation(getActivity(), Long.parseLong(phone), Integer.parseInt(code), entrance, true);
            }
        });
        dialog.show();
    }
}
