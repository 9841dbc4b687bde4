package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's servers, everyday-life tools (seed life.json):
 * <ul>
 * <li>the account book of JiZhang.aspx on the tools address (AccountService, plain JSON
 * {"Rows":[row]}): the overview per period (gethome), the lists per period (getdtdincomeexpenditure
 * 日常, gethfincomeexpenditure 人情, getborrowinglending 借款), the monthly statistics, saving and
 * deleting records and loans, the spending/income types with the user's own ones, the accounts,
 * the templates with their order, and a spoken entry (a request without an action: the recognised
 * text "content" and the book "classid") turned into a record to confirm;</li>
 * <li>the web bookkeeping pages of the tools address (DailyAccount, RQWL, Reminder_jiekuan) for the
 * user of the "uid" parameter;</li>
 * <li>Constellation.aspx (ConstellationService, answers sealed as {"d": AES(json)}): the user's
 * birth data (SetUserBirthData) and the star sign and zodiac animal computed from it
 * (UserZodiacData);</li>
 * <li>the weather: the weather script js/tianqi_js/tianqi_qq.js of the tools address names the
 * stand-in's own weather service (weather/common), which answers the observation, the forecasts
 * and the air of the asked city from the seed's climate of that city and the day of the run, and
 * empty data for a city it does not know (as the real service does).</li>
 * </ul>
 * Every account-book action but getaccounts needs a signed-in user (the "token" inside "d");
 * without one the answer is {"result":"token"}.
 */
final class LifeArea implements Routes.Area {

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final Pattern AMOUNT = Pattern.compile("\\d+(\\.\\d+)?");

    @Override
    public void register(Routes routes) {
        routes.on("tools", "JiZhang.aspx", "gethome", LifeArea::home);
        routes.on("tools", "JiZhang.aspx", "getdtdincomeexpenditure", call -> list(call, "rc"));
        routes.on("tools", "JiZhang.aspx", "gethfincomeexpenditure", call -> list(call, "rq"));
        routes.on("tools", "JiZhang.aspx", "getborrowinglending", call -> list(call, "jd"));
        routes.on("tools", "JiZhang.aspx", "getstatistics", LifeArea::statistics);
        routes.on("tools", "JiZhang.aspx", "saveincomeexpenditure", LifeArea::saveRecord);
        routes.on("tools", "JiZhang.aspx", "saveborrowinglending", LifeArea::saveLoan);
        routes.on("tools", "JiZhang.aspx", "delincomeexpenditure", call -> delete(call, "records"));
        routes.on("tools", "JiZhang.aspx", "delborrowinglending", call -> delete(call, "loans"));
        routes.on("tools", "JiZhang.aspx", "getcustomtype", LifeArea::types);
        routes.on("tools", "JiZhang.aspx", "addcustomtype", LifeArea::saveType);
        routes.on("tools", "JiZhang.aspx", "delcustomtype", LifeArea::deleteType);
        routes.on("tools", "JiZhang.aspx", "getaccounts", call ->
                rows(Json.obj("result", "suc", "msg", "", "list", call.store.list("life", "accounts"))));
        routes.on("tools", "JiZhang.aspx", "getdtdincomeexpenditurembv1", LifeArea::templates);
        routes.on("tools", "JiZhang.aspx", "savedtdincomeexpendituremb", LifeArea::saveTemplate);
        routes.on("tools", "JiZhang.aspx", "deldtdincomeexpendituremb", call -> delete(call, "templates"));
        routes.on("tools", "JiZhang.aspx", "saveindexs", LifeArea::orderTemplates);
        routes.on("tools", "JiZhang.aspx", "", LifeArea::spokenEntry);

        routes.on("tools", "DailyAccount/DailyAccount", null, call -> bookPage(call, "日常生活", "rc"));
        routes.on("tools", "RQWL/RQWL", null, call -> bookPage(call, "人情往来", "rq"));
        routes.on("tools", "Reminder_jiekuan/jiekuan", null, call -> bookPage(call, "有借有还", "jd"));

        routes.on("tools", "Constellation.aspx", "SetUserBirthData", LifeArea::setBirth);
        routes.on("tools", "Constellation.aspx", "UserZodiacData", LifeArea::birth);

        routes.on("tools", "js/tianqi_js/tianqi_qq.js", null, LifeArea::weatherScript);
        routes.on("weather", "common", null, LifeArea::weather);
    }

    /* ====================================== account book ====================================== */

    /** One booked amount: a record or a loan, on its day, in or out. */
    private static final class Entry {
        final JsonObject record;
        final LocalDateTime time;
        final double money;
        final boolean income;

        Entry(JsonObject record, LocalDateTime time, double money, boolean income) {
            this.record = record;
            this.time = time;
            this.money = money;
            this.income = income;
        }
    }

