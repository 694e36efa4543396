/*
 * Fills a TabLayout with one tab per non-null type bean and keeps the tab text styled: the
 * selected tab is bold in the selected colour and the others are normal. setupTabs must run first,
 * because it stores the type list that selectByValue maps to tab indexes and installs the listener
 * that reports user selections. selectByValue selects a tab in code with suppressCallback raised,
 * so the tab is restyled but the listener is not called.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.lanmevio.module_fast.bean.NewHouseAlbumBean;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TypeTabController {

    public interface OnTypeSelectedListener {
        void onTypeSelected(NewHouseAlbumBean.TypeBean type);
    }

    public List<NewHouseAlbumBean.TypeBean> types;
    public OnTypeSelectedListener listener;
    /**
     * Last value passed to selectByValue. The initial 0 is also the value selectByValue rejects,
     * so 0 never selects a tab.
     */
    public int selectedValue = 0;

    // Set while a tab is selected programmatically so the listener is not notified
    public boolean suppressCallback = false;

    public void setupTabs(Context context, List<NewHouseAlbumBean.TypeBean> types, TabLayout tabLayout, OnTypeSelectedListener listener) {
        // A null argument returns before any field is set, leaving no tabs, no stored types and no
        // listener.
        if (types == null) return;
        if (tabLayout == null) return;
        if (listener == null) return;

        this.types = types;
        this.listener = listener;

        // Null entries get no tab. Each tab carries its type as its tag for onTabSelected, and
        // selectByValue counts only non-null entries to find the tab index.
        for (int i = 0; i < this.types.size(); i++) {
            NewHouseAlbumBean.TypeBean type = this.types.get(i);
            if (type == null) continue;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(type);
            View customView = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
            tab.setCustomView(customView);
            AppCompatTextView tabTextView = tab.getCustomView().findViewById(R.id.tabItemText);
            tabTextView.setText(type.titleName);
            // Only a tab added to an empty layout is styled as selected, because TabLayout selects
            // the first tab added. If the layout already holds tabs, every new tab starts styled
            // as normal.
            if (tabLayout.getTabCount() == 0) {
                tabTextView.setTextColor(ContextCompat.getColor(context, R.color.newhouse_tab_selected));
                tabTextView.setTypeface(null, Typeface.BOLD);
            } else {
                tabTextView.setTextColor(ContextCompat.getColor(context, R.color.newhouse_tab_normal));
                tabTextView.setTypeface(null, Typeface.NORMAL);
            }
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) return;
                AppCompatTextView tabTextView = tab.getCustomView().findViewById(R.id.tabItemText);
                tabTextView.setTextColor(ContextCompat.getColor(context, R.color.newhouse_tab_selected));
                tabTextView.setTypeface(null, Typeface.BOLD);

                // Styling runs before this check, so a tab selected in code is still restyled;
                // only the listener call is skipped.
                if (suppressCallback) return;

                if (TypeTabController.this.types == null) return;
                // The type comes from the tab's tag rather than from an index into types, so
                // skipped null entries cannot shift which bean a tab reports.
                NewHouseAlbumBean.TypeBean type = tab.getTag() instanceof NewHouseAlbumBean.TypeBean
                        ? (NewHouseAlbumBean.TypeBean) tab.getTag() : null;
                if (type == null) return;
                if (TypeTabController.this.listener == null) return;
                TypeTabController.this.listener.onTypeSelected(type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null) return;
                AppCompatTextView tabTextView = tab.getCustomView().findViewById(R.id.tabItemText);
                tabTextView.setTextColor(ContextCompat.getColor(context, R.color.newhouse_tab_normal));
                tabTextView.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void selectByValue(int value, TabLayout tabLayout) {
        // Zero and a repeat of the current value return early. selectedValue is stored before the
        // types check, so a call made before setupTabs records the value, and a later call with
        // the same value then does nothing.
        if (value == 0) return;
        if (tabLayout == null) return;
        if (selectedValue == value) return;
        selectedValue = value;
        if (types == null) return;
        // tabIndex counts only non-null beans, matching the tabs setupTabs created. For example,
        // types [A val 5, null, B val 7] with value 7 give tabIndex 1, the second tab. If no bean
        // matches, no tab is selected, but the value stays recorded.
        int tabIndex = 0;
        for (int i = 0; i < types.size(); i++) {
            NewHouseAlbumBean.TypeBean type = types.get(i);
            if (type == null) continue;
            if (selectedValue == type.val) {
                // The flag is raised only around select(), which runs the onTabSelected callback
                // during the call. If that tab is already selected, onTabReselected runs instead
                // and does nothing.
                suppressCallback = true;
                tabLayout.getTabAt(tabIndex).select();
                suppressCallback = false;
                break;
            }
            tabIndex++;
        }
    }
}
