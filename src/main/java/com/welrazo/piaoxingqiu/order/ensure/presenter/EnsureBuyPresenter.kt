/*
 * Drives the confirm order screen around one CreateOrderEn form. init reads the chosen tickets
 * from the intent and initAdapter registers a binder per floor; both must run before loading,
 * since onLoaded uses the lateinit binders. loadData fetches the pre-order first, because the
 * audience call needs its counts and id types, then zips addresses, seats and audiences; onLoaded
 * copies the results into the form and refreshItems rebuilds every floor from it. Floor clicks and
 * onActivityResult change the form and rebuild again; commit checks the form, creates the order,
 * and onOrderCreated either opens the payment dialog or the order detail.
 */
package com.welrazo.piaoxingqiu.order.ensure.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.weltavan.android.utility.utils.CommonUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.PaymentFromEnum
import com.welrazo.piaoxingqiu.app.entity.TicketSeatVo
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.entity.api.DeliveryMethodEn
import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.api.PriceDetailEn
import com.welrazo.piaoxingqiu.app.entity.internal.IOrderItemPost
import com.welrazo.piaoxingqiu.app.entity.internal.PaymentRequestEn
import com.welrazo.piaoxingqiu.app.ext.getColor
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.app.widgets.dialog.SimpleDialogFragment
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.api.AudienceApi
import com.welrazo.piaoxingqiu.order.api.OrderApi
import com.welrazo.piaoxingqiu.order.ensure.EnsureBuyView
import com.welrazo.piaoxingqiu.order.ensure.adapter.EnsureOrderAudienceBinder
import com.welrazo.piaoxingqiu.order.ensure.adapter.EnsureOrderCouponBinder
import com.welrazo.piaoxingqiu.order.ensure.adapter.EnsureOrderDeliveryBinder
import com.welrazo.piaoxingqiu.order.ensure.adapter.EnsureOrderNoticeBinder
import com.welrazo.piaoxingqiu.order.ensure.adapter.EnsureOrderPriceBinder
import com.welrazo.piaoxingqiu.order.ensure.adapter.EnsureOrderSeatBinder
import com.welrazo.piaoxingqiu.order.ensure.adapter.EnsureOrderShowBinder
import com.welrazo.piaoxingqiu.order.entity.CreateOrderEn
import com.welrazo.piaoxingqiu.order.entity.EnsureZipEn
import com.welrazo.piaoxingqiu.order.entity.api.AddressEn
import com.welrazo.piaoxingqiu.order.entity.api.ContactEn
import com.welrazo.piaoxingqiu.order.entity.api.EnsureOrderEn
import com.welrazo.piaoxingqiu.order.entity.api.MyAudienceListEn
import com.welrazo.piaoxingqiu.order.payment.PaymentDialog
import com.welrazo.piaoxingqiu.order.track.OrderTracker
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

/**
 * The confirm order screen: loads the pre-order of the chosen tickets (prices, deliveries,
 * audiences, agreement), the seats and the user's addresses and audiences, lets the user choose,
 * checks the form and creates the order, then opens the payment dialog.
 */
class EnsureBuyPresenter(view: EnsureBuyView) : BasePresenter2<EnsureBuyView, OrderApi>(view, HttpClient.getInstance().create(OrderApi::class.java)) {

    /**
     * Public so the view can read the form; holds the tickets, pre-order, seats, delivery, address
     * and audience choices.
     */
    val createOrderEn = CreateOrderEn()
    /**
     * Backs the adapter; refreshItems clears and refills it in floor order.
     */
    private val items = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter(items)
    /**
     * Set in initAdapter; onLoaded, commit and onActivityResult call these, so they fail with an
     * uninitialised error if initAdapter was skipped.
     */
    private lateinit var audienceBinder: EnsureOrderAudienceBinder
    private lateinit var deliveryBinder: EnsureOrderDeliveryBinder
    /**
     * Kept across reloads so earlier audience choices can be carried over in onLoaded.
     */
    private var audienceListEn: MyAudienceListEn? = null
    /**
     * The same object sits in items, so changeDelivery and the address result can update it in
     * place before a redraw.
     */
    private var deliveryData = EnsureOrderDeliveryBinder.DataEn()
    /**
     * True from the start of loadData until its result or failure arrives.
     */
    private var loading = false

