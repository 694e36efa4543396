/*
 * Bottom bar of a detail item that either rotates through the agents of its bound houses or, when
 * none has an agent, shows a fixed contact with a call button. bindData filters the list and picks
 * which block is visible; startRotation then shows each house's agent in turn every 3 seconds, and
 * stopRotation cancels that. The house last shown is kept in currentHouse, which the agent clicks
 * read to open the agent page, start an IM chat carrying house details, or dial the agent.
 */
package cn.lanmevio.module_fact.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fact.bean.FactIMHouseBean;
import cn.lanmevio.module_fact.bean.FactItemBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import cn.lanmevio.common.utils.im.IMUtils;
import unnamed.ImageLoader;
import unnamed.ListFilter;
import unnamed.LoginManager;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

public class FactDetailItemBottomView extends FrameLayout implements View.OnClickListener {

    public Context context;

    public LinearLayoutCompat houseLayout;
    public AppCompatImageView agentAvatar;
    public LinearLayoutCompat agentLayout;
    public AppCompatTextView agentName;
    public AppCompatTextView satisfactionText;
    public AppCompatTextView chatButton;
    public AppCompatTextView phoneButton;
    public LinearLayoutCompat serviceLayout;
    public LinearLayoutCompat emptyLayout;
    public AppCompatTextView contactTitle;
    public AppCompatTextView callButton;


    /**
     * Non-null only while rotating; startRotation will not create a second timer until
     * stopRotation clears this.
     */
    public Timer rotateTimer;
    /**
     * Index of the next house to show, wrapped to 0 when it runs past the end of the list.
     */
    public int currentIndex;
    /**
     * Last house passed to showAgent, possibly null; the agent clicks act on it and do nothing
     * while it or its agent is null.
     */
    public FactItemBean.HouseBean currentHouse;
    /**
     * Bound list after filtering, holding only houses with an agent plus any null entries.
     */
    public List<FactItemBean.HouseBean> houseList;
    public FactItemBean.FixedContactBean fixedContact;

    public FactDetailItemBottomView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public FactDetailItemBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    /**
     * Cancelling and clearing the field lets a later startRotation create a fresh timer; does
     * nothing when not rotating.
     */
    public void stopRotation() {
        if (rotateTimer == null) {
            return;
        }
        rotateTimer.cancel();
        rotateTimer = null;
    }

    /**
     * Packs the house into a one-element list holding the Gson JSON of a FactIMHouseBean built
     * from its id, title, area, layout, orientation, state, stage, cover and price fields; a null
     * house gives null. The list travels to the IM chat as houseData.
     */
    public final ArrayList<String> buildHouseDataJson(FactItemBean.HouseBean house) {
        if (house == null) {
            return null;
        }
        ArrayList<String> data = new ArrayList<>();
        FactIMHouseBean factIMHouseBean = new FactIMHouseBean();
        factIMHouseBean.id = house.id;
        factIMHouseBean.title = house.getRegionTitleIm();
        factIMHouseBean.area = house.area_super;
        factIMHouseBean.house_type = house.huxing;
        factIMHouseBean.face = house.face;
        factIMHouseBean.state = house.condition;
        factIMHouseBean.stage = house.stage;
        factIMHouseBean.cover_url = house.cover_url;
        factIMHouseBean.begin_price = house.begin_price_wan;
        factIMHouseBean.begin_avg_price = house.begin_unit_price;
        factIMHouseBean.market_price = house.market_price_wan;
        factIMHouseBean.market_avg_price = house.market_unit_price;
        data.add(new Gson().toJson(factIMHouseBean));
        return data;
    }

    public final void removeHousesWithoutAgent(List<FactItemBean.HouseBean> list) {
        if (list == null) {
            return;
        }
        // Walks backwards so removing index i does not shift entries not yet visited; e.g. [A, B
        // without agent, C] becomes [A, C]. Null entries are kept, and the list is changed in
        // place, so it must be mutable.
        for (int i = list.size() - 1; i >= 0; i--) {
            FactItemBean.HouseBean house = list.get(i);
            if (house == null) {
                continue;
            }
            if (house.agent == null) {
                list.remove(i);
            }
        }
    }

