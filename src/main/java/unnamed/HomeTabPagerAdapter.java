/*
 * ViewPager2 adapter whose pages are fragments created up front, one per non-null tab item, by
 * routing to /home/todayHouseList with the item's date. setTabItems replaces the list and calls
 * notifyDataSetChanged; createFragment then hands back the stored instance for a position. Item
 * IDs are the fragments' hash codes, so each new batch of fragments carries new IDs and the old
 * pages are dropped. The selected and preloaded flags and the listener are only stored here for
 * callers.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.lanmevio.library_widget.bean.MultiItemBean;
import cn.lanmevio.library_widget.bean.TodayHouseTabResultBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class HomeTabPagerAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments;
    public boolean selected;// 标记Tab是否被选中
    public final FragmentManager fragmentManager;
    // 预加载状态
    public boolean preloaded = false;
    public List<TodayHouseTabResultBean.TodayHouseTabItemBean> tabItems;
    public HomeTabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
        fragments = new ArrayList<>();
    }

    public List<TodayHouseTabResultBean.TodayHouseTabItemBean> getTabItems() {
        return tabItems;
    }

    /**
     * Position must be below fragments.size(); an out-of-range position throws from the list.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
    public boolean isSelected() {
        return selected;
    }
    @Override
    public boolean containsItem(long itemId) {
        if (fragments == null) {
            return false;
        }
        // 与getItemId一致，按fragment的哈希码匹配
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Logger.i("qqq",position+"");
        Logger.i("qqq",String.valueOf(fragments.get(position)));
        // Returns the instance built in setTabItems rather than a new one, so the same fragment
        // object backs its position.
        return fragments.get(position);
    }
    // 提供获取预加载状态的方法
    public boolean isPreloaded() {
        return preloaded;
    }

    /**
     * 切换选中状态，参数不参与计算
     */
    public void toggleSelected(boolean selected) {
        this.selected = !this.selected;
    }

    // 提供设置预加载状态的方法
    public void setPreloaded(boolean preloaded) {
        this.preloaded = preloaded;
    }

    public interface TabSelectionListener {
        void onItemsChanged(String date,List<MultiItemBean> items);

        void hide();
    }

    public TabSelectionListener listener;

    public void setListener(TabSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        Logger.i("qq",fragments.size()+"");
        return fragments.size();
    }
    @Override
    public long getItemId(int position) {
        // 基于fragment的哈希码返回项ID
         return fragments==null?0L:fragments.get(position).hashCode();
    }
    public void setTabItems(List<TodayHouseTabResultBean.TodayHouseTabItemBean> tabItems) {
        this.tabItems = tabItems;
        fragments.clear();
        if (tabItems != null) {
            for (int i = 0; i < tabItems.size(); i++) {
                TodayHouseTabResultBean.TodayHouseTabItemBean tabItem = tabItems.get(i);
                // Null entries are skipped, so indexes can drift. For tab items [a, null, b],
                // fragments hold [a's, b's], and position 1 shows b while tabItems.get(1) is null.
                if (tabItem != null) {
                    Object navigation = ARouter.getInstance().build("/home/todayHouseList").withString("date", tabItem.date).navigation();
                    // The cast assumes the route yields a Fragment; any other type throws
                    // ClassCastException here.
                    Fragment fragment=(Fragment) navigation;
                    fragments.add(fragment);
                }
            }
        }
        Logger.i("q",fragments.size()+"");
        notifyDataSetChanged();
    }
}
