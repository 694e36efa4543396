package com.lanmevio.im.controller;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnonor.http.utils.AppEnvConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.ClickGuard;
import unnamed.LoginManager;
import unnamed.UserSessionStore;

/** Drives the chat screens as a device would, against the backend stand-in (which is also the IM server). */
final class ImScreens {

    static final String PHONE = "13800000131";
    static final String ME = "userp_131";
    static final String AGENT = "agentp_501";
    static final String OTHER_AGENT = "agentp_502";

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private ImScreens() {
    }

    /** A new process on a device with its id: no user in memory, the IM client signed out, the route tables registered. */
    static void newProcess() {
        V2TIMManager.getInstance().logout(null);
        UserSessionStore.cachedUser = null;
        UserSessionStore.cachedToken = null;
        UserSessionStore.cachedSessionKey = null;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c0d7e9a1b3c4d");
        ARouter.getInstance().destroy();
        BaseApplication.registerRouteTables();
        ARouter.init(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void closeAll() {
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** The next activity the app starts (its intent). */
    static Intent next() {
        Intent[] intent = new Intent[1];
        assertTrue("nothing started", waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return intent[0];
    }

    /** The main screen on its message tab, reached by tapping the tab. */
    static MainActivity messages() throws ClassNotFoundException {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main.tabViews[MainActivity.TAB_MESSAGE]);
        return main;
    }

    /** Signs in on the login page the app opened, by phone and SMS code; the screens under it come back. */
    static void signIn(Activity login) {
        assertTrue(waitFor(() -> login.findViewById(cn.lanmevio.module_my.R.id.cl_login_content).getVisibility() == View.VISIBLE));
        ((TextView) login.findViewById(cn.lanmevio.module_my.R.id.et_phone)).setText(PHONE);
        tap(login.findViewById(cn.lanmevio.module_my.R.id.tv_get_code));
        String[] code = new String[1];
        assertTrue("no SMS", waitFor(() -> (code[0] = sms()) != null));
        ((TextView) login.findViewById(cn.lanmevio.module_my.R.id.et_code)).setText(code[0]);
        tap(login.findViewById(cn.lanmevio.module_my.R.id.iv_agree));
        tap(login.findViewById(cn.lanmevio.module_my.R.id.tv_login));
        assertTrue("not signed in", waitFor(login::isFinishing));
        // the screens under the login page come back to the front
        for (ActivityController<? extends Activity> controller : new ArrayList<>(started)) {
            if (controller.get() != login && !controller.get().isFinishing()) {
                controller.pause().stop().restart().start().resume();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the login page's route and waits for the IM client to be signed in too. */
    static void signIn() throws ClassNotFoundException {
        ARouter.getInstance().build("/my/Login").navigation();
        signIn(start(next()));
        assertTrue(waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED));
        // the main screen the login page goes back to
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The agent sends the user a text through the IM server. */
    static void agentSays(String agent, String text) {
        JsonObject data = new JsonObject();
        data.addProperty("MsgType", 1);
        data.addProperty("Data", text);
        call("stub/im/send", "from=" + agent + "&to=" + ME + "&need_read_receipt=1&data=" + encode(data.toString()));
    }

    /** The custom data of each message the IM server holds between the agent and the user. */
    static List<JsonObject> server(String agent) {
        List<JsonObject> data = new ArrayList<>();
        JsonObject result = call("stub/im/sync", "user=" + agent + "&after=0");
        for (JsonElement message : result.getAsJsonArray("messages")) {
            if (ME.equals(message.getAsJsonObject().get("from").getAsString())) {
                data.add(JsonParser.parseString(message.getAsJsonObject().get("data").getAsString()).getAsJsonObject());
            }
        }
        return data;
    }

    /** The texts the user sent the agent, as the IM server holds them. */
    static List<String> texts(String agent) {
        List<String> texts = new ArrayList<>();
        for (JsonObject data : server(agent)) {
            if (data.get("MsgType").getAsInt() == 1) {
                texts.add(data.get("Data").getAsString());
            }
        }
        return texts;
    }

    /** What the backend keeps of a kind ("im_reports", "im_agent_calls" ...). */
    static JsonArray kept(String list) {
        return callForList("stub/im/records", "list=" + list);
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

    /** A tap as the user makes it, not within a second of the last one (the click guards refuse those). */
    static void tap(View view) {
        LoginManager.getInstance().prepare();
        ClickGuard.getInstance().initTime();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible view under root that shows the text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts root shows, in layout order. */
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

    private static String sms() {
        JsonElement code = call("stub/sms", "phone=" + PHONE).get("code");
        return code == null || code.isJsonNull() ? null : code.getAsString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject call(String path, String form) {
        return post(path, form).getAsJsonObject();
    }

    private static JsonArray callForList(String path, String form) {
        return post(path, form).getAsJsonArray();
    }

    private static JsonElement post(String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(AppEnvConfig.BACKEND_SETTING) + "/" + path).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("result");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
