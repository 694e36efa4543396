/*
 * Shows the agent contact bar for a fast-detail item, or a fixed contact row when no house has an
 * agent. setHouseData keeps only houses with an agent, stores them and picks which row is visible;
 * startCarousel reads that list, so it must be called afterwards. With two or more houses,
 * startCarousel rebinds the shown agent every 3000 ms on the UI thread through bindHouse, and
 * stopCarousel cancels that timer. The avatar, info, chat and call clicks in onClick read
 * currentHouse, the house bindHouse last received, to open the agent page, start an IM chat
 * carrying a JSON house card, or dial the agent.
 */
package cn.lanmevio.module_fast.widget;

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
import cn.lanmevio.module_fast.bean.FastIMHouseBean;
import cn.lanmevio.module_fast.bean.HouseVideoItemBean;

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

public class FastDetailItemBottomView extends FrameLayout implements View.OnClickListener {
    public Context context;

    //有经纪人的布局
    public LinearLayoutCompat agentListLayout;
    public AppCompatImageView agentAvatar;
    public LinearLayoutCompat agentInfoLayout;
    public AppCompatTextView agentName;
    public AppCompatTextView evaluateText;
    public AppCompatTextView chatButton;
    public AppCompatTextView callButton;
    public LinearLayoutCompat serviceLayout;
    //无经纪人的布局
    public LinearLayoutCompat fixedContactLayout;
    public AppCompatTextView fixedContactTitle;
    public AppCompatTextView fixedPhoneText;


    /**
     * Non-null while a carousel is running; startCarousel returns early while it is set, so
     * stopCarousel has to run before a new timer can be scheduled.
     */
    public Timer carouselTimer;
    /**
     * Position in houseList to show on the next tick. It survives stop and start unless
     * resetCarousel is true, and it wraps to 0 once it reaches the list size.
     */
    public int carouselIndex;
    public List<HouseVideoItemBean.HouseBean> houseList;
    public HouseVideoItemBean.FixedContactBean fixedContact;
    /**
     * The last value passed to bindHouse, null included; the agent click handlers read it to find
     * the agent.
     */
    public HouseVideoItemBean.HouseBean currentHouse;

    public FastDetailItemBottomView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public FastDetailItemBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    /**
     * Does nothing when no timer exists; otherwise it cancels the timer and clears the field, so a
     * later startCarousel can schedule a fresh one.
     */
    public void stopCarousel() {
        if (carouselTimer == null) {
            return;
        }
        carouselTimer.cancel();
        carouselTimer = null;
    }

    /**
     * Copies selected house fields into a FastIMHouseBean and serializes it with Gson into a
     * one-element list, which the chat route passes as its "houseData" extra. Returns null for a
     * null house.
     */
    public final ArrayList<String> buildHouseJsonList(HouseVideoItemBean.HouseBean house) {
        if (house == null) {
            return null;
        }
        ArrayList<String> houseDataList = new ArrayList<>();
        FastIMHouseBean fastIMHouseBean = new FastIMHouseBean();
        fastIMHouseBean.id = house.id;
        fastIMHouseBean.title = house.getRegionTitleIm();
        fastIMHouseBean.area = house.area_super;
        fastIMHouseBean.house_type = house.huxing;
        fastIMHouseBean.face = house.face;
        fastIMHouseBean.state = house.condition;
        fastIMHouseBean.stage = house.stage;
        fastIMHouseBean.cover_url = house.cover_url;
        fastIMHouseBean.begin_price = house.begin_price_wan;
        fastIMHouseBean.begin_avg_price = house.begin_unit_price;
        fastIMHouseBean.market_price = house.market_price_wan;
        fastIMHouseBean.market_avg_price = house.market_unit_price;
        houseDataList.add(new Gson().toJson(fastIMHouseBean));
        return houseDataList;
    }


    /**
     * Removes in place each non-null house whose agent is null, while null entries stay. The list
     * must support remove. Example: [A with agent, B without, C without] gives i=2 removes C, i=1
     * removes B, i=0 keeps A, so the list becomes [A].
     */
    public final void removeHousesWithoutAgent(List<HouseVideoItemBean.HouseBean> originalList) {
        if (originalList == null) {
            return;
        }
        // 从后往前遍历，删除元素时不影响尚未遍历元素的下标
        for (int i = originalList.size() - 1; i >= 0; i--) {
            HouseVideoItemBean.HouseBean house = originalList.get(i);
            if (house != null && house.agent == null) {
                originalList.remove(i);
            }
        }
    }

