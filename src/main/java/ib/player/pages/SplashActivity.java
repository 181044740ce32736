package ib.player.pages;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ib.player.R;
import ib.player.base.BasePlayerActivity;
import ib.player.base.helper.DeviceUtils;
import ib.player.models.AppInfoModel;
import ib.player.models.DataRequestBody;
import ib.player.pages.playlist.PlaylistActivity;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BasePlayerActivity {
    public GifImageView splashGif;
    public List languages;
    public int retryCount2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashGif = findViewById(R.id.splashGif);
        splashGif.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.splash));
        ((ib.player.app.MyApp) getApplicationContext()).loadVersionName();
        // Storage is asked for the update download; from Android 11 on the app's own folder needs none.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            continueAfterPermissions();
        }
    }

    /**
     * The app info is in: the first time a device that is not activated gets the activation dialog;
     * then the last playlist opens again, or the playlist screen lets the user choose one.
     */
    @Override
    public final void onAppInfoLoaded(AppInfoModel response) {
        languages = repository.getLanguages();
        if (!DeviceUtils.isActivated(response) && retryCount2 == 0) {
            retryCount2++;
            showActivation();
            return;
        }
        if (!openSavedPlaylist()) {
            onLoadingChanged(false);
        }
    }

    /** The splash asks for no payment. */
    @Override
    public final void submitRequest(DataRequestBody request) {
    }

    /** Loaded: the main screen; otherwise the playlist screen, where another playlist can be chosen. */
    @Override
    public final void onLoadingChanged(boolean loading) {
        Intent intent = new Intent(this, loading ? MainActivity.class : PlaylistActivity.class);
        startActivity(intent);
        finish();
    }

    /** Goes on from the permission step: the device's app info. */
    public final void continueAfterPermissions() {
        loadAppInfo();
    }

    /** Keys do nothing while the splash loads, but Back leaves. */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        continueAfterPermissions();
    }

    /** The splash shows its animation while a playlist loads. */
    @Override
    public final void onReady() {
    }

    @Override
    public final void restoreState() {
        super.restoreState();
    }

    @Override
    public final void onContentLoaded() {
    }

    @Override
    public final void onLoadFinished() {
    }
}
