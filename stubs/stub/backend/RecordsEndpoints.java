package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

/**
 * Stands in for the backend's "My records" endpoints: what the signed-in user followed (houses,
 * communities, agents, new houses, discount houses, distressed assets), browsed, reminded and
 * shared, the houses chatted about, visited and consulted, the wishes (help-find requests), the
 * guide's interests (on the user, or on the device signed out), the viewings booked and the
 * messages. Each list is kept on the user (an array of the data file's ids) and answered from the
 * data lists in the form of the app's beans, paged by "page"/"pagesize"; what the app posts (a
 * follow toggled or a house opened or shared, through the endpoints of the parts that keep them;
 * one removed, a list cleared, a wish sent) changes them.
 * The user's own data file is records.json.
 */
final class RecordsEndpoints {

    static void register(BackendServer server) throws java.io.IOException {
        server.merge("records.json");
        // the help-find page's options (districts, types, layouts) join the search conditions
        JsonObject conditions = server.data.getAsJsonObject("search_conditions");
        for (java.util.Map.Entry<String, JsonElement> option : server.data.getAsJsonObject("help_house_conditions").entrySet()) {
            if (!conditions.has(option.getKey())) {
                conditions.add(option.getKey(), option.getValue());
            }
        }

        // houses: followed (user/follow-super keeps "follows"), browsed (house/info-super keeps "looks"),
        // reminded (house/remind-super keeps "reminds"), shared (app/user/save-share keeps "shares", houses entity_type 101)
        houseList(server, "user/follow-list", "follows", "user/unfollow", "user/clear-hlist");
        houseList(server, "user/looklist", "looks", "user/look-del", "user/clear-looklist");
        houseList(server, "user/remind-list", "reminds", "user/unremind", "user/clear-remind");
        houseList(server, "app/user/house-share-list", "shares", null, null);
        // the service lists: houses chatted about (with the agent and the time; ImEndpoints' api/im/send keeps
        // "im_houses"), consulted (FastListsEndpoints' phone/save-elec keeps "zixun_houses"); visits
        houseList(server, "app/user/im-house-list", "im_houses", null, null);
        houseList(server, "app/user/zi-xun-house-list", "zixun_houses", null, null);
        server.endpoints.put("app/user/meet-house-list", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> visits = new ArrayList<>();
            for (JsonElement visit : BackendServer.list(user, "house_visits")) {
                JsonObject answer = new JsonObject();
                answer.add("meet_house_time", visit.getAsJsonObject().get("time"));
                answer.add("meet_house_agent", visit.getAsJsonObject().get("agent"));
                JsonArray houses = new JsonArray();
                for (JsonElement id : visit.getAsJsonObject().getAsJsonArray("houses")) {
                    JsonObject seed = find(server, "houses", "id", id.getAsString());
                    if (seed != null) {
                        houses.add(house(call, seed, false));
                    }
                }
                answer.add("house_list", houses);
                visits.add(answer);
            }
            return BackendServer.page(visits, call);
        });
        server.endpoints.put("app/user/clear-share-list", call -> {
            BackendServer.list(call.requireUser(), "shares").asList().removeIf(share -> share.getAsJsonObject().get("entity_type").getAsInt() == 101);
            return new JsonObject();
        });

        // communities (MapEndpoints' user/xiaoqu-follow keeps "xiaoqu_follows")
        followList(server, "user/xiaoqu-follow-list", "xiaoqu_follows", "user/clear-xiaoqu-follow-list", "communities", "id", seed -> SearchEndpoints.communityItem(server, seed));
        // agents (the agent part's user/agent-follow keeps "agent_follows", of their uids)
        followList(server, "user/agent-list", "agent_follows", "user/clear-alist", "agents", "uid", SearchEndpoints::agentItem);
        server.endpoints.put("user/agent-unfollow", call -> remove(call.requireUser(), "agent_follows", call.param("agent_id", "")));
        // new houses, discount houses, distressed assets (assets.json's): their parts' follow toggles keep the ids
        // ("newhouse_follows", "discount_follows", "rights_follows")
        followList(server, "user/building-new-follow-list", "newhouse_follows", "user/clear-building-new-follow", "newhouse_projects|new_houses", "id",
                item -> item.has("rooms") ? followed(NewHouseEndpoints.listItem(server, item, null)) : newHouse(item));
        followList(server, "user/host-houses-follow-list", "discount_follows", "user/clear-host-houses-follow", "host_houses:id_code|discount_houses:id", "id_code", RecordsEndpoints::discountHouse);
        followList(server, "user/rights-follow-list", "rights_follows", "user/clear-rights-follow", "rights", "id", RecordsEndpoints::badAssets);

