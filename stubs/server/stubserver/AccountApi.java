// Part of the stub backend (see StubServer): the user's balances, withdrawals from the platform
// balance and the transaction records, kept per user (by phone) under "accounts".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class AccountApi {
    static void register(final StubServer server) {
        server.guarded("api/account/balance", request -> {
            JsonObject account = account(server, request);
            JsonObject balance = new JsonObject();
            balance.add("mybankBalance", account.get("mybankBalance"));
            balance.add("platformBalance", account.get("platformBalance"));
            return balance;
        });
        server.guarded("api/account/withdrawal", request -> withdraw(account(server, request), request));
        server.guarded("api/account/records", request -> {
            List<JsonElement> records = new ArrayList<>();
            account(server, request).getAsJsonArray("records").forEach(records::add);
            records.sort(Comparator.comparing((JsonElement r) -> r.getAsJsonObject().get("gmtCreated").getAsString()).reversed());
            JsonArray newestFirst = new JsonArray();
            records.forEach(newestFirst::add);
            return StubServer.page(newestFirst, request.pageNum());
        });
    }

    /** The logged-in user's account; a user with none starts at zero. */
    private static JsonObject account(StubServer server, StubServer.Request request) {
        JsonObject accounts = server.db.getAsJsonObject("accounts");
        String phone = request.user.get("phone").getAsString();
        if (!accounts.has(phone)) {
            JsonObject account = new JsonObject();
            account.addProperty("mybankBalance", "0.00");
            account.addProperty("platformBalance", "0.00");
            account.add("records", new JsonArray());
            accounts.add(phone, account);
        }
        return accounts.getAsJsonObject(phone);
    }

    private static JsonElement withdraw(JsonObject account, StubServer.Request request) throws StubServer.Fail {
        BigDecimal money;
        try {
            money = new BigDecimal(request.required("money", "请输入提现金额"));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("提现金额须为数字");
        }
        BigDecimal balance = new BigDecimal(account.get("platformBalance").getAsString());
        if (money.signum() <= 0) {
            throw new StubServer.Fail("提现金额须大于0");
        }
        if (money.compareTo(balance) > 0) {
            throw new StubServer.Fail("提现金额超出平台余额" + balance.toPlainString() + "元");
        }
        String left = balance.subtract(money).toPlainString();
        account.addProperty("platformBalance", left);
        JsonObject record = new JsonObject();
        record.addProperty("gmtCreated", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.addProperty("paidItem", "5");
        record.addProperty("paidFeeType", "1");
        record.addProperty("paidAmount", money.toPlainString());
        record.addProperty("accountAmount", left);
        record.addProperty("remark", request.param("remark"));
        account.getAsJsonArray("records").add(record);
        return null;
    }
}
