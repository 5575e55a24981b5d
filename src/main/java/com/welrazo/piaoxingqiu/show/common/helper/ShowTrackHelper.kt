/*
 * Builds analytics events for show browsing, buying, searching, sharing and reminders, and sends
 * each through NMWTrackDataApi.track under a fixed event name. Each event method creates a fresh
 * JSONObject and fills it with its own keys or by asking an entity (ShowEn, SiteEn, ShowSessionEn,
 * SeatPlanEn, HotBuyingShowEn) or AgreementTracker to merge fields into it. Most methods wrap this
 * in a try, so a failure is logged or dropped instead of reaching the caller. Some methods send
 * with the caller's Context and others with AppDelegate.application. The only state kept here is
 * screenUrl, which setScreenUrl writes and trackDialogClick reads; trackShare reads its platform
 * and URL from ShareHelper.
 */
package com.welrazo.piaoxingqiu.show.common.helper

import android.content.Context
import com.weltavan.android.libthree.share.ShareEnum
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.logger.MTLogger
import com.weltavan.android.utility.utils.StringUtils
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.api.BannerEn
import com.welrazo.piaoxingqiu.app.entity.api.NoticeEn
import com.welrazo.piaoxingqiu.app.entity.api.SeatPlanEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn
import com.welrazo.piaoxingqiu.app.entity.internal.IOrderItemPost
import com.welrazo.piaoxingqiu.app.entity.internal.OrderItemPost
import com.welrazo.piaoxingqiu.app.entity.internal.SeatItemPost
import com.welrazo.piaoxingqiu.app.helper.ShareHelper
import com.welrazo.piaoxingqiu.app.track.AgreementTracker
import com.welrazo.piaoxingqiu.show.entity.api.HotBuyingShowEn
import com.welrazo.piaoxingqiu.show.entity.api.HotInfoEn
import org.json.JSONException
import org.json.JSONObject

/**
 * Stateless apart from screenUrl, so any screen can call these methods directly; each call builds
 * and sends one event or sets one property.
 */
@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
object ShowTrackHelper {
    /**
     * Used only by trackClickDeleteSearch, trackClickImage and the banner overload of
     * registerShowEntranceProperties; the other methods log through LogUtils with TAG.
     */
    private val logger: MTLogger = MTLogger.getLogger()
    const val TAG = "ShowTrackHelper"

