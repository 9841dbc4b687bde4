package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's servers: an answer and the envelopes the app's parsers expect.
 * <ul>
 * <li>{@link #json}: plain JSON, read straight into an entity (AdvertEntity, UtilMoreListEntity ...);</li>
 * <li>{@link #sealed}: {"d": AES(json)}, read as AesEntity.getD() (InsuranceNetService.fetchData,
 * RetrofitUtils.queryAesEntity, the RowsBean answers);</li>
 * <li>{@link #sealedRows}: {"Rows": [{"d": AES(json)}]}, read as AesEntity.getRows().get(0).getD()
 * (noToken.aspx, encrypted.aspx).</li>
 * </ul>
 */
final class Reply {

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Reply json(Object value) {
        return text(200, "application/json; charset=utf-8", Json.GSON.toJson(Json.of(value)));
    }

    static Reply sealed(JsonObject answer) {
        return json(Json.obj("d", Codec.seal(Json.GSON.toJson(answer))));
    }

    static Reply sealedRows(JsonObject answer) {
        JsonArray rows = new JsonArray();
        rows.add(Json.obj("d", Codec.seal(Json.GSON.toJson(answer))));
        return json(Json.obj("Rows", rows));
    }

    static Reply html(String html) {
        return text(200, "text/html; charset=utf-8", html);
    }

    static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** Something the stand-in does not serve: 404 with a JSON reason, which the app treats as a failed call. */
    static Reply notFound(String reason) {
        return text(404, "application/json; charset=utf-8", Json.GSON.toJson(Json.result("fail", reason)));
    }

    private static Reply text(int status, String contentType, String text) {
        return new Reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }
}
