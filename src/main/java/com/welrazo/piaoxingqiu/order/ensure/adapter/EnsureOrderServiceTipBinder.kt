/*
 * Binds the service tips row of the order confirmation list and opens a detail dialog when its ask
 * action is tapped. The binder keeps the FragmentManager given at construction, and every holder
 * uses it to show the dialog. bind hides the row when the tip list is null. Otherwise it passes
 * the list to the flex view and sets its click callback, which turns the tips it receives into
 * name and value rows for CommonTipsDialog.
 */
package com.welrazo.piaoxingqiu.order.ensure.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.entity.api.ServiceTipsEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn
import com.welrazo.piaoxingqiu.app.entity.internal.CommonTipsEn
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.ext.withDefault
import com.welrazo.piaoxingqiu.app.widgets.ServiceTipsFlexView
import com.welrazo.piaoxingqiu.app.widgets.dialog.CommonTipsDialog
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.track.OrderTracker
import com.welrazo.piaoxingqiu.order.base.adapter.BaseEnsureBinderHolder
import com.welrazo.piaoxingqiu.order.databinding.ItemEnsureBuyFloorServiceTipsBinding
import java.io.Serializable

/**
 * 确认购票页 服务提示
 */
class EnsureOrderServiceTipBinder(
    val fragmentManager: FragmentManager,
) : ItemViewBinder<EnsureOrderServiceTipBinder.DataEn, EnsureOrderServiceTipBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemEnsureBuyFloorServiceTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DataEn) {
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemEnsureBuyFloorServiceTipsBinding) :
        BaseEnsureBinderHolder(binding.root) {
        fun bind(data: DataEn) {
            if (data.neeHide()) {
                setVisibility(false)
                return
            }
            setVisibility(true)
            bindServiceTips(data)
        }

        private fun bindServiceTips(en: DataEn) {
            // This check always passes when reached through bind, since neeHide has already
            // returned for null.
            if (en.serviceTipEn != null) {
                // The callback is set on whatever setData returns, and it is set again on each
                // bind that shows the row. A recycled holder therefore reacts to the latest item
                // shown.
                binding.serviceTipsFlex
                    .setData(ServiceTipsEn(en.serviceTipEn.withDefault(emptyList())))
                    .askClickCallback = (object : ServiceTipsFlexView.OnAskClickListener {
                        override fun onClick(data: ServiceTipsEn) {
                            showServiceTipDialog(data)
                        }

                    })
            }
        }

        /**
         * 服务提示点击
         */
        private fun showServiceTipDialog(en: ServiceTipsEn) {
            val title = getString(R.string.show_detail_service_tips)
            val infoEns = mutableListOf<ShowBuyTipInfoEn>()
            // Each tip's name and value are copied in order, so two tips give a dialog with two
            // rows under the service tips title.
            for (entity in en.serviceTips) {
                val subEn = ShowBuyTipInfoEn()
                subEn.name = entity.name
                subEn.value = entity.value
                infoEns.add(subEn)
            }
            //services notes click
            OrderTracker.clickServiceNotes()
            CommonTipsDialog
                .newInstance(CommonTipsEn(title, infoEns))
                .show(fragmentManager, "EnsureBuyPresenter")
        }
    }

    class DataEn : Serializable {
        var serviceTipEn: List<ServiceTipsEn.ServiceTipEn>? = null

        /**
         * Only null hides the row. An empty list still shows it, and bindServiceTips then
         * sets the flex view to an empty tip list.
         */
        fun neeHide(): Boolean {
            return serviceTipEn == null
        }
    }
}
