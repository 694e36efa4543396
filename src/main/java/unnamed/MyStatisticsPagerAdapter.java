/*
 * Builds the 我的统计 pager from menu items. updateItems turns each recognised icon into a title and a
 * routed house list fragment, kept at the same index in titles and fragments. getItem and getCount
 * read those lists, and instantiateItem swaps in the fragment actually attached after recreation.
 * clearPage asks for confirmation before telling the page at a position to clear its list.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.controller.CommonHouseListFragment;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的统计 pages: one house list a menu entry, by its icon: 我的关注 (wdgz), 拍卖提醒 (pmtx), 我的足迹
 * (wdzj), 我的分享 (wdfx); each with its list, clear and single-removal urls. Other icons get no page.
 */
public class MyStatisticsPagerAdapter extends BaseFragmentPagerAdapter {

    public Context context;
    /**
     * fragments and titles are parallel: index i of each describes the same page. Only add appends
     * to them, and only updateItems clears them.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public MyStatisticsPagerAdapter(Context context, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Reads straight from the list, so a position outside 0..getCount()-1 throws.
        return fragments.get(position);
    }

    /**
     * 重建后的页面由 FragmentManager 按标签找回：记下实际显示的那一页，清空才找得到它
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        // The bound check keeps set from throwing when the pager asks for a position past the
        // current list.
        if (position < fragments.size()) fragments.set(position, (Fragment) page);
        return page;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public List<String> getTitles() {
        return titles;
    }

    public void updateItems(List<MyCommonGridBean> items) {
        // Both lists are cleared first, so a null list or one with no recognised icons leaves no
        // pages. Pages follow the order of the items: icons [pmtx, other, wdgz] give 拍卖提醒 then
        // 我的关注, and a repeated icon adds a second page.
        fragments.clear();
        titles.clear();
        if (items == null) {
            return;
        }
        for (MyCommonGridBean item : items) {
            if (item == null) {
                continue;
            }
            if ("wdgz".equals(item.icon)) {
                add("我的关注", 0, "/user/follow-list", "/user/clear-hlist", "/user/unfollow");
            } else if ("pmtx".equals(item.icon)) {
                add("拍卖提醒", 0, "/user/remind-list", "/user/clear-remind", "/user/unremind");
            } else if ("wdzj".equals(item.icon)) {
                add("我的足迹", 0, "/user/looklist", "/user/clear-looklist", "/user/look-del");
            } else if ("wdfx".equals(item.icon)) {
                // Only the share page uses tabType 1 and urls under the /app/user prefix.
                add("我的分享", 1, "/app/user/house-share-list", "/app/user/clear-share-list", "/app/user/clear-share-list");
            }
        }
        notifyDataSetChanged();
    }

    private void add(String title, int tabType, String url, String clearUrl, String cancelUrl) {
        titles.add(title);
        // navigation() on the /my/CommonHouseList route returns the fragment, which is cast to
        // Fragment and stored at the same index as its title.
        fragments.add((Fragment) ARouter.getInstance().build("/my/CommonHouseList")
                .withInt("tabType", tabType)
                .withString("url", url)
                .withString("clearUrl", clearUrl)
                .withString("cancelUrl", cancelUrl)
                .navigation());
    }

    /**
     * The title's 清空: asks first, then clears the page's list (its clearUrl).
     */
    public void clearPage(int position) {
        // An out-of-range position returns without showing the dialog.
        if (position < 0 || position >= fragments.size()) {
            return;
        }
        AlertDialogBuilder dialog = new AlertDialogBuilder(context).create();
        dialog.setTitle("提示");
        dialog.setMessage("确认清空？");
        dialog.setNegativeButton("取消", v -> dialog.dismiss());
        dialog.setPositiveButton("确认", v -> {
            ((CommonHouseListFragment) fragments.get(position)).reloadClearHouseList();
            dialog.dismiss();
        });
        dialog.show();
    }
}
