// Part of the stub backend (see StubServer): the logged-in user's waybills, listed with filters
// and a fee total, and one waybill by code.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

class WaybillApi {
    static void register(final StubServer server) {
        server.guarded("api/waybill/list", request -> {
            String status = request.param("status");
            String start = request.param("gmtCreatedStart");
            String end = request.param("gmtCreatedEnd");
            String search = request.param("searchInfo");
            JsonArray found = new JsonArray();
            BigDecimal fee = BigDecimal.ZERO;
            for (JsonElement each : server.userRecords("waybills", request)) {
                JsonObject waybill = each.getAsJsonObject();
                String created = waybill.get("gmtCreated").getAsString();
                if (!empty(status) && waybill.get("status").getAsInt() != Integer.parseInt(status)
                        || !empty(start) && created.compareTo(start) < 0
                        || !empty(end) && created.compareTo(end) > 0
                        || !empty(search) && !(text(waybill, "orderNumber").contains(search)
                        || text(waybill, "driverName").contains(search) || text(waybill, "carNumber").contains(search))) {
                    continue;
                }
                found.add(waybill);
                fee = fee.add(new BigDecimal(waybill.get("shipperDeliveryFee").getAsString()));
            }
            JsonObject sum = new JsonObject();
            sum.addProperty("shipperDeliveryFee", fee.toPlainString());
            JsonObject page = StubServer.page(found, request.pageNum());
            page.add("sumObject", sum);
            return page;
        });
        server.guarded("api/waybill/info", request -> {
            String code = request.required("code", "缺少运单编号");
            for (JsonElement each : server.userRecords("waybills", request)) {
                if (code.equals(text(each.getAsJsonObject(), "code"))) {
                    return each;
                }
            }
            throw new StubServer.Fail("运单不存在");
        });
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
