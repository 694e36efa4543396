package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the backend's endpoints of the VR page: its title tabs (app/vr/title-list), the
 * agents who show the VR houses with the signed-in user's follow of each (app/vr/agent-list), the
 * houses with a VR tour (vr.json's vr_houses, answered with their vr_pid) of a tab's house types
 * page by page (app/vr/house-list, vr_type_id). The follow of an agent (user/agent-follow) is AgentEndpoints', which
 * keeps it in the same user field (agent_follows) that the agent list reads.
 * Data: the houses and agents of seed.json and the other parts' files, and vr.json (which houses have
 * a VR tour, the tabs with their house types, the VR agents' uids). Follows are kept with the user while it runs.
 */
final class VrEndpoints {

    static void register(BackendServer server) throws IOException {
        server.merge("vr.json");

        server.endpoints.put("app/vr/title-list", call -> {
            JsonArray titles = new JsonArray();
            for (JsonElement element : server.array("vr_titles")) {
                JsonObject title = new JsonObject();
                title.add("id", element.getAsJsonObject().get("id"));
                title.add("title", element.getAsJsonObject().get("title"));
                titles.add(title);
            }
            return titles;
        });
        server.endpoints.put("app/vr/agent-list", call -> {
            JsonObject user = call.user();
            JsonArray agents = new JsonArray();
            for (JsonElement uid : server.array("vr_agents")) {
                JsonObject agent = agent(server, uid.getAsString());
                if (agent != null) {
                    agents.add(agentItem(agent, user != null && follows(user).contains(uid)));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", agents);
            answer.addProperty("total", agents.size());
            answer.addProperty("page_nums", 1);
            return answer;
        });
        server.endpoints.put("app/vr/house-list", call -> {
            JsonObject title = null;
            for (JsonElement element : server.array("vr_titles")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(call.param("vr_type_id", ""))) {
                    title = element.getAsJsonObject();
                }
            }
            if (title == null) {
                throw new BackendServer.Failure(1010, "VR分类不存在");
            }
            JsonArray types = title.getAsJsonArray("types");
            List<JsonObject> houses = new ArrayList<>();
            for (JsonElement element : server.array("houses")) {
                JsonObject house = element.getAsJsonObject();
                JsonObject vr = vrOf(server, house.get("id").getAsString());
                if (vr != null && (types.size() == 0 || types.contains(new JsonPrimitive(house.get("type").getAsInt())))) {
                    JsonObject item = FastListsEndpoints.ofUser(call, ListEndpoints.auctionHouse(house));
                    item.add("vr_pid", vr.get("vr_pid"));
                    houses.add(item);
                }
            }
            return BackendServer.page(houses, call);
        });
    }

    /** The house's VR tour (vr.json's vr_houses), null when it has none. */
    static JsonObject vrOf(BackendServer server, String houseId) {
        for (JsonElement vr : server.array("vr_houses")) {
            if (vr.getAsJsonObject().get("house").getAsString().equals(houseId)) {
                return vr.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject agent(BackendServer server, String uid) {
        for (JsonElement agent : server.array("agents")) {
            if (agent.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return agent.getAsJsonObject();
            }
        }
        return null;
    }

    /** The uids of the agents the user follows (kept with the user as the agent tools keep them). */
    private static JsonArray follows(JsonObject user) {
        return BackendServer.list(user, "agent_follows");
    }

    /** An agent in the form of the app's AgentsBean.ListBean. */
    private static JsonObject agentItem(JsonObject seed, boolean followed) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Integer.parseInt(seed.get("uid").getAsString()));
        item.add("full_name", seed.get("name"));
        item.add("head_url", seed.get("avatar"));
        item.addProperty("haopinglv", String.valueOf(AgentEndpoints.praiseRate(seed)));
        item.add("four_zero_zero", seed.get("phone"));
        item.add("bankuai", seed.get("store"));
        item.addProperty("isFollow", followed);
        return item;
    }
}
