/*
 * Holds app configuration read from JSON, mostly text blocks with private setters, plus nested
 * types for search sort options, monitor switches and image CDN rules. Several getters replace a
 * null field with an empty list or a new default object, so callers get non-null values. Those
 * replacements are not stored back, so changes made to them are lost. ImageCDNRules picks a crop
 * or watermark rule, and ImageRules.getUrl appends a width-filled suffix to an image URL. Integer
 * flags become booleans: the top-level flags need exactly 1, while Monitor accepts any nonzero
 * value.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import androidx.annotation.NonNull
import com.google.gson.annotations.SerializedName
import com.weltavan.android.utility.utils.ArrayUtils
import com.welrazo.piaoxingqiu.app.helper.JsonHelper
import java.io.Serializable
import java.util.Random

/**
 * 配置项
 */
class PropertiesEn : Serializable {
    /**
     * 购票须知/预售须知
     */
    private var disclaimer: String? = null
    var presaleDisclaimer: String? = null
        private set

    /**
     * 购买协议
     */
    var agreementTemplate: AgreementDescribedEn? = null

    private var imageCDNRules: List<ImageCDNRules>? = null

    /**
     * 演出排序
     */
    var searchSortFilters: List<SearchSortFilter>? = null
        get() = field ?: ArrayList()
        private set

    var pendingDisclaimer: String? = null
        private set

    var customerPhone: String? = null
    var faceAgreement: String? = null
        private set
    var onlineCSType = 0
        private set
    var realNameNoticeDesc: String? = null
        private set
    var chooseAudienceTips: String? = null
        private set
    var createAudienceNotice: String? = null
        private set

    var orderSuccessShareUrl: String? = null
        private set
    var liveAnnounce: String? = null
        private set

    // 支付后返回观演的指引文案
    var payAfterWatchDetail: String? = null
        private set
    var payViewTips: String? = null
        private set

    var approachShowMaxClickCount = 0
        private set

    // 毫秒
    private val httpLimitDelayTime = 3000

    // 随机返回基准值或基准值减 1000；基准值小于 0 时随机返回 3000 或 2000
    fun getHttpLimitDelayTime(): Int {
        // A new Random is created on each call, so repeated calls may alternate between the two
        // values.
        return if (httpLimitDelayTime < 0) {
            if (Random().nextBoolean()) 3000 else 2000
        } else {
            if (Random().nextBoolean()) httpLimitDelayTime else (httpLimitDelayTime - 1000)
        }
    }

    /**
     * While the field is null, each read returns a fresh Monitor with every switch at 0, so all of
     * its checks report false.
     */
    var monitor: Monitor? = null
        get() = field ?: Monitor()
        private set

    /**
     * 演出搜索支持的筛选类型
     */
    class SearchSortFilter : Serializable {
        var name: String? = null
            private set
        var sortType: String? = null
            private set
        var displayName: String? = null
            private set
    }

    /**
     * 监控开关配置项
     */
    class Monitor : Serializable {
        /**
         * Flags arrive as integers, and each counts as enabled when it is nonzero, so 2 or -1 also
         * mean on.
         */
        var minFileSize = 0
        var minFileDirSize = 0
        var blockMinTime = 0
        var monitorInterval = 0
        var enableNetworkMonitor = 0
            private set
        var enableFileMonitor = 0
        var enableAnrMonitor = 0
            private set
        private var enableLagMonitor = 0
        var enableSystemMonitor = 0
            private set
        var enableLauncherMonitor = 0
            private set
        val isEnableNetworkMonitor: Boolean
            get() = enableNetworkMonitor != 0
        val isEnableFileMonitor: Boolean
            get() = enableFileMonitor != 0
        val isEnableAnrMonitor: Boolean
            get() = enableAnrMonitor != 0
        /**
         * This reads enableLagMonitor, which has no public accessor of its own.
         */
        val isEnableBlockMonitor: Boolean
            get() = enableLagMonitor != 0
        val isEnableSystemMonitor: Boolean
            get() = enableSystemMonitor != 0
        val isEnableLauncherMonitor: Boolean
            get() = enableLauncherMonitor != 0
    }

    /**
     * 图片裁切配置
     */
    class ImageCDNRules : Serializable {
        /**
         * The getter returns an empty list instead of null.
         */
        var domains: List<String>? = null
            get() = field ?: ArrayList()
            private set
        private var crop: ImageRulesCrop? = null
        private var webp: ImageRulesCrop? = null
        private var watermark: ImageRulesWatermark? = null
        /**
         * Prefers the webp rule, then the crop rule, and otherwise a blank rule. The blank rule's
         * empty width list makes getUrl return the URL unchanged.
         */
        fun getWebpCrop(): ImageRulesCrop {
            return webp ?: crop ?: ImageRulesCrop()
        }

