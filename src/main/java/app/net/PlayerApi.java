/*
 * Declares the HTTP calls of the app as Retrofit methods, each returning a Call that sends nothing
 * until it is executed or enqueued. Most target player_api.php on the base URL given to ApiClient,
 * passing username and password as query parameters beside an action value fixed in the path. The
 * rest take a complete URL through @Url, often with caller-supplied headers, and return a raw
 * ResponseBody, a String or a model. Responses are decoded by the converters that ApiClient
 * registers.
 */
package app.net;

import ib.player.models.CastResponse;
import ib.player.models.CatchUpEpgResponse;
import ib.player.models.CategoryModel;
import ib.player.models.DataRequestBody;
import ib.player.models.EPGChannel;
import ib.player.models.InfoSerie;
import ib.player.models.LoginResponse;
import ib.player.models.MovieCreditResponse;
import ib.player.models.MovieInfoResponse;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;
import ib.player.models.TMDBVideoResponse;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PlayerApi {

    /**
     * The leading slash makes Retrofit resolve the path against the base URL's host, replacing any
     * path the base URL has; with no action value only the credentials are sent.
     */
    @GET("/player_api.php?")
    Call<LoginResponse> login(
            @Query("username") String username,
            @Query("password") String password
    );
    /**
     * Shares CatchUpEpgResponse with getShortEpg; the channel is picked by stream_id.
     */
    @GET("/player_api.php?action=get_simple_data_table")
    Call<CatchUpEpgResponse> getSimpleDataTable(
            @Query("username") String username,
            @Query("password") String password,
            @Query("stream_id") String ch_id
    );

    /**
     * category_id is the literal "*" written into the path, while getLiveStreams further down
     * sends no category_id at all; the VOD and series pairs differ in the same way.
     */
    @GET("/player_api.php?action=get_live_streams&category_id=*")
    Call<List<EPGChannel>> getLiveStreamsByCategory(
            @Query("username") String username,
            @Query("password") String password
    );

    @GET("/player_api.php?action=get_vod_streams&category_id=*")
    Call<List<MovieModel>> getVodStreamsByCategory(
            @Query("username") String username,
            @Query("password") String password
    );

    @GET("/player_api.php?action=get_series&category_id=*")
    Call<List<SeriesModel>> getSeriesByCategory(
            @Query("username") String username,
            @Query("password") String password
    );

    @GET("/player_api.php?action=get_live_streams")
    Call<List<EPGChannel>> getLiveStreams(
            @Query("username") String user,
            @Query("password") String pass
    );

    @GET("/player_api.php?action=get_vod_streams")
    Call<List<MovieModel>> getVodStreams(
            @Query("username") String username,
            @Query("password") String password
    );

    @GET("/player_api.php?action=get_series")
    Call<List<SeriesModel>> getSeries(
            @Query("username") String username,
            @Query("password") String password
    );

    /**
     * Same request as getSeriesInfoRaw, but this one is mapped to InfoSerie by Gson.
     */
    @GET("/player_api.php?action=get_series_info")
    Call<InfoSerie> getSeriesInfo(
            @Query("username") String username,
            @Query("password") String password,
            @Query("series_id") String series_id
    );

    /**
     * Returns the body undecoded so the caller can parse it by hand; a ResponseBody holds its
     * connection until closed, so the caller must close it.
     */
    @GET("/player_api.php?action=get_series_info")
    Call<ResponseBody> getSeriesInfoRaw(
            @Query("username") String username,
            @Query("password") String password,
            @Query("series_id") String series_id
    );
    @GET("/player_api.php?action=get_vod_info")
    Call<ib.player.models.MovieInfoResponse> getVodInfo(
            @Query("username") String username,
            @Query("password") String password,
            @Query("vod_id") String vod_id
    );
    @GET("/player_api.php?action=get_short_epg")
    Call<CatchUpEpgResponse> getShortEpg(
            @Query("username") String username,
            @Query("password") String password,
            @Query("stream_id") String stream_id
    );

    @GET("/player_api.php?action=get_vod_categories")
    Call<List<CategoryModel>> getVodCategories(
            @Query("username") String username,
            @Query("password") String password
    );

    @GET("/player_api.php?action=get_vod_categories")
    Call<List<CategoryModel>> getVodCategoriesWithLang(
            @Query("username") String username,
            @Query("password") String password,
            @Query("lang") String lang
    );

    @GET("/player_api.php?action=get_series_categories")
    Call<List<CategoryModel>> getSeriesCategories(
            @Query("username") String username,
            @Query("password") String password
    );

    /**
     * Same lang handling as getVodCategoriesWithLang, with the URL matched by LangInterceptor
     * through action=get_series_categories.
     */
    @GET("/player_api.php?action=get_series_categories")
    Call<List<CategoryModel>> getSeriesCategoriesWithLang(
            @Query("username") String username,
            @Query("password") String password,
            @Query("lang") String lang
    );

    @GET("/player_api.php?action=get_live_categories")
    Call<List<CategoryModel>> getLiveCategories(
            @Query("username") String username,
            @Query("password") String password
    );

    @GET
    Call<ResponseBody> getRequest(
            @Url String apiUrl,
            @Header("Api-Key") String apiKey,
            @Header("User-Agent") String userAgent
    );
    /**
     * The RequestBody is sent as given, with its own media type.
     */
    @POST
    Call<ResponseBody> postRequest(
            @Url String apiUrl,
            @Body RequestBody body,
            @Header("Api-Key") String apiKey,
            @Header("User-Agent") String userAgent
    );
    /**
     * Retrofit uses the Content-Type header value as the media type of the body, overriding the
     * one the RequestBody carries.
     */
    @POST
    Call<ResponseBody> postAuthorizedRequest(
            @Url String apiUrl,
            @Body RequestBody body,
            @Header("Api-Key") String apiKey,
            @Header("Authorization") String authToken,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Header("User-Agent") String userAgent
    );


    /**
     * A String result is read by the scalars converter registered in ApiClient, so the body
     * arrives as plain text.
     */
    @GET
    Call<String> fetchText(@Url String url);
    @GET
    Call<CastResponse> fetchCastInfo(@Url String url);
    /**
     * DataRequestBody is written to JSON and the reply parsed back by Gson; any of the six custom
     * headers passed as null is omitted.
     */
    @POST
    Call<DataRequestBody> postDataRequest(
            @Url String url,
            @Body DataRequestBody body,
            @Header("X-Gc-Token") String token,
            @Header("x-hash") String hash,
            @Header("x-hash-2") String hash2,
            @Header("x-token") String xToken,
            @Header("x-token-2") String xToken2,
            @Header("x-token-3") String xToken3
    );

    /**
     * A relative url would resolve against the player base URL, so an absolute url is needed to
     * reach another host.
     */
    @GET
    Call<TMDBVideoResponse> getTmdbVideoInfo(
            @Url String url
    );

    /**
     * Fetches movie credits from the given full URL.
     */
    @GET
    Call<MovieCreditResponse> getMovieCredits(
            @Url String url
    );
}
