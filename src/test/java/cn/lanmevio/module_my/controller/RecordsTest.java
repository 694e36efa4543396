/*
 * Drives the record and service screens of the my module, each opened through an ARouter route
 * with the extras that the app passes, and checks what they list, their empty states, their tab
 * badges and the intents their taps produce. The helpers at the end work on the view tree: find()
 * walks visible views for a TextView containing a text, clickable() climbs to the nearest
 * clickable ancestor, and tapText, see, confirm and tapRowMenu build on the two, idling the main
 * looper after taps so that posted work runs. The @Before step maps two house-detail routes to
 * Destination, so that a tap on a house gives an intent that next() returns.
 */
package cn.lanmevio.module_my.controller;

import static cn.lanmevio.module_main.StartDriver.next;
import static cn.lanmevio.module_main.StartDriver.open;
import static cn.lanmevio.module_main.StartDriver.start;
import static cn.lanmevio.module_main.StartDriver.texts;
import static cn.lanmevio.module_main.StartDriver.toast;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static cn.lanmevio.module_main.StartDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanmevio.common.utils.AndroidIdUtils;
import cn.lanmevio.common.utils.PreferencesUtils;
import cn.lanmevio.common.utils.push.JPushJumpActivity;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_main.ui.main.MainActivity;
import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.widget.SlidingCommonHouseListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.LoginManager;

