/*
 * Shows house listings split into tabs, with data from TodayHousePresenter, and keeps those tabs
 * in step with the server. On create it asks for the tab list and the share info. Each tab-list
 * result goes to onTabsLoaded, which compares it with the stored tabItems: first by date, then by
 * time span and the first tab's stage and state. It then rebuilds every tab, redraws only the tab
 * views, or schedules another reload. Selecting a tab, a TodayHouseChangeEvent and a finished
 * countdown all lead back to fetchTabList. selectedTabIndex, tabItems, updateCount and
 * pendingRefresh carry state between these callbacks.
 */
package cn.lanmevio.module_home.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.common.utils.eventbus.TodayHouseChangeEvent;
import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.TodayHouseShareResultBean;
import cn.lanmevio.library_widget.bean.TodayHouseTabResultBean;
import cn.lanmevio.library_widget.view.countdowntime.CountdownManager;
import cn.lanmevio.module_home.widget.CustomTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.HomeTabPagerAdapter;
import unnamed.Logger;
import unnamed.ShareDialog;
import unnamed.ShareListener;
import unnamed.StatusBarUtil;
import unnamed.TodayHousePresenter;
import unnamed.TodayHouseTabs;
import unnamed.TodayHouseView;
import unnamed.ToastUtils;

/**
 * 今日房源 列表页
 */
@Route(path = "/home/home/TodayHouseList")
public class TodayHouseListActivity extends BaseMVPActivity<TodayHouseView, TodayHousePresenter> implements TodayHouseView, View.OnClickListener {

