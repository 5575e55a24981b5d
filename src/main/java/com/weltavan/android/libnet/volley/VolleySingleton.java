/*
 * Builds one RequestQueue on first use and hands it out; the queue's worker threads start as soon
 * as it is built. Only the first caller's context is used, through its application context, so no
 * Activity is held.
 */
package com.weltavan.android.libnet.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import com.welrazo.piaoxingqiu.app.network.HttpClient;

import java.io.File;

/**
 * The one Volley request queue of the app: HTTP through the app's plain OkHttp client, answers
 * cached in the cache folder.
 */
public final class VolleySingleton {
    private static volatile VolleySingleton instance;
    private final RequestQueue requestQueue;

    private VolleySingleton(Context context) {
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new OkHttpNetwork(HttpClient.Companion.getInstance().getOkHttpClient()));
        // Starts the cache and network dispatcher threads; without this call, added requests would
        // never run.
        requestQueue.start();
    }

    public static VolleySingleton getInstance(Context context) {
        // Double-checked locking: the volatile field lets later callers skip the lock once the
        // instance has been published.
        if (instance == null) {
            synchronized (VolleySingleton.class) {
                if (instance == null) {
                    instance = new VolleySingleton(context);
                }
            }
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
