/*
 * Replaces each tab's content with an inflated search_tab_item view that shows its title, then
 * styles it as selected when its index equals the ViewPager's current page. A selection listener
 * restyles tabs as they gain or lose selection, and setSelected does the styling for both paths.
 * Tabs missing from the layout are skipped, and tabs without a custom view are left unstyled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Gives the tabs of a TabLayout set up with a ViewPager their title views: the selected tab's
 * title bold in the accent colour with its indicator shown, the others plain.
 */
public class TabLayoutBinder {

    /**
     * The TabLayout must already hold a tab for each title, index-aligned with titles.
     */
    public static void bind(Context context, List<String> titles, TabLayout tabLayout, ViewPager viewPager) {
        // Loops over titles, not tabs; any title without a tab is skipped.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            // Inflated with no parent because the tab itself becomes the view's parent when
            // setCustomView is called.
            View view = LayoutInflater.from(context).inflate(R.layout.search_tab_item, null);
            AppCompatTextView title = view.findViewById(R.id.search_tab_title);
            title.setText(titles.get(i));
            tab.setCustomView(view);
            // The initial look follows the pager's current page rather than the layout's selected
            // tab.
            setSelected(context, tab, i == viewPager.getCurrentItem());
        }
        // Each call adds one more listener; they all apply the same styling.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setSelected(context, tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setSelected(context, tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private static void setSelected(Context context, TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        AppCompatTextView title = view.findViewById(R.id.search_tab_title);
        View indicator = view.findViewById(R.id.search_tab_indicator);
        title.setTextColor(ContextCompat.getColor(context, selected ? R.color.search_tab_selected : R.color.search_tab_normal));
        title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        // INVISIBLE keeps the indicator's space, so the title does not shift when the selection
        // changes.
        indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
