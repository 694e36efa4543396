package cn.lanmevio.module_clock.controller;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanmevio.common.utils.push.JPushJumpActivity;
import cn.lanmevio.common.web.WebScreens;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LoginManager;

/** Drives the clock-in screens as a staff member's device would, against the backend stand-in. */
final class ClockScreens {

    /** Places of the device (the location stand-in's setting): inside the group's range, and 5 km away. */
    static final String INSIDE = "39.9100,116.4000,中心站附近";
    static final String OUTSIDE = "39.9310,116.4520,朝阳门花园";

    private ClockScreens() {
    }

    /** A new process on a device with its id and the location granted, no user in memory, the stand-in at this time. */
    static void device(String time, String location) {
        WebScreens.router();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        at(location);
        System.setProperty("hhfp.now", time);
    }

    static void at(String location) {
        System.setProperty("hhfp.location", location);
    }

    /** Ends the process: its screens, and the settings of time and place. */
    static void closeAll() {
        WebScreens.closeAll();
        System.clearProperty("hhfp.now");
        System.clearProperty("hhfp.location");
    }

    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        return WebScreens.start(intent);
    }

    /** The next activity the app starts. */
    static Intent next() {
        return WebScreens.next();
    }

    /** Runs the main looper (its clock going on) while the backend answers, until the condition holds (10 s at most). */
    static boolean waitFor(BooleanSupplier condition) {
        return WebScreens.waitFor(condition);
    }

    /** Signs in on the login page (its route) by SMS code. */
    static void signIn(String phone) throws Exception {
        WebScreens.signIn(phone);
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
