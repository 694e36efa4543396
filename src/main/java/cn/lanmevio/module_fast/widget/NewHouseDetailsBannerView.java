/*
 * Wraps an album BannerViewPager and reports the selected page's title. initView inflates the
 * banner layout, configures the pager through setupBanner and then adds the layout at full width.
 * setData stores the album list and click listener and hands the list to the pager. The
 * page-change callback uses that stored list to build a title for the page-select listener.
 * startLoop and stopLoop forward to the pager.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.NewHouseAlbumBean;

import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import unnamed.AlbumBannerAdapter;

public class NewHouseDetailsBannerView extends LinearLayoutCompat {
    public View bannerContainer;
    public BannerViewPager<NewHouseAlbumBean.ListBean, AlbumBannerAdapter.ViewHolder> bannerViewPager;
    /**
     * Holds the click listener passed to setData, not a page-change callback.
     */
    public BannerViewPager.OnPageClickListener pageChangeListener;
    public List<NewHouseAlbumBean.ListBean> albumList;

    public Context context;
    public NewHouseDetailsBannerView.OnPageSelectListener pageSelectListener;

    public NewHouseDetailsBannerView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public NewHouseDetailsBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflating with a null parent drops the layout root's XML layout params, so addView below
        // supplies MATCH_PARENT width and WRAP_CONTENT height instead.
        bannerContainer = LayoutInflater.from(context).inflate(R.layout.view_new_house_details_banner, null);
        bannerViewPager = bannerContainer.findViewById(R.id.banner_view);
        setupBanner();
        addView(bannerContainer, layoutParams);
    }

    public void setupBanner() {
        bannerViewPager
                .setAutoPlay(true)
                .setScrollDuration(800)
                .setRoundCorner(0)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.newhouse_indicator))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.newhouse_indicator), getResources().getDimensionPixelOffset(R.dimen.newhouse_indicator_large))
                .setIndicatorSliderColor(ContextCompat.getColor(context, R.color.newhouse_indicator), ContextCompat.getColor(context, R.color.newhouse_indicator))
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setCanLoop(true)
                .setAutoPlay(false)
                .setAdapter(new AlbumBannerAdapter(context))
                .registerOnPageChangeCallback(
                        new ViewPager2.OnPageChangeCallback() {
                            @Override
                            public void onPageSelected(int position) {
                                super.onPageSelected(position);

                                // A page change before setData or before a listener is set does
                                // nothing. The position is used directly as an index into
                                // albumList.
                                if (albumList == null) {
                                    return;
                                }

                                if (pageSelectListener == null) {
                                    return;
                                }

                                NewHouseAlbumBean.ListBean albumBean = albumList.get(position);

                                if (albumBean == null) {
                                    return;
                                }

                                // For example, name "户型图", currentNum 2 and allNum 5 give "户型图
                                // 2/5", with two spaces after the name.
                                pageSelectListener.onTitleChanged(albumBean.name + "  " + albumBean.currentNum + "/" + albumBean.allNum);
                            }
                        }
                )
                .create();
    }

    public void startLoop() {
        if (bannerViewPager != null) {
            bannerViewPager.startLoop();
        }
    }

    public void stopLoop() {
        if (bannerViewPager != null) {
            bannerViewPager.stopLoop();
        }
    }

    public void setData(List<NewHouseAlbumBean.ListBean> albums, BannerViewPager.OnPageClickListener pageChangedListener) {
        // A null list returns without touching the stored listener or data, so the banner keeps
        // showing the earlier albums.
        if (albums == null) {
            return;
        }
        pageChangeListener = pageChangedListener;
        // Stored so the page-change callback can look up the selected album's name and counts.
        albumList = albums;
        bannerViewPager.setOnPageClickListener(pageChangeListener);
        bannerViewPager.create(albumList);
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        pageSelectListener = listener;
    }

    public interface OnPageSelectListener {
        void onTitleChanged(String title);
    }

}
