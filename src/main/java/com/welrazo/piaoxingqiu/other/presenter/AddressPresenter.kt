package com.welrazo.piaoxingqiu.other.presenter

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.adapter.PageTitleBinder
import com.welrazo.piaoxingqiu.app.entity.api.AddressEn
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.other.R
import com.welrazo.piaoxingqiu.other.contract.AddressView
import com.welrazo.piaoxingqiu.other.model.OtherApi
import com.welrazo.piaoxingqiu.other.presenter.adapter.AddressItemBinder
import com.welrazo.piaoxingqiu.other.view.ui.AddAddressActivity

/**
 * The user's addresses from the server. A tap on an address makes it the default one, or, when
 * the list was opened to choose one ([EXTRA_CHOOSE]), returns it as the result ([EXTRA_ADDRESS]);
 * "edit" and "add" open the address form. Leaving after a change gives RESULT_OK.
 */
class AddressPresenter(view: AddressView) : TitledListPresenter<AddressView, AddressEn>(view) {
    private var choose = false
    private var changed = false

    fun init(intent: Intent?) {
        choose = intent?.getBooleanExtra(EXTRA_CHOOSE, false) ?: false
    }

    fun getScreenEnum(): MTLScreenEnum = MTLScreenEnum.ADDRESS_LIST

    fun initAdapter(recyclerView: RecyclerView) {
        val binder = AddressItemBinder()
        binder.onItemClickListener = object : AddressItemBinder.OnAddressItemClickListener {
            override fun onItemClick(view: View?, addressEn: AddressEn?) {
                if (addressEn == null) return
                if (choose) {
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ADDRESS, addressEn))
                    activity?.finish()
                } else if (!addressEn.isDefault) {
                    setDefault(addressEn)
                }
            }

            override fun onEditClick(view: View?, addressEn: AddressEn?) {
                activity?.startActivityForResult(Intent(activity, AddAddressActivity::class.java).putExtra(EXTRA_ADDRESS, addressEn), REQUEST_EDIT)
            }
        }
        adapter.register(PageTitleBinder.PageTitleEn::class.java, PageTitleBinder())
        adapter.register(AddressItemBinder.DataEn::class.java, binder)
        recyclerView.adapter = adapter
    }

    override fun load() = OtherApi.api.getAddresses()

    override fun title(): String = getString(R.string.address_list_title)

    override fun item(data: AddressEn): Any = AddressItemBinder.DataEn(data)

    private fun setDefault(addressEn: AddressEn) {
        showLoadingDialog()
        OtherApi.api.setDefaultAddress(addressEn.addressId).compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<AddressEn>() {
                override fun onSuccess(data: AddressEn?) {
                    changed = true
                    loadingData()
                }

                override fun onFailure(code: Int, message: String?) {
                    hideLoadingDialog()
                    ToastUtils.show(message)
                }
            })
    }

    fun toAddAddress(activity: Activity) {
        activity.startActivityForResult(Intent(activity, AddAddressActivity::class.java), REQUEST_ADD)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == REQUEST_ADD || requestCode == REQUEST_EDIT) && resultCode == Activity.RESULT_OK) {
            changed = true
            loadingData()
        }
    }

    /** An address added, edited, deleted or made default tells the caller to reload. */
    fun checkShouldSetResultOk() {
        if (changed) activity?.setResult(Activity.RESULT_OK)
    }

    companion object {
        /** Boolean extra: the list is opened to choose an address. */
        const val EXTRA_CHOOSE = "chooseAddress"
        /** The address (AddressEn) chosen, or edited by the form. */
        const val EXTRA_ADDRESS = "address"
        const val REQUEST_ADD = 0x301
        const val REQUEST_EDIT = 0x302
    }
}
