// Replacement in stubs/ for the app's backend (written for this project, not the real service): an HTTP
// server on 127.0.0.1 that answers every path of HttpUtils.HttpInterface under /api/ (and
// api/device/MobileDistribute, the device hub) from the data in stubs/backend/data.json, in the JSON shapes
// the app's models read. Port: system property backend.port (default 8090); data file: backend.data
// (default stubs/backend/data.json).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Server {

    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final String dataFile;
    private JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, List<String>> sentTexts = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    public static void main(String[] args) throws IOException {
        Server s = start(Integer.getInteger("backend.port", 8090));
        System.out.println("backend.Server on http://127.0.0.1:" + s.port() + "/api/");
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free one) with the data file's data. */
    public static Server start(int port) throws IOException {
        return new Server(port, System.getProperty("backend.data", "stubs/backend/data.json"));
    }

    Server(int port, String dataFile) throws IOException {
        this.dataFile = dataFile;
        reload();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Drops all changes, sign-ins, sent texts and uploads and reads the data file again. */
    public synchronized void reload() throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        resolveTimes(data);
        tokens.clear();
        sentTexts.clear();
        uploads.clear();
    }

    /** The current data (changed by the requests). */
    public synchronized JsonObject data() {
        return data;
    }

    /** Texts sent to a device (PhoneNum) through api/device/MobileDistribute, oldest first. */
    public synchronized List<String> sentTexts(String phoneNum) {
        return sentTexts.getOrDefault(phoneNum, new ArrayList<String>());
    }

    /** The image last uploaded by a user, or null. */
    public synchronized byte[] upload(String username) {
        return uploads.get(username);
    }

    // "D-k HH:mm:ss" = k days before today; "Tf" = today at the fraction f of the time since midnight
    static void resolveTimes(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                String t = time(en.getValue());
                if (t != null) en.setValue(new JsonPrimitive(t)); else resolveTimes(en.getValue());
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                String t = time(a.get(i));
                if (t != null) a.set(i, new JsonPrimitive(t)); else resolveTimes(a.get(i));
            }
        }
    }

    static String time(JsonElement e) {
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return null;
        String s = e.getAsString();
        LocalDateTime now = LocalDateTime.now();
        if (s.matches("T[01](\\.\\d+)?")) {
            LocalDateTime midnight = LocalDate.now().atStartOfDay();
            long secs = Duration.between(midnight, now).getSeconds();
            return midnight.plusSeconds((long) (secs * Double.parseDouble(s.substring(1)))).format(FMT);
        }
        if (s.matches("D(-\\d+)? \\d\\d:\\d\\d:\\d\\d")) {
            int sp = s.indexOf(' ');
            int days = sp > 1 ? Integer.parseInt(s.substring(2, sp)) : 0;
            return LocalDate.now().minusDays(days) + s.substring(sp);
        }
        return null;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").toLowerCase();
        int code = 200;
        JsonObject out;
        synchronized (this) {
            try {
                if (!path.startsWith("/api/")) {
                    code = 404;
                    out = fail("no such path");
                } else {
                    path = path.substring(5);
                    JsonObject user = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
                    if (user == null && !path.equals("login/getuserlogin")) {
                        code = 401;
                        out = fail("请先登录");
                    } else if (path.equals("user/uploadfile")) {
                        uploads.put(str(user, "Username"), multipartFile(body, ex.getRequestHeaders().getFirst("Content-Type")));
                        out = ok(new JsonPrimitive("上传成功"));
                    } else {
                        // a form body (sign-in, password change) is read as an object of its fields
                        JsonObject b = body.length == 0 ? new JsonObject()
                                : String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")
                                ? GSON.toJsonTree(query(new String(body, StandardCharsets.UTF_8))).getAsJsonObject()
                                : new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                        out = answer(path, q, b, user);
                        if (out == null) {
                            code = 404;
                            out = fail("no such path");
                        }
                    }
                }
            } catch (RuntimeException e) {
                code = 400;
                out = fail("bad request: " + e);
            }
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonObject answer(String path, Map<String, String> q, JsonObject b, JsonObject user) {
        String me = user == null ? null : str(user, "Username");
        switch (path) {
            case "login/getuserlogin": {
                JsonObject u = find("Users", "Username", str(b, "username"));
                if (u == null || !str(u, "Password").equals(str(b, "userpwd"))) return fail("用户名或密码错误");
                String token = UUID.randomUUID().toString();
                tokens.put(token, u);
                return ok(new JsonPrimitive(token));
            }
            case "login/userupdatepwd": {
                JsonObject u = find("Users", "Username", str(b, "username"));
                if (u == null || !str(u, "Password").equals(str(b, "olduserpwd"))) return fail("原密码错误");
                if (isEmpty(str(b, "newuserpwd"))) return fail("新密码不能为空");
                u.addProperty("Password", str(b, "newuserpwd"));
                return ok(JsonNull.INSTANCE);
            }
            case "login/appupdate": {
                JsonObject v = data.getAsJsonObject("LatestVersion").deepCopy();
                v.addProperty("IsUpdate", compareVersions(str(v, "Version"), q.get("version")) > 0);
                return ok(v);
            }
            case "user/setregidinfo": {
                user.addProperty("RegId", q.get("strRegId"));
                JsonObject p = user.deepCopy();
                p.remove("Password");
                p.remove("AlarmSub");
                return ok(p);
            }
            case "user/setuserparameters":
                user.getAsJsonObject("UserSet").addProperty("Parameters", str(b, "Parameters"));
                return ok(JsonNull.INSTANCE);
            case "message/querymessreceive": {
                JsonArray list = new JsonArray();
                for (JsonObject m : sorted(filter("Messages", m -> me.equals(str(m, "ReceiveUserName"))), "StrCreateTime", true)) {
                    JsonObject row = m.deepCopy();
                    row.add("ReceiveName", user.get("Name"));
                    list.add(row);
                }
                return ok(page(list, b));
            }
            case "message/detail": {
                JsonObject m = find("Messages", "Id", q.get("id"));
                if (m == null || !me.equals(str(m, "ReceiveUserName"))) return fail("消息不存在");
                if (!m.get("IsRead").getAsBoolean()) {
                    m.addProperty("IsRead", true);
                    m.addProperty("StrReceiveTime", LocalDateTime.now().format(FMT));
                }
                return ok(m.get("StrReceiveTime"));
            }
            case "vehicle/getvehcileall": {
                JsonArray a = new JsonArray();
                for (JsonObject v : list("Vehicles")) a.add(str(v, "VehicleNo"));
                return ok(a);
            }
            case "vehicle/querycircle": {
                double lat = dbl(b, "Lat"), lon = dbl(b, "Lon"), r = dbl(b, "Radius");
                JsonArray a = new JsonArray();
                for (JsonObject v : list("Vehicles")) {
                    double d = distance(lat, lon, dbl(v, "Lat"), dbl(v, "Lon"));
                    if (d <= r) {
                        JsonObject row = vehicleRow(v);
                        row.addProperty("Distance", d < 1000 ? Math.round(d) + "米" : String.format("%.2f公里", d / 1000));
                        a.add(row);
                    }
                }
                return ok(a);
            }
            case "vehicle/rangevehicleinfo": {
                JsonObject lt = b.getAsJsonObject("LeftTop"), rl = b.getAsJsonObject("RightLower");
                JsonArray a = new JsonArray();
                for (JsonObject v : list("Vehicles")) {
                    if (inBox(v, lt, rl)) a.add(vehicleRow(v));
                }
                return ok(a);
            }
            case "vehicle/querycirclebytime": {
                double lat = dbl(b, "Lat"), lon = dbl(b, "Lon"), r = dbl(b, "Radius");
                JsonArray a = new JsonArray();
                for (JsonObject v : list("Vehicles")) {
                    for (JsonArray p : track(v)) {
                        if (inTime(p.get(0).getAsString(), str(b, "BeginTime"), str(b, "EndTime"))
                                && distance(lat, lon, p.get(1).getAsDouble(), p.get(2).getAsDouble()) <= r) {
                            a.add(vehicleRow(v));
                            break;
                        }
                    }
                }
                return ok(a);
            }
            case "vehicle/getinfolist": {
                JsonArray a = new JsonArray();
                for (JsonObject v : list("Vehicles")) {
                    if (like(v, b, "VehicleNo") && same(v, b, "PhoneNum")) a.add(vehicleRow(v));
                }
                return ok(page(a, b));
            }
            case "vehicle/getstatsinfolist": {
                JsonArray a = new JsonArray();
                for (JsonObject v : list("Vehicles")) {
                    if (state(v).equals(str(b, "TypeId")) && like(v, b, "VehicleNo")) a.add(vehicleRow(v));
                }
                return ok(page(a, b));
            }
            case "vehicle/getmodelbyvehno": {
                JsonObject v = vehicle(b);
                if (v == null) return fail("车辆不存在");
                JsonObject row = vehicleRow(v);
                for (String k : new String[]{"Speed", "ACC", "LoadStatus"}) if (v.has(k)) row.add(k, v.get(k));
                row.addProperty("StrVehicleStatus", STATE_NAMES[Integer.parseInt(state(v).substring(1)) - 2]);
                return ok(row);
            }
            case "vehicle/queryhisloc": {
                JsonObject v = vehicle(b);
                JsonArray a = new JsonArray();
                double total = 0;
                JsonArray prev = null;
                for (JsonArray p : v == null ? new ArrayList<JsonArray>() : track(v)) {
                    if (!inTime(p.get(0).getAsString(), str(b, "StartTime"), str(b, "EndTime"))) continue;
                    if (prev != null) total += distance(prev.get(1).getAsDouble(), prev.get(2).getAsDouble(), p.get(1).getAsDouble(), p.get(2).getAsDouble());
                    prev = p;
                    if (p.get(3).getAsInt() < dbl(b, "MinSpeed")) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("StrGpsTime", p.get(0).getAsString());
                    o.add("Lat", p.get(1));
                    o.add("Lon", p.get(2));
                    o.add("Speed", p.get(3));
                    o.add("PoiInfo", p.get(4));
                    o.addProperty("Mileage", Math.round(total));
                    a.add(o);
                }
                if (b.has("IsGpsTimeDesc") && b.get("IsGpsTimeDesc").getAsInt() == 1) reverse(a);
                return ok(page(a, b));
            }
            case "vehicle/queryvehicletrip": {
                JsonArray a = new JsonArray();
                for (JsonObject t : sorted(filter("Trips", t -> same(t, b, "PhoneNum") && inTime(str(t, "BeginTime"), str(b, "StartTime"), str(b, "EndTime"))),
                        "BeginTime", b.has("IsGpsTimeDesc") && b.get("IsGpsTimeDesc").getAsInt() == 1)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("Mileage", String.format("%.1f公里", dbl(t, "Mileage") / 1000));
                    long min = Duration.between(LocalDateTime.parse(str(t, "BeginTime"), FMT), LocalDateTime.parse(str(t, "EndTime"), FMT)).toMinutes();
                    o.addProperty("TimeSpanSec", (min >= 60 ? min / 60 + "小时" : "") + min % 60 + "分钟");
                    for (String k : new String[]{"BeginTime", "EndTime", "BeginPoi", "EndPoi"}) o.add(k, t.get(k));
                    o.addProperty("SelectDate", str(t, "BeginTime").substring(0, 10));
                    a.add(o);
                }
                return ok(page(a, b));
            }
            case "vehicle/querytracestatus": {
                // mileage per vehicle and day, summed over the day's track points
                JsonArray a = new JsonArray();
                for (JsonObject v : list("Vehicles")) {
                    if (!like(v, b, "VehicleNo") || !same(v, b, "PhoneNum")) continue;
                    Map<String, Double> days = new LinkedHashMap<>();
                    JsonArray prev = null;
                    for (JsonArray p : track(v)) {
                        String day = p.get(0).getAsString().substring(0, 10);
                        if (!inTime(day, str(b, "StartTime"), str(b, "EndTime"))) continue;
                        double d = prev != null && prev.get(0).getAsString().startsWith(day)
                                ? distance(prev.get(1).getAsDouble(), prev.get(2).getAsDouble(), p.get(1).getAsDouble(), p.get(2).getAsDouble()) : 0;
                        days.put(day, days.getOrDefault(day, 0.0) + d);
                        prev = p;
                    }
                    for (Map.Entry<String, Double> d : days.entrySet()) {
                        JsonObject o = new JsonObject();
                        o.add("VehicleNo", v.get("VehicleNo"));
                        o.add("PhoneNum", v.get("PhoneNum"));
                        o.addProperty("DayStr", d.getKey());
                        o.addProperty("StrMileage", String.format("%.2f公里", d.getValue() / 1000));
                        a.add(o);
                    }
                }
                return ok(page(a, b));
            }
            case "vehicle/getqualinfo": {
                JsonArray a = new JsonArray();
                for (JsonObject v : list("Vehicles")) {
                    if (!like(v, b, "VehicleNo") || !same(v, b, "PhoneNum")) continue;
                    JsonObject o = vehicleRow(v);
                    for (String k : new String[]{"DeviceBrand", "TransportPermit", "TransportBusiness", "ApprovalNumber", "ApprovalPeriod", "IsDeviceNo"}) o.add(k, v.get(k));
                    a.add(o);
                }
                return ok(page(a, b));
            }
            case "enterprise/getinfo":
                return ok(data.get("Company"));
            case "stats/realtimedatastats": {
                JsonArray a = new JsonArray();
                a.add(stat("s1", "车辆总数", list("Vehicles").size()));
                for (int i = 2; i <= 6; i++) {
                    String id = "s" + i;
                    a.add(stat(id, STATE_NAMES[i - 2], filter("Vehicles", v -> state(v).equals(id)).size()));
                }
                JsonObject o = new JsonObject();
                o.addProperty("StatsTime", LocalDateTime.now().format(FMT));
                o.add("StatsData", a);
                return ok(o);
            }
            case "stats/operatedatastats": {
                // today's trips: volume, count, mileage (m), vehicles
                String today = LocalDate.now().toString();
                List<JsonObject> trips = filter("Trips", t -> str(t, "BeginTime").startsWith(today));
                double volume = 0, mileage = 0;
                List<String> vehicles = new ArrayList<>();
                for (JsonObject t : trips) {
                    volume += dbl(t, "Volume");
                    mileage += dbl(t, "Mileage");
                    if (!vehicles.contains(str(t, "PhoneNum"))) vehicles.add(str(t, "PhoneNum"));
                }
                JsonArray a = new JsonArray();
                a.add(stat("1", "运输方量", (int) volume));
                a.add(stat("2", "运输趟次", trips.size()));
                a.add(stat("3", "运输里程", (int) mileage));
                a.add(stat("4", "运输车辆", vehicles.size()));
                JsonObject o = new JsonObject();
                o.add("StatsData", a);
                return ok(o);
            }
            case "stats/alarmdatastats": {
                // alarms of the day, per alarm type the user subscribed to
                JsonArray a = new JsonArray();
                for (JsonObject t : list("AlarmTypes")) {
                    if (!user.getAsJsonArray("AlarmSub").contains(t.get("Id"))) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("TypeId", str(t, "Id"));
                    o.add("AlarmName", t.get("Name"));
                    o.addProperty("AlarmCount", filter("Alarms", al -> str(al, "AlarmTypeId").equals(str(t, "Id"))
                            && str(al, "AlarmStartTime").startsWith(str(b, "SelectDate"))).size());
                    a.add(o);
                }
                return ok(a);
            }
            case "stats/lawdatastats": {
                JsonArray a = new JsonArray();
                for (JsonObject t : list("LawTypes")) {
                    a.add(stat(str(t, "TypeId"), str(t, "TypeName"), filter("Violations", e -> str(e, "TypeId").equals(str(t, "TypeId"))
                            && str(e, "StrEventTime").startsWith(str(b, "SelectDate"))).size()));
                }
                JsonObject o = new JsonObject();
                o.add("StatsData", a);
                return ok(o);
            }
            case "alarmsub/query": {
                JsonArray a = new JsonArray();
                for (JsonObject al : sorted(filter("Alarms", al -> (isEmpty(str(b, "TypeId")) || str(al, "AlarmTypeId").equals(str(b, "TypeId")))
                        && inTime(str(al, "AlarmStartTime"), str(b, "EventStartTime"), str(b, "EventEndTime"))), "AlarmStartTime", true)) {
                    JsonObject v = find("Vehicles", "PhoneNum", str(al, "PhoneNum"));
                    if (!same(v, b, "PhoneNum") || !like(v, b, "VehicleNo")) continue;
                    JsonObject o = al.deepCopy();
                    o.add("VehicleNo", v.get("VehicleNo"));
                    o.add("AlarmType", find("AlarmTypes", "Id", str(al, "AlarmTypeId")).get("Name"));
                    a.add(o);
                }
                return ok(page(a, b));
            }
            case "alarmsub/getalarmtypeinfo": {
                JsonArray a = new JsonArray();
                for (JsonObject t : list("AlarmTypes")) {
                    JsonObject o = t.deepCopy();
                    o.addProperty("Is", user.getAsJsonArray("AlarmSub").contains(t.get("Id")));
                    a.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("AlarmTypes", a);
                return ok(o);
            }
            case "alarmsub/setalarmtypeinfo": {
                JsonArray subs = new JsonArray();
                for (JsonElement id : b.getAsJsonArray("types")) subs.add(id.getAsInt());
                user.add("AlarmSub", subs);
                return ok(JsonNull.INSTANCE);
            }
            case "enforce/query": {
                JsonArray a = new JsonArray();
                for (JsonObject e : sorted(filter("Violations", e -> (isEmpty(str(b, "TypeId")) || str(e, "TypeId").equals(str(b, "TypeId")))
                        && inTime(str(e, "StrEventTime"), str(b, "EventStartTime"), str(b, "EventEndTime"))), "StrEventTime", true)) {
                    JsonObject v = find("Vehicles", "PhoneNum", str(e, "PhoneNum"));
                    if (!same(v, b, "PhoneNum") || !like(v, b, "VehicleNo")) continue;
                    JsonObject o = e.deepCopy();
                    o.add("VehicleNo", v.get("VehicleNo"));
                    o.add("EventTypeStr", find("LawTypes", "TypeId", str(e, "TypeId")).get("TypeName"));
                    a.add(o);
                }
                return ok(page(a, b));
            }
            case "repair/query": {
                JsonArray a = new JsonArray();
                for (JsonObject r : sorted(list("Repairs"), "RepairDate", true)) {
                    JsonObject v = find("Vehicles", "PhoneNum", str(r, "PhoneNum"));
                    if (!like(v, b, "VehicleNo")) continue;
                    JsonObject o = r.deepCopy();
                    o.add("VehicleNo", v.get("VehicleNo"));
                    a.add(o);
                }
                return ok(page(a, b));
            }
            case "repair/addinfo": {
                JsonObject v = vehicle(b);
                if (v == null) return fail("车辆不存在");
                JsonObject r = b.deepCopy();
                r.remove("VehicleNo");
                r.addProperty("Id", list("Repairs").size() + 1);
                r.add("PhoneNum", v.get("PhoneNum"));
                if (isEmpty(str(r, "RepairDate"))) r.addProperty("RepairDate", LocalDateTime.now().format(FMT));
                r.addProperty("RepairState", "待处理");
                data.getAsJsonArray("Repairs").add(r);
                return ok(JsonNull.INSTANCE);
            }
            case "fence/query": {
                JsonObject lt = b.getAsJsonObject("LeftTop"), rl = b.getAsJsonObject("RightLower");
                JsonArray a = new JsonArray();
                for (JsonObject f : list("Fences")) {
                    if (!inBox(f.getAsJsonArray("MapCenter").get(0).getAsJsonObject(), lt, rl)) continue;
                    JsonObject o = f.deepCopy();
                    o.addProperty("IsEdit", me.equals(str(f, "CreateUser")));
                    a.add(o);
                }
                return ok(a);
            }
            case "fence/getinfo": {
                JsonObject f = find("Fences", "Id", q.get("fenceId"));
                return f == null ? fail("围栏不存在") : ok(f);
            }
            case "fence/addfenceinfo":
            case "fence/updatefenceinfo": {
                JsonObject f;
                if (path.equals("fence/addfenceinfo")) {
                    f = new JsonObject();
                    int id = 0;
                    for (JsonObject o : list("Fences")) id = Math.max(id, o.get("Id").getAsInt());
                    f.addProperty("Id", id + 1);
                    f.addProperty("FenceTypeId", 501002);
                    f.addProperty("CreateUser", me);
                    data.getAsJsonArray("Fences").add(f);
                } else {
                    f = find("Fences", "Id", str(b, "id"));
                    if (f == null) return fail("围栏不存在");
                    if (!me.equals(str(f, "CreateUser"))) return fail("无权修改此围栏");
                }
                f.add("FenceName", b.get("FenceName"));
                f.add("StrBeginTime", b.get("BeginTime"));
                f.add("StrEndTime", b.get("EndTime"));
                JsonArray points = new JsonArray();
                points.add(b.get("MapCenter"));
                points.add(b.get("MapEdge"));
                f.add("MapCenter", points);
                JsonArray alarms = new JsonArray();
                for (JsonElement e : b.getAsJsonArray("FenceAlarmInfo")) {
                    JsonObject al = e.getAsJsonObject().deepCopy();
                    al.addProperty("AlarmId", al.get("AlarmId").getAsInt());
                    al.add("FenceId", f.get("Id"));
                    alarms.add(al);
                }
                f.add("FenceAlarmInfo", alarms);
                return ok(f.get("Id"));
            }
            case "device/mobiledistribute": {
                JsonObject c = b.getAsJsonObject("JsonContent");
                String phone = str(c, "PhoneNum");
                JsonObject result = new JsonObject();
                boolean known = find("Vehicles", "PhoneNum", phone) != null;
                if (known) sentTexts.computeIfAbsent(phone, k -> new ArrayList<>()).add(str(c, "Text"));
                result.addProperty("IsSuccess", known);
                result.addProperty("RetMsg", known ? "下发成功" : "设备不存在");
                return result;
            }
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ vehicles

    static final String[] STATE_NAMES = {"行驶", "停车", "熄火", "定位失败", "通讯中断"};

    /** s2 driving, s3 parked (ACC on), s4 engine off, s5 location failed, s6 offline. */
    static String state(JsonObject v) {
        int status = v.get("VehicleStatus").getAsInt();
        if (status == 0) return "s6";
        if (status == 2) return "s5";
        if (dbl(v, "Speed") > 0) return "s2";
        return bool(v, "ACC") ? "s3" : "s4";
    }

    JsonObject vehicleRow(JsonObject v) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"VehicleNo", "PhoneNum", "Lat", "Lon", "Direction", "VehicleStatus", "PoiInfo"}) o.add(k, v.get(k));
        o.add("StrGpsTimeInfo", v.get("GpsTime"));
        o.add("DepartmentName", data.getAsJsonObject("Company").get("EnterpriseName"));
        o.addProperty("IsSpeed", bool(v, "IsSpeed"));
        o.addProperty("IsFrontDoor", bool(v, "IsFrontDoor"));
        String s = state(v);
        o.addProperty("Light", s.equals("s6") ? "熄灯" : bool(v, "IsSpeed") || bool(v, "IsFrontDoor") || s.equals("s5") ? "红灯"
                : s.equals("s2") ? "绿灯" : "黄灯");
        return o;
    }

    /** Track points [time, lat, lon, speed, poi], a missing poi taken from the point before. */
    static List<JsonArray> track(JsonObject v) {
        List<JsonArray> out = new ArrayList<>();
        if (!v.has("Track")) return out;
        JsonElement poi = v.get("PoiInfo");
        for (JsonElement e : v.getAsJsonArray("Track")) {
            JsonArray p = e.getAsJsonArray().deepCopy();
            if (p.size() > 4) poi = p.get(4); else p.add(poi);
            out.add(p);
        }
        return out;
    }

    private JsonObject vehicle(JsonObject b) {
        JsonObject v = isEmpty(str(b, "PhoneNum")) ? null : find("Vehicles", "PhoneNum", str(b, "PhoneNum"));
        return v != null ? v : find("Vehicles", "VehicleNo", str(b, "VehicleNo"));
    }

    static boolean inBox(JsonObject p, JsonObject lt, JsonObject rl) {
        double lat = dbl(p, "Lat"), lon = dbl(p, "Lon");
        return lat >= Math.min(dbl(lt, "Lat"), dbl(rl, "Lat")) && lat <= Math.max(dbl(lt, "Lat"), dbl(rl, "Lat"))
                && lon >= Math.min(dbl(lt, "Lon"), dbl(rl, "Lon")) && lon <= Math.max(dbl(lt, "Lon"), dbl(rl, "Lon"));
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    // ------------------------------------------------------------------ helpers

    static JsonObject ok(JsonElement returnValue) {
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccess", true);
        o.addProperty("Msg", "成功");
        o.add("ReturnValue", returnValue);
        o.addProperty("ReturnCode", "0");
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccess", false);
        o.addProperty("Msg", msg);
        o.add("ReturnValue", JsonNull.INSTANCE);
        o.addProperty("ReturnCode", "1");
        return o;
    }

    static JsonObject stat(String id, String name, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("TypeId", id);
        o.addProperty("TypeName", name);
        o.addProperty("Count", count);
        return o;
    }

    /** One page (PageIndex from 1, PageSize) of the list, with TotalCount and TotalPages. */
    static JsonObject page(JsonArray all, JsonObject b) {
        int index = Math.max(1, (int) dbl(b, "PageIndex")), size = (int) dbl(b, "PageSize");
        if (size <= 0) size = Math.max(1, all.size());
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("PageIndex", index);
        o.addProperty("PageSize", size);
        o.addProperty("TotalCount", all.size());
        o.addProperty("TotalPages", (all.size() + size - 1) / size);
        o.add("DataList", list);
        return o;
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> filter(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject find(String name, String key, String value) {
        for (JsonObject o : list(name)) if (str(o, key).equals(value)) return o;
        return null;
    }

    static List<JsonObject> sorted(List<JsonObject> l, String key, boolean desc) {
        l.sort((x, y) -> desc ? str(y, key).compareTo(str(x, key)) : str(x, key).compareTo(str(y, key)));
        return l;
    }

    static void reverse(JsonArray a) {
        for (int i = 0, j = a.size() - 1; i < j; i++, j--) {
            JsonElement t = a.get(i);
            a.set(i, a.get(j));
            a.set(j, t);
        }
    }

    /** Time text within [start, end]; an empty bound is open, a bare date as end means the whole day. */
    static boolean inTime(String t, String start, String end) {
        start = start.replace('/', '-');
        end = end.replace('/', '-');
        if (end.length() == 10) end += " 23:59:59";
        return (start.isEmpty() || t.compareTo(start) >= 0) && (end.isEmpty() || t.compareTo(end) <= 0);
    }

    /** The request's filter text is empty or part of the record's value. */
    static boolean like(JsonObject o, JsonObject b, String key) {
        return isEmpty(str(b, key)) || str(o, key).contains(str(b, key));
    }

    /** The request's filter is empty or equals the record's value. */
    static boolean same(JsonObject o, JsonObject b, String key) {
        return isEmpty(str(b, key)) || str(o, key).equals(str(b, key));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    static int num(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            try {
                m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The content of the first part of a multipart body (the whole body if it is not multipart). */
    static byte[] multipartFile(byte[] body, String contentType) {
        int bi = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (bi < 0) return body;
        byte[] boundary = ("\r\n--" + contentType.substring(bi + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int start = s.indexOf("\r\n\r\n") + 4;
        int end = s.indexOf(new String(boundary, StandardCharsets.ISO_8859_1), start);
        return start < 4 || end < 0 ? body : java.util.Arrays.copyOfRange(body, start, end);
    }
}
