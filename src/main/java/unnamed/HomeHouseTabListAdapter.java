/*
 * Feeds a ViewPager one routed page per house type. setData swaps the list and refreshes the
 * pager, and getCount and getPageTitle read from that list. getItem asks ARouter for
 * /home/houseListNew, passing the type's val list as "type" and source 1, and casts the result to
 * a Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.lanmevio.module_home.bean.HomeHouseTypeBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页（HomeFragment）房源类型的分页：每个类型一页房源列表（/home/houseListNew，带类型，source 1 表示在首页内）
 */
public class HomeHouseTabListAdapter extends FragmentStatePagerAdapter {

    public List<HomeHouseTypeBean> data = new ArrayList<>();

    public HomeHouseTabListAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setData(List<HomeHouseTypeBean> data) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<HomeHouseTypeBean> getData() {
        return data;
    }

    @Override
    public Fragment getItem(int position) {
        // position comes from the pager and must lie within data. The cast takes for granted that
        // the route resolves to a Fragment.
        HomeHouseTypeBean bean = data.get(position);
        return (Fragment) ARouter.getInstance().build("/home/houseListNew")
                .withIntegerArrayList("type", bean.val)
                .withInt("source", 1)
                .navigation();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).title;
    }
}
