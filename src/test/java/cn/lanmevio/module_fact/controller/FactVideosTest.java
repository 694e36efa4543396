/*
 * Exercises the fact video feature, reached from the main activity's fact tab. openFactTab starts
 * MainActivity on that tab and waits for the child list fragment to fill, and openDetail taps a
 * row and starts the FactDetailActivity the tap asked for. The detail helpers read the player of
 * the snapped page, and they swipe page by page, reporting each scroll idle to the layout manager.
 * The tests cover list paging and the state filter, playback and paging in the detail, following
 * with and without a login, opening the house, sharing, and the consult card's phone and SMS code
 * checks. freshProcess starts each test with no user saved and with FactDataModel set to null
 * data.
 */
package cn.lanmevio.module_fact.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fact.bean.FactDataModel;
import cn.lanmevio.module_fact.bean.FactItemBean;
import cn.lanmevio.module_fact.widget.FactPlayerView;
import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_main.ui.main.MainActivity;

import com.dalnonor.http.utils.AppEnvConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FindHousePhoneDialog;
import unnamed.UserSessionStore;

/**
 * The fact videos, opened as the app opens them: the main screen's third tab lists them by house
 * state and pages on; a tapped video's detail plays it and pages on; follow (signed in, else the
 * login), the followed list, a video's house, its share; the consult card's phone with its code.
 */
@RunWith(RobolectricTestRunner.class)
public class FactVideosTest {

