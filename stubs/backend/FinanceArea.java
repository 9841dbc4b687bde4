package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's servers, loans, credit, banks, assets, phone top-up, 社保 and 公积金
 * (seed finance.json):
 * <ul>
 * <li>online loans: user shishidai.aspx (shishidaiList filtered as the list's tabs ask,
 * getZaixiandaigengxinxiangxi), plain JSON; the product click of the apply button (toolapi
 * decrypted.aspx type=getdjzxd, a GET); the apply page of a product (user shishidai/apply); the
 * loan matching page (tools dkmatch/match-index.html);</li>
 * <li>credit cards: user decrypted.aspx (getnewappxykindex, xinyongkayinhang, getxinyongkazhuti,
 * getxinyongkadengji, getxinyongkalist), plain JSON; the card pages (tools xyk/...);</li>
 * <li>the credit report (征信): tools JiZhang.aspx, the action inside "d" (zhengxin, sendsms),
 * answered as {d}; the report page (tools zhengxin/report);</li>
 * <li>the bank helper: tools caiwu.aspx type=yinhanglist and the rate and bank pages (tools caiwu/...);</li>
 * <li>assets: tools CaiFu.aspx (fang_*, qita_*, caifu_main), the fields inside "d", answered as {d};</li>
 * <li>phone top-up: tools chongzhi/getdata, the action inside "d" (support, save, pre_order,
 * submit, list), answered as {d}. Nothing is paid here: an order stays unpaid;</li>
 * <li>社保/公积金: the cities with a login site (tools shebao.aspx type=getshebaoFlag, gongjijin.aspx
 * type=getgongjijinFlag), the user's links (tools SocialSecurityAccumulationFund.aspx
 * type=GetAccessUrl, answered as {d}), the cities' login sites, the account pages and the page that
 * retrieves a 公积金 account number (tools shebao/..., gongjijin/...).</li>
 * </ul>
 * An answer to a request of a user's own data without a valid session is {"result":"token"}.
 */
final class FinanceArea implements Routes.Area {

    private static final String SEED = "finance";
    /** Products of the first page of the unfiltered loan list (prolevel 1); prolevel 2 is the rest. */
    private static final int LOAN_FIRST_PAGE = 3;
    private static final int CARD_PAGE = 10;
    private static final String[] LOAN_TEXTS = {"Id", "Title", "Comment", "Lilv", "Lilvtype", "Photo", "Shenqingcount", "dkfs",
            "jobtypes", "pjed", "maxed", "pjqx", "dkqx", "pjshijian", "maxshijian", "edfw", "LuntanId", "isopenjiekou"};
    /** The loan texts the app reads URL-encoded. */
    private static final String[] LOAN_HTML = {"Shenqingtiaojian", "Shenqingziliao", "qita"};
    private static final String[] CARD_TEXTS = {"Id", "title", "imageurl", "kazhong", "shenqingcount", "youhui", "jichuxinxi",
            "feiyongshuoming", "shenqingtiaojian", "oldlink"};
    /** Term buckets of the loan list's 期限 tab (sxqx 1..5), in months. */
    private static final double[][] TERMS = {{0, 1}, {1, 3}, {3, 6}, {6, 12}, {12, 1200}};
    /** The 有无 rows of the loan list's 筛选 tab: "1" (没有) leaves out the products that need it. */
    private static final String[] NEEDS = {"xinyongka", "zhifubao", "buymaijia", "zhengxinbaogao"};

