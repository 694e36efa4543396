/*
 * Recolors a HomeHouseTitleView on each AppBarLayout offset change and reports whether the bar
 * counts as collapsed. The threshold given at construction splits the scroll range into two
 * states. Each state sets the background, back icon and title color, then notifies the title
 * view's OnViewListener.
 */
package cn.lanmevio.module_home.widget;

import androidx.core.content.ContextCompat;
import cn.lanmevio.hhfp.R;
import com.google.android.material.appbar.AppBarLayout;

public class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final HomeHouseTitleView titleView;
    public final int offsetThreshold;

    public OffsetChangedListener(HomeHouseTitleView view, int threshold) {
        titleView = view;
        offsetThreshold = threshold;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when fully expanded and negative offsets as it scrolls up, so the
        // absolute value is the distance scrolled. With a threshold of 100 px, an offset of -120
        // counts as collapsed, -40 as expanded, and -100 already as collapsed.
        boolean collapsed = Math.abs(verticalOffset) >= offsetThreshold;

        if (collapsed) {
            // The contrast color is the background here and the title text color in the expanded
            // branch, so the two states swap it.
            HomeHouseTitleView.rootLayoutOf(titleView).setBackgroundColor(ContextCompat.getColor(HomeHouseTitleView.contextOf(titleView), R.color.home_title_contrast));
            HomeHouseTitleView.backIconOf(titleView).setImageResource(R.drawable.home_title_icon_collapsed);
            HomeHouseTitleView.titleTextOf(titleView).setTextColor(ContextCompat.getColor(HomeHouseTitleView.contextOf(titleView), R.color.home_title_text_collapsed));
            if (HomeHouseTitleView.viewListenerOf(titleView) == null) {
                return;
            }
            // The state is reported on every offset callback, not only when it changes, so
            // listeners may receive the same status many times in a row.
            HomeHouseTitleView.viewListenerOf(titleView).onTitleStateChanged(HomeHouseTitleView.STATE_COLLAPSED);
        } else {
            HomeHouseTitleView.rootLayoutOf(titleView).setBackgroundColor(ContextCompat.getColor(HomeHouseTitleView.contextOf(titleView), R.color.home_title_expanded));
            HomeHouseTitleView.backIconOf(titleView).setImageResource(R.drawable.home_title_icon_expanded);
            HomeHouseTitleView.titleTextOf(titleView).setTextColor(ContextCompat.getColor(HomeHouseTitleView.contextOf(titleView), R.color.home_title_contrast));
            if (HomeHouseTitleView.viewListenerOf(titleView) == null) {
                return;
            }
            HomeHouseTitleView.viewListenerOf(titleView).onTitleStateChanged(HomeHouseTitleView.STATE_EXPANDED);
        }
    }

}