    /** The totals of the five periods of the overview: today, this week, this month, the last 12 months, all. */
    private static Reply home(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return rows(tokenFail());
        }
        String book = call.inner("type");
        if (!isBook(book)) {
            return rows(Json.result("fail", "账本类型有误"));
        }
        List<Entry> entries = entries(call.store, Json.str(user, "userid"), book);
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        YearMonth month = YearMonth.from(today);
        YearMonth yearStart = month.minusMonths(11);
        JsonObject list = new JsonObject();
        list.add("today", period(entries, e -> e.time.toLocalDate().equals(today),
                today.getMonthValue() + "月" + today.getDayOfMonth() + "日"));
        list.add("tswk", period(entries, e -> !e.time.toLocalDate().isBefore(monday) && !e.time.toLocalDate().isAfter(monday.plusDays(6)),
                dot(monday) + "-" + dot(monday.plusDays(6))));
        list.add("thisMonth", period(entries, e -> YearMonth.from(e.time).equals(month),
                month.getYear() + "年" + month.getMonthValue() + "月"));
        list.add("nearlyYear", period(entries, e -> !YearMonth.from(e.time).isBefore(yearStart) && !YearMonth.from(e.time).isAfter(month),
                yearStart.getYear() + "." + yearStart.getMonthValue() + "-" + month.getYear() + "." + month.getMonthValue()));
        String whole = "暂无记录";
        if (!entries.isEmpty()) {
            YearMonth first = YearMonth.from(entries.get(entries.size() - 1).time);
            whole = first.getYear() + "." + first.getMonthValue() + "-" + month.getYear() + "." + month.getMonthValue();
        }
        list.add("whole", period(entries, e -> true, whole));
        JsonObject answer = Json.result("suc", "");
        answer.add("list", list);
        return rows(answer);
    }

    private interface Filter {
        boolean keep(Entry e);
    }

    private static JsonObject period(List<Entry> entries, Filter filter, String subscript) {
        double pay = 0;
        double income = 0;
        for (Entry e : entries) {
            if (filter.keep(e)) {
                if (e.income) {
                    income += e.money;
                } else {
                    pay += e.money;
                }
            }
        }
        return Json.obj("pay", money(pay), "income", money(income), "subscript", subscript);
    }

    /**
     * The entries of one period ("timeType" today, tswk, thisMonth around the day or month in
     * "time"), or their totals per month (nearlyYear: the 12 months up to "time"; year: the months
     * of the year in "time") or per year (whole).
     */
    private static Reply list(Call call, String book) {
        JsonObject user = call.user();
        if (user == null) {
            return rows(tokenFail());
        }
        String timeType = call.inner("timeType");
        String time = call.inner("time");
        LocalDate day;
        YearMonth month;
        String[] parts = time.trim().isEmpty() ? new String[0] : time.trim().split("-");
        try {
            if (parts.length == 0) {
                day = LocalDate.now();
            } else if (parts.length == 1) {
                day = LocalDate.of(Integer.parseInt(parts[0]), 1, 1);
            } else {
                day = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                        parts.length > 2 ? Integer.parseInt(parts[2]) : 1);
            }
            month = YearMonth.from(day);
        } catch (RuntimeException e) {
            return rows(Json.result("fail", "查询时间有误"));
        }
        List<Entry> entries = entries(call.store, Json.str(user, "userid"), book);
        List<Entry> kept = new ArrayList<>();
        boolean single = true;
        for (Entry e : entries) {
            LocalDate d = e.time.toLocalDate();
            YearMonth m = YearMonth.from(d);
            boolean in;
            switch (timeType) {
                case "today":
                    in = d.equals(day);
                    break;
                case "tswk": {
                    LocalDate monday = day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                    in = !d.isBefore(monday) && !d.isAfter(monday.plusDays(6));
                    break;
                }
                case "thisMonth":
                    in = m.equals(month);
                    break;
                case "nearlyYear":
                    in = !m.isBefore(month.minusMonths(11)) && !m.isAfter(month);
                    single = false;
                    break;
                case "year":
                    in = d.getYear() == day.getYear();
                    single = false;
                    break;
                case "whole":
                    in = true;
                    single = false;
                    break;
                default:
                    return rows(Json.result("fail", "查询类型有误"));
            }
            if (in) {
                kept.add(e);
            }
        }
        double pay = 0;
        double income = 0;
        for (Entry e : kept) {
            if (e.income) {
                income += e.money;
            } else {
                pay += e.money;
            }
        }
        JsonArray list = new JsonArray();
        if (single) {
            for (Entry e : kept) {
                list.add("jd".equals(book) ? loanRow(e.record) : recordRow(call.store, e.record));
            }
        } else {
            // newest group first: months ("2024-05") or years ("2024")
            boolean byYear = "whole".equals(timeType);
            Map<String, double[]> groups = new TreeMap<>(Comparator.reverseOrder());
            for (Entry e : kept) {
                String key = byYear ? String.valueOf(e.time.getYear())
                        : String.format(Locale.ROOT, "%d-%02d", e.time.getYear(), e.time.getMonthValue());
                double[] sums = groups.computeIfAbsent(key, k -> new double[2]);
                sums[e.income ? 0 : 1] += e.money;
            }
            for (Map.Entry<String, double[]> g : groups.entrySet()) {
                String year = g.getKey().substring(0, 4);
                JsonObject row = Json.obj("year", year, "shouru", money(g.getValue()[0]), "zhichu", money(g.getValue()[1]), "type", book);
                if (!byYear) {
                    row.addProperty("month", g.getKey());
                    row.addProperty("moon", String.valueOf(Integer.parseInt(g.getKey().substring(5))));
                }
                list.add(row);
            }
        }
        JsonObject answer = Json.result("suc", "");
        answer.addProperty("income", money(income));
        answer.addProperty("pay", money(pay));
        answer.add("list", list);
        return rows(answer);
    }

    /** The last 12 months, oldest first: spent, earned and left per book and in all, for the chart and the month panel. */
    private static Reply statistics(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            JsonObject fail = tokenFail();
            return rows(fail);
        }
        String userid = Json.str(user, "userid");
        Map<String, List<Entry>> books = new LinkedHashMap<>();
        for (String book : new String[]{"rc", "rq", "jd"}) {
            books.put(book, entries(call.store, userid, book));
        }
        YearMonth now = YearMonth.now();
        StringBuilder monthList = new StringBuilder();
        JsonArray mList = new JsonArray();
        JsonArray chart = new JsonArray();
        for (int i = 11; i >= 0; i--) {
            YearMonth m = now.minusMonths(i);
            double allPay = 0;
            double allIncome = 0;
            JsonObject month = new JsonObject();
            for (Map.Entry<String, List<Entry>> book : books.entrySet()) {
                double pay = 0;
                double income = 0;
                for (Entry e : book.getValue()) {
                    if (YearMonth.from(e.time).equals(m)) {
                        if (e.income) {
                            income += e.money;
                        } else {
                            pay += e.money;
                        }
                    }
                }
                month.addProperty(book.getKey() + "zc", money(pay));
                month.addProperty(book.getKey() + "sr", money(income));
                month.addProperty(book.getKey() + "ye", money(income - pay));
                allPay += pay;
                allIncome += income;
            }
            month.addProperty("yzzc", money(allPay));
            month.addProperty("yzsr", money(allIncome));
            month.addProperty("yzye", money(allIncome - allPay));
            mList.add(month);
            chart.add(Json.obj("month", m.getMonthValue() + "月", "shouru", money(allIncome), "zhichu", money(allPay)));
            if (monthList.length() > 0) {
                monthList.append('|');
            }
            monthList.append(m.getYear()).append("年").append(m.getMonthValue()).append("月");
        }
        JsonObject answer = Json.result("suc", "");
        answer.addProperty("monthList", monthList.toString());
        answer.add("mList", mList);
        answer.add("list", chart);
        return rows(answer);
    }

    /** Adds ("id" empty) or changes a spending/income record: jztype 1 日常支出, 2 日常收入, 3 人情支出, 4 人情收入. */
    private static Reply saveRecord(Call call) {
        return saveEntry(call, "records");
    }

    /** Adds ("id" empty) or changes a template: a record without a date. */
    private static Reply saveTemplate(Call call) {
        return saveEntry(call, "templates");
    }

    /** Adds or changes an entry of that table: a record (dated) or a template (undated, kept in the user's order). */
    private static Reply saveEntry(Call call, String table) {
        boolean record = table.equals("records");
        JsonObject user = call.user();
        if (user == null) {
            return rows(tokenFail());
        }
        String userid = Json.str(user, "userid");
        String kind = call.inner("jztype");
        if (!kind.matches("[1-4]")) {
            return rows(Json.result("fail", "记账类型有误"));
        }
        Double money = amount(call.inner("money"));
        if (money == null) {
            return rows(Json.result("fail", "请输入正确的金额"));
        }
        JsonObject type = type(call.store, call.inner("typeid"), userid);
        if (type == null || !Json.str(type, "kind").equals(kind)) {
            return rows(Json.result("fail", "请选择类型"));
        }
        LocalDateTime time = record ? time(call.inner("time")) : null;
        if (record && time == null) {
            return rows(Json.result("fail", "请选择日期"));
        }
        JsonObject entry = editTarget(call, table, userid);
        if (entry == null) {
            return rows(Json.result("fail", record ? "记录不存在或已删除" : "模版不存在或已删除"));
        }
        if (!record && !entry.has("indexs")) {
            entry.addProperty("indexs", String.valueOf(call.store.list("life", "templates").size()));
        }
        entry.addProperty("jztype", kind);
        entry.addProperty("typeid", Json.str(type, "id"));
        entry.addProperty("typename", Json.str(type, "name"));
        entry.addProperty("money", Json.amount(money));
        if (record) {
            entry.addProperty("time", time.format(MINUTE));
        }
        entry.addProperty("note", call.inner("note"));
        entry.addProperty("account", call.inner("account"));
        keepImage(call, entry);
        JsonObject answer = Json.result("suc", record ? "记录成功" : "保存成功");
        answer.addProperty("id", Json.str(entry, "id"));
        return rows(answer);
    }

    /** Adds or changes a loan: type 2 lent out (借出), 1 borrowed (借入). */
    private static Reply saveLoan(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return rows(tokenFail());
        }
        String userid = Json.str(user, "userid");
        String type = call.inner("type");
        if (!type.equals("1") && !type.equals("2")) {
            return rows(Json.result("fail", "借款类型有误"));
        }
        Double money = amount(call.inner("money"));
        if (money == null) {
            return rows(Json.result("fail", "请输入正确的金额"));
        }
        String name = call.inner("name").trim();
        if (name.isEmpty()) {
            return rows(Json.result("fail", "请输入借款人姓名"));
        }
        LocalDateTime lent = time(call.inner("timejk"));
        LocalDateTime due = time(call.inner("timehk"));
        if (lent == null || due == null) {
            return rows(Json.result("fail", "请选择日期"));
        }
        if (due.toLocalDate().isBefore(lent.toLocalDate())) {
            return rows(Json.result("fail", "还款日期不能早于借款日期"));
        }
        JsonObject loan = editTarget(call, "loans", userid);
        if (loan == null) {
            return rows(Json.result("fail", "记录不存在或已删除"));
        }
        loan.addProperty("type", type);
        loan.addProperty("name", name);
        loan.addProperty("money", Json.amount(money));
        loan.addProperty("timejk", lent.format(MINUTE));
        loan.addProperty("timehk", due.toLocalDate().format(DAY));
        loan.addProperty("note", call.inner("note"));
        loan.addProperty("account", call.inner("account"));
        keepImage(call, loan);
        JsonObject answer = Json.result("suc", "记录成功");
        answer.addProperty("id", Json.str(loan, "id"));
        return rows(answer);
    }

    /** Removes one of the user's records, loans or templates by "id". */
    private static Reply delete(Call call, String list) {
        JsonObject user = call.user();
        if (user == null) {
            return rows(tokenFail());
        }
        String id = call.inner("id");
        for (Iterator<JsonElement> it = call.store.list("life", list).iterator(); it.hasNext(); ) {
            JsonObject r = it.next().getAsJsonObject();
            if (Json.str(r, "id").equals(id) && Json.str(r, "userid").equals(Json.str(user, "userid"))) {
                it.remove();
                return rows(Json.result("suc", "删除成功"));
            }
        }
        return rows(Json.result("fail", "记录不存在或已删除"));
    }

    /** The types of one kind ("type" 1-4): the common ones, then the user's own. */
    private static Reply types(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return rows(tokenFail());
        }
        String kind = call.inner("type");
        if (!kind.matches("[1-4]")) {
            return rows(Json.result("fail", "类型有误"));
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : visibleTypes(call.store, Json.str(user, "userid"), kind)) {
            list.add(Json.obj("id", Json.str(t, "id"), "name", Json.str(t, "name"), "imgurl", Json.str(t, "imgurl"),
                    "isuserdefined", t.has("userid") ? "1" : "0"));
        }
        JsonObject answer = Json.result("suc", "");
        answer.add("list", list);
        return rows(answer);
    }

    /** Adds ("id" 0 or empty) or renames one of the user's own types. */
    private static Reply saveType(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return rows(tokenFail());
        }
        String userid = Json.str(user, "userid");
        String kind = call.inner("type");
        String name = call.inner("name").trim();
        String id = call.inner("id");
        if (!kind.matches("[1-4]")) {
            return rows(Json.result("fail", "类型有误"));
        }
        if (name.isEmpty()) {
            return rows(Json.result("fail", "请输入名称"));
        }
        for (JsonObject t : visibleTypes(call.store, userid, kind)) {
            if (Json.str(t, "name").equals(name) && !Json.str(t, "id").equals(id)) {
                return rows(Json.result("fail", "该类型已存在"));
            }
        }
        JsonObject type;
        if (id.isEmpty() || id.equals("0")) {
            type = Json.obj("id", call.store.nextId("jizhang-type"), "kind", kind, "userid", userid);
            call.store.list("life", "customtypes").add(type);
        } else {
            type = call.store.find("life", "customtypes", "id", id);
            if (type == null || !Json.str(type, "userid").equals(userid)) {
                return rows(Json.result("fail", "类型不存在"));
            }
        }
        type.addProperty("name", name);
        String image = keepImage(call.store, call.inner("imgBase"));
        if (!image.isEmpty() || !type.has("imgurl")) {
            type.addProperty("imgurl", image);
        }
        JsonObject answer = Json.result("suc", "保存成功");
        answer.addProperty("id", Json.str(type, "id"));
        return rows(answer);
    }

    private static Reply deleteType(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return rows(tokenFail());
        }
        String id = call.inner("id");
        for (Iterator<JsonElement> it = call.store.list("life", "customtypes").iterator(); it.hasNext(); ) {
            JsonObject t = it.next().getAsJsonObject();
            if (Json.str(t, "id").equals(id) && Json.str(t, "userid").equals(Json.str(user, "userid"))) {
                it.remove();
                return rows(Json.result("suc", "删除成功"));
            }
        }
        return rows(Json.result("fail", "类型不存在"));
    }

    /** The user's templates of one book ("type" rc or rq), spending (zc) and income (sr), in the user's order. */
    private static Reply templates(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return rows(tokenFail());
        }
        String book = call.inner("type");
        if (!book.equals("rc") && !book.equals("rq")) {
            return rows(Json.result("fail", "账本类型有误"));
        }
        String payKind = book.equals("rc") ? "1" : "3";
        String incomeKind = book.equals("rc") ? "2" : "4";
        String userid = Json.str(user, "userid");
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement e : call.store.list("life", "templates")) {
            if (Json.str(e.getAsJsonObject(), "userid").equals(userid)) {
                own.add(e.getAsJsonObject());
            }
        }
        own.sort(Comparator.comparingDouble(t -> Json.num(t, "indexs")));
        JsonArray zc = new JsonArray();
        JsonArray sr = new JsonArray();
        for (JsonObject t : own) {
            String kind = Json.str(t, "jztype");
            if (kind.equals(payKind) || kind.equals(incomeKind)) {
                JsonObject type = type(call.store, Json.str(t, "typeid"), userid);
                JsonObject row = Json.obj("id", Json.str(t, "id"),
                        "name", type == null ? Json.str(t, "typename") : Json.str(type, "name"),
                        "typename", type == null ? Json.str(t, "typename") : Json.str(type, "name"),
                        "jztype", kind, "typeid", Json.str(t, "typeid"), "money", money(Json.num(t, "money")),
                        "note", Json.str(t, "note"), "imgurl", Json.str(t, "imgurl"),
                        "imgurls", type == null ? "" : Json.str(type, "imgurl"), "account", Json.str(t, "account"),
                        "indexs", Json.str(t, "indexs"), "codeType", kind.equals(incomeKind) ? "1" : "0", "time", "");
                (kind.equals(incomeKind) ? sr : zc).add(row);
            }
        }
        JsonObject answer = Json.result("suc", "");
        answer.add("zc", zc);
        answer.add("sr", sr);
        return rows(answer);
    }

    /** The order of the user's templates: "idList" is their ids joined by "|". */
    private static Reply orderTemplates(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return rows(tokenFail());
        }
        String[] ids = call.inner("idList").split("\\|");
        int moved = 0;
        for (int i = 0; i < ids.length; i++) {
            JsonObject t = call.store.find("life", "templates", "id", ids[i]);
            if (t != null && Json.str(t, "userid").equals(Json.str(user, "userid"))) {
                t.addProperty("indexs", String.valueOf(i + 1));
                moved++;
            }
        }
        return rows(moved == 0 ? Json.result("fail", "模版不存在") : Json.result("suc", ""));
    }

    /**
     * A spoken entry: the recognised text "content" of book "classid" (1 日常, 2 人情) turned into a
     * record to confirm: the amount said, the type whose name or words were said (its kind gives
     * the side; without one, words like 收到 make it income), the rest as the note, the time now
     * (昨天/前天 move it back).
     */
    private static Reply spokenEntry(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return rows(tokenFail());
        }
        String text = call.inner("content").trim();
        String book = call.inner("classid");
        if (!book.equals("1") && !book.equals("2")) {
            return rows(Json.result("fail", "借款记录暂不支持语音记账"));
        }
        Matcher m = AMOUNT.matcher(text);
        if (!m.find() || amount(m.group()) == null) {
            return rows(Json.result("fail", "没有听清金额,请再说一遍"));
        }
        double money = amount(m.group());
        String payKind = book.equals("1") ? "1" : "3";
        String incomeKind = book.equals("1") ? "2" : "4";
        String userid = Json.str(user, "userid");
        JsonObject found = null;
        for (String kind : new String[]{incomeKind, payKind}) {
            for (JsonObject t : visibleTypes(call.store, userid, kind)) {
                if (found == null && said(text, t)) {
                    found = t;
                }
            }
        }
        boolean income;
        if (found != null) {
            income = Json.str(found, "kind").equals(incomeKind);
        } else {
            income = false;
            for (JsonElement w : call.store.seed("life").getAsJsonArray("incomeWords")) {
                income |= text.contains(w.getAsString());
            }
        }
        LocalDateTime time = LocalDateTime.now().withSecond(0).withNano(0);
        if (text.contains("前天")) {
            time = time.minusDays(2);
        } else if (text.contains("昨天")) {
            time = time.minusDays(1);
        }
        String note = (text.substring(0, m.start()) + text.substring(m.end()))
                .replaceAll("块钱|元|块|昨天|前天|今天", "").trim();
        String kind = income ? incomeKind : payKind;
        String typeName = found == null ? "" : Json.str(found, "name");
        JsonObject model = Json.result("suc", "");
        model.addProperty("id", "");
        model.addProperty("name", typeName);
        model.addProperty("typename", typeName);
        model.addProperty("jztype", kind);
        model.addProperty("typeid", found == null ? "" : Json.str(found, "id"));
        model.addProperty("money", Json.amount(money));
        model.addProperty("note", note);
        model.addProperty("imgurl", "");
        model.addProperty("imgurls", found == null ? "" : Json.str(found, "imgurl"));
        model.addProperty("account", "");
        model.addProperty("time", time.format(MINUTE));
        model.addProperty("codeType", income ? "1" : "0");
        return rows(model);
    }

    private static boolean said(String text, JsonObject type) {
        if (text.contains(Json.str(type, "name"))) {
            return true;
        }
        for (JsonElement w : Json.arr(type, "words")) {
            if (text.contains(w.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** A web page of the user ("uid") listing one book, newest first. */
    private static Reply bookPage(Call call, String title, String book) {
        JsonObject user = call.store.userById(call.get("uid"));
        if (user == null) {
            return Reply.html(AppArea.page(title, "请先登录后使用" + title + "记账。"));
        }
        List<Entry> entries = entries(call.store, Json.str(user, "userid"), book);
        List<String> lines = new ArrayList<>();
        double pay = 0;
        double income = 0;
        for (Entry e : entries) {
            String what = "jd".equals(book) ? (e.income ? "借入 " : "借出 ") + Json.str(e.record, "name")
                    : Json.str(recordRow(call.store, e.record), "typeName");
            lines.add(e.time.format(MINUTE) + " " + what + " " + (e.income ? "+" : "-") + money(e.money)
                    + (Json.str(e.record, "note").isEmpty() ? "" : " " + Json.str(e.record, "note")));
            if (e.income) {
                income += e.money;
            } else {
                pay += e.money;
            }
        }
        lines.add(0, Json.str(user, "name") + "：共" + entries.size() + "笔，收入 " + money(income) + "，支出 " + money(pay));
        return Reply.html(AppArea.page(title, lines.toArray(new String[0])));
    }

    /* ------------------------------------ account book records ------------------------------------ */

    private static boolean isBook(String book) {
        return book.equals("rc") || book.equals("rq") || book.equals("jd");
    }

    /** The user's entries of one book (rc 日常, rq 人情, jd 借款), newest first. */
    private static List<Entry> entries(Store store, String userid, String book) {
        List<Entry> entries = new ArrayList<>();
        boolean loans = book.equals("jd");
        for (JsonElement e : store.list("life", loans ? "loans" : "records")) {
            JsonObject r = e.getAsJsonObject();
            if (!Json.str(r, "userid").equals(userid)) {
                continue;
            }
            LocalDateTime time = time(Json.str(r, loans ? "timejk" : "time"));
            if (time == null) {
                continue;
            }
            String kind = Json.str(r, "jztype");
            if (loans) {
                entries.add(new Entry(r, time, Json.num(r, "money"), Json.str(r, "type").equals("1")));
            } else if ((book.equals("rc") && (kind.equals("1") || kind.equals("2")))
                    || (book.equals("rq") && (kind.equals("3") || kind.equals("4")))) {
                entries.add(new Entry(r, time, Json.num(r, "money"), kind.equals("2") || kind.equals("4")));
            }
        }
        entries.sort((a, b) -> b.time.compareTo(a.time));
        return entries;
    }

    private static JsonObject recordRow(Store store, JsonObject r) {
        JsonObject type = type(store, Json.str(r, "typeid"), Json.str(r, "userid"));
        return Json.obj("id", Json.str(r, "id"), "type", Json.str(r, "jztype"), "jztype", Json.str(r, "jztype"),
                "typeid", Json.str(r, "typeid"),
                "typeName", type == null ? Json.str(r, "typename") : Json.str(type, "name"),
                "money", money(Json.num(r, "money")), "account", Json.str(r, "account"), "date", Json.str(r, "time"),
                "note", Json.str(r, "note"), "imgurl", Json.str(r, "imgurl"),
                "photo", type == null ? "" : Json.str(type, "imgurl"));
    }

    private static JsonObject loanRow(JsonObject r) {
        return Json.obj("id", Json.str(r, "id"), "type", Json.str(r, "type"), "name", Json.str(r, "name"),
                "money", money(Json.num(r, "money")), "account", Json.str(r, "account"),
                "jkdate", Json.str(r, "timejk"), "hkdate", Json.str(r, "timehk"), "note", Json.str(r, "note"),
                "imgurl", Json.str(r, "imgurl"), "photo", "");
    }

    /** A common type, or one of the user's own, by id; null when there is none. */
    private static JsonObject type(Store store, String id, String userid) {
        for (JsonObject t : allTypes(store)) {
            if (Json.str(t, "id").equals(id) && (!t.has("userid") || Json.str(t, "userid").equals(userid))) {
                return t;
            }
        }
        return null;
    }

    private static List<JsonObject> visibleTypes(Store store, String userid, String kind) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject t : allTypes(store)) {
            if (Json.str(t, "kind").equals(kind) && (!t.has("userid") || Json.str(t, "userid").equals(userid))) {
                types.add(t);
            }
        }
        return types;
    }

    private static List<JsonObject> allTypes(Store store) {
        List<JsonObject> types = new ArrayList<>();
        for (String list : new String[]{"types", "customtypes"}) {
            for (JsonElement e : store.list("life", list)) {
                types.add(e.getAsJsonObject());
            }
        }
        return types;
    }

    /** The record an "id" names (it must be the user's), or a new one added to the list for an empty id; null when not found. */
    private static JsonObject editTarget(Call call, String list, String userid) {
        String id = call.inner("id");
        if (id.isEmpty() || id.equals("0")) {
            JsonObject record = Json.obj("id", call.store.nextId("jizhang-" + list), "userid", userid, "imgurl", "");
            call.store.list("life", list).add(record);
            return record;
        }
        JsonObject record = call.store.find("life", list, "id", id);
        return record != null && Json.str(record, "userid").equals(userid) ? record : null;
    }

    /** Keeps the photo the app sent ("imgBase", Base64) and names it in the record's imgurl. */
    private static void keepImage(Call call, JsonObject record) {
        String name = keepImage(call.store, call.inner("imgBase"));
        if (!name.isEmpty()) {
            record.addProperty("imgurl", name);
        }
    }

    private static String keepImage(Store store, String base64) {
        if (base64.trim().isEmpty()) {
            return "";
        }
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(base64.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return "";
        }
        String name = "jizhang/" + store.nextId("jizhang-image") + ".jpg";
        store.list("life", "images").add(Json.obj("name", name, "size", data.length));
        return name;
    }

    private static LocalDateTime time(String text) {
        String t = text.trim();
        try {
            return LocalDateTime.parse(t, MINUTE);
        } catch (DateTimeParseException e) {
            try {
                return LocalDate.parse(t, DAY).atStartOfDay();
            } catch (DateTimeParseException e2) {
                return null;
            }
        }
    }

    private static Double amount(String text) {
        try {
            double v = Double.parseDouble(text.trim());
            return v > 0 && v < 1e9 ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String dot(LocalDate d) {
        return d.getMonthValue() + "." + d.getDayOfMonth();
    }

    private static JsonObject tokenFail() {
        return Json.result("token", "登录已失效，请重新登录");
    }

    private static Reply rows(JsonObject row) {
        JsonArray rows = new JsonArray();
        rows.add(row);
        return Reply.json(Json.obj("Rows", rows));
    }

    /* ====================================== constellation ====================================== */

    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    private static final String[] SIGN_DATES = {"12.22-1.19", "1.20-2.18", "2.19-3.20", "3.21-4.19", "4.20-5.20", "5.21-6.21", "6.22-7.22", "7.23-8.22", "8.23-9.22", "9.23-10.23", "10.24-11.22", "11.23-12.21"};
    /** The day of each month on which the next sign begins. */
    private static final int[] SIGN_STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    /** Keeps the user's name, sex, birth date, time and place; answers them with the sign and animal. */
    private static Reply setBirth(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.sealed(Json.result("token", "token失效，请重新登录"));
        }
        String name = call.inner("UserName").trim();
        if (!name.matches("[a-zA-Z\\u4E00-\\u9FA5]{2,8}")) {
            return Reply.sealed(Json.result("fail", "请输入2-8位中英文"));
        }
        LocalDate birth;
        try {
            birth = LocalDate.parse(call.inner("BirthDate"), DAY);
        } catch (DateTimeParseException e) {
            return Reply.sealed(Json.result("fail", "请选择出生日期"));
        }
        if (birth.isAfter(LocalDate.now())) {
            return Reply.sealed(Json.result("fail", "出生日期不能晚于今天"));
        }
        JsonObject record = call.store.find("life", "births", "userid", Json.str(user, "userid"));
        if (record == null) {
            record = Json.obj("userid", Json.str(user, "userid"));
            call.store.list("life", "births").add(record);
        }
        record.addProperty("UserName", name);
        record.addProperty("Sex", call.inner("Sex").equals("0") ? "0" : "1");
        record.addProperty("BirthDate", birth.format(DAY));
        record.addProperty("BirthTime", call.inner("BirthTime"));
        record.addProperty("BirthAddress", call.inner("BirthAddress"));
        return Reply.sealed(birthAnswer(call.store, record));
    }

    /** The user's birth data with the sign and animal; "suc" without them when none is kept yet (or no one is signed in). */
    private static Reply birth(Call call) {
        if (call.token().isEmpty()) {
            return Reply.sealed(Json.result("suc", ""));
        }
        JsonObject user = call.user();
        if (user == null) {
            return Reply.sealed(Json.result("token", "token失效，请重新登录"));
        }
        JsonObject record = call.store.find("life", "births", "userid", Json.str(user, "userid"));
        return Reply.sealed(record == null ? Json.result("suc", "") : birthAnswer(call.store, record));
    }

    private static JsonObject birthAnswer(Store store, JsonObject record) {
        LocalDate birth = LocalDate.parse(Json.str(record, "BirthDate"), DAY);
        int m = birth.getMonthValue();
        int sign = birth.getDayOfMonth() < SIGN_STARTS[m - 1] ? m - 1 : m % 12;
        int animal = Math.floorMod(birth.getYear() - 4, 12);
        int day = LocalDate.now().getDayOfYear();
        JsonObject seed = store.seed("life");
        JsonObject answer = Json.result("suc", "");
        for (String key : new String[]{"UserName", "Sex", "BirthDate", "BirthTime", "BirthAddress"}) {
            answer.addProperty(key, Json.str(record, key));
        }
        answer.addProperty("Constellation", SIGNS[sign]);
        answer.addProperty("ConstellationTime", SIGN_DATES[sign]);
        answer.addProperty("Zodiac", ANIMALS[animal]);
        answer.addProperty("Zodiacdizhi", BRANCHES[animal]);
        answer.addProperty("ZodiacDesc", birth.getYear() + "年生人，属" + ANIMALS[animal] + "，地支为" + BRANCHES[animal]);
        answer.addProperty("Fortune", pick(seed, "fortunes", day + sign));
        answer.addProperty("LuckyNumber", String.valueOf((day + sign * 7) % 9 + 1));
        answer.addProperty("LuckyColor", pick(seed, "colors", day + animal));
        answer.addProperty("Healthy", pick(seed, "health", day + sign + animal));
        return answer;
    }

    private static String pick(JsonObject seed, String list, int index) {
        JsonArray texts = seed.getAsJsonArray(list);
        return texts.get(Math.floorMod(index, texts.size())).getAsString();
    }

    /* ========================================= weather ========================================= */

    private static final String[] RAIN = {"03", "07", "08", "09"};

    /** The weather script: where the app fetches the observation, the forecasts and the air. */
    private static Reply weatherScript(Call call) {
        String service = call.store.base + "weather/common?source=pc&weather_type=";
        JsonObject answer = Json.obj("result", "suc",
                "ruchuriluo", service + "observe%7Crise",
                "xiangqing", service + "forecast_1h%7Cforecast_24h%7Cindex%7Calarm%7Climit%7Ctips",
                "kongqi", service + "air",
                "img_num", "10");
        return Reply.json(answer);
    }

    /**
     * One part of the weather of "province"/"city" (and "county", when given it must be one of the
     * city's) by "weather_type": observe|rise, the forecasts, or air. A city not in the seed gets
     * the parts empty.
     */
    private static Reply weather(Call call) {
        String types = call.get("weather_type");
        JsonObject city = city(call.store, call.get("province"), call.get("city"), call.get("county"));
        LocalDate today = LocalDate.now();
        JsonObject data = new JsonObject();
        if (types.contains("observe")) {
            data.add("observe", city == null ? new JsonObject() : observe(call.store, city, today));
            JsonObject rise = new JsonObject();
            if (city != null) {
                rise.add("0", Json.obj("sunrise", Json.str(city, "sunrise"), "sunset", Json.str(city, "sunset"),
                        "time", today.format(DateTimeFormatter.BASIC_ISO_DATE)));
            }
            data.add("rise", rise);
        } else if (types.contains("forecast")) {
            // the keys in the order the app compares an empty answer with
            data.add("alarm", new JsonObject());
            data.add("forecast_1h", city == null ? new JsonObject() : hourly(call.store, city, today));
            data.add("forecast_24h", city == null ? new JsonObject() : daily(call.store, city, today));
            data.add("index", city == null ? new JsonObject() : indexes(city, today));
            data.add("limit", new JsonObject());
            data.add("tips", new JsonObject());
        } else if (types.contains("air")) {
            data.add("air", city == null ? new JsonObject() : air(city, today));
        } else {
            return Reply.notFound("no weather part " + types);
        }
        return Reply.json(Json.obj("data", data, "message", "OK", "status", 200));
    }

    private static JsonObject city(Store store, String province, String city, String county) {
        for (JsonElement e : store.list("life", "weather")) {
            JsonObject c = e.getAsJsonObject();
            boolean sameCity = plain(Json.str(c, "city")).equals(plain(city));
            boolean sameProvince = province.isEmpty() || plain(Json.str(c, "province")).equals(plain(province));
            if (sameCity && sameProvince) {
                if (!county.isEmpty()) {
                    boolean known = false;
                    for (JsonElement k : Json.arr(c, "counties")) {
                        known |= k.getAsString().equals(county);
                    }
                    if (!known) {
                        return null;
                    }
                }
                return c;
            }
        }
        return null;
    }

    /** 北京市 and 北京 are one place. */
    private static String plain(String name) {
        return name.trim().replaceAll("(省|市)$", "");
    }

    private static String code(JsonObject city, LocalDate day) {
        JsonArray pattern = Json.arr(city, "pattern");
        return pattern.get(Math.floorMod(day.getDayOfYear(), pattern.size())).getAsString();
    }

    private static String text(Store store, String code) {
        return Json.str(store.seed("life").getAsJsonObject("weatherCodes"), code);
    }

    private static boolean rainy(String code) {
        for (String r : RAIN) {
            if (r.equals(code)) {
                return true;
            }
        }
        return false;
    }

    private static int maxDegree(JsonObject city, LocalDate day) {
        int swing = Math.floorMod(day.getDayOfYear() * 7, 5) - 2;
        int max = (int) (Json.num(city, "degree") + Json.num(city, "spread") / 2) + swing;
        return rainy(code(city, day)) ? max - 3 : max;
    }

    private static int minDegree(JsonObject city, LocalDate day) {
        return maxDegree(city, day) - (int) Json.num(city, "spread");
    }

    /** The temperature at a time of day: lowest at 5 o'clock, highest at 14 o'clock. */
    private static int degreeAt(JsonObject city, LocalDateTime time) {
        int max = maxDegree(city, time.toLocalDate());
        int min = minDegree(city, time.toLocalDate());
        double phase = Math.cos((time.getHour() - 14) / 24.0 * 2 * Math.PI);
        return (int) Math.round(min + (max - min) * (phase + 1) / 2);
    }

    private static JsonObject observe(Store store, JsonObject city, LocalDate today) {
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        String code = code(city, today);
        int day = today.getDayOfYear();
        return Json.obj("degree", String.valueOf(degreeAt(city, now)),
                "humidity", String.valueOf((int) Json.num(city, "humidity") + (rainy(code) ? 15 : 0)),
                "weather", text(store, code), "weather_code", code,
                "wind_direction", String.valueOf(day % 8 + 1), "wind_power", String.valueOf(day % 3 + 1),
                "update_time", now.format(SECOND));
    }

    private static JsonObject hourly(Store store, JsonObject city, LocalDate today) {
        JsonObject hours = new JsonObject();
        LocalDateTime hour = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0);
        for (int i = 0; i < 24; i++) {
            LocalDateTime t = hour.plusHours(i);
            String code = code(city, t.toLocalDate());
            hours.add(String.valueOf(i), Json.obj("degree", String.valueOf(degreeAt(city, t)),
                    "update_time", t.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")),
                    "weather", text(store, code), "weather_code", code));
        }
        return hours;
    }

    /** Yesterday, today and the next six days. */
    private static JsonObject daily(Store store, JsonObject city, LocalDate today) {
        JsonObject days = new JsonObject();
        for (int i = 0; i < 8; i++) {
            LocalDate d = today.plusDays(i - 1);
            String code = code(city, d);
            // a rainy day keeps raining into the night, a clear one clouds over every third night
            String night = rainy(code) || d.getDayOfYear() % 3 != 0 ? code : "01";
            days.add(String.valueOf(i), Json.obj("time", d.format(DAY),
                    "day_weather", text(store, code), "day_weather_code", code,
                    "max_degree", String.valueOf(maxDegree(city, d)), "min_degree", String.valueOf(minDegree(city, d)),
                    "night_weather", text(store, night), "night_weather_code", night,
                    "night_wind_direction", new String[]{"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"}[d.getDayOfYear() % 8],
                    "night_wind_power", String.valueOf(d.getDayOfYear() % 3 + 1)));
        }
        return days;
    }

    private static JsonObject indexes(JsonObject city, LocalDate today) {
        String code = code(city, today);
        boolean rain = rainy(code);
        boolean rainSoon = rain || rainy(code(city, today.plusDays(1))) || rainy(code(city, today.plusDays(2)));
        int max = maxDegree(city, today);
        int aqi = aqi(city, today);
        JsonObject index = new JsonObject();
        index.add("ultraviolet", indexItem("紫外线强度", code.equals("00") ? "强" : code.equals("01") ? "中等" : "弱",
                code.equals("00") ? "外出请涂擦防晒霜" : "紫外线不强，无需特别防护"));
        index.add("sports", indexItem("运动", rain ? "较不宜" : "适宜", rain ? "有降水，建议室内运动" : "天气不错，适合户外运动"));
        index.add("diffusion", indexItem("污染扩散条件", aqi > 100 ? "较差" : "良", aqi > 100 ? "易感人群减少外出" : "气象条件有利于污染物扩散"));
        index.add("cold", indexItem("感冒", Json.num(city, "spread") >= 10 ? "较易发" : "少发", "昼夜温差" + (int) Json.num(city, "spread") + "度，注意增减衣物"));
        index.add("clothes", indexItem("穿衣", max >= 28 ? "炎热" : max >= 20 ? "舒适" : max >= 10 ? "较冷" : "寒冷", "最高气温" + max + "度"));
        index.add("carwash", indexItem("洗车", rainSoon ? "不宜" : "适宜", rainSoon ? "近两天有雨，不宜洗车" : "近两天无雨，适宜洗车"));
        return index;
    }

    private static JsonObject indexItem(String name, String info, String detail) {
        return Json.obj("name", name, "info", info, "detail", detail);
    }

    private static int aqi(JsonObject city, LocalDate day) {
        return Math.max(5, (int) Json.num(city, "aqi") + Math.floorMod(day.getDayOfYear() * 13, 21) - 10);
    }

    private static JsonObject air(JsonObject city, LocalDate today) {
        int aqi = aqi(city, today);
        int level = aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : aqi <= 300 ? 5 : 6;
        String[] names = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
        return Json.obj("aqi", aqi, "aqi_level", level, "aqi_name", names[level - 1]);
    }
}
