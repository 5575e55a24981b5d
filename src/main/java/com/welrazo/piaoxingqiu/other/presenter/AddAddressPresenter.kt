/*
 * Backs the address form, for a new address or for one passed in EXTRA_ADDRESS to edit or delete.
 * init keeps the passed address as original and takes its region as the current location. Picking
 * a region starts SelectLocationActivity, and onActivityResult turns its province, city and
 * district into a new LocationEn. save checks the fields. It then creates an address when there is
 * no original and updates the original's id otherwise, and closes with RESULT_OK and the saved
 * address. Deleting is confirmed in a dialog first.
 */
package com.welrazo.piaoxingqiu.other.presenter

import android.app.Activity
import android.content.Intent
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.api.AddressEn
import com.welrazo.piaoxingqiu.app.entity.api.AddressValueEn
import com.welrazo.piaoxingqiu.app.entity.api.LocationEn
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog
import com.welrazo.piaoxingqiu.other.R
import com.welrazo.piaoxingqiu.other.contract.AddAddressView
import com.welrazo.piaoxingqiu.other.model.OtherApi
import com.welrazo.piaoxingqiu.other.presenter.AddressPresenter.Companion.EXTRA_ADDRESS
import com.welrazo.piaoxingqiu.other.view.ui.SelectLocationActivity

/**
 * The address form: a new address, or the one passed as [EXTRA_ADDRESS] to edit or delete. The
 * region comes from SelectLocationActivity; the fields are checked here and by the server. Saved
 * or deleted, the form closes with RESULT_OK.
 */
class AddAddressPresenter(view: AddAddressView) : BasePresenter2<AddAddressView, IBaseModel>(view, null) {
    /**
     * The address being edited, or null for a new one; it decides between create and update.
     */
    private var original: AddressEn? = null
    /**
     * The region currently chosen, starting as the original's; save requires it.
     */
    private var location: LocationEn? = null

    val screenEnum: MTLScreenEnum get() = MTLScreenEnum.ADDRESS_CREATE

    fun init(intent: Intent?) {
        // A missing extra, or one of another type, leaves original null, so the form opens as a
        // new address.
        original = intent?.getSerializableExtra(EXTRA_ADDRESS) as? AddressEn
        location = original?.location
        val address = original
        uiView.initAddress(address != null, address?.clientName, address?.cellphone, address?.area, address?.detailAddress)
    }

    fun selectLocation() {
        // The request code lets onActivityResult accept only this picker's result.
        activity?.startActivityForResult(Intent(activity, SelectLocationActivity::class.java), REQUEST_LOCATION)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Ignores other requests, a cancelled picker and results without data.
        if (requestCode != REQUEST_LOCATION || resultCode != Activity.RESULT_OK || data == null) return
        // All three levels must be present; if any is missing, the current location is kept.
        val province = data.getSerializableExtra(SelectLocationPresenter.EXTRA_PROVINCE) as? AddressValueEn ?: return
        val city = data.getSerializableExtra(SelectLocationPresenter.EXTRA_CITY) as? AddressValueEn ?: return
        val district = data.getSerializableExtra(SelectLocationPresenter.EXTRA_DISTRICT) as? AddressValueEn ?: return
        location = LocationEn().apply {
            // The region's id is the district's id; the codes keep each level's own id.
            locationId = district.getId().toString()
            this.province = province.province
            this.city = city.city
            this.district = district.district
            provinceCode = province.getId()
            cityCode = city.getId()
            districtCode = district.getId()
        }
        uiView.setLocation(location!!.getLocation())
    }

    /** Per keystroke there is nothing to do: the fields are read on saving and on leaving. */
    fun afterContentChange(type: String?, content: String?) {
    }

    /** Whether leaving would lose edits: a field or the region differs from what the form opened with. */
    fun isChangeAddressInfo(name: String?, cellphone: String?, detail: String?): Boolean {
        val address = original
        // orEmpty makes null and empty equal. For a new address, any typed field or any chosen
        // region counts as a change.
        return name.orEmpty() != address?.clientName.orEmpty() || cellphone.orEmpty() != address?.cellphone.orEmpty() ||
            detail.orEmpty() != address?.detailAddress.orEmpty() || location?.locationId != address?.location?.locationId
    }

    fun save(name: String, cellphone: String, detail: String) {
        val error = when {
            name.isBlank() -> R.string.address_name_empty
            // The trimmed cellphone must be exactly 11 digits starting with 1: a 1 followed by ten
            // digits passes, and a 1 followed by nine fails.
            !Regex("1\\d{10}").matches(cellphone.trim()) -> R.string.address_phone_error
            location == null -> R.string.address_location_empty
            detail.isBlank() -> R.string.address_detail_empty
            else -> 0
        }
        if (error != 0) {
            ToastUtils.show(getString(error))
            return
        }
        val address = AddressEn().apply {
            // Null for a new address, so the server assigns the id.
            addressId = original?.addressId
            clientName = name.trim()
            this.cellphone = cellphone.trim()
            detailAddress = detail
            location = this@AddAddressPresenter.location
            // Editing keeps the default flag; a new address is not default.
            isDefault = original?.isDefault ?: false
        }
        uiView.setSaveText(true)
        val params = address.toParamsMap()
        // Same body for both requests; only an update carries the address id in the path.
        val request = if (original == null) OtherApi.api.createAddress(params) else OtherApi.api.updateAddress(address.addressId, params)
        request.compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<AddressEn>() {
                override fun onSuccess(data: AddressEn?) {
                    uiView.setSaveText(false)
                    // The saved address from the server goes back under EXTRA_ADDRESS.
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ADDRESS, data))
                    activity?.finish()
                }

                override fun onFailure(code: Int, message: String?) {
                    uiView.setSaveText(false)
                    ToastUtils.show(message)
                }
            })
    }

    fun showDeleteDialog() {
        val activity = activity ?: return
        AppAlertDialog.Builder(activity)
            .setTitle(getString(R.string.address_delete_confirm))
            .setNegativeButton(getString(R.string.cancel), null)
            .setPositiveButton(getString(R.string.delete), object : AppAlertDialog.OnButtonClickListener {
                override fun onClick(dialog: AppAlertDialog?) = delete()
            })
            .create().show()
    }

    private fun delete() {
        // Deletes by the original's id; the delete button is offered only when editing.
        OtherApi.api.deleteAddress(original?.addressId).compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<Any>() {
                override fun onSuccess(data: Any?) {
                    // No address goes back; RESULT_OK alone signals the change.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }

                override fun onFailure(code: Int, message: String?) {
                    ToastUtils.show(message)
                }
            })
    }

    companion object {
        /**
         * Request code matched in onActivityResult to the region picker's result.
         */
        const val REQUEST_LOCATION = 0x311
    }
}
