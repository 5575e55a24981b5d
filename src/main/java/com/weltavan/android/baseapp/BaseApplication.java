/*
 * Installs MultiDex while the base context is attached, before onCreate runs, so classes in
 * secondary dex files can load.
 */
package com.weltavan.android.baseapp;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class BaseApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
