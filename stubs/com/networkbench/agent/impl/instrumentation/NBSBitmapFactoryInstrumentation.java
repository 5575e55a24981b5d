// Plain stand-in for the Tingyun APM agent (com.networkbench), written from the app's callers:
// no monitoring, nothing recorded or sent.
package com.networkbench.agent.impl.instrumentation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.InputStream;

/** Decodes for real through {@link BitmapFactory}. */
public final class NBSBitmapFactoryInstrumentation {
    private NBSBitmapFactoryInstrumentation() {}

    public static Bitmap decodeFile(String pathName) { return BitmapFactory.decodeFile(pathName); }

    public static Bitmap decodeResource(Resources res, int id) { return BitmapFactory.decodeResource(res, id); }

    public static Bitmap decodeStream(InputStream is) { return BitmapFactory.decodeStream(is); }
}