    fun init(intent: Intent?) {
        // A missing or differently typed extra is passed on as null; loadData then toasts and
        // finishes when no order item is set.
        createOrderEn.addOrderItemPost(intent?.getSerializableExtra(KEY_ORDER_ITEM) as? IOrderItemPost)
    }

    fun initAdapter(recyclerView: RecyclerView) {
        // The screen must be a FragmentActivity, or this cast throws.
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        audienceBinder = EnsureOrderAudienceBinder(fragmentManager).apply {
            onItemClickListener = object : EnsureOrderAudienceBinder.OnItemClickListener {
                override fun onItemClick(position: Int, myAudienceListEn: MyAudienceListEn) {
                    audienceListEn = myAudienceListEn
                    // The form's list is a copy, so later changes to the binder's set don't reach
                    // it until the next copy.
                    createOrderEn.myAudienceList = myAudienceListEn.selectAudienceIds.toList()
                    // Only the audience floor is redrawn, not the whole list.
                    adapter.notifyItemChanged(items.indexOf(myAudienceListEn))
                }

                override fun onNextClick() {
                    // The new audience comes back in onActivityResult under
                    // REQUEST_AUDIENCE_CREATE.
                    FlutterRouterUtils.toAudienceCreate(audienceListEn?.idTypesJson, REQUEST_AUDIENCE_CREATE, context = activity)
                }
            }
        }
        deliveryBinder = EnsureOrderDeliveryBinder(fragmentManager).apply {
            setOnItemClickListener(object : EnsureOrderDeliveryBinder.ItemClickListener {
                override fun onDeliveryChange(delivery: DeliveryMethodEn, position: Int) = changeDelivery(delivery)

                override fun onPickTicket(address: String?, phone: String?, enabled: Boolean) {
                    // When the route gives no DialogFragment, nothing is shown.
                    val dialog = RouteHelper.build("pick_ticket").with("address", address).with("phone", phone)
                        .with("enabled", enabled).getFragment(activity) as? DialogFragment
                    dialog?.show(fragmentManager, "PickTicketDialog")
                }

                override fun onAddressChange(addressEn: AddressEn?) {
                    // The chosen address comes back under REQUEST_ADDRESS.
                    FlutterRouterUtils.toAddressList(addressEn?.addressId, REQUEST_ADDRESS, activity, FlutterRouterUtils.JumpAddressListType.ENSURE_BUY)
                }
            })
        }
        // MultiTypeAdapter picks the binder by the item's class, so each floor needs its own data
        // class.
        adapter.register(EnsureOrderShowBinder.DataEn::class.java, EnsureOrderShowBinder())
        adapter.register(EnsureOrderNoticeBinder.DataEn::class.java, EnsureOrderNoticeBinder())
        adapter.register(EnsureOrderSeatBinder.DataEn::class.java, EnsureOrderSeatBinder())
        adapter.register(MyAudienceListEn::class.java, audienceBinder)
        adapter.register(EnsureOrderDeliveryBinder.DataEn::class.java, deliveryBinder)
        adapter.register(EnsureOrderCouponBinder.DataEn::class.java, EnsureOrderCouponBinder().apply {
            onItemClickListener = object : EnsureOrderCouponBinder.OnItemClickListener {
                override fun onItemClick(data: CouponVO?) = chooseCoupon(data)
            }
        })
        adapter.register(EnsureOrderPriceBinder.DataEn::class.java, EnsureOrderPriceBinder())
        recyclerView.adapter = adapter
    }

    fun initAndLoadingData() {
        // The view later calls showLoadingDialogDelay, which shows the dialog only if loading is
        // still true.
        uiView.delayShowLoading()
        loadData()
    }

    /**
     * Shows the dialog at once instead of after a delay.
     */
    fun loadingDataWithLoadingDialog(requestCode: Int) {
        showLoadingDialog()
        loadData()
    }

