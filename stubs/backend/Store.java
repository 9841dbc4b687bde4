package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's servers: the data it keeps. At start every seed file
 * (stubs/backend/seed/NAME.json) is read into memory, with "${base}" in its texts replaced by the
 * stand-in's own address and "${today}", "${today+N}", "${today-N}" by the date N days from the
 * day of the run (so due dates stay ahead of the run); what the app posts (sign-ups, sessions, SMS codes, policies, clicks ...)
 * is added to the same records for the rest of the run. Requests are answered one at a time
 * (Backend holds the store's lock), so handlers read and change the records freely.
 */
final class Store {

    private static final Pattern DAY = Pattern.compile("\\$\\{today([+-]\\d+)?\\}");

    final String base;
    private final Map<String, JsonObject> seeds = new TreeMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> ids = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(String base, File seedDir) throws IOException {
        this.base = base;
        File[] files = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null || files.length == 0) {
            throw new IOException("no seed files in " + seedDir);
        }
        for (File f : files) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("${base}", base);
            Matcher m = DAY.matcher(text);
            StringBuffer dated = new StringBuffer();
            while (m.find()) {
                long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
                m.appendReplacement(dated, LocalDate.now().plusDays(days).toString());
            }
            text = m.appendTail(dated).toString();
            seeds.put(f.getName().substring(0, f.getName().length() - 5), Json.parse(text).getAsJsonObject());
        }
    }

    /** A seed file's object: seed("insurance") is insurance.json. */
    JsonObject seed(String name) {
        JsonObject o = seeds.get(name);
        if (o == null) {
            throw new IllegalStateException("no seed file " + name + ".json");
        }
        return o;
    }

    /** The live list "key" of a seed file; records added to it stay for the run. */
    JsonArray list(String name, String key) {
        JsonObject o = seed(name);
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    /** The first record of a list whose member "key" equals value, or null. */
    JsonObject find(String name, String list, String key, String value) {
        for (JsonElement e : list(name, list)) {
            if (Json.str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new id for a record of that kind: 1001, 1002, ... (seed records keep their ids below 1000). */
    String nextId(String kind) {
        Long last = ids.get(kind);
        long next = (last == null ? 1000 : last) + 1;
        ids.put(kind, next);
        return String.valueOf(next);
    }

    /* ---------------------------------- users and sessions ---------------------------------- */

    JsonObject userByMobile(String mobile) {
        return find("users", "users", "mobile", mobile);
    }

    JsonObject userById(String userid) {
        return find("users", "users", "userid", userid);
    }

    JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String userid = sessions.get(token);
        return userid == null ? null : userById(userid);
    }

    String openSession(String userid) {
        String token = String.format(Locale.ROOT, "%016x%016x", random.nextLong(), random.nextLong());
        sessions.put(token, userid);
        return token;
    }

    /** Issues a new four-digit code (the app's code pad takes four) for the phone. */
    String issueSmsCode(String mobile) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        smsCodes.put(mobile, code);
        return code;
    }

    String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True once per issued code: a code signs in once. */
    boolean useSmsCode(String mobile, String code) {
        String issued = smsCodes.get(mobile);
        if (issued != null && issued.equals(code)) {
            smsCodes.remove(mobile);
            return true;
        }
        return false;
    }

    /* ------------------------------------- seed folder -------------------------------------- */

    /**
     * -Dbackend.seed, else stubs/backend/seed in the working folder or a folder above it, else
     * above the folder the stand-in's classes were loaded from.
     */
    static File seedDir() {
        String configured = System.getProperty("backend.seed");
        if (configured != null && !configured.isEmpty()) {
            return new File(configured);
        }
        File found = above(new File(System.getProperty("user.dir", ".")));
        if (found == null) {
            try {
                URL where = Store.class.getProtectionDomain().getCodeSource().getLocation();
                found = above(new File(where.toURI()));
            } catch (Exception ignored) {
                // no code source inside some class loaders
            }
        }
        if (found == null) {
            throw new IllegalStateException("stubs/backend/seed not found; set -Dbackend.seed=<folder>");
        }
        return found;
    }

    private static File above(File start) {
        for (File d = start.getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/backend/seed");
            if (f.isDirectory()) {
                return f;
            }
        }
        return null;
    }
}
