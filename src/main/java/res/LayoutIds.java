/*
 * Gathers the app's layout resource ids as int constants, each copied from R.layout of the
 * piaoxingqiu app, so other files can inflate a layout by a name read from this class. A second
 * class with the same simple name lives in the resources package, and a file's import decides
 * which one it gets.
 */
package res;

import com.welrazo.piaoxingqiu.R;

/** The app's R.layout values under the names that the files read from LayoutIds. */
public final class LayoutIds {
    /**
     * Fields are in name order; each must match a layout file, since removing or renaming the file
     * removes its R.layout field and this line then fails to compile.
     */
    public static final int action_top_bar = R.layout.action_top_bar;
    public static final int activity_player_live = R.layout.activity_player_live;
    public static final int activity_player_setting_layout = R.layout.activity_player_setting_layout;
    public static final int activity_player_settings_tab_item = R.layout.activity_player_settings_tab_item;
    public static final int alivc_activity_feedback = R.layout.alivc_activity_feedback;
    public static final int alivc_check_list_item = R.layout.alivc_check_list_item;
    /**
     * The values are plain ints with no resource-type annotation, so the compiler does not catch
     * one passed to a call that expects another kind of resource.
     */
    public static final int alivc_dialog_delete = R.layout.alivc_dialog_delete;
    public static final int alivc_dialog_error = R.layout.alivc_dialog_error;
    public static final int alivc_dialog_feedback = R.layout.alivc_dialog_feedback;
    public static final int alivc_dialog_gesture = R.layout.alivc_dialog_gesture;
    public static final int alivc_dialog_loading = R.layout.alivc_dialog_loading;
    public static final int alivc_dialog_more = R.layout.alivc_dialog_more;
    public static final int alivc_dialog_netchange = R.layout.alivc_dialog_netchange;
    public static final int alivc_dialog_open_notification = R.layout.alivc_dialog_open_notification;
    public static final int alivc_dialog_quality_list = R.layout.alivc_dialog_quality_list;
    public static final int alivc_dialog_replay = R.layout.alivc_dialog_replay;
    public static final int alivc_download_item = R.layout.alivc_download_item;
    public static final int alivc_download_section_item = R.layout.alivc_download_section_item;
    public static final int alivc_kick_dialog = R.layout.alivc_kick_dialog;
    public static final int alivc_layout_empty_view = R.layout.alivc_layout_empty_view;
    public static final int alivc_marquee_view = R.layout.alivc_marquee_view;
    public static final int alivc_message_item = R.layout.alivc_message_item;
    public static final int alivc_player_view_vid_sts = R.layout.alivc_player_view_vid_sts;
    public static final int alivc_trailers_view_layout = R.layout.alivc_trailers_view_layout;
    public static final int alivc_view_thumbnail = R.layout.alivc_view_thumbnail;
    public static final int count_down_bar_white = R.layout.count_down_bar_white;
    public static final int fragment_player_live = R.layout.fragment_player_live;
    public static final int fragment_player_status_empty = R.layout.fragment_player_status_empty;
    public static final int fragment_player_urlplay_layout = R.layout.fragment_player_urlplay_layout;
    public static final int fragment_player_vidplay_layout = R.layout.fragment_player_vidplay_layout;
    public static final int item_screen_cost = R.layout.item_screen_cost;
    public static final int ratetype_item = R.layout.ratetype_item;
    /**
     * Holds the same id as text_feedback in resources.LayoutIds, since both read
     * R.layout.text_feedback from the same R class.
     */
    public static final int text_feedback = R.layout.text_feedback;
}
