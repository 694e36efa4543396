/*
 * Shows a house's photos in a DiscountHouseDetailsBannerView with a total price badge and a page
 * counter laid over it. setData stores the images, agent and an extra string, and hands the images
 * to the banner together with pageClickListener. Selecting a page updates the counter. Clicking a
 * page serializes the list and agent to JSON with Gson and routes to the big picture page at that
 * position. startBanner and stopBanner only forward to the banner.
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
import cn.lanmevio.module_fast.bean.DiscountHouseDetailsBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

public class DiscountHousePictureBannerView extends FrameLayout implements View.OnClickListener {
    public Context context;
    public DiscountHouseDetailsBannerView bannerView;
    public AppCompatTextView totalPriceView;
    public AppCompatTextView counterView;
    public List<DiscountHouseDetailsBean.ImagesBean> imageList;
    public DiscountHouseDetailsBean.AgentBean agentBean;
    /**
     * Passed on unchanged under the key fourZeroZero when a page is clicked.
     */
    public String extraInfo;

    public DiscountHousePictureBannerView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DiscountHousePictureBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_discount_house_picture_banner, this, true);
        bannerView = rootView.findViewById(R.id.v_picture_banner);
        totalPriceView = rootView.findViewById(R.id.tv_picture_total_price);
        counterView = rootView.findViewById(R.id.tv_picture_counter);
        // Field initializers run before the constructor body, so pageSelectListener is already set
        // when initViews registers it.
        bannerView.setOnPageSelectListener(pageSelectListener);
    }

    public void startBanner() {
        bannerView.startBanner();
    }

    public void stopBanner() {
        bannerView.stopBanner();
    }

    /**
     * A null list returns at once, leaving the earlier images, agent and extra string in place.
     */
    public void setData(List<DiscountHouseDetailsBean.ImagesBean> list, int totalPrice, DiscountHouseDetailsBean.AgentBean agentBean, String fourZeroZero) {
        if (null == list) {
            return;
        }
        imageList = list;
        this.agentBean = agentBean;
        this.extraInfo = fourZeroZero;
        if (null == imageList) {
            return;
        }
        bannerView.setImages(imageList, pageClickListener);
        // For example, 120 shows "120万"; zero or a negative price hides the badge.
        if (totalPrice > 0) {
            totalPriceView.setVisibility(VISIBLE);
            totalPriceView.setText(totalPrice + "万");
        } else {
            totalPriceView.setVisibility(GONE);
        }
    }

    public DiscountHouseDetailsBannerView.OnPageSelectListener pageSelectListener = new DiscountHouseDetailsBannerView.OnPageSelectListener() {
        @Override
        public void onPageSelected2(int position) {
            if (null == bannerView.getImageBean(position)) {
                return;
            }
            if (null == imageList) {
                return;
            }
            // Positions are zero-based, so position 0 of five images shows "1/5". The counter
            // keeps its old text when the banner has no image bean at the position.
            counterView.setText((position + 1) + "/" + imageList.size());
        }
    };

    public BannerViewPager.OnPageClickListener pageClickListener = new BannerViewPager.OnPageClickListener() {
        @Override
        public void onPageClick(int position) {
            if (null == imageList) {
                return;
            }
            // The whole list is sent as JSON along with the clicked index, so the big picture page
            // can open at the same image. A null agent becomes the JSON text "null".
            String dataJson = new Gson().toJson(imageList);
            ARouter.getInstance().build("/fast/DiscountHouseBigPicture")
                    .withString("data", dataJson)
                    .withString("agent", new Gson().toJson(agentBean))
                    .withString("fourZeroZero", extraInfo)
                    .withInt("index", position)
                    .navigation();
        }
    };

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
