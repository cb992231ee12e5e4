/*
 * Walks from MainActivity's statistics entry to the freight list and into the details of a
 * waybill. It checks the fields filled from the first seeded waybill, the checkbox that shows and
 * hides an expandable section, the dial intent, and the load and unload picture viewers. The
 * pictures and waybill helpers read the seed straight from server.db, so the expectations follow
 * the seed instead of copies of it. Finally, the second waybill is removed from the server after
 * the list has loaded, so opening its row gets a refusal.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.AppTestSupport;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.DataStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics.FreightStatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WaybillInfoActivityTest extends AppTestSupport {

    @Test
    public void showsTheTappedWaybillAndItsCheckboxPhoneAndPictureRowsWork() throws Exception {
        DataStatisticsActivity menu = openEntry(startLoggedIn(), "数据统计", DataStatisticsActivity.class);
        click(menu, R.id.rl_layout3);
        FreightStatisticsActivity freight = next(menu, FreightStatisticsActivity.class);
        RecyclerView list = freight.findViewById(R.id.recyclerView);
        // Ten rows make the first page. Waiting for the adapter and its count means rows 0 and 1
        // are bound before they are tapped.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        click(list.findViewHolderForAdapterPosition(0).itemView);
        WaybillInfoActivity info = next(freight, WaybillInfoActivity.class);
        // Details arrive asynchronously, so the order number must be non-empty before the other
        // fields are read.
        waitUntil(() -> info.tv_orderNumber.getText().length() > 0);
        assertEquals("YD20240310001", info.tv_orderNumber.getText().toString());
        assertEquals("王师傅", info.tv_driverName.getText().toString());
        // The rating bar and the score text show the same value; the 0.01 tolerance allows for
        // float rounding.
        assertEquals(4.5f, info.rating_bar.getRating(), 0.01f);
        assertEquals("4.5", info.tv_driverScore.getText().toString());
        assertEquals("晋A12345", info.tv_carNumber.getText().toString());
        assertEquals("山西省大同市平城区御河路8号", info.tv_consigneeAddress.getText().toString());
        assertEquals("32.3", info.tv_unloadQuantity.getText().toString());
        assertEquals("2620.00", info.tv_shipperDeliveryFee.getText().toString());
        assertEquals("2024-03-12 09:15:00", info.tv_payTime.getText().toString());

        // The section starts hidden, and each checkbox tap toggles it.
        assertEquals(View.GONE, info.mExpandableLayout.getVisibility());
        click(info.checkbox);
        assertEquals(View.VISIBLE, info.mExpandableLayout.getVisibility());
        click(info.checkbox);
        assertEquals(View.GONE, info.mExpandableLayout.getVisibility());

        click(info, R.id.iv_phone);
        Intent dial = shadowOf(info).getNextStartedActivity();
        // The phone icon opens the dialer with a tel: URI rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13511112222", dial.getDataString());
        click(info, R.id.rl_load);
        Intent load = next(info, ViewPagerActivity.class).getIntent();
        assertEquals(pictures("loadImageList"), load.getSerializableExtra("imageList"));
        // The -1 default shows that the page extra is actually set to 0.
        assertEquals(0, load.getIntExtra("page", -1));
        click(info, R.id.rl_unload);
        Intent unload = next(info, ViewPagerActivity.class).getIntent();
        assertEquals(pictures("unloadImageList"), unload.getSerializableExtra("imageList"));

        click(info, R.id.tv_extraFee);
        click(info, R.id.rl_transportationTrack);
        click(info, R.id.rl_vehicleTrajectory);
        // None of these three rows starts an activity for this waybill.
        assertNull(shadowOf(info).getNextStartedActivity());

        // A waybill gone from the server since the list loaded: the refusal is shown.
        server.db.getAsJsonObject("waybills").getAsJsonArray("13800138000").remove(waybill("WB0002"));
        click(list.findViewHolderForAdapterPosition(1).itemView);
        WaybillInfoActivity gone = next(freight, WaybillInfoActivity.class);
        waitUntil(() -> "运单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, no field is filled.
        assertEquals("", gone.tv_orderNumber.getText().toString());
    }

    /** The seeded pictures of WB0001 under that key. */
    private ArrayList<String> pictures(String key) {
        ArrayList<String> pictures = new ArrayList<>();
        for (JsonElement each : waybill("WB0001").getAsJsonArray(key)) {
            pictures.add(each.getAsString());
        }
        return pictures;
    }

    /**
     * Returns the element held in the live server data, so the removal above changes what the
     * server answers. Returns null when no code matches.
     */
    private JsonObject waybill(String code) {
        for (JsonElement each : server.db.getAsJsonObject("waybills").getAsJsonArray("13800138000")) {
            if (each.getAsJsonObject().get("code").getAsString().equals(code)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }
}
