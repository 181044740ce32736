package ib.player.base.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ib.player.models.AppInfoModel;
import ib.player.models.CategoryModel;
import ib.player.models.EPGChannel;
import ib.player.models.EpisodeModel;
import ib.player.models.LanguageModel;
import ib.player.models.MovieModel;
import ib.player.models.ResumeModel;
import ib.player.models.ResumeSeriesModel;
import ib.player.models.Season;
import ib.player.models.SeriesModel;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.reflect.Type;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's repository: the "PREF" preferences, the Realm with the loaded playlist, and the current
 * playlist's panel address and login.
 *
 * The current playlist is entry "playlist_position" of the saved app info (APP_INFO_MODEL), or else
 * the saved_playlist_* one. Its URL is a panel playlist URL (…/get.php?username=…&password=…): the
 * panel address is the URL up to its last path segment, the login its username and password
 * parameters. Lists that belong to one playlist are stored under keys ending in getKeySuffix().
 */
public class AppContextHolder {

    public static AppContextHolder cachedInstance;
    public static Context context;

    public final SharedPreferences preferences;
    public final Realm realm;
    public final Gson gson;

    public AppContextHolder(Context ctx, int mode) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        context = app;
        this.gson = new com.google.gson.j_2().gson;
        this.preferences = app.getSharedPreferences("PREF", 0);
        this.realm = Realm.getDefaultInstance();
    }

    public static AppContextHolder getInstance(Context ctx) {
        if (cachedInstance == null) {
            cachedInstance = new AppContextHolder(ctx, 0);
        }
        return cachedInstance;
    }

    // ------------------------------------------------------------------
    // Current playlist: panel address and login
    // ------------------------------------------------------------------

    /** The playlist at the saved position among the device's playlists, else the one saved by its URL. */
    public final AppInfoModel.UrlModel getCurrentPlaylist() {
        List<AppInfoModel.UrlModel> playlists = getAppInfo().getResult();
        int position = preferences.getInt("playlist_position", 0);
        if (playlists != null && position >= 0 && position < playlists.size()) {
            return playlists.get(position);
        }
        return getSavedPlaylist();
    }

    /** The playlist saved by its URL (activation), or null. */
    public final AppInfoModel.UrlModel getSavedPlaylist() {
        String url = preferences.getString("saved_playlist_url", "");
        if (url.isEmpty()) {
            return null;
        }
        AppInfoModel.UrlModel saved = new AppInfoModel.UrlModel();
        saved.setName(preferences.getString("saved_playlist_name", "Playlist"));
        saved.setUrl(url);
        saved.setType(preferences.getString("saved_playlist_type", "m3u"));
        return saved;
    }

    private String getPlaylistUrl() {
        AppInfoModel.UrlModel playlist = getCurrentPlaylist();
        return playlist == null || playlist.getUrl() == null ? "" : playlist.getUrl().trim();
    }

    private String getQueryParameter(String name) {
        return queryParameter(getPlaylistUrl(), name);
    }

    /** A parameter of a playlist URL's query (a panel login's username or password), or "". */
    public static String queryParameter(String url, String name) {
        try {
            String query = new URI(url.trim()).getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && pair.substring(0, eq).equals(name)) {
                        return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The panel address, without a trailing slash (callers append "/live/…"). */
    public final String getServerUrl() {
        return serverAddress(getPlaylistUrl());
    }

    /** The panel a playlist URL points at: scheme, host, port and any path before the script; "" if unreadable. */
    public static String serverAddress(String url) {
        try {
            URI uri = new URI(url.trim());
            String path = uri.getRawPath() == null ? "" : uri.getRawPath();
            String base = path.substring(0, Math.max(path.lastIndexOf('/'), 0));
            return uri.getScheme() + "://" + uri.getRawAuthority() + base;
        } catch (Exception e) {
            return "";
        }
    }

    public final String getUsername() {
        return getQueryParameter("username");
    }

    public final String getPassword() {
        return getQueryParameter("password");
    }

    /** True when the loaded playlist is a plain M3U list (items carry their own URLs, no EPG). */
    public final boolean isPlaylistMode() {
        return preferences.getBoolean("is_m3u", false);
    }

    /** Identifies the current playlist's user in the keys of its stored lists and positions. */
    public final String getKeySuffix() {
        return preferences.getString("user_id", "");
    }

    /** Protected playlists do not show their account details. */
    public final boolean isLoginInfoHidden() {
        AppInfoModel.UrlModel playlist = getCurrentPlaylist();
        return playlist != null && "1".equals(playlist.getIs_protected());
    }

    public final String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }

    // ------------------------------------------------------------------
    // App info and device
    // ------------------------------------------------------------------

    public final AppInfoModel getAppInfo() {
        AppInfoModel appInfo = null;
        try {
            appInfo = gson.fromJson(preferences.getString("APP_INFO_MODEL", ""), AppInfoModel.class);
        } catch (Exception ignored) {
        }
        return appInfo != null ? appInfo : new AppInfoModel();
    }

    public final void saveAppInfo(AppInfoModel appInfo) {
        preferences.edit().putString("APP_INFO_MODEL", gson.toJson(appInfo)).apply();
    }

    /** A MAC-style address derived from the device id, so it stays the same on this device. */
    public final String getMacAddress() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(DeviceUtils.getDeviceId(context).getBytes(StandardCharsets.UTF_8));
            StringBuilder mac = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                if (i > 0) {
                    mac.append(':');
                }
                mac.append(String.format("%02x", digest[i] & 0xff));
            }
            return mac.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The device type chosen in the settings (SettingSaver), sent to the backend as app_type. */
    public final String getAppType() {
        return preferences.getString("app_type", "");
    }

    public final void setDeviceType(String appType) {
        preferences.edit().putString("app_type", appType).apply();
    }

    // ------------------------------------------------------------------
    // Categories
    // ------------------------------------------------------------------

    private ArrayList<CategoryModel> readCategories(String key) {
        return readList(key, new TypeToken<ArrayList<CategoryModel>>() {
        }.getType());
    }

    public final void setLiveCategories(List<CategoryModel> categories) {
        writeList("live_categories", categories);
    }

    public final void setVodCategories(List<CategoryModel> categories) {
        writeList("vod_categories", categories);
    }

    public final void setSeriesCategories(List<CategoryModel> categories) {
        writeList("series_categories", categories);
    }

    public final ArrayList<CategoryModel> getLiveCategories() {
        return readCategories("live_categories");
    }

    public final ArrayList<CategoryModel> getMovieCategories() {
        return readCategories("vod_categories");
    }

    public final ArrayList<CategoryModel> getSeriesCategories() {
        return readCategories("series_categories");
    }

    /** Names of the user's own live channel groups. */
    public final ArrayList<String> getCustomGroups() {
        return readStrings("custom_groups" + getKeySuffix());
    }

    /** Names of the channels in one of the user's groups. */
    public final ArrayList<String> getCustomGroupChannels(String group) {
        return readStrings("group_channels_" + group + getKeySuffix());
    }

    public final ArrayList<String> getHiddenLiveIds() {
        return readStrings("invisible_live_categories" + getKeySuffix());
    }

    public final ArrayList<String> getHiddenMovieIds() {
        return readStrings("invisible_vod_categories" + getKeySuffix());
    }

    public final ArrayList<String> getHiddenSeriesIds() {
        return readStrings("invisible_series_categories" + getKeySuffix());
    }

    public final int getSelectedMovieCategory() {
        return preferences.getInt("home_vod_category" + getKeySuffix(), 0);
    }

    public final int getSelectedSeriesCategory() {
        return preferences.getInt("home_series_category" + getKeySuffix(), 0);
    }

    // ------------------------------------------------------------------
    // Queries. Sort: 0 as loaded, 1 name A-Z, 2 name Z-A.
    // The pseudo categories are resume_id (recent), all_id, fav_id and lock_id; others match by
    // category_name in playlist mode and by category_id otherwise.
    // ------------------------------------------------------------------

    private static <E> RealmQuery<E> filter(RealmQuery<E> query, CategoryModel category, String text,
                                            boolean byName, int sort) {
        String id = category.getId();
        if ("resume_id".equalsIgnoreCase(id)) {
            query.equalTo("is_recent", true);
        } else if ("fav_id".equalsIgnoreCase(id)) {
            query.equalTo("is_favorite", true);
        } else if ("lock_id".equalsIgnoreCase(id)) {
            query.equalTo("is_locked", true);
        } else if (!"all_id".equalsIgnoreCase(id)) {
            if (byName) {
                query.equalTo("category_name", category.getName());
            } else {
                query.equalTo("category_id", id);
            }
        }
        if (text != null && !text.isEmpty()) {
            query.contains("name", text, Case.INSENSITIVE);
        }
        if (sort == 1) {
            query.sort("name", Sort.ASCENDING);
        } else if (sort == 2) {
            query.sort("name", Sort.DESCENDING);
        }
        return query;
    }

    /** Channels of a category; with archiveOnly, only those the panel keeps an archive of (catch-up). */
    public final RealmQuery<EPGChannel> queryChannels(CategoryModel category, String text, boolean byName,
                                                      int sort, boolean archiveOnly) {
        RealmQuery<EPGChannel> query = filter(realm.where(EPGChannel.class), category, text, byName, sort);
        return archiveOnly ? query.equalTo("tv_archive", 1) : query;
    }

    public final io.realm.T_2<EPGChannel> findChannels(CategoryModel category, String text, boolean byName,
                                                       int sort, boolean archiveOnly) {
        return queryChannels(category, text, byName, sort, archiveOnly).findAllAsync();
    }

    /** Channels of one of the user's groups, given by channel name. */
    public final RealmQuery<EPGChannel> queryChannelsByGroup(String text, List<String> names) {
        RealmQuery<EPGChannel> query = realm.where(EPGChannel.class).in("name", names.toArray(new String[0]));
        if (text != null && !text.isEmpty()) {
            query.contains("name", text, Case.INSENSITIVE);
        }
        return query;
    }

    public final io.realm.T_2<EPGChannel> findChannelsByGroup(String text, List<String> names) {
        return queryChannelsByGroup(text, names).findAllAsync();
    }

    public final RealmQuery<MovieModel> queryMovies(CategoryModel category, String text, boolean byName, int sort) {
        return filter(realm.where(MovieModel.class), category, text, byName, sort);
    }

    public final RealmQuery<SeriesModel> querySeries(CategoryModel category, String text, boolean byName, int sort) {
        return filter(realm.where(SeriesModel.class), category, text, byName, sort);
    }

    public final MovieModel getMovieByName(String name) {
        return realm.where(MovieModel.class).equalTo("name", name).findFirst();
    }

    public final MovieModel getMovieById(String streamId) {
        return realm.where(MovieModel.class).equalTo("stream_id", streamId).findFirst();
    }

    /** Seasons of a series from a plain M3U playlist, built from its episodes in playlist order. */
    public final ArrayList<Season> getLocalSeasons(String seriesName) {
        Map<String, List<EpisodeModel>> bySeason = new LinkedHashMap<>();
        for (EpisodeModel episode : realm.where(EpisodeModel.class).equalTo("series_name", seriesName).findAll()) {
            bySeason.computeIfAbsent(episode.getSeason_name(), k -> new ArrayList<>()).add(episode);
        }
        ArrayList<Season> seasons = new ArrayList<>();
        int number = 1;
        for (Map.Entry<String, List<EpisodeModel>> entry : bySeason.entrySet()) {
            Season season = new Season(entry.getKey(), number++, "");
            season.setEpisodeModels(entry.getValue());
            seasons.add(season);
        }
        return seasons;
    }

    /** The episodes of the season being played, stored as JSON by SeriesDetailFragment. */
    public final List<EpisodeModel> getEpisodes() {
        return readList("episode_models", new TypeToken<ArrayList<EpisodeModel>>() {
        }.getType());
    }

    /** Resume positions of episodes, keyed by series + season + episode title. */
    public final List<ResumeModel> getResumeList() {
        return readList("episode_resume" + getKeySuffix(), new TypeToken<ArrayList<ResumeModel>>() {
        }.getType());
    }

    public final void setResumeList(List<ResumeModel> list) {
        writeList("episode_resume" + getKeySuffix(), list);
    }

    // ------------------------------------------------------------------
    // Favourites, locks and recent items. get…() reads the Realm, set…() keeps the list in the
    // preferences so that it can be applied again after the playlist is reloaded.
    // ------------------------------------------------------------------

    private ArrayList<String> channelNames(String flag) {
        ArrayList<String> names = new ArrayList<>();
        for (EPGChannel channel : realm.where(EPGChannel.class).equalTo(flag, true).findAll()) {
            names.add(channel.getName());
        }
        return names;
    }

    public final ArrayList<String> getFavoriteChannels() {
        return channelNames("is_favorite");
    }

    public final void setFavoriteChannels(List<String> names) {
        writeList("favorite_channels" + getKeySuffix(), names);
    }

    public final ArrayList<String> getFavoriteNames() {
        return readStrings("favorite_channels" + getKeySuffix());
    }

    public final ArrayList<String> getLockedChannels() {
        return channelNames("is_locked");
    }

    public final void setLockedChannels(List<String> names) {
        writeList("locked_channels" + getKeySuffix(), names);
    }

    public final ArrayList<String> getLockedNames() {
        return readStrings("locked_channels" + getKeySuffix());
    }

    public final ArrayList<String> getRecentChannels() {
        return channelNames("is_recent");
    }

    public final ArrayList<String> getFavoriteMovies() {
        ArrayList<String> names = new ArrayList<>();
        for (MovieModel movie : realm.where(MovieModel.class).equalTo("is_favorite", true).findAll()) {
            names.add(movie.getName());
        }
        return names;
    }

    public final void setFavoriteMovies(List<String> names) {
        writeList("favorite_movies" + getKeySuffix(), names);
    }

    public final ArrayList<String> getFavoriteSeries() {
        ArrayList<String> names = new ArrayList<>();
        for (SeriesModel series : realm.where(SeriesModel.class).equalTo("is_favorite", true).findAll()) {
            names.add(series.getName());
        }
        return names;
    }

    public final void setFavoriteSeries(List<String> names) {
        writeList("favorite_series" + getKeySuffix(), names);
    }

    public final ArrayList<ResumeModel> getRecentMovies() {
        ArrayList<ResumeModel> list = new ArrayList<>();
        for (MovieModel movie : realm.where(MovieModel.class).equalTo("is_recent", true).findAll()) {
            ResumeModel resume = new ResumeModel();
            resume.setName(movie.getName());
            resume.setStream_id(movie.getStream_id());
            resume.setTmdb_id(movie.getTmdb_id());
            resume.setLast_position(movie.getTime());
            resume.setPro(movie.getPro());
            list.add(resume);
        }
        return list;
    }

    public final void setRecentMovies(List<ResumeModel> list) {
        writeList("recent_movies" + getKeySuffix(), list);
    }

    public final ArrayList<ResumeSeriesModel> getRecentSeries() {
        ArrayList<ResumeSeriesModel> list = new ArrayList<>();
        for (SeriesModel series : realm.where(SeriesModel.class).equalTo("is_recent", true).findAll()) {
            ResumeSeriesModel resume = new ResumeSeriesModel();
            resume.setName(series.getName());
            resume.setSeason_pos(series.getSeason_pos());
            resume.setEpisode_pos(series.getEpisode_pos());
            list.add(resume);
        }
        return list;
    }

    public final void setRecentSeries(List<ResumeSeriesModel> list) {
        writeList("recent_series" + getKeySuffix(), list);
    }

    private void commit(Realm.Transaction transaction, Task task) {
        realm.executeTransactionAsync(transaction, task);
    }

    /** Adds the channel to, or removes it from, the recently viewed list. */
    public final void updateChannel(String name, boolean recent, Task task) {
        commit(new SelectionTarget(4, name, recent), task);
    }

    public final void updateMovieResume(String streamId, String tmdbId, boolean recent, long position, int pro,
                                        Task task) {
        commit(new MovieRecentUpdate(streamId, tmdbId, recent, position, pro), task);
    }

    public final void updateSeriesResume(String name, boolean recent, int seasonPos, int episodePos, Task task) {
        commit(new SeriesRecentUpdate(seasonPos, episodePos, name, recent), task);
    }

    public final void setMovieFavorite(String name, boolean favorite, Task task) {
        commit(new SelectionTarget(2, name, favorite), task);
    }

    public final void setSeriesFavorite(String name, boolean favorite, Task task) {
        commit(new SelectionTarget(3, name, favorite), task);
    }

    // ------------------------------------------------------------------
    // Positions and settings
    // ------------------------------------------------------------------

    public final void setCategoryPosition(int position) {
        preferences.edit().putInt("category_pos" + getKeySuffix(), position).apply();
    }

    public final int getChannelPosition() {
        return preferences.getInt("channel_pos" + getKeySuffix(), 0);
    }

    public final void setChannelPosition(int position) {
        preferences.edit().putInt("channel_pos" + getKeySuffix(), position).apply();
    }

    public final String getParentalPin() {
        return preferences.getString("parent_control", "0000");
    }

    public final int getQueryFlag() {
        return preferences.getInt("live_order", 0);
    }

    /** Playlist reload period chosen in the settings: 0 every start, 1 daily, 2 every two days. */
    public final int getUpdateInterval() {
        return preferences.getInt("update_period", 0);
    }

    /** When the current playlist was last loaded, in seconds. */
    public final long getLastUpdate() {
        return preferences.getLong("last_playlist_date", 0L);
    }

    public final boolean isProtocolAllowed() {
        return preferences.getBoolean("is_allow_protocol", false);
    }

    public final String getLanguageCode() {
        return preferences.getString("language_code", "en");
    }

    public final void setLanguageCode(String code) {
        preferences.edit().putString("language_code", code).apply();
    }

    public final List<LanguageModel> getLanguages() {
        return readList("languages", new TypeToken<ArrayList<LanguageModel>>() {
        }.getType());
    }

    public final int getSubtitleSize() {
        return preferences.getInt("subtitle_size", 20);
    }

    public final void setSubtitleSize(int size) {
        preferences.edit().putInt("subtitle_size", size).apply();
    }

    public final String getSubtitleTextColor() {
        return preferences.getString("subtitle_color", "#FFFFFF");
    }

    public final String getSubtitleBackgroundColor() {
        return preferences.getString("subtitle_bg_color", "#00000000");
    }

    // ------------------------------------------------------------------
    // JSON lists in the preferences
    // ------------------------------------------------------------------

    private ArrayList<String> readStrings(String key) {
        return readList(key, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    private <T> ArrayList<T> readList(String key, Type type) {
        ArrayList<T> list = null;
        try {
            list = gson.fromJson(preferences.getString(key, ""), type);
        } catch (Exception ignored) {
        }
        return list != null ? list : new ArrayList<>();
    }

    private void writeList(String key, List<?> list) {
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }

    /** The saved login of the subtitle service; an empty one (no token) until a login is saved. */
    public final ib.player.models.SubtitleLoginModel getLoginInfo() {
        ib.player.models.SubtitleLoginModel login = null;
        try {
            login = gson.fromJson(preferences.getString("subtitle_login", ""), ib.player.models.SubtitleLoginModel.class);
        } catch (Exception ignored) {
        }
        return login != null ? login : new ib.player.models.SubtitleLoginModel();
    }

    public final void setLoginInfo(ib.player.models.SubtitleLoginModel login) {
        preferences.edit().putString("subtitle_login", gson.toJson(login)).apply();
    }
}
