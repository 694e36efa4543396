package stub.backend;

import com.dalnonor.http.utils.SignUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend (AppEnvConfig.BASE_URL, a production host that can't be reached
 * here): an HTTP server on 127.0.0.1 that answers the app's endpoints in the envelope of HttpBean
 * ({"errcode", "errmsg", "result"}) from the seed data file stub/backend/seed.json and from what
 * the app posts, kept while it runs. Requests come as forms (or queries) with the common parameters
 * of HttpBaseParamsMap; one that carries the sign "dgf" must match SignUtils' sign of its
 * parameters. Lists filter, sort and page by the "queries" rules of the data file. "{base}" in the
 * data file becomes this server's address; /img/... answers a plain placeholder picture, /download/... a
 * placeholder package, /video/... a placeholder of its name, a web page's address its HTML (pages).
 * Each part of the app registers its endpoints from its own class (see the constructor), and may
 * bring its own data file (merge).
 * Standalone: java -cp target/classes:gson.jar stub.backend.BackendServer PORT
 */
public class BackendServer {

    /** One endpoint: answers the result of the envelope, or throws Failure for an error code. */
    public interface Endpoint {
        Object answer(Call call) throws Failure;
    }

    /** An answer with errcode other than 0. */
    public static class Failure extends Exception {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A web page the app opens (an address under AppEnvConfig.WEB_BASE_URL): its HTML, null when it is not this one's. */
    public interface Page {
        String html(Call call, String path);
    }

    static final Gson GSON = new Gson();
    /** The day the data's houses are laid out around: those before it have ended, its own are under way, later ones are to come. */
    static final LocalDate DATA_DAY = LocalDate.of(2026, 1, 6);
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    public final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The web pages, asked in turn for a path that no endpoint answers. */
    public final List<Page> pages = new ArrayList<>();
    public final String baseUrl;
    public final JsonObject data;
    public final Map<String, JsonObject> usersByToken = new ConcurrentHashMap<>();
    public final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        data = load("seed.json");
        StartAndHomeEndpoints.register(this);
        ListEndpoints.register(this);
        CalcEndpoints.register(this);
        LoginEndpoints.register(this);
        SearchEndpoints.register(this);
        FastListsEndpoints.register(this);
        HomeEndpoints.register(this);
        DetailsEndpoints.register(this);
        FactEndpoints.register(this);
        NewHouseEndpoints.register(this);
        DiscountEndpoints.register(this);
        MyTabEndpoints.register(this);
        ImEndpoints.register(this);
        VrEndpoints.register(this);
        AgentEndpoints.register(this);
        AssetsEndpoints.register(this);
        MapEndpoints.register(this);
        RecordsEndpoints.register(this);
        ClockEndpoints.register(this);
        WebEndpoints.register(this);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(Integer.parseInt(args[0]));
        System.out.println("backend stand-in on " + server.baseUrl + "; point the app at it with -Dhhfp.backend=" + server.baseUrl);
    }

