package com.weltevel.ui

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.weltavan.android.utility.utils.app.LogUtils
import java.lang.ref.WeakReference

/** Logs the player's errors while the fragment is attached (held weakly, like its other listeners). */
class PlayerErrorListener(playerFragment: PlayerFragment) : IPlayer.OnErrorListener {
    private val fragmentReference = WeakReference(playerFragment)

    override fun onError(errorInfo: ErrorInfo?) {
        val fragment = fragmentReference.get() ?: return
        if (fragment.isAdded && !fragment.isDetached) {
            LogUtils.e("PlayerFragment", "player error ${errorInfo?.code}: ${errorInfo?.msg}")
        }
    }
}
