package cn.lanmevio.module_my.controller;

import static org.junit.Assert.assertTrue;
import cn.lanmevio.module_my.R;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanmevio.library_base.BaseApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnonor.http.utils.AppEnvConfig;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LoginManager;
import unnamed.UserSessionStore;

/** Drives the account screens as a device would, against the backend stand-in. */
final class Account {

    private Account() {
    }

    /**
     * A new process: ARouter on this test's application with its route tables registered as at the
     * app's start, on a device that has its id, no user in memory.
     */
    static void router() {
        UserSessionStore.cachedUser = null;
        UserSessionStore.cachedToken = null;
        UserSessionStore.cachedSessionKey = null;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c0d7e9a1b3c4d");
        ARouter.getInstance().destroy();
        BaseApplication.registerRouteTables();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** An activity built by the test itself, closed with the others. */
    static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        started.add(controller);
        return controller;
    }

    /** Destroys the activities a test started, so nothing of theirs answers in a later test. */
    static void closeAll() {
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
    }

    /** The next activity the app starts (its intent); fails after the timeout. */
    static Intent next() {
        Intent[] started = new Intent[1];
        assertTrue("nothing started", waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return started[0];
    }

    /** Runs the main looper (its clock going on) while the backend answers, until the condition holds (10 s at most). */
    static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.yield();
        }
        return true;
    }

    /** A tap as the user makes it: not within a second of the last one (LoginManager refuses those). */
    static void tap(Activity activity, int id) {
        LoginManager.getInstance().prepare();
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The code the backend sent to the phone (its SMS inbox; a code is gone once used), once it is there. */
    static String sms(String phone) {
        String[] code = new String[1];
        assertTrue("no SMS to " + phone, waitFor(() -> (code[0] = inbox(phone)) != null));
        return code[0];
    }

    private static String inbox(String phone) {
        var code = backend("stub/sms?phone=" + phone).getAsJsonObject().get("code");
        return code == null || code.isJsonNull() ? null : code.getAsString();
    }

    /** What the backend stand-in answers at the path (its result). */
    static com.google.gson.JsonElement backend(String path) {
        try (InputStream in = new URL(System.getProperty(AppEnvConfig.BACKEND_SETTING) + "/" + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("result");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen a route opens. */
    static <T extends Activity> T open(String path) throws ClassNotFoundException {
        ARouter.getInstance().build(path).navigation();
        return start(next());
    }

    /** Taps the visible view under root that shows the text. */
    static boolean tap(View root, String text) {
        LoginManager.getInstance().prepare();
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the login page through its route and signs in with phone and SMS code. */
    static void signInWithCode(String phone) throws Exception {
        LoginActivity login = open("/my/Login");
        assertTrue(waitFor(() -> shown(login, R.id.cl_login_content)));
        type(login, R.id.et_phone, phone);
        tap(login, R.id.tv_get_code);
        type(login, R.id.et_code, sms(phone));
        tap(login, R.id.iv_agree);
        tap(login, R.id.tv_login);
        assertTrue("not signed in", waitFor(login::isFinishing));
    }
}
