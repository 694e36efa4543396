/*
 * Rebuilds a TabLayout from introduction items: it clears the old listeners and tabs, attaches one
 * listener, then adds a tab per item with the item itself as the tab's tag. TabLayout selects the
 * first tab added, so the listener reports that tab's type_data straight away.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.module_fast.bean.HouseIntroduceBean;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 房源介绍 Tab：每项介绍一个 Tab（名称为 type_name），选中时回调该项的内容（type_data）；首个 Tab 默认选中
 */
public class IntroduceTabHelper {

    public interface OnTabSelectListener {
        void onSelected(String description);
    }

    public static void setupTabs(Context context, List<HouseIntroduceBean.IntroducesBean> introduces, TabLayout tabLayout,
                                 OnTabSelectListener listener) {
        // Clearing listeners first drops those from an earlier call, so calling setup again does
        // not report each selection twice.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        // Attached before any tab is added, so the automatic selection of the first tab reaches
        // it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HouseIntroduceBean.IntroducesBean introduce = (HouseIntroduceBean.IntroducesBean) tab.getTag();
                // A null listener or a tab without an item tag reports nothing.
                if (listener != null && introduce != null) {
                    listener.onSelected(introduce.type_data);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // A null list throws here; an empty one leaves no tabs and no callback.
        for (HouseIntroduceBean.IntroducesBean introduce : introduces) {
            tabLayout.addTab(tabLayout.newTab().setText(introduce.type_name).setTag(introduce));
        }
    }
}
