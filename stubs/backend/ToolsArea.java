package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

/**
 * Stand-in for the app's servers, the tools API (seed tools.json, adverts.json, cars.json):
 * the adverts of GetToolAddress.aspx (GET, type=GetAdvertisingV2, plain AdvertEntity JSON) and
 * the tool lists and usage records of JiZhang.aspx (AccountService: gettuijianlistv1 as
 * UtilMoreListEntity, gettoollistv6 as TotalToolListEntity with the user's own tools
 * first (ToolsPartTwoArea), addtoolusagerecordv1 as a JSON string).
 */
final class ToolsArea implements Routes.Area {

    private static final String[] ADVERT_SLOTS = {"home_bottom", "home_centre", "life_bottom", "life_centre",
            "car_centre", "finance_top", "finance_centre", "full_screen", "home_top"};
    /** The tile members the app reads; a tile without one answers "". */
    private static final String[] TILE_TEXTS = {"name", "code", "photo", "url", "js", "needjs", "needtoubu",
            "notopenurl", "detail", "isShare", "sharetitle", "sharecontent", "productid", "flag"};

    @Override
    public void register(Routes routes) {
        routes.on("tools", "GetToolAddress.aspx", "GetAdvertisingV2", ToolsArea::adverts);
        routes.on("tools", "JiZhang.aspx", "gettuijianlistv1", ToolsArea::recommendList);
        routes.on("tools", "JiZhang.aspx", "gettoollistv6", ToolsArea::toolList);
        routes.on("tools", "JiZhang.aspx", "addtoolusagerecordv1", ToolsArea::usageRecord);
    }

    /**
     * The adverts of one slot ("position"; empty = every slot) for the asking system and for the
     * app named by the version tag ("baoxian.1.1.1" -> "baoxian").
     */
    private static Reply adverts(Call call) {
        String position = call.get("position");
        String system = call.get("system").toLowerCase(Locale.ROOT);
        String version = call.get("version");
        String app = version.contains(".") ? version.substring(0, version.indexOf('.')) : version;
        JsonObject answer = new JsonObject();
        for (String slot : ADVERT_SLOTS) {
            if (position.isEmpty() || position.equals(slot)) {
                answer.add(slot, new JsonArray());
            }
        }
        for (JsonElement e : call.store.list("adverts", "tools")) {
            JsonObject ad = e.getAsJsonObject();
            JsonArray slot = answer.getAsJsonArray(Json.str(ad, "slot"));
            if (slot == null || !matches(Json.str(ad, "system"), system) || !matches(Json.str(ad, "app"), app)) {
                continue;
            }
            slot.add(Json.obj("pictureAddress", Json.str(ad, "pictureAddress"),
                    "chainedAddress", Json.str(ad, "chainedAddress"),
                    "exposureTime", Json.str(ad, "exposureTime")));
        }
        return Reply.json(answer);
    }

    /** The "more services" list: the signed-in user's cars first, then every section for the system. */
    private static Reply recommendList(Call call) {
        JsonArray list = new JsonArray();
        JsonObject user = call.user();
        if (user != null) {
            for (JsonElement e : call.store.list("cars", "cars")) {
                JsonObject car = e.getAsJsonObject();
                if (Json.str(car, "userid").equals(Json.str(user, "userid"))) {
                    list.add(carSection(call.store, car));
                }
            }
        }
        for (JsonElement e : call.store.list("tools", "sections")) {
            JsonObject section = section(e.getAsJsonObject(), call.get("system"));
            if (section.getAsJsonArray("list").size() > 0) {
                list.add(section);
            }
        }
        JsonObject answer = Json.suc();
        answer.add("list", list);
        return Reply.json(answer);
    }

    /** Every section, grouped as the legacy home screen's four tool groups. */
    private static Reply toolList(Call call) {
        JsonObject answer = Json.obj("car", new JsonArray(), "finance", new JsonArray(), "home", new JsonArray(), "life", new JsonArray());
        for (JsonElement e : call.store.list("tools", "sections")) {
            JsonArray group = answer.getAsJsonArray(Json.str(e.getAsJsonObject(), "group"));
            JsonObject section = section(e.getAsJsonObject(), call.get("system"));
            if (group != null && section.getAsJsonArray("list").size() > 0) {
                group.add(section);
            }
        }
        ToolsPartTwoArea.applyMyTools(call, answer);
        return Reply.json(answer);
    }

    /** Keeps the usage record the app uploads ("d" holds it encrypted) with its source. */
    private static Reply usageRecord(Call call) {
        if (call.innerText == null) {
            return Reply.json("fail");
        }
        call.store.list("tools", "usage").add(Json.obj("source", call.get("source"),
                "laiyuan", call.get("laiyuan"), "record", call.innerText, "day", LocalDate.now().toString()));
        return Reply.json("suc");
    }

