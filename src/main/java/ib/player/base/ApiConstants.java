package ib.player.base;

import android.content.Context;

import ib.player.app.MyApp;
import ib.player.base.helper.AppContextHolder;
import ib.player.models.CategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Addresses of the backend, TMDB, images and subtitles, all under one server address read from the
 * system property "ib.player.server"; and the ids of the adult categories of the loaded playlist.
 * Request URLs come in pairs (address, backup address); "%s%" is replaced by the pay path.
 */
public final class ApiConstants {

    private static final String SERVER = System.getProperty("ib.player.server", "http://127.0.0.1:8080");

    /** Base of the backend's requests (each request names its own full URL). */
    public static final String backendUrl = SERVER + "/";

    /** The device's app info (playlists, trial, languages and their words). */
    public static final String appInfoUrl = SERVER + "/api/device_info";
    public static final String playlistAddUrl = SERVER + "/api/playlist/add";
    public static final String trailerUrl = SERVER + "/trailer?ytbid=";
    public static final String mediaUrl = SERVER + "/media/";

    public static final String PAYMENT_URL = SERVER + "/api/%s%/payment";
    public static final String PAYMENT_BACKUP_URL = SERVER + "/api/%s%/payment";

    public static final String serverUrl = SERVER + "/api/playlist/delete";
    public static final String playlistEndpoint = SERVER + "/api/playlist/delete";

    public static final String baseUrl = SERVER + "/api/parent_control";
    public static final String endpoint = SERVER + "/api/parent_control";

    public static final String tmdbBaseUrl = SERVER + "/tmdb/3/movie/";
    public static final String imageBaseUrl = SERVER + "/images/";

    /** The caller appends the TMDB id, then "&season_number=…&episode_number=…". */
    public static final String SUBTITLES_URL = SERVER + "/subtitles/search?tmdb_id=";
    public static final String SUBTITLES_API_KEY = "";

    /** Ids of the live and movie categories whose names mark adult content (filled by CategoryCallback). */
    public static ArrayList<String> adultLiveIds = new ArrayList<>();
    public static ArrayList<String> adultVodIds = new ArrayList<>();

    private ApiConstants() {
    }

    /**
     * Whether a live channel's category is an adult one, which asks for the parental PIN. Plain M3U
     * playlists have no category ids, so their category names are checked instead.
     */
    public static boolean isAllowedCategory(AppContextHolder helper, String categoryId, String categoryName) {
        if (helper.isPlaylistMode()) {
            String name = categoryName == null ? "" : categoryName.toLowerCase();
            return name.contains("adult") || name.contains("xxx") || name.contains("porn");
        }
        return adultLiveIds.contains(categoryId);
    }

    /** Stores the hidden live category ids and shows the other live categories (MyApp.liveCategories). */
    public static void saveHiddenLiveCategories(List<String> hiddenIds, Context context, AppContextHolder helper) {
        helper.preferences.edit().putString("invisible_live_categories" + helper.getKeySuffix(),
                helper.gson.toJson(hiddenIds)).apply();
        MyApp.liveCategories = visible(helper.getLiveCategories(), hiddenIds);
    }

    /** Stores the hidden movie category ids and shows the other movie categories (MyApp.movieCategories). */
    public static void saveHiddenVodCategories(List<String> hiddenIds, AppContextHolder helper) {
        helper.preferences.edit().putString("invisible_vod_categories" + helper.getKeySuffix(),
                helper.gson.toJson(hiddenIds)).apply();
        MyApp.movieCategories = visible(helper.getMovieCategories(), hiddenIds);
    }

    /** Stores the hidden series category ids and shows the other series categories (MyApp.seriesCategories). */
    public static void saveHiddenSeriesCategories(List<String> hiddenIds, AppContextHolder helper) {
        helper.preferences.edit().putString("invisible_series_categories" + helper.getKeySuffix(),
                helper.gson.toJson(hiddenIds)).apply();
        MyApp.seriesCategories = visible(helper.getSeriesCategories(), hiddenIds);
    }

    private static ArrayList<CategoryModel> visible(List<CategoryModel> categories, List<String> hiddenIds) {
        ArrayList<CategoryModel> shown = new ArrayList<>();
        for (CategoryModel category : categories) {
            if (!hiddenIds.contains(category.getId())) {
                shown.add(category);
            }
        }
        return shown;
    }

    /** Subtitle service: the link of a subtitle file (POST {"file_id": n}) and the account login. */
    public static final String SUBTITLES_DOWNLOAD_URL = SERVER + "/subtitles/download";
    public static final String SUBTITLES_LOGIN_URL = SERVER + "/subtitles/login";
    /** The subtitle service account (none with the local server). */
    public static final String username = "";
    public static final String password = "";

    /** TMDB person requests: the caller appends the person id, then "/movie_credits?api_key=…". */
    public static final String tmdbPersonUrl = SERVER + "/tmdb/3/person/";
}
