/*
 * Shows a list of houses whose source and title depend on the launch "type" extra, and handles
 * item actions such as opening details, setting reminders and leaving contact details. onCreate
 * sets the layout, injects extras, binds views and then calls loadHouseList, which asks the
 * presenter for one query. Results come back through the HouseMoreView callbacks. Each dialog
 * opening replaces contactDialog, and later callbacks dismiss it or reset it.
 * onHouseContactSuccess can chain into setHouseRemind with isBack 1, and the remind callbacks then
 * show a "manager will contact you" toast instead of the plain reminder toast.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.utils.eventbus.MyFollowChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.view.HouseListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import unnamed.FindHousePhoneDialog;
import unnamed.HouseListAdapter4;
import unnamed.HouseMorePresenter;
import unnamed.HouseMoreView;
import unnamed.R;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.AnalyticsUtils;

@Route(path = "/fast/HouseMore")
public class HouseMoreActivityCopy extends BaseMVPActivity<HouseMoreView, HouseMorePresenter> implements HouseMoreView {

    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public HouseListView houseList;
    /**
     * This is the most recently built contact dialog. Both item dialogs and the banner dialog
     * overwrite it, so send-code and submit callbacks act on whichever dialog was opened last.
     */
    public FindHousePhoneDialog contactDialog;
    /**
     * Selects the title and query in loadHouseList. Valid values are 100, 200, 300, 400 and 500;
     * any other value sets no title and loads nothing.
     */
    @Autowired(name = "type")
    public int pageType;
    @Autowired(name = "id")
    public long houseId;
    /**
     * Read only when pageType is 500. It is null if the extra was absent.
     */
    @Autowired(name = "state_custom_id")
    public String stateCustomId;

    /**
     * Request code used by both login navigations in this class.
     */
    public static final int LOGIN_REQUEST_CODE = 0x1111;

    @Override
    public HouseMorePresenter createPresenter() {
        return new HouseMorePresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 设置状态栏颜色
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_house_more);
        // Injection must run before loadHouseList, which reads pageType, houseId and
        // stateCustomId. initViews must also run first, because loadHouseList writes to titleView.
        ARouter.getInstance().inject(this);
        initViews();
        // 加载数据
        loadHouseList();
    }

    /**
     * Builds a find-house contact dialog, handing the login state and any stored phone to
     * configure. The type argument goes straight to submitFindHouse; the banner passes 11.
     */
    private void showContactDialog(int type) {
        boolean isLogin = UserSessionStore.isLoggedIn(this);
        UserBean userBean = UserSessionStore.getUser(this);
        String phone = userBean == null ? null : userBean.phone;
        contactDialog = new FindHousePhoneDialog(this).build();
        contactDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phone) {
                // Long.parseLong throws NumberFormatException on empty or non-numeric text. The
                // same applies to Integer.parseInt on the code in onConfirm.
                presenter.sendVerifyCode(HouseMoreActivityCopy.this, Long.parseLong(phone), true);
            }

            @Override
            public void onConfirm(String phone, String code) {
                presenter.submitFindHouse(HouseMoreActivityCopy.this, Long.parseLong(phone), Integer.parseInt(code), type, true);
            }
        });
        contactDialog.show();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_house_more_back);
        titleView = findViewById(R.id.tv_house_more_title);
        houseList = findViewById(R.id.v_house_more_list);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HouseMoreActivityCopy.this.finish();
            }
        });
        // Routes each list item action to navigation, a dialog or a presenter request.
        houseList.getAdapter().setOnItemActionListener(new HouseListAdapter4.ItemActionListener() {
            @Override
            public void onItemClick(final HouseBean.ListBean houseBean) {
                AnalyticsUtils.onEvent(HouseMoreActivityCopy.this, "house_item_button", "房源列表点击");
                ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", houseBean.id).navigation();
            }

            @Override
            public void onBannerClick() {
                showContactDialog(11);
            }

            @Override
            public void onAuctionClick(HouseBean.ListBean houseBean) {
                AnalyticsUtils.onEvent(HouseMoreActivityCopy.this, "set_remind_button", "设置提醒按钮");
                boolean isLogin = UserSessionStore.isLoggedIn(HouseMoreActivityCopy.this);
                if (isLogin) {
                    // The last argument 0 marks this as a direct request, so onRemindSuccess shows
                    // the plain "set" or "cancelled" toast.
                    presenter.setHouseRemind(HouseMoreActivityCopy.this, houseBean.id, true, 0);
                } else {
                    // Users who are not logged in go to the login screen for a result instead of
                    // setting the reminder.
                    ARouter.getInstance()
                            .build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(HouseMoreActivityCopy.this, LOGIN_REQUEST_CODE);
                }
            }

            @Override
            public void onRemindClick(final HouseBean.ListBean houseBean, final int remindState) {
                boolean isLogin = UserSessionStore.isLoggedIn(HouseMoreActivityCopy.this);
                UserBean userBean = UserSessionStore.getUser(HouseMoreActivityCopy.this);
                String phone = userBean == null ? null : userBean.phone;
                contactDialog = new FindHousePhoneDialog(HouseMoreActivityCopy.this).build();
                contactDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
                contactDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
                    @Override
                    public void onSendCode(String phone) {
                        presenter.sendVerifyCode(HouseMoreActivityCopy.this, Long.parseLong(phone), true);
                    }

                    @Override
                    public void onConfirm(String phone, String code) {
                        presenter.submitHouseContact(HouseMoreActivityCopy.this, houseBean.id, phone, code, true, remindState);
                    }
                });
                contactDialog.show();
            }

            @Override
            public void onAuctionEnd(HouseBean.ListBean houseBean) {

            }
        });
    }

    /**
     * Every branch requests page 1 for houseId. Types 300 and 500 use the same community query;
     * 300 sends an empty string and 500 sends stateCustomId. Types 200 and 400 share a title, but
     * 400 asks for nearby auction houses.
     */
    private void loadHouseList() {
        if (pageType == 100) {
            // 其他相似在拍房源
            titleView.setText("其他相似在拍房源");
            presenter.getSimilarAuctionHouses(this, houseId, 1, true);
        } else if (pageType == 200) {
            // 周边推荐
            titleView.setText("周边推荐");
            presenter.getNearbyHouses(this, houseId, 1, true);
        } else if (pageType == 300) {
            // 同小区房源
            titleView.setText("同小区房源");
            presenter.getCommunityHouses(this, houseId, "", 1, true);
        } else if (pageType == 500) {
            titleView.setText("同小区在拍房源");
            presenter.getCommunityHouses(this, houseId, stateCustomId, 1, true);
        } else if (pageType == 400) {
            titleView.setText("周边推荐");
            presenter.getNearbyAuctionHouses(this, houseId, 1, true);
        }
    }

    @Override
    public void onSendCodeSuccess() {
    }

    @Override
    public void onSendCodeFailure(int code, String msg) {
        // The null check covers a failure that arrives before any dialog has been opened.
        if (contactDialog == null) {
            return;
        }
        contactDialog.resetCountdown();
    }

    @Override
    public void onSubmitFailure(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, 0);
    }

    @Override
    public void onSubmitSuccess() {
        // The dialog dismissal and the success toast happen only if a dialog exists.
        if (contactDialog == null) {
            return;
        }
        contactDialog.dismiss();
        ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", 0);
    }

    @Override
    public void onHouseContactFailure(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, 0);
    }

    @Override
    public void onHouseListFailure(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, 0);
    }

    @Override
    public void onHouseListSuccess(HouseBean houseBean) {
        // A null response leaves the current list untouched; otherwise the list is replaced with
        // houseBean.list.
        if (houseBean == null) {
            return;
        }
        houseList.setListData(houseBean.list);
    }

    @Override
    public void onRemindSuccess(long houseId, HouseRemindBean houseRemindBean, int isBack) {
        if (houseId == 0) {
            return;
        }
        if (houseRemindBean == null) {
            return;
        }
        if (houseRemindBean.type == 1) {
            houseList.updateItem(houseId, 1);
            if (isBack > 0) {
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", 0);
            } else {
                ToastUtils.show(this, R.drawable.common_toast_success, "房源提醒设置成功", 0);
            }
        } else if (houseRemindBean.type == 2) {
            houseList.updateItem(houseId, 0);
            if (isBack > 0) {
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", 0);
            } else {
                ToastUtils.show(this, R.drawable.common_toast_success, "房源提醒取消成功", 0);
            }
        }
        EventBus.getDefault().post(new MyFollowChangeEvent.MyHouseFollowChangeEvent());
    }

    @Override
    public void onRemindFailure(int code, String msg, long houseId, int isBack) {
        if (isBack > 0) {
            houseList.updateItem(houseId, 2);
            ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", 0);
        } else {
            ToastUtils.show(this, R.drawable.common_toast_fail, msg, 0);
        }
    }

    @Override
    public void onHouseContactSuccess(long houseId, int position) {
        // setLimit runs before the null check, so it applies even when no dialog exists.
        houseList.setLimit(position);
        if (contactDialog == null) {
            return;
        }
        contactDialog.dismiss();
        // If the item's remind state is 1, only the item is marked 2. Otherwise a logged-in user
        // gets a chained reminder with isBack 1, and a user who is not logged in gets the toast
        // and is sent to login.
        if (houseList.getAdapter().getRemindState(position) == 1) {
            houseList.updateItem(houseId, 2);
            ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", 0);
        } else {
            boolean isLogin = UserSessionStore.isLoggedIn(HouseMoreActivityCopy.this);
            if (isLogin) {
                presenter.setHouseRemind(HouseMoreActivityCopy.this, houseId, true, 1);
            } else {
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", 0);
                ARouter.getInstance()
                        .build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(HouseMoreActivityCopy.this, LOGIN_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // houseList is null if the activity is destroyed before initViews ran, so the guards avoid
        // a NullPointerException when cancelling the adapter timers.
        if (houseList == null) {
            return;
        }
        HouseListAdapter4 adapter = houseList.getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.cancelTimers();
    }
}
