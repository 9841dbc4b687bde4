package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's servers: one request as the handlers see it. The address is split into
 * the API it was sent to (the first path segment: "user", "tools", "insurance", "toolapi", "app",
 * "img") and the path below it. Parameters come from the query string, the form body and the
 * text parts of a multipart body ("outer"); a "d" parameter is decrypted and, when it holds a JSON
 * object, its members are the "inner" parameters. The action is the outer "type", else the inner
 * "type", else the outer or inner "name".
 */
final class Call {

    final String method;
    final String api;
    final String path;
    final Map<String, String> outer = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The decrypted "d" text, null when there is none or it is not a cipher text. */
    String innerText;
    JsonObject inner = new JsonObject();
    byte[] body = new byte[0];
    final Store store;

    Call(String method, String api, String path, Store store) {
        this.method = method;
        this.api = api;
        this.path = path;
        this.store = store;
    }

    /** Reads the "d" parameter once all outer parameters are in. */
    void openD() {
        String d = outer.get("d");
        innerText = Codec.open(d);
        if (innerText == null) {
            return;
        }
        try {
            JsonElement e = Json.parse(innerText);
            if (e.isJsonObject()) {
                inner = e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // a plain encrypted string (e.g. addtoolusagerecordv1): innerText keeps it
        }
    }

    String action() {
        String a = outer.get("type");
        if (a == null || a.isEmpty()) {
            a = Json.str(inner, "type");
        }
        if (a.isEmpty()) {
            a = outer.get("name") != null ? outer.get("name") : Json.str(inner, "name");
        }
        return a;
    }

    /** An outer parameter, else the inner one, else "". */
    String get(String key) {
        String v = outer.get(key);
        return v != null ? v : Json.str(inner, key);
    }

    String inner(String key) {
        return Json.str(inner, key);
    }

    /** The session token the app sends as "token" (the insurance shop spells it "topken"). */
    String token() {
        String t = get("token");
        return t.isEmpty() ? get("topken") : t;
    }

    /** The signed-in user of this request, or null. */
    JsonObject user() {
        return store.userByToken(token());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(method).append(' ').append(api).append('/').append(path);
        String action = action();
        if (!action.isEmpty()) {
            sb.append(" type=").append(action);
        }
        return sb.toString();
    }
}
