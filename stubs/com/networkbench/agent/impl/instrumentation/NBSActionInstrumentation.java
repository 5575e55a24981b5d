// Plain stand-in for the Tingyun APM agent (com.networkbench), written from the app's callers:
// no monitoring, nothing recorded or sent.
package com.networkbench.agent.impl.instrumentation;

import android.view.MenuItem;
import android.view.View;

public final class NBSActionInstrumentation {
    private NBSActionInstrumentation() {}

    public static void onClickEventEnter(View view, Object owner) {}

    public static void onClickEventExit() {}

    public static void onItemClickEnter(View view, int position, Object owner) {}

    public static void onItemClickExit() {}

    public static void onKeyDownAction(int keyCode, String className) {}

    public static void onOptionsItemSelectedEnter(MenuItem item, Object owner) {}

    public static void onOptionsItemSelectedExit() {}

    public static void onPageSelectedEnter(int position, Object owner) {}

    public static void onPageSelectedExit() {}
}
