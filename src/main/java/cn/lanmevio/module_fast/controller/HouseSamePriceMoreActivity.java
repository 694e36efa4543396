/*
 * Shows the houses that share a price level with the house whose id arrives in the launching
 * Intent. onCreate injects that id, binds the views and asks the presenter to load the list, and
 * the presenter reports back through this activity's view methods. Adapter callbacks cover three
 * actions: opening a house's detail page, toggling a house reminder (or sending a logged-out user
 * to login), and opening a phone-and-code contact form. The contactDialog field is shared. Each
 * form that opens replaces it, and later success and failure callbacks dismiss or reset whichever
 * dialog was opened last.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.utils.eventbus.MyFollowChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.SamePriceHouseListBean;
import cn.lanmevio.library_widget.view.SamePriceHouseListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnalyticsUtils;
import unnamed.FindHousePhoneDialog;
import unnamed.HouseSamePriceMorePresenter;
import unnamed.HouseSamePriceMoreView;
import unnamed.SamePriceHouseAdapter;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

@Route(path = "/fast/SamePriceHouseMore")
public class HouseSamePriceMoreActivity extends BaseMVPActivity<HouseSamePriceMoreView, HouseSamePriceMorePresenter> implements HouseSamePriceMoreView {

    /**
     * Used as the request code in both places that open the login route; onActivityResult only
     * forwards to super.
     */
    public final static int LOGIN_REQUEST_CODE = 0x1111;

    /**
     * Filled from the "id" extra by ARouter.getInstance().inject in onCreate; without that extra
     * it stays 0.
     */
    @Autowired
    public long id;


    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public SamePriceHouseListView houseListView;

    /**
     * Holds only the most recently built dialog; it is null until one of the two contact forms is
     * first opened.
     */
    public FindHousePhoneDialog contactDialog;

    @Override
    public HouseSamePriceMorePresenter createPresenter() {
        return new HouseSamePriceMorePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_house_same_price_more);
        // Must run before initData, which sends id to the presenter; otherwise the list would be
        // requested for id 0.
        ARouter.getInstance().inject(this);
        // Runs before initData because initData writes to titleView and relies on the presenter
        // callbacks finding houseListView set.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // houseListView is still null if the activity is destroyed before initView ran, so both it
        // and its adapter are checked before stopping the timers.
        if (houseListView != null) {
            SamePriceHouseAdapter adapter = houseListView.getAdapter();
            if (adapter != null) {
                adapter.cancelAllTimers();
            }
        }
    }


    /**
     * 显示留言提交表单
     */
    private void showContactDialog(final int follow) {
        // Login state and the stored phone are read each time the form opens; the phone is null
        // when no user is stored.
        boolean logged = UserSessionStore.isLoggedIn(this);
        UserBean user = UserSessionStore.getUser(this);
        String phone = user != null ? user.phone : null;
        contactDialog = new FindHousePhoneDialog(this).build();
        contactDialog.configure(logged, phone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phone) {
                // Long.parseLong throws NumberFormatException if the phone text is empty or not
                // all digits.
                presenter.sendVerifyCode(HouseSamePriceMoreActivity.this, Long.parseLong(phone), true);
            }

            @Override
            public void onConfirm(String phone, String code) {
                // The follow value given to showContactDialog is forwarded unchanged; onRefresh
                // passes 11. The code is parsed with Integer.parseInt here, unlike the per-house
                // form.
                presenter.submitContact(HouseSamePriceMoreActivity.this, Long.parseLong(phone), Integer.parseInt(code), follow, true);

            }
        });
        contactDialog.show();
    }


    private void initData() {
        titleView.setText("同价位房源");
        // The answer comes back through onSamePriceHouseListSuccess or
        // onSamePriceHouseListFailure.
        presenter.loadSamePriceHouses(this, id, true);
    }

    private void initView() {
        backButton = findViewById(R.id.same_price_back);
        titleView = findViewById(R.id.same_price_title);
        houseListView = findViewById(R.id.same_price_house_list);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Assumes the list view already has an adapter, unlike onDestroy, which checks for null.
        houseListView.getAdapter().setListener(new SamePriceHouseAdapter.HouseClickListener() {
            @Override
            public void onCardClick(SamePriceHouseListBean.HouseBean house) {
                AnalyticsUtils.onEvent(HouseSamePriceMoreActivity.this, "house_item_button", "房源列表点击");
                // Opens the detail route, passing the clicked house's id under the "id" key.
                ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", house.id).navigation();
            }


            @Override
            public void onEndedClick(SamePriceHouseListBean.HouseBean house) {

            }

            @Override
            public void onAuctionReminder(SamePriceHouseListBean.HouseBean house) {
                AnalyticsUtils.onEvent(HouseSamePriceMoreActivity.this, "set_remind_button", "设置提醒按钮");
                // Logged-in users toggle the reminder directly with follow 0, so
                // onHouseRemindSuccess shows the reminder-set or reminder-cancelled text. Other
                // users go to login.
                if (UserSessionStore.isLoggedIn(HouseSamePriceMoreActivity.this)) {
                    presenter.setHouseRemind(HouseSamePriceMoreActivity.this, house.id, true, 0);
                } else {
                    ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation(HouseSamePriceMoreActivity.this, LOGIN_REQUEST_CODE);
                }
            }

            @Override
            public void onSetReminder(SamePriceHouseListBean.HouseBean house, int position) {
                boolean logged = UserSessionStore.isLoggedIn(HouseSamePriceMoreActivity.this);
                UserBean user = UserSessionStore.getUser(HouseSamePriceMoreActivity.this);
                String phone = user != null ? user.phone : null;
                // Builds a fresh dialog and overwrites contactDialog, so later callbacks act on
                // this form.
                contactDialog = new FindHousePhoneDialog(HouseSamePriceMoreActivity.this).build();
                contactDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
                contactDialog.configure(logged, phone, new FindHousePhoneDialog.Callback() {
                    @Override
                    public void onSendCode(String phone) {
                        presenter.sendVerifyCode(HouseSamePriceMoreActivity.this, Long.parseLong(phone), true);
                    }

                    @Override
                    public void onConfirm(String phone, String code) {
                        // Phone and code are passed as strings here. The row position is also
                        // passed, so onHouseContactSuccess can select and inspect that row.
                        presenter.submitHouseContact(HouseSamePriceMoreActivity.this, house.id, phone, code, true, position);
                    }
                });
                contactDialog.show();
            }

            @Override
            public void onRefresh() {
                showContactDialog(11);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSendCodeSuccess() {

    }

    @Override
    public void onSamePriceHouseListSuccess(SamePriceHouseListBean houseList) {
        // A null result is ignored, and the rows already shown stay.
        if (houseList == null) return;
        houseListView.setHouseList(houseList.list);
    }

    @Override
    public void onSamePriceHouseListFailure(int errCode, String errMsg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onContactSuccess() {
        // With no dialog ever opened, this returns before the success toast.
        if (contactDialog == null) return;
        contactDialog.dismiss();
        ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onContactFailure(int errCode, String errMsg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onHouseContactFailure(int errCode, String errMsg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSendCodeFailure(int errCode, String errMsg) {
        if (contactDialog == null) return;
        // Resets the dialog's countdown after a failed send.
        contactDialog.resetCountdown();
    }

    @Override
    public void onHouseRemindFailure(int errCode, String errMsg, long houseId, int follow) {
        // follow is 1 when this request was started from onHouseContactSuccess. In that case the
        // row is set to state 2 and the contact confirmation toast is shown. With follow 0, the
        // server's error message is shown instead.
        if (follow > 0) {
            houseListView.updateItem(houseId, 2);
            ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(this, R.drawable.common_toast_fail, errMsg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onHouseRemindSuccess(long houseId, HouseRemindBean bean, int follow) {
        // A zero house id or a null bean ends here, so no follow-change event is posted.
        if (houseId == 0) return;
        if (bean == null) return;
        // type 1 sets the row to state 1 and type 2 sets it to state 0; any other type changes no
        // row but still reaches the event post. Example: follow 1 with type 1 gives row state 1
        // and the contact toast.
        if (bean.type == 1) {
            houseListView.updateItem(houseId, 1);
            if (follow > 0) {
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(this, R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
            }
        } else if (bean.type == 2) {
            houseListView.updateItem(houseId, 0);
            if (follow > 0) {
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(this, R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
            }
        }
        // Tells EventBus subscribers that the user's followed houses changed.
        EventBus.getDefault().post(new MyFollowChangeEvent.MyHouseFollowChangeEvent());
    }

    @Override
    public void onHouseContactSuccess(long houseId, int position) {
        // The row is selected before the dialog check, so selection happens even when no dialog is
        // held.
        houseListView.selectItem(position);
        if (contactDialog == null) return;
        contactDialog.dismiss();
        // If the row's remind state is already 1, no reminder request is sent and the row becomes
        // state 2. Otherwise a reminder is set with follow 1, or, for logged-out users, login is
        // opened.
        if (houseListView.getAdapter().getRemindState(position) == 1) {
            houseListView.updateItem(houseId, 2);
            ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            if (UserSessionStore.isLoggedIn(this)) {
                presenter.setHouseRemind(this, houseId, true, 1);
            } else {
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation(this, LOGIN_REQUEST_CODE);
            }
        }
    }
}
