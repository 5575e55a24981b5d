/*
 * One node of a province, city and district tree: each node names itself through one of three
 * fields, holds its children in one of three lists and exposes its code and name as a select item.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.StringUtils
import java.io.Serializable

/**
 * 地址对象（省—市—区）
 */

class AddressValueEn : SelectItemBaseEn(), Serializable {

    // 编码
    private var code: Int = 0

    // 省份名称
    var province: String? = null

    // 城市名称
    var city: String? = null

    // 地区名称
    var district: String? = null

    // 省份
    var provinces: List<AddressValueEn>? = null

    // 城市
    var cities: List<AddressValueEn>? = null

    // 地区
    var districts: List<AddressValueEn>? = null

    override fun getId(): Int {
        return code
    }

    /**
     * Order decides: a node with province set reports it even if city or district is also set, and
     * a node with none set reports an empty string.
     */
    override fun getValue(): String {
        if (province != null) {
            return province!!
        }
        if (city != null) {
            return city!!
        }
        return if (district != null) {
            district!!
        } else ""
    }

    val values: List<AddressValueEn>?
        get() {
            // Returns the first non-empty child list in province, city, district order, or null
            // when all three are empty.
            if (ArrayUtils.isNotEmpty(provinces)) return provinces
            if (ArrayUtils.isNotEmpty(cities)) return cities
            return if (ArrayUtils.isNotEmpty(districts)) districts else null
        }

    val isProvince: Boolean
        get() = !StringUtils.isEmpty(province)

    val isCity: Boolean
        get() = !StringUtils.isEmpty(city)

    val isDistrict: Boolean
        get() = !StringUtils.isEmpty(district)

    override fun toString(): String {
        return super.toString()
    }
}
