/*
 * Describes one live broadcast as deserialized data and works out its display state from the
 * status strings. liveActStatus, optStatus, canPlayback and the two Address objects combine in the
 * boolean getters, so pullAddress and the comment and like permissions all follow isLiving.
 * mergeTrack copies a few of the fields into a tracking JSONObject.
 */
package com.weltevel.entity

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject

class LiveActRes : Serializable {

    private var screenMode: String? = null

    /**
     * Gson reads this field from the JSON key "id".
     */
    @SerializedName("id")
    var liveActId: String? = null
        private set
    var liveActName: String? = null
    var liveActStatus: String? = null//直播状态
        private set
    var coverImgUrl: String? = null
        private set
    var netErrorComment: String? = null
    var startTime: Long = 0
        private set
    var pullAddr: Address? = null
        private set
    var playbackAddr: Address? = null
        private set
    private var allowComments = false//true开启评论 false关闭弹幕
    private var allowLike = false //是否允许点赞 true表示允许点赞，false表示不允许点赞
    var canPlayback: Boolean = false //是否可以回放 true是 false不可以
    var optStatus: String? = null //区分违规和正常 ENABLED正常 FORBIDDEN_PLAY违规
        private set

    var reserveTime: Long = 0 //  预约的直播时间
        private set

    var showCountDown: Boolean = false // 直播开始倒计时页面需要显示的参数

    /**
     * Marked transient, so it is left out of Java serialization and, by default, out of Gson.
     */
    @Transient
    var resumeStartPlayTime: Long = 0

    val isPreLiving: Boolean
        get() = LIVE_ACT_STATUS_INIT == liveActStatus

    val isAllowComments: Boolean
        get() = allowComments && isLiving

    val isAllowLike: Boolean
        get() = allowLike && isLiving

    /**
     * A missing status counts as an error, whatever the other fields hold.
     */
    val isError: Boolean
        get() = liveActStatus == null

    /**
     * A finished broadcast that allows playback is not treated as finished here; it falls to the
     * playback getters instead.
     */
    val isFinished: Boolean
        get() = liveActStatus == LIVE_ACT_STATUS_FINISHED && !canPlayback

    val isScreenModePortrait: Boolean
        get() = screenMode == SCREEN_MODE_PORTRAIT

    val isLiving: Boolean
        get() = optStatus == OPT_STATUS_ENABLED && liveActStatus == LIVE_ACT_STATUS_LIVING

    /**
     * The status is LIVING but optStatus is FORBIDDEN_PLAY, so isLiving is false in this case.
     */
    val isOptForbidden: Boolean
        get() = optStatus == OPT_STATUS_FORBIDDEN && liveActStatus == LIVE_ACT_STATUS_LIVING

    /**
     * Split on the playback stream: this getter holds when there is no streamAddr, and isPlayBack
     * holds when there is one.
     */
    val isGeneraPlayBack: Boolean
        get() = canPlayback && liveActStatus == LIVE_ACT_STATUS_FINISHED && canPlayback && playbackAddr?.streamAddr == null

    val isPlayBack: Boolean
        get() = canPlayback && liveActStatus == LIVE_ACT_STATUS_FINISHED && canPlayback && playbackAddr?.streamAddr != null

    /**
     * Gives the live stream while isLiving is true, and the playback stream otherwise, which may
     * be null.
     */
    val pullAddress: String?
        get() = if (isLiving) {
            pullAddr?.streamAddr
        } else playbackAddr?.streamAddr


    val startTimeText: String
        get() = formatStartTime(startTime)

    private fun formatStartTime(time: Long): String{

        // Zero means there is no start time, so it yields an empty string rather than the epoch
        // date.
        if (0L ==time){
            return ""
        }
        // Date takes epoch milliseconds, and the pattern gives text such as "03.15 20:30" in the
        // device time zone.
        @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("MM.dd HH:mm")
        return sdf.format(Date(time))
    }

    // 将直播信息写入埋点数据
    fun mergeTrack(jsonObject: JSONObject){
        jsonObject.put("liveActId", liveActId)
        jsonObject.put("liveActName", liveActName)
        jsonObject.put("liveActStatus", liveActStatus)
        jsonObject.put("screenMode", screenMode)
        jsonObject.put("startTime", startTime)
    }

    class Address : Serializable {
        var streamAddr: String? = null
            private set
    }

    companion object {

        const val LIVE_ACT_STATUS_INIT = "INIT"

        const val LIVE_ACT_STATUS_LIVING = "LIVING"

        const val LIVE_ACT_STATUS_FINISHED = "FINISHED"

        const val SCREEN_MODE_PORTRAIT = "PORTRAIT"

        const val OPT_STATUS_ENABLED = "ENABLED"
        const val OPT_STATUS_FORBIDDEN = "FORBIDDEN_PLAY"
    }
}
