/*
 * Checks MANAGE_EXTERNAL_STORAGE on API 30 and later through Environment.isExternalStorageManager.
 * When it is missing and an explain-reason callback exists, the permission goes to that callback
 * before any request. requestAgain sends the actual request through the builder's
 * requestManageExternalStoragePermissionNow.
 */
package com.permissionx.guolindev.request

import android.Manifest
import android.os.Build
import android.os.Environment

/**
 * 这是一个专门针对 MANAGE_EXTERNAL_STORAGE 进行权限申请的适配类。
 */
class RequestManageExternalStoragePermission(permissionBuilder: PermissionBuilder) : BaseTask(permissionBuilder) {

    override fun request() {
        // Unlike the install-packages task, only the device API level is checked here, not
        // targetSdkVersion.
        if (pb.shouldRequestManageExternalStoragePermission() && Build.VERSION.SDK_INT >= 30) { // 11 version code
            if (Environment.isExternalStorageManager()) {
                // 已获取到授权
                finish()
            } else if (pb.explainReasonCallback != null || pb.explainReasonCallbackWithBeforeParam != null) {
                val permissions = mutableListOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                // The callback is called with before set to true, and the plain callback is the
                // fallback.
                pb.explainReasonCallbackWithBeforeParam?.onExplainReason(explainScope, permissions, true)
                    ?: pb.explainReasonCallback?.onExplainReason(explainScope, permissions)
            } else {
                // 用户未授权此权限
                finish()
            }
        } else {
            // 低于 11 version code 不需要此权限，发起 finish 回调
            finish()
        }
    }

    override fun requestAgain(permissions: List<String>) {
        pb.requestManageExternalStoragePermissionNow(this)
    }

    companion object {
        const val MANAGE_EXTERNAL_STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE
    }

}
