/*
 * Shows a vertical list of house items fetched by the presenter, and reloads it whenever a
 * LoginChangeEvent is posted on the EventBus. Row actions from HouseListAdapter9 open detail or
 * login screens, set a house reminder, or open a FindHousePhoneDialog whose callbacks send a phone
 * number and then a code through the presenter. The presenter answers through the
 * SubwayHouseListView callbacks, which update each row's reminder state in the adapter and show
 * toasts. entrustDialog holds the most recently built dialog so that these callbacks can reset or
 * dismiss it. The adapter's timers are cancelled on destroy.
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
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.FindHousePhoneDialog;
import unnamed.HouseListAdapter9;
import unnamed.StatusBarUtil;
import unnamed.SubwayHouseListPresenter;
import unnamed.SubwayHouseListView;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

@Route(path = "/home/home/SubwayHouseList")
public class SubwayHouseListActivity extends BaseMVPActivity<SubwayHouseListView, SubwayHouseListPresenter>
        implements SubwayHouseListView, View.OnClickListener {

    // 返回按钮
    public AppCompatImageView backButton;
    // 标题
    public AppCompatTextView titleText;
    // 首页
    public AppCompatImageView homeButton;
    // 疑问按钮
    public AppCompatImageView chatButton;
    // 数据内容
    public NestedScrollView scrollView;
    // 内容区域
    public LinearLayoutCompat contentLayout;
    // 房源数据的容器
    public RecyclerView houseRecyclerView;
    // 返回的listadapter对象
    public HouseListAdapter9 houseAdapter;
    // 当返回无数据的时候，显示的提示内容
    public LinearLayoutCompat emptyLayout;
    // 筛选
    public AppCompatTextView filterButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.home_status_bar, true);
        setContentView(R.layout.activity_subway_house_list);
        ARouter.getInstance().inject(this);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Keep the two calls
        // together so this instance is not left registered after destruction.
        EventBus.getDefault().register(this);

        initViews();
        // The list is requested after initViews, so the adapter and the layouts exist when results
        // are handled.
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (null != houseAdapter) {
            // The adapter's timers are cancelled when the screen is destroyed, guarded against an
            // adapter that was never created.
            houseAdapter.cancelAllTimers();
        }
    }

    /**
     * 保证重新刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        // A login change reloads the list with false, while the first request in onCreate passes
        // true; results arrive in onHouseListResult.
        presenter.requestHouseList(this, false);
    }

    @Override
    public SubwayHouseListPresenter createPresenter() {
        return new SubwayHouseListPresenter();
    }

    @Override
    public void onSubmitPhoneFailed(int code, String msg) {
        // A failed phone submission only resets the dialog's countdown and leaves the dialog open;
        // nothing happens if no dialog was ever built.
        if (null == entrustDialog) return;
        entrustDialog.resetCountdown();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onSubmitPhoneSuccess() {
        if (null == entrustDialog) return;
        entrustDialog.dismiss();
        ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onHouseListFailed(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onHouseListResult(List<HouseItemBean.ListBean> results) {
        // A null result returns early and keeps whatever is on screen; an empty list swaps in the
        // empty layout and clears the adapter.
        if (null == results) return;

        if (results != null && results.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);

            houseAdapter.setItems(results);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

            houseAdapter.setItems(new ArrayList<HouseItemBean.ListBean>());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_home) {
            // Opens the main screen with type 1000 in a new task and then finishes this screen.
            ARouter.getInstance().build("/main/Main")
                    .withInt("type", 1000)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
            finish();
        } else if (view.getId() == R.id.iv_service) {
            // 跳转聊天界面
            startActivity(WebActivity.createIntent(this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
        } else if (view.getId() == R.id.tv_filter) {
            // 筛选
            ArrayList<String> list = new ArrayList<>();
            // The filter screen receives the two type strings "3" and "4".
            list.add("3");
            list.add("4");
            ARouter.getInstance().build("/fast/Child/HouseList")
                    .withStringArrayList("type", list)
                    .navigation();
        }
    }

    /**
     * 初始化显示view
     */
    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        homeButton = findViewById(R.id.iv_home);
        chatButton = findViewById(R.id.iv_service);

        scrollView = findViewById(R.id.nsv_content);
        contentLayout = findViewById(R.id.ll_content);
        // The top margin is set from the screen width as soon as the content layout is found.
        adjustTopMargin(contentLayout);

        houseRecyclerView = findViewById(R.id.rv_house);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        houseRecyclerView.setLayoutManager(layoutManager);
        houseAdapter = new HouseListAdapter9(this);
        houseRecyclerView.setAdapter(houseAdapter);

        emptyLayout = findViewById(R.id.ll_empty);
        filterButton = findViewById(R.id.tv_filter);

        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);

        houseAdapter.setListener(new HouseListAdapter9.OnItemActionListener() {
            @Override
            public void onPaimaiClick(HouseItemBean.ListBean bean) {
                if (null == bean) {
                    return;
                }

                // Logged-in users set a reminder with section 0, so onHouseRemindResult shows the
                // plain set or cancelled toast; other users are sent to login with the login
                // animations.
                if (UserSessionStore.isLoggedIn(SubwayHouseListActivity.this)) {
                    presenter.setHouseRemind(SubwayHouseListActivity.this, bean.id, true, 0);
                } else {
                    // 进行登录
                    ARouter.getInstance().build("/my/Login")
                            .withTransition(
                                    R.anim.login_enter,
                                    R.anim.login_exit).navigation(SubwayHouseListActivity.this);
                }
            }

            @Override
            public void onRemindClick(final HouseItemBean.ListBean bean, final int section) {
                // The dialog is filled in from the login state and the stored user's phone, which
                // stays null when there is no stored user.
                boolean isLogin = UserSessionStore.isLoggedIn(SubwayHouseListActivity.this);
                UserBean userBean = UserSessionStore.getUser(SubwayHouseListActivity.this);
                String phone = null;
                if (userBean != null) {
                    phone = userBean.phone;
                }

                // 显示设置房源提醒对话框
                entrustDialog = new FindHousePhoneDialog(SubwayHouseListActivity.this)
                        .build();
                entrustDialog.setHint("",
                        "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");

                entrustDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
                    @Override
                    public void onSendCode(String phone) {
                        // phone must be all digits. Long.parseLong throws NumberFormatException on
                        // anything else, including an empty string.
                        presenter.submitPhone(SubwayHouseListActivity.this, Long.parseLong(phone), true);
                    }

                    @Override
                    public void onConfirm(String phone, String code) {
                        // The row's house id and section are sent together with the phone and the
                        // code.
                        presenter.submitPhoneWithCode(SubwayHouseListActivity.this, bean.id, phone, code, true, section);
                    }
                });
                entrustDialog.show();
            }

            @Override
            public void onDetailClick(HouseItemBean.ListBean bean) {
                if (null == bean) {
                    return;
                }

                ARouter.getInstance().build("/fast/HouseDetailsList")
                        .withLong("id", bean.id)
                        .navigation();
            }

            @Override
            public void onEndedClick(HouseItemBean.ListBean bean) {
            }
        });
    }

    /**
     * 请求房源列表
     */
    private void requestData() {
        presenter.requestHouseList(this, true);
    }

    /**
     * 根据屏幕宽度调整内容区域的上边距
     */
    private void adjustTopMargin(LinearLayoutCompat contentLayout) {
        try {
            float topRadio = 0.58219177F;
            float widthRadio = 0.7786667F;
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            // For a 1000-pixel-wide screen: 1000 × 0.7786667 × 0.58219177 ≈ 453.3, the cast
            // truncates this to 453, and subtracting 16 gives a top margin of 437.
            int topSize = (int) (width * widthRadio * topRadio);
            topSize -= 16;

            // Only the top margin changes, and the other three are copied over; any exception,
            // such as a failed cast, is printed and the margin is left as it was.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams();
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, topSize, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            contentLayout.setLayoutParams(marginLayoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code passed when the login screen is opened after a successful phone and code
     * submission.
     */
    public static final int REQUEST_LOGIN = 0x1111;

    @Override
    public void onSubmitPhoneWithCodeFailed(int code, String msg, long houseId, int section) {
        // 发送从服务器获得成功或者失败的数据，通过Toast显示
        if (section > 0) {
            houseAdapter.updateRemind(houseId, 2);

            ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onHouseRemindResult(long houseId, HouseRemindBean bean, int section) {
        // A houseId of 0 or a null bean is ignored. Bean type 1 sets the row's reminder state to 1
        // and type 2 sets it to 0, while other types change nothing. Section 1, passed by
        // onSubmitPhoneWithCodeSuccess, shows the manager-contact toast, and section 0, passed by
        // a plain reminder tap, shows the set or cancelled text.
        if (0 == houseId) return;
        if (null == bean) return;

        if (1 == bean.type) {
            houseAdapter.updateRemind(houseId, 1);

            if (section > 0) {
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(this, R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
            }
        } else if (2 == bean.type) {
            houseAdapter.updateRemind(houseId, 0);

            if (section > 0) {
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(this, R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onRequestFailed(int code, String msg) {
        // 发送从服务器获得成功或者失败的数据，通过Toast显示
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onHouseRemindFailed(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitPhoneWithCodeSuccess(long houseId, int section) {
        // The section is marked as notified before the null check, so this happens even when no
        // dialog exists, but the reminder handling below is then skipped.
        houseAdapter.markPaimaiNotified(section);

        if (null == entrustDialog) return;
        entrustDialog.dismiss();

        // If the row's reminder state is not 1, a logged-in user gets a reminder set with section
        // 1, and its result shows the manager-contact toast; a guest sees that toast and is sent
        // to login with REQUEST_LOGIN. A state of 1 is changed to 2 directly.
        int remindStatus = houseAdapter.getRemindState(section);
        if (1 != remindStatus) {
            if (UserSessionStore.isLoggedIn(this)) {
                presenter.setHouseRemind(this, houseId, true, 1);
            } else {
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);

                ARouter.getInstance().build("/my/Login")
                        .withTransition(
                                R.anim.login_enter,
                                R.anim.login_exit).navigation(SubwayHouseListActivity.this,
                        REQUEST_LOGIN);
            }
        } else {
            houseAdapter.updateRemind(houseId, 2);

            ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Null until the first reminder tap; the phone callbacks check it before use.
     */
    public FindHousePhoneDialog entrustDialog;
}
