/*
 * Shows an agent's home page. The routed agentId drives three presenter requests (info, houses,
 * answers) each time the activity starts, and the presenter answers through the AgentMainView
 * callbacks at the bottom, which fill the header, house list, answer section and bottom bar. The
 * info callback stores agentInfo, which the more-links, call, share and follow handlers need and
 * skip while it is still null. House rows can set a reminder or open a phone dialog, and that
 * dialog's results come back through the submit callbacks, which may lead into a reminder request.
 * Actions that need a session send the user to the login route with REQUEST_CODE_LOGIN instead.
 */
package cn.lanmevio.module_my.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.utils.eventbus.MyFollowChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.AgentFollowBean;
import cn.lanmevio.module_my.bean.AgentMainAskBean;
import cn.lanmevio.module_my.bean.AgentMainInfoBean;
import cn.lanmevio.module_my.widget.AgentMainAskView;
import cn.lanmevio.module_my.widget.AgentMainBottomView;
import cn.lanmevio.module_my.widget.AgentMainHouseListView;
import cn.lanmevio.module_my.widget.AgentMainInfoView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AgentMainPresenter;
import unnamed.AgentMainView;
import unnamed.AnalyticsUtils;
import unnamed.FindHousePhoneDialog;
import unnamed.NetworkUtils;
import unnamed.ShareDialog;
import unnamed.ShareListener;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * 经纪人主页
 */
@Route(path = "/my/my/AgentMain")
public class AgentMainActivity extends BaseMVPActivity<AgentMainView, AgentMainPresenter> implements AgentMainView, View.OnClickListener {


    /**
     * Request code passed to the login route by the follow, long-press reminder and submit-success
     * paths; onActivityResult only forwards results to super.
     */
    public static final int REQUEST_CODE_LOGIN = 0x1111;

    public AppCompatImageView backButton;
    public AppCompatTextView titleText;
    public LinearLayoutCompat chatButton;

    public AgentMainInfoView infoView;
    public AgentMainHouseListView houseListView;
    public AgentMainAskView askView;
    public AgentMainBottomView bottomView;

    //分享弹窗
    public ShareDialog shareDialog;
    public AppCompatTextView phoneButton;
    //留下联系方式弹窗
    public FindHousePhoneDialog sellDialog;

    /**
     * Null until onAgentInfo receives a non-null bean, and replaced by each later one; the
     * more-links, call, share and (when logged in) follow handlers return early while it is null.
     */
    public AgentMainInfoBean agentInfo;

