/*
 * Backs the user info screen through a data binding host that also serves as its ICommonView.
 * loadingData wires the sex row and fetches the details. showDetail is the single renderer: the
 * fetch, save's reply and the sex dialog closing all feed it, and it records the details in the
 * shared userDetail. Each edit ends in save, which posts only the changed field; the avatar first
 * uploads the picked image and saves the returned URL. The host must forward onActivityResult
 * here, since the nickname is saved from that result.
 */
package com.welrazo.piaoxingqiu.user.presenter

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonObject
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.baseapp.view.ICommonView
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.DataBindingHost
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.app.util.PhotoPicker
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.databinding.UserActivityUserInfoBinding
import com.welrazo.piaoxingqiu.user.entity.api.UploadEn
import com.welrazo.piaoxingqiu.user.entity.api.UserDetailEn
import com.welrazo.piaoxingqiu.user.model.UserApi
import com.welrazo.piaoxingqiu.user.view.dialog.UserSexDialog
import com.welrazo.piaoxingqiu.user.view.ui.UserNameEditActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Calendar

/**
 * The user info page: loads the user's details from the server and saves each change there
 * (avatar picked from the album and uploaded, nickname from UserNameEditActivity, sex from
 * UserSexDialog, birthday from a date picker); a change saved makes the page's result RESULT_OK
 * and updates the name and avatar UserManager keeps.
 */
