package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's servers, user accounts (seed users.json): the SMS or voice code and the
 * sign-in with it (UserInfoModel through InsuranceNetService.fetchNoToken: insurance
 * noToken.aspx, answered as {"Rows":[{"d": AES({"Rows":[bean]})}]}). A number that is not known
 * yet is registered on its first sign-in. The code is printed to the run's output (the phone of
 * this stand-in) and handed to tests by Backend.smsCode.
 */
final class UserArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("insurance", "noToken.aspx", "UserLoginSMS", UserArea::sendCode);
        routes.on("insurance", "noToken.aspx", "UserLoginSpeech", UserArea::sendCode);
        routes.on("insurance", "noToken.aspx", "UserVerificationCodeLogin", UserArea::signIn);
    }

    private static Reply sendCode(Call call) {
        String mobile = call.get("mob");
        if (!mobile.matches("1\\d{10}")) {
            return rows(Json.result("fail", "请输入正确的手机号码"));
        }
        String code = call.store.issueSmsCode(mobile);
        boolean voice = call.action().equals("UserLoginSpeech");
        System.out.println("[backend] " + (voice ? "语音" : "短信") + "验证码 " + code + " -> " + mobile);
        return rows(Json.result("suc", voice ? "语音验证码已拨出，请注意接听" : "验证码已发送"));
    }

    private static Reply signIn(Call call) {
        String mobile = call.get("mob");
        if (!call.store.useSmsCode(mobile, call.get("yzm"))) {
            return rows(Json.result("fail", "验证码错误或已失效"));
        }
        return rows(signedIn(call.store, userFor(call, mobile, "用户" + mobile.substring(7))));
    }

    /** The user with that phone; a number not known yet is registered under the name given. */
    static JsonObject userFor(Call call, String mobile, String name) {
        JsonObject user = call.store.userByMobile(mobile);
        if (user == null) {
            user = Json.obj("userid", call.store.nextId("user"),
                    "name", name,
                    "sex", "0",
                    "mobile", mobile,
                    "photo", "",
                    "dkuser", "",
                    "city", call.get("city"),
                    "registered", java.time.LocalDate.now().toString(),
                    "laiyuan", call.get("laiyuan"),
                    "channel", call.get("channel_name"));
            call.store.list("users", "users").add(user);
        }
        return user;
    }

    /** A new session for the user, answered as the login bean (LoginBean) the app stores. */
    static JsonObject signedIn(Store store, JsonObject user) {
        String mobile = Json.str(user, "mobile");
        String token = store.openSession(Json.str(user, "userid"));
        JsonObject bean = Json.result("suc", "登录成功");
        bean.addProperty("userid", Json.str(user, "userid"));
        bean.addProperty("name", Json.str(user, "name"));
        bean.addProperty("sex", Json.str(user, "sex"));
        bean.addProperty("mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
        bean.addProperty("mobiles", mobile);
        bean.addProperty("token", token);
        bean.addProperty("dkuser", Json.str(user, "dkuser"));
        bean.addProperty("photo", Json.str(user, "photo"));
        return bean;
    }

    /** The noToken answer: the bean as the one row of the decrypted entity. */
    static Reply rows(JsonObject bean) {
        JsonArray rows = new JsonArray();
        rows.add(bean);
        return Reply.sealedRows(Json.obj("Rows", rows));
    }
}
