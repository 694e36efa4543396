package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for the backend's endpoints of the app's start (session, app config, update check)
 * and of what the home page opens with (banners, the house lists' banner, menus, entrances, filter menus, the waterfall
 * ads, the house list and today's houses, the unread count).
 */
final class StartAndHomeEndpoints {

    static void register(BackendServer server) {
        // a known session goes on; any other gets a new one
        server.endpoints.put("base/session", call -> {
            String session = call.param("session_id", "");
            if (!server.sessions.contains(session)) {
                session = UUID.randomUUID().toString().replace("-", "");
                server.sessions.add(session);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("session_id", session);
            return answer;
        });
        server.endpoints.put("base/app-config", call -> server.data.get("app_config"));
        // the newest release; update_state 0 when the posted version code has it already
        server.endpoints.put("base/version", call -> {
            JsonObject newest = null;
            for (JsonElement release : server.array("releases")) {
                if (newest == null || release.getAsJsonObject().get("val").getAsInt() > newest.get("val").getAsInt()) {
                    newest = release.getAsJsonObject();
                }
            }
            JsonObject answer = newest.deepCopy();
            if (call.intParam("version", 0) >= newest.get("val").getAsInt()) {
                answer.addProperty("update_state", 0);
            }
            // an install older than a release that forces (force: its older versions no longer work) must update: 2
            for (JsonElement release : server.array("releases")) {
                JsonObject one = release.getAsJsonObject();
                if (one.has("force") && one.get("force").getAsBoolean() && call.intParam("version", 0) < one.get("val").getAsInt()) {
                    answer.addProperty("update_state", 2);
                }
            }
            return answer;
        });

        server.endpoints.put("app/ad/banner", call -> server.data.get("banners"));
        server.endpoints.put("app/ad/house-list-banner", call -> server.data.get("house_list_banner"));
        server.endpoints.put("app/index/menu", call -> server.data.get("index_menu"));
        server.endpoints.put("app/index/entrance", call -> server.data.get("entrances"));
        server.endpoints.put("app/ad/home-waterfall", call -> server.data.get("waterfall_ads"));
        server.endpoints.put("api/notice/unread-summary", call -> {
            JsonObject user = call.requireUser();
            // the notices the message lists show, each under its conversation list group: unread until read or its group
            // read all; and an agent's unread reports (claiming one lowers the app's count)
            int total = RecordsEndpoints.unreadReports(server, user);
            for (JsonElement notice : server.array("notices")) {
                JsonObject one = notice.getAsJsonObject();
                total += one.has("group_id") && !RecordsEndpoints.read(user, one) ? 1 : 0;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", total);
            return answer;
        });
        // the filter menus of the house lists, districts and subway lines counted from the houses
        server.endpoints.put("api/house-map/search-para", call -> {
            JsonObject answer = server.data.getAsJsonObject("map_find_params").deepCopy();
            answer.add("region_list", counted(server, server.array("districts"), "region", "street"));
            answer.add("subway", counted(server, server.array("subway_lines"), "subway", null));
            return answer;
        });
        server.endpoints.put("search/para-super", call -> {
            JsonObject answer = server.data.getAsJsonObject("search_conditions").deepCopy();
            answer.add("region_list", counted(server, server.array("districts"), "region", "street"));
            return answer;
        });
        // houses whose sale starts on "date" (yyyy-MM-dd, today if none)
        server.endpoints.put("api/house/get-today-begin-house", call -> {
            String date = call.param("date", "");
            String day = date.isEmpty() ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : date;
            List<JsonObject> houses = new ArrayList<>();
            for (JsonObject house : server.query("houses", call)) {
                if (house.get("begin_time_date_hour").getAsString().startsWith(day)) {
                    houses.add(house);
                }
            }
            return BackendServer.page(houses, call);
        });
    }

    /** Copies of the areas with house_total: the houses whose field (or childField for children) names them; child "0" is the whole area. */
    private static JsonArray counted(BackendServer server, JsonArray areas, String field, String childField) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : areas) {
            JsonObject area = element.getAsJsonObject().deepCopy();
            area.addProperty("house_total", String.valueOf(count(server, field, area.get("id").getAsString())));
            if (childField != null) {
                for (JsonElement child : area.getAsJsonArray("childs")) {
                    String childId = child.getAsJsonObject().get("id").getAsString();
                    child.getAsJsonObject().addProperty("house_total", "0".equals(childId) ? area.get("house_total").getAsString()
                            : String.valueOf(count(server, childField, childId)));
                }
            }
            answer.add(area);
        }
        return answer;
    }

    private static int count(BackendServer server, String field, String id) {
        int count = 0;
        for (JsonElement house : server.array("houses")) {
            count += id.equals(house.getAsJsonObject().get(field).getAsString()) ? 1 : 0;
        }
        return count;
    }
}