    public final void initViews(Context context) {
        // Inflating with attachToRoot true returns this frame itself, so the lookups search the
        // freshly inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.fact_detail_item_bottom_view, this, true);
        houseLayout = view.findViewById(R.id.ll_fact_house);
        agentAvatar = view.findViewById(R.id.iv_fact_agent_avatar);
        agentLayout = view.findViewById(R.id.ll_fact_agent);
        agentName = view.findViewById(R.id.tv_fact_agent_name);
        satisfactionText = view.findViewById(R.id.tv_fact_agent_satisfaction);
        chatButton = view.findViewById(R.id.tv_fact_agent_chat);
        phoneButton = view.findViewById(R.id.tv_fact_agent_phone);
        serviceLayout = view.findViewById(R.id.ll_fact_service);
        emptyLayout = view.findViewById(R.id.ll_fact_contact);
        contactTitle = view.findViewById(R.id.tv_fact_contact_title);
        callButton = view.findViewById(R.id.tv_fact_contact_call);

        // These six views share onClick, which tells them apart by id.
        agentAvatar.setOnClickListener(this);
        agentLayout.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        callButton.setOnClickListener(this);
    }

    /**
     * @param resetIndex true 时从第一条开始轮播，false 沿用当前index
     */
    public void startRotation(boolean resetIndex) {
        // Nothing is shown for an empty list; a single house is shown once, with no timer and
        // without touching currentIndex.
        if (houseList == null || houseList.size() <= 0) {
            return;
        }
        if (houseList.size() == 1) {
            showAgent(houseList.get(0));
            return;
        }
        // While a timer runs, the call is ignored, including its resetIndex.
        if (rotateTimer != null) {
            return;
        }
        if (resetIndex) {
            currentIndex = 0;
        }
        rotateTimer = new Timer();
        // Fires at once and then every 3000 ms on the timer thread; post moves each step to the UI
        // thread, where views may be changed. With 3 houses the shown indexes go 0, 1, 2, 0 and so
        // on.
        rotateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // houseList is read at each tick, so a list rebound by bindData to fewer
                        // entries wraps the index back to 0 instead of reading past the end.
                        if (currentIndex >= houseList.size()) {
                            currentIndex = 0;
                        }
                        if (houseList.size() > currentIndex) {
                            showAgent(houseList.get(currentIndex));
                            currentIndex++;
                        }
                    }
                });
            }
        }, 0, 3000);
    }

    public final void showAgent(FactItemBean.HouseBean house) {
        // Stored before the null checks so clicks see a null house rather than the previously
        // shown one.
        currentHouse = house;
        if (house == null) {
            return;
        }
        FactItemBean.HouseBean.AgentBean agent = house.agent;
        if (agent == null) {
            return;
        }
        // A failed image load is logged, and the name and rating are still filled in.
        try {
            ImageLoader.loadImage(context, agentAvatar, agent.head_url, R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        agentName.setText(agent.full_name);
        satisfactionText.setText("满意度" + agent.haopinglv);
    }

    public void bindData(List<FactItemBean.HouseBean> list, FactItemBean.FixedContactBean contact) {
        // Filters first and then drops houses without an agent, so the choice of block depends
        // only on houses that can show an agent. Rotation is started separately through
        // startRotation.
        list = ListFilter.filter(list);
        removeHousesWithoutAgent(list);
        houseList = list;
        fixedContact = contact;
        // With no usable house the fixed contact block is shown; its texts are set only when a
        // contact was given, otherwise they keep their earlier values.
        if (houseList == null || houseList.size() <= 0) {
            houseLayout.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
            if (fixedContact == null) {
                return;
            }
            contactTitle.setText(fixedContact.title);
            callButton.setText("拨打 " + fixedContact.four_zero_zero);
            return;
        }
        houseLayout.setVisibility(VISIBLE);
        emptyLayout.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The avatar and the agent row both open the agent page with the agent id.
        if (id == R.id.iv_fact_agent_avatar) {
            if (currentHouse == null) {
                return;
            }
            FactItemBean.HouseBean.AgentBean agent = currentHouse.agent;
            if (agent == null) {
                return;
            }
            ARouter
                    .getInstance()
                    .build("/my/my/AgentMain")
                    .withLong("id", agent.id)
                    .navigation();
        } else if (id == R.id.ll_fact_agent) {
            if (currentHouse == null) {
                return;
            }
            FactItemBean.HouseBean.AgentBean agent = currentHouse.agent;
            if (agent == null) {
                return;
            }
            ARouter
                    .getInstance()
                    .build("/my/my/AgentMain")
                    .withLong("id", agent.id)
                    .navigation();
        } else if (id == R.id.tv_fact_agent_chat) {
            if (currentHouse == null) {
                return;
            }
            FactItemBean.HouseBean.AgentBean agent = currentHouse.agent;
            if (agent == null) {
                return;
            }
            // Stops when LoginManager reports the action as not allowed; a user who is not logged
            // in is sent to the login page instead.
            if (!LoginManager.getInstance().isAllowed()) {
                return;
            }
            if (UserSessionStore.isLoggedIn(context)) {
                UserBean userBean = UserSessionStore.getUser(context);
                if (userBean == null) {
                    return;
                }
                // Employee accounts, with is_employee equal to 1, get a warning toast and no chat.
                if (userBean.is_employee == 1) {
                    ToastUtils.show(context, R.drawable.common_toast_warning, "内部员工间禁止微聊", Toast.LENGTH_SHORT);
                    return;
                }
                ArrayList<String> houseDataList = buildHouseDataJson(currentHouse);
                Log.d("fact_log", "houseDataList=" + new Gson().toJson(houseDataList));
                // If the IM SDK is already logged in, the chat opens at once with receiver
                // "agentp_" plus the agent uid. Otherwise it first logs in with the user's uid,
                // opens the chat only on success and shows the error message on failure. agent and
                // houseDataList are captured at tap time, so a rotation during login does not
                // change the chat target.
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    ARouter
                            .getInstance()
                            .build("/IM/IMChat")
                            .withString("title", agent.full_name)
                            .withStringArrayList("houseData", houseDataList)
                            .withString("receiverId", "agentp_" + agent.uid)
                            .navigation();
                } else {
                    IMUtils.login(context, String.valueOf(userBean.uid), new IMUtils.IMCallback() {
                        @Override
                        public void onSuccess() {
                            ARouter
                                    .getInstance()
                                    .build("/IM/IMChat")
                                    .withString("title", agent.full_name)
                                    .withStringArrayList("houseData", houseDataList)
                                    .withString("receiverId", "agentp_" + agent.uid)
                                    .navigation();
                        }

                        @Override
                        public void onError(int code, String message) {
                            ToastUtils.show(context, R.drawable.common_toast_warning, message, Toast.LENGTH_SHORT);
                        }
                    });
                }
            } else {
                ARouter
                        .getInstance()
                        .build("/my/Login")
                        .withInt("entryType", 1)
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation();
            }
        } else if (id == R.id.tv_fact_agent_phone) {
            if (currentHouse == null) {
                return;
            }
            FactItemBean.HouseBean.AgentBean agent = currentHouse.agent;
            if (agent == null) {
                return;
            }
            NetworkUtils.callPhone(context, agent.four_zero_zero);
        } else if (id == R.id.ll_fact_service) {
            // Opens a fixed customer service web page titled 客服; it needs no house or agent.
            context.startActivity(WebActivity.createIntent(context, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=ZOOSNET_ACCOUNT_ID&lng=cn&e=android", "客服"));
        } else if (id == R.id.tv_fact_contact_call) {
            // Null when bindData got no contact, and then the tap does nothing.
            if (fixedContact == null) {
                return;
            }
            NetworkUtils.callPhone(context, fixedContact.four_zero_zero);
        }
    }
}