    @Retention(AnnotationRetention.SOURCE)
    annotation class StockType {
        companion object {
            var ADD = "add"
            var MINUS = "minus"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class CustomerType {
        companion object {
            var FAQ = "FAQ"
            var onlineCustomer = "onlineCustomer"
        }
    }

    const val TYPE_COMMENT = "comment"
    const val TYPE_COMPLAINT = "complaint"

    /**
     * Sends click_site_city with whatever SiteEn merges; a null site sends the event with an empty
     * payload.
     */
    @JvmStatic
    fun clickSiteCity(
        context: Context?,
        site: SiteEn?
    ) {
        try {
            val json = JSONObject()
            site?.mergeTrackInfo(json)
            NMWTrackDataApi.track(context, "click_site_city", json)
        } catch (e: Exception) {
            LogUtils.d(TAG, "click_site_city", e)
        }
    }
    /**
     * Calendar-permission dialog dismissed; type is fixed to permission_calendar and any exception
     * is swallowed without logging.
     */
    fun clickDialogCancel()
    {

        try {
            val json = JSONObject()
            json.put("type", "permission_calendar")
            NMWTrackDataApi.track(AppDelegate.application, "click_dialog_cancel", json)
        }catch(e: java.lang.Exception){
        }

    }
    /**
     * Counterpart of clickDialogCancel for the confirm button, with the same fixed type.
     */
    fun clickDialogConfirm()
    {
        try
        {
            val json = JSONObject()
            json.put("type", "permission_calendar")

            NMWTrackDataApi.track(AppDelegate.application, "click_dialog_confirm", json)
        }catch (e: java.lang.Exception){
        }

    }

    fun clickOpenShowViewSeatPlan(showEn: ShowEn?) {
        try {
            val json = JSONObject()
            showEn?.mergeTrackBaseInfo(json)
            NMWTrackDataApi.track(AppDelegate.application, "click_open_show_view_seatplan", json)
        } catch (e: Exception) {
            LogUtils.d(TAG, "click_open_show_view_seatplan", e)
        }
    }
    fun clickOpenTicketRemind(
        show: ShowEn?
    ) {
        // Built outside the try because the empty constructor does not throw; only the merge and
        // send are guarded.
        val json = JSONObject()
        try {
            show?.mergeTrackBaseInfo(json)
            NMWTrackDataApi.track(AppDelegate.application, "click_open_ticket_remind", json)
        } catch (e: Exception) {
        }
    }

    fun clickPickChoseSession(
        showEn: ShowEn?,
        showSessionEn: ShowSessionEn?,
        isAction: Boolean
    ) {
        try {
            val json = JSONObject()
            // One of two fixed labels, chosen by isAction, marks whether the user picked the
            // session or it was picked for them.
            json.put("action", if (isAction) "手动" else "自动")
            // Quantity is always reported as 1 here, whatever the user later buys.
            json.put("qty",1)
            if(null!=showEn)
            {
                // Added only when a show is present, so a null showEn gives an event with session
                // data alone.
                json.put("supportSeatPicking",showEn.supportChooseSeat())
                showEn.mergeTrackBaseInfo(json)
            }

            showSessionEn?.mergeTrackInfo(json)

            NMWTrackDataApi.track(AppDelegate.application, "click_pick_chose_session", json)
        } catch (e: Exception) {
        }
    }
    fun clickPickTicketRemind(
            showEn: ShowEn?,
            addRemind: Boolean
    ) {
        // Returns without sending anything when there is no show.
        if (showEn == null) return
        try {
            val json = JSONObject()
            showEn.mergeTrackBaseInfo(json)
            // Sends the inverse of addRemind: addRemind = true gives enabled = false, and false
            // gives true.
            json.put("enabled", !addRemind)
            NMWTrackDataApi.track(AppDelegate.application, "click_pick_ticket_remind", json)
        } catch (e: Exception) {
        }
    }

    fun clickPrefillAddress(show: ShowEn?) {
        val json = JSONObject()
        try {
            show?.mergeTrackBaseInfo(json)
            NMWTrackDataApi.track(AppDelegate.application, "click_prefill_address", json)
        } catch (e: Exception) {
        }
    }
    fun clickPrefillAudience(show: ShowEn?) {
        val json = JSONObject()
        try {
            show?.mergeTrackBaseInfo(json)
            NMWTrackDataApi.track(AppDelegate.application, "click_prefill_audience", json)
        } catch (e: Exception) {
        }
    }

    fun clickPrefillRemind(show: ShowEn?) {
        val json = JSONObject()
        try {
            show?.mergeTrackBaseInfo(json)
            NMWTrackDataApi.track(AppDelegate.application, "click_prefill_remind", json)
        } catch (e: Exception) {
        }
    }
    fun clickRemindNextStep(show: ShowEn?) {
        val json = JSONObject()
        try {
            show?.mergeTrackBaseInfo(json)
            NMWTrackDataApi.track(AppDelegate.application, "click_remind_next_step", json)
        } catch (e: Exception) {
        }
    }
    fun clickShare(context: Context?, showEn: HotBuyingShowEn) {
        try {
            val json = JSONObject()
            showEn.mergeTrackDetailInfo(json)
            NMWTrackDataApi.track(context, "click_share", json)
        } catch (e: Exception) {
        }
    }

    /**
     * Overload for ShowEn; unlike the HotBuyingShowEn version, it returns early on null.
     */
    fun clickShare(context: Context?, showEn: ShowEn?) {
        if (showEn == null) return
        try {
            val json = JSONObject()
            showEn.mergeTrackDetailInfo(json)
            NMWTrackDataApi.track(context, "click_share", json)
        } catch (e: Exception) {
        }
    }

    fun clickShowStatus(show: ShowEn) {
        try {
            val json = JSONObject()
            show.mergeTrackBaseInfo(json)
            NMWTrackDataApi.track(AppDelegate.application, "click_show_status", json)
        } catch (e: Exception) {
            LogUtils.d(TAG, "click_show_status", e)
        }
    }
    fun clickShowVenue(
            show: ShowEn
    ) {
        try {
            val json = JSONObject()
            // Venue fields are merged before base info, so both sets of keys go into one
            // click_show_venue payload.
            show.mergeTrackVenueInfo(json)
            show.mergeTrackBaseInfo(json)
            NMWTrackDataApi.track(AppDelegate.application, "click_show_venue", json)
        } catch (e: Exception) {
        }
    }

    fun clickTicketTip(showEn: ShowEn?) {
        if (showEn == null) return
        try {
            val json = JSONObject()
            showEn.mergeTrackBaseInfo(json)
            NMWTrackDataApi.track(AppDelegate.application, "click_ticket_tip", json)
        } catch (e: Exception) {
        }
    }
    fun moveShowDetailRegion(
            showEn: ShowEn?,
            isAction: Boolean,
            anchor: String?
    ) {
        // The action label is click-like when isAction is true and swipe-like otherwise; anchor
        // names the region moved to.
        try {
            val json = JSONObject()
            showEn?.mergeTrackBaseInfo(json)
            json.put("action", if (isAction) "点击" else "滑动")
            json.put("anchor", anchor)
            NMWTrackDataApi.track(AppDelegate.application, "move_show_detail_region", json)
        } catch (e: Exception) {
        }
    }
    fun registerShowEntranceProperties(
            context: Context?,
            showEntrance: String?
    ) {
        // No try here, so an exception from registering the property reaches the caller.
        NMWTrackDataApi.registerSensorDataSuperProperties(context, "showEntrance", showEntrance)
    }

    /**
     * 日历权限
     */
    fun requireAccessCalendar(needRequest: Boolean) {
        try {
            val json = JSONObject()
            json.put("result", needRequest)
            NMWTrackDataApi.track(AppDelegate.application, "require_access_calendar", json)
        } catch (e: Exception) {
        }
    }

    fun trackAnnouncement(showId: String?, noticeId: String?, announcementUiMode: NoticeEn.AnnouncementUiMode?) {
        try {
            val json = JSONObject()
            json.put("showOID", showId)
            json.put("noticeId", noticeId)
            // Only the enum constant's name is sent; a null mode leaves the key out because
            // Android's JSONObject.put removes the mapping for a null value.
            json.put("announcementUiMode", announcementUiMode?.name)
            NMWTrackDataApi.track(AppDelegate.application , "click_announcement", json)
        } catch (e: Exception) {
            // Logs only the message, not the stack trace, unlike the LogUtils.d calls elsewhere.
            LogUtils.e("click_announcement", e.message)
        }
    }

    fun trackClickBuy(context: Context?, showEn: ShowEn, snapUp: Boolean) {
        try {
            val json = JSONObject()
            showEn.mergeTrackBaseInfo(json)
            json.put("snapUp", snapUp)
            NMWTrackDataApi.track(context, "click_buy", json)
        } catch (e: Exception) {
            LogUtils.d(TAG, "click_buy", e)
        }
    }

    fun trackClickCloseShowBuyView(context: Context?) {
        // Sends an empty payload with no guard, so a throwing track call propagates.
        NMWTrackDataApi.track(context, "click_chose_ticket_close", JSONObject())
    }

    fun trackClickDeleteSearch(history: String?) {
        try {
            val json = JSONObject()
            json.put("keywords", history)
            NMWTrackDataApi.track(AppDelegate.application, "delete_history_keywords", json)
        } catch (e: Exception) {
            logger.debug(TAG, "delete_history_keywords", e)
        }
    }

    /**
     * Shares the event name click_share with clickShare, but carries base info plus fromPage
     * instead of detail info.
     */
    fun trackClickHotShare(context: Context?, show: HotBuyingShowEn?, fromPage: String?) {
        if (show == null) return
        try {
            val json = JSONObject()
            json.put("fromPage", fromPage)
            show.mergeTrackBaseInfo(json)
            NMWTrackDataApi.track(context, "click_share", json)
        } catch (e: Exception) {
            LogUtils.d(TAG, "click_share", e)
        }
    }

    fun trackClickHotShow(context: Context?, show: HotBuyingShowEn?) {
        if (show == null) return
        try {
            val json = JSONObject()
            show.mergeTrackBaseInfo(json)
            NMWTrackDataApi.track(context, "click_hot_buy_show", json)
        } catch (e: Exception) {
            LogUtils.d(TAG, "click_hot_buy_show", e)
        }
    }
    fun trackClickImage(fromPage: String?) {
        try {
            val json = JSONObject()
            json.put("fromPage", fromPage)
            NMWTrackDataApi.track(AppDelegate.application, "click_image", json)
        } catch (e: Exception) {
            logger.debug(TAG, "click_image", e)
        }
    }

    fun trackClickPickSeat(context: Context?, showEn: ShowEn, snapUp: Boolean) {
        try {
            val json = JSONObject()
            json.put("snapUp", snapUp)
            showEn.mergeTrackBaseInfo(json)
            NMWTrackDataApi.track(context, "click_pick_seat", json)
        } catch (e: Exception) {
            LogUtils.d(TAG, "click_pick_seat", e)
        }
    }

    /**
     * Reuses the event name click_hot_buy_show from trackClickHotShow, so recommended and hot
     * shows are reported under one name.
     */
    fun trackClickRecommendShow(context: Context?, show: ShowEn?) {
        if (show == null) return
        try {
            val json = JSONObject()
            show.mergeTrackBaseInfo(json)
            NMWTrackDataApi.track(context, "click_hot_buy_show", json)
        } catch (e: Exception) {
            LogUtils.d(TAG, " ", e)
        }
    }

    fun trackClickSeatplan(
        showEn: ShowEn?,
        showSessionEn: ShowSessionEn?,
        seatPlanEn: SeatPlanEn?,
        isAction: Boolean
    ) {
        try {
            val json = JSONObject()
            // Uses AgreementTracker rather than a method on ShowEn, so a null showEn is passed on
            // instead of skipped.
            AgreementTracker.mergeShowBaseInfo(json, showEn)
            json.put("action", if (isAction) "手动" else "自动")
            json.put("qty",1)
            showSessionEn?.mergeTrackInfo(json)
            // Adds the seat plan's track fields and its e-ticket support flag only when a seat
            // plan is given.
            seatPlanEn?.let {
                it.mergeTrackInfo(json)
                json.put("supportEticket", it.isSupportETicket)
            }
            NMWTrackDataApi.track(AppDelegate.application, "select_seat_plan", json)
        } catch (e: Exception) {
            LogUtils.d(TAG, "select_seat_plan", e)
        }
    }

    fun trackClickSharePoster(context: Context?, imgUrl: String?) {
        try {
            val json = JSONObject()
            json.put("imageUrl", imgUrl)
            NMWTrackDataApi.track(context, "click_share_poster", json)
        } catch (e: Exception) {
        }
    }

    fun trackClickShowDetailBuyTicketTips(context: Context?, showEn: ShowEn) {
        try {
            val json = JSONObject()
            showEn.mergeTrackDetailInfo(json)
            NMWTrackDataApi.track(context, "click_show_detail_buy_ticket_tips", json)
        } catch (e: Exception) {
        }
    }

    fun trackClickShowDetailExpandContent(context: Context?, showEn: ShowEn, isExtend: Boolean) {
        try {
            val json = JSONObject()
            showEn.mergeTrackDetailInfo(json)
            json.put("isExpend", isExtend)
            NMWTrackDataApi.track(context, "click_show_detail_expand_content", json)
        } catch (e: Exception) {
        }
    }

    fun trackClickShowDetailReservation(context: Context?, showEn: ShowEn) {
        try {
            val json = JSONObject()
            showEn.mergeTrackDetailInfo(json)
            NMWTrackDataApi.track(context, "click_show_detail_reservation", json)
        } catch (e: Exception) {
        }
    }

    fun trackClickShowDetailTicketInfos(context: Context?, showEn: ShowEn) {
        try {
            val json = JSONObject()
            showEn.mergeTrackDetailInfo(json)
            showEn.mergeTrackBaseInfo(json)
            NMWTrackDataApi.track(context, "click_show_detail_ticket_infos", json)
        } catch (e: Exception) {
        }
    }

    /**
     * type is meant to be StockType.ADD or MINUS; qty is sent as given, with no range check.
     */
    fun trackClickStock(@StockType type: String?, qty: Int, showEn: ShowEn?) {
        try {
            val json = JSONObject()
            json.put("type", type)
            json.put("qty", qty)
            showEn?.mergeTrackBaseInfo(json)
            NMWTrackDataApi.track(AppDelegate.application, "click_stock", json)
        } catch (e: Exception) {
            LogUtils.e("click_stock", e.message)
        }
    }

    /**
     * Reports an impression, not a click, using the generic display_element event tagged hot_buy,
     * with the show's id and name.
     */
    fun trackDisplayHotShow(context: Context?, show: HotBuyingShowEn?) {
        if (show == null) return
        try {
            val json = JSONObject()
            json.put("type", "hot_buy")
            json.put("elementId", show.showId)
            json.put("name", show.showName)
            NMWTrackDataApi.track(context, "display_element", json)
        } catch (e: Exception) {
            LogUtils.d(TAG, "display_element", e)
        }
    }

    fun trackLackRegister(context: Context?, cellphone: String?, showEn: ShowEn?, result: Boolean) {
        try {
            val json = JSONObject()
            // A null showEn is handed to AgreementTracker as is; cellphone and result follow in
            // the same payload.
            AgreementTracker.mergeShowBaseInfo(json, showEn)
            json.put("cellphone", cellphone)
            json.put("result", result)
            NMWTrackDataApi.track(context, "click_show_detail_lack_register", json)
        } catch (e: Exception) {
            LogUtils.e("Exception", e.message)
        }
    }

    fun trackOnlineCustomer(context: Context?, fromUI: String?, showOID: String?, @CustomerType type: String?) {
        try {
            val json = JSONObject()
            json.put("fromPage", fromUI)
            // showOID is written only when non-empty, so an empty or null id leaves the key out
            // rather than sending a blank value.
            if (StringUtils.isNotEmpty(showOID)) {
                json.put("showOID", showOID)
            }
            json.put("type", type)
            NMWTrackDataApi.track(context, "online_customer", json)
        } catch (e: Exception) {
            LogUtils.d(TAG, "online_customer", e)
        }
    }

    /**
     * Sends under click_open_ticket_remind, the same name as clickOpenTicketRemind, but adds
     * cellphone and result to the base info.
     */
    fun trackOpenRegister(context: Context?, cellphone: String?, showEn: ShowEn?, result: Boolean) {
        try {
            val json = JSONObject()
            showEn?.mergeTrackBaseInfo(json)
            json.put("cellphone", cellphone)
            json.put("result", result)
            NMWTrackDataApi.track(context, "click_open_ticket_remind", json)
        } catch (e: Exception) {
            LogUtils.e("Exception", e.message)
        }
    }

    /**
     * Wrapper that fixes the event name to pick_seat; the shared work happens in the
     * three-argument trackPickTicket.
     */
    fun trackPickSeat(context: Context?, seatItemPost: SeatItemPost?) {
        trackPickTicket(context, "pick_seat", seatItemPost)
    }

    /**
     * Wrapper that fixes the event name to pick_ticket.
     */
    fun trackPickTicket(context: Context?, orderItemPost: OrderItemPost) {
        trackPickTicket(context, "pick_ticket", orderItemPost)
    }

    /**
     * Common path for both pick events: takes the show from the order item, merges show and ticket
     * data through AgreementTracker, then adds snapUp. A null item gives a null show and both are
     * still passed to AgreementTracker.
     */
    fun trackPickTicket(context: Context?, eventName: String?, iOrderItemPost: IOrderItemPost?) {
        try {
            val show = iOrderItemPost?.showEn

            val json = JSONObject()

            AgreementTracker.mergeShowBaseInfo(json, show)
            AgreementTracker.mergeTicketInfo(json, iOrderItemPost)

            // snapUp comes from the show's seat-picking flag; a null show leaves it null, and put
            // then leaves the key out.
            json.put("snapUp", show?.supportSeatPickingQiangPiao)

            NMWTrackDataApi.track(context, eventName, json)
        } catch (e: Exception) {
            LogUtils.d(TAG, eventName, e)
        }
    }

    /**
     * index defaults to 0 when the caller does not give the position of the keyword.
     */
    fun trackSearch(context: Context?, keywords: String?, isResultEmpty: Boolean, keywordSource: String?, index: Int = 0) {
        try {
            val json = JSONObject()
            json.put("keywords", keywords)
            json.put("isResultEmpty", isResultEmpty)
            json.put("from", keywordSource)
            json.put("index", index)
            NMWTrackDataApi.track(context, "search_show", json)
        } catch (e: Exception) {
            LogUtils.d(TAG, "search_show", e)
        }
    }

    fun trackSearchShowCancel(keyword: String?) {
        try {
            val json = JSONObject()
            json.put("keywords", keyword)
            NMWTrackDataApi.track(AppDelegate.application, "click_search_show_cancel", json)
        } catch (e: JSONException) {
            LogUtils.e("click_search_show_cancel", e.message)
        }
    }

    fun trackSearchShowHistory(context: Context?) {
        // No try, like trackSearchShowStart and trackClickCloseShowBuyView.
        NMWTrackDataApi.track(context, "search_show_history", JSONObject())
    }

    fun trackSearchShowHot(hotInfoEn: HotInfoEn) {
        try {
            val json = JSONObject()
            json.put("hotRecommendId", hotInfoEn.hotRecommendId)
            json.put("manualFlag", hotInfoEn.manualFlag)
            NMWTrackDataApi.track(AppDelegate.application, "search_show_hot", json)
        } catch (e: Exception) {
            LogUtils.e("search_show_hot", e.message)
        }
    }

    fun trackSearchShowKeyword(context: Context?, keywords: String?) {
        try {
            val json = JSONObject()
            json.put("keywords", keywords)
            NMWTrackDataApi.track(context, "input_search_show_keywords", json)
        } catch (e: JSONException) {
            LogUtils.d(TAG, "input_search_show_keywords", e)
        }
    }

    fun trackSearchShowStart(context: Context?) {
        NMWTrackDataApi.track(context, "click_search_show_start", JSONObject())
    }

    fun trackShare(context: Context?, showId: String?) {
        // Without a chosen share target there is no platform to report, so no share event is sent.
        if (null == ShareHelper.shareEnum) {
            LogUtils.d(TAG, "shareEnum is null,so abort")
            return
        }
        val shareEnum = ShareHelper.shareEnum
        var platform = ""
        // Maps the chosen target to a platform label, for example WEIXIN_CYCLE gives wx_zone; any
        // other enum value leaves platform as the empty string.
        when(shareEnum) {
            ShareEnum.SINA -> { platform = "sina" }
            ShareEnum.WEIXIN_CYCLE -> { platform = "wx_zone" }
            ShareEnum.WEIXIN -> { platform = "wx" }
            ShareEnum.QQ -> { platform = "qq" }
            ShareEnum.ZONE -> { platform = "qq_zone" }
            else -> { }
        }

        try {
            val json = JSONObject()
            // shareUrl is read from ShareHelper at send time, so it reflects the last share that
            // was set up there.
            json.put("shareUrl", ShareHelper.shareUrl)
            json.put("sharePlatform", platform)
            json.put("showId", showId)
            NMWTrackDataApi.track(context, "share", json)
        } catch (e: Exception) {
            LogUtils.d(TAG, "share", e)
        }
    }

    fun trackShowDetail(context: Context?, showEn: ShowEn, snapUp: Boolean) {
        try {
            val json = JSONObject()
            // Fields are written one by one instead of through mergeTrackBaseInfo, so this payload
            // has its own set of keys.
            json.put("showOID", showEn.getShowId())
            json.put("showName", showEn.showName)
            // A null showType makes both type values null, so put leaves both keys out of the
            // payload.
            json.put("showType", showEn.showType?.code)
            json.put("showType_displayName", showEn.showType?.displayName)
            // Name and address are joined with no separator, and orEmpty turns a missing part into
            // nothing: venueName "A" and venueAddress null give "A".
            json.put("venue", showEn.venueName.orEmpty() + showEn.venueAddress.orEmpty())
            json.put("lastShowTime", showEn.lastShowTime)
            json.put("minPrice", showEn.minOriginalPrice)
            json.put("supportSeatPicking", showEn.supportChooseSeat());
            json.put("showCityName", showEn.cityName)
            json.put("index", showEn.index)
            NMWTrackDataApi.track(context, "show_detail", json)
        } catch (e: Exception) {
            LogUtils.d(TAG, "show_detail", e)
        }
    }
    fun trackShowEnDisplayPage(
            show: ShowEn?
    ) {
        val json = JSONObject()
        try {
            // The show's base info is merged only when a show is present; the payload then goes to
            // AgreementTracker.trackDisplayPage instead of a direct track call.
            show?.run {
                mergeTrackBaseInfo(json)
            }
            AgreementTracker.trackDisplayPage(json)
        } catch (e: Exception) {
        }
    }

    fun registerShowEntranceProperties(
            context: Context?,
            showEntrance: String?,
            bannerEn: BannerEn
    ) {
        // Local copy shadows the parameter so the combined value can be assigned to it.
        var showEntrance = showEntrance
        try {
            // Kotlin string concatenation turns nulls into the text "null": entrance "home",
            // category "X" and no showType give "home-X-null".
            showEntrance = showEntrance + "-" + bannerEn.bannerCategory + "-" + bannerEn.showType?.displayName
        } catch (e: Exception) {
            // If building the combined value throws, the entrance as passed in is still registered
            // below.
            logger.error(TAG, "", e)
        }

        NMWTrackDataApi.registerSensorDataSuperProperties(context, "showEntrance", showEntrance)
    }


    /** The page the image viewer is opened from, sent with its events. */
    private var screenUrl: String? = null

    /**
     * Must be called before trackDialogClick; until then, or after setting null, its events carry
     * no fromPage.
     */
    fun setScreenUrl(url: String?) {
        screenUrl = url
    }

    /** Out-of-stock registration of a show, and whether it went through. */
    fun trackStockRegister(context: Context?, site: SiteEn?, showEn: ShowEn?, result: Boolean) {
        trackReservation(context, "stock_register", site, showEn, result)
    }

    /** Sale reminder of a show, and whether it went through. */
    fun trackShowRemind(context: Context?, site: SiteEn?, showEn: ShowEn?, result: Boolean) {
        trackReservation(context, "show_remind", site, showEn, result)
    }

    /**
     * Shared body of trackStockRegister and trackShowRemind: site fields first, then show base
     * info, then result, sent under the given event name.
     */
    private fun trackReservation(context: Context?, event: String, site: SiteEn?, showEn: ShowEn?, result: Boolean) {
        try {
            val json = JSONObject()
            site?.mergeTrackInfo(json)
            showEn?.mergeTrackBaseInfo(json)
            json.put("result", result)
            NMWTrackDataApi.track(context, event, json)
        } catch (e: Exception) {
            LogUtils.d(TAG, event, e)
        }
    }

    /** A button of the show detail's alert dialog. */
    fun trackDialogClick() {
        try {
            // put returns the same JSONObject, so the payload is built inline; a null screenUrl
            // leaves fromPage out.
            NMWTrackDataApi.track(AppDelegate.application, "click_dialog", JSONObject().put("fromPage", screenUrl))
        } catch (e: Exception) {
            LogUtils.d(TAG, "click_dialog", e)
        }
    }
}
