package com.welrazo.piaoxingqiu.user.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.dialog.AppLoadingDialog
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.mvp.presenter.UserSexPresenter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import com.welrazo.piaoxingqiu.app.R as AppR

/**
 * Bottom-anchored dialog for choosing the user's sex: the man button sends 1 and the woman button
 * sends 2 to updateSex. updateSex compares the choice with the presenter's stored user detail and
 * calls the presenter's update only when they differ, showing a loading dialog while it runs.
 * onAttach must store the context before onCreate builds the presenter with it. The pending
 * subscription is disposed in onDestroy.
 */
class UserSexDialog : DialogFragment() {
    private lateinit var mContext: Context
    private var presenter: UserSexPresenter? = null
    private var disposable: Disposable? = null
    private var loadingDialog: AppLoadingDialog? = null
    private var listener: SexChangeListener? = null

    /**
     * 男监听
     */
    private fun chooseMan() {
        updateSex(1)
    }

    /**
     * 女监听
     */
    private fun chooseWoman() {
        updateSex(2)
    }

    /**
     * @param savedInstanceState
     * 设置弹窗样式
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point the dialog and its window exist, so the full-width, bottom-gravity window
        // layout is applied here.
        val dialog = dialog!!
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // lateinit, so any use of mContext before onAttach throws.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme)
        presenter = UserSexPresenter(mContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.user_dialog_sex_choose, container)
        view.findViewById<View>(R.id.user_dialog_sex_cancel_tv).setOnClickListener {
            dismiss()
        }
        // Gives the root explicit full-width, wrap-height layout params.
        view.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        view.findViewById<View>(R.id.user_dialog_sex_man_tv).setOnClickListener {
            chooseMan()
        }
        view.findViewById<View>(R.id.user_dialog_sex_woman_tv).setOnClickListener {
            chooseWoman()
        }
        return view
    }

    override fun onDestroy() {
        // Disposing stops a pending update from touching the loading dialog or this fragment after
        // destruction.
        disposable?.dispose()
        super.onDestroy()
    }

    /**
     * 更新性别
     *
     * @param sex 性别
     */
    private fun updateSex(sex: Int) {
        val oldSex: Int? = presenter?.getUserDetailInfo()?.sex
        // An unknown stored sex also triggers the request; for example, stored 1 and a tap on man
        // (1) skips the request and just dismisses.
        if (oldSex == null || oldSex != sex) {
            // Created once and reused, so a retry after an error does not build a second loading
            // dialog.
            if (loadingDialog == null) {
                loadingDialog =
                    AppLoadingDialog.newInstance(
                        mContext,
                        childFragmentManager,
                    )
            }
            // Shown through this dialog's own fragmentManager, which is force-unwrapped and throws
            // if the fragment is not attached.
            loadingDialog!!.show(
                this@UserSexDialog.fragmentManager!!,
                "上传中"
            )
            // Only the latest subscription is held, and that one is disposed in onDestroy.
            disposable =
                presenter!!.updateSex(sex).subscribe(
                    Consumer<Boolean> {
                        loadingDialog?.dismiss()
                        // The listener, if any, is told before this dialog closes.
                        listener?.onSexChanged()
                        dismiss()
                    },
                    Consumer<Throwable> {
                        // On failure this dialog stays open so another choice can be tried.
                        loadingDialog?.dismiss()
                        ToastUtils.show(getString(AppR.string.page_error_no_network))
                    },
                )
        } else {
            dismiss()
        }
    }

    interface SexChangeListener {
        fun onSexChanged()
    }
}
