package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.module_fast.bean.DetailsPictureBean;

import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import unnamed.Nullable;
import unnamed.BannerResources;
import unnamed.DetailsPictureAdapter;
import unnamed.ContextColors;
import unnamed.DisplayUtils;
import unnamed.NonNull4;

/**
 * Hosts one banner that is inflated on demand; the constructors inflate nothing. Until
 * inflateBanner has run, every method that null-checks bannerViewPager does nothing or returns
 * null. The binding and style methods dereference it directly, so they require inflateBanner to
 * have been called first.
 */
public class HouseDetailsBannerView extends LinearLayoutCompat {
    public View bannerLayout;
    public BannerViewPager<DetailsPictureBean, DetailsPictureAdapter.ViewHolder> bannerViewPager;
    public Context context;
    public BannerViewPager.c pageClickListener;
    public HouseDetailsBannerView.OnPageSelectListener pageSelectListener;

    public HouseDetailsBannerView(@NonNull4 Context context) {
        super(context);
        this.context = context;
    }

    public HouseDetailsBannerView(@NonNull4 Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Returns null before inflateBanner or when no data list is bound. Otherwise position must lie
     * within the bound list, because List.get throws for an out-of-range index.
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
     * The layout is inflated without a parent, so its root layout params are not applied. The
     * full-width, wrap-height params built here are passed to addView instead.
     */
    public void inflateBanner(boolean isFast) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        bannerLayout = LayoutInflater.from(context).inflate(BannerResources.Layout.banner, null);
        bannerViewPager = bannerLayout.findViewById(BannerResources.Id.bannerViewPager);
        setupViewPager(isFast);
        addView(bannerLayout, params);
    }

    public void bindPictures(List<DetailsPictureBean> pictures, int position) {
        bannerViewPager.b0(getResources().getDimensionPixelOffset(BannerResources.Dimen.pageMargin))
                .f0(getResources().getDimensionPixelOffset(BannerResources.Dimen.bannerSpacing))
                .c0(position)
                .k(pictures);
    }

    public void stopLoop() {
        if (bannerViewPager == null) {
            return;
        }

        bannerViewPager.m0();
    }

    public void startLoop() {
        if (bannerViewPager == null) {
            return;
        }

        bannerViewPager.n0();
    }

    /**
     * A null list returns before the listener is stored or passed on, so the previous click
     * listener stays in place.
     */
    public void bindPicturesWithListener(List<DetailsPictureBean> pictures, BannerViewPager.c listener) {
        if (pictures == null) {
            return;
        }

        pageClickListener = listener;
        bannerViewPager.Z(listener);
        bannerViewPager.k(pictures);
    }

    public void setCurrentItem(int position) {
        if (bannerViewPager == null) {
            return;
        }

        bannerViewPager.setCurrentItem(position);
    }

    public void setCurrentItem2(int position) {
        if (bannerViewPager == null) {
            return;
        }

        bannerViewPager.I(position, false);
    }

    public void setNetEaseMusicStyle(List<DetailsPictureBean> pictures) {
        bannerViewPager.b0(getResources().getDimensionPixelOffset(BannerResources.Dimen.netEasePageMargin))
                .f0(getResources().getDimensionPixelOffset(BannerResources.Dimen.bannerSpacing))
                .N(ContextColors.getColor(context, BannerResources.Color.indicatorNormal),
                        ContextColors.getColor(context, BannerResources.Color.indicatorChecked))
                .Z(new BannerViewPager.c() {
                    @Override
                    public void a(int position) {
                        Toast.makeText(context,
                                "position:" + position, Toast.LENGTH_SHORT).show();
                    }
                })
                .W(5000).k(pictures);

        bannerViewPager.B();
    }

    public void setQQMusicStyle(List<DetailsPictureBean> pictures) {
        bannerViewPager.b0(getResources().getDimensionPixelOffset(BannerResources.Dimen.pageMargin))
                .f0(DisplayUtils.dpToPx(0.0F))
                .N(ContextColors.getColor(context, BannerResources.Color.indicatorNormal),
                        ContextColors.getColor(context, BannerResources.Color.indicatorChecked))
                .Z(new BannerViewPager.c() {
                    @Override
                    public void a(int position) {
                        Toast.makeText(context,
                                "position:" + position, Toast.LENGTH_SHORT).show();
                    }
                })
                .W(5000)
                .k(pictures);

        bannerViewPager.B();
    }

    public void setUpMultiPageBanner(List<DetailsPictureBean> pictures) {
        bannerViewPager.b0(getResources().getDimensionPixelOffset(BannerResources.Dimen.bannerSpacing))
                .f0(getResources().getDimensionPixelOffset(BannerResources.Dimen.bannerSpacing))
                .k(pictures);

        bannerViewPager.B();
    }

    public void setUpRightPageReveal(List<DetailsPictureBean> pictures) {
        bannerViewPager.b0(getResources().getDimensionPixelOffset(BannerResources.Dimen.bannerSpacing))
                .g0(0, getResources().getDimensionPixelOffset(BannerResources.Dimen.rightRevealWidth))
                .k(pictures);

        bannerViewPager.B();
    }

    /**
     * isFast only reaches the adapter; every other setting is the same for both modes. The page
     * callback reads pageSelectListener at selection time rather than capturing it. A listener set
     * after this call therefore still receives positions.
     */
    public void setupViewPager(boolean isFast) {
        bannerViewPager.G(true)
                .j0(800)
                .h0(0)
                .T(4)
                .O(getResources().getDimensionPixelOffset(BannerResources.Dimen.indicatorSize))
                .S(getResources().getDimensionPixelOffset(BannerResources.Dimen.indicatorSize),
                        getResources().getDimensionPixelOffset(BannerResources.Dimen.bannerSpacing))
                .N(ContextColors.getColor(context, BannerResources.Color.indicatorColor),
                        ContextColors.getColor(context, BannerResources.Color.indicatorColor))
                .a0(0)
                .H(true)
                .G(false)
                .F(new DetailsPictureAdapter(context, isFast))
                .A(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // With no listener registered the selection is simply ignored.
                        if (pageSelectListener == null) {
                            return;
                        }

                        pageSelectListener.onPageSelected(position);
                    }
                })
                .j();
    }

    public void setOnPageSelectListener(OnPageSelectListener pageSelectListener) {
        this.pageSelectListener = pageSelectListener;
    }

    /**
     * Receives the position that ViewPager2's onPageSelected reports for the banner.
     */
    public interface OnPageSelectListener {
        //页面切换
        void onPageSelected(int position);
    }

}
