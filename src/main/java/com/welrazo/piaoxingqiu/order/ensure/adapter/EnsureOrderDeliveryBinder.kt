/*
 * Renders the delivery-method row of an order confirmation list as a MultiType item binder.
 * onCreateViewHolder inflates the row and keeps the new holder, and onBindViewHolder passes a
 * DataEn to it. The holder hides the row when no delivery is set. Otherwise it shows the method's
 * name, description and tag, then either an address panel or an editable contact panel. Choosing
 * another method in DeliveryChooseDialog updates selectedPosition, rebinds the row and reports to
 * ItemClickListener. Contact edits are written back into DataEn.contactEn, and the hint methods
 * reach only the most recently created holder.
 */
package com.welrazo.piaoxingqiu.order.ensure.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.entity.api.DeliveryMethodEn
import com.welrazo.piaoxingqiu.app.entity.api.TypeEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getColor
import com.welrazo.piaoxingqiu.app.ext.setVisible
import com.welrazo.piaoxingqiu.app.ext.withDefault
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.app.util.StringUtil
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.base.adapter.BaseEnsureBinderHolder
import com.welrazo.piaoxingqiu.order.databinding.ItemEnsureBuyFloorDeliveryBinding
import com.welrazo.piaoxingqiu.order.entity.api.AddressEn
import com.welrazo.piaoxingqiu.order.entity.api.ContactEn
import com.welrazo.piaoxingqiu.order.view.dialog.DeliveryChooseDialog
import java.io.Serializable

/**
 * fragmentManager is used only to show the delivery chooser dialog from inside the holder.
 */
