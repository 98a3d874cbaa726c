/*
 * A stand-in for the app's API server, NOT the real thing. The app's server can't be had, so this
 * small replacement answers every endpoint that app.remote.ApiService names, at the same path,
 * method and parameter names, in the JSON shape that the app's models read. It is written from the
 * app's calls and models alone. It keeps what the app sends in memory and answers later calls
 * from that; it starts from the data file stubs/server/data.json (system property stub.data).
 *
 * Tables (names for table(String)): users, roles, clients, vehicles, auditTrails, orders, salesmen,
 * configurations, portalSettings, students, deviceTests, commandTypes, deviceTypes, timeZones,
 * remoteLogins. Records are Gson JsonObjects under the app's JSON names.
 *
 * Every call but Token needs "Authorization: Bearer <token>" with a token that Token issued
 * (tokens outlive reset()); a call without one gets 401. Saves answer a RetailwareResponse:
 * IsValid true with the new record's id as Message[0], or IsValid false with a WarningMessage.
 *
 * A device's time stamps (TimeStamp, InStatusFrom) end in their zone offset as " +0400": the app
 * reads the offset from a stamp's last six characters with SimpleDateFormat's Z, which on the JVM
 * (Robolectric's host) reads +0400 but not +04:00.
 */
package stubserver;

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
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers HTTP requests by looking up a handler under the request method plus the path with its
 * slashes trimmed and lower-cased, so any casing of a path finds its route. serve runs the lookup,
 * the bearer check for every path but token, and the handler under the server's lock, then writes
 * the handler's JSON, or an error body with 404, 401, 400 or 500. Handlers read query parameters
 * (whose names are lower-cased) and JSON bodies through Call, and find, filter and edit rows of
 * the in-memory tables in place, matching member names and ids without regard to case, while
 * balances, tracking states and dashboard counts are worked out from the stored rows on each read.
 * reset empties each table's list in place before refilling it, so a list that table returned
 * stays live across resets.
 */
public final class ApiServer {

    static final String EMPTY_UUID = "00000000-0000-0000-0000-000000000000";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final HttpServer http;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Route> routes = new HashMap<>();

    interface Route {
        JsonElement handle(Call call) throws IOException;
    }

    ApiServer(HttpServer http) {
        this.http = http;
        route("POST", "Token", this::token);
        route("GET", "Api/UserRole/GetByID", this::role);
        route("GET", "Api/Client/GetAll", this::clients);
        route("GET", "Api/Client/Get", this::client);
        route("POST", "Api/Client/Create", c -> saveClient(c.json(), true));
        route("POST", "Api/Client/Update", c -> saveClient(c.json(), false));
        route("GET", "Api/Client/UpdateClientStatus", this::clientStatus);
        route("GET", "Api/Client/GetSubscriptionType", this::subscriptionType);
        route("GET", "Api/Order/GetSalesman", this::salesmen);
        route("POST", "Api/Order/CreateSalesman", this::createSalesman);
        route("GET", "Api/Order/GetAll", this::orders);
        route("POST", "Api/Order/Create", this::createOrder);
        route("GET", "Api/Vehicle/GetAll", this::vehicles);
        route("POST", "Api/Vehicle/Create", c -> saveVehicle(c.json(), true));
        route("POST", "Api/Vehicle/Update", c -> saveVehicle(c.json(), false));
        route("POST", "Api/Vehicle/CreateVehicleAuditTrail", this::auditTrail);
        route("GET", "Api/DeviceTest/GetByImei", this::deviceTest);
        route("GET", "Api/DeviceTest/DeleteByImei", this::deleteDeviceTest);
        route("GET", "Api/DeviceCommand/GetCommandTypes", this::commandTypes);
        route("GET", "Api/DeviceCommand/Get", this::deviceCommand);
        route("GET", "api/Configuration/Get", this::configuration);
        route("POST", "Api/Configuration/Update", this::updateConfiguration);
        route("GET", "Api/Dashboard/GetSummary", this::summary);
        route("GET", "Api/Dashboard/GetPartnerSuccessRate", this::successRate);
        route("GET", "api/ClientPortalSetting/GetByID", this::portalSetting);
        route("POST", "Api/ClientPortalSetting/UpdateDashboardTableColumnsVisibility", this::updatePortalSetting);
        route("GET", "Api/ClientPortalSetting/GetTimeZones", c -> array(t("timeZones")));
        route("GET", "Api/Student/GetByClientID", c -> array(where("students", s -> same(s(s, "ClientID"), c.q("clientID")))));
        route("POST", "Api/Student/UpdateStudentRFID", this::updateStudentRfid);
        route("GET", "Api/Partner/RemoteLogin", this::remoteLogin);
    }

