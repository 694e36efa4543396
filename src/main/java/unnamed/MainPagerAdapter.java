/*
 * Gives a pager two fragments, each built by ARouter from its route in PAGES.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The clock-in screen's two pages, by their routes: clocking in, then the statistics.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Array order is page order and getCount is its length, so adding a route adds a page.
     */
    public static final String[] PAGES = {"/clockIn/home", "/clockIn/statistics"};

    public MainPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // navigation() returns Object, hence the cast to Fragment.
        return (Fragment) ARouter.getInstance().build(PAGES[position]).navigation();
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }
}
