package ib.player.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.ActivationFragment;

import ib.player.base.helper.AppContextHolder;
import ib.player.models.AppInfoModel;
import ib.player.models.CategoryModel;
import ib.player.models.DataRequestBody;
import ib.player.models.WordModels;

import java.util.HashMap;
import java.util.List;

import io.realm.Realm;

import t4.ItemLoader;
import t4.PlaylistLoader;
import t4.ResponseCallback;

public abstract class BasePlayerActivity extends AppCompatActivity implements ResponseCallback {
    public static boolean isTvMode;
    public static boolean isTrialMode;

    public Realm realm;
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


    @Override
    public native void onCreate(Bundle savedInstanceState);

    public final native void loadAppInfo();

    public final native void loadHome();

    public final native void applyWords(String catCatJson, WordModels words);

    public final native void showCategories(List<CategoryModel> categories);

    public final native void loadSeries();

    public final native void showSeries(List<CategoryModel> categories);

    public final native void loadVod();

    public final native void showVod(List<CategoryModel> categories);

    public final native void loadLive();

    public final native void openPlaylistItem(String url, int playlistType, String name);

    public final native void hideLoading();

    public final native void showError();

    public final native void checkActivation();

    public final native void showActivation();

    public abstract void onAppInfoLoaded(AppInfoModel appInfo);

    public abstract void onReady();

    public final native void showMessage(String msg);

    public final native void clearLists();

    public final native void refreshUi();

    public final native void resetPlayer();

    public final native void saveState();

    public abstract void restoreState();

    public abstract void onContentLoaded();

    public abstract void onLoadFinished();

    @Override
    public final native void onPaymentResult(DataRequestBody body, int response);

    public abstract void onLoadingChanged(boolean loading);

    public final native void onPlaylistActivated(AppInfoModel.UrlModel url);

    public abstract void submitRequest(DataRequestBody req);

    public static native void applyFlag(boolean isAdult);

    public final native String resolveUrl(String url);

    public static native void retryFetch(BasePlayerActivity activity);

    /** Opens the playlist chosen in the activation dialog. */
    public final void openSelection() {
        onPlaylistActivated(appInfo.getResult().get(player.listState.selectedIndex));
    }

}
