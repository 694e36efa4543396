/*
 * Builds the tabs of a paged view of followed items from a list of grid beans, and offers a
 * confirm dialog that clears or reloads the list shown on one tab. updateTabs turns each bean's
 * icon code into a title and a fragment fetched through ARouter. It keeps them in two
 * index-aligned lists that getItem and getCount read from. showClearDialog later looks up the
 * title at a position and uses its text to pick the fragment type and the method to call, so the
 * title strings written in updateTabs and compared in the dialog must stay identical.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.controller.FollowAgentsFragment;
import cn.lanmevio.module_my.controller.FollowBadAssetsFragment;
import cn.lanmevio.module_my.controller.FollowCommunityFragment;
import cn.lanmevio.module_my.controller.FollowDiscountFragment;
import cn.lanmevio.module_my.controller.FollowHouseFragment;
import cn.lanmevio.module_my.controller.FollowNewHouseFragment;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class FollowPagerAdapter extends BaseFragmentPagerAdapter {
    public Context context;
    /**
     * Parallel to titles: the fragment at index i is the page shown under the title at index i,
     * and updateTabs always rebuilds both lists together.
     */
    public List<Fragment> fragments;
    public List<String> titles;

    /**
     * The behavior flag goes unchanged to the base pager adapter; both lists start empty, so
     * getCount is 0 until updateTabs runs.
     */
    public FollowPagerAdapter(Context context, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    // Accessor for the tab titles, used from the dialog listener
    public static List getTitlesOf(FollowPagerAdapter adapter) {
        return adapter.titles;
    }

    // Accessor for the tab fragments, used from the dialog listener
    public static List getFragmentsOf(FollowPagerAdapter adapter) {
        return adapter.fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be below getCount, or the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
    /**
     * Replaces all tabs: both lists are cleared first, so a null list leaves zero pages and
     * returns before notifyDataSetChanged is reached.
     */
    public void updateTabs(List<MyCommonGridBean> list) {
        fragments.clear();
        titles.clear();
        if(list == null){
            return;
        }
        for(int i=0;i<list.size();i++){
            MyCommonGridBean bean = list.get(i);
            // Null beans and icon codes other than the six handled ones add nothing, so tabs
            // follow the order of the recognised beans only; for example codes [xq, foo, zkf]
            // yield two tabs, 小区 then 折扣房.
            if(bean != null){
                if ("fpf".equals(bean.icon)) {
                    titles.add("拍卖房");
                    // Only this route gets extra string parameters, the list, clear and unfollow
                    // endpoints; the cast expects the route to yield this fragment type.
                    FollowHouseFragment followHouseFragment = (FollowHouseFragment) ARouter.getInstance().build("/my/FollowHouse")
                            .withString("url", "/user/follow-list")
                            .withString("clearUrl", "/user/clear-hlist")
                            .withString("cancelUrl", "/user/unfollow")
                            .navigation();
                    fragments.add(followHouseFragment);
                } else if ("tjxf".equals(bean.icon)) {
                    titles.add("特价新房");
                    FollowNewHouseFragment followNewHouseFragment = (FollowNewHouseFragment) ARouter.getInstance().build("/my/FollowNewHouse")
                            .navigation();
                    fragments.add(followNewHouseFragment);
                } else if ("blzcb".equals(bean.icon)) {
                    titles.add("不良资产包");
                    FollowBadAssetsFragment followBadAssetsFragment = (FollowBadAssetsFragment) ARouter.getInstance().build("/my/FollowBadAssets")
                            .navigation();
                    fragments.add(followBadAssetsFragment);
                } else if ("zkf".equals(bean.icon)) {
                    titles.add("折扣房");
                    FollowDiscountFragment followDiscountFragment = (FollowDiscountFragment) ARouter.getInstance().build("/my/FollowDiscount")
                            .navigation();
                    fragments.add(followDiscountFragment);
                } else if ("fpjl".equals(bean.icon)) {
                    titles.add("拍卖经理");

                    FollowAgentsFragment agentsFragment = (FollowAgentsFragment) ARouter.getInstance().build("/my/FollowAgents")
                            .navigation();
                    fragments.add(agentsFragment);
                } else if ("xq".equals(bean.icon)) {
                    titles.add("小区");

                    FollowCommunityFragment communityFragment = (FollowCommunityFragment) ARouter.getInstance().build("/my/FollowCommunity")
                            .navigation();
                    fragments.add(communityFragment);
                }
            }
        }
        // Tells the pager to rebuild its pages from the new lists.
        notifyDataSetChanged();
    }

    /**
     * position indexes both titles and fragments, so it must still be valid for the current tabs
     * when confirm is pressed, not only when the dialog opens.
     */
    public void showClearDialog(int position){
        AlertDialogBuilder dialog = new AlertDialogBuilder(context).builder();
        dialog.setTitle("提示");
        dialog.setMsg("确认清空？");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads through the static accessors; an empty title list means there are no tabs,
                // so nothing is done.
                if(getTitlesOf(FollowPagerAdapter.this) == null || getTitlesOf(FollowPagerAdapter.this).size() == 0){
                    return;
                }
                String title = (String) getTitlesOf(FollowPagerAdapter.this).get(position);
                if(TextUtils.isEmpty(title)){
                    return;
                }
                // The title text, not the icon code, selects the cast, and each tab type exposes
                // its own differently named clear or reload method.
                if("拍卖房".equals(title)){
                    FollowHouseFragment fragment = (FollowHouseFragment) getFragmentsOf(FollowPagerAdapter.this).get(position);
                    if(fragment == null){
                        return;
                    }
                    fragment.clearHistory();
                }else if("特价新房".equals(title)){
                    FollowNewHouseFragment fragment = (FollowNewHouseFragment) getFragmentsOf(FollowPagerAdapter.this).get(position);
                    if(fragment == null){
                        return;
                    }
                    fragment.reloadData();
                }else if("不良资产包".equals(title)){
                    FollowBadAssetsFragment fragment = (FollowBadAssetsFragment) getFragmentsOf(FollowPagerAdapter.this).get(position);
                    if(fragment == null){
                        return;
                    }
                    fragment.reloadFollowList();
                }else if("折扣房".equals(title)){
                    FollowDiscountFragment fragment = (FollowDiscountFragment) getFragmentsOf(FollowPagerAdapter.this).get(position);
                    if(fragment == null){
                        return;
                    }
                    fragment.refreshList();
                }else if("拍卖经理".equals(title)){
                    FollowAgentsFragment fragment = (FollowAgentsFragment) getFragmentsOf(FollowPagerAdapter.this).get(position);
                    if(fragment == null){
                        return;
                    }
                    fragment.loadClearList();
                }else if("小区".equals(title)){
                    FollowCommunityFragment fragment = (FollowCommunityFragment) getFragmentsOf(FollowPagerAdapter.this).get(position);
                    if(fragment == null){
                        return;
                    }
                    fragment.reloadFollowList();
                }
                // Reached after a matched handler runs, or when the title matches none of the
                // branches.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public List<String> getTitles() {
        return titles;
    }
}
