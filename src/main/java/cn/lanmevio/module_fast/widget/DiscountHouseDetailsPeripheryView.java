/*
 * Inflates a surroundings section for a house details screen and fills its title, address, map
 * pin, price, region, build year and cover from a community bean passed to bindData. The embedded
 * DetailsChildMapView gets its lifecycle only through onMapResume, onMapPause and onMapDestroy. It
 * learns about an outer NestedScrollView only through setScrollView, so the host has to forward
 * both. Taps on the consult row open a web chat page in WebActivity. Taps on the five around
 * entries route to the surroundings page with the stored community's name, coordinates and a tab
 * index. Tip and cover taps do nothing.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.DiscountHouseDetailsBean;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.ImageLoader;
import unnamed.LoginManager;

public class DiscountHouseDetailsPeripheryView extends LinearLayoutCompat implements View.OnClickListener {
    public Context context;
    /**
     * Overwritten on every bindData call, even one whose bean is null.
     */
    public String houseKey;
    public AppCompatTextView addressView, linkView, titleView, tipView, priceView, regionView, yearView;
    public LinearLayoutCompat chatLayout;
    public DetailsChildMapView mapView;
    public AppCompatTextView aroundView0, aroundView1, aroundView2, aroundView3, aroundView4;
    public AppCompatImageView coverImage;
    /**
     * Holds the last non-null bean given to bindData, and a later null call keeps it. While it is
     * still null, the around entries ignore taps.
     */
    public DiscountHouseDetailsBean.CommunityBean communityBean;

    public DiscountHouseDetailsPeripheryView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DiscountHouseDetailsPeripheryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // With attachToRoot true, the layout's children are added to this view and the returned
        // root is this view, so the lookups below search its own children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_discount_house_details_periphery, this, true);
        addressView = rootView.findViewById(R.id.tv_periphery_address);
        chatLayout = rootView.findViewById(R.id.ll_periphery_consult);
        linkView = rootView.findViewById(R.id.tv_periphery_link);
        // setFlags replaces every paint flag with the underline flag alone, which clears
        // anti-aliasing. The next line turns it back on; without it the link text would be drawn
        // without anti-aliasing.
        linkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkView.getPaint().setAntiAlias(true);
        mapView = rootView.findViewById(R.id.v_periphery_map);
        titleView = rootView.findViewById(R.id.tv_periphery_title);
        aroundView0 = rootView.findViewById(R.id.tv_periphery_around_0);
        aroundView1 = rootView.findViewById(R.id.tv_periphery_around_1);
        aroundView2 = rootView.findViewById(R.id.tv_periphery_around_2);
        aroundView3 = rootView.findViewById(R.id.tv_periphery_around_3);
        aroundView4 = rootView.findViewById(R.id.tv_periphery_around_4);
        tipView = rootView.findViewById(R.id.tv_periphery_tip);
        priceView = rootView.findViewById(R.id.tv_periphery_price);
        regionView = rootView.findViewById(R.id.tv_periphery_region);
        yearView = rootView.findViewById(R.id.tv_periphery_year);
        coverImage = rootView.findViewById(R.id.iv_periphery_cover);
        // All clickable children share this view's onClick, which tells them apart by view id.
        chatLayout.setOnClickListener(this);
        tipView.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        aroundView0.setOnClickListener(this);
        aroundView1.setOnClickListener(this);
        aroundView2.setOnClickListener(this);
        aroundView3.setOnClickListener(this);
        aroundView4.setOnClickListener(this);
    }

    /**
     * Passes the host's resume through to the map. The null check covers a layout lacking the map
     * id, as in the two methods below.
     */
    public void onMapResume() {
        if (null == mapView) {
            return;
        }
        mapView.resumeMap();
    }

    public void onMapPause() {
        if (null == mapView) {
            return;
        }
        mapView.pauseMap();
    }

    public void onMapDestroy() {
        if (null == mapView) {
            return;
        }
        mapView.releaseMap();
    }

    /**
     * Hands the outer scroll container to the map so it can take part in touch interception. A
     * null container or a missing map makes this a silent no-op.
     */
    public void setScrollView(NestedScrollView scrollView) {
        if (null == scrollView) {
            return;
        }
        if (null == mapView) {
            return;
        }
        mapView.setScrollInterceptor(scrollView);
    }

    /**
     * Needs initViews to have run, which both constructors do. A null bean returns right after
     * updating houseKey, leaving every view showing earlier data.
     */
    public void bindData(String houseKey, DiscountHouseDetailsBean.CommunityBean communityBean) {
        this.houseKey = houseKey;
        if (null == communityBean) {
            return;
        }
        this.communityBean = communityBean;
        titleView.setText(this.communityBean.title);
        addressView.setText(this.communityBean.address);
        mapView.showLocation(this.communityBean.title, this.communityBean.getLat(), this.communityBean.getLng());
        priceView.setText(this.communityBean.pinggu_price_after);
        // Joins the two region names with a dash, so "A" and "B" give "A-B". Java string joining
        // turns a null name into the text "null".
        regionView.setText(this.communityBean.region_1_name + "-" + this.communityBean.region_2_name);
        yearView.setText(this.communityBean.build_year);
        // The same placeholder drawable fills both drawable slots the loader takes.
        ImageLoader.loadImage(context, coverImage, this.communityBean.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_periphery_consult) {
            // Opens the chat page in WebActivity titled 客服. Unlike the around entries, this needs
            // neither a bound bean nor a login.
            context.startActivity(WebActivity.createIntent(context, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
        } else if (id == R.id.tv_periphery_tip) {
            // no action
        } else if (id == R.id.iv_periphery_cover) {
            // no action
        } else if (id == R.id.tv_periphery_around_0) {
            // Each around entry needs both a bound bean and a logged-in user. Without either, the
            // tap is silently ignored and no login prompt is shown.
            // The index is the surroundings page's tab of the word's kind (PeripheryTabHelper.KEYWORDS):
            // 交通 0 公交, 学校 2 教育, 医疗 4 医院, 购物 3, 生活 7 银行.
            if (null == communityBean) {
                return;
            }
            if (!LoginManager.getInstance().isLogin()) {
                return;
            }
            // Name and coordinates are read from the bean at tap time, so a later bindData changes
            // where this route points.
            ARouter
                    .getInstance()
                    .build("/fast/HouseDetailsAround")
                    .withString("name", communityBean.title)
                    .withDouble("lat", communityBean.getLat())
                    .withDouble("lng", communityBean.getLng())
                    .withInt("index", 0)
                    .navigation();
        } else if (id == R.id.tv_periphery_around_1) {
            if (null == communityBean) {
                return;
            }
            if (!LoginManager.getInstance().isLogin()) {
                return;
            }
            // The five branches differ only in the index sent: views 0 to 4 send 0, 2, 4, 3 and 7
            // in that order, so view order and tab order do not match.
            ARouter
                    .getInstance()
                    .build("/fast/HouseDetailsAround")
                    .withString("name", communityBean.title)
                    .withDouble("lat", communityBean.getLat())
                    .withDouble("lng", communityBean.getLng())
                    .withInt("index", 2)
                    .navigation();
        } else if (id == R.id.tv_periphery_around_2) {
            if (null == communityBean) {
                return;
            }
            if (!LoginManager.getInstance().isLogin()) {
                return;
            }
            ARouter
                    .getInstance()
                    .build("/fast/HouseDetailsAround")
                    .withString("name", communityBean.title)
                    .withDouble("lat", communityBean.getLat())
                    .withDouble("lng", communityBean.getLng())
                    .withInt("index", 4)
                    .navigation();
        } else if (id == R.id.tv_periphery_around_3) {
            if (null == communityBean) {
                return;
            }
            if (!LoginManager.getInstance().isLogin()) {
                return;
            }
            ARouter
                    .getInstance()
                    .build("/fast/HouseDetailsAround")
                    .withString("name", communityBean.title)
                    .withDouble("lat", communityBean.getLat())
                    .withDouble("lng", communityBean.getLng())
                    .withInt("index", 3)
                    .navigation();
        } else if (id == R.id.tv_periphery_around_4) {
            if (null == communityBean) {
                return;
            }
            if (!LoginManager.getInstance().isLogin()) {
                return;
            }
            ARouter
                    .getInstance()
                    .build("/fast/HouseDetailsAround")
                    .withString("name", communityBean.title)
                    .withDouble("lat", communityBean.getLat())
                    .withDouble("lng", communityBean.getLng())
                    .withInt("index", 7)
                    .navigation();
        }
    }
}