    /** The delayed loading dialog: shown if the data is still on its way (or when forced). */
    fun showLoadingDialogDelay(force: Boolean) {
        // When loading is false the data already arrived, so the dialog is skipped unless forced.
        if (loading || force) showLoadingDialog()
    }

    fun trackAgreementSubmit(agreed: Boolean) = OrderTracker.trackAgreementSubmit(context, createOrderEn.orderItemPost, agreed)

    private fun loadData() {
        val post = createOrderEn.orderItemPost
        // Without tickets there is nothing to confirm: the screen closes.
        if (post == null) {
            ToastUtils.show(getString(R.string.order_ensure_no_ticket))
            activity?.finish()
            return
        }
        loading = true
        model.preOrder(createOrderEn.builderPreOrderParams()).compose(RxTransformers.getData())
            .flatMap { ensure ->
                val seats: Single<TicketSeatVo> = createOrderEn.buildPreOrderSeatParam()?.let { model.ticketSeats(it).compose(RxTransformers.getData()) }
                    ?: Single.just(TicketSeatVo())
                // Audiences are fetched only when the pre-order needs at least one, filtered by
                // its id types.
                val audiences: Single<ArrayList<MyAudienceEn>> = if (ensure.audienceNum > 0) {
                    HttpClient.getInstance().create(AudienceApi::class.java).getAudience(post.showId, ensure.audienceIds).compose(RxTransformers.getData())
                } else Single.just(ArrayList())
                // The zip waits for all three; any single failure fails the whole load.
                Single.zip(model.addresses().compose(RxTransformers.getData()), seats, audiences) { addresses, seat, audienceList ->
                    val address = addresses.firstOrNull { it.isDefault } ?: addresses.firstOrNull()
                    Loaded(EnsureZipEn(ensure, address, ContactEn()), seat, audienceList)
                }
            }
            .compose(RxTransformers.toMainThread())
            .subscribe(object : BaseResultObserver<Loaded>() {
                // Both outcomes clear loading first, so a pending delayed dialog won't appear.
                override fun onResultSuccess(data: Loaded) {
                    loading = false
                    hideLoadingDialog()
                    onLoaded(data)
                }

                override fun onResultFailed(statusCode: Int, comments: String?) {
                    loading = false
                    hideLoadingDialog()
                    showLoadError(comments)
                }
            })
    }

    private fun showLoadError(message: String?) {
        // Without a FragmentActivity no error dialog is shown.
        val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        val builder = SimpleDialogFragment.createBuilder(context, manager)
        builder.setContent(if (message.isNullOrEmpty()) getString(R.string.order_ensure_load_failed) else message)
        builder.setCancelBtnText(getString(R.string.order_back))
        builder.setConfirmBtnText(getString(R.string.order_retry))
        builder.setRequestCode(REQUEST_LOAD)
        // Not cancelable, so the user must pick back or retry, answered under REQUEST_LOAD.
        builder.setCancelable(false)
        builder.showAllowingStateLoss()
    }

