/*
 * Replaces each existing tab's content with a centred TextView holding its title, and keeps the
 * selected one bold in records_accent and the others in records_text through a selection listener.
 * style does both the initial and the later styling, and skips tabs whose custom view is not a
 * TextView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * The My pages' tab rows: one tab a title over the pager's pages, the selected one bold in the
 * highlight colour.
 */
public class TabLayoutUtil {

    public static void setupTabs(Context context, List<String> titles, TabLayout tabLayout, ViewPager viewPager) {
        if (titles == null) {
            return;
        }
        // Stops at the shorter of titles and the tab count.
        for (int i = 0; i < titles.size() && i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setText(titles.get(i));
            tab.setCustomView(title);
            // The tab's own text is set as well, so getText reflects the title even though the
            // custom view is what is displayed.
            tab.setText(titles.get(i));
            // The initial style follows the layout's selection, not the pager's page.
            style(context, tab, tab.isSelected());
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                style(context, tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                style(context, tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private static void style(Context context, TabLayout.Tab tab, boolean selected) {
        // Also covers a null custom view, since instanceof is false for null.
        if (!(tab.getCustomView() instanceof TextView)) {
            return;
        }
        TextView title = (TextView) tab.getCustomView();
        title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        title.setTextColor(ContextCompat.getColor(context, selected ? R.color.records_accent : R.color.records_text));
    }
}
