/*
 * Builds the popup content that explains a price term on the order form. For a given view type it
 * fills a NounExplanationEn with a title and a list of NounDescResEn rows, all taken from string
 * resources; each row has an empty third field and the same support icon. The service fee yields
 * two rows (what it is, its refund), and the compensated price yields one. Any other type returns
 * null, so callers must handle that case.
 */
package com.welrazo.piaoxingqiu.order.helper

import com.welrazo.piaoxingqiu.app.entity.api.NounDescResEn
import com.welrazo.piaoxingqiu.app.entity.internal.NounExplanationEn
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.order.R

/**
 * The explanations of the order's price terms: 0 the service fee, 1 the compensated price.
 */
object NounExplanationHelper {
    const val TYPE_SERVICE_FEE = 0
    const val TYPE_COMPENSATED_PRICE = 1

    /** The explanation of a view type, or null for an unknown type. */
    @JvmStatic
    fun handleData(viewType: Int): NounExplanationEn? = when (viewType) {
        // A new object is built on every call, so a caller can change its list without affecting
        // later calls.
        TYPE_SERVICE_FEE -> NounExplanationEn().apply {
            popTitle = getString(R.string.order_noun_service_fee_title)
            list = listOf(
                NounDescResEn(getString(R.string.order_noun_service_fee_what), getString(R.string.order_noun_service_fee_what_detail), "", R.drawable.show_detail_support_icon),
                NounDescResEn(getString(R.string.order_noun_service_fee_refund), getString(R.string.order_noun_service_fee_refund_detail), "", R.drawable.show_detail_support_icon)
            )
        }
        TYPE_COMPENSATED_PRICE -> NounExplanationEn().apply {
            popTitle = getString(R.string.order_noun_compensated_title)
            list = listOf(
                NounDescResEn(getString(R.string.order_noun_compensated_what), getString(R.string.order_noun_compensated_what_detail), "", R.drawable.show_detail_support_icon)
            )
        }
        else -> null
    }
}
