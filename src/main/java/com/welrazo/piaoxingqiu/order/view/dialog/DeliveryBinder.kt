/*
 * Renders each delivery method as a list row showing a name, a description, an optional tag label
 * and an icon whose selected state marks the chosen row. One binder serves every row, so the
 * checked position lives on the binder and is shared by all its view holders. Each bind stores the
 * row's item and position as view tags, so one shared click listener can read them back, move the
 * check, redraw the old and new rows and then notify the listener. Set the listener and starting
 * position before the list is shown.
 */
package com.welrazo.piaoxingqiu.order.view.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.entity.api.DeliveryMethodEn
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.order.R

class DeliveryBinder : ItemViewBinder<DeliveryMethodEn, DeliveryBinder.ViewHolder>() {

    companion object {
        private val TAG = DeliveryBinder::class.java.simpleName
    }

    /**
     * Receives the clicked item and the row's adapter position, after the check mark has moved.
     */
    interface ItemClickListener {
        fun onItemClick(delivery: DeliveryMethodEn, position: Int)
    }

    private var listener: ItemClickListener? = null
    /**
     * Starts at 0, so the first row shows as checked unless setPositionChecked is called before
     * binding.
     */
    private var positionChecked = 0

    fun setListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    fun setPositionChecked(positionChecked: Int) {
        this.positionChecked = positionChecked
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DeliveryMethodEn) {
        // Passes the holder's current adapter position so the row can compare it with the checked
        // position.
        holder.bind(item, holder.adapterPosition)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent)
    }

    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup)
        : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_ensure_buy_delivery, null)) {

        private var tvDeliveryName: TextView? = null
        private var tvDeliveryDesc: TextView? = null
        private var tvDeliveryTag: TextView? = null
        private var ivDeliveryIcon: ImageView? = null

        init {
            bindViews()
        }

        private fun bindViews() {
            tvDeliveryName = itemView.findViewById(R.id.tv_ensure_buy_delivery_name)
            tvDeliveryDesc = itemView.findViewById(R.id.tv_ensure_buy_delivery_desc)
            tvDeliveryTag = itemView.findViewById(R.id.tv_ensure_buy_delivery_tag)
            ivDeliveryIcon = itemView.findViewById(R.id.iv_ensure_buy_delivery_icon)
        }

        /**
         * A null item leaves the row as it was last bound.
         */
        fun bind(delivery: DeliveryMethodEn?, position: Int) {
            if (delivery == null)
                return
            tvDeliveryName!!.text = delivery.displayName
            tvDeliveryDesc!!.text = delivery.desc
            // An empty or null tag hides the label, so rows without a tag take no space for it.
            if (TextUtils.isEmpty(delivery.tag)) {
                tvDeliveryTag!!.visibility = View.GONE
            } else {
                tvDeliveryTag!!.visibility = View.VISIBLE
                tvDeliveryTag!!.text = delivery.tag
            }
            // Rebinding re-evaluates this, which is how a row loses its check mark when another
            // row is clicked.
            ivDeliveryIcon!!.isSelected = positionChecked == position
            // The tags carry the row's data to the shared click listener, which holds no reference
            // to the holder.
            itemView.setTag(R.id.tag_delivery, delivery)
            itemView.setTag(R.id.tag_delivery_position, position)
            itemView.setOnClickListener(clickListener)
        }
    }

    // Moves the check mark to the clicked item and reports the choice
    private val clickListener = View.OnClickListener {
        // The click is ignored whenever ScreenUtils.clickEnable() returns false.
        if (!ScreenUtils.clickEnable()) return@OnClickListener
        try {
            val delivery = it.getTag(R.id.tag_delivery) as DeliveryMethodEn
            val position = it.getTag(R.id.tag_delivery_position) as Int
            val checked = positionChecked
            positionChecked = position
            // Both the old and the new rows are redrawn: with the check on row 0 and a click on
            // row 2, row 0 rebinds with its icon unselected and row 2 with it selected.
            adapter.notifyItemChanged(checked)
            adapter.notifyItemChanged(positionChecked)
            listener?.onItemClick(delivery, positionChecked)
        } catch (e: Exception) {
            LogUtils.e(TAG, e.message)
        }
    }

}
