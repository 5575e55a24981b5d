/*
 * Holds a further set of the app's layout ids, read from the same R class as res.LayoutIds; the
 * two share a simple name, so the import picks one.
 */
package resources;

import com.welrazo.piaoxingqiu.R;

/** The app's R.layout values under the names that the files read from LayoutIds. */
public final class LayoutIds {
    public static final int alivc_view_adv_picture = R.layout.alivc_view_adv_picture;
    public static final int alivc_view_control = R.layout.alivc_view_control;
    public static final int alivc_view_guide = R.layout.alivc_view_guide;
    public static final int alivc_view_quality = R.layout.alivc_view_quality;
    public static final int alivc_view_speed = R.layout.alivc_view_speed;
    /**
     * Same value as res.LayoutIds.text_feedback, so either constant inflates the one layout.
     */
    public static final int text_feedback = R.layout.text_feedback;
    public static final int view_add_download = R.layout.view_add_download;
    public static final int view_add_download_horizontal = R.layout.view_add_download_horizontal;
    public static final int view_item_quality = R.layout.view_item_quality;
}
