package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页: one list page a kind, in the order of the search entry's typeIndex (拍卖房 0,
 * 特价新房 1, 不良资产包 2, 折扣房 3, 拍卖经理 4), then 小区. Each page is the fragment its route
 * gives; a route that gives none (its page is not in the app) leaves the page out.
 */
public class SearchPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;
    private long baseId = 0;

    public SearchPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    /**
     * Builds the pages for one search: the house page takes the keyword, district, street and
     * feature; the others the keyword.
     */
    public void setSearchParams(String keyword, int districtId, int streetId, int feature) {
        baseId += fragments.size();
        fragments.clear();
        titles.clear();
        addPage("拍卖房", ARouter.getInstance().build("/fast/houseList")
                .withString("keyword", keyword)
                .withInt("districtId", districtId)
                .withInt("streetId", streetId)
                .withInt("feature", feature)
                .navigation());
        addPage("特价新房", ARouter.getInstance().build("/fast/newHouseList")
                .withString("keyword", keyword)
                .navigation());
        addPage("不良资产包", ARouter.getInstance().build("/fast/searchBadAssetsList")
                .withString("keyword", keyword)
                .navigation());
        addPage("折扣房", ARouter.getInstance().build("/fast/discountHouseList")
                .withString("keyword", keyword)
                .navigation());
        addPage("拍卖经理", ARouter.getInstance().build("/home/agentsList")
                .withString("keyword", keyword)
                .navigation());
        addPage("小区", ARouter.getInstance().build("/home/communityList")
                .withString("keyword", keyword)
                .navigation());
        notifyDataSetChanged();
    }

    private void addPage(String title, Object page) {
        if (!(page instanceof Fragment)) {
            return;
        }
        titles.add(title);
        fragments.add((Fragment) page);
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
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
