// The stub backend of the shipper app: a small server on the JDK's HttpServer that serves every
// endpoint the app calls, computing each answer from the request and its in-memory state, which
// starts from the seed data in seed.json. It stands in for the platform's real backend.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    /** The port that the app's UrlContent.HOST names, on this machine. */
    public static final int PORT = 18089;
    /** The address the server answers for what it serves itself, such as uploads. */
    static final String BASE = "http://127.0.0.1:" + PORT + "/";
    private static StubServer running;

    /** What an endpoint computes from a request; throw Fail to answer a refusal. */
    public interface Route {
        JsonElement handle(Request request) throws Fail;
    }

    /** A refusal: the envelope with a non-zero status and this message. */
    public static class Fail extends Exception {
        final int status;

        public Fail(String message) {
            this(1, message);
        }

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its parameters (query, form or multipart), uploaded files and user. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject user;

        public String param(String name) {
            return params.get(name);
        }

        public String required(String name, String message) throws Fail {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Fail(message);
            }
            return value.trim();
        }

        public int pageNum() {
            String page = params.get("pageNum");
            return page == null ? 1 : Math.max(1, Integer.parseInt(page));
        }
    }

    private final Map<String, Route> open = new HashMap<>();
    private final Map<String, Route> guarded = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    public JsonObject db;
    private HttpServer http;

    public StubServer() {
        reset();
        LoginApi.register(this);
        UploadApi.register(this);
        AddressApi.register(this);
        ComplaintApi.register(this);
        AccountApi.register(this);
        ProfileApi.register(this);
        WaybillApi.register(this);
        BankApi.register(this);
    }

    /** Starts the server on PORT once for this JVM and returns it. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            StubServer server = new StubServer();
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.http.createContext("/", server::serve);
            server.http.start();
            running = server;
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Stub server on " + BASE);
    }

    /** Back to the seed data, with no one logged in. */
    public synchronized void reset() {
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        tokens.clear();
        uploads.clear();
    }

    /** A route anyone may call. */
    void open(String path, Route route) {
        open.put(path, route);
    }

    /** A route for a logged-in user only: the request carries that user. */
    void guarded(String path, Route route) {
        guarded.put(path, route);
    }

    /** Logs that user in, as the login endpoint does, and returns the token. */
    public synchronized String login(String phone) {
        return issueToken(user(phone));
    }

    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("phone").getAsString());
        return token;
    }

    JsonObject user(String phone) {
        for (JsonElement user : db.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The logged-in user's records under that seed key (keyed by phone); none when there are none. */
    JsonArray userRecords(String key, Request request) {
        JsonArray mine = db.getAsJsonObject(key).getAsJsonArray(request.user.get("phone").getAsString());
        return mine == null ? new JsonArray() : mine;
    }

    /** The records of one page (10 a page, pages from 1) with the total. */
    static JsonObject page(JsonArray all, int pageNum) {
        JsonArray records = new JsonArray();
        for (int i = (pageNum - 1) * 10; i < Math.min(all.size(), pageNum * 10); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("current", pageNum);
        return page;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] upload;
        synchronized (this) {
            upload = uploads.get(path);
        }
        if (upload != null) {
            send(exchange, 200, "image/jpeg", upload);
            return;
        }
        if (path.startsWith("page/")) {
            InputStream page = StubServer.class.getResourceAsStream("/" + path.substring(5));
            if (page == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "text/html; charset=utf-8", readAll(page));
            }
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            Request request = parse(exchange);
            JsonElement data;
            synchronized (this) {
                Route route = open.get(path);
                if (route == null) {
                    route = guarded.get(path);
                    if (route == null) {
                        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    String auth = exchange.getRequestHeaders().getFirst("Authorization");
                    String phone = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
                    if (phone == null) {
                        throw new Fail(401, "登录已失效，请重新登录");
                    }
                    request.user = user(phone);
                }
                data = route.handle(request);
            }
            envelope.addProperty("status", 0);
            envelope.addProperty("msg", "操作成功");
            envelope.add("data", data);
        } catch (Fail fail) {
            envelope.addProperty("status", fail.status);
            envelope.addProperty("msg", fail.getMessage());
        } catch (RuntimeException e) {
            envelope.addProperty("status", 500);
            envelope.addProperty("msg", "服务器错误：" + e);
        }
        send(exchange, 200, "application/json; charset=utf-8",
                new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        decodeForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void decodeForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
