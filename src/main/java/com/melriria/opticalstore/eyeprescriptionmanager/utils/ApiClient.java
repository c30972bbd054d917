package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the vendor API. The base URL is a setting: the system property
 * "vendor.api.url", by default the replacement server on this machine.
 */
public abstract class ApiClient {
    public static final String BASE_URL_PROPERTY = "vendor.api.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8089/";
    private static AppSubscriptionApi apiService;
    private static String apiServiceUrl;

    public static synchronized AppSubscriptionApi getApiService() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (apiService == null || !baseUrl.equals(apiServiceUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers on the main thread, as Retrofit does by itself on a phone (its
                    // Android platform is only detected on Dalvik/ART).
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            apiService = retrofit.create(AppSubscriptionApi.class);
            apiServiceUrl = baseUrl;
        }
        return apiService;
    }
}
