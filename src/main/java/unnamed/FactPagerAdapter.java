/*
 * Turns a list of tabs into pager pages. Each page is a fragment built through ARouter's
 * "/fact/factList" route, with the tab's type passed as the int argument "type", and each page's
 * title is the tab's name. setData keeps the caller's list itself, not a copy, and getCount
 * follows that list's size.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.lanmevio.module_fact.bean.FactTabBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The fact home's pages: one video list ("/fact/factList") for each tab, of the tab's type.
 */
public class FactPagerAdapter extends FragmentPagerAdapter {

    public List<FactTabBean> tabs = new ArrayList<>();

    public FactPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setData(List<FactTabBean> data) {
        // A null list becomes an empty one, so getCount gives 0 instead of failing.
        tabs = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<FactTabBean> getTabs() {
        return tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call. FragmentPagerAdapter calls getItem only for
        // positions whose fragment the manager does not already hold.
        return (Fragment) ARouter.getInstance().build("/fact/factList")
                .withInt("type", tabs.get(position).type)
                .navigation();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).name;
    }
}
