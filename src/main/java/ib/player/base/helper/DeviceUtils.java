package ib.player.base.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import ib.player.app.MyApp;
import ib.player.base.BasePlayerActivity;
import ib.player.models.AppInfoModel;
import ib.player.models.CategoryModel;
import ib.player.models.TrackInfoObj;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DeviceUtils {

    /** Package and activity of an installed player app. */
    public static final class PlayerAppInfo {
        public final String packageName;
        public final String className;

        public PlayerAppInfo(String packageName, String className) {
            this.packageName = packageName;
            this.className = className;
        }
    }

    /** The "other external player" choice of the settings: MX Player, paid or free. */
    public static final PlayerAppInfo[] externalPlayers = {
            new PlayerAppInfo("com.mxtech.videoplayer.pro", "com.mxtech.videoplayer.ActivityScreen"),
            new PlayerAppInfo("com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen")
    };

    private static final PlayerAppInfo VLC =
            new PlayerAppInfo("org.videolan.vlc", "org.videolan.vlc.gui.video.VideoPlayerActivity");

    private DeviceUtils() {
    }

    // ------------------------------------------------------------------
    // Device and build
    // ------------------------------------------------------------------

    /** Settings.Secure.ANDROID_ID; where there is none, a fixed hash of the device's build data. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                        (Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT).getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (int i = 0; i < 8; i++) {
                    hex.append(String.format("%02x", digest[i] & 0xff));
                }
                id = hex.toString();
            } catch (Exception e) {
                id = Build.MODEL;
            }
        }
        return id;
    }

    /** The device key the backend gave this device, kept in the preferences. */
    public static String getDeviceKey(Context context) {
        return AppContextHolder.getInstance(context).preferences.getString("device_key", "");
    }

    /**
     * Whether this copy updates itself from an APK link instead of the store, and takes no store payments:
     * it was installed by a package installer other than the Play Store.
     */
    public static boolean isApkBuild() {
        Context context = AppContextHolder.context;
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        String installer;
        try {
            installer = Build.VERSION.SDK_INT >= 30 ? pm.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName()
                    : pm.getInstallerPackageName(context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return installer != null && !installer.equals("com.android.vending");
    }

    /** Whether this build offers only the TV device type. */
    public static boolean isTvOnlyBuild() {
        return false;
    }

    public static boolean isAmazonDevice() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The backend names an APK of another version than this one. */
    public static boolean isUpdateAvailable(AppInfoModel appInfo) {
        return appInfo != null && !TextUtils.isEmpty(appInfo.getApk_link()) && !TextUtils.isEmpty(appInfo.getApp_version())
                && !appInfo.getApp_version().equals(MyApp.versionName);
    }

    /** Paid, or the paid period ends more than seven days from now. */
    public static boolean isActivated(AppInfoModel appInfo) {
        if (appInfo == null) {
            return false;
        }
        if (appInfo.getIs_trial() == 2) {
            return true;
        }
        try {
            Date expiry = new SimpleDateFormat("yyyy-MM-dd").parse(appInfo.getExpiredDate());
            return expiry != null && expiry.getTime() - System.currentTimeMillis() > 604800000L;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isAddPlaylistDisabled(AppInfoModel appInfo) {
        return !isActivated(appInfo);
    }

    /** Full screen, and the screen stays on. */
    public static void configureWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void updateAppInfo(AppInfoModel appInfo, BasePlayerActivity activity) {
        activity.appInfo = appInfo;
        AppContextHolder.getInstance(activity).saveAppInfo(appInfo);
    }

    /** A file name for a downloaded playlist, the same for the same URL. */
    public static String toFileName(String url) {
        return Integer.toHexString(url.hashCode());
    }

    // ------------------------------------------------------------------
    // Text and time
    // ------------------------------------------------------------------

    /** EPG titles and descriptions come Base64-encoded from the panel; other text is returned as it is. */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        try {
            return new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /** A panel date "yyyy-MM-dd HH:mm:ss"; now when it cannot be read. */
    public static Date parseDate(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
            return parsed != null ? parsed : new Date();
        } catch (Exception e) {
            return new Date();
        }
    }

    /**
     * A playback time: "m:ss", or "h:mm:ss" from one hour on. forceHours always shows the hours,
     * padHours writes them with two digits.
     */
    public static String formatTime(long millis, boolean forceHours, boolean padHours) {
        long seconds = Math.max(millis, 0) / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds / 60) % 60;
        long secs = seconds % 60;
        if (hours > 0 || forceHours) {
            return String.format(Locale.US, padHours ? "%02d:%02d:%02d" : "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    /** A clock time in the 12- or 24-hour format chosen in the settings. */
    public static String formatTime(long millis, Context context) {
        return new SimpleDateFormat(AppHelper.getTimeFormat(context), Locale.getDefault()).format(new Date(millis));
    }

    public static int progressPercent(long position, long duration) {
        return duration > 0 ? (int) (position * 100 / duration) : 0;
    }

    public static long progressToPosition(int progress, long duration) {
        return progress * duration / 100;
    }

    /** Shows the text, or hides the view when there is none. */
    public static void setInfoText(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /** "1" + singular, or count + plural. */
    public static String formatPlural(String singular, int count, String plural) {
        return count + (count == 1 ? singular : plural);
    }

    /** Image of an age rating. The resources hold no rating images, so there is none (0). */
    public static int mpaaIcon(String rating) {
        return 0;
    }

    /** Name of a movie category of the loaded playlist, or "" when it is not shown. */
    public static String getMovieCategoryName(String categoryId) {
        return categoryName(MyApp.movieCategories, categoryId);
    }

    public static String getSeriesCategoryName(String categoryId) {
        return categoryName(MyApp.seriesCategories, categoryId);
    }

    private static String categoryName(List categories, String categoryId) {
        for (Object item : categories) {
            CategoryModel category = (CategoryModel) item;
            if (category.getId() != null && category.getId().equals(categoryId)) {
                return category.getName();
            }
        }
        return "";
    }

    /** Display name of a track's language code; subtitles also name the region ("pt-BR"). */
    public static String getLanguageName(String code, boolean withRegion) {
        if (code == null || code.isEmpty()) {
            return "";
        }
        Locale locale = Locale.forLanguageTag(code.replace('_', '-'));
        String name = withRegion ? locale.getDisplayName() : locale.getDisplayLanguage();
        return name.isEmpty() ? code : name;
    }

    /** The names shown in the track dialog: language, else label, else code. */
    public static ArrayList<String> prepareTrackList(ArrayList<TrackInfoObj> tracks) {
        ArrayList<String> names = new ArrayList<>();
        for (TrackInfoObj track : tracks) {
            if (!TextUtils.isEmpty(track.getLanguage())) {
                names.add(track.getLanguage());
            } else if (!TextUtils.isEmpty(track.getLabel())) {
                names.add(track.getLabel());
            } else {
                names.add(String.valueOf(track.getLangCode()));
            }
        }
        return names;
    }

    // ------------------------------------------------------------------
    // Other apps
    // ------------------------------------------------------------------

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The first installed of externalPlayers, or null. */
    public static PlayerAppInfo getExternalPlayer(Context context) {
        for (PlayerAppInfo player : externalPlayers) {
            if (isInstalled(context, player.packageName)) {
                return player;
            }
        }
        return null;
    }

    /** VLC when installed, or null. */
    public static PlayerAppInfo findVlcPlayer(Context context) {
        return isInstalled(context, VLC.packageName) ? VLC : null;
    }

    /** Plays a trailer, given as a YouTube video id or a URL, in the YouTube app or else the browser. */
    public static void openYoutubeTrailer(Context context, String trailer) {
        String value = trailer.trim();
        boolean isUrl = value.startsWith("http");
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(isUrl ? value : "vnd.youtube:" + value)));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(isUrl ? value : "https://www.youtube.com/watch?v=" + value)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
