/*
 * A bottom-anchored dialog fragment that lists share channels in a grid and reports the one the
 * user picks. newInstance stores the has-poster flag in the arguments. onCreateView reads that
 * flag back, picks two or three columns and builds a ShareAdapter. The adapter's init reads
 * hasPoster and showEn, so both must be set before the adapter is built. Tapping a cell passes
 * that cell's ShareEnum to onShareListener and then dismisses; the cancel button or a tap on the
 * root view dismisses without sharing. show avoids showing twice by checking isAdded and by
 * looking up the "shareDialog" tag.
 */
package com.welrazo.piaoxingqiu.app.base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.weltavan.android.libthree.share.ShareEnum
import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.app.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.track.AgreementTracker
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

@NBSInstrumented
class AppShareDialog : BaseDialogFragment() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    lateinit var rootView: View
    var adapter: ShareAdapter? = null
    lateinit var shareGV: GridView
    @Deprecated("")
    var showEn: ShowEn? = null
    /**
     * Starts false but is overwritten from the arguments in onCreateView, just before the adapter
     * that reads it is created.
     */
    var hasPoster = false

    /**
     * Receives the chosen channel. When it is null, a tap on a cell only dismisses the dialog.
     */
    var onShareListener: OnShareListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.let {
            with(it.window) {
                // Full width with content height, pinned to the bottom edge of the screen.
                this?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                this?.setGravity(Gravity.BOTTOM)
            }
            it.setCanceledOnTouchOutside(true)//设置点击外部空余地方隐藏dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(AppShareDialog::class.java.name)
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme)
        NBSFragmentSession.fragmentOnCreateEnd(AppShareDialog::class.java.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(AppShareDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.base.dialog.AppShareDialog", container)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // attachToRoot is false, so the view is returned unattached and its layout params are set
        // explicitly on the next line.
        rootView = inflater.inflate(R.layout.share_layout_dialog, container, false)
        rootView.layoutParams = params
        shareGV = rootView.findViewById<View>(R.id.shareGV) as GridView
        // A missing arguments bundle or a missing key both give true. An instance built without
        // newInstance therefore includes the poster item.
        hasPoster = (arguments?.getBoolean(EXTRA_HAS_POSTER, true) ?: true)
        // Without a poster the adapter holds two items (unless showEn is set), so the columns
        // match the item count: two, or three with the poster.
        if(!hasPoster) shareGV.numColumns = 2 else shareGV.numColumns = 3
        adapter = ShareAdapter()
        shareGV.adapter = adapter
        shareGV.setOnItemClickListener { parent, itemView, position, _ ->
            if (!ScreenUtils.clickEnable()) {
                SensorsDataAutoTrackHelper.trackListView(parent, itemView, position)
                return@setOnItemClickListener
            }
            // The listener is notified before the dismiss, while the fragment is still attached.
            onShareListener?.onShare(adapter!!.getItem(position).shareEnum)
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackListView(parent, itemView, position)
        }
        rootView.findViewById<View>(R.id.cancel_btn).setOnClickListener {
            AgreementTracker.clickShareCancel()
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // A tap on the root area outside the grid and the button also closes the dialog.
        rootView.setOnClickListener {
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(AppShareDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.base.dialog.AppShareDialog")
        return rootView
    }

    override fun show(manager: FragmentManager) {
        if (isAdded) {
            LogUtils.d(TAG, "fragment is added")
            return
        }
        // The tag lookup also blocks a different instance from being shown while one under
        // "shareDialog" is already in the manager.
        val existingFragment = manager.findFragmentByTag("shareDialog")
        if (existingFragment == null) {
            showAllowingStateLoss(manager, "shareDialog")
        }
    }

    inner class ShareAdapter : BaseAdapter() {
        /**
         * The list order is the grid order: WEIXIN, then WEIXINCYCLE, then SHOWPOSTER, which is
         * added when showEn is non-null or hasPoster is true.
         */
        internal var shares: MutableList<Share> = ArrayList()

        init {
            shares.add(Share.WEIXIN)
            shares.add(Share.WEIXINCYCLE)
            if(showEn != null || hasPoster) shares.add(Share.SHOWPOSTER)
        }

        override fun getCount(): Int {
            return ArrayUtils.size(shares)
        }

        override fun getItem(position: Int): Share {
            return shares[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val holder: HolderView
            // View holder pattern. A new row is inflated and its holder stored in the view's tag;
            // a recycled row reuses the holder kept in its tag.
            if (convertView == null) {
                val inflater = LayoutInflater.from(parent.context)
                view = inflater.inflate(R.layout.share_layout_item, parent, false)
                holder = HolderView()
                holder.shareTv = view.findViewById(R.id.shareTxt)
                holder.shareFlagTv = view.findViewById(R.id.share_flag_tv)
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as HolderView
            }
            val cellDesc = resources.getString(R.string.share_cell)
            // The position fills the share_cell format string. For example, the first cell gets
            // "0".
            val content = String.format(cellDesc, position.toString())
            view.contentDescription = content

            val share = shares[position]
            holder.shareTv!!.text = share.displayName
            // The icon goes in the top drawable slot, so it is drawn above the label.
            holder.shareTv!!.setCompoundDrawablesWithIntrinsicBounds(0, share.imageId, 0, 0)
            // The flag text is hidden for every row, including recycled ones.
            holder.shareFlagTv!!.visibility = View.GONE
            return view
        }

        inner class HolderView {
            var shareTv: TextView? = null
            var shareFlagTv: TextView? = null
        }
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(AppShareDialog::class.java.name, this)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(AppShareDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.base.dialog.AppShareDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(AppShareDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.base.dialog.AppShareDialog")
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(AppShareDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.base.dialog.AppShareDialog", this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(AppShareDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.base.dialog.AppShareDialog")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, AppShareDialog::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

    interface OnShareListener {
        fun onShare(share: ShareEnum)
    }

    /**
     * Each entry pairs the grid label and icon with the ShareEnum that is passed to the listener.
     */
    enum class Share(var displayName: String, var shareEnum: ShareEnum, var imageId: Int) {
        WEIXIN("微信", ShareEnum.WEIXIN, R.drawable.ic_share_wechat_new),
        WEIXINCYCLE("朋友圈", ShareEnum.WEIXIN_CYCLE, R.drawable.ic_share_wechat_cycle_new),
        SHOWPOSTER("生成图片", ShareEnum.POSTER, R.drawable.ic_share_show_poster_new)
    }

    companion object {
        const val EXTRA_HAS_POSTER = "has_poster"
        const val TAG = "NMWShareDialog"
        fun newInstance(hasPoster: Boolean = true): AppShareDialog {
            return AppShareDialog().also {
                // Keeping the flag in the arguments lets it survive when the fragment is
                // recreated. It defaults to true.
                it.arguments = Bundle().also { bundle -> bundle.putBoolean(EXTRA_HAS_POSTER, hasPoster) }
            }
        }
    }
}
