package backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

/**
 * Stand-in for the app's servers, the user's account beyond the code login of UserArea, its
 * settings and its messages (seed account.json and users.json):
 * <ul>
 * <li>sign-in with a third-party account (insurance noToken.aspx): VerifyThirdPartyUsers signs in
 * the user the account (usid) is bound to, else answers "replenish" so the app asks for a phone;
 * ToolThirdParty checks the SMS code of that phone, registers the number if it is new and binds the
 * account to it;</li>
 * <li>the bound phone (insurance noToken.aspx): EditMobileSMS sends a code to the new number,
 * EditMobile checks it and moves the signed-in user to the new number;</li>
 * <li>feedback (insurance baoxian/getdata type=feedback), kept with the user who sent it;</li>
 * <li>the code that confirms the user's own phone before a new gesture password (tools
 * JiZhang.aspx, plain form: signonsms, signonregisteredspeech send it, signonlogin checks it);</li>
 * <li>the customer-service contacts (tools JiZhang.aspx type=getcustomservice, plain KefuEntity);</li>
 * <li>the avatar upload (user encrypted.aspx type=uploadtouxiang, the picture as part File1),
 * kept and served at user/avatar/USERID.jpg.</li>
 * </ul>
 * The noToken answers are {"Rows":[{"d": AES({"Rows":[bean]})}]} like UserArea's; a request of
 * the user's own data with a session the stand-in does not know (expired) is answered
 * {"result":"token"} where the app handles it (getdata, encrypted.aspx), else "fail" with the reason.
 */
final class AccountArea implements Routes.Area {

    private static final String SEED = "account";
    private static final String EXPIRED = "登录已失效，请重新登录";

    @Override
    public void register(Routes routes) {
        routes.on("insurance", "noToken.aspx", "VerifyThirdPartyUsers", AccountArea::verifyThirdParty);
        routes.on("insurance", "noToken.aspx", "ToolThirdParty", AccountArea::bindThirdParty);
        routes.on("insurance", "noToken.aspx", "EditMobileSMS", AccountArea::newMobileCode);
        routes.on("insurance", "noToken.aspx", "EditMobile", AccountArea::changeMobile);
        routes.on("insurance", "baoxian/getdata", "feedback", AccountArea::feedback);
        routes.on("tools", "JiZhang.aspx", "signonsms", AccountArea::ownPhoneCode);
        routes.on("tools", "JiZhang.aspx", "signonregisteredspeech", AccountArea::ownPhoneCode);
        routes.on("tools", "JiZhang.aspx", "signonlogin", AccountArea::checkOwnPhoneCode);
        routes.on("tools", "JiZhang.aspx", "getcustomservice", AccountArea::customService);
        routes.on("user", "encrypted.aspx", "uploadtouxiang", AccountArea::uploadAvatar);
        routes.on("user", "avatar/*", null, AccountArea::avatar);
    }

    /* --------------------------------------- third party --------------------------------------- */

    private static Reply verifyThirdParty(Call call) {
        String usid = call.get("usid");
        if (usid.isEmpty()) {
            return UserArea.rows(Json.result("fail", "授权信息不完整"));
        }
        JsonObject binding = call.store.find(SEED, "bindings", "usid", usid);
        JsonObject user = binding == null ? null : call.store.userById(Json.str(binding, "userid"));
        if (user != null) {
            return UserArea.rows(UserArea.signedIn(call.store, user));
        }
        // the profile waits for the phone the user adds (ToolThirdParty sends only name and usid)
        JsonObject pending = call.store.find(SEED, "pending", "usid", usid);
        if (pending == null) {
            pending = Json.obj("usid", usid);
            call.store.list(SEED, "pending").add(pending);
        }
        for (String key : new String[]{"name", "iconurl", "gender", "loginType"}) {
            pending.addProperty(key, call.get(key));
        }
        return UserArea.rows(Json.result("replenish", "请补充手机号"));
    }

    private static Reply bindThirdParty(Call call) {
        String mobile = call.get("mobile");
        String usid = call.get("usid");
        if (usid.isEmpty() || !mobile.matches("1\\d{10}")) {
            return UserArea.rows(Json.result("fail", "请输入正确的手机号"));
        }
        if (!call.store.useSmsCode(mobile, call.get("yzm"))) {
            return UserArea.rows(Json.result("fail", "验证码错误或已失效"));
        }
        JsonObject pending = call.store.find(SEED, "pending", "usid", usid);
        String name = call.get("name").isEmpty() ? "用户" + mobile.substring(7) : call.get("name");
        JsonObject user = UserArea.userFor(call, mobile, name);
        if (pending != null) {
            if (Json.str(user, "photo").isEmpty()) {
                user.addProperty("photo", Json.str(pending, "iconurl"));
            }
            call.store.list(SEED, "pending").remove(pending);
        }
        JsonObject binding = call.store.find(SEED, "bindings", "usid", usid);
        if (binding == null) {
            binding = Json.obj("usid", usid);
            call.store.list(SEED, "bindings").add(binding);
        }
        binding.addProperty("userid", Json.str(user, "userid"));
        binding.addProperty("loginType", pending == null ? "" : Json.str(pending, "loginType"));
        binding.addProperty("name", call.get("name"));
        return UserArea.rows(UserArea.signedIn(call.store, user));
    }

