/*
 * Retrofit callback that turns a series-info JSON response into an InfoSerie and passes it to the
 * MovieSeriesCallback. The callback instead receives null on network failure, an unsuccessful
 * status, a missing or unreadable body, or any exception while parsing. Parsing reads backdrop
 * URLs from "info" and season metadata from "seasons" through Gson. It then builds the final
 * season list from "episodes", which can be either an array of per-season arrays or an object
 * keyed by season.
 */
package ib.player.pages.series;

import ib.player.models.EpisodeInfoModel;
import ib.player.models.EpisodeModel;
import ib.player.models.InfoSerie;
import ib.player.models.Season;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.focus.MovieSeriesCallback;

import okhttp3.ResponseBody;

public final class SeriesInfoCallback implements Callback {
    public final MovieSeriesCallback callback;
    public final SeriesDetailFragment fragment;

    public SeriesInfoCallback(SeriesDetailFragment fragment, MovieSeriesCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        this.callback.invoke(null);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        boolean isSuccessful = response.isSuccessful();
        MovieSeriesCallback callback = this.callback;
        if (!isSuccessful || response.body() == null) {
            callback.invoke(null);
            return;
        }
        String body;
        try {
            // Reading the body can throw, and that is also reported as null.
            body = ((ResponseBody) response.body()).string();
        } catch (Exception e) {
            callback.invoke(null);
            return;
        }
        try {
            JSONObject root = new JSONObject(body);
            com.google.gson.j_2 gson = new com.google.gson.j_2();
            InfoSerie infoSerie = new InfoSerie();
            JSONObject infoJson = root.optJSONObject("info");
            // Without an "info" object no Info is set on the result; with one, a missing backdrop
            // key leaves an empty backdrop list.
            if (infoJson != null) {
                InfoSerie.Info info = new InfoSerie.Info();
                ArrayList<String> backdrops = new ArrayList<>();
                if (infoJson.has("backdrop_path")) {
                    // the backdrop may be sent either as an array or as a single string
                    try {
                        JSONArray backdropArray = infoJson.getJSONArray("backdrop_path");
                        for (int i = 0; i < backdropArray.length(); i++) {
                            backdrops.add(backdropArray.getString(i));
                        }
                    } catch (Exception e) {
                        // Reached when getJSONArray throws because the value is not an array, in
                        // which case it is added as a single URL.
                        backdrops.add(infoJson.getString("backdrop_path"));
                    }
                }
                info.setBackdrop_path(backdrops);
                infoSerie.setInfo(info);
            }
            // Metadata from "seasons" is only a lookup source for findSeason; the list set at the
            // end is built from "episodes" alone, so seasons without episodes do not appear.
            JSONArray seasonsJson = root.optJSONArray("seasons");
            ArrayList<Season> seasons = new ArrayList<>();
            if (seasonsJson != null && seasonsJson.length() > 0) {
                infoSerie.setSeasons(new ArrayList<>((Collection) gson.c(seasonsJson.toString(), new SeasonListType().getType())));
            }
            JSONArray episodesArray = root.optJSONArray("episodes");
            SeriesDetailFragment fragment = this.fragment;
            if (episodesArray != null) {
                for (int i = 0; i < episodesArray.length(); i++) {
                    // In the array form, index i stands for season number i + 1: without metadata,
                    // index 2 becomes a Season named with the localized season word plus "3" and
                    // numbered 3, and otherwise findSeason looks up the key "3".
                    Season season = infoSerie.getSeasons().isEmpty() ? new Season(fragment.words.getSeason() + " " + (i + 1), i + 1, "") : SeriesDetailFragment.findSeason(fragment, new ArrayList<>(infoSerie.getSeasons()), String.valueOf(i + 1));
                    // A missing or non-array entry here is not checked, so length() throws into
                    // the outer catch and the callback receives null.
                    JSONArray seasonEpisodes = episodesArray.optJSONArray(i);
                    ArrayList<EpisodeModel> episodes = new ArrayList<>();
                    for (int j = 0; j < seasonEpisodes.length(); j++) {
                        JSONObject episodeJson = seasonEpisodes.optJSONObject(j);
                        EpisodeModel episodeModel = (EpisodeModel) gson.b(EpisodeModel.class, episodeJson.toString());
                        // When "info" is not an object, getJSONObject throws, and the episode is
                        // kept without info.
                        if (episodeJson.has("info")) {
                            try {
                                episodeModel.setInfo((EpisodeInfoModel) gson.b(EpisodeInfoModel.class, episodeJson.getJSONObject("info").toString()));
                            } catch (JSONException ignored) {
                            }
                        }
                        episodes.add(episodeModel);
                    }
                    season.setEpisodeModels(episodes);
                    seasons.add(season);
                }
            } else {
                // In the object form, each key identifies a season, and number counts 1, 2, 3 in
                // key iteration order; it is used as the season number only when there is no
                // metadata.
                JSONObject episodesObject = root.optJSONObject("episodes");
                if (episodesObject != null) {
                    Iterator<String> keys = episodesObject.keys();
                    int number = 1;
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Season season = infoSerie.getSeasons().isEmpty() ? new Season(fragment.words.getSeason() + " " + key, number, "") : SeriesDetailFragment.findSeason(fragment, new ArrayList<>(infoSerie.getSeasons()), key);
                        JSONArray seasonEpisodes = episodesObject.optJSONArray(key);
                        ArrayList<EpisodeModel> episodes = new ArrayList<>();
                        if (seasonEpisodes != null) {
                            for (int j = 0; j < seasonEpisodes.length(); j++) {
                                // Here a single non-object episode entry is skipped without
                                // failing the whole season.
                                try {
                                    JSONObject episodeJson = seasonEpisodes.getJSONObject(j);
                                    EpisodeModel episodeModel = (EpisodeModel) gson.b(EpisodeModel.class, episodeJson.toString());
                                    if (episodeJson.has("info")) {
                                        try {
                                            episodeModel.setInfo((EpisodeInfoModel) gson.b(EpisodeInfoModel.class, episodeJson.getJSONObject("info").toString()));
                                        } catch (JSONException ignored) {
                                        }
                                    }
                                    episodes.add(episodeModel);
                                } catch (JSONException ignored) {
                                }
                            }
                        }
                        season.setEpisodeModels(episodes);
                        seasons.add(season);
                        number++;
                    }
                }
            }
            // Replaces the metadata seasons with the ones built from episodes; when "episodes" is
            // absent, this list is empty.
            infoSerie.setSeasons(seasons);
            callback.invoke(infoSerie);
        } catch (Exception e) {
            // Any other parse error, including one thrown by findSeason or Gson, is reported as
            // null.
            callback.invoke(null);
        }
    }
}
