/*
 * Shows a list of recent auction houses and lets the user set reminders or leave a phone number
 * for an auction manager. onCreate builds the views and asks the presenter for the list. The
 * presenter answers through the HouseListView callbacks: showHouseList fills the list, and
 * onRemindSet, onRecordSubmit and onContactSuccess update a row's remind state and show toasts.
 * Row actions from the adapter start those presenter calls. The contactDialog field is shared
 * between the remind-click handler and the later callbacks, and a login change event reloads the
 * list.
 */
package cn.lanmevio.module_home.controller;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FindHousePhoneDialog;
import unnamed.HouseListView;
import unnamed.HouseListAdapter9;
import unnamed.RecentlyHouseListPresenter;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/home/home/RecentlyHouseList")
public class RecentlyHouseListActivity extends BaseMVPActivity<HouseListView, RecentlyHouseListPresenter> implements HouseListView, View.OnClickListener {

    /**
     * Request code sent with the login navigation in onRecordSubmit.
     */
    public static final int REQUEST_LOGIN = 0x1111;
    public AppCompatImageView backButton;
    public AppCompatTextView titleText;
    public AppCompatImageView homeButton;
    public AppCompatImageView serviceButton;
    public NestedScrollView scrollView;
    public LinearLayoutCompat contentLayout;
    public RecyclerView listRecycler;
    /**
     * Holds the rows and each row's remind state; its timers are cancelled in onDestroy.
     */
    public HouseListAdapter9 adapter;
    public LinearLayoutCompat emptyLayout;
    public AppCompatTextView houseListButton;
    /**
     * Replaced on every remind click, so onSubmitSuccess, onRemindError and onRecordSubmit act on
     * the latest dialog and return early while none has been built.
     */
    public FindHousePhoneDialog contactDialog;

    @Override
    public RecentlyHouseListPresenter createPresenter() {
        return new RecentlyHouseListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initViews because findViewById needs the layout, and
        // initViews must come before loadData so the adapter and empty view exist when the list
        // arrives.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.colorPrimary, true);
        setContentView(R.layout.activity_recently_house_list);
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        initViews();
        loadData();
    }

