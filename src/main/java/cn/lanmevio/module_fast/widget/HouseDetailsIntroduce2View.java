/*
 * Shows a house's introduction section: an agent card with avatar and name, up to two introduction
 * entries with a bold coloured label, and a "more" area that opens a detail screen. bindAgent and
 * setIntroduceListData fill the view and keep the agent and the full introduction list in fields,
 * while setImHouseData and setFourZeroZero store strings that are read only when navigating.
 * Tapping the agent card routes to the agent page; tapping the "more" area serialises the stored
 * list and agent to JSON with Gson and routes to the introduction detail page. Both routes first
 * require LoginManager.checkLogin to return true.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.view.expandlayout.ExpandLayout;
import cn.lanmevio.module_fast.bean.HouseDetailsAgentListBean;
import cn.lanmevio.module_fast.bean.HouseIntroduceBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.LoginManager;

public class HouseDetailsIntroduce2View extends LinearLayoutCompat {

    private Context context;
    private ExpandLayout expandLayout;
    private AppCompatImageView avatarView;
    private AppCompatTextView nameView;
    private LinearLayoutCompat agentContainer;
    private FrameLayout firstItemLayout;
    private FrameLayout secondItemLayout;
    private AppCompatTextView firstIntroduceText;
    private AppCompatTextView secondIntroduceText;
    private AppCompatTextView firstExtraText;
    private AppCompatTextView secondExtraText;
    private LinearLayoutCompat moreContainer;

    private List<HouseIntroduceBean.IntroducesBean> introduces;
    /**
     * Passed unchanged to the detail route; null until setImHouseData is called.
     */
    private String imHouseData;
    private HouseDetailsAgentListBean agentBean;
    /**
     * Starts as an empty string, so the route gets a non-null value unless a caller sets null.
     */
    private String fourZeroZero = "";

    public HouseDetailsIntroduce2View(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseDetailsIntroduce2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.house_details_introduce2, this, true);

        avatarView = view.findViewById(R.id.agent_avatar);
        nameView = view.findViewById(R.id.agent_name);
        agentContainer = view.findViewById(R.id.agent_layout);
        moreContainer = view.findViewById(R.id.introduce_more_layout);
        firstItemLayout = view.findViewById(R.id.first_introduce_layout);
        secondItemLayout = view.findViewById(R.id.second_introduce_layout);
        firstIntroduceText = view.findViewById(R.id.first_introduce_text);
        secondIntroduceText = view.findViewById(R.id.second_introduce_text);
        firstExtraText = view.findViewById(R.id.first_more_text);
        secondExtraText = view.findViewById(R.id.second_more_text);

        // The underline flag is ORed into the existing paint flags so the other flags are kept.
        firstExtraText.setPaintFlags(firstExtraText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        secondExtraText.setPaintFlags(secondExtraText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        agentContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no agent bound, or an id of zero or below, the card does nothing.
                if (agentBean == null || agentBean.id <= 0) {
                    return;
                }

                // Login is checked only after the agent check, so a tap with no usable agent never
                // calls checkLogin.
                if (!LoginManager.getInstance().checkLogin()) {
                    return;
                }

                ARouter.getInstance()
                        .build("/my/my/AgentMain")
                        .withLong("id", agentBean.id)
                        .navigation();
            }
        });

        moreContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateIntroduceDetail();
            }
        });
    }

    /**
     * Fields are read at tap time, so whatever was set after construction and before the tap is
     * what gets sent.
     */
    private void navigateIntroduceDetail() {
        if (!LoginManager.getInstance().checkLogin()) {
            return;
        }

        Gson gson = new Gson();
        // Null fields become empty strings rather than the JSON text null, so the detail route
        // gets either serialised JSON or an empty string.
        String introduceJson = introduces == null ? "" : gson.toJson(introduces);
        String agentJson = agentBean == null ? "" : gson.toJson(agentBean);

        ARouter.getInstance()
                .build("/fast/HouseIntroduceDetail")
                .withString("introduce", introduceJson)
                .withString("imHouseData", imHouseData)
                .withString("agent", agentJson)
                .withString("fourZeroZero", fourZeroZero)
                .navigation();
    }

    /**
     * A null agent is ignored, and the previously bound agent, if any, stays shown and clickable.
     * The same placeholder drawable is passed for both of the last two ImageLoader arguments.
     */
    public void bindAgent(HouseDetailsAgentListBean agent) {
        if (agent == null) {
            return;
        }

        agentBean = agent;

        ImageLoader.load(
                context,
                avatarView,
                agent.head_url,
                R.drawable.widget_avatar_placeholder,
                R.drawable.widget_avatar_placeholder);

        nameView.setText(agent.full_name);
    }

    /**
     * The whole list is stored for the detail route, but only the first two entries are displayed.
     * Null or empty hides both rows; one entry shows only the first row with its extra text; two
     * or more show both rows, with the extra text only under the second.
     */
    public void setIntroduceListData(List<HouseIntroduceBean.IntroducesBean> introduces) {
        this.introduces = introduces;

        if (introduces == null || introduces.size() == 0) {
            firstItemLayout.setVisibility(GONE);
            secondItemLayout.setVisibility(GONE);
        } else if (introduces.size() == 1) {
            HouseIntroduceBean.IntroducesBean first = introduces.get(0);

            firstItemLayout.setVisibility(VISIBLE);
            secondItemLayout.setVisibility(GONE);
            // Label and value are joined with a full-width colon. If type_name is null, string
            // concatenation puts the text null in front and the span block below is skipped.
            String firstText = first.type_name + "：" + first.type_data;
            SpannableString firstSS = new SpannableString(firstText);
            if (!TextUtils.isEmpty(first.type_name)) {
                // The span covers the label plus the colon: for type_name "Area" (length 4) the
                // end is 5, so indexes 0 to 4, "Area：", are bold and coloured while the value
                // stays plain.
                firstSS.setSpan(new StyleSpan(Typeface.BOLD), 0, first.type_name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                firstSS.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.details_label_text)), 0, first.type_name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            firstIntroduceText.setText(firstSS);

            firstExtraText.setVisibility(VISIBLE);
        } else {
            HouseIntroduceBean.IntroducesBean first = introduces.get(0);

            firstItemLayout.setVisibility(VISIBLE);
            String firstText = first.type_name + "：" + first.type_data;
            SpannableString firstSS = new SpannableString(firstText);
            if (!TextUtils.isEmpty(first.type_name)) {
                firstSS.setSpan(new StyleSpan(Typeface.BOLD), 0, first.type_name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                firstSS.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.details_label_text)), 0, first.type_name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            firstIntroduceText.setText(firstSS);

            // In this branch the extra text moves to the second row, so only the second one is
            // visible.
            firstExtraText.setVisibility(GONE);


            HouseIntroduceBean.IntroducesBean second = introduces.get(1);

            secondItemLayout.setVisibility(VISIBLE);
            String secondText = second.type_name + "：" + second.type_data;
            SpannableString secondSS = new SpannableString(secondText);
            if (!TextUtils.isEmpty(second.type_name)) {
                secondSS.setSpan(new StyleSpan(Typeface.BOLD), 0, second.type_name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                secondSS.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.details_label_text)), 0, second.type_name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            secondIntroduceText.setText(secondSS);

            secondExtraText.setVisibility(VISIBLE);
        }
    }

    public String getImHouseData() {
        return imHouseData;
    }

    /**
     * Only stored; read when the detail route is built.
     */
    public void setFourZeroZero(String fourZeroZero) {
        this.fourZeroZero = fourZeroZero;
    }

    public void setImHouseData(String data) {
        imHouseData = data;
    }
}
