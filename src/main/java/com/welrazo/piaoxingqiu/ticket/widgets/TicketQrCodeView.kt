/*
 * Shows one ticket's entry credentials in an inflated layout. It shows the QR image, a digital
 * code whose masking can be toggled, a position counter, identity and ticket number, an exchange
 * code, a present button with a pending-count badge, and a seat list. The seat list's layout
 * manager, spacing and adapter are set up once during construction. setOrderSeatCode registers the
 * view with a lifecycle and then calls bind. bind fills every child from a TicketCodeAndSeatInfoVO
 * and a TicketCabinEn. Most children get an explicit visibility in both branches, so a view can be
 * bound again for another ticket.
 */
package com.welrazo.piaoxingqiu.ticket.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.api.TicketCodeAndSeatInfoVO
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getColor
import com.welrazo.piaoxingqiu.app.ext.getDrawable
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.util.SpanUtils
import com.welrazo.piaoxingqiu.app.util.StringUtil
import com.welrazo.piaoxingqiu.app.widgets.CenterAbsoluteSizeSpan
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.recyclerViewDecoration.HorizontalDividerItemDecoration
import com.welrazo.piaoxingqiu.ticket.R
import com.welrazo.piaoxingqiu.ticket.cabindetail.adapter.ComboSeatAdapter
import com.welrazo.piaoxingqiu.ticket.databinding.ItemRecycleQrcodeBinding
import com.welrazo.piaoxingqiu.ticket.entity.api.TicketCabinEn
import kotlin.jvm.JvmOverloads

class TicketQrCodeView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {
    /**
     * Inflated with attachToParent set to true, so the layout becomes this FrameLayout's child. It
     * is internal so module code can reach its views.
     */
    internal val binding = ItemRecycleQrcodeBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created once and shared by every bind. Each bind only swaps its data.
     */
    private val seatAdapter = ComboSeatAdapter(true)

    init {
        initViews()
    }