    @Override
    public void register(Routes routes) {
        routes.on("user", "shishidai.aspx", "shishidaiList", FinanceArea::loans);
        routes.on("user", "shishidai.aspx", "getZaixiandaigengxinxiangxi", FinanceArea::loan);
        routes.on("user", "shishidai/apply", null, FinanceArea::loanApplyPage);
        routes.on("toolapi", "decrypted.aspx", "getdjzxd", FinanceArea::loanClick);
        routes.on("tools", "dkmatch/match-index.html", null, FinanceArea::loanMatchPage);

        routes.on("user", "decrypted.aspx", "getnewappxykindex", FinanceArea::cardIndex);
        routes.on("user", "decrypted.aspx", "xinyongkayinhang", FinanceArea::cardBanks);
        routes.on("user", "decrypted.aspx", "getxinyongkazhuti", call -> titles(call.store.list(SEED, "cardThemes")));
        routes.on("user", "decrypted.aspx", "getxinyongkadengji", call -> titles(call.store.list(SEED, "cardLevels")));
        routes.on("user", "decrypted.aspx", "getxinyongkalist", FinanceArea::cards);
        routes.on("tools", "xyk/apply", null, FinanceArea::cardApplyPage);
        routes.on("tools", "xyk/xyklist.aspx", null, FinanceArea::cardServicePage);

        routes.on("tools", "JiZhang.aspx", "zhengxin", FinanceArea::creditLogin);
        routes.on("tools", "JiZhang.aspx", "sendsms", FinanceArea::creditSms);
        routes.on("tools", "zhengxin/report", null, FinanceArea::creditReport);

        routes.on("tools", "caiwu.aspx", "yinhanglist", FinanceArea::banks);
        routes.on("tools", "caiwu/lilv", null, FinanceArea::ratePage);
        routes.on("tools", "caiwu/guanwang", null, FinanceArea::bankPage);

        routes.on("tools", "CaiFu.aspx", "fang_add", call -> saveAsset(call, "houses", "fang", false));
        routes.on("tools", "CaiFu.aspx", "fang_update", call -> saveAsset(call, "houses", "fang", true));
        routes.on("tools", "CaiFu.aspx", "fang_list", FinanceArea::houses);
        routes.on("tools", "CaiFu.aspx", "fang_del", call -> deleteAsset(call, "houses"));
        routes.on("tools", "CaiFu.aspx", "qita_add", call -> saveAsset(call, "otherAssets", "qita", false));
        routes.on("tools", "CaiFu.aspx", "qita_update", call -> saveAsset(call, "otherAssets", "qita", true));
        routes.on("tools", "CaiFu.aspx", "qita_del", call -> deleteAsset(call, "otherAssets"));
        routes.on("tools", "CaiFu.aspx", "qita_xiang", FinanceArea::otherAsset);
        routes.on("tools", "CaiFu.aspx", "caifu_main", FinanceArea::assetSummary);

        routes.on("tools", "chongzhi/getdata", "support", FinanceArea::rechargeAmounts);
        routes.on("tools", "chongzhi/getdata", "save", FinanceArea::rechargeSave);
        routes.on("tools", "chongzhi/getdata", "pre_order", FinanceArea::rechargePrepay);
        routes.on("tools", "chongzhi/getdata", "submit", FinanceArea::rechargeSubmit);
        routes.on("tools", "chongzhi/getdata", "list", FinanceArea::rechargeRecords);

        routes.on("tools", "shebao.aspx", "getshebaoFlag", call -> sites(call, "shebao"));
        routes.on("tools", "gongjijin.aspx", "getgongjijinFlag", call -> sites(call, "gongjijin"));
        routes.on("tools", "SocialSecurityAccumulationFund.aspx", "GetAccessUrl", FinanceArea::accessUrls);
        routes.on("tools", "shebao/login", null, call -> siteLogin(call, "shebao"));
        routes.on("tools", "gongjijin/login", null, call -> siteLogin(call, "gongjijin"));
        routes.on("tools", "shebao/detail", null, call -> accountPage(call, "shebao"));
        routes.on("tools", "gongjijin/detail", null, call -> accountPage(call, "gongjijin"));
        routes.on("tools", "gongjijin/findnum", null, FinanceArea::findFundNumber);
    }

    /* ------------------------------------------- loans ------------------------------------------- */

