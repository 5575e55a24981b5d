/*
 * Splits the builder's normal permissions into already granted ones, recorded in
 * grantedPermissions, and missing ones. It then finishes, explains the missing ones once, or
 * requests the whole list. requestAgain re-requests the given permissions together with those
 * already granted.
 */
package com.permissionx.guolindev.request

import permission.PermissionUtils

/**
 * 这是一个适用于申请大多数普通权限的适配类。
 */
class RequestNormalPermissions(permissionBuilder: PermissionBuilder) : BaseTask(permissionBuilder) {

    override fun request() {
        val permissions = mutableListOf<String>()
        for (permission in pb.normalPermissions) {
            if (PermissionUtils.isGranted(pb.activity, permission)) {
                pb.grantedPermissions.add(permission)
            } else {
                permissions.add(permission)
            }
        }
        // Example: with [A, B] and only A granted, A goes to grantedPermissions and an explanation
        // covers only B, while a direct request still asks for both.
        if (permissions.isEmpty()) {
            // 申请的普通权限都已被授权
            finish()
        } else if (pb.explainReasonBeforeRequest && (pb.explainReasonCallback != null || pb.explainReasonCallbackWithBeforeParam != null)) {
            // 解释未被授权的普通权限的用途，之后才真正申请这些权限
            pb.explainReasonBeforeRequest = false
            // The flag was cleared just above, so a later call to request() goes straight to
            // requestNow instead of explaining again.
            pb.deniedPermissions.addAll(permissions)
            pb.explainReasonCallbackWithBeforeParam?.onExplainReason(explainScope, permissions, true)
                ?: pb.explainReasonCallback?.onExplainReason(explainScope, permissions)
        } else {
            // 直接申请全部普通权限
            pb.requestNow(pb.normalPermissions, this)
        }
    }

    override fun requestAgain(permissions: List<String>) {
        // 重新请求被拒绝的权限，连同已授权的权限一起
        val permissionSet = HashSet<String>().apply {
            addAll(pb.grantedPermissions)
            addAll(permissions)
        }
        // The HashSet drops duplicates; it is empty only when nothing was granted and nothing is
        // passed in.
        if (permissionSet.isNotEmpty()) {
            pb.requestNow(permissionSet, this)
        } else {
            finish()
        }
    }

}
