/*
 * Opens the main screen on its 我的 tab through MyTab and checks the MyNewFragment page signed out
 * and signed in: the header counts, the service and tool grids, and which screen each tap asks
 * for. count() and countsShown() read the count views from the grids' view holders, so a grid must
 * be laid out before they are called. Taps go through StartDriver.tap or MyTab.tapCell, and the
 * resulting intent is taken from next(); it is started only where the test goes on into that
 * screen. The last test hosts the /my/My fragment in a bare FragmentActivity and checks its header
 * and tool grids the same way.
 */
package cn.lanmevio.module_my.controller;

import static cn.lanmevio.module_main.StartDriver.next;
import static cn.lanmevio.module_main.StartDriver.signIn;
import static cn.lanmevio.module_main.StartDriver.toast;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static cn.lanmevio.module_my.controller.Account.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.web.FullScreenWebActivity;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_main.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LoginManager;

/** The main screen's 我的 tab (/my/MyNew): the login entry or the user, the counts, the grids and what each opens. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    @Rule
    public final TestRule process = StartDriver.process();

    /** The count shown over the grid cell at position (null while the grid has no such cell). */
    private static String count(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so a
        // caller's waitFor simply sees no match yet.
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(position);
        return cell == null ? null : ((TextView) cell.itemView.findViewById(cn.lanmevio.module_my.R.id.tv_count)).getText().toString();
    }

    /** How many of the grid's cells show a count. */
    private static int countsShown(RecyclerView grid) {
        int shown = 0;
        // Adds one for each cell whose tv_count is VISIBLE; GONE and INVISIBLE add nothing, so
        // zero means no cell shows a count.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Expects every adapter position to have a laid-out holder.
            shown += grid.findViewHolderForAdapterPosition(i).itemView.findViewById(cn.lanmevio.module_my.R.id.tv_count).getVisibility() == android.view.View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void signedOutItShowsTheLoginEntryThenTheUserAndTheirCounts() throws Exception {
        ActivityController<MainActivity> main = MyTab.main();
        MyNewFragment page = MyTab.page(main);
        // Waits for four header menu cells and five tools before reading anything; signed out, the
        // first header count reads --.
        assertTrue(waitFor(() -> page.headerMenuAdapter.getItemCount() == 4 && page.toolsAdapter.getItemCount() == 5));
        assertEquals("登录/注册", page.nicknameText.getText().toString());
        assertEquals("--", count(page.headerMenuRecycler, 0));
        // The page's house list is hidden while no one is signed in.
        assertEquals(android.view.View.GONE, page.houseListContainer.getVisibility());

        // the user's area and a counted menu both ask for the login first
        StartDriver.tap(main.get(), R.id.user_info_layout);
        // The intent is only taken from next(), so the login screen never starts; the test checks
        // just the class that was asked for.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        MyTab.tapCell(page.headerMenuRecycler, 0);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // Signing in and then pausing and resuming the activity, as a return to the tab would,
        // makes the page reload; the nickname and the follow count of 3 are awaited together.
        signIn("13800001103");
        main.pause().resume();
        assertTrue(waitFor(() -> "陈晓".equals(page.nicknameText.getText().toString()) && "3".equals(count(page.headerMenuRecycler, 0))));
        // followed houses, reminders, footprints and shares of this user
        assertEquals("2", count(page.headerMenuRecycler, 1));
        // The reminder, footprint and share counts of this user are 2, 5 and 1.
        assertEquals("5", count(page.headerMenuRecycler, 2));
        assertEquals("1", count(page.headerMenuRecycler, 3));
        assertEquals("点击编辑信息", page.editHintText.getText().toString());
        // The house list container is awaited with items, because it shows only once a user is
        // signed in and the list has loaded.
        assertTrue(waitFor(() -> shown(main.get(), R.id.house_list_container) && page.houseListView.getAdapter().getItemCount() > 0));

        // the app shared from the page's 分享: 我的分享 counts the houses its list shows, still one
        StartDriver.tap(main.get(), R.id.share_icon);
        // The share screen is started from its intent, so its own load can be driven.
        ShareAppActivity share = StartDriver.start(next());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installs a package named com.tencent.mm and grants the storage permissions before
        // tapping share, and shareBean is awaited before the tap.
        shadowOf(share.getPackageManager()).installPackage(weChat);
        shadowOf(share.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(waitFor(() -> share.shareBean != null));
        StartDriver.tap(share, R.id.tv_share_app_share);
        ShadowDialog.getLatestDialog().findViewById(cn.lanmevio.common.R.id.share_to_friend).performClick();
        // Waits until the users array in StartDriver.data() holds an app_shares entry, which shows
        // that the share was recorded.
        assertTrue(waitFor(() -> StartDriver.data().getAsJsonArray("users").toString().contains("app_shares")));
        // A freshly opened main screen reloads the counts: the follow count stays 3 and 我的分享 stays
        // 1 after sharing the app.
        MyNewFragment again = MyTab.page(MyTab.main());
        assertTrue(waitFor(() -> "3".equals(count(again.headerMenuRecycler, 0))));
        assertEquals("1", count(again.headerMenuRecycler, 3));
    }

    @Test
    public void itsTopBarCardsAndGridsOpenTheirScreens() throws Exception {
        signIn("13800001103");
        ActivityController<MainActivity> main = MyTab.main();
        MyNewFragment page = MyTab.page(main);
        Activity activity = main.get();
        // Waits for four service cells and for the signed-in follow count before reading the
        // service counts.
        assertTrue(waitFor(() -> page.serviceAdapter.getItemCount() == 4 && "3".equals(count(page.headerMenuRecycler, 0))));
        // the services count the houses chatted about, the visits, the consultations and the wishes
        assertEquals("1 1 1 1", count(page.serviceRecycler, 0) + " " + count(page.serviceRecycler, 1) + " " + count(page.serviceRecycler, 2) + " " + count(page.serviceRecycler, 3));
        // the tools count nothing: no count over them
        assertEquals(0, countsShown(page.toolsRecycler));

        // the top bar's buttons read as what they do (each word over its button)
        java.util.function.IntFunction<String> word = id -> ((TextView) ((android.view.ViewGroup) activity.findViewById(id).getParent()).getChildAt(1)).getText().toString();
        // Each label is read as child index 1 of its icon's parent group, so the layout must keep
        // the word there.
        assertEquals("分享 客服 设置", word.apply(R.id.share_icon) + " " + word.apply(R.id.customer_service_icon) + " " + word.apply(R.id.setting_icon));
        // Each tap below is followed by next(), so every check concerns only the target class or
        // the extras, never a started screen.
        StartDriver.tap(activity, R.id.setting_icon);
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
        StartDriver.tap(activity, R.id.share_icon);
        assertEquals(ShareAppActivity.class.getName(), next().getComponent().getClassName());
        StartDriver.tap(activity, R.id.user_info_layout);
        assertEquals(UserCenterActivity.class.getName(), next().getComponent().getClassName());
        StartDriver.tap(activity, R.id.customer_service_icon);
        assertEquals(WebActivity.class.getName(), next().getComponent().getClassName());
        StartDriver.tap(activity, R.id.service_guarantee_icon);
        Intent guarantee = next();
        assertEquals(FullScreenWebActivity.class.getName(), guarantee.getComponent().getClassName());
        // The guarantee page opens full screen, with its title passed under WEB_TITLE_KEY.
        assertEquals("9大服务保障", guarantee.getStringExtra(FullScreenWebActivity.WEB_TITLE_KEY));
        StartDriver.tap(activity, R.id.hotline_card);
        // The hotline card dials: its intent's data is a tel: URI.
        assertEquals("tel:400-000-0000", next().getDataString());

        // screens of other parts: the records (the header menu, at its tab), the services, the help-find page
        StartDriver.destination("/my/myStatisticsModule");
        // Each of these routes is passed to StartDriver.destination before the taps that lead to
        // it.
        StartDriver.destination("/my/myServiceModule");
        StartDriver.destination("/my/helpHouse");
        MyTab.tapCell(page.headerMenuRecycler, 2);
        Intent records = next();
        // The records intent carries typeIndex 2, the header cell tapped, and a tab extra whose
        // JSON contains 我的足迹.
        assertEquals(2, records.getIntExtra("typeIndex", -1));
        assertTrue(records.getStringExtra("tab").contains("我的足迹"));
        MyTab.tapCell(page.serviceRecycler, 3);
        Intent services = next();
        // The services intent likewise carries the service cell's index 3 and a tab JSON
        // containing 我的委托.
        assertEquals(3, services.getIntExtra("typeIndex", -1));
        assertTrue(services.getStringExtra("tab").contains("我的委托"));
        StartDriver.tap(activity, R.id.find_house_card);
        // The help-find card opens its page with type 0.
        assertEquals(0, next().getIntExtra("type", -1));
        // a tool opens the customer service chat
        MyTab.tapCell(page.toolsRecycler, 1);
        // The second tool's web URL ends with the query value e=android_gongjulan.
        assertTrue(next().getStringExtra(WebActivity.KEY_WEB_URL).endsWith("e=android_gongjulan"));
    }

    @Test
    public void itsFollowCountIsTheLengthOfTheListItsTapOpens() throws Exception {
        // two houses followed, and a community, an agent, a new house, a discount house and an asset
        signIn("13800000103");
        // This user's follow count of 2 must match the length of the list on the records page's
        // current tab.
        MyNewFragment page = MyTab.page(MyTab.main());
        assertTrue(waitFor(() -> "2".equals(count(page.headerMenuRecycler, 0))));
        MyTab.tapCell(page.headerMenuRecycler, 0);
        MyStatisticsModuleActivity records = StartDriver.start(next());
        // The follows fragment is the pager adapter's item at the pager's current position, which
        // is the tab the header tap chose.
        CommonHouseListFragment follows = (CommonHouseListFragment) records.pagerAdapter.getItem(records.viewPager.getCurrentItem());
        assertTrue(waitFor(() -> follows.listView.getAdapter().getItemCount() == 2));
    }

    @Test
    public void aReminderSetOnAHouseOfThePageCountsInItsMenu() throws Exception {
        signIn("13900001104");
        ActivityController<MainActivity> main = MyTab.main();
        MyNewFragment page = MyTab.page(main);
        // Starts from a reminder count of 0 and waits for at least one house on the page.
        assertTrue(waitFor(() -> "0".equals(count(page.headerMenuRecycler, 1)) && page.houseListView.getAdapter().getItemCount() > 0));
        RecyclerView houses = page.houseListView.getmRVListContent();
        int upcoming = -1;
        // Looks for the first house whose state is 2; upcoming stays -1 until a match is found,
        // and the loop stops at the first one.
        for (int i = 0; i < page.houseListView.getAdapter().getItemCount() && upcoming < 0; i++) {
            if (page.houseListView.getAdapter().items.get(i).state == 2) upcoming = i;
        }
        unnamed.CountdownTimers.HouseViewHolder card = (unnamed.CountdownTimers.HouseViewHolder) houses.findViewHolderForAdapterPosition(upcoming);
        // That house's card offers 设置提醒 before the tap.
        assertEquals("设置提醒", card.actionText.getText().toString());
        // LoginManager.prepare() is called before the tap, as tapCell and tapText do before
        // theirs.
        LoginManager.getInstance().prepare();
        // an upcoming house's reminder is set at once for a signed-in user
        card.actionLayout.performClick();
        // toast() is given the expected text, and its result is compared against that text.
        assertEquals("房源提醒设置成功", toast("房源提醒设置成功"));
        // The reminder count goes from 0 to 1, and the adapter's remind state for that row becomes
        // 1.
        assertTrue(waitFor(() -> "1".equals(count(page.headerMenuRecycler, 1))));
        assertEquals(1, page.houseListView.getAdapter().getRemindState(upcoming));
    }

    @Test
    public void theHouseListLoadsItsNextPage() throws Exception {
        signIn("13900001108");
        MyNewFragment page = MyTab.page(MyTab.main());
        // The first page holds five houses; autoLoadMore must return true, and more than five are
        // then listed.
        assertTrue(waitFor(() -> page.houseListView.getAdapter().getItemCount() == 5));
        assertTrue(page.refreshLayout.autoLoadMore());
        assertTrue(waitFor(() -> page.houseListView.getAdapter().getItemCount() > 5));
    }
    @Test
    public void theOtherVersionAtMyMyShowsTheHeaderAndToolsThatOpenTheirPages() throws Exception {
        // A bare FragmentActivity, set up and tracked by StartDriver, hosts the fragment; the
        // fragment comes from ARouter's /my/My route.
        ActivityController<androidx.fragment.app.FragmentActivity> hostRun = StartDriver.track(org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class)).setup();
        androidx.fragment.app.FragmentActivity host = hostRun.get();
        MyFragment my = (MyFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/my/My").navigation();
        // commitNow adds the fragment at once, so its views can be looked up in the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        cn.lanmevio.module_my.widget.MyToolsView follow = host.findViewById(R.id.followTools);
        cn.lanmevio.module_my.widget.MyToolsView other = host.findViewById(R.id.otherTools);
        assertTrue(waitFor(() -> follow.getVisibility() == android.view.View.VISIBLE && other.getVisibility() == android.view.View.VISIBLE));
        assertTrue(StartDriver.texts(host.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("登录/注册", "我的关注", "法拍房", "其他服务", "推送设置")));
        // the follow menu's icons are its own (法拍房), not the fallback of other menus
        android.widget.ImageView icon = follow.gridView.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(cn.lanmevio.module_my.R.id.iv_icon);
        // Compares the resource id the drawable was created from, through the Robolectric shadow;
        // the second follow cell must use mytab_icon_tjxf.
        assertEquals(cn.lanmevio.module_my.R.drawable.mytab_icon_tjxf, org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());

        MyTab.tapCell(other.gridView.recyclerView, 2);
        // Signed out, the third cell of 其他服务 still opens the push settings, while the first follow
        // cell asks for the login.
        assertEquals(PushSettingActivity.class.getName(), next().getComponent().getClassName());
        MyTab.tapCell(follow.gridView.recyclerView, 0);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        StartDriver.tap(host, cn.lanmevio.module_my.R.id.icon_my_login_top_user_setting);
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());

        // signed in, 法拍房 opens 我的关注 on its 拍卖房 tab, listing the user's followed houses
        signIn("13800000103");
        // back on the page, 法拍房 counts the user's two followed houses
        hostRun.pause().resume();
        // Pause and resume stand for coming back to the page after signing in; the wait covers the
        // reload that this triggers.
        assertTrue(waitFor(() -> "2".equals(count(follow.gridView.recyclerView, 0))));
        // every cell shows an icon, those the menus' own icons lack too (the header's 我的关注 and 我的分享, 帮我找房)
        for (RecyclerView grid : new RecyclerView[]{((cn.lanmevio.module_my.widget.LoginTopUserView) host.findViewById(R.id.userView)).menuGrid.recyclerView, other.gridView.recyclerView}) {
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                // Every cell of the header grid and of the 其他服务 grid must have a non-null
                // drawable.
                assertTrue(((android.widget.ImageView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(cn.lanmevio.module_my.R.id.iv_icon)).getDrawable() != null);
            }
        }
        // 其他服务 counts nothing: no count over its cells
        assertEquals(0, countsShown(other.gridView.recyclerView));
        // the header's 我的关注 and 我的分享 open their lists on the records page, as the 我的 tab's header does
        RecyclerView header = ((cn.lanmevio.module_my.widget.LoginTopUserView) host.findViewById(R.id.userView)).menuGrid.recyclerView;
        MyTab.tapCell(header, 0);
        // Each header intent is started so that its first tab title can be read: 我的关注 for cell 0,
        // 我的分享 for cell 3.
        assertEquals("我的关注", StartDriver.<MyStatisticsModuleActivity>start(next()).tabLayout.getTabAt(0).getText().toString());
        MyTab.tapCell(header, 3);
        assertEquals("我的分享", StartDriver.<MyStatisticsModuleActivity>start(next()).tabLayout.getTabAt(0).getText().toString());
        MyTab.tapCell(follow.gridView.recyclerView, 0);
        MyFollowActivity follows = StartDriver.start(next());
        com.google.android.material.tabs.TabLayout tabs = follows.findViewById(R.id.tabLayout);
        // The selected tab, not the first tab, is read, so this checks the tab that the follow
        // cell asked for.
        assertEquals("拍卖房", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // The followed house's full title must appear on that tab once its list has loaded.
        assertTrue(waitFor(() -> StartDriver.withText(follows.getWindow().getDecorView(), "东城区·朝阳门公寓 1室1厅 精装") != null));
    }
}
