package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the app's servers, the insurance API (seed insurance.json and adverts.json):
 * InsuranceNetService.fetchData posts {d: AES(json)} to insurance baoxian/getdata and reads
 * {d: AES(answer)}; every answer carries result/msg and its "data". An answer to a request
 * without a valid session is {"result":"token"}, which the app turns into its sign-in prompt.
 * Also serves the product page the shop opens (insurance baoxian/productdetail?productid=) and
 * the policy page of a policy's pageurl (insurance baoxian/policydetail?id=), and the pictures
 * the app uploads (insurance upload/NAME). Policies the app adds, photo parsing jobs, uploads and
 * profile changes are kept in the same records for the rest of the run.
 */
final class InsuranceArea implements Routes.Area {

    private static final String GETDATA = "baoxian/getdata";

    @Override
    public void register(Routes routes) {
        routes.on("insurance", GETDATA, "advertisement", InsuranceArea::adverts);
        routes.on("insurance", GETDATA, "addclickcount", InsuranceArea::addClick);
        routes.on("insurance", GETDATA, "shouyebiaoqian", InsuranceArea::labels);
        routes.on("insurance", GETDATA, "hotproductlist", InsuranceArea::hotProducts);
        routes.on("insurance", GETDATA, "baodanlist", InsuranceArea::policiesByInsured);
        routes.on("insurance", "baoxian/productdetail", null, InsuranceArea::productPage);
        routes.on("insurance", "baoxian/policydetail", null, InsuranceArea::policyPage);
        // policies by photo, form or hand, their parsing and detail; the shop's lists; the profile
        routes.on("insurance", GETDATA, "uploadimgtoserver", InsuranceArea::uploadImage);
        routes.on("insurance", "upload/*", null, InsuranceArea::uploadedImage);
        routes.on("insurance", GETDATA, "addbaodan", InsuranceArea::addPolicy);
        routes.on("insurance", GETDATA, "addbaodanpage", InsuranceArea::policyForm);
        routes.on("insurance", GETDATA, "baodanjiexi", InsuranceArea::parsing);
        routes.on("insurance", GETDATA, "baodandetail", InsuranceArea::policyDetail);
        routes.on("insurance", GETDATA, "deletebaodan", InsuranceArea::deletePolicy);
        routes.on("insurance", GETDATA, "getcategorylist", InsuranceArea::categories);
        routes.on("insurance", GETDATA, "getfamily", InsuranceArea::family);
        routes.on("insurance", GETDATA, "companylist", InsuranceArea::companies);
        routes.on("insurance", GETDATA, "getrenqun", InsuranceArea::crowds);
        routes.on("insurance", GETDATA, "productlist", InsuranceArea::productList);
        routes.on("insurance", GETDATA, "myshoucang", InsuranceArea::productList);
        routes.on("insurance", GETDATA, "gethotsearchkey", InsuranceArea::hotSearchKeys);
        routes.on("insurance", GETDATA, "personalinfo", InsuranceArea::personalInfo);
        routes.on("insurance", GETDATA, "editpersonalinfo", InsuranceArea::editPersonalInfo);
    }

    /** The advert slots for the asking system ("andriod" as the app spells it), with the search hint. */
    private static Reply adverts(Call call) {
        String system = call.get("system").toLowerCase(java.util.Locale.ROOT);
        JsonObject data = new JsonObject();
        for (String slot : new String[]{"baoxian_top", "baoxian_center", "baoxian_bottom", "loginalert", "uploadbaodan"}) {
            data.add(slot, new JsonArray());
        }
        for (JsonElement e : call.store.list("adverts", "insurance")) {
            JsonObject ad = e.getAsJsonObject();
            String only = Json.str(ad, "system");
            if (!only.isEmpty() && !system.startsWith(only.substring(0, 3))) {
                continue;
            }
            JsonObject item = Json.copy(ad);
            item.remove("slot");
            item.remove("clicks");
            item.remove("system");
            data.getAsJsonArray(Json.str(ad, "slot")).add(item);
        }
        JsonObject answer = Json.suc();
        answer.add("data", data);
        JsonArray keys = call.store.seed("insurance").getAsJsonArray("hotsearchkeys");
        answer.addProperty("searchkey", keys.size() == 0 ? "" : keys.get(0).getAsString());
        return Reply.sealed(answer);
    }

    /** Counts a tap on a product (productid) or an advert (name). */
    private static Reply addClick(Call call) {
        JsonObject hit = call.get("productid").isEmpty() ? null
                : call.store.find("insurance", "products", "productid", call.get("productid"));
        if (hit == null && !call.get("name").isEmpty()) {
            hit = call.store.find("adverts", "insurance", "name", call.get("name"));
        }
        if (hit == null) {
            return Reply.sealed(Json.result("fail", "没有找到该产品"));
        }
        hit.addProperty("clicks", (long) Json.num(hit, "clicks") + 1);
        JsonObject answer = Json.suc();
        answer.addProperty("count", (long) Json.num(hit, "clicks"));
        return Reply.sealed(answer);
    }

