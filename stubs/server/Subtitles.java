/*
 * Stand-in for the subtitle service (a REST subtitle API: search by TMDB id, season and episode; a
 * download request that returns a link; the SRT file itself), written because that server is not
 * here. Subtitles and their cues come from data/subtitles.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Map;

final class Subtitles {

    private final JsonObject data;
    private int requests;
    private LocalDate day;

    Subtitles(JsonObject data) {
        this.data = data;
    }

    /** /subtitles/search, /subtitles/download (POST {"file_id": n}), /subtitles/file/{file_id}.srt. */
    void handle(HttpExchange ex) throws IOException {
        // No API key is checked on any request here, while the real subtitle service requires one.
        String path = ex.getRequestURI().getPath();
        if (path.equals("/subtitles/search")) {
            StubServer.json(ex, 200, search(StubServer.query(ex)));
        } else if (path.equals("/subtitles/download")) {
            String body = StubServer.body(ex);
            JsonObject subtitle = find(JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject().get("file_id"));
            if (subtitle == null) {
                StubServer.json(ex, 404, StubServer.GSON.toJsonTree(Map.of("message", "File not found")));
            } else {
                StubServer.json(ex, 200, link(StubServer.base(ex), subtitle));
            }
        } else if (path.startsWith("/subtitles/file/") && path.endsWith(".srt")) {
            String id = path.substring("/subtitles/file/".length(), path.length() - ".srt".length());
            JsonObject subtitle = find(StubServer.GSON.toJsonTree(id));
            if (subtitle == null) {
                StubServer.sendFile(ex, null);
            } else {
                StubServer.send(ex, 200, "application/x-subrip; charset=utf-8", srt(subtitle).getBytes(StandardCharsets.UTF_8));
            }
        } else {
            StubServer.sendFile(ex, null);
        }
    }

    /** Subtitles of the TMDB id; of that episode when season_number and episode_number are given. */
    private JsonObject search(Map<String, String> q) {
        String season = q.getOrDefault("season_number", "");
        String episode = q.getOrDefault("episode_number", "");
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("subtitles")) {
            JsonObject s = e.getAsJsonObject();
            // Other query parameters, such as a language filter, are ignored here; the real search
            // also filters on them.
            if (Panel.str(s, "tmdb_id").equals(q.get("tmdb_id")) && Panel.str(s, "season_number").equals(season)
                    && Panel.str(s, "episode_number").equals(episode)) {
                JsonObject file = new JsonObject();
                file.add("file_id", s.get("file_id"));
                file.addProperty("cd_number", 1);
                file.add("file_name", s.get("file_name"));
                JsonArray files = new JsonArray();
                files.add(file);
                JsonObject attributes = new JsonObject();
                attributes.addProperty("subtitle_id", Panel.str(s, "file_id"));
                attributes.add("language", s.get("language"));
                attributes.add("release", s.get("file_name"));
                attributes.add("files", files);
                JsonObject item = new JsonObject();
                item.addProperty("id", Panel.str(s, "file_id"));
                item.addProperty("type", "subtitle");
                item.add("attributes", attributes);
                found.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        // The reply always claims a single page holding every match, so paging through results is
        // never exercised here.
        reply.addProperty("total_pages", 1);
        reply.addProperty("total_count", found.size());
        reply.addProperty("page", 1);
        reply.add("data", found);
        return reply;
    }

    private JsonObject find(JsonElement fileId) {
        for (JsonElement e : data.getAsJsonArray("subtitles")) {
            if (fileId != null && Panel.str(e.getAsJsonObject(), "file_id").equals(fileId.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** SubtitleLinkModel keys; requests are counted against the daily quota until midnight UTC. */
    private synchronized JsonObject link(String base, JsonObject subtitle) {
        if (!LocalDate.now(ZoneOffset.UTC).equals(day)) {
            day = LocalDate.now(ZoneOffset.UTC);
            requests = 0;
        }
        // The quota is only counted, never enforced: once requests pass daily_quota, remaining
        // stays at 0 but a link is still returned, where the real service refuses the download.
        requests++;
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        ZonedDateTime reset = day.plusDays(1).atStartOfDay(ZoneOffset.UTC);
        Duration left = Duration.between(now, reset);
        JsonObject reply = new JsonObject();
        reply.addProperty("link", base + "/subtitles/file/" + Panel.str(subtitle, "file_id") + ".srt");
        reply.add("file_name", subtitle.get("file_name"));
        reply.addProperty("requests", requests);
        reply.addProperty("remaining", Math.max(0, data.get("daily_quota").getAsInt() - requests));
        reply.addProperty("message", "Your quota will be renewed in " + left.toHours() + " hours and " + left.toMinutesPart() + " minutes");
        reply.addProperty("reset_time", left.toHours() + " hours and " + left.toMinutesPart() + " minutes");
        reply.addProperty("reset_time_utc", reset.toInstant().toString());
        return reply;
    }

    private static String srt(JsonObject subtitle) {
        StringBuilder text = new StringBuilder();
        JsonArray cues = subtitle.getAsJsonArray("cues");
        for (int i = 0; i < cues.size(); i++) {
            JsonArray cue = cues.get(i).getAsJsonArray();
            text.append(i + 1).append('\n').append(cue.get(0).getAsString()).append(" --> ").append(cue.get(1).getAsString())
                    .append('\n').append(cue.get(2).getAsString()).append("\n\n");
        }
        return text.toString();
    }
}