        // 帮我找房: a wish from the districts, types and price ranges chosen; with a phone and its
        // code (or the signed-in user's own phone and no code)
        server.endpoints.put("user/find-help-new", call -> {
            List<String> regions = call.values("region");
            List<String> types = call.values("house_type");
            if (regions.isEmpty() || types.isEmpty() || call.values("price[0]").isEmpty()) {
                throw new BackendServer.Failure(1010, "请选择意向区域、购房类型和总价预算");
            }
            String phone = call.param("phone", "");
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.Failure(1010, "请输入正确的手机号");
            }
            JsonObject user = call.user();
            boolean own = user != null && phone.equals(user.get("phone").getAsString());
            if (!own || !"0".equals(call.param("phone_code", "0"))) {
                LoginEndpoints.checkCode(server, phone, call.param("phone_code", ""));
            }
            JsonObject wish = new JsonObject();
            wish.addProperty("id", server.array("wishes").size() + 1);
            wish.addProperty("phone", phone);
            wish.addProperty("regions_name", names(server.data.getAsJsonObject("search_conditions").getAsJsonArray("region_1"), regions, "id"));
            wish.addProperty("house_type_name", names(server.data.getAsJsonObject("search_conditions").getAsJsonArray("type"), types, "val"));
            List<String> prices = new ArrayList<>();
            for (List<Integer> range : ranges(call)) {
                // a range of the price menu reads as the menu names it (an open one: 500万以上)
                String name = range.get(0) + "-" + range.get(range.size() - 1) + "万";
                JsonElement value = new Gson().toJsonTree(range);
                for (JsonElement option : server.data.getAsJsonObject("search_conditions").getAsJsonArray("price")) {
                    if (value.equals(option.getAsJsonObject().get("val"))) {
                        name = option.getAsJsonObject().get("name").getAsString();
                    }
                }
                prices.add(name);
            }
            wish.addProperty("price_name", String.join("、", prices));
            wish.addProperty("jushi_name", "");
            wish.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            server.array("wishes").add(wish);
            return new JsonObject();
        });
        // the guide's interests (帮我找房 type 1): the districts, types and price ranges posted, kept on
        // the user or, signed out, on the device (its sign_code); none without districts
        server.endpoints.put("recommend/interest-new", call -> {
            if (call.values("region").isEmpty()) {
                throw new BackendServer.Failure(1010, "意向区域不能为空");
            }
            JsonObject interests = new JsonObject();
            interests.add("region", new Gson().toJsonTree(call.values("region")));
            interests.add("house_type", new Gson().toJsonTree(call.values("house_type")));
            interests.add("price", new Gson().toJsonTree(ranges(call)));
            owner(server, call).add("interests", interests);
            return new JsonObject();
        });
        // a look at the interests kept, from outside (the user's by token, else the device's by sign_code)
        server.endpoints.put("stub/interests", call -> owner(server, call).get("interests"));
        server.endpoints.put("user/find-help-list", call -> BackendServer.page(wishes(server, call.requireUser()), call));
        // one wish, or all of the user's (id 0)
        server.endpoints.put("user/find-help-del", call -> {
            String phone = call.requireUser().get("phone").getAsString();
            String id = call.param("id", "0");
            server.array("wishes").asList().removeIf(wish -> phone.equals(wish.getAsJsonObject().get("phone").getAsString())
                    && ("0".equals(id) || id.equals(wish.getAsJsonObject().get("id").getAsString())));
            return new JsonObject();
        });

        // 预约看房: the day and part of it chosen for the chat's agent
        server.endpoints.put("app/im/appointment-see", call -> {
            JsonObject user = call.requireUser();
            if (call.param("see_date", "").isEmpty() || call.param("see_time", "").isEmpty()) {
                throw new BackendServer.Failure(1010, "请选择看房时间");
            }
            JsonObject booking = new JsonObject();
            booking.add("uid", user.get("uid"));
            for (String name : new String[]{"see_date", "see_time", "to_account", "msg_key"}) {
                booking.addProperty(name, call.param(name, ""));
            }
            server.array("appointments").add(booking);
            return new JsonObject();
        });

        // 消息中心: the messages of the data file's notices by type (1 房源动态, 2 推广消息), read when the user read
        // them or their group (read), as api/notice/unread-summary and the conversation list's groups count them
        server.endpoints.put("api/notice/tab-list-new", call -> {
            JsonObject user = call.requireUser();
            JsonArray tabs = new JsonArray();
            String[] titles = {"房源动态", "推广消息"};
            for (int type = 1; type <= 2; type++) {
                int unread = 0;
                for (JsonObject notice : notices(server, type)) {
                    unread += read(user, notice) ? 0 : 1;
                }
                JsonObject tab = new JsonObject();
                tab.addProperty("title", titles[type - 1]);
                tab.addProperty("type", type);
                tab.addProperty("unread_total", unread);
                tabs.add(tab);
            }
            // 报备消息 (type 3) for a signed-in agent
            if (find(server, "agents", "uid", user.has("agent_id") ? user.get("agent_id").getAsString() : "0") != null) {
                JsonObject tab = new JsonObject();
                tab.addProperty("title", "报备消息");
                tab.addProperty("type", 3);
                tab.addProperty("unread_total", unreadReports(server, user));
                tabs.add(tab);
            }
            return tabs;
        });
        server.endpoints.put("app/user/notice-list", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> messages = new ArrayList<>();
            for (JsonObject notice : notices(server, call.intParam("type", 1))) {
                JsonObject message = new JsonObject();
                message.addProperty("notice_id", notice.get("id").getAsString());
                message.add("send_at", notice.get("time"));
                message.add("source_name", notice.get("source_name"));
                message.add("content", notice.get("content"));
                message.addProperty("notice_status", read(user, notice) ? 1 : 0);
                message.add("house_id", notice.get("house_id"));
                JsonObject extra = new JsonObject();
                JsonObject house = find(server, "houses", "id", notice.get("house_id").getAsString());
                if (house != null) {
                    extra.addProperty("msgtype", "house_info_card");
                    extra.addProperty("theme", "important");
                    extra.add("house", house(call, house, false));
                }
                if (notice.has("url")) {
                    message.add("url", notice.get("url"));
                    message.add("shareTitle", notice.get("title"));
                    message.add("shareImgUrl", notice.get("picurl"));
                    message.add("shareDescription", notice.get("content"));
                    extra.add("picurl", notice.get("picurl"));
                }
                message.add("extra", extra);
                messages.add(message);
            }
            return BackendServer.page(messages, call);
        });
        // a house message opened: its house's unread message is read; answers that message's id ("" if none)
        server.endpoints.put("api/notice/read-house", call -> {
            JsonObject user = call.requireUser();
            for (JsonObject notice : notices(server, 1)) {
                if (notice.get("house_id").getAsString().equals(call.param("house_id", "")) && !read(user, notice)) {
                    BackendServer.list(user, "read_notices").add(notice.get("id"));
                    return notice.get("id").getAsString();
                }
            }
            return "";
        });

    }

    /** A list of houses kept on the user; the remove endpoint takes house_id, the clear one empties it. */
    private static void houseList(BackendServer server, String path, String field, String removePath, String clearPath) {
        server.endpoints.put(path, call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> houses = new ArrayList<>();
            for (JsonElement entry : BackendServer.list(user, field)) {
                // an entry is a house id, {house, time, agent} for the chats and consultations, or a
                // share {entity_type, entity_id} (houses are 101)
                JsonObject link = entry.isJsonObject() ? entry.getAsJsonObject() : null;
                if (link != null && link.has("entity_type") && link.get("entity_type").getAsInt() != 101) {
                    continue;
                }
                String id = link == null ? entry.getAsString() : link.has("entity_id") ? link.get("entity_id").getAsString() : link.get("house").getAsString();
                JsonObject seed = find(server, "houses", "id", id);
                if (seed == null) {
                    continue;
                }
                // the user/ lists (followed, browsed, reminded) FollowHouseFragment reads as HouseBean too
                JsonObject house = house(call, seed, path.startsWith("user/"));
                if (link != null && link.has("house")) {
                    house.add("im_msg_time", link.get("time"));
                    house.add("zixun_time", link.get("time"));
                    house.add("im_msg_agent", link.get("agent"));
                }
                houses.add(house);
            }
            return BackendServer.page(houses, call);
        });
        if (removePath != null) {
            server.endpoints.put(removePath, call -> remove(call.requireUser(), field, call.param("house_id", call.param("entity_id", ""))));
            server.endpoints.put(clearPath, call -> {
                BackendServer.list(call.requireUser(), field).asList().clear();
                return new JsonObject();
            });
        }
    }

    /** A list of ids kept on the user, answered from a data list (by its key field) in a bean's form. */
    private static void followList(BackendServer server, String path, String field, String clearPath, String source, String key,
                                   Function<JsonObject, JsonObject> form) {
        server.endpoints.put(path, call -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement id : BackendServer.list(call.requireUser(), field)) {
                JsonObject item = find(server, source, key, id.getAsString());
                if (item != null) {
                    items.add(form.apply(item));
                }
            }
            return BackendServer.page(items, call);
        });
        server.endpoints.put(clearPath, call -> {
            BackendServer.list(call.requireUser(), field).asList().clear();
            return new JsonObject();
        });
    }

    private static List<JsonObject> notices(BackendServer server, int type) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement notice : server.array("notices")) {
            if (notice.getAsJsonObject().has("type") && notice.getAsJsonObject().get("type").getAsInt() == type) {
                notices.add(notice.getAsJsonObject());
            }
        }
        return notices;
    }

    /** The agent's unread reports among those api/notice/customer-list lists (none for a user who is no agent). */
    static int unreadReports(BackendServer server, JsonObject user) {
        String agent = user.has("agent_id") ? user.get("agent_id").getAsString() : "0";
        int unread = 0;
        for (JsonElement element : server.array("customer_notices")) {
            JsonObject notice = element.getAsJsonObject();
            boolean listed = agent.equals(notice.get("agent").getAsString()) && !notice.has("taken")
                    && find(server, "customers", "id_code", notice.get("id_code").getAsString()) != null;
            unread += listed && notice.get("notice_status").getAsInt() != 1 ? 1 : 0;
        }
        return unread;
    }

    /** A notice is read when the user read it ("read_notices") or read all of its group ("read_notice_groups"). */
    static boolean read(JsonObject user, JsonObject notice) {
        return user.has("read_notices") && user.getAsJsonArray("read_notices").contains(notice.get("id"))
                || notice.has("group_id") && user.has("read_notice_groups") && user.getAsJsonArray("read_notice_groups").contains(notice.get("group_id"));
    }

    /**
     * An auction house in the form of both house beans, with the user's reminder. Its discount in tenths (75) only where
     * HouseBean reads the list too (its long takes no 7.5): the follow, history and reminder lists; elsewhere only
     * HouseItemBean reads it, as given (7.5), which HouseListAdapter5 and the message cards show as sent.
     */
    private static JsonObject house(BackendServer.Call call, JsonObject seed, boolean tenths) {
        JsonObject house = ListEndpoints.auctionHouse(seed);
        FastListsEndpoints.ofUser(call, house);
        if (!tenths) {
            house.add("begin_price_discount", seed.get("begin_price_discount"));
        }
        return house;
    }

    /** A project's list card, followed; its price with its unit, which SlidingNewHouseAdapter shows as sent. */
    private static JsonObject followed(JsonObject item) {
        item.addProperty("is_follow", 1);
        item.addProperty("reference_avg_price_app", item.get("reference_avg_price_app").getAsString() + "元/㎡");
        return item;
    }

    /** A new house of the seed's list (a project of NewHouseEndpoints' list takes its list card's form). */
    private static JsonObject newHouse(JsonObject seed) {
        JsonObject item = seed.deepCopy();
        item.add("reference_avg_price_app", seed.has("avg_price") ? seed.get("avg_price") : seed.get("unit_price"));
        return item;
    }

    private static JsonObject discountHouse(JsonObject seed) {
        JsonObject item = seed.deepCopy();
        if (!item.has("id_code")) {
            item.add("id_code", seed.get("id"));
        }
        return item;
    }

    /** An asset of assets.json as its lists (rights/pub-list) give it: its own market and discount prices. */
    private static JsonObject badAssets(JsonObject seed) {
        return seed.deepCopy();
    }

    private static JsonObject remove(JsonObject user, String field, String id) throws BackendServer.Failure {
        if (!removeId(BackendServer.list(user, field), id)) {
            throw new BackendServer.Failure(1010, "记录不存在");
        }
        return new JsonObject();
    }

    private static boolean removeId(JsonArray ids, String id) {
        return ids.asList().removeIf(entry -> (entry.isJsonObject() ? entry.getAsJsonObject().get("house") : entry).getAsString().equals(id));
    }

    /** The item of that id in the first of the data lists ("a|b") that has it. */
    private static JsonObject find(BackendServer server, String sources, String key, String id) {
        for (String entry : sources.split("\\|")) {
            String source = entry.split(":")[0];
            String field = entry.contains(":") ? entry.split(":")[1] : key;
            if (!server.data.has(source)) {
                continue;
            }
            for (JsonElement item : server.array(source)) {
                if (item.getAsJsonObject().has(field) && item.getAsJsonObject().get(field).getAsString().equals(id)) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The wishes sent from the user's phone, the newest first. */
    static List<JsonObject> wishes(BackendServer server, JsonObject user) {
        String phone = user.get("phone").getAsString();
        List<JsonObject> wishes = new ArrayList<>();
        for (JsonElement wish : server.array("wishes")) {
            if (phone.equals(wish.getAsJsonObject().get("phone").getAsString())) {
                wishes.add(0, wish.getAsJsonObject());
            }
        }
        return wishes;
    }

    /** The posted price ranges (price[i][j], 万), each from low to high. */
    private static List<List<Integer>> ranges(BackendServer.Call call) {
        List<List<Integer>> ranges = new ArrayList<>();
        for (int i = 0; !call.values("price[" + i + "]").isEmpty(); i++) {
            List<Integer> range = new ArrayList<>();
            call.values("price[" + i + "]").forEach(value -> range.add(Integer.parseInt(value)));
            range.sort(null);
            ranges.add(range);
        }
        return ranges;
    }

    /** The signed-in user, else the device (by its sign_code) as the data's "devices" keep it. */
    private static JsonObject owner(BackendServer server, BackendServer.Call call) {
        if (call.user() != null) {
            return call.user();
        }
        BackendServer.list(server.data, "devices");
        JsonObject device = server.find("devices", "sign_code", call.param("sign_code", ""));
        if (device == null) {
            device = new JsonObject();
            device.addProperty("sign_code", call.param("sign_code", ""));
            server.array("devices").add(device);
        }
        return device;
    }

    /** The names of the options chosen (by their key), joined. */
    static String names(JsonArray options, List<String> chosen, String key) {
        List<String> names = new ArrayList<>();
        for (JsonElement option : options) {
            if (chosen.contains(option.getAsJsonObject().get(key).getAsString())) {
                names.add(option.getAsJsonObject().get("name").getAsString());
            }
        }
        return String.join("、", names);
    }
}
