/*
 * Shows a themed sub-list of houses: an app bar whose background and title depend on the type
 * passed at launch, two title bars that swap on collapse, and a HouseListV2Fragment filtered by
 * the launch extras. onCreate injects the extras before initViews, and applyTypeStyle runs last
 * because it needs both the injected type and the bound views. The app bar listener fades the
 * sticky title using bottomOffset, which is read from the banner after layout.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_fast.widget.HouseMainTitleLayout;
import cn.lanmevio.module_fast.widget.HouseTertiaryBannerLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import unnamed.AppBarStateListener;
import unnamed.StatusBarUtil;

@Route(path = "/fast/Child/HouseListTertiary")
public class HouseListTertiaryActivity extends BaseActivity
        implements View.OnClickListener {

    //region 数据区
    // 页面类型
    @Autowired
    public int tertiaryType;

    // 楼盘ID
    @Autowired
    public int communityId;

    @Autowired
    public ArrayList<String> conditionList;

    @Autowired
    public ArrayList<String> featureList;

    //endregion

    //region 控件区
    public HouseListV2Fragment listFragment;
    public AppBarLayout appBar;
    public HouseTertiaryBannerLayout bannerLayout;
    public HouseMainTitleLayout titleLayout;
    public AppCompatImageView backButton;
    public HouseMainTitleLayout stickyTitleLayout;
    public AppCompatImageView closeButton;
    public AppCompatTextView titleText;

    //endregion

    //region offset

    public int bottomOffset;

    /**
     * The ratio is computed only below bottomOffset. For example, a banner bottom of 400 and an
     * offset of 100 give alpha 0.25; offsets of 400 or more give 1.
     */
    public AppBarStateListener offsetChangedListener = new AppBarStateListener() {
        @Override
        public void onOffsetScrolled(int verticalOffset) {
            if (verticalOffset < bottomOffset) {
                float x = (float) verticalOffset / bottomOffset;
                stickyTitleLayout.setAlpha(x);
            } else {
                stickyTitleLayout.setAlpha(1);
            }
        }

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
                // 处于展开状态
                titleLayout.setVisibility(View.VISIBLE);
                stickyTitleLayout.setVisibility(View.GONE);
            } else if (state == State.COLLAPSED) {
                // 处于收缩状态
                titleLayout.setVisibility(View.GONE);
                stickyTitleLayout.setVisibility(View.VISIBLE);
            } else {
                // Mid-scroll shows the sticky title and closes the list fragment's menu when the
                // fragment exists.
                titleLayout.setVisibility(View.GONE);
                stickyTitleLayout.setVisibility(View.VISIBLE);
                if (listFragment == null) {
                    return;
                }
                listFragment.clearMenu();
            }
        }
    };

    /**
     * Collapses the app bar; setExpanded(false) animates when the bar is already laid out.
     */
    public void collapseAppBar() {
        appBar.setExpanded(false);
    }

    //endregion

    //region 基础函数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏配置
        StatusBarUtil.setColor(this, R.color.status_bar_color, true);
        // 设置布局
        setContentView(R.layout.activity_house_list_tertiary);
        // 页面跳转传值
        ARouter.getInstance().inject(this);
        // 页面初始化
        initViews();
        // 应用三级页面类型样式
        applyTypeStyle();
    }

    /**
     * Only types 11, 22, 33 and 44 change the app bar background and title. Any other value,
     * including 0 when the "type" extra is absent, leaves the layout's defaults. HouseListActivity
     * opens this screen with 11 and 33.
     */
    private void applyTypeStyle() {
        if (tertiaryType == 11) {
            // 北京豪宅
            appBar.setBackgroundResource(R.drawable.bg_tertiary_mansion);
            titleText.setText("北京豪宅");
        } else if (tertiaryType == 22) {
            // VR房源
            appBar.setBackgroundResource(R.drawable.bg_tertiary_vr);
            titleText.setText("VR房源");
        } else if (tertiaryType == 33) {
            // 超值捡漏
            appBar.setBackgroundResource(R.drawable.bg_tertiary_bargain);
            titleText.setText("超值捡漏");
        } else if (tertiaryType == 44) {
            // 自由购
            appBar.setBackgroundResource(R.drawable.bg_tertiary_free_buy);
            titleText.setText("自由购");
        }
    }

    /**
     * Binds the views, attaches or reuses the list fragment, wires the two back buttons and
     * schedules the bottomOffset measurement.
     */
    private void initViews() {

        appBar = findViewById(R.id.tertiary_app_bar);
        bannerLayout = findViewById(R.id.tertiary_banner);
        titleLayout = findViewById(R.id.tertiary_title_layout);
        backButton = findViewById(R.id.iv_tertiary_back);
        stickyTitleLayout = findViewById(R.id.tertiary_sticky_title_layout);
        closeButton = findViewById(R.id.iv_tertiary_sticky_back);
        titleText = findViewById(R.id.tv_tertiary_title);

        // 添加楼盘列表Fragment
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.fl_tertiary_house_list);
        // After recreation the restored fragment is reused, so fl_tertiary_house_list never holds
        // two lists.
        if (existing instanceof HouseListV2Fragment) {
            listFragment = (HouseListV2Fragment) existing;
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment gets sourceType 2 and only the condition and feature filters, while the
            // main list screen passes sourceType 1 and its full filter set.
            listFragment = (HouseListV2Fragment) ARouter.getInstance().build("/fast/houseListV2")
                    .withInt("sourceType", 2)
                    .withInt("communityId", communityId)
                    .withStringArrayList("condition", conditionList)
                    .withStringArrayList("feature", featureList)
                    .navigation();
            transaction.add(R.id.fl_tertiary_house_list, listFragment).commit();
        }

        appBar.addOnOffsetChangedListener(offsetChangedListener);
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Posted so that getBottom is read after layout; until this runs, bottomOffset stays 0.
        bannerLayout.post(new Runnable() {
            @Override
            public void run() {
                // 获取正常View的bottom值
                bottomOffset = HouseListTertiaryActivity.this.bannerLayout.getBottom();
            }
        });

    }

    //endregion

    //region 点击事件

    @Override
    public void onClick(View v) {
        // Both the normal and the sticky back button finish the activity; no login check is made
        // here.
        if (v.getId() == R.id.iv_tertiary_back ||
                v.getId() == R.id.iv_tertiary_sticky_back) {
            finish();
        }
    }
    //endregion

}
