/*
 * Holds one ticket's entry data: the digital entry code in plain and masked form, a QR code whose
 * qrCodeType decides how it is rendered, identity text, present status and grouped seat codes. The
 * code state (UNCHECK, WAIT_TO_EFFECTIVE or other) decides whether the plain or masked code is
 * shown. The code is then split into groups of four by addSpaceBlankInterval. The QR accessors
 * each return content only for their own type and an empty value otherwise. The isSupport* checks
 * decide which entry methods exist.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.graphics.Bitmap
import android.text.TextUtils
import com.google.zxing.WriterException
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.CodeStatusEnum
import com.welrazo.piaoxingqiu.app.entity.PresentStatueEnum
import com.welrazo.piaoxingqiu.app.util.AppUtils
import com.welrazo.piaoxingqiu.app.util.QRCodeUtil
import java.io.Serializable
import org.json.JSONObject

class TicketCodeAndSeatInfoVO : Serializable {
    /**
     * codeDesc: 展示身份证和姓名，兼容处理。需优先展示。
     */
    private var codeDesc: String? = null
    private var username: String? = null
    private var identityNumber: String? = null
    var eidButton: EidButton? = null
        private set
    var identityType: String? = null
    /** 入场码 */
    private var digitalCode: String? = null
    /** 脱敏的入场码 */
    private var maskedDigitalCode: String? = null
    /** 二维码 */
    private var qrCode: String? = null
    /** 二维码类型 */
    private var qrCodeType: QrCodeType? = null
    /** 入场码图片状态 */
    var codeStateImgUrl: String? = null
        private set
    /** 入场码状态 */
    private var codeState: CodeStatusEnum? = null
    var ticketNo: String? = null
    var orderCodeType: String? = null
    /**  (选座) */
    var groupSeatPlanSeatCodes: List<GroupSeatPlanSeatCode>? = null
        private set

    private var exchangeCode: String? = null


    var presentStatus: PresentStatueEnum? = null
    var presentStatusDesc: String? = null
    var presentTime: String? = null
    var presentExpirationTime: String? = null

    var entranceCodeId: String? = null
        private set

    private fun getDigitalCodeWithPattern(): String {
        //每四位数字后面添加空格
        return addSpaceBlankInterval(this.digitalCode)
    }

    /**
     * Inserts a space after every full group of interval characters, then trims the trailing one:
     * "12345678" becomes "1234 5678" and "123456" becomes "1234 56". Null or empty input gives "".
     */
    private fun addSpaceBlankInterval(code: String?, interval: Int = 4): String {
        return if (code.isNullOrEmpty()) {
            ""
        } else {
            code!!.replace(("(.{" + interval + "})").toRegex(), "$1 ").trim()
        }
    }

    private fun getMaskedDigitalCodeWithPattern(): String {
        return addSpaceBlankInterval(this.maskedDigitalCode)
    }

    /**
     * A code that is waiting to take effect always shows masked. An unchecked code follows
     * maskedState. Any other state shows the plain code when it exists and falls back to the
     * masked one. The result may be "" when the chosen source is empty.
     */
    fun getDigitalCodeWithMaskedStatus(maskedState: Boolean): String {
        var input = ""
        if (isWaitToEffective) {
            input = getMaskedDigitalCodeWithPattern()
        } else if (isUnchecked) {
            if (maskedState) {
                input = getMaskedDigitalCodeWithPattern()
            } else {
                input = getDigitalCodeWithPattern()
            }
        } else {
            if (!TextUtils.isEmpty(this.digitalCode)) {
                input = getDigitalCodeWithPattern()
            } else {
                input = getMaskedDigitalCodeWithPattern()
            }
        }
        return input
    }

    fun getExchangeCodeWithPattern(): String {
        return addSpaceBlankInterval(this.exchangeCode)
    }

    /**
     * Returns the raw qrCode text only for the BASE64 type, which may still be null. Every other
     * type gives "".
     */
    fun getQrCodeBase64(): String? {
        return if (this.isTypeBASE64) {
            this.qrCode
        } else {
            ""
        }
    }

    fun getQrCodeUrl(): String {
        return if (this.isTypeUrl) {
            if (this.qrCode == null) {
                ""
            } else {
                this.qrCode!!
            }
        } else {
            ""
        }
    }

    @Throws(WriterException::class)
    fun getQrCodeTransform(): Bitmap? {
        var bt: Bitmap? = null
        if (this.isTypeTransform) {
            bt = QRCodeUtil.createQRCode(
                this.qrCode,
                AppUtils.dipToPx(AppDelegate.application, 145f)
            )
        }
        return bt
    }

    /**
     * A non-null codeDesc takes priority. Otherwise the identity number is returned, prefixed by
     * username and two spaces when present, for example "A" and "B" give "A  B". A missing
     * identity number gives "".
     */
    fun getIdentityInfo(): String {
        val desc = this.codeDesc
        if (desc == null) {
            val identityNumber = this.identityNumber
            if (identityNumber == null) {
                return ""
            } else {
                val username = this.username
                if (username == null) {
                    return identityNumber
                } else {
                    return username + "  " + identityNumber
                }
            }
        }
        return desc
    }

    /**
     * Before returning the same list, each seat's isShowSessionTime is set from its group's
     * isCombo flag. This changes the stored seat objects in place.
     */
    fun getGroupSeatPlanSeatCodeWithCombo(): List<GroupSeatPlanSeatCode>? {
        if (groupSeatPlanSeatCodes != null) {
            for (code in groupSeatPlanSeatCodes!!) {
                if (code.orderSeatPlanSeats != null) {
                    for (en in code.orderSeatPlanSeats!!) {
                        en.isShowSessionTime = code.isCombo
                    }
                }
            }
        }
        return groupSeatPlanSeatCodes
    }

    //是否支持入场码或身份证
    fun isSupportDigitalCodeOrIdentityNumber(): Boolean {
        return isSupportDigitalCode() || isSupportIdentityNumber()
    }

    fun isNotSupportDigitalCodeBothIdentityNumber(): Boolean {
        return !isSupportDigitalCodeOrIdentityNumber()
    }

    //是否支持入场码和身份证
    fun isSupportDigitalCodeBothIdentityNumber(): Boolean {
        return isSupportDigitalCode() && isSupportIdentityNumber()
    }

    fun isSupportDigitalCode(): Boolean {
        return !TextUtils.isEmpty(digitalCode) || !TextUtils.isEmpty(maskedDigitalCode)
    }

    //是否只存在脱敏的条形码
    fun isOnlyMaskedDigitalCode(): Boolean {
        // True for any state other than UNCHECK. For an unchecked code it is true only when the
        // plain formatted code is empty, meaning digitalCode is null or empty.
        return !isUnchecked || getDigitalCodeWithMaskedStatus(false).isEmpty()
    }

    fun isSupportIdentityNumber(): Boolean {
        // Either codeDesc alone is enough, or both username and identityNumber must be non-empty.
        return !TextUtils.isEmpty(codeDesc) ||
                (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(identityNumber))
    }

    fun isSupportQrCode(): Boolean {
        // Needs both non-empty QR text and a known type. Without a type none of the QR accessors
        // would return anything.
        return !TextUtils.isEmpty(qrCode) && qrCodeType != null
    }

    val isUnchecked: Boolean
        get() = CodeStatusEnum.UNCHECK == codeState

    val isWaitToEffective: Boolean
        get() = CodeStatusEnum.WAIT_TO_EFFECTIVE == codeState

    val isTypeBASE64: Boolean
        get() = this.qrCodeType == QrCodeType.BASE64

    val isTypeTransform: Boolean
        get() = this.qrCodeType == QrCodeType.TRANSFORM


    val isTypeUrl: Boolean
        get() = this.qrCodeType == QrCodeType.URL

    /**
     * Counts both a finished gift and one still in progress as presented.
     */
    val isPresentStatus: Boolean
        get() = this.presentStatus == PresentStatueEnum.PRESENTED || this.presentStatus == PresentStatueEnum.PRESENTING

    enum class QrCodeType {
        /** 文本类型 */
        URL,
        /** 二进制转化成的文本 */
        BASE64,
        /** 需本地生成二维码图片的文本 */
        TRANSFORM
    }

    @Throws(Exception::class)
    fun mergeTrackInfo(jsonObject: JSONObject) {
        jsonObject.put("digitalCode", digitalCode)
        jsonObject.put("maskedDigitalCode", maskedDigitalCode)
        jsonObject.put("qrCode", qrCode)
        val qrCodeType = this.qrCodeType
        // The type is written by its enum name only when set. When it is null the key is not
        // added.
        if (qrCodeType != null) {
            jsonObject.put("qrCodeType", qrCodeType.name)
        }
        jsonObject.put("codeState", codeState)
    }

    class EidButton : Serializable {

        var enable: Boolean = false
            private set

        var btntxt: String? = null
            private set
    }


}
