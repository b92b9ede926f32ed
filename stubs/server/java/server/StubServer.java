// Stand-in for the app's own backend (the server behind config.AdsConfigHolder.basePath), written
// from the app's Fuel clients in utils/data/api, for tests and the start command. Not the real server.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP side of the stand-in: listens on 127.0.0.1, parses requests, writes replies. Routes and
 * state live in {@link Backend}. Base URL is {@code http://127.0.0.1:<port>}; routes sit at its root.
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;

    /** @param port 0 for any free port; @param dataDir folder with the JSON data files and media/ */
    public StubServer(int port, Path dataDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        backend = new Backend(dataDir, this::baseUrl);
    }

    public void start() { http.start(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    /** The 6-digit code made by the last sign-up of this number (kept after it is used), or null. */
    public String smsCode(String msisdn) { return backend.smsCode(msisdn); }

    /** The token handed out by the last sign-up of this number, or null. */
    public String token(String msisdn) { return backend.token(msisdn); }

    /** The stored profile as GET users returns it (without the "user" wrapper), or null. */
    public JsonNode profile(String msisdn) { return backend.profile(msisdn); }

    /** Every item uploaded to a route (e.g. "adHistory", "users/permissionHistory"), in arrival order. */
    public List<JsonNode> uploads(String route) { return backend.uploads(route, null); }

    /** The items one user uploaded to a route. */
    public List<JsonNode> uploads(String route, String msisdn) { return backend.uploads(route, msisdn); }

    /** Hits on impression-tag URLs (/tags/...). */
    public int impressionTagHits() { return backend.tagHits(); }

    /** Overrides minimumAppVersion from server.json (config then says versions below it may not register). */
    public void setMinimumAppVersion(int version) { backend.setMinimumAppVersion(version); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer server = new StubServer(port, data);
        server.start();
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = backend.route(new Request(ex));
        } catch (Backend.Fail f) {
            reply = Reply.error(f.status, f.getMessage());
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        try (ex) {
            ex.getResponseHeaders().putAll(reply.headers);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) { out.write(reply.body); }
            }
        }
    }

    /** One parsed request: method, path without surrounding slashes, query and form parameters, body. */
    static final class Request {
        final String method, path;
        final Map<String, String> params = new LinkedHashMap<>();
        final byte[] body;
        private final HttpExchange ex;

        Request(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            body = ex.getRequestBody().readAllBytes();
            decode(ex.getRequestURI().getRawQuery());
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                decode(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void decode(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        String param(String name) { return params.get(name); }

        JsonNode json() {
            if (body.length == 0) throw new Backend.Fail(400, "Empty body");
            try {
                return Backend.M.readTree(body);
            } catch (IOException e) {
                throw new Backend.Fail(400, "Body is not JSON");
            }
        }
    }

    /** A reply: status, headers, bytes (the length becomes Content-Length). */
    static final class Reply {
        final int status;
        final byte[] body;
        final Map<String, List<String>> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.body = body;
            headers.put("Content-Type", List.of(contentType));
        }

        static Reply json(Object value) {
            try {
                return new Reply(200, "application/json; charset=utf-8", Backend.M.writeValueAsBytes(value));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        static Reply text(String text) {
            return new Reply(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply error(int status, String message) {
            Reply r = json(Map.of("code", status, "message", String.valueOf(message)));
            return new Reply(status, "application/json; charset=utf-8", r.body);
        }

        Reply header(String name, String value) {
            headers.put(name, List.of(value));
            return this;
        }
    }
}
