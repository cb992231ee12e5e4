// Part of the stub backend (see StubServer): branches, login and the user's data.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

class LoginApi {
    static void register(final StubServer server) {
        server.open("api/branch/list", request -> server.db.getAsJsonArray("branches"));
        server.open("oauth/token", request -> login(server, request));
        server.guarded("api/user/info", request -> {
            JsonObject info = request.user.deepCopy();
            info.remove("password");
            return info;
        });
    }

    private static JsonElement login(StubServer server, StubServer.Request request) throws StubServer.Fail {
        JsonObject client = server.db.getAsJsonObject("client");
        if (!client.get("client_id").getAsString().equals(request.param("client_id"))
                || !client.get("client_secret").getAsString().equals(request.param("client_secret"))
                || !"password".equals(request.param("grant_type"))) {
            throw new StubServer.Fail("客户端认证失败");
        }
        JsonObject user = server.user(request.required("username", "请输入手机号"));
        if (user == null) {
            throw new StubServer.Fail("用户不存在");
        }
        String time = request.required("time", "缺少时间");
        String expected = digest(user.get("password").getAsString() + "_arpa_" + time);
        if (!expected.equals(request.param("password"))) {
            throw new StubServer.Fail("用户名或密码错误");
        }
        JsonObject branch = null;
        for (JsonElement each : server.db.getAsJsonArray("branches")) {
            if (each.getAsJsonObject().get("code").getAsString().equals(request.param("branchCode"))) {
                branch = each.getAsJsonObject();
            }
        }
        if (branch == null || !branch.get("code").equals(user.get("branchCode"))) {
            throw new StubServer.Fail("该账号不属于所选机构");
        }
        JsonObject party = new JsonObject();
        party.add("code", user.get("code"));
        JsonObject data = new JsonObject();
        data.addProperty("access_token", server.issueToken(user));
        data.addProperty("token_type", "bearer");
        data.add("party", party);
        data.add("branch", branch);
        return data;
    }

    /** The MD5 digest of the UTF-8 text, Base64 encoded: what the app sends as the password. */
    static String digest(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(md5);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
