/*
 * Backs the form that adds an audience. init asks the server for the ID types, stores them in
 * audienceListEn and selects the first. It also fetches the app settings when AppManager does not
 * have them yet. save checks the fields locally, posts realName, idType and idNo, and on success
 * closes the screen with the new audience. setRightText marks the request in flight on the view
 * and is reset in both callbacks.
 */
package com.welrazo.piaoxingqiu.other.c

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.app.entity.api.PropertiesEn
import com.welrazo.piaoxingqiu.app.entity.internal.MyAudienceListEn
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.other.R
import com.welrazo.piaoxingqiu.other.d.AddAudienceView
import com.welrazo.piaoxingqiu.other.model.OtherApi
import org.json.JSONObject

/**
 * The new audience form: the ID types come from the server (the first one chosen at the start),
 * the real-name notice with the app settings; the server checks the ID number and refuses a wrong
 * one with its message. Saved, the form closes with RESULT_OK and the audience as "audience".
 */
class AddAudiencePresenter(view: AddAudienceView) : BasePresenter2<AddAudienceView, IBaseModel>(view, null) {
    /** The ID types to choose from; the chosen one is marked choosed. */
    val audienceListEn = MyAudienceListEn()

    /**
     * Both requests are started here; the intent is not read.
     */
    fun init(intent: Intent?) {
        OtherApi.api.getIdTypes().compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<List<MyAudienceEn>>() {
                override fun onSuccess(data: List<MyAudienceEn>?) {
                    // Replaces the list rather than appending to it, and a null answer leaves it
                    // empty and nothing selected.
                    audienceListEn.dataList.clear()
                    audienceListEn.dataList.addAll(data.orEmpty())
                    if (audienceListEn.dataList.isNotEmpty()) setAudienceSelect(0)
                }

                override fun onFailure(code: Int, message: String?) {
                    // A failure only shows the server's message and leaves the list as it was.
                    ToastUtils.show(message)
                }
            })
        // Settings are fetched only while AppManager has none from the server; a failure is
        // silently ignored.
        if (!AppManager.get().isCloudPropertiesDone) {
            OtherApi.api.getProperties().compose(RxTransformers.toMainThread())
                .subscribe(object : ResponseSubscriber<PropertiesEn>() {
                    override fun onSuccess(data: PropertiesEn?) = AppManager.get().setPropertiesEnFromCloud(data)

                    override fun onFailure(code: Int, message: String?) {
                    }
                })
        }
    }

    fun setAudienceSelect(index: Int) {
        // Exactly one entry is marked, the one at index. An index out of range unmarks all of them
        // and gives the view null.
        audienceListEn.dataList.forEachIndexed { i, en -> en.choosed = i == index }
        uiView.setIdType(audienceListEn.dataList.getOrNull(index))
    }

    fun clickIdentityNotice() {
        try {
            // Tracking errors are swallowed so that tapping the notice never fails.
            NMWTrackDataApi.track(context, "click_identity_notice", JSONObject())
        } catch (ignored: Exception) {
        }
    }

    /** Whether leaving would lose what was typed. */
    fun isChangeAddressInfo(name: String?, number: String?): Boolean = !name.isNullOrEmpty() || !number.isNullOrEmpty()

    fun save(name: String?, number: String?, idType: String?) {
        // Checked in this order, and only the first missing field is reported: name, then ID type,
        // then ID number.
        val error = when {
            name.isNullOrEmpty() -> R.string.audience_name_empty
            idType.isNullOrEmpty() -> R.string.audience_id_type_empty
            number.isNullOrEmpty() -> R.string.audience_id_no_empty
            else -> 0
        }
        if (error != 0) {
            ToastUtils.show(getString(error))
            return
        }
        val body = JsonObject()
        body.addProperty("realName", name)
        body.addProperty("idType", idType)
        body.addProperty("idNo", number)
        // Marks saving on the view until either callback resets it.
        uiView.setRightText(true)
        OtherApi.api.createAudience(body).compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<MyAudienceEn>() {
                override fun onSuccess(data: MyAudienceEn?) {
                    uiView.setRightText(false)
                    ToastUtils.show(getString(R.string.audience_add_success))
                    // The caller gets the created audience under "audience" with RESULT_OK; the
                    // screen then closes.
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra("audience", data))
                    activity?.finish()
                }

                override fun onFailure(code: Int, message: String?) {
                    uiView.setRightText(false)
                    ToastUtils.show(message)
                }
            })
    }
}
