package com.weltavan.android.securitylib;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrazo.piaoxingqiu.app.AppDelegate;

import java.util.UUID;

/**
 * The install's security token, sent with an order so the server can tell requests of one install
 * apart: made once, then kept in the app's preferences.
 */
public final class SecuritySDK {
    private static final SecuritySDK INSTANCE = new SecuritySDK();
    private static final String PREFS = "security_sdk";
    private static final String KEY = "security_str";
    private String securityStr;

    private SecuritySDK() {
    }

    public static SecuritySDK getInstance() {
        return INSTANCE;
    }

    public synchronized String getSecurityStr() {
        if (securityStr == null) {
            SharedPreferences prefs = AppDelegate.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            securityStr = prefs.getString(KEY, null);
            if (securityStr == null) {
                securityStr = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY, securityStr).apply();
            }
        }
        return securityStr;
    }
}
