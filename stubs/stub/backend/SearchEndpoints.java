package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stands in for the backend's search endpoints: the hot tags (search/para), the keyword's districts,
 * streets and communities (search/by-key), the suggestions of the search page (search/suggest:
 * districts, streets, subway lines, communities, houses), the searches the app records
 * (search/record: what was searched more often comes first in the hot tags and suggestions), the
 * result lists of communities (xiaoqu/search-list) and agents (agent/list, agent/search-list) in
 * the form of the app's CommunityBean and AgentsBean. The auction reminder, the SMS code and the
 * phone submit its pages post are the ones of FastListsEndpoints and LoginEndpoints.
 * Data: seed.json's districts, subway lines, houses, communities and agents, and search.json.
 */
final class SearchEndpoints {

    /** At most this many tags a hot group, and suggestions an answer. */
    private static final int HOT_SIZE = 6;
    private static final int SUGGEST_SIZE = 20;

    static void register(BackendServer server) throws IOException {
        server.merge("search.json");

        server.endpoints.put("search/para", call -> {
            JsonArray hot = new JsonArray();
            for (JsonElement element : server.array("search_hot")) {
                JsonObject group = element.getAsJsonObject().deepCopy();
                group.add("list", hotTags(server, group.get("list").getAsString()));
                hot.add(group);
            }
            JsonObject answer = new JsonObject();
            answer.add("hot", hot);
            return answer;
        });

        // type 1 district, 2 street, 3 community; attr: the houses there
        server.endpoints.put("search/by-key", call -> {
            String keyword = call.param("keyword", "").trim();
            JsonArray answer = new JsonArray();
            if (keyword.isEmpty()) {
                return answer;
            }
            for (JsonElement element : server.array("districts")) {
                JsonObject district = element.getAsJsonObject();
                if (name(district).contains(keyword)) {
                    answer.add(match(district, 1, "区域", count(server, "region", id(district), true)));
                }
                for (JsonElement child : district.getAsJsonArray("childs")) {
                    JsonObject street = child.getAsJsonObject();
                    if (!"0".equals(id(street)) && name(street).contains(keyword)) {
                        answer.add(match(street, 2, "商圈", count(server, "street", id(street), true)));
                    }
                }
            }
            for (JsonElement element : server.array("communities")) {
                JsonObject community = element.getAsJsonObject();
                if (name(community).contains(keyword)) {
                    answer.add(match(community, 3, "小区", count(server, "xiaoqu_id", id(community), true)));
                }
            }
            return answer;
        });

        server.endpoints.put("search/suggest", call -> {
            String keyword = call.param("keyword", "").trim();
            List<JsonObject> items = new ArrayList<>();
            if (keyword.isEmpty()) {
                return items;
            }
            for (JsonElement element : server.array("districts")) {
                JsonObject district = element.getAsJsonObject();
                if (name(district).contains(keyword)) {
                    JsonObject item = suggestion(id(district), name(district), "region_1", "区域");
                    item.addProperty("house_online_total", String.valueOf(count(server, "region", id(district), true)));
                    item.addProperty("region_1_name", name(district));
                    items.add(item);
                }
                for (JsonElement child : district.getAsJsonArray("childs")) {
                    JsonObject street = child.getAsJsonObject();
                    if (!"0".equals(id(street)) && name(street).contains(keyword)) {
                        JsonObject item = suggestion(id(street), name(street), "region_2", "商圈");
                        item.addProperty("parent_id", id(district));
                        item.addProperty("house_online_total", String.valueOf(count(server, "street", id(street), true)));
                        item.addProperty("region_1_name", name(district));
                        items.add(item);
                    }
                }
            }
            for (JsonElement element : server.array("subway_lines")) {
                JsonObject line = element.getAsJsonObject();
                if (name(line).contains(keyword)) {
                    JsonObject item = suggestion(id(line), name(line), "subway", "地铁");
                    item.addProperty("house_online_total", String.valueOf(count(server, "subway", id(line), true)));
                    items.add(item);
                }
            }
            for (JsonElement element : server.array("communities")) {
                JsonObject community = element.getAsJsonObject();
                if (name(community).contains(keyword)) {
                    JsonObject item = suggestion(id(community), name(community), "xiaoqu", "小区");
                    item.addProperty("house_online_total", String.valueOf(count(server, "xiaoqu_id", id(community), true)));
                    item.addProperty("region_1_name", regionName(server, community));
                    item.addProperty("region_2_name", streetName(server, community));
                    items.add(item);
                }
            }
            for (JsonElement element : server.array("houses")) {
                JsonObject house = element.getAsJsonObject();
                if (name(house).contains(keyword)) {
                    JsonObject item = suggestion(id(house), name(house), "house", "房源");
                    item.addProperty("region_1_name", house.get("region_1_name").getAsString());
                    item.addProperty("state_text", stateText(server, house.get("state").getAsString()));
                    items.add(item);
                }
            }
            // what was searched more often first, the rest in the data's order
            items.sort(Comparator.comparingInt(item -> -records(server, item.get("type").getAsString(), item.get("id").getAsString())));
            return items.subList(0, Math.min(SUGGEST_SIZE, items.size()));
        });

        server.endpoints.put("search/record", call -> {
            String title = call.param("title", "").trim();
            String type = call.param("type", "").trim();
            if (title.isEmpty() || type.isEmpty()) {
                throw new BackendServer.Failure(1010, "搜索记录不完整");
            }
            JsonObject record = new JsonObject();
            record.addProperty("title", title);
            record.addProperty("type", type);
            record.addProperty("id", call.param("id", ""));
            JsonObject user = call.user();
            if (user != null && user.has("uid")) {
                record.addProperty("uid", user.get("uid").getAsString());
            }
            server.array("search_records").add(record);
            return new JsonObject();
        });

        server.endpoints.put("xiaoqu/search-list", call -> {
            JsonObject page = BackendServer.page(server.query("communities", call), call);
            JsonArray communities = new JsonArray();
            for (JsonElement community : page.getAsJsonArray("list")) {
                communities.add(communityItem(server, community.getAsJsonObject()));
            }
            page.add("list", communities);
            return page;
        });

        // all agents on one page
        server.endpoints.put("agent/list", call -> {
            JsonArray agents = new JsonArray();
            for (JsonElement agent : server.array("agents")) {
                agents.add(agentItem(agent.getAsJsonObject()));
            }
            JsonObject answer = new JsonObject();
            answer.add("list", agents);
            answer.addProperty("total", agents.size());
            answer.addProperty("page_nums", 1);
            return answer;
        });
        server.endpoints.put("agent/search-list", call -> {
            JsonObject page = BackendServer.page(server.query("agents", call), call);
            JsonArray agents = new JsonArray();
            for (JsonElement agent : page.getAsJsonArray("list")) {
                agents.add(agentItem(agent.getAsJsonObject()));
            }
            page.add("list", agents);
            return page;
        });
    }