    private fun onLoaded(data: Loaded) {
        // A pre-order missing from the result leaves the form as it was.
        val ensure = data.zip.ensureOrderEn ?: return
        createOrderEn.ensureOrderEn = ensure
        createOrderEn.ticketSeatEn = data.seats
        val deliveries = ensure.supportDeliveries.orEmpty()
        // On reload the earlier delivery is kept when a method with the same code is still
        // offered, else the first offered one is chosen; null when none are offered.
        val chosen = createOrderEn.deliveryTypeEn?.let { old -> deliveries.firstOrNull { it.code == old.code } } ?: deliveries.firstOrNull()
        createOrderEn.deliverPost = createOrderEn.createDeliveryPost().also { it.delivery = chosen }
        // A null or missing choice gives -1, clamped to the first position.
        deliveryBinder.selectedPosition = deliveries.indexOf(chosen).coerceAtLeast(0)
        // An address the user picked (one with an id) survives reloads; otherwise the server's
        // default is used.
        val oldAddress = createOrderEn.addressPost?.addressEn?.takeIf { !it.addressId.isNullOrEmpty() }
        createOrderEn.addressPost = createOrderEn.createAddressPost().also {
            it.addressEn = oldAddress ?: data.zip.addressEn
            it.contactEn = data.zip.contactEn
        }
        deliveryData = EnsureOrderDeliveryBinder.DataEn().also {
            it.deliveryList = deliveries
            it.delivery = chosen
            it.address = createOrderEn.addressPost?.addressEn
            it.contactEn = createOrderEn.addressPost?.contactEn
        }
        // Earlier picks survive only if still listed and enabled, e.g. picks [a, b] with b now
        // disabled leave [a].
        val selected = audienceListEn?.selectAudienceIds.orEmpty().filter { id -> data.audiences.any { it.id == id && it.enabled } }
        audienceListEn = MyAudienceListEn(ensure.audienceNum, selected.toMutableList(), data.audiences).also {
            it.showId = createOrderEn.orderItemPost?.showId
            it.idTypes = ensure.audienceIds
            it.idTypesJson = ensure.audienceIdsJson
        }
        createOrderEn.myAudienceList = selected
        // The agreement line is only set when the pre-order carries an agreement.
        ensure.agreement?.let { uiView.initAgreementProtocol(buildAgreement(it.agreementName, it.agreementUrl)) }
        refreshItems()
    }

    private fun buildAgreement(name: String?, url: String?): CharSequence {
        val builder = SpannableStringBuilder(getString(R.string.order_ensure_agreement_prefix))
        // The clickable span starts after the prefix and covers the bracketed name, brackets
        // included.
        val start = builder.length
        builder.append("《").append(name ?: "").append("》")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A null or empty url makes the link do nothing.
                if (!url.isNullOrEmpty()) RouteHelper.build("web").with("url", url).go(widget.context)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.color_text_link)
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /** Rebuilds the floors and the bottom price from the form. */
    private fun refreshItems() {
        // Nothing to draw until a pre-order has loaded.
        val ensure = createOrderEn.ensureOrderEn ?: return
        val post = createOrderEn.orderItemPost
        items.clear()
        items.add(EnsureOrderShowBinder.DataEn().apply {
            showName = ensure.showName ?: post?.getShowName()
            venueName = ensure.venueName ?: post?.showEn?.venueName
            // The session name is preferred over the raw show time.
            showTime = post?.showSessionEn?.sessionName ?: post?.showSessionEn?.showTime
            cityName = ensure.cityName ?: post?.showEn?.cityName
            poster = ensure.poster
        })
        items.add(EnsureOrderNoticeBinder.DataEn().apply {
            isPresale = ensure.isPresale
            preSaleShowDesc = ensure.preSaleShowDesc
        })
        items.add(EnsureOrderSeatBinder.DataEn().apply { dataEn = createOrderEn })
        audienceListEn?.let { items.add(it) }
        items.add(deliveryData)
        items.add(EnsureOrderCouponBinder.DataEn().apply {
            couponVO = ensure.couponVO
            discount = createOrderEn.discountAmount
            supportSelectCoupon = createOrderEn.isSupportCoupon
        })
        // Computed once and shared by the price floor and the bottom bar, so both show the same
        // lines.
        val details = priceDetails()
        items.add(EnsureOrderPriceBinder.DataEn().apply {
            totalReal = createOrderEn.totalPrice.toFloat()
            detail = details
        })
        adapter.notifyDataSetChanged()
        uiView.setOrderPrice(createOrderEn.isFree, createOrderEn.totalPriceDesc, createOrderEn.cutPriceWithCoupon, createOrderEn.displayOriginalPrices, details)
    }

    /** The price items of the pre-order, with the chosen coupon as a discount line. */
    private fun priceDetails(): MutableList<PriceDetailEn> {
        // Copied so the coupon line added below never lands in the pre-order's own priceItems.
        val details = createOrderEn.ensureOrderEn?.priceItems.orEmpty().toMutableList()
        val coupon = createOrderEn.ensureOrderEn?.couponVO
        // Only a positive discount adds a line, shown negated, e.g. a discount of 20 appears as
        // -20.
        if (coupon != null && PriceHelper.isPositiveNumber(coupon.discountAmount)) {
            details.add(PriceDetailEn().apply {
                itemType = PriceDetailEn.ITEM_TYPE_TICKET_DISCOUNT
                priceItemName = coupon.title ?: getString(R.string.order_coupon)
                priceItemVal = coupon.discountAmount?.negate()
            })
        }
        return details
    }

