package cn.lanmevio.module_my.controller;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import cn.lanmevio.common.view.NoScrollViewPager;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.widget.MyTitleView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.FollowFragmentPagerAdapter;
import unnamed.StatusBarUtil;
import unnamed.TabLayoutUtil;

/**
 * 我的关注列表
 */
@Route(path = "/my/myFollow")
public class MyFollowActivity extends BaseActivity {
    @Autowired
    public String tab;
    @Autowired
    public int typeIndex;
    private MyTitleView titleView;
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private FollowFragmentPagerAdapter pagerAdapter;
    private List<MyCommonGridBean> followItems;
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_background, true);
        setContentView(R.layout.activity_my_follow);
        ARouter.getInstance().inject(this);
        initView();
        initData();
    }
    
    /**
     * 初始化视图
     */
    private void initView() {
        titleView = findViewById(R.id.titleView);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setScroll(false);
        pagerAdapter = new FollowFragmentPagerAdapter(this, getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
    
    /**
     * 初始化数据
     */
    private void initData() {
        titleView.setTitle("我的关注");
        titleView.setOperationName("清空");
        titleView.setOnTitleClickListener(titleListener);
        if (TextUtils.isEmpty(tab)) {
            return;
        }
        followItems = new Gson().fromJson(tab, new TypeToken<List<MyCommonGridBean>>() {}.getType());
        pagerAdapter.setData(followItems);
        TabLayoutUtil.setupTabs(this, pagerAdapter.getTitles(), tabLayout, viewPager);
        viewPager.setCurrentItem(typeIndex);
    }
    
    /**
     * 设置右侧按钮是否显示
     */
    public void setOperationVisible(boolean isVisible) {
        titleView.setShowOperation(isVisible);
    }

    /**
     * 页面的宿主是本界面时返回它，否则为 null（MyNestedFragment 的宿主没有清空按钮）
     */
    public static MyFollowActivity of(Activity activity) {
        return activity instanceof MyFollowActivity ? (MyFollowActivity) activity : null;
    }
    
    /**
     * 标题回调
     */
    private MyTitleView.TitleClickListener titleListener = new MyTitleView.TitleClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }
        
        @Override
        public void onOperationClick() {
            pagerAdapter.showClearConfirmDialog(viewPager.getCurrentItem());
        }
    };
    
    
}
