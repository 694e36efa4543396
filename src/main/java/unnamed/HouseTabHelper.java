/*
 * Styles the tabs of a TabLayout for a list of house title entries and keeps that styling in step
 * with selection. setupTabs gives each existing tab a custom title view and styles index 0 as
 * selected. It then registers a listener that, on each selection, logs an analytics event chosen
 * by the entry's val, restyles the tab and calls the optional OnTabChangedListener. On unselection
 * it restyles the tab as normal. Both styling paths go through changeTab, which relies on the
 * custom view built here.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.lanmevio.module_fast.bean.NewHouseTitleBean;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class HouseTabHelper {

    public void setupTabs(final Context context, TabLayout tabLayout, final List<NewHouseTitleBean> titles, final OnTabChangedListener listener){
        for(int i=0;i<titles.size();i++){
            final NewHouseTitleBean t = titles.get(i);
            if(t!=null){
                // The TabLayout must already hold at least titles.size() tabs. getTabAt returns
                // null past the end, and setCustomView would then throw.
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setCustomView(LayoutInflater.from(context).inflate(R.layout.item_house_tab, null));
                AppCompatTextView title = tab.getCustomView().findViewById(R.id.tab_title);
                title.setText(t.tag_name);
                // Only styles index 0 as selected; it does not select that tab. A null entry is
                // skipped and keeps its default view, so changeTab returns early for it later.
                changeTab(context, tab, i == 0);
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab==null){
                    return;
                }
                int position = tab.getPosition();
                // Guards against a tab position beyond the list, for example a tab added after
                // setup.
                if(titles!=null&&titles.size()>position){
                    NewHouseTitleBean bean = titles.get(position);
                    if(bean!=null){
                        String val = bean.val;
                        // Only val "0", "6" and "1" log an event; any other or null val logs
                        // nothing but still restyles the tab and notifies the listener.
                        if("0".equals(val)){
                            AnalyticsUtils.trackEvent(context,"newhouse_list_all","全部楼盘");
                        }else if("6".equals(val)){
                            AnalyticsUtils.trackEvent(context,"newhouse_list_lately","近期楼盘");
                        }else if("1".equals(val)){
                            AnalyticsUtils.trackEvent(context,"newhouse_list_discount","特惠楼盘");
                        }
                    }
                }

                changeTab(context, tab, true);
                if(listener==null){
                    return;
                }
                listener.onTabChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab==null){
                    return;
                }
                changeTab(context, tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Selected tabs get the selected colour, the 18 dimension size in raw pixels, bold type and a
     * visible divider. Unselected tabs get the normal colour, the 16 size, normal type and a gone
     * divider. Returns early when the tab has no custom view.
     */
    private void changeTab(Context context,TabLayout.Tab tab, boolean selected){
        View customView = tab.getCustomView();
        if(customView==null){
            return;
        }
        AppCompatTextView title = customView.findViewById(R.id.tab_title);
        View divider = customView.findViewById(R.id.divider);
        if(selected){
            title.setTextColor(ContextCompat.getColor(context,R.color.newhouse_tab_selected));
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.newhouse_text_18));
            title.setTypeface(null, Typeface.BOLD);
        }else{
            title.setTextColor(ContextCompat.getColor(context,R.color.newhouse_tab_normal));
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.newhouse_text_16));
            title.setTypeface(null, Typeface.NORMAL);
        }
        divider.setVisibility(selected?View.VISIBLE:View.GONE);
    }

    public interface OnTabChangedListener{
        void onTabChanged();
    }
}
