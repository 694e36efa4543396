package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Base64;

/**
 * Stands in for the backend's endpoints of the My tab and its settings: the personal center (the
 * signed-in user, if any, and the page's menus, the header, service and follow menus with the user's counts), the counts
 * (app/user/history-count: the sizes of the user's lists that the data file's history_count rule
 * names; none for a visitor), the score switch (app/user/chk-is-close), feedback (text, with pictures uploaded before as
 * Base64 form fields), the app's share (its content, and each share logged), and the personal
 * information collected (type 1: what the app holds of the user; type 2: what is shared with third
 * parties, from the data file).
 * Data: mytab.json (menus, share content, score switch, third-party sharing, the count rule, the follow
 * menu's lists, a user with follows, reminders, footprints and shares).
 */
final class MyTabEndpoints {

    static void register(BackendServer server) throws IOException {
        server.merge("mytab.json");

        server.endpoints.put("app/user/personal-center", call -> {
            JsonObject user = call.user();
            JsonObject center = new JsonObject();
            JsonObject menus = server.data.getAsJsonObject("personal_center_menus").deepCopy();
            if (user != null) {
                center.add("nickname", user.get("nickname"));
                center.add("head_url", user.get("head_url"));
                center.addProperty("is_set_pwd", user.has("password") ? 1 : 0);
                center.addProperty("is_inside", user.has("is_inside") ? user.get("is_inside").getAsInt() : 0);
                center.addProperty("agent_id", user.has("agent_id") ? user.get("agent_id").getAsLong() : 0);
                center.add("role_name", user.get("role_name"));
                JsonObject counts = counts(server, user);
                // 我的委托: the wishes sent from the user's phone (user/find-help-list lists them)
                counts.addProperty("wish", RecordsEndpoints.wishes(server, user).size());
                for (String menu : new String[]{"header_menu", "myservice_menu"}) {
                    for (JsonElement item : menus.getAsJsonArray(menu)) {
                        String field = server.data.getAsJsonObject("history_count_icons").get(item.getAsJsonObject().get("icon").getAsString()).getAsString();
                        item.getAsJsonObject().add("nums", counts.get(field));
                    }
                }
                // 我的关注's tools: the size of the follow list each one's tab of 我的关注 lists
                for (JsonElement item : menus.getAsJsonArray("follow_menu")) {
                    String list = server.data.getAsJsonObject("follow_menu_lists").get(item.getAsJsonObject().get("icon").getAsString()).getAsString();
                    item.getAsJsonObject().addProperty("nums", user.has(list) ? user.getAsJsonArray(list).size() : 0);
                }
            }
            center.add("list", menus);
            return center;
        });
        // the page asks for them signed out too: a visitor has none
        server.endpoints.put("app/user/history-count", call -> counts(server, call.user() != null ? call.user() : new JsonObject()));

        server.endpoints.put("app/user/chk-is-close", call -> server.data.get("score_switch"));

        // pictures are kept by id; a feedback names them by their ids
        server.endpoints.put("app/upload/pics", call -> {
            call.requireUser();
            JsonArray ids = new JsonArray();
            for (String picture : call.values("pics")) {
                byte[] bytes;
                try {
                    bytes = Base64.getMimeDecoder().decode(picture);
                } catch (IllegalArgumentException e) {
                    throw new BackendServer.Failure(1010, "图片格式不正确");
                }
                if (bytes.length == 0) {
                    throw new BackendServer.Failure(1010, "图片格式不正确");
                }
                JsonArray pictures = BackendServer.list(server.data, "pictures");
                pictures.add(bytes.length);
                ids.add(pictures.size());
            }
            if (ids.isEmpty()) {
                throw new BackendServer.Failure(1010, "请选择图片");
            }
            JsonObject answer = new JsonObject();
            answer.add("pic_ids", ids);
            return answer;
        });
        server.endpoints.put("app/user/feedback", call -> {
            JsonObject user = call.requireUser();
            String content = call.param("content", "").trim();
            if (content.isEmpty()) {
                throw new BackendServer.Failure(1010, "请输入问题描述");
            }
            JsonArray pictures = new JsonArray();
            for (String id : call.values("pic_ids")) {
                int index = Integer.parseInt(id);
                if (index < 1 || index > BackendServer.list(server.data, "pictures").size()) {
                    throw new BackendServer.Failure(1010, "图片不存在");
                }
                pictures.add(index);
            }
            JsonObject feedback = new JsonObject();
            feedback.add("uid", user.get("uid"));
            feedback.addProperty("content", content);
            feedback.add("pic_ids", pictures);
            BackendServer.list(server.data, "feedbacks").add(feedback);
            return new JsonObject();
        });

        server.endpoints.put("app/share/app-info", call -> server.data.get("share_app"));
        server.endpoints.put("app/share/app-share-log", call -> {
            JsonObject user = call.user();
            JsonObject share = new JsonObject();
            share.addProperty("time", System.currentTimeMillis() / 1000);
            BackendServer.list(user != null ? user : server.data, "app_shares").add(share);
            return new JsonObject();
        });

        server.endpoints.put("app/user/personal-collection", call -> {
            JsonObject user = call.requireUser();
            if (call.intParam("type", 1) == 2) {
                return server.data.get("third_party_sharing");
            }
            JsonObject collected = new JsonObject();
            collected.addProperty("base_info", "昵称：" + user.get("nickname").getAsString() + "；头像："
                    + (user.get("head_url").getAsString().isEmpty() ? "未设置" : "已设置"));
            collected.addProperty("phone_info", "手机号：用于登录、找回密码和联系您");
            int maps = user.has("map_infos") ? user.getAsJsonArray("map_infos").size() : 0;
            collected.addProperty("map_info", "使用" + maps + "次");
            collected.addProperty("device_info", "设备型号、系统版本、设备识别码：用于账号安全");
            return collected;
        });
    }

    /** The user's counts: each of the rule's fields, the sizes of the user's lists it names (of the shares, the houses'). */
    private static JsonObject counts(BackendServer server, JsonObject user) {
        JsonObject counts = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> rule : server.data.getAsJsonObject("history_count").entrySet()) {
            int count = 0;
            for (JsonElement name : rule.getValue().getAsJsonArray()) {
                if (user.has(name.getAsString())) {
                    // a share counts where 我的分享 lists it: a house's (entity_type 101)
                    for (JsonElement entry : user.getAsJsonArray(name.getAsString())) {
                        count += entry.isJsonObject() && entry.getAsJsonObject().has("entity_type") && entry.getAsJsonObject().get("entity_type").getAsInt() != 101 ? 0 : 1;
                    }
                }
            }
            counts.addProperty(rule.getKey(), count);
        }
        return counts;
    }
}
