package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Stands in for the backend's distressed assets (rights/...), from the data file's "rights"
 * (assets.json): the assets home (rights/app-index: the intro video, the advisers' videos and the
 * assets marked "push"); the lists' parameters (rights/para); the list filtered by kind ("type"),
 * region, collateral kind ("pawn_type"), a discount price range ("price", 万) or discount tags,
 * sorted by "search_orderby", less the assets shown ("no_ids") (rights/pub-list); a search by
 * keyword (rights/pub-search-app); an asset's details by id_code, with its broker (one of the agents,
 * agent_uid) and whether the signed-in user follows it (rights/detail-web-app); following and unfollowing (user/rights-follow, signed in);
 * the shares made (rights/share-rights-log-save); the screens' logs (app/log/put) are ImEndpoints'. Entrusted disposal: its tips (host-house/demand-skill), the reference price of
 * an area at a community's price (host-house/selling-price) and the entrustment, with the phone's
 * SMS code unless it is the signed-in user's own (host-house/create-demand). Due diligence (signed
 * in): pictures uploaded as Base64 (house-survey/upload-pic), a section's text and pictures
 * (house-survey/save), a picture deleted (house-survey/del-pic) and materials (house-survey/save-material);
 * a section saved also stands in the due diligence that the internal house details list (house-check/list,
 * DetailsEndpoints'), a picture deleted there too; what it keeps of a house's due diligence, for a
 * look from outside (stub/survey-records).
 */
final class AssetsEndpoints {

    static void register(BackendServer server) throws IOException {
        server.merge("assets.json");
        if (!server.data.has("sms")) {
            server.data.add("sms", new JsonObject());
        }
        for (String list : new String[]{"rights_shares", "view_logs", "demands", "survey_pics", "surveys", "materials"}) {
            BackendServer.list(server.data, list);
        }

        server.endpoints.put("rights/app-index", call -> {
            JsonObject home = server.data.getAsJsonObject("rights_home").deepCopy();
            JsonArray push = new JsonArray();
            for (JsonObject asset : assets(server)) {
                if (asset.get("push").getAsBoolean()) {
                    JsonObject card = new JsonObject();
                    for (String field : new String[]{"id", "id_code", "title", "pic_cover_url", "discount_price_name", "type", "is_read"}) {
                        card.add(field, asset.get(field));
                    }
                    card.add("title_all", asset.get("title"));
                    card.add("market_price", asset.get("market_price_wan_after"));
                    card.add("discount_price_wan", asset.get("discount_price_wan_after"));
                    card.add("estimated_rate", asset.get("estimated_rate_after"));
                    push.add(card);
                }
            }
            home.add("precision_push", push);
            return home;
        });
        server.endpoints.put("rights/para", call -> server.data.get("rights_params"));
        server.endpoints.put("rights/pub-list", call -> BackendServer.page(server.query("rights", call), call));
        server.endpoints.put("rights/pub-search-app", call -> BackendServer.page(server.query("rights", call), call));
        server.endpoints.put("rights/detail-web-app", call -> {
            JsonObject details = asset(server, call.param("id_code", "")).deepCopy();
            // the asset's broker: one of the agents (agent_uid), with the praise rate the bottom bar reads
            JsonObject agent = details.has("agent_uid") ? AgentEndpoints.item(server, details.get("agent_uid").getAsString()) : null;
            if (agent != null) {
                agent.add("haopinglv_after", agent.get("haopinglv"));
                details.add("agent", agent);
            }
            JsonObject user = call.user();
            details.addProperty("is_follow", user != null && follows(user).contains(details.get("id")) ? 1 : 0);
            return details;
        });
        server.endpoints.put("user/rights-follow", call -> {
            JsonArray follows = follows(call.requireUser());
            JsonElement id = byId(server, call.param("id", "")).get("id");
            boolean followed = !BackendServer.toggle(follows, id);
            JsonObject result = new JsonObject();
            result.addProperty("type", followed ? 2 : 1);
            result.addProperty("is_follow", followed ? 0 : 1);
            return result;
        });
        server.endpoints.put("rights/share-rights-log-save", call -> {
            JsonObject share = new JsonObject();
            share.add("id", byId(server, call.param("id", "")).get("id"));
            share.addProperty("share_url", call.param("share_url", ""));
            share.addProperty("uid", call.param("uid", ""));
            server.array("rights_shares").add(share);
            return new JsonObject();
        });

        server.endpoints.put("host-house/demand-skill", call -> server.data.get("demand_skills"));
        server.endpoints.put("host-house/selling-price", call -> {
            BigDecimal area = number(call.param("area", ""));
            BigDecimal price = number(call.param("community_price", ""));
            if (area == null || price == null || area.signum() <= 0 || price.signum() <= 0) {
                return "暂无";
            }
            // the community's price is a price a square metre (元/㎡): the total in 万元
            return area.multiply(price).divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "万";
        });
        server.endpoints.put("host-house/create-demand", call -> {
            String phone = call.param("phone", "");
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.Failure(1010, "请输入正确的手机号");
            }
            JsonObject user = call.user();
            boolean own = user != null && phone.equals(user.get("phone").getAsString());
            if (call.intParam("is_code", 1) == 1 || !own) {
                LoginEndpoints.checkCode(server, phone, call.param("code", ""));
            }
            if (call.param("community_name", "").trim().isEmpty()) {
                throw new BackendServer.Failure(1010, "请选择小区");
            }
            BigDecimal area = number(call.param("area", ""));
            BigDecimal price = number(call.param("price", ""));
            if (area == null || area.signum() <= 0 || price == null || price.signum() <= 0) {
                throw new BackendServer.Failure(1010, "请填写面积与期望价格");
            }
            JsonObject demand = new JsonObject();
            for (String field : new String[]{"phone", "community_id", "community_name", "area", "price", "come_route"}) {
                demand.addProperty(field, call.param(field, ""));
            }
            server.array("demands").add(demand);
            return new JsonObject();
        });

        server.endpoints.put("house-survey/upload-pic", call -> {
            JsonObject user = call.requireUser();
            List<String> pictures = call.values("pics");
            if (pictures.isEmpty()) {
                throw new BackendServer.Failure(1010, "请选择图片");
            }
            JsonArray ids = new JsonArray();
            for (String picture : pictures) {
                byte[] content;
                try {
                    content = Base64.getDecoder().decode(picture);
                } catch (IllegalArgumentException e) {
                    throw new BackendServer.Failure(1010, "图片格式不正确");
                }
                long id = 90001 + server.array("survey_pics").size();
                JsonObject pic = new JsonObject();
                pic.addProperty("id", id);
                pic.addProperty("size", content.length);
                pic.add("uid", user.get("uid"));
                pic.addProperty("url", server.baseUrl + "/img/survey-" + id + ".png");
                server.array("survey_pics").add(pic);
                ids.add(id);
            }
            JsonObject answer = new JsonObject();
            answer.add("pic_ids", ids);
            return answer;
        });
        server.endpoints.put("house-survey/save", call -> {
            JsonObject survey = record(server, call, "type");
            String content = call.param("content", "").trim();
            if (content.isEmpty() && survey.getAsJsonArray("pics").size() == 0) {
                throw new BackendServer.Failure(1010, "请输入尽调内容或上传图片");
            }
            survey.addProperty("content", content);
            checkRow(server, call.requireUser(), survey);
            server.array("surveys").add(survey);
            return new JsonObject();
        });
        server.endpoints.put("house-survey/del-pic", call -> {
            call.requireUser();
            String id = call.param("id", "");
            List<JsonElement> records = new ArrayList<>(server.array("surveys").asList());
            for (JsonElement check : server.array("house_checks")) {
                for (JsonElement section : check.getAsJsonObject().getAsJsonArray("surveys")) {
                    records.addAll(section.getAsJsonObject().getAsJsonArray("list").asList());
                }
            }
            for (JsonElement survey : records) {
                JsonArray pics = survey.getAsJsonObject().getAsJsonArray("pics");
                for (JsonElement pic : pics) {
                    if (pic.getAsJsonObject().get("id").getAsString().equals(id)) {
                        pics.remove(pic);
                        return new JsonObject();
                    }
                }
            }
            throw new BackendServer.Failure(1010, "图片不存在");
        });
        server.endpoints.put("house-survey/save-material", call -> {
            JsonObject material = record(server, call, "post_type");
            material.addProperty("content", call.param("content", ""));
            server.array("materials").add(material);
            return new JsonObject();
        });
        server.endpoints.put("stub/survey-records", call -> records(server, call.param("house_id", "")));
    }

    private static JsonObject records(BackendServer server, String houseId) {
        JsonObject records = new JsonObject();
        for (String list : new String[]{"surveys", "materials"}) {
            JsonArray found = new JsonArray();
            for (JsonElement record : server.array(list)) {
                if (record.getAsJsonObject().get("house_id").getAsString().equals(houseId)) {
                    found.add(record);
                }
            }
            records.add(list, found);
        }
        return records;
    }

    /**
     * A section saved for a house, whose due diligence the inside page lists (the data file's
     * "house_checks", house-check/list; DetailsEndpoints makes it for a house that has none): a new row of the section of its type by the signed-in
     * user, or, posted with a row's id as parent_id, that row's text and pictures replaced.
     */
    private static void checkRow(BackendServer server, JsonObject user, JsonObject survey) throws BackendServer.Failure {
        JsonObject check = DetailsEndpoints.houseCheck(server, survey.get("house_id").getAsString());
        for (JsonElement section : check.getAsJsonArray("surveys")) {
            if (section.getAsJsonObject().get("type").getAsInt() != survey.get("type").getAsInt()) {
                continue;
            }
            JsonArray rows = section.getAsJsonObject().getAsJsonArray("list");
            for (JsonElement row : rows) {
                if (row.getAsJsonObject().get("id").getAsString().equals(survey.get("parent_id").getAsString())) {
                    row.getAsJsonObject().add("content", survey.get("content"));
                    row.getAsJsonObject().add("pics", survey.get("pics"));
                    return;
                }
            }
            JsonObject agent = new JsonObject();
            agent.add("id", user.get("agent_id"));
            agent.add("full_name", user.has("agent_name") ? user.get("agent_name") : user.get("nickname"));
            agent.add("head_url", user.get("head_url"));
            survey.add("agent_info", agent);
            survey.addProperty("level", 1);
            survey.addProperty("ctime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            rows.add(survey);
        }
    }

    private static List<JsonObject> assets(BackendServer server) {
        List<JsonObject> assets = new ArrayList<>();
        server.array("rights").forEach(asset -> assets.add(asset.getAsJsonObject()));
        return assets;
    }

    private static JsonObject asset(BackendServer server, String idCode) throws BackendServer.Failure {
        for (JsonObject asset : assets(server)) {
            if (asset.get("id_code").getAsString().equals(idCode)) {
                return asset;
            }
        }
        throw new BackendServer.Failure(1010, "资产不存在");
    }

    private static JsonObject byId(BackendServer server, String id) throws BackendServer.Failure {
        for (JsonObject asset : assets(server)) {
            if (asset.get("id").getAsString().equals(id)) {
                return asset;
            }
        }
        throw new BackendServer.Failure(1010, "资产不存在");
    }

    private static JsonArray follows(JsonObject user) {
        return BackendServer.list(user, "rights_follows");
    }

    private static BigDecimal number(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException notNumber) {
            return null;
        }
    }

    /**
     * A due diligence record of the signed-in user: the house, its kind and the pictures posted as
     * pic_ids ([{"id", "type"}], each one uploaded before), with their addresses.
     */
    private static JsonObject record(BackendServer server, BackendServer.Call call, String kind) throws BackendServer.Failure {
        JsonObject user = call.requireUser();
        JsonObject record = new JsonObject();
        record.addProperty("id", 80001 + server.array("surveys").size() + server.array("materials").size());
        record.add("uid", user.get("uid"));
        record.addProperty("parent_id", call.param("parent_id", "0"));
        record.addProperty("house_id", call.param("house_id", "0"));
        record.addProperty(kind, call.intParam(kind, 0));
        JsonArray pics = new JsonArray();
        String posted = call.param("pic_ids", "");
        if (!posted.isEmpty()) {
            for (JsonElement one : JsonParser.parseString(posted).getAsJsonArray()) {
                String id = one.getAsJsonObject().get("id").getAsString();
                JsonObject uploaded = null;
                for (JsonElement pic : server.array("survey_pics")) {
                    if (pic.getAsJsonObject().get("id").getAsString().equals(id)) {
                        uploaded = pic.getAsJsonObject();
                    }
                }
                if (uploaded == null) {
                    throw new BackendServer.Failure(1010, "图片未上传");
                }
                JsonObject pic = new JsonObject();
                pic.add("id", uploaded.get("id"));
                pic.add("url", uploaded.get("url"));
                pic.add("type_data", one.getAsJsonObject().get("type"));
                pics.add(pic);
            }
        }
        record.add("pics", pics);
        return record;
    }
}
