package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's servers, the car and traffic-violation services of the tools address
 * (seed cars.json):
 * <ul>
 * <li>che.aspx (GET, plain JSON): the plate prefix of a city (sheng_jian);</li>
 * <li>c_chaweizhang/chaweizhang ({"d": AES} answers): the query rules of a plate prefix, saving a
 * car for the violation query (savebyweiche, querytype add/update) and its details
 * (saveotherinfo), the user's cars (getallcar, deletecar), a car's violations as the violation
 * office's register knows them (getweizhang_all; "edit" when the saved engine or frame number does
 * not fit the register) and the ones the app can pay (getweizhang_wzdj), the owner details,
 * fine-payment orders (submitorder: "file" when documents are needed; submitorder_xcd for an
 * on-the-spot ticket), the documents (uploadimgtoserver, upload, upload_url, getfiles) and the
 * user's orders (getorderlist, getorderdetail);</li>
 * <li>alipay/wzdj: the Alipay order string of an order (alipay_wzdj) and the payment result the
 * app reports (wzdj_pay_ok: checked against the order before it counts as paid);</li>
 * <li>Reminder_CheXian/GetBaoXianList (GET, plain JSON array): the insurers; the insurance and
 * inspection pages of a car;</li>
 * <li>CarGuJia.aspx ({"d": AES}): brands, series and models, the used-car valuation (GuJia_Html,
 * computed from the model's new price, the car's age and mileage; the page text of the
 * valuation site is not read), the user's valuations (get_data, gj_del) and the sell/loan link;</li>
 * <li>JiaShiZhengChaFen.aspx: the licence query site of a city (type=city, plain JSON: the page,
 * the captcha and the scripts that fill its form; the site itself is served under jsz/), the
 * points query (get_fen_data, checked against the traffic office's register) and the user's
 * licences: listing, binding to cars, reminders, deleting, photos;</li>
 * <li>BaoYang.aspx: maintenance items, the plan computed from the last records and the car's
 * mileage, the records (list, add, delete).</li>
 * </ul>
 * The violation and order actions know the user by the session token inside "d" (answer
 * {"result":"token"} without one); the licence, valuation and maintenance actions are sent with
 * the user id ("uid") as the app sends them. Pictures the app uploads are served under CarImg/.
 */
final class CarArea implements Routes.Area {

    private static final String WZ = "c_chaweizhang/chaweizhang";
    private static final String GUJIA = "CarGuJia.aspx";
    private static final String JSZ = "JiaShiZhengChaFen.aspx";
    private static final String BAOYANG = "BaoYang.aspx";
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Pattern YEAR_MONTH = Pattern.compile("(\\d{4})\\D+(\\d{1,2})");
    /** The result pattern of the licence query site; its answer page carries such a token. */
    private static final String JSZ_TOKEN = "jsz_token=[0-9a-f]{16}";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Routes routes) {
        routes.on("tools", "che.aspx", "sheng_jian", CarArea::plateOfCity);
        routes.on("tools", WZ, "getqueryparam", CarArea::queryRules);
        routes.on("tools", WZ, "savebyweiche", CarArea::saveCar);
        routes.on("tools", WZ, "saveotherinfo", CarArea::saveDetails);
        routes.on("tools", WZ, "getallcar", CarArea::allCars);
        routes.on("tools", WZ, "deletecar", CarArea::deleteCar);
        routes.on("tools", WZ, "getweizhang_all", call -> violations(call, false));
        routes.on("tools", WZ, "getweizhang_wzdj", call -> violations(call, true));
        routes.on("tools", WZ, "updateownerinfo", CarArea::ownerInfo);
        routes.on("tools", WZ, "submitorder", CarArea::submitOrder);
        routes.on("tools", WZ, "submitorder_xcd", CarArea::submitTicketOrder);
        routes.on("tools", WZ, "uploadimgtoserver", CarArea::uploadImage);
        routes.on("tools", WZ, "upload", CarArea::uploadFiles);
        routes.on("tools", WZ, "upload_url", CarArea::uploadFiles);
        routes.on("tools", WZ, "getfiles", CarArea::files);
        routes.on("tools", WZ, "getorderlist", CarArea::orders);
        routes.on("tools", WZ, "getorderdetail", CarArea::orderDetail);
        routes.on("tools", "alipay/wzdj", "alipay_wzdj", CarArea::alipayOrder);
        routes.on("tools", "alipay/wzdj", "wzdj_pay_ok", CarArea::alipayPaid);
        routes.on("tools", "Reminder_CheXian/GetBaoXianList", null, call -> Reply.json(call.store.list("cars", "insurers")));
        routes.on("tools", "Reminder_CheXian/chexian.aspx", null, CarArea::insurancePage);
        routes.on("tools", "Reminder_NianJian/nianjian.aspx", null, CarArea::inspectionPage);
        routes.on("tools", "CarImg/*", null, CarArea::image);

        routes.on("tools", GUJIA, "Car_Brand", CarArea::brands);
        routes.on("tools", GUJIA, "Car_Series", CarArea::series);
        routes.on("tools", GUJIA, "Car_Model", CarArea::models);
        routes.on("tools", GUJIA, "GuJia_Html", CarArea::valuate);
        routes.on("tools", GUJIA, "get_data", CarArea::valuations);
        routes.on("tools", GUJIA, "gj_del", CarArea::deleteValuation);
        routes.on("tools", GUJIA, "maiche_url", call -> Reply.sealed(Json.obj("result", "suc", "msg", "",
                "name", "卖车·车抵贷", "url", call.store.base + "tools/CarGuJia/maiche.aspx", "guzhi", "true", "diya", "true")));
        routes.on("tools", "CarGuJia/maiche.aspx", null, call -> Reply.html(AppArea.page("卖车·车抵贷",
                "按评估价一键卖车，最快当天成交。", "车辆抵押贷款：最高可贷评估价的七成，不押车。")));

        routes.on("tools", JSZ, "city", CarArea::licenceSite);
        routes.on("tools", JSZ, "get_fen_data", CarArea::licencePoints);
        routes.on("tools", JSZ, "getdata_by_uid", call -> licences(call, null));
        routes.on("tools", JSZ, "getdata_by_chepai_uid", call -> licences(call, true));
        routes.on("tools", JSZ, "getdata_by_ont_uid", call -> licences(call, false));
        routes.on("tools", JSZ, "bangding", CarArea::bind);
        routes.on("tools", JSZ, "jiebang", CarArea::unbind);
        routes.on("tools", JSZ, "get_allchepai_uid", CarArea::unboundPlates);
        routes.on("tools", JSZ, "tixing_update", CarArea::reminder);
        routes.on("tools", JSZ, "shanchu_v5", CarArea::deleteLicence);
        routes.on("tools", JSZ, "jsz_imgup", CarArea::licencePhotoUpload);
        routes.on("tools", JSZ, "xiangqing_img", call -> licencePhotos(call.store, call.store.find("cars", "licences", "id", call.get("id"))));
        routes.on("tools", JSZ, "jsz_imgdel", CarArea::licencePhotoDelete);
        routes.on("tools", JSZ, "update_img", CarArea::licencePhotoUpdate);
        routes.on("tools", "jsz/login.aspx", null, CarArea::licenceLoginPage);
        routes.on("tools", "jsz/query.aspx", null, CarArea::licenceQueryPage);
        routes.on("tools", "jsz/yzm.aspx", null, call -> Reply.bytes("image/png", AppArea.png(80, 30, 0xE0E0E0)));

        routes.on("tools", BAOYANG, "by_xiangmu", CarArea::programs);
        routes.on("tools", BAOYANG, "by_list", CarArea::maintenancePlan);
        routes.on("tools", BAOYANG, "by_lishi", CarArea::maintenanceHistory);
        routes.on("tools", BAOYANG, "by_del", CarArea::deleteMaintenance);
        routes.on("tools", BAOYANG, "addbaoyang", CarArea::addMaintenance);
    }

    /* ------------------------------------- plates and cars ------------------------------------- */

    private static Reply plateOfCity(Call call) {
        String city = shortCity(call.get("city"));
        for (JsonElement e : call.store.list("cars", "provinces")) {
            for (JsonElement c : Json.arr(e.getAsJsonObject(), "cities")) {
                if (c.getAsString().equals(city)) {
                    return Reply.json(Json.obj("jiancheng", Json.str(e.getAsJsonObject(), "jc")));
                }
            }
        }
        return Reply.json(Json.obj("jiancheng", ""));
    }

    /** Which of engine and frame number the violation office of a plate prefix needs. */
    private static Reply queryRules(Call call) {
        JsonObject rule = province(call.store, call.get("fixname"));
        if (rule == null) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "该城市暂不支持查询"));
        }
        return Reply.sealed(Json.obj("status", "suc", "msg", "", "engineno", Json.str(rule, "engineno"),
                "frameno", Json.str(rule, "frameno"), "line", Json.str(rule, "line")));
    }

    /** Saves a car for the query (querytype add, or update of the engine and frame number). */
    private static Reply saveCar(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return expired();
        }
        String jc = call.get("carNo1");
        String letter = call.get("carNo2").toUpperCase(Locale.ROOT);
        String rest = call.get("carNo3").toUpperCase(Locale.ROOT);
        JsonObject rule = province(call.store, jc);
        if (rule == null) {
            return loadUrl("fail", "该城市暂不支持查询", "");
        }
        if (!letter.matches("[A-Z]") || !rest.matches("[A-Z0-9]{5,6}")) {
            return loadUrl("fail", "请输入正确的车牌号码", "");
        }
        String engine = call.get("engineNo").trim().toUpperCase(Locale.ROOT);
        String frame = call.get("frameNo").trim().toUpperCase(Locale.ROOT);
        int engineDigits = Integer.parseInt(Json.str(rule, "engineno"));
        int frameDigits = Integer.parseInt(Json.str(rule, "frameno"));
        if (engine.length() < engineDigits) {
            return loadUrl("fail", "请输入发动机号后" + engineDigits + "位", "");
        }
        if (frame.length() < frameDigits) {
            return loadUrl("fail", "请输入车架号后" + frameDigits + "位", "");
        }
        String plate = jc + letter + rest;
        String userid = Json.str(user, "userid");
        JsonObject car = carOf(call.store, userid, plate);
        if (call.get("querytype").equals("update") && car == null) {
            return loadUrl("fail", "未找到该车辆", "");
        }
        if (car == null) {
            car = Json.obj("id", call.store.nextId("car"), "userid", userid, "carNo1", jc, "carNo2", letter, "carNo3", rest,
                    "CityCode", Json.str(rule, "code"), "city", Json.arr(rule, "cities").get(0).getAsString() + "市",
                    "car", "", "shangpaishijian", "", "gongli", "", "bid", "", "sid", "", "cid", "", "chegujia", "", "diyajia", "",
                    "bx_end", "", "bxid", "", "nj_end", "", "NJType", "", "ownername", "", "ownermobile", "", "dirNo", "", "dirFileNo", "");
            call.store.list("cars", "cars").add(car);
        }
        car.addProperty("carType", call.get("cartype").equals("1") ? "1" : "2");
        car.addProperty("engineNo", engine);
        car.addProperty("frameNo", frame);
        car.addProperty("line", call.get("line").isEmpty() ? Json.str(rule, "line") : call.get("line"));
        car.addProperty("UpdateTime", LocalDateTime.now().format(MINUTE));
        if (!call.get("imgbase64").isEmpty()) {
            // the vehicle licence picture the app read the car from
            car.addProperty("xszimg", saveImage(call.store, userid, "xsz", call.get("imgbase64")));
        }
        return loadUrl("suc", "保存成功", "");
    }

    /** The details of the car-details screen: registration, insurance, model and mileage. */
    private static Reply saveDetails(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return expired();
        }
        JsonObject car = carOf(call.store, Json.str(user, "userid"), call.get("carNo").toUpperCase(Locale.ROOT));
        if (car == null) {
            return loadUrl("fail", "请先添加车辆", "");
        }
        Matcher registered = YEAR_MONTH.matcher(call.get("zhucetime"));
        if (registered.find()) {
            LocalDate day = LocalDate.of(Integer.parseInt(registered.group(1)), Integer.parseInt(registered.group(2)), 1);
            car.addProperty("shangpaishijian", String.format(Locale.ROOT, "%d-%02d", day.getYear(), day.getMonthValue()));
            car.addProperty("nj_end", nextInspection(day, LocalDate.now()).toString());
            car.addProperty("NJType", "1");
        }
        if (call.get("bxtime").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            String[] d = call.get("bxtime").split("-");
            car.addProperty("bx_end", LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2])).toString());
            car.addProperty("bxid", call.get("bxid"));
        }
        JsonObject brand = brand(call.store, call.get("bid"));
        if (brand != null && !call.get("pinpai").isEmpty()) {
            car.addProperty("car", Json.str(brand, "brand_name") + " " + call.get("pinpai"));
            car.addProperty("bid", call.get("bid"));
            car.addProperty("sid", call.get("sid"));
            car.addProperty("cid", call.get("cid"));
        }
        if (call.get("licheng").matches("\\d+(\\.\\d+)?")) {
            car.addProperty("gongli", call.get("licheng"));
        }
        car.addProperty("shigu", call.get("shigu"));
        car.addProperty("cheleixing", call.get("cheleixing"));
        car.addProperty("UpdateTime", LocalDateTime.now().format(MINUTE));
        return loadUrl("suc", "保存成功", call.store.base + "tools/Reminder_CheXian/chexian.aspx?chepai=" + encode(plate(car)));
    }

    private static Reply allCars(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return expired();
        }
        JsonArray list = new JsonArray();
        for (JsonObject car : carsOf(call.store, Json.str(user, "userid"))) {
            JsonObject item = ToolsArea.carData(call.store, car);
            for (String key : new String[]{"ownername", "ownermobile", "dirNo", "dirFileNo", "bxid", "shigu", "cheleixing", "xszimg"}) {
                item.remove(key);
            }
            String plate = encode(plate(car));
            item.addProperty("BXUrl", call.store.base + "tools/Reminder_CheXian/chexian.aspx?chepai=" + plate);
            item.addProperty("NJUrl", call.store.base + "tools/Reminder_NianJian/nianjian.aspx?chepai=" + plate);
            list.add(item);
        }
        JsonObject answer = Json.suc();
        answer.add("datasource", list);
        return Reply.sealed(answer);
    }

    private static Reply deleteCar(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return expired();
        }
        String plate = call.get("carNo").toUpperCase(Locale.ROOT);
        JsonObject car = carOf(call.store, Json.str(user, "userid"), plate);
        if (car == null) {
            return Reply.sealed(Json.result("fail", "未找到该车辆"));
        }
        call.store.list("cars", "cars").remove(car);
        for (JsonElement e : call.store.list("cars", "licences")) {
            removeString(Json.arr(e.getAsJsonObject(), "chepai"), plate);
        }
        return Reply.sealed(Json.result("suc", "删除成功"));
    }

    /* ----------------------------------------- violations ----------------------------------------- */

    /** A car's violations (all, or the ones the app can pay) with their counts and sums. */
    private static Reply violations(Call call, boolean payableOnly) {
        JsonObject user = call.user();
        if (user == null) {
            return expired();
        }
        String plate = call.get("carNo").toUpperCase(Locale.ROOT);
        JsonObject car = carOf(call.store, Json.str(user, "userid"), plate);
        if (car == null) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "请先添加该车辆"));
        }
        JsonObject rule = province(call.store, Json.str(car, "carNo1"));
        JsonObject registered = call.store.find("cars", "vehicles", "chepai", plate);
        if (rule != null && registered != null
                && (!tailFits(Json.str(car, "engineNo"), Json.str(registered, "engineNo"), (int) Json.num(rule, "engineno"))
                || !tailFits(Json.str(car, "frameNo"), Json.str(registered, "frameNo"), (int) Json.num(rule, "frameno")))) {
            return Reply.sealed(Json.obj("status", "edit", "msg", "发动机号或车架号与车管所登记不符，请修改车辆信息"));
        }
        int count = 0;
        int open = 0;
        int payable = 0;
        double money = 0;
        double score = 0;
        double openMoney = 0;
        double openScore = 0;
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store.list("cars", "violations")) {
            JsonObject v = e.getAsJsonObject();
            if (!Json.str(v, "chepai").equals(plate)) {
                continue;
            }
            JsonObject item = violationItem(call.store, v);
            count++;
            money += Json.num(v, "money");
            score += Json.num(v, "fen");
            if (Json.str(v, "status").equals("0")) {
                open++;
                openMoney += Json.num(v, "money");
                openScore += Json.num(v, "fen");
            }
            boolean canPay = Json.str(item, "state").equals("1");
            if (canPay) {
                payable++;
            }
            if (!payableOnly || canPay) {
                list.add(item);
            }
        }
        return Reply.sealed(Json.obj("status", "suc", "msg", "",
                "totalCount", String.valueOf(count), "totalMoney", Json.amount(money), "totalScore", Json.amount(score),
                "wei_totalCount", String.valueOf(open), "wei_totalMoney", Json.amount(openMoney), "wei_totalScore", Json.amount(openScore),
                "kdj_totalCount", String.valueOf(payable),
                "kdj", rule != null && rule.get("daijiao").getAsBoolean() ? "1" : "0",
                "ownername", Json.str(car, "ownername"), "ownermobile", Json.str(car, "ownermobile"),
                "dirNo", Json.str(car, "dirNo"), "dirFileNo", Json.str(car, "dirFileNo"),
                "list", list));
    }

    /** The owner details a fine payment needs (licence numbers for fines with points). */
    private static Reply ownerInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return expired();
        }
        JsonObject car = carOf(call.store, Json.str(user, "userid"), call.get("carNo").toUpperCase(Locale.ROOT));
        if (car == null) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "未找到该车辆"));
        }
        if (call.get("ownername").trim().isEmpty()) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "请输入真实姓名"));
        }
        if (!call.get("ownermobile").matches("1\\d{10}")) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "请输入正确的手机号码"));
        }
        if (!call.get("dirNo").isEmpty() && !call.get("dirNo").matches("\\d{17}[0-9Xx]")) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "请输入正确的驾驶证号"));
        }
        car.addProperty("ownername", call.get("ownername").trim());
        car.addProperty("ownermobile", call.get("ownermobile"));
        car.addProperty("dirNo", call.get("dirNo"));
        car.addProperty("dirFileNo", call.get("dirFileNo"));
        return Reply.sealed(Json.obj("status", "suc", "msg", "保存成功"));
    }

    /** An order for the chosen violations: "file" when some of them need documents first. */
    private static Reply submitOrder(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return expired();
        }
        String plate = call.get("carNo").toUpperCase(Locale.ROOT);
        JsonObject car = carOf(call.store, Json.str(user, "userid"), plate);
        if (car == null) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "未找到该车辆"));
        }
        if (Json.str(car, "ownername").isEmpty() || Json.str(car, "ownermobile").isEmpty()) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "请先填写车主信息"));
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : call.get("recordIds").split(",")) {
            JsonObject v = call.store.find("cars", "violations", "id", id.trim());
            if (v == null || !Json.str(v, "chepai").equals(plate) || !Json.str(violationItem(call.store, v), "state").equals("1")) {
                return Reply.sealed(Json.obj("status", "fail", "msg", "所选违章不可代缴，请刷新后重试"));
            }
            if (Json.num(v, "fen") > 0 && Json.str(car, "dirNo").isEmpty()) {
                return Reply.sealed(Json.obj("status", "fail", "msg", "扣分违章需填写驾驶证号和档案编号"));
            }
            chosen.add(v);
        }
        double fines = 0;
        double fees = 0;
        Set<String> files = new LinkedHashSet<>();
        for (JsonObject v : chosen) {
            fines += Json.num(v, "money");
            fees += Json.num(v, "fee");
            for (String f : Json.str(v, "files").split(",")) {
                if (!f.isEmpty()) {
                    files.add(f);
                }
            }
        }
        String needed = String.join(",", files);
        JsonObject order = newOrder(call.store, Json.str(user, "userid"), "wz", plate, call.get("recordIds").replace(" ", ""),
                fines, fees, needed.isEmpty() ? "6" : "2");
        order.addProperty("needfiles", needed);
        for (JsonObject v : chosen) {
            v.addProperty("order", Json.str(order, "userOrderId"));
        }
        return Reply.sealed(Json.obj("status", needed.isEmpty() ? "suc" : "file",
                "msg", needed.isEmpty() ? "订单已生成" : "请上传代缴所需的证件",
                "userOrderIds", Json.str(order, "userOrderId"), "orderids", Json.str(order, "orderid"), "files", needed));
    }

    /** An order for a ticket issued on the spot (现场单): ticket number, offender, fine and date. */
    private static Reply submitTicketOrder(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return expired();
        }
        String ticket = call.get("fadanId").trim();
        if (!ticket.matches("\\d{15,16}")) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "请输入正确的罚单编号"));
        }
        if (call.get("contactName").trim().isEmpty()) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "请输入处罚人姓名"));
        }
        if (!call.get("contactTel").matches("1\\d{10}")) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "请输入正确的手机号码"));
        }
        if (!call.get("faKuan").matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(call.get("faKuan")) <= 0) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "请输入正确的罚款金额"));
        }
        if (!call.get("fadanTime").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "请选择处罚日期"));
        }
        for (JsonElement e : call.store.list("cars", "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.str(o, "kind").equals("xcd") && Json.str(o, "recordids").equals(ticket) && !Json.str(o, "state").equals("7")) {
                return Reply.sealed(Json.obj("status", "fail", "msg", "该罚单已提交过代缴"));
            }
        }
        JsonObject order = newOrder(call.store, Json.str(user, "userid"), "xcd", "现场单", ticket,
                Double.parseDouble(call.get("faKuan")), 15, "6");
        order.add("ticket", Json.obj("name", call.get("contactName").trim(), "tel", call.get("contactTel"), "day", call.get("fadanTime")));
        return Reply.sealed(Json.obj("status", "suc", "msg", "订单已提交，请在我的订单中支付"));
    }

    /** Keeps a document picture; its address goes into the order with upload_url. */
    private static Reply uploadImage(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return expired();
        }
        String id = saveImage(call.store, Json.str(user, "userid"), "wzdj", call.get("img"));
        if (id == null) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "图片上传失败"));
        }
        return Reply.sealed(Json.obj("status", "suc", "msg", "", "url", imageUrl(call.store, id)));
    }

    /** The documents of an order: one picture address per document letter, in the same order. */
    private static Reply uploadFiles(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return expired();
        }
        JsonObject order = orderOf(call.store, Json.str(user, "userid"), call.get("userOrderIds"));
        if (order == null) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "未找到该订单"));
        }
        String[] letters = call.get("files").split(",");
        String[] urls = call.get("imgs").split(",");
        if (call.get("imgs").isEmpty() || letters.length != urls.length) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "请上传全部资料"));
        }
        JsonArray files = new JsonArray();
        for (int i = 0; i < letters.length; i++) {
            files.add(Json.obj("filetype", letters[i], "url", urls[i]));
        }
        for (String needed : Json.str(order, "needfiles").split(",")) {
            if (!needed.isEmpty() && !call.get("files").contains(needed)) {
                return Reply.sealed(Json.obj("status", "fail", "msg", "请上传全部资料"));
            }
        }
        order.add("files", files);
        if (Json.str(order, "state").equals("2")) {
            order.addProperty("state", "6");
        }
        order.addProperty("remark", "");
        return Reply.sealed(Json.obj("status", "suc", "msg", call.get("update").equals("1") ? "更新成功" : "上传成功"));
    }

    private static Reply files(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return expired();
        }
        JsonObject order = orderOf(call.store, Json.str(user, "userid"), call.get("userOrderId"));
        if (order == null) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "未找到该订单"));
        }
        JsonArray files = new JsonArray();
        for (JsonElement e : Json.arr(order, "files")) {
            String url = Json.str(e.getAsJsonObject(), "url");
            files.add(Json.obj("filetype", Json.str(e.getAsJsonObject(), "filetype"), "bigurl", url, "smallurl", url));
        }
        JsonObject answer = Json.obj("status", "suc", "msg", "");
        answer.add("files", files);
        return Reply.sealed(answer);
    }

    private static Reply orders(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return expired();
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : call.store.list("cars", "orders")) {
            if (Json.str(e.getAsJsonObject(), "userid").equals(Json.str(user, "userid"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> {
            int c = Json.str(b, "time").compareTo(Json.str(a, "time"));
            return c != 0 ? c : Double.compare(Json.num(b, "userOrderId"), Json.num(a, "userOrderId"));
        });
        JsonArray list = new JsonArray();
        for (JsonObject o : mine) {
            list.add(orderItem(o));
        }
        return Reply.sealed(Json.obj("status", "suc", "msg", "", "list", list));
    }

    private static Reply orderDetail(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return expired();
        }
        JsonObject order = orderOf(call.store, Json.str(user, "userid"), call.get("userOrderId"));
        if (order == null) {
            return Reply.sealed(Json.obj("status", "fail", "msg", "未找到该订单"));
        }
        JsonArray list = new JsonArray();
        if (Json.str(order, "kind").equals("xcd")) {
            JsonObject ticket = order.getAsJsonObject("ticket");
            list.add(Json.obj("time", Json.str(ticket, "day"), "money", Json.str(order, "fakuan"), "carNo", Json.str(order, "carno"),
                    "recordId", Json.str(order, "recordids"), "address", "", "score", "0", "scoreType", 0,
                    "behavior", "现场处罚决定书 " + Json.str(order, "recordids"), "note", "", "state", Json.str(order, "state"),
                    "isdeal", Json.str(order, "state").equals("4") ? "已处理" : "未处理", "userOrderId", Json.str(order, "userOrderId"),
                    "serviceFee", Json.str(order, "serviceFee"), "remark", Json.str(order, "remark"), "files", ""));
        } else {
            for (String id : Json.str(order, "recordids").split(",")) {
                JsonObject v = call.store.find("cars", "violations", "id", id);
                if (v != null) {
                    list.add(violationItem(call.store, v));
                }
            }
        }
        return Reply.sealed(Json.obj("status", "suc", "msg", "", "order", orderItem(order), "list", list));
    }

    /** The order string the Alipay SDK takes, for an order waiting for payment. */
    private static Reply alipayOrder(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return expired();
        }
        JsonObject order = orderOf(call.store, Json.str(user, "userid"), call.get("userOrderIds"));
        if (order == null) {
            return Reply.sealed(Json.result("fail", "未找到该订单"));
        }
        if (Json.str(order, "state").equals("2")) {
            return Reply.sealed(Json.result("fail", "请先上传代缴所需的证件"));
        }
        if (!Json.str(order, "state").equals("6")) {
            return Reply.sealed(Json.result("fail", "该订单不是待支付状态"));
        }
        String biz = "{\"out_trade_no\":\"" + Json.str(order, "orderid") + "\",\"total_amount\":\""
                + String.format(Locale.ROOT, "%.2f", Json.num(order, "total")) + "\",\"subject\":\"违章代缴\"}";
        // The order string has a fixed app_id and no sign or sign_type parameters. Alipay's
        // app-pay order strings are always signed, so this one is not a payable order for the real
        // Alipay service.
        return Reply.sealed(Json.result("suc", "app_id=2018080160000000&method=alipay.trade.app.pay&charset=utf-8"
                + "&timestamp=" + encode(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                + "&biz_content=" + encode(biz)));
    }

    /** The payment result the app reports; it counts when Alipay's answer fits the order. */
    private static Reply alipayPaid(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return expired();
        }
        JsonObject order = orderOf(call.store, Json.str(user, "userid"), call.get("userOrderIds"));
        if (order == null) {
            return Reply.sealed(Json.result("fail", "未找到该订单"));
        }
        JsonObject paid;
        try {
            paid = Json.parse(call.get("alidata")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.sealed(Json.result("fail", "支付结果无法识别"));
        }
        if (!call.get("code").equals("9000") || !Json.str(paid, "out_trade_no").equals(Json.str(order, "orderid"))
                || Math.abs(Json.num(paid, "total_amount") - Json.num(order, "total")) > 0.001
                || !Json.str(order, "state").equals("6")) {
            return Reply.sealed(Json.result("fail", "支付结果与订单不符"));
        }
        order.addProperty("state", "3");
        order.addProperty("paytype", "支付宝");
        order.addProperty("realpay", Json.str(paid, "total_amount"));
        order.addProperty("tradeno", Json.str(paid, "trade_no"));
        return Reply.sealed(Json.result("suc", "支付成功"));
    }

    private static Reply insurancePage(Call call) {
        JsonObject car = carByPlate(call.store, call.get("chepai"));
        if (car == null) {
            return Reply.notFound("no car " + call.get("chepai"));
        }
        JsonObject insurer = call.store.find("cars", "insurers", "BXId", Json.str(car, "bxid"));
        String end = Json.str(car, "bx_end");
        return Reply.html(AppArea.page("车险到期 " + plate(car),
                end.isEmpty() ? "尚未填写车险到期日" : "车险到期日：" + end + "（还有" + ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end)) + "天）",
                insurer == null ? "" : "承保公司：" + Json.str(insurer, "BXTitle")));
    }

    private static Reply inspectionPage(Call call) {
        JsonObject car = carByPlate(call.store, call.get("chepai"));
        if (car == null) {
            return Reply.notFound("no car " + call.get("chepai"));
        }
        String end = Json.str(car, "nj_end");
        return Reply.html(AppArea.page("年检到期 " + plate(car),
                end.isEmpty() ? "尚未填写上牌日期" : "下次年检截止日：" + end + "（还有" + ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end)) + "天）",
                "上牌日期：" + Json.str(car, "shangpaishijian")));
    }

    private static Reply image(Call call) {
        String name = call.path.substring(call.path.lastIndexOf('/') + 1);
        JsonObject image = call.store.find("cars", "images", "id", name.replace(".jpg", ""));
        if (image == null) {
            return Reply.notFound("no picture " + name);
        }
        return Reply.bytes("image/jpeg", Base64.getDecoder().decode(Json.str(image, "data")));
    }

    /* ------------------------------------------ valuation ------------------------------------------ */

    private static Reply brands(Call call) {
        JsonArray data = new JsonArray();
        List<JsonObject> brands = new ArrayList<>();
        for (JsonElement e : call.store.list("cars", "brands")) {
            brands.add(e.getAsJsonObject());
        }
        brands.sort((a, b) -> Json.str(a, "brand_initial").compareTo(Json.str(b, "brand_initial")));
        for (JsonObject b : brands) {
            data.add(Json.obj("CarBrandID", b.get("CarBrandID"), "brand_name", Json.str(b, "brand_name"),
                    "brand_logo", call.store.base + "img/tool_car.png", "brand_initial", Json.str(b, "brand_initial")));
        }
        return Reply.sealed(Json.obj("data", data));
    }

    private static Reply series(Call call) {
        JsonObject brand = brand(call.store, call.get("Cid"));
        if (brand == null) {
            return Reply.sealed(Json.obj("ZT", zt("Fail"), "data", new JsonArray()));
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : Json.arr(brand, "series")) {
            JsonObject s = e.getAsJsonObject();
            data.add(Json.obj("CarSeriesID", s.get("CarSeriesID"), "CarSeriesName", Json.str(s, "CarSeriesName"), "Makers", Json.str(s, "Makers")));
        }
        return Reply.sealed(Json.obj("ZT", zt("Success"), "data", data));
    }

    private static Reply models(Call call) {
        JsonArray data = new JsonArray();
        int seriesId = (int) Json.num(call.inner, "Cid");
        for (JsonElement b : call.store.list("cars", "brands")) {
            for (JsonElement s : Json.arr(b.getAsJsonObject(), "series")) {
                if ((int) Json.num(s.getAsJsonObject(), "CarSeriesID") != seriesId) {
                    continue;
                }
                for (JsonElement m : Json.arr(s.getAsJsonObject(), "models")) {
                    JsonObject model = m.getAsJsonObject();
                    data.add(Json.obj("Bid", b.getAsJsonObject().get("CarBrandID"), "Sid", seriesId, "specid", model.get("specid"),
                            "brand_name", Json.str(b.getAsJsonObject(), "brand_name"),
                            "series_name", Json.str(s.getAsJsonObject(), "CarSeriesName"),
                            "CarYear", Json.str(model, "CarYear"), "CarModelName", Json.str(model, "CarModelName")));
                }
            }
        }
        return Reply.sealed(Json.obj("ZT", zt(data.size() > 0 ? "Success" : "Fail"), "data", data));
    }

    /**
     * Values the car the valuation page showed: from the model's new price, the months since
     * registration and the mileage. The valuation is kept for the user; a car of the user with
     * that plate takes its value and mortgage value.
     */
    private static Reply valuate(Call call) {
        JsonObject in = call.inner.size() > 0 ? call.inner
                : loose(call.innerText, "html", "ID", "carname", "shangpaidate", "licheng", "bid", "sid", "cid", "chepai");
        JsonObject model = model(call.store, Json.str(in, "bid"), Json.str(in, "sid"), Json.str(in, "cid"));
        Matcher registered = YEAR_MONTH.matcher(Json.str(in, "shangpaidate"));
        if (model == null || !registered.find() || !Json.str(in, "licheng").matches("\\d+(\\.\\d+)?")
                || call.store.userById(Json.str(in, "ID")) == null) {
            return Reply.sealed(Json.obj("ZT", zt("Fail"), "data", new JsonArray()));
        }
        String plate = Json.str(in, "chepai").toUpperCase(Locale.ROOT);
        JsonObject valuation = Json.obj("delid", call.store.nextId("valuation"), "uid", Json.str(in, "ID"),
                "num1", plate.isEmpty() ? "" : plate.substring(0, 1), "num2", plate.length() < 2 ? "" : plate.substring(1, 2),
                "num3", plate.length() < 3 ? "" : plate.substring(2), "carname", Json.str(in, "carname"),
                "shangpaidate", Json.str(in, "shangpaidate"), "licheng", Json.str(in, "licheng"),
                "bid", Json.str(in, "bid"), "sid", Json.str(in, "sid"), "cid", Json.str(in, "cid"), "day", LocalDate.now().toString());
        call.store.list("cars", "valuations").add(valuation);
        JsonObject item = valuationItem(call.store, valuation);
        JsonObject car = carOf(call.store, Json.str(in, "ID"), plate);
        if (car != null) {
            car.addProperty("chegujia", Json.str(item, "SJ2_c"));
            car.addProperty("diyajia", Json.str(item, "diyajia"));
            car.addProperty("car", Json.str(in, "carname"));
            car.addProperty("bid", Json.str(in, "bid"));
            car.addProperty("sid", Json.str(in, "sid"));
            car.addProperty("cid", Json.str(in, "cid"));
            car.addProperty("gongli", Json.str(in, "licheng"));
        }
        JsonArray data = new JsonArray();
        data.add(item);
        return Reply.sealed(Json.obj("ZT", zt("Success"), "data", data));
    }

    /** The user's valuations, newest first, of one plate or ("" ) of all. */
    private static Reply valuations(Call call) {
        String plate = call.get("chepai").toUpperCase(Locale.ROOT);
        JsonArray data = new JsonArray();
        List<JsonElement> all = new ArrayList<>();
        call.store.list("cars", "valuations").forEach(all::add);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject v = all.get(i).getAsJsonObject();
            String own = Json.str(v, "num1") + Json.str(v, "num2") + Json.str(v, "num3");
            if (Json.str(v, "uid").equals(call.get("uid")) && (plate.isEmpty() || plate.equals(own))) {
                data.add(valuationItem(call.store, v));
            }
        }
        return Reply.sealed(Json.obj("ZT", zt(data.size() > 0 ? "Success" : "Fail"), "data", data));
    }

    private static Reply deleteValuation(Call call) {
        JsonObject v = call.store.find("cars", "valuations", "delid", call.get("delid"));
        if (v == null) {
            return Reply.sealed(Json.obj("ZT", zt("Fail"), "data", new JsonArray()));
        }
        call.store.list("cars", "valuations").remove(v);
        return Reply.sealed(Json.obj("ZT", zt("Success"), "data", new JsonArray()));
    }

    /* ------------------------------------------- licences ------------------------------------------- */

    /** The licence query site of a city and the scripts that fill and send its form. */
    private static Reply licenceSite(Call call) {
        String city = shortCity(call.get("shi"));
        boolean served = false;
        for (JsonElement e : call.store.list("cars", "licenceCities")) {
            served |= e.getAsString().equals(city);
        }
        if (!served) {
            return Reply.notFound("no licence query site for " + city);
        }
        String site = call.store.base + "tools/jsz/";
        return Reply.json(Json.obj("lianjie", site + "login.aspx?city=" + encode(city),
                "yzmurl", site + "yzm.aspx?city=" + encode(city),
                "selectOne", "document.getElementById('city').value='" + city + "';",
                "seleTwo", "",
                "dlsNumber", "document.getElementById('jszh').value='{0}';",
                "dlsArchiveNumber", "document.getElementById('dabh').value='{1}';",
                "dlsCodeNumber", "document.getElementById('yzm').value='{2}';",
                "dlsPrompt", "document.getElementById('query').click();",
                "regexString", JSZ_TOKEN,
                "codeDeviation", "0"));
    }

    private static Reply licenceLoginPage(Call call) {
        String city = shortCity(call.get("city"));
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>驾驶证查询</title></head><body>"
                + "<form action=\"query.aspx\"><input type=\"hidden\" id=\"city\" name=\"city\" value=\"" + city + "\">"
                + "<p>驾驶证号 <input id=\"jszh\" name=\"jszh\"></p><p>档案编号 <input id=\"dabh\" name=\"dabh\"></p>"
                + "<p>验证码 <input id=\"yzm\" name=\"yzm\"> <img src=\"yzm.aspx\"></p>"
                + "<button id=\"query\" type=\"submit\">查询</button></form></body></html>");
    }

    /** The site's answer page: the token the app's scripts look for, which the points query sends on. */
    private static Reply licenceQueryPage(Call call) {
        if (call.get("jszh").isEmpty() || call.get("dabh").isEmpty() || call.get("yzm").length() != 4) {
            return Reply.html(AppArea.page("驾驶证查询", "请完整填写驾驶证号、档案编号和验证码"));
        }
        return Reply.html(AppArea.page("驾驶证查询", "查询成功", "jsz_token=" + String.format(Locale.ROOT, "%016x", RANDOM.nextLong())));
    }

    /**
     * The points of a licence, as the traffic office's register has them: the licence is kept for
     * the user (bound to the plate the app sends, with the photos it sends) and answered.
     */
    private static Reply licencePoints(Call call) {
        JsonObject in = call.inner.size() > 0 ? call.inner
                : loose(call.innerText, "type", "html", "city", "userid", "jiashizheng", "bianhao", "dlsDate", "chepai");
        JsonObject user = call.store.userByToken(Json.str(in, "userid"));
        if (user == null) {
            return rows(Json.result("token", "登录已失效，请重新登录"), new JsonArray());
        }
        if (!Json.str(in, "html").matches(JSZ_TOKEN)) {
            return rows(Json.result("fail", "查询失败，请重新查询"), new JsonArray());
        }
        String number = Json.str(in, "jiashizheng").trim().toUpperCase(Locale.ROOT);
        JsonObject registered = call.store.find("cars", "licenceRegister", "jiashizheng", number);
        if (registered == null || !Json.str(registered, "dangan").equals(Json.str(in, "bianhao").trim())) {
            return rows(Json.result("fail", "驾驶证号码或档案编号不正确"), new JsonArray());
        }
        if (!Json.str(registered, "dlsDate").equals(Json.str(in, "dlsDate"))) {
            return rows(Json.result("fail", "领证日期与驾驶证不符"), new JsonArray());
        }
        String userid = Json.str(user, "userid");
        JsonObject licence = null;
        for (JsonElement e : call.store.list("cars", "licences")) {
            JsonObject l = e.getAsJsonObject();
            if (Json.str(l, "userid").equals(userid) && Json.str(l, "jiashizheng").equals(number)) {
                licence = l;
            }
        }
        String now = LocalDateTime.now().format(MINUTE);
        if (licence == null) {
            licence = Json.obj("id", call.store.nextId("licence"), "userid", userid, "jiashizheng", number,
                    "chepai", new JsonArray(), "tixing", "1", "addtime", now, "images", new JsonArray());
            call.store.list("cars", "licences").add(licence);
        }
        licence.addProperty("dangan", Json.str(registered, "dangan"));
        licence.addProperty("dlsDate", Json.str(registered, "dlsDate"));
        licence.addProperty("city", shortCity(Json.str(in, "city")));
        licence.addProperty("lasttime", now);
        String plate = Json.str(in, "chepai").toUpperCase(Locale.ROOT);
        if (carOf(call.store, userid, plate) != null) {
            addString(Json.arr(licence, "chepai"), plate);
        }
        for (String[] side : new String[][]{{"base64_A", "正本", "img_A"}, {"base64_B", "副本", "img_B"}}) {
            String data = call.outer.get(side[0]);
            if (data != null && !data.isEmpty()) {
                String id = saveImage(call.store, userid, "jsz:" + Json.str(licence, "id"), data);
                if (id != null) {
                    call.store.find("cars", "images", "id", id).addProperty("img_type", side[1]);
                    licence.addProperty(side[2], id);
                }
            }
        }
        JsonArray ds = new JsonArray();
        ds.add(licenceItem(call.store, licence));
        return rows(Json.result("suc", "查询成功"), ds);
    }

    /** The user's licences: all (bound null), the ones bound to the plate, or the ones not bound to it. */
    private static Reply licences(Call call, Boolean bound) {
        if (call.store.userById(call.get("uid")) == null) {
            return rows(Json.result("fail", "用户不存在"), new JsonArray());
        }
        String plate = call.get("chepai").toUpperCase(Locale.ROOT);
        JsonArray ds = new JsonArray();
        for (JsonElement e : call.store.list("cars", "licences")) {
            JsonObject l = e.getAsJsonObject();
            if (!Json.str(l, "userid").equals(call.get("uid"))) {
                continue;
            }
            if (bound == null || bound == Json.arr(l, "chepai").contains(Json.of(plate))) {
                ds.add(licenceItem(call.store, l));
            }
        }
        return rows(Json.suc(), ds);
    }

    /** Binds licences to cars: one licence to several plates, or several licences to one plate. */
    private static Reply bind(Call call) {
        String userid = call.get("uid");
        List<JsonObject> licences = new ArrayList<>();
        for (String id : call.get("id").split(",")) {
            JsonObject l = call.store.find("cars", "licences", "id", id.trim());
            if (l == null || !Json.str(l, "userid").equals(userid)) {
                return Reply.sealed(Json.result("fail", "驾驶证不存在"));
            }
            licences.add(l);
        }
        List<String> plates = new ArrayList<>();
        for (String p : call.get("chepai").split(",")) {
            String plate = p.trim().toUpperCase(Locale.ROOT);
            if (carOf(call.store, userid, plate) == null) {
                return Reply.sealed(Json.result("fail", "车辆不存在"));
            }
            plates.add(plate);
        }
        for (JsonObject l : licences) {
            for (String plate : plates) {
                addString(Json.arr(l, "chepai"), plate);
            }
        }
        return Reply.sealed(Json.result("suc", "绑定成功"));
    }

    private static Reply unbind(Call call) {
        JsonObject l = call.store.find("cars", "licences", "id", call.get("jsz_id"));
        if (l == null || !Json.str(l, "userid").equals(call.get("uid"))
                || !removeString(Json.arr(l, "chepai"), call.get("chepai").toUpperCase(Locale.ROOT))) {
            return Reply.sealed(Json.result("fail", "该驾驶证未绑定此车辆"));
        }
        return Reply.sealed(Json.result("suc", "解绑成功"));
    }

    /** The user's plates a licence is not bound to yet. */
    private static Reply unboundPlates(Call call) {
        JsonObject l = call.store.find("cars", "licences", "id", call.get("jszId"));
        if (l == null || !Json.str(l, "userid").equals(call.get("uid"))) {
            return rows(Json.result("fail", "驾驶证不存在"), new JsonArray());
        }
        JsonArray ds = new JsonArray();
        for (JsonObject car : carsOf(call.store, call.get("uid"))) {
            if (!Json.arr(l, "chepai").contains(Json.of(plate(car)))) {
                ds.add(Json.obj("plate", plate(car)));
            }
        }
        return rows(Json.suc(), ds);
    }

    private static Reply reminder(Call call) {
        JsonObject l = call.store.find("cars", "licences", "id", call.get("id"));
        if (l == null) {
            return Reply.sealed(Json.result("fail", "驾驶证不存在"));
        }
        boolean on = call.get("tixing").equals("1");
        l.addProperty("tixing", on ? "1" : "0");
        return Reply.sealed(Json.result("suc", on ? "已开启扣分提醒" : "已关闭扣分提醒"));
    }

    private static Reply deleteLicence(Call call) {
        JsonObject l = call.store.find("cars", "licences", "id", call.get("id"));
        if (l == null) {
            return Reply.sealed(Json.result("fail", "驾驶证不存在"));
        }
        call.store.list("cars", "licences").remove(l);
        return Reply.sealed(Json.result("suc", "删除成功"));
    }

    private static Reply licencePhotoUpload(Call call) {
        JsonObject l = call.store.find("cars", "licences", "id", call.get("id"));
        if (l == null || !Json.str(l, "userid").equals(call.get("uid"))) {
            return rows(Json.result("fail", "驾驶证不存在"), new JsonArray());
        }
        String id = saveImage(call.store, call.get("uid"), "jsz:" + Json.str(l, "id"), call.get("base64"));
        if (id == null) {
            return rows(Json.result("fail", "图片上传失败"), new JsonArray());
        }
        call.store.find("cars", "images", "id", id).addProperty("img_type", call.get("img_type"));
        return licencePhotos(call.store, l);
    }

    private static Reply licencePhotoDelete(Call call) {
        JsonObject image = call.store.find("cars", "images", "id", call.get("img_id"));
        if (image == null || !Json.str(image, "userid").equals(call.get("uid")) || !Json.str(image, "owner").startsWith("jsz:")) {
            return Reply.sealed(Json.result("fail", "图片不存在"));
        }
        call.store.list("cars", "images").remove(image);
        return Reply.sealed(Json.result("suc", "删除成功"));
    }

    private static Reply licencePhotoUpdate(Call call) {
        JsonObject image = call.store.find("cars", "images", "id", call.get("img_id"));
        JsonObject l = call.store.find("cars", "licences", "id", call.get("jsz_id"));
        if (image == null || l == null || !Json.str(image, "owner").equals("jsz:" + Json.str(l, "id"))
                || !Json.str(l, "userid").equals(call.get("uid"))) {
            return rows(Json.result("fail", "图片不存在"), new JsonArray());
        }
        try {
            Base64.getDecoder().decode(call.get("base64"));
        } catch (IllegalArgumentException e) {
            return rows(Json.result("fail", "图片上传失败"), new JsonArray());
        }
        image.addProperty("data", call.get("base64"));
        return licencePhotos(call.store, l);
    }

    private static Reply licencePhotos(Store store, JsonObject licence) {
        if (licence == null) {
            return rows(Json.result("fail", "驾驶证不存在"), new JsonArray());
        }
        JsonArray ds = new JsonArray();
        for (JsonElement e : store.list("cars", "images")) {
            JsonObject image = e.getAsJsonObject();
            if (Json.str(image, "owner").equals("jsz:" + Json.str(licence, "id"))) {
                ds.add(Json.obj("id", Json.str(image, "id"), "img_url", imageUrl(store, Json.str(image, "id")),
                        "img_type", Json.str(image, "img_type")));
            }
        }
        return rows(Json.suc(), ds);
    }

    /* ----------------------------------------- maintenance ----------------------------------------- */

    private static Reply programs(Call call) {
        JsonArray ds = new JsonArray();
        for (JsonElement e : call.store.list("cars", "programs")) {
            JsonObject p = e.getAsJsonObject();
            ds.add(Json.obj("id", p.get("id"), "by_name", Json.str(p, "by_name"), "leibie", Json.str(p, "leibie")));
        }
        return rows(Json.suc(), ds);
    }

    /**
     * The next maintenance of each item: due after its interval in kilometres and months from the
     * last record with that item (or from the registration), the car at its recorded mileage.
     */
    private static Reply maintenancePlan(Call call) {
        String plate = call.get("chepai").toUpperCase(Locale.ROOT);
        JsonObject car = carOf(call.store, call.get("uid"), plate);
        JsonArray ds = new JsonArray();
        if (car == null || Json.str(car, "car").isEmpty()) {
            return rows(Json.suc(), ds);
        }
        List<JsonObject> records = records(call.store, call.get("uid"), plate);
        double mileage = Json.num(car, "gongli") * 10000;
        for (JsonObject r : records) {
            mileage = Math.max(mileage, Json.num(r, "licheng"));
        }
        Matcher registered = YEAR_MONTH.matcher(Json.str(car, "shangpaishijian"));
        LocalDate start = registered.find()
                ? LocalDate.of(Integer.parseInt(registered.group(1)), Integer.parseInt(registered.group(2)), 1) : LocalDate.now();
        List<JsonObject> plan = new ArrayList<>();
        for (JsonElement e : call.store.list("cars", "programs")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject last = null;
            for (JsonObject r : records) {
                if (("," + Json.str(r, "xiangmu_id_list") + ",").contains("," + Json.str(p, "id") + ",")) {
                    last = r;
                    break;
                }
            }
            LocalDate lastDay = last == null ? start : LocalDate.parse(Json.str(last, "by_date"));
            double lastKm = last == null ? 0 : Json.num(last, "licheng");
            double nextKm = lastKm + Json.num(p, "km");
            while (nextKm <= mileage && last == null) {
                nextKm += Json.num(p, "km");
            }
            LocalDate due = lastDay.plusMonths((long) Json.num(p, "months"));
            long months = Math.max(0, ChronoUnit.MONTHS.between(LocalDate.now(), due));
            plan.add(Json.obj("car_name", Json.str(car, "car"), "bid", Json.str(car, "bid"), "cid", Json.str(car, "sid"),
                    "specid", Json.str(car, "cid"), "by_name", Json.str(p, "by_name"),
                    "by_date", last == null ? "" : Json.str(last, "by_date"),
                    "licheng", last == null ? "" : Json.amount(lastKm),
                    "xiaci_licheng", Json.amount(nextKm) + "公里", "xiaci_yue", months + "个月后", "order", (double) months));
        }
        plan.sort((a, b) -> Double.compare(Json.num(a, "order"), Json.num(b, "order")));
        for (JsonObject row : plan) {
            row.remove("order");
            ds.add(row);
        }
        return rows(Json.suc(), ds);
    }

    private static Reply maintenanceHistory(Call call) {
        JsonArray ds = new JsonArray();
        for (JsonObject r : records(call.store, call.get("uid"), call.get("chepai").toUpperCase(Locale.ROOT))) {
            JsonObject row = Json.copy(r);
            row.addProperty("xiagmu_id_list", Json.str(r, "xiangmu_id_list"));
            row.addProperty("updatetime", Json.str(r, "addtime"));
            row.addProperty("del", 0);
            ds.add(row);
        }
        return rows(Json.suc(), ds);
    }

    private static Reply deleteMaintenance(Call call) {
        for (Iterator<JsonElement> it = call.store.list("cars", "maintenance").iterator(); it.hasNext(); ) {
            JsonObject r = it.next().getAsJsonObject();
            if (Json.str(r, "id").equals(call.get("by_id")) && Json.str(r, "uid").equals(call.get("uid"))) {
                it.remove();
                return Reply.sealed(Json.result("suc", "删除成功"));
            }
        }
        return Reply.sealed(Json.result("fail", "记录不存在"));
    }

    private static Reply addMaintenance(Call call) {
        String plate = call.get("chepai").toUpperCase(Locale.ROOT);
        if (carOf(call.store, call.get("uid"), plate) == null) {
            return Reply.sealed(Json.result("fail", "未找到该车辆"));
        }
        if (!call.get("by_time").matches("\\d{4}-\\d{2}-\\d{2}") || LocalDate.parse(call.get("by_time")).isAfter(LocalDate.now())) {
            return Reply.sealed(Json.result("fail", "请选择正确的保养时间"));
        }
        if (!call.get("licheng").matches("\\d+")) {
            return Reply.sealed(Json.result("fail", "请输入正确的行驶里程"));
        }
        if (!call.get("by_price").matches("\\d+(\\.\\d{1,2})?")) {
            return Reply.sealed(Json.result("fail", "请输入正确的保养费用"));
        }
        if (call.get("xiangmu_id_list").isEmpty()) {
            return Reply.sealed(Json.result("fail", "请选择保养项目"));
        }
        call.store.list("cars", "maintenance").add(Json.obj("id", Integer.parseInt(call.store.nextId("maintenance")),
                "uid", call.get("uid"), "chepai", plate, "car_name", call.get("car_name"),
                "specid", (int) Json.num(call.inner, "specid"), "bid", call.get("bid"), "cid", call.get("cid"),
                "by_date", call.get("by_time"), "licheng", Integer.parseInt(call.get("licheng")),
                "by_price", Double.parseDouble(call.get("by_price")), "xiangmu_id_list", call.get("xiangmu_id_list"),
                "xiangmu_name_list", call.get("xiangmu_name_list"), "addtime", LocalDateTime.now().format(MINUTE)));
        return Reply.sealed(Json.result("suc", "添加成功"));
    }

    /* -------------------------------------------- records -------------------------------------------- */

    private static Reply expired() {
        return Reply.sealed(Json.result("token", "登录已失效，请重新登录"));
    }

    private static Reply loadUrl(String status, String msg, String url) {
        return Reply.sealed(Json.obj("status", status, "msg", msg, "url", url));
    }

    /** A BaseCar answer: result, msg and the rows as "ds". */
    private static Reply rows(JsonObject head, JsonArray ds) {
        head.add("ds", ds);
        return Reply.sealed(head);
    }

    private static JsonArray zt(String status) {
        JsonArray zt = new JsonArray();
        zt.add(Json.obj("ZT", status));
        return zt;
    }

    static String plate(JsonObject car) {
        return Json.str(car, "carNo1") + Json.str(car, "carNo2") + Json.str(car, "carNo3");
    }

    private static List<JsonObject> carsOf(Store store, String userid) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonElement e : store.list("cars", "cars")) {
            if (Json.str(e.getAsJsonObject(), "userid").equals(userid)) {
                cars.add(e.getAsJsonObject());
            }
        }
        return cars;
    }

    private static JsonObject carOf(Store store, String userid, String plate) {
        for (JsonObject car : carsOf(store, userid)) {
            if (plate(car).equalsIgnoreCase(plate)) {
                return car;
            }
        }
        return null;
    }

    private static JsonObject carByPlate(Store store, String plate) {
        for (JsonElement e : store.list("cars", "cars")) {
            if (plate(e.getAsJsonObject()).equalsIgnoreCase(plate)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject province(Store store, String jc) {
        return jc.isEmpty() ? null : store.find("cars", "provinces", "jc", jc);
    }

    private static String shortCity(String city) {
        String c = city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    /** The saved tail of an engine or frame number fits the register (the rule's last digits). */
    private static boolean tailFits(String saved, String registered, int digits) {
        if (digits <= 0) {
            return true;
        }
        String s = saved.toUpperCase(Locale.ROOT);
        String tail = s.length() > digits ? s.substring(s.length() - digits) : s;
        return tail.length() == digits && registered.toUpperCase(Locale.ROOT).endsWith(tail);
    }

    /** A violation as CheWeiZhangItemEntity.ListBean reads it; the state comes from its order. */
    private static JsonObject violationItem(Store store, JsonObject v) {
        JsonObject order = Json.str(v, "order").isEmpty() ? null : store.find("cars", "orders", "userOrderId", Json.str(v, "order"));
        JsonObject rule = province(store, Json.str(v, "chepai").substring(0, 1));
        String state;
        if (order != null) {
            state = Json.str(order, "state");
        } else if (Json.str(v, "status").equals("0") && v.get("kdj").getAsBoolean() && rule != null && rule.get("daijiao").getAsBoolean()) {
            state = "1";
        } else {
            state = "";
        }
        return Json.obj("time", Json.str(v, "time"), "money", Json.amount(Json.num(v, "money")), "carNo", Json.str(v, "chepai"),
                "recordId", Json.str(v, "id"), "address", Json.str(v, "city") + Json.str(v, "address"),
                "score", Json.amount(Json.num(v, "fen")), "scoreType", Json.num(v, "fen") > 0 ? 1 : 0,
                "behavior", Json.str(v, "reason"), "note", "", "state", state,
                "isdeal", Json.str(v, "status").equals("1") ? "已处理" : "未处理",
                "userOrderId", Json.str(v, "order"), "serviceFee", Json.amount(Json.num(v, "fee")),
                "remark", order == null ? "" : Json.str(order, "remark"), "files", Json.str(v, "files"));
    }

    private static JsonObject newOrder(Store store, String userid, String kind, String carno, String recordids,
                                       double fines, double fees, String state) {
        String id = store.nextId("order");
        LocalDateTime now = LocalDateTime.now();
        JsonObject order = Json.obj("userOrderId", id, "orderid", "WZ" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + id,
                "userid", userid, "kind", kind, "carno", carno, "recordids", recordids,
                "fakuan", Json.amount(fines), "serviceFee", Json.amount(fees), "total", Json.amount(fines + fees),
                "state", state, "time", now.format(MINUTE), "paytype", "", "realpay", "",
                "remark", state.equals("2") ? "请补交代缴所需的证件" : "", "needfiles", "", "files", new JsonArray());
        store.list("cars", "orders").add(order);
        return order;
    }

    private static JsonObject orderOf(Store store, String userid, String userOrderId) {
        JsonObject order = store.find("cars", "orders", "userOrderId", userOrderId.trim());
        return order != null && Json.str(order, "userid").equals(userid) ? order : null;
    }

    private static JsonObject orderItem(JsonObject o) {
        return Json.obj("userOrderId", Json.str(o, "userOrderId"), "recordids", Json.str(o, "recordids"),
                "carno", Json.str(o, "carno"), "orderid", Json.str(o, "orderid"), "total", Json.str(o, "total"),
                "serviceFee", Json.str(o, "serviceFee"), "fakuan", Json.str(o, "fakuan"), "state", Json.str(o, "state"),
                "time", Json.str(o, "time"), "paytype", Json.str(o, "paytype"), "realpay", Json.str(o, "realpay"),
                "remark", Json.str(o, "remark"));
    }

    /** Keeps a base64 picture the app sent; its id, or null when it is no base64. */
    private static String saveImage(Store store, String userid, String owner, String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        String id = store.nextId("image");
        store.list("cars", "images").add(Json.obj("id", id, "userid", userid, "owner", owner, "img_type", "", "data", base64));
        return id;
    }

    private static String imageUrl(Store store, String id) {
        return store.base + "tools/CarImg/" + id + ".jpg";
    }

    /** A licence as JszEntity reads it: points from the register, the scoring cycle from the licence date. */
    private static JsonObject licenceItem(Store store, JsonObject l) {
        JsonObject registered = store.find("cars", "licenceRegister", "jiashizheng", Json.str(l, "jiashizheng"));
        LocalDate first = LocalDate.parse(Json.str(l, "dlsDate"));
        LocalDate today = LocalDate.now();
        LocalDate start = first.withYear(today.getYear());
        if (start.isAfter(today)) {
            start = start.minusYears(1);
        }
        LocalDate end = start.plusYears(1).minusDays(1);
        List<String> plates = new ArrayList<>();
        for (JsonElement p : Json.arr(l, "chepai")) {
            plates.add(p.getAsString());
        }
        return Json.obj("id", Json.str(l, "id"), "uid", Json.str(l, "userid"), "jiashizheng", Json.str(l, "jiashizheng"),
                "dangan", Json.str(l, "dangan"), "dlsDate", Json.str(l, "dlsDate"), "city", Json.str(l, "city"),
                "chepai", String.join(",", plates), "fen", registered == null ? "" : Json.str(registered, "fen"),
                "yi", start.toString(), "zuihou", end.toString(), "tiancha", String.valueOf(ChronoUnit.DAYS.between(today, end)),
                "cha", "1", "tixing", Json.str(l, "tixing"), "addtime", Json.str(l, "addtime"), "lasttime", Json.str(l, "lasttime"),
                "img_A", Json.str(l, "img_A").isEmpty() ? "" : imageUrl(store, Json.str(l, "img_A")),
                "img_B", Json.str(l, "img_B").isEmpty() ? "" : imageUrl(store, Json.str(l, "img_B")));
    }

    private static JsonObject brand(Store store, String id) {
        for (JsonElement e : store.list("cars", "brands")) {
            if (Json.str(e.getAsJsonObject(), "CarBrandID").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject model(Store store, String bid, String sid, String cid) {
        JsonObject brand = brand(store, bid);
        for (JsonElement s : Json.arr(brand, "series")) {
            if (!Json.str(s.getAsJsonObject(), "CarSeriesID").equals(sid)) {
                continue;
            }
            for (JsonElement m : Json.arr(s.getAsJsonObject(), "models")) {
                if (Json.str(m.getAsJsonObject(), "specid").equals(cid)) {
                    return m.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * A valuation as CarGuzhiEntity.DataBean reads it: X the new price; SJ_c, SJ2_c, SJ3_c the
     * value in fair, good and excellent condition (10,000 yuan) with the dealers' buying price;
     * diyajia the mortgage value. The value falls 12% a year of age and 1.5% per 10,000 km.
     */
    static JsonObject valuationItem(Store store, JsonObject v) {
        JsonObject model = model(store, Json.str(v, "bid"), Json.str(v, "sid"), Json.str(v, "cid"));
        double price = Json.num(model, "price");
        Matcher registered = YEAR_MONTH.matcher(Json.str(v, "shangpaidate"));
        LocalDate from = registered.find() ? LocalDate.of(Integer.parseInt(registered.group(1)), Integer.parseInt(registered.group(2)), 1)
                : LocalDate.parse(Json.str(v, "day"));
        double years = Math.max(0, ChronoUnit.MONTHS.between(from, LocalDate.parse(Json.str(v, "day")))) / 12.0;
        double good = price * Math.pow(0.88, years) * Math.max(0.5, 1 - 0.015 * Json.num(v, "licheng"));
        JsonObject item = Json.copy(v);
        item.remove("uid");
        item.remove("day");
        item.addProperty("X", Json.amount(price));
        item.addProperty("src", store.base + "img/tool_car.png");
        String[][] tiers = {{"SJ_c", "0.93"}, {"SJ2_c", "1"}, {"SJ3_c", "1.05"}};
        for (String[] tier : tiers) {
            double value = Math.round(good * Double.parseDouble(tier[1]) * 100) / 100.0;
            item.addProperty(tier[0], Json.amount(value));
            item.addProperty(tier[0] + "_f", "车商收购价" + Json.amount(Math.round(value * 90) / 100.0) + "万");
        }
        item.addProperty("diyajia", Json.amount(Math.round(good * 0.7 * 10) / 10.0));
        return item;
    }

    /** The next annual inspection of a small car registered that day: at 6 years, then every 2, yearly after 15. */
    private static LocalDate nextInspection(LocalDate registered, LocalDate today) {
        LocalDate due = registered.plusYears(6);
        while (due.isBefore(today)) {
            long age = ChronoUnit.YEARS.between(registered, due);
            due = due.plusYears(age < 15 ? 2 : 1);
        }
        return due;
    }

    private static List<JsonObject> records(Store store, String uid, String plate) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : store.list("cars", "maintenance")) {
            JsonObject r = e.getAsJsonObject();
            if (Json.str(r, "uid").equals(uid) && Json.str(r, "chepai").equals(plate)) {
                records.add(r);
            }
        }
        records.sort((a, b) -> Json.str(b, "by_date").compareTo(Json.str(a, "by_date")));
        return records;
    }

    private static void addString(JsonArray array, String value) {
        if (!array.contains(Json.of(value))) {
            array.add(value);
        }
    }

    private static boolean removeString(JsonArray array, String value) {
        return array.remove(Json.of(value));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app writes "d" without escaping its values, so a page's HTML breaks the JSON: the values
     * are read between the keys, which come in the order given.
     */
    private static JsonObject loose(String text, String... keys) {
        JsonObject o = new JsonObject();
        if (text == null) {
            return o;
        }
        for (int i = 0; i < keys.length; i++) {
            String open = "\"" + keys[i] + "\":\"";
            int start = text.indexOf(open);
            if (start < 0) {
                continue;
            }
            start += open.length();
            int end = i + 1 < keys.length ? text.indexOf("\",\"" + keys[i + 1] + "\":\"", start) : text.lastIndexOf("\"}");
            if (end >= start) {
                o.addProperty(keys[i], text.substring(start, end));
            }
        }
        return o;
    }
}
