package cn.lanmevio.module_clock.controller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.lanmevio.common.utils.push.JPushJumpActivity;
import cn.lanmevio.module_main.StartDriver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The clock-in screens on a staff member's device, against the backend stand-in: its time and place, clock-in opened, its pages and dialogs. */
final class ClockScreens {

    /** Places of the device (the location stand-in's setting): inside the group's range, and 5 km away. */
    static final String INSIDE = "39.9100,116.4000,中心站附近";
    static final String OUTSIDE = "39.9310,116.4520,朝阳门花园";

    private ClockScreens() {
    }

    /** A new process on a device with its id and the location granted, no user in memory, the stand-in at this time. */
    static void device(String time, String location) {
        StartDriver.newProcess();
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
        StartDriver.closeAll();
        System.clearProperty("hhfp.now");
        System.clearProperty("hhfp.location");
    }

    /** Opens clock-in as a push that names its route does: the push page, the main screen, then clock-in. */
    static ClockInMainActivity openFromPush() throws ClassNotFoundException {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), JPushJumpActivity.class)
                .putExtra("JMessageExtra", "{\"n_extras\":{\"id\":0,\"push_type\":1,\"url\":\"/clockIn/main\"}}");
        StartDriver.start(push);
        StartDriver.start(StartDriver.next());
        return StartDriver.start(StartDriver.next());
    }

    /** Opens clock-in by its route, with no extras, as the app builds it. */
    static ClockInMainActivity open() throws ClassNotFoundException {
        return StartDriver.open("/clockIn/main");
    }

    @SuppressWarnings("unchecked")
    static <T> T page(ClockInMainActivity main, Class<T> type) {
        Object[] page = new Object[1];
        assertTrue(StartDriver.waitFor(() -> (page[0] = main.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null)) != null));
        return (T) page[0];
    }

    /** The dialog showing with this text, once it shows. */
    static View dialog(String text) {
        View[] shown = new View[1];
        assertTrue("no dialog with " + text, StartDriver.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && StartDriver.withText(dialog.getWindow().getDecorView(), text) != null) {
                    shown[0] = dialog.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        }));
        return shown[0];
    }
}
