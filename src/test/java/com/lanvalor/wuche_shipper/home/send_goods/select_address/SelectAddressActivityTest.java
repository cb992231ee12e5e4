/*
 * Drives the address picker, opened from MainActivity, through its province, city and county lists
 * against the stub server's areas. It checks that confirming is refused until a county is chosen,
 * that choosing another province clears the lower choices, and that a full pick finishes with the
 * joined name and three codes. The row helper polls the main looper until a position is bound with
 * the expected name, so each tap lands on loaded data.
 */
package com.lanvalor.wuche_shipper.home.send_goods.select_address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest extends AppTestSupport {

    /** The row at that position once the list shows the expected name there. */
    private static TextView row(RecyclerView list, int position, String name) throws InterruptedException {
        // Polling is needed because the lists fill from server answers. A holder is null until its
        // position is laid out, and matching the name as well waits out rows still bound to an
        // earlier province's data.
        waitUntil(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null && name.equals(((TextView) holder.itemView).getText().toString());
        });
        // Looked up again after the wait because the lambda cannot hand back the holder; each
        // row's item view is itself the TextView.
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirmRefused(SelectAddressActivity select) {
        // Clearing first keeps a toast from an earlier step from passing the assertion below.
        ShadowToast.reset();
        click(select.tv_right_text);
        assertEquals("请选择县区", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
    }

    @Test
    public void pickProvinceCityCountyAndConfirm() throws Exception {
        SelectAddressActivity select = openEntry(startLoggedIn(), "选择地址", SelectAddressActivity.class);
        assertEquals("确定", select.tv_right_text.getText().toString());
        // Waiting for the third province shows that the first list has loaded before the refused
        // confirm is tried.
        row(select.recycler_view1, 2, "陕西省");
        confirmRefused(select);

        click(row(select.recycler_view1, 0, "山西省"));
        row(select.recycler_view2, 1, "大同市");
        assertTrue(row(select.recycler_view1, 0, "山西省").isSelected());
        // The county list stays invisible until a city is tapped, even though a province is
        // chosen.
        assertEquals(View.INVISIBLE, select.recycler_view3.getVisibility());
        click(row(select.recycler_view2, 0, "太原市"));
        row(select.recycler_view3, 2, "杏花岭区");
        assertEquals(View.VISIBLE, select.recycler_view3.getVisibility());
        click(row(select.recycler_view3, 1, "迎泽区"));
        assertTrue(row(select.recycler_view3, 1, "迎泽区").isSelected());

        // Another province voids the county: the lower lists lose their marks.
        click(row(select.recycler_view1, 1, "河北省"));
        assertFalse(row(select.recycler_view1, 0, "山西省").isSelected());
        row(select.recycler_view2, 1, "保定市");
        // The new province's cities have loaded, and the county list is hidden again because no
        // city is chosen yet.
        assertEquals(View.INVISIBLE, select.recycler_view3.getVisibility());
        assertFalse(row(select.recycler_view3, 1, "迎泽区").isSelected());
        confirmRefused(select);

        click(row(select.recycler_view2, 1, "保定市"));
        click(row(select.recycler_view3, 0, "竞秀区"));
        click(select.tv_right_text);
        assertTrue(select.isFinishing());
        // The test expects result code 103, with the county code as code, and the province and
        // city codes alongside it.
        assertEquals(103, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("河北省保定市竞秀区", result.getStringExtra("city"));
        assertEquals("130602", result.getStringExtra("code"));
        assertEquals("130000", result.getStringExtra("provinceCode"));
        assertEquals("130600", result.getStringExtra("cityCode"));
    }
}
