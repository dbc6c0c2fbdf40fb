/*
 * Sets up app-wide state once the process starts. onCreate first publishes the instance, the
 * application context and a main-thread Handler through static fields, then configures the
 * downloader, the banner slider, the preference store, a Gson parser and the AndroidNetworking
 * client. buildHttpClient supplies the OkHttp client for that networking setup, and
 * getDownloadDirectory gives callers a folder for downloaded files. Other classes reach these
 * through the statics, so they can only be used after onCreate has run.
 */
package com.mibera.parisanasri;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.mibera.parisanasri.others.component.bannerslider.SliderImageLoader;
import com.mibera.parisanasri.others.component.bannerslider.Slider;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.PreferenceStore;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import java.io.File;
import java.lang.reflect.Modifier;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class ApplicationLoader extends Application {
    /**
     * Assigned only in onCreate, so getInstance returns null if it is called before the
     * Application is created.
     */
    private static ApplicationLoader instance;

    /**
     * Volatile so that code on other threads sees the values written in onCreate rather than a
     * stale null.
     */
    public static volatile Context appContext;
    public static volatile Handler mainHandler;

    @SuppressLint("TrulyRandom")
    public static synchronized ApplicationLoader getInstance() {
        return instance;
    }

    public File getDownloadDirectory() {
        // Builds a "SeminarMa" folder inside the app-specific external Downloads directory; no
        // storage permission is needed for this location.
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "SeminarMa");
        // mkdirs also returns false when the folder already exists, so this message is logged on
        // every call after the first, and the File is returned either way.
        if (!dir.mkdirs())
            Logger.log("Directory not created");
        return dir;
    }

    /**
     * Wraps the platform TLS socket factory in an OkHttp client with long read and write timeouts;
     * the connect timeout stays at OkHttp's default.
     */
    public OkHttpClient buildHttpClient() {
        try {
            // null trust managers select the platform's default certificate validation
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.sslSocketFactory(sslSocketFactory);
            builder.readTimeout(5, TimeUnit.MINUTES);
            builder.writeTimeout(5, TimeUnit.MINUTES);
            return builder.build();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These three are set before anything else because the slider loader below receives
        // appContext and other code reads them through the statics.
        instance = this;
        appContext = getApplicationContext();
        mainHandler = new Handler(appContext.getMainLooper());

        PRDownloaderConfig.Builder builder = PRDownloaderConfig.newBuilder();
        // Download records are kept in PRDownloader's database, so download state is stored across
        // sessions.
        builder.setDatabaseEnabled(true);
        PRDownloaderConfig config = builder.build();
        PRDownloader.initialize(getApplicationContext(), config);
        Slider.init(new SliderImageLoader(appContext));

        PreferenceStore.Builder prefBuilder = new PreferenceStore.Builder();
        prefBuilder.setContext(this);
        prefBuilder.setMode(Context.MODE_PRIVATE);
        prefBuilder.setName(getPackageName());
        prefBuilder.setEnabled(true);
        // build() is called for its effect alone; the returned value is not kept here.
        prefBuilder.build();

        GsonBuilder parserBuilder = new GsonBuilder();
        // Besides Gson's usual static and transient exclusion, final fields are also skipped, so
        // they are neither written to nor read from JSON.
        parserBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        Gson parser = parserBuilder.create();

        // Receives the client from buildHttpClient, so every AndroidNetworking request uses its
        // TLS and timeout settings.
        com.androidnetworking.AndroidNetworking.initialize(appContext, buildHttpClient());
        com.androidnetworking.AndroidNetworking.setParserFactory(new com.androidnetworking.gsonparserfactory.GsonParserFactory(parser));
        com.androidnetworking.AndroidNetworking.setUserAgent("Mozilla/5.0(X11; Ubuntu; Linux x86_64;rv:53.0)Gecko/20100101 Firefox/53.0");
    }
}
