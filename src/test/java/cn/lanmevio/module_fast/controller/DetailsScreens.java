package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.library_base.BaseApplication;
import unnamed.UserSessionStore;

/**
 * Runs the house details screens under Robolectric as the app runs them: the router on this
 * test's application, activities started from the intents the app builds (routes and taps), the
 * main looper (with its clock) while the backend stand-in answers; a user signed in at the stand-in.
 */
final class DetailsScreens {

    /** An activity a route of another part leads to: the intent that starts it is what is checked. */
    public static class RouteTarget extends Activity {
    }

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private DetailsScreens() {
    }

    /** The router on this test's application with the app's route tables, as a new process has it. */
    static void routes() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseApplication.registerRouteTables();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // the device's id, which every request carries
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c0d7e9a1b3c4d");
    }

    /** Another part's route (group from its first segment) leads to RouteTarget from now on. */
    static void routeToTarget(String path) {
        String group = path.split("/")[1];
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.ACTIVITY, RouteTarget.class, path.toLowerCase(), group, null, -1, Integer.MIN_VALUE)));
    }

    /** Follows a route as the app does and starts the screen it leads to. */
    static <T extends Activity> T open(com.alibaba.android.arouter.facade.Postcard route) throws ClassNotFoundException {
        route.navigation(RuntimeEnvironment.getApplication());
        Intent intent = nextStarted();
        assertNotNull("the route starts no screen", intent);
        return start(intent);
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

    /** The activity the app started last (null if none within 10 s). */
    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The first view under root that shows text (null when there is none). */
    static View withText(View root, String text) {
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

    /** The test's backend stand-in (BackendForTests'), which lives outside Robolectric's class loader. */
    static Object backend() throws Exception {
        return ClassLoader.getSystemClassLoader().loadClass("stub.backend.BackendForTests").getField("server").get(null);
    }

    /** Signs a user in as the login does: the stand-in knows the token, the app keeps the user. */
    @SuppressWarnings("unchecked")
    static void signIn(String phone) throws Exception {
        Object server = backend();
        Object user = server.getClass().getClassLoader().loadClass("com.google.gson.JsonObject").getConstructor().newInstance();
        user.getClass().getMethod("addProperty", String.class, String.class).invoke(user, "phone", phone);
        user.getClass().getMethod("addProperty", String.class, Number.class).invoke(user, "uid", 7);
        ((Map<String, Object>) server.getClass().getField("usersByToken").get(server)).put("token-" + phone, user);
        UserBean bean = new UserBean();
        bean.uid = 7;
        bean.phone = phone;
        bean.token = "token-" + phone;
        UserSessionStore.saveUser(RuntimeEnvironment.getApplication(), bean);
    }

    /** The SMS code the stand-in sent to a phone. */
    static String smsCode(String phone) throws Exception {
        Object server = backend();
        Object data = server.getClass().getField("data").get(server);
        Object sms = data.getClass().getMethod("getAsJsonObject", String.class).invoke(data, "sms");
        Object code = sms.getClass().getMethod("get", String.class).invoke(sms, phone);
        return (String) code.getClass().getMethod("getAsString").invoke(code);
    }

    /** How many records the stand-in keeps in its list of that name. */
    static int records(String list) throws Exception {
        Object server = backend();
        Object data = server.getClass().getField("data").get(server);
        if (!(Boolean) data.getClass().getMethod("has", String.class).invoke(data, list)) {
            return 0;
        }
        Object array = data.getClass().getMethod("getAsJsonArray", String.class).invoke(data, list);
        return (Integer) array.getClass().getMethod("size").invoke(array);
    }
}
