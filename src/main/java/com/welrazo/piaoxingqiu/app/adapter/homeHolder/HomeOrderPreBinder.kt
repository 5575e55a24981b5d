/*
 * Renders a home-list card for an order, with a running countdown, a pay button and a close
 * button. HomeOderPreEn turns an OrderEn into display values once, at construction.
 * HomeOderPreHolder binds those values and wires its controls to the binder's listener and
 * closeCallback. closeCallback fires both when the user taps close and when the countdown ends,
 * with the auto flag telling the two apart, and it passes the wrapped OrderEn in both cases.
 */
package com.welrazo.piaoxingqiu.app.adapter.homeHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.R
import com.bumptech.glide.Glide
import com.welrazo.piaoxingqiu.app.databinding.RecycleHomeFloorOrderPreBinding
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.ext.withDefault
import com.welrazo.piaoxingqiu.app.helper.BorderRoundTransformation
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar
import java.io.Serializable

class HomeOrderPreBinder : ItemViewBinder<HomeOrderPreBinder.HomeOderPreEn, HomeOrderPreBinder.HomeOderPreHolder>() {

    /**
     * Receives the order when the pay button is tapped; while it is null, the tap has no effect.
     */
    var listener: OrderItemClickListener? = null
    var closeCallback: OrderCloseCallback? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): HomeOderPreHolder {
        // Inflating against the parent without attaching lets the root keep the layout params
        // declared in its XML.
        val itemBinding = RecycleHomeFloorOrderPreBinding.inflate(inflater, parent, false)
        return HomeOderPreHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: HomeOderPreHolder, item: HomeOderPreEn) {
        holder.bindViewHolder(item)
    }

    inner class HomeOderPreHolder(val itemBinding: RecycleHomeFloorOrderPreBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        private val context = itemView.context

        private fun setCloseIv(en: HomeOderPreEn) {
            itemBinding.closeIv.clickWithTrigger {
                // layoutPosition is read when the tap happens, so it reflects the card's current
                // place in the list; auto is false for a manual close.
                closeCallback?.onClosed(layoutPosition, false, en.data)
            }
        }

        private fun setTime(en: HomeOderPreEn) {
            itemBinding.contentTv.setTextWithGone(en.time)
        }

        private fun setCountDown(en: HomeOderPreEn) {
            itemBinding.countDownBar.startCountDown(en.countDownTime, object : CountDownBar.CountDownBarListener {
                override fun onFinish() {
                    // Reports an automatic close, with auto set to true, using the position the
                    // card holds when the countdown finishes.
                    closeCallback?.onClosed(layoutPosition, true, en.data)
                }
            })
        }

        private fun loadPoster(en: HomeOderPreEn) {
            Glide.with(itemBinding.posterIv)
                .load(en.imgUrl)
                .transform(BorderRoundTransformation(context, dp2px(4)))
                .into(itemBinding.posterIv)
        }

        private fun setPrice(en: HomeOderPreEn) {
            itemBinding.priceTv.text = en.price
        }

        private fun setToPay(en: HomeOderPreEn) {
            itemBinding.toPayBtn.clickWithTrigger {
                listener?.onItemClick(en.data)
            }
        }

        fun bindViewHolder(item: HomeOderPreEn) {
            itemBinding.titleTv.text = item.title
            // A null city makes the whole argument null, so the full-width separator is appended
            // only when a city exists.
            itemBinding.tvShowCity.setTextWithGone(item.address?.let { it + "｜" })
            itemBinding.tvCount.text = String.format(getString(R.string.order_qty_with_unit), item.count)
            itemBinding.venueName.text = item.venueName
            setCountDown(item)
            setCloseIv(item)
            setTime(item)
            loadPoster(item)
            setPrice(item)
            setToPay(item)

        }
    }

    class HomeOderPreEn(val data: OrderEn) : Serializable{
        val title: String? = data.firstShowName
        val imgUrl: String = data.posterUrl
        val address: String? = data.cityName
        val time: String? = data.displayShowTime
        /**
         * The !! makes construction throw NullPointerException when the order has no reserve time,
         * so only orders that have one can be wrapped.
         */
        val countDownTime: Long = data.getReserveTime()!!
        val venueName: String? = data.firstVenueName
        val count: Int = withDefault(data.qty, 0)
        /**
         * These display values are computed once here; later changes to the OrderEn do not show
         * until a new wrapper is built.
         */
        val price: String = PriceHelper.getFormatPriceWithSymbol(data.total)
    }

    interface OrderItemClickListener {
        fun onItemClick(order: OrderEn)
    }

    interface OrderCloseCallback {
        /**
         * position is the adapter layout position, auto is true for countdown expiry and false for
         * a close tap, and data is the wrapped order.
         */
        fun onClosed(position: Int, auto: Boolean, data: OrderEn)
    }

}