    // Pushes the content below the header image, whose height follows the screen width
    private void applyTopMargin(LinearLayoutCompat contentLayout) {
        // Any exception, such as layout params that are not MarginLayoutParams, is logged and
        // leaves the margin unchanged.
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            // For a screen 1080 px wide: 1080 × 0.7786667 × 0.58219177 ≈ 489.6, which the cast
            // truncates to 489.
            int imageHeight = (int) (screenWidth * 0.7786667f * 0.58219177f);
            // Subtracting 16 makes the content start 16 px above the computed image bottom, so the
            // 1080 px case gives a top margin of 473.
            imageHeight -= 16;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams();
            params.setMargins(params.leftMargin, imageHeight, params.rightMargin, params.bottomMargin);
            contentLayout.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        homeButton = findViewById(R.id.iv_home);
        serviceButton = findViewById(R.id.iv_service);
        scrollView = findViewById(R.id.nsv_content);
        contentLayout = findViewById(R.id.ll_content);
        // Only the top margin is replaced; the left, right and bottom margins are kept.
        applyTopMargin(contentLayout);
        listRecycler = findViewById(R.id.rv_house_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listRecycler.setLayoutManager(layoutManager);
        adapter = new HouseListAdapter9(this);
        listRecycler.setAdapter(adapter);
        emptyLayout = findViewById(R.id.ll_empty);
        houseListButton = findViewById(R.id.tv_house_list);

        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
        houseListButton.setOnClickListener(this);

        // Row actions either go through the presenter or navigate; their results come back through
        // the callbacks at the end of the class.
        adapter.setListener(new HouseListAdapter9.OnItemActionListener() {
            @Override
            public void onPaimaiClick(HouseItemBean.ListBean item) {
                if (item == null) {
                    return;
                }
                if (UserSessionStore.isLoggedIn(RecentlyHouseListActivity.this)) {
                    presenter.setHouseRemind(RecentlyHouseListActivity.this, item.id, true, 0);
                } else {
                    ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation(RecentlyHouseListActivity.this);
                }
            }

            @Override
            public void onRemindClick(HouseItemBean.ListBean item, int position) {
                boolean isLogin = UserSessionStore.isLoggedIn(RecentlyHouseListActivity.this);
                UserBean userBean = UserSessionStore.getUser(RecentlyHouseListActivity.this);
                String phone = userBean != null ? userBean.phone : null;
                contactDialog = new FindHousePhoneDialog(RecentlyHouseListActivity.this).build();
                contactDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
                contactDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
                    @Override
                    public void onSendCode(String phoneNumber) {
                        // The dialog's text is parsed to a long before it is sent.
                        presenter.sendVerifyCode(RecentlyHouseListActivity.this, Long.parseLong(phoneNumber), true);
                    }

                    @Override
                    public void onConfirm(String phoneNumber, String code) {
                        presenter.submitContact(RecentlyHouseListActivity.this, item.id, phoneNumber, code, true, position);
                    }
                });
                contactDialog.show();
            }

            @Override
            public void onDetailClick(HouseItemBean.ListBean item) {
                if (item == null) {
                    return;
                }
                ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", item.id).navigation();
            }

            @Override
            public void onEndedClick(HouseItemBean.ListBean item) {
            }
        });
    }

    private void loadData() {
        // The first load passes true, while the login-change reload passes false.
        presenter.getRecentlyHouseList(this, true);
    }

    /**
     * Delivered on the main thread, so the reload and any view updates it leads to start from the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        presenter.getRecentlyHouseList(this, false);
    }

    @Override
    public void onDestroy() {
        // Unregistering mirrors the registration in onCreate; cancelling the adapter timers stops
        // them once the screen is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
    }

    @Override
    public void showHouseList(List<HouseItemBean.ListBean> list) {
        // A null list leaves the current content as it is. An empty list shows the empty layout
        // and clears the adapter.
        if (list == null) {
            return;
        }

        if (list != null && list.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            adapter.setItems(list);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            adapter.setItems(new ArrayList<>());
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Home opens the main route with type 1000 in a new task and closes
        // this screen; service opens a web page titled "客服".
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_home) {
            ARouter.getInstance().build("/main/Main").withInt("type", 1000).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
            finish();
        } else if (id == R.id.iv_service) {
            startActivity(WebActivity.createIntent(this,
                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
        } else if (id == R.id.tv_house_list) {
            ARouter.getInstance().build("/fast/Child/HouseList").navigation();
        }
    }

    @Override
    public void onSubmitSuccess() {
        if (contactDialog == null) {
            return;
        }
        contactDialog.dismiss();
        ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onErrorToast(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFailureToast(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onNetworkError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRemindError(int code, String msg) {
        if (contactDialog == null) {
            return;
        }
        contactDialog.resetCountdown();
    }

    @Override
    public void onRemindSet(long houseId, HouseRemindBean data, int loadType) {
        if (houseId == 0) {
            return;
        }

        if (data == null) {
            return;
        }

        if (data.type == 1) {
            adapter.updateRemind(houseId, 1);
            if (loadType > 0) {
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(this, R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
            }

        } else if (data.type == 2) {
            adapter.updateRemind(houseId, 0);
            if (loadType > 0) {
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(this, R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
            }

        }
    }

    @Override
    public void onRecordSubmit(long houseId, int position) {
        adapter.markPaimaiNotified(position);
        if (contactDialog == null) {
            return;
        }
        contactDialog.dismiss();

        // If the row's remind state is already 1, it is moved to 2. Otherwise a logged-in user
        // gets a reminder through setHouseRemind with loadType 1, whose result reaches
        // onRemindSet. A logged-out user sees the success toast and is sent to login with
        // REQUEST_LOGIN.
        int remindState = adapter.getRemindState(position);
        if (remindState == 1) {
            adapter.updateRemind(houseId, 2);
            ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            if (UserSessionStore.isLoggedIn(this)) {
                presenter.setHouseRemind(this, houseId, true, 1);
            } else {
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(this, REQUEST_LOGIN);
            }
        }
    }

    @Override
    public void onContactSuccess(int code, String msg, long houseId, int loadType) {
        if (loadType > 0) {
            adapter.updateRemind(houseId, 2);
            ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        }
    }

}
