/*
 * Shipping address model whose location supplies region names and numeric codes; getters join
 * those names for display, and the address can be copied into a JSON object or a request parameter
 * map.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import org.json.JSONObject
import java.io.Serializable
import java.util.HashMap

/**
 * 收货地址对象
 */

class AddressEn : Serializable {

    // 地址唯一标识
    var addressId: String? = null

    /**
     * 获取 地址
     */
    val address: String
        get() {
            // Without a location the whole address is empty, even when detailAddress is set.
            val location = location ?: return ""
            // A null detailAddress is appended as the text null.
            return location.province + location.city + location.district + " " + detailAddress
        }

    // 地址对象
    var location: LocationEn? = null
    // 地区唯一标识
    var locationId: String? = null

    // 收件人姓名
    var clientName: String? = null

    // 收件人电话
    @JvmField var cellphone: String? = null

    // 收件人身份证号
    var identityCard: String? = null

    // 详细地址
    @JvmField var detailAddress: String? = null

    // 是否为默认地址
    var isDefault: Boolean = false

    val area: String
        get() {
            val location = location ?: return ""
            return location.province + location.city + location.district
        }

    /**
     * These code getters throw when location is null.
     */
    val cityCode: Int
        get() = location!!.cityCode

    val districtCode: Int
        get() = location!!.districtCode

    val provinceCode: Int
        get() {
            // A zero province code triggers splitCode on the location before the value is read
            // again.
            if (location!!.provinceCode == 0) {
                location!!.splitCode()
            }
            return location!!.provinceCode
        }


    @Throws(Exception::class)
    fun mergeTrackInfo(jsonObject: JSONObject) {
        jsonObject.put("addressOID", addressId)
        jsonObject.put("clientName", clientName)
        jsonObject.put("name", clientName)
        jsonObject.put("identityCard", identityCard)
        jsonObject.put("cellphone", cellphone)
        jsonObject.put("locationOID", locationId)
        jsonObject.put("address", detailAddress)
        jsonObject.put("isDefault", isDefault)
    }

    /**
     * All three codes are read, so building the map throws without a location; null texts become
     * empty strings and isDefault becomes 1 or 0.
     */
    fun toParamsMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["name"] = clientName ?: ""
        map["cellphone"] = cellphone ?: ""
        map["province"] = provinceCode
        map["city"] = cityCode
        map["district"] = districtCode
        map["address"] = detailAddress ?: ""
        map["default"] = if (isDefault) 1 else 0
        map["id"] = addressId ?: ""
        return map
    }

    override fun toString(): String {
        return clientName + " " + cellphone + "\r\n" + address

    }
}
