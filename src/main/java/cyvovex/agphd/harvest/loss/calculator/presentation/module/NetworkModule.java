/*
 * Dagger module that supplies one OkHttpClient, backed by a disk cache in the "http" subfolder of
 * the app's cache directory.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.module;

import android.content.Context;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

@dagger.Module
public class NetworkModule {
    // Provide an OkHttpClient with disk cache as a singleton
    @Provides @Singleton public OkHttpClient provideOkHttpClient(Context context) {
        OkHttpClient client = new OkHttpClient();

        // Cache setup
        File httpCacheDirectory = new File(context.getCacheDir(), "http");
        Cache cache = null;

        // If the cache cannot be created, the exception is only printed, cache stays null, and the
        // client is given that null.
        try {
            cache = new Cache(httpCacheDirectory, HTTP_DISK_CACHE_SIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        client.setCache(cache);

        return client;
    }

    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes.
     */
    public static final int HTTP_DISK_CACHE_SIZE = 20 * 1024 * 1024;
}
