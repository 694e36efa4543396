/*
 * Shows a house's introduction list and an agent card, built from JSON strings passed in as route
 * extras, and offers back, agent-profile, IM consult, call and service-hotline actions. onCreate
 * fixes the order: inject the extras, initViews finds the views and attaches an empty adapter,
 * bindData parses the JSON with Gson into the adapter, agentBean and houseBean, then setListeners
 * attaches click handlers. Those handlers read the beans and extras when clicked. bindData also
 * posts a task that, once layout is done, pushes the bottom bar down by the screen space left
 * below the list.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_fast.bean.HouseDetailsAgentListBean;
import cn.lanmevio.module_fast.bean.HouseIntroduceBean;
import cn.lanmevio.module_fast.bean.IMHouseBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import cn.lanmevio.common.utils.ViewLogUtils;
import unnamed.HouseIntroducePresenter;
import unnamed.HouseIntroduceView;
import cn.lanmevio.common.utils.im.IMUtils;
import unnamed.ImageLoader;
import unnamed.ImmersiveUtil;
import unnamed.IntroduceAdapter;
import unnamed.LoginManager;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * Reached by the path /fast/HouseIntroduceDetail; callers supply the introduce, agent,
 * fourZeroZero and imHouseData extras read by inject.
 */
@Route(path = "/fast/HouseIntroduceDetail")
public class HouseIntroduceDetailActivity extends BaseMVPActivity<HouseIntroduceView, HouseIntroducePresenter> implements HouseIntroduceView {

    /**
     * Request code used when the consult button opens the login screen for a result.
     */
    public static final int LOGIN_REQUEST_CODE = 0x1111;

    /**
     * bottomPostView serves only as the view whose post() defers the margin calculation; bottomBar
     * is the view whose top margin gets adjusted.
     */
    public LinearLayoutCompat bottomPostView, bottomBar;

    public AppCompatImageView agentAvatar;
    public AppCompatTextView agentNameText, agentRatingText;
    public AppCompatTextView label1Text, label2Text, label3Text;
    public LinearLayoutCompat agentLayout, noAgentLayout;
    public AppCompatTextView serviceHotlineText;

    public AppCompatImageView backButton, consultButton, callButton;
    /**
     * Null when the agent extra is empty or parses to null; every handler that reads it checks for
     * null first.
     */
    public HouseDetailsAgentListBean agentBean;
    /**
     * Null when imHouseJson is empty; used only for its id when logging consult and call events.
     */
    public IMHouseBean houseBean;

    /**
     * JSON array of introduce items, parsed in bindData into the list adapter.
     */
    @Autowired
    public String introduceJson;
    @Autowired
    public String agentJson;
    /**
     * Number dialled by the service hotline text; filled from the "fourZeroZero" extra.
     */
    @Autowired
    public String hotlinePhone;
    /**
     * Raw house JSON, parsed into houseBean and also passed unchanged to the chat screen.
     */
    @Autowired
    public String imHouseJson;

    public RecyclerView introduceList;
    public IntroduceAdapter introduceAdapter;

