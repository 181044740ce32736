package ib.player.pages;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SportActivity extends Activity {
    public WebView webView;

    /** Back goes back in the page first, then closes. */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    /** Shows the page of the intent that starts it, its links opening in the same view. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String page = getIntent().getDataString();
        if (page != null) {
            webView.loadUrl(page);
        }
    }
}
