package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stands in for the backend's endpoints of the home tab and the lists it opens: the home house
 * lists (app/house/search) narrowed by the home page's house type (house_type, by the data file's
 * home_house_types) and by the user's requirement (requirement: rooms, budget ranges in 万, districts)
 * besides the menus' filters. The reminder and the phone its cards post are FastListsEndpoints', the
 * SMS code LoginEndpoints'.
 * Data: seed.json's houses, and home.json (more houses, the home's menus, banners and waterfall ads).
 */
final class HomeEndpoints {

    static void register(BackendServer server) throws IOException {
        server.merge("home.json");

        server.endpoints.put("app/house/search", call -> {
            List<JsonObject> houses = new ArrayList<>();
            JsonObject type = server.data.getAsJsonObject("home_house_types").getAsJsonObject(call.param("house_type", ""));
            JsonObject requirement = call.param("requirement", "").isEmpty() ? new JsonObject()
                    : JsonParser.parseString(call.param("requirement", "")).getAsJsonObject();
            // the menu's region as the app posts it: districts or "district-street" ("0" for all its streets)
            List<String> places = call.values("region");
            call.params.remove("region");
            for (JsonObject house : server.query("houses", call)) {
                if ((type == null || ofType(house, type)) && meets(house, requirement)
                        && FastListsEndpoints.inPlaces(house, places, "region", "street")) {
                    houses.add(house);
                }
            }
            return withItems(BackendServer.page(houses, call), call);
        });

        // today's houses: a tab for each day houses begin on (the last of them), each day's state
        // counted from its houses' begin and end (epoch seconds, the first begin and last end); the page's share content
        server.endpoints.put("api/house/get-today-begin-tab", call -> {
            TreeMap<String, List<JsonObject>> days = new TreeMap<>();
            for (JsonElement house : server.array("houses")) {
                String day = house.getAsJsonObject().get("begin_time_date_hour").getAsString().substring(0, 10);
                days.computeIfAbsent(day, d -> new ArrayList<>()).add(house.getAsJsonObject());
            }
            int max = server.data.getAsJsonObject("today_house").get("tabs").getAsInt();
            while (days.size() > max) {
                days.pollFirstEntry();
            }
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            long now = System.currentTimeMillis() / 1000;
            JsonArray tabs = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> day : days.entrySet()) {
                long begin = Long.MAX_VALUE;
                long end = 0;
                for (JsonObject house : day.getValue()) {
                    begin = Math.min(begin, house.get("begin_time").getAsLong());
                    end = Math.max(end, house.get("end_time").getAsLong());
                }
                String state = now < begin ? "2" : now < end ? "1" : "3";
                JsonObject tab = new JsonObject();
                tab.addProperty("date", day.getKey());
                tab.addProperty("date_text", day.getKey().substring(5, 7) + "月" + day.getKey().substring(8) + "日");
                tab.addProperty("time", new SimpleDateFormat("HH:mm").format(new Date(begin * 1000)) + "开拍");
                tab.addProperty("is_today", day.getKey().equals(today) ? 1 : 0);
                tab.addProperty("state", state);
                tab.addProperty("state_text", "2".equals(state) ? "距开拍" : "1".equals(state) ? "距结束" : "已结束");
                tab.addProperty("stage", day.getValue().get(0).get("stage").getAsString());
                tab.addProperty("begin_time", String.valueOf(begin));
                tab.addProperty("end_time", String.valueOf(end));
                tab.addProperty("is_jianlou", 0);
                tabs.add(tab);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", tabs);
            return answer;
        });
        server.endpoints.put("api/house/get-today-begin-share", call -> server.data.getAsJsonObject("today_house").get("share"));

        // the recent houses: those not begun yet, soonest first; the hot commercial ones: of the
        // data file's types, soonest first; each with the user's reminder
        server.endpoints.put("api/house/get-recently-house", call -> items(server, call, house -> house.get("state").getAsInt() == 2));
        server.endpoints.put("app/topic/info", call -> topic(server, call));

        // the other home page (HomeFragment): its banners, house types, hot topics; the house kinds,
        // each the houses its rule takes (as the house lists have them); the user's viewed houses are
        // RecordsEndpoints' user/looklist (the user's "looks")
        server.endpoints.put("app/ad/home-banner", call -> server.data.get("home_banners"));
        server.endpoints.put("app/index/house-type-list", call -> server.data.get("home_house_type_list"));
        server.endpoints.put("app/topic/list", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : server.array("hot_topics")) {
                JsonObject topic = element.getAsJsonObject();
                JsonObject one = new JsonObject();
                for (String field : new String[]{"id", "title", "status", "is_marketing_template", "marketing_url"}) {
                    if (topic.has(field)) {
                        one.add(field, topic.get(field));
                    }
                }
                one.add("image", topic.get("main_image"));
                list.add(one);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
        server.endpoints.put("app/index/house-type-tab", call -> {
            JsonObject answer = new JsonObject();
            JsonArray tabs = new JsonArray();
            for (JsonElement element : server.array("home_house_kinds")) {
                JsonObject kind = element.getAsJsonObject();
                JsonObject tab = new JsonObject();
                tab.add("type", kind.get("type"));
                tab.add("title", kind.get("title"));
                tabs.add(tab);
                JsonArray houses = new JsonArray();
                for (JsonElement house : server.array("houses")) {
                    if (ofType(house.getAsJsonObject(), kind)) {
                        houses.add(FastListsEndpoints.ofUser(call, ListEndpoints.auctionHouse(house.getAsJsonObject())));
                    }
                }
                answer.add(kind.get("list").getAsString(), houses);
            }
            answer.add("tabs", tabs);
            return answer;
        });
        server.endpoints.put("api/house/get-subway-house", call -> {
            JsonArray types = server.data.getAsJsonObject("subway_house").getAsJsonArray("types");
            return items(server, call, house -> contains(types, house.get("type").getAsString()));
        });
    }

    /**
     * A hot topic by id: its info and share content, and its houses (those whose field holds one of
     * its values) in groups by district when its thumb_type is 1, else in one group.
     */
    private static JsonObject topic(BackendServer server, BackendServer.Call call) throws BackendServer.Failure {
        for (JsonElement element : server.array("hot_topics")) {
            JsonObject topic = element.getAsJsonObject();
            if (!topic.get("id").getAsString().equals(call.param("id", ""))) {
                continue;
            }
            JsonObject info = topic.deepCopy();
            JsonArray values = info.remove("house_values").getAsJsonArray();
            String field = info.remove("house_field").getAsString();
            JsonElement share = info.remove("share");
            Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
            for (JsonElement one : items(server, call, house -> house.has(field) && contains(values, house.get(field).getAsString()))) {
                String group = info.get("thumb_type").getAsInt() == 1 ? one.getAsJsonObject().get("region_1_name").getAsString() : "";
                groups.computeIfAbsent(group, g -> new JsonArray()).add(ListEndpoints.auctionHouse(one.getAsJsonObject()));
            }
            JsonArray houses = new JsonArray();
            groups.forEach((region, list) -> {
                JsonObject group = new JsonObject();
                group.addProperty("region", region);
                group.add("list", list);
                houses.add(group);
            });
            JsonObject answer = new JsonObject();
            answer.add("info", info);
            answer.add("houses", houses);
            answer.add("share", share);
            return answer;
        }
        throw new BackendServer.Failure(1, "专题不存在");
    }

    /** The houses that match, soonest begin first, as the app's list items with the user's reminder. */
    private static JsonArray items(BackendServer server, BackendServer.Call call, java.util.function.Predicate<JsonObject> wanted) {
        List<JsonObject> houses = new ArrayList<>();
        for (JsonElement house : server.array("houses")) {
            if (wanted.test(house.getAsJsonObject())) {
                houses.add(house.getAsJsonObject());
            }
        }
        houses.sort(java.util.Comparator.comparingLong(house -> house.get("begin_time").getAsLong()));
        JsonObject page = new JsonObject();
        JsonArray list = new JsonArray();
        houses.forEach(list::add);
        page.add("list", list);
        return withItems(page, call).getAsJsonArray("items");
    }

    /** A page in the form of the app's HouseItemBean, whose houses are its items, each with the user's reminder. */
    static JsonObject withItems(JsonObject page, BackendServer.Call call) {
        JsonArray items = new JsonArray();
        for (JsonElement house : page.getAsJsonArray("list")) {
            items.add(FastListsEndpoints.ofUser(call, house.getAsJsonObject().deepCopy()));
        }
        page.add("items", items);
        return page;
    }

    /** The house type's rule: its field holds one of the values, or is at most max. */
    private static boolean ofType(JsonObject house, JsonObject type) {
        JsonElement value = house.get(type.get("field").getAsString());
        if (value == null) {
            return false;
        }
        if (type.has("max")) {
            return new BigDecimal(value.getAsString()).compareTo(new BigDecimal(type.get("max").getAsString())) <= 0;
        }
        for (JsonElement one : type.getAsJsonArray("values")) {
            if (one.getAsString().equals(value.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The requirement's rooms (jushi), budget ranges (price, 万) and districts (regions), each when given. */
    private static boolean meets(JsonObject house, JsonObject requirement) {
        if (requirement.has("jushi") && requirement.getAsJsonArray("jushi").size() > 0
                && !contains(requirement.getAsJsonArray("jushi"), house.get("house_jushi").getAsString())) {
            return false;
        }
        if (requirement.has("regions") && requirement.getAsJsonArray("regions").size() > 0
                && !contains(requirement.getAsJsonArray("regions"), house.get("region").getAsString())) {
            return false;
        }
        if (requirement.has("price") && requirement.getAsJsonArray("price").size() > 0) {
            BigDecimal price = new BigDecimal(house.get("price").getAsString());
            boolean inRange = false;
            for (JsonElement range : requirement.getAsJsonArray("price")) {
                JsonArray bounds = range.getAsJsonArray();
                inRange |= price.compareTo(bounds.get(0).getAsBigDecimal()) >= 0
                        && (bounds.size() < 2 || price.compareTo(bounds.get(1).getAsBigDecimal()) <= 0);
            }
            return inRange;
        }
        return true;
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement one : values) {
            if (one.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
