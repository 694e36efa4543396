/*
 * Shows a map around a house's coordinates, with category tabs and a bottom panel that describes a
 * walking route. onCreate injects the extras, then initViews registers the map and tab listeners,
 * and initMapAndTabs centres the map and chooses the starting keyword. Selecting a tab changes the
 * map keyword and hides the bottom panel. Route results fill the panel with a formatted walking
 * time and distance. Resume, pause and destroy are forwarded to the map view.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import cn.lanmevio.common.CommonApplication;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_fast.widget.HousePeripheryBottomView;
import cn.lanmevio.module_fast.widget.HousePeripheryMapView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.google.android.material.tabs.TabLayout;

import unnamed.PeripheryTabHelper;
import unnamed.R;
import unnamed.StatusBarUtil;

/**
 * 房源周边
 */
@Route(path = "/fast/HouseDetailsAround")
public class HousePeripheryActivity extends BaseActivity implements View.OnClickListener {

    public AppCompatImageView closeButton;
    public AppCompatImageView serviceButton;
    public TabLayout tabLayout;
    public HousePeripheryMapView mapView;
    public HousePeripheryBottomView bottomView;
    @Autowired(name = "name")
    public String placeName;
    @Autowired(name = "lat")
    public double latitude;
    @Autowired(name = "lng")
    public double longitude;
    @Autowired(name = "index")
    public int tabIndex;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 百度地图初始化
        if (bundle != null) {
            initBaiduMapSdk();
        }
        // 设置状态栏颜色
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_house_periphery);
        ARouter.getInstance().inject(this);
        initViews();
        initMapAndTabs();
    }

    /**
     * The privacy agreement is set before initialize. If initialize throws, the stack trace is
     * printed and the coordinate type is still set to BD09LL.
     */
    private static void initBaiduMapSdk() {
        // 在使用 SDK 各组件之前初始化 context 信息，传入 ApplicationContext
        // 注意该方法要再 setContentView 方法之前实现
        SDKInitializer.setAgreePrivacy(CommonApplication.getInstance(), true);
        try {
            SDKInitializer.initialize(CommonApplication.getInstance());
        } catch (BaiduMapSDKException e) {
            e.printStackTrace();
        }
        // 使用 BD09LL 坐标
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    private void initViews() {
        closeButton = findViewById(R.id.iv_periphery_back);
        serviceButton = findViewById(R.id.iv_periphery_service);
        tabLayout = findViewById(R.id.tl_periphery_tab);
        mapView = findViewById(R.id.v_periphery_map);
        bottomView = findViewById(R.id.v_periphery_bottom);
        mapView.setOnViewListener(new HousePeripheryMapView.RouteListener() {
            @Override
            public void onRouteResult(String endName, long time, int distance) {
                if (bottomView == null) {
                    return;
                }
                long hour = time / 60 / 60;
                // min holds total minutes, not the remainder; surplusMin reduces it modulo 60.
                long min = time / 60;
                long day = hour / 24;
                long surplusHour = hour % 24;
                long surplusMin = min % 60;
                String hourStr = surplusHour < 10 ? "0" + surplusHour : String.valueOf(surplusHour);
                String minStr = surplusMin < 10 ? "0" + surplusMin : String.valueOf(surplusMin);
                StringBuffer endTime = new StringBuffer();
                if (day > 0) {
                    endTime.append(day).append("天").append(hourStr).append("小时").append(minStr).append("分");
                } else if (surplusHour > 0) {
                    endTime.append(hourStr).append("小时").append(minStr).append("分");
                } else if (surplusMin > 0) {
                    endTime.append(minStr).append("分");
                }
                String info = "距离" + placeName + "步行约" + endTime.toString() + "，路程约" + distance + "m";
                bottomView.bind(endName, info);
            }
        });
        PeripheryTabHelper.setupTabs(this, tabLayout, new PeripheryTabHelper.OnTabSelectedListener() {
            @Override
            public void onTabSelected(String text) {
                if (mapView == null) {
                    return;
                }
                // Each tab change sets the new keyword and hides the bottom panel.
                mapView.setKeyword(text);
                bottomView.setVisibility(View.GONE);
            }
        });
        closeButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
    }

    private void initMapAndTabs() {
        mapView.showHouse(latitude, longitude);
        // Index 0 sets the bus keyword directly. Any other index selects its tab after 800 ms, and
        // the selection is skipped if tabLayout is gone or has no tab at that index.
        if (tabIndex == 0) {
            mapView.setKeyword("公交");
        } else {
            mapView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tabLayout == null) {
                        return;
                    }
                    if (tabLayout.getTabCount() <= tabIndex) {
                        return;
                    }
                    TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
                    if (tab == null) {
                        return;
                    }
                    tab.select();
                }
            }, 800);
        }
    }

    @Override
    public void onClick(View v) {
        // The back button closes the activity. The service button opens a WebActivity showing a
        // fixed chat page titled "客服".
        int id = v.getId();
        if (id == R.id.iv_periphery_back) {
            finish();
        } else if (id == R.id.iv_periphery_service) {
            startActivity(WebActivity.createIntent(this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=CHAT_ACCOUNT_ID&lng=cn&e=android", "客服"));
        }
    }

    @Override
    public void onResume() {
        if (mapView == null) {
            return;
        }
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mapView == null) {
            return;
        }
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mapView == null) {
            return;
        }
        mapView.destroy();
        super.onDestroy();
    }
}
