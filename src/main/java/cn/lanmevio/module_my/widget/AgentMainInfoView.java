/*
 * Shows an agent's profile card. The constructors inflate a fixed layout into this view and cache
 * its child views, and bindData later copies one AgentMainInfoBean into them. Tapping the
 * guarantee section opens a full-screen web page through the stored context. bindData can be
 * called again with new data, and each call resets the visibility of all three labels, so a
 * shorter label list never leaves old labels showing.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.web.FullScreenWebActivity;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.AgentMainInfoBean;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.WebUrlConfig;

/**
 * 经纪人首页-个人信息布局
 */
public class AgentMainInfoView extends LinearLayoutCompat {
    /**
     * Kept from construction and used to inflate the layout, load the avatar and start the web
     * activity from the click listener.
     */
    public Context context;

    /**
     * This constructor serves creation from code and the next one serves inflation from XML. Both
     * run initViews so the child-view fields are filled before bindData is called.
     */
    public AgentMainInfoView(@NonNull Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public AgentMainInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    /**
     * Child views found by initViews. bindData only writes into them, and this class never
     * reassigns them after initViews.
     */
    public AppCompatImageView headImage;
    public AppCompatTextView fullNameText;
    public AppCompatTextView introduceText;
    public AppCompatTextView label1Text;
    public AppCompatTextView label2Text;
    public AppCompatTextView label3Text;
    public AppCompatTextView viewCountText;
    public AppCompatTextView serviceCountText;
    public AppCompatTextView praiseRateText;
    public AppCompatTextView sectionText;
    public AppCompatTextView achievementText;
    public AgentMainGuaranteeView guaranteeView;

    private void initViews() {
        // Attaching to this view (last argument true) makes the layout's views direct children of
        // this view, and the returned root is this view itself, so the lookups below search its
        // children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.my_layout_agent_main_info, this, true);
        headImage = rootView.findViewById(R.id.img_my_agent_main_head);
        fullNameText = rootView.findViewById(R.id.text_my_agent_main_full_name);
        introduceText = rootView.findViewById(R.id.text_my_agent_main_introduce);
        label1Text = rootView.findViewById(R.id.text_my_agent_main_label_1);
        label2Text = rootView.findViewById(R.id.text_my_agent_main_label_2);
        label3Text = rootView.findViewById(R.id.text_my_agent_main_label_3);
        viewCountText = rootView.findViewById(R.id.text_my_agent_main_view_count);
        serviceCountText = rootView.findViewById(R.id.text_my_agent_main_service_count);
        praiseRateText = rootView.findViewById(R.id.text_my_agent_main_praise_rate);
        sectionText = rootView.findViewById(R.id.text_my_agent_main_section);
        achievementText = rootView.findViewById(R.id.text_my_agent_achievement);
        guaranteeView = rootView.findViewById(R.id.agent_main_guarantee_view);
        // Opens the service-guarantee URL from WebUrlConfig in FullScreenWebActivity with a fixed
        // page title, started through the stored context.
        guaranteeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(FullScreenWebActivity.newWebIntent(context, WebUrlConfig.SERVICE_GUARANTEE_URL, "9大服务保障"));
            }
        });
    }

    /**
     * 经纪人信息
     */
    public void bindData(AgentMainInfoBean bean) {
        // A null bean leaves whatever was bound before on screen.
        if (bean == null) return;
        // The same default head drawable is passed for both fallback arguments of
        // ImageLoader.load.
        ImageLoader.load(context, headImage, bean.head_url, R.mipmap.my_icon_default_head, R.mipmap.my_icon_default_head);
        fullNameText.setText(bean.full_name);
        introduceText.setText(bean.introduce);
        List<String> labels = bean.labels;
        // A null or empty list hides all three labels. With more than three entries, only the
        // first three are shown.
        if (labels != null && !labels.isEmpty()) {
            int labelCount = labels.size();
            if (labelCount == 1) {
                //只有1个，第一个显示，其他隐藏
                label1Text.setVisibility(View.VISIBLE);
                label1Text.setText(labels.get(0));
                label2Text.setVisibility(View.GONE);
                label3Text.setVisibility(View.GONE);
            } else if (labelCount == 2) {
                //有2个，第一、二个显示，其他隐藏
                label1Text.setVisibility(View.VISIBLE);
                label1Text.setText(labels.get(0));
                label2Text.setVisibility(View.VISIBLE);
                label2Text.setText(labels.get(1));
                label3Text.setVisibility(View.GONE);
            } else {
                // The third slot is filled when there are three or more labels.
                label1Text.setVisibility(View.VISIBLE);
                label1Text.setText(labels.get(0));
                label2Text.setVisibility(View.VISIBLE);
                label2Text.setText(labels.get(1));
                label3Text.setVisibility(View.VISIBLE);
                label3Text.setText(labels.get(2));
            }
        } else {
            label1Text.setVisibility(View.GONE);
            label2Text.setVisibility(View.GONE);
            label3Text.setVisibility(View.GONE);
        }
        // Counts are turned into text with String.valueOf, so they show as bare numbers with no
        // grouping or unit.
        viewCountText.setText(String.valueOf(bean.shikanshu));
        serviceCountText.setText(String.valueOf(bean.fuwurenshu));
        // The rate is divided by 10f before display, so a value of 48 shows as "4.8" and 50 shows
        // as "5.0".
        praiseRateText.setText(String.valueOf(bean.haopinglv / 10f));
        // Section and achievement strings are set as given, and a null string shows as empty text.
        sectionText.setText(bean.bankuai);
        achievementText.setText(bean.chengji);
    }
}
