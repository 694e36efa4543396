/*
 * Builds a horizontally paging image carousel of DetailsPictureBean items by inflating a layout
 * that holds a BannerViewPager and adding it to this linear layout. The caller must call
 * inflateBanner first, which also applies the base pager setup; the bind and style methods then
 * add spacing, reveal widths or click handling and hand over the picture list through create. Page
 * selections from the pager are forwarded to an optional OnPageSelectListener, and a click
 * listener passed to bindPicturesWithListener is kept in a field. Several methods dereference the
 * pager without a null check, so they fail if called before inflateBanner.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.DetailsPictureBean;

import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import unnamed.DetailsPictureAdapter;
import unnamed.DisplayUtils;

public class HouseDetailsBannerView extends LinearLayoutCompat {
    public View bannerLayout;
    /**
     * Null until inflateBanner runs; getPicture, the loop controls and the setCurrentItem variants
     * return early while it is null.
     */
    public BannerViewPager<DetailsPictureBean, DetailsPictureAdapter.ViewHolder> bannerViewPager;
    public Context context;
    public BannerViewPager.OnPageClickListener pageClickListener;
    /**
     * Read on every page change by the callback registered in setupViewPager, so it can be set or
     * replaced at any time.
     */
    public HouseDetailsBannerView.OnPageSelectListener pageSelectListener;

    public HouseDetailsBannerView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public HouseDetailsBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Returns null when the pager is not inflated yet or holds no data; otherwise an out-of-range
     * position throws from List.get.
     */
    public DetailsPictureBean getPicture(int position) {
        if (bannerViewPager == null) {
            return null;
        }
        List<DetailsPictureBean> noticeList = bannerViewPager.getData();
        if (noticeList == null) {
            return null;
        }
        return noticeList.get(position);
    }

    /**
     * Must run before any bind or style method, because those use bannerViewPager without checking
     * for null.
     */
    public void inflateBanner(boolean isFast) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated with a null parent, so the size comes only from the params passed to addView:
        // full width, height wrapping the content.
        bannerLayout = LayoutInflater.from(context).inflate(R.layout.details_house_banner, null);
        bannerViewPager = bannerLayout.findViewById(R.id.banner_view_pager);
        // The pager is configured before the layout is attached, so it is already set up when it
        // joins the view tree.
        setupViewPager(isFast);
        addView(bannerLayout, params);
    }

    /**
     * Applies page margin, reveal width and the page style given by the second argument, then
     * creates the pages from pictures.
     */
    public void bindPictures(List<DetailsPictureBean> pictures, int position) {
        bannerViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.details_page_margin))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.details_banner_spacing))
                .setPageStyle(position)
                .create(pictures);
    }

    public void stopLoop() {
        if (bannerViewPager == null) {
            return;
        }

        bannerViewPager.stopLoop();
    }

    public void startLoop() {
        if (bannerViewPager == null) {
            return;
        }

        bannerViewPager.startLoop();
    }

    /**
     * A null list returns before anything changes, so the previous click listener and pages stay
     * in place.
     */
    public void bindPicturesWithListener(List<DetailsPictureBean> pictures, BannerViewPager.OnPageClickListener listener) {
        if (pictures == null) {
            return;
        }

        pageClickListener = listener;
        bannerViewPager.setOnPageClickListener(listener);
        bannerViewPager.create(pictures);
    }

    public void setCurrentItem(int position) {
        if (bannerViewPager == null) {
            return;
        }

        bannerViewPager.setCurrentItem(position);
    }

    /**
     * Same as setCurrentItem but passes false as the second argument, so the pager jumps to the
     * page without the smooth-scroll animation.
     */
    public void setCurrentItem2(int position) {
        if (bannerViewPager == null) {
            return;
        }

        bannerViewPager.setCurrentItem(position, false);
    }

    /**
     * Gives pages a wider margin with neighbours revealed at both sides and advances every 5000
     * ms; a page click only shows a toast with its position.
     */
    public void setNetEaseMusicStyle(List<DetailsPictureBean> pictures) {
        bannerViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.details_net_ease_page_margin))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.details_banner_spacing))
                .setIndicatorSliderColor(ContextCompat.getColor(context, R.color.details_indicator_normal),
                        ContextCompat.getColor(context, R.color.details_indicator_checked))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        Toast.makeText(context,
                                "position:" + position, Toast.LENGTH_SHORT).show();
                    }
                })
                .setInterval(5000).create(pictures);

        // Called after create, so the pager that already holds the pictures loses its default
        // transformer.
        bannerViewPager.removeDefaultPageTransformer();
    }

    public void setQQMusicStyle(List<DetailsPictureBean> pictures) {
        // A reveal width of dpToPx(0) is zero pixels, so neighbouring pages are not shown at the
        // sides.
        bannerViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.details_page_margin))
                .setRevealWidth(DisplayUtils.dpToPx(0.0F))
                .setIndicatorSliderColor(ContextCompat.getColor(context, R.color.details_indicator_normal),
                        ContextCompat.getColor(context, R.color.details_indicator_checked))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        Toast.makeText(context,
                                "position:" + position, Toast.LENGTH_SHORT).show();
                    }
                })
                .setInterval(5000)
                .create(pictures);

        bannerViewPager.removeDefaultPageTransformer();
    }

    /**
     * Page margin and reveal width use the same spacing dimension, so neighbouring pages peek in
     * by that amount at both sides.
     */
    public void setUpMultiPageBanner(List<DetailsPictureBean> pictures) {
        bannerViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.details_banner_spacing))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.details_banner_spacing))
                .create(pictures);

        bannerViewPager.removeDefaultPageTransformer();
    }

    public void setUpRightPageReveal(List<DetailsPictureBean> pictures) {
        bannerViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.details_banner_spacing))
                .setRevealWidth(0, getResources().getDimensionPixelOffset(R.dimen.details_right_reveal_width))
                .create(pictures);

        bannerViewPager.removeDefaultPageTransformer();
    }

    public void setupViewPager(boolean isFast) {
        // Base configuration shared by every style: 800 ms scroll duration, square corners,
        // indicator style 4, looping, horizontal paging and a DetailsPictureAdapter built with
        // isFast. The final create has no data, so pages appear only after a later
        // create(pictures).
        bannerViewPager.setAutoPlay(true)
                .setScrollDuration(800)
                .setRoundCorner(0)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.details_indicator_size))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.details_indicator_size),
                        getResources().getDimensionPixelOffset(R.dimen.details_banner_spacing))
                .setIndicatorSliderColor(ContextCompat.getColor(context, R.color.details_indicator_color),
                        ContextCompat.getColor(context, R.color.details_indicator_color))
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setCanLoop(true)
                .setAutoPlay(false)
                .setAdapter(new DetailsPictureAdapter(context, isFast))
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // The listener is optional; with none set, page changes are ignored here.
                        if (pageSelectListener == null) {
                            return;
                        }

                        pageSelectListener.onPageSelected(position);
                    }
                })
                .create();
    }

    public void setOnPageSelectListener(OnPageSelectListener pageSelectListener) {
        this.pageSelectListener = pageSelectListener;
    }

    /**
     * Receives the selected page position from the pager's onPageSelected callback.
     */
    public interface OnPageSelectListener {
        //页面切换
        void onPageSelected(int position);
    }

}
