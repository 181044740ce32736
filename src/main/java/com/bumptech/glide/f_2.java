package com.bumptech.glide;

import app.net.ApiClient;

import ib.player.base.ApiConstants;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import t4.SubtitleCallback;

/**
 * A holder of the app's code merged into one class and placed in Glide's package
 * (it is not part of Glide); q is its target and kind says what it does:
 * 10 the series grid's listener (q the SeriesFragment whose grid it is);
 * 27 a subtitle search (N), whose JSON reply, or null on failure, goes to q, a SubtitleCallback,
 * which the caller sets after starting it.
 */
public final class f_2 {
    public final int kind;
    public Object q;

    public f_2(int kind) {
        this.kind = kind;
    }

    public f_2(int kind, Object q) {
        this.kind = kind;
        this.q = q;
    }

    /** Searches the subtitle service at url with the service's API key. */
    public final void N(String url, String apiKey) {
        String userAgent = System.getProperty("http.agent");
        ApiClient.createApiService(ApiConstants.backendUrl).getRequest(url, apiKey, userAgent == null ? "" : userAgent)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        JSONObject reply = null;
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                reply = new JSONObject(response.body().string());
                            }
                        } catch (Exception ignored) {
                        }
                        ((SubtitleCallback) q).onJsonResponse(reply);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ((SubtitleCallback) q).onJsonResponse(null);
                    }
                });
    }
}