    /** The shop's labels in their order, each with the number of products under it. */
    private static Reply labels(Call call) {
        List<JsonObject> labels = new ArrayList<>();
        for (JsonElement e : call.store.list("insurance", "labels")) {
            labels.add(e.getAsJsonObject());
        }
        labels.sort((a, b) -> Double.compare(Json.num(a, "sort"), Json.num(b, "sort")));
        JsonArray data = new JsonArray();
        for (JsonObject label : labels) {
            JsonObject item = Json.obj("name", Json.str(label, "name"),
                    "biaoqianid", Json.str(label, "biaoqianid"),
                    "logourl", Json.str(label, "logourl"),
                    "count", productsOf(call.store, Json.str(label, "biaoqianid")).size(),
                    "mappinglist", new JsonArray());
            data.add(item);
        }
        JsonObject answer = Json.suc();
        answer.add("data", data);
        return Reply.sealed(answer);
    }

    /** The hot products, most tapped first, then best selling. */
    private static Reply hotProducts(Call call) {
        List<JsonObject> hot = new ArrayList<>();
        for (JsonElement e : call.store.list("insurance", "products")) {
            if (e.getAsJsonObject().has("hot") && e.getAsJsonObject().get("hot").getAsBoolean()) {
                hot.add(e.getAsJsonObject());
            }
        }
        hot.sort((a, b) -> {
            int c = Double.compare(Json.num(b, "clicks"), Json.num(a, "clicks"));
            return c != 0 ? c : Double.compare(Json.num(b, "sales"), Json.num(a, "sales"));
        });
        JsonArray data = new JsonArray();
        for (JsonObject p : hot) {
            data.add(product(call.store, p));
        }
        JsonObject answer = Json.suc();
        answer.add("data", data);
        return Reply.sealed(answer);
    }

