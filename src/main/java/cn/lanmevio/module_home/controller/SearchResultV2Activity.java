/*
 * Hosts one search-result list fragment obtained from the "/fast/houseListV2" route, forwarding
 * the keyword, title, district, street and subway strings as its arguments. onCreate injects those
 * fields before initViews so they can be forwarded. The title view shows the keyword with search
 * input disabled, and tapping it or back closes the screen.
 */
package cn.lanmevio.module_home.controller;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.library_widget.view.SearchTitleView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StatusBarUtil;

@Route(path = "/home/SearchResultV2")
public class SearchResultV2Activity extends BaseActivity {
    @Autowired
    public String keyword;
    @Autowired
    public String title;
    @Autowired
    public String districtId;
    @Autowired
    public String streetId;
    @Autowired
    public String subway;

    public SearchTitleView searchTitleView;

    public SearchTitleView.SearchListener searchListener = new SearchTitleView.SearchListener() {
        @Override
        public void onInputClick() {
            finish();
        }

        @Override
        public void onBack() {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_search_result_v2);
        // Injection comes before initViews because the fragment arguments are read from the
        // injected fields.
        ARouter.getInstance().inject(this);

        initViews();
        bindTitle();
    }

    private void bindTitle() {
        // Shows the hint text and puts the searched keyword in the title view.
        searchTitleView.setHint("请输入区域/商圈/小区/房源名称搜索");
        searchTitleView.setTitle(keyword);
    }

    private void initViews() {
        searchTitleView = findViewById(R.id.search_title_view);

        searchTitleView.setSearchEnabled(false, searchListener);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The fragment is built on every onCreate, including after recreation.
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/fast/houseListV2")
                .withString("keyword", keyword)
                .withString("title", title)
                .withString("districtId", districtId)
                .withString("streetId", streetId)
                .withString("subway", subway)
                .navigation();
        // Adds the fragment only when the container is empty, so a fragment restored by the
        // FragmentManager is kept and the new instance is not used.
        if (manager.findFragmentById(R.id.fragment_container) == null) {
            transaction.add(R.id.fragment_container, fragment).commit();
        }
    }
}
