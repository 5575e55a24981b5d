package com.welrazo.piaoxingqiu.app.network

/**
 * Server addresses. The base URL is a setting: the system property `app.baseUrl`, or whatever a
 * start or test assigns before the first request; every other address is built on it.
 */
object AppConfig {
    @JvmStatic
    var API_BASE_SERVER_URL: String = System.getProperty("app.baseUrl") ?: "http://127.0.0.1:8080/"

    /** Origin of the app's H5 pages. */
    @JvmStatic
    val HTML_ORIGIN_URL: String
        get() = API_BASE_SERVER_URL + "h5/"

    /** Share page of a show: %s is the show id. */
    @JvmStatic
    val SHARE_SHOW: String
        get() = HTML_ORIGIN_URL + "show/%s"

    /**
     * H5 seat picker: show id, session id, the plan key ("seatPlanOID" or "comboBaseId") and its
     * id, the access token and the status bar height in dp.
     */
    @JvmStatic
    val CHOOSE_SEAT_SHOW: String
        get() = HTML_ORIGIN_URL + "choose_seat?showId=%s&sessionId=%s&%s=%s&token=%s&statusBarHeight=%s"

    /** The first-run agreement template, a static JSON file beside the API. */
    const val SETTING_AGREEMENT_JSON_URL = "app/agreement_text.json"
}
