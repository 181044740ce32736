package app.net;

import checks.NullChecks;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.i_2;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.sql.SqlTypesSupport;
import com.google.gson.q_2;
import com.google.gson.r_2;

import http.HttpClient;
import http.HttpClientBuilder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import logging.LoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import util.Timeouts;

public abstract class ApiClient {

    public static PlayerApi createApiService(String baseUrl) {

        Excluder excluder = Excluder.DEFAULT;
        HashMap instanceCreators = new HashMap();
        ArrayList factories = new ArrayList();
        ArrayList hierarchyFactories = new ArrayList();
        i_2 formattingStyle = Gson.l;
        q_2 objectToNumberStrategy = Gson.n;
        r_2 numberToNumberStrategy = Gson.o;
        int longSerializationPolicy = 1;
        ArrayDeque reflectionFilters = new ArrayDeque();

        int size = factories.size();
        ArrayList allFactories = new ArrayList(hierarchyFactories.size() + size + 3);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        boolean supportsSqlTypes = SqlTypesSupport.SUPPORTS_SQL_TYPES;

		HashMap instanceCreatorsCopy = new HashMap(instanceCreators);
		ArrayList factoriesCopy = new ArrayList(factories);
		ArrayList hierarchyFactoriesCopy = new ArrayList(hierarchyFactories);
		ArrayList reflectionFiltersCopy = new ArrayList(reflectionFilters);
		FieldNamingStrategy fieldNamingStrategy = FieldNamingPolicy.IDENTITY;

        Gson gson = new Gson(
                excluder,
                fieldNamingStrategy,
                instanceCreatorsCopy,
                formattingStyle,
                longSerializationPolicy,
                factoriesCopy,
                hierarchyFactoriesCopy,
                allFactories,
                objectToNumberStrategy,
                numberToNumberStrategy,
                reflectionFiltersCopy
        );

        // Logging Interceptor
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();

        // HTTP client setup
        HttpClientBuilder builder = new HttpClientBuilder();
        NullChecks.checkParameter(TimeUnit.SECONDS, "unit");
        builder.connectTimeout = Timeouts.defaultMillis();
        builder.readTimeout = Timeouts.defaultMillis();
        builder.writeTimeout = Timeouts.defaultMillis();
        builder.interceptors.add(loggingInterceptor);
        builder.interceptors.add(new LangInterceptor());
        HttpClient okHttpClient = new HttpClient(builder);

        // Retrofit setup
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        return retrofit.create(PlayerApi.class);
    }
}
