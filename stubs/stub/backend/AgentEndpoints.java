package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the backend's agent endpoints: an agent's page (agent/info with the signed-in
 * user's follow, the agent's familiar houses agent/house, answers agent/ask, the follow itself
 * user/agent-follow) and the signed-in agent's own tools (a user whose agent_id is set): the card
 * and its templates (agent/card/...), the customers with their menus, details, contact values shown
 * on request and follow-up records (agent/customer/...), and the rankings of agents and of their
 * stores by the deals, new customers and viewings between two dates (agent/achievement/...).
 * Data: the agents of seed.json and search.json, the houses of seed.json, and agent.json, whose
 * "days_ago" become dates counted back from the server's start. Follows and follow-ups posted are
 * kept while it runs.
 */
final class AgentEndpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(BackendServer server) throws IOException {
        server.merge("agent.json");
        LocalDateTime now = LocalDateTime.now();
        for (String list : new String[]{"customers", "customer_follows", "agent_deals", "agent_asks", "customer_notices"}) {
            for (JsonElement item : server.array(list)) {
                JsonObject object = item.getAsJsonObject();
                LocalDateTime at = LocalDate.now().minusDays(object.get("days_ago").getAsInt()).atTime(10, 30);
                if (at.isAfter(now)) at = now; // none later than now
                object.addProperty("ctime", TIME.format(at));
                if (object.has("fllow_days")) {
                    object.addProperty("fllow_time", TIME.format(at.plusDays(object.get("fllow_days").getAsInt())));
                }
            }
        }
        BackendServer.list(server.data, "shares");

