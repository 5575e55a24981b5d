package repository

import android.graphics.Bitmap
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.libthree.share.message.ShareWebpageMessage
import com.weltevel.entity.LiveActRes
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import io.reactivex.rxjava3.core.Observable

/** The live detail screen's data: the live's details and what a share carries. */
interface PlayerLiveApi : IBaseModel {
    fun getPlayInfo(id: String): Observable<ApiResponse<LiveActRes>>

    /** Loads the poster (the cover image) and hands it, or null, to the callback on the main thread. */
    fun getPosterBitmap(url: String?, callback: BitmapCallback)

    fun getShareWebpageMessage(liveAct: LiveActRes, bitmap: Bitmap?): ShareWebpageMessage

    interface BitmapCallback {
        fun callBack(bitmap: Bitmap?)
    }
}
