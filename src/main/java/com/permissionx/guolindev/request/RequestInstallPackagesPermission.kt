/*
 * Checks whether the app may install packages and, when it may not, lets an explain-reason
 * callback run before any request is made. When the check does not apply, the permission is
 * already held, or no callback is set, it calls finish() at once. requestAgain hands the real
 * request to the builder through requestInstallPackagePermissionNow.
 */
package com.permissionx.guolindev.request

import android.Manifest
import android.os.Build

/**
 * 这是一个专门针对 REQUEST_INSTALL_PACKAGES 进行权限申请的适配类。
 */
class RequestInstallPackagesPermission(permissionBuilder: PermissionBuilder) : BaseTask(permissionBuilder) {

    override fun request() {
        // Android 8.0（API 26）之下不需要此权限，targetSdkVersion 低于 26 也不需要。
        if (pb.shouldRequestInstallPackagesPermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pb.targetSdkVersion >= Build.VERSION_CODES.O) {
            if (pb.activity.packageManager.canRequestPackageInstalls()) {
                // 已获取到授权
                finish()
            } else if (pb.explainReasonCallback != null || pb.explainReasonCallbackWithBeforeParam != null) {
                // 解释此权限的用途，之后才真正申请此权限
                val permissions = mutableListOf(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                // The callback that takes the before flag is tried first and is passed true; the
                // plain callback is the fallback only when that one is null.
                pb.explainReasonCallbackWithBeforeParam?.onExplainReason(explainScope, permissions, true)
                    ?: pb.explainReasonCallback?.onExplainReason(explainScope, permissions)
            } else {
                // 用户未授权此权限
                finish()
            }
        } else {
            // 低于 api 26 或 targetSdkVersion 低于 26，不需要此权限
            finish()
        }
    }

    override fun requestAgain(permissions: List<String>) {
        pb.requestInstallPackagePermissionNow(this)
    }

    companion object {
        const val REQUEST_INSTALL_PACKAGES = Manifest.permission.REQUEST_INSTALL_PACKAGES
    }

}
