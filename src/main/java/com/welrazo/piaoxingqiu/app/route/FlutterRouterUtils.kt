/*
 * Gathers the app's page navigation into one stateless singleton. Each method builds a route by
 * name, mostly through RouteHelper.RouteBuilder and in two cases through Router directly, then
 * attaches its arguments as extras under fixed keys, optionally sets a request code, and starts
 * the route from the given Context or Fragment. The two login constants are the only values other
 * code shares with this object, and toLogin switches on them. The nested Payload and
 * JumpAddressListType types decide what toLogin and toAddressList put on their routes.
 */
package com.welrazo.piaoxingqiu.app.route

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.chenenyu.router.Router
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.internal.ComboModelParam
import com.welrazo.piaoxingqiu.app.entity.internal.ComboPreOrderParam
import com.welrazo.piaoxingqiu.app.entity.internal.CpIdParam
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import java.io.Serializable

/**
 * 路由跳转管理类
 */
object FlutterRouterUtils {
    /**
     * Sentinel that toLogin matches to send the "from" extra and no request code at all.
     */
    const val REQUEST_LOGIN_CODE_FROM_NEW_USER = -1

    //来自推送
    const val REQUEST_LOGIN_CODE_FROM_PUSH = 1234

    /**
     * Sends no extras; only the caller's request code goes with the route.
     */
    fun gotoOuterBindPage(context: Context, requestCode: Int){
        RouteHelper.RouteBuilder.build("ticket_outer_bind")
                .requestCode(requestCode)
                .go(context)
    }

    /**
     *
     * 跳转到实名制页面
     *
     * @param requestCode 跳转的请求码
     * @param sessionId 场次ID
     * @param entranceMethod 路由来源
     * @param showId 演出ID
     * @param orderIds 订单ID
     */
    fun gotoRealNameIdentity(context: Context, requestCode: Int, sessionId: String?, entranceMethod: String?, showId: String?, orderIds: String?){
        // Sends the same four extras and request code as gotoRealNameIdentityCollection below;
        // only the route name differs.
        RouteHelper.RouteBuilder.build("ticket_realname")
                .with("sessionId",sessionId)
                .with("entranceMethod",entranceMethod)
                .with("showId",showId)
                .with("orderIds",orderIds)
                .requestCode(requestCode)
                .go(context)
    }

    /**
     *
     * 票夹实名采集实名制页面
     *
     * @param requestCode 跳转的请求码
     * @param sessionId 场次ID
     * @param entranceMethod 路由来源
     * @param showId 演出ID
     * @param orderIds 订单ID
     */
    fun gotoRealNameIdentityCollection(context: Context, requestCode: Int, sessionId: String?, entranceMethod: String?, showId: String?, orderIds: String?){
        // Keep the keys in step with gotoRealNameIdentity, since both methods build the same extra
        // set.
        RouteHelper.RouteBuilder.build("ticket_ID_verification")
                .with("sessionId",sessionId)
                .with("entranceMethod",entranceMethod)
                .with("showId",showId)
                .with("orderIds",orderIds)
                .requestCode(requestCode)
                .go(context)
    }

    /**
     *
     * 跳转到舱位详情页面
     *
     * @param requestCode 跳转的请求码
     * @param sessionId 场次ID
     * @param entranceMethod 路由来源
     * @param startTime 开始时间（时间戳）
     * @param isReservation 是否为预约场次，true-是 false-否
     */
    fun gotoTicketCabin(context: Context, requestCode: Int, sessionId: String?, entranceMethod: String?, type: String?, startTime: Long?, isReservation: Boolean?){
        // The type argument has no doc entry; it is forwarded under "type" as given, and startTime
        // and isReservation keep their nullable types.
        RouteHelper.RouteBuilder.build("ticket_cabin_detail")
                .with("sessionId",sessionId)
                .with("entranceMethod",entranceMethod)
                .with("type",type)
                .with("startTime",startTime)
                .with("isReservation",isReservation)
                .requestCode(requestCode)
                .go(context)
    }

