/*
 * Shows a row of type tabs above one horizontal list of house cards, both filled from a
 * HomeHouseTypeTabBean. setData rebuilds the tabs and selects the first one. Selecting any tab
 * calls showTab, which maps that tab's type code through houses() to one of the bean's lists and
 * hands that list to the adapter. The bean kept by setData is the state these methods share, so
 * showTab does nothing before setData. Tapping a card routes to /fast/HouseDetailsList with the
 * house's id.
 */
package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.module_home.bean.HomeHouseTypeTabBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.BrowsingRecordsAdapter;
import unnamed.R;

/**
 * 首页（HomeFragment）房源分类：tab（捡漏、新房、豪宅、权益房、一口价，按 tab 的 type）和所选一类的房源（横向），
 * 点击房源去详情
 */
public class HomeHouseTypeListView extends LinearLayoutCompat {

    /**
     * Type codes compared with each tab's type field in houses(); a tab whose type matches none of
     * the four handled codes gets a null list.
     */
    public static final int TYPE_MISS = 1;
    public static final int TYPE_NEW_HOUSE = 2;
    public static final int TYPE_MANSION = 3;
    public static final int TYPE_RIGHTS = 4;
    public static final int TYPE_FIXED_PRICE = 5;

    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public BrowsingRecordsAdapter adapter;
    public HomeHouseTypeTabBean bean;

    public HomeHouseTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.home_view_house_type_list, this, true);
        setOrientation(VERTICAL);
        tabLayout = view.findViewById(R.id.tl_house_type_list);
        recyclerView = view.findViewById(R.id.rv_house_type_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BrowsingRecordsAdapter(context);
        adapter.setOnItemClickListener((position, item) -> ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", item.id).navigation());
        recyclerView.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void setData(HomeHouseTypeTabBean bean) {
        this.bean = bean;
        tabLayout.removeAllTabs();
        for (HomeHouseTypeTabBean.TabBean tab : bean.tabs) {
            // Tabs are added unselected so that adding them fires no selection callback; the first
            // one is selected afterwards.
            tabLayout.addTab(tabLayout.newTab().setText(tab.title), false);
        }
        if (tabLayout.getTabCount() > 0) {
            tabLayout.getTabAt(0).select();
            showTab(0);
        }
    }

    /** The houses of the tab's type. */
    public void showTab(int position) {
        // Guards calls made before setData or with a position past the tab list, e.g. position 3
        // when only three tabs exist.
        if (bean == null || bean.tabs == null || position >= bean.tabs.size()) {
            return;
        }
        adapter.setData(houses(bean.tabs.get(position).type));
    }

    /**
     * Picks the list by type, e.g. a tab with type 5 gets bean.fixed_price; the bean's list is
     * passed on as it is.
     */
    public List<HouseBean.ListBean> houses(int type) {
        if (type == TYPE_MISS) {
            return bean.miss;
        } else if (type == TYPE_NEW_HOUSE) {
            return bean.new_house;
        } else if (type == TYPE_MANSION) {
            return bean.mansion;
        } else if (type == TYPE_FIXED_PRICE) {
            return bean.fixed_price;
        }
        // TYPE_RIGHTS holds distressed assets, which have no house card
        return null;
    }
}
