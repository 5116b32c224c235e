package com.ralmero.alquranid.Data;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for Endpoint. The base URL is read from the system property quran.url
 * on every call, so the start and the tests can point it at the data server on this machine.
 */
public class QuranClient {
    private static final String BASE_URL = "http://127.0.0.1:8080/";

    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("quran.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
