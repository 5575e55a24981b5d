/*
 * Handles any uncaught exception by recording a crash report and then ending the process.
 * uncaughtException first calls analysisException, which builds the report with AppCrashHelper and
 * either writes it to a file under crashDirPath or logs it. It then calls handleException, which
 * waits 500 ms and kills its own process. The exception is not passed on to any other handler.
 */
package com.weltavan.android.utility.monitor;

import android.Manifest;
import android.content.Context;
import android.os.Process;

import androidx.core.content.PermissionChecker;

import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.android.utility.utils.StringUtils;
import com.weltavan.android.utility.utils.app.MobileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DefaultUnCaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "DefaultUnCaughtExceptionHandler:";
    MTLogger logger = MTLogger.getLogger();
    /**
     * Static, so one switch governs every instance; file output stays off until it is set true.
     */
    protected static boolean enableWirteStorage = false;
    private DateFormat formatter = new SimpleDateFormat("MM-dd HH-mm-ss");
    private Context applicationContext;
    private String crashDirPath;

    public DefaultUnCaughtExceptionHandler(Context applicationContext) {
        // Keeps the application context rather than the passed one, so a handler that lives as
        // long as the process does not hold on to an Activity.
        this.applicationContext = applicationContext.getApplicationContext();
    }

    public DefaultUnCaughtExceptionHandler(Context applicationContext, String crashDirPath) {
        this(applicationContext);
        this.crashDirPath = crashDirPath;
    }

    public void setCrashDirPath(String crashDirPath) {
        this.crashDirPath = crashDirPath;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        analysisException(thread, throwable);
        handleException(thread, throwable);
    }

    /**
     * 解析错误信息
     */
    private void analysisException(Thread thread, Throwable e) {
        String crashExceptionInfo = AppCrashHelper.getCrashExceptionInfo(applicationContext, e);
        // File output needs all three: the static switch, a non-empty crashDirPath and a granted
        // WRITE_EXTERNAL_STORAGE permission; otherwise the whole report goes to the logger with a
        // null tag.
        if (enableWirteStorage && StringUtils.isNotEmpty(crashDirPath) && PermissionChecker.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
            writeToStorage(crashExceptionInfo);
        } else {
            logger.error(null, crashExceptionInfo);
        }
    }

    private void handleException(Thread thread, Throwable e) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e1) {
            logger.error(TAG, "handle exception exception", e1);
        } catch (Exception e1) {
            logger.error(TAG, " exception", e1);
        }
        Process.killProcess(Process.myPid());
        // 杀死该应用进程
        System.exit(1);
    }

    /**
     * 写入到外部存储的方法
     */
    private void writeToStorage(String error) {
        try {
            long now = System.currentTimeMillis();
            // Gives "crash-MM-dd HH-mm-ss-<millis>.log". The millisecond suffix keeps two crashes
            // within the same second apart.
            String fileName = "crash-" + this.formatter.format(new Date()) + "-" + now + ".log";
            // Nothing is written when MobileUtils reports no sd card, and missing directories are
            // created first. Any I/O error is caught and logged, so the crash path still goes on
            // to the kill step.
            if (MobileUtils.isHasSdcard()) {
                File dir = new File(crashDirPath);
                if (!dir.exists()) dir.mkdirs();
                FileOutputStream fos = new FileOutputStream(crashDirPath + "/" + fileName);
                fos.write(error.toString().getBytes());
                fos.close();
            }
            logger.debug(TAG, "crash writed to file.file %s", fileName);
        } catch (Exception e) {
            logger.error(TAG, "an error occured while writing file...", e);
        }
    }
}
