// Stand-in for the Aliyun player SDK (a video renderer, not served): only the members the app calls.
package listener;

/** The result of switching the stream quality. */
public interface OnChangeQualityListener {
    void onChangeQualitySuccess(String finalQuality);

    void onChangeQualityFail(int code, String msg);
}
