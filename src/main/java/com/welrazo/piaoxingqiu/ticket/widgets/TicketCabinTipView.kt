/*
 * Shows a tip text with a left icon and, once the text turns out not to fit its laid-out text,
 * adds a right icon and starts forwarding taps. setText resets to the left icon and posts
 * refreshTipIcons, so the check runs after the TextView has had a chance to lay out. Attaching or
 * detaching also resets to the left-only state, and only setText schedules the check again. Taps
 * on the text reach the stored listener only while iconsShown is true.
 */
package com.welrazo.piaoxingqiu.ticket.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.ticket.R
import com.welrazo.piaoxingqiu.ticket.databinding.ItemTicketCabinTipLayoutBinding

class TicketCabinTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ItemTicketCabinTipLayoutBinding = ItemTicketCabinTipLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var iconsShown = false
    /**
     * setOnClickListener is overridden to store the listener here, so the frame itself never
     * registers a real click handler.
     */
    private var clickListener: OnClickListener? = null

    init {
        // The cast throws unless tvTip's layout params are FrameLayout.LayoutParams, which depends
        // on its parent in the inflated layout.
        val params = (binding.tvTip.layoutParams as LayoutParams).apply {
            gravity = Gravity.CENTER
        }
        binding.tvTip.layoutParams = params
        binding.tvTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ticket_cabin_tips_left, 0, 0, 0)

        binding.tvTip.clickWithTrigger {
            if (iconsShown) {
                clickListener?.onClick(it)
            }
        }
    }

    // Shows the right icon once the tip text no longer fits in its laid-out text
    private fun refreshTipIcons() {
        val layout = binding.tvTip.layout
        // A null layout also counts as differing, so the right icon is shown if the posted check
        // runs before any layout exists.
        if (layout?.text != binding.tvTip.text) {
            iconsShown = true
            binding.tvTip.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_ticket_cabin_tips_left,
                0,
                R.drawable.ic_ticket_cabin_tips_right, 0
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        iconsShown = false
        binding.tvTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ticket_cabin_tips_left, 0, 0, 0)
    }

    override fun onDetachedFromWindow() {
        iconsShown = false
        binding.tvTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ticket_cabin_tips_left, 0, 0, 0)
        super.onDetachedFromWindow()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    fun setText(tips: CharSequence?) {
        binding.tvTip.setTextWithGone(tips)
        iconsShown = false
        binding.tvTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ticket_cabin_tips_left, 0, 0, 0)
        if (tips != null) {
            post {
                refreshTipIcons()
            }
        }
    }
}
