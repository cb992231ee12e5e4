/*
 * Drives the complaint record screen through Robolectric, starting from a logged-in main screen
 * and working against the fake server's JSON data in server.db. The tests cover reading rows in
 * both tabs, paging, refreshing to an empty list, opening details and the picture viewer, and
 * rating a complaint. The codes helper turns the adapter's data into one comma-joined string, so a
 * step can wait for a whole list state. The complaint and mine helpers read and edit the logged-in
 * user's complaints in place, so a test can change server data and then trigger a reload with
 * onRefresh or a pause and resume.
 */
package com.lanvalor.wuche_shipper.personal_center.complaint_record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.AppTestSupport;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComplaintRecordActivityTest extends AppTestSupport {

    /**
     * The adapter is only set once a load has been answered, as the failed-first-load test shows,
     * so callers can read getData only after this wait.
     */
    private ComplaintRecordActivity openList() throws Exception {
        final ComplaintRecordActivity list = openEntry(startLoggedIn(), "投诉记录", ComplaintRecordActivity.class);
        waitUntil(() -> list.mRecyclerView.getAdapter() != null);
        return list;
    }

    /**
     * Joins record codes in adapter order, for example "TS0001,TS0003,TS0002", so the result shows
     * the server's order rather than a sorted one. An empty list yields "", which the
     * refresh-to-empty step waits for. The cast assumes the adapter is set, so call this only
     * after openList or a similar wait.
     */
    private static String codes(ComplaintRecordActivity list) {
        List<String> codes = new ArrayList<>();
        for (ComplaintRecordBean.RecordsBean record : ((ComplaintRecordAdapter) list.mRecyclerView.getAdapter()).getData()) {
            codes.add(record.getCode());
        }
        return String.join(",", codes);
    }

    /** The row at that position, scrolled into view. */
    static View row(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
        // Idling the main looper lets the layout pass run, so the view holder for the position
        // exists before it is looked up. Scrolling to the last loaded row also fires load-more,
        // which the paging step relies on.
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // INVISIBLE and GONE both read as "(gone)", so one string assertion covers both visibility
        // and text.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "(gone)";
    }

    /**
     * Returns the live JsonObject rather than a copy, so addProperty on the result changes what
     * the server answers next. Returns null when no record has that code.
     */
    private JsonObject complaint(String code) {
        for (int i = 0; i < mine().size(); i++) {
            if (mine().get(i).getAsJsonObject().get("code").getAsString().equals(code)) {
                return mine().get(i).getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray mine() {
        // Looks the array up on every call, so after the array is replaced with a new one, later
        // calls see the new array.
        return server.db.getAsJsonObject("complaints").getAsJsonArray("13800138000");
    }

    private ComplaintDetailsActivity openDetails(ComplaintRecordActivity list, int position) {
        // Clicks the row itself, scrolled into view, and returns the details activity that the
        // list started.
        click(row(list.mRecyclerView, position));
        return next(list, ComplaintDetailsActivity.class);
    }

    @Test
    public void tabsListBothDirectionsRefreshLoadMoreEmptyAndBack() throws Exception {
        final ComplaintRecordActivity list = openList();
        // The first tab lists the user's own complaints; TS0001 is processed but unrated, so its
        // satisfaction label is hidden, while row 2 (TS0002) carries a rating.
        assertEquals("TS0001,TS0003,TS0002", codes(list));
        View first = row(list.mRecyclerView, 0);
        assertEquals("被投诉人：王师傅", text(first, R.id.tv_name));
        assertEquals("订单编号：DD202401050001", text(first, R.id.tv_orderNumber));
        assertEquals("货物损坏", text(first, R.id.tv_type));
        assertEquals("2024-01-05 10:20:00", text(first, R.id.tv_time));
        assertEquals("已处理", text(first, R.id.tv_status));
        assertEquals("(gone)", text(first, R.id.tv_satisfy));
        assertEquals("处理中", text(row(list.mRecyclerView, 1), R.id.tv_status));
        assertEquals("满意", text(row(list.mRecyclerView, 2), R.id.tv_satisfy));

        clickText(list.mSegmentTabLayout, "投诉我的");
        // The second tab shows complaints against the user, and its name label reads "投诉人："
        // instead of "被投诉人：".
        waitUntil(() -> codes(list).equals("TS0004,TS0005"));
        assertEquals("投诉人：孙师傅", text(row(list.mRecyclerView, 0), R.id.tv_name));

        // Adds 11 copies of TS0005 coded TS11 to TS111 ("TS1" + 10 gives TS110), so the second tab
        // then holds 13 records.
        for (int i = 1; i <= 11; i++) {
            JsonObject more = complaint("TS0005").deepCopy();
            more.addProperty("code", "TS1" + i);
            mine().add(more);
        }
        list.onRefresh();
        // The first page holds 10 records, TS0004, TS0005 and TS11 to TS18, and the refresh stays
        // on the current tab.
        waitUntil(() -> codes(list).startsWith("TS0004,TS0005,TS11,") && codes(list).endsWith(",TS18"));
        // Scrolling to row 9, the last on page 1, requests page 2, which adds the remaining 3
        // records TS19, TS110 and TS111.
        row(list.mRecyclerView, 9);
        waitUntil(() -> codes(list).endsWith(",TS18,TS19,TS110,TS111"));

        // An empty array for the user makes the next refresh return no records. The empty view
        // must then be shown and the spinner stopped.
        server.db.getAsJsonObject("complaints").add("13800138000", new JsonArray());
        list.onRefresh();
        waitUntil(() -> codes(list).isEmpty());
        assertEquals(View.VISIBLE, list.mLinearLayout.getVisibility());
        assertFalse(list.mSwipeRefreshLayout.isRefreshing());

        click(list, R.id.iv_back);
        assertTrue(list.isFinishing());
    }

    @Test
    public void pullAfterAFailedFirstLoadBuildsTheList() throws Exception {
        ComplaintRecordActivity list = openAfterAFailedFirstLoad("投诉记录", ComplaintRecordActivity.class);
        // Setting the spinner by hand stands in for the pull gesture, so the test can check that
        // the reload stops it.
        list.mSwipeRefreshLayout.setRefreshing(true);
        list.onRefresh();
        waitUntil(() -> list.mRecyclerView.getAdapter() != null);
        assertEquals("TS0001,TS0003,TS0002", codes(list));
        assertFalse(list.mSwipeRefreshLayout.isRefreshing());
    }

    @Test
    public void detailsShowTheRecordAndAPictureOpensTheViewer() throws Exception {
        ComplaintRecordActivity list = openList();
        ComplaintDetailsActivity details = openDetails(list, 0);
        // TS0001 is processed and unrated, so the rating form (cl_layout) shows, the rating result
        // (ll_layout1) is hidden, and its 2 pictures are listed.
        assertEquals("被投诉人：", details.tv_text.getText().toString());
        assertEquals("王师傅", details.tv_name.getText().toString());
        assertEquals("DD202401050001", details.tv_orderNumber.getText().toString());
        assertEquals("货物损坏：卸货时发现两箱破损", details.tv_complaintDescription.getText().toString());
        assertEquals("山西省太原市小店区", details.tv_sit.getText().toString());
        assertEquals("2024-01-05 10:20:00", details.tv_time.getText().toString());
        assertEquals("已处理", details.tv_processingStatus.getText().toString());
        assertEquals("已核实，司机赔偿损失", details.tv_processResult.getText().toString());
        assertEquals(View.VISIBLE, details.cl_layout.getVisibility());
        assertEquals(View.GONE, details.ll_layout1.getVisibility());
        assertEquals(2, details.mRecyclerView.getAdapter().getItemCount());

        // Clicking the picture at index 1 opens the viewer at "2/2", which is the second of two
        // pictures, with the full image list passed as the "imageList" extra.
        click(row(details.mRecyclerView, 1));
        ViewPagerActivity viewer = next(details, ViewPagerActivity.class);
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(complaint("TS0001").get("abnormalImageList").getAsJsonArray().get(1).getAsString(),
                ((ArrayList<?>) viewer.getIntent().getSerializableExtra("imageList")).get(1));

        // The list activity is still running, so a second row can be opened from it. TS0002 is
        // already rated, so the result block shows and the form, pictures and divider are hidden.
        ComplaintDetailsActivity rated = openDetails(list, 2);
        assertEquals(View.VISIBLE, rated.ll_layout1.getVisibility());
        assertEquals("满意", rated.tv_satisfaction.getText().toString());
        assertEquals("处理及时", rated.tv_feedback.getText().toString());
        assertEquals(View.GONE, rated.cl_layout.getVisibility());
        assertEquals(View.GONE, rated.mRecyclerView.getVisibility());
        assertEquals(View.GONE, rated.view.getVisibility());

        clickText(list.mSegmentTabLayout, "投诉我的");
        waitUntil(() -> codes(list).equals("TS0004,TS0005"));
        ComplaintDetailsActivity against = openDetails(list, 0);
        assertEquals("投诉人：", against.tv_text.getText().toString());
        assertEquals("已处理", against.tv_processingStatus.getText().toString());
        // A complaint against the user offers no rating form and no pictures, even when it is
        // processed.
        assertEquals(View.GONE, against.cl_layout.getVisibility());
        assertEquals(View.GONE, against.mRecyclerView.getVisibility());
    }

    @Test
    public void ratingPostsClosesAndTheListShowsItRated() throws Exception {
        final ComplaintRecordActivity list = openList();
        ComplaintDetailsActivity details = openDetails(list, 0);
        details.et_feedback.setText("赔偿已到账");
        // The unsatisfied button stores satisfy "2" together with the typed feedback, and closing
        // the details screen signals that the post succeeded.
        click(details, R.id.btn_unSatisfied);
        waitUntil(details::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", complaint("TS0001").get("satisfy").getAsString());
        assertEquals("赔偿已到账", complaint("TS0001").get("abnormalFeedback").getAsString());

        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Cycling the list through pause and resume makes it reload, which the wait for satisfy
        // "2" in the adapter data proves; row 0 then reads "不满意".
        instrumentation.callActivityOnPause(list);
        instrumentation.callActivityOnResume(list);
        waitUntil(() -> "2".equals(((ComplaintRecordAdapter) list.mRecyclerView.getAdapter()).getData().get(0).getSatisfy()));
        assertEquals("不满意", text(row(list.mRecyclerView, 0), R.id.tv_satisfy));
    }

    @Test
    public void ratingRefusedByTheServerKeepsTheForm() throws Exception {
        ComplaintRecordActivity list = openList();
        final ComplaintDetailsActivity details = openDetails(list, 0);
        // The record is marked rated on the server after the details screen has already shown the
        // form. The post is then refused with "该投诉已评价", and the screen must stay open with the
        // form visible.
        complaint("TS0001").addProperty("satisfy", "1");
        click(details, R.id.btn_satisfied);
        waitUntil(() -> "该投诉已评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.isFinishing());
        assertEquals(View.VISIBLE, details.cl_layout.getVisibility());
    }
}
