/*
 * Stand-in for the servers the app talks to (the provider panel, the app's backend, TMDB and the
 * subtitle service), written because those servers are not here. One local HTTP server answers all of
 * them from the data files in stubs/server/data and the short media files in stubs/server/media.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/** Starts the server and holds the small HTTP helpers the handlers share. */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer() {
    }

    /** The server's address; a server started earlier in this JVM keeps serving. */
    public static synchronized String start() {
        String running = System.getProperty("ib.player.server");
        if (running != null) {
            return running;
        }
        try {
            Path dir = Paths.get(System.getProperty("ib.player.stubs", "stubs"), "server");
            Path data = dir.resolve("data");
            Path media = dir.resolve("media");
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            Panel panel = new Panel(read(data.resolve("panel.json")), media);
            for (String path : new String[]{"/player_api.php", "/get.php", "/live/", "/movie/", "/series/", "/timeshift/"}) {
                route(http, path, panel::handle);
            }
            route(http, "/api/", new Backend(read(data.resolve("backend.json")))::handle);
            route(http, "/tmdb/3/", new Tmdb(read(data.resolve("tmdb.json")))::handle);
            route(http, "/subtitles/", new Subtitles(read(data.resolve("subtitles.json")))::handle);
            // Any non-empty ytbid gets the same sample.mp4, so each trailer request plays one clip
            // whatever video it names.
            route(http, "/trailer", ex -> sendFile(ex, query(ex).getOrDefault("ytbid", "").isEmpty() ? null : media.resolve("sample.mp4")));
            route(http, "/media/", ex -> sendFile(ex, mediaFile(media, lastSegment(ex))));
            route(http, "/apk/", ex -> sendFile(ex, mediaFile(media, lastSegment(ex))));
            // Any name ending in .png gets the one image.png, and any other name gets 404, so
            // every poster or logo the app asks for shows the same picture.
            route(http, "/images/", ex -> sendFile(ex, lastSegment(ex).endsWith(".png") ? media.resolve("image.png") : null));
            route(http, "/", ex -> sendFile(ex, null));
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            String address = "http://127.0.0.1:" + http.getAddress().getPort();
            System.setProperty("ib.player.server", address);
            return address;
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e, e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start());
    }

    /** A handler whose unexpected errors become a 500 reply instead of a dropped connection. */
    private static void route(HttpServer http, String path, HttpHandler handler) {
        http.createContext(path, ex -> {
            try {
                handler.handle(ex);
            } catch (RuntimeException e) {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
    }

    static JsonObject read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** "http://host:port" as the client addressed this server. */
    static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                if (!key.isEmpty()) {
                    params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    static String lastSegment(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void json(HttpExchange ex, int status, JsonElement json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(bytes);
            }
        }
    }

    /** A media file of the folder by name, or the sample of the same kind (.mp4 or .ts). */
    static Path mediaFile(Path media, String name) {
        Path file = media.resolve(name).normalize();
        if (!name.isEmpty() && file.startsWith(media.normalize()) && Files.isRegularFile(file)) {
            return file;
        }
        // An unknown .mp4 or .ts name still plays, because it falls back to the sample of that
        // kind; only other names come back null and so 404.
        return name.endsWith(".mp4") ? media.resolve("sample.mp4") : name.endsWith(".ts") ? media.resolve("sample.ts") : null;
    }

    /** A file, with one "bytes=a-b" range when asked for; 404 when there is none. */
    static void sendFile(HttpExchange ex, Path file) throws IOException {
        if (file == null || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".ts") ? "video/mp2t"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        sendBytes(ex, type, Files.readAllBytes(file));
    }

    /** Bytes of a file, with one "bytes=a-b" range when asked for. */
    static void sendBytes(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d*-\\d*") && !range.equals("bytes=-")) {
            String[] parts = range.substring(6).split("-", -1);
            int from = parts[0].isEmpty() ? Math.max(0, bytes.length - Integer.parseInt(parts[1])) : Integer.parseInt(parts[0]);
            int to = parts[0].isEmpty() || parts[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(parts[1]), bytes.length - 1);
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                send(ex, 416, type, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            byte[] part = new byte[to - from + 1];
            System.arraycopy(bytes, from, part, 0, part.length);
            send(ex, 206, type, part);
            return;
        }
        send(ex, 200, type, bytes);
    }
}
