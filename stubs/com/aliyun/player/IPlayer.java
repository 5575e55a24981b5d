// Stand-in for the Aliyun player SDK (a video renderer, not served): only the members the app calls.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;

/** The player's scale modes and callbacks. */
public interface IPlayer {
    enum ScaleMode { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL }

    interface OnPreparedListener { void onPrepared(); }

    interface OnCompletionListener { void onCompletion(); }

    interface OnRenderingStartListener { void onRenderingStart(); }

    interface OnVideoSizeChangedListener { void onVideoSizeChanged(int width, int height); }

    interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }
}
