/*
 * Bridges a Flutter method channel to a native photo picker. Each incoming call's arguments are
 * round-tripped through JSON into an ImagePickerParam. Then "getPickerPaths" or "openCamera"
 * requests the permissions that fit the device's API level before building a PhotoPicker. The
 * picker's observed list of image paths becomes the call's result, and a denial shows a toast and
 * answers with an empty list. The host must forward onActivityResult so the current picker
 * receives it. Only the latest picker and param are kept, so each new call replaces the previous
 * ones.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.channel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.welrazo.piaoxingqiu.app.helper.JsonHelper
import com.weltavan.framework.utils.PhotoPicker
import com.welrazo.piaoxingqiu.R
import com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params.ImagePickerParam
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ChannelPlugin
import i7.ResultWrapper
import i7.WrappedMethodChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import com.welrazo.piaoxingqiu.app.util.ViewUtils as StringResources
import com.welrazo.piaoxingqiu.app.helper.PermissionHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableRegistry
import java.lang.ref.WeakReference

class ImagePickerChannel : ChannelPlugin {

    companion object

    private val disposables = DisposableRegistry()
    /**
     * Held weakly so this plugin does not keep the activity reachable; onActivityResult stops
     * early once it is gone.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var channel: MethodChannel? = null
    private var param: ImagePickerParam? = null
    /**
     * Overwritten on every album or camera open; onActivityResult forwards only to this latest
     * instance.
     */
    private var picker: PhotoPicker? = null

    override fun getChannelName(): String {
        return "flutter.channel.image.picker"
    }

    override fun initMethodChannel(context: Context, binaryMessenger: BinaryMessenger) {
        // The context must be an Activity here and a FragmentActivity in the permission calls, or
        // these casts throw ClassCastException.
        activityRef = WeakReference(context as Activity)
        channel = WrappedMethodChannel(binaryMessenger, getChannelName(),
            object : WrappedMethodChannel.MethodCallHandler {
                override fun onMethodCallWrapper(call: MethodCall, result: ResultWrapper) {
                    // Serializing call.arguments to a JSON string and parsing it back turns the
                    // map Flutter sends into an ImagePickerParam; the result is also kept in the
                    // param field.
                    param = JsonHelper.convertString2Object(
                        JsonHelper.convertObject2String(call.arguments),
                        ImagePickerParam::class.java
                    )
                    // Method names other than these two match no branch and get no reply on
                    // result.
                    when (call.method) {
                        "getPickerPaths" -> {
                            openAlbumWithPermission(context, param, result)
                        }
                        "openCamera" -> {
                            openCameraWithPermission(context, param, result)
                        }
                    }
                }
            })
    }

    fun openAlbumWithPermission(
        context: Context?,
        param: ImagePickerParam?,
        result: MethodChannel.Result
    ) {
        // A null param or context returns before any permission request, without calling result.
        if (param == null) return
        if (context == null) return
        // On API 33 (TIRAMISU) and above READ_MEDIA_IMAGES is requested; older versions request
        // WRITE_EXTERNAL_STORAGE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper.requestPermissions(context as FragmentActivity, listOf(android.Manifest.permission.READ_MEDIA_IMAGES),
                "为了能够上传图片，我们会申请获取读写相册文件权限。",
                object : PermissionHelper.PermissionCallback {
                    override fun onPermissionGranted() {
                        startOpenAlbum(context, param, result)
                    }

                    // On denial a toast is shown and result gets an empty list.
                    override fun onPermissionDenied() {
                        Toast.makeText(context, StringResources.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
                        result.success(emptyList<String>())
                    }
                })
        } else {
            PermissionHelper.requestPermissions(context as FragmentActivity, listOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                "为了能够上传图片，我们会申请获取读写文件权限。",
                object : PermissionHelper.PermissionCallback {
                    override fun onPermissionGranted() {
                        startOpenAlbum(context, param, result)
                    }

                    override fun onPermissionDenied() {
                        Toast.makeText(context, StringResources.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
                        result.success(emptyList<String>())
                    }
                })
        }
    }

    /**
     * Builds a fresh picker from the param's count, compression size, crop and compress flags. It
     * registers an observer that passes each emitted path list to resultCallback, then opens the
     * album.
     */
    private fun startOpenAlbum(context: FragmentActivity, param: ImagePickerParam, resultCallback: MethodChannel.Result?) {
        picker = PhotoPicker(context, param.selectCount, param.compressSize, param.crop, param.isCompress)
        val o = Observer<List<String>> { images -> resultCallback?.success(images) }
        picker!!.observe(context, o)
        picker!!.openAlbum()
    }

    fun openCameraWithPermission(
        context: Context?,
        param: ImagePickerParam?,
        result: MethodChannel.Result
    ) {
        if (param == null) return
        if (context == null) return
        // On API 33 and above only CAMERA is requested; below it WRITE_EXTERNAL_STORAGE is
        // requested together with CAMERA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper.requestPermissions(context as FragmentActivity, listOf(android.Manifest.permission.CAMERA),
                "为了能够编辑上传头像，我们会申请获取相机权限。",
                object : PermissionHelper.PermissionCallback {
                    override fun onPermissionGranted() {
                        startOpenCamera(context, param, result)
                    }

                    override fun onPermissionDenied() {
                        Toast.makeText(context, StringResources.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
                        result.success(emptyList<String>())
                    }
                })
        } else {
            PermissionHelper.requestPermissions(
                context as FragmentActivity, listOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                "为了能够编辑上传头像，我们会申请获取相机、读写文件权限。",
                object : PermissionHelper.PermissionCallback {
                    override fun onPermissionGranted() {
                        startOpenCamera(context, param, result)
                    }

                    override fun onPermissionDenied() {
                        Toast.makeText(context, StringResources.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
                        result.success(emptyList<String>())
                    }
                })
        }
    }

    /**
     * Same setup as startOpenAlbum but launches the camera; because the picker field is
     * overwritten, an earlier picker no longer receives activity results.
     */
    private fun startOpenCamera(context: FragmentActivity, param: ImagePickerParam, resultCallback: MethodChannel.Result?) {
        picker = PhotoPicker(context, param.selectCount, param.compressSize, param.crop, param.isCompress)
        val o = Observer<List<String>> { images -> resultCallback?.success(images) }
        picker!!.observe(context, o)
        picker!!.openCamera()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // The activity itself is not used; this line only stops forwarding once the weakly held
        // activity is collected or was never set.
        val activity: Activity = activityRef?.get() ?: return
        picker?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onDestroy() {
        disposables.clear()
        // Clearing the handler before dropping the reference stops further Flutter calls from
        // reaching this plugin; picker and activityRef are left as they are.
        channel?.setMethodCallHandler(null)
        channel = null
    }

}