class EnsureOrderDeliveryBinder(
    val fragmentManager: FragmentManager
) : ItemViewBinder<EnsureOrderDeliveryBinder.DataEn, EnsureOrderDeliveryBinder.ViewHolder>() {

    /**
     * Every callback is made through a safe call, so with no listener set, clicks and choices
     * still update the row but report nothing.
     */
    private var itemClickListener: ItemClickListener? = null
    /**
     * 配送方式选择index
     */
    var selectedPosition = 0

    fun getOnItemClickListener(): ItemClickListener? {
        return itemClickListener
    }

    fun setOnItemClickListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * Only the last holder created is kept. If the list creates several, the hint calls reach just
     * that last one. Until the first create it is null, and hints do nothing.
     */
    private var currentHolder: ViewHolder? = null

    fun hintCellPone() {
        currentHolder?.hintCellPone()
    }

    fun hintReceiver() {
        currentHolder?.hintReceiver()
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DataEn) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the list adds the view itself. The inflater comes from
        // parent.context rather than the one passed in.
        val binding = ItemEnsureBuyFloorDeliveryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)
        currentHolder = holder
        return holder
    }

    inner class ViewHolder(
        private val binding: ItemEnsureBuyFloorDeliveryBinding
    ) : BaseEnsureBinderHolder(binding.root) {

        private val context: Context = itemView.context

        private var receiverWatcher: TextWatcher? = null
        private var cellphoneWatcher: TextWatcher? = null

        fun bind(dataEn: DataEn) {

            // The hidden branch returns early and leaves the earlier texts and listeners on the
            // views.
            if (dataEn.needHide()) {
                setVisibility(false)
                return
            } else {
                setVisibility(true)
            }
            // needHide() just returned false, so delivery is non-null here.
            val delivery = dataEn.delivery!!
            bindDelivery(delivery, dataEn)

            // The pick-up button shows only when StringUtil.isNotNone accepts the delivery's
            // address.
            binding.tvPickTicket.setVisible(StringUtil.isNotNone(delivery.address))
            binding.tvPickTicket.setOnClickListener {
                if (!ScreenUtils.clickEnable())
                    return@setOnClickListener
                itemClickListener?.onPickTicket(delivery.address, delivery.phone, delivery.enabled)
            }
        }

        /**
         * en decides what is displayed, and en1 supplies the method list, address and contact.
         * needAddress() picks exactly one of the two panels, and the bind methods hide the other
         * one.
         */
        private fun bindDelivery(en: TypeEn, en1: DataEn) {
            binding.tvEnsureBuyDeliveryName.text = en.displayName
            bindDeliveryNext(en1)
            bindDesc(en)
            bindTag(en)
            if (en.needAddress()) {
                bindAddress(en1.address)
            } else {
                bindEticket(en1.contactEn)
            }
        }

        private fun bindDesc(en: TypeEn) {
            if (en.desc.isNullOrEmpty()) {
                binding.ivEnsureBuyDeliveryDesc.visibility = View.GONE
            } else {
                binding.ivEnsureBuyDeliveryDesc.visibility = View.VISIBLE
                binding.ivEnsureBuyDeliveryDesc.text = en.desc
            }
        }

        private fun bindDeliveryNext(en: DataEn) {
            // A null list counts as 0. With 0 or 1 methods there is nothing to switch to, so the
            // control hides; with 2 or more it shows.
            if ((en.deliveryList?.size ?: 0) > 1) {
                binding.deliveryNextTv.visibility = View.VISIBLE
            } else {
                binding.deliveryNextTv.visibility = View.GONE
            }
            // The click handler is set again on each bind, so it always opens the chooser for the
            // latest DataEn.
            binding.deliveryNextTv.clickWithTrigger {
                showDeliveryChooser(en)
            }
        }

        private fun showDeliveryChooser(en: DataEn) {
            // The dialog receives the full list and the shared selectedPosition, so it opens on
            // the last choice.
            DeliveryChooseDialog(en.deliveryList, selectedPosition, object : DeliveryChooseDialog.ChooseListener {
                override fun onChoose(delivery: DeliveryMethodEn, position: Int) {
                    // 选择物流
                    selectedPosition = position
                    // Rebinding with the picked method can switch between the address and contact
                    // panels. The listener is told after the row is already updated.
                    bindDelivery(delivery, en)
                    itemClickListener?.onDeliveryChange(delivery, position)
                }
            }).show(fragmentManager, DeliveryChooseDialog.TAG)
        }

        private fun bindTag(en: TypeEn) {
            if (TextUtils.isEmpty(en.tag)) {
                binding.tvEnsureBuyDeliveryTag.visibility = View.GONE
            } else {
                binding.tvEnsureBuyDeliveryTag.visibility = View.VISIBLE
                binding.tvEnsureBuyDeliveryTag.text = en.tag
            }
        }

        /**
         * Both the empty and the filled address views report the same address to the listener, and
         * it may be null.
         */
        private fun bindAddress(en: AddressEn?) {
            val layoutAddress = binding.orderEnsureLayoutAddress
            layoutAddress.orderEnsureLayoutAddress.visibility = View.VISIBLE
            binding.orderEnsureLayoutEticket.orderEnsureLayoutEticket.visibility = View.GONE
            layoutAddress.rlAddressNone.clickWithTrigger {
                itemClickListener?.onAddressChange(en)
            }
            layoutAddress.rlAddressNormal.clickWithTrigger {
                itemClickListener?.onAddressChange(en)
            }

            // A filled address needs both a name and an address line; the phone is not checked.
            // For example, name "A" with an empty address shows the empty-state view.
            if (en != null && !TextUtils.isEmpty(en.clientName) && !TextUtils.isEmpty(en.address)) {
                layoutAddress.rlAddressNone.visibility = View.GONE
                layoutAddress.rlAddressNormal.visibility = View.VISIBLE
                layoutAddress.tvUserName.text = en.clientName
                layoutAddress.tvUserTel.text = en.cellphone
                layoutAddress.tvAddress.text = en.address
            } else {
                layoutAddress.rlAddressNone.visibility = View.VISIBLE
                layoutAddress.rlAddressNormal.visibility = View.GONE
            }
        }

        @SuppressLint("SetTextI18n")
        private fun bindEticket(en: ContactEn?) {
            val layoutEticket = binding.orderEnsureLayoutEticket
            binding.orderEnsureLayoutAddress.orderEnsureLayoutAddress.visibility = View.GONE
            layoutEticket.orderEnsureLayoutEticket.visibility = View.VISIBLE
            // The old watchers are removed before setText. Otherwise they would fire on the new
            // text and write it into the previously bound ContactEn.
            receiverWatcher?.let { layoutEticket.takereceiver.removeTextChangedListener(it) }
            cellphoneWatcher?.let { layoutEticket.takecellphone.removeTextChangedListener(it) }
            layoutEticket.takereceiver.setText(en?.contactName)
            layoutEticket.takecellphone.setText(en?.contactPhone)
            // This places the cursor after the phone text, or at 0 when there is no phone.
            layoutEticket.takecellphone.setSelection(en?.contactPhone?.length.withDefault(0))
            // Each watcher writes the typed text straight back into the ContactEn passed in, so
            // the caller reads the edited contact from that object. When en is null, edits are not
            // stored anywhere. Each bind replaces the previous pair of watchers.
            receiverWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    en?.contactName = s?.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }.also { layoutEticket.takereceiver.addTextChangedListener(it) }
            cellphoneWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    en?.contactPhone = s?.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            }.also { layoutEticket.takecellphone.addTextChangedListener(it) }
        }

        /**
         * Only the hint colour changes, so the red cue is seen only while the field is empty.
         * Nothing in this holder sets it back.
         */
        fun hintCellPone() {
            binding.orderEnsureLayoutEticket.takecellphone.setHintTextColor(getColor(R.color.color_text_error))
            binding.orderEnsureLayoutEticket.takecellphone.setShakeAnimation()
        }

        fun hintReceiver() {
            binding.orderEnsureLayoutEticket.takereceiver.setHintTextColor(getColor(R.color.color_text_error))
            binding.orderEnsureLayoutEticket.takereceiver.setShakeAnimation()
        }
    }

    /**
     * DataEn is Serializable, so each object it holds must be serializable too for serialization
     * to succeed.
     */
    class DataEn : Serializable {
        var deliveryList: List<DeliveryMethodEn>? = null
        var delivery: DeliveryMethodEn? = null

        var address: AddressEn? = null

        var contactEn: ContactEn? = null

        var margin: List<Int> = listOf(0, 24, 0, 0)

        /**
         * The row is hidden only when delivery is null. An empty or null deliveryList still shows
         * the row and only hides the next control.
         */
        fun needHide(): Boolean {
            return delivery == null
        }
    }

    /**
     * The holder invokes these callbacks: onDeliveryChange after a dialog choice, onPickTicket
     * from the pick-up button, and onAddressChange from either address view.
     */
    interface ItemClickListener {
        /**
         * 配送方式变更
         */
        fun onDeliveryChange(delivery: DeliveryMethodEn, position: Int)

        /**
         * ⌚电子票提货点按钮
         */
        fun onPickTicket(address: String?, phone: String?, enabled: Boolean)

        /**
         * 📍更改配送地址
         */
        fun onAddressChange(addressEn: AddressEn?)
    }
}