    /**
     *
     * 跳转到立即预约页面
     *
     * @param requestCode 跳转的请求码
     * @param sessionId 场次ID
     * @param entranceMethod 路由来源
     */
    fun gotoTicketReservation(context: Context, requestCode: Int, sessionId: String?, entranceMethod: String?){
        // Sends only the session and entrance extras plus the request code, with no time or
        // reservation flags.
        RouteHelper.RouteBuilder.build("ticket_cabin_show_reservation")
                .with("sessionId",sessionId)
                .with("entranceMethod",entranceMethod)
                .requestCode(requestCode)
                .go(context)
    }

    /**
     * 关于我们
     */
    fun toAboutUs(context: Context?) {
        // The context may be null and is handed straight to go.
        RouteHelper.RouteBuilder.build("about")
            .go(context)
    }

    /**
     * 收货地址编辑
     */
    fun toAddressCreate(requestCode: Int,context: Context) {
        // addressCount is always sent as 0, whatever the caller's state.
        RouteHelper.RouteBuilder.build("address_create")
            .requestCode(requestCode)
            .with("addressCount",0)
            .go(context)
    }

    /**
     * 跳转地址管理
     * 收货地址管理, 地址选择
     */
    fun toAddressList(
        addressOID: String? = null,
        requestCode: Int = 0,
        context: Context?,
        jumpType: JumpAddressListType
    ) {
        // The when covers every enum value, so adding a value to JumpAddressListType forces a new
        // branch here. The three branches differ in how requestCode is used. ENSURE_BUY sends it
        // as a real request code, MINE sends it only as the "loginRequestCode" extra, and SETTING
        // drops both requestCode and addressOID.
        when (jumpType) {
            //确认购买
            JumpAddressListType.ENSURE_BUY -> {
                // This is the only branch that passes the selected address id, under the key
                // "addressId".
                RouteHelper.RouteBuilder.build("address_list")
                    .with("addressId", addressOID)
                    .requestCode(requestCode)
                    .go(context)
            }
            //我的
            JumpAddressListType.MINE -> {
                // Here the request code travels as an extra and not as a launch request code, so
                // the route starts without one.
                RouteHelper.RouteBuilder.build("address_list")
                    .with("loginRequestCode", requestCode)
                    .go(context)
            }
            //设置
            JumpAddressListType.SETTING -> {
                RouteHelper.RouteBuilder.build("address_list")
                    .go(context)
            }
        }
    }

    /**
     * 登录-用户协议
     */
    fun toAgreementLogin(policyId: String, context: Context) {
        // The policy id is sent under the key "agreementId".
        RouteHelper.RouteBuilder.build("agreement_login")
            .with("agreementId", policyId)
            .go(context)
    }

    /**
     * 观演人创建(添加)
     */
    fun toAudienceCreate(
        idTypesJson: String?,
        requestCode: Int,
        fragment: Fragment? = null, context: Context? = null
    ) {
        // Inside apply, this is the Fragment, so go is called with the fragment. Fragment and
        // context are checked independently: passing both starts the route once from each, and
        // passing neither does nothing.
        fragment?.apply {
            RouteHelper.RouteBuilder.build("audience_create")
                .with("audienceTypes", idTypesJson)
                .requestCode(requestCode)
                .go(this)
        }
        // Here this is the Context; the extras and request code are the same as in the fragment
        // branch.
        context?.apply {
            RouteHelper.RouteBuilder.build("audience_create")
                .with("audienceTypes", idTypesJson)
                .requestCode(requestCode)
                .go(this)
        }
    }

    /**
     * 观演人管理
     */
    fun toAudienceList(requestCode: Int, context: Context) {
        // requestCode is sent as the "loginRequestCode" extra; no launch request code is set.
        RouteHelper.RouteBuilder.build("audience_list")
            .with("loginRequestCode", requestCode)
            .go(context)
    }

    /**
     *
     * 跳转到票夹弹窗样式详情Activity
     *
     * @param sessionId 票夹中演出场次信息
     * @param orderIds 票夹中该场次下需要填写实名信息场次的订单ID
     * @param entranceMethod 路由来源
     */
    fun toCabinDetailPopup(context: Context, sessionId: String?, orderIds: String?, entranceMethod: String?) {
        // Starts the route without a request code; only the three extras are sent.
        RouteHelper.RouteBuilder.build("ticket_cabin_detail_popup")
            .with("sessionId", sessionId)
            .with("orderIds", orderIds)
            .with("entranceMethod", entranceMethod)
            .go(context)
    }

