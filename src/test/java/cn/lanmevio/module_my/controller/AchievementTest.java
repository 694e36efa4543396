/*
 * Signs in as the agent account before each test and opens the two ranking screens through the
 * router with viaPush. It then reads the top-rank views of their pager fragments once waitFor sees
 * the first expected name. The agent test also switches tab and narrows the date range to today
 * through the date dialog, checking the range label and the new count. The team test checks each
 * team's totals.
 */
package cn.lanmevio.module_my.controller;

import static cn.lanmevio.module_main.StartDriver.signIn;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static cn.lanmevio.module_my.controller.AgentTools.viaPush;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_my.widget.AchievementTabItemView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The agents' and the teams' rankings (/my/MyAchievementMain, /my/TeamAchievementMain) over a date range. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    @Rule
    public final TestRule process = StartDriver.process();

    @Before
    public void router() throws Exception {
        // Every test runs as this agent's account, which ranks second on the performance tab
        // below.
        signIn(AgentTools.AGENT_PHONE);
    }

    @Test
    public void theAgentsRankByEachTabAndTheRangePicked() throws Exception {
        MyAchievementMainActivity main = viaPush("/my/MyAchievementMain");
        assertEquals("业绩", ((AchievementTabItemView) main.tabLayout.getTabAt(0).getCustomView()).textView.getText().toString());
        MyAchievementFragment performance = (MyAchievementFragment) main.pagerAdapter.getItem(0);
        // the last month: 赵磊's deal first, the agent signed in (王敏) second
        assertTrue(waitFor(() -> "赵磊".contentEquals(performance.topRankView.name01.getText())));
        assertEquals("¥12,500,000", performance.topRankView.price01.getText().toString());
        assertEquals("王敏", performance.topRankView.name02.getText().toString());
        // rankNum holds the signed-in agent's own place, 2.
        assertEquals("2", performance.topRankView.rankNum.getText().toString());

        main.viewPager.setCurrentItem(1);
        MyAchievementFragment customers = (MyAchievementFragment) main.pagerAdapter.getItem(1);
        assertTrue(waitFor(() -> "王敏".contentEquals(customers.topRankView.name01.getText())));
        // On the customers tab, price01 holds a count of customers, 12, not an amount of money.
        assertEquals("12", customers.topRankView.price01.getText().toString());

        // today only: the one customer entered today
        main.dateLayout.performClick();
        Calendar today = Calendar.getInstance();
        // Only the start picker is set to today; the label check then shows the range running from
        // today to today.
        main.dateDialog.startPicker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        main.dateDialog.confirmText.performClick();
        // The one Calendar is formatted as year, two-digit month and two-digit day joined by dots,
        // the label's form for both ends.
        String day = String.format("%1$tY.%1$tm.%1$td", today);
        assertEquals(day + " 至 " + day, main.dateText.getText().toString());
        // The count drops from 12 to 1 once the narrowed range loads.
        assertTrue(waitFor(() -> "1".contentEquals(customers.topRankView.price01.getText())));
    }

    @Test
    public void theTeamsRankByTheirAgents() throws Exception {
        TeamAchievementMainActivity main = viaPush("/my/TeamAchievementMain");
        TeamAchievementFragment performance = (TeamAchievementFragment) main.pagerAdapter.getItem(0);
        assertTrue(waitFor(() -> "金融街门店".contentEquals(performance.topRankView.nameView1.getText())));
        assertEquals("¥12,500,000", performance.topRankView.departmentView1.getText().toString());
        // 王敏 and 孙浩 together
        assertEquals("东城门店", performance.topRankView.nameView2.getText().toString());
        // A team's figure is the sum of its agents' amounts.
        assertEquals("¥9,600,000", performance.topRankView.departmentView2.getText().toString());
        // The content view is visible once the ranking data has arrived.
        assertEquals(View.VISIBLE, performance.contentView.getVisibility());
    }
}
