package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stands in for the backend's chat endpoints and for the IM server behind them. The IM server keeps
 * every one-to-one message ("userp_" + uid for users, "agentp_" + uid for agents) with a sequence
 * number: the app's client fetches its new ones from stub/im/sync (the IM stand-in's connection to
 * its server), each with its sender's profile; stub/im/send is the server's send for the other side
 * (an agent's message; the tests use it), stub/im/read a conversation the client read, stub/im/records what the endpoints below kept. The app's own endpoints: sending a message
 * (api/im/send: text, a house card built from the house's record (the house joins the user's
 * im_houses, 微聊房源), agreeing to show the phone on a card), the history (app/micro-im/msg-list) and the conversations (app/micro-im/sync-conversation)
 * from those messages, the conversation read receipt (the user's unread messages of the
 * conversation become read; api/notice/unread-summary adds the unread messages to the notices), the
 * agent's info card (api/agent/info), the quick replies, the call lead before calling an agent
 * (app/agent/leave), leaving a conversation, the notice groups of the conversation list (counted from
 * records.json's notices) and their read-all, the app's log (app/log/put: the report of a conversation, and the other parts' entries) and the
 * screens' event log (e.gif).
 * Data: the agents of seed.json and search.json, and im.json.
 */
final class ImEndpoints {

    static final String USER = "userp_";
    static final String AGENT = "agentp_";

    /** The IM server's messages, oldest first: seq, from, to, data (the custom element's JSON), random, time, msg_key, need_read_receipt, to_only (its sender's side leaves it out). */
    private static final List<JsonObject> messages = new ArrayList<>();
    /** Each user's last read seq of each conversation, by account and peer. */
    private static final Map<String, Map<String, Long>> read = new LinkedHashMap<>();
    private static final Random RANDOM = new Random();

    static void register(BackendServer server) throws IOException {
        server.merge("im.json");
        for (String list : new String[]{"im_reports", "im_agent_calls", "im_left_conversations", "view_logs"}) {
            BackendServer.list(server.data, list);
        }

        // the IM server: a client's new messages after the seq it has, waiting up to "wait" ms for one
        server.endpoints.put("stub/im/sync", call -> {
            String account = call.param("user", "");
            long after = Long.parseLong(call.param("after", "0"));
            awaitNew(account, after, System.currentTimeMillis() + call.intParam("wait", 0));
            JsonArray list = new JsonArray();
            for (JsonObject message : snapshot()) {
                if (message.get("seq").getAsLong() > after && sees(account, message)) {
                    JsonObject pushed = message.deepCopy();
                    JsonObject agent = agentOf(server, from(message));
                    if (agent != null) {
                        pushed.add("profile", profile(agent));
                    }
                    list.add(pushed);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("messages", list);
            return answer;
        });
        // the IM server's send for the other side: from, to, data; need_read_receipt 1 asks for a receipt
        server.endpoints.put("stub/im/send", call -> {
            JsonObject data = JsonParser.parseString(call.param("data", "{}")).getAsJsonObject();
            JsonObject message = append(call.param("from", ""), call.param("to", ""), data, call.intParam("need_read_receipt", 0) == 1);
            JsonObject answer = new JsonObject();
            answer.add("seq", message.get("seq"));
            answer.add("msg_key", message.get("msg_key"));
            return answer;
        });

        // what the IM endpoints kept of a kind (im_reports, im_agent_calls, im_left_conversations, view_logs), as an admin reads it
        server.endpoints.put("stub/im/records", call -> {
            String list = call.param("list", "");
            if (!list.startsWith("im_") && !list.equals("view_logs")) {
                throw new BackendServer.Failure(1008, "no list " + list);
            }
            synchronized (server.data) {
                return server.array(list).deepCopy();
            }
        });

        // the user's message (SendMessageParamsBean's JSON): customerData's MsgType, Data and Identify
        server.endpoints.put("api/im/send", call -> {
            JsonObject user = call.requireUser();
            JsonObject posted = JsonParser.parseString(call.param("message", "{}")).getAsJsonObject();
            String from = posted.get("From_Account").getAsString();
            String to = posted.has("To_Account") ? posted.get("To_Account").getAsString() : "";
            JsonObject customer = posted.getAsJsonObject("customerData");
            String identify = customer.has("Identify") ? customer.get("Identify").getAsString() : call.param("onlyCode", "");
            if (!from.equals(USER + user.get("uid").getAsString())) {
                throw failure(1007, identify, "发送人不是当前用户");
            }
            if (agentOf(server, to) == null) {
                throw failure(1007, identify, "该顾问不存在");
            }
            int type = customer.get("MsgType").getAsInt();
            JsonObject data = new JsonObject();
            data.addProperty("Identify", identify);
            if (type == 1) {
                String text = customer.has("Data") ? customer.get("Data").getAsString() : "";
                if (text.trim().isEmpty()) {
                    throw failure(1008, identify, "消息内容不能为空");
                }
                data.addProperty("MsgType", 1);
                data.addProperty("Data", text);
            } else if (type == 2) {
                JsonObject house = house(server, customer.has("Data") ? customer.get("Data").getAsString() : "");
                if (house == null) {
                    throw failure(1009, identify, "该房源已下架");
                }
                data.addProperty("MsgType", 2);
                data.add("Data", houseCard(house));
                // the house chatted about heads the user's 微聊房源 (app/user/im-house-list), once, at its latest chat
                JsonArray chatted = BackendServer.list(user, "im_houses");
                chatted.asList().removeIf(entry -> entry.getAsJsonObject().get("house").equals(house.get("id")));
                JsonObject entry = new JsonObject();
                entry.add("house", house.get("id"));
                entry.addProperty("time", LocalDateTime.now().format(BackendServer.MINUTE));
                entry.add("agent", agentOf(server, to).get("name"));
                chatted.asList().add(0, entry);
            } else if (type == 4) {
                // agreeing to show the phone on an agent's phone card: the card, named by its msg_key (one the chat got
                // while open) or by its seq, random and msgTime (one from the IM client's history, which has no msg_key),
                // is agreed, and the answer (MsgType 4, naming the card by its msg_key) goes to the agent alone: the
                // user's chat shows it on the card
                JsonObject named = customer.getAsJsonObject("Data").deepCopy();
                String key = named.has("MsgKey") ? named.get("MsgKey").getAsString() : "";
                synchronized (messages) {
                    JsonObject found = null;
                    for (JsonObject message : conversation(from, to)) {
                        if (key.isEmpty() ? named.has("seq") && message.get("seq").getAsLong() == named.get("seq").getAsLong()
                                && message.get("random").getAsLong() == named.get("random").getAsLong()
                                && message.get("time").getAsLong() == named.get("msgTime").getAsLong()
                                : key.equals(message.get("msg_key").getAsString())) {
                            found = message;
                        }
                    }
                    if (found == null) {
                        throw failure(1009, identify, "该消息不存在");
                    }
                    JsonObject card = JsonParser.parseString(found.get("data").getAsString()).getAsJsonObject();
                    card.getAsJsonObject("Data").addProperty("status", 1);
                    found.addProperty("data", card.toString());
                    named.add("MsgKey", found.get("msg_key"));
                    data.addProperty("MsgType", 4);
                    data.add("Data", named);
                    append(from, to, data, false).addProperty("to_only", true);
                }
                return result();
            } else {
                throw failure(1008, identify, "不支持的消息类型");
            }
            append(from, to, data, false);
            return result();
        });

        // the history of the user and the agent, newest first, older than lastMsgId
        server.endpoints.put("app/micro-im/msg-list", call -> {
            String account = call.param("user_account", "");
            String agentAccount = call.param("agent_account", "");
            String last = call.param("lastMsgId", "");
            int size = Math.max(1, call.intParam("pagesize", 20));
            JsonArray list = new JsonArray();
            List<JsonObject> all = conversation(account, agentAccount);
            for (int i = all.size() - 1; i >= 0 && list.size() < size; i--) {
                JsonObject message = all.get(i);
                if (!last.isEmpty() && message.get("seq").getAsLong() >= Long.parseLong(last)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", message.get("seq").getAsString());
                item.add("msg_time", message.get("time"));
                item.add("msg_key", message.get("msg_key"));
                item.addProperty("is_self", account.equals(from(message)) ? 1 : 0);
                JsonObject content = new JsonObject();
                content.addProperty("MsgType", "TIMCustomElem");
                JsonObject body = new JsonObject();
                body.add("Data", message.get("data"));
                content.add("MsgContent", body);
                JsonArray contents = new JsonArray();
                contents.add(content);
                item.addProperty("content", contents.toString());
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            JsonObject agent = agentOf(server, agentAccount);
            JsonObject agentHead = new JsonObject();
            agentHead.add("head_url", agent == null ? null : agent.get("avatar"));
            answer.add("agent", agentHead);
            JsonObject userHead = new JsonObject();
            JsonObject user = call.user();
            userHead.add("head_url", user == null ? null : user.get("head_url"));
            answer.add("user", userHead);
            answer.add("list", list);
            return answer;
        });

        // the user's conversations, the latest first: the agent, the last message and its time
        server.endpoints.put("app/micro-im/sync-conversation", call -> {
            String account = USER + call.requireUser().get("uid").getAsString();
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject message : snapshot()) {
                String peer = !sees(account, message) ? null : account.equals(from(message)) ? to(message) : from(message);
                if (peer != null) {
                    last.remove(peer);
                    last.put(peer, message);
                }
            }
            List<JsonObject> items = new ArrayList<>();
            for (Map.Entry<String, JsonObject> entry : last.entrySet()) {
                JsonObject agent = agentOf(server, entry.getKey());
                JsonObject item = new JsonObject();
                item.add("id", entry.getValue().get("seq"));
                item.add("msg_time", entry.getValue().get("time"));
                item.addProperty("to_account", entry.getKey());
                item.addProperty("agent_nickname", agent == null ? entry.getKey() : agent.get("name").getAsString());
                item.add("head_url", agent == null ? null : agent.get("avatar"));
                item.addProperty("content", summary(entry.getValue()));
                item.addProperty("is_customer", false);
                items.add(0, item);
            }
            return BackendServer.page(items, call);
        });

        // the conversation is read up to its last message: the app's read receipt, and the IM client's report
        server.endpoints.put("app/micro-im/send-conversation-read-receipt", call -> {
            markRead(USER + call.requireUser().get("uid").getAsString(), call.param("to_account", ""));
            return new JsonObject();
        });
        server.endpoints.put("stub/im/read", call -> {
            markRead(call.param("user", ""), call.param("peer", ""));
            return new JsonObject();
        });
        // the notices' unread count (StartAndHomeEndpoints) and the messages no read receipt covers
        BackendServer.Endpoint notices = server.endpoints.get("api/notice/unread-summary");
        server.endpoints.put("api/notice/unread-summary", call -> {
            JsonObject answer = ((JsonObject) BackendServer.GSON.toJsonTree(notices.answer(call))).deepCopy();
            answer.addProperty("total", answer.get("total").getAsInt() + unread(USER + call.requireUser().get("uid").getAsString()));
            return answer;
        });

        server.endpoints.put("api/agent/info", call -> {
            JsonObject agent = agentOf(server, AGENT + call.param("uid", ""));
            if (agent == null) {
                return null;
            }
            JsonObject info = new JsonObject();
            info.add("id", agent.get("uid"));
            info.add("uid", agent.get("uid"));
            info.add("full_name", agent.get("name"));
            info.add("head_url", agent.get("avatar"));
            info.add("haopinglv", agent.get("haopinglv"));
            JsonObject extra = imAgent(server, agent.get("uid").getAsString());
            if (extra != null) {
                for (Map.Entry<String, JsonElement> field : extra.entrySet()) {
                    info.add(field.getKey(), field.getValue());
                }
            }
            return info;
        });
        server.endpoints.put("api/im/common-terms-of-user", call -> server.array("im_quick_replies"));
        // a call lead: the user is about to call the agent
        server.endpoints.put("app/agent/leave", call -> {
            JsonObject user = call.requireUser();
            if (agentOf(server, AGENT + call.param("uid", "")) == null) {
                throw new BackendServer.Failure(1007, "该顾问不存在");
            }
            JsonObject lead = new JsonObject();
            lead.add("user", user.get("uid"));
            lead.addProperty("agent", call.param("uid", ""));
            synchronized (server.data) {
                server.array("im_agent_calls").add(lead);
            }
            return new JsonObject();
        });
        server.endpoints.put("api/im/leave-conversation", call -> {
            JsonObject left = new JsonObject();
            left.addProperty("from", call.param("cc_from_account", ""));
            left.addProperty("to", call.param("cc_to_account", ""));
            left.addProperty("transfer", call.param("transfer_account", ""));
            synchronized (server.data) {
                server.array("im_left_conversations").add(left);
            }
            return new JsonObject();
        });
        server.endpoints.put("api/im/is-valid-conversation", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("is_valid", agentOf(server, call.param("to_account", "")) != null ? 1 : 0);
            return answer;
        });

        // the notice groups at the top of the conversation list: each group's notices (records.json's) give its unread
        // count (those the user has not read, RecordsEndpoints.read), and its latest one the content and time
        server.endpoints.put("app/user/notice", call -> {
            JsonObject user = call.user();
            JsonArray answer = new JsonArray();
            for (JsonElement element : server.array("im_notice_groups")) {
                JsonObject group = element.getAsJsonObject().deepCopy();
                int unread = 0;
                JsonObject latest = null;
                for (JsonElement one : server.array("notices")) {
                    JsonObject notice = one.getAsJsonObject();
                    if (group.get("group_id").equals(notice.get("group_id"))) {
                        unread += user != null && !RecordsEndpoints.read(user, notice) ? 1 : 0;
                        latest = latest == null || notice.get("time").getAsString().compareTo(latest.get("time").getAsString()) > 0 ? notice : latest;
                    }
                }
                group.addProperty("unread_total", unread);
                if (latest != null) {
                    group.add("content", latest.get("content"));
                    group.addProperty("time", String.valueOf(LocalDateTime.parse(latest.get("time").getAsString().replace(' ', 'T')).atZone(ZoneId.systemDefault()).toEpochSecond()));
                }
                answer.add(group);
            }
            return answer;
        });
        server.endpoints.put("api/notice/read-all", call -> {
            JsonObject user = call.requireUser();
            synchronized (server.data) {
                BackendServer.list(user, "read_notice_groups").add(call.intParam("group_id", 0));
            }
            return new JsonObject();
        });

        // the app's log: a report (op_type IM, obj_id report: context is what the user wrote) is kept with the
        // reports; any other entry (a call or consult of a house or an asset, ViewLogUtils) with the screens' logs
        server.endpoints.put("app/log/put", call -> {
            JsonObject user = call.requireUser();
            boolean report = "IM".equals(call.param("op_type", "")) && "report".equals(call.param("obj_id", ""));
            if (report && call.param("context", "").isEmpty()) {
                throw new BackendServer.Failure(1008, "请填写举报内容");
            }
            JsonObject log = new JsonObject();
            log.add(report ? "user" : "uid", user.get("uid"));
            for (String field : new String[]{"op_type", "obj_type", "obj_id", "context"}) {
                if (report || call.param(field, null) != null) {
                    log.addProperty(field, call.param(field, ""));
                }
            }
            synchronized (server.data) {
                server.array(report ? "im_reports" : "view_logs").add(log);
            }
            return new JsonObject();
        });
        // the screens' events (ViewLogNewUtils): eno and ext
        server.endpoints.put("e.gif", call -> {
            JsonObject event = new JsonObject();
            event.addProperty("eno", call.param("eno", ""));
            event.addProperty("ext", call.param("ext", ""));
            synchronized (server.data) {
                server.array("view_logs").add(event);
            }
            return new JsonObject();
        });
    }

    /** Until the account has a message after the seq, or the deadline passes. */
    private static void awaitNew(String account, long after, long deadline) {
        synchronized (messages) {
            for (long left = deadline - System.currentTimeMillis(); left > 0; left = deadline - System.currentTimeMillis()) {
                for (int i = (int) Math.min(after, messages.size()); i < messages.size(); i++) {
                    if (sees(account, messages.get(i))) {
                        return;
                    }
                }
                try {
                    messages.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private static JsonObject append(String from, String to, JsonObject data, boolean needReadReceipt) {
        synchronized (messages) {
            messages.notifyAll();
            String key = from + "-" + to + "-" + (messages.size() + 1);
            if (!data.has("Identify")) {
                // the agent's app names each message as this one does (Identify); one sent here unnamed takes its key
                data.addProperty("Identify", key);
            }
            JsonObject message = new JsonObject();
            message.addProperty("seq", messages.size() + 1);
            message.addProperty("from", from);
            message.addProperty("to", to);
            message.addProperty("data", data.toString());
            message.addProperty("random", RANDOM.nextInt(Integer.MAX_VALUE));
            message.addProperty("time", System.currentTimeMillis() / 1000);
            message.addProperty("msg_key", key);
            message.addProperty("need_read_receipt", needReadReceipt);
            messages.add(message);
            return message;
        }
    }

    private static void markRead(String account, String peer) {
        long seq = 0;
        for (JsonObject message : conversation(account, peer)) {
            seq = message.get("seq").getAsLong();
        }
        synchronized (read) {
            read.computeIfAbsent(account, a -> new LinkedHashMap<>()).put(peer, seq);
        }
    }

    private static List<JsonObject> snapshot() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    private static List<JsonObject> conversation(String account, String peer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject message : snapshot()) {
            if (sees(account, message) && (peer.equals(from(message)) || peer.equals(to(message)))) {
                list.add(message);
            }
        }
        return list;
    }

    /** The messages sent to the account after the read receipt of their conversation. */
    private static int unread(String account) {
        int count = 0;
        for (JsonObject message : snapshot()) {
            if (account.equals(to(message))) {
                Long seq;
                synchronized (read) {
                    seq = read.getOrDefault(account, Map.of()).get(from(message));
                }
                count += seq == null || message.get("seq").getAsLong() > seq ? 1 : 0;
            }
        }
        return count;
    }

    /** Whether the account's client and lists hold the message: its receiver's, and its sender's unless it went to the receiver only. */
    private static boolean sees(String account, JsonObject message) {
        return account.equals(to(message)) || account.equals(from(message)) && !message.has("to_only");
    }

    private static String from(JsonObject message) {
        return message.get("from").getAsString();
    }

    private static String to(JsonObject message) {
        return message.get("to").getAsString();
    }

    private static JsonObject result() {
        JsonObject answer = new JsonObject();
        answer.addProperty("ErrorCode", 0);
        return answer;
    }

    /** A failed send: the message says which one (Identify) and why (msg), as the chat reads it. */
    private static BackendServer.Failure failure(int code, String identify, String why) {
        JsonObject message = new JsonObject();
        message.addProperty("Identify", identify);
        message.addProperty("msg", why);
        return new BackendServer.Failure(code, message.toString());
    }

    /** The agent an IM account names ("agentp_" + uid), or null. */
    private static JsonObject agentOf(BackendServer server, String account) {
        if (!account.startsWith(AGENT)) {
            return null;
        }
        String uid = account.substring(AGENT.length());
        for (JsonElement agent : server.array("agents")) {
            if (uid.equals(agent.getAsJsonObject().get("uid").getAsString())) {
                return agent.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject imAgent(BackendServer server, String uid) {
        for (JsonElement agent : server.array("im_agents")) {
            if (uid.equals(agent.getAsJsonObject().get("uid").getAsString())) {
                return agent.getAsJsonObject();
            }
        }
        return null;
    }

    /** The agent's IM profile: nickname, avatar and the custom fields the chat reads. */
    private static JsonObject profile(JsonObject agent) {
        JsonObject profile = new JsonObject();
        profile.add("nick", agent.get("name"));
        profile.add("face_url", agent.get("avatar"));
        JsonObject custom = new JsonObject();
        custom.add("Phone", agent.get("phone"));
        custom.add("AgentId", agent.get("uid"));
        if (agent.has("haopinglv")) {
            custom.addProperty("Desc", "好评率" + agent.get("haopinglv").getAsString());
        }
        profile.add("custom", custom);
        return profile;
    }

    private static JsonObject house(BackendServer server, String id) {
        return server.find("houses", "id", id);
    }

    /** A house as the chat's house card reads it. */
    private static JsonObject houseCard(JsonObject house) {
        JsonObject card = new JsonObject();
        card.add("id", house.get("id"));
        String region = house.has("region_1_name") ? house.get("region_1_name").getAsString() : "";
        card.addProperty("title", region.isEmpty() ? house.get("title").getAsString() : "【" + region + "区】" + house.get("title").getAsString());
        card.add("cover_url", house.get("cover_url"));
        card.add("face", house.get("face"));
        card.add("area", house.get("area_super"));
        card.addProperty("house_type", text(house, "house_jushi") + "室" + text(house, "house_ting") + "厅" + text(house, "house_wei") + "卫");
        card.addProperty("begin_price", text(house, "begin_price_wan") + "万");
        card.addProperty("market_price", text(house, "market_price_wan"));
        return card;
    }

    private static String text(JsonObject item, String field) {
        return item.has(field) ? item.get(field).getAsString() : "";
    }

    /** What the conversation list shows of a message. */
    private static String summary(JsonObject message) {
        JsonObject data = JsonParser.parseString(message.get("data").getAsString()).getAsJsonObject();
        JsonElement content = data.get("Data");
        if (content == null || content.isJsonNull()) {
            return "";
        }
        if (content.isJsonPrimitive()) {
            return content.getAsString();
        }
        JsonObject fields = content.getAsJsonObject();
        return fields.has("title") ? fields.get("title").getAsString() : fields.has("content") ? fields.get("content").getAsString() : "";
    }
}