    /* ------------------------------------------ records ------------------------------------------ */

    private static boolean matches(String only, String asked) {
        return only.isEmpty() || only.equals("all") || asked.isEmpty() || only.equalsIgnoreCase(asked);
    }

    /** A section as UtilListEntity reads it: title and the tiles for that system, texts filled in. */
    private static JsonObject section(JsonObject seed, String system) {
        JsonArray tiles = new JsonArray();
        for (JsonElement e : Json.arr(seed, "list")) {
            JsonObject tile = e.getAsJsonObject();
            if (matches(Json.str(tile, "system"), system.toLowerCase(Locale.ROOT))) {
                tiles.add(tile(tile, system));
            }
        }
        return Json.obj("title", Json.str(seed, "title"), "list", tiles);
    }

    private static JsonObject tile(JsonObject seed, String system) {
        JsonObject tile = new JsonObject();
        for (String key : TILE_TEXTS) {
            tile.addProperty(key, Json.str(seed, key));
        }
        tile.addProperty("isCanUse", seed.has("isCanUse") ? Json.str(seed, "isCanUse") : "1");
        if (seed.has("detailArray")) {
            JsonArray sub = new JsonArray();
            for (JsonElement e : Json.arr(seed, "detailArray")) {
                sub.add(section(e.getAsJsonObject(), system));
            }
            tile.add("detailArray", sub);
        }
        if (seed.has("data")) {
            tile.add("data", seed.get("data"));
        }
        return tile;
    }

    /** One section per car: the per-car tiles, each carrying the car's data. */
    private static JsonObject carSection(Store store, JsonObject car) {
        JsonObject data = carData(store, car);
        String plate = Json.str(car, "carNo1") + Json.str(car, "carNo2") + Json.str(car, "carNo3");
        boolean licence = Json.num(data, "jszcount") > 0;
        boolean records = Json.num(data, "bycount") > 0;
        String[][] tiles = {
                {"1102", "违章查询", ""},
                {"1103", "估值详情", ""},
                {"1104", "机动车抵押", ""},
                {"1105", "车辆估值", "0"},
                {"1107", "驾驶证查分", licence ? "2" : "1"},
                {"1108", "汽车保养", records ? "1" : "0"},
        };
        JsonArray list = new JsonArray();
        for (String[] t : tiles) {
            JsonObject seed = Json.obj("code", t[0], "name", t[1], "flag", t[2], "photo", store.base + "img/tool_car.png", "data", data);
            list.add(tile(seed, ""));
        }
        return Json.obj("title", "我的爱车 " + plate, "list", list);
    }

    /**
     * A car as CarDataEntry reads it: the seed record plus what is computed from the other
     * records: the count, points and fines of violations not dealt with, the days to the insurance
     * and inspection dates, the bound driving licences and the maintenance records.
     */
    static JsonObject carData(Store store, JsonObject car) {
        String plate = Json.str(car, "carNo1") + Json.str(car, "carNo2") + Json.str(car, "carNo3");
        int count = 0;
        double score = 0;
        double money = 0;
        for (JsonElement e : store.list("cars", "violations")) {
            JsonObject v = e.getAsJsonObject();
            if (Json.str(v, "chepai").equals(plate) && Json.str(v, "status").equals("0")) {
                count++;
                score += Json.num(v, "fen");
                money += Json.num(v, "money");
            }
        }
        int licences = 0;
        for (JsonElement e : store.list("cars", "licences")) {
            for (JsonElement p : Json.arr(e.getAsJsonObject(), "chepai")) {
                if (p.getAsString().equals(plate)) {
                    licences++;
                }
            }
        }
        int records = 0;
        for (JsonElement e : store.list("cars", "maintenance")) {
            if (Json.str(e.getAsJsonObject(), "chepai").equals(plate)) {
                records++;
            }
        }
        JsonObject data = Json.copy(car);
        data.remove("userid");
        data.remove("bx_end");
        data.remove("nj_end");
        data.addProperty("Count", String.valueOf(count));
        data.addProperty("Score", Json.amount(score));
        data.addProperty("Money", Json.amount(money));
        data.addProperty("BXDays", daysUntil(Json.str(car, "bx_end")));
        data.addProperty("SetBX", Json.str(car, "bx_end").isEmpty() ? "0" : "1");
        data.addProperty("NJDays", daysUntil(Json.str(car, "nj_end")));
        data.addProperty("SetNJ", Json.str(car, "nj_end").isEmpty() ? "0" : "1");
        data.addProperty("jszcount", String.valueOf(licences));
        data.addProperty("bycount", String.valueOf(records));
        return data;
    }

    private static String daysUntil(String date) {
        return date.isEmpty() ? "" : String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(date)));
    }
}
