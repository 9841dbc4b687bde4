package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's servers, parcel tracking (seed tools1.json):
 * <ul>
 * <li>kuaidi.aspx on the tools address (plain form fields, plain JSON answers): the express
 * companies (type=gongsi, ExpressCompEntity {"ds":[...]}) and the company of a company code
 * (type=get_ltd_name, "pinyin" = the code, ExpressHistoryEntity: name, logo and the time of the
 * query, which the app keeps with the parcel in its history);</li>
 * <li>kuaidi100's pages under the address "rx.kuaidi.url" (kuaidi100/): autonumber/auto?num=N
 * guesses the companies of a tracking number from their number patterns (a JSON array of
 * {"comCode", "noPre"}; [] when none fits), result.jsp?com=C&amp;nu=N is the tracking page, the
 * traces of that parcel of that company newest first in #result (empty when there is none).</li>
 * </ul>
 */
final class ToolsPartOneArea implements Routes.Area {

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    @Override
    public void register(Routes routes) {
        routes.on("tools", "kuaidi.aspx", "gongsi", ToolsPartOneArea::companies);
        routes.on("tools", "kuaidi.aspx", "get_ltd_name", ToolsPartOneArea::companyOfCode);
        routes.on("kuaidi100", "autonumber/auto", null, ToolsPartOneArea::guessCompany);
        routes.on("kuaidi100", "result.jsp", null, ToolsPartOneArea::trackingPage);
    }

    /** Every company as DsBean reads it, the ones marked 常用 ("0") first, then by index letter. */
    private static Reply companies(Call call) {
        JsonArray ds = new JsonArray();
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : call.store.list("tools1", "companies")) {
            sorted.add(e.getAsJsonObject());
        }
        sorted.sort((a, b) -> Json.str(a, "shouzimu").compareTo(Json.str(b, "shouzimu")));
        for (JsonObject c : sorted) {
            ds.add(Json.obj("id", c.get("id"), "name", Json.str(c, "name"), "url", Json.str(c, "url"),
                    "img", Json.str(c, "img"), "pinyin", Json.str(c, "pinyin"), "shouzimu", Json.str(c, "shouzimu")));
        }
        return Reply.json(Json.obj("ds", ds));
    }

    /** The company of the code: its name and logo ("" for an unknown code) and the time asked. */
    private static Reply companyOfCode(Call call) {
        JsonObject company = call.store.find("tools1", "companies", "pinyin", call.get("pinyin"));
        return Reply.json(Json.obj("name", company == null ? "" : Json.str(company, "name"),
                "img_url", company == null ? "" : Json.str(company, "img"),
                "date", LocalDateTime.now().format(MINUTE)));
    }

    /** The companies whose number pattern the whole number fits. */
    private static Reply guessCompany(Call call) {
        String number = call.get("num").trim().toUpperCase(Locale.ROOT);
        JsonArray guesses = new JsonArray();
        for (JsonElement e : call.store.list("tools1", "companies")) {
            JsonObject c = e.getAsJsonObject();
            if (!number.isEmpty() && number.matches(Json.str(c, "pattern"))) {
                guesses.add(Json.obj("comCode", Json.str(c, "pinyin"), "id", "",
                        "noPre", number.substring(0, Math.min(4, number.length())), "noCount", 0, "startTime", ""));
            }
        }
        return Reply.json(guesses);
    }

    /** The tracking page of one parcel: its traces, newest first, as the items of #result. */
    private static Reply trackingPage(Call call) {
        String com = call.get("com");
        String number = call.get("nu");
        StringBuilder items = new StringBuilder();
        for (JsonElement e : call.store.list("tools1", "parcels")) {
            JsonObject parcel = e.getAsJsonObject();
            if (Json.str(parcel, "com").equals(com) && Json.str(parcel, "number").equalsIgnoreCase(number)) {
                JsonArray traces = Json.arr(parcel, "traces");
                for (int i = traces.size() - 1; i >= 0; i--) {
                    JsonObject t = traces.get(i).getAsJsonObject();
                    items.append("<li><p>").append(escape(Json.str(t, "time"))).append("</p><p>")
                            .append(escape(Json.str(t, "context"))).append("</p></li>");
                }
            }
        }
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>快递查询</title></head><body>"
                + "<h3>" + escape(number) + "</h3><ul id=\"result\">" + items + "</ul></body></html>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