    /** Loads the data file and listens on 127.0.0.1 at port (0 = a free port). */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ApiServer server = new ApiServer(http);
        server.reset();
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the data file; every record stored since is dropped. */
    public synchronized void reset() {
        JsonObject data;
        try {
            data = JsonParser.parseString(Files.readString(Paths.get(System.getProperty("stub.data", "stubs/server/data.json")))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stub server's data file", e);
        }
        for (List<JsonObject> rows : tables.values()) rows.clear();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            for (JsonElement row : entry.getValue().getAsJsonArray()) t(entry.getKey()).add(row.getAsJsonObject());
        }
    }

    /** The live records of one table. */
    public synchronized List<JsonObject> table(String name) {
        return t(name);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub API server (a stand-in, not the real server) listening on " + server.url());
    }

    // ---- HTTP plumbing

    void route(String method, String path, Route route) {
        routes.put(method + " " + path.toLowerCase(Locale.ROOT), route);
    }

    void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonElement out;
        try {
            synchronized (this) {
                String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").toLowerCase(Locale.ROOT);
                Route route = routes.get(exchange.getRequestMethod() + " " + path);
                if (route == null) throw new Failure(404, message("No HTTP resource was found that matches the request URI."));
                Call call = new Call(exchange);
                if (!path.equals("token")) authorise(exchange);
                out = route.handle(call);
            }
        } catch (Failure failure) {
            code = failure.code;
            out = failure.body;
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            code = 400;
            out = message("The request is invalid: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = message("An error has occurred: " + e);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }

    void authorise(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String userName = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7).trim()) : null;
        if (userName == null || find("users", u -> same(s(u, "userName"), userName)) == null) {
            throw new Failure(401, message("Authorization has been denied for this request."));
        }
    }

    static final class Failure extends RuntimeException {
        final int code;
        final JsonElement body;

        Failure(int code, JsonElement body) {
            super(body.toString());
            this.code = code;
            this.body = body;
        }
    }

    static final class Call {
        final Map<String, String> query = new HashMap<>();
        final String body;

        Call(HttpExchange exchange) throws IOException {
            decode(exchange.getRequestURI().getRawQuery(), query);
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        String q(String name) {
            return query.get(name.toLowerCase(Locale.ROOT));
        }

        int qi(String name) {
            String value = q(name);
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        }

        /** A query parameter that carries a JSON object as its text. */
        JsonObject qjson(String name) {
            String value = q(name);
            if (value == null) throw new Failure(400, message("The query parameter " + name + " is required."));
            return JsonParser.parseString(value).getAsJsonObject();
        }

        JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    static void decode(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(name.toLowerCase(Locale.ROOT), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // ---- records

    List<JsonObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String table, Predicate<JsonObject> test) {
        for (JsonObject row : t(table)) if (test.test(row)) return row;
        return null;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : t(table)) if (test.test(row)) rows.add(row);
        return rows;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row);
        return array;
    }

