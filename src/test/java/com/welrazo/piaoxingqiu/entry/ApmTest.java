/*
 * Drives the APM panel from the mine page inside a bare FragmentActivity, with time moved forward
 * by AppTesting.pass. Opening the panel starts the system and statistic tasks. The system task
 * then stores one metric within twelve seconds, and sending the activity to the background makes
 * the statistic job store one summary. A second switch closes the panel and stops collection. Each
 * count is read after the stage before it, so the steps only hold in this order.
 */
package com.welrazo.piaoxingqiu.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.user.view.ui.MineFragment;
import com.weltavan.apm.ApmManager;
import com.weltavan.apm.api.ApmTask;
import com.weltavan.apm.core.job.statistic.StatisticJob;
import com.weltavan.apm.core.tasks.TaskManager;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The APM switch of the mine page: the panel starts the tasks, which collect on their triggers; switching again stops them. */
@RunWith(RobolectricTestRunner.class)
public class ApmTest {
    @Test
    public void theMinePageSwitchStartsTheTasksAndTheirMetrics() {
        AppTesting.server();
        // The system starts the manifest's providers with the app; Robolectric only on demand.
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        MineFragment mine = MineFragment.Companion.getInstance();
        // commitNow attaches the fragment at once, so switchApmUi can reach its activity on the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        mine.switchApmUi();
        assertTrue(ApmManager.hasOpenUi(activity));
        TaskManager tasks = TaskManager.Companion.getInstance();
        assertTrue(tasks.isTaskRunning(ApmTask.TASK_SYSTEM));
        assertTrue(tasks.isTaskRunning(ApmTask.TASK_STATISTIC));
        // Twelve seconds pass; the next assertion expects exactly one system metric in that span.
        AppTesting.pass(Duration.ofSeconds(12));
        assertEquals(1, ApmTask.sAllStorage.get(ApmTask.TASK_SYSTEM).getAll().size());
        // The panel is the TextView with id android.R.id.custom in the decor view; after the panel
        // closes, the same lookup is expected to find nothing.
        TextView panel = activity.getWindow().getDecorView().findViewById(android.R.id.custom);
        assertTrue(panel.getText().toString(), panel.getText().toString().contains("monitor_system: on\n"));
        assertTrue(panel.getText().toString().contains("monitor_system (1)"));

        // Pausing and stopping the only activity sends the app to the background, and one more
        // second lets the statistic job store its summary.
        host.pause().stop();
        AppTesting.pass(Duration.ofSeconds(1));
        assertEquals("a summary when the app went to the background", 1, StatisticJob.storage.getAll().size());

        host.start().resume();
        // The activity is resumed first, then the second switch closes the panel.
        mine.switchApmUi();
        assertFalse(ApmManager.hasOpenUi(activity));
        assertNull(activity.getWindow().getDecorView().findViewById(android.R.id.custom));
        // Ten minutes pass, and the count must stay at the single metric taken earlier.
        AppTesting.pass(Duration.ofMinutes(10));
        assertEquals("the stopped system task takes no more metrics", 1, ApmTask.sAllStorage.get(ApmTask.TASK_SYSTEM).getAll().size());
    }
}
