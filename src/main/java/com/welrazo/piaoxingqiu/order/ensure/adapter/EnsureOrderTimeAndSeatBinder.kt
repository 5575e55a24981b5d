/*
 * Renders the time and seat row of the order confirmation screen from a wrapped CreateOrderEn.
 * bind hides the row when that order is null. Otherwise it pads the row from margin in dp, builds
 * the time title from a show type label followed by the time string, shows the session name,
 * refills a nested seat list from buildSeatPlanDisplay, and toggles a tip. Each ViewHolder creates
 * and registers its seat adapter once in init. updateSeats replaces the contents of the list
 * backing that adapter in place, so the adapter sees the change.
 */
package com.welrazo.piaoxingqiu.order.ensure.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.util.ViewUtils
import com.welrazo.piaoxingqiu.app.entity.ShowTypeEnum
import com.welrazo.piaoxingqiu.app.entity.api.ShowTypeEn
import com.welrazo.piaoxingqiu.app.entity.internal.ChoseSeatDisplayEn
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.base.adapter.BaseEnsureBinderHolder
import com.welrazo.piaoxingqiu.order.databinding.ItemEnsureBuyFloorTimeAndSeatBinding
import com.welrazo.piaoxingqiu.order.entity.CreateOrderEn
import com.welrazo.piaoxingqiu.order.view.ui.ChoseSeatDisplayBinder
import java.io.Serializable

/**
 * <p>
 * 时间信息、 座位信息
 */
class EnsureOrderTimeAndSeatBinder : ItemViewBinder<EnsureOrderTimeAndSeatBinder.DataEn, EnsureOrderTimeAndSeatBinder.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemEnsureBuyFloorTimeAndSeatBinding):
        BaseEnsureBinderHolder(binding.root) {
        private val context = binding.root.context
        private val items = mutableListOf<Any>()
        /**
         * Backed by the items list above, which updateSeats clears and refills instead of
         * replacing.
         */
        private var adapter = MultiTypeAdapter(items)
        init {
            binding.buySeatRv.layoutManager = LinearLayoutManager(context)
            adapter.register(ChoseSeatDisplayEn::class.java, ChoseSeatDisplayBinder())
            binding.buySeatRv.adapter = adapter
        }

        /**
         * The tip is shown only when isGroup is false.
         */
        private fun setTipVisible(isGroup: Boolean) {
            if (isGroup) {
                binding.tvEnsureBuyTip.visibility = View.GONE
            } else {
                binding.tvEnsureBuyTip.visibility = View.VISIBLE
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(dataEn: DataEn) {
            // The nested CreateOrderEn is what decides visibility; margin on the wrapper applies
            // only when it is present.
            val create = dataEn.dataEn
            if (create == null) {
                setVisible(false)
                return
            }
            setVisible(true)
            itemView.setPadding(
                ViewUtils.dp2px(dataEn.margin[0].toFloat()),
                ViewUtils.dp2px(dataEn.margin[1].toFloat()),
                ViewUtils.dp2px(dataEn.margin[2].toFloat()),
                ViewUtils.dp2px(dataEn.margin[3].toFloat())
            )
            // Example: a show type named Exhibition gives the exhibition label followed by the
            // time label; a missing orderItemPost, showEn or showType falls back to the
            // performance label.
            binding.timeTitleTv.text =
                "${getShowTypeText(create.orderItemPost?.showEn?.showType)}${
                    ViewUtils.getString(R.string.text_time)
                }"
            // Any null along orderItemPost, showSessionEn or sessionName sets the text to null.
            binding.timeTv.text = create.orderItemPost?.showSessionEn?.sessionName
            // A null list from a missing orderItemPost leaves the seat list empty.
            updateSeats(create.orderItemPost?.buildSeatPlanDisplay())
            // A null orderItemPost counts as the same group, which hides the tip; the tip appears
            // only when isSameGroup returns false.
            setTipVisible(create.orderItemPost?.isSameGroup() ?: true)
        }

        private fun updateSeats(list: MutableList<ChoseSeatDisplayEn>?) {
            // Clearing first keeps a recycled holder from showing seats of a previously bound
            // order.
            items.clear()
            list?.let { items.addAll(it) }
            adapter.notifyDataSetChanged()
        }
        /**
         * 获取当前节目类型
         */
        private fun getShowTypeText(en: ShowTypeEn?): String {
            if (en == null) {
                return ViewUtils.getString(R.string.text_performance)
            }
            val type = en.name
            // Matches on the enum constant's name. VocalConcert, any unlisted name and a null type
            // all map to the performance label.
            return when (type) {
                ShowTypeEnum.VocalConcert.name -> {
                    ViewUtils.getString(R.string.text_performance)
                }
                ShowTypeEnum.Exhibition.name -> {
                    ViewUtils.getString(R.string.text_exhibition)
                }
                ShowTypeEnum.Sports.name -> {
                    ViewUtils.getString(R.string.text_sport)
                }
                else -> {
                    ViewUtils.getString(R.string.text_performance)
                }
            }

        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val mViewBind = ItemEnsureBuyFloorTimeAndSeatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mViewBind);
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DataEn) {
        holder.bind(item)
    }

    class DataEn:Serializable{
        /**
         * When this is null, bind hides the whole row.
         */
        var dataEn: CreateOrderEn?=null
        /**
         * Default padding in dp: 24 on top, 0 elsewhere.
         */
        var margin: MutableList<Int> = mutableListOf(0, 24, 0, 0)
    }
}
