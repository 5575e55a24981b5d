package com.android.volley;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session of the network library (named as its callers name it): the tokens the server
 * issued (accessToken, refreshToken), kept in the "nmw-net-session" preferences. {@link #a(Context)}
 * opens it (NetLibManager.initlize); {@link #b()} is the open session.
 */
public final class i_2 {
    private static volatile i_2 session;
    private final SharedPreferences prefs;

    private i_2(Context context) {
        prefs = context.getSharedPreferences("nmw-net-session", Context.MODE_PRIVATE);
    }

    public static void a(Context context) {
        session = new i_2(context.getApplicationContext());
    }

    public static i_2 b() {
        if (session == null) {
            throw new IllegalStateException("NetLibManager.initlize has not run");
        }
        return session;
    }

    /** The stored value, "" if none. */
    public String a(String key) {
        return prefs.getString(key, "");
    }

    public void a(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
