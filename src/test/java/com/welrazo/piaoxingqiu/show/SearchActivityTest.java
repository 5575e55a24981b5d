/*
 * Drives the native search screen under Robolectric against the stub server set up before each
 * test. Typing fills the associate list, the search action fills the result view, and the keyword
 * is kept in a history that a later open of the screen shows. The helpers text and waitForTexts
 * read what a view shows, scrolling the result list row by row so off-screen rows count too, and
 * poll until every expected part is there. The second test drives the category and date filter
 * dialogs, a search that finds nothing, and recreation of the activity while a dialog is open.
 * Within the first test, the order of opens matters because each open reads the history the
 * previous one left.
 */
package com.welrazo.piaoxingqiu.show;

import static com.welrazo.piaoxingqiu.AppTesting.root;
import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.welrazo.piaoxingqiu.AppTesting;
import com.drakeet.multitype.MultiTypeAdapter;
import com.welrazo.piaoxingqiu.show.view.search.SearchActivity;
import com.welrazo.piaoxingqiu.show.view.search.adapter.result.SearchVenueBinder;
import com.welrazo.piaoxingqiu.user.UserTesting;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The native search: hot keywords and the history kept on the device, associate keywords, results and their filters. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        // Runs before every test, so every screen a test opens has the stub server to talk to.
        AppTesting.server();
    }

    private static SearchActivity open() {
        // An empty intent carries no keyword, so the screen starts on its preview of hot keywords
        // and history.
        return Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
    }

    /** The visible texts; for the results, every row's, scrolling the list row by row. */
    private static String text(View view) {
        RecyclerView list = view.findViewById(R.id.mainView);
        // Views without the result list, or whose list has no adapter yet, are read as they stand:
        // only their visible texts.
        if (list == null || list.getAdapter() == null) return String.join("\n", visibleTexts(view));
        StringBuilder seen = new StringBuilder(String.join("\n", visibleTexts(view)));
        // Each position is scrolled to, and a millisecond passes so the recycler lays that row out
        // before its texts are appended. With 12 rows the string holds the first snapshot plus 12
        // more, repeats included, which is harmless because callers only test containment.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppTesting.pass(Duration.ofMillis(1));
            seen.append('\n').append(String.join("\n", visibleTexts(view)));
        }
        // Back to the top, so later taps and reads start from the first row.
        list.scrollToPosition(0);
        return seen.toString();
    }

    private static void waitForTexts(View view, String... parts) {
        try {
            // The joined parts label the failure. The lambda returns null to keep polling and true
            // once every part is present.
            AppTesting.waitFor(String.join(", ", parts), () -> {
                // Twenty milliseconds per round let server replies and layout reach the main
                // looper between checks.
                AppTesting.pass(Duration.ofMillis(20));
                String text = text(view);
                for (String part : parts) if (!text.contains(part)) return null;
                return true;
            });
        } catch (AssertionError e) {
            // On timeout, a recycler's adapter item count and attached child count are added,
            // which tells an empty adapter apart from one not laid out.
            String items = view instanceof RecyclerView ? " items " + ((RecyclerView) view).getAdapter().getItemCount() + " children " + ((RecyclerView) view).getChildCount() : "";
            // The message also carries everything seen and the view's visibility.
            throw new AssertionError(e.getMessage() + " in " + text(view) + " visible " + view.getVisibility() + items);
        }
    }

    @Test
    public void typingAssociatesSearchingShowsResultsAndTheKeywordIsKept() {
        SearchActivity activity = open();
        // The preview must show the server's hot keywords before anything is typed.
        View preview = activity.findViewById(R.id.searchBaseView);
        waitForTexts(preview, "周深", "音乐剧", "五月天");

        EditText box = activity.findViewById(R.id.seach_content);
        // Setting the text alone, without the search action, fills the associate list with
        // matching shows and an entry for all results.
        box.setText("周深");
        View associate = activity.findViewById(R.id.associate_recyclerView);
        waitForTexts(associate, "周深巡回演唱会-上海站", "全部结果");

        // The search button must have its icon before the finger tap.
        assertNotNull(((android.widget.ImageButton) activity.findViewById(R.id.action_search)).getDrawable());
        AppTesting.fingerTap(activity.findViewById(R.id.action_search));
        View result = activity.findViewById(R.id.searchResultView);
        waitForTexts(result, "艺人", "周深", "演出", "周深巡回演唱会-上海站");
        // Once results show, the associate list is hidden.
        assertEquals(View.GONE, associate.getVisibility());
        // The first screen is finished before a new one opens, so the history check below shows
        // the keyword outlives the activity.
        activity.finish();

        SearchActivity again = open();
        // The keyword searched on the finished screen appears in the new screen's history.
        waitForTexts(again.findViewById(R.id.historyLayout), "周深");
        EditText againBox = again.findViewById(R.id.seach_content);
        View againResult = again.findViewById(R.id.searchResultView);
        // Pages of five shows: the first also holds all six venues, the next five more shows and no venue again.
        again.getSearchResultFragment().nmwPresenter.getParams().setLength(5);
        againBox.setText("上海");
        UserTesting.tap(again.findViewById(R.id.action_search));
        waitForTexts(againResult, "场馆", "上海大剧院", "周深巡回演唱会-上海站");
        // With a page length of five, the show that only the second page holds is absent before
        // more is loaded.
        assertFalse(text(againResult), text(againResult).contains("五月天演唱会"));
        // What the list's load-more (pulling up at its end) calls.
        again.getSearchResultFragment().nmwPresenter.loadMoreData();
        waitForTexts(againResult, "五月天演唱会");
        // The adapter's items are copied so that filtering leaves the adapter's own list
        // untouched; only SearchVenueEn rows are kept.
        List<Object> venueRows = new ArrayList<>(((MultiTypeAdapter) ((RecyclerView) againResult.findViewById(R.id.mainView)).getAdapter()).getItems());
        venueRows.removeIf(item -> !(item instanceof SearchVenueBinder.SearchVenueEn));
        assertEquals(1, venueRows.size());
        // That single row carries all six venues, so the second page's reply added none to it.
        assertEquals(6, ((SearchVenueBinder.SearchVenueEn) venueRows.get(0)).getData().size());
        again.finish();

        // A kept keyword's delete icon removes it, the other stays.
        SearchActivity third = open();
        View history = third.findViewById(R.id.historyLayout);
        waitForTexts(history, "周深", "上海");
        // The returned view holds the keyword text but not the delete icon, so the next line
        // climbs its parents until a view containing iv_delete is found.
        View row = ShowTesting.text(history, "周深");
        while (row.findViewById(R.id.iv_delete) == null) row = (View) row.getParent();
        AppTesting.fingerTap(row.findViewById(R.id.iv_delete));
        // Polls until the keyword is gone, because the removal need not show at once.
        AppTesting.waitFor("the keyword removed", () -> text(history).contains("周深") ? null : true);
        assertTrue(text(history).contains("上海"));

    }

    @Test
    public void resultsFilterByCategoryAndNothingFoundRecommends() {
        // The controller is kept so the activity can be recreated at the end of the test.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup();
        SearchActivity activity = controller.get();
        EditText box = activity.findViewById(R.id.seach_content);
        box.setText("上海");
        UserTesting.tap(activity.findViewById(R.id.action_search));
        View result = activity.findViewById(R.id.searchResultView);
        waitForTexts(result, "场馆", "演出", "周深巡回演唱会-上海站");

        // The category label opens the dialog tagged SearchFilterDialog.
        UserTesting.tap(activity.findViewById(R.id.tvFilterType));
        DialogFragment dialog = AppTesting.dialog(activity, "SearchFilterDialog");
        // The category dialog hides the date clear button.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.tv_date_clear).getVisibility());
        ShowTesting.tap(dialog.getView(), "话剧歌剧");
        AppTesting.fingerTap(dialog.getView().findViewById(R.id.tv_ensure));
        waitForTexts(result, "音乐剧《猫》中文版");
        // Waiting for the musical alone would pass while concert rows still stood, so this second
        // wait requires them gone.
        AppTesting.waitFor("only drama", () -> text(result).contains("周深巡回演唱会") ? null : true);
        // The label then reads the chosen category.
        assertEquals("话剧歌剧", ((android.widget.TextView) activity.findViewById(R.id.tvFilterType)).getText().toString());
        // 全部 clears the category: every show of the keyword again.
        UserTesting.tap(activity.findViewById(R.id.tvFilterType));
        // The lambda returns null while the previous dialog is still added, so the helper cannot
        // hand back the one just dismissed. The date dialogs below are waited for the same way.
        DialogFragment all = AppTesting.waitFor("the category filter again", () -> dialog.isAdded() ? null : AppTesting.dialog(activity, "SearchFilterDialog"));
        ShowTesting.tap(all.getView(), "全部");
        AppTesting.fingerTap(all.getView().findViewById(R.id.tv_ensure));
        waitForTexts(result, "音乐剧《猫》中文版", "周深巡回演唱会-上海站");

        // The date filter: its presets, 确定 and close within the window.
        TextView dates = activity.findViewById(R.id.tv_search_choose_date);
        AppTesting.fingerTap(dates);
        DialogFragment dateDialog = AppTesting.waitFor("the date filter", () -> all.isAdded() ? null : AppTesting.dialog(activity, "SearchFilterDialog"));
        AppTesting.fingerTap(ShowTesting.text(dateDialog.getView(), "近两周"));
        AppTesting.fingerTap(dateDialog.getView().findViewById(R.id.tv_ensure));
        // Chosen dates show in the label with a dash, which is what the poll looks for.
        AppTesting.waitFor("the chosen dates", () -> dates.getText().toString().contains("-") ? true : null);
        AppTesting.fingerTap(dates);
        DialogFragment again = AppTesting.waitFor("the date filter again", () -> dateDialog.isAdded() ? null : AppTesting.dialog(activity, "SearchFilterDialog"));
        // iv_close dismisses the date dialog without 确定.
        AppTesting.fingerTap(again.getView().findViewById(R.id.iv_close));
        AppTesting.waitFor("the date filter closed", () -> again.isAdded() ? null : true);

        // A keyword the server matches with nothing.
        box.setText("不存在的演出");
        UserTesting.tap(activity.findViewById(R.id.action_search));
        waitForTexts(result, "没有找到相关演出，为你推荐");
        assertFalse(text(result).contains("场馆"));
        // The nothing-found page drops the venue section but keeps the category section above its
        // recommendations.
        assertTrue(text(result), text(result).contains("分类"));

        // Recreated by the system with the category filter open, the page comes back without it.
        UserTesting.tap(activity.findViewById(R.id.tvFilterType));
        // Waits until the dialog is shown, so the recreation happens with it open.
        AppTesting.dialog(activity, "SearchFilterDialog");
        // recreate destroys and rebuilds the activity, as a configuration change would.
        SearchActivity recreated = controller.recreate().get();
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("SearchFilterDialog"));
    }
}
