/*
 * Holds the order confirmation screen and hands loading, committing and result handling to
 * EnsureBuyPresenter, which calls back through EnsureBuyView to fill the bottom bar. onCreate
 * builds both bindings before the base class's init, initView and initData hooks can touch them.
 * The bottom bar shows the total, the discount and the agreement toggle, and opens a price-detail
 * popup whose arrow drawable rotates halfway on show and completes on dismiss.
 */
package com.welrazo.piaoxingqiu.order.ensure

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import com.chenenyu.router.annotation.Route
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.entity.api.PriceDetailEn
import com.welrazo.piaoxingqiu.app.entity.api.PriceVO
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getCompatDrawable
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.expandTouchArea
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.listener.ActivityCallback
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.listener.DialogButtonListener
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.track.OrderTracker
import com.welrazo.piaoxingqiu.order.databinding.ItemOrderEnsureBuyBottomPriceBinding
import com.welrazo.piaoxingqiu.order.databinding.OrderActivityEnsureBinding
import com.welrazo.piaoxingqiu.order.ensure.dialog.EnsureBuyPriceDetailPop
import com.welrazo.piaoxingqiu.order.ensure.presenter.EnsureBuyPresenter
import razerdp.basepopup.BasePopupWindow
import java.math.BigDecimal

@Route("order_confirm")
class EnsureBuyActivity : NMWActivity<EnsureBuyPresenter>(), EnsureBuyView, DialogButtonListener, ActivityCallback {
    private lateinit var binding: OrderActivityEnsureBinding
    /**
     * Bound to the root of the bottom layout included in the main binding, so both bindings share
     * the same views.
     */
    private lateinit var bindingBottom: ItemOrderEnsureBuyBottomPriceBinding
    /**
     * Created on the first detail tap and then reused, so later taps toggle the same popup instead
     * of stacking new ones.
     */
    var priceDetailPop: EnsureBuyPriceDetailPop? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderActivityEnsureBinding.inflate(layoutInflater)
        bindingBottom = ItemOrderEnsureBuyBottomPriceBinding.bind(binding.bottomCl.root)
        setContentView(binding.root)
    }

    override fun delayShowLoading() {
        // Waits 1000 ms on the state view, then asks the presenter for its delayed loading dialog
        // with false.
        binding.multiStateView.postDelayed({
            nmwPresenter!!.showLoadingDialogDelay(false)
        }, 1000)
    }

    override fun getScreenEnum(): MTLScreenEnum? = MTLScreenEnum.ORDER_CONFIRM

    override fun createPresenter(): EnsureBuyPresenter = EnsureBuyPresenter(this)

    override fun init() {
        nmwPresenter!!.init(intent)
    }

    override fun initAgreementProtocol(agreement: CharSequence?) {
        // The agreement starts checked, so the commit button is usable until the user unticks it.
        bindingBottom.ivAgreement.visibility = View.VISIBLE
        bindingBottom.ivAgreement.isSelected = true
        bindingBottom.ivAgreement.clickWithTrigger {
            val isSelect = !bindingBottom.ivAgreement.isSelected
            bindingBottom.ivAgreement.isSelected = isSelect
            // Unticking disables the commit button, and ticking it again enables it; commitOrder
            // checks the same selected flag as a second gate.
            bindingBottom.commitTv.isEnabled = isSelect
            nmwPresenter!!.trackAgreementSubmit(isSelect)
        }
        bindingBottom.ivAgreement.expandTouchArea()
        bindingBottom.ensureBuyAgreeProtocolNameTv.visibility = View.VISIBLE
        bindingBottom.ensureBuyAgreeProtocolNameTv.text = agreement
        // LinkMovementMethod is needed for clickable spans in the agreement text to respond to
        // taps.
        bindingBottom.ensureBuyAgreeProtocolNameTv.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initData() {
        nmwPresenter!!.initAndLoadingData()
    }

    override fun initView() {
        initTitleBar()
        initRecyclerView()
        bindingBottom.commitTv.clickWithTrigger {
            commitOrder()
        }
    }

    private fun commitOrder() {
        // Shows a toast and skips the commit when the agreement is not selected; otherwise the
        // presenter performs the commit.
        if (!bindingBottom.ivAgreement.isSelected) {
            ToastUtils.show(AppDelegate.application, resources.getString(R.string.order_ensure_buy_agreement))
        } else {
            nmwPresenter!!.commit()
        }
    }

    private fun initTitleBar() {
        binding.titleBar.setOnLeftListener {
            onBackPressed()
        }
        StatusBarHelper.compat(this, true)
    }

    private fun initRecyclerView() {
        binding.apply {
            val layoutManager = WrapLinearLayoutManager(context)
            recyclerView.layoutManager = layoutManager
            nmwPresenter.initAdapter(recyclerView)
        }
    }

    override fun onButtonNavigateClicked(requestCode: Int) {
        onBackPressed()
    }

    override fun onButtonPositiveClicked(requestCode: Int) {
        // The dialog's request code goes back to the presenter, which picks what to reload while
        // showing a loading dialog.
        nmwPresenter!!.loadingDataWithLoadingDialog(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded after super, so the presenter sees every request code this
        // activity receives.
        nmwPresenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun setNextBtn(isLoading: Boolean) {
        // While a commit is in flight the button is disabled and shows the committing text; it is
        // re-enabled with the payment text afterwards.
        if (isLoading) {
            bindingBottom.commitTv.isEnabled = false
            bindingBottom.commitTv.text = getString(R.string.commiting)
        } else {
            bindingBottom.commitTv.isEnabled = true
            bindingBottom.commitTv.text = getString(R.string.to_payment)
        }
    }

    override fun setOrderPrice(isFree: Boolean, totalPrice: PriceVO?, cutPrice: BigDecimal, displayOriginalPrices: BigDecimal, priceDetailList: List<PriceDetailEn>) {
        bindingBottom.totalPriceTv.text = PriceHelper.getDisplayPrice(totalPrice?.withStyleRealPriceRed(), isFree = isFree)
        // isZero may return null, hence the == true check; isFree with total 0 gives the booking
        // label, while isFree with total 10 still gives payment.
        bindingBottom.commitTv.text = getString(if (isFree && PriceHelper.isZero(totalPrice) == true) R.string.to_booking else R.string.to_payment)
        // The discount line appears only for a positive cut on a non-free order: cutPrice 5 with
        // isFree false shows it, while cutPrice 0 or any free order hides it.
        if (PriceHelper.isPositiveNumber(cutPrice) && !isFree) {
            bindingBottom.reducePriceTv.text = String.format(getString(R.string.reduce_price_s), PriceHelper.getFormatPriceWithSymbol(cutPrice))
            bindingBottom.reducePriceTv.visibility = View.VISIBLE
        } else {
            bindingBottom.reducePriceTv.visibility = View.GONE
        }
        if (priceDetailList.isNotEmpty()) {
            bindingBottom.bottomDetailTv.visibility = View.VISIBLE
        } else {
            bindingBottom.bottomDetailTv.visibility = View.GONE
        }
        // A fresh drawable is fetched on every price update, and the click handler below captures
        // that instance.
        var drawableTrangle = getCompatDrawable(R.drawable.app_rotate_trangle) as RotateDrawable
        bindingBottom.bottomDetailTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableTrangle, null)
        bindingBottom.bottomDetailTv.clickWithTrigger {
            if (priceDetailPop == null) {
                priceDetailPop = EnsureBuyPriceDetailPop(this)
            }
            // The listener is replaced on each tap so that dismissing rotates the drawable
            // currently shown, not one from an earlier price update.
            priceDetailPop?.onDismissListener = DismissArrowAnimator(drawableTrangle)
            // A second tap while the popup is showing dismisses it, which triggers the return
            // rotation from 5000 to 10000.
            if (priceDetailPop?.isShowing == true) {
                priceDetailPop?.dismiss()
            } else {
                OrderTracker.trackClickConfirmOrderPriceDetail(context, nmwPresenter.createOrderEn.orderItemPost)
                priceDetailPop?.setData(isFree, totalPrice, priceDetailList)
                    ?.setPopupGravity(Gravity.BOTTOM)
                    ?.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE)
                    ?.showPopupWindow(binding.diverIv)

                // Levels run from 0 to 10000 across the drawable's rotation range, so 0 to 5000
                // turns the arrow halfway while the popup is open.
                ObjectAnimator.ofInt(drawableTrangle, "level", 0, 5000).start()//显示
            }

        }
        // Every price update re-enables and shows the commit button.
        bindingBottom.commitTv.isEnabled = true
        bindingBottom.commitTv.visibility = View.VISIBLE
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

}
