/*
 * Wraps a BannerViewPager of detail images and adds it as this view's only child, full width with
 * wrap-content height. initView inflates the banner layout, configures the pager through
 * setupBanner, then adds it. setImages later supplies the images and a page-click listener and
 * builds the pages. Page selections go to an optional OnPageSelectListener, startBanner and
 * stopBanner control looping, and getImageBean reads the pager's current data by position.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.DiscountHouseDetailsBean;

import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import unnamed.DetailsBannerAdapter;

public class DiscountHouseDetailsBannerView extends LinearLayoutCompat {
    public Context context;
    public View contentView;
    public BannerViewPager<DiscountHouseDetailsBean.ImagesBean, DetailsBannerAdapter.ImageHolder> bannerPager;
    public OnPageSelectListener pageSelectListener;
    /**
     * Holds the page-click listener last passed to setImages.
     */
    public BannerViewPager.OnPageClickListener pageChangeListener;


    public DiscountHouseDetailsBannerView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DiscountHouseDetailsBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Inflated with a null root, so the layout's own root params are not applied;
        // contentParams supplies them when the view is added below.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_discount_details_banner, null);
        // 轮播图
        bannerPager = contentView.findViewById(R.id.banner_view);

        // 设置banner
        setupBanner();

        addView(contentView, contentParams);

    }

    // 获取图片
    public DiscountHouseDetailsBean.ImagesBean getImageBean(int position) {
        // Returns null when the pager or its data is missing; a position outside the data throws
        // from List.get.
        if (bannerPager == null) return null;
        List<DiscountHouseDetailsBean.ImagesBean> dataList = bannerPager.getData();
        if (dataList == null) return null;
        return dataList.get(position);
    }

    public void startBanner() {
        // Both loop controls return quietly if the pager was not found in the layout.
        if (bannerPager == null) return;
        bannerPager.startLoop();
    }

    public void stopBanner() {
        if (bannerPager == null) return;
        bannerPager.stopLoop();
    }

    // 设置banner
    public void setupBanner() {
        // Runs once from initView and ends with create() before any images exist. The indicator
        // gap and slider sizes come from dimension resources, and both slider colors use the same
        // color resource.
        bannerPager
                .setAutoPlay(true)
                .setScrollDuration(800)
                .setRoundCorner(0)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.discount_d13))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.discount_d13), getResources().getDimensionPixelOffset(R.dimen.discount_d5))
                .setIndicatorSliderColor(ContextCompat.getColor(context, R.color.discount_indicator), ContextCompat.getColor(context, R.color.discount_indicator))
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setCanLoop(true)
                .setAutoPlay(false)
                .setAdapter(new DetailsBannerAdapter(context))
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // The listener is read when a page is selected, so it may be set after
                        // setupBanner; pages selected while it is null are not reported.
                        if(pageSelectListener == null)return;
                        pageSelectListener.onPageSelected2(position);
                    }
                })
                .create();
    }


    // 填充图片
    public void setImages(List<DiscountHouseDetailsBean.ImagesBean> images, BannerViewPager.OnPageClickListener changeListener) {
        // A null list returns before anything changes, keeping the old pages and click listener.
        if (images == null) return;
        pageChangeListener = changeListener;
        bannerPager.setOnPageClickListener(changeListener);
        // The click listener is set before create(images) builds the pages.
        bannerPager.create(images);
    }

    public void setOnPageSelectListener(OnPageSelectListener listener){
        pageSelectListener = listener;
    }

    public interface OnPageSelectListener{
        void onPageSelected2(int position);
    }


}
