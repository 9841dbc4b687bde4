package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's servers (the user API, the tools API, the insurance API, the plain
 * tool-API address of RetrofitUtils and the update file), which cannot be had here. A small HTTP
 * server on 127.0.0.1 (JDK com.sun.net.httpserver, no Android classes) that speaks the app's
 * protocol (form and query parameters, the AES "d" field) and answers every endpoint and action its
 * areas register from the data in {@link Store}: the seed files in stubs/backend/seed plus what the
 * app posts during the run.
 * <p>
 * {@link #start()} starts it (port -Dbackend.port, else a free one) and points the app at it
 * through the system properties the app reads its addresses from; call it before the app's
 * classes load (in a test, before the Application is created: a {@code @BeforeClass}). Each API
 * lives under its own first path segment:
 * <pre>
 *   rx.api.url       = http://127.0.0.1:PORT/user/        net.HttpUrlApi.apiBaseUrl (RXNetService, getUserRetrofit)
 *   rx.gongju.url    = http://127.0.0.1:PORT/tools/       net.HttpUrlApi.gongjuBaseUrl (getGongjuRetrofit, AccountService, ConstellationService)
 *   rx.insurance.url = http://127.0.0.1:PORT/insurance/   net.HttpUrlApi.insuranceBaseUrl (InsuranceNetService)
 *   rx.toolapi.url   = http://127.0.0.1:PORT/toolapi/     the tool-API address of RetrofitUtils (okhttputils GETs)
 *   rx.update.url    = http://127.0.0.1:PORT/app/update/android.html   the update file of CustomModel
 *   rx.kuaidi.url    = http://127.0.0.1:PORT/kuaidi100/   kuaidi100's pages (parcel company guess, tracking page)
 * </pre>
 * The job areas are the classes in {@link #AREAS}; an area adds its endpoints in its own register().
 */
public final class Backend {

    public static final String USER_API = "rx.api.url";
    public static final String TOOLS_API = "rx.gongju.url";
    public static final String INSURANCE_API = "rx.insurance.url";
    public static final String TOOL_API = "rx.toolapi.url";
    public static final String UPDATE_URL = "rx.update.url";
    public static final String KUAIDI_URL = "rx.kuaidi.url";

    /** The job areas; each registers its endpoints and actions in one place. */
    private static final Routes.Area[] AREAS = {
            new AppArea(),
            new UserArea(),
            new AccountArea(),
            new InsuranceArea(),
            new ToolsArea(),
            new ToolsPartOneArea(),
            new CarArea(),
            new LifeArea(),
            new ToolsPartTwoArea(),
            new FinanceArea(),
    };

    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;
    private static Routes routes;
    private static String base;
    private static final AtomicInteger requests = new AtomicInteger();
    private static final AtomicInteger inFlight = new AtomicInteger();

    private Backend() {
    }

    /**
     * Starts the stand-in once (later calls return the running one), sets the address properties
     * and returns its base URL, e.g. "http://127.0.0.1:40123/".
     */
    public static synchronized String start() {
        if (server != null) {
            // another sandbox of this JVM may have pointed the properties at its own stand-in
            pointAppHere();
            return base;
        }
        try {
            int port = Integer.parseInt(System.getProperty("backend.port", "0"));
            HttpServer bound;
            try {
                bound = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (java.net.BindException taken) {
                // another Robolectric sandbox of this JVM (its own copy of this class) holds the
                // port: this sandbox gets a stand-in of its own, and its app classes, which load
                // after this, read the addresses set below
                bound = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            }
            final HttpServer s = bound;
            String url = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            Store data = new Store(url, Store.seedDir());
            Routes table = new Routes();
            for (Routes.Area area : AREAS) {
                area.register(table);
            }
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(executor);
            s.createContext("/", Backend::exchange);
            // the server's dispatcher thread takes the daemon flag of the thread that starts it,
            // so a run ends without stopping the stand-in
            Thread starter = new Thread(s::start, "backend-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            store = data;
            routes = table;
            base = url;
        } catch (Exception e) {
            throw new IllegalStateException("the backend stand-in did not start", e);
        }
        pointAppHere();
        log("stand-in for the app's servers at " + base + " (" + routes.listing().size() + " endpoints/actions)");
        return base;
    }

    /** Points the app's address properties (some are read at each request) at this stand-in. */
    private static void pointAppHere() {
        System.setProperty("backend.url", base);
        System.setProperty(USER_API, base + "user/");
        System.setProperty(TOOLS_API, base + "tools/");
        System.setProperty(INSURANCE_API, base + "insurance/");
        System.setProperty(TOOL_API, base + "toolapi/");
        System.setProperty(UPDATE_URL, base + "app/update/android.html");
        System.setProperty(KUAIDI_URL, base + "kuaidi100/");
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            for (String key : new String[]{"backend.url", USER_API, TOOLS_API, INSURANCE_API, TOOL_API, UPDATE_URL, KUAIDI_URL}) {
                System.clearProperty(key);
            }
        }
    }

    /** The running stand-in's base URL, or null. */
    public static synchronized String baseUrl() {
        return server == null ? null : base;
    }

    /** The SMS code last sent to that phone and not used yet (what the phone would show), or null. */
    public static String smsCode(String mobile) {
        Store s = store;
        if (s == null) {
            return null;
        }
        synchronized (s) {
            return s.smsCode(mobile);
        }
    }

    /**
     * The JSON text of the live list "key" of a seed file (seed records and what the app posted),
     * so a run can see what the stand-in received and stored; null when not started.
     */
    public static String records(String seed, String key) {
        Store s = store;
        if (s == null) {
            return null;
        }
        synchronized (s) {
            return Json.GSON.toJson(s.list(seed, key));
        }
    }

    /**
     * The live object of a seed file (data("app") is app.json with what the run has changed), for a
     * test whose case needs data the seed does not hold (e.g. a newer app version); the test puts
     * back what it changed. Null when not started.
     */
    public static com.google.gson.JsonObject data(String seed) {
        Store s = store;
        if (s == null) {
            return null;
        }
        synchronized (s) {
            return s.seed(seed);
        }
    }

    /** Every endpoint and action served, "api/path type=action", one a line. */
    public static List<String> endpoints() {
        return routes.listing();
    }

    /**
     * Waits until no request has arrived or run for quietMillis, at most maxMillis; true when the
     * stand-in went quiet. Lets a run wait for the app's requests before it looks at the screen.
     */
    public static boolean awaitQuiet(long quietMillis, long maxMillis) throws InterruptedException {
        int last = requests.get();
        long still = 0;
        for (long waited = 0; waited < maxMillis; waited += 50) {
            Thread.sleep(50);
            int now = requests.get();
            if (now == last && inFlight.get() == 0) {
                still += 50;
                if (still >= quietMillis) {
                    return true;
                }
            } else {
                still = 0;
                last = now;
            }
        }
        return false;
    }

    /* --------------------------------------- one request ------------------------------------- */

    private static void exchange(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String raw = ex.getRequestURI().getRawPath();
            while (raw.startsWith("/")) {
                raw = raw.substring(1);
            }
            int slash = raw.indexOf('/');
            String api = slash < 0 ? raw : raw.substring(0, slash);
            String path = slash < 0 ? "" : decode(raw.substring(slash + 1));
            Call call = new Call(ex.getRequestMethod(), api, path, store);
            parseForm(ex.getRequestURI().getRawQuery(), call.outer);
            call.body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase(Locale.ROOT);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(call.body, StandardCharsets.UTF_8), call.outer);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(call, ex.getRequestHeaders().getFirst("Content-Type"));
            }
            call.openD();

            Reply reply;
            synchronized (store) {
                Routes.Handler handler = routes.find(call);
                try {
                    reply = handler == null ? Reply.notFound("the stand-in does not serve " + call) : handler.handle(call);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply = Reply.notFound("the stand-in failed on " + call + ": " + e);
                }
            }
            log(call + " -> " + reply.status);
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body);
            }
        } finally {
            ex.close();
            inFlight.decrementAndGet();
            requests.incrementAndGet();
        }
    }

    private static void log(String line) {
        if (!"false".equals(System.getProperty("backend.log"))) {
            System.out.println("[backend] " + line);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Text parts go to the outer parameters, file parts (with a filename) to call.files. */
    private static void parseMultipart(Call call, String contentType) {
        int b = contentType.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).replace("\"", "").trim();
        byte[] body = call.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // CRLF before the next delimiter
                byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                String name = headerParam(head, "name");
                if (name != null) {
                    if (headerParam(head, "filename") != null) {
                        call.files.put(name, data);
                    } else {
                        call.outer.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
