package app.net;

import android.content.Context;
import android.preference.PreferenceManager;

import http.Interceptor;
import http.Request;
import http.RequestBuilder;
import http.Response;

import ib.player.base.helper.AppContextHolder;

import interceptor.InterceptorChain;

import java.io.IOException;

public final class LangInterceptor implements Interceptor {
    @Override
    public final Response intercept(InterceptorChain chain) throws IOException {
        Request request = chain.request;
        String path = request.url.value;
        // Only add lang to VOD and Series category endpoints
        if (path.contains("action=get_vod_categories") || path.contains("action=get_series_categories")) {
            Context ctx = AppContextHolder.context;
            if (ctx != null) {
                String lang = PreferenceManager.getDefaultSharedPreferences(ctx)
                        .getString("vod_language", "all");
                if (!lang.equals("all")) {
                    String newUrl = path + "&lang=" + lang;
                    RequestBuilder builder = request.newBuilder();
                    builder.url(newUrl);
                    request = builder.build();
                }
            }
        }
        return chain.proceed(request);
    }
}
