/*
 * Tests the add-bank-card form: its bank and account-type pickers, the city returned from
 * SelectCityActivity, the save checks in their fixed order, the server refusing a card it already
 * stores, and a card photo filling the number and bank. openForm waits for the served banks by
 * tapping the bank field until a picker dialog appears, then dismisses it, so each test can open
 * the picker at once. A picker is the latest AlertDialog, and pick clicks one of its items by
 * index.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.AppTestSupport;
import com.lanvalor.wuche_shipper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddBankCardActivityTest extends AppTestSupport {

    /** The form from MainActivity, once the served banks have come in (the bank picker opens). */
    private AddBankCardActivity openForm() throws Exception {
        final AddBankCardActivity form = openEntry(startLoggedIn(), "添加银行卡", AddBankCardActivity.class);
        // The tap is repeated inside the wait so that the first tap after the banks have loaded
        // opens the picker.
        waitUntil(() -> {
            click(form.tv_bank);
            return ShadowDialog.getLatestDialog() != null;
        });
        // Dismissed so that the form is in front again and the next tap opens a fresh picker.
        ShadowDialog.getLatestDialog().dismiss();
        return form;
    }

    private static AlertDialog picker() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(int item) {
        shadowOf(picker()).clickOnItem(item);
    }

    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // Uses the child index, which matches the adapter position while the list is unscrolled,
        // and waits until that many children are laid out.
        waitUntil(() -> list.getChildCount() > position);
        click(list.getChildAt(position));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void pickersSetBankAndTypeAndCityComesBackFromCityScreen() throws Exception {
        AddBankCardActivity form = openForm();
        assertEquals("开户人姓名", text(form.tv_name));

        click(form.tv_bank);
        JsonArray banks = server.db.getAsJsonObject("dicts").getAsJsonArray("bank");
        // The picker has one item per served bank; after a pick, the field shows that bank's name.
        assertEquals(banks.size(), shadowOf(picker()).getItems().length);
        pick(1);
        assertEquals(banks.get(1).getAsJsonObject().get("name").getAsString(), text(form.tv_bank));

        click(form.tv_accountType);
        List<String> types = Arrays.asList(form.getResources().getStringArray(R.array.accountType));
        assertEquals(types, Arrays.asList(shadowOf(picker()).getItems()));
        pick(1);
        assertEquals(types.get(1), text(form.tv_accountType));

        // The expected names and codes come from the seed: the second province and its second
        // city, matching the two taps on row 1.
        JsonObject province = server.db.getAsJsonArray("areas").get(1).getAsJsonObject();
        JsonObject town = province.getAsJsonArray("cities").get(1).getAsJsonObject();
        click(form.tv_accountCity);
        // The request is kept so that the city result can be handed back to the form by hand.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectCityActivity city = next(form, SelectCityActivity.class);
        tapRow(city.recycler_view1, 1);
        tapRow(city.recycler_view2, 1);
        // Tapping a city finishes the city screen at once with result code 110 and the two codes.
        assertTrue(city.isFinishing());
        assertEquals(110, shadowOf(city).getResultCode());
        Intent result = shadowOf(city).getResultIntent();
        assertEquals(province.get("provinceCode").getAsString(), result.getStringExtra("provinceCode"));
        assertEquals(town.get("cityCode").getAsString(), result.getStringExtra("cityCode"));
        shadowOf(form).receiveResult(request, 110, result);
        // The field shows the province name directly followed by the city name.
        assertEquals(province.get("provinceName").getAsString() + town.get("cityName").getAsString(),
                text(form.tv_accountCity));
    }

    private void fill(AddBankCardActivity form, String number, String holder, String phone, String branch) {
        form.et_bankCardNumber.setText(number);
        form.et_accountHolderName.setText(holder);
        form.et_reservedPhoneNumber.setText(phone);
        form.et_accountOpening.setText(branch);
    }

    /**
     * Reads the toast right after the tap, so it suits only checks that the form makes before any
     * request.
     */
    private void save(AddBankCardActivity form, String toast) {
        click(form, R.id.btn_save);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveChecksInOrderRefusesAStoredCardAndPostsACompleteForm() throws Exception {
        AddBankCardActivity form = openForm();
        fill(form, "6222020200112233445", "张三", "13800138000", "迎泽支行");
        // Each step below fixes the last refusal and leaves one later field wrong. The refusals
        // therefore come in a fixed order: bank, card number, holder name, phone, account type,
        // branch, city.
        save(form, "请选择开户银行");
        click(form.tv_bank);
        pick(0);
        fill(form, "", "张三", "13800138000", "迎泽支行");
        save(form, "银行卡号不正确");
        fill(form, "6222020200112233445", "", "13800138000", "迎泽支行");
        save(form, "请输入开户人姓名");
        // A ten-digit phone is refused.
        fill(form, "6222020200112233445", "张三", "1380013800", "迎泽支行");
        save(form, "请输入银行预留手机号");
        fill(form, "6222020200112233445", "张三", "13800138000", "迎泽支行");
        save(form, "请选择账户类型");
        click(form.tv_accountType);
        pick(0);
        fill(form, "6222020200112233445", "张三", "13800138000", "");
        save(form, "请输入开户网点");
        fill(form, "6222020200112233445", "张三", "13800138000", "迎泽支行");
        save(form, "请选择开户城市");

        // Here the city result is built by hand instead of coming from the city screen.
        Intent city = new Intent().putExtra("province", "山西省").putExtra("city", "太原市")
                .putExtra("provinceCode", "140000").putExtra("cityCode", "140100");
        click(form.tv_accountCity);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 110, city);
        // A number the server already stores for this user is refused, and the form stays open.
        form.et_bankCardNumber.setText("6228480012345678901");
        click(form, R.id.btn_save);
        waitUntil(() -> "该银行卡已绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        form.et_bankCardNumber.setText("6222020200112233445");
        click(form, R.id.btn_save);
        waitUntil(form::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The stored card holds the first bank's code, type "1" for the first account type at
        // index 0, and the chosen city code.
        JsonObject card = server.db.getAsJsonObject("bankCards").getAsJsonArray("13800138000").get(0).getAsJsonObject();
        assertEquals("ICBC", card.get("bankNo").getAsString());
        assertEquals("1", card.get("type").getAsString());
        assertEquals("140100", card.get("cityCode").getAsString());
    }

    /** Picks a picture holding that text through the camera icon, and waits for the OCR answer. */
    private void scan(AddBankCardActivity form, String content) throws Exception {
        // The photo is a temporary file holding the given text, which decides the recognized
        // answer that the test expects.
        File picture = File.createTempFile("card", ".jpg");
        Files.write(picture.toPath(), content.getBytes(StandardCharsets.UTF_8));
        click(form, R.id.iv_image);
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // A loading dialog must be open right after the picture comes back, and its closing marks
        // the answer as handled.
        final Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitUntil(() -> !loading.isShowing());
    }

    @Test
    public void cardPhotoFillsNumberAndMatchingBank() throws Exception {
        AddBankCardActivity form = openForm();
        scan(form, "6217000011112222333 中国建设银行");
        assertEquals("6217000011112222333", text(form.et_bankCardNumber));
        assertEquals("中国建设银行", text(form.tv_bank));

        // An unknown bank name still sets the number but leaves the bank from the earlier scan.
        scan(form, "6212260000000000001 某某村镇银行");
        assertEquals("6212260000000000001", text(form.et_bankCardNumber));
        assertEquals("中国建设银行", text(form.tv_bank));

        // Unreadable text changes neither field.
        scan(form, "看不清");
        assertEquals("6212260000000000001", text(form.et_bankCardNumber));
        assertEquals("中国建设银行", text(form.tv_bank));
    }
}
