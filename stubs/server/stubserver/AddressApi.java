// Part of the stub backend (see StubServer): the province, city and county lists of the address
// picker, from the "areas" tree of the seed data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AddressApi {
    static void register(final StubServer server) {
        server.guarded("api/area/provinces", request -> records(server.db.getAsJsonArray("areas"), "cities"));
        server.guarded("api/area/cities", request -> {
            String code = request.required("provinceCode", "请选择省份");
            for (JsonElement province : server.db.getAsJsonArray("areas")) {
                if (province.getAsJsonObject().get("provinceCode").getAsString().equals(code)) {
                    return records(province.getAsJsonObject().getAsJsonArray("cities"), "counties");
                }
            }
            throw new StubServer.Fail("没有该省份");
        });
        server.guarded("api/area/counties", request -> {
            String code = request.required("cityCode", "请选择城市");
            for (JsonElement province : server.db.getAsJsonArray("areas")) {
                for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cities")) {
                    if (city.getAsJsonObject().get("cityCode").getAsString().equals(code)) {
                        return records(city.getAsJsonObject().getAsJsonArray("counties"), null);
                    }
                }
            }
            throw new StubServer.Fail("没有该城市");
        });
    }

    /** {"records": [...]}: the areas' codes and names, without their children. */
    private static JsonObject records(JsonArray areas, String children) {
        JsonArray records = new JsonArray();
        for (JsonElement area : areas) {
            JsonObject record = area.getAsJsonObject().deepCopy();
            if (children != null) {
                record.remove(children);
            }
            records.add(record);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        return data;
    }
}
