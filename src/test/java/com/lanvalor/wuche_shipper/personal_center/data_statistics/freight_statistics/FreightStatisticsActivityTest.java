/*
 * Tests the freight statistics screen, which lists paid waybills in pages of 10 and shows the fee
 * total in tv_text. The tests cover opening a waybill, paging, refresh, date and text filters,
 * resetting them, and recovering after an expired login. The shows helper waits until the total
 * matches, then checks the row count and the empty view. The pickDate helper opens a date field's
 * DatePickerDialog, sets the date and confirms it. Each test reaches the screen through the data
 * statistics menu's third row.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.google.gson.JsonElement;
import com.lanvalor.wuche_shipper.AppTestSupport;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.DataStatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FreightStatisticsActivityTest extends AppTestSupport {

    private FreightStatisticsActivity openFreight() throws Exception {
        DataStatisticsActivity menu = openEntry(startLoggedIn(), "数据统计", DataStatisticsActivity.class);
        click(menu, R.id.rl_layout3);
        FreightStatisticsActivity freight = next(menu, FreightStatisticsActivity.class);
        // The unfiltered first page is 10 rows with a total of 28850.50; later steps compare
        // against this state.
        shows(freight, 10, "28850.50");
        return freight;
    }

    /** Waits for the fee total, then checks the rows and the empty view. */
    private static void shows(FreightStatisticsActivity freight, int rows, String total) throws Exception {
        // Only the total is waited on, so consecutive calls are told apart by their totals before
        // rows and the empty view are checked. A total of "0" goes with zero rows and a visible
        // empty view.
        waitUntil(() -> total.equals(freight.tv_text.getText().toString()));
        assertEquals(rows, freight.mRecyclerView.getAdapter().getItemCount());
        assertEquals(rows == 0 ? View.VISIBLE : View.GONE, freight.mLinearLayout.getVisibility());
    }

    private static void pickDate(FreightStatisticsActivity freight, int id, int year, int month, int day) {
        click(freight, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so (2024, 1, 1) shows as "2024-02-01". The positive button
        // applies the picked date.
        dialog.updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void listsPaidWaybillsPagesRefreshesAndOpensOne() throws Exception {
        FreightStatisticsActivity freight = openFreight();

        click(freight.mRecyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(freight).getNextStartedActivity();
        assertEquals(WaybillInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("WB0001", opened.getStringExtra("code"));

        // Scrolling to the last row of page 1 loads page 2, which brings the count from 10 to 12.
        freight.mRecyclerView.scrollToPosition(9);
        waitUntil(() -> freight.mRecyclerView.getAdapter().getItemCount() == 12);

        for (JsonElement waybill : server.db.getAsJsonObject("waybills").getAsJsonArray("13800138000")) {
            if (waybill.getAsJsonObject().get("code").getAsString().equals("WB0013")) {
                // Status 5 brings WB0013 into the statistics: the refreshed total rises by
                // 2400.00, from 28850.50 to 31250.50, while the first page stays at 10 rows.
                waybill.getAsJsonObject().addProperty("status", 5);
            }
        }
        // Reads SwipeRefreshLayout's private mListener, so the listener the screen itself
        // registered is what runs, as a real pull would do.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(freight.mSwipeRefreshLayout, "mListener");
        pull.onRefresh();
        shows(freight, 10, "31250.50");
    }

    @Test
    public void failedLoadsStopTheDialogAndSpinnerAndTheNextTryAsksAgain() throws Exception {
        DataStatisticsActivity menu = openEntry(startLoggedIn(), "数据统计", DataStatisticsActivity.class);
        expireLogin();
        click(menu, R.id.rl_layout3);
        FreightStatisticsActivity freight = next(menu, FreightStatisticsActivity.class);
        // With the login expired, the first load fails; the test only needs the loading dialog to
        // close.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        startLoggedIn();
        freight.mSwipeRefreshLayout.setRefreshing(true);
        // After logging in again, a manual refresh must rebuild the list and also stop the spinner
        // that was set by hand.
        freight.onRefresh();
        shows(freight, 10, "28850.50");
        assertFalse(freight.mSwipeRefreshLayout.isRefreshing());

        expireLogin();
        freight.mRecyclerView.scrollToPosition(9);
        // A failed load-more first moves page to 2, then back to 1. The next request therefore
        // asks for page 2 again and still reaches 12 rows.
        waitUntil(() -> (int) ReflectionHelpers.getField(freight, "page") == 2);
        waitUntil(() -> (int) ReflectionHelpers.getField(freight, "page") == 1);
        startLoggedIn();
        freight.onLoadMoreRequested();
        waitUntil(() -> freight.mRecyclerView.getAdapter().getItemCount() == 12);
    }

    @Test
    public void datesFilterTheListAndResetClearsEveryFilter() throws Exception {
        FreightStatisticsActivity freight = openFreight();
        pickDate(freight, R.id.tv_startTime, 2024, 1, 1);
        assertEquals("2024-02-01", freight.tv_startTime.getText().toString());
        // Filters combine. From 2024-02-01 on gives 8 rows and 18780.50; adding an end date of
        // 2024-03-01 gives 5 rows and 11210.00; adding the text "刘" gives 2 rows and 3680.00.
        shows(freight, 8, "18780.50");
        pickDate(freight, R.id.tv_endTime, 2024, 2, 1);
        shows(freight, 5, "11210.00");
        freight.et_content.setText("刘");
        click(freight, R.id.iv_search);
        shows(freight, 2, "3680.00");

        // Reset clears both dates back to their placeholder labels and empties the search text, so
        // the full first page returns.
        click(freight, R.id.tv_right_text);
        shows(freight, 10, "28850.50");
        assertEquals("开始时间", freight.tv_startTime.getText().toString());
        assertEquals("结束时间", freight.tv_endTime.getText().toString());
        assertEquals("", freight.et_content.getText().toString());
    }

    @Test
    public void searchFindsOrderDriverOrCarAndShowsEmptyViewForNone() throws Exception {
        FreightStatisticsActivity freight = openFreight();
        // One search box matches car plates ("晋K"), order numbers and more. No match shows the
        // total as "0", not "0.00", with the empty view visible.
        freight.et_content.setText("晋K");
        click(freight, R.id.iv_search);
        shows(freight, 4, "11880.00");
        freight.et_content.setText("YD20240310001");
        click(freight, R.id.iv_search);
        shows(freight, 1, "2620.00");
        freight.et_content.setText("无此运单");
        click(freight, R.id.iv_search);
        shows(freight, 0, "0");
    }
}
