/*
 * Builds the pages of a fragment pager for one of two tab sets. A tabType of 0 gives the
 * follow-list pages and 1 gives the share-list pages, and any other value leaves the list empty.
 * Each page is fetched from an ARouter path and receives the tabType plus three endpoint paths for
 * listing, clearing and cancelling. The pages are stored in a fixed order: house list, then
 * community, then agents. getItem and getCount read that list, and refreshTab reloads one page by
 * tab name, relying on that same order.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.lanmevio.module_my.controller.CommonHouseListFragment;
import cn.lanmevio.module_my.controller.FollowAgentsFragment;
import cn.lanmevio.module_my.controller.FollowCommunityFragment;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class FollowFragmentAdapter extends BaseFragmentPagerAdapter {
    public Context context;
    /**
     * Page order is fixed at construction (house, community, agents), and refreshTab depends on
     * indexes 0, 1 and 2 matching that order.
     */
    public List<Fragment> fragments;

    public FollowFragmentAdapter(FragmentManager fm, int behavior, Context context, int tabType) {
        super(fm, behavior);
        this.context = context;
        // All six references start as null, and only the three for the chosen tabType get
        // assigned. The null checks below then add just those three, so the list holds three pages
        // for tabType 0 or 1 and none otherwise.
        CommonHouseListFragment clearHouseListFragment = null;
        FollowCommunityFragment followCommunityFragment = null;
        FollowAgentsFragment followAgentsFragment = null;
        FollowCommunityFragment followShareXiaoquFragment = null;
        CommonHouseListFragment followShareHouseFragment = null;
        FollowAgentsFragment followShareAgentsFragment = null;
        if (tabType == 0){
            // Each cast assumes the ARouter path resolves to that fragment class. The extras put
            // on the route carry the tabType and the three endpoint paths the page uses.
            clearHouseListFragment = (CommonHouseListFragment) ARouter.getInstance()
                    .build("/my/CommonHouseList")
                    .withInt("tabType", tabType)
                    .withString("url", "/user/follow-list")
                    .withString("clearUrl", "/user/clear-hlist")
                    .withString("cancelUrl", "/user/unfollow")
                    .navigation();
            followCommunityFragment = (FollowCommunityFragment) ARouter.getInstance()
                    .build("/my/FollowCommunity")
                    .withInt("tabType", tabType)
                    .withString("url", "/user/xiaoqu-follow-list")
                    .withString("clearUrl", "/user/clear-xiaoqu-follow-list")
                    .withString("cancelUrl", "/user/xiaoqu-follow")
                    .navigation();
            followAgentsFragment = (FollowAgentsFragment) ARouter.getInstance()
                    .build("/my/FollowAgents")
                    .withInt("tabType", tabType)
                    .withString("url", "/user/agent-list")
                    .withString("clearUrl", "/user/clear-alist")
                    .withString("cancelUrl", "/user/agent-unfollow")
                    .navigation();
        }else if (tabType == 1){
            // In the share set, the clear and cancel extras of every page point at the same
            // endpoint path.
            followShareHouseFragment = (CommonHouseListFragment) ARouter.getInstance()
                    .build("/my/CommonHouseList")
                    .withInt("tabType", tabType)
                    .withString("url", "/app/user/house-share-list")
                    .withString("clearUrl", "/app/user/clear-share-list")
                    .withString("cancelUrl", "/app/user/clear-share-list")
                    .navigation();
            followShareXiaoquFragment = (FollowCommunityFragment) ARouter.getInstance()
                    .build("/my/FollowCommunity")
                    .withInt("tabType", tabType)
                    .withString("url", "/app/user/xiaoqu-share-list")
                    .withString("clearUrl", "/app/user/clear-share-list")
                    .withString("cancelUrl", "/app/user/clear-share-list")
                    .navigation();
            followShareAgentsFragment = (FollowAgentsFragment) ARouter.getInstance()
                    .build("/my/FollowAgents")
                    .withInt("tabType", tabType)
                    .withString("url", "/app/user/agent-share-list")
                    .withString("clearUrl", "/app/user/clear-share-list")
                    .withString("cancelUrl", "/app/user/clear-share-list")
                    .navigation();
        }


        // The list is created only after both branches, and the adds below keep the house,
        // community, agents order whichever set was built.
        fragments = new ArrayList<>();
        // 我的关注
        if (clearHouseListFragment != null){
            fragments.add(clearHouseListFragment);
        }

        // 我的关注小区
        if (followCommunityFragment != null) {
            fragments.add(followCommunityFragment);
        }

        // 我的关注经理
        if (followAgentsFragment != null) {
            fragments.add(followAgentsFragment);
        }

        // 分享房源
        if (followShareHouseFragment != null){
            fragments.add(followShareHouseFragment);
        }

        // 分享小区
        if (followShareXiaoquFragment != null) {
            fragments.add(followShareXiaoquFragment);
        }

        // 分享经理
        if (followShareAgentsFragment != null) {
            fragments.add(followShareAgentsFragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Position comes from the pager and indexes the fragment list directly.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // This is 3 after construction with tabType 0 or 1, and 0 for any other tabType.
        return fragments.size();
    }


    public void refreshTab(String follweTabName) {
        // A null or empty name is ignored, and a name matching none of the three labels also does
        // nothing.
        if (TextUtils.isEmpty(follweTabName)) return;
        if ("拍卖房".equals(follweTabName)) {
            // Index 0 is a CommonHouseListFragment in both tab sets, so this cast holds whichever
            // tabType built the adapter. Indexes 1 and 2 work the same way for community and
            // agents.
            CommonHouseListFragment houseListFragment= (CommonHouseListFragment) fragments.get(0);
            if (houseListFragment == null) return;
            houseListFragment.reloadClearHouseList();
        } else if ("拍卖小区".equals(follweTabName)) {
            FollowCommunityFragment followCommunityFragment = (FollowCommunityFragment) fragments.get(1);
            if (followCommunityFragment == null) return;
            followCommunityFragment.reloadFollowList();
        } else if ("拍卖经理".equals(follweTabName)) {
            FollowAgentsFragment followAgentsFragment = (FollowAgentsFragment) fragments.get(2);
            if (followAgentsFragment == null) return;
            followAgentsFragment.loadClearList();
        }
    }

}