    /**
     * 城市选择
     */
    fun toCityPicker(context: Context) {
        RouteHelper.RouteBuilder.build("city_choose")
            .go(context)
    }

    /**
     * 联票详情
     */
    fun toComboDetail(comboActivityId: String?,context: Context?) {
        // The activity id is passed even when it is null.
        RouteHelper.RouteBuilder.build("combo_activity_detail")
            .with("comboActivityId", comboActivityId)
            .go(context)
    }

    /**
     * 联票打包选座
     */
    fun toComboPickSeat(showId: String?, sessionId: String?, seatPlanId: String?, cpId: String?, requestCode: Int,context: Context?) {
        // A null cpId becomes an empty string, while the other ids are passed as they are.
        RouteHelper.RouteBuilder.build("combo_pick_seat")
            .with("showId", showId)
            .with("sessionId", sessionId)
            .with("seatPlanId", seatPlanId)
            .with("cpId", cpId ?: "")
            .requestCode(requestCode)
            .go(context)
    }

    /**
     * 联票打包确认页
     */
    fun toComboPickSeatConfirm(cpIdParam: CpIdParam, context: Context?) {
        // Both combo confirm methods open "order_combo_confirm" and send a single "jsonStr" extra.
        // They differ only in the mode tag ("COMBO_PICK_SEAT" here) and the parameter type given
        // to ComboPreOrderParam.jsonStr.
        RouteHelper.RouteBuilder.build("order_combo_confirm")
            .with("jsonStr", ComboPreOrderParam.jsonStr("COMBO_PICK_SEAT", cpIdParam))
            .go(context)
    }

    /**
     * 联票套餐->确认页
     */
    fun toComboSingleConfirm(param: ComboModelParam,context: Context?) {
        // Same route and key as toComboPickSeatConfirm, but tagged "COMBO_SINGLE" and built from a
        // ComboModelParam.
        RouteHelper.RouteBuilder.build("order_combo_confirm")
            .with("jsonStr", ComboPreOrderParam.jsonStr("COMBO_SINGLE", param))
            .go(context)
    }
    /**
     * 跳转创建优惠券
     */
    fun toCouponCreate(context: Context) {
        RouteHelper.RouteBuilder.build("coupon_create")
            .go(context)
    }

    /**
     * 跳转用户优惠券列表, 优惠券选择
     */
    fun toCouponList(requestCode: Int? = null, context: Context) {
        // Inside the first apply, this is the Int request code. Because apply returns its non-null
        // receiver, the elvis branch runs only when requestCode is null. For example,
        // toCouponList(7, ctx) sets code 7, while toCouponList(context = ctx) starts with no code.
        requestCode?.apply {
            RouteHelper.RouteBuilder.build("coupon_list")
                .requestCode(this)
                .go(context)
        } ?: apply {
            RouteHelper.RouteBuilder.build("coupon_list")
                .go(context)
        }
    }

    /**
     * 意见反馈
     */
    fun toFeedback(context: Context) {
        RouteHelper.RouteBuilder.build("feedback")
            .go(context)
    }

    /**
     * 跳转用户登录
     */
    fun toLogin(requestCode: Int, context: Context, fromNewUser: String? = "",payload: Payload? = null) {
        // Worked cases: toLogin(-1, ctx, "x") sends from="x" with no request code. toLogin(1234,
        // ctx, payload = p) sends p under "intent:data" with code 1234. toLogin(100, ctx) only
        // sets code 100. fromNewUser and payload are ignored outside their own branches.
        when(requestCode){
            REQUEST_LOGIN_CODE_FROM_NEW_USER -> {
                RouteHelper.RouteBuilder.build("user_login")
                    .with("from", fromNewUser)
                    .go(context)
            }
            REQUEST_LOGIN_CODE_FROM_PUSH -> {
                RouteHelper.RouteBuilder.build("user_login")
                    .with("intent:data", payload)
                    .requestCode(requestCode)
                    .go(context)
            }
            else -> {
                RouteHelper.RouteBuilder.build("user_login")
                    .requestCode(requestCode)
                    .go(context)
            }
        }
    }