    private fun changeDelivery(delivery: DeliveryMethodEn) {
        // The new delivery is stored in the form and floor data first, so the floors show it even
        // if the fee call fails.
        createOrderEn.deliverPost = createOrderEn.createDeliveryPost().also { it.delivery = delivery }
        deliveryData.delivery = delivery
        model.serviceFee(createOrderEn.builderServiceFeeParams()).compose(RxTransformers.getData())
            .compose(RxTransformers.toMainThread())
            .subscribe(object : BaseResultObserver<ArrayList<PriceDetailEn>>() {
                override fun onResultSuccess(data: ArrayList<PriceDetailEn>) {
                    // The server's list replaces all price items, not just the fee line.
                    createOrderEn.ensureOrderEn?.priceItems = data
                    refreshItems()
                }

                override fun onResultFailed(statusCode: Int, comments: String?) {
                    ToastUtils.show(comments ?: "")
                    // On failure the old price items stay but the floors are still redrawn with
                    // the new delivery.
                    refreshItems()
                }
            })
    }

    private fun chooseCoupon(coupon: CouponVO?) {
        val params = try {
            // When the form cannot build its parameters, the coupon list is not opened.
            createOrderEn.buildParams()
        } catch (e: NullPointerException) {
            return
        }
        RouteHelper.build("preorder_coupon_list").with("PreOrderCouponReq", params).with("couponId", coupon?.couponId)
            .requestCode(REQUEST_COUPON).go(activity)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_COUPON -> if (resultCode == Activity.RESULT_OK) {
                // A missing or differently typed extra clears the coupon.
                createOrderEn.ensureOrderEn?.couponVO = data?.getSerializableExtra("coupon") as? CouponVO
                refreshItems()
            }
            REQUEST_ADDRESS -> if (resultCode == Activity.RESULT_OK) {
                // An address that can't be read leaves the form unchanged.
                addressFrom(data)?.let { address ->
                    createOrderEn.addressPost?.addressEn = address
                    // The contact is taken from the chosen address's name and phone.
                    createOrderEn.addressPost?.contactEn = ContactEn().apply {
                        contactName = address.clientName
                        contactPhone = address.cellphone
                    }
                    deliveryData.address = address
                    deliveryData.contactEn = createOrderEn.addressPost?.contactEn
                    refreshItems()
                }
            }
            REQUEST_AUDIENCE_CREATE -> if (resultCode == Activity.RESULT_OK && data != null) {
                val audience = MyAudienceEn.fromIntent(data)
                val list = audienceListEn ?: return
                // The new audience goes first in the list.
                list.audienceList?.add(0, audience)
                val id = audience.id
                // It is selected only when it has an id, is enabled and the list isn't already
                // full.
                if (id != null && audience.enabled && !list.isFull()) list.selectAudienceIds.add(id)
                createOrderEn.myAudienceList = list.selectAudienceIds.toList()
                refreshItems()
            }
            else -> audienceBinder.onDialogActivityResult(requestCode, resultCode, data)
        }
    }

    private fun addressFrom(data: Intent?): AddressEn? {
        val extra = data?.extras?.get("address") ?: return null
        // The result may carry an AddressEn or its JSON text; text that fails to parse gives null.
        return extra as? AddressEn ?: (extra as? String)?.let {
            try {
                Gson().fromJson(it, AddressEn::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Checks the form (audiences, address or pick-up contact) and creates the order on the server;
     * a missing part shows its message and nothing is created.
     */
    fun commit() {
        val ensure = createOrderEn.ensureOrderEn ?: return
        // Set in onLoaded, which runs before a pre-order exists to get past the line above;
        // otherwise this throws.
        val addressPost = createOrderEn.addressPost!!
        val selected = audienceListEn?.selectAudienceIds.orEmpty()
        // Exactly audienceNum must be chosen, e.g. 2 needed and 1 picked shows the toast with 2.
        if (ensure.audienceNum > 0 && selected.size != ensure.audienceNum) {
            ToastUtils.show(String.format(getString(R.string.order_choose_audience_toast), ensure.audienceNum.toString()))
            return
        }
        val delivery = createOrderEn.deliveryTypeEn
        if (delivery == null) {
            ToastUtils.show(getString(R.string.order_ensure_choose_delivery))
            return
        }
        // Deliveries needing an address require one with an id, and the contact is then copied
        // from it; others require a receiver name and a valid phone, highlighted in the delivery
        // floor.
        if (delivery.needAddress()) {
            if (addressPost.isAddressEmpty || addressPost.addressOID.isEmpty()) {
                ToastUtils.show(getString(R.string.order_ensure_add_address))
                return
            }
            addressPost.contactEn = ContactEn().apply {
                contactName = addressPost.addressEn?.clientName
                contactPhone = addressPost.addressEn?.cellphone
            }
        } else {
            if (addressPost.isContactNameEmpty) {
                deliveryBinder.hintReceiver()
                ToastUtils.show(getString(R.string.order_ensure_input_receiver))
                return
            }
            if (!CommonUtils.validateCellPhone(addressPost.contactEn?.contactPhone)) {
                deliveryBinder.hintCellPone()
                ToastUtils.show(getString(R.string.order_ensure_input_phone))
                return
            }
        }
        // Copied again so the request carries the selection as it is now.
        createOrderEn.myAudienceList = selected.toList()
        OrderTracker.trackSubmitOrder(context, createOrderEn.orderItemPost)
        // The button stays in its loading state until the create call answers either way.
        uiView.setNextBtn(true)
        model.createOrder(createOrderEn.builderRequestParams()).compose(RxTransformers.getData())
            .compose(RxTransformers.toMainThread())
            .subscribe(object : BaseResultObserver<OrderEn>() {
                override fun onResultSuccess(data: OrderEn) {
                    uiView.setNextBtn(false)
                    onOrderCreated(data)
                }

                override fun onResultFailed(statusCode: Int, comments: String?) {
                    uiView.setNextBtn(false)
                    ToastUtils.show(if (comments.isNullOrEmpty()) getString(R.string.order_ensure_create_failed) else comments)
                }
            })
    }

    private fun onOrderCreated(order: OrderEn) {
        val activity = activity as? FragmentActivity ?: return
        // The buying screens under this one finish on it.
        activity.sendBroadcast(Intent("com.weltavan.piaoxingqiu.order.create.success").setPackage(activity.packageName))
        // An order that is not unpaid or has no positive total goes straight to the order detail,
        // e.g. a total of 0, and this screen closes.
        if (!order.isUnpaid || !PriceHelper.isPositiveNumber(order.total)) {
            FlutterRouterUtils.toOrderDetail(order.orderId, order.getTransactionOID(), true, "create_order", activity)
            activity.finish()
            return
        }
        // Marked as coming from order creation for the payment flow.
        val request = PaymentRequestEn(order).apply { from = PaymentFromEnum.CREATE_ORDER }
        PaymentDialog().apply {
            arguments = Bundle().apply { putSerializable(PaymentDialog.KEY_PAYMENT_REQUEST, request) }
        }.show(activity.supportFragmentManager, PaymentDialog::class.java.simpleName)
    }

    /**
     * Bundles the zipped pre-order and address with the seats and audiences of one load.
     */
    private class Loaded(val zip: EnsureZipEn, val seats: TicketSeatVo, val audiences: ArrayList<MyAudienceEn>)

    companion object {
        const val KEY_ORDER_ITEM = "ensure:buy:orderitem"
        /**
         * Each request code must differ, since onActivityResult and the retry dialog tell results
         * apart by it.
         */
        const val REQUEST_LOAD = 201
        const val REQUEST_ADDRESS = 202
        const val REQUEST_COUPON = 203
        const val REQUEST_AUDIENCE_CREATE = 204
    }
}
