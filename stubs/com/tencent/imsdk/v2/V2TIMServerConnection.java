/*
 * Stands in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: a local in-memory IM
 * with the members the app calls.
 */
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The logged-in client's connection to the IM server. The server here is the backend stand-in (the
 * system property hhfp.backend names it): its stub/im/sync answers the messages sent to or by the
 * user after a sequence number (holding the request a while when there are none yet), each with its
 * sender's profile, its key (msg_key, the message's msgID), seq and random, and they reach this client through
 * deliverC2CCustomMessage as the server's pushes do; the history reads their data as the server holds it now
 * (current); stub/im/read hears of a conversation read here.
 * Without the setting there is no server and nothing arrives.
 */
final class V2TIMServerConnection {
    /** How long the server holds a request while it has nothing new, and the pause after a failed one. */
    private static final long WAIT_MILLIS = 5000;
    private static final long RETRY_MILLIS = 200;

    /** The last server sequence number each user has received here, so a new login goes on from it. */
    private static final Map<String, Long> synced = new HashMap<>();
    private static Thread thread;

    private V2TIMServerConnection() {
    }

    static synchronized void open(String userID) {
        close();
        String server = System.getProperty("hhfp.backend");
        if (server == null || server.isEmpty()) {
            return;
        }
        Thread poller = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    sync(server, userID);
                } catch (Exception unreachable) {
                    // the server is away for now: try again later
                    try {
                        Thread.sleep(RETRY_MILLIS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "im-server-connection");
        poller.setDaemon(true);
        thread = poller;
        poller.start();
    }

    static synchronized void close() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    /**
     * Tells the server the user has read the conversation with peerID (as the SDK reports a
     * conversation marked read), then runs done on this side; without a server, done runs at once.
     */
    static void reportRead(String userID, String peerID, Runnable done) {
        String server = System.getProperty("hhfp.backend");
        if (server == null || server.isEmpty()) {
            done.run();
            return;
        }
        Thread reporter = new Thread(() -> {
            try {
                URL url = new URL(server + "/stub/im/read?user=" + URLEncoder.encode(userID, "UTF-8") + "&peer=" + URLEncoder.encode(peerID, "UTF-8"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try (InputStream in = connection.getInputStream()) {
                    in.readAllBytes();
                } finally {
                    connection.disconnect();
                }
            } catch (Exception unreachable) {
                // the server is away: the conversation is read here all the same
            }
            done.run();
        }, "im-read-report");
        reporter.setDaemon(true);
        reporter.start();
    }

    /**
     * The data of each of the user's messages as the server holds it now, by msgID (the server's key), to done on
     * another thread; without a server, or while it is away, none.
     */
    static void current(String userID, Consumer<Map<String, byte[]>> done) {
        String server = System.getProperty("hhfp.backend");
        if (server == null || server.isEmpty()) {
            done.accept(new HashMap<>());
            return;
        }
        Thread reader = new Thread(() -> {
            Map<String, byte[]> current = new HashMap<>();
            try {
                JSONArray messages = messages(server, userID, 0, 0);
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject message = messages.getJSONObject(i);
                    current.put(message.getString("msg_key"), message.getString("data").getBytes(StandardCharsets.UTF_8));
                }
            } catch (Exception unreachable) {
                // the server is away: the messages as they arrived
            }
            done.accept(current);
        }, "im-history");
        reader.setDaemon(true);
        reader.start();
    }

    /** The server's messages of the user after the seq, waiting up to wait ms for one when there are none. */
    private static JSONArray messages(String server, String userID, long after, long wait) throws Exception {
        URL url = new URL(server + "/stub/im/sync?user=" + URLEncoder.encode(userID, "UTF-8") + "&after=" + after + "&wait=" + wait);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        String body;
        try (InputStream in = connection.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
        return new JSONObject(body).getJSONObject("result").getJSONArray("messages");
    }

    private static void sync(String server, String userID) throws Exception {
        long after;
        synchronized (V2TIMServerConnection.class) {
            Long last = synced.get(userID);
            after = last == null ? 0 : last;
        }
        JSONArray messages = messages(server, userID, after, WAIT_MILLIS);
        V2TIMManager im = V2TIMManager.getInstance();
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            synchronized (V2TIMServerConnection.class) {
                if (Thread.currentThread() != thread || !userID.equals(im.loginUser)) {
                    return;
                }
                synced.put(userID, message.getLong("seq"));
            }
            JSONObject profile = message.optJSONObject("profile");
            if (profile != null) {
                Map<String, byte[]> custom = new HashMap<>();
                JSONObject fields = profile.optJSONObject("custom");
                if (fields != null) {
                    for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        custom.put(key, fields.getString(key).getBytes(StandardCharsets.UTF_8));
                    }
                }
                im.putProfile(message.getString("from"), profile.optString("nick", null), profile.optString("face_url", null), custom);
            }
            V2TIMManager.getMessageManager().deliverC2CCustomMessage(message.getString("from"), message.getString("to"),
                    message.getString("data").getBytes(StandardCharsets.UTF_8), message.getLong("time"),
                    message.optBoolean("need_read_receipt", false), message.optString("msg_key", null),
                    message.getLong("seq"), message.getLong("random"));
        }
    }
}
