// Stand-in for the factory's app-api backend: the HTTP/JSON endpoints under /app-api/ that the
// handheld app calls (login, devices, custom fields, batch registration, circulation records).
// All state is in memory and every answer is computed from the requests; seed data comes from
// the class path resource /stubs/seed.json.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class AppApiServer {
    private static final String BASE = "/app-api/";
    private static final String LOGIN = "POST app/auth/login";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** How a body field is read and stored: as sent, as an int, as a number, as a checked number kept as text, as "true"/"false". */
    private enum Kind { TEXT, INT, NUMBER, NUMBER_TEXT, BOOL_TEXT }

    private static final List<String> MATERIAL = List.of("oddNum", "materialCode", "materialName", "materialType", "specificationType");
    private static final Map<String, Kind> REGISTRATION = new LinkedHashMap<>();
    private static final Map<String, Kind> RECORD = new LinkedHashMap<>();

    static {
        MATERIAL.forEach(f -> REGISTRATION.put(f, Kind.TEXT));
        REGISTRATION.put("materialWeight", Kind.NUMBER_TEXT);
        for (int n = 1; n <= 10; n++) REGISTRATION.put("custom" + n, Kind.TEXT);

        RECORD.put("circulationType", Kind.INT);
        RECORD.put("transferProcesses", Kind.INT);
        MATERIAL.forEach(f -> RECORD.put(f, Kind.TEXT));
        RECORD.put("currentMaterialWeight", Kind.NUMBER);
        RECORD.put("density", Kind.NUMBER_TEXT);
        RECORD.put("isQualified", Kind.BOOL_TEXT);
        for (String f : List.of("warehousingType", "outboundType", "pendingStatus")) RECORD.put(f, Kind.INT);
        for (String f : List.of("stoveNum", "layers", "stoveInnerSeat", "isNest")) RECORD.put(f, Kind.TEXT);
    }

    private static final class Batch {
        final String batchNum;
        final String createTime;
        final List<Item> items = new ArrayList<>();
        int lastSerial;

        Batch(String batchNum, String createTime) {
            this.batchNum = batchNum;
            this.createTime = createTime;
        }
    }

    private static final class Item {
        final String id;
        final Batch batch;
        final String serialNum;
        final String createTime;
        final List<Rec> records = new ArrayList<>();
        JsonObject registration;

        Item(String id, Batch batch, String serialNum, String createTime, JsonObject registration) {
            this.id = id;
            this.batch = batch;
            this.serialNum = serialNum;
            this.createTime = createTime;
            this.registration = registration;
        }
    }

    private static final class Rec {
        final String id;
        final Item item;
        final String createTime;
        final JsonObject fields;

        Rec(String id, Item item, String createTime, JsonObject fields) {
            this.id = id;
            this.item = item;
            this.createTime = createTime;
            this.fields = fields;
        }
    }

    private static final class ApiException extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private record Request(Map<String, String> query, String body, String token) {
        JsonObject json() throws ApiException {
            if (body.isBlank()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(body);
                if (!e.isJsonObject()) throw badParam();
                return e.getAsJsonObject();
            } catch (JsonParseException e) {
                throw badParam();
            }
        }

        String param(String name) {
            return query.get(name);
        }

        int intParam(String name, int fallback) throws ApiException {
            String v = query.get(name);
            return v == null || v.isBlank() ? fallback : toInt(v.trim());
        }
    }

    private interface Handler {
        JsonElement handle(Request r) throws ApiException;
    }

    private final Object lock = new Object();
    private final JsonObject seed;
    private final Map<String, String> customNames = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, Batch> batches = new LinkedHashMap<>();
    private final Map<String, Item> items = new HashMap<>();
    private final Map<String, Rec> records = new HashMap<>();
    private int itemSeq;
    private int recordSeq;

    public AppApiServer() {
        try (InputStream in = AppApiServer.class.getResourceAsStream("/stubs/seed.json")) {
            if (in == null) throw new IllegalStateException("/stubs/seed.json is not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement f : seed.getAsJsonArray("customFields")) {
            customNames.put(f.getAsJsonObject().get("fieldName").getAsString(), f.getAsJsonObject().get("name").getAsString());
        }
        routes.put(LOGIN, this::login);
        routes.put("POST app/auth/logout", this::logout);
        routes.put("GET logistics/AppCustomfields/list", this::customFields);
        routes.put("GET logistics/AppCustomfields/deviceList", this::devices);
        routes.put("POST logistics/appInventory/create", this::inventoryCreate);
        routes.put("GET logistics/appInventory/getByBatchNumlist", this::batchRows);
        routes.put("GET logistics/appInventory/page", this::batchPage);
        routes.put("PUT logistics/appInventory/update", this::inventoryUpdate);
        routes.put("DELETE logistics/appInventory/delete", this::inventoryDelete);
        routes.put("GET logistics/appInventory/getById", this::getById);
        routes.put("GET logistics/appInventory/get", this::get);
        routes.put("POST logistics/appTransferRecords/create", this::recordCreate);
        routes.put("PUT logistics/appTransferRecords/update", this::recordUpdate);
        routes.put("DELETE logistics/appTransferRecords/delete", this::recordDelete);
    }

    /** Binds 127.0.0.1 on port (0 = any free port) and returns the bound port. */
    public int start(int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", this::exchange);
        s.start();
        return s.getAddress().getPort();
    }

    /** For tests: the item's derived detail (same shape as getById), or null when there is no such item. */
    public JsonObject item(String id) {
        synchronized (lock) {
            Item it = items.get(id);
            return it == null ? null : detail(it, null);
        }
    }

    /** For tests: the ids of a batch's items in serial order (empty when the batch is unknown). */
    public List<String> batchItemIds(String batchNum) {
        synchronized (lock) {
            List<String> ids = new ArrayList<>();
            Batch b = batches.get(batchNum);
            if (b != null) b.items.forEach(it -> ids.add(it.id));
            return ids;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new AppApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8098);
        System.out.println("app-api stand-in on http://127.0.0.1:" + port + BASE);
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            String path = ex.getRequestURI().getPath();
            String key = ex.getRequestMethod() + " " + (path.startsWith(BASE) ? path.substring(BASE.length()) : path);
            Handler handler = routes.get(key);
            if (handler == null) {
                status = 404;
                answer = envelope(404, null, "接口不存在");
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
                Request request = new Request(parseQuery(ex.getRequestURI().getRawQuery()), body, token);
                synchronized (lock) {
                    if (!key.equals(LOGIN) && !tokens.contains(token)) throw new ApiException(401, "登录已过期，请重新登录");
                    answer = envelope(0, handler.handle(request), "");
                }
            }
        } catch (ApiException e) {
            answer = envelope(e.code, null, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = envelope(500, null, "服务器内部错误");
        }
        byte[] bytes = GSON.toJson(answer).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(int code, JsonElement data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (data != null) o.add("data", data);
        o.addProperty("msg", msg);
        return o;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            query.putIfAbsent(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return query;
    }

    // ---- endpoints ----

    private JsonElement login(Request r) throws ApiException {
        JsonObject b = r.json();
        String username = text(b, "username");
        String password = text(b, "password");
        JsonArray users = seed.getAsJsonArray("users");
        for (int i = 0; i < users.size(); i++) {
            JsonObject u = users.get(i).getAsJsonObject();
            if (u.get("username").getAsString().equals(username) && u.get("password").getAsString().equals(password)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                JsonObject user = new JsonObject();
                user.addProperty("accessToken", token);
                user.addProperty("nickname", u.get("nickname").getAsString());
                user.addProperty("username", username);
                user.addProperty("userId", i + 1);
                return user;
            }
        }
        throw fail("账号或密码错误");
    }

    private JsonElement logout(Request r) {
        tokens.remove(r.token());
        return new JsonPrimitive(true);
    }

    private JsonElement customFields(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement f : seed.getAsJsonArray("customFields")) {
            JsonObject o = new JsonObject();
            o.add("name", f.getAsJsonObject().get("name"));
            o.add("fieldName", f.getAsJsonObject().get("fieldName"));
            o.addProperty("value", "");
            list.add(o);
        }
        return list;
    }

    private JsonElement devices(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement d : seed.getAsJsonArray("devices")) {
            JsonObject o = new JsonObject();
            for (String f : List.of("name", "ip", "port")) o.add(f, d.getAsJsonObject().get(f));
            list.add(o);
        }
        return list;
    }

    private JsonElement inventoryCreate(Request r) throws ApiException {
        JsonObject b = r.json();
        JsonObject registration = registration(b);
        JsonElement amountsField = read(b, "amounts", Kind.INT);
        int amounts = amountsField == null ? 0 : amountsField.getAsInt();
        if (amounts < 1 || amounts > 100) throw fail("数量需在1到100之间");
        String batchNum = text(b, "batchNum");
        Batch batch;
        if (batchNum == null || batchNum.isBlank()) {
            String prefix = "PC" + LocalDateTime.now().format(DAY);
            long today = batches.keySet().stream().filter(n -> n.startsWith(prefix)).count();
            batch = new Batch(prefix + String.format("%03d", today + 1), now());
            batches.put(batch.batchNum, batch);
        } else {
            batch = batches.get(batchNum);
            if (batch == null) throw fail("批次不存在");
        }
        for (int i = 0; i < amounts; i++) {
            String serialNum = batch.batchNum + "-" + String.format("%03d", ++batch.lastSerial);
            Item item = new Item(String.format("WL%08d", ++itemSeq), batch, serialNum, now(), registration.deepCopy());
            batch.items.add(item);
            items.put(item.id, item);
        }
        return new JsonPrimitive(batch.batchNum);
    }

    private JsonElement batchRows(Request r) {
        JsonArray rows = new JsonArray();
        Batch batch = batches.get(r.param("batchNum"));
        if (batch != null) batch.items.forEach(it -> rows.add(row(it, null)));
        return rows;
    }

    /** The app sends the page size under the name batchNum. */
    private JsonElement batchPage(Request r) throws ApiException {
        int pageNo = r.intParam("pageNo", 1);
        int size = r.intParam("batchNum", 10);
        if (pageNo < 1 || size < 1) throw badParam();
        List<Batch> newestFirst = new ArrayList<>(batches.values());
        Collections.reverse(newestFirst);
        JsonArray list = new JsonArray();
        long from = (long) (pageNo - 1) * size;
        for (long i = from; i < Math.min(from + size, newestFirst.size()); i++) {
            Batch b = newestFirst.get((int) i);
            JsonObject o = new JsonObject();
            o.addProperty("batchNum", b.batchNum);
            o.addProperty("createTime", b.createTime);
            list.add(o);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", batches.size());
        return page;
    }

    /** Replaces the item's registration fields with the ones sent. */
    private JsonElement inventoryUpdate(Request r) throws ApiException {
        JsonObject b = r.json();
        Item item = itemOrFail(text(b, "id"));
        item.registration = registration(b);
        return new JsonPrimitive(item.batch.batchNum);
    }

    private JsonElement inventoryDelete(Request r) throws ApiException {
        Item item = itemOrFail(r.param("id"));
        item.batch.items.remove(item);
        items.remove(item.id);
        item.records.forEach(rec -> records.remove(rec.id));
        return new JsonPrimitive(item.batch.batchNum);
    }

    private JsonElement getById(Request r) throws ApiException {
        return detail(itemOrFail(r.param("id")), null);
    }

    /** type 1: the item's current state; type 2: the item as its latest record of circulationType (else its latest record) left it. */
    private JsonElement get(Request r) throws ApiException {
        int circulationType = r.intParam("circulationType", 0);
        int type = r.intParam("type", 1);
        Item item = itemOrFail(r.param("id"));
        if (type == 1) return detail(item, null);
        if (type != 2) throw badParam();
        Rec chosen = null;
        for (Rec rec : item.records) {
            if (rec.fields.get("circulationType").getAsInt() == circulationType) chosen = rec;
        }
        if (chosen == null && !item.records.isEmpty()) chosen = item.records.get(item.records.size() - 1);
        return detail(item, chosen);
    }

    private JsonElement recordCreate(Request r) throws ApiException {
        JsonObject b = r.json();
        String itemId = text(b, "logisticsInventoryId");
        Item item = itemId == null ? null : items.get(itemId.trim());
        if (item == null) throw fail("请先扫描物料二维码");
        JsonObject fields = pick(b, RECORD);
        checkCirculationType(fields.get("circulationType"));
        Rec rec = new Rec(String.format("JL%08d", ++recordSeq), item, now(), fields);
        item.records.add(rec);
        records.put(rec.id, rec);
        return row(item, rec);
    }

    private JsonElement recordUpdate(Request r) throws ApiException {
        JsonObject b = r.json();
        Rec rec = recordOrFail(text(b, "id"));
        JsonObject fields = pick(b, RECORD);
        if (fields.has("circulationType")) checkCirculationType(fields.get("circulationType"));
        fields.entrySet().forEach(e -> rec.fields.add(e.getKey(), e.getValue()));
        return row(rec.item, rec);
    }

    private JsonElement recordDelete(Request r) throws ApiException {
        Rec rec = recordOrFail(r.param("id"));
        records.remove(rec.id);
        rec.item.records.remove(rec);
        return new JsonPrimitive(true);
    }

    // ---- state helpers ----

    private Item itemOrFail(String id) throws ApiException {
        Item item = id == null ? null : items.get(id.trim());
        if (item == null) throw fail("物料不存在");
        return item;
    }

    private Rec recordOrFail(String id) throws ApiException {
        Rec rec = id == null ? null : records.get(id.trim());
        if (rec == null) throw fail("流转记录不存在");
        return rec;
    }

    /** The registration fields of an inventory create/update body, checked. */
    private static JsonObject registration(JsonObject body) throws ApiException {
        JsonObject reg = pick(body, REGISTRATION);
        JsonElement type = read(body, "circulationType", Kind.INT);
        if (type != null && type.getAsInt() != 1) throw fail("流转类型错误");
        return reg;
    }

    private static void checkCirculationType(JsonElement type) throws ApiException {
        if (type == null || type.getAsInt() < 2 || type.getAsInt() > 6) throw fail("流转类型错误");
    }

    /**
     * The item's state (LogisticsDetailBean shape): its registration, then its records replayed in
     * order up to and including upTo (all of them when upTo is null).
     */
    private JsonObject detail(Item item, Rec upTo) {
        JsonObject reg = item.registration;
        JsonObject d = new JsonObject();
        d.addProperty("id", item.id);
        d.addProperty("batchNum", item.batch.batchNum);
        d.addProperty("serialNum", item.serialNum);
        d.addProperty("createTime", item.createTime);
        for (String f : MATERIAL) d.addProperty(f, textOr(reg, f));
        double weight = Double.parseDouble(reg.get("materialWeight").getAsString());
        d.addProperty("materialWeight", weight);
        d.addProperty("currentMaterialWeight", weight);
        d.addProperty("circulationType", 1);
        d.addProperty("processes", 1);
        d.addProperty("transferProcesses", 1);
        d.addProperty("isQualified", "");
        for (String f : List.of("warehousingType", "outboundType", "pendingStatus")) d.addProperty(f, 0);
        for (String f : List.of("stoveNum", "layers", "stoveInnerSeat", "isNest")) d.addProperty(f, "");
        d.addProperty("transferRecordsId", "");
        d.addProperty("transfercreateTime", "");
        for (int n = 1; n <= 10; n++) {
            String name = customNames.get("custom" + n);
            d.addProperty("custom" + n, textOr(reg, "custom" + n));
            d.addProperty("customShow" + n, name != null);
            d.addProperty("customShowName" + n, name == null ? "" : name);
        }
        for (Rec rec : item.records) {
            rec.fields.entrySet().forEach(e -> d.add(e.getKey(), e.getValue().deepCopy()));
            int processes = switch (rec.fields.get("circulationType").getAsInt()) {
                case 2 -> 1;
                case 3 -> 2;
                case 5 -> d.get("transferProcesses").getAsInt();
                case 6 -> 11;
                default -> d.get("processes").getAsInt();
            };
            d.addProperty("processes", processes);
            d.addProperty("transferRecordsId", rec.id);
            d.addProperty("transfercreateTime", rec.createTime);
            if (rec == upTo) break;
        }
        return d;
    }

    /** A list row (LogisticsListBean shape) for the item, or for one of its records when rec is given. */
    private JsonObject row(Item item, Rec rec) {
        JsonObject d = detail(item, rec);
        JsonObject row = new JsonObject();
        row.addProperty("id", item.id);
        row.addProperty("transferRecordsId", rec == null ? "" : rec.id);
        row.addProperty("batchNum", item.batch.batchNum);
        row.addProperty("serialNum", item.serialNum);
        row.add("materialCode", d.get("materialCode"));
        row.add("materialName", d.get("materialName"));
        row.add("materialWeight", item.registration.get("materialWeight"));
        row.addProperty("createTime", item.createTime);
        row.addProperty("transfercreateTime", rec == null ? "" : rec.createTime);
        row.add("custom3", d.get("custom3"));
        row.add("currentMaterialWeight", d.get("currentMaterialWeight"));
        return row;
    }

    // ---- field reading ----

    private static JsonObject pick(JsonObject body, Map<String, Kind> spec) throws ApiException {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, Kind> f : spec.entrySet()) {
            JsonElement v = read(body, f.getKey(), f.getValue());
            if (v != null) out.add(f.getKey(), v);
        }
        return out;
    }

    /** One body field normalized to its kind; null when absent (or blank for non-text kinds). */
    private static JsonElement read(JsonObject body, String name, Kind kind) throws ApiException {
        JsonElement v = body.get(name);
        if (v == null || v.isJsonNull()) return null;
        if (!v.isJsonPrimitive()) throw badParam();
        String s = v.getAsString().trim();
        if (kind == Kind.TEXT) return new JsonPrimitive(v.getAsString());
        if (s.isEmpty()) return null;
        switch (kind) {
            case INT:
                return new JsonPrimitive(toInt(s));
            case NUMBER:
                return new JsonPrimitive(toNumber(s).doubleValue());
            case NUMBER_TEXT:
                toNumber(s);
                return new JsonPrimitive(s);
            default:
                if (!s.equals("true") && !s.equals("false")) throw badParam();
                return new JsonPrimitive(s);
        }
    }

    private static String text(JsonObject body, String name) throws ApiException {
        JsonElement v = read(body, name, Kind.TEXT);
        return v == null ? null : v.getAsString();
    }

    private static String textOr(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null ? "" : v.getAsString();
    }

    private static int toInt(String s) throws ApiException {
        try {
            return new BigDecimal(s).intValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            throw badParam();
        }
    }

    private static BigDecimal toNumber(String s) throws ApiException {
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw badParam();
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static ApiException fail(String msg) {
        return new ApiException(1, msg);
    }

    private static ApiException badParam() {
        return fail("参数错误");
    }
}
