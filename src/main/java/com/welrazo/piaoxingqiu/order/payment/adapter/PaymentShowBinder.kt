/*
 * Shows the performance summary at the top of the payment list: name, venue, poster, an optional
 * city and optional service tips. ViewHolder.bind sets the row padding from DataEn.margin, fills
 * the text and image views, then calls bindCityName and bindServiceTips. Tapping the ask control
 * in the tips view opens a CommonTipsDialog through the FragmentManager passed to the binder's
 * constructor, so that manager must still be usable when the tap happens.
 */
package com.welrazo.piaoxingqiu.order.payment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.entity.api.ServiceTipsEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn
import com.welrazo.piaoxingqiu.app.entity.internal.CommonTipsEn
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.ext.withDefault
import com.welrazo.piaoxingqiu.app.widgets.ServiceTipsFlexView
import com.welrazo.piaoxingqiu.app.widgets.dialog.CommonTipsDialog
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.base.adapter.BaseEnsureBinderHolder
import com.welrazo.piaoxingqiu.order.databinding.ItemPaymentFloorShowBinding
import java.io.Serializable
import java.util.ArrayList

/**
 * 演出信息区域
 */
class PaymentShowBinder(val fragmentManager: FragmentManager) : ItemViewBinder<PaymentShowBinder.DataEn, PaymentShowBinder.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: DataEn
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = ItemPaymentFloorShowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemPaymentFloorShowBinding) : BaseEnsureBinderHolder(binding.root) {
        fun bind(data: DataEn) {
            if (data.neeHide()) {
                setVisibility(false)
                return
            } else {
                setVisibility(true)
            }

            // Margin entries are read in left, top, right, bottom order as dp values and applied
            // as padding through dp2px, so the list needs at least four entries; the default of 0,
            // 24, 0, 0 gives top padding only.
            itemView.setPadding(dp2px(data.margin[0].toFloat()), dp2px(data.margin[1].toFloat()), dp2px(data.margin[2].toFloat()), dp2px(data.margin[3].toFloat()))
            binding.showNameTv.text = data.showName
            binding.venueTv.text = data.venueName
            binding.posterIv.setImageURI(data.poster)

            bindCityName(data)
            bindServiceTips(data)
        }

        private fun bindCityName(en: DataEn) {
            if (en.cityName.isNullOrEmpty()) {
                binding.cityTv.visibility = View.GONE
            } else {
                binding.cityTv.visibility = View.VISIBLE
                // A full-width bar is appended after the city name as a separator.
                binding.cityTv.text = en.cityName + "｜"
            }
        }

        private fun bindServiceTips(en: DataEn) {
            // Tips are bound only when the list has entries. Null or empty lists hide the flex view.
            if (en.serviceTipEn.isNullOrEmpty().not()) {
                binding.serviceTipsFlex.visibility = View.VISIBLE
                // The ask callback is set on the object that setData returns. It receives a
                // ServiceTipsEn, which is turned into the dialog content.
                binding.serviceTipsFlex
                    .setData(ServiceTipsEn(withDefault(en.serviceTipEn, listOf())))
                    .askClickCallback = (object : ServiceTipsFlexView.OnAskClickListener {
                        override fun onClick(data: ServiceTipsEn) {
                            showServiceTipsDialog(data)
                        }
                    })
            } else {
                binding.serviceTipsFlex.visibility = View.GONE
            }
        }

        /**
         * 显示服务提示 dialog
         */
        private fun showServiceTipsDialog(en: ServiceTipsEn) {
            val title = getString(R.string.show_detail_service_tips)
            // Each service tip's name and value are copied into a ShowBuyTipInfoEn in list order;
            // for example, two tips give two dialog rows.
            val items = ArrayList<ShowBuyTipInfoEn>().apply {
                en.serviceTips.forEach {
                    add(
                        ShowBuyTipInfoEn().apply {
                            name = it.name
                            value = it.value
                        }
                    )
                }
            }

            // The dialog is shown with the binder's fragmentManager under a fixed tag.
            CommonTipsDialog.newInstance(CommonTipsEn(title, items))
                .show(
                    this@PaymentShowBinder.fragmentManager,
                    "EnsureBuyPresenter"
                )
        }
    }

    class DataEn : Serializable {
        var showName: String? = null
        var poster: String? = null
        var venueName: String? = null
        var margin: List<Int> = listOf(0, 24, 0, 0)
        var serviceTipEn: List<ServiceTipsEn.ServiceTipEn>? = null
        var cityName: String? = null

        fun neeHide(): Boolean {
            // The row is hidden only when both showName and poster are null; if either one is set,
            // the row is shown and the missing one is bound as null.
            return showName == null && poster == null
        }
    }
}
