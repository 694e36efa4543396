/*
 * Fills the custom views of a TabLayout's existing tabs from a list of item beans and ties tab
 * selection to a ViewPager2. setupTabsWithSelection puts a fresh TodayHouseTabItemView on each
 * tab, chooses which of four content containers to show from is_today, stage and state, marks one
 * tab selected and adds a listener that restyles tabs and moves the pager. updateTabViews repeats
 * the same content logic on the views already attached, without replacing them, changing selection
 * or attaching a countdown-finish callback, so it must run after setup. Both expect the TabLayout
 * to already hold at least as many tabs as the list has items.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.library_widget.bean.TodayHouseTabResultBean;
import cn.lanmevio.library_widget.view.countdowntime.CountdownTimerView3;
import cn.lanmevio.library_widget.view.tab.TodayHouseTabItemView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TodayHouseTabs {

    /**
     * Selects the first tab and passes no countdown-finish callback.
     */
    public static  void  setupTabs(final Context context, final List<TodayHouseTabResultBean.TodayHouseTabItemBean> list, final TabLayout tabLayout, final ViewPager2 viewPager2){
        setupTabsWithSelection(context,list,tabLayout,viewPager2,0,null);
    }
    public static  void  setupTabsWithSelection(final Context context, final List<TodayHouseTabResultBean.TodayHouseTabItemBean> list, final TabLayout tabLayout, final ViewPager2 viewPager2, int selectPosition, final OnFinishListener onFinishListener){
        // A null or empty list returns before any view is touched, so no selection listener is
        // added either.
        if(list==null||list.isEmpty()){
            return;
        }
        final  int size = list.size();
        for (int i = 0; i < size; i++) {
            TodayHouseTabResultBean.TodayHouseTabItemBean todayHouseTabItemBean = list.get(i);
            // 从 tabLayout 获取已创建的 Tab 并设置 customView
            TabLayout.Tab newTab = tabLayout.getTabAt(i);
            // getTabAt returns null when the layout has fewer tabs than the list, and this call
            // would then throw, so the tabs must exist beforehand.
            newTab.setCustomView(new TodayHouseTabItemView(context));
            TodayHouseTabItemView todayHouseTabItemView = (TodayHouseTabItemView) newTab.getCustomView();
            // setSelectedState depends only on is_today being 1, apart from the select/deselect
            // styling applied at the end of the loop.
            todayHouseTabItemView.setSelectedState(1 == todayHouseTabItemBean.is_today);
            View container1 = todayHouseTabItemView.findViewById(R.id.tab_root);
            AppCompatTextView jilou = todayHouseTabItemView.findViewById(R.id.jianlou_tag);
            LinearLayoutCompat containerTime = todayHouseTabItemView.findViewById(R.id.first_container);
            CountdownTimerView3 tvTime = todayHouseTabItemView.findViewById(R.id.countdown_view);
            AppCompatTextView titleLeft = todayHouseTabItemView.findViewById(R.id.tv_title);
            LinearLayoutCompat containerCaptial = todayHouseTabItemView.findViewById(R.id.second_container);
            AppCompatTextView titleCapital = todayHouseTabItemView.findViewById(R.id.tv_price);
            AppCompatTextView tvTimeCapital = todayHouseTabItemView.findViewById(R.id.tv_area);
            LinearLayoutCompat containerTitle = todayHouseTabItemView.findViewById(R.id.third_container);
            AppCompatTextView titleTitle = todayHouseTabItemView.findViewById(R.id.tv_second);
            AppCompatTextView tvTitle = todayHouseTabItemView.findViewById(R.id.tv_subtitle);
            LinearLayoutCompat container4 = todayHouseTabItemView.findViewById(R.id.fourth_container);
            AppCompatTextView tvTimeToPrice = todayHouseTabItemView.findViewById(R.id.tv_tag);
            // All four containers start hidden and exactly one branch below shows one; the jianlou
            // tag is set only in the today branch, so other tabs keep the visibility the fresh
            // view gave it.
            containerTime.setVisibility(View.GONE);
            containerCaptial.setVisibility(View.GONE);
            containerTitle.setVisibility(View.GONE);
            container4.setVisibility(View.GONE);
            // For example, is_today 1 with stage "4" shows the bid prompt whatever the state;
            // is_today 1, stage "3", state "5" shows date_text and state_text; state "1" or "2"
            // shows the countdown; any is_today other than 1 shows date_text and time.
            if (1 == todayHouseTabItemBean.is_today) {
                if (1 == todayHouseTabItemBean.is_jianlou) {
                    jilou.setVisibility(View.VISIBLE);
                } else {
                    jilou.setVisibility(View.GONE);
                }
                if ("4".equals(todayHouseTabItemBean.stage)) {
                    container4.setVisibility(View.VISIBLE);
                    tvTimeToPrice.setText("出价即进入\n24小时倒计时");
                } else if(!"1".equals(todayHouseTabItemBean.state)&&!"2".equals(todayHouseTabItemBean.state)){
                    containerTitle.setVisibility(View.VISIBLE);
                    titleTitle.setText(todayHouseTabItemBean.date_text);
                    tvTitle.setText(todayHouseTabItemBean.state_text);
                }else{
                    containerTime.setVisibility(View.VISIBLE);
                    long time =0;
                    // State "1" counts down to end_time and state "2" to begin_time; the value is
                    // scaled by 1000 to milliseconds, an empty value is read as "0", and a
                    // non-numeric value makes Long.parseLong throw NumberFormatException.
                    if("1".equals(todayHouseTabItemBean.state)){
                        time = Long.parseLong(TextUtils.isEmpty(todayHouseTabItemBean.end_time)?"0":todayHouseTabItemBean.end_time)*1000;
                    }else{
                        time = Long.parseLong(TextUtils.isEmpty(todayHouseTabItemBean.begin_time)?"0":todayHouseTabItemBean.begin_time)*1000;
                    }
                    // A positive value gains 2000 ms, e.g. end_time "90" gives 90000 and then
                    // 92000; zero or a negative result becomes 0.
                    time = (time>0?time+(2000):0);
                    Logger.i("倒计时x","倒计时时间"+time);
                    tvTime.setCountdownMillis(time);
                    tvTime.registerListener();
                    tvTime.setOnCountdownFinishListener(new CountdownTimerView3.OnCountdownFinishListener() {
                        @Override
                        public void onFinish() {
                            // The finish callback is optional, and setupTabs passes null, so in
                            // that case countdown ends are ignored.
                            if(onFinishListener==null){
                                return;
                            }
                            onFinishListener.onFinish();
                        }
                    });
                    titleLeft.setText(todayHouseTabItemBean.state_text);
                }
            } else {
                containerCaptial.setVisibility(View.VISIBLE);
                titleCapital.setText(todayHouseTabItemBean.date_text);
                tvTimeCapital.setText(todayHouseTabItemBean.time);
            }
            // Only the tab at selectPosition is styled as selected and selected in the TabLayout
            // with its indicator updated; a selectPosition outside 0..size-1 leaves every tab
            // deselected. The pager is not moved here because the listener below is added only
            // after the loop.
            if(i == selectPosition){
                todayHouseTabItemView.setSelected(true);
                todayHouseTabItemView.select(size,i);
                tabLayout.selectTab(newTab,true);
            }else{
                todayHouseTabItemView.setSelected(false);
                todayHouseTabItemView.deselect(size,i);
            }
        }
        // 关联 TabLayout 和 ViewPager2
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            // Each selection reapplies the selected styling with the live tab count and moves the
            // pager to the same index; for example, tapping tab 2 of 5 calls select(5, 2) and
            // setCurrentItem(2). Each setup call adds another such listener alongside any earlier
            // one.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab==null){
                    return;
                }
                TodayHouseTabItemView todayHouseTabItemView = (TodayHouseTabItemView) tab.getCustomView();
                if(todayHouseTabItemView==null){
                    return;
                }
                todayHouseTabItemView.setSelected(true);
                todayHouseTabItemView.select(tabLayout.getTabCount(),tab.getPosition());
                viewPager2.setCurrentItem(tab.getPosition());
            }
            // Removes the selected styling from the tab being left; only onTabSelected moves the
            // pager.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TodayHouseTabItemView todayHouseTabItemView = (TodayHouseTabItemView) tab.getCustomView();
                if(todayHouseTabItemView==null){
                    return;
                }
                todayHouseTabItemView.setSelected(false);
                todayHouseTabItemView.deselect(tabLayout.getTabCount(),tab.getPosition());
            }
            // Reselecting the current tab does nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }
    /**
     * Refreshes contents in place on the custom views that setupTabsWithSelection created; a tab
     * without a custom view makes setSelectedState throw. Selection styling and any
     * countdown-finish callback set during setup are left as they were.
     */
    public static void updateTabViews(final Context context, final List<TodayHouseTabResultBean.TodayHouseTabItemBean> list, final TabLayout tabLayout){
        if(list==null||list.isEmpty()){
            return;
        }
        final  int size = list.size();
        for (int i = 0; i < size; i++) {
            TodayHouseTabResultBean.TodayHouseTabItemBean todayHouseTabItemBean = list.get(i);
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TodayHouseTabItemView todayHouseTabItemView = (TodayHouseTabItemView) tab.getCustomView();
            todayHouseTabItemView.setSelectedState(1 == todayHouseTabItemBean.is_today);
            View container1 = todayHouseTabItemView.findViewById(R.id.tab_root);
            AppCompatTextView jilou = todayHouseTabItemView.findViewById(R.id.jianlou_tag);

            LinearLayoutCompat containerTime = todayHouseTabItemView.findViewById(R.id.first_container);
            CountdownTimerView3 tvTime = todayHouseTabItemView.findViewById(R.id.countdown_view);
            AppCompatTextView titleLeft = todayHouseTabItemView.findViewById(R.id.tv_title);

            LinearLayoutCompat containerCaptial = todayHouseTabItemView.findViewById(R.id.second_container);
            AppCompatTextView titleCapital = todayHouseTabItemView.findViewById(R.id.tv_price);
            AppCompatTextView tvTimeCapital = todayHouseTabItemView.findViewById(R.id.tv_area);

            LinearLayoutCompat containerTitle = todayHouseTabItemView.findViewById(R.id.third_container);
            AppCompatTextView titleTitle = todayHouseTabItemView.findViewById(R.id.tv_second);
            AppCompatTextView tvTitle = todayHouseTabItemView.findViewById(R.id.tv_subtitle);

            LinearLayoutCompat container4 = todayHouseTabItemView.findViewById(R.id.fourth_container);
            AppCompatTextView tvTimeToPrice = todayHouseTabItemView.findViewById(R.id.tv_tag);

            containerTime.setVisibility(View.GONE);
            containerCaptial.setVisibility(View.GONE);
            containerTitle.setVisibility(View.GONE);
            container4.setVisibility(View.GONE);

            if (1 == todayHouseTabItemBean.is_today) {
                if (1 == todayHouseTabItemBean.is_jianlou) {
                    jilou.setVisibility(View.VISIBLE);
                } else {
                    jilou.setVisibility(View.GONE);
                }
                if ("4".equals(todayHouseTabItemBean.stage)) {
                    container4.setVisibility(View.VISIBLE);
                    tvTimeToPrice.setText("出价即进入\n24小时倒计时");
                } else if(!"1".equals(todayHouseTabItemBean.state)&&!"2".equals(todayHouseTabItemBean.state)){
                    containerTitle.setVisibility(View.VISIBLE);
                    titleTitle.setText(todayHouseTabItemBean.date_text);
                    tvTitle.setText(todayHouseTabItemBean.state_text);
                }else{
                    containerTime.setVisibility(View.VISIBLE);
                    // Uses the same timing rule as setup: the state picks end_time or begin_time,
                    // which is scaled to milliseconds and gets 2000 ms added when positive.
                    long time =0;
                    if("1".equals(todayHouseTabItemBean.state)){
                        time = Long.parseLong(TextUtils.isEmpty(todayHouseTabItemBean.end_time)?"0":todayHouseTabItemBean.end_time)*1000;
                    }else{
                        time = Long.parseLong(TextUtils.isEmpty(todayHouseTabItemBean.begin_time)?"0":todayHouseTabItemBean.begin_time)*1000;
                    }
                    time = (time>0?time+(2000):0);
                    Logger.i("倒计时x","倒计时时间"+time);
                    tvTime.setCountdownMillis(time);
                    tvTime.registerListener();
                    titleLeft.setText(todayHouseTabItemBean.state_text);
                }
            } else {
                containerCaptial.setVisibility(View.VISIBLE);
                titleCapital.setText(todayHouseTabItemBean.date_text);
                tvTimeCapital.setText(todayHouseTabItemBean.time);
            }
        }
    }
    /**
     * Raised when a tab's countdown finishes; setupTabsWithSelection accepts it, and it may be
     * null.
     */
    public interface OnFinishListener {
        void onFinish();
    }


}