    private fun initSeatDescList() {
        binding.rvSeatDesc.layoutManager = WrapLinearLayoutManager(context)
        // A transparent divider of dimension_margin_vertical_1 works as vertical spacing between
        // seat rows. It runs only from init, so decorations do not pile up across binds.
        binding.rvSeatDesc.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(AppDelegate.application)
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.dimension_margin_vertical_1)
                .build())
        binding.rvSeatDesc.adapter = seatAdapter
    }

    private fun onPresentClick(ticketCabin: TicketCabinEn?, qrCodeView: TicketQrCodeView, view: View) {
        // Either argument is null when ticketCabin is null. This view's context is used for the
        // navigation.
        FlutterRouterUtils.toTransferChoose(ticketCabin?.entranceMethod, ticketCabin?.bizId, qrCodeView.getContext())
    }

    /**
     * pos is zero-based and is shown as pos + 1. For pos 0 and count 3, the text is the position
     * label, "1" sized 18 in color_major, the unit, "/", the total label, then "3" in bold and the
     * unit.
     */
    private fun buildCountText(pos: Int, count: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        if (count > 1) {
            spannableStringBuilder.append(getString(R.string.ticket_page_pos))
            val foregroundColorSpan = ForegroundColorSpan(getColor(R.color.color_major))
            SpanUtils.setSpan(spannableStringBuilder, "" + (pos + 1),
                              CenterAbsoluteSizeSpan(18, true),
                              foregroundColorSpan)
            spannableStringBuilder.append(getString(R.string.ticket_qty_unit))
                .append("/").append(getString(R.string.ticket_qty_total))
        }
        else {
            // With a count of 0 or 1, the position number goes into the ticket_qty_total format.
            // The count is still appended after it.
            spannableStringBuilder.append(String.format(getString(R.string.ticket_qty_total), pos + 1))
        }
        // Runs for both branches, so the total count always ends the text.
        SpanUtils.setSpan(spannableStringBuilder, count.toString() + "", CenterAbsoluteSizeSpan(18, true), StyleSpan(Typeface.BOLD))
        return spannableStringBuilder.append(getString(R.string.ticket_qty_unit))
    }

    private fun initViews() {
        initSeatDescList()
    }

    private fun setExchangeCode(orderSeatCodeInfo: TicketCodeAndSeatInfoVO?) {
        // A null info and an empty code are treated alike: the whole exchange-code row is hidden.
        if (TextUtils.isEmpty(orderSeatCodeInfo?.getExchangeCodeWithPattern())) {
            binding.exchangeCodeLl.setVisibility(View.GONE)
        }
        else {
            binding.exchangeCodeLl.setVisibility(View.VISIBLE)
            binding.exchangeCodeTv.text = orderSeatCodeInfo?.getExchangeCodeWithPattern()
        }
    }

    private fun setQrCodeImg(codeInfo: TicketCodeAndSeatInfoVO) {
        // Any exception while loading an image is swallowed. The QR views then keep whatever this
        // method had set before the failure.
        try {
            // Shown first, so only the present branch ends with it hidden.
            binding.ivQrCode.setVisibility(View.VISIBLE)
            // Present status is checked before the type flags and wins over them. Its image goes
            // into qrCodeIv, not ivQrCode. If no flag matches, ivQrCode stays visible with its
            // earlier content.
            if (codeInfo.isPresentStatus) {
                binding.qrCodeIv.setImageURI(codeInfo.getQrCodeUrl(), null)
                binding.ivQrCode.setVisibility(View.GONE)
            }
            else if (codeInfo.isTypeBASE64) {
                binding.ivQrCode.setImageURI(codeInfo.getQrCodeBase64())
            }
            else if (codeInfo.isTypeUrl) {
                binding.ivQrCode.setImageURI(codeInfo.getQrCodeUrl(), null)
            }
            else if (codeInfo.isTypeTransform) {
                binding.ivQrCode.setImageBitmap(codeInfo.getQrCodeTransform())
            }
        }
        catch (ex: Exception) {
        }

    }

    fun bind(pos: Int,
             count: Int,
             orderSeatCodeInfo: TicketCodeAndSeatInfoVO?,
             ticketCabin: TicketCabinEn?) {
        // A non-blank state image dims the QR and its background to half opacity and shows the
        // tag. The else branch restores full opacity, so a rebind clears the dimming.
        if (StringUtil.isNotNone(orderSeatCodeInfo?.codeStateImgUrl)) {
            binding.ivQrCode.setAlpha(0.5f)
            binding.qrCodeBg.setAlpha(0.5f)
            binding.ivTag.setVisibility(View.VISIBLE)
            binding.ivTag.setImageURI(orderSeatCodeInfo?.codeStateImgUrl)
        }
        else {
            binding.ivQrCode.setAlpha(1f)
            binding.qrCodeBg.setAlpha(1f)
            binding.ivTag.setVisibility(View.GONE)
        }
        // Every bind resets the toggle to selected. The selected flag is what
        // getDigitalCodeWithMaskedStatus receives to pick the text.
        binding.tvDigitalCode.setSelected(true)
        //设置drawable
        binding.tvDigitalCode.setCompoundDrawablesWithIntrinsicBounds(null,
                                                                      null,
                                                                      if (orderSeatCodeInfo == null || orderSeatCodeInfo.isOnlyMaskedDigitalCode()) null else getDrawable(
                                                                          R.drawable.ic_ticket_code_masked),
                                                                      null)
        binding.tvDigitalCode.setTextWithGone(orderSeatCodeInfo?.getDigitalCodeWithMaskedStatus(binding.tvDigitalCode.isSelected))
        // The listener is replaced on each bind and captures that bind's info. It flips the
        // selection and re-renders the text only when the code is not mask-only, which matches
        // when the end drawable is shown.
        binding.tvDigitalCode.clickWithTrigger {
            if (orderSeatCodeInfo != null && !orderSeatCodeInfo.isOnlyMaskedDigitalCode()) {
                binding.tvDigitalCode.setSelected(!binding.tvDigitalCode.isSelected)
                binding.tvDigitalCode.setTextWithGone(orderSeatCodeInfo.getDigitalCodeWithMaskedStatus(binding.tvDigitalCode.isSelected))
            }
        }
        // The counter is rebuilt from pos and count each time.
        binding.tvPager.setText(buildCountText(pos, count))
        binding.tvIdentityInfo.setTextWithGone(orderSeatCodeInfo?.getIdentityInfo())
        // A null or empty ticketNo hides the row. Otherwise the number goes into the
        // ticket_cabin_ticket_no format.
        if (TextUtils.isEmpty(orderSeatCodeInfo?.ticketNo)) {
            binding.tvTicketNo.setVisibility(View.GONE)
        }
        else {
            binding.tvTicketNo.setText(String.format(getString(R.string.ticket_cabin_ticket_no), orderSeatCodeInfo?.ticketNo))
            binding.tvTicketNo.setVisibility(View.VISIBLE)
        }
        // With a null info, setQrCodeImg is skipped, so the QR views keep the state from the
        // previous bind.
        if (orderSeatCodeInfo != null) {
            setQrCodeImg(orderSeatCodeInfo)
        }
        // The count badge appears only for a positive count. The button and badge are hidden
        // when the condition is false.
        if (ticketCabin?.isCanPresent == true) {
            binding.tvPresentButton.setVisibility(View.VISIBLE)
            val presentIngCount = ticketCabin.presentIngCount
            if (presentIngCount != null && presentIngCount > 0) {
                binding.tvPresentCount.setText(presentIngCount.toString())
                binding.tvPresentCount.setVisibility(View.VISIBLE)
            }
            else {
                binding.tvPresentCount.setVisibility(View.GONE)
            }
            // Passes the ticketCabin captured from this bind to the transfer route.
            binding.tvPresentButton.setOnClickListener { view -> onPresentClick(ticketCabin, this@TicketQrCodeView, view) }
        }
        else {
            binding.tvPresentButton.setVisibility(View.GONE)
            binding.tvPresentCount.setVisibility(View.GONE)
        }
        setExchangeCode(orderSeatCodeInfo)
        // Gives the adapter both the grouped seat list and the full info. Both are null when the
        // info is null.
        seatAdapter.setData(orderSeatCodeInfo?.getGroupSeatPlanSeatCodeWithCombo(), orderSeatCodeInfo)
        // Redraws every row, since the whole data set may have changed.
        seatAdapter.notifyDataSetChanged()
    }

    fun setOrderSeatCode(pos: Int,
                         count: Int,
                         orderSeatCodeInfo: TicketCodeAndSeatInfoVO?,
                         lifecycleOwner: LifecycleOwner,
                         ticketCabin: TicketCabinEn?): TicketQrCodeView {
        // Runs before bind. The method returns this so callers can chain it.
        lifecycleOwner.lifecycle.addObserver(this)

        //初始化二维码及二维码类型
        bind(pos, count, orderSeatCodeInfo, ticketCabin)
        return this
    }
}
