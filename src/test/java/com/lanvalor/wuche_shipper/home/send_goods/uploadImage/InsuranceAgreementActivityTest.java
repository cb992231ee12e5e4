/*
 * Tests the insurance agreement picture grid, where the last cell adds a picture through a faked
 * content chooser, the picture is uploaded to the stub server, and tapping a filled cell opens a
 * popup to pick again or to view. Saving returns the uploaded URLs joined by commas, and reopening
 * with them rebuilds the grid. The helpers run in order: cell waits for a laid-out cell, add taps
 * the add cell, answers the chooser with pick and waits for images to grow, and choose taps an
 * item in the latest popup. mList holds the images followed by an empty add slot, which is dropped
 * at nine pictures.
 */
package com.lanvalor.wuche_shipper.home.send_goods.uploadImage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.AppTestSupport;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InsuranceAgreementActivityTest extends AppTestSupport {

    private InsuranceAgreementActivity open() throws Exception {
        return openEntry(startLoggedIn(), "保险协议", InsuranceAgreementActivity.class);
    }

    /** The grid cell at that position, once laid out. */
    private static View cell(InsuranceAgreementActivity ins, int position) throws InterruptedException {
        // The grid is rebound after each upload, and a holder exists only once its position is
        // laid out.
        waitUntil(() -> ins.mRecyclerView.findViewHolderForAdapterPosition(position) != null);
        return ins.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the picker that the last tap opened with a picture file holding that text. */
    private static void pick(InsuranceAgreementActivity ins, String content) throws Exception {
        // The tap must have started a GET_CONTENT request for a result. Its own intent is replayed
        // so the activity takes the file as the answer to that request.
        ShadowActivity.IntentForResult request = shadowOf(ins).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // A real temporary file gives the upload actual bytes. Its content is the given text, so
        // an empty text makes an empty file.
        File file = File.createTempFile("picked", ".jpg");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        shadowOf(ins).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps the add cell and uploads a picture; waits until it shows. */
    private static String add(InsuranceAgreementActivity ins, String content) throws Exception {
        // Before the pick, the add cell sits at position images.size(), just after the last
        // picture; with two pictures it is position 2.
        int count = ins.images.size();
        click(cell(ins, count));
        pick(ins, content);
        waitUntil(() -> ins.images.size() == count + 1);
        // The new URL is the one appended at the old count.
        return ins.images.get(count);
    }

    private static void choose(int choice) {
        // Robolectric records popups on the application's shadow. The popup must be showing after
        // the earlier tap, and choosing an item must dismiss it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(choice));
        assertFalse(popup.isShowing());
    }

    /**
     * Reads at most the first 100 bytes served at that URL, enough for the short test texts.
     */
    private static String served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            byte[] data = new byte[100];
            // read returns -1 on an empty stream, and Math.max turns that into an empty string
            // instead of a negative length.
            return new String(data, 0, Math.max(0, in.read(data)), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void uploadPickAgainViewSaveAndReopen() throws Exception {
        InsuranceAgreementActivity ins = open();
        click(ins, R.id.btn_save);
        // Saving with no pictures is refused with a toast, and the screen stays open.
        assertEquals("请上传保险协议", ShadowToast.getTextOfLatestToast());
        assertFalse(ins.isFinishing());

        // An empty picture is refused by the upload and nothing is added.
        click(cell(ins, 0));
        pick(ins, "");
        waitUntil(() -> "请选择要上传的图片".equals(ShadowToast.getTextOfLatestToast()));
        // The refused upload leaves only the add slot.
        assertEquals(Arrays.asList(""), ins.mList);

        String first = add(ins, "picture one");
        assertEquals(Arrays.asList(first, ""), ins.mList);
        // The uploaded URL serves back exactly the picked bytes.
        assertEquals("picture one", served(first));
        // Only picture cells show a delete icon; the add cell at position 1 hides it.
        assertEquals(View.VISIBLE, cell(ins, 0).findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.GONE, cell(ins, 1).findViewById(R.id.iv_delete).getVisibility());

        click(cell(ins, 0));
        choose(R.id.tv_pick_again);
        pick(ins, "picture two");
        // Picking again replaces the picture in place, so the wait is on the first URL changing
        // rather than on the count growing.
        waitUntil(() -> !ins.images.get(0).equals(first));
        String second = ins.images.get(0);
        assertEquals("picture two", served(second));
        assertEquals(Arrays.asList(second, ""), ins.mList);
        String third = add(ins, "picture three");

        click(cell(ins, 1));
        choose(R.id.tv_view);
        ViewPagerActivity viewer = next(ins, ViewPagerActivity.class);
        // Viewing the second cell opens the viewer at index 1 of the two pictures, so its title
        // reads 2/2.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.vp_images)).getCurrentItem());
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList(second, third), viewer.getIntent().getSerializableExtra("imageList"));

        click(ins, R.id.btn_save);
        assertTrue(ins.isFinishing());
        assertEquals(131, shadowOf(ins).getResultCode());
        String urls = shadowOf(ins).getResultIntent().getStringExtra("insuranceAgreementUrl");
        // Each URL gets a leading comma, so two pictures give ",second,third" with a comma in
        // front.
        assertEquals("," + second + "," + third, urls);

        Intent again = new Intent(ins, InsuranceAgreementActivity.class).putExtra("insuranceAgreementUrl", urls);
        InsuranceAgreementActivity reopened = Robolectric.buildActivity(InsuranceAgreementActivity.class, again).setup().get();
        // The empty piece before the first comma yields no picture, and the add slot follows the
        // two URLs.
        assertEquals(Arrays.asList(second, third, ""), reopened.mList);
        cell(reopened, 2);
        // Three children: the two pictures and the add cell.
        assertEquals(3, reopened.mRecyclerView.getChildCount());
    }

    @Test
    public void addCellGoesAtNineAndDeleteRemoves() throws Exception {
        InsuranceAgreementActivity ins = open();
        for (int i = 1; i <= 9; i++) {
            add(ins, "picture " + i);
        }
        String[] nine = ins.images.toArray(new String[0]);
        // At nine pictures the add cell is gone, so there are nine children and nine adapter
        // items.
        waitUntil(() -> ins.mRecyclerView.getChildCount() == 9);
        assertEquals(9, ins.mRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cell(ins, 8).findViewById(R.id.iv_delete).getVisibility());

        // Deleting the ninth picture removes it from images and brings the add slot back at
        // position 8, so nine cells remain.
        click(cell(ins, 8).findViewById(R.id.iv_delete));
        assertEquals(Arrays.asList(nine).subList(0, 8), ins.images);
        waitUntil(() -> ins.mRecyclerView.getChildCount() == 9);
        assertEquals("", ins.mList.get(8));

        // Deleting the first picture shifts the rest up, and seven pictures plus the add slot make
        // eight cells.
        click(cell(ins, 0).findViewById(R.id.iv_delete));
        assertArrayEquals(Arrays.copyOfRange(nine, 1, 8), ins.images.toArray());
        waitUntil(() -> ins.mRecyclerView.getChildCount() == 8);
        assertEquals(Arrays.asList(nine).subList(1, 8), ins.mList.subList(0, 7));
    }
}
