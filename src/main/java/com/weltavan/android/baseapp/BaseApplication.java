package com.weltavan.android.baseapp;

import android.app.Application;

import androidx.multidex.MultiDex;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Loads the secondary dex files so classes split across them can resolve.
        MultiDex.install(this);
    }
}
