package cn.lanmevio.module_clock.controller;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanmevio.common.utils.push.JPushJumpActivity;
import cn.lanmevio.library_base.BaseApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnonor.http.utils.AppEnvConfig;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LoginManager;
import unnamed.UserSessionStore;

/** Drives the clock-in screens as a staff member's device would, against the backend stand-in. */
final class ClockScreens {

    /** Places of the device (the location stand-in's setting): inside the group's range, and 5 km away. */
    static final String INSIDE = "39.9100,116.4000,中心站附近";
    static final String OUTSIDE = "39.9310,116.4520,朝阳门花园";

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private ClockScreens() {
    }

    /** A new process on a device with its id and the location granted, no user in memory, the stand-in at this time. */
    static void device(String time, String location) {
        UserSessionStore.cachedUser = null;
        UserSessionStore.cachedToken = null;
        UserSessionStore.cachedSessionKey = null;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c0d7e9a1b3c4d");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ARouter.getInstance().destroy();
        BaseApplication.registerRouteTables();
        ARouter.init(RuntimeEnvironment.getApplication());
        at(location);
        System.setProperty("hhfp.now", time);
    }

    static void at(String location) {
        System.setProperty("hhfp.location", location);
    }

    /** Ends the process: its screens, and the settings of time and place. */
    static void closeAll() {
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
        System.clearProperty("hhfp.now");
        System.clearProperty("hhfp.location");
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** The next activity the app starts. */
    static Intent next() {
        Intent[] next = new Intent[1];
        assertTrue("nothing started", waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return next[0];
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

    /** Signs in on the login page (its route) by SMS code. */
    static void signIn(String phone) throws Exception {
        ARouter.getInstance().build("/my/Login").navigation();
        Activity login = start(next());
        assertTrue(waitFor(() -> login.findViewById(cn.lanmevio.module_my.R.id.cl_login_content).getVisibility() == View.VISIBLE));
        ((TextView) login.findViewById(cn.lanmevio.module_my.R.id.et_phone)).setText(phone);
        tap(login.findViewById(cn.lanmevio.module_my.R.id.tv_get_code));
        String[] code = new String[1];
        assertTrue("no SMS to " + phone, waitFor(() -> (code[0] = inbox(phone)) != null));
        ((TextView) login.findViewById(cn.lanmevio.module_my.R.id.et_code)).setText(code[0]);
        tap(login.findViewById(cn.lanmevio.module_my.R.id.iv_agree));
        tap(login.findViewById(cn.lanmevio.module_my.R.id.tv_login));
        assertTrue("not signed in", waitFor(login::isFinishing));
    }

    private static String inbox(String phone) {
        try (InputStream in = new URL(System.getProperty(AppEnvConfig.BACKEND_SETTING) + "/stub/sms?phone=" + phone).openStream()) {
            var code = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("result").get("code");
            return code == null || code.isJsonNull() ? null : code.getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens clock-in as a push that names its route does: the push page, the main screen, then clock-in. */
    static ClockInMainActivity openFromPush() throws ClassNotFoundException {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), JPushJumpActivity.class)
                .putExtra("JMessageExtra", "{\"n_extras\":{\"id\":0,\"push_type\":1,\"url\":\"/clockIn/main\"}}");
        start(push);
        start(next());
        return start(next());
    }

    /** Opens clock-in by its route, with no extras, as the app builds it. */
    static ClockInMainActivity open() throws ClassNotFoundException {
        ARouter.getInstance().build("/clockIn/main").navigation();
        return start(next());
    }

    @SuppressWarnings("unchecked")
    static <T> T page(ClockInMainActivity main, Class<T> type) {
        Object[] page = new Object[1];
        assertTrue(waitFor(() -> (page[0] = main.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null)) != null));
        return (T) page[0];
    }

    /** A tap as the user makes it: not within a second of the last one (LoginManager refuses those). */
    static void tap(View view) {
        LoginManager.getInstance().prepare();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the visible view under root that shows the text. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no " + text, view);
        tap(view);
    }

    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a view shows: every visible TextView under it, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
                texts.add(((TextView) root).getText().toString());
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** The dialog showing with this text, once it shows. */
    static View dialog(String text) {
        View[] shown = new View[1];
        assertTrue("no dialog with " + text, waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null) {
                    shown[0] = dialog.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        }));
        return shown[0];
    }
}
