/*
 * Shows a list of collateral records as swipeable pages with tabs. The "data" extra, a JSON array,
 * is injected into json in onCreate. initViews binds the views and attaches CollateralPagerAdapter
 * to the pager and the tab strip. loadList then parses json into PawnAfterBean records and hands
 * them to the adapter and to TabHelper. Exactly one record hides the tabs.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_fast.bean.BadAssetsDetailsBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollateralPagerAdapter;
import unnamed.StatusBarUtil;
import unnamed.TabHelper;

/**
 * 抵押物列表(PagerFragment)
 */
@Route(path = "/fast/CollateralList")
public class CollateralListActivity extends BaseActivity implements View.OnClickListener {

    @Autowired
    public String json;

    /**
     * Null until loadList parses json.
     */
    public List<BadAssetsDetailsBean.PawnAfterBean> records;

    public AppCompatImageView backButton;
    public TabLayout tabLayout;
    public View tabContainer;
    public ViewPager viewPager;

    public CollateralPagerAdapter pagerAdapter;

    private void loadList() {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Gson gson = new Gson();
        // The ArrayList token keeps the element type, so Gson builds PawnAfterBean objects rather
        // than maps.
        Type type = new TypeToken<ArrayList<BadAssetsDetailsBean.PawnAfterBean>>() {
        }.getType();
        records = gson.fromJson(json, type);
        if (records == null) {
            return;
        }
        // Only a list of exactly one record hides the tab strip and its container; an empty list
        // keeps them visible.
        if (records.size() == 1) {
            tabLayout.setVisibility(View.GONE);
            tabContainer.setVisibility(View.GONE);
        }
        // The adapter gets the records first, and then TabHelper.setup receives the same list
        // together with the tab layout and the pager.
        pagerAdapter.setRecords(records);
        TabHelper.setup(this, records, tabLayout, viewPager);
    }

    private void initViews() {
        backButton = findViewById(R.id.collateral_list_back);
        tabLayout = findViewById(R.id.collateral_list_tabs);
        tabContainer = findViewById(R.id.collateral_list_tab_container);
        viewPager = findViewById(R.id.collateral_list_pager);

        pagerAdapter = new CollateralPagerAdapter(this, getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
        // Tabs are taken from the pager's adapter, so they follow the pages that are there once
        // the records are set.
        tabLayout.setupWithViewPager(viewPager);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.collateral_list_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, R.color.white, true);
        setContentView(R.layout.activity_collateral_list);
        // Fills json before loadList reads it; initViews runs first so that loadList finds the
        // views and pagerAdapter.
        ARouter.getInstance().inject(this);
        initViews();
        loadList();
    }
}
