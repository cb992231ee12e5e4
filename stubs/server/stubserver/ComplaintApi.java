// Part of the stub backend (see StubServer): the user's complaints and their rating, and the
// user's comments. Each user's records are in the seed keys "complaints" and "comments", by phone.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ComplaintApi {
    static void register(final StubServer server) {
        server.guarded("api/complaint/list", request -> {
            String from = request.required("abnormalFrom", "缺少投诉类型");
            String order = request.param("orderDetailCode");
            JsonArray found = new JsonArray();
            for (JsonElement each : server.userRecords("complaints", request)) {
                JsonObject complaint = each.getAsJsonObject();
                if (complaint.get("abnormalFrom").getAsString().equals(from) && (order == null || order.isEmpty()
                        || order.equals(complaint.get("orderDetailCode").getAsString()))) {
                    found.add(complaint);
                }
            }
            return StubServer.page(found, request.pageNum());
        });
        server.guarded("api/complaint/satisfy", request -> {
            String code = request.required("code", "缺少投诉编号");
            String satisfy = request.required("satisfy", "请选择是否满意");
            if (!satisfy.equals("1") && !satisfy.equals("2")) {
                throw new StubServer.Fail("请选择满意或不满意");
            }
            JsonObject complaint = null;
            for (JsonElement each : server.userRecords("complaints", request)) {
                if (each.getAsJsonObject().get("code").getAsString().equals(code)) {
                    complaint = each.getAsJsonObject();
                }
            }
            if (complaint == null || complaint.get("abnormalFrom").getAsInt() != 0) {
                throw new StubServer.Fail("只能评价自己发起的投诉");
            }
            JsonElement handled = complaint.get("isHandle");
            if (handled == null || handled.isJsonNull() || !handled.getAsString().equals("1")) {
                throw new StubServer.Fail("该投诉尚未处理，暂不能评价");
            }
            if (!complaint.get("satisfy").getAsString().equals("0")) {
                throw new StubServer.Fail("该投诉已评价");
            }
            complaint.addProperty("satisfy", satisfy);
            String feedback = request.param("abnormalFeedback");
            complaint.addProperty("abnormalFeedback", feedback == null ? "" : feedback);
            return complaint;
        });
        server.guarded("api/comment/list", request -> {
            String type = request.required("commentType", "缺少评价类型");
            JsonArray found = new JsonArray();
            for (JsonElement each : server.userRecords("comments", request)) {
                if (each.getAsJsonObject().get("commentType").getAsString().equals(type)) {
                    found.add(each);
                }
            }
            return StubServer.page(found, request.pageNum());
        });
    }
}
