/*
 * Shows a list of pictures in a banner, with a page counter such as "2/5" and a status icon over
 * it. setPictures stores the list and hands it to the banner along with the click listener. The
 * page-select listener, registered in initView, reads the stored list to build the counter text,
 * so it relies on setPictures having run with a non-empty list. Tapping a page converts the
 * pictures with PicsConverter and opens the preview route through ARouter. The route gets the
 * beans as Gson JSON plus the tapped index.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.DetailsPictureBean;
import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import unnamed.PicsConverter;

public class BadAssetsDetailsPictureView extends FrameLayout {

    /**
     * The picture banner
     */
    public HouseDetailsBannerView bannerView;

    /**
     * Status icon
     */
    public AppCompatImageView statusIcon;
    /**
     * Page counter
     */
    public AppCompatTextView pageCounter;

    /**
     * The images
     */
    public List<DetailsPictureBean> pictures;

    /**
     * Page change event
     */
    public HouseDetailsBannerView.OnPageSelectListener pageChangeListener = new HouseDetailsBannerView.OnPageSelectListener() {
        // Positions start at 0, so position 0 of three pictures shows "1/3".
        @Override
        public void onPageSelected(int position) {

            pageCounter.setText((position + 1) + "/" + pictures.size());
        }
    };

    /**
     * Picture click events
     */
    public BannerViewPager.OnPageClickListener pictureClickListener = new BannerViewPager.OnPageClickListener() {
        // Does nothing until setPictures has stored a list, or when the conversion yields null.
        @Override
        public void onPageClick(int position) {
            // Equal to null, return, prevent null pointer
            if (pictures == null) {
                return;
            }

            // The whole list is converted on each tap, so the preview receives every picture and
            // opens at the tapped index.
            List<HouseDetailsPicsBean> beans = PicsConverter.convert(pictures);

            // Equal to null, return, prevent null pointer
            if (beans == null) {
                return;
            }

            // Open the picture preview
            ARouter.getInstance()
                    .build("/fast/DueDiligencePicPreview")
                    .withString("data", new Gson().toJson(beans))
                    .withInt("index", position)
                    .navigation();
        }
    };

    /**
     * The context object
     */
    public Context context;


    /**
     * initView is final because each constructor calls it.
     */
    public BadAssetsDetailsPictureView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }


    /**
     * Initialize the view
     */
    public final void initView() {
        // Get the layout
        View view = LayoutInflater.from(context).inflate(R.layout.view_bad_assets_details_picture, this, true);

        bannerView = view.findViewById(R.id.picture_banner);
        bannerView.inflateBanner(false);
        statusIcon = view.findViewById(R.id.picture_status_icon);
        pageCounter = view.findViewById(R.id.picture_page_counter);


        // Only the page-select listener is set here. The click listener is passed later, with the
        // data, in setPictures.
        bannerView.setOnPageSelectListener(pageChangeListener);

    }

    /**
     * Start playing
     */
    public void startAutoPlay() {
        bannerView.startLoop();
    }

    /**
     * Stop playing
     */
    public void stopAutoPlay() {
        bannerView.stopLoop();
    }


    /**
     * Set the state
     *
     * @param state : state
     */
    public void setStatusIcon(int state) {

        // Only 1 and 2 are handled. Any other value leaves the icon that is already shown.
        if (state == 1) {
            statusIcon.setImageResource(R.drawable.assets_ic_status_goods);
        } else if (state == 2) {
            statusIcon.setImageResource(R.drawable.assets_ic_status_debt);
        }
    }

    /**
     * Incoming data
     *
     * @param list : The images
     */
    public void setPictures(List<DetailsPictureBean> list) {

        // Equal to null, return, prevent null pointer
        if (list == null) {
            return;
        }

        // A null list returns above without any change. An empty list only hides the counter,
        // keeping the earlier pictures and banner content.
        if (list == null || list.size() <= 0) {
            // Set the counter to be invisible
            pageCounter.setVisibility(GONE);
        } else {
            pictures = list;

            // The counter is shown only for two or more pictures.
            if (pictures.size() <= 1) {
                // A single picture needs no counter
                pageCounter.setVisibility(GONE);
            } else {
                pageCounter.setVisibility(VISIBLE);
            }

            // Passing the listener together with the data makes every bound page respond to a tap.
            bannerView.bindPicturesWithListener(pictures, pictureClickListener);
        }
    }


    public BadAssetsDetailsPictureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


}