    /**
     * The signed-in user's policies, one page per insured person: totals of premiums and sums
     * insured, the policies in force, the premiums still to pay and a count per category.
     */
    private static Reply policiesByInsured(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.sealed(Json.result("token", "登录已失效，请重新登录"));
        }
        Map<String, List<JsonObject>> byInsured = new LinkedHashMap<>();
        for (JsonElement e : call.store.list("insurance", "policies")) {
            JsonObject policy = e.getAsJsonObject();
            if (Json.str(policy, "userid").equals(Json.str(user, "userid"))) {
                String insured = Json.str(policy, "beibaoname");
                if (!byInsured.containsKey(insured)) {
                    byInsured.put(insured, new ArrayList<>());
                }
                byInsured.get(insured).add(policy);
            }
        }
        LocalDate today = LocalDate.now();
        JsonArray data = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> entry : byInsured.entrySet()) {
            double premiums = 0;
            double insured = 0;
            double yearly = 0;
            double due = 0;
            int inForce = 0;
            Map<String, JsonObject> categories = new LinkedHashMap<>();
            JsonArray products = new JsonArray();
            for (JsonObject policy : entry.getValue()) {
                JsonObject item = policy(call.store, policy, today);
                boolean active = item.get("baodanstatus").getAsInt() == 0;
                double premium = Json.num(policy, "nianbaofei");
                premiums += premium;
                insured += Json.num(policy, "baoe");
                if (active) {
                    inForce++;
                    yearly += premium;
                    if (Json.num(policy, "jiaofei_end") >= today.getYear()) {
                        due += premium;
                    }
                }
                String categoryid = Json.str(policy, "categoryid");
                JsonObject category = categories.get(categoryid);
                if (category == null) {
                    category = Json.obj("categoryid", categoryid, "categoryname", Json.str(item, "categoryname"), "count", 0, "baoe", "0");
                    categories.put(categoryid, category);
                }
                category.addProperty("count", category.get("count").getAsInt() + 1);
                category.addProperty("baoe", Json.amount(Json.num(category, "baoe") + Json.num(policy, "baoe")));
                products.add(item);
            }
            JsonArray categoryList = new JsonArray();
            for (JsonObject c : categories.values()) {
                categoryList.add(c);
            }
            data.add(Json.obj("beibaoname", entry.getKey(),
                    "zongbaofei", Json.amount(premiums),
                    "zongbaoe", Json.amount(insured),
                    "youxiaonum", inForce,
                    "nianbaofei", Json.amount(yearly),
                    "daijiaobaofei", Json.amount(due),
                    "categorylist", categoryList,
                    "productlist", products));
        }
        JsonObject answer = Json.suc();
        answer.add("data", data);
        return Reply.sealed(answer);
    }

    private static Reply productPage(Call call) {
        JsonObject p = call.store.find("insurance", "products", "productid", call.get("productid"));
        if (p == null) {
            return Reply.notFound("no product " + call.get("productid"));
        }
        JsonObject item = product(call.store, p);
        return Reply.html(AppArea.page(Json.str(item, "name"), Json.str(item, "subname"),
                "保险公司：" + Json.str(item, "companyname"),
                "保障期限：" + Json.str(item, "xs_qixian"),
                "投保年龄：" + Json.str(item, "xs_agemin") + "-" + Json.str(item, "xs_agemax"),
                "保费：" + Json.amount(Json.num(item, "price")) + "元起"));
    }

    private static Reply policyPage(Call call) {
        JsonObject policy = call.store.find("insurance", "policies", "id", call.get("id"));
        if (policy == null) {
            return Reply.notFound("no policy " + call.get("id"));
        }
        JsonObject item = policy(call.store, policy, LocalDate.now());
        return Reply.html(AppArea.page(Json.str(item, "name") + "(" + Json.str(item, "categoryname") + ")",
                "保险公司：" + Json.str(item, "companyname"),
                "投保人：" + Json.str(item, "toubaoname") + "  被保险人：" + Json.str(item, "beibaoname"),
                "保额：" + Json.str(item, "baoe") + "万  年保费：" + Json.str(item, "nianbaofei") + "元",
                item.get("baodanstatus").getAsInt() == 0 ? "保障中" : "已失效"));
    }

    /* ------------------------- policies: photos, form, parsing, detail ------------------------- */

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** How long the parsing of uploaded policy photos takes. */
    private static final int PARSE_HOURS = 24;
    private static final int PAGE_SIZE = 10;

    private static Reply signInFirst() {
        return Reply.sealed(Json.result("token", "登录已失效，请重新登录"));
    }

    private static Reply fail(String msg) {
        return Reply.sealed(Json.result("fail", msg));
    }

    private static Reply data(JsonElement data) {
        JsonObject answer = Json.suc();
        answer.add("data", data);
        return Reply.sealed(answer);
    }

    /**
     * Keeps a picture the app uploads (imgbase64: Base64, which the profile screen also
     * URL-encodes) and answers the address upload/NAME serves it under.
     */
    private static Reply uploadImage(Call call) throws Exception {
        JsonObject user = call.user();
        if (user == null) {
            return signInFirst();
        }
        String text = call.get("imgbase64");
        if (text.contains("%")) {
            text = URLDecoder.decode(text, "UTF-8");
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        String ext = bytes.length > 4 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' ? "png"
                : bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? "jpg" : null;
        if (ext == null) {
            return fail("请上传图片");
        }
        String name = call.store.nextId("upload") + "." + ext;
        call.store.list("insurance", "uploads").add(Json.obj("name", name, "userid", Json.str(user, "userid"),
                "data", Base64.getEncoder().encodeToString(bytes)));
        JsonObject answer = Json.suc();
        answer.addProperty("url", call.store.base + "insurance/upload/" + name);
        return Reply.sealed(answer);
    }

    private static Reply uploadedImage(Call call) {
        String name = call.path.substring(call.path.lastIndexOf('/') + 1);
        JsonObject image = call.store.find("insurance", "uploads", "name", name);
        if (image == null) {
            return Reply.notFound("no picture " + name);
        }
        return Reply.bytes(name.endsWith(".png") ? "image/png" : "image/jpeg", Base64.getDecoder().decode(Json.str(image, "data")));
    }

    /**
     * Adds a policy of the signed-in user. bdtype 1: photos of it (imgurls, comma separated),
     * kept as a parsing job that baodanjiexi reports; bdtype 0: its fields, from the upload form
     * (baozhang_date "start-end") or the manual screen (baozhang_start, baozhang_end). With
     * baodanid the user's policy of that id is changed instead; blank fields keep their value.
     */
    private static Reply addPolicy(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return signInFirst();
        }
        String userid = Json.str(user, "userid");
        if (call.get("bdtype").equals("1")) {
            List<String> urls = new ArrayList<>();
            for (String url : call.get("imgurls").split(",")) {
                if (!url.trim().isEmpty()) {
                    urls.add(url.trim());
                }
            }
            if (urls.isEmpty()) {
                return fail("请上传保单照片");
            }
            call.store.list("insurance", "parsings").add(Json.obj("id", call.store.nextId("parsing"), "userid", userid,
                    "imgurls", String.join(",", urls), "time", LocalDateTime.now().format(MINUTE)));
            return Reply.sealed(Json.result("suc", "上传成功"));
        }
        JsonObject policy = null;
        if (!call.get("baodanid").isEmpty()) {
            policy = ownPolicy(call.store, userid, call.get("baodanid"));
            if (policy == null) {
                return fail("保单不存在");
            }
        }
        JsonObject merged = policy == null ? new JsonObject() : Json.copy(policy);
        String[][] names = {{"productname", "name"}, {"categoryid", "categoryid"}, {"companyid", "companyid"},
                {"companyname_other", "companyname_other"}, {"toubaoname", "toubaoname"}, {"beibaoname", "beibaoname"},
                {"zongbaoe", "baoe"}, {"nianbaofei", "nianbaofei"}, {"baozhangtype", "baozhangtype"},
                {"baozhang_start", "baozhang_start"}, {"baozhang_end", "baozhang_end"}, {"jiaofeiriqi", "jiaofeiriqi"},
                {"jiaofeinianxian", "jiaofeinianxian"}, {"baodanhao", "baodanhao"}, {"beibaoidcard", "beibaoidcard"},
                {"carnumber", "carnumber"}, {"engineno", "engineno"}, {"frameno", "frameno"}};
        for (String[] name : names) {
            String value = call.get(name[0]).trim();
            if (!value.isEmpty()) {
                merged.addProperty(name[1], value);
            }
        }
        String[] term = call.get("baozhang_date").split("-");
        if (term.length == 2) {
            merged.addProperty("baozhang_start", term[0].trim());
            merged.addProperty("baozhang_end", term[1].trim());
        }
        if (Json.str(merged, "name").isEmpty()) {
            return fail("请输入产品名称");
        }
        if (call.store.find("insurance", "categories", "categoryid", Json.str(merged, "categoryid")) == null) {
            return fail("请选择险种");
        }
        if (Json.str(merged, "companyid").equals("0") ? Json.str(merged, "companyname_other").isEmpty()
                : call.store.find("insurance", "companies", "companyid", Json.str(merged, "companyid")) == null) {
            return fail("请选择保险公司");
        }
        if (Json.str(merged, "beibaoname").isEmpty()) {
            return fail("请输入被保险人");
        }
        if (!Json.str(merged, "baoe").matches("\\d+(\\.\\d+)?") || Json.num(merged, "baoe") <= 0) {
            return fail("请输入正确的保额");
        }
        if (!Json.str(merged, "nianbaofei").matches("(\\d+(\\.\\d+)?)?")) {
            return fail("请输入正确的年保费");
        }
        boolean lifelong = Json.str(merged, "baozhangtype").equals("1");
        merged.addProperty("baozhangtype", lifelong ? 1 : 0);
        LocalDate start;
        LocalDate end;
        LocalDate firstPayment;
        try {
            start = date(Json.str(merged, "baozhang_start"));
            end = lifelong ? null : date(Json.str(merged, "baozhang_end"));
            firstPayment = date(Json.str(merged, "jiaofeiriqi"));
        } catch (java.time.format.DateTimeParseException e) {
            return fail("日期格式不正确");
        }
        if (start != null && end != null && end.isBefore(start)) {
            return fail("保障结束日期不能早于开始日期");
        }
        merged.addProperty("baozhang_start", start == null ? "" : start.toString());
        merged.addProperty("baozhang_end", end == null ? "" : end.toString());
        int years = (int) Json.num(merged, "jiaofeinianxian");
        if (firstPayment != null && years > 0) {
            merged.addProperty("jiaofei_end", String.valueOf(firstPayment.getYear() + years - 1));
        }
        JsonObject answer;
        if (policy == null) {
            merged.addProperty("id", call.store.nextId("policy"));
            merged.addProperty("userid", userid);
            merged.addProperty("imageurls", "");
            call.store.list("insurance", "policies").add(merged);
            answer = Json.result("suc", "添加成功");
        } else {
            for (Map.Entry<String, JsonElement> e : merged.entrySet()) {
                policy.add(e.getKey(), e.getValue());
            }
            answer = Json.result("suc", "修改成功");
        }
        answer.addProperty("id", Json.str(merged, "id"));
        return Reply.sealed(answer);
    }

    /** A date as the app writes it (2018/05/01 or 2018-05-01), null when blank. */
    private static LocalDate date(String text) {
        return text.isEmpty() ? null : LocalDate.parse(text.replace('/', '-'));
    }

    private static JsonObject ownPolicy(Store store, String userid, String id) {
        for (JsonElement e : store.list("insurance", "policies")) {
            JsonObject policy = e.getAsJsonObject();
            if (Json.str(policy, "id").equals(id) && Json.str(policy, "userid").equals(userid)) {
                return policy;
            }
        }
        return null;
    }

    /** The user's uploaded policy photos, newest first: parsed PARSE_HOURS after the upload. */
    private static Reply parsing(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return signInFirst();
        }
        LocalDateTime now = LocalDateTime.now();
        JsonArray data = new JsonArray();
        JsonArray parsings = call.store.list("insurance", "parsings");
        for (int i = parsings.size() - 1; i >= 0; i--) {
            JsonObject job = parsings.get(i).getAsJsonObject();
            if (!Json.str(job, "userid").equals(Json.str(user, "userid"))) {
                continue;
            }
            LocalDateTime end = LocalDateTime.parse(Json.str(job, "time"), MINUTE).plusHours(PARSE_HOURS);
            boolean done = !now.isBefore(end);
            data.add(Json.obj("title", "保单照片" + Json.str(job, "imgurls").split(",").length + "张，" + (done ? "解析完成" : "解析中"),
                    "status", done ? "1" : "0",
                    "time", Json.str(job, "time"),
                    "endtime", end.format(MINUTE)));
        }
        return data(data);
    }

    /**
     * The upload form, one row per field (type 0 input, 1 date, 2 options, 3 radio, 4 start and
     * end date, 5 company, 6 category grid, 7 divider). With baodanid it is filled from the
     * user's policy, whose category and company then need not be chosen again.
     */
    private static Reply policyForm(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return signInFirst();
        }
        JsonObject policy = new JsonObject();
        boolean edit = !call.get("baodanid").isEmpty();
        if (edit) {
            policy = ownPolicy(call.store, Json.str(user, "userid"), call.get("baodanid"));
            if (policy == null) {
                return fail("保单不存在");
            }
        }
        JsonObject category = call.store.find("insurance", "categories", "categoryid", Json.str(policy, "categoryid"));
        JsonObject company = call.store.find("insurance", "companies", "companyid", Json.str(policy, "companyid"));
        boolean car = Json.str(category, "categoryname").contains("车险");
        boolean lifelong = Json.num(policy, "baozhangtype") == 1;

        JsonArray categories = new JsonArray();
        for (JsonElement e : call.store.list("insurance", "categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.add(option(Json.str(c, "categoryid"), Json.str(c, "categoryname"),
                    mapping("carnumber", Json.str(c, "categoryname").contains("车险") ? 1 : 0, "")));
        }
        JsonArray people = new JsonArray();
        for (String name : familyNames(call.store, Json.str(user, "userid"))) {
            people.add(option(name, name));
        }
        JsonArray years = new JsonArray();
        for (String n : new String[]{"1", "5", "10", "15", "20", "30"}) {
            years.add(option(n, n + "年"));
        }
        String term = Json.str(policy, "baozhang_start").replace('-', '/') + "-" + Json.str(policy, "baozhang_end").replace('-', '/');

        JsonArray list = new JsonArray();
        list.add(field(6, "categoryid", "险种", Json.str(category, "categoryname"), 2, edit ? 0 : 1, 1, categories));
        JsonObject companyRow = field(5, "companyid", "保险公司", Json.str(company, "companyname"), 2, edit ? 0 : 1, 1, new JsonArray());
        companyRow.add("companylist", companyGroups(call.store, false));
        list.add(companyRow);
        list.add(field(0, "productname", "产品名称", Json.str(policy, "name"), 2, 1, 1, new JsonArray()));
        list.add(field(0, "carnumber", "车牌号", Json.str(policy, "carnumber"), 2, 0, car ? 1 : 0, new JsonArray()));
        list.add(field(7, "line1", "", "", 2, 0, 1, new JsonArray()));
        list.add(field(0, "toubaoname", "投保人", Json.str(policy, "toubaoname"), 2, 1, 1, people));
        list.add(field(0, "beibaoname", "被保险人", Json.str(policy, "beibaoname"), 2, 1, 1, people));
        list.add(field(0, "zongbaoe", "保额(万元)", Json.str(policy, "baoe"), 1, 1, 1, new JsonArray()));
        list.add(field(0, "nianbaofei", "年保费(元)", Json.str(policy, "nianbaofei"), 1, 0, 1, new JsonArray()));
        JsonArray kinds = new JsonArray();
        kinds.add(option("0", "定期", mapping("baozhang_date", 1, "")));
        kinds.add(option("1", "终身", mapping("baozhang_date", 0, "")));
        list.add(field(3, "baozhangtype", "保障类型", lifelong ? "终身" : "定期", 2, 1, 1, kinds));
        list.add(field(4, "baozhang_date", "保障期限", term.equals("-") ? "" : term, 2, 0, lifelong ? 0 : 1, new JsonArray()));
        list.add(field(7, "line2", "", "", 2, 0, 1, new JsonArray()));
        list.add(field(1, "jiaofeiriqi", "首次缴费日", Json.str(policy, "jiaofeiriqi").replace('-', '/'), 2, 0, 1, new JsonArray()));
        String paid = Json.str(policy, "jiaofeinianxian");
        list.add(field(2, "jiaofeinianxian", "缴费年限", paid.isEmpty() ? "" : paid + "年", 2, 0, 1, years));

        JsonObject answer = Json.suc();
        answer.add("data", Json.obj("title", edit ? "修改保单" : "添加保单", "modelid", edit ? (int) Json.num(call.inner, "modelid") : 0, "list", list));
        return Reply.sealed(answer);
    }

    private static JsonObject field(int type, String name, String left, String right, int inputtype, int required, int display, JsonArray values) {
        return Json.obj("type", type, "name", name, "leftvalue", left, "rightvalue", right, "inputtype", inputtype,
                "required", required, "display", display, "valuelist", values, "companylist", new JsonArray());
    }

    private static JsonObject option(String value, String text, JsonObject... mappings) {
        JsonArray list = new JsonArray();
        for (JsonObject m : mappings) {
            list.add(m);
        }
        return Json.obj("value", value, "text", text, "mappinglist", list);
    }

    /** What choosing an option does to another row: 0 hides it, 1 shows it, 2 fills in value. */
    private static JsonObject mapping(String name, int type, String value) {
        return Json.obj("mappingname", name, "mappingtype", type, "mappingvalue", value);
    }

    /** One policy in sections (editable with the form where modelid is above 0). */
    private static Reply policyDetail(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return signInFirst();
        }
        JsonObject policy = ownPolicy(call.store, Json.str(user, "userid"), call.get("baodanid"));
        if (policy == null) {
            return fail("保单不存在");
        }
        JsonObject item = policy(call.store, policy, LocalDate.now());
        boolean lifelong = item.get("baozhangtype").getAsInt() == 1;
        String paid = Json.str(policy, "jiaofeinianxian");
        JsonArray data = new JsonArray();
        data.add(Json.obj("title", "保单信息", "modelid", 1, "list", rows(
                "产品名称", Json.str(item, "name"),
                "险种", Json.str(item, "categoryname"),
                "保单号", Json.str(policy, "baodanhao"),
                "投保人", Json.str(item, "toubaoname"),
                "被保险人", Json.str(item, "beibaoname"),
                "保额", Json.str(item, "baoe") + "万元",
                "年保费", Json.str(item, "nianbaofei").isEmpty() ? "" : Json.str(item, "nianbaofei") + "元",
                "保障期限", lifelong ? "终身" : Json.str(item, "baozhang_start") + " 至 " + Json.str(item, "baozhang_end"),
                "缴费年限", paid.isEmpty() ? "" : paid + "年")));
        if (!Json.str(policy, "carnumber").isEmpty()) {
            data.add(Json.obj("title", "车辆信息", "modelid", 1, "list", rows(
                    "车牌号", Json.str(policy, "carnumber"),
                    "车架号", Json.str(policy, "frameno"),
                    "发动机号", Json.str(policy, "engineno"))));
        }
        JsonArray companyRows = rows("保险公司", Json.str(item, "companyname"));
        if (!Json.str(item, "companytel").isEmpty()) {
            companyRows.add(Json.obj("leftvalue", "客服电话", "rightvalue", Json.str(item, "companytel"), "clickevent", 1));
        }
        data.add(Json.obj("title", "保险公司", "modelid", 0, "list", companyRows));
        JsonObject answer = Json.suc();
        answer.add("baodanstatus", item.get("baodanstatus"));
        answer.addProperty("baodanimg", Json.str(policy, "imageurls"));
        answer.add("data", data);
        return Reply.sealed(answer);
    }

    private static JsonArray rows(String... labelsAndValues) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i + 1 < labelsAndValues.length; i += 2) {
            rows.add(Json.obj("leftvalue", labelsAndValues[i], "rightvalue", labelsAndValues[i + 1], "clickevent", 0));
        }
        return rows;
    }

    private static Reply deletePolicy(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return signInFirst();
        }
        JsonObject policy = ownPolicy(call.store, Json.str(user, "userid"), call.get("baodanid"));
        if (policy == null) {
            return fail("保单不存在");
        }
        call.store.list("insurance", "policies").remove(policy);
        return Reply.sealed(Json.result("suc", "删除成功"));
    }

    /** The policy categories, in the shape of the shop's labels (biaoqianid is the category id). */
    private static Reply categories(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement e : call.store.list("insurance", "categories")) {
            JsonObject c = e.getAsJsonObject();
            data.add(Json.obj("name", Json.str(c, "categoryname"), "biaoqianid", Json.str(c, "categoryid"), "logourl", "",
                    "mappinglist", new JsonArray()));
        }
        return data(data);
    }

    /** The people on the user's policies (insured persons and policy holders), each once. */
    private static Reply family(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return signInFirst();
        }
        JsonArray data = new JsonArray();
        for (String name : familyNames(call.store, Json.str(user, "userid"))) {
            data.add(Json.obj("name", name));
        }
        return data(data);
    }

    private static Set<String> familyNames(Store store, String userid) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement e : store.list("insurance", "policies")) {
            JsonObject policy = e.getAsJsonObject();
            if (Json.str(policy, "userid").equals(userid)) {
                for (String key : new String[]{"beibaoname", "toubaoname"}) {
                    if (!Json.str(policy, key).isEmpty()) {
                        names.add(Json.str(policy, key));
                    }
                }
            }
        }
        return names;
    }

    /** The companies for the pickers; the policy screens (frompage baodan) may also name another one. */
    private static Reply companies(Call call) {
        return data(companyGroups(call.store, call.get("frompage").equals("baodan")));
    }

    /** The companies grouped by their letter, the hot ones first under "#". */
    static JsonArray companyGroups(Store store, boolean withOther) {
        JsonArray hot = new JsonArray();
        Map<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonElement e : store.list("insurance", "companies")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject entry = Json.obj("companyid", Json.str(c, "companyid"), "companyname", Json.str(c, "companyname"),
                    "companylogo", Json.str(c, "companylogo"), "companytel", Json.str(c, "companytel"),
                    "type", Json.str(c, "letter"), "mappinglist", new JsonArray());
            if (c.has("hot") && c.get("hot").getAsBoolean()) {
                JsonObject first = Json.copy(entry);
                first.addProperty("type", "#");
                hot.add(first);
            }
            byLetter.computeIfAbsent(Json.str(c, "letter"), k -> new JsonArray()).add(entry);
        }
        if (withOther) {
            byLetter.computeIfAbsent("Q", k -> new JsonArray()).add(Json.obj("companyid", "0", "companyname", "其他公司",
                    "companylogo", "", "companytel", "", "type", "Q", "mappinglist", new JsonArray()));
        }
        JsonArray groups = new JsonArray();
        if (hot.size() > 0) {
            groups.add(Json.obj("type", "#", "list", hot));
        }
        for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) {
            groups.add(Json.obj("type", e.getKey(), "list", e.getValue()));
        }
        return groups;
    }

    /* ---------------------------- shop: products, search, favourites ---------------------------- */

    /** The crowds of the product filter; biaoqianid is the crowd's place in the list, from 1. */
    private static Reply crowds(Call call) {
        JsonArray data = new JsonArray();
        JsonArray crowds = call.store.list("insurance", "crowds");
        for (int i = 0; i < crowds.size(); i++) {
            data.add(Json.obj("name", crowds.get(i).getAsString(), "biaoqianid", String.valueOf(i + 1), "logourl", "",
                    "mappinglist", new JsonArray()));
        }
        return data(data);
    }

    /**
     * One page (currentpage, PAGE_SIZE a page) of the products of a label (biaoqianid), of a
     * search (searchkey) or of the user's favourites (myshoucang), in the channel asked for
     * ("" all) and within the filters (renqun, companyid, age, sex, pricemin, pricemax, baoe),
     * ordered by orderby (jg price, xl sales, xp newest, else as listed); channellist holds
     * "全部" and the channels these products are in.
     */
    private static Reply productList(Call call) {
        boolean favourites = call.action().equals("myshoucang");
        JsonObject user = call.user();
        if (favourites && user == null) {
            return signInFirst();
        }
        List<JsonObject> scope = new ArrayList<>();
        for (JsonElement e : call.store.list("insurance", "products")) {
            JsonObject p = e.getAsJsonObject();
            if (favourites && !isFavourite(call.store, Json.str(user, "userid"), Json.str(p, "productid"))) {
                continue;
            }
            if (!call.get("biaoqianid").isEmpty() && !productsOf(call.store, call.get("biaoqianid")).contains(p)) {
                continue;
            }
            if (!call.get("searchkey").isEmpty() && !found(call.store, p, call.get("searchkey"))) {
                continue;
            }
            scope.add(p);
        }
        JsonArray channels = new JsonArray();
        channels.add(Json.obj("channelid", "", "channelname", "全部"));
        for (JsonElement e : call.store.list("insurance", "channels")) {
            String id = Json.str(e.getAsJsonObject(), "channelid");
            for (JsonObject p : scope) {
                if (Json.str(p, "channelid").equals(id)) {
                    channels.add(Json.obj("channelid", id, "channelname", Json.str(e.getAsJsonObject(), "channelname")));
                    break;
                }
            }
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : scope) {
            if (inFilters(call, p)) {
                hits.add(p);
            }
        }
        switch (call.get("orderby")) {
            case "jg":
                hits.sort((a, b) -> Double.compare(Json.num(a, "price"), Json.num(b, "price")));
                break;
            case "xl":
                hits.sort((a, b) -> Double.compare(Json.num(b, "sales"), Json.num(a, "sales")));
                break;
            case "xp":
                hits.sort((a, b) -> Double.compare(Json.num(b, "productid"), Json.num(a, "productid")));
                break;
            default:
        }
        int page = Math.max(1, (int) Json.num(call.inner, "currentpage"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(hits.size(), page * PAGE_SIZE); i++) {
            data.add(product(call.store, hits.get(i)));
        }
        JsonObject answer = Json.suc();
        answer.add("data", data);
        answer.add("channellist", channels);
        return Reply.sealed(answer);
    }

    private static boolean isFavourite(Store store, String userid, String productid) {
        for (JsonElement e : store.list("insurance", "favourites")) {
            if (Json.str(e.getAsJsonObject(), "userid").equals(userid) && Json.str(e.getAsJsonObject(), "productid").equals(productid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a product answers a search: its name, description, company or one of its labels
     * contains the key, or the key without a trailing "保险"/"险".
     */
    private static boolean found(Store store, JsonObject p, String key) {
        String stem = key.replaceAll("(保险|险)$", "");
        String k = stem.length() >= 2 ? stem : key;
        StringBuilder text = new StringBuilder(Json.str(p, "name")).append(' ').append(Json.str(p, "subname")).append(' ')
                .append(Json.str(store.find("insurance", "companies", "companyid", Json.str(p, "companyid")), "companyname"));
        for (JsonElement id : Json.arr(p, "biaoqianids")) {
            text.append(' ').append(Json.str(store.find("insurance", "labels", "biaoqianid", id.getAsString()), "name"));
        }
        return text.toString().contains(k);
    }

    private static boolean inFilters(Call call, JsonObject p) {
        String channel = call.get("channelid");
        if (!channel.isEmpty() && !Json.str(p, "channelid").equals(channel)) {
            return false;
        }
        String crowd = call.get("renqun");
        if (!crowd.isEmpty()) {
            JsonArray crowds = call.store.list("insurance", "crowds");
            int i = (int) Json.num(call.inner, "renqun") - 1;
            if (i < 0 || i >= crowds.size() || !Json.arr(p, "crowds").contains(crowds.get(i))) {
                return false;
            }
        }
        if (!call.get("companyid").isEmpty() && !Json.str(p, "companyid").equals(call.get("companyid"))) {
            return false;
        }
        String sex = call.get("sex");
        if (!sex.isEmpty() && !sex.equals("不限") && !Json.str(p, "sex").isEmpty() && !Json.str(p, "sex").equals(sex)) {
            return false;
        }
        double[] age = range(call.get("age"));
        if (age != null && (years(Json.str(p, "xs_agemin"), 0) > age[1] || years(Json.str(p, "xs_agemax"), 200) < age[0])) {
            return false;
        }
        double price = Json.num(p, "price");
        if (!call.get("pricemin").isEmpty() && price < Json.num(call.inner, "pricemin")
                || !call.get("pricemax").isEmpty() && price > Json.num(call.inner, "pricemax")) {
            return false;
        }
        double[] sum = range(call.get("baoe"));
        return sum == null || Json.num(p, "baoemax") >= 0 && Json.num(p, "baoemin") <= sum[1] && Json.num(p, "baoemax") >= sum[0];
    }

    /** A filter's range: "0-17周岁", "10万及以下", "30万以上", "11-20万"; null for "" or "不限". */
    private static double[] range(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)(?:-(\\d+))?").matcher(text);
        if (!m.find()) {
            return null;
        }
        double a = Double.parseDouble(m.group(1));
        if (m.group(2) != null) {
            return new double[]{a, Double.parseDouble(m.group(2))};
        }
        return text.contains("以下") ? new double[]{0, a} : text.contains("以上") ? new double[]{a + 0.001, Double.MAX_VALUE} : new double[]{a, a};
    }

    /** An insuring age ("30天", "60周岁") in years; blank gives the default. */
    private static double years(String text, double blank) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)").matcher(text);
        if (!m.find()) {
            return blank;
        }
        return text.contains("周岁") || text.contains("岁") ? Double.parseDouble(m.group(1)) : 0;
    }

    private static Reply hotSearchKeys(Call call) {
        List<String> keys = new ArrayList<>();
        for (JsonElement e : call.store.seed("insurance").getAsJsonArray("hotsearchkeys")) {
            keys.add(e.getAsString());
        }
        JsonObject answer = Json.suc();
        answer.addProperty("hotsearchkey", String.join(",", keys));
        return Reply.sealed(answer);
    }

    /* ------------------------------------- insurance profile ------------------------------------- */

    private static Reply personalInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return signInFirst();
        }
        JsonObject answer = Json.suc();
        answer.add("personalinfo", Json.obj("photo", Json.str(user, "photo"), "name", Json.str(user, "name"),
                "idcard", Json.str(user, "idcard"), "address", Json.str(user, "address"), "email", Json.str(user, "email")));
        return Reply.sealed(answer);
    }

    /** Changes the profile; a blank name or photo keeps the old one. */
    private static Reply editPersonalInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return signInFirst();
        }
        String idcard = call.get("idcard").trim();
        String email = call.get("email").trim();
        if (!idcard.isEmpty() && !idcard.matches("\\d{15}|\\d{17}[\\dX]")) {
            return fail("身份证号格式不正确");
        }
        if (!email.isEmpty() && !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            return fail("邮箱格式不正确");
        }
        String name = call.get("name").trim();
        if (!name.isEmpty()) {
            user.addProperty("name", name);
        }
        String photo = call.get("photo").trim();
        if (!photo.isEmpty() && !photo.equals("null")) {
            user.addProperty("photo", photo);
        }
        user.addProperty("idcard", idcard);
        user.addProperty("address", call.get("address").trim());
        user.addProperty("email", email);
        return Reply.sealed(Json.result("suc", "修改成功"));
    }

    /* ------------------------------------------ records ------------------------------------------ */

    static List<JsonObject> productsOf(Store store, String biaoqianid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("insurance", "products")) {
            for (JsonElement id : Json.arr(e.getAsJsonObject(), "biaoqianids")) {
                if (id.getAsString().equals(biaoqianid)) {
                    found.add(e.getAsJsonObject());
                }
            }
        }
        return found;
    }

    /** A product as InsuranceProdEntity reads it: company name from the company, page from the type. */
    static JsonObject product(Store store, JsonObject p) {
        JsonObject company = store.find("insurance", "companies", "companyid", Json.str(p, "companyid"));
        String page = Json.str(p, "tiaozhuantype").equals("0")
                ? store.base + "insurance/baoxian/productdetail?productid=" + Json.str(p, "productid")
                : Json.str(p, "pageurl");
        return Json.obj("productid", Json.str(p, "productid"),
                "name", Json.str(p, "name"),
                "subname", Json.str(p, "subname"),
                "imageurl", store.base + "img/product.png",
                "companyname", Json.str(company, "companyname"),
                "xs_qixian", Json.str(p, "xs_qixian"),
                "xs_agemin", Json.str(p, "xs_agemin"),
                "xs_agemax", Json.str(p, "xs_agemax"),
                "baoemin", Json.num(p, "baoemin"),
                "baoemax", Json.num(p, "baoemax"),
                "price", Json.num(p, "price"),
                "tiaozhuantype", Json.str(p, "tiaozhuantype"),
                "pageurl", page);
    }

    /**
     * A policy as ProductlistBean reads it: category and company from their records, status 0
     * (in force) while lifelong or not past its end date, else 1.
     */
    static JsonObject policy(Store store, JsonObject policy, LocalDate today) {
        JsonObject category = store.find("insurance", "categories", "categoryid", Json.str(policy, "categoryid"));
        JsonObject company = store.find("insurance", "companies", "companyid", Json.str(policy, "companyid"));
        int lifelong = (int) Json.num(policy, "baozhangtype");
        String end = Json.str(policy, "baozhang_end");
        boolean active = lifelong == 1 || end.isEmpty() || !LocalDate.parse(end).isBefore(today);
        return Json.obj("id", Json.str(policy, "id"),
                "name", Json.str(policy, "name"),
                "categoryid", Json.str(policy, "categoryid"),
                "categoryname", Json.str(category, "categoryname"),
                "baodanstatus", active ? 0 : 1,
                "baozhangtype", lifelong,
                "companyname", company == null ? Json.str(policy, "companyname_other") : Json.str(company, "companyname"),
                "companytel", Json.str(company, "companytel"),
                "companyguanwang", Json.str(company, "companyguanwang"),
                "toubaoname", Json.str(policy, "toubaoname"),
                "beibaoname", Json.str(policy, "beibaoname"),
                "baoe", Json.str(policy, "baoe"),
                "nianbaofei", Json.str(policy, "nianbaofei"),
                "baozhang_start", Json.str(policy, "baozhang_start"),
                "baozhang_end", end,
                "imageurls", Json.str(policy, "imageurls"),
                "pageurl", store.base + "insurance/baoxian/policydetail?id=" + Json.str(policy, "id"));
    }
}
