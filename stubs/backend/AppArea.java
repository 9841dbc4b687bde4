package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's servers, the app's own files (seed app.json): the update file
 * CustomModel reads at the start (app/update/android.html), the plain web pages adverts and tiles
 * link to (app/page/ID), the placeholder pictures (img/NAME.png, one solid colour each, sized as
 * the seed says) and the start record the app sends once push has given it a client id (toolapi
 * default.aspx type=getcidstart, a plain okhttputils GET).
 */
final class AppArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("app", "update/android.html", null, call -> Reply.json(call.store.seed("app").get("update")));
        routes.on("app", "page/*", null, call -> {
            String id = call.path.substring("page/".length());
            JsonObject page = call.store.seed("app").getAsJsonObject("pages").getAsJsonObject(id);
            return page == null ? Reply.notFound("no page " + id) : Reply.html(page(Json.str(page, "title"), Json.str(page, "text")));
        });
        routes.on("toolapi", "default.aspx", "getcidstart", call -> {
            call.store.list("app", "starts").add(Json.obj("cid", call.get("cid"), "laiyuan", call.get("laiyuan"),
                    "shebeiType", call.get("shebeiType"), "citys", call.get("citys"), "userid", call.get("userid"),
                    "day", java.time.LocalDate.now().toString()));
            return Reply.json(Json.suc());
        });
        routes.on("img", "*", null, call -> {
            String name = call.path.endsWith(".png") ? call.path.substring(0, call.path.length() - 4) : call.path;
            JsonObject image = call.store.seed("app").getAsJsonObject("images").getAsJsonObject(name);
            if (image == null) {
                return Reply.notFound("no picture " + name);
            }
            int rgb = Integer.parseInt(Json.str(image, "color").substring(1), 16);
            return Reply.bytes("image/png", png((int) Json.num(image, "w"), (int) Json.num(image, "h"), rgb));
        });
    }

    /** A plain page: the title and one paragraph per text. */
    static String page(String title, String... texts) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h3>").append(escape(title)).append("</h3>");
        for (String text : texts) {
            sb.append("<p>").append(escape(text)).append("</p>");
        }
        return sb.append("</body></html>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A PNG of one colour: 8-bit RGB, every row unfiltered. */
    static byte[] png(int width, int height, int rgb) throws IOException {
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, width);
        writeInt(header, height);
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
