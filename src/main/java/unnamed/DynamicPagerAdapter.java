/*
 * Holds one routed list fragment and one title per dynamic type, and lets the pager replace the
 * whole set at once. setData rebuilds both lists in step and shifts baseId, so new fragments get
 * ids the old ones never used.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.lanmevio.module_fast.bean.DynamicParaBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘动态：每个动态类型一页
 */
public class DynamicPagerAdapter extends FragmentPagerAdapter {

    public Context context;
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Offset added to each position in getItemId; every setData raises it by the old page count.
     * Example: three pages, then a reset, gives ids 3, 4, 5 rather than 0, 1, 2, so
     * FragmentPagerAdapter does not reuse the fragments it cached under the old ids.
     */
    private long baseId = 0;

    public DynamicPagerAdapter(Context context, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
    }

    public void setData(long id, List<DynamicParaBean.DynamicTypeBean> types) {
        titles.clear();
        baseId += fragments.size();
        fragments.clear();
        // Null type entries are skipped for both lists, which keeps titles and fragments the same
        // length.
        for (DynamicParaBean.DynamicTypeBean type : types) {
            if (type == null) continue;
            titles.add(type.name);
            // Each page is the fragment from the "/fast/estateDynamicList" route, given the estate
            // id and this type's val.
            fragments.add((Fragment) ARouter.getInstance().build("/fast/estateDynamicList")
                    .withLong("id", id)
                    .withInt("type", type.val)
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
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return baseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Fragments from an earlier setData are no longer in the list and report POSITION_NONE, so
        // the pager removes them.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
