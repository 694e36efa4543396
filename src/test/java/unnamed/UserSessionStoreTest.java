/*
 * Checks UserSessionStore in Robolectric's application. A process restart is simulated by nulling
 * its three static caches, so later reads must come from storage. The first test follows a login
 * through a restart and a logout, including the push alias seen by TagAliasOperatorHelper and the
 * session key that logout keeps. The second test checks what a new login clears and which switches
 * stay as set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.lanmevio.common.utils.PreferencesUtils;
import cn.lanmevio.common.utils.push.TagAliasOperatorHelper;
import cn.lanmevio.common.utils.user.UserBean;

/**
 * The logged-in user every screen asks for: what login stores, what a new process reads back,
 * what logout forgets and what it keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserSessionStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The caches are static and outlive a test, so without this step a user cached by one test
     * would be read by the next.
     */
    @After
    public void forgetProcessState() {
        UserSessionStore.cachedUser = null;
        UserSessionStore.cachedToken = null;
        UserSessionStore.cachedSessionKey = null;
    }

    private static UserBean user(int uid, String token) {
        UserBean user = new UserBean();
        user.uid = uid;
        user.token = token;
        user.phone = "13800138000";
        return user;
    }

    /** A new process: nothing in memory, only what was stored. */
    private static void restart() {
        UserSessionStore.cachedUser = null;
        UserSessionStore.cachedToken = null;
        UserSessionStore.cachedSessionKey = null;
    }

    @Test
    public void loginIsReadBackAfterARestartAndLogoutForgetsItButNotTheDeviceSession() {
        UserSessionStore.setSessionKey(context, "device-1");
        assertFalse(UserSessionStore.isLoggedIn(context));
        // A session key alone does not count as logged in, and saving a null user is refused with
        // false.
        assertFalse(UserSessionStore.saveUser(context, null));

        assertTrue(UserSessionStore.saveUser(context, user(42, "t-42")));
        restart();
        assertTrue(UserSessionStore.isLoggedIn(context));
        // Both uid and phone come back after the restart, so the whole bean is stored, not just
        // its id.
        assertEquals(42, UserSessionStore.getUser(context).uid);
        assertEquals("13800138000", UserSessionStore.getUser(context).phone);
        assertEquals("t-42", UserSessionStore.getToken(context));
        // Login also sets the push alias: "test" followed by the uid, so uid 42 gives "test42".
        assertEquals("test42", TagAliasOperatorHelper.getInstance().alias);

        assertTrue(UserSessionStore.logout(context));
        assertFalse(UserSessionStore.isLoggedIn(context));
        assertNull(UserSessionStore.getUser(context));
        // After logout, getToken returns an empty string rather than null, while getUser returns
        // null.
        assertEquals("", UserSessionStore.getToken(context));
        assertNull(TagAliasOperatorHelper.getInstance().alias);
        restart();
        assertFalse(UserSessionStore.isLoggedIn(context));
        // The session key set before login survives both the logout and a restart.
        assertEquals("device-1", UserSessionStore.getSessionKey(context));
    }

    @Test
    public void aNewLoginDropsThePreviousUsersCountsAndKeepsTheSwitches() {
        UserSessionStore.saveUser(context, user(1, "t-1"));
        PreferencesUtils.putString(context, PreferencesUtils.HISTORY_COUNT, "{\"browse\":3}");
        // The push switch is on by default, before anything has been set.
        assertTrue(UserSessionStore.isPushEnabled(context));
        UserSessionStore.setPushEnabled(context, false);
        UserSessionStore.logout(context);

        UserSessionStore.saveUser(context, user(2, "t-2"));
        // The history counts written while user 1 was logged in are gone once user 2 logs in. The
        // push switch turned off under user 1 stays off, and the recommend switch keeps its
        // default of on.
        assertNull(PreferencesUtils.getString(context, PreferencesUtils.HISTORY_COUNT));
        assertFalse(UserSessionStore.isPushEnabled(context));
        assertTrue(UserSessionStore.isRecommendEnabled(context));
    }
}
