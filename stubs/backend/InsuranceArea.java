package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's servers, the insurance API (seed insurance.json and adverts.json):
 * InsuranceNetService.fetchData posts {d: AES(json)} to insurance baoxian/getdata and reads
 * {d: AES(answer)}; every answer carries result/msg and its "data". An answer to a request
 * without a valid session is {"result":"token"}, which the app turns into its sign-in prompt.
 * Also serves the product page the shop opens (insurance baoxian/productdetail?productid=) and
 * the policy page of a policy's pageurl (insurance baoxian/policydetail?id=).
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
                "companyname", Json.str(company, "companyname"),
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
