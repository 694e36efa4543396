/*
 * Shows a new house's picture album in a NewHouseDetailsBannerView, together with a caption text.
 * setData stores the type and picture lists and hands the pictures to the banner, which reports
 * caption changes through pageSelectListener. A tap on a page routes to the big-picture screen
 * with both lists as JSON, the phone from setPhone and the tapped position. startBanner and
 * stopBanner start and stop the banner's looping.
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
import cn.lanmevio.module_fast.bean.NewHouseAlbumBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

public class NewHouseDetailsPictureView extends FrameLayout {
    public Context context;
    public NewHouseDetailsBannerView bannerView;
    public AppCompatTextView titleText;
    public List<NewHouseAlbumBean.TypeBean> typeList;
    public List<NewHouseAlbumBean.ListBean> albumList;
    public String phone;

    public NewHouseDetailsPictureView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NewHouseDetailsPictureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_new_house_details_picture, this, true);
        bannerView = rootView.findViewById(R.id.banner_pictures);
        titleText = rootView.findViewById(R.id.tv_picture_title);
        // pageSelectListener is a field initializer, which runs after the super constructor
        // returns and before this constructor's body, so it is already set when initViews uses it
        // here.
        bannerView.setOnPageSelectListener(pageSelectListener);
    }

    public NewHouseDetailsBannerView.OnPageSelectListener pageSelectListener = new NewHouseDetailsBannerView.OnPageSelectListener() {
        @Override
        public void onTitleChanged(String text) {
            titleText.setText(text);
        }
    };

    public BannerViewPager.OnPageClickListener pictureClickListener = new BannerViewPager.OnPageClickListener() {
        @Override
        public void onPageClick(int position) {
            // titleText is assigned in initViews, so this returns early only if that lookup found
            // no view.
            if (titleText == null) return;
            ARouter.getInstance()
                    .build("/fast/newHouseBigPicture")
                    .withString("titleData", new Gson().toJson(typeList))
                    .withString("listData", new Gson().toJson(albumList))
                    .withString("phone", phone)
                    .withInt("index", position)
                    .navigation();
        }
    };

    public void startBanner() {
        bannerView.startLoop();
    }

    public void stopBanner() {
        bannerView.stopLoop();
    }

    public void setData(List<NewHouseAlbumBean.TypeBean> typeList, List<NewHouseAlbumBean.ListBean> albumList) {
        // A null list leaves the view unchanged, and an empty album only hides the caption without
        // storing either list.
        if (typeList == null || albumList == null) return;
        if (albumList == null || albumList.size() <= 0) {
            titleText.setVisibility(GONE);return;
        }
        this.typeList = typeList;
        this.albumList = albumList;
        // The caption appears only with two or more pictures, since a single picture has nothing
        // to switch between.
        if (this.albumList.size() <= 1) {
            titleText.setVisibility(GONE);
        } else {
            titleText.setVisibility(VISIBLE);
        }
        bannerView.setData(this.albumList, pictureClickListener);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
