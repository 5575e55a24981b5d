/*
 * Reads a whole text file into a String, decoded as UTF-8, either from the app's bundled assets
 * through a Context or from a filesystem path. Both methods use the same loop: they read 1024
 * chars at a time into a StringBuilder and close both streams in finally. If opening or reading
 * fails, the stack trace is printed and the text gathered so far is returned, which is an empty
 * string if opening failed.
 */
package com.weltavan.android.utility.helper;

import android.content.Context;

import com.weltavan.android.utility.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

public class AssetsHelper {

    /**
     * 从asset中获取文本内容
     *
     * @param filename 文件名，添加后缀
     */
    public static String getString(Context context, String filename) {
        // A null context fails at once with NullPointerException, and an empty filename with
        // IllegalArgumentException, before any stream is opened.
        Objects.requireNonNull(context, "context is null");
        if (StringUtils.isEmpty(filename)) {
            throw new IllegalArgumentException("filename is error:" + filename);
        }

        StringBuilder sb = new StringBuilder();
        InputStreamReader isr = null;
        char[] buf = new char[1024];
        int len;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(filename);
            isr = new InputStreamReader(inputStream, "utf-8");
            // read returns -1 at end of stream, and only the first len chars of buf are valid; for
            // example, a 1500-char file appends 1024 and then 476.
            while ((len = isr.read(buf)) != -1) {
                sb.append(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Works like the asset version, but the name is a path opened with FileInputStream, so no
     * Context is needed.
     */
    public static String getString(String filename) {
        if (StringUtils.isEmpty(filename)) {
            throw new IllegalArgumentException("filename is error:" + filename);
        }
        StringBuilder sb = new StringBuilder();
        InputStreamReader isr = null;
        char[] buf = new char[1024];
        int len;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(new File(filename));
            isr = new InputStreamReader(inputStream, "utf-8");
            while ((len = isr.read(buf)) != -1) {
                sb.append(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
}
