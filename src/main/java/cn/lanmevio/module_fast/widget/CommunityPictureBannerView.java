/*
 * Picture carousel with a page counter. setPictures stores the list, shows or hides the counter,
 * and hands the list and bannerClickListener to the banner view. Page changes come back through
 * pageChangeListener, which writes a one-based position over total. A tap on a page converts the
 * stored list with ImageConverter and opens the preview route at that position. startLoop and
 * stopLoop pass straight through to the banner, so the host controls auto-play, and the pictures
 * field is the state all of these paths share.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.DetailsPictureBean;
import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import unnamed.ImageConverter;

/**
 *    轮播图组件
 */
public class CommunityPictureBannerView extends FrameLayout {

    public Context context;

    public HouseDetailsBannerView banner;
    public AppCompatTextView countText;

    public List<DetailsPictureBean> pictures;

    public CommunityPictureBannerView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CommunityPictureBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.room_estate_info_banner_view, this, true);
        banner = inflate.findViewById(R.id.house_details_recyclerview_below_picture_layout_id);
        banner.inflateBanner(true);
        countText = inflate.findViewById(R.id.house_details_current_picture_text_id);
        banner.setOnPageSelectListener(pageChangeListener); // 滚动事件
    }

    // 页面滚动监听事件
    public HouseDetailsBannerView.OnPageSelectListener pageChangeListener = new HouseDetailsBannerView.OnPageSelectListener() {
        @Override
        public void onPageSelected(int i) {
            // Converts the zero-based page index to one-based and reads the list stored by
            // setPictures; for example, index 0 of 5 pictures shows 1/5.
            countText.setText((i + 1) + "/" + pictures.size());
        }
    };
    // 轮播图图片点击事件监听
    public BannerViewPager.OnPageClickListener bannerClickListener = new BannerViewPager.OnPageClickListener() {
        @Override
        public void onPageClick(int position) {
            if (pictures == null) {
                return;
            }
            // The list is converted only at tap time, so it reflects the latest setPictures call.
            // A null result cancels navigation.
            List<HouseDetailsPicsBean> convert = ImageConverter.convert(pictures);
            if (convert == null) {
                return;
            }
            // The preview receives the converted list as JSON, the tapped position as index, and
            // isWatermark set to true.
            ARouter.getInstance().build("/fast/DueDiligencePicPreview")
                    .withString("data", new Gson().toJson(convert))
                    .withInt("index", position)
                    .withBoolean("isWatermark", true)
                    .navigation();
        }
    };

    public void startLoop() {
        banner.startLoop();
    }

    public void stopLoop() {
        banner.stopLoop();
    }

    public void setPictures(List<DetailsPictureBean> pictures) {
        // A null list keeps the current state entirely. An empty list only hides the counter and
        // keeps the previously stored pictures and banner contents.
        if(pictures == null) {
            return;
        }
        if (pictures == null || pictures.size() <= 0) {
            countText.setVisibility(GONE);
            return;
        }
        this.pictures = pictures;
        if (this.pictures.size() <= 1) { // 图片不超过1张，计数控件不显示
            countText.setVisibility(GONE);
        } else {
            countText.setVisibility(VISIBLE);
        }
        // The banner gets the stored list itself along with the click listener, so later taps and
        // counter updates use this same list.
        banner.bindPicturesWithListener(this.pictures, bannerClickListener);
    }

}
