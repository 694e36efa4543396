/*
 * Listing screen that forwards its routed filters to a house-list fragment from "/fast/houseList"
 * and shows it below a search title bar. onCreate injects communityId, type, feature and sort
 * before initView passes them on, along with a fixed hint title. Tapping the search input logs a
 * tracking event chosen from those filters and opens the search route with typeIndex 0; back
 * closes the screen.
 */
package cn.lanmevio.module_home.controller;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.common.utils.UMTrackUtils;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.library_widget.view.SearchTitleView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

@Route(path = "/home/Child/HouseList")
public class HouseListActivity extends BaseActivity implements View.OnClickListener {
    public SearchTitleView searchTitleView;
    public SearchTitleView.SearchListener searchListener = new SearchTitleView.SearchListener() {
        @Override
        public void onBack() {
            //点击取消
            finish();
        }

        @Override
        public void onInputClick() {
            // The event depends on the list's size: 3 logs the residential search, 1 the villa
            // search and 2 the commercial-property search, while other sizes log nothing. For
            // example, a two-element type list logs commerical_search_input.
            if (type != null) {
                int size = type.size();
                if (size == 3) {
                    //住宅
                    UMTrackUtils.umTrackHaveParameter(HouseListActivity.this, "house_search_input", "住宅列表搜索");
                } else if (size == 1) {
                    //别墅
                    UMTrackUtils.umTrackHaveParameter(HouseListActivity.this, "villa_search_input", "别墅列表搜索");
                } else if (size == 2) {
                    //商业地产
                    UMTrackUtils.umTrackHaveParameter(HouseListActivity.this, "commerical_search_input", "商业地产列表搜索");
                }
            } else {
                //同小区房源
                if (communityId > 0) {
                    // Reached only when no type list arrived and communityId is positive, which
                    // logs the same-community listing search.
                    UMTrackUtils.umTrackHaveParameter(HouseListActivity.this, "same_vill_search_input", "同小区房源搜索框");
                }
            }
            //点击跳转输入框
            ARouter.getInstance()
                    .build("/home/Search")
                    .withInt("typeIndex", 0)//代表整数值，value是整数类型，类似的还有withLong()，withString()，withFloat()，withBoolean()等。
                    .navigation();
            return;
        }
    };

    @Autowired
    public int communityId;
    @Autowired
    public ArrayList<Integer> type;
    @Autowired
    public int feature;
    @Autowired
    public int sort;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, R.color.home_status_bar, true);
        setContentView(R.layout.home_activity_house_list);
        // Must come before initView; swapping the two would send the fragment the defaults (0s and
        // a null type list) instead of the routed values.
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView() {
        searchTitleView = findViewById(R.id.v_common_house_list_title_view);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment houseListFragment = (Fragment) ARouter.getInstance().build("/fast/houseList")
                .withInt("communityId", communityId)
                .withIntegerArrayList("type", type)
                .withInt("feature", feature)
                .withInt("sort", sort)
                .withString("hintTitle", "为您推荐")
                .navigation();
        // Skips the add when a fragment was already restored into the container after recreation,
        // so two lists are never stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_common_house_list_content) == null) {
            transaction.add(R.id.fl_common_house_list_content, houseListFragment).commit();
        }
        searchTitleView.setSearchEnabled(false, searchListener);
    }

    @Override
    public void onClick(View v) {

    }
}
