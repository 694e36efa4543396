/*
 * Builds three fixed stage tabs on a TabLayout, each with an inflated custom view whose text view
 * is restyled to show selection, and forwards the selected tab position to an optional listener.
 * setupTabs creates the tabs with the first one styled as selected, then registers a selection
 * listener that restyles the newly selected and unselected tabs. setListener can be called before
 * or after setupTabs, because the listener field is read fresh on each selection.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class StageTabController {
    /**
     * Titles in tab order, rebuilt on every setupTabs call; index i matches tab position i only
     * when the TabLayout held no tabs beforehand.
     */
    public List<String> tabTitles;
    /**
     * Notified with the tab position on selection; when null, selection only restyles the tabs.
     */
    public OnStageSelectedListener listener;
    public void setupTabs( final Context context, TabLayout tabLayout) {
        tabTitles = new ArrayList<>();
        tabTitles.add("交易前");

        tabTitles.add("交易中");

        tabTitles.add("交易后");

        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(LayoutInflater.from(context).inflate(R.layout.tab_item,null));
            // R.layout.tab_item must contain an AppCompatTextView with id tabItemText, or this cast
            // fails.
            AppCompatTextView textView =  ((AppCompatTextView)tab.getCustomView().findViewById(R.id.tabItemText));
            textView.setText(tabTitles.get(i));
            // Index 0 gets the selected style here because the selection listener is registered
            // only after this loop, so it never styles the initial tabs.
            if(i == 0){
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.widget_tab_text_size));;
                textView.setTypeface(null,Typeface.BOLD);
                textView.setTextColor(ContextCompat.getColor(context,R.color.assets_primary));
                textView.setBackgroundResource(R.drawable.tab_selected_bg);
            }else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.widget_tab_text_size));;
                textView.setTypeface(null,Typeface.NORMAL);
                textView.setTextColor(ContextCompat.getColor(context,R.color.assets_tab_normal));
                // Resource id 0 removes the background drawable, undoing the selected background.
                textView.setBackgroundResource(0);

            }
            tabLayout.addTab(tab);

        }

        // Selection and unselection keep the same text size but swap typeface, colour and
        // background, so both branches must stay in step with the two styles in the setup loop
        // above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab == null){

                    return;
                }
                // The listener is told before the restyling happens, and the position is the tab's
                // index within the TabLayout.
                if(listener!=null){
                    listener.onSelected(tab.getPosition());
                }
                AppCompatTextView textView =  ((AppCompatTextView)tab.getCustomView().findViewById(R.id.tabItemText));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.widget_tab_text_size));;
                textView.setTypeface(null,Typeface.BOLD);
                textView.setTextColor(ContextCompat.getColor(context,R.color.assets_primary));
                textView.setBackgroundResource(R.drawable.tab_selected_bg);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab == null){

                    return;
                }
                AppCompatTextView textView =  ((AppCompatTextView)tab.getCustomView().findViewById(R.id.tabItemText));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.widget_tab_text_size));;
                textView.setTypeface(null,Typeface.NORMAL);
                textView.setTextColor(ContextCompat.getColor(context,R.color.assets_tab_normal));
                textView.setBackgroundResource(0);
            }

            // Reselecting the current tab keeps its style and does not notify the listener.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public interface OnStageSelectedListener{
        void onSelected(int position);
    }

    public void setListener(OnStageSelectedListener listener) {
        this.listener = listener;
    }

}
