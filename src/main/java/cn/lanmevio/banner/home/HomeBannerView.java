/*
 * Builds the home page banner carousel: a BannerViewPager that turns one page every three seconds
 * and wraps from the last page back to the first. Each page is one image, filled by the nested
 * adapter and holder. setData hands over the list and the click listener together. getItem lets a
 * click handler turn the position it is given back into its BannerBean.
 */
package cn.lanmevio.banner.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import cn.lanmevio.banner.bean.BannerBean;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.R;

/**
 * 首页轮播图：自动轮播的 BannerViewPager，每页一张图，点击交给页面的监听
 */
public class HomeBannerView extends BannerViewPager<BannerBean, HomeBannerView.BannerHolder> {

    public HomeBannerView(Context context) {
        this(context, null);
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Playback, looping, the 3000 ms interval and the adapter are all set here, so every
        // instance behaves the same before any data arrives.
        setAutoPlay(true);
        setCanLoop(true);
        setInterval(3000);
        setAdapter(new BannerAdapter());
    }

    /**
     * Shows the banners and hands a tap on one to the listener with its position.
     */
    public void setData(List<BannerBean> list, OnPageClickListener listener) {
        // The listener is registered first, and then create(list) builds the pages from the list.
        setOnPageClickListener(listener);
        create(list);
    }

    /**
     * The banner at position, or null when there is none.
     */
    public BannerBean getItem(int position) {
        List<BannerBean> data = getData();
        // A negative position, a position past the end, or data not yet set all give null instead
        // of throwing.
        return data == null || position < 0 || position >= data.size() ? null : data.get(position);
    }

    public static class BannerAdapter extends BaseBannerAdapter<BannerBean, BannerHolder> {
        @Override
        public int getLayoutId(int viewType) {
            return R.layout.home_item_banner;
        }

        @Override
        public BannerHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new BannerHolder(itemView);
        }

        @Override
        protected void onBind(BannerHolder holder, BannerBean data, int position, int pageSize) {
            holder.bindData(data, position, pageSize);
        }
    }

    public static class BannerHolder extends BaseViewHolder<BannerBean> {
        public AppCompatImageView imageView;

        public BannerHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_home_banner);
        }

        @Override
        public void bindData(BannerBean data, int position, int pageSize) {
            // Only image_url is used; the title and link fields are not shown on the page. The
            // same placeholder drawable goes to both drawable arguments of the loader.
            ImageLoader.loadImage(itemView.getContext(), imageView, data.image_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        }
    }
}
