/*
 * Serves fact videos from the data file's "fact_videos", merged in from fact.json, and keys each
 * user that has a "token" by it. Both search endpoints put their video type into the call's params
 * and drop a house_state that is zero or less. They then give each video a house_state: the least
 * state among its houses, starting from 3, so a video whose houses have states 2 and 3 gets 2. The
 * filtering and paging are left to the server's query and page. Every list answer goes through
 * answer, which turns each paged video into an item with made-up cover, video and share addresses
 * under the server's base URL, plus its houses from "houses" and their agent from "agents". Follow
 * checks that the video's type matches the endpoint, toggles the id in the user's "fact_follows"
 * and moves followed_total by one with it.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the backend's fact videos (fact.json's "fact_videos"): the house and closing
 * videos by their houses' state, paged, in the form of the app's FactListBean, each with its houses (from
 * the data file's houses) and their agent; following and unfollowing a video (signed in), the
 * signed-in user's followed videos. The consult dialog's phone and its SMS code are
 * FastListsEndpoints' (phone/save-elec) and LoginEndpoints' (user/sendcode, stub/sms).
 */
final class FactEndpoints {

    static void register(BackendServer server) throws IOException {
        server.merge("fact.json");
        // users already signed in on a device: their tokens stand as given
        for (JsonElement user : server.array("users")) {
            if (user.getAsJsonObject().has("token")) {
                server.usersByToken.put(user.getAsJsonObject().get("token").getAsString(), user.getAsJsonObject());
            }
        }
        server.endpoints.put("api/house-fact-video/search", call -> search(server, call, "house"));
        server.endpoints.put("api/closing-fact-video/search", call -> search(server, call, "closing"));
        server.endpoints.put("api/user/my-followed-fact-video", call -> {
            JsonArray follows = follows(call.requireUser());
            List<JsonObject> videos = new ArrayList<>();
            // the latest follow first
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject video = video(server, follows.get(i).getAsString());
                if (video != null) {
                    videos.add(video);
                }
            }
            return answer(server, videos, call);
        });
        server.endpoints.put("api/house-fact-video/follow", call -> follow(server, call, "house"));
        server.endpoints.put("api/closing-fact-video/follow", call -> follow(server, call, "closing"));
    }

    private static JsonObject search(BackendServer server, BackendServer.Call call, String type) {
        call.params.put("video_type", type);
        if (call.intParam("house_state", 0) <= 0) {
            call.params.remove("house_state");
        }
        // a video's house state is its houses' (state 1 under way, 2 to come, 3 ended) nearest the auction
        for (JsonElement video : server.array("fact_videos")) {
            int state = 3;
            for (JsonElement id : video.getAsJsonObject().getAsJsonArray("house_ids")) {
                state = Math.min(state, server.find("houses", "id", id.getAsString()).get("state").getAsInt());
            }
            video.getAsJsonObject().addProperty("house_state", state);
        }
        return answer(server, server.query("fact_videos", call), call);
    }

    /** One page of videos as FactListBean: {"total", "page_nums", "items"}, as the caller sees them. */
    private static JsonObject answer(BackendServer server, List<JsonObject> videos, BackendServer.Call call) {
        JsonObject page = BackendServer.page(videos, call);
        JsonArray items = new JsonArray();
        JsonObject user = call.user();
        for (JsonElement video : page.getAsJsonArray("list")) {
            items.add(item(server, video.getAsJsonObject(), user));
        }
        page.remove("list");
        page.add("items", items);
        return page;
    }

    private static JsonObject follow(BackendServer server, BackendServer.Call call, String type) throws BackendServer.Failure {
        JsonObject user = call.requireUser();
        String id = call.param("id", "");
        JsonObject video = video(server, id);
        if (video == null || !type.equals(video.get("video_type").getAsString())) {
            throw new BackendServer.Failure(1010, "视频不存在");
        }
        JsonArray follows = follows(user);
        boolean followed = !BackendServer.toggle(follows, video.get("id"));
        int total = video.get("followed_total").getAsInt() + (followed ? -1 : 1);
        video.addProperty("followed_total", total);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("followed_total", total);
        answer.addProperty("is_followed", followed ? 0 : 1);
        return answer;
    }

    private static JsonArray follows(JsonObject user) {
        return BackendServer.list(user, "fact_follows");
    }

    private static JsonObject video(BackendServer server, String id) {
        for (JsonElement video : server.array("fact_videos")) {
            if (video.getAsJsonObject().get("id").getAsString().equals(id)) {
                return video.getAsJsonObject();
            }
        }
        return null;
    }

    /** A video as FactItemBean: its cover, video and share addresses, its houses and the contact. */
    private static JsonObject item(BackendServer server, JsonObject video, JsonObject user) {
        String id = video.get("id").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.add("title", video.get("title"));
        item.add("video_type", video.get("video_type"));
        item.add("followed_total", video.get("followed_total"));
        item.addProperty("is_followed", user != null && follows(user).contains(video.get("id")) ? 1 : 0);
        JsonObject cover = new JsonObject();
        cover.addProperty("url", server.baseUrl + "/img/fact-" + id + ".png");
        cover.addProperty("width", 160);
        cover.addProperty("height", 120);
        item.add("cover", cover);
        item.addProperty("video_url", server.baseUrl + "/video/fact-" + id + ".mp4");
        item.addProperty("share_url", server.baseUrl + "/share/fact/" + id);
        JsonArray houses = new JsonArray();
        for (JsonElement houseId : video.getAsJsonArray("house_ids")) {
            JsonObject house = house(server, houseId.getAsLong(), video.get("agent_uid").getAsString());
            if (house != null) {
                houses.add(house);
            }
        }
        item.add("houses", houses);
        item.add("fixed_contact", server.data.get("fact_contact"));
        return item;
    }

    /** A house of the data file as FactItemBean.HouseBean, with the agent when the video names one. */
    private static JsonObject house(BackendServer server, long id, String agentUid) {
        for (JsonElement element : server.array("houses")) {
            JsonObject seed = element.getAsJsonObject();
            if (seed.get("id").getAsLong() != id) {
                continue;
            }
            JsonObject house = new JsonObject();
            for (String field : new String[]{"id", "title", "cover_url", "begin_price_wan", "market_price_wan", "stage", "region_1_name", "face", "xiaoqu_title"}) {
                if (seed.has(field)) {
                    house.add(field, seed.get(field));
                }
            }
            BigDecimal area = new BigDecimal(seed.get("area").getAsString());
            house.addProperty("area_super", area.toPlainString());
            house.addProperty("huxing", seed.get("huxing").getAsInt() > 0 ? seed.get("huxing").getAsInt() + "室" : "");
            house.addProperty("condition", seed.get("state").getAsInt());
            house.addProperty("state_value", seed.get("state").getAsInt());
            house.addProperty("begin_unit_price", unitPrice(seed.get("begin_price_wan"), area));
            house.addProperty("market_unit_price", unitPrice(seed.get("market_price_wan"), area));
            for (JsonElement agent : server.array("agents")) {
                JsonObject one = agent.getAsJsonObject();
                if (one.get("uid").getAsString().equals(agentUid)) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("id", one.get("uid").getAsLong());
                    bean.addProperty("uid", one.get("uid").getAsLong());
                    bean.add("full_name", one.get("name"));
                    bean.add("head_url", one.get("avatar"));
                    bean.add("haopinglv", one.get("haopinglv"));
                    bean.add("four_zero_zero", one.get("phone"));
                    house.add("agent", bean);
                }
            }
            return house;
        }
        return null;
    }

    /** Yuan a square metre, from the price in ten thousands. */
    private static String unitPrice(JsonElement priceWan, BigDecimal area) {
        if (priceWan == null || area.signum() == 0) {
            return "";
        }
        return new BigDecimal(priceWan.getAsString()).multiply(BigDecimal.valueOf(10000)).divide(area, 0, RoundingMode.HALF_UP).toPlainString();
    }
}
