package ib.player.base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import activity.BaseCompatActivity;

import app.dialogs.ActivationFragment;
import app.net.ApiClient;
import app.net.PlayerApi;

import codec.CodecUtils;

import ib.player.app.MyApp;

import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.DeviceUtils;
import ib.player.models.AppInfoModel;
import ib.player.models.CategoryModel;
import ib.player.models.DataRequestBody;
import ib.player.models.EPGChannel;
import ib.player.models.EpisodeModel;
import ib.player.models.LoginResponse;
import ib.player.models.MovieModel;
import ib.player.models.ResumeSeriesModel;
import ib.player.models.SeriesModel;
import ib.player.models.ServerModel;
import ib.player.models.WordModels;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import state.ListState;

import t4.ApiRequest;
import t4.ItemLoader;
import t4.PlaylistLoader;
import t4.ResponseCallback;

public abstract class BasePlayerActivity extends BaseCompatActivity implements ResponseCallback {
    public static boolean isTvMode;
    public static boolean isTrialMode;

    public io.realm.y_2 realm;
    public AppContextHolder repository;
    public AppInfoModel appInfo;
    public PlaylistLoader listener;
    public ItemLoader liveAdapter, vodAdapter, seriesAdapter;
    public ActivationFragment player;
    public HashMap catCache;
    public HashMap seriesCache;
    public String sourceUrl;
    public String userKey;
    public String deviceId;
    public boolean isDestroyed;
    public int retryCount;
    public int pageIndex;
    public WordModels wordModels;