        fun getWaterMark(): ImageRulesWatermark {
            return watermark ?: ImageRulesWatermark()
        }
    }

    class ImageRulesWatermark : ImageRules()
    class ImageRulesCrop : ImageRules()
    abstract class ImageRules : Serializable {
        companion object {
            const val RESERVED_KEY_WIDTH = "{w}"
            const val RESERVED_KEY_WIDTH_DONE = "[0-9]{2,4}"
            const val ESCAPE_CHARACTER = "?"
            const val ESCAPE_CHARACTER_DONE = "\\" + ESCAPE_CHARACTER
        }

        /**
         * 图片裁切规则
         */

        var format: String? = null
            private set

        /**
         * 图片宽度范围
         */

        @NonNull
        var width: List<Int>? = emptyList()
            get() = field ?: emptyList()

        /**
         * Widths are scanned in stored order, so the pick is the smallest fitting width only when
         * the list is ascending. With widths 200, 400 and 800, a target of 300 selects 400 and a
         * target of 1000 selects 800. That value replaces every {w} in format, and the result is
         * appended to originUrl.
         */
        fun getUrl(originUrl: String, width: Int): String {
            // The width getter maps null to an empty list, so this value is never null.
            val widths = this.width!!
            return when (ArrayUtils.isEmpty(widths)) {
                true -> {
                    originUrl
                }
                else -> {
                    // 取第一个不小于目标宽度的配置宽度，都小于时取最后一个
                    var returnWidth = widths[widths.size - 1]
                    for (index in widths.indices) {
                        if (width <= widths[index]) {
                            returnWidth = widths[index]
                            break
                        }
                    }
                    // format must be set whenever widths is non-empty; a null format throws
                    // NullPointerException here.
                    originUrl + format!!.replace(RESERVED_KEY_WIDTH, "$returnWidth")
                }
            }
        }
    }

    // 获取搜索排序类型 filter NAME
    fun getSortFilterNameByType(sortType: String?): String? {
        // The searchSortFilters getter never returns null. The method returns the name of the
        // first filter whose sortType matches, or null when sortType is null or nothing matches.
        if (!searchSortFilters.isNullOrEmpty() && sortType != null) {
            for (sortFilter in searchSortFilters!!) {
                if (sortFilter.sortType == sortType) {
                    return sortFilter.name
                }
            }
        }
        return null
    }

    var confirmOrderTicketTip: String? = null
        private set
    var ticketGuaranteeTitle: String? = null
        private set
    var ticketGuaranteeDetail: String? = null
        private set
    var qualityGuaranteeTitle: String? = null
        private set
    var qualityGuaranteeDetail: String? = null
        private set
    var deliveryGuaranteeTitle: String? = null
        private set
    var deliveryGuaranteeDetail: String? = null
        private set
    var sesameCreditDetail: String? = null
        private set

    /**
     * 阶梯收费描述词
     */
    var deliveryServiceFeeDesc: List<NounDescResEn>? = null
        private set

    /**
     * IP 限时数字专藏
     */
    var IPLimitedTitle: String? = null
    var IPLimitedImageUrl: String? = null
    var IPLimitedSubtitle: String? = null

    private var enablePlanB = 0

    var enableMonitor = 0
        private set

    /**
     * OOS预售演出免责声明
     */
    @SerializedName("OOSDisclaimer")
    var oOSDisclaimer: String? = null
        private set

    /**
     * Only exactly 1 enables this, unlike Monitor's nonzero checks.
     */
    val isEnableMonitor:Boolean
        get() = enableMonitor == 1

    val isEnablePlanB: Boolean
        get() = enablePlanB == 1

    /**
     * A null field yields a new empty list rather than the stored field.
     */
    fun getImageCdnRules(): List<ImageCDNRules> {
        return imageCDNRules ?: ArrayList()
    }

    fun getDisclaimers(): MutableList<String> {
        // Kotlin's split(String) matches literally, and the literal "\\n" is a backslash followed
        // by n. So text holding a backslash-n sequence between a and b splits into "a" and "b",
        // but real line breaks do not split. A null disclaimer gives a one-element list holding an
        // empty string.
        return disclaimer?.split("\\n")?.toMutableList() ?: mutableListOf("")
    }

    fun toJsonString(): String {
        // Falls back to an empty string when JsonHelper returns null.
        return JsonHelper.convertObject2String(this) ?: ""
    }
}
