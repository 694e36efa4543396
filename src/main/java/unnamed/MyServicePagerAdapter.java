/*
 * Fragment pager for the user's service tabs, built from a list of grid beans. updateItems()
 * rebuilds two parallel lists, titles and fragments, and keeps their indices aligned. Each bean's
 * icon code picks a routed fragment and a fixed title; unrecognised codes are skipped.
 * showClearDialog() asks for confirmation. It then uses the title at the given position to decide
 * which fragment type to cast to and calls that fragment's clear or reload method. getCount()
 * follows the fragment list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.controller.MyServiceHouseFragment;
import cn.lanmevio.module_my.controller.MyServiceMeetHouseFragment;
import cn.lanmevio.module_my.controller.WishListFragment;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的服务 viewpage adapter
 */
public class MyServicePagerAdapter extends BaseFragmentPagerAdapter {

    public Context context;
    /**
     * Index-aligned with titles, so titles.get(i) is the tab label for fragments.get(i).
     */
    public List<Fragment> fragments;
    public List<String> titles;

    public MyServicePagerAdapter(Context context, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        super.destroyItem(container, position, obj);
    }

    /**
     * 显示清空确认dialog
     */
    public void showClearDialog(int position) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(context)
                .build();
        dialog.setTitle("提示");
        dialog.setMessage("确认清空？");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no tabs or a blank title, the handler returns before dismiss(), so the
                // dialog stays open.
                if (titles == null || titles.size() == 0) {
                    return;
                }
                String title = titles.get(position);
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                // The title, not the position, picks the cast. The cast matches because
                // updateItems adds each title together with that exact fragment class.
                if ("微聊房源".equals(title)) {
                    MyServiceHouseFragment fragment = (MyServiceHouseFragment) fragments.get(position);
                    if (fragment == null)
                        return;
                    fragment.loadClearHouseList();
                } else if ("走访小区".equals(title)) {
                    MyServiceMeetHouseFragment fragment = (MyServiceMeetHouseFragment) fragments.get(position);
                    if (fragment == null)
                        return;
                    fragment.clearHouseList();
                } else if ("咨询记录".equals(title)) {
                    MyServiceHouseFragment fragment = (MyServiceHouseFragment) fragments.get(position);
                    if (fragment == null)
                        return;
                    fragment.loadClearHouseList();
                } else if ("我的委托".equals(title)) {
                    WishListFragment fragment = (WishListFragment) fragments.get(position);
                    if (fragment == null)
                        return;
                    // The wish-list tab is reloaded rather than cleared.
                    fragment.reloadWishes();
                }
                // Reached after any matching branch, and also when the title matches none of them.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 获取标题集合
     */
    public List<String> getTitles() {
        return titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 更新数据
     */
    public void updateItems(List<MyCommonGridBean> data) {
        // Both lists are emptied before the null check. A null list therefore leaves the pager
        // with no tabs and returns without calling notifyDataSetChanged().
        fragments.clear();
        titles.clear();
        if (data == null)
            return;
        for (int i = 0; i < data.size(); i++) {
            MyCommonGridBean bean = data.get(i);
            // A null bean adds to neither list, so the two lists stay the same length.
            if (bean == null)
                continue;
            if ("wlfy".equals(bean.icon)) { //微聊房源
                titles.add("微聊房源");
                // Each tab is created from an ARouter path with a type code and a list URL; the
                // clear and cancel URLs are passed as empty strings. Types 1 and 3 reuse the same
                // path with different list URLs.
                MyServiceHouseFragment fragment = (MyServiceHouseFragment) ARouter.getInstance().build("/my/ServiceHouse")
                        .withInt("type", 1)
                        .withString("url", "/app/user/im-house-list")
                        .withString("clearUrl", "")
                        .withString("cancelUrl", "")
                        .navigation();
                fragments.add(fragment);
            } else if ("dkfy".equals(bean.icon)) {
                titles.add("走访小区");
                MyServiceMeetHouseFragment fragment = (MyServiceMeetHouseFragment) ARouter.getInstance().build("/my/ServiceMeetHouse")
                        .withInt("type", 2)
                        .withString("url", "/app/user/meet-house-list")
                        .withString("clearUrl", "")
                        .withString("cancelUrl", "")
                        .navigation();
                fragments.add(fragment);
            } else if ("zxjl".equals(bean.icon)) { //咨询记录
                titles.add("咨询记录");
                MyServiceHouseFragment fragment = (MyServiceHouseFragment) ARouter.getInstance().build("/my/ServiceHouse")
                        .withInt("type", 3)
                        .withString("url", "/app/user/zi-xun-house-list")
                        .withString("clearUrl", "")
                        .withString("cancelUrl", "")
                        .navigation();
                fragments.add(fragment);
            } else if ("wdwt".equals(bean.icon)) { //我的委托
                titles.add("我的委托");
                // The wish-list fragment is routed with no arguments.
                WishListFragment fragment = (WishListFragment) ARouter.getInstance().build("/my/WishListHouse").navigation();
                fragments.add(fragment);
            }
        }
        // Tells the pager that both the count and the items have changed.
        notifyDataSetChanged();
    }
}
