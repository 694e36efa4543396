/*
 * Lists bad-asset search results for an injected keyword in a refresh/load-more list. When the
 * keyword's results run out, it goes on paging a second "guess you like" list, requested without
 * the keyword and with the ids from getNoIdList. pageIndex and hasMore are shared by the refresh,
 * load-more and presenter-result callbacks: hasMore true means keyword pages, false means
 * recommendation pages. Presenter outcomes arrive through the AssetErrorView methods. The list's
 * retry action opens a phone subscription dialog whose code request and confirm are forwarded to
 * the presenter.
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
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.library_widget.view.RefreshBadAssetsListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.AssetErrorView;
import unnamed.AssetsAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PhoneInputDialog;
import unnamed.SearchBadAssetsPresenter;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

@Route(path = "/fast/searchBadAssetsList")
public class SearchBadAssetsListFragment extends BaseMVPFragment<AssetErrorView, SearchBadAssetsPresenter> implements AssetErrorView, OnRefreshLoadMoreListener {

    public RefreshBadAssetsListView listView;

    /**
     * Page last requested. It is incremented before each load-more, decremented on failure in
     * showAssetNotice, and reset to 1 on refresh and when switching to recommendations.
     */
    public int pageIndex;

    @Autowired
    public String keyword;
    /**
     * True while keyword results are paged; set false once the list switches to recommendations.
     */
    public boolean hasMore = true;
    public Context context;
    /**
     * 订阅通知
     */
    public PhoneInputDialog subscribeDialog;
    public static final int CODE_MASK = 0x1111;

    /**
     * A tap on an item opens the detail route with its id_code and id; the consult button logs an
     * analytics event and opens a chat page in WebActivity.
     */
    public AssetsAdapter.AssetsAdapterListener itemListener = new AssetsAdapter.AssetsAdapterListener() {
        @Override
        public void onItemClick(BadAssetsBean.ListBean item) {
            if (item == null) return;
            ARouter.getInstance().build("/fast/BadAssetsDetails")
                    .withString("id_code", item.id_code)
                    .withLong("id", item.id)
                    .navigation();
        }

        @Override
        public void onConsultClick() {
            AnalyticsUtils.trackEvent(context, "assets_list_consult", "列表广告位立即咨询");
            startActivity(WebActivity.createIntent(context, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
        }
    };

    private void initView(View view) {
        listView = view.findViewById(R.id.search_bad_assets_list);
        // The fragment handles both pull-to-refresh and load-more for the list.
        listView.getRefreshLayout().setOnRefreshLoadMoreListener(this);

        listView.getAdapter().setOnAssetsAdapterListener(itemListener);
        listView.setOnViewListener(new RefreshBadAssetsListView.ViewListener() {
            @Override
            public void onRetry() {
                // Login state and the stored user's phone prefill the dialog; phone stays null
                // when no user is stored.
                boolean isLogined = UserSessionStore.isLoggedIn(getActivity());
                UserBean userBean = UserSessionStore.getUser(getActivity());
                String phone = null;
                if (userBean != null){
                    phone = userBean.phone;
                }
                // A new dialog is built on each retry and kept in subscribeDialog, so
                // showAssetError and reloadAssets can reach the latest one.
                subscribeDialog = new PhoneInputDialog(getActivity()).build();
                subscribeDialog.bind(isLogined,"订阅通知","新上不良资产提前知道\n掌握一手资料","立即订阅", phone, new PhoneInputDialog.Callback() {
                    @Override
                    public void onSendCode(String phone) {
                        // Long.parseLong throws NumberFormatException if the phone text is empty
                        // or not a plain number.
                        presenter.sendVerifyCode(getActivity(), Long.parseLong(phone),true);
                    }
                    @Override
                    public void onConfirm(String phone, String code) {

                        // Integer.parseInt likewise throws on a non-numeric code.
                        presenter.submitSubscription(getActivity(), Long.parseLong(phone), Integer.parseInt(code),59,true);
                    }
                });
                subscribeDialog.show();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Restarts at keyword page 1; the last argument is true here but false in onRefresh and
        // onLoadMore.
        pageIndex = 1;
        hasMore = true;
        presenter.getBadAssetsList(context, pageIndex, keyword, null,true);
    }


    @Override
    public SearchBadAssetsPresenter createPresenter() {
        return new SearchBadAssetsPresenter();
    }

    @Override
    public void showAssetNotice(int code, String message) {
        listView.getRefreshLayout().finishRefresh();
        listView.getRefreshLayout().finishLoadMore();
        // Steps back so the next load-more asks for the failed page again; e.g. failing page 3
        // leaves 2, and the next load-more requests 3. Page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex = pageIndex - 1;
        }
        ToastUtils.show(getContext(),R.drawable.common_toast_fail, message,Toast.LENGTH_SHORT);
    }

    @Override
    public void showAssetWarning(int code, String message) {
        ToastUtils.show(getActivity(),R.drawable.common_toast_fail, message,Toast.LENGTH_SHORT);
    }

    @Override
    public void showAssetError(int code, String message) {
        // The presenter's results are ignored if no dialog has been opened yet.
        if (subscribeDialog == null) return;
        subscribeDialog.stopCountdown();
    }

    @Override
    public void reloadAssets() {
        if (subscribeDialog == null) return;
        // After a successful submit, the dialog is closed and a success toast is shown.
        subscribeDialog.hideDialog();
        ToastUtils.show(getActivity(),R.drawable.common_toast_success,"提交成功",Toast.LENGTH_SHORT);
    }

    @Override
    public void clearAssets() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; e.g. from page 1 this asks for page 2.
        pageIndex++;
        if (hasMore) {
            presenter.getBadAssetsList(context, pageIndex, keyword, null,false);
        } else {
            // In recommendation mode the keyword is dropped and ids already shown are sent
            // instead.
            List<Long> list = listView.getNoIdList();
            presenter.getBadAssetsList(context, pageIndex, null,list,false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always goes back to keyword mode at page 1, even after the list switched to
        // recommendations.
        hasMore = true;
        pageIndex = 1;
        presenter.getBadAssetsList(context, pageIndex, keyword,null,false);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for presenter calls and analytics; onAttach runs before onCreate and
        // onCreateView.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_bad_assets_list, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills keyword from the arguments bundle.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void showBadAssets(BadAssetsBean bean) {
        // The refresh indicator is stopped before the null checks, so it stops even for an empty
        // response; load-more is finished only at the end.
        listView.getRefreshLayout().finishRefresh();
        if (bean == null) return;
        List<BadAssetsBean.ListBean> list = bean.list;
        if (list == null) return;
        // hasMore true means this response belongs to the keyword search.
        if (hasMore) {
            if (pageIndex == 1) {
                // An empty first page shows the empty-content area, then switches to
                // recommendations and requests their page 1 straight away.
                if (list.size() == 0) {
                    //没有数据显示猜你喜欢
                    listView.setContentVisible(true);
                    listView.appendData(new ArrayList<>());
                    hasMore = false;
                    pageIndex = 1;
                    List<Long> ids = listView.getNoIdList();
                    presenter.getBadAssetsList(context, pageIndex, null,ids,true);
                } else if (list.size() < 10 || bean.page_nums == 1) {
                    //第一页数据小于10，说明没有更多数据
                    listView.setContentVisible(false);
                    // A short or single-page first result is shown, then recommendations start
                    // from page 1; e.g. 7 hits are listed and recommendations follow below them.
                    listView.appendData(list);
                    hasMore = false;
                    pageIndex = 1;
                    List<Long> ids = listView.getNoIdList();
                    presenter.getBadAssetsList(context, pageIndex, null,ids,true);

                } else {
                    //获取到十条以上数据，说明有更多
                    listView.setContentVisible(false);
                    hasMore = true;
                    // Ten or more hits with more pages: the list is cleared and filled with this
                    // page.
                    listView.clear();
                    listView.appendData(list);
                }
            } else if (pageIndex == 2) {
                listView.setContentVisible(false);
                // A second page with fewer than 10 items ends the keyword results, and the list
                // switches to recommendations as on page 1.
                if (list.size() < 10) {
                    //第二页数据不够十条，说明没有更多数据了
                    listView.setData(list);
                    hasMore = false;
                    pageIndex = 1;
                    List<Long> ids = listView.getNoIdList();
                    presenter.getBadAssetsList(context, pageIndex, null,ids,true);
                } else {
                    hasMore = true;
                    listView.clear();
                    listView.setData(list);
                }
            } else {
                // Page 3 and beyond only replace the list contents; the switch to recommendations
                // is decided only on pages 1 and 2.
                listView.setContentVisible(false);
                hasMore = true;
                listView.clear();
                listView.setData(list);
            }
        } else {
            //猜你喜欢的数据
            if (pageIndex == 1) {
                // The first recommendation is marked with isShowLike and the "猜您喜欢" label.
                if (list.size() > 0) {
                    list.get(0).isShowLike = true;
                    list.get(0).likeName = "猜您喜欢";
                }
                listView.setData(list);
            } else {
                listView.setData(list);

            }

        }

        // Compares the page just handled with the response's page_nums; e.g. pageIndex 3 with
        // page_nums 3 disables load-more, and pageIndex 2 re-enables it.
        if (pageIndex >= bean.page_nums) {
            listView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            listView.getRefreshLayout().setNoMoreData(false);
            listView.getRefreshLayout().finishLoadMore();
        }
    }
}
