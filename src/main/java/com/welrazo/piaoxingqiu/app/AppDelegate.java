package com.welrazo.piaoxingqiu.app;

import android.app.Application;

/**
 * The running application, for code that has no context of its own; the Application sets it
 * first thing in its start-up.
 */
public final class AppDelegate {
    public static Application application;

    private AppDelegate() {
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isDebug() {
        return BaseApp.Companion.isDebug();
    }
}
