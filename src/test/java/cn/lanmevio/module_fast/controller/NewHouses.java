package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.library_base.BaseApplication;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.UserSessionStore;

/**
 * Opens the new-house screens by their routes as the app does (the router on this test's
 * application, activities started from the intents it builds) and runs the main looper while the
 * backend stand-in answers.
 */
final class NewHouses {

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private NewHouses() {
    }

    static void routes() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseApplication.registerRouteTables();
        ARouter.init(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c0d7e9a1b3c4d");
    }

    /** Navigates to a route and starts the activity it opens. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Postcard postcard) throws ClassNotFoundException {
        postcard.navigation();
        return (T) start(next());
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
        UserSessionStore.logout(RuntimeEnvironment.getApplication());
    }

    /** The next activity the app starts (the main looper runs up to 10 s). */
    static Intent next() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no activity started", next[0]);
        return next[0];
    }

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

    /** The texts a view shows: every visible TextView under it, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Signs a user in as the login does: the stand-in knows the token, the app keeps the user. */
    @SuppressWarnings("unchecked")
    static void signIn(String phone) throws Exception {
        Object server = ClassLoader.getSystemClassLoader().loadClass("stub.backend.BackendForTests").getField("server").get(null);
        Object user = server.getClass().getClassLoader().loadClass("com.google.gson.JsonObject").getConstructor().newInstance();
        user.getClass().getMethod("addProperty", String.class, String.class).invoke(user, "phone", phone);
        ((Map<String, Object>) server.getClass().getField("usersByToken").get(server)).put("token-" + phone, user);
        UserBean bean = new UserBean();
        bean.uid = 7;
        bean.phone = phone;
        bean.token = "token-" + phone;
        UserSessionStore.saveUser(RuntimeEnvironment.getApplication(), bean);
    }
}