    /**
     * Looks up the platform dimension "status_bar_height" by name and returns 0 when getIdentifier
     * finds no such resource (it returns id 0).
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Must run after initViews because it writes to the adapter and to views. Each JSON string is
     * parsed only when it is non-empty.
     */
    private void bindData() {
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(introduceJson)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // IntroducesBean objects rather than generic maps.
            Type type = new TypeToken<List<HouseIntroduceBean.IntroducesBean>>() {
            }.getType();
            List<HouseIntroduceBean.IntroducesBean> introduces = gson.fromJson(introduceJson, type);
            introduceAdapter.setData(introduces);
        }
        if (!TextUtils.isEmpty(imHouseJson)) {
            Type type = new TypeToken<IMHouseBean>() {
            }.getType();
            houseBean = gson.fromJson(imHouseJson, type);
        }
        if (!TextUtils.isEmpty(agentJson)) {
            Type type = new TypeToken<HouseDetailsAgentListBean>() {
            }.getType();
            agentBean = gson.fromJson(agentJson, type);
            // fromJson can return null, for example for the JSON text null, so the agent card is
            // shown only for an actual parsed object.
            if (agentBean != null) {
                agentLayout.setVisibility(View.VISIBLE);
                noAgentLayout.setVisibility(View.GONE);
                ImageLoader.loadImage(this, agentAvatar, agentBean.head_url, R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder);
                agentNameText.setText(agentBean.full_name);
                agentRatingText.setText(agentBean.haopinglv);
                // Labels fill up to three fixed text views in order; with two labels, for example,
                // the first two views show them and the third is hidden.
                List<String> labelList = agentBean.labels;
                if (labelList != null) {
                    int size = labelList.size();
                    if (size == 1) {
                        label1Text.setVisibility(View.VISIBLE);
                        label1Text.setText(labelList.get(0));
                        label2Text.setVisibility(View.GONE);
                        label3Text.setVisibility(View.GONE);
                    } else if (size == 2) {
                        label1Text.setVisibility(View.VISIBLE);
                        label1Text.setText(labelList.get(0));
                        label2Text.setVisibility(View.VISIBLE);
                        label2Text.setText(labelList.get(1));
                        label3Text.setVisibility(View.GONE);
                    } else if (size == 3) {
                        label1Text.setVisibility(View.VISIBLE);
                        label1Text.setText(labelList.get(0));
                        label2Text.setVisibility(View.VISIBLE);
                        label2Text.setText(labelList.get(1));
                        label3Text.setVisibility(View.VISIBLE);
                        label3Text.setText(labelList.get(2));
                    }
                } else {
                    // With no label list at all, all three label views are hidden.
                    label1Text.setVisibility(View.GONE);
                    label2Text.setVisibility(View.GONE);
                    label3Text.setVisibility(View.GONE);
                }
            } else {
                // Either branch without an agent shows the no-agent layout in place of the agent
                // card.
                agentLayout.setVisibility(View.GONE);
                noAgentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            agentLayout.setVisibility(View.GONE);
            noAgentLayout.setVisibility(View.VISIBLE);
        }

        // 布局完成后读取挖孔信息，再调整底部栏位置
        final View decorView = getWindow().getDecorView();
        // Posting defers the work until after the current layout pass, so the list's visible rect
        // and the bar's height are measured; read directly in onCreate they would still be 0.
        bottomPostView.post(new Runnable() {
            // Stays null below API 28 (P), where getDisplayCutout is unavailable, so
            // adjustBottomMargin then adds no status bar height.
            public DisplayCutout cutout = null;

            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        cutout = decorView.getRootWindowInsets().getDisplayCutout();
                    }
                }
                adjustBottomMargin(cutout);
            }
        });
    }

    /**
     * @param cutout：全面屏挖孔
     * @Description：动态调整底部栏的marginTop
     */
    public final void adjustBottomMargin(DisplayCutout cutout) {
        try {
            // 获取屏幕高度
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenHeight = displayMetrics.heightPixels;

            // 获取列表的可见区域
            Rect visibleRect = new Rect();
            // The bottom of the list's on-screen rect marks where visible content ends, in window
            // coordinates.
            introduceList.getGlobalVisibleRect(visibleRect);

            // 计算可视内容最大y坐标（可见区域底部）
            int visibleBottom = visibleRect.bottom;

            // 获取bottomBar高度
            int bottomBarHeight = bottomBar.getHeight();

            //刘海屏
            int statusBarHeight = 0;
            // The status bar height is added back only on cutout screens.
            if (cutout != null) {//全面屏挖孔
                statusBarHeight = getStatusBarHeight(this);
            }

            // 计算底部剩余空间
            int bottomSpace = screenHeight - visibleBottom - bottomBarHeight + statusBarHeight;

            // 设置marginTop
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomBar.getLayoutParams();
            params.setMargins(params.leftMargin, Math.max(bottomSpace, 0), // 确保不为负数
                    params.rightMargin, params.bottomMargin);
            // Reassigning the params requests a new layout so the new margin takes effect.
            bottomBar.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must follow setContentView. The vertical LinearLayoutManager and the empty IntroduceAdapter
     * are attached here, and bindData fills them later.
     */
    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        consultButton = findViewById(R.id.iv_consult);
        callButton = findViewById(R.id.iv_call);

        agentAvatar = findViewById(R.id.iv_agent_avatar);
        agentNameText = findViewById(R.id.tv_agent_name);
        agentRatingText = findViewById(R.id.tv_agent_rating);
        label1Text = findViewById(R.id.tv_label1);
        label2Text = findViewById(R.id.tv_label2);
        label3Text = findViewById(R.id.tv_label3);
        agentLayout = findViewById(R.id.ll_agent);
        bottomPostView = findViewById(R.id.ll_bottom_post);
        bottomBar = findViewById(R.id.ll_bottom_bar);

        introduceList = findViewById(R.id.rv_introduce);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        introduceList.setLayoutManager(layoutManager);
        introduceAdapter = new IntroduceAdapter(this);
        introduceList.setAdapter(introduceAdapter);
        noAgentLayout = findViewById(R.id.ll_no_agent);

        serviceHotlineText = findViewById(R.id.tv_service_hotline);
        serviceHotlineText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is logged even when null (shown as "null"), but dialling happens only
                // for a non-empty number.
                Logger.i("客服电话", hotlinePhone + "");
                if (!TextUtils.isEmpty(hotlinePhone)) {
                    NetworkUtils.dial(HouseIntroduceDetailActivity.this, hotlinePhone);
                }
            }
        });
    }

    @Override
    public HouseIntroducePresenter createPresenter() {
        return new HouseIntroducePresenter();
    }

    /**
     * The handlers read agentBean and houseBean when clicked, so they see whatever bindData
     * parsed.
     */
    public final void setListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        agentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agent's profile only for a positive agent id and when LoginManager
                // reports a login; otherwise the click does nothing.
                if (agentBean != null && agentBean.id > 0) {
                    boolean isLoggedIn = LoginManager.getInstance().isLoggedIn();
                    if (!isLoggedIn) {
                        return;
                    }
                    ARouter.getInstance()
                            .build("/my/my/AgentMain")
                            .withLong("id", agentBean.id)
                            .navigation();
                }
            }
        });
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consult flow: gate on LoginManager, log a "consult" event for a house id above
                // 0, then branch on UserSessionStore. A logged-in user needs an agent and a stored
                // user; if either is missing the click does nothing. Employees (is_employee == 1)
                // get a failure toast instead of a chat.
                boolean isLoggedIn = LoginManager.getInstance().isLoggedIn();
                if (!isLoggedIn) {
                    return;
                }
                if (houseBean != null && houseBean.id > 0) {
                    ViewLogUtils.getInstance().logPut(HouseIntroduceDetailActivity.this, "consult", 1, String.valueOf(houseBean.id), null);
                }
                if (UserSessionStore.isLoggedIn(HouseIntroduceDetailActivity.this)) {
                    if (agentBean == null) return;
                    UserBean userBean = UserSessionStore.getUser(HouseIntroduceDetailActivity.this);
                    if (userBean == null) return;
                    if (userBean.is_employee == 1) {
                        ToastUtils.show(HouseIntroduceDetailActivity.this, R.drawable.common_toast_fail, "内部员工禁止微聊", Toast.LENGTH_SHORT);
                    } else {
                        // Holds zero or one raw house JSON string, passed to the chat screen
                        // as-is.
                        ArrayList<String> houseData = new ArrayList<>();
                        if (!TextUtils.isEmpty(imHouseJson)) {
                            houseData.add(imHouseJson);
                        }
                        // If the IM SDK is already logged in, the chat opens directly. Otherwise
                        // it first logs in with the user's uid and opens the same chat on success.
                        // receiverId is "agentp_" plus the agent uid, e.g. uid 42 gives
                        // "agentp_42".
                        int imLoginStatus = V2TIMManager.getInstance().getLoginStatus();
                        if (imLoginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
                            ARouter.getInstance().build("/IM/IMChat")
                                    .withString("title", agentBean.full_name)
                                    .withStringArrayList("houseData", houseData)
                                    .withString("receiverId", "agentp_" + agentBean.uid)
                                    .navigation();
                        } else {
                            // 执行登录逻辑
                            IMUtils.login(HouseIntroduceDetailActivity.this, String.valueOf(userBean.uid), new IMUtils.IMCallback() {
                                @Override
                                public void onSuccess() {
                                    ARouter.getInstance().build("/IM/IMChat")
                                            .withString("title", agentBean.full_name)
                                            .withStringArrayList("houseData", houseData)
                                            .withString("receiverId", "agentp_" + agentBean.uid)
                                            .navigation();
                                }

                                @Override
                                public void onError(int errorCode, String message) {
                                    // An IM login failure shows the SDK's message in a failure
                                    // toast and opens no chat.
                                    ToastUtils.show(HouseIntroduceDetailActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
                                }
                            });
                        }
                    }
                } else {
                    // With no stored session, opens the login screen for a result with entryType 1
                    // and custom enter and exit animations.
                    ARouter.getInstance().build("/my/Login")
                            .withInt("entryType", 1)
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(HouseIntroduceDetailActivity.this, LOGIN_REQUEST_CODE);
                }
            }
        });
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same LoginManager gate as consult. It logs a "call" event for a valid house id,
                // then dials the agent's four_zero_zero number; with no agent, nothing is dialled.
                boolean isLoggedIn = LoginManager.getInstance().isLoggedIn();
                if (!isLoggedIn) {
                    return;
                }
                if (houseBean != null && houseBean.id > 0) {
                    ViewLogUtils.getInstance().logPut(HouseIntroduceDetailActivity.this, "call", 1, String.valueOf(houseBean.id), null);
                }
                if (agentBean != null) {
                    NetworkUtils.dial(HouseIntroduceDetailActivity.this, agentBean.four_zero_zero);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive mode is applied before the content view is set.
        ImmersiveUtil.setImmersive(this, true);
        setContentView(R.layout.activity_house_introduce_detail);
        // Injection must precede bindData, which reads the injected JSON strings. setListeners
        // comes last so that the views and beans already exist.
        ARouter.getInstance().inject(this);
        initViews();
        bindData();
        setListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
