/*
 * Gives ViewPager2 one routed page per house type. setData stores the types and the per-page menu
 * results, empties the page cache, moves generation on and notifies. Because page ids carry the
 * generation, the old pages stop matching, and createFragment builds new ones with the new
 * arguments. createFragment chooses the flow or list route from waterfall, turns the page's menu
 * result into JSON with Gson, links flow pages' hints to the adapter's Callback, and caches each
 * page by position.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.lanmevio.library_widget.bean.MultiItemBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMenuResultBean;
import cn.lanmevio.module_home.bean.HomeHouseV2TypeBean;
import cn.lanmevio.module_home.controller.HomeHouseFlowV2Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页房源类型的页面，每个类型一页：瀑布流时为 /home/homeHouseV2Flow，列表时为 /home/homeHouseV2List，
 * 各带其类型（type）和该页下拉菜单的筛选结果（menuParamsResult，JSON）。
 * 每次 setData 都换一批页面，页面用新的参数重新加载。
 */
public class HomePagerAdapter extends FragmentStateAdapter {

    /**
     * 瀑布流页面的选房需求提示：显示（标题和选项）、隐藏
     */
    public interface Callback {
        void onUpdate(String content, List<MultiItemBean> list);

        void hide();
    }

    public List<HomeHouseV2TypeBean> types = new ArrayList<>();
    public List<MapFindMenuResultBean> menuResults = new ArrayList<>();
    /**
     * Maps a position to the page last created for it. setData clears it, and it keeps an entry
     * only after createFragment has run for that position.
     */
    public Map<Integer, Fragment> fragments = new HashMap<>();
    public boolean waterfall = true;
    /**
     * The page callbacks below read this field each time they fire, so a Callback set after pages
     * exist still reaches them, and a null one is skipped.
     */
    public Callback callback;
    /**
     * Part of every page id; setData moves it on, so ViewPager2 makes new pages.
     */
    public long generation;

    public HomePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * 瀑布流（true）或列表（false），在下一次 setData 时生效
     */
    public void setWaterfall(boolean waterfall) {
        this.waterfall = waterfall;
    }

    public boolean isWaterfall() {
        return waterfall;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 房源类型和各页的筛选结果（按页的顺序，还没有的为 null）
     */
    public void setData(List<HomeHouseV2TypeBean> types, MapFindMenuResultBean... results) {
        // A null list becomes an empty one, so getItemCount returns 0.
        this.types = types == null ? new ArrayList<>() : types;
        menuResults = new ArrayList<>();
        // If there are fewer results than types, the later pages have no entry, and createFragment
        // falls back to an empty filter for them.
        for (MapFindMenuResultBean result : results) {
            menuResults.add(result);
        }
        fragments.clear();
        // For example, generation 2 gives page 3 the id 2003. After this increment to 3,
        // containsItem(2003) is false, so ViewPager2 drops that page and asks for a new one.
        generation++;
        notifyDataSetChanged();
    }

    public List<HomeHouseV2TypeBean> getTypes() {
        return types;
    }

    /**
     * 第 position 页的页面（还没有创建时为 null）
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A page past the end of menuResults, or one whose result is null, gets "" as
        // menuParamsResult.
        MapFindMenuResultBean result = position < menuResults.size() ? menuResults.get(position) : null;
        String menuParams = result == null ? "" : new Gson().toJson(result);
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build(waterfall ? "/home/homeHouseV2Flow" : "/home/homeHouseV2List")
                .withString("type", types.get(position).val)
                .withString("menuParamsResult", menuParams)
                .navigation();
        // Only flow pages are wired to the hint callback. List pages never call onUpdate or hide.
        if (fragment instanceof HomeHouseFlowV2Fragment) {
            ((HomeHouseFlowV2Fragment) fragment).setCallback(new HomeHouseFlowV2Fragment.FlowCallback() {
                @Override
                public void showHint(String msg, List<MultiItemBean> roomTypes) {
                    if (callback != null) {
                        callback.onUpdate(msg, roomTypes);
                    }
                }

                @Override
                public void hide() {
                    if (callback != null) {
                        callback.hide();
                    }
                }
            });
        }
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids stay distinct within one generation only while position is below 1000. For example,
        // generation 3 gives position 4 the id 3004.
        return generation * 1000 + position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // For example, with generation 3 and five types: 3004 gives 3 and 4, which passes. 3005
        // fails because 5 is not below 5, and 2004 fails because it belongs to an older
        // generation.
        return itemId / 1000 == generation && itemId % 1000 < types.size();
    }
}