    /**
     * 订单详情
     */
    fun toOrderDetail(
        orderId: String? = "",
        transactionId: String? = "",
        isBackToList: Boolean? = false,
        fromPayment: String? = "",
        context: Context?
    ) {
        // All four extras are always sent, with the defaults "" and false when omitted. Note the
        // key renames: transactionId goes as "transactionOID", isBackToList as "backToList" and
        // fromPayment as "from".
        RouteHelper.RouteBuilder.build("order_detail")
            .with("orderId", orderId)
            .with("transactionOID", transactionId)
            .with("backToList", isBackToList)
            .with("from", fromPayment)
            .go(context)
    }

    /**
     * 订单物流信息
     */
    fun toOrderExpress(context:Context?, orderId: String?, expressCom: String?, expressNumber: String?, displayName: String?) {
        // Adds the screen name from MTLScreenEnum.ORDER_EXPRESS next to the express fields, and
        // displayName goes as "expressDisplayName".
        RouteHelper.RouteBuilder.build("order_express")
            .with("screenName", MTLScreenEnum.ORDER_EXPRESS.screenName)
            .with("orderId", orderId)
            .with("expressCom", expressCom)
            .with("expressNumber", expressNumber)
            .with("expressDisplayName", displayName)
            .go(context)
    }

    /**
     * 跳转用户订单列表
     */
    fun toOrderList(requestCode: Int = -1, context: Context) {
        // -1 is the default and means no code; any other value is sent as the "loginRequestCode"
        // extra and not as a launch request code.
        if(requestCode == -1){
            RouteHelper.RouteBuilder.build("order_list")
            .go(context)
        }
        else{
            RouteHelper.RouteBuilder.build("order_list")
            .with("loginRequestCode", requestCode)
            .go(context)
        }
    }

    /**
     * 订单支付-弹窗
     */
    fun toOrderPayPopup(orderId: String?, context: Context) {
        // Only the order id is sent; no request code is set.
        RouteHelper.RouteBuilder.build("order_pay")
            .with("orderId", orderId)
            .go(context)
    }

