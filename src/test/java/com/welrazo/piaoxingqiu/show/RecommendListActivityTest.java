package com.welrazo.piaoxingqiu.show;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.show.view.recommend.RecommendListActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recommended shows of the city chosen; a tap opens the show. */
@RunWith(RobolectricTestRunner.class)
public class RecommendListActivityTest {

    @Test
    public void listsTheCitysShowsAndOpensOne() {
        AppTesting.server();
        RecommendListActivity activity = Robolectric.buildActivity(RecommendListActivity.class, new Intent()).setup().get();
        View list = activity.findViewById(R.id.recyclerView);
        ShowTesting.text(list, "周深巡回演唱会-上海站");
        ShowTesting.text(list, "音乐剧《猫》中文版");
        // Pulling the list down refreshes it through the refresh layout its code drives.
        AppTesting.pullToRefresh(activity.findViewById(R.id.recyclerView));
        AppTesting.pass(Duration.ofMillis(700));
        ShowTesting.tap(list, "音乐剧《猫》中文版");
        assertEquals("s2002", ShowTesting.nextStarted(activity).getStringExtra("showId"));
    }
}
