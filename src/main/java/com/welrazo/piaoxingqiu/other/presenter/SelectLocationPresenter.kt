/*
 * Shows one level of a region tree and moves down it. A level started with values shows them as
 * given, and a level started without them asks the server for the provinces. Tapping an item with
 * children starts the next level with those children and the province and city chosen so far, and
 * forwards the result target. Tapping a leaf sets the result on the current level and sends a
 * broadcast limited to the app's own package.
 */
package com.welrazo.piaoxingqiu.other.presenter

import android.app.Activity
import android.content.Intent
import android.view.View
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.api.AddressValueEn
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.other.model.OtherApi
import com.welrazo.piaoxingqiu.other.presenter.adapter.SelectLocationRecyclerAdapter
import com.welrazo.piaoxingqiu.other.view.SelectLocationView
import com.welrazo.piaoxingqiu.other.view.ui.SelectLocationActivity

/**
 * One level of the region choice. The first level loads the provinces from the server; choosing a
 * province or city opens the next level with its children (passing the result on); choosing a
 * district sets the result ([EXTRA_PROVINCE], [EXTRA_CITY], [EXTRA_DISTRICT]) and closes every
 * level with the [ACTION_COMPLETED] broadcast.
 */
class SelectLocationPresenter(view: SelectLocationView) : BasePresenter2<SelectLocationView, IBaseModel>(view, null) {
    /**
     * Set by init from the extras. A missing or wrongly typed extra becomes null, and null values
     * marks the first level, which loads from the server.
     */
    private var values: List<AddressValueEn>? = null
    private var province: AddressValueEn? = null
    private var city: AddressValueEn? = null

    @Suppress("UNCHECKED_CAST")
    fun init(intent: Intent?) {
        values = intent?.getSerializableExtra(EXTRA_VALUES) as? List<AddressValueEn>
        province = intent?.getSerializableExtra(EXTRA_PROVINCE) as? AddressValueEn
        city = intent?.getSerializableExtra(EXTRA_CITY) as? AddressValueEn
    }

    fun loadingData() {
        val values = values
        if (values != null) {
            show(values)
            return
        }
        showLoadingDialog()
        OtherApi.api.getLocations().compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<List<AddressValueEn>>() {
                override fun onSuccess(data: List<AddressValueEn>?) {
                    hideLoadingDialog()
                    show(data.orEmpty())
                }

                override fun onFailure(code: Int, message: String?) {
                    hideLoadingDialog()
                    ToastUtils.show(message)
                }
            })
    }

    private fun show(list: List<AddressValueEn>) {
        val adapter = SelectLocationRecyclerAdapter(context, list)
        adapter.onAddressItemClickListener = object : SelectLocationRecyclerAdapter.OnLocationItemClickListener {
            override fun onItem(view: View?, addressValueEn: AddressValueEn?) {
                if (addressValueEn != null) choose(addressValueEn)
            }
        }
        uiView.setAdapter(adapter)
    }

    /**
     * Worked path: at the first level province is null, so tapping province P passes province P
     * and city null. At the next level, tapping city C passes province P, which is kept, and city
     * C. At the third level, a district D with no values sets province P, city C and district D. A
     * city without children at the second level ends with city null and that city as the district.
     */
    private fun choose(item: AddressValueEn) {
        val activity = activity ?: return
        val children = item.values
        if (children != null) {
            // FLAG_ACTIVITY_FORWARD_RESULT hands this level's result target to the new level, so
            // the leaf's setResult reaches the activity that started the first level.
            activity.startActivity(Intent(activity, SelectLocationActivity::class.java)
                .putExtra(EXTRA_VALUES, ArrayList(children))
                .putExtra(EXTRA_PROVINCE, province ?: item)
                .putExtra(EXTRA_CITY, if (province == null) null else item)
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
            return
        }
        activity.setResult(Activity.RESULT_OK, Intent()
            .putExtra(EXTRA_PROVINCE, province)
            .putExtra(EXTRA_CITY, city)
            .putExtra(EXTRA_DISTRICT, item))
        // setPackage keeps the completion broadcast inside this app.
        activity.sendBroadcast(Intent(ACTION_COMPLETED).setPackage(activity.packageName))
    }

    /** A level whose result came back to it passes the result on. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled answer leaves this level open, so the user can choose again.
        if (resultCode == Activity.RESULT_OK) {
            activity?.setResult(resultCode, data)
            activity?.finish()
        }
    }

    companion object {
        const val ACTION_COMPLETED = "com.weltavan.piaoxingqiu.select.completed"
        const val EXTRA_VALUES = "values"
        const val EXTRA_PROVINCE = "province"
        const val EXTRA_CITY = "city"
        const val EXTRA_DISTRICT = "district"
    }
}
