/*
 * Shows a ticket cabin's digital codes in a list, with a mask toggle and a quantity caption. The
 * adapter is created once and attached in init. setOrderSeatCode then sets the visibility of the
 * pick-ticket label, the mask button and the caption from a TicketCabinEn and hands its codes to
 * the adapter. Both public setters return the view so calls can be chained.
 */
package com.welrazo.piaoxingqiu.ticket.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welrazo.piaoxingqiu.app.ext.setVisible
import androidx.lifecycle.LifecycleObserver
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.ticket.cabindetail.adapter.DigitalCodeAdapter
import com.welrazo.piaoxingqiu.ticket.databinding.ItemDigitalCodeSeatLayoutBinding
import com.welrazo.piaoxingqiu.ticket.entity.api.TicketCabinEn

class TicketDigitalCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private val binding: ItemDigitalCodeSeatLayoutBinding = ItemDigitalCodeSeatLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter: DigitalCodeAdapter = DigitalCodeAdapter()

    private fun initSeatList() {
        binding.rvSeatDesc.layoutManager = WrapLinearLayoutManager(context)
        binding.rvSeatDesc.adapter = adapter
    }

    private fun initView() {
        initSeatList()
        // The toggle starts selected, and each tap flips the selected state and passes the new
        // value to adapter.setMasked, so selected means masked.
        binding.ivMasked.isSelected = true
        binding.ivMasked.clickWithTrigger {
            binding.ivMasked.isSelected = !binding.ivMasked.isSelected
            adapter.setMasked(binding.ivMasked.isSelected)
        }
    }

    /**
     * 设置隐藏状态按钮
     */
    private fun setupMaskedStatus(ticketCabin: TicketCabinEn) {
        /**
         * 数字票支持修改状态
         */
        val isVisible = ticketCabin.isSupportChangeDigitalStatus
        binding.ivMasked.setVisible(isVisible)
    }

    @SuppressLint("SetTextI18n")
    private fun setupTicketCodePageOffset(digitalCodeQtyDesc: String) {
        binding.tvPager.text = digitalCodeQtyDesc
        // An empty description hides the caption, and any non-empty text is shown as it is.
        val visible = digitalCodeQtyDesc.isNotEmpty()
        binding.tvPager.setVisible(visible)
    }

    fun setOnItemClickListener(listener: DigitalCodeAdapter.OnItemClickListener?): TicketDigitalCodeView {
        adapter.onItemClickListener = listener
        return this
    }

    fun setOrderSeatCode(ticketCabin: TicketCabinEn): TicketDigitalCodeView {
        binding.tvPickTicket.setVisible(ticketCabin.isSupportDigitalCode)
        setupMaskedStatus(ticketCabin)
        setupTicketCodePageOffset(ticketCabin.digitalCodeQtyDesc)
        adapter.setData(ticketCabin.ticketCodeAndSeats, ticketCabin)
        return this
    }

    /**
     * This block comes after the property declarations, so binding and adapter are already set
     * when initView runs.
     */
    init {
        initView()
    }
}