    public static final int REQUEST_CODE = 4369;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView homeButton;
    public CustomTabLayout tabLayout;
    public SmartRefreshLayout refreshLayout;
    public ViewPager2 viewPager;
    public AppCompatImageView shareButton;
    /**
     * Null until initViews creates the HomeTabPagerAdapter; updateTabs writes the new tab list
     * into it.
     */
    public HomeTabPagerAdapter tabPagerAdapter;
    public TodayHouseShareResultBean shareInfo;
    public ShareDialog shareDialog;
    /**
     * Written by the tab listener and reset to 0 on a full rebuild. onTabsLoaded reads it to
     * choose between a full rebuild and a view-only update when only the times change.
     */
    public int selectedTabIndex = 0;
    /**
     * Counts full rebuilds. The "updated" toast appears only when this is above 0, so the first
     * build stays silent and every later build shows it.
     */
    public int updateCount = 0;
    /**
     * Last tab list applied. It stays null until the first result, so isSameDateData returns false
     * then and the first load always builds every tab.
     */
    public List<TodayHouseTabResultBean.TodayHouseTabItemBean> tabItems;
    /**
     * Set in the countdown-finished callback. While true, a result with unchanged times schedules
     * another reload. Any applied change clears it.
     */
    public boolean pendingRefresh = false;//倒计时结束后是否需要继续刷新

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.status_bar_background, false);
        setContentView(R.layout.activity_today_house_list);
        // 初始化
        ARouter.getInstance().inject(this);
        // Paired with the unregister call in onDestroy; this subscribes onTodayHouseChangeEvent.
        EventBus.getDefault().register(this);
        initViews();//初始化页面
        requestReload();
        // The result arrives in onShareInfo, which shows or hides the share button.
        presenter.loadShareInfo(this, false);
    }

    @Override
    public TodayHousePresenter createPresenter() {
        return new TodayHousePresenter();
    }

    /**
     * 重新刷新数据
     */
    private void requestReload() {
        fetchTabList();
    }

    public final void fetchTabList() {
        // The result comes back through onTabsLoaded.
        presenter.loadTabList(this, true);
    }

    /**
     * 事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTodayHouseChangeEvent(TodayHouseChangeEvent event) {
        // A null event is ignored and triggers no reload.
        if (event != null) {
            requestReload();
        }
    }

    private void initViews() {
        backButton = findViewById(R.id.backButton);
        titleView = findViewById(R.id.titleText);
        homeButton = findViewById(R.id.homeButton);
        shareButton = findViewById(R.id.shareButton);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // 禁止用户滑动切换
        viewPager.setUserInputEnabled(false);
        // getChildAt(0) below is ViewPager2's inner RecyclerView. With the default limit, prefetch
        // off and an item view cache of 0, pages next to the current one are neither built ahead
        // nor kept.
        viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        //禁止预加载
        ((RecyclerView) viewPager.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        ((RecyclerView) viewPager.getChildAt(0)).setItemViewCacheSize(0);

        viewPager.setAdapter(tabPagerAdapter);
        //设置ViewPager2的适配器
        HomeTabPagerAdapter adapter = new HomeTabPagerAdapter(getSupportFragmentManager(), getLifecycle());
        tabPagerAdapter = adapter;
        viewPager.setAdapter(adapter);

        //使用TabLayoutMediator来关联TabLayout和ViewPager2
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(tab.getText());
                    }
                });
        // attach() builds one tab per adapter item and, by default, rebuilds the tabs when the
        // adapter reports a data change.
        tabLayoutMediator.attach();

        // 返回
        backButton.setOnClickListener(this);
        // 首页
        homeButton.setOnClickListener(this);
        // 分享
        shareButton.setOnClickListener(this);

        // Made once and reused for each share; onStop releases its view and dismisses it without
        // clearing the field.
        shareDialog = new ShareDialog(this, R.style.AlertDialogStyle);
    }

    /**
     * 配置 tab,更新tab数据并选中指定tab
     * desc:在onTabsLoaded方法内部调用
     */
    public void updateTabs(int selectedIndex, List<TodayHouseTabResultBean.TodayHouseTabItemBean> list) {
        // The listener is removed first so that selecting a tab during setup does not call
        // onTabSelected. Otherwise each rebuild would start a new fetchTabList. It is added back
        // at the end.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        // The adapter gets the new list before TodayHouseTabs reads it back through getTabItems.
        this.tabPagerAdapter.setTabItems(list);
        // The onFinish callback waits 2 seconds, then sets pendingRefresh and reloads. This starts
        // the retry loop in onTabsLoaded.
        TodayHouseTabs.setupTabsWithSelection(TodayHouseListActivity.this, tabPagerAdapter.getTabItems(), tabLayout, viewPager, selectedIndex, new TodayHouseTabs.OnFinishListener() {
            @Override
            public void onFinish() {
                Logger.info("倒计时x", "倒计时结束回调");
                //延迟2s后刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pendingRefresh = true;
                        requestReload();//刷新数据
                    }
                }, 2000);
            }
        });
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Records the position and reloads the tab list. Because updateTabs detaches this
            // listener, its own selection changes never reach this point.
            Logger.info("选择tab", tab.getPosition() + "--" + "onTabSelected");
            //将当前选中的tab位置记录下来
            selectedTabIndex = tab.getPosition();
            //选中tab立即刷新数据
            fetchTabList();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Logger.info("选择tab", tab.getPosition() + "--" + "onTabUnselected");
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            Logger.info("选择tab", tab.getPosition() + "--" + "onTabReselected");
        }
    };

    /**
     * 比较日期数据是否相同
     */
    public boolean isSameDateData(List<TodayHouseTabResultBean.TodayHouseTabItemBean> list1, List<TodayHouseTabResultBean.TodayHouseTabItemBean> list2) {
        // Returns false if either list is null or the sizes differ. Otherwise it compares the date
        // field index by index. Example: dates [A, B] against [A, C] give false at index 1, while
        // [A, B] against [A, B] give true.
        if (list1 != null && list2 != null) {
            if (list1.size() != list2.size()) {
                return false;
            } else {
                for (int i = 0; i < list1.size(); i++) {
                    TodayHouseTabResultBean.TodayHouseTabItemBean item1 = list1.get(i);
                    TodayHouseTabResultBean.TodayHouseTabItemBean item2 = list2.get(i);
                    if (!item2.date.equals(item1.date)) {
                        return false;
                    }
                }
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * 比较时间段是否相同
     */
    public boolean isSameTimeData(List<TodayHouseTabResultBean.TodayHouseTabItemBean> list1, List<TodayHouseTabResultBean.TodayHouseTabItemBean> list2) {
        // Every tab must have the same begin_time and end_time at the same index. stage and state
        // are checked only at index 0. Example: two lists that match except for the state of the
        // second tab count as the same.
        if (list1 != null && list2 != null) {
            if (list1.size() != list2.size()) {
                return false;
            } else {
                for (int i = 0; i < list1.size(); i++) {
                    TodayHouseTabResultBean.TodayHouseTabItemBean item1 = list1.get(i);
                    TodayHouseTabResultBean.TodayHouseTabItemBean item2 = list2.get(i);
                    if (item2.begin_time.equals(item1.begin_time) && item2.end_time.equals(item1.end_time)) {
                        if (i == 0) {
                            //只需要比较第一个tab的 stage 和state 字段
                            if (!item2.stage.equals(item1.stage)) {
                                return false;//不相同
                            }
                            if (!item2.state.equals(item1.state)) {
                                return false;//不相同
                            }
                        }
                    } else {
                        return false;//不相同
                    }
                }
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * tab数据加载完成
     *
     * @param tabResultBean tab数据
     */
    @Override
    public void onTabsLoaded(TodayHouseTabResultBean tabResultBean) {
        // A null result changes nothing and schedules nothing, so a pending retry loop stops here
        // even though pendingRefresh stays true.
        if (tabResultBean == null) {
            return;
        }
        //日期数据相同则比较时间段数据
        if (isSameDateData(tabItems, tabResultBean.list)) {
            // Same dates in the same order, so the tab set is unchanged and only the times or the
            // first tab's status can differ.
            Logger.info("选择tab", "数据不变");
            // Times or the first tab's stage or state differ, so the new list is stored and
            // applied.
            if (!isSameTimeData(tabItems, tabResultBean.list)) {//时间数据有差异
                Logger.info("选择tab", "时间数据变了");
                tabItems = tabResultBean.list;
                // On the first tab the full rebuild reselects index 0. On any other tab only the
                // tab views are redrawn, so the user's selection is kept.
                if (selectedTabIndex == 0) {
                    //如果当前是第一个tab则全部更新
                    updateTabs(selectedTabIndex, tabItems);
                } else {
                    //仅仅更新时间数据
                    TodayHouseTabs.updateTabViews(TodayHouseListActivity.this, tabItems, tabLayout);
                }
                // Cleared because a change has been applied, which ends the countdown retry loop.
                pendingRefresh = false;
            } else {
                Logger.info("选择tab", "时间数据不变");
                // Nothing changed but a countdown has just finished, so the list is polled again
                // after 1 second. Example: countdown ends at T, reload at T+2s; if nothing has
                // changed, reloads follow at T+3s, T+4s and so on until the data differs or a null
                // result arrives.
                if (pendingRefresh) {
                    //延迟1s后再次刷新
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestReload();
                        }
                    }, 1000);
                }
            }
        } else {//有差异,则全部更新
            // Skipped on the first full build, when updateCount is still 0.
            if (updateCount > 0) {
                ToastUtils.show(TodayHouseListActivity.this, R.drawable.common_toast_success, "已为您更新拍卖房源", Toast.LENGTH_SHORT);
            }
            updateCount++;
            Logger.info("选择tab", "数据变了");
            tabItems = tabResultBean.list;
            //选择第一个
            selectedTabIndex = 0;
            // A full rebuild always reselects the first tab and records it in selectedTabIndex.
            updateTabs(0, tabItems);
            pendingRefresh = false;
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onHouseListLoaded(List<HouseItemBean.ListBean> data) {

    }

    @Override
    public void onWarning(int code, String message) {

    }

    @Override
    public void onError(int code, String message) {
        // onError, onFailure and onWarningMessage all show the text they receive as a failure
        // toast.
        ToastUtils.show(TodayHouseListActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onNoData(int code, String message) {

    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.show(TodayHouseListActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onWarningMessage(int code, String data) {
        ToastUtils.show(TodayHouseListActivity.this, R.drawable.common_toast_fail, data, Toast.LENGTH_SHORT);
    }

    @Override
    public void onShareInfo(TodayHouseShareResultBean resultBean) {
        // A null result hides the button but keeps any shareInfo from an earlier result.
        if (resultBean == null) {
            shareButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
            shareInfo = resultBean;
        }
    }

    @Override
    public void onRemind(long houseId, HouseRemindBean data, int type) {

    }

    @Override
    public void onRemindFailure(int type, String message) {

    }

    @Override
    public void onCountdown(int position, String timeString, long time, int type) {

    }

    @Override
    public void onTick(long time, int type) {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.backButton) {//返回
            finish();
        } else if (viewId == R.id.homeButton) {//去首页
            // Opens the main screen route with type 1000 and FLAG_ACTIVITY_NEW_TASK, then closes
            // this page.
            ARouter.getInstance().build("/main/Main")
                    .withInt("type", 1000)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
            finish();
        } else if (viewId == R.id.shareButton) {//分享
            // Nothing happens until onShareInfo has stored a result.
            if (shareInfo == null) {
                return;
            }
            // Takes title, image and link from the share result and passes an empty description.
            share(shareInfo.share_title, shareInfo.share_img_link, shareInfo.link_url, "");
        } else if (viewId == R.id.houseListButton) {
            ARouter.getInstance().build("/fast/Child/HouseList").navigation();
        }
    }

    /**
     * Puts the four values into a ShareContentBean and shows it in the shared dialog. The listener
     * reports errors and cancels as toasts and dismisses the dialog after success.
     */
    public void share(String title, String image, String url, String description) {
        //分享
        ShareContentBean shareContentBean = new ShareContentBean();
        shareContentBean.title = title;
        shareContentBean.shareImg = image;
        shareContentBean.shareUrl = url;
        shareContentBean.description = description;
        shareDialog.showShare(shareContentBean, new ShareListener() {
            @Override
            public void onPictureBackups(Bitmap bitmap) {
            }

            @Override
            public void onShareError(String errorMessage) {
                ToastUtils.show(TodayHouseListActivity.this, R.drawable.common_toast_fail, "分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareCancel() {
                ToastUtils.show(TodayHouseListActivity.this, R.drawable.common_toast_fail, "取消分享", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareStart() {

            }

            @Override
            public void onShareSuccess() {
                // Checked before the toast so that success with no dialog shows nothing.
                if (shareDialog == null) {
                    return;
                }
                ToastUtils.show(TodayHouseListActivity.this, R.drawable.common_toast_success, "分享成功", Toast.LENGTH_SHORT);
                shareDialog.dismiss();
            }
        });
    }

    @Override
    public void onStop() {
        // Runs on every stop, not only on finish. The dialog object is kept, so a later share
        // reuses it.
        super.onStop();
        //释放分享弹窗
        if (shareDialog == null) {
            return;
        }
        shareDialog.releaseShareView();
        shareDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the EventBus events that onCreate subscribed to.
        EventBus.getDefault().unregister(this);
        // Clears the listeners and stops the CountdownManager instance obtained for this activity.
        CountdownManager.getInstance(TodayHouseListActivity.this).clearListeners();
        CountdownManager.getInstance(TodayHouseListActivity.this).stop();
    }
}
