package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;

/**
 * Stands in for the backend's house details endpoints (house/info-super, house/album-list, the
 * same-range houses, partner banks, introduce, appraisal score, follow, a house's VR tour page vr/ID):
 * computed from the data file's houses and details.json (each house's community, album and introduce by
 * house id, a house's community else the data's community of its xiaoqu_id, its 拍卖均价 the community page's, a house with no album there its cover picture alone, with no introduce none; its agents those the data's agent_houses give it;
 * the partner banks; the places around; two more 西城 houses, 1015 in 1003's 金融街花园 and 1016, so that 1003 has
 * a community's other house and district neighbours as the other houses have). Follows (the user's "follows"), questions and shares (a
 * signed-in user's also in the user's "shares") are kept while the server runs, a signed-in user's
 * opened houses in the user's "looks"; the loan estimate and the deposit are computed from the house's price, the lowest down payment is CalcEndpoints'. The similar houses, a community's
 * houses, reminders and phone consults are FastListsEndpoints', the SMS code LoginEndpoints'.
 */
final class DetailsEndpoints {

    static void register(BackendServer server) throws IOException {
        server.merge("details.json");
        long started = System.currentTimeMillis();
        server.endpoints.put("house/info-super", call -> {
            JsonObject seed = house(server, call.param("id", ""));
            // a signed-in user's browsing history (the user's "looks", newest first, which 我的足迹 lists)
            JsonObject user = call.user();
            if (user != null) {
                JsonArray looks = BackendServer.list(user, "looks");
                looks.remove(seed.get("id"));
                looks.asList().add(0, seed.get("id"));
            }
            return details(server, call, seed);
        });
        server.endpoints.put("house/album-list", call -> {
            String id = call.param("house_id", "");
            JsonObject extra = extra(server, id);
            if (extra.has("album")) {
                return vr(server, id, extra.getAsJsonObject("album").deepCopy());
            }
            // a house that details.json gives no album: its own cover picture, no video
            JsonObject seed = house(server, id);
            JsonObject cover = new JsonObject();
            cover.add("id", seed.get("id"));
            cover.add("pic_url", seed.get("cover_url"));
            JsonObject album = new JsonObject();
            album.add("album", new JsonArray());
            album.getAsJsonArray("album").add(cover);
            album.add("design", new JsonArray());
            return vr(server, id, album);
        });
        // a house's VR tour (its album's vr_link, {base}/vr/ID): a plain page naming the house
        server.pages.add((call, path) -> {
            JsonObject house = path.startsWith("vr/") ? server.find("houses", "id", path.substring(3)) : null;
            String title = house == null ? null : house.get("title").getAsString() + " VR看房";
            return title == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
        });
        server.endpoints.put("app/house/same-range-recommend", call -> nearby(server, call));
        server.endpoints.put("api/partner-bank/list", call -> server.array("partner_banks"));
        server.endpoints.put("house-check/introduce", call -> {
            JsonObject extra = extra(server, call.param("house_id", ""));
            // a house that details.json gives no introduce: none (the page hides the section)
            JsonObject none = new JsonObject();
            none.add("introduces", new JsonArray());
            return extra.has("introduce") ? extra.get("introduce") : none;
        });
        server.endpoints.put("api/house/appraisal-score", call -> extra(server, call.param("house_id", "")).get("appraisal"));
        server.endpoints.put("api/house/appraisal", call -> report(server, call, "report"));
        server.endpoints.put("api/house/appraisal-desc", call -> report(server, call, "report_detail"));
        server.endpoints.put("api/house/info", call -> info(house(server, call.param("house_id", ""))));
        server.endpoints.put("loan/calculator", call -> loan(server, house(server, call.param("house_id", ""))));
        server.endpoints.put("baidu/place/nearby", call -> places(server, call));
        server.endpoints.put("phone/ask-answer", call -> {
            if (call.param("question", "").trim().isEmpty()) {
                throw new BackendServer.Failure(1010, "请输入问题");
            }
            JsonObject question = new JsonObject();
            question.addProperty("house_id", call.param("house_id", ""));
            question.addProperty("question", call.param("question", ""));
            record(server, "questions", question);
            return new JsonObject();
        });
        server.endpoints.put("app/user/save-share", call -> {
            JsonObject share = new JsonObject();
            for (String key : new String[]{"entity_type", "entity_id", "comefrom"}) {
                share.addProperty(key, call.param(key, ""));
            }
            record(server, "shares", share);
            // a signed-in user's shares (the user's "shares", newest first, which 我的分享 lists)
            JsonObject user = call.user();
            if (user != null) {
                JsonArray shares = BackendServer.list(user, "shares");
                shares.asList().removeIf(kept -> kept.getAsJsonObject().get("entity_type").getAsString().equals(share.get("entity_type").getAsString())
                        && kept.getAsJsonObject().get("entity_id").getAsString().equals(share.get("entity_id").getAsString()));
                shares.asList().add(0, share);
            }
            return new JsonObject();
        });
        // the due diligence of a house (the inside page): its details, items, records; a record deleted
        server.endpoints.put("house-check/info", call -> {
            JsonObject house = house(server, call.param("house_id", ""));
            // the house's facts as its details give them, its 板块 its community's, its agent the first of them, 限购 a home's (住宅, 别墅),
            // its source and court (a court's) its house_source_title, added a week before its start; details.json's info over them
            JsonObject info = details(server, call, house);
            if (info.has("xiaoqu")) {
                info.add("region_2_name", info.getAsJsonObject("xiaoqu").get("region_2_name"));
            }
            JsonArray agents = info.getAsJsonObject("locations").getAsJsonArray("agents");
            if (agents.size() > 0) {
                info.add("agent_id", agents.get(0).getAsJsonObject().get("id"));
                info.add("agent_name", agents.get(0).getAsJsonObject().get("full_name"));
            }
            int type = house.get("type").getAsInt();
            info.addProperty("limit_buy_name", type == 5 || type == 1 ? "是" : "否");
            String source = house.get("house_source_title").getAsString();
            info.addProperty("source_title", source);
            info.addProperty("source_name", source);
            info.addProperty("court_name", source.endsWith("法院") ? source : "无");
            info.addProperty("ctime", LocalDateTime.parse(house.get("begin_time_date_hour").getAsString(), BackendServer.MINUTE).minusDays(7).format(BackendServer.MINUTE));
            houseCheck(server, call.param("house_id", "")).getAsJsonObject("info").entrySet().forEach(given -> info.add(given.getKey(), given.getValue()));
            // the protection (survey_surplus) counts down from the server's start
            if (info.has("survey_surplus")) info.addProperty("survey_surplus", Math.max(0, info.get("survey_surplus").getAsLong() - (System.currentTimeMillis() - started) / 1000));
            // the house's times and its state by them as the lists' (1 under way, 2 to come, 3 ended), named as the inside page names it
            int state = house.get("state").getAsInt();
            info.addProperty("condition", state);
            info.addProperty("condition_name", new String[]{"", "正在拍卖", "即将拍卖", "已流拍"}[state]);
            info.add("begin_time", house.get("begin_time_date_hour"));
            info.add("end_time", house.get("end_time_date_hour"));
            // the bond's deadline the eve of the start
            info.addProperty("deposits_end_time", LocalDateTime.parse(house.get("begin_time_date_hour").getAsString(), BackendServer.MINUTE).minusDays(1).format(BackendServer.MINUTE));
            return info;
        });
        server.endpoints.put("house-check/title", call -> title(houseCheck(server, call.param("house_id", ""))));
        server.endpoints.put("house-check/list", call -> {
            int type = call.intParam("type", 0);
            JsonArray surveys = new JsonArray();
            for (JsonElement survey : houseCheck(server, call.param("house_id", "")).getAsJsonArray("surveys")) {
                if (type == 0 || survey.getAsJsonObject().get("type").getAsInt() == type) {
                    surveys.add(survey);
                }
            }
            return surveys;
        });
        server.endpoints.put("house-check/delete", call -> {
            call.requireUser();
            String id = call.param("id", "");
            for (JsonElement check : server.array("house_checks")) {
                for (JsonElement survey : check.getAsJsonObject().getAsJsonArray("surveys")) {
                    JsonArray records = survey.getAsJsonObject().getAsJsonArray("list");
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                            records.remove(i);
                            return new JsonObject();
                        }
                    }
                }
            }
            throw new BackendServer.Failure(1010, "记录不存在");
        });
        server.endpoints.put("user/follow-super", call -> {
            JsonArray follows = follows(call.requireUser());
            JsonElement id = house(server, call.param("house_id", "")).get("id");
            boolean followed = BackendServer.toggle(follows, id);
            JsonObject result = new JsonObject();
            result.addProperty("type", followed ? 1 : 2);
            result.addProperty("is_follow", followed ? 1 : 0);
            return result;
        });
    }

    /** The ids of the houses the user follows (the user's "follows", which the My tab counts). */
    private static JsonArray follows(JsonObject user) {
        return BackendServer.list(user, "follows");
    }

    static JsonObject house(BackendServer server, String id) throws BackendServer.Failure {
        JsonObject house = server.find("houses", "id", id);
        if (house == null) {
            throw new BackendServer.Failure(1004, "房源不存在");
        }
        return house;
    }

    /** The house's due diligence (details.json's house_checks); a house with none gets one: no info of its own, the kinds of the first with no records. */
    static synchronized JsonObject houseCheck(BackendServer server, String id) throws BackendServer.Failure {
        JsonObject house = house(server, id);
        JsonObject found = server.find("house_checks", "house_id", id);
        if (found == null) {
            found = new JsonObject();
            found.add("house_id", house.get("id"));
            found.add("info", new JsonObject());
            JsonArray surveys = server.array("house_checks").get(0).getAsJsonObject().getAsJsonArray("surveys").deepCopy();
            surveys.forEach(survey -> survey.getAsJsonObject().add("list", new JsonArray()));
            found.add("surveys", surveys);
            server.array("house_checks").add(found);
        }
        return found;
    }

    /** The progress of a due diligence: a kind with a record done, its point counted; the score named by its height. */
    private static JsonObject title(JsonObject check) {
        JsonArray list = new JsonArray();
        int score = 0, done = 0;
        for (JsonElement element : check.getAsJsonArray("surveys")) {
            JsonObject survey = element.getAsJsonObject(), kind = new JsonObject();
            int status = survey.getAsJsonArray("list").isEmpty() ? 0 : 1;
            kind.add("type", survey.get("type"));
            kind.add("name", survey.get("type_name"));
            kind.addProperty("status", status);
            kind.addProperty("score", status * survey.get("point").getAsInt());
            score += status * survey.get("point").getAsInt();
            done += status;
            list.add(kind);
        }
        JsonObject info = new JsonObject(), title = new JsonObject();
        info.addProperty("score", score);
        info.addProperty("title", score == 100 ? "优秀" : score >= 80 ? "良好" : score > 0 ? "一般" : "暂无");
        info.addProperty("content", "已完成" + list.size() + "项中的" + done + "项");
        title.add("score_info", info);
        title.add("list", list);
        return title;
    }

    /** A house with a VR tour (vr.json's vr_pid) whose album has no vr: its tour page vr/ID and picture, as 1001's. */
    private static JsonObject vr(BackendServer server, String id, JsonObject album) {
        if (!album.has("vr") && VrEndpoints.vrOf(server, id) != null) {
            JsonObject vr = new JsonObject();
            vr.addProperty("vr_pic_url", server.baseUrl + "/img/vr-" + id + ".png");
            vr.addProperty("vr_link", server.baseUrl + "/vr/" + id);
            album.add("vr", vr);
        }
        return album;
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
        // the details number the state their own way: 1 to come, 2 under way (the lists: 2 to come, 1 under way)
        house.addProperty("condition", seed.get("state").getAsInt() < 3 ? 3 - seed.get("state").getAsInt() : 3);
        house.addProperty("type_id", seed.get("type").getAsInt());
        // a count of 0 left out, as the cards do (an office: no 室 or 厅)
        house.addProperty("huxing", (seed.get("house_jushi").getAsInt() > 0 ? seed.get("house_jushi").getAsString() + "室" : "")
                + (seed.get("house_ting").getAsInt() > 0 ? seed.get("house_ting").getAsString() + "厅" : ""));
        house.addProperty("sn", seed.get("id").getAsLong());
        house.addProperty("begin_time", seed.get("begin_time_date_hour").getAsString());
        house.addProperty("end_time", seed.get("end_time_date_hour").getAsString());
        house.addProperty("begin_unit_price", unitPrice(seed.get("begin_price_wan"), seed.get("area")));
        house.addProperty("market_unit_price", unitPrice(seed.get("market_price_wan"), seed.get("area")));
        house.addProperty("shelf", 1);
        // 阶段 and 类别: the names the data's option lists give the house's stage and cate (floor, build_year and house_source_title are the house's own)
        JsonObject options = server.data.getAsJsonObject("search_conditions");
        house.addProperty("stage_name", RecordsEndpoints.names(options.getAsJsonArray("stage"), java.util.List.of(seed.get("stage").getAsString()), "val"));
        house.addProperty("cate_name", RecordsEndpoints.names(options.getAsJsonArray("cate"), java.util.List.of(seed.get("cate").getAsString()), "val"));
        // the countdown's seconds and title, as the lists' cards give them: to the end under way (1), to the start to come (2)
        int state = seed.get("state").getAsInt();
        house.addProperty("surplus", state == 3 ? 0 : Math.max(0, seed.get(state == 2 ? "begin_time" : "end_time").getAsLong() - System.currentTimeMillis() / 1000));
        house.addProperty("surplus_name", state == 2 ? "距离开拍" : "拍卖结束");
        // the deposit a tenth of the starting price (万), the lowest down payment the least of the 首付预算 page's (in yuan, which the page shows in 万)
        BigDecimal price = new BigDecimal(seed.get("begin_price_wan").getAsString());
        house.addProperty("deposits_wan", price.divide(BigDecimal.TEN, 0, RoundingMode.HALF_UP));
        house.addProperty("down_payment", CalcEndpoints.leastDownPayment(server, seed).multiply(BigDecimal.valueOf(10000)).setScale(0, RoundingMode.HALF_UP));
        JsonObject user = call.user();
        boolean followed = user != null && follows(user).contains(seed.get("id"));
        house.addProperty("is_follow", followed ? 1 : 0);
        house.addProperty("is_remind", FastListsEndpoints.reminded(call, seed.get("id").getAsLong()) ? 1 : 0);
        for (String key : new String[]{"xiaoqu", "share", "house_source_link"}) {
            if (extra.has(key)) {
                house.add(key, extra.get(key).deepCopy());
            }
        }
        // a house that details.json gives no share: its own title, cover and share page, as the listed ones'
        if (!house.has("share")) {
            JsonObject share = new JsonObject();
            share.add("title", seed.get("title"));
            share.addProperty("link_url", server.baseUrl + "/share/house/" + seed.get("id").getAsString());
            share.add("cover_url", seed.get("cover_url"));
            share.addProperty("content", seed.get("region_1_name").getAsString() + " " + seed.get("area_super").getAsString());
            house.add("share", share);
        }
        // a house in one of the data's communities (its xiaoqu_id) that details.json gives no xiaoqu: that community
        if (!house.has("xiaoqu") && seed.has("xiaoqu_id")) {
            house.add("xiaoqu", xiaoqu(seed, MapEndpoints.community(server, seed.get("xiaoqu_id").getAsString())));
        }
        // its community's 拍卖均价 the one the community's page shows (map.json's attr_trans_price_after), in the details' unit
        if (house.has("xiaoqu")) {
            JsonObject xiaoqu = house.getAsJsonObject("xiaoqu");
            xiaoqu.addProperty("pinggu_price_after", MapEndpoints.community(server, xiaoqu.get("id").getAsString()).get("attr_trans_price_after").getAsString().replace("㎡", "m²"));
        }
        house.add("locations", locations(server, seed, extra));
        return house;
    }

    /** A community of the data as the details read it (XiaoquBean): its name, place, the house's district and its 板块, year and cover. */
    private static JsonObject xiaoqu(JsonObject seed, JsonObject community) {
        JsonObject xiaoqu = new JsonObject();
        for (String key : new String[]{"id", "lat", "lng", "address", "build_year", "cover_url"}) {
            xiaoqu.add(key, community.get(key));
        }
        xiaoqu.add("title", community.get("name"));
        xiaoqu.add("region_1_name", seed.get("region_1_name"));
        xiaoqu.add("region_2_name", community.get("attr_bankuai"));
        return xiaoqu;
    }

    /** The house's locations (details.json), its agents those of agent_houses as the one set of agents gives them (the loan pages' too). */
    static JsonObject locations(BackendServer server, JsonObject seed, JsonObject extra) {
        JsonObject locations = extra.has("locations") ? extra.getAsJsonObject("locations").deepCopy() : new JsonObject();
        JsonArray agents = new JsonArray();
        for (JsonElement link : server.array("agent_houses")) {
            if (link.getAsJsonObject().get("house").getAsString().equals(seed.get("id").getAsString())) {
                agents.add(AgentEndpoints.item(server, link.getAsJsonObject().get("agent").getAsString()));
            }
        }
        locations.add("agents", agents);
        return locations;
    }

    /** The other houses of the same district, up to "limit". */
    private static JsonObject nearby(BackendServer server, BackendServer.Call call) throws BackendServer.Failure {
        JsonObject seed = house(server, call.param("house_id", ""));
        int limit = call.intParam("limit", call.intParam("pagesize", 4));
        JsonArray list = new JsonArray();
        for (JsonElement element : server.array("houses")) {
            JsonObject other = element.getAsJsonObject();
            if (other.get("id").equals(seed.get("id")) || list.size() >= limit) {
                continue;
            }
            if (other.get("region").equals(seed.get("region"))) {
                list.add(ListEndpoints.auctionHouse(other));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", list.size());
        result.add("list", list);
        return result;
    }

    private static Object report(BackendServer server, BackendServer.Call call, String part) throws BackendServer.Failure {
        JsonObject extra;
        try {
            extra = extra(server, call.param("house_id", ""));
        } catch (BackendServer.Failure gone) {
            throw new BackendServer.Failure(1140010001, "房源已失效");
        }
        if (!extra.has(part)) {
            throw new BackendServer.Failure(1140020001, "测评报告生成中，请稍后再试");
        }
        JsonObject answer = extra.getAsJsonObject(part).deepCopy();
        if ("report".equals(part)) {
            JsonObject seed = house(server, call.param("house_id", ""));
            JsonObject house = new JsonObject();
            for (String key : new String[]{"id", "title", "face", "house_jushi", "house_ting", "house_wei", "begin_price_wan",
                    "market_price_wan", "begin_price_discount", "region_1_name", "stage", "state", "type_name",
                    "begin_time_date_hour", "end_time_date_hour", "area_type", "build_year"}) {
                if (seed.has(key)) {
                    house.add(key, seed.get(key));
                }
            }
            house.addProperty("area", seed.get("area_super").getAsString());
            house.addProperty("begin_unit_price", unitPrice(seed.get("begin_price_wan"), seed.get("area")));
            house.addProperty("market_unit_price", unitPrice(seed.get("market_price_wan"), seed.get("area")));
            // the deposit as the details give it: a tenth of the starting price (万)
            house.addProperty("deposits_wan", new BigDecimal(seed.get("begin_price_wan").getAsString()).divide(BigDecimal.TEN, 0, RoundingMode.HALF_UP));
            answer.add("house", house);
        }
        return answer;
    }

    /** The house as the bank page's card shows it (HouseInfoBean). */
    private static JsonObject info(JsonObject seed) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "stage", "state", "title", "cover_url", "face", "market_price_wan", "begin_price_wan",
                "begin_price_discount", "begin_time_date_hour", "end_time_date_hour", "area_super", "area_type", "region_1_name",
                "house_jushi", "house_ting", "house_wei"}) {
            if (seed.has(key)) {
                info.add(key, seed.get(key));
            }
        }
        info.addProperty("begin_unit_price_super", unitPrice(seed.get("begin_price_wan"), seed.get("area")));
        info.addProperty("market_unit_price_super", unitPrice(seed.get("market_price_wan"), seed.get("area")));
        return info;
    }

    /**
     * The loan estimate for the house's starting price: a first home with 30% down, a second home
     * with 40% down, each over 30 years (card 1) and 20 years (card 2) at 4.9% a year, repaid in
     * equal monthly instalments; amounts in 万, the monthly payment in yuan.
     */
    private static JsonObject loan(BackendServer server, JsonObject seed) throws BackendServer.Failure {
        JsonObject extra = extra(server, seed.get("id").getAsString());
        BigDecimal price = new BigDecimal(seed.get("begin_price_wan").getAsString());
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"id", "title", "face", "area_super", "begin_price_wan", "market_price_wan", "region_1_name"}) {
            answer.add(key, seed.get(key));
        }
        answer.addProperty("huxing", seed.get("house_jushi").getAsString() + "室" + seed.get("house_ting").getAsString() + "厅");
        answer.add("fitst_loan", loans(price, new BigDecimal("0.3")));
        answer.add("second_loan", loans(price, new BigDecimal("0.4")));
        answer.addProperty("fitst_loan_des", "首套房：首付不低于30%，商业贷款年利率4.9%，等额本息");
        answer.addProperty("second_loan_des", "二套房：首付不低于40%，商业贷款年利率4.9%，等额本息");
        JsonArray agents = locations(server, seed, extra).getAsJsonArray("agents");
        if (agents.size() > 0) {
            JsonObject first = agents.get(0).getAsJsonObject();
            JsonObject agent = new JsonObject();
            for (String key : new String[]{"head_url", "full_name", "haopinglv", "four_zero_zero"}) {
                agent.add(key, first.get(key));
            }
            answer.add("agent", agent);
        }
        return answer;
    }

    private static JsonArray loans(BigDecimal price, BigDecimal downRate) {
        JsonArray loans = new JsonArray();
        int[] years = {30, 20};
        for (int i = 0; i < years.length; i++) {
            long down = price.multiply(downRate).setScale(0, RoundingMode.HALF_UP).longValue();
            long total = price.longValue() - down;
            double monthlyRate = 0.049 / 12;
            int months = years[i] * 12;
            double payment = total * 10000 * monthlyRate * Math.pow(1 + monthlyRate, months) / (Math.pow(1 + monthlyRate, months) - 1);
            JsonObject loan = new JsonObject();
            loan.addProperty("type", i + 1);
            loan.addProperty("year", years[i]);
            loan.addProperty("first_payment", down);
            loan.addProperty("first_loan_total", total);
            loan.addProperty("month_payment_total", String.format(java.util.Locale.ROOT, "%.2f", payment));
            loans.add(loan);
        }
        return loans;
    }

    /** The data file's places of the keyword within the radius (metres) of the point, nearest first. */
    private static JsonArray places(BackendServer server, BackendServer.Call call) {
        LatLng centre = new LatLng(Double.parseDouble(call.param("lat", "0")), Double.parseDouble(call.param("lng", "0")));
        int radius = call.intParam("radius", 1000);
        String keyword = call.param("keyword", "");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement element : server.array("places")) {
            JsonObject place = element.getAsJsonObject();
            LatLng at = new LatLng(place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
            if ((keyword.isEmpty() || keyword.equals(place.get("keyword").getAsString()))
                    && DistanceUtil.getDistance(centre, at) <= radius) {
                found.add(place);
            }
        }
        found.sort(java.util.Comparator.comparingDouble(place -> DistanceUtil.getDistance(centre,
                new LatLng(place.get("lat").getAsDouble(), place.get("lng").getAsDouble()))));
        JsonArray results = new JsonArray();
        found.forEach(results::add);
        return results;
    }

    /** A PDF whose pages are numbered; "files/name-3.pdf" has 3 pages (1 when the name gives none). */
    static byte[] pdf(String path) {
        java.util.regex.Matcher count = java.util.regex.Pattern.compile("-(\\d+)\\.pdf$").matcher(path);
        int pages = count.find() ? Math.max(1, Integer.parseInt(count.group(1))) : 1;
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Count ")
                .append(pages).append(" /Kids [");
        for (int i = 0; i < pages; i++) {
            pdf.append(3 + i).append(" 0 R ");
        }
        pdf.append("] >> endobj\n");
        for (int i = 0; i < pages; i++) {
            pdf.append(3 + i).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n");
        }
        pdf.append("trailer << /Root 1 0 R >>\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void record(BackendServer server, String list, JsonObject item) {
        BackendServer.list(server.data, list).add(item);
    }

    private static String unitPrice(JsonElement priceWan, JsonElement area) {
        BigDecimal yuan = new BigDecimal(priceWan.getAsString()).multiply(BigDecimal.valueOf(10000));
        return yuan.divide(new BigDecimal(area.getAsString()), 0, java.math.RoundingMode.HALF_UP) + "元/㎡";
    }
}
