/*
 * Collects a feedback text and at most one image, then sends both to the server. Picking goes
 * through one PhotoPicker, made on the first chooseImage. Its chosen path is uploaded at once, and
 * the returned URL replaces whatever imgUrls held, so the list never holds more than one URL.
 * deleteImage empties the list, and commit sends a copy of it along with the text.
 */
package com.welrazo.piaoxingqiu.other.presenter

import android.content.Intent
import androidx.activity.ComponentActivity
import com.google.gson.JsonObject
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.util.PhotoPicker
import com.welrazo.piaoxingqiu.other.R
import com.welrazo.piaoxingqiu.other.contract.FeedbackView
import com.welrazo.piaoxingqiu.other.entity.api.FeedbackReqEn
import com.welrazo.piaoxingqiu.other.entity.api.FeedbackResultEn
import com.welrazo.piaoxingqiu.other.model.OtherApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Feedback: the text (checked here for a minimum length, by the server too) and at most one image,
 * picked from the album and uploaded at once, sent to the server.
 */
class FeedbackPresenter(view: FeedbackView) : BasePresenter2<FeedbackView, IBaseModel>(view, null) {
    /**
     * Holds the URLs of uploaded images, not local paths. The list is cleared before each add, so
     * its size is 0 or 1.
     */
    private val imgUrls = ArrayList<String>()
    private var photoPicker: PhotoPicker? = null

    /**
     * Needs a ComponentActivity for the picker, so any other host makes this do nothing. The
     * picker and its observer are made once and kept. Later calls reopen the album without adding
     * observers, and only the first chosen path is uploaded.
     */
    fun chooseImage() {
        val activity = activity as? ComponentActivity ?: return
        val picker = photoPicker ?: PhotoPicker(activity, 1, crop = false).also {
            photoPicker = it
            it.observe(activity) { paths -> paths.firstOrNull()?.let { path -> upload(File(path)) } }
        }
        picker.openAlbum()
    }

    private fun upload(file: File) {
        showLoadingDialog()
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
        OtherApi.api.uploadImage(part).compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<JsonObject>() {
                override fun onSuccess(data: JsonObject?) {
                    hideLoadingDialog()
                    val url = data?.get("url")?.asString ?: return
                    imgUrls.clear()
                    imgUrls.add(url)
                    uiView.updateImages(imgUrls)
                }

                override fun onFailure(code: Int, message: String?) {
                    hideLoadingDialog()
                    ToastUtils.show(message)
                }
            })
    }

    /**
     * Before the first chooseImage there is no picker, so the result is dropped.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        photoPicker?.onActivityResult(requestCode, resultCode, data)
    }

    fun deleteImage() {
        imgUrls.clear()
        uiView.deleteImage()
    }

    /**
     * Length counts the String's characters: "good" (4) is refused with a tip, while "great" (5)
     * is sent. Only a reply whose result is true counts as success; false or missing data shows
     * the failure tip.
     */
    fun commit(content: String) {
        if (content.length < MIN_LENGTH) {
            ToastUtils.show(getString(R.string.feedback_empty_tip))
            return
        }
        showLoadingDialog()
        OtherApi.api.commitFeedback(FeedbackReqEn(content, ArrayList(imgUrls))).compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<FeedbackResultEn>() {
                override fun onSuccess(data: FeedbackResultEn?) {
                    hideLoadingDialog()
                    if (data?.result == true) uiView.commitSuccess() else ToastUtils.show(getString(R.string.feedback_commit_failed))
                }

                override fun onFailure(code: Int, message: String?) {
                    hideLoadingDialog()
                    ToastUtils.show(message)
                }
            })
    }

    companion object {
        const val MIN_LENGTH = 5
    }
}
