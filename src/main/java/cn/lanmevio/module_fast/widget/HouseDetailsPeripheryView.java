/*
 * Shows a residential community's surroundings on a house details page: a map, name, address,
 * price, region, build year and cover image, all filled by setCommunity. Taps on the consult
 * button, details button, cover image, five nearby entries and price info icon all arrive at the
 * single onClick. It logs analytics, then either notifies the ConsultListener, opens a dialog or
 * navigates with ARouter using the stored xiaoquBean and houseId. The navigation taps do nothing
 * until setCommunity has stored a non-null community. bindScrollView and the onMap methods forward
 * the host's scroll container and lifecycle calls to the embedded map, and each skips the call
 * when the map is null.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.AnalyticsUtils;
import unnamed.ImageLoader;
import unnamed.LoginManager;

public class HouseDetailsPeripheryView extends LinearLayoutCompat implements View.OnClickListener {
    /**
     * Kept from the constructor and used for layout inflation, analytics events, the price dialog
     * and image loading.
     */
    public Context context;
    public DetailsChildMapView map_view;
    public AppCompatTextView name_text;
    public AppCompatTextView address_text;
    public AppCompatTextView price_text;
    public AppCompatImageView price_info_icon;
    public AppCompatTextView region_text;
    public AppCompatTextView build_year_text;
    public AppCompatImageView house_img;
    public AppCompatTextView details_btn;
    public LinearLayoutCompat consult_btn;

    public AppCompatTextView nearby0_text;
    public AppCompatTextView nearby1_text;
    public AppCompatTextView nearby2_text;
    public AppCompatTextView nearby3_text;
    public AppCompatTextView nearby4_text;
    /**
     * Community from the last setCommunity call that had a non-null argument; while it is null,
     * every navigation tap returns early.
     */
    public HouseDetailsBean.XiaoquBean xiaoquBean;
    /**
     * Passed to the community details route as "house_id"; every setCommunity call updates it,
     * even one whose community is null.
     */
    public long houseId;

    public HouseDetailsPeripheryView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public HouseDetailsPeripheryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * The layout is inflated with attachToRoot true, so the views are children of this view. Every
     * clickable view below uses this view as its listener, so onClick tells them apart only by
     * view id. The lookups are used without null checks when the listeners are registered.
     */
    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_house_details_periphery_view, this, true);
        address_text = rootView.findViewById(R.id.address_text_view);
        consult_btn = rootView.findViewById(R.id.consult_btn_view);
        map_view = rootView.findViewById(R.id.map_view);

        nearby0_text = rootView.findViewById(R.id.nearby_0_text_view);
        nearby1_text = rootView.findViewById(R.id.nearby_1_text_view);
        nearby2_text = rootView.findViewById(R.id.nearby_2_text_view);
        nearby3_text = rootView.findViewById(R.id.nearby_3_text_view);
        nearby4_text = rootView.findViewById(R.id.nearby_4_text_view);

        name_text = rootView.findViewById(R.id.name_text_view);
        details_btn = rootView.findViewById(R.id.details_btn_view);
        price_text = rootView.findViewById(R.id.price_text_view);
        price_info_icon = rootView.findViewById(R.id.price_info_icon);
        region_text = rootView.findViewById(R.id.region_text_view);
        build_year_text = rootView.findViewById(R.id.build_year_text_view);
        house_img = rootView.findViewById(R.id.house_img_view);

        consult_btn.setOnClickListener(this);
        details_btn.setOnClickListener(this);
        house_img.setOnClickListener(this);

        nearby0_text.setOnClickListener(this);
        nearby1_text.setOnClickListener(this);
        nearby2_text.setOnClickListener(this);
        nearby3_text.setOnClickListener(this);
        nearby4_text.setOnClickListener(this);

        price_info_icon.setOnClickListener(this);
    }

    public void onMapCreate() {
        if (map_view == null) {
            return;
        }
        map_view.releaseMap();
    }

    public void onMapResume() {
        if (map_view == null) {
            return;
        }
        map_view.pauseMap();
    }

    public void onMapPause() {
        if (map_view == null) {
            return;
        }
        map_view.resumeMap();
    }


    /**
     * Hands the enclosing NestedScrollView to the map through setScrollInterceptor. If either the
     * scroll view or the map is null, the call is skipped and the map stays unbound.
     */
    public void bindScrollView(NestedScrollView scrollView) {
        if (scrollView == null) {
            return;
        }
        if (map_view == null) {
            return;
        }
        map_view.setScrollInterceptor(scrollView);
    }


    /**
     * Called both by the consult button and by the contact action of the price info dialog; while
     * it is null, both actions do nothing beyond any analytics event.
     */
    public ConsultListener listener;

    public void setConsultBtnListener(ConsultListener listener) {
        this.listener = listener;
    }

    public interface ConsultListener {
        void onConsult();
    }

    /**
     * The consult, details and image branches log their analytics event before any null check, so
     * the event is recorded even when no navigation or callback follows. The details button and
     * the cover image log the same event and open the same community details route with the same
     * extras.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.consult_btn_view) {
            AnalyticsUtils.onEvent(context, "hdp_surround_chat", "配套咨询");
            if (listener == null) {
                return;
            }
            listener.onConsult();
        } else if (id == R.id.details_btn_view) {
            AnalyticsUtils.onEvent(context, "hdp_surround_village", "小区详情页");
            if (xiaoquBean == null) {
                return;
            }
            ARouter.getInstance().build("/fast/CommunityDetailsList")
                    .withLong("id", xiaoquBean.id)
                    .withLong("house_id", houseId)
                    .navigation();
        } else if (id == R.id.house_img_view) {
            AnalyticsUtils.onEvent(context, "hdp_surround_village", "小区详情页");
            if (xiaoquBean == null) {
                return;
            }
            ARouter.getInstance().build("/fast/CommunityDetailsList")
                    .withLong("id", xiaoquBean.id)
                    .withLong("house_id", houseId)
                    .navigation();
        } else if (id == R.id.nearby_0_text_view) {
            // The five nearby entries open one surroundings route with the community name and
            // coordinates. They differ only in the "index" extra, which equals the entry's number;
            // for example, nearby_3 sends 3.
            if (xiaoquBean == null) {
                return;
            }
            // Navigation also requires checkLogin to return true; otherwise the tap ends here with
            // nothing opened.
            if (!LoginManager.getInstance().checkLogin()) {
                return;
            }
            ARouter.getInstance().build("/fast/HouseDetailsAround")
                    .withString("name", xiaoquBean.title)
                    .withDouble("lat", xiaoquBean.getLat())
                    .withDouble("lng", xiaoquBean.getLng())
                    .withInt("index", 0)
                    .navigation();
        } else if (id == R.id.nearby_1_text_view) {
            if (xiaoquBean == null) {
                return;
            }
            if (!LoginManager.getInstance().checkLogin()) {
                return;
            }
            ARouter.getInstance().build("/fast/HouseDetailsAround")
                    .withString("name", xiaoquBean.title)
                    .withDouble("lat", xiaoquBean.getLat())
                    .withDouble("lng", xiaoquBean.getLng())
                    .withInt("index", 1)
                    .navigation();
        } else if (id == R.id.nearby_2_text_view) {
            if (xiaoquBean == null) {
                return;
            }
            if (!LoginManager.getInstance().checkLogin()) {
                return;
            }
            ARouter.getInstance().build("/fast/HouseDetailsAround")
                    .withString("name", xiaoquBean.title)
                    .withDouble("lat", xiaoquBean.getLat())
                    .withDouble("lng", xiaoquBean.getLng())
                    .withInt("index", 2)
                    .navigation();
        } else if (id == R.id.nearby_3_text_view) {
            if (xiaoquBean == null) {
                return;
            }
            if (!LoginManager.getInstance().checkLogin()) {
                return;
            }
            ARouter.getInstance().build("/fast/HouseDetailsAround")
                    .withString("name", xiaoquBean.title)
                    .withDouble("lat", xiaoquBean.getLat())
                    .withDouble("lng", xiaoquBean.getLng())
                    .withInt("index", 3)
                    .navigation();
        } else if (id == R.id.nearby_4_text_view) {
            if (xiaoquBean == null) {
                return;
            }
            if (!LoginManager.getInstance().checkLogin()) {
                return;
            }
            ARouter.getInstance().build("/fast/HouseDetailsAround")
                    .withString("name", xiaoquBean.title)
                    .withDouble("lat", xiaoquBean.getLat())
                    .withDouble("lng", xiaoquBean.getLng())
                    .withInt("index", 4)
                    .navigation();
        } else if (id == R.id.price_info_icon) {
            // A new dialog is built on each tap. Its contact action reuses the same
            // ConsultListener as the consult button, so both paths reach one host callback.
            ServiceDialog dialog = new ServiceDialog(context);
            dialog.setContactListener(new ServiceDialog.ContactListener() {
                @Override
                public void onContact() {
                    if (listener == null) {
                        return;
                    }
                    listener.onConsult();
                }
            });
            dialog.setMessage("拍卖均价", "该价格按照小区内上拍房源的成交价实时动态计算，单套房源的成交价以最终竞拍结果为准");
            dialog.showDialog();
        }
    }

    /**
     * houseId is stored before the null check, so a null community still updates it while leaving
     * the previous xiaoquBean and all displayed values unchanged.
     */
    public void setCommunity(long id, HouseDetailsBean.XiaoquBean community) {
        this.houseId = id;
        if (community == null) {
            return;
        }
        // Each field is copied straight from the bean with no formatting. The region is the two
        // region names joined by a hyphen; for example, "A" and "B" give "A-B". Java string
        // concatenation turns a null part into "null". The same placeholder drawable is used while
        // the cover image loads and if loading fails.
        this.xiaoquBean = community;
        // 显示名称
        name_text.setText(xiaoquBean.title);
        // 显示地址
        address_text.setText(xiaoquBean.address);
        // 显示地图
        map_view.showLocation(xiaoquBean.title, xiaoquBean.getLat(), xiaoquBean.getLng());
        // 显示价格
        price_text.setText(xiaoquBean.pinggu_price_after);
        // 显示区域信息
        region_text.setText(xiaoquBean.region_1_name + "-" + xiaoquBean.region_2_name);
        // 显示建房年份
        build_year_text.setText(xiaoquBean.build_year);
        // 显示房屋图片
        ImageLoader.loadImage(context, house_img, xiaoquBean.cover_url, R.drawable.details_pic_64_20, R.drawable.details_pic_64_20);
    }
}
