/*
 * Dialog fragment base that shields show() from repeat or invalid calls, and exposes the child
 * fragment manager and the arguments through ICommonView. The three-argument show stores the extra
 * data map first and then goes through the shielded show.
 */
package com.welrazo.piaoxingqiu.app.base

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.weltavan.android.baseapp.view.ICommonView
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment

open class NMWDialogFragment : BaseDialogFragment(), ICommonView {

    private var extraDatas: HashMap<String, Any>? = null

    /**
     * Returns this fragment's child manager, not the host activity's.
     */
    override fun getActivityFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    override fun getBundle(): Bundle {
        return requireArguments()
    }

    fun show(manager: FragmentManager, tag: String?, datasMap: HashMap<String, Any>?) {
        extraDatas = datasMap
        show(manager, tag)
    }

    /**
     * Returns early if the fragment is already added, or if the SDK is above 16 and the manager is
     * destroyed. Any exception from the base show is logged and not rethrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded) {
            LogUtils.d(TAG, "fragment is visable")
            return
        }
        if (Build.VERSION.SDK_INT > 16) {
            if (manager.isDestroyed) { //不可在此activity中 添加 fragment
                return
            }
        }
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            LogUtils.e(TAG, "", e)
        }

    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return super.show(transaction, tag)
    }

    companion object {
        const val TAG = "NMWDialogFragment"
    }
}
