/*
 * Holds a venue location and an optional ticket pick-up point, and builds map-app launch URIs for
 * each. It also writes venue fields into a tracking JSON object.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import org.json.JSONObject
import java.io.Serializable

class MapMarker : Serializable {
    val lat: Double
    val lng: Double
    var id: String? = null
    var title: String? = null
    var snippet: String? = null
    var isShowNavigation = false
    /**
     * 取票点类型
     */
    var pickTicketType: String = ""
    var ticketLng = 0.0
        private set
    var ticketLat = 0.0
        private set
    var ticketDes: String? = null
        private set
    var ticketAddress: String? = null
        private set

    /**
     * Venue only, so the pick-up coordinates stay 0.0 and the pick-up texts stay null.
     */
    constructor(lat: Double, lng: Double) {
        this.lat = lat
        this.lng = lng
    }

    /**
     * The only way to set the pick-up fields, because their setters are private.
     */
    constructor(lat: Double, lng: Double, ticketAddress: String?, ticketDes: String?, tickeLng: Double, ticketLat: Double) {
        this.lat = lat
        this.lng = lng
        this.ticketDes = ticketDes
        this.ticketAddress = ticketAddress
        ticketLng = tickeLng
        this.ticketLat = ticketLat
    }

    /**
     * The title is concatenated as is, so a null title appears as the text null.
     */
    val gaodePilot: String
        get() {
            var url = "androidamap://viewMap?sourceApplication=ExampleApp" + "&poiname=" + title + "&lat=" + lat + "&lon=" + lng + "&dev=0&style=2"
            return url
        }
    val baiduPilot: String
        get() {
            var getURL = "baidumap://map/geocoder?src=ExampleApp" + "&address=" + title
            return getURL
        }
    /**
     * Uses the pick-up point. After the two-argument constructor, its coordinates are 0.0 and its
     * name is null.
     */
    val gaodeTicketGotPilot: String
        get() {
            var url = "androidamap://viewMap?sourceApplication=ExampleApp" + "&poiname=" + ticketAddress + "&lat=" + ticketLat + "&lon=" + ticketLng + "&dev=0&style=2"
            return url
        }
    val baiduTicketGotPilot: String
        get() {
            var getURL = "baidumap://map/geocoder?src=ExampleApp" + "&address=" + ticketAddress
            return getURL
        }

    @Throws(Exception::class)
    fun mergeTrackMarkerInfo(jsonObject: JSONObject) {
        jsonObject.put("venueOID", id)
        jsonObject.put("venueName", title)
        jsonObject.put("address", snippet)
        // Coordinates are stored as strings, so lng 116.4 becomes "116.4".
        jsonObject.put("lng", "" + lng)
        jsonObject.put("lat", "" + lat)
    }

}
