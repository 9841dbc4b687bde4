package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's servers: the table from (API, path, action) to the handler that answers
 * it. Paths are matched without letter case (the app names one path in two spellings) and without
 * a query string; a path ending in "*" matches every path that starts with the part before it; an
 * action of null answers every action on that path.
 */
final class Routes {

    /** Answers one request. */
    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** A job area of the app: registers every endpoint and action of that area, in one place. */
    interface Area {
        void register(Routes routes);
    }

    private final Map<String, Map<String, Handler>> table = new LinkedHashMap<>();

    void on(String api, String path, String action, Handler handler) {
        String key = key(api, path);
        Map<String, Handler> actions = table.get(key);
        if (actions == null) {
            actions = new LinkedHashMap<>();
            table.put(key, actions);
        }
        if (actions.put(action, handler) != null) {
            throw new IllegalStateException("two handlers for " + key + " " + action);
        }
    }

    Handler find(Call call) {
        String key = key(call.api, call.path);
        Map<String, Handler> actions = table.get(key);
        if (actions == null) {
            for (Map.Entry<String, Map<String, Handler>> e : table.entrySet()) {
                String k = e.getKey();
                if (k.endsWith("*") && key.startsWith(k.substring(0, k.length() - 1))) {
                    actions = e.getValue();
                    break;
                }
            }
        }
        if (actions == null) {
            return null;
        }
        Handler h = actions.get(call.action());
        return h != null ? h : actions.get(null);
    }

    /** Every served endpoint and action, one a line ("POST" or "GET" is up to the handler). */
    List<String> listing() {
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, Map<String, Handler>> e : table.entrySet()) {
            for (String action : e.getValue().keySet()) {
                lines.add(e.getKey() + (action == null ? "" : " type=" + action));
            }
        }
        return lines;
    }

    private static String key(String api, String path) {
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return api + "/" + p.toLowerCase(Locale.ROOT);
    }
}
