/*
 * Turns each tab of a TabLayout into an inflated custom view with a label and an indicator, draws
 * the first tab as selected and the rest as normal, then adds one selection listener that swaps
 * the same two styles as tabs gain or lose selection. On selection it also logs an analytics event
 * chosen by the item's value and then calls the optional callback. Items and tabs are matched by
 * index, so the TabLayout must already hold a tab at every index that has a non-null item before
 * bindTabs runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.lanmevio.library_widget.bean.BadAssetsMultiItemBean;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class AssetTabs {

    /**
     * Fired after a newly selected tab has been restyled and logged; it carries no tab or item, so
     * receivers must read the selection themselves.
     */
    public interface OnAssetTabListener {
        void onTabChanged();
    }

    public void bindTabs(Context context, TabLayout tabs, List<BadAssetsMultiItemBean> items, OnAssetTabListener listener) {
        // getTabAt returns null for an index past the last tab, so the tab count must be at least
        // the item count.
        for (int i = 0; i < items.size(); i++) {
            BadAssetsMultiItemBean item = items.get(i);
            // A null item leaves its tab with its default view, while the index still advances so
            // later items stay on their own tabs.
            if (item == null) continue;

            TabLayout.Tab tab = tabs.getTabAt(i);
            tab.setCustomView(LayoutInflater.from(context).inflate(R.layout.item_asset_tab, null));
            View view = tab.getCustomView();
            // Both ids are looked up again inside the listener, so the custom layout must keep
            // these two views.
            AppCompatTextView tv_asset_name = view.findViewById(R.id.U9);
            View iv_asset_indicator = view.findViewById(R.id.Gj);

            tv_asset_name.setText(item.label);
            // The first tab is styled as selected here because the listener below is added only
            // after this loop and so never sees the initial selection.
            if (i == 0) {
                tv_asset_name.setTextColor(ContextCompat.getColor(context, R.color.assets_tab_selected));
                tv_asset_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.assets_tab_text_selected));
                tv_asset_name.setTypeface(null, Typeface.BOLD);
                iv_asset_indicator.setVisibility(View.VISIBLE);
            } else {
                tv_asset_name.setTextColor(ContextCompat.getColor(context, R.color.assets_tab_normal));
                tv_asset_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.assets_tab_text_normal));
                tv_asset_name.setTypeface(null, Typeface.NORMAL);
                iv_asset_indicator.setVisibility(View.GONE);
            }
        }

        // Each call adds one more listener without removing earlier ones, so binding the same
        // TabLayout twice logs and notifies twice per selection.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                int position = tab.getPosition();
                // The bounds check covers tabs beyond the item list; such tabs still get restyled
                // and still reach the callback.
                if (null != items && items.size() > position) {
                    BadAssetsMultiItemBean item = items.get(position);
                    if (item != null) {
                        // Only values 0, 1 and 2 log an event; any other value skips logging but
                        // the styling and the callback below still run.
                        if (item.value == 0) {
                            AnalyticsUtils.logEvent(context, "assets_list_all", "全部资产");
                        } else if (item.value == 1) {
                            AnalyticsUtils.logEvent(context, "assets_list_goods", "物权资产");
                        } else if (item.value == 2) {
                            AnalyticsUtils.logEvent(context, "assets_list_debt", "债权资产");
                        }
                    }
                }


                View view = tab.getCustomView();
                // Tabs left without a custom view, such as those of null items, are not restyled
                // here but still trigger the callback.
                if (view != null) {
                    AppCompatTextView tv_asset_name = view.findViewById(R.id.U9);
                    tv_asset_name.setTextColor(ContextCompat.getColor(context, R.color.assets_tab_selected));
                    tv_asset_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.assets_tab_text_selected));
                    tv_asset_name.setTypeface(null, Typeface.BOLD);
                    view.findViewById(R.id.Gj).setVisibility(View.VISIBLE);
                }

                // The callback runs last, after logging and restyling, so a receiver sees the new
                // styling already applied.
                if (listener == null) return;
                listener.onTabChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                View view = tab.getCustomView();
                // Reverses the selected styling; a tab without a custom view is left as it is.
                if (view == null) {
                    return;
                }
                AppCompatTextView tv_asset_name = view.findViewById(R.id.U9);
                tv_asset_name.setTextColor(ContextCompat.getColor(context, R.color.assets_tab_normal));
                tv_asset_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.assets_tab_text_normal));
                tv_asset_name.setTypeface(null, Typeface.NORMAL);
                view.findViewById(R.id.Gj).setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

}
