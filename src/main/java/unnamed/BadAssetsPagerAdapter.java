/*
 * Creates one list page per category through the router, each given the whole parameters as JSON
 * and its own category value, and keeps pages, titles and ids aligned by index. Each setParam
 * issues new ids, so the pager treats the rebuilt pages as new rather than reusing fragments
 * stored under old ids.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.lanmevio.library_widget.bean.BadAssetsMultiItemBean;
import cn.lanmevio.library_widget.bean.BadAssetsParamBean;
import cn.lanmevio.module_fast.controller.BadAssetsListFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 不良资产列表页的分类：每个分类（type_all）一页 BadAssetsListFragment，带着全部筛选参数与分类的值
 */
public class BadAssetsPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public List<BadAssetsMultiItemBean> titles = new ArrayList<>();
    private final List<Long> ids = new ArrayList<>();
    /**
     * Never reset, so ids from one setParam call are never reused by a later one.
     */
    private long nextId = 0;

    public BadAssetsPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setParam(BadAssetsParamBean param) {
        fragments.clear();
        ids.clear();
        // A new list, not a clear: a list returned earlier by getTitles keeps the old titles.
        titles = new ArrayList<>();
        if (param != null && param.type_all != null) {
            // The parameters are serialized once, and the same JSON goes to every page.
            String json = new Gson().toJson(param);
            for (BadAssetsMultiItemBean item : param.type_all) {
                Object page = ARouter.getInstance().build("/fast/badAssetsList")
                        .withString("data", json)
                        .withInt("type", item == null ? 0 : item.value)
                        .navigation();
                // A route that yields no Fragment is skipped along with its title and id, so index
                // i means the same page in all three lists.
                if (page instanceof Fragment) {
                    titles.add(item);
                    fragments.add((Fragment) page);
                    ids.add(nextId++);
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<BadAssetsMultiItemBean> getTitles() {
        return titles;
    }

    /**
     * 收起该页打开的筛选菜单
     */
    public void closeMenu(int position) {
        // An out-of-range position is ignored rather than throwing.
        if (position < 0 || position >= fragments.size()) {
            return;
        }
        Fragment page = fragments.get(position);
        if (page instanceof BadAssetsListFragment) {
            ((BadAssetsListFragment) page).closeMenu();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * 重建后的页面由 FragmentManager 按标签找回：记下实际显示的那一页，收起菜单才找得到它
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        if (position < fragments.size()) fragments.set(position, (Fragment) page);
        return page;
    }

    @Override
    public long getItemId(int position) {
        return ids.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // A page dropped by setParam is not found and reports POSITION_NONE, so the pager removes
        // it; kept pages report their current index.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        BadAssetsMultiItemBean item = titles.get(position);
        // A null category shows an empty title.
        return item == null ? "" : item.label;
    }
}