    /**
     * Inflating with attachToRoot true puts the layout inside this FrameLayout, and registering
     * this for six views sends all their clicks to onClick.
     */
    public final void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.fast_detail_item_bottom_view, this, true);
        agentListLayout = view.findViewById(R.id.ll_agent_list);
        agentAvatar = view.findViewById(R.id.iv_agent_avatar);
        agentInfoLayout = view.findViewById(R.id.ll_agent_info);
        agentName = view.findViewById(R.id.tv_agent_name);
        evaluateText = view.findViewById(R.id.tv_evaluate);
        chatButton = view.findViewById(R.id.tv_chat);
        callButton = view.findViewById(R.id.tv_call);
        serviceLayout = view.findViewById(R.id.ll_service);

        fixedContactLayout = view.findViewById(R.id.ll_fixed_contact);
        fixedContactTitle = view.findViewById(R.id.tv_fixed_contact_title);
        fixedPhoneText = view.findViewById(R.id.tv_fixed_phone);

        agentAvatar.setOnClickListener(this);
        agentInfoLayout.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        fixedPhoneText.setOnClickListener(this);
    }

    /**
     * Does nothing with a null or empty list. With one house it binds that house once and starts
     * no timer. With more houses the first tick has zero delay, so a house appears right away, and
     * later ticks follow every 3000 ms.
     */
    public void startCarousel(boolean resetCarousel) {
        if (houseList != null && houseList.size() > 0) {
            if (houseList.size() == 1) {
                bindHouse(houseList.get(0));
            } else {
                // When a carousel is already running, a second call schedules nothing and ignores
                // resetCarousel.
                if (carouselTimer != null) {
                    return;
                }
                if (resetCarousel) {
                    carouselIndex = 0;
                }
                carouselTimer = new Timer();
                carouselTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's background thread, so binding is posted to
                        // this view's UI thread, where the view setters must run.
                        FastDetailItemBottomView.this.post(new Runnable() {
                            @Override
                            public void run() {
                                // With 3 houses the ticks show indexes 0, 1 and 2; on the next
                                // tick the index is 3, so it resets to 0. The reset also covers a
                                // list that became shorter than the saved index.
                                if (carouselIndex >= houseList.size()) {
                                    carouselIndex = 0;
                                }
                                // Guards against an empty list read at tick time, where index 0
                                // would still be out of range.
                                if (houseList.size() > carouselIndex) {
                                    bindHouse(houseList.get(carouselIndex));
                                    carouselIndex++;
                                }
                            }
                        });
                    }
                }, 0, 3000);
            }
        }
    }

    public final void bindHouse(HouseVideoItemBean.HouseBean house) {
        // currentHouse is written before the checks, so the click handlers see a null or
        // agent-less house and return early.
        currentHouse = house;
        if (house == null) {
            return;
        }
        HouseVideoItemBean.HouseBean.AgentBean agent = house.agent;
        if (agent == null) {
            return;
        }
        // Exceptions from the avatar load are caught and printed, so the name and rate below are
        // still set.
        try {
            ImageLoader.loadImage(context, agentAvatar, agent.head_url, R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        agentName.setText(agent.full_name);
        evaluateText.setText("满意度" + agent.getEvaluateRate());
    }

    /**
     * The parameter is reassigned to the filtered list, and agent-less houses are then removed
     * from it before it is stored. Nothing here starts or stops the carousel. A null or emptied
     * list shows the fixed contact row instead of the agent row.
     */
    public void setHouseData(List<HouseVideoItemBean.HouseBean> houseList, HouseVideoItemBean.FixedContactBean fixedContact) {
        houseList = ListFilter.filter(houseList);
        removeHousesWithoutAgent(houseList);
        this.houseList = houseList;
        this.fixedContact = fixedContact;
        if (houseList != null && houseList.size() > 0) {
            agentListLayout.setVisibility(View.VISIBLE);
            fixedContactLayout.setVisibility(View.GONE);
        } else {
            agentListLayout.setVisibility(View.GONE);
            fixedContactLayout.setVisibility(View.VISIBLE);
            // With a null fixedContact the title and phone texts keep their previous contents, and
            // the fixed-phone click returns early.
            if (this.fixedContact != null) {
                fixedContactTitle.setText(fixedContact.title);
                fixedPhoneText.setText("拨打 " + fixedContact.four_zero_zero);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The avatar and the info block both route to the agent page with agent.id.
        int id = view.getId();
        if (id == R.id.iv_agent_avatar) {
            if (currentHouse == null) {
                return;
            }
            HouseVideoItemBean.HouseBean.AgentBean agent = currentHouse.agent;
            if (agent == null) {
                return;
            }
            ARouter.getInstance().build("/my/my/AgentMain").withLong("id", agent.id).navigation();
        } else if (id == R.id.ll_agent_info) {
            if (currentHouse == null) {
                return;
            }
            HouseVideoItemBean.HouseBean.AgentBean agent = currentHouse.agent;
            if (agent == null) {
                return;
            }
            ARouter.getInstance().build("/my/my/AgentMain").withLong("id", agent.id).navigation();
        } else if (id == R.id.tv_chat) {
            if (currentHouse == null) {
                return;
            }
            HouseVideoItemBean.HouseBean.AgentBean agent = currentHouse.agent;
            if (agent == null) {
                return;
            }
            // When LoginManager reports not available, the click does nothing at all.
            if (!LoginManager.getInstance().isAvailable()) {
                return;
            }
            // Without a stored login session the else branch opens the login route with entryType
            // 1 and the login transition.
            if (UserSessionStore.isLoggedIn(context)) {
                UserBean userBean = UserSessionStore.getUser(context);
                if (userBean == null) {
                    return;
                }
                // An is_employee value of 1 blocks the chat with a warning toast.
                if (userBean.is_employee == 1) {
                    ToastUtils.show(context, R.drawable.common_toast_warning, "内部员工间禁止微聊", Toast.LENGTH_SHORT);
                    return;
                }
                ArrayList<String> houseDataList = buildHouseJsonList(currentHouse);
                Log.d("fact_log", "houseDataList=" + new Gson().toJson(houseDataList));
                // When IM is already logged in, the chat opens at once. Otherwise the code logs in
                // with the user's uid first and opens the same route, with receiver "agentp_" plus
                // the agent uid, only in onSuccess.
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    ARouter.getInstance().build("/IM/IMChat")
                            .withString("title", agent.full_name)
                            .withString("extraText", "您好，我观看了" + currentHouse.getRegionTitleIm() + "的房源视频，想咨询一些问题~")
                            .withStringArrayList("houseData", houseDataList)
                            .withString("receiverId", "agentp_" + agent.uid)
                            .navigation();
                } else {
                    // agent, houseDataList and the house are captured at click time.
                    final HouseVideoItemBean.HouseBean clickedHouse = currentHouse;
                    // The carousel can rebind currentHouse every 3000 ms before this callback
                    // fires, which is why the callback reads clickedHouse rather than the field.
                    IMUtils.login(context, String.valueOf(userBean.uid), new IMUtils.IMCallback() {
                        @Override
                        public void onSuccess() {
                            ARouter.getInstance().build("/IM/IMChat")
                                    .withString("title", agent.full_name)
                                    .withString("extraText", "您好，我观看了" + clickedHouse.getRegionTitleIm() + "的房源视频，想咨询一些问题~")
                                    .withStringArrayList("houseData", houseDataList)
                                    .withString("receiverId", "agentp_" + agent.uid)
                                    .navigation();
                        }

                        @Override
                        public void onError(int code, String desc) {
                            // A login failure shows the error description in a toast, and no chat
                            // opens.
                            ToastUtils.show(context, R.drawable.common_toast_warning, desc, Toast.LENGTH_SHORT);
                        }
                    });
                }
            } else {
                ARouter.getInstance().build("/my/Login").withInt("entryType", 1).withTransition(R.anim.login_enter, R.anim.login_exit).navigation();
            }
        } else if (id == R.id.tv_call) {
            if (currentHouse == null) {
                return;
            }
            HouseVideoItemBean.HouseBean.AgentBean agent = currentHouse.agent;
            if (agent == null) {
                return;
            }
            // Dials the agent's own four_zero_zero number, not the fixed contact's.
            NetworkUtils.callPhone(context, agent.four_zero_zero);
        } else if (id == R.id.ll_service) {
            // Opens a fixed web page titled "客服" in WebActivity, whatever house is bound.
            context.startActivity(WebActivity.createIntent(context, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服"));
        } else if (id == R.id.tv_fixed_phone) {
            if (fixedContact == null) {
                return;
            }
            NetworkUtils.callPhone(context, fixedContact.four_zero_zero);
        }
    }
}
