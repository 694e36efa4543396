package com.lanmevio.im.controller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_main.ui.main.MainActivity;

import com.dalnonor.http.utils.AppEnvConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The chat screens against the backend stand-in (which is also the IM server): the user and agents, their sign-in, the IM server's messages and records. */
final class ImScreens {

    static final String PHONE = "13800000131";
    static final String ME = "userp_131";
    static final String AGENT = "agentp_501";
    static final String OTHER_AGENT = "agentp_502";

    private ImScreens() {
    }

    /** A new process: the IM client signed out too. */
    static void newProcess() {
        V2TIMManager.getInstance().logout(null);
        StartDriver.newProcess();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen on its message tab, reached by tapping the tab. */
    static MainActivity messages() throws ClassNotFoundException {
        MainActivity main = StartDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        StartDriver.tap(main.tabViews[MainActivity.TAB_MESSAGE]);
        return main;
    }

    /** Signs in on the login page the app opened, by phone and SMS code; the screens under it come back. */
    static void signIn(Activity login) {
        signIn(login, PHONE);
    }

    /** The same with another user's phone. */
    static void signIn(Activity login, String phone) {
        StartDriver.signIn(login, phone);
        StartDriver.comeBack(login);
    }

    /** Signs in through the login page's route and waits for the IM client to be signed in too. */
    static void signIn() throws ClassNotFoundException {
        signIn(StartDriver.open("/my/Login"));
        assertTrue(StartDriver.waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED));
        // the main screen the login page goes back to
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The agent sends the user a text through the IM server. */
    static void agentSays(String agent, String text) {
        JsonObject data = new JsonObject();
        data.addProperty("MsgType", 1);
        data.addProperty("Data", text);
        agentSends(agent, data);
    }

    /** The agent sends the user a message of custom data through the IM server; its msg_key. */
    static String agentSends(String agent, JsonObject data) {
        return call("stub/im/send", "from=" + agent + "&to=" + ME + "&need_read_receipt=1&data=" + encode(data.toString())).get("msg_key").getAsString();
    }

    /** Whether the IM client holds text as its latest message with the agent (the server's push has reached it). */
    static boolean received(String agent, String text) {
        Boolean[] found = {null};
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(agent, 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> latest) {
                found[0] = !latest.isEmpty() && new String(latest.get(0).getCustomElem().getData(), StandardCharsets.UTF_8).contains(text);
            }

            @Override
            public void onError(int code, String desc) {
                found[0] = false;
            }
        });
        assertTrue(StartDriver.waitFor(() -> found[0] != null));
        return found[0];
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
