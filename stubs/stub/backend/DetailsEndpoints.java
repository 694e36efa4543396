package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the backend's house details endpoints (house/info-super, house/album-list, the
 * same-range and similar houses, partner banks, introduce, appraisal score, follow): computed from
 * the data file's houses and details.json (each house's community, agents, album and introduce by
 * house id; the partner banks). Follows are kept per user while the server runs.
 */
final class DetailsEndpoints {

    /** "uid:houseId" of the houses each user follows. */
    static final Set<String> FOLLOWS = ConcurrentHashMap.newKeySet();

    static void register(BackendServer server) throws IOException {
        server.merge("details.json");
        server.endpoints.put("house/info-super", call -> details(server, call, house(server, call.param("id", ""))));
        BackendServer.Endpoint houseList = server.endpoints.get("house/list-super");
        server.endpoints.put("house/list-super", call -> call.params.containsKey("xiaoqu_id")
                ? communityHouses(server, call) : houseList.answer(call));
        server.endpoints.put("house/album-list", call -> extra(server, call.param("house_id", "")).get("album"));
        server.endpoints.put("app/house/same-range-recommend", call -> nearby(server, call, true));
        server.endpoints.put("house/similar", call -> nearby(server, call, false));
        server.endpoints.put("api/partner-bank/list", call -> server.array("partner_banks"));
        server.endpoints.put("house-check/introduce", call -> extra(server, call.param("house_id", "")).get("introduce"));
        server.endpoints.put("api/house/appraisal-score", call -> extra(server, call.param("house_id", "")).get("appraisal"));
        server.endpoints.put("user/follow-super", call -> {
            JsonObject user = call.requireUser();
            house(server, call.param("house_id", ""));
            String key = user.get("uid").getAsString() + ":" + call.param("house_id", "");
            boolean followed = FOLLOWS.add(key);
            if (!followed) {
                FOLLOWS.remove(key);
            }
            JsonObject result = new JsonObject();
            result.addProperty("type", followed ? 1 : 2);
            result.addProperty("is_follow", followed ? 1 : 0);
            return result;
        });
    }

    static JsonObject house(BackendServer server, String id) throws BackendServer.Failure {
        for (JsonElement house : server.array("houses")) {
            if (house.getAsJsonObject().get("id").getAsString().equals(id)) {
                return house.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(1004, "房源不存在");
    }

    static JsonObject extra(BackendServer server, String id) throws BackendServer.Failure {
        house(server, id);
        for (JsonElement extra : server.array("house_details")) {
            if (extra.getAsJsonObject().get("house_id").getAsString().equals(id)) {
                return extra.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static JsonObject details(BackendServer server, BackendServer.Call call, JsonObject seed) throws BackendServer.Failure {
        JsonObject extra = extra(server, seed.get("id").getAsString());
        JsonObject house = seed.deepCopy();
        house.addProperty("condition", seed.get("state").getAsInt());
        house.addProperty("type_id", seed.get("type").getAsInt());
        house.addProperty("huxing", seed.get("house_jushi").getAsString() + "室" + seed.get("house_ting").getAsString() + "厅");
        house.addProperty("sn", seed.get("id").getAsLong());
        house.addProperty("begin_time", seed.get("begin_time_date_hour").getAsString());
        house.addProperty("end_time", seed.get("end_time_date_hour").getAsString());
        house.addProperty("begin_unit_price", unitPrice(seed.get("begin_price_wan"), seed.get("area")));
        house.addProperty("market_unit_price", unitPrice(seed.get("market_price_wan"), seed.get("area")));
        house.addProperty("shelf", 1);
        JsonObject user = call.user();
        boolean followed = user != null && FOLLOWS.contains(user.get("uid").getAsString() + ":" + seed.get("id").getAsString());
        house.addProperty("is_follow", followed ? 1 : 0);
        for (String key : new String[]{"xiaoqu", "locations", "share", "house_source_link"}) {
            if (extra.has(key)) {
                house.add(key, extra.get(key));
            }
        }
        if (!house.has("locations")) {
            house.add("locations", new JsonObject());
        }
        return house;
    }

    /** The other houses of the same district (sameRegion) or of the same type, up to "limit". */
    private static JsonObject nearby(BackendServer server, BackendServer.Call call, boolean sameRegion) throws BackendServer.Failure {
        JsonObject seed = house(server, call.param("house_id", ""));
        int limit = call.intParam("limit", call.intParam("pagesize", 4));
        JsonArray list = new JsonArray();
        for (JsonElement element : server.array("houses")) {
            JsonObject other = element.getAsJsonObject();
            if (other.get("id").equals(seed.get("id")) || list.size() >= limit) {
                continue;
            }
            String key = sameRegion ? "region" : "type";
            if (other.get(key).equals(seed.get(key))) {
                list.add(ListEndpoints.auctionHouse(other));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", list.size());
        result.add("list", list);
        return result;
    }

    /**
     * A community's houses (house/list-super with xiaoqu_id): those whose details name that
     * community, less no_ids, in the states of state_custom_id ("1,2"), paged.
     */
    private static JsonObject communityHouses(BackendServer server, BackendServer.Call call) {
        String xiaoqu = call.param("xiaoqu_id", "");
        String skip = call.param("no_ids", "");
        java.util.List<String> states = java.util.Arrays.asList(call.param("state_custom_id", "1,2,3").split(","));
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement element : server.array("house_details")) {
            JsonObject extra = element.getAsJsonObject();
            if (!extra.has("xiaoqu") || !extra.getAsJsonObject("xiaoqu").get("id").getAsString().equals(xiaoqu)
                    || extra.get("house_id").getAsString().equals(skip)) {
                continue;
            }
            try {
                JsonObject house = house(server, extra.get("house_id").getAsString());
                if (states.contains(house.get("state").getAsString())) {
                    found.add(ListEndpoints.auctionHouse(house));
                }
            } catch (BackendServer.Failure ignored) {
                // details of a house the data file doesn't hold
            }
        }
        return BackendServer.page(found, call);
    }

    private static String unitPrice(JsonElement priceWan, JsonElement area) {
        BigDecimal yuan = new BigDecimal(priceWan.getAsString()).multiply(BigDecimal.valueOf(10000));
        return yuan.divide(new BigDecimal(area.getAsString()), 0, java.math.RoundingMode.HALF_UP) + "元/㎡";
    }
}