    /** A hot group's tags: communities or agents searched more often first, or the house features. */
    private static JsonArray hotTags(BackendServer server, String list) {
        List<JsonObject> tags = new ArrayList<>();
        if ("features".equals(list)) {
            for (JsonElement feature : server.data.getAsJsonObject("search_conditions").getAsJsonArray("feature")) {
                if (!"0".equals(feature.getAsJsonObject().get("val").getAsString())) { // 不限 is no feature
                    tags.add(tag(feature.getAsJsonObject().get("val").getAsString(), name(feature.getAsJsonObject())));
                }
            }
        } else {
            String recordType = "communities".equals(list) ? "xiaoqu" : "agent";
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement item : server.array(list)) {
                items.add(item.getAsJsonObject());
            }
            items.sort(Comparator.comparingInt(item -> -records(server, recordType, id(item))));
            for (JsonObject item : items) {
                tags.add(tag(id(item), name(item)));
            }
        }
        JsonArray answer = new JsonArray();
        tags.stream().limit(HOT_SIZE).forEach(answer::add);
        return answer;
    }

    private static JsonObject tag(String id, String title) {
        JsonObject tag = new JsonObject();
        tag.addProperty("id", Integer.parseInt(id));
        tag.addProperty("title", title);
        return tag;
    }

    private static JsonObject match(JsonObject item, int type, String typeName, int houses) {
        JsonObject match = new JsonObject();
        match.addProperty("id", Integer.parseInt(id(item)));
        match.addProperty("title", name(item));
        match.addProperty("type", type);
        match.addProperty("type_name", typeName);
        match.addProperty("attr", houses + "套");
        return match;
    }

    private static JsonObject suggestion(String id, String title, String type, String typeText) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", title);
        item.addProperty("type", type);
        item.addProperty("type_text", typeText);
        return item;
    }

    /** A community in the form of CommunityBean.ListBean: prices in yuan a square metre. */
    static JsonObject communityItem(BackendServer server, JsonObject seed) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Integer.parseInt(id(seed)));
        item.addProperty("title", name(seed));
        item.addProperty("region_1", Integer.parseInt(seed.get("region").getAsString()));
        item.addProperty("region_1_name", regionName(server, seed));
        item.addProperty("region_2_name", streetName(server, seed));
        item.addProperty("build_year_app", seed.get("build_year").getAsString() + "年建成");
        int price = seed.get("average_price").getAsInt();
        item.addProperty("pinggu_price_after", price);
        item.addProperty("attr_pinggu_price", String.valueOf(price));
        // its 拍卖均价 the one the community's page shows (map.json's attr_trans_price_after)
        int trans = seed.has("attr_trans_price_after") ? Integer.parseInt(seed.get("attr_trans_price_after").getAsString().replace("元/㎡", "")) : 0;
        item.addProperty("trans_price_after", trans);
        item.addProperty("attr_trans_price", String.valueOf(trans));
        item.addProperty("house_total", count(server, "xiaoqu_id", id(seed), false));
        item.addProperty("cover_url", seed.get("cover_url").getAsString());
        return item;
    }

    /** An agent in the form of AgentsBean.ListBean: the rate in tenths of a percent (98% is 980). */
    static JsonObject agentItem(JsonObject seed) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Integer.parseInt(seed.get("uid").getAsString()));
        item.addProperty("full_name", seed.get("name").getAsString());
        item.addProperty("head_url", seed.get("avatar").getAsString());
        item.addProperty("haopinglv", String.valueOf(AgentEndpoints.praiseRate(seed)));
        item.addProperty("four_zero_zero", seed.get("phone").getAsString());
        item.addProperty("phone", Long.parseLong(seed.get("phone").getAsString()));
        item.addProperty("bankuai", seed.get("store").getAsString());
        item.addProperty("shikanshu", seed.has("shikanshu") ? seed.get("shikanshu").getAsString() : "0");
        item.addProperty("fuwurenshu", seed.has("fuwurenshu") ? seed.get("fuwurenshu").getAsString() : "0");
        return item;
    }

    /** The houses whose field has the id; onSale: only those on sale (state 1, 2), as the map counts them. */
    private static int count(BackendServer server, String field, String id, boolean onSale) {
        int count = 0;
        for (JsonElement house : server.array("houses")) {
            JsonElement value = house.getAsJsonObject().get(field);
            count += value != null && id.equals(value.getAsString()) && (!onSale || house.getAsJsonObject().get("state").getAsInt() <= 2) ? 1 : 0;
        }
        return count;
    }

    private static int records(BackendServer server, String type, String id) {
        int count = 0;
        for (JsonElement record : server.array("search_records")) {
            JsonObject one = record.getAsJsonObject();
            count += type.equals(one.get("type").getAsString()) && id.equals(one.get("id").getAsString()) ? 1 : 0;
        }
        return count;
    }

    private static String regionName(BackendServer server, JsonObject community) {
        if (community.has("region_1_name")) {
            return community.get("region_1_name").getAsString();
        }
        for (JsonElement district : server.array("districts")) {
            if (id(district.getAsJsonObject()).equals(community.get("region").getAsString())) {
                return name(district.getAsJsonObject());
            }
        }
        return "";
    }

    private static String streetName(BackendServer server, JsonObject community) {
        if (community.has("region_2_name")) {
            return community.get("region_2_name").getAsString();
        }
        if (!community.has("street")) {
            return "";
        }
        for (JsonElement district : server.array("districts")) {
            for (JsonElement street : district.getAsJsonObject().getAsJsonArray("childs")) {
                if (id(street.getAsJsonObject()).equals(community.get("street").getAsString())) {
                    return name(street.getAsJsonObject());
                }
            }
        }
        return "";
    }

    /** The auction state's name, from the list filter's choices (search_conditions.condition). */
    private static String stateText(BackendServer server, String state) {
        for (JsonElement choice : server.data.getAsJsonObject("search_conditions").getAsJsonArray("condition")) {
            if (choice.getAsJsonObject().get("val").getAsString().equals(state)) {
                return name(choice.getAsJsonObject());
            }
        }
        return "";
    }

    private static String id(JsonObject item) {
        return (item.has("id") ? item.get("id") : item.get("uid")).getAsString();
    }

    /** The item's name, or its title. */
    private static String name(JsonObject item) {
        return (item.has("name") ? item.get("name") : item.get("title")).getAsString();
    }
}
