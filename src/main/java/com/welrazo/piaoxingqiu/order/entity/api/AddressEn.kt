/*
 * Holds a delivery address for an order and turns it into tracking JSON or request parameters.
 * Blank name or phone fall back to values from AgreementUtil, so both mergeTrackInfo and
 * toParamsMap send those defaults. The code getters read location and need it set, and
 * provinceCode calls splitCode on it when its province code is still 0.
 */
package com.welrazo.piaoxingqiu.order.entity.api

import com.welrazo.piaoxingqiu.app.entity.api.LocationEn
import com.welrazo.piaoxingqiu.app.util.AgreementUtil
import java.io.Serializable
import org.json.JSONObject

class AddressEn : Serializable {
    var addressId: String? = null //收货人地址ID

    var clientName: String? = null //收货人名字
        get() {
            // Null, empty or whitespace-only values are replaced on each read, while the stored
            // field stays unchanged.
            if (field.isNullOrBlank()) {
                return AgreementUtil.getEnsureOrderPickUserName()
            }
            return field
        }
    var cellphone: String? = null //收货人电话
        get() {
            if (field.isNullOrBlank()) {
                return AgreementUtil.getEnsureOrderPickTicketPhone()
            }
            return field
        }

    var identityCard: String? = null //收货人身份证号
    var locationId: String? = null //地址ID
    @JvmField
    var detailAddress: String? = null //收货人详细的地址信息 市区+具体街道门牌号,（不包含省市区名）
    var isDefault: Boolean = false //是否默认地址
    var location: LocationEn? = null //地址地区信息

    /**
     * Joins province, city and district with no separators, then adds a space and detailAddress,
     * so province A, city B, district C and detail X give "ABC X". It is empty when location is
     * null.
     */
    val address: String
        get() = if (this.location == null) "" else "${location!!.province}${location!!.city}${location!!.district} $detailAddress"
    /**
     * 地址位置（省市区）
     */
    val area: String
        get() = if (this.location == null) "" else "${location!!.province}${location!!.city}${location!!.district}"

    /**
     * Throws NullPointerException when location is null, and toParamsMap reads this getter.
     */
    val cityCode: Int
        get() = this.location!!.cityCode

    val districtCode: Int
        get() = this.location!!.districtCode

    val provinceCode: Int
        get() {
            // A provinceCode of 0 means the code has not been derived yet, so splitCode runs
            // before the value is read again.
            if (location!!.provinceCode == 0) {
                location!!.splitCode()
            }
            return location!!.provinceCode
        }

    /**
     * Writes fields under the server's key names, putting clientName under both clientName and
     * name. Existing values for these keys are replaced.
     */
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
     * Null strings become empty strings and isDefault becomes 1 or 0. The three code getters run
     * here, so a null location throws.
     */
    fun toParamsMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["name"] = clientName ?:""
        map["cellphone"] = cellphone ?:""
        map["province"] = provinceCode
        map["city"] = cityCode
        map["district"] = districtCode
        map["address"] = detailAddress ?: ""
        map["default"] = if(isDefault) 1 else 0
        map["id"] = addressId ?: ""
        return map
    }
    override fun toString(): String {
        return "$clientName $cellphone\r\n$address"
    }
}