    @Rule
    public final TestRule process = StartDriver.process();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        UserSessionStore.logout(app);
        // Clearing the saved user and FactDataModel keeps a user or videos from an earlier test
        // out of this one.
        FactDataModel.setData(null, 0);
    }

    /** The fact tab of the main screen, its house-video list loaded. */
    private FactListFragment openFactTab() throws Exception {
        Intent intent = new Intent(app, MainActivity.class).putExtra("type", MainActivity.TAB_FACT);
        MainActivity main = StartDriver.start(intent);
        // fragments is indexed by tab constant; the list is the home's first child fragment,
        // waited for with a timeout of 5000.
        FactHomeFragment home = (FactHomeFragment) main.fragments[MainActivity.TAB_FACT];
        assertTrue(StartDriver.waitFor(() -> !home.getChildFragmentManager().getFragments().isEmpty(), 5000));
        FactListFragment list = (FactListFragment) home.getChildFragmentManager().getFragments().get(0);
        assertTrue(StartDriver.waitFor(() -> list.factAdapter.getData().size() > 0));
        return list;
    }

    /** Taps the video at a list position and starts the detail that the tap asks for. */
    private FactDetailActivity openDetail(FactListFragment list, int position) throws Exception {
        // The wait's result is not asserted; if the holder never binds, the next line fails with a
        // NullPointerException instead.
        StartDriver.waitFor(() -> list.listRecyclerView.findViewHolderForAdapterPosition(position) != null, 3000);
        list.listRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // nextStarted takes the intent that the click started, within 3000.
        Intent detail = StartDriver.nextStarted(3000);
        assertEquals(FactDetailActivity.class.getName(), detail.getComponent().getClassName());
        return (FactDetailActivity) StartDriver.start(detail);
    }

    private static FactPlayerView snappedPlayer(FactDetailActivity detail) {
        // getSnapView is the page the layout manager has settled on, or null when there is none.
        View page = detail.layoutManager.getSnapView();
        return page == null ? null : page.findViewById(R.id.fact_player_view);
    }

    /** Swipes up page by page: each swipe scrolls a page and settles on it; its video is asked for. */
    private static void swipeUp(FactDetailActivity detail, int pages) {
        for (int i = 0; i < pages; i++) {
            // Scrolls by one recycler height, which is one page, then reports SCROLL_STATE_IDLE
            // straight to the layout manager so it settles on that page and asks for its video.
            detail.recyclerView.scrollBy(0, detail.recyclerView.getHeight());
            detail.layoutManager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            // Waits up to 5000 for buffering to end; a null snapped player would throw here.
            StartDriver.waitFor(() -> !snappedPlayer(detail).buffering, 5000);
        }
    }

    private static String playing(FactDetailActivity detail) {
        FactPlayerView player = snappedPlayer(detail);
        // Returns null unless the snapped page's player has a current item and play-when-ready
        // set, so a paused video counts as not playing.
        if (player == null || player.player == null || player.player.getCurrentMediaItem() == null || !player.player.getPlayWhenReady()) {
            return null;
        }
        return player.player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    /** The user signed in on this device (fact.json's, known to the backend by its token). */
    private static UserBean signedIn() {
        // uid 201 and token fact-201 are the user the backend knows; the phone ending in 0201
        // shows later masked as 138****0201.
        UserBean user = new UserBean();
        user.uid = 201;
        user.token = "fact-201";
        user.phone = "13800000201";
        return user;
    }

    /**
     * Native graphics at 360x640dp xhdpi make the positions and heights below real measurements.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFactTabListsHouseVideosByStateAndPagesOn() throws Exception {
        FactListFragment list = openFactTab();
        assertTrue(StartDriver.texts(list.getActivity().getWindow().getDecorView()).contains("房源实播"));
        // the state tabs and the list start right under the title row, no empty band between
        FactHomeFragment home = (FactHomeFragment) list.getParentFragment();
        int[] titleRow = new int[2], pages = new int[2];
        ((View) home.tabLayout.getParent()).getLocationOnScreen(titleRow);
        home.viewPager.getLocationOnScreen(pages);
        // The pager's top must equal the title row's top plus the row's height.
        assertEquals(titleRow[1] + ((View) home.tabLayout.getParent()).getHeight(), pages[1]);
        // page 1 of the 24 house videos, the two consult cards among them
        assertEquals(20, list.factAdapter.getData().size());
        // 20 videos on page 1 and 22 items, because the adapter adds the two consult cards.
        assertEquals(22, list.factAdapter.getItemCount());
        assertTrue(StartDriver.texts(list.getView()).containsAll(java.util.Arrays.asList("全部", "正在拍卖", "和平里小区 实拍看房 第1期", "标的信息", "有问必答")));
        // The footer shows only once all 24 videos are loaded.
        assertEquals(View.GONE, list.footerText.getVisibility());
        // the 标的信息 card holds its whole 立即咨询 button
        View card = list.listRecyclerView.findViewHolderForAdapterPosition(2).itemView;
        TextView consultButton = (TextView) StartDriver.withText(card, "立即咨询");
        // The button's height must equal its text layout plus its vertical padding, so the card
        // does not clip it.
        assertEquals(consultButton.getLayout().getHeight() + consultButton.getPaddingTop() + consultButton.getPaddingBottom(), consultButton.getHeight());

        // Called directly, onLoadMore fetches page 2, which adds the remaining 4.
        list.onLoadMore(list.refreshLayout);
        assertTrue(StartDriver.waitFor(() -> list.factAdapter.getData().size() == 24));
        assertEquals(View.VISIBLE, list.footerText.getVisibility());

        // a house state: page 1 again, only the 10 videos whose houses have all ended
        assertTrue(StartDriver.tap(list.tabRecyclerView, "已结束"));
        assertTrue(StartDriver.waitFor(() -> list.factAdapter.getData().size() == 10));
        assertEquals(3, list.houseState);
        assertEquals("和平里小区 实拍看房 第1期", list.factAdapter.getData().get(0).title);
        assertTrue(list.factAdapter.getData().stream().allMatch(video -> video.houses.stream().allMatch(house -> house.state_value == 3)));
    }

    @Test
    public void aVideosDetailPlaysItAndPagesThroughTheNextOnes() throws Exception {
        FactListFragment list = openFactTab();
        // position 3 is the third video: a consult card stands at 2
        FactDetailActivity detail = openDetail(list, 3);
        // Adapter position 3, minus the one card before it, gives data index 2, and that video's
        // id is h3.
        assertEquals(2, detail.inPosition);
        assertEquals("h3", detail.factId);
        // Video URLs are built on the backend base held in the AppEnvConfig system property.
        String base = System.getProperty(AppEnvConfig.BACKEND_SETTING);
        assertTrue(StartDriver.waitFor(() -> (base + "/video/fact-h3.mp4").equals(playing(detail)), 5000));

        swipeUp(detail, 1);
        assertTrue(StartDriver.waitFor(() -> (base + "/video/fact-h4.mp4").equals(playing(detail)), 5000));

        // the last video of the page: the next page of videos is loaded after it
        swipeUp(detail, 16);
        assertTrue(StartDriver.waitFor(() -> detail.adapter.getItemCount() == 24));
        assertEquals(2, detail.pageNum);
    }

    @Test
    public void followingNeedsALoginAndTheFollowedVideosAreListed() throws Exception {
        FactListFragment list = openFactTab();
        FactDetailActivity detail = openDetail(list, 0);
        StartDriver.waitFor(() -> snappedPlayer(detail) != null, 3000);
        View page = detail.layoutManager.getSnapView();
        String login = StartDriver.destination("/my/Login");
        // With no user saved, the follow icon starts the activity the login route resolves to.
        page.findViewById(R.id.iv_follow).performClick();
        assertEquals(login, StartDriver.nextStarted(3000).getComponent().getClassName());

        // Once a user is saved, the same icon follows the video.
        UserSessionStore.saveUser(app, signedIn());
        FactItemBean video = detail.adapter.data.get(0);
        int followers = video.followed_total;
        page.findViewById(R.id.iv_follow).performClick();
        // is_followed turns 1 on the same FactItemBean, and followed_total rises by one.
        assertTrue(StartDriver.waitFor(() -> video.is_followed == 1));
        assertEquals("关注成功", StartDriver.toast("关注成功"));
        assertEquals(followers + 1, video.followed_total);

        // the home's "my follows" opens the followed list; unfollowing there empties it
        detail.finish();
        FactHomeFragment home = (FactHomeFragment) list.getParentFragment();
        home.followButton.performClick();
        Activity follows = StartDriver.start(StartDriver.nextStarted(3000));
        // The follow list is a FactListFragment, the first fragment of FactFollowActivity.
        FactListFragment followed = (FactListFragment) ((FactFollowActivity) follows).getSupportFragmentManager().getFragments().get(0);
        assertTrue(StartDriver.waitFor(() -> followed.factAdapter.getData().size() == 1));
        assertEquals(video.title, followed.factAdapter.getData().get(0).title);
        // Unfollowing from that list shows a toast, shows the placeholder as the list empties, and
        // brings the count back to its start.
        followed.listRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_fact_follow).performClick();
        assertEquals("取消关注", StartDriver.toast("取消关注"));
        assertTrue(StartDriver.waitFor(() -> followed.placeholderView.getVisibility() == View.VISIBLE, 3000));
        assertEquals(followers, video.followed_total);
    }

    @Test
    public void aVideoOpensItsHouseAndIsSharedToWeChat() throws Exception {
        // A package named com.tencent.mm is installed and storage is granted before the detail
        // opens.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FactDetailActivity detail = openDetail(openFactTab(), 3);
        StartDriver.waitFor(() -> snappedPlayer(detail) != null, 3000);
        View page = detail.layoutManager.getSnapView();

        String houseDetails = StartDriver.destination("/fast/HouseDetailsList");
        page.findViewById(R.id.tv_fact_house).performClick();
        Intent house = StartDriver.nextStarted(3000);
        assertEquals(houseDetails, house.getComponent().getClassName());
        // The house id 1003 travels as a long extra named id.
        assertEquals(1003L, house.getLongExtra("id", 0));

        page.findViewById(R.id.iv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Opening the share dialog pauses the player.
        assertFalse(snappedPlayer(detail).player.getPlayWhenReady());
        // The size of ShareAction.SENT before the click marks the index where the new card lands.
        int before = ShareAction.SENT.size();
        ShadowDialog.getLatestDialog().findViewById(cn.lanmevio.common.R.id.share_to_friend).performClick();
        assertTrue(StartDriver.waitFor(() -> ShareAction.SENT.size() > before, 5000));
        UMMin card = (UMMin) ShareAction.SENT.get(before);
        // The card's url is the backend base plus /share/fact/h3, which is the video at data index
        // 2.
        assertEquals(System.getProperty(AppEnvConfig.BACKEND_SETTING) + "/share/fact/h3", card.url);
        assertEquals("金融街花园 大平层实拍 第1期", card.title);
        assertEquals("分享成功", StartDriver.toast("分享成功"));
    }

    /** Taps a consult card of the list: its dialog. */
    private static FindHousePhoneDialog consult(FactListFragment list, int position) {
        // The position must hold a consult card; the click shows the list's contactDialog.
        list.listRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(list.contactDialog.dialog.isShowing());
        return list.contactDialog;
    }

    /** Asks for the code and reads it from the backend's SMS to the phone. */
    private static String requestCode(FactListFragment list, FindHousePhoneDialog dialog, String phone) {
        dialog.phoneEdit.setText(phone);
        dialog.sendCodeButton.performClick();
        // The code is read from the SMS the backend sent to that phone.
        return StartDriver.sms(phone);
    }

    @Test
    public void theConsultCardTakesAPhoneWithItsSmsCode() throws Exception {
        FactListFragment list = openFactTab();
        FindHousePhoneDialog dialog = consult(list, 2);
        assertEquals("标的信息", dialog.tipText.getText().toString());

        // Checked in order: ten digits are refused, then a missing code, then a four-digit code
        // against the five required, then the unchecked agreement; each fix moves on to the next
        // toast.
        dialog.phoneEdit.setText("1380000030");
        dialog.confirmButton.performClick();
        assertEquals("请输入正确手机号", StartDriver.toast("请输入正确手机号"));
        dialog.phoneEdit.setText("13800000301");
        dialog.confirmButton.performClick();
        assertEquals("请先获取验证码", StartDriver.toast("请先获取验证码"));
        String code = requestCode(list, dialog, "13800000301");
        dialog.codeEdit.setText("1234");
        dialog.confirmButton.performClick();
        assertEquals("请输入5位短信验证码", StartDriver.toast("请输入5位短信验证码"));
        dialog.codeEdit.setText(code);
        dialog.confirmButton.performClick();
        assertEquals("请阅读并勾选协议", StartDriver.toast("请阅读并勾选协议"));
        dialog.privacyLayout.checkImage.performClick();
        dialog.confirmButton.performClick();
        assertEquals("提交成功", StartDriver.toast("提交成功"));
        // On success the dialog closes.
        assertFalse(dialog.dialog.isShowing());

        // a wrong code: the backend refuses it
        FindHousePhoneDialog again = consult(list, 11);
        assertEquals("有问必答", again.tipText.getText().toString());
        String sent = requestCode(list, again, "13800000301");
        // The wrong code is whichever of 99999 and 11111 differs from the one sent, so it can
        // never match by chance.
        again.codeEdit.setText(sent.equals("99999") ? "11111" : "99999");
        again.privacyLayout.checkImage.performClick();
        again.confirmButton.performClick();
        assertEquals("验证码错误", StartDriver.toast("验证码错误"));
        // The dialog closes after the refusal too.
        assertFalse(again.dialog.isShowing());

        // signed in: the user's own phone, masked, goes without a code
        UserSessionStore.saveUser(list.getActivity(), signedIn());
        FindHousePhoneDialog own = consult(list, 2);
        // When signed in, the result layout shows the masked phone, and confirm submits with no
        // code.
        assertEquals(View.VISIBLE, own.resultLayout.getVisibility());
        assertEquals("138****0201", own.resultPhoneText.getText().toString());
        own.confirmButton.performClick();
        assertEquals("提交成功", StartDriver.toast("提交成功"));
    }
}
