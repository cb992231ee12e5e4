// Part of the stub backend (see StubServer): the bank dictionary, the user's bank cards, and the
// bank-card OCR stand-in. The stand-in recognises nothing from pixels: it reads the uploaded file
// as the text "<card number> <bank name>" and answers 无 as the number when that fails.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class BankApi {
    private static final String[] CARD_FIELDS = {"name", "mobile", "account", "bankName", "province",
            "city", "branche", "type", "bankNo", "provinceCode", "cityCode"};
    private static final Pattern OCR_TEXT = Pattern.compile("(\\d{12,19})\\s+(\\S.*)");

    static void register(final StubServer server) {
        server.guarded("api/dict", request -> {
            JsonArray data = new JsonArray();
            for (String type : request.required("types", "缺少字典类型").split(",")) {
                JsonArray list = server.db.getAsJsonObject("dicts").getAsJsonArray(type.trim());
                if (list == null) {
                    throw new StubServer.Fail("没有该字典：" + type);
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("type", type.trim());
                entry.add("dictList", list);
                data.add(entry);
            }
            return data;
        });
        server.guarded("api/bank/card", request -> addCard(server, request));
        server.guarded("api/ocr", request -> ocr(server, request));
    }

    private static JsonElement addCard(StubServer server, StubServer.Request request) throws StubServer.Fail {
        JsonObject card = new JsonObject();
        for (String field : CARD_FIELDS) {
            card.addProperty(field, request.required(field, "缺少" + field));
        }
        if (bank(server, card.get("bankNo").getAsString()) == null) {
            throw new StubServer.Fail("开户银行不存在");
        }
        JsonObject cards = server.db.getAsJsonObject("bankCards");
        for (Map.Entry<String, JsonElement> owner : cards.entrySet()) {
            for (JsonElement stored : owner.getValue().getAsJsonArray()) {
                if (stored.getAsJsonObject().get("account").equals(card.get("account"))) {
                    throw new StubServer.Fail("该银行卡已绑定");
                }
            }
        }
        String phone = request.user.get("phone").getAsString();
        if (!cards.has(phone)) {
            cards.add(phone, new JsonArray());
        }
        cards.getAsJsonArray(phone).add(card);
        return card;
    }

    private static JsonObject bank(StubServer server, String code) {
        for (JsonElement bank : server.db.getAsJsonObject("dicts").getAsJsonArray("bank")) {
            if (bank.getAsJsonObject().get("code").getAsString().equals(code)) {
                return bank.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonElement ocr(StubServer server, StubServer.Request request) throws StubServer.Fail {
        String image = request.required("image", "请上传图片");
        if (!"ocrBankCard".equals(request.param("ocrType"))) {
            throw new StubServer.Fail("不支持的识别类型");
        }
        byte[] file = image.startsWith(StubServer.BASE) ? server.uploads.get(image.substring(StubServer.BASE.length())) : null;
        Matcher text = OCR_TEXT.matcher(file == null ? "" : new String(file, StandardCharsets.UTF_8).trim());
        JsonObject data = new JsonObject();
        if (text.matches()) {
            data.addProperty("bankCardNumber", text.group(1));
            data.addProperty("bankName", text.group(2).trim());
        } else {
            data.addProperty("bankCardNumber", "无");
            data.addProperty("bankName", "");
        }
        return data;
    }
}
