// The backend stand-in (no outside library): a small HTTP server on 127.0.0.1 that the start
// command and the tests start. It answers each path with what was put in for it (response bytes,
// a nano message, an HTTP error status, a delay), and any other path with 200 and an empty body,
// which a nano message reads as all fields at their defaults. It keeps the body of the last
// request to each path (received), for a test to read. start() points BackendHost at it.
package standin.backend;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BackendServer {
    private final HttpServer server;
    private final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    private final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    private final Map<String, Long> delays = new ConcurrentHashMap<>();
    private final Map<String, byte[]> received = new ConcurrentHashMap<>();
    private boolean stopped;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
    }

    /** Starts on a free port and points BackendHost at it. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    /** Starts on the port (0 for a free one) and points BackendHost at it. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        BackendHost.set(backend.url());
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * Answers the path (without its query) with these bytes, status 200. A key "path?query"
     * answers only requests with that exact (decoded) query.
     */
    public BackendServer put(String path, byte[] body) {
        bodies.put(path, body);
        statuses.remove(path);
        return this;
    }

    /** Answers the path with the message's wire bytes, status 200. */
    public BackendServer put(String path, MessageNano message) {
        return put(path, MessageNano.toByteArray(message));
    }

    /** Answers the path with this HTTP status and an empty body. */
    public BackendServer putError(String path, int status) {
        statuses.put(path, status);
        return this;
    }

    /** Waits this long before answering the path. */
    public BackendServer putDelay(String path, long millis) {
        delays.put(path, millis);
        return this;
    }

    /** The body of the last request made to the path (without its query), or null if none came. */
    public byte[] received(String path) {
        return received.get(path);
    }

    /** Forgets everything put in. */
    public void clear() {
        bodies.clear();
        statuses.clear();
        delays.clear();
    }

    /** Stops answering; requests then fail to connect. Stopping twice does nothing. */
    public synchronized void stop() {
        if (!stopped) {
            stopped = true;
            server.stop(0);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream request = new java.io.ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                request.write(buffer, 0, read);
            }
        }
        String path = exchange.getRequestURI().getPath();
        received.put(path, request.toByteArray());
        // What was put for the path with this query ("path?query") answers before the path's own.
        String query = exchange.getRequestURI().getQuery();
        if (query != null && (bodies.containsKey(path + "?" + query) || statuses.containsKey(path + "?" + query))) {
            path = path + "?" + query;
        }
        Long delay = delays.get(path);
        if (delay != null) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Integer status = statuses.get(path);
        byte[] body = status == null ? bodies.getOrDefault(path, new byte[0]) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        exchange.sendResponseHeaders(status == null ? 200 : status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
