package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stands in for the backend's new houses (building-new/*, building-dynamic/*, app/building-new/*): the
 * projects, unit types (models), albums (a project with none its cover) and dynamics (newest first) of newhouse.json (the brokers: the agents of a project's district), filtered, sorted and
 * paged by what the list posts, and a signed-in user's follows (user/building-new-follow), which the
 * lists and details then show. The phone left for a call back and its SMS code are
 * FastListsEndpoints' (phone/save-elec) and LoginEndpoints' (user/sendcode).
 */
final class NewHouseEndpoints {

    static void register(BackendServer server) throws IOException {
        server.merge("newhouse.json");
        server.endpoints.put("building-new/tag", call -> server.data.get("newhouse_tags"));
        server.endpoints.put("building-new/para", call -> server.data.get("newhouse_menu"));

        server.endpoints.put("building-new/list", call -> {
            JsonObject user = call.user();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : server.array("newhouse_projects")) {
                if (matches(e.getAsJsonObject(), call)) {
                    items.add(e.getAsJsonObject());
                }
            }
            if ("avg_price".equals(call.param("orderby", ""))) {
                Comparator<JsonObject> byPrice = Comparator.comparing(p -> p.get("avg_price").getAsInt());
                items.sort("2".equals(call.param("ordertype", "")) ? byPrice.reversed() : byPrice);
            }
            JsonObject page = BackendServer.page(items, call);
            JsonArray list = new JsonArray();
            for (JsonElement p : page.getAsJsonArray("list")) {
                list.add(listItem(server, p.getAsJsonObject(), user));
            }
            page.add("list", list);
            return page;
        });

        server.endpoints.put("building-new/info", call -> {
            JsonObject p = project(server, call.intParam("id", 0));
            JsonObject detail = listItem(server, p, call.user());
            for (Map.Entry<String, JsonElement> field : p.entrySet()) {
                if (!detail.has(field.getKey())) {
                    detail.add(field.getKey(), field.getValue());
                }
            }
            detail.addProperty("reference_avg_price_app", p.get("avg_price").getAsInt() + "元/㎡");
            detail.addProperty("program_feature_app", p.get("program_feature").getAsString());
            detail.addProperty("building_total_price_app", "约" + p.get("total_price").getAsInt() + "万/套");
            detail.addProperty("building_area", p.get("area_min").getAsInt() + "-" + p.get("area_max").getAsInt() + "㎡");
            detail.addProperty("four_zero_zero", p.get("phone").getAsString());
            JsonArray rooms = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> group : modelsByRoom(server, p.get("id").getAsInt()).entrySet()) {
                JsonObject room = new JsonObject();
                room.addProperty("name", group.getKey() + "居");
                room.addProperty("count", group.getValue().size());
                JsonArray list = new JsonArray();
                for (JsonObject m : group.getValue()) {
                    JsonObject item = new JsonObject();
                    item.add("id", m.get("id"));
                    item.add("model_name", m.get("title"));
                    item.add("title", m.get("title"));
                    item.add("pic_url", m.get("img"));
                    item.addProperty("total_price_app", "约" + m.get("total_price").getAsString() + "万");
                    item.addProperty("area", m.get("area").getAsString());
                    item.addProperty("down_payments", m.get("down_payment").getAsString());
                    item.add("full_payment_status", m.get("full_payment_status"));
                    list.add(item);
                }
                room.add("list", list);
                rooms.add(room);
            }
            detail.add("rooms", rooms);
            detail.add("sales_house", select(server, "newhouse_sales", s -> s.get("building_new_id").getAsInt() == p.get("id").getAsInt()));
            JsonObject share = server.data.getAsJsonObject("newhouse_share").deepCopy();
            share.add("title", p.get("title"));
            share.add("cover_url", p.get("cover_url"));
            share.addProperty("link_url", server.baseUrl + "/share/new-house/" + p.get("id").getAsString());
            detail.add("share", share);
            return detail;
        });

        server.endpoints.put("building-new/album-list", call -> {
            JsonArray albums = new JsonArray();
            for (JsonElement a : select(server, "newhouse_albums", a -> a.get("id_code").getAsString().equals(call.param("id_code", "")))) {
                JsonObject album = a.getAsJsonObject().deepCopy();
                album.remove("id_code");
                albums.add(album);
            }
            // a project that newhouse.json gives no album: its own cover picture alone, as its one 效果图
            for (JsonElement p : select(server, "newhouse_projects", p -> albums.isEmpty() && p.get("id_code").getAsString().equals(call.param("id_code", "")))) {
                JsonObject cover = new JsonObject();
                cover.add("id", p.getAsJsonObject().get("id"));
                cover.add("url", p.getAsJsonObject().get("cover_url"));
                cover.addProperty("type", 1);
                JsonObject type = new JsonObject();
                type.addProperty("val", 1);
                type.addProperty("name", "效果图");
                JsonObject album = new JsonObject();
                album.add("type", type);
                album.add("list", new JsonArray());
                album.getAsJsonArray("list").add(cover);
                albums.add(album);
            }
            return albums;
        });

        server.endpoints.put("building-dynamic/para", call -> {
            JsonObject para = new JsonObject();
            para.add("dynamic_type_app", server.data.get("newhouse_dynamic_types"));
            return para;
        });
        server.endpoints.put("building-dynamic/list", call -> {
            int id = call.intParam("building_new_id", 0);
            int type = call.intParam("type", 0);
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement d : select(server, "newhouse_dynamics", d -> d.get("building_new_id").getAsInt() == id && (type == 0 || d.get("type").getAsInt() == type))) {
                items.add(d.getAsJsonObject());
            }
            // newest first: the details show the first three as the latest
            items.sort(Comparator.comparing((JsonObject d) -> d.get("dynamic_day").getAsString()).reversed());
            return BackendServer.page(items, call);
        });

        server.endpoints.put("app/building-new/broker-list", call -> {
            JsonObject answer = new JsonObject();
            answer.add("list", brokers(server, call.intParam("region_1", 0)));
            return answer;
        });

        server.endpoints.put("app/building-new/model-group", call -> {
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> group : modelsByRoom(server, call.intParam("building_new_id", 0)).entrySet()) {
                JsonObject tab = new JsonObject();
                tab.addProperty("room", group.getKey());
                tab.addProperty("count", String.valueOf(group.getValue().size()));
                tab.addProperty("title", group.getKey() + "居");
                groups.add(tab);
            }
            return groups;
        });
        server.endpoints.put("app/building-new/model-list", call -> {
            List<JsonObject> models = modelsByRoom(server, call.intParam("building_new_id", 0)).get(call.param("room", ""));
            JsonObject page = BackendServer.page(models == null ? new ArrayList<>() : models, call);
            JsonArray list = new JsonArray();
            for (JsonElement m : page.getAsJsonArray("list")) {
                list.add(model(server, m.getAsJsonObject()));
            }
            page.add("list", list);
            return page;
        });
        server.endpoints.put("app/building-new/model-info", call -> {
            JsonObject m = null;
            for (JsonElement e : select(server, "newhouse_models", e -> e.get("id").getAsInt() == call.intParam("id", 0))) {
                m = e.getAsJsonObject();
            }
            if (m == null) {
                throw new BackendServer.Failure(1004, "户型不存在");
            }
            JsonObject p = project(server, m.get("building_new_id").getAsInt());
            JsonObject info = model(server, m);
            info.add("property_type", p.get("property_type"));
            info.add("property_type_text", p.get("property_type_name"));
            info.add("address", p.get("address"));
            info.add("lat", p.get("lat"));
            info.add("lng", p.get("lng"));
            info.add("floor_reading", m.get("floor_reading"));
            info.add("four_zero_zero", p.get("phone"));
            JsonObject estate = new JsonObject();
            estate.add("building_new_id", p.get("id"));
            estate.add("id_code", p.get("id_code"));
            estate.add("region_1", p.get("region_1"));
            estate.add("name", p.get("title"));
            estate.add("developers", p.get("developers_app"));
            estate.add("license", p.get("license_app"));
            estate.addProperty("reference_avg_price_text", p.get("avg_price").getAsInt() + "元/㎡");
            estate.addProperty("total_price_text", "约" + p.get("total_price").getAsInt() + "万/套");
            estate.add("property_right_text", p.get("property_right_app"));
            estate.add("open_day_text", p.get("open_day"));
            info.add("real_estate_info", estate);
            info.add("agent_list", brokers(server, p.get("region_1").getAsInt()));
            String room = m.get("room").getAsString();
            int self = m.get("id").getAsInt();
            JsonArray like = new JsonArray();
            JsonArray others = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> group : modelsByRoom(server, p.get("id").getAsInt()).entrySet()) {
                JsonArray list = new JsonArray();
                for (JsonObject other : group.getValue()) {
                    if (other.get("id").getAsInt() != self) {
                        (group.getKey().equals(room) ? like : list).add(model(server, other));
                    }
                }
                if (!group.getKey().equals(room)) {
                    JsonObject tab = new JsonObject();
                    tab.addProperty("tab", group.getKey() + "居");
                    tab.addProperty("count", list.size());
                    tab.add("list", list);
                    others.add(tab);
                }
            }
            info.add("like_list", like);
            info.add("other_list", others);
            return info;
        });

        server.endpoints.put("user/building-new-follow", call -> {
            JsonObject user = call.requireUser();
            JsonObject p = project(server, call.intParam("building_new_id", 0));
            JsonArray follows = BackendServer.list(user, "newhouse_follows");
            boolean followed = !BackendServer.toggle(follows, p.get("id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("type", 1);
            answer.addProperty("is_follow", followed ? 0 : 1);
            return answer;
        });
    }

    /** The list's filters: keyword, the tabs' one condition and the menu's conditions; ids already shown are left out. */
    private static boolean matches(JsonObject p, BackendServer.Call call) {
        String keyword = call.param("keyword", "").trim();
        if (!keyword.isEmpty() && !p.get("title").getAsString().contains(keyword) && !p.get("address").getAsString().contains(keyword)) {
            return false;
        }
        for (String field : new String[]{"is_discount", "sell_state", "property_type", "decoration_state"}) {
            List<String> wanted = call.values(field);
            if (!wanted.isEmpty() && !wanted.contains(p.get(field).getAsString())) {
                return false;
            }
        }
        // 开盘时间 (and the 近期开盘 tab): 近一个月 (6) a project opening within a month of today, 近三个月 (3) within three
        long months = Math.abs(ChronoUnit.MONTHS.between(LocalDate.now(), LocalDate.parse(p.get("open_day").getAsString())));
        List<String> opening = call.values("open_time_type");
        if (!opening.isEmpty() && !(opening.contains("6") && months < 1 || opening.contains("3") && months < 3)) {
            return false;
        }
        List<String> rooms = call.values("rooms");
        rooms.remove("0");
        if (!rooms.isEmpty() && rooms.stream().noneMatch(r -> p.getAsJsonArray("rooms").contains(new com.google.gson.JsonPrimitive(Integer.parseInt(r))))) {
            return false;
        }
        // a whole district, or one of its streets
        List<String> districts = call.values("region_1");
        List<String> streets = call.values("region_2");
        if ((!districts.isEmpty() || !streets.isEmpty())
                && !districts.contains(p.get("region_1").getAsString()) && !streets.contains(p.get("region_2").getAsString())) {
            return false;
        }
        if (!inRanges(call.values("avg_price"), p.get("avg_price").getAsInt(), p.get("avg_price").getAsInt())
                || !inRanges(call.values("total_price"), p.get("total_price").getAsInt(), p.get("total_price").getAsInt())
                || !inRanges(call.values("area"), p.get("area_min").getAsInt(), p.get("area_max").getAsInt())) {
            return false;
        }
        return !call.values("no_ids").contains(p.get("id").getAsString());
    }

    /** Whether [low, high] meets one of the posted ranges (lower, upper, lower, upper, ...); no ranges: any. */
    private static boolean inRanges(List<String> bounds, int low, int high) {
        if (bounds.size() < 2) {
            return true;
        }
        for (int i = 0; i + 1 < bounds.size(); i += 2) {
            if (high >= new BigDecimal(bounds.get(i)).intValue() && low <= new BigDecimal(bounds.get(i + 1)).intValue()) {
                return true;
            }
        }
        return false;
    }

    /** A project as a list card (NewHouseBean.ListBean), with the user's follow; price and area bare, the card adds their units. */
    static JsonObject listItem(BackendServer server, JsonObject p, JsonObject user) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"id", "id_code", "title", "region_1", "region_1_name", "region_2_name", "lng", "lat",
                "property_type", "property_type_name", "address", "sell_state", "sell_state_name", "is_discount", "cover_url"}) {
            item.add(field, p.get(field));
        }
        item.addProperty("reference_avg_price_app", String.valueOf(p.get("avg_price").getAsInt()));
        item.addProperty("build_area", "建面" + p.get("area_min").getAsInt() + "-" + p.get("area_max").getAsInt());
        JsonArray tags = new JsonArray();
        for (JsonElement tag : p.getAsJsonArray("tags")) {
            JsonObject t = new JsonObject();
            t.add("tag_name", tag);
            tags.add(t);
        }
        item.add("tag_names", tags);
        JsonArray rooms = new JsonArray();
        StringBuilder roomsStr = new StringBuilder();
        for (JsonElement r : p.getAsJsonArray("rooms")) {
            JsonObject room = new JsonObject();
            room.addProperty("name", r.getAsInt() + "居");
            room.addProperty("count", 1);
            room.add("list", new JsonArray());
            rooms.add(room);
            roomsStr.append(roomsStr.length() == 0 ? "" : "、").append(r.getAsInt()).append("居");
        }
        item.add("rooms", rooms);
        item.addProperty("rooms_str", roomsStr.toString());
        boolean followed = user != null && user.has("newhouse_follows") && user.getAsJsonArray("newhouse_follows").contains(p.get("id"));
        item.addProperty("is_follow", followed ? 1 : 0);
        return item;
    }

    private static JsonObject project(BackendServer server, int id) throws BackendServer.Failure {
        for (JsonElement p : server.array("newhouse_projects")) {
            if (p.getAsJsonObject().get("id").getAsInt() == id) {
                return p.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(1004, "楼盘不存在");
    }

    /** A unit type as a card (NewHoseTypeBean). */
    private static JsonObject model(BackendServer server, JsonObject m) {
        JsonObject card = new JsonObject();
        for (String field : new String[]{"id", "title", "img", "area_text", "total_price", "full_payment_status", "feature_text", "down_payment", "loan"}) {
            card.add(field, m.get(field));
        }
        for (JsonElement p : server.array("newhouse_projects")) {
            if (p.getAsJsonObject().get("id").equals(m.get("building_new_id"))) {
                card.add("building_title", p.getAsJsonObject().get("title"));
            }
        }
        return card;
    }

    /** A project's unit types by room count, rooms in their order in the data file. */
    private static Map<String, List<JsonObject>> modelsByRoom(BackendServer server, int projectId) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonElement m : server.array("newhouse_models")) {
            if (m.getAsJsonObject().get("building_new_id").getAsInt() == projectId) {
                groups.computeIfAbsent(m.getAsJsonObject().get("room").getAsString(), room -> new ArrayList<>()).add(m.getAsJsonObject());
            }
        }
        return groups;
    }

    /** The brokers of a district: its agents, as NewHouseAgentBean reads them (the praise rate a number). */
    private static JsonArray brokers(BackendServer server, int region) {
        JsonArray brokers = new JsonArray();
        for (JsonElement agent : select(server, "agents", a -> a.get("region").getAsInt() == region)) {
            JsonObject broker = AgentEndpoints.item(server, agent.getAsJsonObject().get("uid").getAsString());
            broker.add("photo", broker.get("head_url"));
            broker.addProperty("haopinglv", broker.get("haopinglv").getAsString().replace("%", ""));
            brokers.add(broker);
        }
        return brokers;
    }

    private static JsonArray select(BackendServer server, String list, Predicate<JsonObject> which) {
        JsonArray selected = new JsonArray();
        for (JsonElement e : server.array(list)) {
            if (which.test(e.getAsJsonObject())) {
                selected.add(e);
            }
        }
        return selected;
    }
}
