/*
 * Shows a community's surroundings: a title, address, a DetailsChildMapView marking the community
 * and five category labels. A chat row opens a customer-service web page in WebActivity. Each
 * category label, once a community is bound and the user is logged in, routes through ARouter to
 * /fast/HouseDetailsAround with the name, coordinates and a tab index. The host must forward its
 * lifecycle to resumeMap, pauseMap and destroyMap, and may call attachScrollView to let the map
 * cooperate with an enclosing NestedScrollView.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.LoginManager;

public class CommunityDetailsPeripheryView extends LinearLayoutCompat implements
        View.OnClickListener {

    public AppCompatTextView titleView;
    public AppCompatTextView addressView;
    public LinearLayoutCompat chatLayout;
    public DetailsChildMapView mapView;
    public AppCompatTextView transportView;
    public AppCompatTextView shoppingView;
    public AppCompatTextView schoolView;
    public AppCompatTextView hospitalView;
    public AppCompatTextView leisureView;

    public Context context;

    /**
     * Null until bindCommunity gets a non-null value; category clicks return early while it is
     * null.
     */
    public HouseDetailsBean.XiaoquBean community;

    public CommunityDetailsPeripheryView(@NonNull Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public CommunityDetailsPeripheryView(@NonNull Context context,
                                         @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_community_details_periphery, this,
                true);
        titleView = rootView.findViewById(R.id.tv_periphery_title);
        addressView = rootView.findViewById(R.id.tv_periphery_address);
        chatLayout = rootView.findViewById(R.id.ll_periphery_chat);

        mapView = rootView.findViewById(R.id.map_periphery);

        transportView = rootView.findViewById(R.id.tv_periphery_transport);
        shoppingView = rootView.findViewById(R.id.tv_periphery_shopping);
        schoolView = rootView.findViewById(R.id.tv_periphery_school);
        hospitalView = rootView.findViewById(R.id.tv_periphery_hospital);
        leisureView = rootView.findViewById(R.id.tv_periphery_leisure);

        // The address and title views are not clickable; only the chat row and the five category
        // labels reach onClick.
        chatLayout.setOnClickListener(this);
        transportView.setOnClickListener(this);
        shoppingView.setOnClickListener(this);
        schoolView.setOnClickListener(this);
        hospitalView.setOnClickListener(this);
        leisureView.setOnClickListener(this);
    }

    /**
     * Each map forwarder below does nothing when mapView is null.
     */
    public void resumeMap() {
        if (mapView == null) {
            return;
        }
        mapView.resumeMap();
    }

    public void pauseMap() {
        if (mapView == null) {
            return;
        }
        mapView.pauseMap();
    }

    /**
     * Calls releaseMap on the map; the view is not meant to resume after this.
     */
    public void destroyMap() {
        if (mapView == null) {
            return;
        }
        mapView.releaseMap();
    }

    /**
     * Nothing happens if either the scroll view or the map is missing; otherwise the scroll view
     * is handed to the map through setScrollInterceptor.
     */
    public void attachScrollView(NestedScrollView scrollView) {
        if (scrollView == null) {
            return;
        }
        if (mapView == null) {
            return;
        }
        mapView.setScrollInterceptor(scrollView);
    }

    /**
     * The title is set separately from bindCommunity, so the caller must supply it.
     */
    public void setTitle(String name) {
        titleView.setText(name);
    }

    /**
     * A null community is ignored, keeping the previous address, map location and stored
     * community.
     */
    public void bindCommunity(HouseDetailsBean.XiaoquBean community) {
        if (community == null) {
            return;
        }
        this.community = community;

        addressView.setText(community.address);

        // The map shows the community title at the bean's latitude and longitude.
        mapView.showLocation(this.community.title, this.community.getLat(),
                this.community.getLng());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_periphery_chat) {
            // The chat row opens WebActivity with a fixed chat page and the title 客服 (customer
            // service). Unlike the category labels, it needs neither a bound community nor a
            // login.
            context.startActivity(WebActivity.createIntent(context,
                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&" +
                            "lng=cn&e=android",
                    "客服"));
        } else if (v.getId() == R.id.tv_periphery_transport) {
            if (community == null) {
                return;
            }
            // A logged-out user's tap is dropped silently, with no prompt.
            if (!LoginManager.getInstance().isLogin()) {
                return;
            }
            // The index is the surroundings page's tab of the word's kind (PeripheryTabHelper.KEYWORDS):
            // 交通 0 公交, 购物 3, 学校 2 教育, 医院 4, 休闲 5 健身.
            ARouter.getInstance()
                    .build("/fast/HouseDetailsAround")
                    .withString("name", community.title)
                    .withDouble("lat", community.getLat())
                    .withDouble("lng", community.getLng())
                    .withInt("index", 0)
                    .navigation();
        } else if (v.getId() == R.id.tv_periphery_shopping) {
            if (community == null) {
                return;
            }
            if (!LoginManager.getInstance().isLogin()) {
                return;
            }
            // Same route and extras as the transport label, with tab index 3.
            ARouter.getInstance()
                    .build("/fast/HouseDetailsAround")
                    .withString("name", community.title)
                    .withDouble("lat", community.getLat())
                    .withDouble("lng", community.getLng())
                    .withInt("index", 3)
                    .navigation();
        } else if (v.getId() == R.id.tv_periphery_school) {
            if (community == null) {
                return;
            }
            if (!LoginManager.getInstance().isLogin()) {
                return;
            }
            // Tab index 2.
            ARouter.getInstance()
                    .build("/fast/HouseDetailsAround")
                    .withString("name", community.title)
                    .withDouble("lat", community.getLat())
                    .withDouble("lng", community.getLng())
                    .withInt("index", 2)
                    .navigation();
        } else if (v.getId() == R.id.tv_periphery_hospital) {
            if (community == null) {
                return;
            }
            if (!LoginManager.getInstance().isLogin()) {
                return;
            }
            // Tab index 4.
            ARouter.getInstance()
                    .build("/fast/HouseDetailsAround")
                    .withString("name", community.title)
                    .withDouble("lat", community.getLat())
                    .withDouble("lng", community.getLng())
                    .withInt("index", 4)
                    .navigation();
        } else if (v.getId() == R.id.tv_periphery_leisure) {
            if (community == null) {
                return;
            }
            if (!LoginManager.getInstance().isLogin()) {
                return;
            }
            // Tab index 5, the last of the five categories.
            ARouter.getInstance()
                    .build("/fast/HouseDetailsAround")
                    .withString("name", community.title)
                    .withDouble("lat", community.getLat())
                    .withDouble("lng", community.getLng())
                    .withInt("index", 5)
                    .navigation();
        }
    }
}
