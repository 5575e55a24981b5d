/*
 * Backs the live detail screen: fetches the live's details, downloads its cover as a bitmap on an
 * IO thread, and builds the share message from both; the poster callback is posted to the main
 * thread.
 */
package repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.weltavan.android.libthree.share.message.ShareWebpageMessage
import com.weltevel.entity.LiveActRes
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.AppConfig
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.transformer.MainThreadTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request

class PlayerLiveRepository : PlayerLiveApi {
    override fun getPlayInfo(id: String): Observable<ApiResponse<LiveActRes>> =
        LivePlayerService.api.getLiveAct(id).compose(MainThreadTransformer.toMainThread())

    override fun getPosterBitmap(url: String?, callback: PlayerLiveApi.BitmapCallback) {
        val main = Handler(Looper.getMainLooper())
        // A null or empty url still posts its null answer, so the callback runs on the main thread
        // just as it does after a download.
        if (url.isNullOrEmpty()) {
            main.post { callback.callBack(null) }
            return
        }
        Schedulers.io().scheduleDirect {
            val bitmap: Bitmap? = try {
                // use closes the response; a missing body or bytes that BitmapFactory cannot
                // decode give null, as does any caught exception.
                HttpClient.instance.getOkHttpClient().newCall(Request.Builder().url(url).build()).execute()
                    .use { response -> response.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
            } catch (e: Exception) {
                null
            }
            main.post { callback.callBack(bitmap) }
        }
    }

    override fun getShareWebpageMessage(liveAct: LiveActRes, bitmap: Bitmap?): ShareWebpageMessage =
        ShareWebpageMessage().apply {
            title = liveAct.liveActName
            description = liveAct.startTimeText
            this.bitmap = bitmap
            imageUrl = liveAct.coverImgUrl
            // The share link is the HTML origin plus live/ and the id: id 42 gives HTML_ORIGIN_URL
            // + "live/42".
            url = AppConfig.HTML_ORIGIN_URL + "live/" + liveAct.liveActId
        }
}
