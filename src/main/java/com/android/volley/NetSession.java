package com.android.volley;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session of the network library: the tokens the server issued (accessToken, refreshToken),
 * kept in the "nmw-net-session" preferences. {@link #open(Context)} opens it
 * (NetLibManager.initlize); {@link #get()} is the open session.
 */
public final class NetSession {
    private static volatile NetSession session;
    private final SharedPreferences prefs;

    private NetSession(Context context) {
        prefs = context.getSharedPreferences("nmw-net-session", Context.MODE_PRIVATE);
    }

    public static void open(Context context) {
        session = new NetSession(context.getApplicationContext());
    }

    public static NetSession get() {
        if (session == null) {
            throw new IllegalStateException("NetLibManager.initlize has not run");
        }
        return session;
    }

    /** The stored value, "" if none. */
    public String read(String key) {
        return prefs.getString(key, "");
    }

    public void write(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
