package ib.player.pages;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import ib.player.base.BasePlayerActivity;
import ib.player.models.AppInfoModel;
import ib.player.models.DataRequestBody;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BasePlayerActivity {
    public GifImageView splashGif;
    public List languages;
    public int retryCount2;

    @Override
    public final native void onCreate(Bundle savedInstanceState);

    @Override
    public final native void onAppInfoLoaded(AppInfoModel response);

    @Override
    public final native void submitRequest(DataRequestBody request);

    @Override
    public final native void onLoadingChanged(boolean loading);


    public final native void a0();

    @Override
    public final native boolean dispatchKeyEvent(KeyEvent event) ;

    @Override
    public final native void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    );

    @Override
    public final native void onReady();

    @Override
    public final native void restoreState();

    @Override
    public final native void onContentLoaded();

    @Override
    public final native void onLoadFinished();
}