    /**
     * Adds a part's own data file (next to seed.json) to the data: its lists are appended to those of
     * the same name, its queries and other entries are added.
     */
    public void merge(String resource) throws IOException {
        for (Map.Entry<String, JsonElement> entry : load(resource).entrySet()) {
            JsonElement mine = data.get(entry.getKey());
            if (mine != null && mine.isJsonArray() && entry.getValue().isJsonArray()) {
                mine.getAsJsonArray().addAll(entry.getValue().getAsJsonArray());
            } else if (mine != null && mine.isJsonObject() && entry.getKey().equals("queries")) {
                entry.getValue().getAsJsonObject().entrySet().forEach(query -> mine.getAsJsonObject().add(query.getKey(), query.getValue()));
            } else {
                data.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /** A data file, "{base}" made this server's address and its houses' times moved to today (shift). */
    private JsonObject load(String resource) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(resource)) {
            JsonObject loaded = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl)).getAsJsonObject();
            shift(loaded, ChronoUnit.DAYS.between(DATA_DAY, LocalDate.now()));
            return loaded;
        }
    }

    /**
     * Moves every begin_time and end_time (epoch seconds or "yyyy-MM-dd HH:mm"), *_time_date_hour, a
     * discount house's discount_at and end_date, a new house's open_day, close_day and dynamic_day ("yyyy-MM-dd") and the notices' and records' time or ctime
     * ("yyyy-MM-dd HH:mm"; a clock-in's "HH:mm:ss" stays) in the data by whole days, so that the
     * data's houses, laid out around DATA_DAY, and what tells of them stand around today;
     * an item's *_time_date_hour is then its epoch time's.
     */
    private static void shift(JsonElement element, long days) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(one -> shift(one, days));
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (!entry.getKey().matches("(begin|end)_time(_date_hour)?|discount_at|end_date|(open|close|dynamic)_day|c?time") || !value.isJsonPrimitive() || value.getAsString().matches("\\d\\d:.*")) {
                    shift(value, days);
                } else if (value.getAsJsonPrimitive().isNumber()) {
                    entry.setValue(new JsonPrimitive(value.getAsLong() + days * 86400));
                } else if (!value.getAsString().contains(" ")) {
                    entry.setValue(new JsonPrimitive(LocalDate.parse(value.getAsString()).plusDays(days).toString()));
                } else {
                    entry.setValue(new JsonPrimitive(LocalDateTime.parse(value.getAsString(), MINUTE).plusDays(days).format(MINUTE)));
                }
            }
            // the hours the details show are those of the epoch times the cards count down from
            JsonObject object = element.getAsJsonObject();
            for (String time : new String[]{"begin_time", "end_time"}) {
                if (object.has(time + "_date_hour") && object.has(time) && object.get(time).isJsonPrimitive() && object.get(time).getAsJsonPrimitive().isNumber()) {
                    object.addProperty(time + "_date_hour", LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(object.get(time).getAsLong()), java.time.ZoneId.systemDefault()).format(MINUTE));
                }
            }
        }
    }

    /** The owner's list of that name (a user's follows, the data's records), made empty first if it has none. */
    public static JsonArray list(JsonObject owner, String name) {
        if (!owner.has(name)) {
            owner.add(name, new JsonArray());
        }
        return owner.getAsJsonArray(name);
    }

    /** Takes the value out of the list if it is there, else puts it in; whether it is in the list now. */
    public static boolean toggle(JsonArray list, JsonElement value) {
        if (list.remove(value)) {
            return false;
        }
        list.add(value);
        return true;
    }

    /** The item of the data's list whose field holds the value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement item : array(list)) {
            if (item.getAsJsonObject().get(field).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** A list of the data; the auction houses' state follows their times now: 2 to come, 1 under way, 3 ended. */
    public JsonArray array(String name) {
        JsonArray list = data.getAsJsonArray(name);
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement one : name.equals("houses") ? list : new JsonArray()) {
            JsonObject house = one.getAsJsonObject();
            if (house.has("state") && house.get("begin_time").getAsJsonPrimitive().isNumber() && house.get("end_time").getAsJsonPrimitive().isNumber()) {
                house.addProperty("state", now < house.get("begin_time").getAsLong() ? 2 : now < house.get("end_time").getAsLong() ? 1 : 3);
            }
        }
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.startsWith("img/")) {
                send(exchange, 200, "image/png", placeholder(path));
                return;
            }
            // a release's package (the releases' download_url): a placeholder of its name
            if (path.startsWith("download/")) {
                send(exchange, 200, "application/vnd.android.package-archive", ("package " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            // a video (the houses' and fact videos' video_url): a placeholder of its name, as no video is served
            if (path.startsWith("video/")) {
                send(exchange, 200, "video/mp4", ("video " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            // a document (PdfPreview): a PDF of the pages its name gives ("files/report-3.pdf" has 3)
            if (path.startsWith("files/")) {
                send(exchange, 200, "application/pdf", DetailsEndpoints.pdf(path));
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null && !pages.isEmpty()) {
                Call call = new Call(this, exchange);
                for (Page page : pages) {
                    String html = page.html(call, path);
                    if (html != null) {
                        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                }
            }
            if (endpoint == null) {
                System.out.println("backend: no endpoint " + path);
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(this, exchange);
            JsonObject envelope = new JsonObject();
            try {
                call.checkSign();
                envelope.add("result", GSON.toJsonTree(endpoint.answer(call)));
                envelope.addProperty("errcode", 0);
                envelope.addProperty("errmsg", "");
            } catch (Failure failure) {
                envelope.addProperty("errcode", failure.code);
                envelope.addProperty("errmsg", failure.getMessage());
            }
            System.out.println("backend: " + path + " " + call.params + " -> errcode " + envelope.get("errcode"));
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain block of one colour, the colour taken from the name. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * The items of a list from the data file that match the posted filters and keyword, less those
     * whose id is in "no_ids", in the posted order ("search_orderby"). The rules are the data file's queries.NAME: "filters" maps a
     * parameter to an item field ("field.." for ranges, e.g. price=[[0,200],[500,900]] or begin_price=100-300), "keyword"
     * names the fields searched for "keyword", "orderby" maps an order value to a field ("-" for
     * descending).
     */
    public List<JsonObject> query(String list, Call call) {
        JsonObject rules = data.getAsJsonObject("queries").getAsJsonObject(list);
        List<JsonObject> items = new ArrayList<>();
        // the ids a list shows already ("no_ids") are left out
        List<String> shown = call.values("no_ids");
        for (JsonElement element : array(list)) {
            JsonElement id = element.getAsJsonObject().get("id");
            if (id != null && shown.contains(plain(id.getAsString()))) {
                continue;
            }
            if (matches(element.getAsJsonObject(), rules, call)) {
                items.add(element.getAsJsonObject());
            }
        }
        String order = call.param("search_orderby", "");
        if (rules.has("orderby") && rules.getAsJsonObject("orderby").has(order)) {
            String field = rules.getAsJsonObject("orderby").get(order).getAsString();
            Comparator<JsonObject> byField = Comparator.comparing(item -> number(item.get(field.replace("-", ""))));
            items.sort(field.startsWith("-") ? byField.reversed() : byField);
        }
        return items;
    }

    /** Whether a menu left a parameter open: none posted, or its 不限 (0, or the range 0,0). */
    static boolean open(List<String> values) {
        return values.stream().allMatch("0"::equals);
    }

    private static boolean matches(JsonObject item, JsonObject rules, Call call) {
        for (Map.Entry<String, JsonElement> filter : rules.getAsJsonObject("filters").entrySet()) {
            List<String> wanted = call.values(filter.getKey());
            if (open(wanted)) {
                continue;
            }
            String field = filter.getValue().getAsString();
            if (field.endsWith("..")) {
                BigDecimal value = number(item.get(field.substring(0, field.length() - 2)));
                List<String> ends = ends(wanted);
                boolean inRange = false;
                for (int i = 0; i + 1 < ends.size(); i += 2) {
                    inRange |= value.compareTo(new BigDecimal(ends.get(i))) >= 0 && value.compareTo(new BigDecimal(ends.get(i + 1))) <= 0;
                }
                if (!inRange) {
                    return false;
                }
            } else {
                JsonElement value = item.get(field);
                List<String> has = new ArrayList<>();
                for (JsonElement one : value == null ? new JsonArray() : value.isJsonArray() ? value.getAsJsonArray() : single(value)) {
                    has.add(plain(one.getAsString()));
                }
                if (wanted.stream().map(BackendServer::plain).noneMatch(has::contains)) {
                    return false;
                }
            }
        }
        String keyword = call.param("keyword", "").trim();
        if (!keyword.isEmpty() && rules.has("keyword")) {
            for (JsonElement field : rules.getAsJsonArray("keyword")) {
                if (item.has(field.getAsString()) && item.get(field.getAsString()).getAsString().contains(keyword)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The ends of posted ranges, min then max: a menu's presets come as "min,max", typed bounds as
     * "min-max" (an upper end of 0 is none: "80-0" is 80 and up).
     */
    private static List<String> ends(List<String> ranges) {
        List<String> ends = new ArrayList<>();
        for (String range : ranges) {
            String[] pair = range.split("-", 2);
            ends.add(pair[0]);
            if (pair.length > 1) {
                ends.add("0".equals(pair[1]) || pair[1].isEmpty() ? "1000000000" : pair[1]);
            }
        }
        return ends;
    }

    /** One page of items: {"list", "total", "page_nums"} by "page" (from 1) and "pagesize" (10). */
    public static JsonObject page(List<JsonObject> items, Call call) {
        int size = Math.max(1, call.intParam("pagesize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("total", items.size());
        answer.addProperty("page_nums", (items.size() + size - 1) / size);
        return answer;
    }

    private static JsonArray single(JsonElement value) {
        JsonArray array = new JsonArray();
        array.add(value);
        return array;
    }

    private static BigDecimal number(JsonElement value) {
        return value == null || value.getAsString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.getAsString());
    }

    /** Numbers in one form ("3.0" and "3" alike), other text as it is. */
    private static String plain(String value) {
        try {
            return new BigDecimal(value).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException notNumber) {
            return value;
        }
    }

    /** One request: its parameters (query and form body), headers and the user its token names. */
    public static class Call {
        public final Map<String, String> params = new LinkedHashMap<>();
        private final BackendServer server;
        private final HttpExchange exchange;

        Call(BackendServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            this.exchange = exchange;
            read(exchange.getRequestURI().getRawQuery());
            read(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        }

        private void read(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public String param(String name, String otherwise) {
            String value = params.get(name);
            return value == null ? otherwise : value;
        }

        public int intParam(String name, int otherwise) {
            try {
                return Integer.parseInt(param(name, "").trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** The values of a list parameter: name=1,2 or name=[1, 2] or name[0]=1&name[1]=2 (name[0][1]=2 for a list of lists). */
        public List<String> values(String name) {
            List<String> values = new ArrayList<>();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getKey().equals(name) || param.getKey().matches(java.util.regex.Pattern.quote(name) + "(\\[\\d*\\])+")) {
                    for (String value : param.getValue().replaceAll("[\\[\\]\"]", "").split(",")) {
                        if (!value.trim().isEmpty()) {
                            values.add(value.trim());
                        }
                    }
                }
            }
            return values;
        }

        /** The signed-in user: the token from the "token" parameter or header; null if none. */
        public JsonObject user() {
            String token = param("token", exchange.getRequestHeaders().getFirst("token"));
            return token == null ? null : server.usersByToken.get(token);
        }

        /** A cookie the request carries (a web page's: the app sets token, app_type and app_agent_id); null if none. */
        public String cookie(String name) {
            for (String cookie : String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")).split(";\\s*")) {
                if (cookie.startsWith(name + "=")) {
                    return cookie.substring(name.length() + 1);
                }
            }
            return null;
        }

        /** errcode 1001 makes the app sign the user out. */
        public JsonObject requireUser() throws Failure {
            JsonObject user = user();
            if (user == null) {
                throw new Failure(1001, "请先登录");
            }
            return user;
        }

        void checkSign() throws Failure {
            String sign = params.get("dgf");
            // list parameters (name[0], name[0][1] ...) are put after the sign, so they are not part of it
            Map<String, Object> signed = new HashMap<>(params);
            signed.keySet().removeIf(name -> name.contains("["));
            if (sign != null && !sign.equals(SignUtils.getSign(signed))) {
                throw new Failure(1010, "签名错误");
            }
        }
    }
}
