package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Stands in for the backend's clock-in for staff (clock.json): the clock-in groups (their place,
 * range in metres, whether clocking in outside it is allowed, shift times and rest days, the users
 * in them), the users' clock-ins ("days_ago" in the data file becomes the date) and their
 * applications to fill one in. A signed-in user in a group gets the day's clock-in and clock-out
 * as the clock-in page shows them (where the map posts a place, both outside the range or both
 * inside as that place is), clocks in or out today (outside the range when the great-circle
 * distance to the group's place is more than its range, which needs a remark), applies to fill in a
 * missed, late or early one, tells that the place found is wrong, and gets the statistics of a day or
 * a month, a month's calendar and a day's records, all computed from the clock-ins kept.
 * The time is the machine's; the setting hhfp.now ("HH:mm[:ss]" today, or "yyyy-MM-dd HH:mm[:ss]")
 * sets it.
 */
final class ClockEndpoints {

    static final String NOW_SETTING = "hhfp.now";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    private static final DateTimeFormatter FILL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final double EARTH_RADIUS_METRES = 6371008.8;

    private ClockEndpoints() {
    }

    static void register(BackendServer server) throws IOException {
        server.merge("clock.json");
        LocalDate today = now().toLocalDate();
        for (JsonElement record : server.array("clock_records")) {
            JsonObject one = record.getAsJsonObject();
            if (one.has("days_ago")) {
                one.addProperty("date", today.minusDays(one.remove("days_ago").getAsInt()).format(DAY));
            }
        }
        server.endpoints.put("api/clock-in/home", call -> {
            synchronized (server) {
                return home(server, call);
            }
        });
        server.endpoints.put("api/clock-in/service-time", call -> {
            group(server, call.requireUser());
            JsonObject answer = new JsonObject();
            answer.addProperty("now_time", seconds(now()));
            return answer;
        });
        server.endpoints.put("api/clock-in/clock", call -> {
            synchronized (server) {
                return clock(server, call);
            }
        });
        server.endpoints.put("api/clock-in/fill", call -> {
            synchronized (server) {
                return fill(server, call);
            }
        });
        server.endpoints.put("api/clock-in/feedback", call -> {
            synchronized (server) {
                return feedback(server, call);
            }
        });
        server.endpoints.put("api/clock-in/statistics", call -> {
            synchronized (server) {
                return statistics(server, call);
            }
        });
        server.endpoints.put("api/clock-in/calendar", call -> {
            synchronized (server) {
                return calendar(server, call);
            }
        });
        server.endpoints.put("api/clock-in/history", call -> {
            synchronized (server) {
                return history(server, call);
            }
        });
    }

    static LocalDateTime now() {
        String setting = System.getProperty(NOW_SETTING);
        if (setting == null || setting.trim().isEmpty()) {
            return LocalDateTime.now().withNano(0);
        }
        String value = setting.trim();
        return value.length() <= 8 ? LocalDate.now().atTime(LocalTime.parse(value)) : LocalDateTime.parse(value.replace(' ', 'T'));
    }

    private static long seconds(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The user's clock-in group; an error for a user in none. */
    private static JsonObject group(BackendServer server, JsonObject user) throws BackendServer.Failure {
        for (JsonElement group : server.array("clock_groups")) {
            if (group.getAsJsonObject().getAsJsonArray("members").contains(user.get("uid"))) {
                return group.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(2001, "您还没有加入考勤组");
    }

    private static LocalTime shift(JsonObject group, String name) {
        return LocalTime.parse(group.get(name).getAsString());
    }

    private static boolean rest(JsonObject group, LocalDate date) {
        for (JsonElement day : group.getAsJsonArray("rest_weekdays")) {
            if (day.getAsInt() == date.getDayOfWeek().getValue()) {
                return true;
            }
        }
        return false;
    }

    private static LocalDate date(BackendServer.Call call, String name, LocalDate otherwise) throws BackendServer.Failure {
        String value = call.param(name, "").trim();
        try {
            return value.isEmpty() ? otherwise : LocalDate.parse(value, DAY);
        } catch (DateTimeParseException e) {
            throw new BackendServer.Failure(2013, "日期有误");
        }
    }

    /** The user's clock-in (type 1) or clock-out (type 2) of a day, null if none. */
    private static JsonObject record(BackendServer server, int uid, LocalDate date, int type) {
        for (JsonElement record : server.array("clock_records")) {
            JsonObject one = record.getAsJsonObject();
            if (one.get("uid").getAsInt() == uid && one.get("type").getAsInt() == type && one.get("date").getAsString().equals(date.format(DAY))) {
                return one;
            }
        }
        return null;
    }

    /** 1 normal, 2 late (a clock-in after the latest time), 3 early (a clock-out before the earliest). */
    private static int status(JsonObject group, JsonObject record) {
        LocalTime time = LocalTime.parse(record.get("time").getAsString());
        if (record.get("type").getAsInt() == 1) {
            return time.isAfter(shift(group, "shift_delay_time")) ? 2 : 1;
        }
        return time.isBefore(shift(group, "shift_leave_time")) ? 3 : 1;
    }

    /** 0 nothing to fill in, 1 one may apply (missed, late or early), else the application's state. */
    private static int fillState(BackendServer server, int uid, LocalDate date, int type, int clockType) {
        for (JsonElement fill : server.array("clock_fills")) {
            JsonObject one = fill.getAsJsonObject();
            if (one.get("uid").getAsInt() == uid && one.get("type").getAsInt() == type && one.get("date").getAsString().equals(date.format(DAY))) {
                return one.get("state").getAsInt();
            }
        }
        return clockType == 2 || clockType == 3 || clockType == 5 ? 1 : 0;
    }

    /**
     * A day's clock-in (type 1) or clock-out (type 2) as the clock-in page shows it (ClockInBean):
     * done, to do today (is_show 1; clock_type 4 before the earliest time, 2 late, 3 early), missed
     * (clock_type 5; a rest day misses nothing) or to come. The clock-out is not to do while the
     * clock-in is (open).
     */
    private static JsonObject clockBean(BackendServer server, JsonObject group, int uid, LocalDate date, int type, LocalDateTime now, JsonObject open) {
        JsonObject bean = new JsonObject();
        bean.addProperty("type", type);
        bean.addProperty("clock_type", 0);
        bean.addProperty("is_show", 0);
        bean.addProperty("is_update", 0);
        bean.addProperty("is_outside", 0);
        bean.addProperty("remark_is_show", 0);
        bean.addProperty("fill", 0);
        LocalDate today = now.toLocalDate();
        LocalTime time = now.toLocalTime();
        JsonObject record = record(server, uid, date, type);
        if (record != null) {
            String remark = record.get("remark").getAsString();
            bean.add("clock_time", record.get("time"));
            bean.add("address", record.get("address"));
            bean.add("lat", record.get("lat"));
            bean.add("lng", record.get("lng"));
            bean.add("is_outside", record.get("is_outside"));
            bean.addProperty("clock_remark", remark);
            bean.addProperty("remark_is_show", remark.isEmpty() ? 0 : 1);
            bean.addProperty("clock_type", status(group, record));
            bean.addProperty("is_update", type == 2 && date.equals(today) ? 1 : 0);
        } else if (date.isAfter(today)) {
            return bean;
        } else if (type == 1 && date.equals(today) && record(server, uid, date, 2) == null && time.isBefore(shift(group, "shift_close_time"))) {
            bean.addProperty("is_show", 1);
            bean.addProperty("clock_type", time.isBefore(shift(group, "early_open_time")) ? 4 : time.isAfter(shift(group, "shift_delay_time")) ? 2 : 1);
        } else if (type == 2 && open != null && open.get("is_show").getAsInt() == 1) {
            return bean;
        } else if (type == 2 && date.equals(today)) {
            bean.addProperty("is_show", 1);
            bean.addProperty("clock_type", time.isBefore(shift(group, "shift_leave_time")) ? 3 : 1);
        } else if (!rest(group, date)) {
            bean.addProperty("clock_type", 5);
        }
        bean.addProperty("fill", fillState(server, uid, date, type, bean.get("clock_type").getAsInt()));
        return bean;
    }

    private static JsonObject groupInfo(JsonObject group) {
        JsonObject info = new JsonObject();
        for (String name : new String[]{"name", "scope", "is_outside", "set_address", "address", "lat", "lng"}) {
            info.add(name, group.get(name));
        }
        return info;
    }

    private static String name(JsonObject user) {
        String agent = user.has("agent_name") ? user.get("agent_name").getAsString() : "";
        return agent.isEmpty() ? user.get("nickname").getAsString() : agent;
    }

    /** The clock-in page's day (ClockInHomeBean): who, the group, the shift, the clock-in and clock-out. */
    private static JsonObject home(BackendServer server, BackendServer.Call call) throws BackendServer.Failure {
        JsonObject user = call.requireUser();
        JsonObject group = group(server, user);
        LocalDateTime now = now();
        LocalDate date = date(call, "date", now.toLocalDate());
        int uid = user.get("uid").getAsInt();
        JsonObject answer = new JsonObject();
        answer.addProperty("agent_name", name(user));
        answer.addProperty("now_time", seconds(now));
        answer.add("early_open_time", group.get("early_open_time"));
        answer.add("group", groupInfo(group));
        JsonObject shift = new JsonObject();
        for (String name : new String[]{"shift_open_time", "shift_close_time", "shift_leave_time", "shift_delay_time"}) {
            shift.add(name, group.get(name));
        }
        answer.add("shift", shift);
        JsonObject open = clockBean(server, group, uid, date, 1, now, null);
        JsonObject close = clockBean(server, group, uid, date, 2, now, open);
        // the map posts its place: both shifts are outside or inside as that place is (the clock-in page posts none: the records' flags)
        if (!call.param("lat", "").trim().isEmpty()) {
            int outside = outside(group, coordinate(call, "lat"), coordinate(call, "lng")) ? 1 : 0;
            open.addProperty("is_outside", outside);
            close.addProperty("is_outside", outside);
        }
        answer.add("open", open);
        answer.add("close", close);
        return answer;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Whether the place is beyond the group's range (the great-circle distance to its place). */
    private static boolean outside(JsonObject group, double lat, double lng) {
        return distance(lat, lng, Double.parseDouble(group.get("lat").getAsString()), Double.parseDouble(group.get("lng").getAsString())) > group.get("scope").getAsInt();
    }

    private static double coordinate(BackendServer.Call call, String name) throws BackendServer.Failure {
        try {
            return Double.parseDouble(call.param(name, "").trim());
        } catch (NumberFormatException e) {
            throw new BackendServer.Failure(2007, "未获取到位置");
        }
    }

    private static int type(BackendServer.Call call) throws BackendServer.Failure {
        int type = call.intParam("type", 0);
        if (type != 1 && type != 2) {
            throw new BackendServer.Failure(2003, "没有要打的卡");
        }
        return type;
    }

    /** Clocks in or out today at the posted place; a clock-out again replaces the earlier one. */
    private static JsonObject clock(BackendServer server, BackendServer.Call call) throws BackendServer.Failure {
        JsonObject user = call.requireUser();
        JsonObject group = group(server, user);
        int uid = user.get("uid").getAsInt();
        LocalDateTime now = now();
        LocalDate today = now.toLocalDate();
        if (!date(call, "date", today).equals(today)) {
            throw new BackendServer.Failure(2002, "只能打今天的卡");
        }
        int type = type(call);
        JsonObject open = record(server, uid, today, 1);
        JsonObject close = record(server, uid, today, 2);
        if (type == 1 && (open != null || close != null)) {
            throw new BackendServer.Failure(2004, open != null ? "今天已打过上班卡" : "今天已打过下班卡");
        }
        if (type == 1 && now.toLocalTime().isBefore(shift(group, "early_open_time"))) {
            throw new BackendServer.Failure(2005, "还未到打卡时间，上班最早打卡时间为" + group.get("early_open_time").getAsString());
        }
        if (type == 2 && open == null && now.toLocalTime().isBefore(shift(group, "shift_close_time"))) {
            throw new BackendServer.Failure(2006, "请先打上班卡");
        }
        double lat = coordinate(call, "lat");
        double lng = coordinate(call, "lng");
        boolean outside = outside(group, lat, lng);
        if (outside && group.get("is_outside").getAsInt() != 1) {
            throw new BackendServer.Failure(2008, "不在考勤范围内，不能打卡");
        }
        String remark = call.param("remark", "").trim();
        if (outside && remark.isEmpty()) {
            throw new BackendServer.Failure(2009, "外勤打卡请填写备注");
        }
        if (close != null && type == 2) {
            server.array("clock_records").remove(close);
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", server.array("clock_records").size() + server.array("clock_fills").size() + 1000);
        record.addProperty("uid", uid);
        record.addProperty("date", today.format(DAY));
        record.addProperty("type", type);
        record.addProperty("time", now.toLocalTime().format(TIME));
        record.addProperty("lat", String.valueOf(lat));
        record.addProperty("lng", String.valueOf(lng));
        record.addProperty("address", call.param("address", ""));
        record.addProperty("is_outside", outside ? 1 : 0);
        record.addProperty("remark", remark);
        server.array("clock_records").add(record);
        JsonObject answer = new JsonObject();
        answer.add("id", record.get("id"));
        answer.addProperty("clock_time", today.format(DAY) + " " + record.get("time").getAsString());
        answer.addProperty("clock_type", status(group, record));
        answer.add("is_outside", record.get("is_outside"));
        return answer;
    }

    /** Applies to fill in a missed, late or early clock-in or clock-out at the time posted ("yyyy-MM-dd HH:mm"). */
    private static JsonObject fill(BackendServer server, BackendServer.Call call) throws BackendServer.Failure {
        JsonObject user = call.requireUser();
        JsonObject group = group(server, user);
        int uid = user.get("uid").getAsInt();
        int type = type(call);
        LocalDateTime now = now();
        LocalDateTime time;
        try {
            time = LocalDateTime.parse(call.param("fill_time", "").trim(), FILL_TIME);
        } catch (DateTimeParseException e) {
            throw new BackendServer.Failure(2010, "请选择补卡时间");
        }
        if (time.isAfter(now)) {
            throw new BackendServer.Failure(2011, "补卡时间不能晚于现在");
        }
        LocalDate date = time.toLocalDate();
        JsonObject open = clockBean(server, group, uid, date, 1, now, null);
        JsonObject clock = type == 1 ? open : clockBean(server, group, uid, date, 2, now, open);
        int state = clock.get("fill").getAsInt();
        if (state != 1) {
            throw new BackendServer.Failure(2012, state == 0 ? "这次打卡不用补卡" : "这次打卡已申请过补卡");
        }
        JsonObject fill = new JsonObject();
        fill.addProperty("id", server.array("clock_records").size() + server.array("clock_fills").size() + 1000);
        fill.addProperty("uid", uid);
        fill.addProperty("date", date.format(DAY));
        fill.addProperty("type", type);
        fill.addProperty("time", time.format(FILL_TIME));
        fill.addProperty("remark", call.param("remark", "").trim());
        fill.addProperty("lat", call.param("lat", ""));
        fill.addProperty("lng", call.param("lng", ""));
        fill.addProperty("address", call.param("address", ""));
        fill.addProperty("state", 2);
        server.array("clock_fills").add(fill);
        JsonObject answer = new JsonObject();
        answer.add("id", fill.get("id"));
        answer.add("clock_time", fill.get("time"));
        answer.add("clock_type", clock.get("clock_type"));
        answer.addProperty("is_outside", 0);
        return answer;
    }

    /** Keeps a remark that the place found is not where one is. */
    private static JsonObject feedback(BackendServer server, BackendServer.Call call) throws BackendServer.Failure {
        JsonObject user = call.requireUser();
        group(server, user);
        String remark = call.param("remark", "").trim();
        if (remark.isEmpty()) {
            throw new BackendServer.Failure(2014, "请填写反馈内容");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", server.array("clock_feedbacks").size() + 1);
        feedback.add("uid", user.get("uid"));
        feedback.addProperty("time", now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        feedback.addProperty("lat", call.param("lat", ""));
        feedback.addProperty("lng", call.param("lng", ""));
        feedback.addProperty("address", call.param("address", ""));
        feedback.addProperty("remark", remark);
        server.array("clock_feedbacks").add(feedback);
        JsonObject answer = new JsonObject();
        answer.add("id", feedback.get("id"));
        return answer;
    }

    private static JsonObject day(LocalDate date) {
        JsonObject day = new JsonObject();
        day.addProperty("clock_date", date.format(DAY));
        day.addProperty("week", WEEK[date.getDayOfWeek().getValue() % 7]);
        day.addProperty("day", String.valueOf(date.getDayOfMonth()));
        return day;
    }

    private static JsonObject attend(JsonArray list) {
        JsonObject attend = new JsonObject();
        attend.add("list", list);
        attend.addProperty("total_times", list.size());
        return attend;
    }

    /**
     * The figures of the day (type 1) offset days back from today, or of the month (type 2) offset
     * months back up to today: average hours between clock-in and clock-out, days attended of the
     * working days, late clock-ins, early clock-outs, clock-ins outside the range, each with its days.
     */
    private static JsonObject statistics(BackendServer server, BackendServer.Call call) throws BackendServer.Failure {
        JsonObject user = call.requireUser();
        JsonObject group = group(server, user);
        int uid = user.get("uid").getAsInt();
        LocalDate today = now().toLocalDate();
        int offset = Math.max(0, call.intParam("offset", 0));
        LocalDate from;
        LocalDate to;
        String label;
        if (call.intParam("type", 1) == 2) {
            YearMonth month = YearMonth.from(today).minusMonths(offset);
            from = month.atDay(1);
            to = month.atEndOfMonth().isAfter(today) ? today : month.atEndOfMonth();
            label = month.format(MONTH);
        } else {
            from = to = today.minusDays(offset);
            label = from.format(DAY) + " " + WEEK[from.getDayOfWeek().getValue() % 7];
        }
        JsonArray hours = new JsonArray();
        JsonArray attended = new JsonArray();
        JsonArray late = new JsonArray();
        JsonArray early = new JsonArray();
        JsonArray outside = new JsonArray();
        int workingDays = 0;
        double totalHours = 0;
        for (LocalDate date = from; !date.isAfter(to); date = date.plusDays(1)) {
            workingDays += rest(group, date) ? 0 : 1;
            JsonObject open = record(server, uid, date, 1);
            JsonObject close = record(server, uid, date, 2);
            if (open == null && close == null) {
                continue;
            }
            JsonObject day = day(date);
            day.addProperty("times", String.valueOf((open == null ? 0 : 1) + (close == null ? 0 : 1)));
            attended.add(day);
            if (open != null && close != null) {
                double worked = Math.round(Duration.between(LocalTime.parse(open.get("time").getAsString()), LocalTime.parse(close.get("time").getAsString())).getSeconds() / 360.0) / 10.0;
                totalHours += worked;
                JsonObject workDay = day(date);
                workDay.addProperty("work_times", String.valueOf(worked));
                hours.add(workDay);
            }
            if (open != null && status(group, open) == 2) {
                long minutes = Math.max(1, Duration.between(shift(group, "shift_delay_time"), LocalTime.parse(open.get("time").getAsString())).toMinutes());
                JsonObject lateDay = day(date);
                lateDay.addProperty("min_time", "迟到" + minutes + "分钟");
                lateDay.addProperty("min_times", minutes);
                late.add(lateDay);
            }
            if (close != null && status(group, close) == 3) {
                long minutes = Math.max(1, Duration.between(LocalTime.parse(close.get("time").getAsString()), shift(group, "shift_leave_time")).toMinutes());
                JsonObject earlyDay = day(date);
                earlyDay.addProperty("min_time", "早退" + minutes + "分钟");
                earlyDay.addProperty("min_times", minutes);
                early.add(earlyDay);
            }
            for (JsonObject record : new JsonObject[]{open, close}) {
                if (record != null && record.get("is_outside").getAsInt() == 1) {
                    JsonObject outsideDay = day(date);
                    outsideDay.addProperty("min_time", (record.get("type").getAsInt() == 1 ? "上班 " : "下班 ") + record.get("time").getAsString());
                    outsideDay.add("address", record.get("address"));
                    outside.add(outsideDay);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("agent_name", name(user));
        answer.add("group_info", groupInfo(group));
        answer.addProperty("day", label);
        answer.addProperty("month", from.format(MONTH));
        JsonObject average = attend(hours);
        average.addProperty("count", hours.size());
        average.addProperty("avg_times", String.valueOf(hours.size() == 0 ? 0 : Math.round(totalHours / hours.size() * 10) / 10.0));
        answer.add("attend", average);
        JsonObject days = attend(attended);
        days.addProperty("count", attended.size());
        days.addProperty("day_count", workingDays);
        answer.add("attend_day", days);
        answer.add("attend_delay", attend(late));
        answer.add("attend_leave", attend(early));
        answer.add("attend_outside", attend(outside));
        return answer;
    }

    /** How a day went: 0 to come, 1 normal, 2 late, early or missed, 3 a rest day without clock-ins, 4 a working day without. */
    private static int dayType(BackendServer server, JsonObject group, int uid, LocalDate date, LocalDate today) {
        if (date.isAfter(today)) {
            return 0;
        }
        JsonObject open = record(server, uid, date, 1);
        JsonObject close = record(server, uid, date, 2);
        if (open == null && close == null) {
            return rest(group, date) ? 3 : 4;
        }
        boolean missed = date.isBefore(today) && (open == null || close == null);
        boolean abnormal = open != null && status(group, open) == 2 || close != null && status(group, close) == 3;
        return missed || abnormal ? 2 : 1;
    }

    /** A month's ("yyyy-MM") days, Sunday first, after blank days up to the first's week day. */
    private static JsonObject calendar(BackendServer server, BackendServer.Call call) throws BackendServer.Failure {
        JsonObject user = call.requireUser();
        JsonObject group = group(server, user);
        LocalDate today = now().toLocalDate();
        YearMonth month;
        try {
            month = YearMonth.parse(call.param("month", "").trim(), MONTH);
        } catch (DateTimeParseException e) {
            throw new BackendServer.Failure(2013, "月份有误");
        }
        JsonArray list = new JsonArray();
        for (int blank = month.atDay(1).getDayOfWeek().getValue() % 7; blank > 0; blank--) {
            JsonObject empty = new JsonObject();
            empty.addProperty("clock_date", "");
            list.add(empty);
        }
        for (LocalDate date = month.atDay(1); !date.isAfter(month.atEndOfMonth()); date = date.plusDays(1)) {
            JsonObject day = new JsonObject();
            day.addProperty("clock_date", date.format(DAY));
            day.addProperty("week", date.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : date.getDayOfWeek().getValue());
            day.addProperty("type", dayType(server, group, user.get("uid").getAsInt(), date, today));
            list.add(day);
        }
        JsonObject answer = new JsonObject();
        LocalDate nowDay = month.equals(YearMonth.from(today)) ? today : month.isBefore(YearMonth.from(today)) ? month.atEndOfMonth() : month.atDay(1);
        answer.addProperty("now_day", nowDay.format(DAY));
        answer.addProperty("end_day", month.atEndOfMonth().format(DAY));
        answer.add("list", list);
        return answer;
    }

    /** A day's clock-in and clock-out (StatisticsHistoryBean): those done and those missed. */
    private static JsonObject history(BackendServer server, BackendServer.Call call) throws BackendServer.Failure {
        JsonObject user = call.requireUser();
        JsonObject group = group(server, user);
        int uid = user.get("uid").getAsInt();
        LocalDateTime now = now();
        LocalDate date = date(call, "date", now.toLocalDate());
        JsonObject open = clockBean(server, group, uid, date, 1, now, null);
        JsonArray list = new JsonArray();
        for (JsonObject clock : new JsonObject[]{open, clockBean(server, group, uid, date, 2, now, open)}) {
            if (!clock.has("clock_time") && clock.get("clock_type").getAsInt() != 5) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("fill", clock.get("fill"));
            item.add("clock_type", clock.get("type"));
            item.add("type", clock.get("type"));
            item.addProperty("clock_time", clock.has("clock_time") ? clock.get("clock_time").getAsString() : "");
            item.addProperty("clock_remark", clock.has("clock_remark") ? clock.get("clock_remark").getAsString() : "");
            item.add("remark_is_show", clock.get("remark_is_show"));
            item.add("is_outside", clock.get("is_outside"));
            for (String name : new String[]{"address", "lat", "lng"}) {
                if (clock.has(name)) {
                    item.add(name, clock.get(name));
                }
            }
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("agent_name", name(user));
        answer.add("shift_open_time", group.get("shift_open_time"));
        answer.add("shift_close_time", group.get("shift_close_time"));
        answer.add("group", groupInfo(group));
        answer.add("list", list);
        return answer;
    }
}
