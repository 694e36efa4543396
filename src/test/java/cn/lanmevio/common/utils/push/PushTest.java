/*
 * Checks how the app reacts to pushes. It covers taps on JPush and Oppo notification activities,
 * taps on an IM offline push, and the JPush alias and badge across sign-in and sign-out. Each tap
 * starts an activity; StartDriver.next returns the next intent the app started, and starting that
 * in turn follows the chain to MainActivity and then to the page. JPushInterface.alias() and
 * badgeNumber() are read back to see what the app set.
 */
package cn.lanmevio.common.utils.push;

import static cn.lanmevio.module_main.StartDriver.next;
import static cn.lanmevio.module_main.StartDriver.start;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import cn.jpush.android.api.JPushInterface;
import cn.lanmevio.common.utils.im.offlinepush.OfflinePushResultActivity;
import cn.lanmevio.module_fast.controller.HouseListActivity;
import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_main.ui.main.MainActivity;
import cn.lanmevio.module_my.R;

import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.UserSessionStore;

/** Pushes as the app gets them: a tapped push opens the screen its extras name, the alias follows the user, the badge the unread messages. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * n_extras carries id 1001, push_type 3 and the house list route; all three must reach
     * MainActivity as extras.
     */
    private static final String PUSH = "{\"n_title\":\"新房源\",\"n_content\":\"您关注的小区有新房源\",\"n_extras\":{\"id\":1001,\"push_type\":3,\"url\":\"/fast/Child/HouseList\"}}";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aTappedPushOpensTheMainScreenWhichOpensThePageItNames() throws Exception {
        // JPush hands the push's JSON as JMessageExtra, or as the intent's data; Oppo's as JMessageExtra
        Intent[] taps = {
                new Intent(app, JPushJumpActivity.class).putExtra("JMessageExtra", PUSH),
                new Intent(app, JPushJumpActivity.class).setData(Uri.parse(PUSH)),
                new Intent(app, OppoOpenClickActivity.class).putExtra("JMessageExtra", PUSH)};
        // The same checks run for each of the three ways a push can arrive.
        for (Intent tap : taps) {
            Activity jump = start(tap);
            // The tapped activity forwards and finishes itself.
            assertTrue(jump.isFinishing());
            Intent main = next();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            // Joined into one string so a failure shows all three extras at once.
            assertEquals("3 1001 /fast/Child/HouseList", main.getIntExtra("push_type", 0) + " " + main.getLongExtra("id", 0) + " " + main.getStringExtra("url"));
            // Starting MainActivity with these extras is what opens the page the push names.
            start(main);
            Intent page = next();
            assertEquals(HouseListActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(1001, page.getLongExtra("id", 0));
        }

        // a push without extras only closes
        start(new Intent(app, JPushJumpActivity.class).putExtra("JMessageExtra", "{\"n_title\":\"通知\"}"));
        // A push without extras starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTappedImPushOpensTheMainScreenOnceTheImIsSignedIn() throws Exception {
        StartDriver.signIn("13900000252");
        // Waits for the IM login the sign-in triggers, so the first tap finds the IM already
        // signed in.
        assertTrue(waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED));
        // The ext JSON holds an entity with action 1 and a sender; the expected MainActivity type
        // is 1000.
        Intent push = new Intent(app, OfflinePushResultActivity.class).putExtra("ext", "{\"entity\":{\"action\":1,\"sender\":\"userp_102\"}}");
        Activity result = start(push);
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1000, main.getIntExtra("type", 0));
        assertTrue(result.isFinishing());

        // the IM signed out (the app was closed): the kept user signs in to it again first
        V2TIMManager.getInstance().logout(null);
        assertTrue(waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT));
        result = start(push);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // After the second tap the IM must be signed in again.
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().getLoginStatus());
        assertTrue(result.isFinishing());
    }

    @Test
    public void theAliasFollowsTheUserAndTheBadgeTheUnreadMessages() throws Exception {
        StartDriver.signIn("13900000253");
        // The alias is "test" followed by the signed-in user's uid.
        assertEquals("test" + UserSessionStore.getUser(app).uid, JPushInterface.alias());
        MainActivity main = start(new Intent(app, MainActivity.class));
        // The badge appears once the unread count has loaded.
        assertTrue(waitFor(() -> main.messageBadge.isShown()));
        // The launcher badge must equal the count the main screen shows.
        assertEquals(main.messageBadge.getText().toString(), String.valueOf(JPushInterface.badgeNumber()));
        assertTrue(JPushInterface.badgeNumber() > 0);

        // signed out in the user center: no alias, no unread messages
        StartDriver.tap(StartDriver.open("/my/editUserInfo"), R.id.tv_user_center_logout);
        // The shown dialogs are copied before tapping, since tapping can change that list. The
        // check passes once 确认 has been tapped in a showing dialog.
        assertTrue(waitFor(() -> new ArrayList<>(ShadowDialog.getShownDialogs()).stream()
                .anyMatch(dialog -> dialog.isShowing() && StartDriver.tap(dialog.getWindow().getDecorView(), "确认"))));
        // After sign-out the badge goes to zero, the alias is cleared, and the main screen's badge
        // is hidden.
        assertTrue(waitFor(() -> JPushInterface.badgeNumber() == 0));
        assertNull(JPushInterface.alias());
        assertTrue(!main.messageBadge.isShown());
    }
}
