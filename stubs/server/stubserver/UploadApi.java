// Part of the stub backend (see StubServer): picture uploads, kept in memory and served back at
// the address the upload answers.
package stubserver;

import com.google.gson.JsonPrimitive;

import java.util.UUID;

class UploadApi {
    static void register(final StubServer server) {
        server.guarded("api/upload", request -> {
            byte[] file = request.files.get("file");
            if (file == null || file.length == 0) {
                throw new StubServer.Fail("请选择要上传的图片");
            }
            String path = "files/" + UUID.randomUUID() + ".jpg";
            server.uploads.put(path, file);
            return new JsonPrimitive(StubServer.BASE + path);
        });
    }
}
