/*
 * Binds order rows in a multitype RecyclerView list. onCreateViewHolder inflates the item layout,
 * and onBindViewHolder hands the wrapped OrderEn to the holder. The holder's bindData then fills
 * texts, colors, accessibility labels, poster, city, date-change info and a row of operation
 * buttons. Holders are reused, so each bind step sets both of its branches (visible or gone, icon
 * or none, one color or another), and nothing from a previous order stays. Clicks on the row and
 * on its buttons go to the optional onOrderItemListener, and only when ClickUtils.clickEnable()
 * allows them.
 */
package com.welrazo.piaoxingqiu.order.presenter.viewholder

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.google.android.flexbox.FlexboxLayout
import com.weltavan.android.utility.utils.ArrayUtils
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.entity.api.OperationEn
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.util.ViewUtils as ViewExtKt
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as ClickUtils
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.databinding.OrderLayoutOrderItemBinding
import java.io.Serializable
import com.welrazo.piaoxingqiu.app.R as AppR

class OrderListContentBinder : ItemViewBinder<OrderListContentBinder.DataEn, OrderListContentBinder.OrderListContentHolder>() {

    /**
     * Shared by every holder, because OrderListContentHolder is an inner class. While it is null,
     * row and button clicks do nothing.
     */
    var onOrderItemListener: OrderItemListener? = null