class UserInfoPresenter(private val host: DataBindingHost<UserActivityUserInfoBinding>) :
    BasePresenter2<ICommonView, IBaseModel>(host as ICommonView, null) {

    /**
     * Read through the host each time rather than held.
     */
    private val binding: UserActivityUserInfoBinding get() = host.getDataBinding()
    /**
     * Made on the first avatar tap and kept, so its observer is registered only once.
     */
    private var photoPicker: PhotoPicker? = null

    fun loadingData() {
        // Wired on each loadingData call. A layout without the sex row skips it.
        binding.root.findViewById<View>(R.id.user_info_sex_layout)?.clickWithTrigger { userSexClick() }
        // Loading shows until the reply comes; success shows the content, failure the error state.
        binding.multiStateView.viewState = MultiStateView.VIEW_STATE_LOADING
        UserApi.api.getUserInfo().compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<UserDetailEn>() {
                override fun onSuccess(data: UserDetailEn?) {
                    binding.multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
                    showDetail(data)
                }

                override fun onFailure(code: Int, message: String?) {
                    binding.multiStateView.viewState = MultiStateView.VIEW_STATE_ERROR
                }
            })
    }

    private fun showDetail(detail: UserDetailEn?) {
        // A null reply changes nothing, keeping the earlier details and userDetail.
        userDetail = detail ?: return
        val user = UserManager.get().currentUser()
        // An empty nickname keeps the stored one, while the avatar URL is stored whatever the
        // server sends. The name and avatar are then shown from UserManager's user, not from the
        // reply.
        if (!detail.nickname.isNullOrEmpty()) UserManager.get().saveUserNickname(detail.nickname)
        UserManager.get().saveUserIconUrl(detail.faviconUrl)
        binding.userInfoNameTv.text = user.userName
        binding.userInfoIconSdv.setImageURI(user.faviconUrl)
        binding.userInfoBirthdayTv.text = if (detail.birthday.isNullOrEmpty()) getString(R.string.user_info_unset) else detail.birthday
        // Sex codes: 1 shows man, 2 woman, and anything else unset. A layout without the sex text
        // skips it.
        binding.root.findViewById<android.widget.TextView>(R.id.user_info_sex_tv)?.text = getString(when (detail.sex) {
            1 -> R.string.user_sex_man
            2 -> R.string.user_sex_woman
            else -> R.string.user_info_unset
        })
    }

    /** Saves the fields of body on the server; on success shows the details the server keeps. */
    private fun save(body: JsonObject) {
        // Both reply paths hide this dialog before anything else.
        showLoadingDialog()
        UserApi.api.updateUserInfo(body).compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<UserDetailEn>() {
                override fun onSuccess(data: UserDetailEn?) {
                    hideLoadingDialog()
                    showDetail(data)
                    // RESULT_OK tells the screen's caller that something was saved. A failure
                    // leaves the result unchanged.
                    activity?.setResult(Activity.RESULT_OK)
                    ToastUtils.show(getString(R.string.user_info_saved))
                }

                override fun onFailure(code: Int, message: String?) {
                    hideLoadingDialog()
                    ToastUtils.show(message)
                }
            })
    }

    fun userIconClick() {
        // Needs a ComponentActivity for the picker; otherwise the tap does nothing.
        val activity = activity as? ComponentActivity ?: return
        val picker = photoPicker ?: PhotoPicker(activity).also {
            photoPicker = it
            // Only the first picked path is uploaded. An empty pick does nothing.
            it.observe(activity) { paths -> paths.firstOrNull()?.let { path -> uploadAvatar(File(path)) } }
        }
        picker.openAlbum()
    }

    private fun uploadAvatar(file: File) {
        showLoadingDialog()
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
        UserApi.api.uploadImage(part).compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<UploadEn>() {
                override fun onSuccess(data: UploadEn?) {
                    hideLoadingDialog()
                    // The upload only hosts the image. The profile changes when save stores the
                    // returned URL, and save shows its own loading dialog.
                    save(JsonObject().apply { addProperty("faviconUrl", data?.url) })
                }

                override fun onFailure(code: Int, message: String?) {
                    hideLoadingDialog()
                    ToastUtils.show(message)
                }
            })
    }

    fun userNameClick() {
        // The new name comes back in onActivityResult under REQUEST_NICKNAME.
        activity?.startActivityForResult(Intent(activity, UserNameEditActivity::class.java), REQUEST_NICKNAME)
    }

    fun userBirthdayClick() {
        val activity = activity ?: return
        val calendar = Calendar.getInstance()
        // Reads a stored birthday as year-month-day and drops non-numeric pieces. For example,
        // 1995-07-03 gives [1995, 7, 3] and opens the picker on month index 6, since Calendar
        // months start at 0. Anything that does not give three numbers opens on today.
        val parts = userDetail?.birthday?.split("-")?.mapNotNull { it.toIntOrNull() }
        if (parts != null && parts.size == 3) calendar.set(parts[0], parts[1] - 1, parts[2])
        // The picker's month is 0-based, so year 1995, month 6, day 3 is saved as 1995-07-03,
        // zero-padded.
        val dialog = DatePickerDialog(activity, { _, year, month, day ->
            save(JsonObject().apply { addProperty("birthday", String.format("%04d-%02d-%02d", year, month + 1, day)) })
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Dates after now cannot be picked.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }

    /** Shows UserSexDialog; its choice, saved by the dialog, shows here once it closes. */
    private fun userSexClick() {
        // Needs a FragmentActivity; otherwise the tap does nothing.
        val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        // Registered for this manager's own fragments only (false), and removed when the dialog is
        // destroyed, so each opening has one callback.
        manager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f !is UserSexDialog) return
                fm.unregisterFragmentLifecycleCallbacks(this)
                // Re-renders from userDetail, where the dialog keeps its choice.
                showDetail(userDetail)
            }
        }, false)
        UserSexDialog().show(manager, UserSexDialog::class.java.simpleName)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the picker first, when one exists.
        photoPicker?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_NICKNAME && resultCode == Activity.RESULT_OK) {
            // A result without the extra_key name saves nothing.
            val name = data?.getStringExtra("extra_key") ?: return
            save(JsonObject().apply { addProperty("nickname", name) })
        }
    }

    companion object {
        const val REQUEST_NICKNAME = 0x201

        /** The details last loaded or saved; UserSexDialog reads and updates the sex here. */
        @JvmStatic
        var userDetail: UserDetailEn? = null
    }
}
