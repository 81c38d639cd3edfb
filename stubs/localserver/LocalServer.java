// Stand-in for the servers the app talks to (tracking, sync, search suggestions, account, pay, messages, shipment details, config): one local HTTP server.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Answers belmevo.app.core.network.volley.request.ApiRequest: a POST of {"method", "version",
 * "param"} to /host/path, replied with {"code": 0, "data"} or {"code", "message"}. Each server
 * method has one Handler, registered in the constructor with on(method, handler). A plain GET of
 * /host/path?query is answered, as JSON, by the function registered for its path.
 */
public class LocalServer {
    /** Answers one method: returns the reply's data, or throws Failure for an error reply. */
    public interface Handler {
        Object handle(JsonObject param);
    }

    public static class Failure extends RuntimeException {
        final int code;
        final Object data;

        public Failure(int code, String message) {
            this(code, message, null);
        }

        public Failure(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    public final PayServer payServer = new PayServer();
    /** Path -> the reply to a GET of it, from its query parameters. */
    private final Map<String, Function<Map<String, String>, Object>> getHandlers = new HashMap<>();
    public final Accounts accounts = new Accounts();
    public final Messages messages = new Messages();
    public final ShipmentDetails details = new ShipmentDetails();
    private final Gson gson = new Gson();
    private HttpServer server;

    public LocalServer() {
        on("track", new Shipments()::track);
        SyncLists syncLists = new SyncLists();
        on("syncFetch", syncLists::fetch);
        on("syncSubmit", syncLists::submit);
        payServer.register(this);
        getHandlers.put("/petalsearch.com/search/api/v1/open-suggestion", new Suggestions()::suggest);
        accounts.register(this);
        messages.register(this);
        details.register(this);
        // The config server: the newest version of the app it knows of, and the app's configuration,
        // whose ad mix (banner-adaptive-native-none percentages) gives every user a banner.
        on("getLatestVersion", param -> Map.of("versionCode", 2, "versionName", "1.1"));
        on("getConfig", param -> Map.of("admobConfig", "100-0-0-0"));
    }

    public void on(String method, Handler handler) {
        handlers.put(method, handler);
    }

    /** Starts on 127.0.0.1 and a free port; returns the address for ApiRequest.serverAddress. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
            send(exchange, gson.toJson(getHandlers.get(exchange.getRequestURI().getPath()).apply(query)));
            return;
        }
        JsonObject reply = new JsonObject();
        try (InputStreamReader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject request = JsonParser.parseReader(body).getAsJsonObject();
            Handler handler = handlers.get(request.get("method").getAsString());
            if (handler == null) {
                throw new Failure(-1, "Unknown method " + request.get("method").getAsString());
            }
            reply.add("data", gson.toJsonTree(handler.handle(request.getAsJsonObject("param"))));
            reply.addProperty("code", 0);
        } catch (Failure failure) {
            reply.addProperty("code", failure.code);
            reply.addProperty("message", failure.getMessage());
            reply.add("data", gson.toJsonTree(failure.data));
        }
        send(exchange, reply.toString());
    }

    private void send(HttpExchange exchange, String reply) throws IOException {
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
