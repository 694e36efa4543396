package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_main.ui.main.MainActivity;

import org.robolectric.RuntimeEnvironment;

/** The map search as the app opens it, and its map's texts as a finger meets them. */
final class MapScreens {

    private MapScreens() {
    }

    /** The map search as the app opens it: the map button of the main screen's Fast tab. */
    static MapFindHouseActivity openMapFromFastTab() throws ClassNotFoundException {
        MainActivity main = StartDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", MainActivity.TAB_FAST));
        FastFragment fast = (FastFragment) main.fragments[MainActivity.TAB_FAST];
        assertTrue(StartDriver.waitFor(() -> fast.getView() != null));
        fast.getView().findViewById(R.id.ivMap).performClick();
        return StartDriver.start(StartDriver.next());
    }

    /** Whether some text shown under root contains part. */
    static boolean shows(View root, String part) {
        return StartDriver.texts(root).stream().anyMatch(text -> text.contains(part));
    }

    /** Taps what shows the text under root, as a finger does: the view that takes the tap, it or one around it. */
    static void tap(View root, String text) {
        View view = StartDriver.withText(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
