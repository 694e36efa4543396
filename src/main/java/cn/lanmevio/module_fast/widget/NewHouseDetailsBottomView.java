/*
 * Builds the agent area at the bottom of the new-house detail screen. It shows an auto-playing
 * BannerViewPager of agents, or, when the agent list is empty, a fallback row with a hotline call
 * button and an online-chat button. setData supplies the consult id, agent list and hotline that
 * the click handlers read later, so a call tap before setData dials a null number and tracking is
 * skipped. Call and consult taps first record an event through HouseTracker when a consult id is
 * present, then dial or open a web chat page. pauseBanner and resumeBanner let the host stop and
 * restart the banner's auto-scroll.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.NewHouseAgentBean;

import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import unnamed.AgentBannerAdapter;
import unnamed.AnalyticsUtils;
import unnamed.HouseTracker;
import unnamed.NetworkUtils;

public class NewHouseDetailsBottomView extends LinearLayoutCompat {
    public Context context;
    public View rootView;
    public BannerViewPager<NewHouseAgentBean, AgentBannerAdapter.AgentViewHolder> bannerPager;
    public LinearLayoutCompat emptyLayout;
    public AppCompatTextView callText;
    public AppCompatTextView chatText;
    public List<NewHouseAgentBean> agents;
    /**
     * Consult id from setData; a null or empty id only skips tracking, and the call or chat still
     * goes ahead.
     */
    public String consultId;
    /**
     * Hotline dialed by the fallback call button; an agent's call button in the banner dials that
     * agent's own number instead.
     */
    public String phoneNumber;

    public NewHouseDetailsBottomView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NewHouseDetailsBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with a null parent drops the layout root's params. These match-parent width,
        // wrap-content height params are supplied when the root is added at the end of initViews.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_new_house_details_bottom, null);
        bannerPager = rootView.findViewById(R.id.banner_agents);
        emptyLayout = rootView.findViewById(R.id.ll_empty);
        callText = rootView.findViewById(R.id.tv_call);
        chatText = rootView.findViewById(R.id.tv_chat);

        callText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(consultId)) {
                    // Every tracking call in this view passes the same event code 3 with the
                    // consult id and a null last argument.
                    HouseTracker.getInstance().track(context, "call", 3, consultId, null);
                }
                NetworkUtils.dialPhone(context, phoneNumber);
            }
        });

        chatText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.trackEvent(context, "newhouse_detail_im", "在线咨询");
                if (!TextUtils.isEmpty(consultId)) {
                    HouseTracker.getInstance().track(context, "consult", 3, consultId, null);
                }
                String chatLinkUrl = "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android";
                // Opens the chat page in the app's web screen; the banner's consult button opens
                // the same page.
                context.startActivity(WebActivity.createIntent(context, chatLinkUrl,"客服"));
            }
        });

        // The banner is configured before the root view is attached; its pages only arrive later
        // through setData.
        initBanner();

        addView(rootView, lp);
    }

    public void initBanner() {
        AgentBannerAdapter bannerAdapter = new AgentBannerAdapter(context);
        bannerAdapter.setOnAgentClickListener(new AgentBannerAdapter.OnAgentClickListener() {
            @Override
            public void onConsultClick(NewHouseAgentBean consultAgent) {
                if (!TextUtils.isEmpty(consultId)) {
                    HouseTracker.getInstance().track(context, "consult", 3, consultId, null);
                }
                String chatLinkUrl = "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android";
                context.startActivity(WebActivity.createIntent(context, chatLinkUrl,"客服"));
            }

            @Override
            public void onCallClick(NewHouseAgentBean callAgent) {
                if (!TextUtils.isEmpty(consultId)) {
                    HouseTracker.getInstance().track(context, "call", 3, consultId, null);
                }
                // Unlike the fallback button, an agent call dials the number stored on that agent.
                NetworkUtils.dialPhone(context, callAgent.four_zero_zero);
            }
        });
        // The banner takes 800 ms to scroll each page, advances every 3000 ms, loops and
        // auto-plays. The indicator takes its gap, widths, height and bottom margin from dimension
        // resources, and its normal and selected colors from color resources. This create() builds
        // the pager without pages; setData later fills it through create(list).
        bannerPager.setScrollDuration(800)
                .setRoundCorner(0)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.newhouse_indicator))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.newhouse_indicator_large), getResources().getDimensionPixelOffset(R.dimen.newhouse_indicator_large))
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.newhouse_indicator))
                .setIndicatorMargin(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.newhouse_indicator))
                .setIndicatorGravity(0)
                .setIndicatorSliderColor(ContextCompat.getColor(context, R.color.widget_line), ContextCompat.getColor(context, R.color.widget_accent))
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setInterval(3000)
                .setCanLoop(true)
                .setAutoPlay(true)
                .setAdapter(bannerAdapter)
                .create();
    }

    public void pauseBanner() {
        // Null checks let these be called safely even if the banner view was not found in the
        // layout.
        if (bannerPager != null) {
            bannerPager.stopLoop();
        }
    }

    public void resumeBanner() {
        if (bannerPager != null) {
            bannerPager.startLoop();
        }
    }

    public void setData(String consultIdResult, List<NewHouseAgentBean> agents, String hotLine) {
        // A null list returns before anything is stored, so the consult id and hotline from an
        // earlier call stay in use.
        if (agents == null) return;
        this.consultId = consultIdResult;
        this.agents = agents;
        this.phoneNumber = hotLine;
        // With agents, the banner replaces the fallback row. With an empty list, the fallback row
        // appears and its call button shows the hotline as its label.
        if (agents.size() > 0) {
            bannerPager.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
            bannerPager.create(this.agents);
        } else {
            bannerPager.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
            callText.setText(hotLine);
        }
    }
}
