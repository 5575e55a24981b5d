/*
 * Shows a bottom dialog where the user picks audience members for an order, up to the list's total
 * count. Arguments supply a serializable list, which becomes the working copy, and a clone of it
 * is kept for cancelling. The server list for the show id and id types then replaces the working
 * entries, and only after that succeeds are the views and adapter wired up. Confirm returns the
 * working copy, while closing or a failed load returns the clone. A newly created audience comes
 * back through onActivityResult, goes to the top of the list and may be pre-selected.
 */
package com.welrazo.piaoxingqiu.order.ensure.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers as MainThreadTransformer
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.api.AudienceApi
import com.welrazo.piaoxingqiu.order.databinding.AudienceDialogListBinding
import com.welrazo.piaoxingqiu.order.ensure.adapter.AudienceDialogItemAdapter
import com.welrazo.piaoxingqiu.order.entity.api.MyAudienceListEn
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 下单中心-观众dialog
 */
@NBSInstrumented
class AudienceListDialog : BaseDialogFragment() {
    /**
     * Assigned in onCreateView; every later access assumes the view exists.
     */
    private lateinit var binding: AudienceDialogListBinding
    /**
     * Clone made from the arguments before any load or edit; handed back on close or load error so
     * the caller can discard changes.
     */
    private var originalListInfo: MyAudienceListEn? = null
    /**
     * Working copy that loading, insertion and selection change; confirm hands this one back.
     */
    private var audienceListInfo: MyAudienceListEn? = null
    /**
     * Held so that a new load, or onDestroyView, disposes the pending request before its callbacks
     * can touch a destroyed binding.
     */
    private var loadDisposable: Disposable? = null

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(AudienceListDialog::class.java.name, "com.welrazo.piaoxingqiu.order.ensure.dialog.AudienceListDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(AudienceListDialog::class.java.name, "com.welrazo.piaoxingqiu.order.ensure.dialog.AudienceListDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(AudienceListDialog::class.java.name)
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme)
        NBSFragmentSession.fragmentOnCreateEnd(AudienceListDialog::class.java.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(AudienceListDialog::class.java.name, "com.welrazo.piaoxingqiu.order.ensure.dialog.AudienceListDialog", container)
        // attachToParent is false because DialogFragment attaches the returned view itself.
        binding = AudienceDialogListBinding.inflate(inflater, container, false)
        val view = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(AudienceListDialog::class.java.name, "com.welrazo.piaoxingqiu.order.ensure.dialog.AudienceListDialog")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The safe cast leaves the list null if the key is missing or holds another type;
            // later code then sends null ids and reads null-safe defaults.
            audienceListInfo = it.getSerializable(EXTRA_KEY) as? MyAudienceListEn
            originalListInfo = audienceListInfo?.clone()
        }
        // A null default id selects nothing, because isAudienceSelectable needs a non-null id. The
        // views get their listeners and adapter only after a successful load; on error the dialog
        // closes.
        loadAudiences(null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        // For example, an 2000 px screen gives an 1800 px dialog; the window exists by this
        // callback, so setLayout takes effect.
        val height = ScreenUtils.getAppScreenHeight() * 0.9f
        dialog?.window?.setLayout(width, height.toInt())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled creation screen adds nothing.
        if (resultCode != Activity.RESULT_OK) return
        // Null when no Intent came back, so only an explicit true counts.
        val limitMinorPurchase = data?.getBooleanExtra("isLimitMinorPurchase", false)
        val newAudience = audienceFromIntent(data)
        // Only an available audience is disabled here; the toast says the show is limited to
        // viewers aged sixteen or older.
        if (newAudience.isAvailable && limitMinorPurchase == true) {
            newAudience.enabled = false
            ToastUtils.show("本演出仅限年满16周岁观众观演")
        }
        // Insert first so the count and the full refresh see the new row; notifyDataSetChanged
        // covers the shift of every row caused by inserting at position 0.
        insertNewAudience(newAudience)
        updateCountText(audienceListInfo)
        binding.recyclerview.adapter?.notifyDataSetChanged()
    }

    /**
     * 将新创建的观众信息加入到列表，如果计数还没有选满，会默认勾选此观众
     */
    private fun insertNewAudience(newAudience: MyAudienceEn) {
        audienceListInfo?.run {
            val maxCount = totalCount
            val selectedList = selectAudienceIds
            // The audience is listed even without an id, but an id is needed to select it.
            audienceList?.add(0, newAudience)
            val newAudienceId = newAudience.id ?: return@run
            // With totalCount 3 and 2 selected, the new id goes first and makes 3; with 3 already
            // selected, or a disabled audience, it is only listed.
            if (selectedList.size < maxCount && newAudience.enabled) {
                selectedList.add(0, newAudienceId)
            }
        }
    }

    private fun audienceFromIntent(intent: Intent?): MyAudienceEn = MyAudienceEn.fromIntent(intent)

