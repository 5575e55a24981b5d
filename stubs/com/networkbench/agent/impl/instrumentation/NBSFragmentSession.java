// Plain stand-in for the Tingyun APM agent (com.networkbench), written from the app's callers:
// no monitoring, nothing recorded or sent.
package com.networkbench.agent.impl.instrumentation;

import android.view.ViewGroup;

public final class NBSFragmentSession {
    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    private NBSFragmentSession() {}

    public static NBSFragmentSession getInstance() { return INSTANCE; }

    public static void fragmentOnCreateEnd(String name) {}

    public static void fragmentOnCreateViewBegin(String name, String fullName, ViewGroup container) {}

    public static void fragmentOnCreateViewEnd(String name, String fullName) {}

    public static void fragmentSessionResumeBegin(String name, String fullName) {}

    public static void fragmentSessionResumeEnd(String fullName) {}

    public static void fragmentSessionResumeEnd(String name, String fullName) {}

    public static void fragmentStartEnd(String name, String fullName) {}

    public static void setUserVisibleHint(boolean isVisibleToUser, String name) {}

    /** {@code state} is the fragment itself or its visibility, as callers pass either. */
    public void fragmentSessionPause(String name, Object state) {}

    public void fragmentSessionStarted(String name, String fullName) {}

    public void fragmentSessionStarted(String name, String fullName, Object fragment) {}
}
