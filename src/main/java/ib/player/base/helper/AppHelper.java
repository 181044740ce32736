package ib.player.base.helper;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import ib.player.models.SubtitleModel;
import ib.player.models.WordModels;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppHelper {

    private AppHelper() {
    }

    /** The UI words of the chosen language, saved as JSON under "words_" + language code. */
    public static WordModels getWordModels(Context context) {
        AppContextHolder holder = AppContextHolder.getInstance(context);
        WordModels words = null;
        try {
            words = holder.gson.fromJson(holder.preferences.getString("words_" + holder.getLanguageCode(), ""),
                    WordModels.class);
        } catch (Exception ignored) {
        }
        return words != null ? words : new WordModels();
    }

    /**
     * TV layout or phone layout. The device type chosen in the settings decides; before any choice
     * the device itself does (television UI mode or the leanback feature).
     */
    public static boolean isTvDevice(Context context) {
        String appType = AppContextHolder.getInstance(context).getAppType();
        if (!appType.isEmpty()) {
            return !appType.endsWith("_mobile");
        }
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** Sort choices of the movie and series grids, in the order AppContextHolder's sort index uses. */
    public static ArrayList<String> getSortOptions(WordModels words) {
        ArrayList<String> options = new ArrayList<>();
        options.add(words.getStringDefault());
        options.add(words.getSort_a_z());
        options.add(words.getSort_z_a());
        return options;
    }

    public static String buildMovieUrl(String server, String username, String password, String streamId,
                                       String extension) {
        return server + "/movie/" + username + "/" + password + "/" + streamId + "." + extension;
    }

    public static String buildEpisodeUrl(String server, String username, String password, String episodeId,
                                         String extension) {
        return server + "/series/" + username + "/" + password + "/" + episodeId + "." + extension;
    }

    /** Clock pattern for programme times: setting time_format 0 is 12-hour, 1 is 24-hour. */
    public static String getTimeFormat(Context context) {
        return AppContextHolder.getInstance(context).preferences.getInt("time_format", 0) == 0 ? "hh:mm a" : "HH:mm";
    }

    /** Index of the playlist last opened, in the app info's playlist list. */
    public static int getSavedPosition(Context context) {
        return AppContextHolder.getInstance(context).preferences.getInt("playlist_position", 0);
    }

    /** One subtitle per language: the first one found. */
    public static ArrayList<SubtitleModel.DataModel> filterSubtitles(List<SubtitleModel.DataModel> subtitles) {
        ArrayList<SubtitleModel.DataModel> filtered = new ArrayList<>();
        Set<String> languages = new HashSet<>();
        for (SubtitleModel.DataModel subtitle : subtitles) {
            if (languages.add(String.valueOf(subtitle.getAttributesModel().getLanguage()))) {
                filtered.add(subtitle);
            }
        }
        return filtered;
    }
}
