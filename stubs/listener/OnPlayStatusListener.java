// Stand-in for the Aliyun player SDK (a video renderer, not served): only the members the app calls.
package listener;

/** Playback started, paused or stopped. */
public interface OnPlayStatusListener {
    void onStart();

    void onPause();

    void onStop();
}