    /* -------------------------------------- the bound phone ------------------------------------- */

    /** Why the user may not move to that number, or null when it may. */
    private static String refusal(Call call, JsonObject user, String mobile) {
        if (user == null) {
            return EXPIRED;
        }
        if (!mobile.matches("1\\d{10}")) {
            return "手机号码错误";
        }
        if (mobile.equals(Json.str(user, "mobile"))) {
            return "新手机号与当前绑定的手机号相同";
        }
        if (call.store.userByMobile(mobile) != null) {
            return "该手机号已绑定其他账号";
        }
        return null;
    }

    private static Reply newMobileCode(Call call) {
        String mobile = call.get("newmobile");
        String refused = refusal(call, call.user(), mobile);
        if (refused != null) {
            return UserArea.rows(Json.result("fail", refused));
        }
        String code = call.store.issueSmsCode(mobile);
        System.out.println("[backend] 短信验证码 " + code + " -> " + mobile);
        return UserArea.rows(Json.result("suc", "验证码已发送"));
    }

    private static Reply changeMobile(Call call) {
        JsonObject user = call.user();
        String mobile = call.get("newmobile");
        String refused = refusal(call, user, mobile);
        if (refused != null) {
            return UserArea.rows(Json.result("fail", refused));
        }
        if (!call.store.useSmsCode(mobile, call.get("yzm"))) {
            return UserArea.rows(Json.result("fail", "验证码错误或已失效"));
        }
        user.addProperty("mobile", mobile);
        JsonObject bean = Json.result("suc", "手机号修改成功");
        bean.addProperty("mobile", mobile);
        return UserArea.rows(bean);
    }

    /* ----------------------------------------- feedback ----------------------------------------- */

    /** Anyone may send feedback; a session that has expired is told so. */
    private static Reply feedback(Call call) {
        JsonObject user = call.user();
        if (user == null && !call.token().isEmpty()) {
            return Reply.sealed(Json.result("token", EXPIRED));
        }
        String text = call.get("feedbackstr").trim();
        if (text.isEmpty()) {
            return Reply.sealed(Json.result("fail", "意见不能为空"));
        }
        call.store.list(SEED, "feedback").add(Json.obj("id", call.store.nextId("feedback"),
                "userid", user == null ? "" : Json.str(user, "userid"),
                "text", text,
                "time", now()));
        return Reply.sealed(Json.result("suc", "感谢您的反馈"));
    }

    /* ------------------------------ the user's own phone (gesture) ------------------------------ */

    private static Reply ownPhoneCode(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.json(Json.result("fail", EXPIRED));
        }
        String mobile = Json.str(user, "mobile");
        String code = call.store.issueSmsCode(mobile);
        boolean voice = call.action().equals("signonregisteredspeech");
        System.out.println("[backend] " + (voice ? "语音" : "短信") + "验证码 " + code + " -> " + mobile);
        return Reply.json(Json.result("suc", voice ? "语音验证码已拨出，请注意接听" : "验证码已发送"));
    }

    private static Reply checkOwnPhoneCode(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.json(Json.result("fail", EXPIRED));
        }
        if (!call.store.useSmsCode(Json.str(user, "mobile"), call.get("yzm"))) {
            return Reply.json(Json.result("fail", "验证码错误或已失效"));
        }
        return Reply.json(Json.result("suc", "验证成功"));
    }

    /* ------------------------------------- customer service ------------------------------------- */

    private static Reply customService(Call call) {
        JsonObject contacts = call.store.seed(SEED).getAsJsonObject("kefu");
        JsonObject answer = Json.suc();
        for (String key : new String[]{"tele", "ext", "QQ", "QQQ"}) {
            answer.addProperty(key, Json.str(contacts, key));
        }
        return Reply.json(answer);
    }

    /* ------------------------------------------ avatar ------------------------------------------ */

    private static Reply uploadAvatar(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return UserArea.rows(Json.result("token", EXPIRED));
        }
        byte[] picture = call.files.get("File1");
        if (picture == null || picture.length == 0) {
            return UserArea.rows(Json.result("fail", "请选择头像图片"));
        }
        String userid = Json.str(user, "userid");
        JsonObject stored = call.store.find(SEED, "avatars", "userid", userid);
        if (stored == null) {
            stored = Json.obj("userid", userid);
            call.store.list(SEED, "avatars").add(stored);
        }
        stored.addProperty("jpeg", Base64.getEncoder().encodeToString(picture));
        String url = call.store.base + "user/avatar/" + userid + ".jpg";
        user.addProperty("photo", url);
        JsonObject bean = Json.result("suc", "头像上传成功");
        bean.addProperty("photo", url);
        return UserArea.rows(bean);
    }

    private static Reply avatar(Call call) {
        String name = call.path.substring("avatar/".length());
        String userid = name.endsWith(".jpg") ? name.substring(0, name.length() - 4) : name;
        JsonObject stored = call.store.find(SEED, "avatars", "userid", userid);
        if (stored == null) {
            return Reply.notFound("no avatar of user " + userid);
        }
        return Reply.bytes("image/jpeg", Base64.getDecoder().decode(Json.str(stored, "jpeg")));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

}
