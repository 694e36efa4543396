package cn.lanmevio.module_vr.controller;

import static cn.lanmevio.module_main.StartDriver.destination;
import static cn.lanmevio.module_main.StartDriver.next;
import static cn.lanmevio.module_main.StartDriver.row;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_vr.VRActivity;
import cn.lanmevio.module_vr.utils.VRTabItemView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.stream.Collectors;

import unnamed.R;
import unnamed.UserSessionStore;
import unnamed.VRHouseListAdapter;

/**
 * The VR page (/vr/Vr, shown by VRActivity): its title tabs from the backend stand-in, each tab's
 * VR houses page by page with the agents on top, and what a tap on a house or an agent opens.
 */
@RunWith(RobolectricTestRunner.class)
public class VRPageTest {

    @Rule
    public final TestRule process = StartDriver.process();

    @Test
    public void titleTabsListTheirVrHousesPageByPageAndAHouseOpensItsDetails() throws Exception {
        assertTrue(ARouter.getInstance().build("/vr/Vr").navigation() instanceof VRFragment);
        VRFragment vr = openVrPage();
        assertEquals("全部 住宅 别墅 商办", tabTexts(vr));
        assertEquals(getColor(R.color.c_white), tab(vr, 0).textView.getCurrentTextColor());
        assertEquals(getColor(R.color.c_333333), tab(vr, 1).textView.getCurrentTextColor());

        // 全部: the agents on top, then ten VR houses; the next page brings the last two
        VRHouseListFragment all = page(vr, 0);
        assertTrue(waitFor(() -> all.adapter.houseList.size() == 10));
        assertEquals("王敏 李强 赵磊", all.adapter.agentList.stream().map(a -> a.full_name).collect(Collectors.joining(" ")));
        assertEquals(VRHouseListAdapter.TYPE_AGENTS, all.adapter.getItemViewType(0));
        all.onLoadMore(all.refreshLayout);
        assertTrue(waitFor(() -> all.adapter.houseList.size() == 12));
        assertTrue(all.adapter.houseList.stream().allMatch(h -> h.vr_pid > 0));
        assertEquals(12, all.adapter.houseList.stream().map(h -> h.id).distinct().count());

        // a tab lists its own house types; an empty one shows the placeholder
        vr.tabLayout.getTabAt(2).select();
        assertEquals(getColor(R.color.c_white), tab(vr, 2).textView.getCurrentTextColor());
        assertEquals(getColor(R.color.c_333333), tab(vr, 0).textView.getCurrentTextColor());
        VRHouseListFragment villas = page(vr, 2);
        assertTrue(waitFor(() -> villas.adapter.houseList.size() == 1));
        assertTrue(villas.adapter.houseList.stream().allMatch(h -> "别墅".equals(h.type_name)));
        vr.tabLayout.getTabAt(3).select();
        VRHouseListFragment offices = page(vr, 3);
        assertTrue(waitFor(() -> offices.placeholderView.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, offices.refreshLayout.getVisibility());

        // a house opens its details, where its VR tour is
        vr.tabLayout.getTabAt(0).select();
        HouseBean.ListBean first = all.adapter.houseList.get(0);
        String details = destination("/fast/HouseDetailsList");
        row(all.houseList, 1).performClick();
        Intent opened = next();
        assertEquals(details, opened.getComponent().getClassName());
        assertEquals((long) first.id, opened.getLongExtra("id", 0));
    }

    @Test
    public void agentsAreFollowedOnceSignedInAndOpenTheirPageAndAnInsideUserGetsTheInsideDetails() throws Exception {
        VRHouseListFragment all = page(openVrPage(), 0);
        assertTrue(waitFor(() -> all.adapter.houseList.size() == 10));
        View agent = agentRow(all, 0);

        // signed out: the follow opens the login
        String login = destination("/my/Login");
        agent.findViewById(R.id.tv_vr_manager_follow).performClick();
        assertEquals(login, next().getComponent().getClassName());

        // signed in (the login posts its change): the agents come again, the follow is kept
        signIn("13800002401");
        reloadAgents(all);
        agentRow(all, 0).findViewById(R.id.tv_vr_manager_follow).performClick();
        // (a toast of the same text that an earlier test showed may be shown again: the follow itself is awaited)
        assertTrue(waitFor(() -> all.adapter.agentList.get(0).isFollow));
        assertEquals("关注成功", StartDriver.toast("关注成功"));
        reloadAgents(all);
        assertTrue(all.adapter.agentList.get(0).isFollow);
        assertFalse(all.adapter.agentList.get(1).isFollow);
        assertEquals("已关注", ((TextView) agentRow(all, 0).findViewById(R.id.tv_vr_manager_follow)).getText().toString());

        String agentPage = destination("/my/my/AgentMain");
        agentRow(all, 1).findViewById(R.id.iv_vr_manager_avatar).performClick();
        Intent opened = next();
        assertEquals(agentPage, opened.getComponent().getClassName());
        assertEquals(502L, opened.getLongExtra("id", 0));
        agentRow(all, 1).findViewById(R.id.iv_vr_manager_dial).performClick();
        assertEquals("tel:13800000502", next().getDataString());

        String inside = destination("/fast/InternalHouseDetailsList");
        row(all.houseList, 2).performClick();
        opened = next();
        assertEquals(inside, opened.getComponent().getClassName());
        assertEquals((long) all.adapter.houseList.get(1).id, opened.getLongExtra("id", 0));
        assertEquals(0L, opened.getLongExtra("parentId", -1));
        // that house (not 1001) has its VR tour among its media tabs
        cn.lanmevio.module_fast.controller.InternalHouseDetailsActivity insidePage = StartDriver.start(opened);
        assertTrue(all.adapter.houseList.get(1).id != 1001 && waitFor(() -> insidePage.pictureBanner.pictureList != null
                && insidePage.pictureBanner.vrTextView.getVisibility() == View.VISIBLE));
    }

    /** Posts the login's change and waits for the agents it loads again. */
    private static void reloadAgents(VRHouseListFragment page) {
        Object before = page.adapter.agentList;
        EventBus.getDefault().post(new LoginChangeEvent());
        assertTrue(waitFor(() -> page.adapter.agentList != before));
    }

    private static VRFragment openVrPage() {
        VRActivity activity = StartDriver.track(Robolectric.buildActivity(VRActivity.class)).setup().get();
        VRFragment vr = (VRFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fcv_vr_activity_content);
        assertTrue(waitFor(() -> vr.tabLayout.getTabCount() == 4 && vr.tabLayout.getTabAt(3).getCustomView() != null));
        return vr;
    }

    private static VRTabItemView tab(VRFragment vr, int position) {
        return (VRTabItemView) vr.tabLayout.getTabAt(position).getCustomView();
    }

    private static String tabTexts(VRFragment vr) {
        String[] texts = new String[vr.tabLayout.getTabCount()];
        Arrays.setAll(texts, i -> tab(vr, i).textView.getText().toString());
        return String.join(" ", texts);
    }

    private static VRHouseListFragment page(VRFragment vr, int position) {
        VRHouseListFragment page = (VRHouseListFragment) vr.pagerAdapter.getItem(position);
        assertTrue(waitFor(page::isResumed));
        return page;
    }

    private static int getColor(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    /** The agent at position in the row on top of the list, once the agents are there. */
    private static View agentRow(VRHouseListFragment page, int position) {
        row(page.houseList, 0);
        RecyclerView agents = ((VRHouseListAdapter.AgentsViewHolder) page.houseList.findViewHolderForAdapterPosition(0)).managerListView.listView;
        assertTrue(waitFor(() -> agents.getAdapter().getItemCount() > position));
        return row(agents, position);
    }

    /** Signs a user who may see the inside details in, as the login does: the stand-in knows the token, the app keeps the user. */
    private static void signIn(String phone) throws Exception {
        UserBean bean = StartDriver.knownUser(phone, "");
        bean.is_inside_detail = 1;
        UserSessionStore.saveUser(RuntimeEnvironment.getApplication(), bean);
    }

}
