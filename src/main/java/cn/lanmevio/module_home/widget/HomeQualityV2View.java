/*
 * Builds one card per HomeEntranceBean in a vertical container, each with a title, a banner image
 * and a line of house discounts, and sends a tap on a card to open(). setData clears the container
 * first, so each call replaces all cards. open() sends marketing entries to a share-capable
 * WebActivity with the entry's share data as JSON, and every other entry to the HotTopics route
 * with its id and title.
 */
package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_home.bean.HomeEntranceBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.List;

import unnamed.ImageLoader;

/**
 * 首页品质入口：每个入口一张卡片（标题、图片和几套房源的折扣）。
 * 点击时营销模板（is_marketing_template 1）打开活动页（带分享内容），否则打开热点聚焦（/home/home/HotTopics，带 id 和标题）。
 */
public class HomeQualityV2View extends LinearLayoutCompat {

    public Context context;
    public LinearLayoutCompat contentLayout;

    public HomeQualityV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.home_view_quality_v2, this, true);
        contentLayout = view.findViewById(R.id.ll_home_quality_content);
    }

    public void setData(List<HomeEntranceBean> data) {
        contentLayout.removeAllViews();
        // A null list leaves the section empty, and null entries are skipped rather than drawn as
        // blank cards.
        if (data == null) {
            return;
        }
        for (HomeEntranceBean bean : data) {
            if (bean == null) {
                continue;
            }
            View card = LayoutInflater.from(context).inflate(R.layout.home_item_quality_v2, contentLayout, false);
            ((AppCompatTextView) card.findViewById(R.id.tv_home_quality_title)).setText(bean.title);
            ImageLoader.load(context, (AppCompatImageView) card.findViewById(R.id.iv_home_quality_image), bean.banner_img,
                    R.drawable.home_entrance_default, R.drawable.home_entrance_default);
            StringBuilder discounts = new StringBuilder();
            if (bean.houses != null) {
                for (HomeEntranceBean.HomeEntranceHouseBean house : bean.houses) {
                    if (house != null && !TextUtils.isEmpty(house.begin_price_discount)) {
                        // Non-empty discounts are joined by two spaces, each with 折 appended; e.g.
                        // houses with "8.5", "" and "9" give "8.5折  9折", and no discounts leave
                        // the line empty.
                        discounts.append(discounts.length() > 0 ? "  " : "").append(house.begin_price_discount).append("折");
                    }
                }
            }
            ((AppCompatTextView) card.findViewById(R.id.tv_home_quality_houses)).setText(discounts);
            // The lambda captures this iteration's bean, so each card opens its own entry.
            card.setOnClickListener(v -> open(bean));
            contentLayout.addView(card);
        }
    }

    public void open(HomeEntranceBean bean) {
        if (bean.is_marketing_template == 1) {
            // A marketing entry without a url does nothing instead of falling through to the
            // topics route.
            if (TextUtils.isEmpty(bean.marketing_url)) {
                return;
            }
            context.startActivity(WebActivity.createShareIntent(context, bean.marketing_url, new Gson().toJson(bean.share), true));
        } else {
            ARouter.getInstance()
                    .build("/home/home/HotTopics")
                    .withLong("id", bean.id)
                    .withString("title", bean.title)
                    .navigation();
        }
    }
}
