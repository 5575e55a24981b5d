/*
 * Declares the launch screen's contract: every Model call returns an RxJava Single, and the
 * ViewModel adds to IBaseViewModel a single entry point, triggerTask.
 */
package com.welrazo.piaoxingqiu.loading

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.welrazo.piaoxingqiu.app.entity.api.AgreementEn
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.weltavan.framework.base.IBaseViewModel
import com.weltavan.framework.entity.AgreementAssetsEn
import com.weltavan.framework.entity.AgreementDetailEn
import io.reactivex.rxjava3.core.Single
import launcher.ProjectExecuteListener

/**
 * The launch screen's model and view model.
 */
interface LoadingContract {
    interface Model {
        fun loadProperties(context: Context): Single<AgreementAssetsEn>
        fun getAgreements(lang: String): Single<ApiResponse<ArrayList<AgreementEn>>>
        fun getAgreementDetail(id: String?): Single<ApiResponse<AgreementDetailEn>>
        /**
         * The answer body is untyped (Any), so callers read only the ApiResponse around it.
         */
        fun getMerchantId(): Single<ApiResponse<Any>>
    }

    interface ViewModel : IBaseViewModel {
        /**
         * Takes the launch intent, a fragment manager for dialogs and a listener from the launcher
         * package.
         */
        fun triggerTask(context: Context, intent: Intent?, supportFragmentManager: FragmentManager, projectExecuteListener: ProjectExecuteListener)
    }
}
