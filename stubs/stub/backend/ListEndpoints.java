package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Stands in for the backend's auction-house list in the form of the app's HouseBean
 * (house/list-super): the data file's houses, filtered, sorted and paged as app/house/search does,
 * with the prices in yuan, the discount in tenths (7.5折 is 75) and the auction state as condition.
 */
final class ListEndpoints {

    static void register(BackendServer server) {
        server.endpoints.put("house/list-super", call -> {
            JsonObject page = BackendServer.page(server.query("houses", call), call);
            JsonArray houses = new JsonArray();
            for (JsonElement house : page.getAsJsonArray("list")) {
                houses.add(FastListsEndpoints.ofUser(call, auctionHouse(house.getAsJsonObject())));
            }
            page.add("list", houses);
            return page;
        });
    }

    static JsonObject auctionHouse(JsonObject seed) {
        JsonObject house = seed.deepCopy();
        house.addProperty("condition", seed.get("state").getAsInt());
        house.addProperty("begin_price", times(seed.get("begin_price_wan"), 10000));
        house.addProperty("market_price", times(seed.get("market_price_wan"), 10000));
        house.addProperty("begin_price_discount", times(seed.get("begin_price_discount"), 10));
        return house;
    }

    private static long times(JsonElement value, int factor) {
        return new BigDecimal(value.getAsString()).multiply(BigDecimal.valueOf(factor)).longValue();
    }
}
