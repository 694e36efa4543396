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
 * besides the menus' filters; the auction reminder (house/remind-super, signed in), the SMS code
 * (user/sendcode, a code kept for its phone until used; stub/sms reads it) and a phone left for a
 * call back (phone/save-elec), where the account's and lists' own are not there.
 * Data: seed.json's houses, and home.json (more houses, the home's menus, banners and waterfall ads).
 */
final class HomeEndpoints {

    static void register(BackendServer server) throws IOException {
        server.merge("home.json");
        if (!server.data.has("sms")) {
            server.data.add("sms", new JsonObject());
        }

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
            return withItems(BackendServer.page(houses, call));
        });

        // a signed-in user's reminder of a house: set (type 1) or, when set, cancelled (type 2)
        server.endpoints.putIfAbsent("house/remind-super", call -> {
            JsonObject user = call.requireUser();
            JsonObject house = house(server, call.param("house_id", ""));
            if (!user.has("house_reminds")) {
                user.add("house_reminds", new JsonArray());
            }
            JsonArray reminds = user.getAsJsonArray("house_reminds");
            JsonObject answer = new JsonObject();
            if (reminds.remove(house.get("id"))) {
                answer.addProperty("type", 2);
            } else {
                reminds.add(house.get("id"));
                answer.addProperty("type", 1);
            }
            return answer;
        });
        server.endpoints.putIfAbsent("user/sendcode", call -> {
            String phone = call.param("phone", "");
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.Failure(1010, "请输入正确的手机号");
            }
            String code = String.valueOf(10000 + (int) (Math.random() * 90000));
            server.data.getAsJsonObject("sms").addProperty(phone, code);
            System.out.println("backend: sms to " + phone + ": 验证码 " + code);
            return new JsonObject();
        });
        server.endpoints.putIfAbsent("stub/sms", call -> {
            JsonObject message = new JsonObject();
            message.addProperty("phone", call.param("phone", ""));
            message.add("code", server.data.getAsJsonObject("sms").get(call.param("phone", "")));
            return message;
        });
        // a phone left for a call back: a new phone needs the code sent to it; a signed-in user's
        // own phone (posted without a code) needs none
        server.endpoints.putIfAbsent("phone/save-elec", call -> {
            String phone = call.param("phone", "");
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.Failure(1010, "请输入正确的手机号");
            }
            JsonObject user = call.user();
            boolean own = user != null && user.has("phone") && phone.equals(user.get("phone").getAsString());
            if (!own || call.params.containsKey("code")) {
                JsonElement sent = server.data.getAsJsonObject("sms").get(phone);
                if (sent == null || !sent.getAsString().equals(call.param("code", "").trim())) {
                    throw new BackendServer.Failure(1010, "验证码错误");
                }
                server.data.getAsJsonObject("sms").remove(phone);
            }
            JsonObject record = new JsonObject();
            record.addProperty("phone", phone);
            record.addProperty("type", call.intParam("type", 0));
            record.addProperty("house_id", call.intParam("house_id", 0));
            if (!server.data.has("call_backs")) {
                server.data.add("call_backs", new JsonArray());
            }
            server.array("call_backs").add(record);
            return new JsonObject();
        });
    }

    /** A page in the form of the app's HouseItemBean, whose houses are its items. */
    static JsonObject withItems(JsonObject page) {
        page.add("items", page.get("list"));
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

    private static JsonObject house(BackendServer server, String id) throws BackendServer.Failure {
        for (JsonElement house : server.array("houses")) {
            if (house.getAsJsonObject().get("id").getAsString().equals(id)) {
                return house.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(1, "房源不存在");
    }
}
