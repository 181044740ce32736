/*
 * Builds a Retrofit implementation of PlayerApi for the given base URL, on an OkHttp client with
 * 30-second timeouts and two interceptors, the logging one and then LangInterceptor. Callbacks of
 * enqueued calls are posted to the main looper. Each call to createApiService builds a new client
 * and a new Retrofit instance; nothing is cached between calls.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class ApiClient {

    public static PlayerApi createApiService(String baseUrl) {

        Gson gson = new com.google.gson.j_2().gson;

        // Logging Interceptor
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        // HTTP client setup
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        // HttpLoggingInterceptor starts at level NONE, so it logs nothing unless its level is set.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new LangInterceptor());
        OkHttpClient okHttpClient = builder.build();

        // Retrofit setup
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        return retrofit.create(PlayerApi.class);
    }
}
