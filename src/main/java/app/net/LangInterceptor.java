/*
 * Appends a lang query parameter to VOD and series category requests, taking its value from the
 * default shared preferences key "vod_language". When that value is missing or equals "all", or no
 * context is held, the request passes through unchanged.
 */
package app.net;

import android.content.Context;
import android.preference.PreferenceManager;

import ib.player.base.helper.AppContextHolder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LangInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String path = request.url().toString();
        // Only add lang to VOD and Series category endpoints
        if (path.contains("action=get_vod_categories") || path.contains("action=get_series_categories")) {
            Context ctx = AppContextHolder.context;
            // With no context there is no way to read preferences, so the request goes out without
            // lang.
            if (ctx != null) {
                String lang = PreferenceManager.getDefaultSharedPreferences(ctx)
                        .getString("vod_language", "all");
                if (!lang.equals("all")) {
                    // Plain string concatenation assumes the URL already has a query, e.g.
                    // "...?action=get_vod_categories&username=u" becomes "...&username=u&lang=en".
                    String newUrl = path + "&lang=" + lang;
                    Request.Builder builder = request.newBuilder();
                    builder.url(newUrl);
                    request = builder.build();
                }
            }
        }
        return chain.proceed(request);
    }
}