    /** The loan list for the city and the tabs' filters; prolevel 1 is the first page, 2 the rest, "" all. */
    private static Reply loans(Call call) {
        String city = call.get("cityName");
        String crowd = call.get("renqun");
        String amount = call.get("sxje");
        String term = call.get("sxqx");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : call.store.list(SEED, "loans")) {
            JsonObject loan = e.getAsJsonObject();
            if (inCity(loan, city) && (crowd.isEmpty() || contains(Json.arr(loan, "crowds"), crowd))
                    && amountFits(loan, amount) && termFits(loan, term) && needsMet(loan, call)) {
                hits.add(loan);
            }
        }
        String level = call.get("prolevel");
        int from = level.equals("2") ? Math.min(LOAN_FIRST_PAGE, hits.size()) : 0;
        int to = level.equals("1") ? Math.min(LOAN_FIRST_PAGE, hits.size()) : hits.size();
        JsonArray list = new JsonArray();
        for (JsonObject loan : hits.subList(from, to)) {
            list.add(loanBean(call.store, loan));
        }
        return Reply.json(list);
    }

    private static Reply loan(Call call) {
        JsonObject loan = call.store.find(SEED, "loans", "Id", call.get("id"));
        if (loan == null) {
            return Reply.json(Json.result("fail", "该产品已下架"));
        }
        return Reply.json(loanBean(call.store, loan));
    }

    private static Reply loanApplyPage(Call call) {
        JsonObject loan = call.store.find(SEED, "loans", "Id", call.get("id"));
        if (loan == null) {
            return Reply.notFound("no loan " + call.get("id"));
        }
        return Reply.html(AppArea.page(Json.str(loan, "Title") + " 申请", "额度范围：" + Json.str(loan, "edfw"),
                "期限：" + Json.str(loan, "dkqx"), "利率：" + Json.str(loan, "Lilvtype") + Json.str(loan, "Lilv")));
    }

    /**
     * 贷款匹配: the products offered in the city (cityName), each with a button that hands its id to
     * the app through the page's bridge (window.jsBridge, LineBridgeWebView).
     */
    private static Reply loanMatchPage(Call call) {
        String city = call.get("cityName");
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>贷款匹配</title></head><body><h3>")
                .append(city).append(" 为您匹配的贷款</h3>");
        for (JsonElement e : call.store.list(SEED, "loans")) {
            JsonObject loan = e.getAsJsonObject();
            if (inCity(loan, city)) {
                sb.append("<p>").append(Json.str(loan, "Title")).append(" ").append(Json.str(loan, "edfw"))
                        .append(" <button onclick=\"window.jsBridge.postMessage(JSON.stringify({data: JSON.stringify({id: '")
                        .append(Json.str(loan, "Id")).append("'}), callbackId: 'cb_").append(Json.str(loan, "Id"))
                        .append("'}))\">查看</button></p>");
            }
        }
        return Reply.html(sb.append("</body></html>").toString());
    }

    /** The apply button's statistic: one more applicant for the product, the click kept with its channel and user. */
    private static Reply loanClick(Call call) {
        JsonObject loan = call.store.find(SEED, "loans", "Id", call.get("id"));
        if (loan == null) {
            return Reply.json(Json.result("fail", "该产品已下架"));
        }
        loan.addProperty("Shenqingcount", String.valueOf((long) Json.num(loan, "Shenqingcount") + 1));
        JsonObject user = call.user();
        call.store.list(SEED, "loanClicks").add(Json.obj("id", call.get("id"), "qudao", call.get("qudao"),
                "userid", user == null ? "" : Json.str(user, "userid"), "time", now()));
        return Reply.json(Json.suc());
    }

    /** A product as HotproBean reads it: every text present, the HTML texts URL-encoded. */
    private static JsonObject loanBean(Store store, JsonObject loan) {
        JsonObject bean = new JsonObject();
        for (String key : LOAN_TEXTS) {
            bean.addProperty(key, Json.str(loan, key));
        }
        for (String key : LOAN_HTML) {
            bean.addProperty(key, urlEncode(Json.str(loan, key)));
        }
        bean.addProperty("Tzlink", store.base + "user/shishidai/apply?id=" + Json.str(loan, "Id"));
        bean.addProperty("result", "suc");
        return bean;
    }

    private static boolean inCity(JsonObject record, String city) {
        JsonArray cities = Json.arr(record, "cities");
        if (cities.size() == 0 || city.isEmpty()) {
            return true;
        }
        for (JsonElement c : cities) {
            if (city.contains(c.getAsString()) || c.getAsString().contains(city)) {
                return true;
            }
        }
        return false;
    }

    /** "a-b" must overlap the product's range; a single number is a lower bound. */
    private static boolean amountFits(JsonObject loan, String range) {
        if (range.isEmpty()) {
            return true;
        }
        String[] parts = range.split("-");
        double low = Double.parseDouble(parts[0]);
        double high = parts.length > 1 ? Double.parseDouble(parts[1]) : Double.MAX_VALUE;
        return Json.num(loan, "minAmount") <= high && Json.num(loan, "maxAmount") >= low;
    }

    private static boolean termFits(JsonObject loan, String bucket) {
        if (bucket.isEmpty()) {
            return true;
        }
        double[] months = TERMS[Integer.parseInt(bucket) - 1];
        return Json.num(loan, "minMonths") <= months[1] && Json.num(loan, "maxMonths") >= months[0];
    }

    private static boolean needsMet(JsonObject loan, Call call) {
        for (String need : NEEDS) {
            if (call.get(need).equals("1") && contains(Json.arr(loan, "needs"), need)) {
                return false;
            }
        }
        return true;
    }

    /* ---------------------------------------- credit cards ---------------------------------------- */

    /** The card home: every bank with a card offered in the city, and those cards, most applied for first. */
    private static Reply cardIndex(Call call) {
        List<JsonObject> cards = cardsIn(call.store, call.get("cityName"));
        cards.sort((a, b) -> Double.compare(Json.num(b, "shenqingcount"), Json.num(a, "shenqingcount")));
        JsonArray banks = new JsonArray();
        for (JsonElement e : call.store.list(SEED, "cardBanks")) {
            for (JsonObject card : cards) {
                if (Json.str(card, "bank").equals(Json.str(e.getAsJsonObject(), "yinhang"))) {
                    banks.add(Json.copy(e.getAsJsonObject()));
                    break;
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject card : cards) {
            list.add(cardBean(card));
        }
        return Reply.json(Json.obj("yinhang", banks, "xinyongka", list));
    }

    private static Reply cardBanks(Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : call.store.list(SEED, "cardBanks")) {
            rows.add(Json.copy(e.getAsJsonObject()));
        }
        return Reply.json(Json.obj("Rows", rows));
    }

    private static Reply titles(JsonArray names) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : names) {
            rows.add(Json.obj("Title", e.getAsString()));
        }
        return Reply.json(Json.obj("Rows", rows));
    }

    /** The card list for the city, by bank, theme and level (each "" for all), ten a page from pageid 0. */
    private static Reply cards(Call call) {
        String bank = call.get("yinhang");
        String theme = call.get("zhuti");
        String level = call.get("dengji");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject card : cardsIn(call.store, call.get("cityName"))) {
            if ((bank.isEmpty() || Json.str(card, "bank").equals(bank))
                    && (theme.isEmpty() || contains(Json.arr(card, "themes"), theme))
                    && (level.isEmpty() || Json.str(card, "level").equals(level))) {
                hits.add(card);
            }
        }
        int page = call.get("pageid").isEmpty() ? 0 : Integer.parseInt(call.get("pageid"));
        JsonArray rows = new JsonArray();
        for (int i = page * CARD_PAGE; i < Math.min(hits.size(), (page + 1) * CARD_PAGE); i++) {
            rows.add(cardBean(hits.get(i)));
        }
        return Reply.json(Json.obj("Rows", rows));
    }

    private static List<JsonObject> cardsIn(Store store, String city) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement e : store.list(SEED, "cards")) {
            if (inCity(e.getAsJsonObject(), city)) {
                cards.add(e.getAsJsonObject());
            }
        }
        return cards;
    }

    private static JsonObject cardBean(JsonObject card) {
        JsonObject bean = new JsonObject();
        for (String key : CARD_TEXTS) {
            bean.addProperty(key, Json.str(card, key));
        }
        return bean;
    }

    private static Reply cardApplyPage(Call call) {
        JsonObject card = call.store.find(SEED, "cards", "Id", call.get("id"));
        if (card == null) {
            return Reply.notFound("no card " + call.get("id"));
        }
        return Reply.html(AppArea.page(Json.str(card, "title") + " 在线申请", Json.str(card, "bank") + " " + Json.str(card, "kazhong"),
                "请填写姓名、身份证号、手机号提交申请"));
    }

    /** 进度查询 / 卡片激活: the banks, each with its hotline. */
    private static Reply cardServicePage(Call call) {
        List<String> lines = new ArrayList<>();
        for (JsonElement e : call.store.list(SEED, "cardBanks")) {
            String name = Json.str(e.getAsJsonObject(), "yinhang");
            JsonObject bank = call.store.find(SEED, "banks", "bankname", name);
            lines.add(name + (bank == null ? "" : " 客服 " + Json.str(bank, "bankcall")));
        }
        String title = call.get("chaxuntype").equals("kajihuo") ? "信用卡激活" : "信用卡进度查询";
        return Reply.html(AppArea.page(title, lines.toArray(new String[0])));
    }

    /* --------------------------------------- credit report --------------------------------------- */

    /** Step one: login name, password and the identity code of the credit centre; some accounts then need an SMS code. */
    private static Reply creditLogin(Call call) {
        if (call.user() == null) {
            return Reply.sealed(Json.result("token", "登录已失效，请重新登录"));
        }
        JsonObject account = call.store.find(SEED, "creditAccounts", "loginname", call.get("username"));
        if (account == null || !Json.str(account, "password").equals(call.get("password"))) {
            return Reply.sealed(Json.result("fail", "登录名或密码错误"));
        }
        if (!Json.str(account, "code").equals(call.get("code"))) {
            return Reply.sealed(Json.result("fail", "身份验证码错误"));
        }
        String tztoken = "tz" + call.store.nextId("credit");
        JsonObject session = Json.obj("tztoken", tztoken, "loginname", Json.str(account, "loginname"),
                "userid", Json.str(call.user(), "userid"), "verified", false);
        call.store.list(SEED, "creditSessions").add(session);
        if (account.get("sms").getAsBoolean()) {
            String mobile = Json.str(account, "mobile");
            System.out.println("[backend] 征信短信验证码 " + call.store.issueSmsCode(mobile) + " -> " + mobile);
            JsonObject answer = Json.result("needsms", "验证码已发送至您的手机");
            answer.addProperty("tztoken", tztoken);
            answer.addProperty("datatype", "zhengxin");
            answer.addProperty("url", "");
            return Reply.sealed(answer);
        }
        return Reply.sealed(reportAnswer(call.store, session));
    }

    /** Step two: the SMS code for the session of step one. */
    private static Reply creditSms(Call call) {
        if (call.user() == null) {
            return Reply.sealed(Json.result("token", "登录已失效，请重新登录"));
        }
        JsonObject session = call.store.find(SEED, "creditSessions", "tztoken", call.get("tztoken"));
        if (session == null) {
            return Reply.sealed(Json.result("fail", "登录已过期，请重新登录征信"));
        }
        JsonObject account = call.store.find(SEED, "creditAccounts", "loginname", Json.str(session, "loginname"));
        if (!call.store.useSmsCode(Json.str(account, "mobile"), call.get("sms"))) {
            return Reply.sealed(Json.result("fail", "短信验证码错误"));
        }
        return Reply.sealed(reportAnswer(call.store, session));
    }

    private static JsonObject reportAnswer(Store store, JsonObject session) {
        session.addProperty("verified", true);
        JsonObject answer = Json.result("suc", "登录成功");
        answer.addProperty("url", store.base + "tools/zhengxin/report?t=" + Json.str(session, "tztoken"));
        return answer;
    }

    private static Reply creditReport(Call call) {
        JsonObject session = call.store.find(SEED, "creditSessions", "tztoken", call.get("t"));
        if (session == null || !session.get("verified").getAsBoolean()) {
            return Reply.html(AppArea.page("个人信用报告", "请先登录征信中心"));
        }
        JsonObject report = call.store.find(SEED, "creditAccounts", "loginname", Json.str(session, "loginname")).getAsJsonObject("report");
        return Reply.html(AppArea.page("个人信用报告", "姓名：" + Json.str(report, "name"), "证件号码：" + Json.str(report, "idcard"),
                "信用卡：" + Json.str(report, "cards"), "贷款：" + Json.str(report, "loans"), "查询记录：" + Json.str(report, "queries")));
    }

    /* -------------------------------------------- banks -------------------------------------------- */

    private static Reply banks(Call call) {
        JsonArray ds = new JsonArray();
        for (JsonElement e : call.store.list(SEED, "banks")) {
            JsonObject bank = e.getAsJsonObject();
            String name = urlEncode(Json.str(bank, "bankname"));
            ds.add(Json.obj("bankname", Json.str(bank, "bankname"), "banklogo", Json.str(bank, "banklogo"),
                    "bankcall", Json.str(bank, "bankcall"),
                    "c_lilv_url", call.store.base + "tools/caiwu/lilv?kind=cunkuan&bank=" + name,
                    "d_lilv_url", call.store.base + "tools/caiwu/lilv?kind=daikuan&bank=" + name,
                    "guanwang", call.store.base + "tools/caiwu/guanwang?bank=" + name));
        }
        return Reply.json(Json.obj("ds", ds));
    }

    private static Reply ratePage(Call call) {
        JsonObject bank = call.store.find(SEED, "banks", "bankname", call.get("bank"));
        if (bank == null) {
            return Reply.notFound("no bank " + call.get("bank"));
        }
        String kind = call.get("kind").equals("daikuan") ? "daikuan" : "cunkuan";
        List<String> lines = new ArrayList<>();
        for (JsonElement e : Json.arr(bank.getAsJsonObject("rates"), kind)) {
            lines.add(e.getAsJsonArray().get(0).getAsString() + "：" + e.getAsJsonArray().get(1).getAsString());
        }
        return Reply.html(AppArea.page(Json.str(bank, "bankname") + (kind.equals("daikuan") ? "贷款利率" : "存款利率"),
                lines.toArray(new String[0])));
    }

    private static Reply bankPage(Call call) {
        JsonObject bank = call.store.find(SEED, "banks", "bankname", call.get("bank"));
        if (bank == null) {
            return Reply.notFound("no bank " + call.get("bank"));
        }
        return Reply.html(AppArea.page(Json.str(bank, "bankname"), "客服热线：" + Json.str(bank, "bankcall")));
    }

    /* -------------------------------------------- assets ------------------------------------------- */

    private static final String[] HOUSE_FIELDS = {"address", "village", "mianji", "danjia", "zonge"};
    private static final String[] OTHER_FIELDS = {"zichan_name", "zichan_jine", "zichan_num", "beizhu"};

    /** Adds a house or other asset of the signed-in user, or changes one of theirs (by id). */
    private static Reply saveAsset(Call call, String list, String kind, boolean update) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.sealed(Json.result("token", "登录已失效，请重新登录"));
        }
        String[] fields = kind.equals("fang") ? HOUSE_FIELDS : OTHER_FIELDS;
        for (String field : fields) {
            if (!field.equals("beizhu") && call.get(field).isEmpty()) {
                return Reply.sealed(Json.result("fail", "请填写完整的资产信息"));
            }
        }
        JsonObject record;
        if (update) {
            record = ownRecord(call, list, user);
            if (record == null) {
                return Reply.sealed(Json.result("fail", "该资产不存在"));
            }
        } else {
            record = Json.obj("id", call.store.nextId(kind), "userid", Json.str(user, "userid"));
            call.store.list(SEED, list).add(record);
        }
        for (String field : fields) {
            record.addProperty(field, call.get(field));
        }
        JsonObject answer = Json.result("suc", update ? "修改成功" : "添加成功");
        answer.addProperty("id", Json.str(record, "id"));
        return Reply.sealed(answer);
    }

    private static Reply deleteAsset(Call call, String list) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.sealed(Json.result("token", "登录已失效，请重新登录"));
        }
        JsonObject record = ownRecord(call, list, user);
        if (record == null) {
            return Reply.sealed(Json.result("fail", "该资产不存在"));
        }
        call.store.list(SEED, list).remove(record);
        return Reply.sealed(Json.result("suc", "删除成功"));
    }

    private static Reply houses(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.sealed(Json.result("token", "登录已失效，请重新登录"));
        }
        JsonObject answer = Json.suc();
        answer.add("ds", ownRecords(call.store, "houses", user, HOUSE_FIELDS));
        return Reply.sealed(answer);
    }

    private static Reply otherAsset(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.sealed(Json.result("token", "登录已失效，请重新登录"));
        }
        JsonArray ds = new JsonArray();
        JsonObject record = ownRecord(call, "otherAssets", user);
        if (record != null) {
            ds.add(asset(record, OTHER_FIELDS));
        }
        JsonObject answer = Json.suc();
        answer.add("ds", ds);
        return Reply.sealed(answer);
    }

    /** The assets overview: each house (total price) and other asset (amount), with their sum. */
    private static Reply assetSummary(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.sealed(Json.result("token", "登录已失效，请重新登录"));
        }
        JsonArray data = new JsonArray();
        double sum = 0;
        for (JsonElement e : ownRecords(call.store, "houses", user, HOUSE_FIELDS)) {
            JsonObject h = e.getAsJsonObject();
            data.add(Json.obj("id", Json.str(h, "id"), "name", Json.str(h, "village"), "value", Json.str(h, "zonge"), "type", "fang"));
            sum += Json.num(h, "zonge");
        }
        for (JsonElement e : ownRecords(call.store, "otherAssets", user, OTHER_FIELDS)) {
            JsonObject o = e.getAsJsonObject();
            data.add(Json.obj("id", Json.str(o, "id"), "name", Json.str(o, "zichan_name"), "value", Json.str(o, "zichan_jine"), "type", "qita"));
            sum += Json.num(o, "zichan_jine");
        }
        JsonObject answer = Json.suc();
        answer.add("data", data);
        answer.addProperty("yue_he", Json.amount(sum));
        return Reply.sealed(answer);
    }

    private static JsonObject ownRecord(Call call, String list, JsonObject user) {
        JsonObject record = call.store.find(SEED, list, "id", call.get("id"));
        return record != null && Json.str(record, "userid").equals(Json.str(user, "userid")) ? record : null;
    }

    private static JsonArray ownRecords(Store store, String list, JsonObject user, String[] fields) {
        JsonArray own = new JsonArray();
        for (JsonElement e : store.list(SEED, list)) {
            if (Json.str(e.getAsJsonObject(), "userid").equals(Json.str(user, "userid"))) {
                own.add(asset(e.getAsJsonObject(), fields));
            }
        }
        return own;
    }

    private static JsonObject asset(JsonObject record, String[] fields) {
        JsonObject item = Json.obj("id", Json.str(record, "id"));
        for (String field : fields) {
            item.addProperty(field, Json.str(record, field));
        }
        return item;
    }

    /* ----------------------------------------- phone top-up ----------------------------------------- */

    /** The amounts for a number: its carrier and area from the number's first digits. */
    private static Reply rechargeAmounts(Call call) {
        if (call.user() == null) {
            return Reply.sealed(Json.result("token", "登录已失效，请重新登录"));
        }
        String mobile = call.get("mobile");
        String carrier = carrier(call.store, mobile);
        if (carrier == null) {
            return Reply.sealed(Json.result("fail", "暂不支持该号码充值"));
        }
        JsonObject recharge = call.store.seed(SEED).getAsJsonObject("recharge");
        String area = Json.str(recharge.getAsJsonObject("areas"), mobile.substring(0, 3));
        JsonObject answer = Json.suc();
        answer.addProperty("area", area + carrier);
        answer.add("list", recharge.getAsJsonArray("amounts").deepCopy());
        return Reply.sealed(answer);
    }

    /** Saves an order of an offered amount for the number; it stays unpaid until the payment is confirmed. */
    private static Reply rechargeSave(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.sealed(Json.result("token", "登录已失效，请重新登录"));
        }
        String mobile = call.get("mobile");
        JsonObject amount = offered(call.store, call.get("money"), call.get("shelftype"));
        if (carrier(call.store, mobile) == null || amount == null) {
            return Reply.sealed(Json.result("fail", "下单失败，请重新选择充值金额"));
        }
        String id = call.store.nextId("recharge");
        call.store.list(SEED, "rechargeOrders").add(Json.obj("id", id, "userid", Json.str(user, "userid"),
                "mobile", mobile, "money", Json.str(amount, "money"), "price", Json.str(amount, "price"),
                "title", "话费充值" + Json.str(amount, "money") + "元", "ordertime", now(), "status", "待支付",
                "prepayid", ""));
        JsonObject answer = Json.result("suc", "下单成功");
        answer.addProperty("id", id);
        return Reply.sealed(answer);
    }

    /** The WeChat prepaid order of the user's latest unpaid order for that number and amount. */
    private static Reply rechargePrepay(Call call) throws NoSuchAlgorithmException {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.sealed(Json.result("token", "登录已失效，请重新登录"));
        }
        JsonObject order = null;
        for (JsonElement e : call.store.list(SEED, "rechargeOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.str(o, "userid").equals(Json.str(user, "userid")) && Json.str(o, "mobile").equals(call.get("mobile"))
                    && Json.str(o, "money").equals(call.get("money")) && Json.str(o, "status").equals("待支付")) {
                order = o;
            }
        }
        if (order == null) {
            return Reply.sealed(Json.result("fail", "订单不存在"));
        }
        // WeChat Pay issues a real prepayid from its order API. This one is built here from the
        // order id and the clock, and the appid, partnerid and signing key are fixed values, so no
        // payment can follow and the order stays 待支付.
        String prepayid = "wx" + Json.str(order, "id") + System.currentTimeMillis();
        order.addProperty("prepayid", prepayid);
        Map<String, String> pay = new LinkedHashMap<>();
        pay.put("appid", "wx00stand0in0pay");
        pay.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
        pay.put("package", "Sign=WXPay");
        pay.put("partnerid", "1900000109");
        pay.put("prepayid", prepayid);
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> p : pay.entrySet()) {
            signed.append(p.getKey()).append('=').append(p.getValue()).append('&');
        }
        JsonObject answer = Json.result("suc", "");
        for (Map.Entry<String, String> p : pay.entrySet()) {
            answer.addProperty(p.getKey(), p.getValue());
        }
        answer.addProperty("sign", md5(signed.append("key=stand-in").toString()));
        return Reply.sealed(answer);
    }

    /** Submits a paid order for the top-up. No payment reaches the stand-in, so an order is never paid. */
    private static Reply rechargeSubmit(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.sealed(Json.result("token", "登录已失效，请重新登录"));
        }
        JsonObject order = call.store.find(SEED, "rechargeOrders", "id", call.get("userorderid"));
        if (order == null || !Json.str(order, "userid").equals(Json.str(user, "userid"))) {
            return Reply.sealed(Json.result("fail", "订单不存在"));
        }
        if (Json.str(order, "status").equals("待支付")) {
            return Reply.sealed(Json.result("fail", "订单未支付"));
        }
        return Reply.sealed(Json.result("suc", "充值已提交"));
    }

    /** The user's orders, newest first, grouped by month. */
    private static Reply rechargeRecords(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.sealed(Json.result("token", "登录已失效，请重新登录"));
        }
        Map<String, JsonArray> months = new LinkedHashMap<>();
        JsonArray orders = call.store.list(SEED, "rechargeOrders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (!Json.str(o, "userid").equals(Json.str(user, "userid"))) {
                continue;
            }
            String month = Json.str(o, "ordertime").substring(0, 7);
            if (!months.containsKey(month)) {
                months.put(month, new JsonArray());
            }
            months.get(month).add(Json.obj("title", Json.str(o, "title"), "mobile", Json.str(o, "mobile"),
                    "ordertime", Json.str(o, "ordertime"), "money", Json.str(o, "price"), "status", Json.str(o, "status")));
        }
        JsonArray ds = new JsonArray();
        for (Map.Entry<String, JsonArray> m : months.entrySet()) {
            ds.add(Json.obj("month", m.getKey(), "list", m.getValue()));
        }
        JsonObject answer = Json.suc();
        answer.add("ds", ds);
        return Reply.sealed(answer);
    }

    private static String carrier(Store store, String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            return null;
        }
        for (JsonElement e : store.seed(SEED).getAsJsonObject("recharge").getAsJsonArray("segments")) {
            for (String prefix : Json.str(e.getAsJsonObject(), "prefix").split(",")) {
                if (mobile.startsWith(prefix)) {
                    return Json.str(e.getAsJsonObject(), "carrier").substring(2);
                }
            }
        }
        return null;
    }

    private static JsonObject offered(Store store, String money, String shelftype) {
        for (JsonElement e : store.seed(SEED).getAsJsonObject("recharge").getAsJsonArray("amounts")) {
            JsonObject a = e.getAsJsonObject();
            if (Json.str(a, "money").equals(money) && Json.str(a, "shelftype").equals(shelftype)) {
                return a;
            }
        }
        return null;
    }

    /* ---------------------------------------- 社保 / 公积金 ---------------------------------------- */

    /** The cities whose 社保 (kind "shebao") or 公积金 login site can be opened, with its address. */
    private static Reply sites(Call call, String kind) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store.list(SEED, kind + "Cities")) {
            JsonObject city = e.getAsJsonObject();
            list.add(Json.obj("city", Json.str(city, "city"), "flag", Json.str(city, "flag"),
                    "url", call.store.base + "tools/" + kind + "/login?city=" + urlEncode(Json.str(city, "city"))));
        }
        return Reply.json(Json.obj("list", list));
    }

    /** The pages of the signed-in user's 社保 and 公积金 accounts; "" for one not linked yet. */
    private static Reply accessUrls(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.sealed(Json.result("token", "登录已失效，请重新登录"));
        }
        JsonObject answer = new JsonObject();
        for (String kind : new String[]{"shebao", "gongjijin"}) {
            JsonObject account = call.store.find(SEED, kind + "Accounts", "userid", Json.str(user, "userid"));
            String url = account == null ? "" : call.store.base + "tools/" + kind + "/detail?account=" + Json.str(account, "account");
            String flag = account == null ? "" : Json.str(call.store.find(SEED, kind + "Cities", "city", Json.str(account, "city")), "flag");
            boolean shebao = kind.equals("shebao");
            answer.addProperty(kind + "Url", url);
            answer.addProperty(kind + "flag", flag);
            answer.addProperty(shebao ? "sblasttime" : "gjjlasttime", account == null ? "" : Json.str(account, "lasttime"));
            answer.addProperty(shebao ? "sbuserId" : "gjjuserId", account == null ? "" : Json.str(account, "account"));
        }
        answer.addProperty("shebaoskip", "");
        return Reply.sealed(answer);
    }

    /**
     * A city's login site: GET shows the form; its POST (account and password of the 社保/公积金
     * centre, the city in the address) shows that account, or says why not.
     */
    private static Reply siteLogin(Call call, String kind) {
        String title = call.get("city") + (kind.equals("shebao") ? "社保查询" : "公积金查询");
        if (call.method.equals("GET")) {
            return Reply.html(form(title, "login?city=" + urlEncode(call.get("city")),
                    new String[][]{{"account", "账号"}, {"password", "密码"}}, "登录"));
        }
        JsonObject a = call.store.find(SEED, kind + "Accounts", "account", call.get("account"));
        if (a == null || !Json.str(a, "password").equals(call.get("password")) || !Json.str(a, "city").equals(call.get("city"))) {
            return Reply.html(AppArea.page(title, "账号或密码错误"));
        }
        return accountPage(a, kind);
    }

    private static Reply accountPage(Call call, String kind) {
        JsonObject a = call.store.find(SEED, kind + "Accounts", "account", call.get("account"));
        if (a == null) {
            return Reply.notFound("no account " + call.get("account"));
        }
        return accountPage(a, kind);
    }

    private static Reply accountPage(JsonObject a, String kind) {
        List<String> lines = new ArrayList<>();
        lines.add("姓名：" + Json.str(a, "name"));
        lines.add("账号：" + Json.str(a, "account"));
        lines.add("单位：" + Json.str(a, "company"));
        if (kind.equals("shebao")) {
            lines.add("缴费基数：" + Json.str(a, "base"));
            for (JsonElement m : Json.arr(a, "months")) {
                JsonArray row = m.getAsJsonArray();
                lines.add(row.get(0).getAsString() + " 个人缴纳 " + row.get(1).getAsString() + " 单位缴纳 " + row.get(2).getAsString());
            }
        } else {
            lines.add("余额：" + Json.str(a, "balance"));
            lines.add("月缴存额：" + Json.str(a, "monthly"));
            for (JsonElement m : Json.arr(a, "months")) {
                JsonArray row = m.getAsJsonArray();
                lines.add(row.get(0).getAsString() + " 汇缴 " + row.get(1).getAsString());
            }
        }
        return Reply.html(AppArea.page(kind.equals("shebao") ? "社保详情" : "公积金详情", lines.toArray(new String[0])));
    }

    /** 找回公积金账号: GET shows the form (name, ID card number); its POST answers the account number of that person. */
    private static Reply findFundNumber(Call call) {
        if (call.method.equals("GET")) {
            return Reply.html(form("找回公积金账号", "findnum", new String[][]{{"name", "姓名"}, {"idcard", "身份证号"}}, "查询"));
        }
        for (JsonElement e : call.store.list(SEED, "gongjijinAccounts")) {
            JsonObject a = e.getAsJsonObject();
            if (Json.str(a, "name").equals(call.get("name")) && Json.str(a, "idcard").equalsIgnoreCase(call.get("idcard"))) {
                return Reply.html(AppArea.page("找回公积金账号", "您的公积金账号：" + Json.str(a, "account"), "所在城市：" + Json.str(a, "city")));
            }
        }
        return Reply.html(AppArea.page("找回公积金账号", "未查询到您的公积金账号，请核对姓名和身份证号"));
    }

    /* ------------------------------------------- helpers ------------------------------------------- */

    /** A page with a form posting the fields (name, label) to the action. */
    private static String form(String title, String action, String[][] fields, String button) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h3>").append(title).append("</h3><form method=\"post\" action=\"").append(action).append("\">");
        for (String[] field : fields) {
            sb.append("<p>").append(field[1]).append(" <input name=\"").append(field[0]).append("\"></p>");
        }
        return sb.append("<button type=\"submit\">").append(button).append("</button></form></body></html>").toString();
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement e : values) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT));
    }

    private static String md5(String text) throws NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format(Locale.ROOT, "%02X", b));
        }
        return sb.toString();
    }
}
