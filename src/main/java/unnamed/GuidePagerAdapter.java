/*
 * FragmentPagerAdapter over the four guide fragments, each created once in the constructor, in
 * page order from one to four.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.lanmevio.module_main.ui.guide.GuidePageFourFragment;
import cn.lanmevio.module_main.ui.guide.GuidePageOneFragment;
import cn.lanmevio.module_main.ui.guide.GuidePageThreeFragment;
import cn.lanmevio.module_main.ui.guide.GuidePageTwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页 viewpager adapter：四个引导页，最后一页进入App
 */
public class GuidePagerAdapter extends FragmentPagerAdapter {

    /**
     * The list order is the page order, and getCount follows its size, so adding a fragment here
     * adds a page.
     */
    public List<Fragment> fragments;

    /**
     * behavior is passed to FragmentPagerAdapter unchanged.
     */
    public GuidePagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
        fragments = new ArrayList<>();
        fragments.add(GuidePageOneFragment.newInstance());
        fragments.add(GuidePageTwoFragment.newInstance());
        fragments.add(GuidePageThreeFragment.newInstance());
        fragments.add(GuidePageFourFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance, so the pager gets the same fragment object for a position
        // every time it asks.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
