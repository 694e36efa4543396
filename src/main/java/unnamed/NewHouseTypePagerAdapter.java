/*
 * Pager adapter with one page per room group of a building's layouts. setTypes rebuilds the
 * parallel titles and fragments lists and then notifies the pager.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.lanmevio.module_fast.bean.NewHoseTypeTabBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新房户型列表：每个居室分组一页（如 "三居(4)"）
 */
public class NewHouseTypePagerAdapter extends FragmentPagerAdapter {

    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    private long baseId = 0;

    public NewHouseTypePagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setTypes(long id, List<NewHoseTypeTabBean> list) {
        titles.clear();
        // baseId rises by the old page count before fragments is cleared, so new fragments get
        // fresh ids from getItemId. With 2 old pages, the new ids start at the old baseId plus 2.
        baseId += fragments.size();
        fragments.clear();
        // list must not be null here, because it is iterated without a check.
        for (NewHoseTypeTabBean bean : list) {
            if (bean == null) continue;
            // The title shows the group and its count: title "三居" with count 4 gives "三居(4)".
            titles.add(bean.title + "(" + bean.count + ")");
            fragments.add((Fragment) ARouter.getInstance().build("/fast/newHoseTypeChildList")
                    .withLong("id", id)
                    .withString("room", bean.room)
                    .navigation());
        }
        notifyDataSetChanged();
    }

    public List<String> getTitles() {
        return titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return baseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page reports POSITION_NONE, so after notifyDataSetChanged the pager drops all
        // existing pages and asks for them again.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
