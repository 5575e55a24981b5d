/*
 * Callback for a screen lock mode, whose int argument the FixMode annotation limits at compile
 * time to FIX_MODE_SMALL (1) or FIX_MODE_FULL (2).
 */
package com.weltevel.player.listener;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 锁竖屏
 */
public interface LockPortraitListener {
    int FIX_MODE_SMALL = 1;
    int FIX_MODE_FULL = 2;

    void onLockScreenMode(@FixMode int mode);

    @IntDef(value = {
            FIX_MODE_SMALL,
            FIX_MODE_FULL
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface FixMode {
    }
}