    /** Request id of the backend's app info; 1000 add, 2000 delete, 3000 parent control, 4000 payment. */
    public static final int APP_INFO_REQUEST = 5000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
        repository = AppContextHolder.getInstance(this);
        appInfo = repository.getAppInfo();
        wordModels = AppHelper.getWordModels(this);
        deviceId = DeviceUtils.getDeviceId(this);
        userKey = repository.getKeySuffix();
        isTvMode = AppHelper.isTvDevice(this);
        catCache = new HashMap();
        seriesCache = new HashMap();
    }

    @Override
    protected void onDestroy() {
        isDestroyed = true;
        super.onDestroy();
    }

    /** Asks the backend for this device's app info: playlists, trial state, languages and their words. */
    public final void loadAppInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("mac_address", repository.getMacAddress().toLowerCase());
            json.put("app_type", repository.getAppType());
            json.put("version", MyApp.versionName);
        } catch (JSONException ignored) {
        }
        long now = System.currentTimeMillis();
        String id = DeviceUtils.getDeviceId(this);
        new ApiRequest().send(this, APP_INFO_REQUEST, new DataRequestBody(CodecUtils.encodeJson(json)),
                ApiConstants.appInfoUrl, ApiConstants.appInfoUrl,
                CodecUtils.encode(id + now + now * 2), CodecUtils.encode(id + "___" + MyApp.versionName),
                CodecUtils.encode(id + "___" + MyApp.versionName + "__" + now), CodecUtils.encode(id + now),
                CodecUtils.encode(id), CodecUtils.hash(id));
    }

    /** The playlist download failed: go on with what the store holds, or report the playlist as not working. */
    public final void loadHome() {
        if (!realm.where(EPGChannel.class).findAll().isEmpty()) {
            new ContentLoadCallback(this, 1).dispatch();
        } else {
            new ContentLoadCallback(this, 3).dispatch();
        }
    }

    /** Keeps the languages of the app info and the word table of each, then the words of the chosen language. */
    public final void applyWords(String catCatJson, WordModels words) {
        try {
            JSONObject json = new JSONObject(catCatJson);
            SharedPreferences.Editor editor = repository.preferences.edit();
            if (json.has("languages")) {
                editor.putString("languages", json.getJSONArray("languages").toString());
            }
            if (json.has("words")) {
                JSONObject tables = json.getJSONObject("words");
                for (java.util.Iterator<String> codes = tables.keys(); codes.hasNext(); ) {
                    String code = codes.next();
                    editor.putString("words_" + code, tables.getJSONObject(code).toString());
                }
            }
            editor.apply();
        } catch (JSONException ignored) {
        }
        wordModels = AppHelper.getWordModels(this);
        if (wordModels == null) {
            wordModels = words;
        }
    }

    /** The live channels are stored: their groups become the live categories, then the movies load. */
    public final void showCategories(List<CategoryModel> categories) {
        repository.setLiveCategories(groupCategories((List) categories, CategoryType.LIVE));
        onContentLoaded();
        if (isDestroyed) {
            return;
        }
        ItemLoader running = vodAdapter;
        if (running != null && !running.finished) {
            running.cancelled = true;
            running.cancel(true);
        }
        vodAdapter = new ItemLoader(this, 2);
        vodAdapter.resultCallback = new ListResultCallback(this, realm.where(MovieModel.class).findAll(),
                repository.getFavoriteMovies(), repository.getRecentMovies(), 1);
        vodAdapter.errorCallback = new ContentLoadCallback(this, 5);
        vodAdapter.execute(null, null);
    }

    /** Panel: the live streams of every category, then the movies (hideLoading) or, when empty, the other request. */
    public final void loadSeries() {
        panel().getLiveStreams(username(), password())
                .enqueue(new NetworkCallback(this, repository.getFavoriteNames(), repository.getLockedNames(), 3));
    }

    /** The movies are stored: their groups become the movie categories, then the series load. */
    public final void showSeries(List<CategoryModel> categories) {
        repository.setVodCategories(groupCategories((List) categories, CategoryType.VOD));
        if (isDestroyed) {
            return;
        }
        ItemLoader running = seriesAdapter;
        if (running != null && !running.finished) {
            running.cancelled = true;
            running.cancel(true);
        }
        seriesAdapter = new ItemLoader(this, 1);
        // The merged series result callback (app.player.core.LanguageSelection.onResult) is not in the
        // build yet: this does the same, replacing the stored episodes when their count changed.
        RealmResults<EpisodeModel> storedEpisodes = realm.where(EpisodeModel.class).findAll();
        seriesAdapter.resultCallback = result -> {
            List items = (List) result;
            if (storedEpisodes.size() != items.size()) {
                realm.executeTransaction(new ReplaceListTransaction(2, items));
            }
            if (!isDestroyed) {
                showVod(items);
            }
        };
        seriesAdapter.errorCallback = new ContentLoadCallback(this, 5);
        seriesAdapter.execute(null, null);
    }

    /** Panel: the series categories (after the movie categories). */
    public final void loadVod() {
        panel().getSeriesCategories(username(), password())
                .enqueue(new CategoryCallback(this, 2));
    }

    /**
     * The episodes are stored: each series of the playlist gets its row and the series categories are
     * made from their groups; the playlist is loaded.
     */
    public final void showVod(List<CategoryModel> categories) {
        LinkedHashMap<String, SeriesModel> series = new LinkedHashMap<>();
        for (Object item : categories) {
            EpisodeModel episode = (EpisodeModel) item;
            if (!series.containsKey(episode.getSeries_name())) {
                series.put(episode.getSeries_name(), SeriesModel.fromEpisode(episode));
            }
        }
        List<String> favorites = repository.getFavoriteSeries();
        List<ResumeSeriesModel> recent = repository.getRecentSeries();
        realm.executeTransaction(r -> {
            r.where(SeriesModel.class).findAll().deleteAllFromRealm();
            r.insert(series.values());
        });
        for (String name : favorites) {
            realm.executeTransaction(new FlagByNameTransaction(name, 3));
        }
        for (ResumeSeriesModel resume : recent) {
            realm.executeTransaction(new ResumeSeriesTransaction(resume, 0));
        }
        repository.setSeriesCategories(groupCategories(new ArrayList<>(series.values()), CategoryType.SERIES));
        repository.preferences.edit().putString("LastM3uDate" + repository.getKeySuffix(),
                new SimpleDateFormat("yyyy-MM-dd").format(new Date())).apply();
        new ContentLoadCallback(this, 1).dispatch();
    }

    /** Panel: the movie categories (after the live categories). */
    public final void loadLive() {
        panel().getVodCategories(username(), password())
                .enqueue(new CategoryCallback(this, 1));
    }

    /**
     * Loads a playlist: a plain M3U list is downloaded and parsed; a panel account logs in, then its
     * categories and streams load one after the other.
     */
    public final void openPlaylistItem(String url, int playlistType, String name) {
        sourceUrl = url;
        retryCount = 0;
        boolean isM3u = playlistType == 0;
        userKey = isM3u ? Integer.toHexString(url.hashCode()) : username();
        repository.preferences.edit().putBoolean("is_m3u", isM3u).putString("user_id", userKey).apply();
        onReady();
        if (isM3u) {
            MyApp.lastUpdate = 0;
            PlaylistLoader running = listener;
            if (running != null && !running.finished) {
                running.cancelled = true;
                running.cancel(true);
            }
            listener = new PlaylistLoader(url, this);
            listener.resultCallback = new ContentLoadCallback(this, 0);
            listener.errorCallback = new ContentLoadCallback(this, 0);
            listener.execute(null, null);
            return;
        }
        panel().login(username(), password()).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse login = response.body();
                if (login == null || login.getUser_info() == null || login.getUser_info().getUsername() == null) {
                    new ContentLoadCallback(BasePlayerActivity.this, 3).dispatch();
                    return;
                }
                repository.preferences.edit().putString("login_models", repository.gson.toJson(login.getUser_info())).apply();
                ServerModel server = login.getServerModel();
                MyApp.lastUpdate = server == null ? 0 : server.getTimeOffset();
                if (!isDestroyed) {
                    retryFetch(BasePlayerActivity.this);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                new ContentLoadCallback(BasePlayerActivity.this, 3).dispatch();
            }
        });
    }

    /** Panel: the movies of every category (after the live streams). */
    public final void hideLoading() {
        onContentLoaded();
        panel().getVodStreams(username(), password())
                .enqueue(new NetworkCallback(this, repository.getFavoriteMovies(), repository.getRecentMovies(), 5));
    }

    /** Shows that a playlist is loading. */
    public void showError() {
    }

    /** Panel: the series of every category (after the movies). */
    public final void checkActivation() {
        panel().getSeries(username(), password())
                .enqueue(new NetworkCallback(this, repository.getFavoriteSeries(), repository.getRecentSeries(), 1));
    }

    /**
     * Shows the activation dialog while the device is neither paid nor more than a week from its
     * expiry date; its Continue goes on to the saved playlist.
     */
    public final void showActivation() {
        if (DeviceUtils.isActivated(appInfo) || isDestroyed) {
            return;
        }
        ActivationFragment dialog = new ActivationFragment();
        dialog.appContext = this;
        dialog.listState = new ListState();
        dialog.listState.activity = this;
        boolean expired = true;
        try {
            expired = new SimpleDateFormat("yyyy-MM-dd").parse(appInfo.getExpiredDate()).getTime() < System.currentTimeMillis();
        } catch (Exception ignored) {
        }
        dialog.activationState = expired ? -1 : 0;
        dialog.titleText = expired ? wordModels.getTrial_ended() : wordModels.getTv_is_trial();
        dialog.messageText = expired ? wordModels.getCurrent_expired() : wordModels.getStr_trial_description();
        player = dialog;
        dialog.show(getSupportFragmentManager(), "fragment_activation");
    }

    public abstract void onAppInfoLoaded(AppInfoModel appInfo);

    /** A playlist starts loading. */
    public abstract void onReady();

    public final void showMessage(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** A list of the playlist could not be read: nothing is shown from it. */
    public final void clearLists() {
        MyApp app = MyApp.getApp(this);
        app.liveChannels = new ArrayList();
        app.movies = new ArrayList();
        app.series = new ArrayList();
        applyFlag(false);
        if (!isDestroyed) {
            onLoadingChanged(false);
        }
    }

    /** Panel: the other form of the live streams request (every category named), when the first gave nothing. */
    public final void refreshUi() {
        panel().getLiveStreamsByCategory(username(), password())
                .enqueue(new NetworkCallback(this, repository.getFavoriteNames(), repository.getLockedNames(), 4));
    }

    /** Stops the running playlist loaders. */
    public final void resetPlayer() {
        for (t4.TaskBase task : new t4.TaskBase[]{listener, liveAdapter, vodAdapter, seriesAdapter}) {
            if (task != null && !task.finished) {
                task.cancelled = true;
                task.cancel(true);
            }
        }
    }

    /** Panel: the other form of the series request. */
    public final void saveState() {
        panel().getSeriesByCategory(username(), password())
                .enqueue(new NetworkCallback(this, repository.getFavoriteSeries(), repository.getRecentSeries(), 2));
    }

    /** Panel: the other form of the movies request. */
    public void restoreState() {
        panel().getVodStreamsByCategory(username(), password())
                .enqueue(new NetworkCallback(this, repository.getFavoriteMovies(), repository.getRecentMovies(), 0));
    }

    /** The live channels of the playlist are stored. */
    public abstract void onContentLoaded();

    public abstract void onLoadFinished();

    /**
     * Backend replies by request id: the app info is kept and handed to onAppInfoLoaded; a payment
     * status goes to submitRequest; a deleted playlist to onDeleteConfirmed. A failed app info request
     * is retried twice.
     */
    @Override
    public final void onPaymentResult(DataRequestBody body, int response) {
        if (isDestroyed) {
            return;
        }
        switch (response) {
            case APP_INFO_REQUEST:
                if (body == null || body.getData() == null) {
                    if (retryCount < 2) {
                        retryCount++;
                        loadAppInfo();
                    } else {
                        retryCount = 0;
                        onLoadingChanged(false);
                    }
                    return;
                }
                retryCount = 0;
                String json = CodecUtils.decode(body.getData());
                AppInfoModel info = repository.gson.fromJson(json, new AppInfoRequest().getType());
                repository.saveAppInfo(info);
                repository.preferences.edit().putString("device_key", info.getDevice_key()).apply();
                appInfo = info;
                applyWords(json, wordModels);
                onAppInfoLoaded(info);
                return;
            case 4000:
                if (body != null) {
                    submitRequest(body);
                }
                return;
            case 2000:
                if (body != null) {
                    onDeleteConfirmed();
                }
                return;
            default:
        }
    }

    /** The backend removed the selected playlist. */
    public void onDeleteConfirmed() {
    }

    public abstract void onLoadingChanged(boolean loading);

    /** Opens the last playlist again (once one was loaded), else the one saved by its URL; false when there is none. */
    public final boolean openSavedPlaylist() {
        AppInfoModel.UrlModel playlist = repository.getLastUpdate() > 0 ? repository.getCurrentPlaylist() : repository.getSavedPlaylist();
        if (playlist == null) {
            return false;
        }
        onPlaylistActivated(playlist);
        return true;
    }

    /** Opens a playlist of the app info: "m3u" lists are downloaded, other types are panel accounts. */
    public final void onPlaylistActivated(AppInfoModel.UrlModel url) {
        openPlaylistItem(url.getUrl(), "m3u".equalsIgnoreCase(url.getType()) ? 0 : 1, url.getName());
    }

    public abstract void submitRequest(DataRequestBody req);

    /** Set while a reload must fetch the playlist again instead of showing the stored one; cleared when it ends. */
    public static void applyFlag(boolean isAdult) {
        isTrialMode = isAdult;
    }

    /** The address of the panel a playlist URL points at: scheme, host, port and any path before the script. */
    public final String resolveUrl(String url) {
        String server = AppContextHolder.serverAddress(url);
        return server.isEmpty() ? url : server;
    }

    /** Panel: the live categories, first request of the chain. */
    public static void retryFetch(BasePlayerActivity activity) {
        activity.panel()
                .getLiveCategories(activity.username(), activity.password())
                .enqueue(new CategoryCallback(activity, 0));
    }

    /** Opens the playlist chosen in the activation dialog. */
    public final void openSelection() {
        onPlaylistActivated(appInfo.getResult().get(player.listState.selectedIndex));
    }

    /** The panel of the playlist being loaded. */
    private PlayerApi panel() {
        return ApiClient.createApiService(resolveUrl(sourceUrl) + "/");
    }

    private String username() {
        return AppContextHolder.queryParameter(sourceUrl, "username");
    }

    private String password() {
        return AppContextHolder.queryParameter(sourceUrl, "password");
    }

    /** Categories of a stored playlist from the groups of its items, after the fixed ones the panel gets too. */
    private ArrayList<CategoryModel> groupCategories(List items, CategoryType type) {
        ArrayList<CategoryModel> categories = new ArrayList<>();
        if (wordModels != null) {
            categories.add(new CategoryModel("resume_id", type == CategoryType.VOD ? wordModels.getResume_to_watch() : wordModels.getRecently_viewed(), type));
            categories.add(new CategoryModel("all_id", wordModels.getAll(), type));
            categories.add(new CategoryModel("fav_id", wordModels.getFavorite(), type));
            if (type == CategoryType.LIVE) {
                categories.add(new CategoryModel("lock_id", wordModels.getLock(), type));
            }
        }
        LinkedHashSet<String> groups = new LinkedHashSet<>();
        for (Object item : items) {
            String group = item instanceof EPGChannel ? ((EPGChannel) item).getCategory_name()
                    : item instanceof MovieModel ? ((MovieModel) item).getCategory_name() : ((SeriesModel) item).getCategory_name();
            if (group != null && !group.isEmpty()) {
                groups.add(group);
            }
        }
        for (String group : groups) {
            categories.add(new CategoryModel(group, group, type));
        }
        return categories;
    }
}