    /**
     * 订单支付结果
     */
    fun toOrderSuccess(orderId: String?, showId: String?, context: Context) {
            // userId is read from AppManager when this runs. FLAG_ACTIVITY_NEW_TASK lets the page
            // start even when context is not an Activity.
            RouteHelper.RouteBuilder.build("order_pay_success")
                    .with("screenName", MTLScreenEnum.ORDER_SUCCESS.screenName)
                    .with("showId", showId)
                    .with("orderId", orderId)
                    .with("userId", AppManager.get().loginUserId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .go(context)
    }

    /**
     * 设置
     */
    fun toSettings(context: Context) {
        // Built with Router directly instead of RouteHelper.RouteBuilder, as toUserDetail is.
        Router.build("setting")
            .go(context)
    }

    /**
     * 演出详情
     */
    fun toShowDetail(showId: String?,context: Context?) {
        // The show id and context may both be null and are passed on unchanged.
        RouteHelper.RouteBuilder.build("show_detail")
            .with("showId", showId)
            .go(context)
    }

    /**
     * 演出详情-弹窗
     */
    fun toShowDetailPopup(showId: String?, context: Context) {
        // Same showId extra as toShowDetail, sent on the popup route.
        RouteHelper.RouteBuilder.build("show_detail_popup")
            .with("showId", showId)
            .go(context)
    }

    /**
     * 演出搜索
     */
    fun toShowSearch(placeholder: String?, context: Context) {
        // The placeholder text is forwarded as given, including null.
        RouteHelper.RouteBuilder.build("show_search")
            .with("placeholder", placeholder)
            .go(context)
    }

    /**
     * 演出分享-生成海报
     */
    fun toShowSharePoster(showId: String?, shareTime: String?, shareHint: String?, showTitle: String?, subTitle: String?, shareUrl: String?, shareImageUrl: String?, startColor: String?, endColor: String?, context: Context) {
        // Several keys are renamed: showTitle is sent as "title", and the two colours as
        // "posterStartColor" and "posterEndColor". Every value is passed as given, nulls included.
        RouteHelper.RouteBuilder.build("show_share_poster")
            .with("showId", showId)
            .with("shareTime", shareTime)
            .with("shareHint", shareHint)
            .with("title", showTitle)
            .with("subTitle", subTitle)
            .with("shareUrl", shareUrl)
            .with("shareImageUrl", shareImageUrl)
            .with("posterStartColor", startColor)
            .with("posterEndColor", endColor)
            .go(context)
    }

    /**
     * 演出抢购攻略
     */
    fun toShowSnapUpStrategy(showEn: ShowEn?,context: Context) {
        // A null ShowEn starts nothing. Otherwise saleTime is sent as "remindTime" and
        // saleShowSessionId as "showSessionId", next to the id, remind id and name.
        showEn?.let {
            RouteHelper.RouteBuilder.build("show_snapup_strategy")
                    .with("showId", it.getShowId())
                    .with("remindId", it.remindId)
                    .with("remindTime", it.saleTime)
                    .with("showSessionId", it.saleShowSessionId)
                    .with("showName", it.showName)
                    .go(context)
        }

    }

    /**
     * 分享抢票提醒
     */
    fun toSnapUpRemind(showEn: ShowEn?,context: Context) {
        showEn?.let {
            // Sends the same five extras from ShowEn as toShowSnapUpStrategy and also does nothing
            // on null; only the route name differs.
            RouteHelper.RouteBuilder.build("show_snapup_remind")
                    .with("showId", it.getShowId())
                    .with("remindId", it.remindId)
                    .with("remindTime", it.saleTime)
                    .with("showSessionId", it.saleShowSessionId)
                    .with("showName", it.showName)
                    .go(context)
        }
    }

    /**
     * 转移-挑票
     */
    fun toTransferChoose(entranceMethod: String? = null, sessionId: String? = null, context: Context) {
        // Both extras default to null when the caller omits them.
        RouteHelper.RouteBuilder.build("transfer_choose_ticket")
            .with("entranceMethod", entranceMethod)
            .with("sessionId", sessionId)
            .go(context)
    }

    /**
     *  修改手机号, 账号安全
     */
    fun toUserAccountSecurity(requestCode: Int, context: Context?) {
        // The request code travels only as the "loginRequestCode" extra.
        RouteHelper.RouteBuilder.build("user_account_security")
            .with("loginRequestCode", requestCode)
            .go(context)
    }

    /**
     * 我的信息
     */
    fun toUserDetail(requestCode: Int? = null, context: Context) {
        // Uses Router directly, and a null requestCode is still attached under "loginRequestCode".
        Router.build("user_detail")
            .with("loginRequestCode", requestCode)
            .go(context)
    }

    /**
     * 编辑我的信息-编辑昵称
     */
    fun toUserInfoEditNickname(requestCode: Int, context: Context) {
        // Unlike most user pages, this one sets a real launch request code and sends no extras.
        RouteHelper.RouteBuilder.build("user_edit_nickname")
            .requestCode(requestCode)
            .go(context)
    }

    /**
     * 注销账号
     */
    fun toUserUnregister(requestCode: Int, context: Context) {
        // The request code travels only as the "loginRequestCode" extra, as in
        // toUserAccountSecurity.
        RouteHelper.RouteBuilder.build("user_unregister")
            .with("loginRequestCode", requestCode)
            .go(context)
    }

    /**
     * 场馆详情
     */
    fun toVenueDetail(venueId: String?,context: Context) {
        // The venue id is passed even when it is null.
        RouteHelper.RouteBuilder.build("venue_detail")
            .with("venueId", venueId)
            .go(context)
    }

    fun toTicketCabinDetail(sessionId: String , entranceMethod: String, context: Context){
    }

    /**
     * Serializable so that toLogin can attach it as a single extra under "intent:data". Every
     * field is mutable; type starts at 0 and the rest start as null.
     */
    class Payload : Serializable {
        var type: Int = 0
        var oid: String? = null
        var url: String? = null
        var content: String? = null
        var showType: String? = null
        var channel: String? = null
        var keywords: String? = null
        var title: String? = null
        var transationId: String? = null
        var navigateUrl: String? = null
    }

    /**
     * 跳转地址管理参数
     * @param ENSURE_BUY 确认购买
     * @param MINE 我的
     */
    enum class JumpAddressListType {
        /**
         * Selects the branch in toAddressList. SETTING, which has no doc entry, sends neither an
         * address id nor a request code.
         */
        ENSURE_BUY, MINE, SETTING
    }
}
