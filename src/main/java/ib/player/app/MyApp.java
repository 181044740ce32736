/*
 * Initialises Realm when the process starts and serves as the shared holder for loaded content.
 * Static fields keep layout constants, category lists, a last-update time and the version string,
 * while the instance lists keep the live channels, movies and series that a finished playlist load
 * writes here. getApp reaches this instance from any Context, and loadVersionName replaces the
 * default version string with the installed package's.
 */
package ib.player.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.StrictMode;

import java.util.ArrayList;

import io.realm.Realm;

public class MyApp extends Application {

    public static final int tabCount = 4;
    public static final int gridSpan = 3;
    public static final int pageSize = 3;
    public static long lastUpdate;
    public static ArrayList movieCategories = new ArrayList();
    public static ArrayList liveCategories = new ArrayList();
    public static ArrayList filledLiveCategories = new ArrayList();
    public static ArrayList seriesCategories = new ArrayList();
    public static String versionName = "1.0";

    public ArrayList liveChannels = new ArrayList();
    public ArrayList movies = new ArrayList();
    public ArrayList series = new ArrayList();

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm.init must run before any Realm instance is opened, and Application.onCreate runs
        // before any activity of the app is created.
        Realm.init(this);
    }

    public static MyApp getApp(Context context) {
        // Every Context of this app leads to the same application object, so all callers share
        // these instance lists.
        return (MyApp) context.getApplicationContext();
    }

    public static void permitAllThreadPolicy() {
        // permitAll turns off every StrictMode check for the calling thread, so blocking work done
        // there is not reported.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    public final void loadVersionName() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = packageInfo.versionName;
    }

}
