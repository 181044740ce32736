/*
 * Stand-in for the app's backend (device info with its playlists, languages and words; add, edit and
 * delete playlist; parental PIN; payment), written because that server is not here. Requests and
 * replies are {"data": Base64 of a JSON object}; a reply that has a status repeats it beside data. Devices are kept in memory by MAC address, each
 * starting as a copy of the template in data/backend.json: unpaid, its trial expired. Payment is
 * always refused.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class Backend {

    private static final String[] TOKEN_HEADERS = {"X-Gc-Token", "x-hash", "x-hash-2", "x-token", "x-token-2", "x-token-3"};

    private final JsonObject data;
    /** Per MAC address: the device's playlists (as the template's, with ids) and the next free id. */
    private final Map<String, JsonArray> playlists = new HashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();

    Backend(JsonObject data) {
        this.data = data;
    }

    void handle(HttpExchange ex) throws IOException {
        JsonObject request;
        try {
            request = JsonParser.parseString(new String(Base64.getDecoder().decode(
                    JsonParser.parseString(StubServer.body(ex)).getAsJsonObject().get("data").getAsString().trim()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            StubServer.json(ex, 400, status(false));
            return;
        }
        for (String header : TOKEN_HEADERS) {
            if (!ex.getRequestHeaders().containsKey(header)) {
                StubServer.json(ex, 401, status(false));
                return;
            }
        }
        String path = ex.getRequestURI().getPath();
        String mac = Panel.str(request, "mac_address");
        JsonObject reply;
        synchronized (this) {
            if (path.equals("/api/device_info")) {
                reply = deviceInfo(StubServer.base(ex), mac);
            } else if (path.equals("/api/playlist/add")) {
                reply = addPlaylist(mac, request);
            } else if (path.equals("/api/playlist/delete")) {
                reply = status(device(mac).remove(find(mac, Panel.str(request, "playlist_id"))));
            } else if (path.equals("/api/parent_control")) {
                reply = status(true);
            } else if (path.endsWith("/payment")) {
                reply = status(false);
            } else {
                StubServer.json(ex, 404, status(false));
                return;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("data", Base64.getEncoder().encodeToString(StubServer.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8)));
        if (reply.has("status")) {
            body.add("status", reply.get("status"));
        }
        StubServer.json(ex, 200, body);
    }

    private static JsonObject status(boolean ok) {
        JsonObject o = new JsonObject();
        o.addProperty("status", String.valueOf(ok));
        return o;
    }

    /** The device's playlists; a device not seen before gets the template's, numbered from 1. */
    private JsonArray device(String mac) {
        return playlists.computeIfAbsent(mac, m -> {
            JsonArray list = data.getAsJsonObject("device_template").getAsJsonArray("playlists").deepCopy();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).getAsJsonObject().addProperty("id", String.valueOf(i + 1));
            }
            nextIds.put(m, list.size() + 1);
            return list;
        });
    }

    private JsonObject find(String mac, String id) {
        for (JsonElement e : device(mac)) {
            if (Panel.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** AppInfoModel keys plus "languages" and "words"; template URLs starting with "/" are on this server. */
    private JsonObject deviceInfo(String base, String mac) {
        JsonObject template = data.getAsJsonObject("device_template");
        JsonArray result = new JsonArray();
        for (JsonElement e : device(mac)) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (Panel.str(p, "url").startsWith("/")) {
                p.addProperty("url", base + Panel.str(p, "url"));
            }
            result.add(p);
        }
        JsonObject info = new JsonObject();
        info.add("result", result);
        info.addProperty("device_key", String.format("%06d", Math.floorMod(mac.hashCode(), 1000000)));
        info.addProperty("expired_date", LocalDate.now().minusDays(template.get("trial_expired_days_ago").getAsLong()).toString());
        for (String key : new String[]{"is_trial", "is_google_pay", "price", "pay", "note_title", "note_content", "apk_link", "app_version", "tmdb_key"}) {
            info.add(key, template.get(key).deepCopy());
        }
        if (Panel.str(info, "apk_link").startsWith("/")) {
            info.addProperty("apk_link", base + Panel.str(info, "apk_link"));
        }
        info.add("languages", data.get("languages").deepCopy());
        info.add("words", data.get("words").deepCopy());
        return info;
    }

    /** Edits the playlist with the given id, or adds a new one when the id is empty or unknown. */
    private JsonObject addPlaylist(String mac, JsonObject request) {
        JsonObject playlist = find(mac, Panel.str(request, "playlist_id"));
        if (playlist == null) {
            playlist = new JsonObject();
            int id = nextIds.merge(mac, 1, Integer::sum) - 1;
            playlist.addProperty("id", String.valueOf(id));
            playlist.addProperty("is_protected", "0");
            device(mac).add(playlist);
        }
        playlist.addProperty("name", Panel.str(request, "playlist_name"));
        playlist.addProperty("url", Panel.str(request, "playlist_url"));
        playlist.addProperty("type", Panel.str(request, "playlist_type"));
        JsonObject reply = status(true);
        reply.addProperty("id", Panel.str(playlist, "id"));
        return reply;
    }
}
