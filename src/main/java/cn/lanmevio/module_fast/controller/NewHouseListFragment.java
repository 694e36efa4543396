/*
 * Lists new-house projects in two phases: first the results that match the injected keyword, param
 * and val, then recommendations that exclude ids already shown. loadData, onRefresh and
 * login-change events restart at page 1 in keyword mode, and onLoadMore advances the page and
 * requests in whichever mode is current. The presenter answers through onNewHouseListSuccess,
 * which uses the page number and result size to decide whether to keep paging keywords or switch
 * to recommendations; useKeywordPaging and page are the shared state behind this. Item callbacks
 * open detail pages or toggle follow, and the banner and "more" actions open a ReminderDialog that
 * requests a verification code and submits a subscription through the presenter.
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

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.NewHouseBean;
import cn.lanmevio.library_widget.view.NewHouseListView;
import cn.lanmevio.module_fast.bean.FollowResultBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsUtils;
import unnamed.INewHouseListView;
import unnamed.NewHouseListAdapter;
import unnamed.NewHouseListPresenter;
import unnamed.ReminderDialog;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

@Route(path = "/fast/newHouseList")
public class NewHouseListFragment extends BaseMVPFragment<INewHouseListView, NewHouseListPresenter>
        implements INewHouseListView, OnRefreshLoadMoreListener {

    /**
     * Route arguments injected in onCreate; they are passed unchanged to every keyword-mode
     * request, and recommendation requests send null instead.
     */
    @Autowired
    public String keyword;
    @Autowired
    public String param;
    @Autowired
    public String val;

    /**
     * True while pages come from the keyword query; false after the switch to the recommendation
     * query, which sends listView.getNoIdList() as exclusions.
     */
    public boolean useKeywordPaging = true;
    /**
     * Page of the latest request, starting at 1. onLoadMore increments it before requesting, and
     * onNewHouseListError steps it back when a load-more fails.
     */
    public int page;
    public SmartRefreshLayout refreshLayout;
    public NewHouseListView listView;

    /**
     * Set in onAttach and used for presenter calls and analytics.
     */
    public Context context;

    public NewHouseListAdapter.NewHouseItemListener adapterListener
            = new NewHouseListAdapter.NewHouseItemListener() {
        @Override
        public void onBannerClick() {
            // A new dialog is built on every tap and replaces consultDialog, so onSubmitSuccess
            // and onVerifyCodeError act on the most recent one. The phone number is prefilled only
            // when a stored user exists.
            final boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
            final UserBean bean = UserSessionStore.getUser(getActivity());
            String phone = null;
            if (bean != null) {
                phone = bean.phone;
            }
            consultDialog = new ReminderDialog(getActivity()).build();
            consultDialog.setup(isLogin,
                    "帮我找房",
                    R.drawable.newhouse_ic_find_house,
                    "专业新房经理，\n帮您选择适合您的房源～",
                    phone,
                    new ReminderDialog.ReminderListener() {
                        @Override
                        public void onSendCode(String phone) {
                            presenter.getVerifyCode(getActivity(),Long.parseLong(phone),
                                    true);
                        }

                        @Override
                        public void onSubmit(String phone, String vcode) {
                            // The banner dialog submits 47 here, while the subscribe dialog in
                            // onCreateView submits 35; apart from title, icon and text, that is
                            // the only difference between the two.
                            presenter.submitSubscribe(getActivity(),
                                    Long.parseLong(phone),
                                    Integer.parseInt(vcode),
                                    47,
                                    true);
                        }
                    });
            consultDialog.show();
        }

        @Override
        public void onItemClick(NewHouseBean.ListBean bean) {
            if (bean == null) return;
            // Logs an analytics event keyed by the item id before opening the detail route with
            // id, id_code and region_1.
            AnalyticsUtils.onEvent(context,"newhouse_list_" + bean.id,
                    "新房列表" + bean.id);
            ARouter.getInstance().build("/fast/newHouseDetail")
                    .withLong("id",bean.id)
                    .withString("id_code",bean.id_code)
                    .withInt("region1",bean.region_1)
                    .navigation();
        }

        @Override
        public void onFollowClick(NewHouseBean.ListBean bean) {
            if (bean == null) return;
            // A logged-in user's follow goes straight to the presenter; otherwise the login screen
            // opens for a result, and onActivityResult only calls super, so the list reloads only
            // through onLoginChangeEvent.
            if (UserSessionStore.isLoggedIn(getActivity())) {
                //开始请求网络
                presenter.follow(context,
                        bean.id,
                        true);
            } else {
                //启动登录界面
                ARouter.getInstance().build("/my/Login")
                        .withTransition(
                                R.anim.login_enter,
                                R.anim.login_exit)
                        .navigation(getActivity(), REQUEST_CODE_LOGIN);
            }
        }
    };
    public ReminderDialog consultDialog;

    public static final int REQUEST_CODE_LOGIN = 0x1111;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroy, so the fragment receives login events
        // only between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_new_house_list, container,
                false);
        refreshLayout = view.findViewById(R.id.srl_new_house_list);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        listView = view.findViewById(R.id.v_new_house_list);
        // Item banner, click and follow callbacks all go through adapterListener.
        listView.getAdapter().setListener(adapterListener);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The list's "more" action opens a subscription dialog built the same way as the banner
        // dialog.
        listView.setOnViewListener(new NewHouseListView.OnViewListener() {
            @Override
            public void onMoreClick() {
                final boolean isLogin =
                        UserSessionStore.isLoggedIn(getActivity());
                final UserBean bean =
                        UserSessionStore.getUser(getActivity());
                String phone = null;
                if (bean != null) {
                    phone = bean.phone;
                }
                consultDialog = new ReminderDialog(getActivity()).build();
                consultDialog.setup(isLogin,
                        "订阅通知",
                        R.drawable.newhouse_ic_subscribe,
                        "新上楼盘提前知道\n掌握一手楼盘资料",
                        phone,
                        new ReminderDialog.ReminderListener() {
                            @Override
                            public void onSendCode(String phone) {
                                presenter.getVerifyCode(getActivity(),
                                        Long.parseLong(phone),
                                        true);
                            }

                            @Override
                            public void onSubmit(String phone, String vcode) {
                                presenter.submitSubscribe(getActivity(),
                                        Long.parseLong(phone),
                                        Integer.parseInt(vcode),
                                        35,
                                        true);
                            }
                        });
                consultDialog.show();
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; it restarts keyword mode at page 1 so the list reflects the
     * new login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        useKeywordPaging = true;
        page = 1;
        presenter.getNewHouseList(context,
                page,
                keyword,
                param,
                val,
                null,
                true);
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public NewHouseListPresenter createPresenter() {
        return new NewHouseListPresenter();
    }

    @Override
    public void onNewHouseListSuccess(NewHouseBean bean) {
        // Stops the refresh indicator before the null checks, so it also stops when the response
        // has no bean or list.
        refreshLayout.finishRefresh();
        if (bean == null) return;
        final List<NewHouseBean.ListBean> list = bean.list;
        if (list == null) return;
        // Keyword results come first; once they run out, recommendations excluding the listed ids are loaded.
        if (useKeywordPaging) {
            // On page 1 there are three cases. An empty result shows the empty state and switches
            // to recommendations. Ten or more results with more than one page replace the list and
            // stay in keyword mode. Anything else, such as 4 results, or 10 results with page_nums
            // 1, appends them, hides the last item's line and requests recommendation page 1
            // excluding the shown ids.
            if (page == 1) {
                if (list.size() == 0) {
                    listView.setContentVisible(true);
                    listView.appendList(new ArrayList<NewHouseBean.ListBean>());
                    useKeywordPaging = false;
                    page = 1;
                    List<Integer> noIdList = listView.getNoIdList();
                    presenter.getNewHouseList(context,
                            page,
                            null,
                            null,
                            null,
                            noIdList,
                            true);
                } else if (list.size() >= 10 && bean.page_nums != 1) {
                    listView.setContentVisible(false);
                    useKeywordPaging = true;
                    listView.clearData();
                    listView.appendList(list);
                } else {
                    listView.setContentVisible(false);
                    // The list is non-empty here because the size-0 case was handled above.
                    final NewHouseBean.ListBean bean1 = list.get(list.size() - 1);
                    if (bean1 != null) {
                        bean1.goneLine = true;
                    }
                    listView.appendList(list);
                    useKeywordPaging = false;
                    page = 1;
                    List<Integer> noIdList = listView.getNoIdList();
                    presenter.getNewHouseList(context,
                            page,
                            null,
                            null,
                            null,
                            noIdList,
                            true);
                }
            } else if (page == 2) {
                listView.setContentVisible(false);
                if (list.size() < 10) {
                    final NewHouseBean.ListBean liekBean = list.isEmpty() ? null : list.get(list.size() - 1);
                    if (liekBean != null) {
                        liekBean.goneLine = true;
                    }
                    listView.setListData(list);
                    useKeywordPaging = false;
                    page = 1;
                    List<Integer> noIdList = listView.getNoIdList();
                    presenter.getNewHouseList(context,
                            page,
                            null,
                            null,
                            null,
                            noIdList,
                            true);
                } else {
                    useKeywordPaging = true;
                    listView.clearData();
                    listView.setListData(list);
                }
            } else {
                listView.setContentVisible(false);
                useKeywordPaging = true;
                listView.clearData();
                listView.setListData(list);
            }
        } else {
            // In recommendation mode, the first item of page 1 carries the "猜您喜欢" header so the
            // recommended block is labelled once.
            if (page == 1) {
                if (list.size() > 0) {
                    list.get(0).isShowLike = true;
                    list.get(0).likeName = "猜您喜欢";
                }
                listView.setListData(list);
            } else {
                listView.setListData(list);
            }
        }
        // Uses page as it stands after the branches above, which after a mode switch is already 1.
        // For example, page 2 of 3 keeps load-more enabled, while page 3 of 3 shows the
        // no-more-data footer.
        if (page >= bean.page_nums) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        useKeywordPaging = true;
        page = 1;
        presenter.getNewHouseList(context,
                page,
                keyword,
                param,
                val,
                null,
                true);
    }

    @Override
    public void onFollowSuccess(int id, FollowResultBean resultBean) {
        if (resultBean == null) return;
        // Updates only the matching item's follow state from the server result rather than
        // reloading the list.
        listView.updateItem(id, resultBean.is_follow);
    }

    @Override
    public void onFollowError(int code, String error) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitError(int code, String error) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitSuccess() {
        // The dialog is closed only on a successful submit; on a submit error it stays open and
        // only a toast is shown.
        if (consultDialog == null) return;
        consultDialog.dismiss();
        ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onVerifyCodeError(int code, String error) {
        if (consultDialog == null) return;
        // A failed code request resets the dialog's code control without a toast.
        consultDialog.resetCode();
    }

    @Override
    public void onVerifyCodeSuccess() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request; if it fails, onNewHouseListError undoes this so
        // the next load-more asks for the same page.
        page = page + 1;
        if (useKeywordPaging) {
            presenter.getNewHouseList(context,
                    page,
                    keyword,
                    param,
                    val,
                    null,
                    false);
        } else {
            // Recommendation pages exclude every id currently in the list, so the exclusion set
            // grows as pages are appended.
            final List<Integer> noIdList = listView.getNoIdList();
            presenter.getNewHouseList(context,
                    page,
                    null,
                    null,
                    null,
                    noIdList,
                    false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh requests page 1 with keyword, param and val, and restarts keyword mode.
        useKeywordPaging = true;
        page = 1;
        presenter.getNewHouseList(context,
                page,
                keyword,
                param,
                val,
                null,
                false);
    }

    @Override
    public void onNewHouseListError(int code, String error) {
        // Only a failing load-more beyond page 1 rolls back: page 3 failing returns page to 2, so
        // the next attempt requests 3 again.
        if (refreshLayout.isLoading() && page > 1) {
            page = page - 1;
        }
        // Both indicators are finished because the error may come from either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(getContext(), R.drawable.common_toast_fail, error, Toast.LENGTH_SHORT);
    }
}
