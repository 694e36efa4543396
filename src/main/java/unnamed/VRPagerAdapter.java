/*
 * Turns the VR titles into pager pages. Each title is routed through ARouter to the house list
 * path with its id as vrTypeId, and only titles whose route returns a Fragment are kept.
 * setTitleList replaces titleList and fragments together and keeps them parallel, so pager
 * position n shows fragments[n] under titleList[n]'s title.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.lanmevio.module_vr.bean.VRTitleListBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * VR页面: one house list page a title tab, each the fragment its route gives with the title's id
 * as its vrTypeId; a route that gives none leaves the page out.
 */
public class VRPagerAdapter extends FragmentPagerAdapter {

    public List<VRTitleListBean> titleList;
    public List<Fragment> fragments;

    public VRPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
        titleList = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    public void setTitleList(List<VRTitleListBean> titles) {
        titleList = new ArrayList<>();
        fragments = new ArrayList<>();
        for (VRTitleListBean title : titles) {
            Object page = ARouter.getInstance().build("/vr/VRHouseList")
                    .withInt("vrTypeId", title.id)
                    .navigation();
            // With three titles whose second route returns null, there are two pages, and page 1
            // carries the third title.
            if (page instanceof Fragment) {
                titleList.add(title);
                fragments.add((Fragment) page);
            }
        }
        notifyDataSetChanged();
    }

    public List<VRTitleListBean> getTitleList() {
        return titleList;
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
    public CharSequence getPageTitle(int position) {
        return titleList.get(position).title;
    }
}