    /**
     * 初始化点击事件、recyclerview
     */
    private fun initView() {
        updateCountText(audienceListInfo)
        binding.closeIv.setOnClickListener {
            // Returns the untouched clone so edits made in the dialog are dropped.
            onItemCancelListener?.onResult(originalListInfo)
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.addAudienceTv.clickWithTrigger {
            // Passing this fragment routes the creation result back to onActivityResult above.
            FlutterRouterUtils.toAudienceCreate(audienceListInfo?.idTypesJson, 103, this)
        }
        binding.recyclerview.run {
            layoutManager = WrapLinearLayoutManager(this@AudienceListDialog.context)
            adapter = AudienceDialogItemAdapter(audienceListInfo).apply {
                onItemClickListener = (object : AudienceDialogItemAdapter.OnItemClickListener {
                    override fun onClick(myAudienceList: MyAudienceListEn?) {
                        // The adapter reports a list after each tap, and only the counter and
                        // confirm state are refreshed from it.
                        updateCountText(myAudienceList)
                    }
                })
            }
        }

        // Enabled only while something is selected, as set by updateCountText.
        binding.confirmTv.clickWithTrigger {
            onItemConfirmListener?.onResult(audienceListInfo)
            dismissAllowingStateLoss()
        }
    }

    /**
     * 加载观众列表
     * @param defaultAudienceId 如果不为null，并且也在列表里，则默认勾选
     */
    private fun loadAudiences(defaultAudienceId: String?) {
        // Disposing first means only the latest request can apply its result.
        loadDisposable?.dispose()
        loadDisposable = HttpClient.getInstance().create(AudienceApi::class.java)
            .getAudience(
                audienceListInfo?.showId,
                audienceListInfo?.idTypes,
            ).compose(MainThreadTransformer.toMainThread()).subscribe({
                // The server list replaces the entries that came in with the arguments.
                audienceListInfo?.audienceList = it.data
                selectMatchingAudiences(audienceListInfo?.totalCount ?: 0, it.data, defaultAudienceId)
                // Views are wired only after data arrives, so the adapter never sees the list from
                // the arguments.
                initView()
            }, {
                onLoadError(it)
            })
    }

    override fun onDestroyView() {
        loadDisposable?.dispose()
        loadDisposable = null
        super.onDestroyView()
    }

    /**
     * 根据观众列表，选择默认的观众，勾选并添加到已选列表
     */
    private fun selectMatchingAudiences(maxCount: Int, audienceList: ArrayList<MyAudienceEn>?, defaultId: String?) {
        audienceList?.forEach {
            // Stops adding once isFull reports true. A default id of "a1" selects only enabled
            // entries whose id is "a1".
            if (audienceListInfo?.isFull() != true && it.isAudienceSelectable(defaultId)) {
                // The !! holds because isAudienceSelectable needs a non-null default equal to this
                // id.
                audienceListInfo?.selectAudienceIds?.add(it.id!!)
            }
        }
    }

    private fun MyAudienceEn.isAudienceSelectable(defaultId: String?): Boolean {
        // A null default never selects anything, which is what the initial load relies on.
        return defaultId != null && defaultId == id && enabled
    }

    private fun MyAudienceListEn?.hasSelection(): Boolean {
        // A null list or id set counts as no selection.
        return (this?.selectAudienceIds?.size ?: 0) > 0
    }

    private fun onLoadError(throwable: Throwable) {
        LogUtils.e("AudienceListDialog", "error:$throwable")
        ToastUtils.show("观众列表加载失败")
        // The caller gets the clone, as with close, before the dialog goes away.
        onItemCancelListener?.onResult(originalListInfo)
        dismissAllowingStateLoss()
    }

    private fun updateCountText(audienceListEn: MyAudienceListEn?) {
        // Two selections give "2" followed by the unit string.
        val tmpText = (audienceListEn?.selectAudienceIds?.size ?: 0).toString() + getString(R.string.person_unit)
        binding.confirmTv.isEnabled = audienceListEn.hasSelection()
        binding.countTv.text = tmpText
        // Shows the limit, or 0 when there is no list.
        binding.countRightTv.text = String.format(getString(R.string.has_select_right_d), audienceListEn?.totalCount ?: 0)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(AudienceListDialog::class.java.name, this)
        super.onPause()
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(AudienceListDialog::class.java.name, "com.welrazo.piaoxingqiu.order.ensure.dialog.AudienceListDialog", this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(AudienceListDialog::class.java.name, "com.welrazo.piaoxingqiu.order.ensure.dialog.AudienceListDialog")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, AudienceListDialog::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Set by the caller after newInstance; while null, the result is dropped.
     */
    var onItemConfirmListener: AudienceResultListener? = null
    var onItemCancelListener: AudienceResultListener? = null

    /**
     * Confirm and cancel share this callback and differ only in which list they pass.
     */
    interface AudienceResultListener {
        fun onResult(data: MyAudienceListEn?)
    }

    companion object {
        private const val EXTRA_KEY = "extra_key"

        fun newInstance(data: MyAudienceListEn?): AudienceListDialog = AudienceListDialog().apply {
            // Stored in arguments so the list survives fragment recreation; read back in
            // onViewCreated under the same key.
            arguments = Bundle().apply { putSerializable(EXTRA_KEY, data) }
            setScale(1f)
            isCancelable = true
            setCanceledOnTouchOutside(true)
            setShowFromBottom(true)
        }
    }
}
