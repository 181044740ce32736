package ib.player.pages;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class SportActivity extends Activity {
    public WebView webView;

    @Override
    public native void onBackPressed();


    @Override
    public native void onCreate(Bundle savedInstanceState);
}
