/*
 * Runs a permission request as a chain of three tasks: normal runtime permissions, then all-files
 * access, then installing packages. Each task finishes at once, hands its pending permissions to
 * an explain callback, or launches a system request. A task's finish starts the next task, and the
 * last task's finish reports through RequestCallback. grantedPermissions and deniedPermissions are
 * shared by every task and collect answers across retries. Each system request registers a one-off
 * launcher on the activity's result registry.
 */
package com.permissionx.guolindev.request

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/** Told why permissions are needed; explainScope lets it ask again. beforeRequest: asked before the first request. */
fun interface ExplainReasonCallback {
    fun onExplainReason(scope: ExplainScope, deniedList: List<String>)
}

/**
 * This works like ExplainReasonCallback but is also told whether the explanation comes before the
 * first request. The tasks call it in preference to the plain callback when both are set.
 */
fun interface ExplainReasonCallbackWithBeforeParam {
    fun onExplainReason(scope: ExplainScope, deniedList: List<String>, beforeRequest: Boolean)
}

/** Hears the end of a request: the normal permissions granted and denied. */
fun interface RequestCallback {
    fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>)
}

/** Given to an explain callback: shows the reason and asks again, or gives up. */
class ExplainScope(private val pb: PermissionBuilder, private val task: BaseTask) {
    /**
     * The dialog cannot be cancelled, so the user must pick a button. Positive asks again for the
     * given permissions through the task. Negative, shown only when negativeText is given,
     * finishes the task and moves on.
     */
    fun showRequestReasonDialog(permissions: List<String>, message: String, positiveText: String, negativeText: String? = null) {
        val builder = AlertDialog.Builder(pb.activity).setMessage(message).setCancelable(false)
            .setPositiveButton(positiveText) { _, _ -> task.requestAgain(permissions) }
        if (negativeText != null) builder.setNegativeButton(negativeText) { _, _ -> task.finish() }
        builder.show()
    }
}

/** One step of a request; finish hands over to the next step or ends the request. */
abstract class BaseTask(@JvmField val pb: PermissionBuilder) {
    @JvmField
    var next: BaseTask? = null

    val explainScope = ExplainScope(pb, this)

    abstract fun request()

    abstract fun requestAgain(permissions: List<String>)

    /**
     * When there is no next task, the chain ends and the request callback gets the results.
     */
    fun finish() {
        next?.request() ?: pb.endRequest()
    }
}

/**
 * What a request asks for: normal permissions go through the Android permission API
 * (RequestNormalPermissions), all-files access (RequestManageExternalStoragePermission) and
 * installing packages (RequestInstallPackagesPermission) through their settings screens, in that
 * order.
 */
class PermissionBuilder(
    @JvmField val activity: FragmentActivity,
    @JvmField val normalPermissions: MutableSet<String>,
    @JvmField val specialPermissions: MutableSet<String>
) {
    @JvmField var explainReasonBeforeRequest = false
    @JvmField val grantedPermissions: MutableSet<String> = LinkedHashSet()
    @JvmField val deniedPermissions: MutableSet<String> = LinkedHashSet()
    @JvmField var explainReasonCallback: ExplainReasonCallback? = null
    @JvmField var explainReasonCallbackWithBeforeParam: ExplainReasonCallbackWithBeforeParam? = null
    private var requestCallback: RequestCallback? = null

    val targetSdkVersion: Int
        get() = activity.applicationInfo.targetSdkVersion

    fun request(callback: RequestCallback?) {
        requestCallback = callback
        val tasks = listOf(RequestNormalPermissions(this), RequestManageExternalStoragePermission(this), RequestInstallPackagesPermission(this))
        // This links the three tasks in order; the result arrives only after the last task
        // finishes.
        for (i in 0 until tasks.size - 1) tasks[i].next = tasks[i + 1]
        tasks[0].request()
    }

    fun shouldRequestInstallPackagesPermission() = specialPermissions.contains(RequestInstallPackagesPermission.REQUEST_INSTALL_PACKAGES)

    fun shouldRequestManageExternalStoragePermission() = specialPermissions.contains(RequestManageExternalStoragePermission.MANAGE_EXTERNAL_STORAGE)

    /** Asks the system for these permissions; the answers are sorted into granted and denied. */
    fun requestNow(permissions: Set<String>, task: BaseTask) {
        // A permission answered both ways across retries ends up only in the set that matches its
        // latest answer.
        launch(ActivityResultContracts.RequestMultiplePermissions(), permissions.toTypedArray()) { result ->
            for ((permission, granted) in result) {
                if (granted) {
                    grantedPermissions.add(permission)
                    deniedPermissions.remove(permission)
                } else {
                    deniedPermissions.add(permission)
                    grantedPermissions.remove(permission)
                }
            }
            task.finish()
        }
    }

    fun requestInstallPackagePermissionNow(task: BaseTask) {
        settings(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, task)
    }

    fun requestManageExternalStoragePermissionNow(task: BaseTask) {
        // Below API 30 there is no all-files screen, so the app's details settings page opens
        // instead.
        settings(if (Build.VERSION.SDK_INT >= 30) Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION else Settings.ACTION_APPLICATION_DETAILS_SETTINGS, task)
    }

    private fun settings(action: String, task: BaseTask) {
        val intent = Intent(action, Uri.parse("package:" + activity.packageName))
        // The settings screen's result code is not read; the task simply finishes.
        launch(ActivityResultContracts.StartActivityForResult(), intent) { task.finish() }
    }

    private fun <I, O> launch(contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
        var launcher: ActivityResultLauncher<I>? = null
        // Each launch registers under a fresh key from the counter, and the launcher unregisters
        // itself when its result arrives.
        launcher = activity.activityResultRegistry.register("permissionx_" + KEYS.incrementAndGet(), contract) {
            launcher?.unregister()
            onResult(it)
        }
        launcher.launch(input)
    }

    internal fun endRequest() {
        // A permission granted on a retry may still sit in the denied set from the explain step,
        // so it is removed here. For example, granted {A, B} and denied {B, C} report allGranted
        // false with denied [C].
        deniedPermissions.removeAll(grantedPermissions)
        requestCallback?.onResult(deniedPermissions.isEmpty(), grantedPermissions.toList(), deniedPermissions.toList())
    }

    private companion object {
        val KEYS = AtomicInteger()
    }
}
