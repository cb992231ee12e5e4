/*
 * Tests the account screen and the screens its rows open, against the stub server's account data
 * for the first user. openAccount keeps the ActivityController so a test can pause and resume the
 * account screen. Each resume sends a new balance request, which is how changes made in server.db
 * or by a withdrawal reach the screen. The tests cover the balance total, the withdrawal form's
 * input limit and refusals, the loading dialog closing after a failed request, and the paged
 * transaction records with their empty state.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lanvalor.wuche_shipper.AppTestSupport;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest extends AppTestSupport {
    /**
     * Set by openAccount, which each test must call before it pauses or resumes the account
     * screen.
     */
    private ActivityController<AccountActivity> controller;

    /** The account screen from MainActivity's entry, kept as a controller to resume it later. */
    private AccountActivity openAccount() throws Exception {
        MainActivity main = startLoggedIn();
        clickText(main.findViewById(R.id.ll_entries), "我的账户");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), intent.getComponent().getClassName());
        // Built here rather than through next so that the controller stays available for later
        // lifecycle calls.
        controller = Robolectric.buildActivity(AccountActivity.class, intent).setup();
        AccountActivity account = controller.get();
        // The total is written only once the balances have come in.
        waitUntil(() -> account.tv_money.length() > 0);
        return account;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String title(Activity activity) {
        return text(activity.getWindow().getDecorView(), R.id.tv_title);
    }

    @Test
    public void accountShowsBalancesAndItsRowsOpenScreens() throws Exception {
        AccountActivity account = openAccount();
        assertEquals("8600.00", account.tv_bankBalance.getText().toString());
        assertEquals("1250.50", account.tv_platformBalance.getText().toString());
        // The total is the sum of both balances: 8600.00 + 1250.50 = 9850.50.
        assertEquals("9850.50", account.tv_money.getText().toString());
        assertEquals("账户信息", title(account));

        click(account, R.id.ll_transaction_record);
        next(account, TransactionRecordActivity.class);
        click(account, R.id.ll_withdrawal);
        next(account, WithdrawalActivity.class);
        click(account, R.id.ll_bankBalance);
        // Only this screen's title is checked; the other two rows are checked only for starting
        // the right screen.
        assertEquals("银行余额", title(next(account, BankBalanceActivity.class)));

        server.db.getAsJsonObject("accounts").getAsJsonObject("13800138000").addProperty("mybankBalance", "100.00");
        // Pausing and then resuming makes the screen ask again, and the new total is 100.00 +
        // 1250.50 = 1350.50.
        controller.pause().resume();
        waitUntil(() -> "100.00".equals(account.tv_bankBalance.getText().toString()));
        assertEquals("1350.50", account.tv_money.getText().toString());
    }

    @Test
    public void withdrawalPostsAndTheAccountShowsTheLowerBalance() throws Exception {
        AccountActivity account = openAccount();
        click(account, R.id.ll_withdrawal);
        WithdrawalActivity withdrawal = next(account, WithdrawalActivity.class);
        // The account screen is paused while the withdrawal is in front, as on a device, so the
        // later resume reloads it.
        controller.pause();

        withdrawal.et_money.setText("12.34");
        withdrawal.et_money.append("5");
        // The amount field keeps at most two decimals, so appending a third digit leaves 12.34.
        assertEquals("12.34", withdrawal.et_money.getText().toString());

        Dialog before = ShadowDialog.getLatestDialog();
        withdrawal.et_money.setText("");
        click(withdrawal, R.id.btn_save);
        // An empty amount opens no dialog, because the latest dialog is still the one from before
        // the tap, and the form stays open.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(withdrawal.isFinishing());

        withdrawal.et_money.setText("250.5");
        withdrawal.et_remark.setText("月底提现");
        click(withdrawal, R.id.btn_save);
        // The form finishes only after the server accepts the withdrawal.
        waitUntil(withdrawal::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        controller.resume();
        // The platform balance drops by the amount withdrawn: 1250.50 - 250.5 = 1000.00, and the
        // total becomes 8600.00 + 1000.00 = 9600.00.
        waitUntil(() -> "1000.00".equals(account.tv_platformBalance.getText().toString()));
        assertEquals("9600.00", account.tv_money.getText().toString());
    }

    @Test
    public void refusedAmountShowsTheServerMessageAndStays() throws Exception {
        AccountActivity account = openAccount();
        click(account, R.id.ll_withdrawal);
        WithdrawalActivity withdrawal = next(account, WithdrawalActivity.class);
        withdrawal.et_money.setText("1250.51");
        click(withdrawal, R.id.btn_save);
        // 1250.51 is one cent over the platform balance, and the refusal toast names that balance.
        waitUntil(() -> "提现金额超出平台余额1250.50元".equals(ShadowToast.getTextOfLatestToast()));
        withdrawal.et_money.setText("0");
        click(withdrawal, R.id.btn_save);
        waitUntil(() -> "提现金额须大于0".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdrawal.isFinishing());
        // After both refusals the form is still open and the loading dialog is closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedBalanceRequestHidesTheLoadingDialog() throws Exception {
        openAccount();
        // With every login ended, the reload that follows the resume fails.
        expireLogin();
        controller.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog shows at once on resume, and it must close again when the failure arrives.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void recordsShowEachRowAndLoadTheNextPage() throws Exception {
        AccountActivity account = openAccount();
        click(account, R.id.ll_transaction_record);
        TransactionRecordActivity records = next(account, TransactionRecordActivity.class);
        // The adapter exists only after the first page has arrived.
        waitUntil(() -> records.mTransactionRecordAdapter != null);
        assertEquals("交易记录", title(records));
        assertEquals(10, records.mTransactionRecordAdapter.getItemCount());

        View newest = records.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("运费", text(newest, R.id.tv_paymentTypes));
        assertEquals("2024-11-28 17:05:00", text(newest, R.id.tv_time));
        assertEquals("YD202411250004", text(newest, R.id.tv_waybillNumber));
        assertEquals("1250.50", text(newest, R.id.tv_balance));
        assertEquals("-348", text(newest, R.id.tv_payment));
        assertEquals(records.getResources().getColor(R.color.x_red), ((TextView) newest.findViewById(R.id.tv_payment)).getCurrentTextColor());
        // A payment row shows a minus amount in x_red and keeps rl_layout visible.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.rl_layout).getVisibility());

        View topUp = records.mRecyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("充值", text(topUp, R.id.tv_paymentTypes));
        assertEquals("+500", text(topUp, R.id.tv_payment));
        assertEquals(records.getResources().getColor(R.color.x_blue), ((TextView) topUp.findViewById(R.id.tv_payment)).getCurrentTextColor());
        // A top-up row shows a plus amount in x_blue and hides rl_layout.
        assertEquals(View.GONE, topUp.findViewById(R.id.rl_layout).getVisibility());

        // Scrolling to the last of the ten rows loads the next page, which brings two more
        // records, so the count reaches 12 and the empty view stays hidden.
        records.mRecyclerView.scrollToPosition(9);
        waitUntil(() -> records.mTransactionRecordAdapter.getItemCount() == 12);
        assertEquals(View.GONE, records.mLinearLayout.getVisibility());

        // Emptying the server's records and refreshing replaces the list, which leaves zero rows
        // and shows the empty view.
        server.db.getAsJsonObject("accounts").getAsJsonObject("13800138000").add("records", new JsonArray());
        records.onRefresh();
        waitUntil(() -> records.mTransactionRecordAdapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, records.mLinearLayout.getVisibility());
    }
}