    override fun onBindViewHolder(holder: OrderListContentHolder, item: DataEn) {
        holder.bindData(item.data)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrderListContentHolder {
        val viewBinding = OrderLayoutOrderItemBinding.inflate(inflater, parent, false)
        return OrderListContentHolder(viewBinding)
    }

    /**
     * Inner, so its click lambdas read the binder's onOrderItemListener when a click happens
     * rather than when the row is bound.
     */
    inner class OrderListContentHolder(val itemBinding: OrderLayoutOrderItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Vertical padding for each inflated operation button, read once per holder.
         */
        private val padding: Int = BaseApp.instance.resources.getDimension(AppR.dimen.AppPadding4).toInt()

        private fun setContentDescriptions(order: OrderEn) {
            // Each template is formatted with the orderId, so the views of different cells get
            // distinct accessibility descriptions.
            itemBinding.rootView.contentDescription = String.format(ViewExtKt.getString(R.string.order_cell), order.orderId)
            itemBinding.tvShowName.contentDescription = String.format(BaseApp.instance.getString(R.string.cell_show_name_label), order.orderId)
            itemBinding.tvShowTime.contentDescription = String.format(BaseApp.instance.getString(R.string.cell_session_name_label), order.orderId)
            itemBinding.tvShowPrice.contentDescription = String.format(BaseApp.instance.getString(R.string.cell_price_label), order.orderId)
            itemBinding.tvShowStatus.contentDescription = String.format(BaseApp.instance.getString(R.string.cell_order_status_label), order.orderId)
        }

        private fun bindCityName(order: OrderEn) {
            if (TextUtils.isEmpty(order.cityName)) {
                itemBinding.tvCityName.setVisibility(View.GONE)
            } else {
                itemBinding.tvCityName.setVisibility(View.VISIBLE)
                itemBinding.tvCityName.text = order.cityName
            }
        }

        /**
         * A date-changed or delayed order shows the change title and replaces the session time
         * with the change content plus an icon. The else branch clears the icon so a recycled row
         * does not keep it.
         */
        private fun bindDateChange(order: OrderEn){
            if (order.isDateChangeOrDelay){
                itemBinding.dateChangeTv.text = order.dateChangeTitle
                itemBinding.dateChangeTv.visibility = View.VISIBLE
                itemBinding.tvShowTime.text = order.dateChangeContent
                itemBinding.tvShowTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_date_change_or_delay, 0, 0, 0)
            }else{
                itemBinding.dateChangeTv.visibility = View.GONE
                itemBinding.tvShowTime.text = order.displayShowTime
                itemBinding.tvShowTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

        }

        /**
         * Local history orders dim all six texts to one color. Other orders use graded colors, and
         * the show time gets the tip color when the date changed. This runs before bindOperations,
         * which may recolor the status text.
         */
        private fun bindTextColors(order: OrderEn) {
            if (order.isLocalHistory) {
                val color = ViewExtKt.getColor(R.color.color_text_3)
                itemBinding.tvShowName.setTextColor(color)
                itemBinding.tvVenueName.setTextColor(color)
                itemBinding.tvShowTime.setTextColor(color)
                itemBinding.tvShowStatus.setTextColor(color)
                itemBinding.tvShowPrice.setTextColor(color)
                itemBinding.tvShowCount.setTextColor(color)
            } else {
                val color0 = ViewExtKt.getColor(R.color.color_text_0)
                val color1 = ViewExtKt.getColor(R.color.color_text_1)
                val color2 = ViewExtKt.getColor(R.color.color_text_2)
                val colorHighText = ViewExtKt.getColor(R.color.color_text_tip)

                itemBinding.tvShowName.setTextColor(color0)
                itemBinding.tvVenueName.setTextColor(color1)
                itemBinding.tvShowStatus.setTextColor(color1)
                itemBinding.tvShowPrice.setTextColor(color1)
                itemBinding.tvShowCount.setTextColor(color2)
                if (order.isDateChangeOrDelay){
                    itemBinding.tvShowTime.setTextColor(colorHighText)
                }else{
                    itemBinding.tvShowTime.setTextColor(color2)
                }

            }
        }

        private fun bindOperations(order: OrderEn) {
            val orderOperations = order.orderOperations
            // Cleared first because the holder may last have shown another order's buttons.
            itemBinding.flOperation.removeAllViews()
            if (ArrayUtils.isNotEmpty(orderOperations)) {
                // The isNotEmpty check guards the !!. Only express, e-ticket and to-be-paid
                // operations get a button, and any other operation is skipped.
                for (operation in orderOperations!!) {
                    if (operation.isToBePay) {
                        // Overrides the status color just set by bindTextColors, so that order of
                        // calls in bindData must be kept.
                        itemBinding.tvShowStatus.setTextColor(ViewExtKt.getCompatColor(R.color.color_major))
                    }
                    if (operation.isExpress || operation.isETicket || operation.isToBePay) {
                        addOperationView(itemBinding.flOperation, operation, order)
                    }
                }
            }
        }

        private fun bindItemInfo(order: OrderEn) {
            // Poster, show name and venue come only from orderItemEn. When it is null, all three
            // are cleared so a reused row shows none of the old order's details.
            val firstOrder = order.orderItemEn
            if (firstOrder != null) {
                itemBinding.ivPoster.setImageURI(firstOrder.posterUri)
                itemBinding.tvShowName.text = firstOrder.showName
                itemBinding.tvVenueName.text = firstOrder.venueName
            } else {
                // The cast selects the Uri overload of setImageURI.
                itemBinding.ivPoster.setImageURI(null as Uri?)
                itemBinding.tvShowName.text = null
                itemBinding.tvVenueName.text = null
            }
        }

        fun bindData(order: OrderEn?) {
            // A null order returns early and leaves the views as last bound.
            if (order == null) return

            // Keeps the bound order on the row view so code holding only the view can reach it.
            itemView.tag = order
            bindTextColors(order)
            bindOperations(order)
            setContentDescriptions(order)
            bindItemInfo(order)
            bindCityName(order)
            bindDateChange(order)

            itemBinding.tvShowPrice.text = order.totalPriceWithUnit
            itemBinding.tvShowCount.text = order.getQtyWithUnit()
            itemBinding.tvShowStatus.text = order.orderStatusTitle
            // Replaced on every bind, so the lambda always captures the order currently shown.
            itemView.setOnClickListener { v ->
                if (ClickUtils.clickEnable() && onOrderItemListener != null) {
                    onOrderItemListener!!.gotoOrderDetail(v, order)
                }
            }
        }

        //运营按钮
        private fun addOperationView(layout: FlexboxLayout?, operation: OperationEn?, order: OrderEn) {
            // With no layout or no operation, no button is added.
            if (layout == null || operation == null) return
            val button = LayoutInflater.from(layout.context)
                    .inflate(R.layout.item_order_detail_operation, layout, false) as TextView
            // Horizontal padding is set to zero; only top and bottom use the holder's padding.
            button.setPadding(0, padding, 0, padding)

            // Pay and e-ticket buttons get the filled main style, and express gets the outlined
            // style. Any other operation keeps the layout's defaults, though bindOperations never
            // passes one.
            if (operation.isToBePay || operation.isETicket) {
                button.background = ContextCompat.getDrawable(BaseApp.instance, R.drawable.app_btn_main)
                button.setTextColor(ContextCompat.getColor(BaseApp.instance, R.color.color_text_reverse_1))
            } else if (operation.isExpress) {
                button.background = ContextCompat.getDrawable(BaseApp.instance, R.drawable.app_btn_stroke_border)
                button.setTextColor(ContextCompat.getColor(BaseApp.instance, R.color.color_text_1))
            }
            button.text = operation.displayName
            // The click handler routes on this tag. For example, a tag of "EXPRESS" calls
            // gotoLookExpress, and both e-ticket names open the ticket cabin.
            button.tag = operation.name

            button.setOnClickListener { v ->
                if (ClickUtils.clickEnable() && onOrderItemListener != null) {
                    val tag = v.tag as String
                    // A tag matching none of the four enum names falls through all branches and
                    // does nothing.
                    if (TextUtils.equals(OperationEn.OperationEnum.E_TICKET.name, tag) || TextUtils.equals(OperationEn.OperationEnum.E_TICKET_ADMISSION.name, tag)) {
                        onOrderItemListener!!.gotoTicketCabin(order)
                    } else if (TextUtils.equals(OperationEn.OperationEnum.TO_BE_PAID.name, tag)) {
                        onOrderItemListener!!.gotoPaymentDialog(order)
                    } else if (TextUtils.equals(OperationEn.OperationEnum.EXPRESS.name, tag)) {
                        onOrderItemListener!!.gotoLookExpress(order)
                    }
                }

            }
            layout.addView(button)
        }
    }

    /**
     * Navigation callbacks. Each receives the order whose row or button was clicked.
     */
    interface OrderItemListener {
        fun gotoOrderDetail(v: View?, orderEn: OrderEn)
        fun gotoTicketCabin(orderEn: OrderEn)
        fun gotoPaymentDialog(orderEn: OrderEn)
        fun gotoLookExpress(orderEn: OrderEn)
    }

    /**
     * List item wrapper registered with the multitype adapter. When data is null, the row is left
     * unbound.
     */
    class DataEn(var data: OrderEn? = null): Serializable
}
