/*
 * Holds a place with coordinates, province, city and district names, and numeric area codes.
 * generaFromMap builds one from a map of string values. splitCode can derive the three codes from
 * the first six characters of locationId when no province code is set.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class LocationEn : Serializable {

    /** 位置id */
    var locationId: String? = null

    /** 纬度 */
    var latitude: Double? = null

    /** 经度 */
    var longitude: Double? = null

    /** 省 */
    var province: String? = null

    /** 市 */
    var city: String? = null

    /** 地区 */
    var district: String? = null

    /** 具体地址 */
    var detail: String? = null

    /** 省code */
    var provinceCode: Int = 0

    /** 市code */
    var cityCode: Int = 0

    /** 区域code */
    var districtCode: Int = 0

    fun getLocation(): String {
        return "$province$city$district"
    }

    /**
     * Coordinates count as usable only when both latitude and longitude are present.
     */
    fun isAvailableLocation(): Boolean {
        return latitude != null && longitude != null
    }

    companion object {

        fun generaFromMap(map: Map<String, Any?>?): LocationEn {
            return LocationEn().apply {
                // A null map yields an empty location with all codes left at zero.
                if (map == null) {
                    return@apply
                }
                locationId = map["locationId"] as String?
                latitude = (map["latitude"] as String?)?.toDouble()
                longitude = (map["longitude"] as String?)?.toDouble()
                province = map["province"] as String?
                city = map["city"] as String?
                district = map["district"] as String?
                detail = map["detail"] as String?
                if (map.containsKey("provinceCode")) {
                    // A key that is present with a null value also leaves the code at 0.
                    provinceCode = (map["provinceCode"] as String?)?.toInt()?:0
                }
                if (map.containsKey("cityCode")) {
                    cityCode = (map["cityCode"] as String?)?.toInt()?:0
                }
                if (map.containsKey("districtCode")) {
                    districtCode = (map["districtCode"] as String?)?.toInt()?:0
                }
            }
        }
    }

    fun splitCode(){
        // Runs only while provinceCode is still 0, e.g. locationId 110105 gives codes 11, 1 and 5.
        if (provinceCode == 0 && !locationId.isNullOrEmpty() && locationId!!.length >= 6){
            provinceCode = locationId!!.substring(0,2).toInt()
            cityCode = locationId!!.substring(2,4).toInt()
            districtCode = locationId!!.substring(4,6).toInt()
        }
    }
}
