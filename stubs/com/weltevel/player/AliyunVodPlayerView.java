// Stand-in for the Aliyun player view (a video renderer, not served): only the members the app calls.
// It renders nothing but a dark frame; it keeps what it was given (source, modes, listeners) and
// answers a source with the callbacks a player gives when it starts playing.
package com.weltevel.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.weltevel.player.listener.LockPortraitListener;
import com.weltevel.player.widget.AliyunScreenMode;
import listener.OnChangeQualityListener;
import listener.OnPlayStatusListener;

/**
 * Keeps the source, screen mode and some listeners so callers can read them back. It fakes the
 * start of playback by calling the prepared, first-frame and play-status listeners in that order.
 */
public class AliyunVodPlayerView extends FrameLayout {
    public enum Theme { Blue, Green, Orange, Red }

    public interface NetConnectedListener {
        void onNetUnConnected();

        void onReNetConnected(boolean success);
    }

    public interface OrientationChangeListener { void orientationChange(AliyunScreenMode currentMode); }

    public interface OnSeekStartListener {
        void onSeekStart(int position);

        void onSeekEnd(int position);
    }

    public interface OnScreenBrightnessListener { void onScreenBrightness(int brightness); }

    public interface OnGestureListener { void onSingleTap(); }

    private UrlSource localSource;
    private boolean autoPlay;
    private boolean playing;
    private boolean controlBarCanShow = true;
    private boolean controlViewVisible;
    private int screenBrightness;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private Drawable cover;
    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnRenderingStartListener firstFrameListener;
    private OnPlayStatusListener playStatusListener;
    private OrientationChangeListener orientationChangeListener;
    private OnGestureListener gestureListener;

    public AliyunVodPlayerView(Context context) { this(context, null); }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setOnClickListener(v -> {
            if (controlBarCanShow) controlViewVisible = !controlViewVisible;
            if (gestureListener != null) gestureListener.onSingleTap();
        });
    }

    /**
     * These settings do nothing here: the cache, scaling mode and theme go nowhere, while the real
     * view hands them to its player.
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {}
    public void setVideoScalingMode(IPlayer.ScaleMode scaleMode) {}
    public void setTheme(Theme theme) {}
    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
    public void setTitleBarCanShow(boolean canShow) {}
    public void setOnPreparedListener(IPlayer.OnPreparedListener l) { preparedListener = l; }
    /**
     * Like the other setters with an empty body, this drops its listener, so network, completion,
     * error and loading callbacks never come.
     */
    public void setNetConnectedListener(NetConnectedListener l) {}
    public void setOnCompletionListener(IPlayer.OnCompletionListener l) {}
    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener l) { firstFrameListener = l; }
    public void setOnChangeQualityListener(OnChangeQualityListener l) {}
    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener l) {}
    public void setOrientationChangeListener(OrientationChangeListener l) { orientationChangeListener = l; }
    public void setOnPlayStatusListener(OnPlayStatusListener l) { playStatusListener = l; }
    public void setOnSeekStartListener(OnSeekStartListener l) {}
    public void setOnErrorListener(IPlayer.OnErrorListener l) {}
    public void setOnLoadingListener(IPlayer.OnLoadingStatusListener l) {}
    public void setOnScreenBrightness(OnScreenBrightnessListener l) {}
    public void setScreenBrightness(int brightness) { screenBrightness = brightness; }
    public void enableNativeLog() {}
    public void setCoverUri(Drawable cover) { this.cover = cover; }
    public void setOnGestureListener(OnGestureListener l) { gestureListener = l; }
    public void setLockPortraitMode(LockPortraitListener l) {}
    public void updateScreenShow() {}
    public void setControlBarCanShow(boolean canShow) { controlBarCanShow = canShow; if (!canShow) controlViewVisible = false; }
    public void setControlBarOnlyScreenModelHide() { controlBarCanShow = screenMode != AliyunScreenMode.Full; }
    public void setControlBarOnlyScreenModelShow() { controlBarCanShow = screenMode == AliyunScreenMode.Full; }
    public boolean isControlViewVisible() { return controlViewVisible; }
    public AliyunScreenMode getScreenMode() { return screenMode; }

    public void changeScreenMode(AliyunScreenMode mode, boolean fromPort) {
        if (mode == screenMode) return;
        screenMode = mode;
        if (orientationChangeListener != null) orientationChangeListener.orientationChange(mode);
    }

    /** Takes the source; with auto play it "starts": prepared, first frame, playing. */
    public void setLocalSource(UrlSource source) {
        localSource = source;
        if (autoPlay) post(this::start);
    }

    private void start() {
        if (localSource == null || playing) return;
        playing = true;
        if (preparedListener != null) preparedListener.onPrepared();
        if (firstFrameListener != null) firstFrameListener.onRenderingStart();
        if (playStatusListener != null) playStatusListener.onStart();
    }

    /** The source being played (what a renderer would show). */
    public UrlSource getLocalSource() { return localSource; }

    public boolean isPlaying() { return playing; }

    public String getAllDebugInfo() { return localSource == null ? "" : "url=" + localSource.getUri(); }

    public void onResume() { if (localSource != null && autoPlay) start(); }

    public void onPause() {
        if (!playing) return;
        playing = false;
        if (playStatusListener != null) playStatusListener.onPause();
    }

    public void onDestroy() {
        if (playStatusListener != null && localSource != null) playStatusListener.onStop();
        playing = false;
        localSource = null;
    }
}
