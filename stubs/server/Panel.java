/*
 * Stand-in for the provider panel (an Xtream-Codes style IPTV panel: player_api.php, get.php and the
 * stream paths), written because that server is not here. Its content comes from data/panel.json;
 * EPG programmes are laid out from each channel's schedule around the current time.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answers an IPTV player's panel requests (the JSON API, the M3U playlist and the stream paths)
 * from the fixed content in data/panel.json, matching username and password against its accounts
 * list on each of them. Unlike a real panel, all media it serves comes from two sample files in
 * the media folder, picked by the requested extension alone, and its programme guide is invented
 * by repeating each channel's schedule in fixed-length slots around the current time.
 */
final class Panel {

    private static final Set<String> OBJECT_ACTIONS = Set.of("get_series_info", "get_vod_info", "get_short_epg", "get_simple_data_table");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject data;
    private final Path media;

    Panel(JsonObject data, Path media) {
        this.data = data;
        this.media = media;
    }

    /** One episode of the data; its id is series_id * 1000 + season * 100 + episode number. */
    private record Episode(JsonObject series, JsonObject season, int number, JsonObject data) {
        int seasonNumber() {
            return season.get("season_number").getAsInt();
        }

        String id() {
            return String.valueOf(series.get("series_id").getAsInt() * 1000 + seasonNumber() * 100 + number);
        }
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/player_api.php")) {
            api(ex);
        } else if (path.equals("/get.php")) {
            playlist(ex);
        } else {
            stream(ex, path);
        }
    }

    // ---------------------------------------------------------------- player_api.php

    private void api(HttpExchange ex) throws IOException {
        Map<String, String> q = StubServer.query(ex);
        JsonObject account = account(q.get("username"), q.get("password"));
        String action = q.getOrDefault("action", "");
        String base = StubServer.base(ex);
        if (action.isEmpty()) {
            StubServer.json(ex, 200, account == null ? StubServer.GSON.toJsonTree(Map.of("user_info", Map.of("auth", 0))) : login(account, base));
            return;
        }
        if (account == null) {
            StubServer.json(ex, 200, OBJECT_ACTIONS.contains(action) ? new JsonObject() : new JsonArray());
            return;
        }
        String category = q.get("category_id");
        JsonElement reply = switch (action) {
            case "get_live_categories" -> categories("live_categories", null);
            case "get_vod_categories" -> categories("vod_categories", q.get("lang"));
            case "get_series_categories" -> categories("series_categories", q.get("lang"));
            case "get_live_streams" -> liveStreams(base, category);
            case "get_vod_streams" -> vodStreams(base, category);
            case "get_series" -> seriesList(base, category);
            case "get_series_info" -> seriesInfo(base, q.get("series_id"));
            case "get_vod_info" -> vodInfo(base, q.get("vod_id"));
            case "get_short_epg" -> shortEpg(q.get("stream_id"), q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 4);
            case "get_simple_data_table" -> dataTable(q.get("stream_id"));
            default -> new JsonArray();
        };
        StubServer.json(ex, 200, reply);
    }

    private JsonObject account(String username, String password) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "username").equals(username) && str(a, "password").equals(password)) {
                return a;
            }
        }
        return null;
    }

    private JsonObject login(JsonObject account, String base) {
        long now = Instant.now().getEpochSecond();
        JsonObject user = new JsonObject();
        user.addProperty("username", str(account, "username"));
        user.addProperty("password", str(account, "password"));
        user.addProperty("message", "Welcome");
        user.addProperty("auth", 1);
        // Status is always "Active" and active_cons always "0", whatever the account's use, where
        // a real panel reports the account's actual state and its open connections.
        user.addProperty("status", "Active");
        user.addProperty("exp_date", String.valueOf(now + account.get("valid_days").getAsLong() * 86400));
        user.addProperty("is_trial", "0");
        user.addProperty("active_cons", "0");
        user.addProperty("max_connections", str(account, "max_connections"));
        JsonArray formats = new JsonArray();
        formats.add("m3u8");
        formats.add("ts");
        user.add("allowed_output_formats", formats);
        String hostPort = base.substring("http://".length());
        int colon = hostPort.lastIndexOf(':');
        JsonObject server = new JsonObject();
        server.addProperty("url", colon < 0 ? hostPort : hostPort.substring(0, colon));
        server.addProperty("port", colon < 0 ? "80" : hostPort.substring(colon + 1));
        server.addProperty("https_port", "");
        server.addProperty("server_protocol", "http");
        server.addProperty("rtmp_port", "");
        server.addProperty("timezone", ZoneId.systemDefault().getId());
        server.addProperty("timestamp_now", now);
        server.addProperty("time_now", TIME.format(ZonedDateTime.now()));
        JsonObject reply = new JsonObject();
        reply.add("user_info", user);
        reply.add("server_info", server);
        return reply;
    }

    private JsonArray categories(String kind, String lang) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(kind)) {
            JsonObject c = e.getAsJsonObject();
            if (lang == null || lang.isEmpty() || lang.equals(str(c, "lang"))) {
                JsonObject out = new JsonObject();
                out.addProperty("category_id", str(c, "category_id"));
                out.addProperty("category_name", str(c, "category_name"));
                out.addProperty("parent_id", 0);
                list.add(out);
            }
        }
        return list;
    }

    private static boolean inCategory(JsonObject item, String category) {
        return category == null || category.isEmpty() || category.equals("*") || category.equals(str(item, "category_id"));
    }

    private JsonArray liveStreams(String base, String category) {
        JsonArray list = new JsonArray();
        JsonArray channels = data.getAsJsonArray("live_streams");
        for (int i = 0; i < channels.size(); i++) {
            JsonObject c = channels.get(i).getAsJsonObject();
            if (inCategory(c, category)) {
                JsonObject out = new JsonObject();
                out.addProperty("num", i + 1);
                out.addProperty("name", str(c, "name"));
                out.addProperty("stream_type", "live");
                out.addProperty("stream_id", c.get("stream_id").getAsInt());
                out.addProperty("stream_icon", image(base, c, "icon"));
                out.addProperty("epg_channel_id", epgId(c));
                out.addProperty("added", "1700000000");
                out.addProperty("category_id", str(c, "category_id"));
                out.addProperty("custom_sid", "");
                out.addProperty("tv_archive", c.get("tv_archive").getAsInt());
                out.addProperty("direct_source", "");
                out.addProperty("tv_archive_duration", c.get("tv_archive_duration").getAsInt());
                list.add(out);
            }
        }
        return list;
    }

    private JsonArray vodStreams(String base, String category) {
        JsonArray list = new JsonArray();
        JsonArray movies = data.getAsJsonArray("vod_streams");
        for (int i = 0; i < movies.size(); i++) {
            JsonObject m = movies.get(i).getAsJsonObject();
            if (inCategory(m, category)) {
                JsonObject out = new JsonObject();
                out.addProperty("num", i + 1);
                out.addProperty("name", str(m, "name"));
                out.addProperty("stream_type", "movie");
                out.addProperty("stream_id", m.get("stream_id").getAsInt());
                out.addProperty("stream_icon", image(base, m, "icon"));
                out.addProperty("rating", str(m, "rating"));
                out.addProperty("rating_5based", Double.parseDouble(str(m, "rating")) / 2);
                out.addProperty("added", str(m, "added"));
                out.addProperty("category_id", str(m, "category_id"));
                out.addProperty("container_extension", str(m, "container_extension"));
                out.addProperty("tmdb_id", str(m, "tmdb_id"));
                out.addProperty("custom_sid", "");
                out.addProperty("direct_source", "");
                list.add(out);
            }
        }
        return list;
    }

    private JsonObject seriesItem(String base, JsonObject s, int num) {
        JsonObject out = new JsonObject();
        out.addProperty("num", num);
        out.addProperty("name", str(s, "name"));
        out.addProperty("series_id", s.get("series_id").getAsInt());
        out.addProperty("cover", image(base, s, "cover"));
        for (String key : new String[]{"plot", "cast", "director", "genre", "releaseDate", "rating", "age", "youtube_trailer", "category_id", "tmdb"}) {
            out.addProperty(key, str(s, key));
        }
        out.addProperty("rating_5based", Double.parseDouble(str(s, "rating")) / 2);
        JsonArray backdrops = new JsonArray();
        backdrops.add(image(base, s, "cover"));
        out.add("backdrop_path", backdrops);
        out.addProperty("episode_run_time", str(s, "episode_minutes"));
        return out;
    }

    private JsonArray seriesList(String base, String category) {
        JsonArray list = new JsonArray();
        JsonArray series = data.getAsJsonArray("series");
        for (int i = 0; i < series.size(); i++) {
            JsonObject s = series.get(i).getAsJsonObject();
            if (inCategory(s, category)) {
                list.add(seriesItem(base, s, i + 1));
            }
        }
        return list;
    }

    /** Seasons and episodes; the "episodes_shape" of the data picks an object keyed by season or an array of arrays. */
    private JsonObject seriesInfo(String base, String seriesId) {
        JsonArray series = data.getAsJsonArray("series");
        for (int i = 0; i < series.size(); i++) {
            JsonObject s = series.get(i).getAsJsonObject();
            if (!str(s, "series_id").equals(seriesId)) {
                continue;
            }
            JsonObject info = seriesItem(base, s, i + 1);
            info.remove("num");
            info.remove("series_id");
            JsonArray seasons = new JsonArray();
            JsonObject byKey = new JsonObject();
            JsonArray byIndex = new JsonArray();
            for (JsonElement se : s.getAsJsonArray("seasons")) {
                JsonObject season = se.getAsJsonObject();
                int number = season.get("season_number").getAsInt();
                JsonObject out = new JsonObject();
                out.addProperty("air_date", str(season, "air_date"));
                out.addProperty("episode_count", season.getAsJsonArray("episodes").size());
                out.addProperty("id", s.get("series_id").getAsInt() * 10 + number);
                out.addProperty("name", "Season " + number);
                out.addProperty("overview", "");
                out.addProperty("season_number", number);
                out.addProperty("cover", image(base, s, "cover"));
                out.addProperty("cover_big", image(base, s, "cover"));
                seasons.add(out);
                JsonArray episodes = new JsonArray();
                for (Episode e : episodes()) {
                    if (e.season() == season) {
                        episodes.add(episodeJson(base, e));
                    }
                }
                byKey.add(String.valueOf(number), episodes);
                byIndex.add(episodes);
            }
            JsonObject reply = new JsonObject();
            reply.add("seasons", seasons);
            reply.add("info", info);
            reply.add("episodes", "array".equals(str(s, "episodes_shape")) ? byIndex : byKey);
            return reply;
        }
        return new JsonObject();
    }

    private JsonObject episodeJson(String base, Episode e) {
        int seconds = e.series().get("episode_minutes").getAsInt() * 60;
        JsonObject info = new JsonObject();
        info.addProperty("movie_image", image(base, e.series(), "cover"));
        info.addProperty("plot", str(e.data(), "plot"));
        info.addProperty("duration_secs", seconds);
        info.addProperty("duration", duration(seconds));
        info.addProperty("bitrate", 0);
        info.addProperty("rating", str(e.series(), "rating"));
        info.addProperty("air_date", LocalDate.parse(str(e.season(), "air_date")).plusWeeks(e.number() - 1).toString());
        info.addProperty("name", str(e.data(), "title"));
        info.addProperty("tmdb_id", "");
        JsonObject out = new JsonObject();
        out.addProperty("id", e.id());
        out.addProperty("episode_num", e.number());
        out.addProperty("title", String.format("%s - S%02dE%02d - %s", str(e.series(), "name"), e.seasonNumber(), e.number(), str(e.data(), "title")));
        out.addProperty("container_extension", "mp4");
        out.add("info", info);
        out.addProperty("custom_sid", "");
        out.addProperty("added", "1700000000");
        out.addProperty("season", e.seasonNumber());
        out.addProperty("direct_source", "");
        return out;
    }

    private JsonObject vodInfo(String base, String vodId) {
        JsonObject m = find("vod_streams", "stream_id", vodId);
        if (m == null) {
            return new JsonObject();
        }
        int seconds = m.get("duration_secs").getAsInt();
        JsonObject info = new JsonObject();
        info.addProperty("tmdb_id", str(m, "tmdb_id"));
        info.addProperty("name", str(m, "name"));
        info.addProperty("o_name", str(m, "name"));
        info.addProperty("cover_big", image(base, m, "icon"));
        info.addProperty("movie_image", image(base, m, "icon"));
        info.addProperty("releasedate", str(m, "releasedate"));
        info.addProperty("youtube_trailer", str(m, "youtube_trailer"));
        info.addProperty("director", str(m, "director"));
        info.addProperty("actors", str(m, "actors"));
        info.addProperty("cast", str(m, "actors"));
        info.addProperty("description", str(m, "plot"));
        info.addProperty("plot", str(m, "plot"));
        info.addProperty("age", str(m, "age"));
        info.addProperty("mpaa_rating", str(m, "mpaa_rating"));
        info.addProperty("genre", str(m, "genre"));
        JsonArray backdrops = new JsonArray();
        backdrops.add(image(base, m, "icon"));
        info.add("backdrop_path", backdrops);
        info.addProperty("duration_secs", seconds);
        info.addProperty("duration", duration(seconds));
        info.addProperty("bitrate", 0);
        info.addProperty("rating", str(m, "rating"));
        JsonObject movie = new JsonObject();
        movie.addProperty("stream_id", m.get("stream_id").getAsInt());
        movie.addProperty("name", str(m, "name"));
        movie.addProperty("added", str(m, "added"));
        movie.addProperty("category_id", str(m, "category_id"));
        movie.addProperty("container_extension", str(m, "container_extension"));
        movie.addProperty("custom_sid", "");
        movie.addProperty("direct_source", "");
        JsonObject reply = new JsonObject();
        reply.add("info", info);
        reply.add("movie_data", movie);
        return reply;
    }

    // ---------------------------------------------------------------- EPG

    /** The programme now on and the next ones. */
    private JsonObject shortEpg(String streamId, int limit) {
        JsonArray list = new JsonArray();
        JsonObject c = find("live_streams", "stream_id", streamId);
        if (c != null && c.getAsJsonArray("schedule").size() > 0) {
            long now = Instant.now().getEpochSecond();
            long slot = c.get("slot_minutes").getAsLong() * 60;
            for (int i = 0; i < limit; i++) {
                list.add(programme(c, now / slot + i, now, false));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("epg_listings", list);
        return reply;
    }

    /** The programmes of the past days and of today, with now_playing and has_archive. */
    private JsonObject dataTable(String streamId) {
        JsonArray list = new JsonArray();
        // The table is generated, not recorded: every slot from the start of the day epg_past_days
        // back up to the end of today gets the schedule entry at its slot index modulo the
        // schedule length.
        JsonObject c = find("live_streams", "stream_id", streamId);
        if (c != null && c.getAsJsonArray("schedule").size() > 0) {
            long now = Instant.now().getEpochSecond();
            long slot = c.get("slot_minutes").getAsLong() * 60;
            ZonedDateTime today = LocalDate.now().atStartOfDay(ZoneId.systemDefault());
            long from = today.minusDays(data.get("epg_past_days").getAsLong()).toEpochSecond();
            long to = today.plusDays(1).toEpochSecond();
            for (long k = from / slot; k * slot < to; k++) {
                list.add(programme(c, k, now, true));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("epg_listings", list);
        return reply;
    }

    /** Slot k of the channel (its start is k * slot length); title and description are Base64 as panels send them. */
    private JsonObject programme(JsonObject c, long k, long now, boolean table) {
        JsonArray schedule = c.getAsJsonArray("schedule");
        JsonObject show = schedule.get((int) (k % schedule.size())).getAsJsonObject();
        long slot = c.get("slot_minutes").getAsLong() * 60;
        long start = k * slot;
        long stop = start + slot;
        JsonObject p = new JsonObject();
        p.addProperty("id", str(c, "stream_id") + start);
        p.addProperty("epg_id", str(c, "stream_id"));
        p.addProperty("title", b64(str(show, "title")));
        p.addProperty("lang", "en");
        p.addProperty("start", TIME.format(Instant.ofEpochSecond(start).atZone(ZoneId.systemDefault())));
        p.addProperty("end", TIME.format(Instant.ofEpochSecond(stop).atZone(ZoneId.systemDefault())));
        p.addProperty("description", b64(str(show, "description")));
        p.addProperty("channel_id", epgId(c));
        p.addProperty("start_timestamp", start);
        p.addProperty("stop_timestamp", stop);
        if (table) {
            boolean archived = c.get("tv_archive").getAsInt() == 1 && stop <= now
                    && start >= now - c.get("tv_archive_duration").getAsLong() * 86400;
            p.addProperty("now_playing", start <= now && now < stop ? 1 : 0);
            p.addProperty("has_archive", archived ? 1 : 0);
        }
        return p;
    }

    // ---------------------------------------------------------------- get.php and streams

    /** The account's content as an M3U playlist: live channels, movies, then series episodes named "Series S01 E02". */
    private void playlist(HttpExchange ex) throws IOException {
        Map<String, String> q = StubServer.query(ex);
        String user = q.get("username");
        String pass = q.get("password");
        if (account(user, pass) == null) {
            StubServer.send(ex, 401, "text/plain", "Invalid login".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String base = StubServer.base(ex);
        String liveExt = "m3u8".equals(q.get("output")) || "hls".equals(q.get("output")) ? "m3u8" : "ts";
        StringBuilder m3u = new StringBuilder("#EXTM3U\n");
        for (JsonElement e : data.getAsJsonArray("live_streams")) {
            JsonObject c = e.getAsJsonObject();
            entry(m3u, epgId(c), str(c, "name"), image(base, c, "icon"), categoryName(c),
                    base + "/live/" + user + "/" + pass + "/" + str(c, "stream_id") + "." + liveExt);
        }
        for (JsonElement e : data.getAsJsonArray("vod_streams")) {
            JsonObject m = e.getAsJsonObject();
            entry(m3u, "", str(m, "name"), image(base, m, "icon"), categoryName(m),
                    base + "/movie/" + user + "/" + pass + "/" + str(m, "stream_id") + "." + str(m, "container_extension"));
        }
        for (Episode ep : episodes()) {
            entry(m3u, "", String.format("%s S%02d E%02d", str(ep.series(), "name"), ep.seasonNumber(), ep.number()),
                    image(base, ep.series(), "cover"), categoryName(ep.series()),
                    base + "/series/" + user + "/" + pass + "/" + ep.id() + ".mp4");
        }
        StubServer.send(ex, 200, "audio/x-mpegurl; charset=utf-8", m3u.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void entry(StringBuilder m3u, String tvgId, String name, String logo, String group, String url) {
        m3u.append("#EXTINF:-1 tvg-id=\"").append(tvgId).append("\" tvg-name=\"").append(name)
                .append("\" tvg-logo=\"").append(logo).append("\" group-title=\"").append(group).append("\",")
                .append(name).append('\n').append(url).append('\n');
    }

    /** /live|movie|series/{user}/{pass}/{id}.{ext} and /timeshift/{user}/{pass}/{duration}/{start}/{id}.ts. */
    private void stream(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        boolean timeshift = parts.length > 1 && parts[1].equals("timeshift");
        int count = timeshift ? 7 : 5;
        String file = parts.length == count ? parts[count - 1] : "";
        int dot = file.lastIndexOf('.');
        if (dot < 0 || account(parts[2], parts[3]) == null) {
            StubServer.sendFile(ex, null);
            return;
        }
        String id = file.substring(0, dot);
        String ext = file.substring(dot + 1);
        Path sample = media.resolve(ext.equals("ts") ? "sample.ts" : "sample.mp4");
        switch (parts[1]) {
            case "live" -> {
                if (find("live_streams", "stream_id", id) == null || !(ext.equals("ts") || ext.equals("m3u8"))) {
                    StubServer.sendFile(ex, null);
                } else if (ext.equals("m3u8")) {
                    // The playlist holds one two-second segment and ends with EXT-X-ENDLIST, so
                    // the player sees a finite stream that is not refreshed, unlike live HLS from
                    // a real panel, which carries no end tag and keeps adding segments.
                    String hls = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:2.0,\n"
                            + StubServer.base(ex) + "/live/" + parts[2] + "/" + parts[3] + "/" + id + ".ts\n#EXT-X-ENDLIST\n";
                    StubServer.send(ex, 200, "application/vnd.apple.mpegurl", hls.getBytes(StandardCharsets.UTF_8));
                } else {
                    StubServer.sendFile(ex, sample);
                }
            }
            case "timeshift" -> {
                JsonObject c = find("live_streams", "stream_id", id);
                // The duration and start parts of the path are ignored and the whole sample is
                // returned, where a real panel serves the archived recording from the requested
                // start.
                StubServer.sendFile(ex, c != null && c.get("tv_archive").getAsInt() == 1 && ext.equals("ts") ? sample : null);
            }
            case "movie" -> {
                JsonObject movie = find("vod_streams", "stream_id", id);
                if (movie == null || !movie.has("duration_secs") || !ext.equals("mp4")) {
                    StubServer.sendFile(ex, movie != null ? sample : null);
                } else {
                    // Only the header durations are rewritten, so the player shows the movie's
                    // full length while the media itself is the sample's.
                    StubServer.sendBytes(ex, "video/mp4", lengthened(Files.readAllBytes(sample), movie.get("duration_secs").getAsLong()));
                }
            }
            // Any known episode id gives the same sample file, whatever the series, season or
            // episode.
            case "series" -> StubServer.sendFile(ex, episodes().stream().anyMatch(e -> e.id().equals(id)) ? sample : null);
            default -> StubServer.sendFile(ex, null);
        }
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The sample MP4 with the movie's length written into its movie, track, media and edit headers
     * (mvhd, tkhd, mdhd, elst), so that a player reports the movie's duration and its clock runs that
     * long; the samples themselves stay those of the short file.
     */
    static byte[] lengthened(byte[] mp4, long seconds) {
        byte[] out = mp4.clone();
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(out);
        patchBoxes(b, 0, out.length, seconds, 1000);
        return out;
    }

    private static long patchBoxes(java.nio.ByteBuffer b, int from, int to, long seconds, long movieScale) {
        for (int at = from; at + 8 <= to; ) {
            int size = b.getInt(at);
            String type = new String(fourcc(b, at + 4), StandardCharsets.ISO_8859_1);
            if (size < 8 || at + size > to) {
                break;
            }
            boolean v1 = b.get(at + 8) == 1;
            switch (type) {
                case "moov", "trak", "mdia", "edts" -> movieScale = patchBoxes(b, at + 8, at + size, seconds, movieScale);
                case "mvhd" -> {
                    movieScale = v1 ? b.getInt(at + 28) : b.getInt(at + 20);
                    putTime(b, v1 ? at + 32 : at + 24, v1, seconds * movieScale);
                }
                case "tkhd" -> putTime(b, v1 ? at + 36 : at + 28, v1, seconds * movieScale);
                case "mdhd" -> putTime(b, v1 ? at + 32 : at + 24, v1, seconds * (v1 ? b.getInt(at + 28) : b.getInt(at + 20)));
                case "elst" -> {
                    if (b.getInt(at + 12) == 1) {
                        putTime(b, at + 16, v1, seconds * movieScale);
                    }
                }
                default -> { }
            }
            at += size;
        }
        return movieScale;
    }

    private static byte[] fourcc(java.nio.ByteBuffer b, int at) {
        return new byte[]{b.get(at), b.get(at + 1), b.get(at + 2), b.get(at + 3)};
    }

    private static void putTime(java.nio.ByteBuffer b, int at, boolean v1, long value) {
        if (v1) {
            b.putLong(at, value);
        } else {
            b.putInt(at, (int) Math.min(value, 0xFFFFFFFFL));
        }
    }

    private List<Episode> episodes() {
        List<Episode> list = new ArrayList<>();
        for (JsonElement s : data.getAsJsonArray("series")) {
            for (JsonElement se : s.getAsJsonObject().getAsJsonArray("seasons")) {
                JsonArray episodes = se.getAsJsonObject().getAsJsonArray("episodes");
                for (int i = 0; i < episodes.size(); i++) {
                    list.add(new Episode(s.getAsJsonObject(), se.getAsJsonObject(), i + 1, episodes.get(i).getAsJsonObject()));
                }
            }
        }
        return list;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String categoryName(JsonObject item) {
        for (String kind : new String[]{"live_categories", "vod_categories", "series_categories"}) {
            JsonObject c = find(kind, "category_id", str(item, "category_id"));
            if (c != null) {
                return str(c, "category_name");
            }
        }
        return "";
    }

    private static String epgId(JsonObject channel) {
        return str(channel, "name").toLowerCase().replaceAll("[^a-z0-9]", "") + ".stub";
    }

    private static String image(String base, JsonObject item, String key) {
        return base + "/images/" + str(item, key);
    }

    private static String duration(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
