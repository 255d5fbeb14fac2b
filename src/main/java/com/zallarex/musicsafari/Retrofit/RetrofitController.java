/*
 * Supplies the server base URL and a Retrofit client that converts bodies with Gson.
 * WebSubscriptionActivity reuses the same base URL for its page.
 */
package com.zallarex.musicsafari.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the subscription server. The system property
 * "musicsafari.server" sets the server's base URL; it defaults to this machine.
 */
public class RetrofitController {

    public static String getBaseUrl() {
        // The property is read on every call, so a value set before a client or page is built
        // takes effect, as the tests do with their server's URL. Retrofit requires a base URL
        // ending in a slash, which the default has.
        return System.getProperty("musicsafari.server", "http://localhost:8080/");
    }

    public static Retrofit getClient() {
        // A new client is built on each call, and none is cached.
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

}
