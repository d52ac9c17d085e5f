// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking 1.0.x):
// AndroidNetworking, which starts requests (handed on to OkHttp 3) and cancels them by tag.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class AndroidNetworking {
    private static OkHttpClient client;

    /**
     * Ignores context, which the real library uses for a disk cache.
     */
    public static synchronized void initialize(Context context) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
    }

    /** The client requests go through; made with the defaults if initialize was not called. */
    public static synchronized OkHttpClient getClient() {
        if (client == null) initialize(null);
        return client;
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    /** Cancels every running request whose tag equals this one; each is told onError. */
    public static void cancel(Object tag) {
        ANRequest.cancelByTag(tag);
    }
}
