/*
 * Pager adapter for the category tabs of the new-house list. setTitleList replaces the parallel
 * lists titleList and fragments, creates one fragment per non-null bean through ARouter, then
 * notifies the pager. Index i of titleList matches index i of fragments, which getItem and
 * getPageTitle rely on.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.lanmevio.module_fast.bean.NewHouseTitleBean;
import cn.lanmevio.module_fast.controller.NewHouseAllFragment;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新房列表页的分类页：val 为 "0" 的分类是带筛选菜单的全部楼盘，其余按 param=val 查询
 */
public class NewHouseMainPagerAdapter extends FragmentPagerAdapter {

    public List<NewHouseTitleBean> titleList = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Offset added to positions in getItemId. It grows by the old page count on each reset, so new
     * fragments get ids not used before.
     */
    private long baseId = 0;

    public NewHouseMainPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setTitleList(List<NewHouseTitleBean> list) {
        // This must run before fragments.clear(). With 3 old pages, baseId goes from 0 to 3 and
        // the new pages get ids 3, 4 and 5, so the fragments cached under ids 0, 1 and 2 are not
        // reused.
        baseId += fragments.size();
        titleList.clear();
        fragments.clear();
        if (list != null) {
            for (NewHouseTitleBean bean : list) {
                if (bean == null) continue;
                titleList.add(bean);
                // val "0" opens the full list page with its filter menu; any other val opens a
                // list page with param and val as arguments.
                if ("0".equals(bean.val)) {
                    fragments.add((Fragment) ARouter.getInstance().build("/fast/newHouseAll").navigation());
                } else {
                    fragments.add((Fragment) ARouter.getInstance().build("/fast/newHouseList")
                            .withString("param", bean.param)
                            .withString("val", bean.val)
                            .navigation());
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<NewHouseTitleBean> getTitleList() {
        return titleList;
    }

    /**
     * 换页或标题栏滚动时收起全部楼盘页打开的筛选菜单
     */
    public void notifyPageChanged() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof NewHouseAllFragment) {
                ((NewHouseAllFragment) fragment).resetMenu();
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return baseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        // Fragments no longer in the list report POSITION_NONE, so notifyDataSetChanged removes
        // them. Fragments still present keep their index.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position).tag_name;
    }
}
