package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanmevio.library_base.BaseApplication;
import cn.lanmevio.module_main.ui.main.MainActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AppResources4;

/**
 * Runs the map search and the community pages under Robolectric as the app runs them: the router
 * on this test's application, activities started from the intents the app builds, the main looper
 * (its clock going on) while the backend stand-in answers.
 */
final class MapScreens {

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private MapScreens() {
    }

    /** The router on this test's application with the app's route tables, on a device with its id. */
    static void routes() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseApplication.registerRouteTables();
        ARouter.init(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c0d7e9a1b3c4d");
    }

    /** The screen a route opens, as the app opens it. */
    static <T extends Activity> T open(Postcard route) throws ClassNotFoundException {
        route.navigation();
        return start(next());
    }

    /** The map search as the app opens it: the map button of the main screen's Fast tab. */
    static MapFindHouseActivity openMapFromFastTab() throws ClassNotFoundException {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", MainActivity.TAB_FAST));
        FastFragment fast = (FastFragment) main.fragments[MainActivity.TAB_FAST];
        assertTrue(waitFor(() -> fast.getView() != null));
        fast.getView().findViewById(AppResources4.id.ivMap).performClick();
        return start(next());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return (T) controller.setup().get();
    }

    static void closeAll() {
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
    }

    /** The next activity the app starts; fails after 10 s. */
    static Intent next() {
        Intent[] next = new Intent[1];
        assertTrue("nothing started", waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Runs the main looper (clock going on) until the condition holds or 10 s are up; whether it holds. */
    static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** The texts shown under root: every visible TextView, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** Whether some text shown under root contains part. */
    static boolean shows(View root, String part) {
        return texts(root).stream().anyMatch(text -> text.contains(part));
    }

    /** Taps what shows the text under root, as a finger does: the view that takes the tap, it or one around it. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue("nothing shows " + text, view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
