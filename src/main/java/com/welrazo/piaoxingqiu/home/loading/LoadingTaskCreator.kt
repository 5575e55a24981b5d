/*
 * Builds the launch tasks by name, and each task ends itself with finish(). The agreement task
 * returns at once once privacy was accepted. Otherwise it loads the properties, then the agreement
 * template, then the agreements, and shows the consent dialog. Confirming the dialog sets the
 * privacy flag, starts tracking and finishes the task. The loading-ad task starts the merchant-id
 * and cloud-settings requests without waiting for them. Only the loading-ad request decides when
 * that task finishes: it finishes at once, or when the ad fragment it adds calls its close
 * listener.
 */
package com.welrazo.piaoxingqiu.home.loading

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import api.LoadingApiService
import com.google.gson.Gson
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.api.AgreementEn
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.util.AgreementUtil
import com.welrazo.piaoxingqiu.app.widgets.dialog.UserAgreementDialog
import com.welrazo.piaoxingqiu.MTLApplication
import com.welrazo.piaoxingqiu.common.track.AppTrackHelper
import com.welrazo.piaoxingqiu.home.loading.loadingAdFragment.AbstractLoadingAdFragment
import com.welrazo.piaoxingqiu.loading.LoadingContract
import com.welrazo.piaoxingqiu.other.model.OtherApi
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.framework.entity.AgreementAssetsEn
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import launcher.Task
import launcher.TaskCreator

/**
 * The launch tasks: "one" has the user accept the agreements on the first run, "two" fetches the
 * merchant id and the cloud settings and shows the loading ad, if the server has one, until it closes.
 */
class LoadingTaskCreator(
    private val context: Context,
    private val intent: Intent?,
    private val model: LoadingContract.Model,
    private val fragmentManager: FragmentManager
) : TaskCreator {

    /**
     * Any name other than "one" gets the ad task. For example, "two" or an unknown name both yield
     * a LoadingAdTask.
     */
    override fun createTask(taskName: String): Task = when (taskName) {
        "one" -> AgreementTask(taskName)
        else -> LoadingAdTask(taskName)
    }

    private inner class AgreementTask(name: String) : Task(name) {
        /**
         * The privacy flag is only set in onConfirm below. Once it is set, later launches finish
         * this task without any request.
         */
        override fun run() {
            if (AgreementUtil.isPrivacyDone()) {
                finish()
                return
            }
            // The steps run in this order: the template is stored in AppManager's properties
            // before the agreement list is requested and the dialog is built.
            model.loadProperties(context).subscribe { assets ->
                // An empty answer means the request failed: the text shipped in the assets is used.
                val template = assets.agreementTemplate ?: readAssetTemplate()?.agreementTemplate
                AppManager.get().getPropertiesEn().agreementTemplate = template
                // A null agreement list becomes an empty list, so the dialog is still shown.
                model.getAgreements("zh").subscribe { response -> showDialog(response.data ?: ArrayList()) }
            }
        }

        /**
         * Returns null when the asset cannot be opened or parsed. The stored template is then null
         * as well.
         */
        private fun readAssetTemplate(): AgreementAssetsEn? = try {
            context.assets.open(LoadingModel.agreementJson).reader().use {
                Gson().fromJson(it, AgreementAssetsEn::class.java)
            }
        } catch (e: Exception) {
            LogUtils.e("LoadingTaskCreator", "agreement assets: $e")
            null
        }

        private fun showDialog(agreements: ArrayList<AgreementEn>) {
            val dialog = UserAgreementDialog.newInstance(agreements, context.getString(R.string.agreement_reject))
            dialog.callback = object : UserAgreementDialog.AgreementConfirmCallback {
                override fun onConfirm(agreementEn: ArrayList<AgreementEn>?) {
                    AgreementUtil.setPrivacyDone(true)
                    // Tracking is initialised only after consent, and finish() then ends this
                    // task.
                    AppTrackHelper.delayInit(context, MTLApplication.trackConfig)
                    finish()
                }
            }
            // Without the user's consent the app does not go on: refusing closes it.
            dialog.onNegativeCallback = object : UserAgreementDialog.AgreementNegativeCallback {
                // This task's finish() is not called on refusal. The activity is closed only when
                // the context is an Activity.
                override fun onClick() {
                    dialog.dismissAllowingStateLoss()
                    (context as? Activity)?.finish()
                }
            }
            dialog.show(fragmentManager, UserAgreementDialog.TAG)
        }
    }

    private inner class LoadingAdTask(name: String) : Task(name) {
        override fun run() {
            // The merchant id is stored only when the body is a map with a "merchantId" entry, via
            // toString. The task never waits for this request.
            model.getMerchantId().subscribe({ response ->
                (response.data as? Map<*, *>)?.get("merchantId")?.let { AppManager.get().setMerchantId(it.toString()) }
            }, { LogUtils.e("LoadingTaskCreator", "merchant id: $it") })
            // Cloud settings are requested only while isCloudPropertiesDone is false. Their result
            // is not awaited either.
            if (!AppManager.get().isCloudPropertiesDone) {
                OtherApi.api.getProperties().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ AppManager.get().setPropertiesEnFromCloud(it.data) }, { LogUtils.e("LoadingTaskCreator", "properties: $it") })
            }
            HttpClient.instance.create(LoadingApiService::class.java).getLoadingAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val ad = response.data?.firstOrNull()
                    // Only the first ad is used. The task finishes without an ad when there is
                    // none, when its poster url is null or empty, or when the fragment manager has
                    // saved its state, since committing a transaction then would throw. A null ad
                    // yields a null url, so ad is non-null in the else branch.
                    if (ad?.getPosterUrl().isNullOrEmpty() || fragmentManager.isStateSaved) finish() else showAd(ad!!.getPosterUrl(), ad.mediaType, ad)
                }, {
                    LogUtils.e("LoadingTaskCreator", "loading ad: $it")
                    // A failed ad request ends the task too, so the launch does not wait on it.
                    finish()
                })
        }

        private fun showAd(url: String, type: String?, ad: com.welrazo.piaoxingqiu.app.entity.api.BannerEn) {
            val fragment = AbstractLoadingAdFragment.newInstance(url, type, ad)
            fragment.mListener = object : AbstractLoadingAdFragment.CloseListener {
                override fun closeLoadingFragmentPage() {
                    // Removal is skipped after state is saved, because commit() would throw then.
                    // finish() runs either way.
                    if (!fragmentManager.isStateSaved) fragmentManager.beginTransaction().remove(fragment).commit()
                    finish()
                }
            }
            // The ad fragment is added over the activity's content view and stays until it calls
            // closeLoadingFragmentPage.
            fragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }
}
