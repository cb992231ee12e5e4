// Part of the stub backend (see StubServer): changes to the logged-in user's profile.
package stubserver;

import com.google.gson.JsonNull;

class ProfileApi {
    static void register(final StubServer server) {
        server.guarded("api/user/modify", request -> {
            request.user.addProperty("headImg", request.required("headImg", "请上传头像"));
            return JsonNull.INSTANCE;
        });
    }
}
