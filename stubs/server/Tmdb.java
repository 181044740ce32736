/*
 * Stand-in for TMDB (The Movie Database API v3: a movie's credits and videos, a person's movie
 * credits), written because that server is not here. Movies come from data/tmdb.json by TMDB id; a
 * person's credits are gathered from the casts of those movies.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

final class Tmdb {

    private final JsonObject movies;

    Tmdb(JsonObject data) {
        this.movies = data.getAsJsonObject("movies");
    }

    /** /tmdb/3/movie/{id}/credits, /tmdb/3/movie/{id}/videos, /tmdb/3/person/{id}/movie_credits. */
    void handle(HttpExchange ex) throws IOException {
        // No api_key or bearer token is checked here, while TMDB answers 401 without one.
        String[] parts = ex.getRequestURI().getPath().substring("/tmdb/3/".length()).split("/");
        JsonObject reply = null;
        if (parts.length == 3 && parts[0].equals("movie") && movies.has(parts[1])) {
            JsonObject movie = movies.getAsJsonObject(parts[1]);
            if (parts[2].equals("credits")) {
                reply = movieCredits(parts[1], movie);
            } else if (parts[2].equals("videos")) {
                reply = new JsonObject();
                reply.addProperty("id", Integer.parseInt(parts[1]));
                reply.add("results", movie.get("videos").deepCopy());
            }
        } else if (parts.length == 3 && parts[0].equals("person") && parts[2].equals("movie_credits")) {
            reply = personCredits(parts[1]);
        }
        if (reply == null) {
            StubServer.json(ex, 404, StubServer.GSON.toJsonTree(Map.of("success", false, "status_code", 34,
                    "status_message", "The resource you requested could not be found.")));
        } else {
            StubServer.json(ex, 200, reply);
        }
    }

    private static JsonObject movieCredits(String id, JsonObject movie) {
        JsonArray cast = new JsonArray();
        for (JsonElement e : movie.getAsJsonArray("cast")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            for (String key : new String[]{"id", "name", "character", "credit_id", "profile_path"}) {
                out.add(key, c.get(key));
            }
            out.addProperty("order", cast.size());
            cast.add(out);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", Integer.parseInt(id));
        reply.add("cast", cast);
        // crew is always empty here, while TMDB lists the movie's crew.
        reply.add("crew", new JsonArray());
        return reply;
    }

    /** The movies whose cast names the person, as MovieCreditModel keys; null when none does. */
    private JsonObject personCredits(String personId) {
        JsonArray cast = new JsonArray();
        for (Map.Entry<String, JsonElement> m : movies.entrySet()) {
            JsonObject movie = m.getValue().getAsJsonObject();
            for (JsonElement e : movie.getAsJsonArray("cast")) {
                JsonObject c = e.getAsJsonObject();
                if (Panel.str(c, "id").equals(personId)) {
                    JsonObject out = new JsonObject();
                    out.addProperty("id", Integer.parseInt(m.getKey()));
                    for (String key : new String[]{"title", "original_title", "original_language", "release_date", "overview",
                            "poster_path", "backdrop_path", "vote_average", "vote_count"}) {
                        out.add(key, movie.get(key));
                    }
                    out.add("character", c.get("character"));
                    out.add("credit_id", c.get("credit_id"));
                    cast.add(out);
                }
            }
        }
        if (cast.isEmpty()) {
            return null;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", Integer.parseInt(personId));
        reply.add("cast", cast);
        // The person's crew jobs are always empty here, while TMDB lists them.
        reply.add("crew", new JsonArray());
        return reply;
    }
}
