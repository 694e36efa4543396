package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stands in for the backend's endpoints of the house lists (the Fast tab's list with its filter
 * menu, the house list page's counts and transaction month, similar, nearby, community and
 * same-price houses) and of what their cards and the search pages post: a house's reminder (for a
 * signed-in user), a phone left for a call back with the code LoginEndpoints sent to it. The houses
 * are the data file's; fastlists.json names the communities' houses, the business types of the list
 * page and the latest month of transaction data.
 */
final class FastListsEndpoints {

    private static final long WEEK = 7 * 24 * 3600;

    static void register(BackendServer server) throws IOException {
        server.merge("fastlists.json");
        // a community's houses carry its id; the house lists filter by it, by a state list
        // (state_custom_id "1,2")
        for (java.util.Map.Entry<String, JsonElement> community : server.data.getAsJsonObject("community_houses").entrySet()) {
            for (JsonElement id : community.getValue().getAsJsonArray()) {
                JsonObject house = house(server, id.getAsLong());
                if (house != null) {
                    house.addProperty("xiaoqu_id", community.getKey());
                }
            }
        }
        JsonObject rules = server.data.getAsJsonObject("queries").getAsJsonObject("houses");
        rules.getAsJsonObject("filters").addProperty("xiaoqu_id", "xiaoqu_id");
        rules.getAsJsonObject("filters").addProperty("state_custom_id", "state");

        // the list of the filter menu: region_ids "district-street" and subway_ids "line-station"
        // ("0" for all of it), ranges "min,max" or "min-max" (0 for no upper end)
        server.endpoints.put("api/house/search", call -> {
            List<JsonObject> houses = new ArrayList<>();
            for (JsonObject house : server.query("houses", call)) {
                if (inPlaces(house, call.values("region_ids"), "region", "street")
                        && inPlaces(house, call.values("subway_ids"), "subway", null)
                        && nearStation(server, house, call.values("subway_ids"))) {
                    houses.add(house);
                }
            }
            JsonObject page = BackendServer.page(houses, call);
            JsonArray items = new JsonArray();
            for (JsonElement house : page.getAsJsonArray("list")) {
                JsonObject item = house.getAsJsonObject().deepCopy();
                items.add(ofUser(call, item));
            }
            page.remove("list");
            page.add("items", items);
            page.addProperty("total", String.valueOf(houses.size()));
            return page;
        });

        // the house list page's banner: its business type's houses on auction (to come or under way, as
        // the map counts them), and of those the week's new ones: the data knows no day a house was
        // listed, so a house is new in the week (Monday to Sunday) its auction begins
        server.endpoints.put("app/house/group-count", call -> {
            JsonObject type = server.data.getAsJsonObject("business_types").getAsJsonObject(call.param("business_type", "all"));
            long monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            int all = 0;
            int week = 0;
            for (JsonElement element : server.array("houses")) {
                JsonObject house = element.getAsJsonObject();
                if (type != null && of(house, type) && house.get("state").getAsInt() <= 2) {
                    all++;
                    long begin = house.get("begin_time").getAsLong();
                    week += begin >= monday && begin < monday + WEEK ? 1 : 0;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("all", String.valueOf(all));
            answer.addProperty("week", String.valueOf(week));
            return answer;
        });
        server.endpoints.put("stat/trans-data", call -> server.data.get("trans_data"));

        // more houses: similar (same type), nearby (same district) of a house; nearby of a community
        server.endpoints.put("house/similar", call -> {
            JsonObject of = required(server, call.param("house_id", ""));
            return auctionPage(server, call, house -> house != of && house.get("type").equals(of.get("type")));
        });
        server.endpoints.put("house/circum", call -> {
            JsonObject of = required(server, call.param("house_id", ""));
            return auctionPage(server, call, house -> house != of && house.get("region").equals(of.get("region")));
        });
        server.endpoints.put("house/circum-super", call -> {
            JsonObject community = null;
            for (JsonElement element : server.array("communities")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(call.param("id", ""))) {
                    community = element.getAsJsonObject();
                }
            }
            if (community == null) {
                throw new BackendServer.Failure(1, "小区不存在");
            }
            String region = community.get("region").getAsString();
            String id = community.get("id").getAsString();
            return auctionPage(server, call, house -> house.get("region").getAsString().equals(region)
                    && !(house.has("xiaoqu_id") && house.get("xiaoqu_id").getAsString().equals(id)));
        });

        // houses priced within a fifth of the house's, nearest price first ("limit" of them if posted)
        server.endpoints.put("app/house/same-price-recommend", call -> {
            JsonObject of = required(server, call.param("house_id", ""));
            BigDecimal price = of.get("price").getAsBigDecimal();
            List<JsonObject> houses = new ArrayList<>();
            for (JsonElement element : server.array("houses")) {
                JsonObject house = element.getAsJsonObject();
                BigDecimal gap = house.get("price").getAsBigDecimal().subtract(price).abs();
                if (house != of && gap.multiply(BigDecimal.valueOf(5)).compareTo(price) <= 0) {
                    houses.add(house);
                }
            }
            houses.sort(java.util.Comparator.comparing(house -> house.get("price").getAsBigDecimal().subtract(price).abs()));
            int limit = call.intParam("limit", houses.size());
            JsonArray list = new JsonArray();
            for (JsonObject house : houses.subList(0, Math.min(limit, houses.size()))) {
                list.add(ofUser(call, samePriceHouse(house)));
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });

        // a signed-in user's reminder of a house: set (type 1) or, when set, cancelled (type 2)
        server.endpoints.put("house/remind-super", call -> {
            JsonObject user = call.requireUser();
            JsonObject house = required(server, call.param("house_id", ""));
            JsonArray reminds = BackendServer.list(user, "reminds");
            JsonObject answer = new JsonObject();
            answer.addProperty("type", BackendServer.toggle(reminds, house.get("id")) ? 1 : 2);
            return answer;
        });

        // a phone left for a call back: a new phone needs the code sent to it; a signed-in user's
        // own phone (posted without a code, or with "0" for none) needs none
        server.endpoints.put("phone/save-elec", call -> {
            String phone = call.param("phone", "");
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.Failure(1010, "请输入正确的手机号");
            }
            JsonObject user = call.user();
            boolean own = user != null && user.has("phone") && phone.equals(user.get("phone").getAsString());
            if (!own || !"0".equals(call.param("code", "0").trim())) {
                LoginEndpoints.checkCode(server, phone, call.param("code", ""));
            }
            JsonObject record = new JsonObject();
            record.addProperty("phone", phone);
            record.addProperty("type", call.intParam("type", 0));
            record.addProperty("house_id", call.intParam("house_id", 0));
            BackendServer.list(server.data, "call_backs").add(record);
            // the house consulted on heads the 咨询记录 (app/user/zi-xun-house-list), once, at its latest, with its agent, of
            // the caller or, signed out, of the phone's user (reminded too: the app sets no reminder then); a phone of no
            // user yet keeps them in phone_consults until it signs in
            JsonObject house = house(server, call.intParam("house_id", 0));
            if (house != null) {
                JsonObject owner = user != null ? user : server.find("users", "phone", phone);
                if (owner == null) {
                    JsonObject held = server.data.getAsJsonObject("phone_consults");
                    if (!held.has(phone)) {
                        held.add(phone, new JsonObject());
                    }
                    owner = held.getAsJsonObject(phone);
                }
                if (user == null && !BackendServer.list(owner, "reminds").contains(house.get("id"))) {
                    BackendServer.list(owner, "reminds").add(house.get("id"));
                }
                JsonArray consulted = BackendServer.list(owner, "zixun_houses");
                consulted.asList().removeIf(entry -> entry.getAsJsonObject().get("house").equals(house.get("id")));
                JsonArray agents = DetailsEndpoints.locations(server, house, new JsonObject()).getAsJsonArray("agents");
                JsonObject entry = new JsonObject();
                entry.add("house", house.get("id"));
                entry.addProperty("time", java.time.LocalDateTime.now().format(BackendServer.MINUTE));
                entry.addProperty("agent", agents.isEmpty() ? "" : agents.get(0).getAsJsonObject().get("full_name").getAsString());
                consulted.asList().add(0, entry);
            }
            return new JsonObject();
        });
        // the consults a phone of no user left are the user's who signs in with it (registering)
        BackendServer.Endpoint login = server.endpoints.get("app/user/login");
        server.endpoints.put("app/user/login", call -> {
            Object answer = login.answer(call);
            JsonElement held = server.data.getAsJsonObject("phone_consults").remove(call.param("phone", ""));
            if (held != null) {
                JsonObject user = server.find("users", "phone", call.param("phone", ""));
                for (java.util.Map.Entry<String, JsonElement> consults : held.getAsJsonObject().entrySet()) {
                    BackendServer.list(user, consults.getKey()).addAll(consults.getValue().getAsJsonArray());
                }
            }
            return answer;
        });
    }

    private static JsonObject house(BackendServer server, long id) {
        return server.find("houses", "id", String.valueOf(id));
    }

    private static JsonObject required(BackendServer server, String id) throws BackendServer.Failure {
        JsonObject house = id.matches("\\d+") ? house(server, Long.parseLong(id)) : null;
        if (house == null) {
            throw new BackendServer.Failure(1, "房源不存在");
        }
        return house;
    }

    static boolean reminded(BackendServer.Call call, long id) {
        JsonObject user = call.user();
        if (user == null || !user.has("reminds")) {
            return false;
        }
        for (JsonElement remind : user.getAsJsonArray("reminds")) {
            if (remind.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    /** A list's house with the signed-in user's reminder and whether the user left a phone on it (咨询参拍, kept in "zixun_houses"). */
    static JsonObject ofUser(BackendServer.Call call, JsonObject house) {
        JsonObject user = call.user();
        house.addProperty("is_remind", reminded(call, house.get("id").getAsLong()) ? 1 : 0);
        house.addProperty("is_has_paimai_tell", user != null && user.has("zixun_houses")
                && user.getAsJsonArray("zixun_houses").asList().stream().anyMatch(entry -> entry.getAsJsonObject().get("house").equals(house.get("id"))) ? 1 : 0);
        return house;
    }

    /** A page of the houses that pass, in the form of house/list-super. */
    private static JsonObject auctionPage(BackendServer server, BackendServer.Call call, Predicate<JsonObject> passes) {
        List<JsonObject> houses = new ArrayList<>();
        for (JsonElement house : server.array("houses")) {
            if (passes.test(house.getAsJsonObject())) {
                houses.add(house.getAsJsonObject());
            }
        }
        JsonObject page = BackendServer.page(houses, call);
        JsonArray list = new JsonArray();
        for (JsonElement house : page.getAsJsonArray("list")) {
            list.add(ofUser(call, ListEndpoints.auctionHouse(house.getAsJsonObject())));
        }
        page.add("list", list);
        return page;
    }

    /** Whether the house has one of the values of each field the business type names. */
    private static boolean of(JsonObject house, JsonObject type) {
        for (java.util.Map.Entry<String, JsonElement> field : type.entrySet()) {
            boolean any = false;
            for (JsonElement value : field.getValue().getAsJsonArray()) {
                any |= house.has(field.getKey()) && house.get(field.getKey()).getAsString().equals(value.getAsString());
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** "a-b" places ("b" 0 for all of "a"): whether the house is in one; true when none is posted. */
    static boolean inPlaces(JsonObject house, List<String> places, String field, String childField) {
        if (places.isEmpty()) {
            return true;
        }
        for (String place : places) {
            String[] parts = place.split("-", 2);
            if (parts[0].equals(house.get(field).getAsString())
                    && (parts.length < 2 || "0".equals(parts[1]) || childField == null || parts[1].equals(house.get(childField).getAsString()))) {
                return true;
            }
        }
        return false;
    }

    /** A subway station posted ("line-station"): the house is near it (its subway note names it). */
    private static boolean nearStation(BackendServer server, JsonObject house, List<String> places) {
        boolean any = false;
        for (String place : places) {
            String[] parts = place.split("-", 2);
            if (parts.length < 2 || "0".equals(parts[1])) {
                return true;
            }
            for (JsonElement line : server.array("subway_lines")) {
                for (JsonElement station : line.getAsJsonObject().getAsJsonArray("childs")) {
                    JsonObject stop = station.getAsJsonObject();
                    if (stop.get("id").getAsString().equals(parts[1])
                            && house.get("nearby_subway").getAsString().contains(stop.get("name").getAsString())) {
                        return true;
                    }
                }
            }
            any = true;
        }
        return !any;
    }

    /** The house in the form of the same-price list (SamePriceHouseListBean.HouseBean). */
    private static JsonObject samePriceHouse(JsonObject seed) {
        JsonObject house = seed.deepCopy();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        house.addProperty("begin_time_second", format.format(new Date(seed.get("begin_time").getAsLong() * 1000)));
        house.addProperty("end_time_second", format.format(new Date(seed.get("end_time").getAsLong() * 1000)));
        house.addProperty("begin_price_discount", new BigDecimal(seed.get("begin_price_discount").getAsString()).multiply(BigDecimal.TEN).intValue());
        house.addProperty("video", seed.get("is_video").getAsInt());
        return house;
    }
}
