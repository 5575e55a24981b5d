/*
 * Renders an order logistics card in a multitype list. The entity copies fields from a
 * LogisticsEn. The inner holder sets the title and time, formats address, contact and phone into
 * one string, loads the poster with Glide using a 4dp rounded-border transform, and wires the
 * close icon. Close clicks are reported through the binder-level closeCallback.
 */
package com.welrazo.piaoxingqiu.home.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.bumptech.glide.Glide
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.helper.BorderRoundTransformation
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.databinding.RecycleHomeFloorOrderNextBinding
import com.welrazo.piaoxingqiu.app.entity.api.LogisticsEn
import java.io.Serializable

/**
 * @Des: 订单行动点
 */
class HomeOrderNextBinder : ItemViewBinder<HomeOrderNextBinder.HomeOrderNextEn, HomeOrderNextBinder.HomeOrderNextHolder>() {
    /**
     * Shared by every holder this binder creates. While null, close clicks do nothing.
     */
    var closeCallback: OnCloseListener? = null

    override fun onBindViewHolder(holder: HomeOrderNextHolder, item: HomeOrderNextEn) {
        holder.bindViewHolder(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): HomeOrderNextHolder {
        val inflate = RecycleHomeFloorOrderNextBinding.inflate(inflater, parent, false)
        return HomeOrderNextHolder(inflate)
    }


    inner class HomeOrderNextHolder(itemBinding: RecycleHomeFloorOrderNextBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private val context = itemView.context
        private val titleView = itemBinding.titleTv
        private val contentView = itemBinding.contentTv
        private val timeView = itemBinding.timeTv
        private val closeView = itemBinding.closeIv
        private val posterView = itemBinding.posterIv

        private fun bindCloseClick(en: HomeOrderNextEn) {
            closeView.clickWithTrigger {
                // layoutPosition is read at click time, not captured at bind time.
                closeCallback?.onClosed(layoutPosition, en.data)
            }
        }

        private fun bindContent(en: HomeOrderNextEn) {
            // Argument order (address, contact, tel) must match the placeholders in
            // logistics_content_s.
            val msg = String.format(getString(R.string.logistics_content_s), en.address, en.contact, en.tel)
            contentView.text = msg
        }

        private fun bindPoster(en: HomeOrderNextEn) {
            val imageBuilder = Glide.with(posterView).load(en.imgUrl)
            imageBuilder.transform(BorderRoundTransformation(context, dp2px(4)))
                .into(posterView)
        }

        fun bindViewHolder(item: HomeOrderNextEn) {
            titleView.text = item.title
            timeView.text = item.time

            bindCloseClick(item)
            bindContent(item)
            bindPoster(item)

        }

    }


    /**
     * The vals below are read from data once, at construction.
     */
    class HomeOrderNextEn(val data: LogisticsEn) : Serializable {
        val title = data.title
        val imgUrl = data.imgUrl
        val description = data.description
        val contact = data.contact
        val address = data.address
        val tel = data.tel
        val time = data.time

        val navigateUrl = data.navigateUrl

        /**
         * Each access reads data.margin, which init has set to zeros, so all four sides are 0.
         */
        val marginLeft
            get() = data.margin[0]
        val marginTop
            get() = data.margin[1]
        val marginRight
            get() = data.margin[2]
        val marginBottom
            get() = data.margin[3]

        /**
         * Overwrites the passed LogisticsEn's margin with four zeros. This discards any margin it
         * carried and keeps indices 0–3 in range for the getters.
         */
        init {
            data.margin = listOf<Int>(0, 0, 0, 0)
        }

    }

    /**
     * Receives the holder's layout position and the card's source LogisticsEn when the close icon
     * is clicked.
     */
    interface OnCloseListener {
        fun onClosed(position: Int, data: LogisticsEn)
    }

}
