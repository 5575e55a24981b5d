package com.weltavan.android.libthree.share.qq;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, for work the QQ SDK must do there.
 */
public class ThreadManager {
    private static Handler mainHandler;

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
