/*
 * Robolectric tests that drive the settings page and the pages it opens, checking what each tap
 * shows, starts or keeps. Each test reaches pages through StartDriver's helpers: open starts a
 * route, next takes the intent most recently fired, start builds that intent's activity, and
 * waitFor polls until a condition holds. The switch states are kept between visits, so a later
 * open of the same route reads what an earlier one set. Signing in with a phone number comes first
 * wherever a page needs the login, and the masked number it shows is checked against that sign-in.
 */
package cn.lanmevio.module_my.controller;

import static cn.lanmevio.module_main.StartDriver.next;
import static cn.lanmevio.module_main.StartDriver.open;
import static cn.lanmevio.module_main.StartDriver.signIn;
import static cn.lanmevio.module_main.StartDriver.start;
import static cn.lanmevio.module_main.StartDriver.tap;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static cn.lanmevio.module_my.controller.Account.shown;
import static cn.lanmevio.module_my.controller.Account.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_main.ui.main.MainActivity;
import cn.lanmevio.module_my.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.WebUrlConfig;

/** Settings (/my/mySetting) and the pages it opens: switches, privacy, personal information collected, about, licenses, report, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * Reads a switch's state by id; a view that is not a SwitchButton throws ClassCastException,
     * so only switch ids belong here.
     */
    private static boolean checked(SettingActivity settings, int id) {
        return ((cn.lanmevio.common.view.SwitchButton) settings.findViewById(id)).isChecked();
    }

    /**
     * Walks the recommendation switch through its confirm dialog, then reopens the page to prove
     * both switches were stored rather than held by the view.
     */
    @Test
    public void theRecommendationAndPushSwitchesKeepTheirStateAcrossVisits() throws Exception {
        SettingActivity settings = open("/my/mySetting");
        assertTrue(checked(settings, R.id.sb_setting_recommend));
        tap(settings, R.id.btn_setting_recommend);
        // turning recommendations off asks first; "再想想" keeps them
        assertTrue(StartDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "再想想"));
        assertTrue(checked(settings, R.id.sb_setting_recommend));
        tap(settings, R.id.btn_setting_recommend);
        // Only the second dialog button really turns recommendations off.
        assertTrue(StartDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "仍要关闭"));
        tap(settings, R.id.btn_setting_personalized);
        assertFalse(checked(settings, R.id.sb_setting_personalized));

        // A fresh page instance, so these reads come from the stored setting, not the earlier
        // page's views.
        settings = open("/my/mySetting");
        assertFalse(checked(settings, R.id.sb_setting_recommend));
        assertFalse(checked(settings, R.id.sb_setting_personalized));
        // the push page shows the same setting, and turns it back on
        PushSettingActivity push = open("/my/PushSetting");
        cn.lanmevio.common.view.SwitchButton pushSwitch = push.findViewById(R.id.push_switch);
        assertFalse(pushSwitch.isChecked());
        // Clicking the push page's switch turns the shared setting back on, which the fresh page
        // below reads as on for both switches.
        pushSwitch.performClick();
        tap(settings, R.id.btn_setting_recommend);
        settings = open("/my/mySetting");
        assertTrue(checked(settings, R.id.sb_setting_recommend));
        assertTrue(checked(settings, R.id.sb_setting_personalized));
        // the rating row shows once the server says so
        SettingActivity shownSettings = settings;
        assertTrue(waitFor(() -> shown(shownSettings, R.id.ll_setting_score)));
    }

    /**
     * Checks the login gate first: signed out, the same tap starts LoginActivity instead of the
     * page.
     */
    @Test
    public void personalInformationCollectedNeedsTheLoginAndShowsWhatIsHeldAndShared() throws Exception {
        SettingActivity settings = open("/my/mySetting");
        tap(settings, R.id.ll_setting_personal_info);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        signIn("13800001103");
        tap(settings, R.id.ll_setting_personal_info);
        PersonalInfoCollectActivity collected = start(next());
        // The number signed in above, with its middle four digits masked: 13800001103 keeps 138
        // and 1103.
        assertEquals("138****1103", text(collected, R.id.account_phone_text));
        // the device by the Android id the app's requests are signed with
        assertEquals("唯一设备识别码：5f2c0d7e9a1b3c4d", text(collected, R.id.device_id_text));
        assertTrue(waitFor(() -> text(collected, R.id.base_info_text).equals("昵称：陈晓；头像：已设置")));
        // no use of the map yet
        assertEquals("暂无", text(collected, R.id.map_info_text));
        // Switching to the second tab loads its own text and shows that tab's indicator.
        tap(collected, R.id.tab_two_layout);
        assertTrue(waitFor(() -> text(collected, R.id.phone_info_text).equals("一键登录服务：本机号码认证")));
        assertEquals(View.VISIBLE, collected.findViewById(R.id.tab_two_indicator).getVisibility());

        StartDriver.destination("/my/myStatisticsModule");
        tap(collected, R.id.footprint_button);
        Intent footprints = next();
        // The -1 default makes a missing typeIndex extra fail the check instead of passing.
        assertEquals(2, footprints.getIntExtra("typeIndex", -1));
        assertTrue(footprints.getStringExtra("tab").contains("我的足迹"));
    }

    /**
     * A separate account is used so the map count starts from this test's single visit.
     */
    @Test
    public void personalInformationCollectedCountsTheMapsUse() throws Exception {
        signIn("13800001198");
        // 找房's map button opens the map search
        MainActivity main = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", MainActivity.TAB_FAST));
        // The map button lives in the fragment's view, so the tap must wait until that view
        // exists.
        assertTrue(waitFor(() -> main.fragments[MainActivity.TAB_FAST].getView() != null));
        tap(main, R.id.ivMap);
        android.app.Activity map = start(next());
        assertTrue(waitFor(() -> StartDriver.texts(map.getWindow().getDecorView()).toString().contains("东城区")));
        tap(open("/my/mySetting"), R.id.ll_setting_personal_info);
        PersonalInfoCollectActivity collected = start(next());
        // The one map visit above is what turns the page's earlier "暂无" into a count of one.
        assertTrue(waitFor(() -> text(collected, R.id.map_info_text).equals("使用1次")));
    }

    @Test
    public void itsRowsOpenPrivacyAboutLicensesAndTheReport() throws Exception {
        SettingActivity settings = open("/my/mySetting");
        // The version row prefixes the app version with "v".
        assertEquals("v" + unnamed.NetworkUtils.getAppVersion(settings), text(settings, R.id.tv_setting_version));

        tap(settings, R.id.ll_setting_privacy_setting);
        PrivacySettingActivity privacy = start(next());
        tap(privacy, R.id.privacy_item_three);
        // The third privacy item hands off to the system's app details screen rather than an
        // in-app page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().getAction());

        tap(settings, R.id.ll_setting_about);
        Intent about = next();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(WebUrlConfig.ABOUT_US_URL, about.getStringExtra(WebActivity.KEY_WEB_URL));

        tap(settings, R.id.ll_setting_license);
        LicenseCenterActivity licenses = start(next());
        tap(licenses, R.id.ll_auction_license);
        LicenseDetailActivity license = start(next());
        assertEquals("拍卖经营批准证书", text(license, R.id.tv_title));
        // Compares the drawable's source resource id, since Robolectric does not render real
        // bitmaps.
        assertEquals(R.drawable.new_my_license2, shadowOf(((android.widget.ImageView) license.findViewById(R.id.iv_license)).getDrawable()).getCreatedFromResId());

        tap(settings, R.id.ll_setting_report);
        View report = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("report@mail.example", ((android.widget.TextView) report.findViewById(unnamed.R.id.tv_report_content)).getText().toString());
        assertTrue(StartDriver.tap(report, "我知道了"));
        // The dismiss button must close the report dialog, not just leave it showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loggingOutFromTheUsersPageTakesTheMyTabBackToTheLoginEntry() throws Exception {
        signIn("13900001105");
        // MyTab supplies the main activity on the My tab and its page fragment, whose views are
        // read directly.
        ActivityController<MainActivity> main = MyTab.main();
        MyNewFragment page = MyTab.page(main);
        assertTrue(waitFor(() -> "139****1105".equals(page.nicknameText.getText().toString())));
        tap(main.get(), R.id.user_info_layout);
        UserCenterActivity center = start(next());
        // A non-empty password row shows the user center has loaded before logout is tapped.
        assertTrue(waitFor(() -> !text(center, R.id.tv_user_center_password).isEmpty()));
        tap(center, R.id.tv_user_center_logout);
        assertTrue(StartDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        assertTrue(waitFor(() -> "登录/注册".equals(page.nicknameText.getText().toString())));
        // Besides the nickname, logging out hides the page's house list.
        assertEquals(View.GONE, page.houseListContainer.getVisibility());
    }
}