    /** The member whose name matches, ignoring case (the app and its server mix "ClientId" and "ClientID"). */
    static JsonElement get(JsonObject o, String name) {
        if (o == null) return null;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) return e.getValue();
        }
        return null;
    }

    static String s(JsonObject o, String name) {
        JsonElement e = get(o, name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static int n(JsonObject o, String name) {
        JsonElement e = get(o, name);
        return e != null && e.isJsonPrimitive() && !s(o, name).isEmpty() ? (int) e.getAsDouble() : 0;
    }

    static JsonObject obj(JsonObject o, String name) {
        JsonElement e = get(o, name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static boolean same(String a, String b) {
        return a != null && a.equalsIgnoreCase(b);
    }

    /** An id that names something: not null, empty or the empty UUID. */
    static boolean given(String id) {
        return id != null && !id.isEmpty() && !id.equals(EMPTY_UUID);
    }

    static String partnerOf(JsonObject o) {
        String id = s(o, "PartnerID");
        if (given(id)) return id;
        id = s(obj(o, "Partner"), "PartnerID");
        return given(id) ? id : s(obj(obj(o, "Client"), "Partner"), "PartnerID");
    }

    static String clientOf(JsonObject vehicle) {
        String id = s(obj(vehicle, "Client"), "ClientID");
        return id != null ? id : s(vehicle, "ClientID");
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    static void merge(JsonObject into, JsonObject from, String... keep) {
        outer:
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            for (String name : keep) if (name.equalsIgnoreCase(e.getKey())) continue outer;
            into.add(e.getKey(), e.getValue());
        }
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", text);
        return o;
    }

    static JsonObject valid(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("IsValid", true);
        JsonArray messages = new JsonArray();
        messages.add(id);
        o.add("Message", messages);
        return o;
    }

    static JsonObject invalid(String warning) {
        JsonObject o = new JsonObject();
        o.addProperty("IsValid", false);
        o.addProperty("WarningMessage", warning);
        o.add("Message", new JsonArray());
        return o;
    }

    static JsonObject found(JsonObject row, String what) {
        if (row == null) throw new Failure(404, message(what + " not found."));
        return row;
    }

    // ---- Token and roles

    JsonElement token(Call call) {
        Map<String, String> form = new HashMap<>();
        decode(call.body, form);
        if (!"password".equals(form.get("grant_type"))) {
            throw new Failure(400, oauthError("unsupported_grant_type", "The grant type must be password."));
        }
        JsonObject user = find("users", u -> same(s(u, "userName"), form.get("username")) && s(u, "password").equals(form.get("password")));
        if (user == null) throw new Failure(400, oauthError("invalid_grant", "The user name or password is incorrect."));
        String token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(user, "userName"));
        JsonObject out = user.deepCopy();
        out.remove("password");
        ZonedDateTime issued = ZonedDateTime.now(ZoneOffset.UTC);
        out.addProperty("access_token", token);
        out.addProperty("token_type", "bearer");
        out.addProperty("expires_in", "86399");
        out.addProperty(".issued", issued.format(DateTimeFormatter.RFC_1123_DATE_TIME));
        out.addProperty(".expires", issued.plusDays(1).format(DateTimeFormatter.RFC_1123_DATE_TIME));
        return out;
    }

    static JsonObject oauthError(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return o;
    }

    JsonElement role(Call call) {
        JsonObject q = call.qjson("role");
        String owner = s(q, "AdminOrPartnerID");
        return found(find("roles", r -> same(s(r, "RoleId"), s(q, "RoleId")) && (!given(owner) || same(s(r, "AdminOrPartnerID"), owner))), "Role");
    }
    // ---- clients

    JsonElement clients(Call call) {
        JsonObject q = call.qjson("Client");
        String partner = partnerOf(q);
        int status = n(q, "UserStatus");
        JsonArray out = new JsonArray();
        for (JsonObject c : where("clients", c -> (!given(partner) || same(partnerOf(c), partner)) && (status == 0 || n(c, "UserStatus") == status))) {
            out.add(clientOut(c));
        }
        return out;
    }

    JsonElement client(Call call) {
        JsonObject q = call.qjson("Client");
        String partner = partnerOf(q);
        JsonObject c = clientOut(found(find("clients", x -> same(s(x, "ClientID"), s(q, "ClientID")) && (!given(partner) || same(partnerOf(x), partner))), "Client"));
        JsonObject setting = find("portalSettings", p -> same(s(p, "ClientID"), s(c, "ClientID")));
        if (setting != null) c.add("ClientPortalSetting", setting);
        return c;
    }

    /** A client as the app reads it, with its vehicle balance counted from its orders and vehicles. */
    JsonObject clientOut(JsonObject client) {
        JsonObject c = client.deepCopy();
        c.addProperty("VehicleBalanceCount", ordered(s(client, "ClientID")) - vehiclesOf(s(client, "ClientID")));
        return c;
    }

    int ordered(String clientID) {
        int total = 0;
        for (JsonObject o : where("orders", o -> same(s(o, "ClientID"), clientID))) total += n(o, "Quantity");
        return total;
    }

    int vehiclesOf(String clientID) {
        return where("vehicles", v -> same(clientOf(v), clientID)).size();
    }

    JsonElement saveClient(JsonObject body, boolean create) {
        JsonObject stored = create ? null : find("clients", c -> same(s(c, "ClientID"), s(body, "ClientID")));
        if (!create && stored == null) return invalid("Client not found.");
        if (s(body, "CompanyName") == null || s(body, "EmailID") == null) return invalid("Company name and email are required.");
        if (find("clients", c -> c != stored && same(s(c, "EmailID"), s(body, "EmailID"))) != null) {
            return invalid("A client with the email " + s(body, "EmailID") + " already exists.");
        }
        JsonObject setting = obj(body, "ClientPortalSetting");
        body.remove("ClientPortalSetting");
        JsonObject client = create ? new JsonObject() : stored;
        merge(client, body, "ClientID", "CreatedOn");
        if (create) {
            client.addProperty("ClientID", newId());
            client.addProperty("CreatedOn", s(body, "CreatedOn") != null ? s(body, "CreatedOn") : now());
            if (n(client, "UserStatus") == 0) client.addProperty("UserStatus", 1);
            t("clients").add(client);
        } else {
            client.addProperty("ModifiedOn", now());
        }
        client.addProperty("PartnerID", partnerOf(body));
        if (setting != null) savePortalSetting(s(client, "ClientID"), setting);
        return valid(s(client, "ClientID"));
    }

    JsonElement clientStatus(Call call) {
        JsonObject q = call.qjson("client");
        JsonObject client = find("clients", c -> same(s(c, "ClientID"), s(q, "ClientID")));
        if (client == null) return invalid("Client not found.");
        int status = n(q, "UserStatus");
        if (status != 1 && status != 2) return invalid("The status must be 1 (active) or 2 (inactive).");
        client.addProperty("UserStatus", status);
        return valid(s(client, "ClientID"));
    }

    JsonElement subscriptionType(Call call) {
        JsonObject client = found(find("clients", c -> same(s(c, "ClientID"), call.q("clientID")) && same(partnerOf(c), call.q("partnerID"))), "Client");
        return new JsonPrimitive(n(client, "Subscription"));
    }

    // ---- salesmen and orders

    JsonElement salesmen(Call call) {
        String partner = partnerOf(call.qjson("salesman"));
        return array(where("salesmen", x -> same(partnerOf(x), partner)));
    }

    JsonElement createSalesman(Call call) {
        JsonObject body = call.json();
        String partner = partnerOf(body), name = s(body, "Name");
        if (name == null || name.trim().isEmpty()) return invalid("The salesman's name is required.");
        if (find("salesmen", x -> same(partnerOf(x), partner) && same(s(x, "Name"), name)) != null) return invalid("Salesman " + name + " already exists.");
        body.addProperty("SalesmanID", newId());
        body.addProperty("PartnerID", partner);
        t("salesmen").add(body);
        return valid(s(body, "SalesmanID"));
    }

    /** Orders of a partner (and client) whose date lies in FromDate..ToDate (yyyy-MM-dd, both included). */
    JsonElement orders(Call call) {
        JsonObject q = call.qjson("orderParameters");
        String partner = partnerOf(q), client = s(q, "ClientID"), from = s(q, "FromDate"), to = s(q, "ToDate");
        JsonArray out = new JsonArray();
        for (JsonObject o : where("orders", o -> same(partnerOf(o), partner) && (!given(client) || same(s(o, "ClientID"), client)))) {
            String day = s(o, "OrderDate").substring(0, 10);
            if ((from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) out.add(orderOut(o));
        }
        return out;
    }

    /** The client's vehicles use up its orders oldest first; Balance is what is left of this one. */
    JsonObject orderOut(JsonObject order) {
        String clientID = s(order, "ClientID");
        int used = vehiclesOf(clientID);
        List<JsonObject> older = where("orders", o -> same(s(o, "ClientID"), clientID) && s(o, "OrderDate").compareTo(s(order, "OrderDate")) < 0);
        for (JsonObject o : older) used -= n(o, "Quantity");
        JsonObject out = order.deepCopy();
        out.addProperty("Balance", Math.max(0, n(order, "Quantity") - Math.max(0, used)));
        out.addProperty("ClientVehicleBalanceCount", ordered(clientID) - vehiclesOf(clientID));
        return out;
    }

    JsonElement createOrder(Call call) {
        JsonObject order = call.json();
        JsonObject client = find("clients", c -> same(s(c, "ClientID"), s(order, "ClientID")));
        if (client == null) return invalid("Client not found.");
        int quantity = 0;
        JsonObject details = obj(order, "OrderDetails");
        if (details != null) for (Map.Entry<String, JsonElement> e : details.entrySet()) quantity += n(e.getValue().getAsJsonObject(), "Quantity");
        if (quantity <= 0) return invalid("An order needs at least one item with a quantity.");
        order.addProperty("OrderID", newId());
        order.addProperty("PartnerID", partnerOf(order));
        order.addProperty("ClientName", s(client, "CompanyName"));
        order.addProperty("Quantity", quantity);
        order.addProperty("Status", 1);
        if (s(order, "OrderDate") == null) order.addProperty("OrderDate", now());
        t("orders").add(order);
        return valid(s(order, "OrderID"));
    }

    // ---- vehicles

    JsonElement vehicles(Call call) {
        String partner = call.q("partnerID"), client = call.q("clientID");
        int status = call.qi("trackingStatus");
        return array(where("vehicles", v -> same(partnerOf(v), partner) && (!given(client) || same(clientOf(v), client))
                && (status == 0 || n(v, "TrackingStatus") == status)));
    }

    JsonElement saveVehicle(JsonObject body, boolean create) {
        JsonObject stored = create ? null : find("vehicles", v -> same(s(v, "VehicleID"), s(body, "VehicleID")));
        if (!create && stored == null) throw new Failure(404, message("Vehicle not found."));
        String imei = s(body, "IMEINo");
        if (imei == null || imei.isEmpty() || s(body, "VehicleNo") == null) return fail(create, "The vehicle number and IMEI are required.");
        if (find("vehicles", v -> v != stored && same(s(v, "IMEINo"), imei)) != null) return fail(create, "IMEI " + imei + " is already in use.");
        JsonObject vehicle = create ? new JsonObject() : stored;
        merge(vehicle, body, "VehicleID", "CreatedOn");
        vehicle.addProperty("PartnerID", partnerOf(body));
        if (create) {
            vehicle.addProperty("VehicleID", newId());
            vehicle.addProperty("CreatedOn", s(body, "CreatedOn") != null ? s(body, "CreatedOn") : now());
            if (n(vehicle, "VehicleStatus") == 0) vehicle.addProperty("VehicleStatus", 1);
            JsonObject test = find("deviceTests", d -> same(s(d, "IMEINo"), imei));
            if (test != null) {
                for (String key : new String[] {"Latitude", "Longitude", "Speed", "Angle", "IsEngineOn", "TimeStamp"}) {
                    if (get(test, key) != null) vehicle.add(key, get(test, key));
                }
                // In its status since the device's last report.
                if (get(test, "TimeStamp") != null) vehicle.add("InStatusFrom", get(test, "TimeStamp"));
            }
            vehicle.addProperty("TrackingStatus", test != null ? trackingStatus(test) : 4);
            t("vehicles").add(vehicle);
        }
        return valid(s(vehicle, "VehicleID"));
    }

    /** Update is a Completable for the app: only the HTTP status tells it the outcome. */
    static JsonObject fail(boolean create, String warning) {
        if (create) return invalid(warning);
        throw new Failure(400, invalid(warning));
    }

    /** Running 1 (moving), idling 2 (engine on), stopped 3; a device that never reported is 4. */
    static int trackingStatus(JsonObject report) {
        if (n(report, "TrackingStatus") != 0) return n(report, "TrackingStatus");
        if (n(report, "Speed") > 0) return 1;
        JsonElement engine = get(report, "IsEngineOn");
        return engine != null && engine.getAsBoolean() ? 2 : 3;
    }

    JsonElement auditTrail(Call call) {
        JsonObject trail = call.json();
        JsonObject vehicle = find("vehicles", v -> same(s(v, "VehicleID"), s(trail, "VehicleID")));
        if (vehicle == null) return invalid("Vehicle not found.");
        trail.addProperty("Id", newId());
        if (s(trail, "CreateOn") == null) trail.addProperty("CreateOn", now());
        t("auditTrails").add(trail);
        vehicle.addProperty("VehicleStatus", n(trail, "VehicleStatus"));
        return valid(s(trail, "Id"));
    }

    // ---- device tests and commands

    /** The vehicle that carries the device (if any), with the device's last report over it. */
    JsonElement deviceTest(Call call) {
        String imei = call.q("imeino");
        JsonObject test = find("deviceTests", d -> same(s(d, "IMEINo"), imei));
        JsonObject vehicle = find("vehicles", v -> same(s(v, "IMEINo"), imei));
        JsonObject out = vehicle != null ? vehicle.deepCopy() : new JsonObject();
        if (test == null) {
            out.addProperty("IMEINo", imei);
            if (vehicle == null) out.addProperty("VehicleID", EMPTY_UUID);
            return out;
        }
        merge(out, test, vehicle != null ? new String[] {"VehicleID", "VehicleNo"} : new String[0]);
        out.addProperty("TrackingStatus", trackingStatus(test));
        return out;
    }

    JsonElement deleteDeviceTest(Call call) {
        String imei = call.q("imeino");
        return t("deviceTests").removeIf(d -> same(s(d, "IMEINo"), imei)) ? valid(imei) : invalid("No device test for IMEI " + imei + ".");
    }

    JsonElement commandTypes(Call call) {
        int deviceType = call.qi("deviceType");
        JsonArray out = new JsonArray();
        for (JsonObject type : where("commandTypes", x -> n(x, "DeviceType") == deviceType)) {
            JsonObject o = new JsonObject();
            o.add("Value", get(type, "Value"));
            o.add("Text", get(type, "Text"));
            out.add(o);
        }
        return out;
    }

    /**
     * The command type's template with each {Name} filled from the call (userName, password) or
     * the vehicle's field of that name; sent to the vehicle's MobileNo. An empty MobileNo tells the
     * app that the device doesn't take the command.
     */
    JsonElement deviceCommand(Call call) {
        JsonObject vehicle = found(find("vehicles", v -> same(s(v, "VehicleID"), call.q("vehicleID"))
                && (!given(call.q("partnerID")) || same(partnerOf(v), call.q("partnerID")))), "Vehicle");
        int commandType = call.qi("commandType");
        JsonObject type = find("commandTypes", x -> n(x, "DeviceType") == n(vehicle, "DeviceType") && n(x, "Value") == commandType);
        JsonObject out = new JsonObject();
        if (type == null || s(vehicle, "MobileNo") == null) {
            out.addProperty("CommandText", "");
            out.addProperty("MobileNo", "");
            return out;
        }
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(s(type, "Command"));
        StringBuilder text = new StringBuilder();
        while (m.find()) {
            String value = call.q(m.group(1)) != null ? call.q(m.group(1)) : s(vehicle, m.group(1));
            m.appendReplacement(text, Matcher.quoteReplacement(value != null ? value : ""));
        }
        m.appendTail(text);
        out.addProperty("CommandText", text.toString().trim());
        out.addProperty("MobileNo", s(vehicle, "MobileNo"));
        return out;
    }

    // ---- configuration

    /** The stored configuration of the vehicle, or one built from the vehicle's own fields. */
    JsonElement configuration(Call call) {
        String vehicleID = call.q("vehicleID");
        JsonObject stored = find("configurations", c -> same(s(c, "VehicleID"), vehicleID));
        if (stored != null) return stored;
        JsonObject vehicle = found(find("vehicles", v -> same(s(v, "VehicleID"), vehicleID)), "Vehicle");
        JsonObject out = new JsonObject();
        out.addProperty("ClientID", clientOf(vehicle));
        out.addProperty("PartnerID", partnerOf(vehicle));
        out.addProperty("VehicleID", vehicleID);
        out.addProperty("VehicleName", s(vehicle, "VehicleNo"));
        for (String key : new String[] {"IMEINo", "DeviceType", "FuelTankCapacity", "FuelFormula", "FuelSensorType", "FuelVariationInLit"}) {
            if (get(vehicle, key) != null) out.add(key, get(vehicle, key));
        }
        out.add("DigitalInputSetting", inputs("di", 4));
        out.add("AnalogInputSetting", inputs("ai", 2));
        JsonObject ble = new JsonObject();
        ble.add("Device", new JsonArray());
        out.add("bleSetting", ble);
        out.add("mdvrSetting", new JsonObject());
        return out;
    }

    /** A nested input setting with each of its inputs (prefix1 to prefixN) present and empty. */
    static JsonObject inputs(String prefix, int count) {
        JsonObject setting = new JsonObject();
        for (int i = 1; i <= count; i++) setting.add(prefix + i, new JsonObject());
        return setting;
    }

    JsonElement updateConfiguration(Call call) {
        JsonObject config = call.json();
        JsonObject vehicle = find("vehicles", v -> same(s(v, "VehicleID"), s(config, "VehicleID")));
        if (vehicle == null) return invalid("Vehicle not found.");
        t("configurations").removeIf(c -> same(s(c, "VehicleID"), s(config, "VehicleID")));
        t("configurations").add(config);
        for (String key : new String[] {"FuelTankCapacity", "FuelFormula", "FuelSensorType", "FuelVariationInLit"}) {
            if (get(config, key) != null) vehicle.add(key, get(config, key));
        }
        return valid(s(config, "VehicleID"));
    }

    // ---- dashboard

    /** Counted from the partner's stored vehicles and clients; a vehicle's subscription runs a year from CreatedOn. */
    JsonElement summary(Call call) {
        String partner = call.q("partnerID"), client = call.q("clientID");
        List<JsonObject> vehicles = where("vehicles", v -> same(partnerOf(v), partner) && (!given(client) || same(clientOf(v), client)));
        JsonObject out = new JsonObject();
        out.addProperty("VehicleCount", vehicles.size());
        out.addProperty("ClientCount", where("clients", c -> same(partnerOf(c), partner) && (!given(client) || same(s(c, "ClientID"), client))).size());
        int[] status = new int[5];
        int expired = 0, upcoming = 0;
        LocalDate today = LocalDate.now();
        TreeMap<String, Integer> months = new TreeMap<>();
        TreeMap<Integer, Integer> deviceTypes = new TreeMap<>(), plans = new TreeMap<>();
        for (JsonObject v : vehicles) {
            int tracking = n(v, "TrackingStatus");
            if (tracking >= 1 && tracking <= 4) status[tracking]++;
            LocalDate ends = LocalDate.parse(s(v, "CreatedOn").substring(0, 10)).plusYears(1);
            if (!ends.isAfter(today)) expired++;
            else if (!ends.isAfter(today.plusDays(30))) upcoming++;
            months.merge(s(v, "CreatedOn").substring(0, 7), 1, Integer::sum);
            deviceTypes.merge(n(v, "DeviceType"), 1, Integer::sum);
            plans.merge(n(v, "SubscriptionType"), 1, Integer::sum);
        }
        out.addProperty("UpcomingRenewalCount", upcoming);
        out.addProperty("Expired", expired);
        String[] names = {null, "Running", "Idling", "Stopped", "Disconnected"};
        for (int i = 1; i <= 4; i++) out.addProperty(names[i], status[i]);
        JsonArray onBoard = new JsonArray(), byDevice = new JsonArray(), byPlan = new JsonArray();
        months.forEach((month, count) -> onBoard.add(field(count, YearMonth.parse(month).format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)))));
        deviceTypes.forEach((type, count) -> {
            JsonObject known = find("deviceTypes", d -> n(d, "Value") == type);
            byDevice.add(field(count, known != null ? s(known, "Text") : "Type " + type));
        });
        plans.forEach((plan, count) -> byPlan.add(field(plan, String.valueOf(count))));
        out.add("VehicleOnBoard", onBoard);
        out.add("DeviceTypeWiseAssets", byDevice);
        out.add("SubscriptionWiseAssets", byPlan);
        return out;
    }

    static JsonObject field(int value, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Value", value);
        o.addProperty("Text", text);
        return o;
    }

    /** The share (%) of the partner's vehicles whose device reports (tracking status 1 to 3). */
    JsonElement successRate(Call call) {
        List<JsonObject> vehicles = where("vehicles", v -> same(partnerOf(v), call.q("partnerID")));
        long reporting = vehicles.stream().filter(v -> n(v, "TrackingStatus") >= 1 && n(v, "TrackingStatus") <= 3).count();
        return new JsonPrimitive(vehicles.isEmpty() ? 0 : Math.round(reporting * 100f / vehicles.size()));
    }

    // ---- portal settings, students, remote login

    JsonElement portalSetting(Call call) {
        String clientID = call.q("clientID");
        JsonObject stored = find("portalSettings", p -> same(s(p, "ClientID"), clientID));
        if (stored != null) return stored;
        JsonObject client = found(find("clients", c -> same(s(c, "ClientID"), clientID)), "Client");
        JsonObject out = new JsonObject();
        out.addProperty("ClientID", s(client, "ClientID"));
        out.addProperty("CompanyName", s(client, "CompanyName"));
        out.addProperty("TimeZone", s(client, "TimeZone"));
        out.add("DashboardColumns", new JsonArray());
        return out;
    }

    JsonElement updatePortalSetting(Call call) {
        JsonObject body = call.json();
        if (find("clients", c -> same(s(c, "ClientID"), s(body, "ClientID"))) == null) return invalid("Client not found.");
        savePortalSetting(s(body, "ClientID"), body);
        return valid(s(body, "ClientID"));
    }

    void savePortalSetting(String clientID, JsonObject setting) {
        JsonObject stored = find("portalSettings", p -> same(s(p, "ClientID"), clientID));
        if (stored == null) t("portalSettings").add(stored = new JsonObject());
        merge(stored, setting, "ClientID");
        stored.addProperty("ClientID", clientID);
    }

    JsonElement updateStudentRfid(Call call) {
        JsonObject body = call.json();
        String rfid = s(body, "Rfid");
        JsonObject student = find("students", x -> same(s(x, "StudentID"), s(body, "StudentID")));
        if (student == null) return invalid("Student not found.");
        if (rfid == null || rfid.isEmpty()) return invalid("The RFID is required.");
        JsonObject holder = find("students", x -> x != student && same(s(x, "Rfid"), rfid));
        if (holder != null) return invalid("This RFID is already registered to " + s(holder, "Name") + ".");
        student.addProperty("Rfid", rfid);
        return valid(s(student, "StudentID"));
    }

    /** A one-time code with which the client app signs in as the partner's client. */
    JsonElement remoteLogin(Call call) {
        JsonObject login = new JsonObject();
        login.addProperty("PartnerID", call.q("partnerID"));
        login.addProperty("Code", UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT));
        login.addProperty("CreatedOn", now());
        t("remoteLogins").add(login);
        return get(login, "Code");
    }
}
