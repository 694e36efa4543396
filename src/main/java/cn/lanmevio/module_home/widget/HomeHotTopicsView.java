/*
 * Shows up to three hot-topic images and turns taps on them into navigation. Each constructor
 * inflates the layout and makes this view the click listener of the three image slots. bindData
 * keeps the model in hotTopic and loads one image per list entry. onClick reads that same stored
 * list to pick the entry for the tapped slot. A marketing-template entry opens its marketing_url
 * in WebActivity, and any other entry is routed through ARouter with its id and title, so taps do
 * nothing until bindData has stored a model with a non-null list.
 */
package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_home.bean.HotTopicBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.ImageLoader;

/**
 * 首页热门主题View
 */
public class HomeHotTopicsView extends LinearLayoutCompat implements View.OnClickListener {

    /**
     * Kept from the constructor so bindData and onClick can load images, log events and start
     * activities with it.
     */
    public Context context;

    public RoundedImageView firstImage;
    public RoundedImageView secondImage;
    public RoundedImageView thirdImage;

    /**
     * Last model passed to bindData; onClick reads its list, so taps before the first bind return
     * at once.
     */
    public HotTopicBean hotTopic;

    public HomeHotTopicsView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public HomeHotTopicsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public HomeHotTopicsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public void initView(Context context){
        // Passing this view with attachToRoot true makes the returned view this view itself, so
        // the lookups below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.home_view_hot_topics,this,true);
        firstImage = view.findViewById(R.id.first);
        secondImage = view.findViewById(R.id.second);
        thirdImage = view.findViewById(R.id.third);

        // All three slots share this listener; onClick tells them apart by view id.
        firstImage.setOnClickListener(this);
        secondImage.setOnClickListener(this);
        thirdImage.setOnClickListener(this);
    }

    public void bindData(HotTopicBean model){
        if (model == null) {
            return;
        }
        // Stored before the list check, so a model with a null list still replaces the earlier
        // one, and later taps then return early.
        hotTopic = model;
        List<HotTopicBean.ListBean> datas = model.list;
        if (datas == null) {
            return;
        }
        int size = datas.size();
        // Slots load in order, one per entry. With two entries the first and second slots load and
        // the third is not touched, so it keeps any earlier image. With five entries only the
        // first three are used, and with zero entries nothing loads.
        if(size == 1){
            ImageLoader.loadImage(context, firstImage,
                    datas.get(0).image,
                    R.drawable.widget_image_placeholder,
                    R.drawable.widget_image_placeholder
            );
        }else if(size == 2){
            ImageLoader.loadImage(context, firstImage,
                    datas.get(0).image,
                    R.drawable.widget_image_placeholder,
                    R.drawable.widget_image_placeholder
            );
            ImageLoader.loadImage(context, secondImage,
                    datas.get(1).image,
                    R.drawable.widget_image_placeholder,
                    R.drawable.widget_image_placeholder
            );
        }else if(size>=3){
            ImageLoader.loadImage(context, firstImage,
                    datas.get(0).image,
                    R.drawable.widget_image_placeholder,
                    R.drawable.widget_image_placeholder
            );
            ImageLoader.loadImage(context, secondImage,
                    datas.get(1).image,
                    R.drawable.widget_image_placeholder,
                    R.drawable.widget_image_placeholder
            );
            ImageLoader.loadImage(context, thirdImage,
                    datas.get(2).image,
                    R.drawable.widget_image_placeholder,
                    R.drawable.widget_image_placeholder
            );
        }
    }

    @Override
    public void onClick(View v) {
        if (hotTopic == null) {
            return;
        }
        List<HotTopicBean.ListBean> recommendForList = hotTopic.list;
        if (recommendForList == null) {
            return;
        }

        // Once a list is bound, the slot's analytics event is logged on every tap, even when the
        // list is too short to have an entry for that slot.
        int id = v.getId();
        int size = recommendForList.size();
        if (id == R.id.first) {
            AnalyticsUtils.onEvent(context, "home_activity1_button", "首页-热门主题-左侧活动");
            // Slot n reads entry n-1 only when the list has at least n entries, so a short list
            // never reaches an out-of-range index; the second and third branches repeat this with
            // indexes 1 and 2.
            if (size >= 1) {
                HotTopicBean.ListBean content = recommendForList.get(0);
                if (content != null) {
                    // A flag of 1 sends the tap to a web page instead of the route; if that
                    // entry's marketing_url is null or empty, the tap ends here with no fallback
                    // to the route.
                    if (content.is_marketing_template == 1){
                        if (TextUtils.isEmpty(content.marketing_url)){
                            return;
                        }
                        context.startActivity(WebActivity.createIntent(context,content.marketing_url,"发牌主题"));
                        return;
                    }
                    // Any flag other than 1 opens the hot-topics route, passing the entry's id and
                    // title as extras.
                    ARouter.getInstance()
                            .build("/home/home/HotTopics")
                            .withLong("id",content.id)
                            .withString("title",content.title)
                            .navigation();
                }
            }
        } else if (id == R.id.second) {
            AnalyticsUtils.onEvent(context, "home_activity2_button", "首页-热门主题-右上活动");
            if (size >= 2) {
                HotTopicBean.ListBean content = recommendForList.get(1);
                if (content != null) {
                    if (content.is_marketing_template == 1){
                        if (TextUtils.isEmpty(content.marketing_url)){
                            return;
                        }
                        context.startActivity(WebActivity.createIntent(context,content.marketing_url,"发牌主题"));
                        return;
                    }
                    ARouter.getInstance()
                            .build("/home/home/HotTopics")
                            .withLong("id",content.id)
                            .withString("title",content.title)
                            .navigation();
                }
            }
        } else if (id == R.id.third) {
            AnalyticsUtils.onEvent(context, "home_activity3_button", "首页-热门主题-右下活动");
            if (size >= 3) {
                HotTopicBean.ListBean content = recommendForList.get(2);
                if (content != null) {
                    if (content.is_marketing_template == 1){
                        if (TextUtils.isEmpty(content.marketing_url)){
                            return;
                        }
                        context.startActivity(WebActivity.createIntent(context,content.marketing_url,"发牌主题"));
                        return;
                    }
                    ARouter.getInstance()
                            .build("/home/home/HotTopics")
                            .withLong("id",content.id)
                            .withString("title",content.title)
                            .navigation();
                }
            }
        }
    }
}
