package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.lanmevio.module_my.controller.MyAchievementFragment;
import cn.lanmevio.module_my.controller.TeamAchievementFragment;
import cn.lanmevio.module_my.controller.TeamAchievementMainActivity;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 业绩的页: one ranking a page (业绩, 新增客户, 带看, 签约), the agents' ranking on the
 * achievements page and the teams' on the team page; each page made through its route with its
 * orderBy.
 */
public class AchievementPagerAdapter extends FragmentPagerAdapter {

    public static final String[] ORDER_BY = {"performance", "add_customer_count", "meet_customer_count", "sign_count"};
    public static final String[] TITLES = {"业绩", "新增客户", "带看", "签约"};

    public final Fragment[] pages = new Fragment[ORDER_BY.length];

    public AchievementPagerAdapter(FragmentActivity activity, FragmentManager fm, int behavior) {
        super(fm, behavior);
        String path = activity instanceof TeamAchievementMainActivity ? "/my/TeamAchievement" : "/my/MyAchievement";
        for (int i = 0; i < ORDER_BY.length; i++) {
            pages[i] = (Fragment) ARouter.getInstance().build(path).withString("orderBy", ORDER_BY[i]).navigation();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    public String[] getTabTitles() {
        return TITLES;
    }

    /** Reloads every page on screen whose range changed. */
    public void refreshAll() {
        for (int i = 0; i < pages.length; i++) {
            refreshPage(i);
        }
    }

    /**
     * Reloads the page if the range changed. Only a resumed page has loaded once; the others load
     * the range when they come on screen.
     */
    public void refreshPage(int position) {
        Fragment page = pages[position];
        if (page == null || !page.isResumed()) return;
        if (page instanceof MyAchievementFragment) {
            ((MyAchievementFragment) page).reloadIfChanged();
        } else if (page instanceof TeamAchievementFragment) {
            ((TeamAchievementFragment) page).reloadIfChanged();
        }
    }
}