/**
 * My records: what the user followed, browsed and reminded, the messages, the wishes and help
 * finding a house, booking a viewing; each opened the way the app opens it (route and extras),
 * for the data file's user who follows, browses and reminds (13800000103) or a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Rule
    public final TestRule process = StartDriver.process();

    /** Where a route of a part not in the build leads (the house's details): the intent is checked. */
    public static class Destination extends Activity {
    }

    @Before
    public void router() {
        // Adds one route group per path, mapping the path to Destination as an ACTIVITY route in
        // group fast, so that house taps resolve and their intents can be read.
        for (String path : new String[]{"/fast/HouseDetailsList", "/fast/newHouseDetail"}) {
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                    RouteMeta.build(RouteType.ACTIVITY, Destination.class, path.toLowerCase(), "fast", null, -1, Integer.MIN_VALUE)));
        }
    }

    @Test
    public void followsAreListedPerKindOpenTheirDetailsAndAreUnfollowed() throws Exception {
        StartDriver.signIn("13800000103");
        // as the My page opens its follow tools: the kinds as JSON, the one tapped
        MyFollowActivity follows = open(ARouter.getInstance().build("/my/myFollow")
                .withString("tab", tools("fpf", "tjxf", "blzcb", "zkf")).withInt("typeIndex", 0));
        TabLayout tabs = follows.findViewById(cn.lanmevio.module_my.R.id.tabLayout);
        // The four icon codes passed to tools() give four tabs, in the same order.
        assertEquals(List.of("拍卖房", "特价新房", "不良资产包", "折扣房"), titles(tabs));
        see(follows, "和平里小区", "朝阳门公寓");
        // While houses are listed, the title bar offers 清空.
        assertTrue("the title offers 清空 while there are houses", shows(follows, "清空"));
        // the card's time and its 关注热度 stand apart
        View time = follows.findViewById(unnamed.R.id.tv_time_value);
        // The follow label must start more than 20 pixels to the right of the time value's right
        // edge.
        assertTrue(follows.findViewById(unnamed.R.id.tv_follow).getLeft() > time.getRight() + 20);

        assertTrue(tapText(follows, "朝阳门公寓"));
        Intent details = next();
        // Tapping the card opens the house details with id 1002.
        assertEquals(1002L, details.getLongExtra("id", 0));

        // The row's slide-out 删除 is tapped and then confirmed; that row disappears while the other
        // stays.
        assertTrue(tapRowMenu(follows, "和平里小区"));
        confirm("确认删除？");
        assertTrue(waitFor(() -> !shows(follows, "和平里小区")));
        assertTrue(shows(follows, "朝阳门公寓"));

        // Each tab is checked for what its own kind shows: the second tab a price per square
        // meter, the third the asset's market and discount prices.
        tabs.getTabAt(1).select();
        see(follows, "湖畔新城", "18000元/㎡");
        tabs.getTabAt(2).select();
        // the asset's own market and discount prices
        see(follows, "朝阳区黑庄户工业厂房", "市场价：2600万", "1500");
        tabs.getTabAt(3).select();
        // its deal ends 73 days after the data's day (2026-01-06), moved to today
        see(follows, "月坛北街 2室1厅 学区", "截止日期：" + java.time.LocalDate.now().plusDays(73));
    }

    @Test
    public void followsRecreatedClearTheKindShown() throws Exception {
        StartDriver.signIn("13800000103");
        // 我的关注 on 折扣房, recreated (a rotation): 清空 reaches the page the pager shows
        ARouter.getInstance().build("/my/myFollow").withString("tab", tools("fpf", "zkf", "fpjl")).withInt("typeIndex", 1).navigation();
        // navigation() only queues the intent; building the activity from next() keeps its
        // controller, so recreate() can be called on it.
        ActivityController<MyFollowActivity> screen = StartDriver.track(Robolectric.buildActivity(MyFollowActivity.class, next()).setup());
        see(screen.get(), "月坛北街");
        screen.recreate();
        // After recreate the activity is read again from screen.get(), because recreate gives a
        // new instance.
        MyFollowActivity follows = screen.get();
        see(follows, "月坛北街");
        assertTrue(tapText(follows, "清空"));
        confirm("确认清空？");
        // Clearing leaves the empty text, and 清空 disappears with the last house.
        see(follows, "您还没有关注折扣房源～");
        assertFalse(shows(follows, "清空"));
        // 拍卖经理, with its agent, offers 清空 again
        ((TabLayout) follows.findViewById(cn.lanmevio.module_my.R.id.tabLayout)).getTabAt(2).select();
        // The agent tab has its own list, so 清空 shows there again.
        see(follows, "王敏", "清空");
    }

    @Test
    public void historyAndRemindersListTheirHousesAndClear() throws Exception {
        StartDriver.signIn("13800000103");
        // 我的足迹 and 拍卖提醒 as the My page's header menu opens them (typeIndex 2 and 1)
        MyStatisticsModuleActivity history = open(ARouter.getInstance().build("/my/myStatisticsModule")
                .withString("tab", tools("wdgz", "pmtx", "wdzj", "wdfx")).withInt("typeIndex", 2));
        // The titles follow the four codes in order, and typeIndex 2 opens the third tab, 我的足迹.
        assertEquals(List.of("我的关注", "拍卖提醒", "我的足迹", "我的分享"), titles(history.tabLayout));
        see(history, "金融街花园");
        // the cards show no 猜你喜欢 heading and no band above them
        assertFalse(shows(history, "猜你喜欢"));
        // The thumbnail band view exists but must not be shown.
        assertFalse(history.findViewById(cn.lanmevio.module_my.R.id.hl_thumbnail_image).isShown());
        // 关注热度 is a label in the card, beside its price, not a heading above it
        View label = history.findViewById(cn.lanmevio.module_my.R.id.house_card_label_text);
        // The 关注热度 label must be visible and share a parent with the market price view.
        assertTrue(label.isShown() && label.getParent() == history.findViewById(cn.lanmevio.module_my.R.id.card_market_price_view).getParent());
        assertTrue(tapText(history, "金融街花园"));
        // Tapping a history house opens its details with id 1003.
        assertEquals(1003L, next().getLongExtra("id", 0));

        history.tabLayout.getTabAt(1).select();
        see(history, "月坛北街");
        // A house with a reminder set offers 取消提醒 on the reminder tab.
        assertTrue(shows(history, "取消提醒"));

        // the history page the home page opens: clearing it empties it
        MyTrailActivity trail = open("/my/historyBrowsing");
        see(trail, "金融街花园");
        // operationText is the title bar's action, which here reads 清空.
        trail.titleView.operationText.performClick();
        confirm("确认清空？");
        see(trail, "您还没有浏览过房源～");
        assertFalse(shows(trail, "清空"));
    }

    @Test
    public void messagesListByKindAndTheirUnreadCountsClearWhenRead() throws Exception {
        StartDriver.signIn("13800000103");
        MyMessageActivity messages = open(ARouter.getInstance().build("/my/myMessage").withInt("type", 1));
        // Tabs arrive with the load, so the count is awaited before the badges are read: 2 on the
        // house tab and 1 on the other.
        assertTrue(waitFor(() -> messages.tabLayout.getTabCount() == 2));
        assertEquals("2", badge(messages.tabLayout, 0));
        assertEquals("1", badge(messages.tabLayout, 1));
        // The message time is five days before today, so the dates in the data are relative to the
        // current day.
        see(messages, "和平里小区 3室2厅 南北通透 今日开拍", java.time.LocalDate.now().minusDays(5) + " 10:00");
        // each house card's struck market price drawn no larger than its start price (2600万 beside 3100万)
        HouseMessageFragment houses = (HouseMessageFragment) messages.pagerAdapter.getItem(0);
        for (int at = 0; at < houses.listView.getAdapter().getItemCount(); at++) {
            unnamed.HouseMessageAdapter.HouseMessageViewHolder card = (unnamed.HouseMessageAdapter.HouseMessageViewHolder) StartDriver.holder(houses.listView.recyclerView, at);
            // The start price's text is used as the failure message, so a failing card can be
            // named.
            assertTrue(card.priceText.getText() + "", card.marketPriceView.numberPaint.getTextSize() <= card.priceText.getTextSize());
        }

        // the house of a message opened: that message is read
        assertTrue(tapText(messages, "东城·和平里小区"));
        // Opening a message's house gives an intent with id 1001, and the house tab's badge drops
        // from 2 to 1.
        assertEquals(1001L, next().getLongExtra("id", 0));
        assertTrue(waitFor(() -> "1".equals(badge(messages.tabLayout, 0))));

        messages.tabLayout.getTabAt(1).select();
        see(messages, "本周六东城区看房团，名额有限");
        // its promotion shared to a WeChat friend (the share's picture one the stand-in serves)
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        // Installs a package named com.tencent.mm and grants the storage permissions, so that
        // sharing to a friend can go ahead.
        weChat.packageName = "com.tencent.mm";
        shadowOf(messages.getPackageManager()).installPackage(weChat);
        shadowOf(messages.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(tapText(messages, "本周六东城区看房团，名额有限"));
        cn.lanmevio.common.web.PromoteWebActivity promotion = start(next());
        promotion.shareButton.performClick();
        // Idles the main looper so that the share dialog is shown before its friend target is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(cn.lanmevio.common.R.id.share_to_friend).performClick();
        // A completed share shows the 分享成功 toast.
        assertEquals("分享成功", toast("分享成功"));
    }

    @Test
    public void anAgentsCustomerReportsAreATabWhoseUnreadCountDropsWhenOneIsClaimed() throws Exception {
        StartDriver.signIn(AgentTools.AGENT_PHONE);
        // as the agent's top view opens the message center (no type)
        MyMessageActivity messages = open("/my/myMessage");
        // The tabs depend on the account, so the report tab is found by its title rather than by
        // position.
        assertTrue(waitFor(() -> titles(messages.tabLayout).contains("报备消息")));
        int tab = titles(messages.tabLayout).indexOf("报备消息");
        messages.tabLayout.getTabAt(tab).select();
        see(messages, "刘洋", "来源：门店来访（客服中心分配）");
        // The report tab's badge counts two unread reports.
        assertEquals("2", badge(messages.tabLayout, tab));
        // the count the app keeps for the 消息 badge (what claiming lowers; 推广消息 loads it) holds the tabs' counts
        int tabs = 0;
        for (int i = 0; i < messages.tabLayout.getTabCount(); i++) {
            // A hidden badge reads as an empty string and adds zero; for example, badges of 2 and
            // 1 with one tab hidden sum to 3.
            tabs += badge(messages.tabLayout, i).isEmpty() ? 0 : Integer.parseInt(badge(messages.tabLayout, i));
        }
        // tabs is reassigned in the loop, so it is copied to a final local that the lambda can
        // use.
        int counted = tabs;
        messages.tabLayout.getTabAt(titles(messages.tabLayout).indexOf("推广消息")).select();
        // The wait ends when the stored KEY_MESSAGE_COUNT equals the summed badges.
        assertTrue(waitFor(() -> PreferencesUtils.getInt(messages, PreferencesUtils.KEY_MESSAGE_COUNT) == counted));
        messages.tabLayout.getTabAt(tab).select();

        // the newest report (unread) claimed: it leaves the list and its tab counts one less, as does the badge's count
        assertTrue(tapText(messages, "认领"));
        // The claim removes 刘洋 from the list and takes the tab badge from 2 to 1.
        assertTrue(waitFor(() -> "1".equals(badge(messages.tabLayout, tab)) && !shows(messages, "刘洋")));
        // The stored count falls by exactly one, matching the badge.
        assertEquals(counted - 1, PreferencesUtils.getInt(messages, PreferencesUtils.KEY_MESSAGE_COUNT));
    }

    @Test
    public void helpFindingAHouseChecksTheChoicesThenSendsAWishThatTheWishListShows() throws Exception {
        StartDriver.signIn("13800000103");
        // the My page's 帮我找房 (type 0)
        HelpHouseActivity help = open(ARouter.getInstance().build("/my/helpHouse").withInt("type", 0));
        // Submitting checks the choices in turn: region, then purchase type, then budget, each
        // with its own toast.
        see(help, "东城");
        tapText(help, "提交需求");
        assertEquals("意向区域不能为空", toast("意向区域不能为空"));
        tapText(help, "东城");
        tapText(help, "提交需求");
        assertEquals("购房类型不能为空", toast("购房类型不能为空"));
        // Two purchase types and two budgets are picked, so the wish carries several values of
        // each.
        tapText(help, "住宅/公寓");
        tapText(help, "商业");
        tapText(help, "提交需求");
        assertEquals("总价预算不能为空", toast("总价预算不能为空"));
        tapText(help, "200-500万");
        tapText(help, "500万以上");
        tapText(help, "提交需求");
        assertEquals("您的需求我们已收到！", toast("您的需求我们已收到！"));
        // A successful submit finishes the help page.
        assertTrue(help.isFinishing());

        // an open range reads as the menu names it
        WishListActivity wishes = open("/my/WishList");
        // The wish lists the chosen types and budgets joined by 、, in the order chosen.
        see(wishes, "东城", "住宅、商业", "200-500万、500万以上");
        assertTrue(tapText(wishes, "删除"));
        confirm("是否确认删除？");
        // After deletion the wish list shows the same empty text as a list with no wishes.
        see(wishes, "抱歉，未找到相关内容~");

        // signed in, the page's last button reads as where it goes: back to the main screen
        HelpHouseActivity again = open(ARouter.getInstance().build("/my/helpHouse").withInt("type", 0));
        assertTrue(tapText(again, "返回首页"));
        // Signed in, 返回首页 asks for MainActivity.
        assertEquals("cn.lanmevio.module_main.ui.main.MainActivity", next().getComponent().getClassName());
    }

    @Test
    public void theGuidesInterestsAreKeptOnTheDeviceSignedOut() throws Exception {
        // the main screen's first start opens the guide, whose last page opens the help page (type 1)
        StartDriver.track(Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("isFirst", true))).setup();
        // With isFirst, the main screen's setup asks for the guide; its intent is taken and
        // started.
        Activity guide = start(next());
        assertTrue(guide.findViewById(cn.lanmevio.module_my.R.id.helpImage).performClick());
        HelpHouseActivity help = start(next());
        // The guide's help page lists the region 南湖, a different list from the home entrance's 东城.
        see(help, "南湖");
        tapText(help, "南湖");
        tapText(help, "商业");
        tapText(help, "500万以上");
        tapText(help, "提交需求");
        assertEquals("您的需求我们已收到！", toast("您的需求我们已收到！"));
        // Submitting from the guide goes on to MainActivity.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The interests are read back from the backend by sign_code, the value AndroidIdUtils
        // gives for this device, and compared as one JSON string, so the key order matters.
        JsonElement kept = StartDriver.backend("stub/interests?sign_code=" + AndroidIdUtils.getAndroidIdData(help));
        assertEquals("{\"region\":[\"13\"],\"house_type\":[\"3\"],\"price\":[[500,100000]]}", kept.toString());
    }

    @Test
    public void theHomeTitlesFollowAsksForTheLoginThenOpensEachKindOfThePersonalCentersFollowMenu() throws Exception {
        MainActivity main = StartDriver.track(Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class))).setup().get();
        View follow = main.findViewById(cn.lanmevio.module_my.R.id.tv_home_title_follow);
        follow.performClick();
        // Signed out, the home title's follow asks for the login before anything else.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        StartDriver.signIn("13800000103");
        follow.performClick();
        MyFollowActivity follows = start(next());
        TabLayout tabs = follows.findViewById(cn.lanmevio.module_my.R.id.tabLayout);
        // Opened this way, the follow screen has six tabs, including 拍卖经理 and 小区.
        assertEquals(List.of("拍卖房", "特价新房", "不良资产包", "折扣房", "拍卖经理", "小区"), titles(tabs));
        // the underline in the red of the tab's title, not the theme's teal
        assertEquals(0xFFE8412C, (int) org.robolectric.util.ReflectionHelpers.getField(tabs, "tabSelectedIndicatorColor"));
        see(follows, "朝阳门公寓");
        tabs.getTabAt(4).select();
        see(follows, "王敏", "215", "320");
        tabs.getTabAt(5).select();
        see(follows, "1998年建", "东城区 - ", "市场均价 58000元/㎡", "拍卖房源 ");
    }

    @Test
    public void aPushNamingTheNestedPageShowsTheFollowedHousesCommunitiesAndAgents() throws Exception {
        StartDriver.signIn("13800000103");
        // The push extra's n_extras carries push_type 1 and the nested fragment's route as url.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), JPushJumpActivity.class)
                .putExtra("JMessageExtra", "{\"n_extras\":{\"push_type\":1,\"id\":0,\"url\":\"/my/NestedFragment\"}}");
        StartDriver.track(Robolectric.buildActivity(JPushJumpActivity.class, push)).setup();
        // The push activity asks for MainActivity, which is started from that intent.
        MainActivity main = start(next());
        // The nested fragment is looked up in the content container of the main screen.
        MyNestedFragment nested = (MyNestedFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(waitFor(() -> StartDriver.texts(nested.getView()).containsAll(List.of("拍卖房", "拍卖小区", "拍卖经理"))
                && StartDriver.texts(nested.getView()).stream().anyMatch(text -> text.contains("朝阳门公寓"))));
        assertTrue(StartDriver.tap(nested.getView(), "拍卖小区"));
        // Each tab tap is awaited until that tab's text appears: the community's 1998年建成, then the
        // agent 王敏.
        assertTrue(waitFor(() -> StartDriver.texts(nested.getView()).contains("1998年建成")));
        assertTrue(StartDriver.tap(nested.getView(), "拍卖经理"));
        assertTrue(waitFor(() -> StartDriver.texts(nested.getView()).contains("王敏")));

        // back closes it over the main screen
        main.onBackPressed();
        // Idles so that the fragment removal caused by back runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(nested.isAdded());
        // Back removes only the nested fragment; the main screen keeps running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void signedOutHelpNeedsAPhoneItsCodeAndTheAgreementAndTheBudgetBarNamesItsRange() throws Exception {
        // the guide's last page (type 1) goes on to the main page; the home page's entrance (type 0) asks for a phone
        HelpHouseActivity help = open(ARouter.getInstance().build("/my/helpHouse").withInt("type", 0));
        see(help, "东城");
        tapText(help, "东城");
        tapText(help, "住宅/公寓");
        tapText(help, "200万以下");
        tapText(help, "提交需求");
        // Signed out, once region, type and budget are chosen, the phone check is the first to
        // fail.
        assertEquals("请输入正确手机号", toast("请输入正确手机号"));
        // 获取验证码 is grey while no valid phone enables it, then red
        assertEquals(0xFF999999, help.sendCodeButton.getCurrentTextColor());
        help.phoneEdit.setText("13700000077");
        // Entering a valid phone turns 获取验证码 from 0xFF999999 to 0xFFE4393C.
        assertEquals(0xFFE4393C, help.sendCodeButton.getCurrentTextColor());
        tapText(help, "提交需求");
        // With a phone but no code, the five-digit code check fails next.
        assertEquals("请输入5位短信验证码", toast("请输入5位短信验证码"));
        assertTrue(help.sendCodeButton.performClick());
        // sms() returns the code sent to that phone, and that code is typed in.
        help.codeEdit.setText(StartDriver.sms("13700000077"));
        tapText(help, "提交需求");
        assertEquals("请阅读并勾选协议", toast("请阅读并勾选协议"));
        // Ticking the agreement is the last check before success.
        help.privacyLayout.checkImage.performClick();
        tapText(help, "提交需求");
        assertEquals("您的需求我们已收到！", toast("您的需求我们已收到！"));

        HelpHouseActivity budget = open(ARouter.getInstance().build("/my/helpHouse").withInt("type", 0));
        // setProgress takes the low and high ends: 0 to 1200 reads 不限, and 300 to 1200 reads
        // 300万以上.
        budget.priceSeekBar.setProgress(0, 1200);
        assertEquals("不限", budget.priceText.getText().toString());
        budget.priceSeekBar.setProgress(300, 1200);
        assertEquals("300万以上", budget.priceText.getText().toString());
        // With raw ends 209 and 513, the text shows 200-520万, not the raw values.
        budget.priceSeekBar.setProgress(209, 513);
        assertEquals("200-520万", budget.priceText.getText().toString());
    }

    @Test
    public void theServicesListTheHousesChattedAboutVisitedAndAnAgentsHouses() throws Exception {
        StartDriver.signIn("13800000103");
        // as the My page's service tools open them
        MyServiceModuleActivity services = open(ARouter.getInstance().build("/my/myServiceModule")
                .withString("tab", tools("wlfy", "dkfy", "zxjl", "wdwt")).withInt("typeIndex", 0));
        // the discount as HouseListAdapter5 shows it: 8.1折
        see(services, "湖滨一号", "8.1折", "微聊时间：" + java.time.LocalDate.now().minusDays(3) + " 15:20", "拍卖经理：王敏");
        // The visit and consult tabs show times one and two days before today, together with their
        // own actions.
        services.tabLayout.getTabAt(1).select();
        see(services, "走访时间：" + java.time.LocalDate.now().minusDays(1) + " 14:00", "东城·和平里小区", "相似推荐", "咨询参拍", "设置提醒");
        services.tabLayout.getTabAt(2).select();
        see(services, "湖滨商铺", "提交咨询时间：" + java.time.LocalDate.now().minusDays(2) + " 09:30");
        // a consult left on 微聊房源's 1005 (its own phone) heads 咨询记录 reopened, where the consulted 1006 offers 设置提醒
        MyServiceHouseFragment chats = (MyServiceHouseFragment) services.pagerAdapter.getItem(0);
        LoginManager.getInstance().prepare();
        // The 咨询详情 row action opens a visit dialog, and confirming it sends the consult.
        clickable(find(chats.getView(), "咨询详情")).performClick();
        chats.visitDialog.confirmButton.performClick();
        // Reopened on typeIndex 2, the consult list is read from a new screen instance.
        MyServiceModuleActivity again = open(ARouter.getInstance().build("/my/myServiceModule")
                .withString("tab", tools("wlfy", "dkfy", "zxjl", "wdwt")).withInt("typeIndex", 2));
        View consults = ((MyServiceHouseFragment) again.pagerAdapter.getItem(2)).getView();
        String seeded = "提交咨询时间：" + java.time.LocalDate.now().minusDays(2) + " 09:30";
        // The first text must name 湖滨一号, and the text just before the seeded consult's time, in
        // find order, must be 设置提醒.
        assertTrue(waitFor(() -> texts(consults).contains(seeded) && texts(consults).get(0).contains("湖滨一号")
                && "设置提醒".equals(texts(consults).get(texts(consults).indexOf(seeded) - 1))));

        // an agent's page's 查看全部
        HouseFamiliarAllActivity familiar = open(ARouter.getInstance().build("/my/HouseFamiliarAll")
                .withLong("id", 501).withString("title", "王敏熟悉的房源"));
        // The familiar-houses page shows the title extra it was given and the agent 501's houses.
        see(familiar, "王敏熟悉的房源", "和平里小区");
    }

    @Test
    public void aServiceListsNextPageIsInsertedUnderItsRowsAndItsOldLastRowRebound() {
        // The list view runs alone in a bare activity, with rows given directly and no load.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SlidingCommonHouseListView view = new SlidingCommonHouseListView(activity);
        activity.setContentView(view);
        view.updateList(false, new ArrayList<>(Arrays.asList(house(1), house(2))));
        // Binds row 0, so that the adapter has a laid-out holder before the notifications are
        // recorded.
        StartDriver.holder(view.recyclerView, 0);
        List<String> told = StartDriver.told(view.getAdapter());
        view.setData(Arrays.asList(house(3)));
        // Appending one house must report exactly changed 1+1 and then inserted 2+1, in that
        // order.
        assertEquals(Arrays.asList("changed 1+1", "inserted 2+1"), told);
        // The appended row at position 2 gets a view holder.
        assertNotNull(StartDriver.holder(view.recyclerView, 2));
    }

    /**
     * Builds a minimal house with an id, a title, prices in 万 and an empty tags list instead of
     * null.
     */
    private static HouseItemBean.ListBean house(long id) {
        HouseItemBean.ListBean bean = new HouseItemBean.ListBean();
        bean.id = id;
        bean.title = "湖滨一号";
        bean.begin_price_wan = "300";
        bean.market_price_wan = "360";
        bean.tags = new ArrayList<>();
        return bean;
    }

    @Test
    public void aViewingIsBookedForTheDayAndTimeChosen() throws Exception {
        StartDriver.signIn("13800000103");
        // as the chat's booking card opens it
        AppointmentHouseActivity booking = open(ARouter.getInstance().build("/my/AppointmentHouse")
                .withString("agent_name", "王敏").withString("from_account", "u103").withString("to_account", "a501")
                .withString("msg_key", "k1").withLong("msg_seq", 7));
        // The booking page names the agent from its extra and shows the user's phone masked.
        assertTrue(shows(booking, "您将预约王敏拍卖经理带您线下看房。"));
        assertTrue(shows(booking, "138****0103"));
        tapText(booking, "下午");
        // Tapping 下午 selects the value afternoon in the time adapter.
        assertEquals("afternoon", booking.timeAdapter.getSelectedValue());
        tapText(booking, "确认预约");
        // Confirming the booking finishes the page.
        assertTrue(waitFor(booking::isFinishing));
    }

    @Test
    public void emptyListsShowWhatTheirPagesShow() throws Exception {
        // A user with no records gets the empty text of each list.
        StartDriver.signIn("13700000099");
        MyStatisticsModuleActivity statistics = open(ARouter.getInstance().build("/my/myStatisticsModule")
                .withString("tab", tools("wdgz", "pmtx", "wdzj", "wdfx")).withInt("typeIndex", 0));
        // The empty follow list also offers 去看公示房源.
        see(statistics, "暂无您关注的拍卖房~", "去看公示房源");
        // The reminder page takes the list's path as its url extra.
        MyRemindActivity reminders = open(ARouter.getInstance().build("/my/myRemind").withString("url", "/user/remind-list"));
        see(reminders, "您还没有设置拍卖提醒～");
        MyFollowActivity follows = open(ARouter.getInstance().build("/my/myFollow")
                .withString("tab", tools("tjxf", "blzcb")).withInt("typeIndex", 0));
        see(follows, "您还没有关注特价新房～");
        WishListActivity wishes = open("/my/WishList");
        see(wishes, "抱歉，未找到相关内容~");
    }

    // --- driving the screens ---

    private static String tools(String... icons) {
        // Serializes one MyCommonGridBean per icon code, with only icon set, into the JSON the tab
        // extra carries; the tab order follows the order of the arguments.
        List<MyCommonGridBean> tools = new ArrayList<>();
        for (String icon : icons) {
            MyCommonGridBean tool = new MyCommonGridBean();
            tool.icon = icon;
            tools.add(tool);
        }
        return new Gson().toJson(tools);
    }

    private static List<String> titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a null tab text into the text null rather than throwing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    private static String badge(TabLayout tabs, int index) {
        TextView badge = tabs.getTabAt(index).getCustomView().findViewById(cn.lanmevio.module_my.R.id.records_message_tab_badge);
        // A hidden badge gives an empty string, so callers can either compare the count text or
        // test isEmpty.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private static boolean shows(Activity activity, String text) {
        // Searches the whole decor view, dialogs excluded, because they have their own windows.
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private static boolean tapText(Activity activity, String text) {
        // prepare() runs before each tap, as in tapCell.
        LoginManager.getInstance().prepare();
        View view = find(activity.getWindow().getDecorView(), text);
        // Returns false when no view shows the text; otherwise it reports whether the nearest
        // clickable ancestor handled the click.
        boolean tapped = view != null && clickable(view).performClick();
        // Idles the main looper, so work posted by the tap, such as a dialog or a reload, runs
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return tapped;
    }

    /** Taps the slide-out menu (删除) of the row showing the text. */
    private static boolean tapRowMenu(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs from the text's view to the first ancestor that contains slide_menu_delete, which
        // is taken as the row.
        while (view != null && view.findViewById(unnamed.R.id.slide_menu_delete) == null) {
            view = (View) view.getParent();
        }
        // Returns false when no ancestor holds the menu.
        return view != null && view.findViewById(unnamed.R.id.slide_menu_delete).performClick();
    }

    /** Answers 确认 in the dialog that asks the question. */
    private static void confirm(String question) {
        // Goes through the dialogs shown so far and answers only the first that is still showing
        // and contains the question.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View root = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && find(root, question) != null) {
                assertTrue(clickable(withText(root, "确认")).performClick());
                // Idles so that the effects of the confirmation run before returning.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Throws when no showing dialog asks the question, so a missing dialog fails the test
        // here.
        throw new AssertionError("no dialog asks " + question);
    }

    /** Waits until the screen shows all the texts; on failure tells what it shows. */
    private static void see(Activity activity, String... texts) {
        // Waits until every text is shown at once.
        if (!waitFor(() -> java.util.Arrays.stream(texts).allMatch(text -> shows(activity, text)))) {
            // The failure message lists every text on the screen.
            throw new AssertionError("not shown: " + List.of(texts) + " in " + texts(activity.getWindow().getDecorView()));
        }
    }

    private static View clickable(View view) {
        // Climbs to the nearest clickable ancestor; at the root, whose parent is not a View, it
        // returns that root even if the root is not clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The visible text view under root whose text contains the text. */
    private static View find(View root, String text) {
        // An invisible or gone view hides its whole subtree, so text inside it is never found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matching uses contains, so a short text also finds a longer title, for example 朝阳门公寓
        // inside the full house title.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
