package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the backend's endpoints of the map search (districts, business areas and
 * communities with their houses' number and average price (a community's its own), a district's boundary, a subway line's
 * stations, the community search, the user's map use and location), of a community's page
 * (its details, following it), the disposal form's community picker and the map SDK's line search
 * (baidu/busline, which the BusLineSearch stand-in asks). The houses are the data file's, filtered
 * by the posted menu (the houses query); map.json places the communities (street, point, facts)
 * and names their houses, and draws the districts' boundaries. A business area is a district's
 * street. The map's view (llat, llng, rlat, rlng) is widened by its own size on each side, so
 * what lies just outside shows as the map moves; the total counts the houses of what lies within the view.
 */
final class MapEndpoints {

    static void register(BackendServer server) throws IOException {
        server.merge("map.json");
        // the communities' places and facts, and the houses that are theirs
        JsonObject places = server.data.getAsJsonObject("community_places");
        for (JsonElement element : server.array("communities")) {
            JsonObject community = element.getAsJsonObject();
            JsonObject place = places.getAsJsonObject(community.get("id").getAsString());
            if (place != null) {
                place.entrySet().forEach(field -> community.add(field.getKey(), field.getValue()));
            }
        }
        for (Map.Entry<String, JsonElement> community : server.data.getAsJsonObject("map_community_houses").entrySet()) {
            for (JsonElement id : community.getValue().getAsJsonArray()) {
                for (JsonElement house : server.array("houses")) {
                    if (house.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                        house.getAsJsonObject().addProperty("xiaoqu_id", community.getKey());
                    }
                }
            }
        }

        // the districts with the houses the menu lets through
        server.endpoints.put("api/house-map/districts", call -> {
            List<JsonObject> houses = houses(server, call);
            JsonArray areas = new JsonArray();
            for (JsonElement element : server.array("districts")) {
                JsonObject district = element.getAsJsonObject();
                List<JsonObject> in = having(houses, "region", district.get("id").getAsString());
                if (!in.isEmpty() && district.has("lat")) {
                    JsonObject area = point(district);
                    area.addProperty("name", district.get("name").getAsString());
                    area.addProperty("region_id", district.get("id").getAsString());
                    counted(area, in);
                    areas.add(area);
                }
            }
            return markers(areas, call);
        });
        // the business areas (streets) in view with the houses the menu lets through
        server.endpoints.put("api/house-map/business-district", call -> {
            List<JsonObject> houses = houses(server, call);
            double[] view = view(call, 1);
            JsonArray areas = new JsonArray();
            for (JsonElement element : server.array("districts")) {
                for (JsonElement child : element.getAsJsonObject().getAsJsonArray("childs")) {
                    JsonObject street = child.getAsJsonObject();
                    List<JsonObject> in = having(houses, "street", street.get("id").getAsString());
                    if (!in.isEmpty() && street.has("lat") && inView(view, street)) {
                        JsonObject area = point(street);
                        area.addProperty("name", street.get("name").getAsString());
                        area.addProperty("region_2", street.get("id").getAsString());
                        counted(area, in);
                        areas.add(area);
                    }
                }
            }
            return markers(areas, call);
        });
        // the communities in view with the houses the menu lets through; prices per ㎡, the community's own (its page's)
        server.endpoints.put("api/house-map/xiaoqu", call -> {
            List<JsonObject> houses = houses(server, call);
            double[] view = view(call, 1);
            JsonArray areas = new JsonArray();
            for (JsonElement element : server.array("communities")) {
                JsonObject community = element.getAsJsonObject();
                List<JsonObject> in = having(houses, "xiaoqu_id", community.get("id").getAsString());
                if (!in.isEmpty() && community.has("lat") && inView(view, community)) {
                    JsonObject area = point(community);
                    area.addProperty("xiaoqu_id", community.get("id").getAsString());
                    area.addProperty("name", community.get("name").getAsString());
                    area.addProperty("region_lang_name", placeName(server, community));
                    area.addProperty("total", String.valueOf(in.size()));
                    area.addProperty("avg_begin_price", wan(community, "attr_trans_price_after"));
                    area.addProperty("attr_pinggu_price", wan(community, "attr_pinggu_price_after"));
                    areas.add(area);
                }
            }
            return markers(areas, call);
        });
        // the boundaries of the districts of the posted places ("district-street")
        server.endpoints.put("api/house-map/area-border", call -> {
            Set<String> ids = new HashSet<>();
            for (String place : call.values("region_ids")) {
                ids.add(place.split("-")[0]);
            }
            JsonObject borders = server.data.getAsJsonObject("district_borders");
            JsonObject answer = new JsonObject();
            JsonArray areas = new JsonArray();
            for (JsonElement element : server.array("districts")) {
                JsonObject district = element.getAsJsonObject();
                String id = district.get("id").getAsString();
                if (ids.contains(id) && borders.has(id)) {
                    JsonObject area = point(district);
                    area.addProperty("id", Integer.parseInt(id));
                    area.addProperty("name", district.get("name").getAsString());
                    area.addProperty("type", 1);
                    area.add("border", borders.get(id));
                    areas.add(area);
                    if (!answer.has("center_geo")) {
                        answer.add("center_geo", point(district));
                    }
                }
            }
            answer.addProperty("type", 1);
            answer.add("area", areas);
            return answer;
        });
        // a subway line and its stations, each with the average price of the houses near it
        server.endpoints.put("api/subway/abundant-data", call -> {
            JsonObject line = line(server, "id", call.param("line_id", ""));
            JsonObject info = new JsonObject();
            info.addProperty("id", line.get("id").getAsString());
            info.addProperty("line_uid", line.get("line_uid").getAsString());
            info.addProperty("line_name", line.get("line_name").getAsString());
            info.addProperty("is_circle", 0);
            JsonArray stations = new JsonArray();
            for (JsonObject stop : stations(line)) {
                JsonObject station = point(stop);
                station.addProperty("id", stop.get("id").getAsString());
                station.addProperty("uid", stop.get("uid").getAsString());
                station.addProperty("stations_name", stop.get("stations_name").getAsString());
                station.addProperty("parent_id", line.get("id").getAsString());
                List<JsonObject> near = new ArrayList<>();
                for (JsonElement house : server.array("houses")) {
                    if (house.getAsJsonObject().get("nearby_subway").getAsString().contains(stop.get("stations_name").getAsString())) {
                        near.add(house.getAsJsonObject());
                    }
                }
                station.addProperty("avg_begin_price", average(near, "price", null));
                stations.add(station);
            }
            info.add("childs", stations);
            JsonObject answer = new JsonObject();
            answer.add("line_info", info);
            return answer;
        });
        // the map SDK's line search: the line's stations in order, one step
        server.endpoints.put("baidu/busline", call -> {
            JsonObject line = line(server, "line_uid", call.param("uid", ""));
            JsonArray step = new JsonArray();
            for (JsonObject stop : stations(line)) {
                step.add(point(stop));
            }
            JsonArray steps = new JsonArray();
            steps.add(step);
            JsonObject answer = new JsonObject();
            answer.addProperty("name", line.get("line_name").getAsString());
            answer.add("steps", steps);
            return answer;
        });
        // the map's community search: those whose name has the keyword, with their houses on sale
        server.endpoints.put("api/xiaoqu/simple-search", call -> {
            String keyword = call.param("keyword", "").trim();
            JsonArray found = new JsonArray();
            for (JsonElement element : server.array("communities")) {
                JsonObject community = element.getAsJsonObject();
                if (!keyword.isEmpty() && community.get("name").getAsString().contains(keyword) && community.has("lat")) {
                    JsonObject item = point(community);
                    item.addProperty("id", community.get("id").getAsString());
                    item.addProperty("title", community.get("name").getAsString());
                    item.addProperty("region_lang_name", placeName(server, community));
                    item.addProperty("house_online_total", String.valueOf(onSale(server, community).size()));
                    found.add(item);
                }
            }
            return found;
        });
        // the disposal form's community picker: communities by name, a page at a time, with their
        // transaction price (type 1: per ㎡)
        server.endpoints.put("xiaoqu/list-options-app", call -> {
            String keyword = call.param("keyword", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.array("communities")) {
                JsonObject community = element.getAsJsonObject();
                if (community.get("name").getAsString().contains(keyword)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", community.get("id").getAsString());
                    item.addProperty("title", community.get("name").getAsString());
                    item.addProperty("attr_trans_price", community.get("average_price").getAsString());
                    item.addProperty("attr_trans_price_type", 1);
                    String[] place = placeName(server, community).split(" ", 2);
                    item.addProperty("region_1_name", place[0]);
                    item.addProperty("region_2_name", place.length > 1 ? place[1] : "");
                    found.add(item);
                }
            }
            return BackendServer.page(found, call);
        });
        // a community's page: its facts and prices, its houses' numbers, its agents (its houses') and pictures,
        // whether the user follows it
        server.endpoints.put("xiaoqu/info-super", call -> {
            JsonObject community = community(server, call.param("id", ""));
            JsonObject details = new JsonObject();
            details.addProperty("id", community.get("id").getAsInt());
            details.addProperty("title", community.get("name").getAsString());
            for (Map.Entry<String, JsonElement> field : community.entrySet()) {
                if (field.getKey().startsWith("attr_") || field.getKey().equals("address") || field.getKey().equals("lat") || field.getKey().equals("lng")) {
                    details.add(field.getKey(), field.getValue());
                }
            }
            details.addProperty("build_year_after", community.get("build_year").getAsString() + "年");
            int all = 0, onSale = 0;
            JsonArray agents = new JsonArray();
            for (JsonElement house : server.array("houses")) {
                if (house.getAsJsonObject().has("xiaoqu_id") && house.getAsJsonObject().get("xiaoqu_id").getAsString().equals(community.get("id").getAsString())) {
                    all++;
                    onSale += house.getAsJsonObject().get("state").getAsInt() <= 2 ? 1 : 0;
                    // its agents those its houses' details name
                    for (JsonElement agent : DetailsEndpoints.locations(server, house.getAsJsonObject(), new JsonObject()).getAsJsonArray("agents")) {
                        if (!agents.contains(agent)) {
                            agents.add(agent);
                        }
                    }
                }
            }
            details.addProperty("house_total", all);
            details.addProperty("house_online_total", onSale);
            details.addProperty("house_end_count", all - onSale);
            details.addProperty("is_follow", follows(call.user()).contains(community.get("id")) ? 1 : 0);
            JsonObject share = new JsonObject();
            share.addProperty("title", community.get("name").getAsString());
            share.addProperty("content", placeName(server, community) + " 在售" + onSale + "套");
            share.addProperty("cover_url", community.get("cover_url").getAsString());
            share.addProperty("link_url", server.baseUrl + "/share/xiaoqu/" + community.get("id").getAsString());
            details.add("share", share);
            // a community whose houses name none: its own
            for (JsonElement uid : agents.isEmpty() && community.has("agents") ? community.getAsJsonArray("agents") : new JsonArray()) {
                JsonObject agent = AgentEndpoints.item(server, uid.getAsString());
                if (agent != null) {
                    agents.add(agent);
                }
            }
            details.add("agent_list", agents);
            JsonArray pictures = new JsonArray();
            JsonObject picture = new JsonObject();
            picture.addProperty("id", community.get("id").getAsLong());
            picture.addProperty("type", 1);
            picture.addProperty("title", "小区");
            picture.addProperty("pic_url", community.get("cover_url").getAsString());
            pictures.add(picture);
            details.add("url_list", pictures);
            return details;
        });
        // follows a community, or unfollows one followed (a signed-in user's)
        server.endpoints.put("user/xiaoqu-follow", call -> {
            JsonObject user = call.requireUser();
            // by xiaoqu_id, or in the entity form (entity_type 104, entity_id) the My follows page removes one with
            JsonObject community = community(server, call.param("xiaoqu_id", call.param("entity_id", "")));
            JsonArray follows = follows(user);
            boolean followed = BackendServer.toggle(follows, community.get("id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("type", followed ? 1 : 2);
            answer.addProperty("is_follow", followed ? 1 : 0);
            return answer;
        });
        // the user's use of the map (a visitor's on the server; personal-collection counts the user's) and where the device is, kept
        server.endpoints.put("app/user/save-user-map-info", call -> {
            JsonObject user = call.user();
            BackendServer.list(user != null ? user : server.data, "map_infos").add(System.currentTimeMillis() / 1000);
            return new JsonObject();
        });
        server.endpoints.put("app/lap", call -> {
            record(server, "locations", call, "lat", "lng", "geo_time", "geo_address");
            return new JsonObject();
        });
    }

    /**
     * The houses on sale (state 1, 2, as the community drawer lists them; also for 不限) that the posted menu lets through;
     * its ranges come as "min,max" or "min-max" (an upper end of 0 is none).
     */
    static List<JsonObject> houses(BackendServer server, BackendServer.Call call) {
        if (BackendServer.open(call.values("state"))) {
            call.params.put("state", "1,2");
        }
        return server.query("houses", call);
    }

    static JsonObject community(BackendServer server, String id) throws BackendServer.Failure {
        for (JsonElement community : server.array("communities")) {
            if (community.getAsJsonObject().get("id").getAsString().equals(id)) {
                return community.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(1, "小区不存在");
    }

    /** The ids of the communities the user follows (none for no user). */
    static JsonArray follows(JsonObject user) {
        if (user == null) {
            return new JsonArray();
        }
        return BackendServer.list(user, "xiaoqu_follows");
    }

    /** The houses whose field has the value. */
    static List<JsonObject> having(List<JsonObject> houses, String field, String value) {
        List<JsonObject> in = new ArrayList<>();
        for (JsonObject house : houses) {
            if (house.has(field) && house.get(field).getAsString().equals(value)) {
                in.add(house);
            }
        }
        return in;
    }

    /** A community's houses on sale (state 1 or 2). */
    static List<JsonObject> onSale(BackendServer server, JsonObject community) {
        List<JsonObject> houses = new ArrayList<>();
        for (JsonElement element : server.array("houses")) {
            JsonObject house = element.getAsJsonObject();
            if (house.has("xiaoqu_id") && house.get("xiaoqu_id").getAsString().equals(community.get("id").getAsString())
                    && house.get("state").getAsInt() <= 2) {
                houses.add(house);
            }
        }
        return houses;
    }

    /** "district street" of a community (its district alone when it names no street). */
    static String placeName(BackendServer server, JsonObject community) {
        for (JsonElement element : server.array("districts")) {
            JsonObject district = element.getAsJsonObject();
            for (JsonElement child : district.getAsJsonArray("childs")) {
                if (community.has("street") && child.getAsJsonObject().get("id").getAsString().equals(community.get("street").getAsString())) {
                    return district.get("name").getAsString() + " " + child.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        for (JsonElement district : server.array("districts")) {
            if (district.getAsJsonObject().get("id").getAsString().equals(community.get("region").getAsString())) {
                return district.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static JsonObject point(JsonObject of) {
        JsonObject point = new JsonObject();
        point.addProperty("lat", of.get("lat").getAsString());
        point.addProperty("lng", of.get("lng").getAsString());
        return point;
    }

    private static void counted(JsonObject area, List<JsonObject> houses) {
        area.addProperty("total", String.valueOf(houses.size()));
        area.addProperty("avg_begin_price", average(houses, "price", null));
    }

    /** The markers and the number of houses of those within the posted view (of all, when none is posted). */
    private static JsonObject markers(JsonArray areas, BackendServer.Call call) {
        double[] view = view(call, 0);
        int total = 0;
        for (JsonElement area : areas) {
            total += inView(view, area.getAsJsonObject()) ? area.getAsJsonObject().get("total").getAsInt() : 0;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total_house", total);
        answer.addProperty("cache_ttl", "0");
        answer.add("area", areas);
        return answer;
    }

    /** A community's price per ㎡ ("56500元/㎡") in 万, two decimals, as the map's markers show it. */
    private static String wan(JsonObject community, String field) {
        return new BigDecimal(community.get(field).getAsString().replace("元/㎡", "")).divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The average of field (per perField when given), two decimals; "0.00" for none. */
    private static String average(List<JsonObject> houses, String field, String perField) {
        if (houses.isEmpty()) {
            return "0.00";
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject house : houses) {
            BigDecimal value = new BigDecimal(house.get(field).getAsString());
            sum = sum.add(perField == null ? value : value.divide(new BigDecimal(house.get(perField).getAsString()), 6, RoundingMode.HALF_UP));
        }
        return sum.divide(BigDecimal.valueOf(houses.size()), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The posted view (south, west, north, east) widened by its size times widen on each side; null when none is posted. */
    private static double[] view(BackendServer.Call call, int widen) {
        try {
            double south = Double.parseDouble(call.param("llat", "")), west = Double.parseDouble(call.param("llng", ""));
            double north = Double.parseDouble(call.param("rlat", "")), east = Double.parseDouble(call.param("rlng", ""));
            double height = north - south, width = east - west;
            return new double[]{south - widen * height, west - widen * width, north + widen * height, east + widen * width};
        } catch (NumberFormatException none) {
            return null;
        }
    }

    private static boolean inView(double[] view, JsonObject place) {
        if (view == null) {
            return true;
        }
        double lat = place.get("lat").getAsDouble(), lng = place.get("lng").getAsDouble();
        return lat >= view[0] && lng >= view[1] && lat <= view[2] && lng <= view[3];
    }

    private static JsonObject line(BackendServer server, String field, String value) throws BackendServer.Failure {
        for (JsonElement line : server.array("subway_lines")) {
            if (line.getAsJsonObject().get(field).getAsString().equals(value)) {
                return line.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(1, "线路不存在");
    }

    /** A line's stations ("全部" left out). */
    private static List<JsonObject> stations(JsonObject line) {
        List<JsonObject> stations = new ArrayList<>();
        for (JsonElement station : line.getAsJsonArray("childs")) {
            if (!"0".equals(station.getAsJsonObject().get("id").getAsString())) {
                stations.add(station.getAsJsonObject());
            }
        }
        return stations;
    }

    /** Keeps the posted fields in the data file's list of that name. */
    static void record(BackendServer server, String list, BackendServer.Call call, String... fields) {
        JsonObject record = new JsonObject();
        for (String field : fields) {
            record.addProperty(field, call.param(field, ""));
        }
        BackendServer.list(server.data, list).add(record);
    }
}
