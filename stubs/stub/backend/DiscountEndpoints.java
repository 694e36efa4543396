package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stands in for the backend's discount houses (host-house/...), from the data file's
 * "host_houses" (discount.json): the houses to snap up (app-index, those marked is_scramble,
 * the biggest saving first); the list filtered by the menus' choices (app-list: region[i][0] a
 * district with its streets region[i][1..] or "0" for all of them, price[i] and floor_areas[i]
 * ranges where an upper bound of 0 is open, room_nums (4 for four or more), usage_property,
 * advantages, interior_finish; orderby and ordertype, 3 descending, 4 ascending); a search by
 * keyword in the title, the community and its district and circle (app-search); recommendations
 * without the houses shown (id_codes), the most viewed first (recommend-list); a house's details
 * (app-info, each view counted in click_count), with its unit prices, price drop and down payment
 * worked out, and whether the signed-in user follows it; the menus' options (app-options);
 * following and unfollowing a house (user/host-houses-follow, signed in). A phone left with its
 * SMS code is FastListsEndpoints' (phone/save-elec) and LoginEndpoints' (user/sendcode).
 */
final class DiscountEndpoints {

    static void register(BackendServer server) throws IOException {
        server.merge("discount.json");
        // users already signed in on a device: their tokens stand as given
        for (JsonElement user : server.array("users")) {
            if (user.getAsJsonObject().has("token")) {
                server.usersByToken.put(user.getAsJsonObject().get("token").getAsString(), user.getAsJsonObject());
            }
        }
        server.endpoints.put("host-house/app-index", call -> {
            JsonArray list = new JsonArray();
            houses(server).stream().filter(house -> house.get("is_scramble").getAsInt() == 1)
                    .sorted(Comparator.comparing((JsonObject house) -> house.get("discount").getAsInt()).reversed())
                    .forEach(house -> list.add(listed(house)));
            return list;
        });
        server.endpoints.put("host-house/app-options", call -> server.data.get("host_house_menu"));
        server.endpoints.put("host-house/app-list", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject house : houses(server)) {
                if (inRegion(house, call) && inRanges(house, "sale_price", call, "price") && inRanges(house, "floor_area", call, "floor_areas")
                        && rooms(house, call) && any(house, "usage", call, "usage_property") && any(house, "advantages", call, "advantages")
                        && any(house, "interior", call, "interior_finish")) {
                    found.add(house);
                }
            }
            return page(sorted(found, call), call);
        });
        server.endpoints.put("host-house/app-search", call -> {
            String keyword = call.param("keyword", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject house : houses(server)) {
                JsonObject address = house.getAsJsonObject("community").getAsJsonObject("address");
                String text = house.get("title").getAsString() + " " + house.getAsJsonObject("community").get("title").getAsString()
                        + " " + address.get("district").getAsString() + " " + address.get("circle").getAsString();
                if (text.contains(keyword)) {
                    found.add(house);
                }
            }
            return page(found, call);
        });
        server.endpoints.put("host-house/recommend-list", call -> {
            List<String> shown = call.values("id_codes");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject house : houses(server)) {
                if (!shown.contains(house.get("id_code").getAsString())) {
                    found.add(house);
                }
            }
            return page(sorted(found, call), call);
        });
        server.endpoints.put("host-house/app-info", call -> {
            JsonObject house = house(server, call.param("id_code", ""));
            house.addProperty("click_count", house.get("click_count").getAsInt() + 1);
            JsonObject details = listed(house);
            details.remove("community");
            for (String key : house.getAsJsonObject("details").keySet()) {
                details.add(key, house.getAsJsonObject("details").get(key));
            }
            BigDecimal sale = new BigDecimal(house.get("sale_price").getAsString());
            BigDecimal market = new BigDecimal(house.get("market_price").getAsString());
            BigDecimal area = new BigDecimal(house.get("floor_area").getAsString());
            details.addProperty("has_floor_area", 1);
            details.addProperty("unit_sale_price", perMetre(sale, area));
            details.addProperty("unit_market_price", perMetre(market, area));
            details.addProperty("decline_percentage", market.subtract(sale).multiply(BigDecimal.valueOf(100)).divide(market, 1, RoundingMode.HALF_UP));
            details.addProperty("down_payments", sale.multiply(new BigDecimal("0.3")).setScale(0, RoundingMode.HALF_UP).toPlainString());
            details.addProperty("four_zero_zero_show", server.data.get("host_house_hotline").getAsString());
            JsonObject user = call.user();
            details.addProperty("is_follow", user != null && follows(user).contains(house.get("id_code")) ? 1 : 0);
            return details;
        });
        server.endpoints.put("user/host-houses-follow", call -> {
            JsonArray follows = follows(call.requireUser());
            JsonObject house = house(server, call.param("id_code", ""));
            boolean followed = !BackendServer.toggle(follows, house.get("id_code"));
            JsonObject result = new JsonObject();
            result.addProperty("type", followed ? 2 : 1);
            result.addProperty("is_follow", followed ? 0 : 1);
            return result;
        });
    }

    private static List<JsonObject> houses(BackendServer server) {
        List<JsonObject> houses = new ArrayList<>();
        server.array("host_houses").forEach(house -> houses.add(house.getAsJsonObject()));
        return houses;
    }

    private static JsonObject house(BackendServer server, String idCode) throws BackendServer.Failure {
        for (JsonObject house : houses(server)) {
            if (house.get("id_code").getAsString().equals(idCode)) {
                return house;
            }
        }
        throw new BackendServer.Failure(1010, "房源不存在");
    }

    /** A house as the lists show it: without its details. */
    private static JsonObject listed(JsonObject house) {
        JsonObject listed = house.deepCopy();
        listed.remove("details");
        return listed;
    }

    private static JsonArray follows(JsonObject user) {
        return BackendServer.list(user, "discount_follows");
    }

    private static JsonObject page(List<JsonObject> houses, BackendServer.Call call) {
        List<JsonObject> listed = new ArrayList<>();
        houses.forEach(house -> listed.add(listed(house)));
        return BackendServer.page(listed, call);
    }

    /** By orderby (a number, or a date as text), ordertype 3 descending, 4 ascending; else as they are. */
    private static List<JsonObject> sorted(List<JsonObject> houses, BackendServer.Call call) {
        String field = call.param("orderby", "");
        String type = call.param("ordertype", "");
        if (field.isEmpty() || !(type.equals("3") || type.equals("4")) || houses.isEmpty() || !houses.get(0).has(field)) {
            return houses;
        }
        Comparator<JsonObject> order = Comparator.comparing(house -> sortKey(house.get(field).getAsString()));
        houses.sort(type.equals("3") ? order.reversed() : order);
        return houses;
    }

    /** Numbers compare as numbers (zero-padded), other text as it is. */
    private static String sortKey(String value) {
        try {
            return String.format("%020.4f", new BigDecimal(value));
        } catch (NumberFormatException notNumber) {
            return value;
        }
    }

    private static boolean inRegion(JsonObject house, BackendServer.Call call) {
        for (int i = 0; call.params.containsKey("region[" + i + "][0]"); i++) {
            List<String> streets = new ArrayList<>();
            for (int j = 1; call.params.containsKey("region[" + i + "][" + j + "]"); j++) {
                streets.add(call.params.get("region[" + i + "][" + j + "]"));
            }
            if (call.params.get("region[" + i + "][0]").equals(house.get("region").getAsString())
                    && (streets.isEmpty() || streets.contains("0") || streets.contains(house.get("street").getAsString()))) {
                return true;
            }
        }
        return !call.params.containsKey("region[0][0]");
    }

    /** Whether the field is in one of the posted ranges name[i] = [from, to] (to 0: no upper bound); true without ranges. */
    private static boolean inRanges(JsonObject house, String field, BackendServer.Call call, String name) {
        BigDecimal value = new BigDecimal(house.get(field).getAsString());
        for (int i = 0; call.params.containsKey(name + "[" + i + "][1]"); i++) {
            BigDecimal to = new BigDecimal(call.params.get(name + "[" + i + "][1]"));
            if (value.compareTo(new BigDecimal(call.params.get(name + "[" + i + "][0]"))) >= 0 && (to.signum() == 0 || value.compareTo(to) <= 0)) {
                return true;
            }
        }
        return !call.params.containsKey(name + "[0][1]");
    }

    private static boolean rooms(JsonObject house, BackendServer.Call call) {
        List<String> wanted = call.values("room_nums");
        int rooms = house.get("rooms").getAsInt();
        return wanted.isEmpty() || wanted.contains(String.valueOf(Math.min(rooms, 4))) && rooms > 0;
    }

    /** Whether the field (one value or a list) has one of the posted values; true without any. */
    private static boolean any(JsonObject house, String field, BackendServer.Call call, String name) {
        List<String> wanted = call.values(name);
        if (wanted.isEmpty()) {
            return true;
        }
        JsonElement value = house.get(field);
        for (JsonElement one : value.isJsonArray() ? value.getAsJsonArray() : single(value)) {
            if (wanted.contains(one.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray single(JsonElement value) {
        JsonArray array = new JsonArray();
        array.add(value);
        return array;
    }

    /** 万元 over square metres, in 元/㎡. */
    private static String perMetre(BigDecimal wan, BigDecimal area) {
        return wan.multiply(BigDecimal.valueOf(10000)).divide(area, 0, RoundingMode.HALF_UP).toPlainString();
    }
}
