/*
 * Shows a list of houses whose query is chosen by the injected type, with refresh and load-more
 * turned on only for types 300 and 500. onCreate injects the route extras, builds the views and
 * adapter in initViews, then loads page 1. loadData sends the matching presenter request, and the
 * HouseMoreView callbacks below receive the results. pageNo is shared by loadData, the refresh and
 * load-more handlers, the error rollback and showHouseList. callDialog holds the latest phone
 * dialog, and the submit, send-code and unfollow callbacks act on it.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.eventbus.MyFollowChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.view.PlaceholderView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnalyticsUtils;
import unnamed.FindHousePhoneDialog;
import unnamed.HouseListAdapter4;
import unnamed.HouseMorePresenter;
import unnamed.HouseMoreView;
import unnamed.SpaceItemDecoration;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/fast/HouseMore")
public class HouseMoreActivity extends BaseMVPActivity<HouseMoreView, HouseMorePresenter>
        implements HouseMoreView, OnRefreshLoadMoreListener {

    @Autowired
    public int type;
    @Autowired
    public long id;
    @Autowired
    public String stateCustomId;

    /**
     * Request code for both login navigations. onActivityResult here adds nothing beyond calling
     * super.
     */
    public static final int REQUEST_LOGIN = 0x1111;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView houseList;
    public HouseListAdapter4 houseAdapter;
    /**
     * Page index starting at 1. It is set before every loadData call, so the request and
     * showHouseList see the same page.
     */
    public int pageNo;
    public PlaceholderView placeholderView;
    public FindHousePhoneDialog callDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white, true);
        setContentView(R.layout.fast_activity_house_more);
        // Must run before initViews and loadData, because both branch on type. Without it type
        // stays 0, so paging stays off and loadData sends no request.
        ARouter.getInstance().inject(this);
        initViews();
        // Page 1 tells showHouseList to replace the adapter contents rather than append to them.
        pageNo = 1;
        loadData(true);
    }

    @Override
    public HouseMorePresenter createPresenter() {
        return new HouseMorePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timers when the activity is destroyed. The null check covers a
        // destroy that happens before initViews has assigned the adapter.
        if (houseAdapter != null) {
            houseAdapter.cancelTimers();
        }
    }

    /**
     * Maps type to a title and a presenter query. Types 200 and 400 share a title but call
     * different queries. A type outside 100, 200, 300, 400 and 500 sets no title and sends no
     * request, so the list stays empty.
     */
    public final void loadData(boolean isReload) {
        if (type == 100) {//在拍房源
            titleView.setText("其他相似在拍房源");
            presenter.getSimilarAuctionHouses(this, id, pageNo, isReload);
        } else if (type == 200) {//周边推荐
            titleView.setText("周边推荐");
            presenter.getNearbyHouses(this, id, pageNo, isReload);
        } else if (type == 300) {//同小区房源
            titleView.setText("同小区房源");
            // Type 300 and type 500 use the same community query. Type 300 passes an empty state
            // id, and type 500 passes the injected stateCustomId.
            presenter.getCommunityHouses(this, id, "", pageNo, isReload);
        } else if (type == 500) {//同小区在拍
            titleView.setText("同小区在拍房源");
            presenter.getCommunityHouses(this, id, stateCustomId, pageNo, isReload);
        } else if (type == 400) {//周边推荐
            titleView.setText("周边推荐");
            presenter.getRecommendHouses(this, id, pageNo, isReload);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initViews() {
        backButton = findViewById(R.id.ivBack);
        titleView = findViewById(R.id.tvTitle);
        refreshLayout = findViewById(R.id.srlLayout);
        houseList = findViewById(R.id.rvHouseList);
        // Only types 300 and 500 register this activity through setOnRefreshLoadMoreListener and pass true to the three setters.
        // The other types get the bottom content margin, and those same calls receive false.
        if (type == 300
                || type == 500) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            refreshLayout.setOnRefreshLoadMoreListener(this);
        } else {
            // The cast assumes the list's parent gives it MarginLayoutParams; any other params
            // type throws ClassCastException here.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) houseList.getLayoutParams();
            params.bottomMargin = (int) getResources().getDimension(R.dimen.fastlists_content_margin_bottom);
            houseList.setLayoutParams(params);
            refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }
        placeholderView = findViewById(R.id.phvPlaceView);
        houseList.setNestedScrollingEnabled(false);
        houseList.addItemDecoration(new SpaceItemDecoration(2.0F, 20.0F));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        houseList.setLayoutManager(layoutManager);
        // The adapter is created after the layout manager and decoration are set, then attached.
        // onDestroy and the result callbacks depend on this field.
        houseAdapter = new HouseListAdapter4(this);
        houseList.setAdapter(houseAdapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        houseAdapter.setListener(new HouseListAdapter4.ItemActionListener() {
            @Override
            public void onBannerClick() {
                // A banner tap opens the contact dialog. The value is passed through as the type
                // argument of submitFindHouse.
                showDialogFor(HouseMoreActivity.this, 11);
            }

            @Override
            public void onItemClick(HouseBean.ListBean bean){
                AnalyticsUtils.onEvent(HouseMoreActivity.this, "house_item_button", "房源列表点击");
                // Opens the detail route with the tapped house's id as the "id" extra.
                ARouter.getInstance().build("/fast/HouseDetailsList")
                        .withLong("id", bean.id)
                        .navigation();
            }

            @Override
            public void onAuctionClick(HouseBean.ListBean bean) {
                AnalyticsUtils.onEvent(HouseMoreActivity.this, "set_remind_button", "设置提醒按钮");
                // A logged-in user sends setHouseRemind with a final argument of 0. Anyone else is
                // sent to the login route with REQUEST_LOGIN, and the reminder is not retried
                // here.
                if (UserSessionStore.isLoggedIn(HouseMoreActivity.this)) {
                    presenter.setHouseRemind(HouseMoreActivity.this, bean.id, true, 0);
                } else {
                    ARouter.getInstance().build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(HouseMoreActivity.this, REQUEST_LOGIN);
                }
            }

            @Override
            public void onRemindClick(final HouseBean.ListBean item, final int position) {
                boolean loggedIn = UserSessionStore.isLoggedIn(HouseMoreActivity.this);
                UserBean user = UserSessionStore.getUser(HouseMoreActivity.this);
                // phone is null when there is no stored user. configure receives it together with
                // the login flag.
                String phone = (user != null) ? user.phone : null;
                // Each tap replaces callDialog. onSubmitSuccess, onSendCodeFailed and
                // onUnfollowResult always act on the most recently built dialog.
                callDialog = new FindHousePhoneDialog(HouseMoreActivity.this).build();
                callDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
                callDialog.configure(loggedIn, phone, new FindHousePhoneDialog.Callback() {
                    @Override
                    public void onSendCode(String phone) {
                        // Long.parseLong accepts only an optional sign and digits; any other phone
                        // text, including an empty one, throws NumberFormatException.
                        presenter.sendVerifyCode(HouseMoreActivity.this, Long.parseLong(phone), true);
                    }

                    @Override
                    public void onConfirm(String phone, String code) {
                        // The phone stays a string, and item.id and position travel with the
                        // request. This lets the result callbacks update the tapped row.
                        presenter.submitAuctionConsult(HouseMoreActivity.this, item.id, phone, code, true, position);
                    }
                });
                callDialog.show();
            }

            @Override
            public void onAuctionEnd(HouseBean.ListBean bean) {

            }
        });
    }

    /**
     * Static wrapper that only forwards to showContactDialog on the given activity.
     */
    private static void showDialogFor(HouseMoreActivity owner, int type) {
        owner.showContactDialog(type);
    }

    /**
     * Builds the same kind of dialog as onRemindClick but without a hint. Confirm sends
     * submitFindHouse with the phone and the code both parsed as numbers, so a code that isn't an
     * integer throws NumberFormatException.
     */
    private void showContactDialog(final int type) {
        boolean loggedIn = UserSessionStore.isLoggedIn(this);
        UserBean user = UserSessionStore.getUser(this);
        String phone = (user != null) ? user.phone : null;

        callDialog = new FindHousePhoneDialog(this).build();
        callDialog.configure(loggedIn, phone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phone) {
                presenter.sendVerifyCode(HouseMoreActivity.this, Long.parseLong(phone), true);
            }

            @Override
            public void onConfirm(String phone, String code) {
                presenter.submitFindHouse(HouseMoreActivity.this, Long.parseLong(phone), Integer.parseInt(code), type, true);
            }
        });
        callDialog.show();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Starts again from page 1 with isReload false. onLoadMore below advances to the next page
        // instead.
        pageNo = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Advances before the request. If the request fails, onLoadError steps pageNo back.
        pageNo++;
        loadData(false);
    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onLoadError(int errorCode, String msg) {
        // Both error paths call finishRefresh() and finishLoadMore() first.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes a load-more advance. For example, a failed request for page 3 puts pageNo back to
        // 2, so the next load-more asks for page 3 again. Page 1 is never lowered.
        if (pageNo > 1) {
            pageNo--;
        }
        // Error code 1000 shows the placeholder with a retry action that reloads page 1. Any other
        // code only shows a toast with msg, and the list stays as it is.
        if (errorCode == 1000) {
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.setPlaceholderWithAction(R.drawable.widget_empty_placeholder, getString(R.string.fastlists_no_net), getString(R.string.fastlists_retry),v-> onRetryClick(v));
        } else {
            ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Retry from the error placeholder. It resets to page 1 and reloads with isReload true, just
     * as onCreate does.
     */
    private void onRetryClick(View v){
        pageNo = 1;
        loadData(true);
    }

    /**
     * Same reset and reload, but reached by tapping the empty-result placeholder.
     */
    private void onEmptyRetryClick(View v){
        pageNo = 1;
        loadData(true);
    }

    @Override
    public void showHouseList(HouseBean list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null response or null list returns after these two only, so the placeholder and the list
        // keep their previous state.
        if (list == null) {
            return;
        }
        if (list.list == null) {
            return;
        }
        // Page 1 either replaces the adapter contents, or, when the list is empty, hides the
        // refresh layout and shows the empty placeholder. Later pages append to the adapter and
        // keep the list visible.
        if (pageNo == 1) {
            if (list.list.size() > 0) {
                placeholderView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                houseAdapter.updateHouses(list.list);
            } else {
                placeholderView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder, "抱歉，未找到相关内容~");
                // The listener is set on the placeholder view itself, so a tap anywhere on it
                // reloads page 1.
                placeholderView.setOnClickListener(v -> onEmptyRetryClick(v));
            }
        } else {
            placeholderView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            houseAdapter.addHouses(list.list);
        }
        // For example, pageNo 3 with page_nums 3 calls finishLoadMoreWithNoMoreData(), while pageNo 2 of 3 calls
        // setNoMoreData(false) and finishLoadMore(). A page_nums of 0 calls the first on the first page.
        if (pageNo >= list.page_nums) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Nothing is dismissed or shown when no dialog has been built yet.
        if (callDialog == null) {
            return;
        }
        callDialog.dismiss();
        ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitError(int errorCode, String msg) {
        // Only shows a toast; the dialog stays open with the user's input.
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSendCodeFailed(int errorCode, String msg) {
        // With no dialog built yet, the failure is ignored.
        if (callDialog == null) {
            return;
        }
        callDialog.resetCountdown();
    }

    @Override
    public void onFollowError(int errorCode, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRemindResult(long remindId, HouseRemindBean remindBean,
                               int position) {
        // A remindId of 0 or a null bean returns early, and no follow-change event is posted.
        if (remindId == 0) {
            return;
        }
        if (remindBean == null) {
            return;
        }
        // Bean type 1 sets the row's remind state to 1, and type 2 sets it to 0. position above 0
        // picks the consult toast, otherwise the remind toast, so type 2 with position 0 shows the
        // cancel toast.
        if (remindBean.type == 1) {
            houseAdapter.updateRemind(remindId, 1);
            if (position > 0) {
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(this, R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
            }
        } else if (remindBean.type == 2) {
            houseAdapter.updateRemind(remindId, 0);
            if (position > 0) {
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(this, R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
            }
        }
        // Posted for type 1, type 2 and any other bean type that passes the checks above, so
        // subscribers elsewhere can refresh their follow data.
        EventBus.getDefault().post(new MyFollowChangeEvent.MyHouseFollowChangeEvent());
    }

    @Override
    public void onRemindFailed(int errorCode, String msg, long id,
                               int position) {
        // position above 0 sets the row's remind state to 2 and shows the success toast. Otherwise
        // the failure msg is shown.
        if (position > 0) {
            houseAdapter.updateRemind(id, 2);
            ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onUnfollowResult(long houseId, int position) {

        // The row is marked before the dialog check, so it changes even when no dialog exists.
        if (houseAdapter != null) {
            houseAdapter.markAuctionTell(position);
        }

        if (callDialog == null) {
            return;
        }
        callDialog.dismiss();
        // Reads the row's remind state. State 1 becomes 2 with a success toast. Any other state
        // makes a logged-in user send setHouseRemind with a final argument of 1, while anyone else
        // gets the toast and the login route.
        int state = houseAdapter.getRemindState(position);
        if (state == 1) {
            houseAdapter.updateRemind(houseId, 2);
            ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            if (UserSessionStore.isLoggedIn(HouseMoreActivity.this)) {
                presenter.setHouseRemind(HouseMoreActivity.this, houseId, true, 1);
            } else {
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(HouseMoreActivity.this, REQUEST_LOGIN);
            }
        }
    }
}
