/*
 * Tests the evaluation list, which has two tabs: comments the user wrote ("我评论的") and comments
 * about the user ("评论我的"). The tests cover both tabs, paging, switching tabs after paging,
 * refreshing to an empty list, going back, and recovering after a failed first load. The names
 * helper joins the drivers' names in adapter order, and the text helper reads one field of a row
 * after scrolling it into view.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.AppTestSupport;
import com.lanvalor.wuche_shipper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest extends AppTestSupport {

    /**
     * An empty list yields "". The cast assumes the adapter is set, so call this only after the
     * adapter wait.
     */
    private static String names(CommentListActivity list) {
        List<String> names = new ArrayList<>();
        for (CommentListBean.RecordsBean record : ((CommentListAdapter) list.mRecyclerView.getAdapter()).getData()) {
            names.add(record.getDriverName());
        }
        return String.join(",", names);
    }

    private static String text(CommentListActivity list, int position, int id) {
        // Idling the main looper lets the layout pass run so the holder exists. Scrolling to the
        // last loaded row also requests the next page.
        list.mRecyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsListBothKindsRefreshLoadMoreTabSwitchEmptyAndBack() throws Exception {
        final CommentListActivity list = openEntry(startLoggedIn(), "我的评价", CommentListActivity.class);
        waitUntil(() -> list.mRecyclerView.getAdapter() != null);
        assertEquals("王师傅,赵师傅", names(list));
        assertEquals("王师傅", text(list, 0, R.id.tv_name));
        assertEquals("5分", text(list, 0, R.id.tv_score));
        assertEquals("准时送达，服务周到", text(list, 0, R.id.tv_content));
        assertEquals("2024-01-06 09:00:00", text(list, 0, R.id.tv_time));

        JsonArray mine = server.db.getAsJsonObject("comments").getAsJsonArray("13800138000");
        // Adds 9 copies of the record at index 3 of the user's array, named 司机1 to 司机9, before
        // switching tabs, so the tab's first load already sees them; the copies land in the "评论我的"
        // tab.
        for (int i = 1; i <= 9; i++) {
            JsonObject more = mine.get(3).getAsJsonObject().deepCopy();
            more.addProperty("driverName", "司机" + i);
            mine.add(more);
        }
        clickText(list.mSegmentTabLayout, "评论我的");
        // That tab now holds 11 records; page 1 is the first 10, from 孙师傅 through 司机8.
        waitUntil(() -> names(list).startsWith("孙师傅,周师傅,司机1,") && names(list).endsWith(",司机8"));
        assertEquals("4.5分", text(list, 0, R.id.tv_score));
        // Reading row 9 scrolls to the end of page 1, which loads 司机9.
        text(list, 9, R.id.tv_name);
        waitUntil(() -> names(list).endsWith(",司机8,司机9"));
        // A tab switch after page 2 restarts at page 1.
        clickText(list.mSegmentTabLayout, "我评论的");
        waitUntil(() -> names(list).equals("王师傅,赵师傅"));

        server.db.getAsJsonObject("comments").add("13800138000", new JsonArray());
        // Refreshes the current tab, "我评论的", which now has no records, so the empty view must be
        // shown.
        list.onRefresh();
        waitUntil(() -> names(list).isEmpty());
        assertEquals(View.VISIBLE, list.mLinearLayout.getVisibility());

        click(list, R.id.iv_back);
        assertTrue(list.isFinishing());
    }

    @Test
    public void pullAfterAFailedFirstLoadBuildsTheList() throws Exception {
        CommentListActivity list = openAfterAFailedFirstLoad("我的评价", CommentListActivity.class);
        // Setting the spinner by hand stands in for the pull gesture, so the test can check that
        // the reload stops it.
        list.mSwipeRefreshLayout.setRefreshing(true);
        list.onRefresh();
        waitUntil(() -> list.mRecyclerView.getAdapter() != null);
        assertEquals("王师傅,赵师傅", names(list));
        assertFalse(list.mSwipeRefreshLayout.isRefreshing());
    }
}
