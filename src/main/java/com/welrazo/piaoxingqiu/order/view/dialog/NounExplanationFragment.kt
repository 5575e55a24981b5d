/*
 * Shows a bottom dialog listing explanation entries, each with a title, a detail text and an
 * optional icon, picked by an integer view type. The factories put the type and an optional title
 * into the arguments. onCreate reads them through loadArguments, which gets the entry set from
 * NounExplanationHelper.handleData. onViewCreated then fills the header and passes the entry list
 * to Adapter, which binds one Holder per row. onActivityCreated sizes the window, and show logs
 * any exception from the transaction instead of throwing it.
 */
package com.welrazo.piaoxingqiu.order.view.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chenenyu.router.annotation.Route
import com.weltavan.android.utility.utils.app.LogUtils
import com.bumptech.glide.Glide
import com.welrazo.piaoxingqiu.app.entity.api.NounDescResEn
import com.welrazo.piaoxingqiu.app.entity.internal.NounExplanationEn
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.helper.NounExplanationHelper

/**
 * 将底层的信息，以弹窗形式展示
 */
@Route(value = ["noun_explanation"])
public class NounExplanationFragment : BaseDialogFragment() {

    /**
     * Both factories store the type under "viewType". The second also stores "title", which
     * replaces the helper's popTitle only when it is non-empty.
     */
    companion object {
        fun newInstance(viewType: Int): NounExplanationFragment {
            return NounExplanationFragment().apply {
                arguments = Bundle().apply {
                    putInt("viewType", viewType)
                }
            }
        }

        fun newInstance(popTitle: String?, viewType: Int): NounExplanationFragment {
            return NounExplanationFragment().apply {
                arguments = Bundle().apply {
                    putInt("viewType", viewType)
                    putString("title", popTitle)
                }
            }
        }
    }

    /**
     * Set once in onCreate. When it is null, onViewCreated hides the title and the adapter gets a
     * null list, so it shows no rows.
     */
    private var nounExplanation: NounExplanationEn? = null

    private fun loadArguments() {
        // With no arguments at all, nounExplanation stays null.
        val bundle = arguments ?: return
        // Any number (the Dart side's come as Double); 0 when "viewType" is absent.
        val viewType = (bundle.get("viewType") as? Number)?.toInt() ?: 0
        nounExplanation = NounExplanationHelper.handleData(viewType)
        val title = bundle.getString("title")
        // A null or empty "title" keeps the popTitle supplied by the helper. A title such as
        // "Fees" overrides it.
        if (nounExplanation != null && !TextUtils.isEmpty(title)) {
            nounExplanation?.popTitle = title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme)
        // This runs in onCreate, before onViewCreated reads nounExplanation, so the data is ready
        // when the views are filled.
        loadArguments()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog!!
        // The window takes the full width, wraps its height to the content and sits at the bottom.
        // Tapping outside the dialog or pressing back dismisses it.
        dialog.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_service_fee, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        val titleTv = view.findViewById<TextView>(R.id.titleTv)
        // The title row is collapsed when there is no data or the popTitle is empty.
        if (nounExplanation == null || TextUtils.isEmpty(nounExplanation?.popTitle)) {
            titleTv.visibility = View.GONE
        } else {
            titleTv.visibility = View.VISIBLE
            titleTv.text = nounExplanation?.popTitle
        }
        val recycler: RecyclerView = view.findViewById(R.id.rv)
        recycler.layoutManager = WrapLinearLayoutManager(context)
        recycler.setHasFixedSize(true)
        // A null list is passed on as is, and the adapter treats it as zero rows.
        recycler.adapter = Adapter(nounExplanation?.list)
    }

    override fun show(manager: FragmentManager) {
        try {
            // The fixed tag "NounExplanationFragment" is used. An exception from the fragment
            // transaction is logged at debug and error level rather than propagated.
            super.show(manager, "NounExplanationFragment")
        } catch (e: Exception) {
            LogUtils.d("NounExplanationFragment", e.message)
            LogUtils.e("Exception", e.message)
        }

    }

    @Suppress("unused")
    class Adapter(private val data: List<NounDescResEn>?) : RecyclerView.Adapter<Holder>() {

        /**
         * When data is null the count is 0, so onBindViewHolder and its data!! are only reached
         * with a non-null list.
         */
        override fun getItemCount() = data?.size ?: 0

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val model = data!![position]
            holder.mContentTv.text = model.detail
            holder.mTitleTv.text = model.title
            // The icon is hidden only when there is no resource id (0) and the URL is empty.
            // Otherwise the URL wins over the resource: an entry with both loads the URL, and one
            // with only iconRes loads the resource. The placeholder shows while Glide loads.
            if (model.iconRes == 0 && TextUtils.isEmpty(model.iconUrl)) {
                holder.mIconIv.visibility = View.GONE
            } else {
                holder.mIconIv.visibility = View.VISIBLE

                Glide.with(holder.itemView.context)
                    .load(if (!TextUtils.isEmpty(model.iconUrl)) model.iconUrl else model.iconRes)
                    .placeholder(R.drawable.show_detail_support_icon)
                    .into(holder.mIconIv)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.order_recycle_noun_explanation_item, parent, false)
            )
        }
    }

    /**
     * Looks up the row's icon, title and content views once, when the holder is created.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mIconIv: ImageView = itemView.findViewById(R.id.iconIv)
        val mTitleTv: TextView = itemView.findViewById(R.id.titleTv)
        val mContentTv: TextView = itemView.findViewById(R.id.contentTv)
    }
}
