// The backend host setting of the network stand-ins (no outside library): every request the
// Retrofit stand-in sends goes to this base URL, whatever host the code names. It is the value
// given to set(), else the system property backend.url, else http://127.0.0.1:8765.
// BackendServer.start() sets it to the server it starts.
package standin.backend;

import okhttp3.HttpUrl;

public final class BackendHost {
    public static final String PROPERTY = "backend.url";
    public static final int DEFAULT_PORT = 8765;

    private static volatile String url;

    private BackendHost() {
    }

    public static String get() {
        String value = url;
        if (value == null) {
            value = System.getProperty(PROPERTY, "http://127.0.0.1:" + DEFAULT_PORT);
        }
        return value.endsWith("/") ? value.substring(0, value.length() - 1) : value;
    }

    public static void set(String baseUrl) {
        url = baseUrl;
    }

    /** The URL with its scheme, host and port replaced by the backend's; a relative URL is put under it. */
    public static String rewrite(String target) {
        String base = get();
        HttpUrl parsed = HttpUrl.parse(target);
        if (parsed == null) {
            return base + (target.startsWith("/") ? target : "/" + target);
        }
        String rest = parsed.encodedPath();
        if (parsed.encodedQuery() != null) {
            rest += "?" + parsed.encodedQuery();
        }
        return base + rest;
    }
}