    /**
     * Set from the "id" extra by ARouter's inject in onCreate and stays 0 when the extra is
     * absent; the three page requests, both more-links and the share report use it.
     */
    @Autowired
    public long agentId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.colorPrimary, true);
        setContentView(R.layout.my_agent_main_activity);
        //路由注入
        ARouter.getInstance().inject(this);
        // Runs after setContentView so findViewById can find the layout's views; inject has
        // already set agentId, which the requests in onStart read.
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen from another one reloads info, houses
        // and answers.
        requestAgentData();
    }


    @Override
    public void onStop() {
        super.onStop();
        //释放分享控件
        if (null == shareDialog)
            return;
        // Dismissed on every stop so the dialog does not stay open in the background; it is shown
        // again only through the share button (onSecondButtonClick).
        shareDialog.releaseShareView();
        shareDialog.dismiss();
    }


    @Override
    public AgentMainPresenter createPresenter() {
        return new AgentMainPresenter();
    }

    //请求api接口数据
    private void requestAgentData() {
        // Three separate requests; each answer comes back through its own callback (onAgentInfo,
        // onAgentHouses, onAgentAsks or the matching error) and updates only its own section.
        presenter.getAgentInfo(this, agentId, true);
        presenter.getAgentHouses(this, agentId, true);
        presenter.getAgentAsks(this, agentId, true);
    }

    /**
     * 初始化view
     */
    private void initViews() {
        backButton = findViewById(R.id.tv_back);
        titleText = findViewById(R.id.tv_title_right);
        chatButton = findViewById(R.id.my_agent_main_chat_parent);
        infoView = findViewById(R.id.my_agent_main_info_view);
        houseListView = findViewById(R.id.my_agent_main_house_list_view);
        askView = findViewById(R.id.my_agent_main_ask_view);
        bottomView = findViewById(R.id.my_agent_main_bottom_container);
        // The share dialog is created once and reused: onStop releases and dismisses it, and share
        // shows it again with new content.
        shareDialog = new ShareDialog(this, R.style.AlertDialogStyle);
        phoneButton = findViewById(R.id.tv_agent_main_contact_right);
        backButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        houseListView.setOnViewClickListener(new AgentMainHouseListView.HouseListListener() {

            @Override
            public void onMoreClick() {
                // Needs agentInfo for the title, so the link does nothing before the info
                // response; full_name "X" gives the title "X熟悉的房源".
                if (agentInfo == null) return;
                String title = agentInfo.full_name + "熟悉的房源";
                ARouter.getInstance().build("/my/HouseFamiliarAll")
                        .withLong("id", agentId)
                        .withString("title", title)
                        .navigation();
            }

            @Override
            public void onHouseClick(HouseBean.ListBean item) {
                if (item == null) return;
                AnalyticsUtils.onEvent(AgentMainActivity.this, "house_item_button", "房源列表点击");
                ARouter.getInstance().build("/fast/HouseDetailsList")
                        .withLong("id", item.id)
                        .navigation();
            }

            @Override
            public void onHouseLongClick(HouseBean.ListBean item) {
                // Analytics is logged before the login check, so taps by logged-out users are
                // counted too.
                AnalyticsUtils.onEvent(AgentMainActivity.this, "set_remind_button", "设置提醒按钮");
                //设置房源提醒
                boolean isLogin = UserSessionStore.isLoggedIn(AgentMainActivity.this);
                // A logged-in user gets a reminder request with position 0, so onHouseRemind shows
                // the set or cancel toast instead of the auction one; otherwise only the login
                // screen opens.
                if (isLogin) {
                    presenter.setHouseRemind(AgentMainActivity.this, item.id, true, 0);
                } else {
                    //需要先登录
                    ARouter.getInstance().build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(AgentMainActivity.this, REQUEST_CODE_LOGIN);
                }
            }

            @Override
            public void onHouseChildClick(HouseBean.ListBean item, int position) {
                //获取登录状态
                boolean isLogin = UserSessionStore.isLoggedIn(AgentMainActivity.this);
                //获取手机号码
                UserBean userBean = UserSessionStore.getUser(AgentMainActivity.this);
                // A new dialog replaces sellDialog on each tap, so the submit callbacks below act
                // on the latest one; phoneStr stays null when no user is stored.
                String phoneStr = null != userBean ? userBean.phone : null;
                //创建弹窗
                sellDialog = new FindHousePhoneDialog(AgentMainActivity.this).build();
                //设置弹窗文案
                sellDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
                //设置弹窗回调监听
                sellDialog.configure(isLogin, phoneStr, new FindHousePhoneDialog.Callback() {
                    @Override
                    public void onSendCode(String phone) {
                        // The result arrives in onSubmitPhoneSuccess or onSubmitPhoneError; text
                        // that is not a whole number makes Long.parseLong throw
                        // NumberFormatException.
                        presenter.submitPhone(AgentMainActivity.this, Long.parseLong(phone), true);
                    }

                    @Override
                    public void onConfirm(String phone, String code) {
                        // Passes the row's position so onSubmitHousePhoneSuccess can refresh and
                        // check that same row.
                        presenter.submitHousePhone(AgentMainActivity.this, item.id, phone, code, true, position);
                    }

                });
                //显示弹窗
                sellDialog.show();
            }

            @Override
            public void onHouseDetailClick(HouseBean.ListBean item) {

            }
        });
        askView.setOnViewListener(new AgentMainAskView.AskViewListener() {
            @Override
            public void onMoreClick() {
                //点击了查看更多回复
                if (null == agentInfo) return;
                // Ignored until agentInfo arrives; full_name "X" gives the title "X的回答".
                String title = agentInfo.full_name + "的回答";
                ARouter.getInstance().build("/my/AgentMainAskAll")
                        .withString("title", title)
                        .withLong("id", agentId)
                        .navigation();
            }
        });
        bottomView.setOnViewListener(new AgentMainBottomView.BottomViewListener() {
            @Override
            public void onFirstLabelClick() {
                //点击了客服咨询
                AgentMainActivity.this.startActivity(WebActivity.createIntent(
                        AgentMainActivity.this,
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android",
                        "客服"
                ));
            }

            @Override
            public void onSecondLabelClick() {
                //点击了拨打经纪人电话
                if (null == agentInfo) return;
                // Dials the number that the info response carries in four_zero_zero.
                NetworkUtils.callPhone(AgentMainActivity.this, agentInfo.four_zero_zero);
            }

            @Override
            public void onSecondButtonClick() {
                //点击了分享
                if (null == agentInfo) return;
                // Both agentInfo and its share block must be present, or the tap is ignored.
                AgentMainInfoBean.ShareBean shareBean = agentInfo.share;
                if (null == shareBean) return;

                //调用分享
                AgentMainActivity.this.share(
                        shareBean.title,
                        shareBean.cover_url,
                        shareBean.link_url,
                        shareBean.content
                );
            }

            @Override
            public void onFirstButtonClick() {
                //点击了关注/取关
                boolean isLogin = UserSessionStore.isLoggedIn(AgentMainActivity.this);
                if (isLogin) {
                    // The null check is inside the login branch, so a logged-out user goes to
                    // login even before info loads; the follow request uses agentInfo.id, not the
                    // routed agentId.
                    if (null == agentInfo) return;
                    presenter.followAgent(AgentMainActivity.this, agentInfo.id, true);
                } else {
                    //需要先登录
                    ARouter.getInstance().build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(AgentMainActivity.this, REQUEST_CODE_LOGIN);
                }
            }
        });
        phoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials this fixed number rather than a number from agentInfo.
                NetworkUtils.callPhone(AgentMainActivity.this, "400-000-0000,1001");
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Handles only the back button and chat area registered in initViews; the chat branch
        // opens the same customer-service page as the bottom bar's first label.
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.my_agent_main_chat_parent) {
            //点击了客服咨询
            AgentMainActivity.this.startActivity(WebActivity.createIntent(
                    AgentMainActivity.this,
                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android",
                    "客服"
            ));
        }
    }

    /**
     * 分享
     */
    public void share(String shareTitle, String shareCover, String shareUrl, String shareContent) {
        // Its only caller here is the bottom bar's share button; cover goes into shareImg and
        // content into description.
        ShareContentBean shareContentBean = new ShareContentBean();
        shareContentBean.title = shareTitle;
        shareContentBean.shareImg = shareCover;
        shareContentBean.shareUrl = shareUrl;
        shareContentBean.description = shareContent;
        shareDialog.showShare(shareContentBean, new ShareListener() {
            @Override
            public void onShareError(String error) {
                //分享失败
                ToastUtils.show(AgentMainActivity.this, R.drawable.common_toast_fail, "分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareCancel() {
                //取消分享
                ToastUtils.show(AgentMainActivity.this, R.drawable.common_toast_fail, "取消分享", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareSuccess() {
                //分享成功
                if (null == shareDialog) return;
                // Only success dismisses the dialog; error and cancel show a toast and leave it
                // open.
                ToastUtils.show(AgentMainActivity.this, R.drawable.common_toast_success, "分享成功", Toast.LENGTH_SHORT);
                shareDialog.dismiss();
            }

            // Reported when a share starts, whatever its outcome, using the routed agentId.
            @Override
            public void onShareStart() {
                //开始分享时通知接口
                presenter.reportShare(AgentMainActivity.this, 105, agentId, false);
            }

            @Override
            public void onPictureBackups(Bitmap bitmap) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /************************************************** 网络回调 ****************************************************************/

    @Override
    public void onAgentInfo(AgentMainInfoBean infoBean) {
        // A null bean leaves everything as it was, including an earlier agentInfo.
        if (null == infoBean) return;
        agentInfo=infoBean;
        // The title changes only when full_name has text, e.g. "X" becomes "X的店铺"; otherwise the
        // layout's title stays.
        if (!TextUtils.isEmpty(infoBean.full_name))
            titleText.setText(infoBean.full_name + "的店铺");
        infoView.bindData(infoBean);
        // The follow icon is set from the info response here and updated again by onFollowAgent
        // after each follow request.
        bottomView.setIcon(infoBean.is_follow);
    }

    @Override
    public void onFollowAgent(AgentFollowBean followBean) {
        if (null == followBean) return;
        // After the icon update, posting the event lets any EventBus subscriber to
        // MyAgentFollowChangeEvent refresh its follow data.
        bottomView.setIcon(followBean.is_follow);
        //通知刷新我的页面
        EventBus.getDefault().post(new MyFollowChangeEvent.MyAgentFollowChangeEvent());
    }

    @Override
    public void onAgentHouses(HouseBean houseBean) {
        if (null == houseBean) return;
        List<HouseBean.ListBean> list = houseBean.list;
        // A null or empty list hides the whole section; otherwise the header shows the total, e.g.
        // total 8 gives "我熟悉的房源(8)".
        if (null == list || list.size() <= 0) {
            houseListView.setVisibility(View.GONE);
        } else {
            houseListView.setVisibility(View.VISIBLE);
            //设置房源
            String totalHouse = "我熟悉的房源(" + houseBean.total + ")";
            houseListView.setHouses(totalHouse, list);
        }
    }

    @Override
    public void onAgentAsks(AgentMainAskBean askBean) {
        if (null == askBean) return;
        List<AgentMainAskBean.ListBean> list = askBean.list;
        // Without answers the section keeps the visibility it already had.
        if (null == list || list.isEmpty()) return;

        int count = 0;
        //问答回复数量
        try {
            // total is text: "12" gives count 12, while null or non-numeric text throws, is caught
            // and leaves count at 0, so the section is not shown.
            int temp = Integer.parseInt(askBean.total);
            count = temp;
        } catch (Exception e) {
        }
        if (count <= 0) return;
        askView.setVisibility(View.VISIBLE);
        askView.setAnswers(count, list);
    }

    /**
     * Each error callback only shows the server message; the section keeps its earlier content.
     */
    @Override
    public void onAgentAsksError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAgentInfoError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAgentHousesError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFollowAgentError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onHouseRemind(long houseId, HouseRemindBean remindBean, int position) {
        // A houseId of 0 or a null bean is ignored.
        if (0 == houseId) return;
        // Type 1 marks the row reminded (status 1), type 2 clears it (status 0), and any other
        // type returns before a toast.
        if (remindBean == null) return;
        //判断当前房源提醒对应的文案
        if (1 == remindBean.type) {
            //房源已提醒
            //刷新房源列表中状态
            houseListView.updateItemStatus(houseId, 1);
        } else if (2 == remindBean.type) {
            //房源未提醒
            //刷新房源列表中状态
            houseListView.updateItemStatus(houseId, 0);
        } else {
            return;
        }
        //toast文案
        if (position > 0) {
            // A positive position shows the auction toast; setHouseRemind is called with 0 from a
            // long-press and 1 from onSubmitHousePhoneSuccess.
            ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            if (1 == remindBean.type) {
                //当前是提醒
                ToastUtils.show(this, R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
            } else if (2 == remindBean.type) {
                //当前取消提醒
                ToastUtils.show(this, R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onHouseRemindError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onVerifyCodeSent() {
    }

    @Override
    public void onSubmitPhoneError(int code, String msg) {
        if (null == sellDialog) return;
        // Resets the dialog's countdown after a failed phone submission; ignored if no dialog has
        // been created.
        sellDialog.resetCountdown();
    }

    @Override
    public void onSubmitPhoneSuccess() {
        if (null == sellDialog) return;
        sellDialog.dismiss();
        ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitHousePhoneSuccess(long houseId, int position) {
        // The row is refreshed before the null check, so this happens even when no dialog exists.
        houseListView.notifyItemChanged(position);
        if (null == sellDialog) return;
        sellDialog.dismiss();
        // When getItemIndex(position) returns 1 the row gets status 2 at once; otherwise a
        // logged-in user gets a reminder request with position 1, whose onHouseRemind shows the
        // auction toast, and a logged-out user gets that toast and the login screen.
        if (houseListView.getItemIndex(position) == 1) {
            //已提交,刷新房源列表状态
            houseListView.updateItemStatus(houseId, 2);
            ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            //判断登录状态
            boolean isLogin = UserSessionStore.isLoggedIn(this);
            if (isLogin) {
                //发起提醒请求
                presenter.setHouseRemind(this, houseId, true, 1);
            } else {
                //没有登录
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                //需要登录
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(this, REQUEST_CODE_LOGIN);
            }
        }
    }

    @Override
    public void onSubmitHousePhoneError(int code, String msg, long houseId, int position) {
        // Whatever the row, a failed submission leaves its status and shows the server message.
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onReportShareError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

}
