/*
 * The subtitle request goes out asynchronously through the app's ApiClient with Retrofit. Its
 * callbacks either call login() or deliver(), and a successful login calls download() again, so
 * each reply path ends in an onResult call on the activity. The activity must implement
 * SubtitleLinkCallback, or the cast in every callback throws ClassCastException. The mayLogin flag
 * carries the once-only rule along the chain: fetchSubtitle starts it as true, and the retry after
 * login passes false.
 */
package subtitles;

import android.app.Activity;

import app.net.ApiClient;

import ib.player.base.ApiConstants;
import ib.player.base.helper.AppContextHolder;
import ib.player.models.SubtitleLoginModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import t4.SubtitleLinkCallback;

/**
 * Asks the subtitle service for the link of one subtitle file and hands the reply (SubtitleLinkModel
 * keys), or null on failure, to the player, which implements SubtitleLinkCallback. A download that is
 * refused as unauthorised logs in with the service account once, keeps the new token and tries again.
 */
public final class SubtitleDownloader {

    /**
     * Content type of both request bodies: the subtitle request and the login credentials.
     */
    private static final MediaType JSON = MediaType.parse("application/json");

    private SubtitleDownloader() {
    }

    /**
     * body is the JSON request text and is sent unchanged; token may be stale, since a 401 reply
     * can still lead to a login.
     */
    public static void fetchSubtitle(Activity activity, String body, String username, String password, String token) {
        download(activity, body, username, password, token, true);
    }

    private static void download(Activity activity, String body, String username, String password, String token,
                                 boolean mayLogin) {
        // Read once and reused for the login request, so both calls send the same User-Agent.
        String userAgent = AppContextHolder.getInstance(activity).getUserAgent();
        ApiClient.createApiService(ApiConstants.backendUrl).postAuthorizedRequest(ApiConstants.SUBTITLES_DOWNLOAD_URL,
                        RequestBody.create(body, JSON), ApiConstants.SUBTITLES_API_KEY, "Bearer " + token,
                        "application/json", "application/json", userAgent)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Login happens only on the first attempt and only when a username is set;
                        // username must not be null, because isEmpty is called on it. Example: a
                        // 401 with mayLogin true starts a login, and the repeat runs with mayLogin
                        // false, so a second 401 goes to deliver, which reports null.
                        if (response.code() == 401 && mayLogin && !username.isEmpty()) {
                            login(activity, body, username, password, userAgent);
                        } else {
                            deliver(activity, response);
                        }
                    }

                    // A transport failure gets no login retry; the player receives null at once.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ((SubtitleLinkCallback) activity).onResult(null);
                    }
                });
    }

    private static void login(Activity activity, String body, String username, String password, String userAgent) {
        JSONObject credentials = new JSONObject();
        try {
            credentials.put("username", username);
            credentials.put("password", password);
        } catch (Exception ignored) {
        }
        // The login request carries only the API key, with no bearer token.
        ApiClient.createApiService(ApiConstants.backendUrl).postRequest(ApiConstants.SUBTITLES_LOGIN_URL,
                        RequestBody.create(credentials.toString(), JSON), ApiConstants.SUBTITLES_API_KEY, userAgent)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        SubtitleLoginModel login = null;
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                login = (SubtitleLoginModel) new com.google.gson.j_2().b(SubtitleLoginModel.class, response.body().string());
                            }
                        } catch (Exception ignored) {
                        }
                        // An unsuccessful or unparsable login reply, or an empty token, ends the
                        // chain with null.
                        if (login == null || login.getToken().isEmpty()) {
                            ((SubtitleLinkCallback) activity).onResult(null);
                            return;
                        }
                        // Stored before the retry, so the holder has the new login even if the
                        // retried download fails.
                        AppContextHolder.getInstance(activity).setLoginInfo(login);
                        download(activity, body, username, password, login.getToken(), false);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ((SubtitleLinkCallback) activity).onResult(null);
                    }
                });
    }

    /**
     * A non-2xx reply, including a 401 that was not retried, gives null, as do an empty body and
     * text that is not a JSON object; the body can be read only once, here.
     */
    private static void deliver(Activity activity, Response<ResponseBody> response) {
        JSONObject reply = null;
        try {
            if (response.isSuccessful() && response.body() != null) {
                reply = new JSONObject(response.body().string());
            }
        } catch (Exception ignored) {
        }
        ((SubtitleLinkCallback) activity).onResult(reply);
    }
}
