/*
 * Replacement for Fast Android Networking's entry point (the library is not served): keeps the
 * OkHttp client, the parser factory and the user agent the app sets, and starts request builders.
 */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.interfaces.ParserFactory;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    static OkHttpClient client;
    static ParserFactory parserFactory;
    static String userAgent;

    private AndroidNetworking() {
    }

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setParserFactory(ParserFactory factory) {
        parserFactory = factory;
    }

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    public static OkHttpClient getClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static ParserFactory getParserFactory() {
        return parserFactory;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }
}
