/*
 * Renders a home-page block made of a banner row with two images and an icon row with two images,
 * and sends each tap to a target screen. The constructors inflate the layout into the view and
 * register the view as the click listener for all four images. bindBannerEntrances keeps its list
 * in entranceBeans, and onClick later reads that stored list, so banner taps do nothing until a
 * non-empty list has been bound. bindQualityEntrances picks icon images by matching each entry's
 * icon code, and falls back to bundled drawables when it receives null.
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

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_home.bean.HomeEntranceBean;
import cn.lanmevio.module_home.bean.HomeEntranceListBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.List;

import unnamed.ImageLoader;

public class HomeQualityView extends LinearLayoutCompat implements View.OnClickListener {
    /** 上下文环境 */
    public Context context;
    /** 头部banner图容器 */
    public LinearLayoutCompat bannerContainer;
    /** 首页治愈图标容器 */
    public LinearLayoutCompat iconContainer;
    /** 分组banner图第一张图 */
    public HomeGridImageView firstBannerImage;
    /** 分组banner图第二张图 */
    public HomeGridImageView secondBannerImage;
    /** 近期开盘 */
    public HomeGridImageView recentHousesImage;
    /** 地铁房源 */
    public HomeGridImageView subwayHousesImage;
    /** 头部banner数据 */
    public List<HomeEntranceBean> entranceBeans;

    /**
     * Each constructor stores the context before calling initViews, because onClick and the null
     * branch of bindQualityEntrances both use it.
     */
    public HomeQualityView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public HomeQualityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public HomeQualityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    /**
     * 初始化view
     *
     * @param context 上下文环境
     */
    public void initViews(Context context) {
        // With attachToRoot set to true, the layout's children are added under this view, so the
        // lookups that follow find them inside this view.
        View view = LayoutInflater.from(context).inflate(R.layout.home_quality_view, this, true);
        bannerContainer = view.findViewById(R.id.home_quality_banner_container);
        iconContainer = view.findViewById(R.id.home_quality_icon_container);
        firstBannerImage = view.findViewById(R.id.home_quality_first_banner);
        secondBannerImage = view.findViewById(R.id.home_quality_second_banner);
        recentHousesImage = view.findViewById(R.id.home_quality_recent_houses);
        subwayHousesImage = view.findViewById(R.id.home_quality_subway_houses);
        // All four images share this one listener, and onClick tells them apart by view id.
        firstBannerImage.setOnClickListener(this);
        secondBannerImage.setOnClickListener(this);
        recentHousesImage.setOnClickListener(this);
        subwayHousesImage.setOnClickListener(this);
    }

    /**
     * 头部banner数据源绑定
     *
     * @param entranceBeans 头部banner
     */
    public void bindBannerEntrances(List<HomeEntranceBean> entranceBeans) {
        // Only the reference is kept, so later changes the caller makes to this list are what
        // onClick will see. A null or empty list is also stored, and this disables both banner
        // taps.
        this.entranceBeans = entranceBeans;
        if (this.entranceBeans != null && this.entranceBeans.size() > 0) {
            // The loop runs over the whole list, but only indices 0 and 1 load an image. With a
            // single entry, the second banner keeps whatever image it showed before.
            for (int i = 0; i < this.entranceBeans.size(); i++) {
                HomeEntranceBean bean = this.entranceBeans.get(i);
                // A null entry is skipped, yet the container below is still made visible as long
                // as the list is non-empty.
                if (bean != null) {
                    if (i == 0) {
                        ImageLoader.load(firstBannerImage,bean.banner_img,R.drawable.widget_image_placeholder,R.drawable.widget_image_placeholder, 4);
                    }
                    if (i == 1) {
                        ImageLoader.load(secondBannerImage,bean.banner_img,R.drawable.widget_image_placeholder,R.drawable.widget_image_placeholder, 4);
                    }
                }
            }
            // Visibility depends only on the list being non-empty, not on whether any image was
            // actually loaded.
            bannerContainer.setVisibility(VISIBLE);
        } else {
            bannerContainer.setVisibility(GONE);
        }
    }

    /**
     * 首页治愈图标绑定数据
     *
     * @param bannerLists 治愈图标
     */
    public void bindQualityEntrances(List<HomeEntranceListBean> bannerLists) {
        // There are three cases. Null shows the bundled default icons, an empty list hides the
        // row, and a non-empty list loads remote icons by code.
        if (bannerLists != null) {
            if (bannerLists.size() > 0) {
                for (HomeEntranceListBean bean : bannerLists) {
                    if (bean != null) {
                        // Matching is by exact code. An entry whose icon is neither "jqkp" nor
                        // "rmsb" is ignored. If two entries share a code, the later one's load is
                        // the last to be issued for that image.
                        if ("jqkp".equals(bean.icon)) {
                            ImageLoader.load(recentHousesImage,bean.icon_url,R.drawable.widget_image_placeholder,R.drawable.widget_image_placeholder, 4);
                        }
                        if ("rmsb".equals(bean.icon)) {
                            ImageLoader.load(subwayHousesImage,bean.icon_url,R.drawable.widget_image_placeholder,R.drawable.widget_image_placeholder, 4);
                        }
                    }
                }
                // The row is shown even when no entry matched, and then both images keep their
                // previous content.
                iconContainer.setVisibility(VISIBLE);
            } else {
                iconContainer.setVisibility(GONE);
            }
        } else {
            // The same bundled drawable is passed for all three drawable arguments, so the default
            // icon appears whatever state the loader is in.
            ImageLoader.loadWithPlaceholder(context, recentHousesImage, R.drawable.home_quality_recent, R.drawable.home_quality_recent, R.drawable.home_quality_recent, 4);
            ImageLoader.loadWithPlaceholder(context, subwayHousesImage, R.drawable.home_quality_subway, R.drawable.home_quality_subway, R.drawable.home_quality_subway, 4);
            iconContainer.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are dispatched by the tapped view's id, which matches the ids looked up in
        // initViews.
        int viewId = v.getId();
        if (viewId == R.id.home_quality_first_banner) {
            // Checks the size before get(0), which avoids an IndexOutOfBoundsException when the
            // list is empty.
            if (entranceBeans != null && entranceBeans.size() > 0) {
                HomeEntranceBean bean = entranceBeans.get(0);
                if (bean != null) {
                    // The flag must equal exactly 1 to open the web page. Any other value,
                    // including 0, goes to the HotTopics route with the bean's id and title.
                    if (bean.is_marketing_template == 1) {
                        // A marketing entry with a null or empty URL does nothing, and it does not
                        // fall back to the HotTopics route.
                        if (TextUtils.isEmpty(bean.marketing_url)) {
                            return;
                        }
                        // Gson serialises the share object to JSON, so it can travel in the intent
                        // as one string.
                        String shareJson = new Gson().toJson(bean.share);
                        context.startActivity(WebActivity.createShareIntent(context, bean.marketing_url, shareJson, true));
                    } else {
                        //热点聚焦界面
                        ARouter.getInstance()
                                .build("/home/home/HotTopics")
                                .withLong("id", bean.id)
                                .withString("title", bean.title)
                                .navigation();
                    }
                }
            }
        } else if (viewId == R.id.home_quality_second_banner) {
            // Requires at least two entries before reading index 1. With a one-entry list, taps on
            // the second banner are ignored.
            if (entranceBeans != null && entranceBeans.size() > 1) {
                HomeEntranceBean bean = entranceBeans.get(1);
                if (bean != null) {
                    if (bean.is_marketing_template == 1) {
                        if (TextUtils.isEmpty(bean.marketing_url)) {
                            return;
                        }
                        String shareJson = new Gson().toJson(bean.share);
                        context.startActivity(WebActivity.createShareIntent(context, bean.marketing_url, shareJson, true));
                    } else {
                        //热点聚焦界面
                        ARouter.getInstance()
                                .build("/home/home/HotTopics")
                                .withLong("id", bean.id)
                                .withString("title", bean.title)
                                .navigation();
                    }
                }
            }
        } else if (viewId == R.id.home_quality_recent_houses) {
            //近期开盘
            ARouter.getInstance().build("/home/home/RecentlyHouseList").navigation();
        } else if (viewId == R.id.home_quality_subway_houses) {
            //地铁房源
            ARouter.getInstance().build("/home/home/SubwayHouseList").navigation();
        }
    }
}
