/*
 * Carries one location's coordinates, title and address text, plus an optional ticket-pickup
 * location, as a Serializable value. The getter methods build map-app deep-link strings from these
 * fields, and mergeTrackMarkerInfo copies the venue fields into a caller's JSON object.
 */
package com.welrazo.piaoxingqiu.map

import java.io.Serializable
import org.json.JSONObject

class MapMarker : Serializable {
    val lat: Double
    val lng: Double
    var id: String? = null
    var title: String? = null
    var isShowNavigation = false
    var snippet: String? = null
    var pickTicketType: String = ""
    /**
     * The four ticket fields can only be set through the six-argument constructor. With the
     * two-argument constructor they stay null and 0.0.
     */
    var ticketDes: String? = null
        private set
    var ticketAddress: String? = null
        private set
    var ticketLng = 0.0
        private set
    var ticketLat = 0.0
        private set

    constructor(lat: Double, lng: Double) {
        this.lat = lat
        this.lng = lng
    }

    constructor(lat: Double, lng: Double, ticketAddress: String?, ticketDes: String?, ticketLng: Double, ticketLat: Double) {
        this.lat = lat
        this.lng = lng
        this.ticketDes = ticketDes
        this.ticketAddress = ticketAddress
        this.ticketLng = ticketLng
        this.ticketLat = ticketLat
    }

    /**
     * Fields are concatenated as-is without URL encoding, so a null title appears as the text
     * "null".
     */
    fun getGaodePilot(): String {
        return "androidamap://viewMap?sourceApplication=演出助手&poiname=" + title + "&lat=" + lat + "&lon=" + lng + "&dev=0&style=2"
    }

    fun getBaiduPilot(): String {
        return "baidumap://map/geocoder?src=演出助手&address=" + title
    }

    /**
     * Uses the ticket coordinates rather than lat and lng, so it needs the six-argument
     * constructor.
     */
    fun getGaodeTicketGotPilot(): String {
        return "androidamap://viewMap?sourceApplication=演出助手&poiname=" + ticketAddress + "&lat=" + ticketLat + "&lon=" + ticketLng + "&dev=0&style=2"
    }

    fun getBaiduTicketGotPilot(): String {
        return "baidumap://map/geocoder?src=演出助手&address=" + ticketAddress
    }

    @Throws(Exception::class)
    fun mergeTrackMarkerInfo(jsonObject: JSONObject) {
        jsonObject.put("venueOID", id)
        jsonObject.put("venueName", title)
        jsonObject.put("address", snippet)
        // Coordinates are stored as strings, so 116.4 is written as "116.4", not as a number.
        jsonObject.put("lng", lng.toString() + "")
        jsonObject.put("lat", lat.toString() + "")
    }
}