        // ---------------------------------------------------------------- an agent's page
        server.endpoints.put("agent/info", call -> {
            JsonObject agent = agent(server, call.param("id", ""));
            if (agent == null) {
                throw new BackendServer.Failure(1010, "经纪人不存在");
            }
            String uid = agent.get("uid").getAsString();
            JsonObject info = new JsonObject();
            info.addProperty("id", uid);
            info.add("full_name", agent.get("name"));
            info.add("head_url", agent.get("avatar"));
            info.addProperty("four_zero_zero", agent.get("phone").getAsString());
            info.addProperty("haopinglv", praiseRate(agent));
            info.addProperty("shikanshu", text(agent, "shikanshu"));
            info.addProperty("fuwurenshu", text(agent, "fuwurenshu"));
            info.addProperty("bankuai", text(agent, "store"));
            JsonObject page = find(server.array("agent_pages"), "uid", uid);
            if (page != null) {
                for (Map.Entry<String, JsonElement> field : page.entrySet()) {
                    if (!field.getKey().equals("uid")) info.add(field.getKey(), field.getValue());
                }
            }
            JsonObject user = call.user();
            info.addProperty("is_follow", user != null && follows(user).contains(new JsonPrimitive(uid)) ? 1 : 0);
            return info;
        });
        server.endpoints.put("user/agent-follow", call -> {
            JsonObject user = call.requireUser();
            JsonObject agent = agent(server, call.param("id", ""));
            if (agent == null) {
                throw new BackendServer.Failure(1010, "经纪人不存在");
            }
            JsonArray follows = follows(user);
            JsonPrimitive uid = new JsonPrimitive(agent.get("uid").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("is_follow", BackendServer.toggle(follows, uid) ? 1 : 0);
            return answer;
        });
        server.endpoints.put("agent/house", call -> {
            String uid = call.param("id", "");
            JsonObject user = call.user();
            List<JsonObject> houses = new ArrayList<>();
            for (JsonElement link : server.array("agent_houses")) {
                if (!uid.equals(link.getAsJsonObject().get("agent").getAsString())) continue;
                JsonObject seed = find(server.array("houses"), "id", link.getAsJsonObject().get("house").getAsString());
                if (seed == null) continue;
                JsonObject house = ListEndpoints.auctionHouse(seed);
                // the user's reminders as house/remind-super keeps them
                boolean reminded = user != null && user.has("reminds") && user.getAsJsonArray("reminds").contains(seed.get("id"));
                house.addProperty("is_remind", reminded ? 1 : 0);
                houses.add(house);
            }
            return BackendServer.page(houses, call);
        });
        server.endpoints.put("agent/ask", call -> {
            String uid = call.param("id", "");
            List<JsonObject> asks = new ArrayList<>();
            for (JsonElement ask : server.array("agent_asks")) {
                if (uid.equals(ask.getAsJsonObject().get("agent").getAsString())) asks.add(ask.getAsJsonObject());
            }
            // ordertype 3: the newest first
            asks.sort(Comparator.comparing((JsonObject ask) -> ask.get("ctime").getAsString()).reversed());
            return BackendServer.page(asks, call);
        });
        // ---------------------------------------------------------------- the agent's card
        server.endpoints.put("agent/card/info", call -> {
            JsonObject agent = requireAgent(server, call);
            JsonObject card = card(server, agent);
            JsonObject info = new JsonObject();
            info.add("id", agent.get("uid"));
            info.add("full_name", agent.get("name"));
            info.add("head_url", agent.get("avatar"));
            info.add("qr_url", card.get("qr_url"));
            info.add("nianxian", card.get("nianxian"));
            info.add("telephone", card.get("telephone"));
            info.add("card_template", find(server.array("card_templates"), "id", card.get("template").getAsString()));
            return info;
        });
        server.endpoints.put("agent/card/templates", call -> {
            requireAgent(server, call);
            JsonObject answer = new JsonObject();
            answer.add("list", server.array("card_templates"));
            return answer;
        });
        server.endpoints.put("agent/card/save-template", call -> {
            JsonObject agent = requireAgent(server, call);
            JsonObject template = find(server.array("card_templates"), "id", call.param("template_id", ""));
            if (template == null) {
                throw new BackendServer.Failure(1010, "请选择名片模板");
            }
            card(server, agent).add("template", template.get("id"));
            return new JsonObject();
        });

        // ---------------------------------------------------------------- customers
        server.endpoints.put("agent/customer/menu", call -> {
            requireAgent(server, call);
            return server.data.get("customer_menu");
        });
        server.endpoints.put("agent/customer/list", call -> {
            String uid = requireAgent(server, call).get("uid").getAsString();
            List<JsonObject> customers = new ArrayList<>();
            for (JsonObject customer : server.query("customers", call)) {
                if (uid.equals(customer.get("agent_id").getAsString())) customers.add(listItem(server, customer));
            }
            String orderBy = call.param("orderby", "");
            if (!orderBy.isEmpty() && !"0".equals(call.param("ordertype", "0"))) {
                Comparator<JsonObject> byField = Comparator.comparing(item -> text(item, orderBy));
                customers.sort("desc".equals(call.param("ordertype", "")) ? byField.reversed() : byField);
            }
            return BackendServer.page(customers, call);
        });
        server.endpoints.put("agent/customer/detail", call -> detail(server, customerOf(server, call, "id_code", call.param("id_code", ""))));
        Map<String, String> values = new LinkedHashMap<>();
        values.put("agent/customer/phone", "phone");
        values.put("agent/customer/wechat", "wechat");
        values.put("agent/customer/qq", "qq");
        values.put("agent/customer/tel", "tel");
        for (Map.Entry<String, String> value : values.entrySet()) {
            server.endpoints.put(value.getKey(), call -> {
                JsonObject customer = customerOf(server, call, "id_code", call.param("id_code", ""));
                return shown(text(customer, "realname"), text(customer, value.getValue()));
            });
        }
        server.endpoints.put("agent/customer/contact-phone", call -> {
            JsonObject customer = customerOf(server, call, "id", call.param("customer_id", ""));
            JsonObject contact = find(customer.getAsJsonArray("contact"), "id", call.param("contact_id", ""));
            if (contact == null) {
                throw new BackendServer.Failure(1010, "联系人不存在");
            }
            return shown(text(contact, "name"), text(contact, "phone"));
        });

        // ---------------------------------------------------------------- follow-ups
        server.endpoints.put("agent/customer/follow-list", call -> {
            JsonObject agent = requireAgent(server, call);
            JsonObject customer = customerOf(server, call, "id", call.param("customer_id", ""));
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject follow : followsOf(server, customer)) {
                records.add(record(server, customer, follow, agent));
            }
            return BackendServer.page(records, call);
        });
        server.endpoints.put("agent/customer/follow-param", call -> {
            JsonObject agent = requireAgent(server, call);
            JsonObject customer = customerOf(server, call, "id", call.param("customer_id", ""));
            JsonObject params = server.data.getAsJsonObject("follow_params").deepCopy();
            params.add("customer_name", customer.get("realname"));
            JsonArray demands = new JsonArray();
            for (JsonElement demand : customer.getAsJsonArray("demand")) {
                demands.add(choice(demand.getAsJsonObject().get("id"), "title", demand.getAsJsonObject().get("title")));
            }
            params.add("demands", demands);
            JsonArray contacts = new JsonArray();
            for (JsonElement contact : customer.getAsJsonArray("contact")) {
                contacts.add(choice(contact.getAsJsonObject().get("id"), "name", contact.getAsJsonObject().get("name")));
            }
            params.add("contacts", contacts);
            long followId = Long.parseLong(call.param("follow_id", "0"));
            if (followId > 0) {
                JsonObject follow = ownFollow(server, customer, followId, agent);
                JsonObject info = new JsonObject();
                info.add("id", follow.get("id"));
                for (String key : new String[]{"sales_line_step_id", "demand_id", "type_dict_id", "content_type", "customer_contact_id", "content", "fllow_time"}) {
                    info.add(key, follow.get(key));
                }
                params.add("info_app", info);
            }
            return params;
        });
        server.endpoints.put("agent/customer/follow-save", call -> {
            JsonObject agent = requireAgent(server, call);
            JsonObject customer = customerOf(server, call, "id", call.param("customer_id", ""));
            String content = call.param("content", "").trim();
            if (content.isEmpty()) {
                throw new BackendServer.Failure(1010, "跟进内容不能为空");
            }
            if (content.length() > 300) {
                throw new BackendServer.Failure(1010, "跟进内容不能超过300字");
            }
            long followId = Long.parseLong(call.param("follow_id", "0"));
            JsonObject follow;
            if (followId > 0) {
                follow = ownFollow(server, customer, followId, agent);
                follow.addProperty("update_time", TIME.format(LocalDateTime.now()));
            } else {
                follow = new JsonObject();
                follow.addProperty("id", nextId(server.array("customer_follows"), 9001));
                follow.add("customer_id", customer.get("id"));
                follow.add("agent", agent.get("uid"));
                follow.addProperty("ctime", TIME.format(LocalDateTime.now()));
                server.array("customer_follows").add(follow);
            }
            for (String key : new String[]{"sales_line_step_id", "demand_id", "type_dict_id", "content_type", "customer_contact_id"}) {
                follow.addProperty(key, Long.parseLong(call.param(key, "0")));
            }
            follow.addProperty("content", content);
            follow.addProperty("fllow_time", call.param("fllow_time", ""));
            // the customer is now at its latest follow-up's step (a changed older one leaves it)
            JsonObject step = find(server.data.getAsJsonObject("follow_params").getAsJsonArray("steps"), "id", text(followsOf(server, customer).get(0), "sales_line_step_id"));
            if (step != null) {
                customer.addProperty("state", step.get("id").getAsString());
                customer.add("step_name", step.get("name"));
            }
            return record(server, customer, follow, agent);
        });

