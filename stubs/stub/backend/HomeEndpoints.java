package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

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
            for (JsonObject house : server.query("houses", call)) {
                if ((type == null || ofType(house, type)) && meets(house, requirement)) {
                    houses.add(house);
                }
            }
            return withItems(BackendServer.page(houses, call), call);
        });
    }

    /** A page in the form of the app's HouseItemBean, whose houses are its items, each with the user's reminder. */
    static JsonObject withItems(JsonObject page, BackendServer.Call call) {
        JsonArray items = new JsonArray();
        for (JsonElement house : page.getAsJsonArray("list")) {
            JsonObject item = house.getAsJsonObject().deepCopy();
            item.addProperty("is_remind", FastListsEndpoints.reminded(call, item.get("id").getAsLong()) ? 1 : 0);
            items.add(item);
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