        // ---------------------------------------------------------------- achievements
        server.endpoints.put("agent/achievement/rank", call -> {
            String me = requireAgent(server, call).get("uid").getAsString();
            String orderBy = call.param("orderby", "performance");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : allAgents(server)) {
                JsonObject agent = element.getAsJsonObject();
                Map<String, BigDecimal> results = results(server, call, agent.get("uid").getAsString());
                JsonObject row = new JsonObject();
                row.add("agent_id", agent.get("uid"));
                row.add("photo", agent.get("avatar"));
                row.add("full_name", agent.get("name"));
                row.addProperty("department", text(agent, "store"));
                row.addProperty("performance_app", String.format("%,.0f", results.get("performance")));
                for (String key : new String[]{"add_customer_count", "meet_customer_count", "sign_count"}) {
                    row.addProperty(key, results.get(key).toPlainString());
                }
                row.addProperty("value", results.getOrDefault(orderBy, BigDecimal.ZERO));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject row) -> row.get("value").getAsBigDecimal()).reversed());
            JsonObject answer = new JsonObject();
            JsonArray list = new JsonArray();
            int ranking = 0;
            for (int i = 0; i < rows.size(); i++) {
                if (me.equals(rows.get(i).get("agent_id").getAsString())) ranking = i + 1;
                rows.get(i).remove("value");
                list.add(rows.get(i));
            }
            answer.addProperty("ranking", ranking);
            answer.add("list", list);
            return answer;
        });
        server.endpoints.put("agent/achievement/team-rank", call -> {
            requireAgent(server, call);
            String orderBy = call.param("orderby", "performance");
            Map<String, BigDecimal> stores = new LinkedHashMap<>();
            for (JsonElement element : allAgents(server)) {
                JsonObject agent = element.getAsJsonObject();
                BigDecimal value = results(server, call, agent.get("uid").getAsString()).getOrDefault(orderBy, BigDecimal.ZERO);
                stores.merge(text(agent, "store"), value, BigDecimal::add);
            }
            List<Map.Entry<String, BigDecimal>> sorted = new ArrayList<>(stores.entrySet());
            sorted.sort(Map.Entry.<String, BigDecimal>comparingByValue().reversed());
            JsonArray list = new JsonArray();
            for (Map.Entry<String, BigDecimal> store : sorted) {
                JsonObject row = new JsonObject();
                row.addProperty("key", store.getKey());
                row.addProperty("value", "performance".equals(orderBy) ? String.format("%,.0f", store.getValue()) : store.getValue().toPlainString());
                list.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });

        // ---------------------------------------------------------------- customer reports (message center)
        server.endpoints.put("api/notice/customer-list", call -> {
            String uid = requireAgent(server, call).get("uid").getAsString();
            List<JsonObject> reports = new ArrayList<>();
            for (JsonElement element : server.array("customer_notices")) {
                JsonObject notice = element.getAsJsonObject();
                JsonObject customer = find(server.array("customers"), "id_code", text(notice, "id_code"));
                if (!uid.equals(text(notice, "agent")) || notice.has("taken") || customer == null) continue;
                JsonObject report = new JsonObject();
                report.add("id", customer.get("id"));
                report.add("agent_id", customer.get("agent_id"));
                for (String key : new String[]{"id_code", "realname"}) report.add(key, customer.get(key));
                for (String key : new String[]{"notice_id", "come_from_name", "distribute_from_name", "notice_status"}) report.add(key, notice.get(key));
                report.add("source_name", notice.get("come_from_name"));
                report.add("send_at", notice.get("ctime"));
                report.addProperty("phone", mask(text(customer, "phone"), 3, 4));
                report.addProperty("wechat", mask(text(customer, "wechat"), 2, 0));
                report.addProperty("qq", mask(text(customer, "qq"), 2, 0));
                report.addProperty("tel", mask(text(customer, "tel"), 4, 0));
                reports.add(report);
            }
            reports.sort(Comparator.comparing((JsonObject report) -> text(report, "send_at")).reversed());
            return BackendServer.page(reports, call);
        });
        server.endpoints.put("api/notice/read", call -> {
            requireAgent(server, call);
            JsonObject notice = find(server.array("customer_notices"), "notice_id", call.param("notice_id", ""));
            if (notice != null) notice.addProperty("notice_status", 1);
            return new JsonObject();
        });
        server.endpoints.put("api/notice/customer-contact", call -> {
            JsonObject customer = customerOf(server, call, "id_code", call.param("id_code", ""));
            JsonObject answer = new JsonObject();
            if ("call".equals(call.param("kind", ""))) {
                answer.add("phone", customer.get("phone"));
                JsonArray list = new JsonArray();
                for (JsonElement contact : customer.getAsJsonArray("contact")) {
                    JsonObject one = new JsonObject();
                    one.add("name", contact.getAsJsonObject().get("name"));
                    one.add("phone", contact.getAsJsonObject().get("phone"));
                    list.add(one);
                }
                answer.add("list", list);
                return answer;
            }
            if (text(customer, "qq").isEmpty() && text(customer, "tel").isEmpty()) {
                throw new BackendServer.Failure(1010, "客户未留QQ和电话");
            }
            answer.add("qq", customer.get("qq"));
            answer.add("tel", customer.get("tel"));
            return answer;
        });
        server.endpoints.put("api/notice/customer-copy", call -> {
            JsonObject customer = customerOf(server, call, "id_code", call.param("id_code", ""));
            if (text(customer, "wechat").isEmpty()) {
                throw new BackendServer.Failure(1010, "客户未留微信");
            }
            JsonObject answer = new JsonObject();
            answer.add("wechat", customer.get("wechat"));
            return answer;
        });
        server.endpoints.put("api/notice/customer-bind", call -> {
            String uid = requireAgent(server, call).get("uid").getAsString();
            for (JsonElement element : server.array("customer_notices")) {
                JsonObject notice = element.getAsJsonObject();
                if (uid.equals(text(notice, "agent")) && text(notice, "id_code").equals(call.param("id_code", "")) && !notice.has("taken")) {
                    notice.addProperty("taken", true);
                    return new JsonObject();
                }
            }
            throw new BackendServer.Failure(1010, "该报备已处理");
        });
        server.endpoints.put("api/notice/customer-check", call -> {
            customerOf(server, call, "id_code", call.param("id_code", ""));
            return new JsonObject();
        });
    }

    /** The signed-in user's agent; the tools are for agents only. */
    private static JsonObject requireAgent(BackendServer server, BackendServer.Call call) throws BackendServer.Failure {
        JsonObject user = call.requireUser();
        JsonObject agent = user.has("agent_id") ? agent(server, user.get("agent_id").getAsString()) : null;
        if (agent == null) {
            throw new BackendServer.Failure(1010, "仅限经纪人使用");
        }
        return agent;
    }

    private static JsonArray allAgents(BackendServer server) {
        return server.array("agents");
    }

    private static JsonObject agent(BackendServer server, String uid) {
        return uid.isEmpty() || "0".equals(uid) ? null : find(allAgents(server), "uid", uid);
    }

    /**
     * An agent of the one set (the data's "agents") as the house pages list their agents
     * (HouseDetailsAgentListBean: id is the uid the chat and the agent page know); null for none.
     */
    static JsonObject item(BackendServer server, String uid) {
        JsonObject agent = agent(server, uid);
        if (agent == null) {
            return null;
        }
        JsonObject item = new JsonObject();
        item.add("id", agent.get("uid"));
        item.add("uid", agent.get("uid"));
        item.add("full_name", agent.get("name"));
        item.add("head_url", agent.get("avatar"));
        item.add("four_zero_zero", agent.get("phone"));
        item.add("location_1_3", agent.get("store"));
        for (String field : new String[]{"haopinglv", "nianxian", "fuwurenshu", "labels"}) {
            item.add(field, agent.get(field));
        }
        return item;
    }

    private static JsonArray follows(JsonObject user) {
        return BackendServer.list(user, "agent_follows");
    }

    private static JsonObject card(BackendServer server, JsonObject agent) {
        JsonObject card = find(server.array("cards"), "agent", agent.get("uid").getAsString());
        if (card == null) {
            card = new JsonObject();
            card.add("agent", agent.get("uid"));
            card.addProperty("qr_url", "");
            card.addProperty("nianxian", "1");
            card.add("telephone", agent.get("phone"));
            card.addProperty("template", 1);
            server.array("cards").add(card);
        }
        return card;
    }

    /** A customer of the signed-in agent by a field; another agent's customer is refused. */
    private static JsonObject customerOf(BackendServer server, BackendServer.Call call, String field, String value) throws BackendServer.Failure {
        JsonObject agent = requireAgent(server, call);
        JsonObject customer = find(server.array("customers"), field, value);
        if (customer == null || !agent.get("uid").getAsString().equals(customer.get("agent_id").getAsString())) {
            throw new BackendServer.Failure(1010, "客户不存在或已不是您的客户");
        }
        return customer;
    }

    private static JsonObject listItem(BackendServer server, JsonObject customer) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "id_code", "agent_id", "realname", "sex", "level", "customer_from_name", "step_name", "agent_name", "ctime"}) {
            item.add(key, customer.get(key));
        }
        List<JsonObject> follows = followsOf(server, customer);
        item.addProperty("last_fllow_time", follows.isEmpty() ? "" : text(follows.get(0), "ctime"));
        return item;
    }

    /** The customer's details, the contact values hidden (is_* 0) until asked for one by one. */
    private static JsonObject detail(BackendServer server, JsonObject customer) {
        JsonObject detail = customer.deepCopy();
        detail.remove("days_ago");
        detail.addProperty("phone", mask(text(customer, "phone"), 3, 4));
        detail.addProperty("tel", mask(text(customer, "tel"), 4, 0));
        detail.addProperty("wechat", mask(text(customer, "wechat"), 2, 0));
        detail.addProperty("qq", mask(text(customer, "qq"), 2, 0));
        for (String key : new String[]{"is_phone", "is_tel", "is_wechat", "is_qq"}) {
            detail.addProperty(key, 0);
        }
        JsonArray contacts = new JsonArray();
        for (JsonElement element : customer.getAsJsonArray("contact")) {
            JsonObject contact = element.getAsJsonObject().deepCopy();
            contact.addProperty("phone", mask(text(contact, "phone"), 3, 4));
            contact.addProperty("is_phone", 0);
            contacts.add(contact);
        }
        detail.add("contact", contacts);
        List<JsonObject> follows = followsOf(server, customer);
        detail.addProperty("state_time", follows.isEmpty() ? text(customer, "ctime") : text(follows.get(0), "ctime"));
        detail.addProperty("high_seas_time", "1".equals(text(customer, "is_high_sea")) ? text(customer, "ctime") : "");
        // a demand is added with its customer and updated as the customer is (需求意向's 添加时间, 更新时间)
        for (JsonElement demand : detail.getAsJsonArray("demand")) {
            demand.getAsJsonObject().add("ctime", detail.get("ctime"));
            demand.getAsJsonObject().add("state_time", detail.get("state_time"));
        }
        return detail;
    }

    private static JsonObject shown(String name, String value) throws BackendServer.Failure {
        if (value.isEmpty()) {
            throw new BackendServer.Failure(1010, "客户未留此联系方式");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("name", name);
        answer.addProperty("value", value);
        return answer;
    }

    private static String mask(String value, int head, int tail) {
        if (value.length() <= head + tail) return value;
        return value.substring(0, head) + "****" + value.substring(value.length() - tail);
    }

    /** The customer's follow-ups, the newest first. */
    private static List<JsonObject> followsOf(BackendServer server, JsonObject customer) {
        List<JsonObject> follows = new ArrayList<>();
        for (JsonElement follow : server.array("customer_follows")) {
            if (follow.getAsJsonObject().get("customer_id").getAsLong() == customer.get("id").getAsLong()) {
                follows.add(follow.getAsJsonObject());
            }
        }
        follows.sort(Comparator.comparing((JsonObject follow) -> text(follow, "ctime")).thenComparing(follow -> follow.get("id").getAsLong()).reversed());
        return follows;
    }

    /** A follow-up the agent wrote; others' may not be changed. */
    private static JsonObject ownFollow(BackendServer server, JsonObject customer, long id, JsonObject agent) throws BackendServer.Failure {
        for (JsonObject follow : followsOf(server, customer)) {
            if (follow.get("id").getAsLong() == id) {
                if (!agent.get("uid").getAsString().equals(text(follow, "agent"))) {
                    throw new BackendServer.Failure(1010, "只能修改自己的跟进记录");
                }
                return follow;
            }
        }
        throw new BackendServer.Failure(1010, "跟进记录不存在");
    }

    /** A follow-up in the app's UpdateRecordBean form. */
    private static JsonObject record(BackendServer server, JsonObject customer, JsonObject follow, JsonObject agent) {
        JsonObject params = server.data.getAsJsonObject("follow_params");
        JsonObject record = new JsonObject();
        for (String key : new String[]{"id", "customer_id", "type_dict_id", "ctime", "content", "fllow_time", "update_time"}) {
            record.add(key, follow.get(key));
        }
        record.addProperty("is_save", agent.get("uid").getAsString().equals(text(follow, "agent")) ? 1 : 0);
        JsonObject writer = agent(server, text(follow, "agent"));
        record.addProperty("agent__name", writer == null ? "" : text(writer, "name"));
        record.addProperty("step_name", nameOf(params.getAsJsonArray("steps"), text(follow, "sales_line_step_id"), "name"));
        record.addProperty("demand_name", nameOf(customer.getAsJsonArray("demand"), text(follow, "demand_id"), "title"));
        record.addProperty("contact_name", nameOf(customer.getAsJsonArray("contact"), text(follow, "customer_contact_id"), "name"));
        return record;
    }

    /** An agent's results between start_date and end_date (both days in). */
    private static Map<String, BigDecimal> results(BackendServer server, BackendServer.Call call, String uid) {
        String from = call.param("start_date", "0000-00-00");
        String to = call.param("end_date", "9999-99-99");
        BigDecimal performance = BigDecimal.ZERO;
        int signs = 0, customers = 0, meets = 0;
        for (JsonElement element : server.array("agent_deals")) {
            JsonObject deal = element.getAsJsonObject();
            if (uid.equals(text(deal, "agent")) && within(deal, from, to)) {
                performance = performance.add(deal.get("amount").getAsBigDecimal());
                signs++;
            }
        }
        for (JsonElement element : server.array("customers")) {
            JsonObject customer = element.getAsJsonObject();
            if (uid.equals(text(customer, "agent_id")) && within(customer, from, to)) customers++;
        }
        for (JsonElement element : server.array("customer_follows")) {
            JsonObject follow = element.getAsJsonObject();
            // a viewing: a follow-up at the step 带看
            if (uid.equals(text(follow, "agent")) && "2".equals(text(follow, "sales_line_step_id")) && within(follow, from, to)) meets++;
        }
        Map<String, BigDecimal> results = new LinkedHashMap<>();
        results.put("performance", performance);
        results.put("add_customer_count", BigDecimal.valueOf(customers));
        results.put("meet_customer_count", BigDecimal.valueOf(meets));
        results.put("sign_count", BigDecimal.valueOf(signs));
        return results;
    }

    private static boolean within(JsonObject item, String from, String to) {
        String day = text(item, "ctime").substring(0, 10);
        return day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
    }

    private static JsonObject choice(JsonElement id, String field, JsonElement name) {
        JsonObject choice = new JsonObject();
        choice.add("id", id);
        choice.add(field, name);
        return choice;
    }

    private static String nameOf(JsonArray items, String id, String field) {
        JsonObject item = find(items, "id", id);
        return item == null ? "" : text(item, field);
    }

    private static long nextId(JsonArray items, long first) {
        long max = first - 1;
        for (JsonElement item : items) {
            max = Math.max(max, item.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement item : items) {
            JsonElement one = item.getAsJsonObject().get(field);
            if (one != null && !one.isJsonNull() && plain(one.getAsString()).equals(plain(value))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The agent's praise rate in tenths of a percent, as the agent beans read it: "98%" is 980; 0 for none. */
    static int praiseRate(JsonObject agent) {
        String rate = text(agent, "haopinglv").replace("%", "");
        return rate.isEmpty() ? 0 : new BigDecimal(rate).multiply(BigDecimal.TEN).intValue();
    }

    private static String text(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Numbers in one form ("3.0" and "3" alike), other text as it is. */
    private static String plain(String value) {
        try {
            return new BigDecimal(value).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException notNumber) {
            return value;
        }
    }

    private AgentEndpoints() {
    }
}
