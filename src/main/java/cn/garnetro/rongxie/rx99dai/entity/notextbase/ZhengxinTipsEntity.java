/*
 * Holds string values read from a JSON document, plus nested groups of strings, for other code to
 * read and change through getters and setters. Gson fills the private fields by reflection, not
 * through the accessors. Each field's JSON key is either the string in its @SerializedName
 * annotation or, without one, the field's own name. The top level holds numbered values, dotted
 * desc keys, a run of descN strings, and several nested bean objects. Nothing here validates or
 * transforms data. A key the JSON lacks leaves its field null, and a key not declared here is
 * skipped.
 */
package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds an instance through the implicit no-argument constructor, so every field starts
 * null, and only keys found in the JSON overwrite that. If the input repeats a key, each
 * occurrence is assigned in turn, so the last one wins. Values come from JSON keys, so the order
 * of the fields has no effect on parsing.
 */
public class ZhengxinTipsEntity {
    // Tip texts keyed by numeric codes in the JSON
    @SerializedName("101")
    private String value101;
    @SerializedName("102")
    private String value102;
    @SerializedName("103")
    private String value103;
    @SerializedName("104")
    private String value104;
    @SerializedName("105")
    private String value105;
    @SerializedName("106")
    private String value106;
    @SerializedName("107")
    private String value107;
    @SerializedName("108")
    private String value108;
    @SerializedName("109")
    private String value109;
    @SerializedName("110")
    private String value110;
    @SerializedName("111")
    private String value111;
    /**
     * The numeric keys come in runs: 101 to 111, 201 to 204, 301 to 314, 401 to 404, 501 to 503,
     * 601 to 613, and 701 to 702. A key outside these runs, for example 112 or 205, matches no
     * field, so Gson skips it and no getter can return it.
     */
    @SerializedName("201")
    private String value201;
    @SerializedName("202")
    private String value202;
    @SerializedName("203")
    private String value203;
    @SerializedName("204")
    private String value204;
    @SerializedName("301")
    private String value301;
    @SerializedName("302")
    private String value302;
    @SerializedName("303")
    private String value303;
    @SerializedName("304")
    private String value304;
    @SerializedName("305")
    private String value305;
    @SerializedName("306")
    private String value306;
    @SerializedName("307")
    private String value307;
    @SerializedName("308")
    private String value308;
    @SerializedName("309")
    private String value309;
    @SerializedName("310")
    private String value310;
    @SerializedName("311")
    private String value311;
    @SerializedName("312")
    private String value312;
    @SerializedName("313")
    private String value313;
    @SerializedName("314")
    private String value314;
    @SerializedName("401")
    private String value401;
    @SerializedName("402")
    private String value402;
    @SerializedName("403")
    private String value403;
    @SerializedName("404")
    private String value404;
    @SerializedName("501")
    private String value501;
    @SerializedName("502")
    private String value502;
    @SerializedName("503")
    private String value503;
    /**
     * The 601 run holds thirteen keys, up to 613. As with every String field here, Gson reads a
     * JSON number or boolean under the key as its text, while a JSON object or array under it
     * makes the whole parse fail with a JsonSyntaxException.
     */
    @SerializedName("601")
    private String value601;
    @SerializedName("602")
    private String value602;
    @SerializedName("603")
    private String value603;
    @SerializedName("604")
    private String value604;
    @SerializedName("605")
    private String value605;
    @SerializedName("606")
    private String value606;
    @SerializedName("607")
    private String value607;
    @SerializedName("608")
    private String value608;
    @SerializedName("609")
    private String value609;
    @SerializedName("610")
    private String value610;
    @SerializedName("611")
    private String value611;
    @SerializedName("612")
    private String value612;
    @SerializedName("613")
    private String value613;
    @SerializedName("701")
    private String value701;
    @SerializedName("702")
    private String value702;
    /**
     * The dot is part of the key, not a path, so the JSON must have a top-level key literally
     * named desc1.1. An object desc1 holding a member 1 would not reach this field.
     */
    @SerializedName("desc1.1")
    private String desc1Point1;
    @SerializedName("desc1.2")
    private String desc1Point2;
    @SerializedName("desc1.3")
    private String desc1Point3;
    /**
     * Two JSON fields named the same within one class make Gson throw an IllegalArgumentException
     * when it first builds the adapter. Reusing a name here, such as desc1.1, or one of the plain
     * field names such as desc3, would break every parse of this type.
     */
    @SerializedName("desc2.1")
    private String desc2Point1;
    @SerializedName("desc2.2")
    private String desc2Point2;
    @SerializedName("desc2.3")
    private String desc2Point3;
    @SerializedName("desc2.4")
    private String desc2Point4;
    /**
     * From here on the fields carry no annotation, so under Gson's default naming the JSON key is
     * the exact field name. A rename does not fail loudly; the field just stays null, because the
     * old key no longer matches anything.
     */
    private String desc3;
    private String desc4;
    private String desc5;
    private String desc6;
    private String desc7;
    /**
     * The key must be spelled LoginJS with this capitalisation; loginJS or loginjs would not bind.
     * The value must be a JSON object, which Gson turns into a LoginJSBean. A string in that place
     * aborts the parse with a JsonSyntaxException.
     */
    private LoginJSBean LoginJS;
    private String desc8;
    /**
     * Each descN string alternates with one nested bean. The pairing exists only in the
     * declaration order. Gson matches by key, so the JSON may list them in any order.
     */
    private Register1JSBean Register1JS;
    private String desc9;
    private Register2JSBean Register2JS;
    private String desc10;
    private VerificationJSBean VerificationJS;
    private String desc11;
    private QuickUserJSBean QuickUserJS;
    private String desc12;
    private GetTypeJSBean GetTypeJS;
    private String desc13;
    private BackUserNameJSBean BackUserNameJS;
    private String desc14;
    private Password1JSBean Password1JS;
    private String desc15;
    private Password2JSBean Password2JS;
    private String desc16;
    private Password3JSBean Password3JS;
    private String desc17;
    private Password4JSBean Password4JS;
    /**
     * Unlike the nested groups around it, VerificationStyle1JS is a plain String, so the JSON must
     * give a string, number or boolean here, not an object. VerificationStyle2JS below follows the
     * same rule.
     */
    private String VerificationStyle1JS;
    private String desc18;
    private String VerificationStyle2JS;
    private String desc19;

    /**
     * Every accessor in this class reads or writes its field directly, with no null check or
     * default. A caller of getValue101 gets null whenever the JSON lacked key 101.
     */
    public String getValue101() {
        return value101;
    }

    public void setValue101(String value101) {
        this.value101 = value101;
    }

    public String getValue102() {
        return value102;
    }

    public void setValue102(String value102) {
        this.value102 = value102;
    }

    public String getValue103() {
        return value103;
    }

    public void setValue103(String value103) {
        this.value103 = value103;
    }

    public String getValue104() {
        return value104;
    }

    public void setValue104(String value104) {
        this.value104 = value104;
    }

    public String getValue105() {
        return value105;
    }

    public void setValue105(String value105) {
        this.value105 = value105;
    }

    public String getValue106() {
        return value106;
    }

    public void setValue106(String value106) {
        this.value106 = value106;
    }

    public String getValue107() {
        return value107;
    }

    public void setValue107(String value107) {
        this.value107 = value107;
    }

    public String getValue108() {
        return value108;
    }

    public void setValue108(String value108) {
        this.value108 = value108;
    }

    public String getValue109() {
        return value109;
    }

    public void setValue109(String value109) {
        this.value109 = value109;
    }

    public String getValue110() {
        return value110;
    }

    public void setValue110(String value110) {
        this.value110 = value110;
    }

    public String getValue111() {
        return value111;
    }

    public void setValue111(String value111) {
        this.value111 = value111;
    }

    /**
     * These accessors are for application code only. Gson neither calls nor needs them, so
     * removing one affects callers but not parsing.
     */
    public String getValue201() {
        return value201;
    }

    public void setValue201(String value201) {
        this.value201 = value201;
    }

    public String getValue202() {
        return value202;
    }

    public void setValue202(String value202) {
        this.value202 = value202;
    }

    public String getValue203() {
        return value203;
    }

    public void setValue203(String value203) {
        this.value203 = value203;
    }

    public String getValue204() {
        return value204;
    }

    public void setValue204(String value204) {
        this.value204 = value204;
    }

    /**
     * The setters only change this in-memory object. The change reaches JSON only if the instance
     * is serialized again, and then under the same keys the annotations define.
     */
    public String getValue301() {
        return value301;
    }

    public void setValue301(String value301) {
        this.value301 = value301;
    }

    public String getValue302() {
        return value302;
    }

    public void setValue302(String value302) {
        this.value302 = value302;
    }

    public String getValue303() {
        return value303;
    }

    public void setValue303(String value303) {
        this.value303 = value303;
    }

    public String getValue304() {
        return value304;
    }

    public void setValue304(String value304) {
        this.value304 = value304;
    }

    public String getValue305() {
        return value305;
    }

    public void setValue305(String value305) {
        this.value305 = value305;
    }

    public String getValue306() {
        return value306;
    }

    public void setValue306(String value306) {
        this.value306 = value306;
    }

    public String getValue307() {
        return value307;
    }

    public void setValue307(String value307) {
        this.value307 = value307;
    }

    public String getValue308() {
        return value308;
    }

    public void setValue308(String value308) {
        this.value308 = value308;
    }

    public String getValue309() {
        return value309;
    }

    public void setValue309(String value309) {
        this.value309 = value309;
    }

    public String getValue310() {
        return value310;
    }

    public void setValue310(String value310) {
        this.value310 = value310;
    }

    public String getValue311() {
        return value311;
    }

    public void setValue311(String value311) {
        this.value311 = value311;
    }

    public String getValue312() {
        return value312;
    }

    public void setValue312(String value312) {
        this.value312 = value312;
    }

    public String getValue313() {
        return value313;
    }

    public void setValue313(String value313) {
        this.value313 = value313;
    }

    public String getValue314() {
        return value314;
    }

    public void setValue314(String value314) {
        this.value314 = value314;
    }

    public String getValue401() {
        return value401;
    }

    public void setValue401(String value401) {
        this.value401 = value401;
    }

    public String getValue402() {
        return value402;
    }

    public void setValue402(String value402) {
        this.value402 = value402;
    }

    public String getValue403() {
        return value403;
    }

    public void setValue403(String value403) {
        this.value403 = value403;
    }

    public String getValue404() {
        return value404;
    }

    public void setValue404(String value404) {
        this.value404 = value404;
    }

    public String getValue501() {
        return value501;
    }

    public void setValue501(String value501) {
        this.value501 = value501;
    }

    public String getValue502() {
        return value502;
    }

    public void setValue502(String value502) {
        this.value502 = value502;
    }

    public String getValue503() {
        return value503;
    }

    public void setValue503(String value503) {
        this.value503 = value503;
    }

    /**
     * Getter names follow the Java field names, not the JSON keys. The value stored under key 601
     * is therefore reached through getValue601, and a caller never sees the numeric key itself.
     */
    public String getValue601() {
        return value601;
    }

    public void setValue601(String value601) {
        this.value601 = value601;
    }

    public String getValue602() {
        return value602;
    }

    public void setValue602(String value602) {
        this.value602 = value602;
    }

    public String getValue603() {
        return value603;
    }

    public void setValue603(String value603) {
        this.value603 = value603;
    }

    public String getValue604() {
        return value604;
    }

    public void setValue604(String value604) {
        this.value604 = value604;
    }

    public String getValue605() {
        return value605;
    }

    public void setValue605(String value605) {
        this.value605 = value605;
    }

    public String getValue606() {
        return value606;
    }

    public void setValue606(String value606) {
        this.value606 = value606;
    }

    public String getValue607() {
        return value607;
    }

    public void setValue607(String value607) {
        this.value607 = value607;
    }

    public String getValue608() {
        return value608;
    }

    public void setValue608(String value608) {
        this.value608 = value608;
    }

    public String getValue609() {
        return value609;
    }

    public void setValue609(String value609) {
        this.value609 = value609;
    }

    public String getValue610() {
        return value610;
    }

    public void setValue610(String value610) {
        this.value610 = value610;
    }

    public String getValue611() {
        return value611;
    }

    public void setValue611(String value611) {
        this.value611 = value611;
    }

    public String getValue612() {
        return value612;
    }

    public void setValue612(String value612) {
        this.value612 = value612;
    }

    public String getValue613() {
        return value613;
    }

    public void setValue613(String value613) {
        this.value613 = value613;
    }

    public String getValue701() {
        return value701;
    }

    public void setValue701(String value701) {
        this.value701 = value701;
    }

    public String getValue702() {
        return value702;
    }

    public void setValue702(String value702) {
        this.value702 = value702;
    }

    /**
     * The dotted keys surface as Point in accessor names, so desc1.2 is read through
     * getDesc1Point2. The JSON key itself keeps its dot through the annotation above.
     */
    public String getDesc1Point1() {
        return desc1Point1;
    }

    public void setDesc1Point1(String desc1Point1) {
        this.desc1Point1 = desc1Point1;
    }

    public String getDesc1Point2() {
        return desc1Point2;
    }

    public void setDesc1Point2(String desc1Point2) {
        this.desc1Point2 = desc1Point2;
    }

    public String getDesc1Point3() {
        return desc1Point3;
    }

    public void setDesc1Point3(String desc1Point3) {
        this.desc1Point3 = desc1Point3;
    }

    public String getDesc2Point1() {
        return desc2Point1;
    }

    public void setDesc2Point1(String desc2Point1) {
        this.desc2Point1 = desc2Point1;
    }

    public String getDesc2Point2() {
        return desc2Point2;
    }

    public void setDesc2Point2(String desc2Point2) {
        this.desc2Point2 = desc2Point2;
    }

    public String getDesc2Point3() {
        return desc2Point3;
    }

    public void setDesc2Point3(String desc2Point3) {
        this.desc2Point3 = desc2Point3;
    }

    public String getDesc2Point4() {
        return desc2Point4;
    }

    public void setDesc2Point4(String desc2Point4) {
        this.desc2Point4 = desc2Point4;
    }

    /**
     * The unannotated desc fields share their name with their JSON key. Renaming one of these
     * accessors is safe, but renaming the field also changes the key it binds to.
     */
    public String getDesc3() {
        return desc3;
    }

    public void setDesc3(String desc3) {
        this.desc3 = desc3;
    }

    public String getDesc4() {
        return desc4;
    }

    public void setDesc4(String desc4) {
        this.desc4 = desc4;
    }

    public String getDesc5() {
        return desc5;
    }

    public void setDesc5(String desc5) {
        this.desc5 = desc5;
    }

    public String getDesc6() {
        return desc6;
    }

    public void setDesc6(String desc6) {
        this.desc6 = desc6;
    }

    public String getDesc7() {
        return desc7;
    }

    public void setDesc7(String desc7) {
        this.desc7 = desc7;
    }

    /**
     * The getter hands back the same LoginJSBean instance this entity holds, not a copy. Calling a
     * setter on the result changes what this entity holds. The getter returns null when the JSON
     * had no LoginJS object.
     */
    public LoginJSBean getLoginJS() {
        return LoginJS;
    }

    /**
     * Passing null detaches the group, and later getLoginJS calls return null. Passing a bean
     * shared with another entity makes later changes through either of them visible in both.
     */
    public void setLoginJS(LoginJSBean LoginJS) {
        this.LoginJS = LoginJS;
    }

    public String getDesc8() {
        return desc8;
    }

    public void setDesc8(String desc8) {
        this.desc8 = desc8;
    }

    /**
     * Register1JS and Register2JS are separate keys and separate types. Swapping their objects in
     * the JSON would not fail outright: Gson skips whatever member names the other type lacks and
     * fills the shared ones, such as kjname.
     */
    public Register1JSBean getRegister1JS() {
        return Register1JS;
    }

    public void setRegister1JS(Register1JSBean Register1JS) {
        this.Register1JS = Register1JS;
    }

    public String getDesc9() {
        return desc9;
    }

    public void setDesc9(String desc9) {
        this.desc9 = desc9;
    }

    public Register2JSBean getRegister2JS() {
        return Register2JS;
    }

    public void setRegister2JS(Register2JSBean Register2JS) {
        this.Register2JS = Register2JS;
    }

    public String getDesc10() {
        return desc10;
    }

    public void setDesc10(String desc10) {
        this.desc10 = desc10;
    }

    public VerificationJSBean getVerificationJS() {
        return VerificationJS;
    }

    public void setVerificationJS(VerificationJSBean VerificationJS) {
        this.VerificationJS = VerificationJS;
    }

    public String getDesc11() {
        return desc11;
    }

    public void setDesc11(String desc11) {
        this.desc11 = desc11;
    }

    public QuickUserJSBean getQuickUserJS() {
        return QuickUserJS;
    }

    public void setQuickUserJS(QuickUserJSBean QuickUserJS) {
        this.QuickUserJS = QuickUserJS;
    }

    public String getDesc12() {
        return desc12;
    }

    public void setDesc12(String desc12) {
        this.desc12 = desc12;
    }

    /**
     * The doubled Get comes from the field being named GetTypeJS. Standard bean naming adds get in
     * front of the capitalised field name, and this accessor keeps that form.
     */
    public GetTypeJSBean getGetTypeJS() {
        return GetTypeJS;
    }

    public void setGetTypeJS(GetTypeJSBean GetTypeJS) {
        this.GetTypeJS = GetTypeJS;
    }

    public String getDesc13() {
        return desc13;
    }

    public void setDesc13(String desc13) {
        this.desc13 = desc13;
    }

    /**
     * The BackUserNameJS key, like every nested key in this class, must match the field's
     * capitalisation exactly. A mismatch leaves the getter returning null instead of raising an
     * error.
     */
    public BackUserNameJSBean getBackUserNameJS() {
        return BackUserNameJS;
    }

    public void setBackUserNameJS(BackUserNameJSBean BackUserNameJS) {
        this.BackUserNameJS = BackUserNameJS;
    }

    public String getDesc14() {
        return desc14;
    }

    public void setDesc14(String desc14) {
        this.desc14 = desc14;
    }

    /**
     * The four password groups are separate types with different field sets, so each PasswordNJS
     * key needs an object shaped for its own bean. Gson skips members a bean does not declare and
     * leaves its missing ones null.
     */
    public Password1JSBean getPassword1JS() {
        return Password1JS;
    }

    public void setPassword1JS(Password1JSBean Password1JS) {
        this.Password1JS = Password1JS;
    }

    public String getDesc15() {
        return desc15;
    }

    public void setDesc15(String desc15) {
        this.desc15 = desc15;
    }

    public Password2JSBean getPassword2JS() {
        return Password2JS;
    }

    public void setPassword2JS(Password2JSBean Password2JS) {
        this.Password2JS = Password2JS;
    }

    public String getDesc16() {
        return desc16;
    }

    public void setDesc16(String desc16) {
        this.desc16 = desc16;
    }

    public Password3JSBean getPassword3JS() {
        return Password3JS;
    }

    public void setPassword3JS(Password3JSBean Password3JS) {
        this.Password3JS = Password3JS;
    }

    public String getDesc17() {
        return desc17;
    }

    public void setDesc17(String desc17) {
        this.desc17 = desc17;
    }

    public Password4JSBean getPassword4JS() {
        return Password4JS;
    }

    public void setPassword4JS(Password4JSBean Password4JS) {
        this.Password4JS = Password4JS;
    }

    /**
     * The field declarations place desc18 after VerificationStyle1JS, while the accessors here
     * come in a different order. Only the field names matter to Gson, so neither order affects
     * parsing.
     */
    public String getDesc18() {
        return desc18;
    }

    public void setDesc18(String desc18) {
        this.desc18 = desc18;
    }

    /**
     * This returns the raw string from the JSON, unlike the other JS getters, which return bean
     * objects. Callers must not expect a nested structure here.
     */
    public String getVerificationStyle1JS() {
        return VerificationStyle1JS;
    }

    public void setVerificationStyle1JS(String VerificationStyle1JS) {
        this.VerificationStyle1JS = VerificationStyle1JS;
    }

    public String getDesc19() {
        return desc19;
    }

    public void setDesc19(String desc19) {
        this.desc19 = desc19;
    }

    /**
     * VerificationStyle2JS mirrors VerificationStyle1JS. It holds a string, or null when the key
     * is missing.
     */
    public String getVerificationStyle2JS() {
        return VerificationStyle2JS;
    }

    public void setVerificationStyle2JS(String VerificationStyle2JS) {
        this.VerificationStyle2JS = VerificationStyle2JS;
    }

    /**
     * The nested bean classes are static, so Gson can construct them without an enclosing
     * ZhengxinTipsEntity instance. Within each bean, every field name is also the key Gson looks
     * up in that bean's own JSON object.
     */
    public static class LoginJSBean {
        /**
         * kjname appears in every nested bean. Each copy is filled only from its own object, so
         * LoginJS.kjname and Register1JS.kjname can differ, and one being null says nothing about
         * the other.
         */
        private String kjname;
        private String iosrefresh;
        private String loginname;
        private String password;
        private String yzm;
        private String sxyzm;
        private String login;
        private String iosstyle;

        /**
         * Nothing requires a bean's getters to follow its field order. Here loginname is declared
         * third but its accessors come first.
         */
        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getYzm() {
            return yzm;
        }

        public void setYzm(String yzm) {
            this.yzm = yzm;
        }

        public String getSxyzm() {
            return sxyzm;
        }

        public void setSxyzm(String sxyzm) {
            this.sxyzm = sxyzm;
        }

        public String getLogin() {
            return login;
        }

        public void setLogin(String login) {
            this.login = login;
        }

        public String getIosstyle() {
            return iosstyle;
        }

        public void setIosstyle(String iosstyle) {
            this.iosstyle = iosstyle;
        }

        /**
         * iosrefresh and iosstyle are separate keys. The same pair also appears in
         * Register1JSBean, BackUserNameJSBean and Password1JSBean, each filled from its own JSON
         * object.
         */
        public String getIosrefresh() {
            return iosrefresh;
        }

        public void setIosrefresh(String iosrefresh) {
            this.iosrefresh = iosrefresh;
        }

        public String getKjname() {
            return kjname;
        }

        public void setKjname(String kjname) {
            this.kjname = kjname;
        }
    }

    /**
     * Register1JSBean has ten string fields, the most of any bean here. Every one is optional, so
     * a JSON object with only click and zhuce leaves the other eight null.
     */
    public static class Register1JSBean {
        private String click;
        private String kjname;
        private String name;
        private String type;
        private String certNo;
        private String yzm;
        private String servearticle;
        private String zhuce;
        private String iosstyle;
        private String iosrefresh;

        /**
         * These bean accessors behave like the top-level ones. They return the stored value
         * directly, with no defaulting.
         */
        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public String getYzm() {
            return yzm;
        }

        public void setYzm(String yzm) {
            this.yzm = yzm;
        }

        public String getServearticle() {
            return servearticle;
        }

        public void setServearticle(String servearticle) {
            this.servearticle = servearticle;
        }

        public String getZhuce() {
            return zhuce;
        }

        public void setZhuce(String zhuce) {
            this.zhuce = zhuce;
        }

        public String getIosstyle() {
            return iosstyle;
        }

        public void setIosstyle(String iosstyle) {
            this.iosstyle = iosstyle;
        }

        public String getIosrefresh() {
            return iosrefresh;
        }

        public void setIosrefresh(String iosrefresh) {
            this.iosrefresh = iosrefresh;
        }

        public String getKjname() {
            return kjname;
        }

        public void setKjname(String kjname) {
            this.kjname = kjname;
        }
    }

    /**
     * pwd and cfpwd are stored independently. Nothing here compares them or requires both to be
     * present.
     */
    public static class Register2JSBean {
        private String kjname;
        private String loginname;
        private String pwd;
        private String cfpwd;
        private String email;
        /**
         * mobileTel, mobileCode and verifyCode are three distinct keys. A JSON object that
         * supplies only mobileCode leaves mobileTel and verifyCode null.
         */
        private String mobileTel;
        private String mobileCode;
        private String verifyCode;
        private String sub;

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public String getCfpwd() {
            return cfpwd;
        }

        public void setCfpwd(String cfpwd) {
            this.cfpwd = cfpwd;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobileTel() {
            return mobileTel;
        }

        public void setMobileTel(String mobileTel) {
            this.mobileTel = mobileTel;
        }

        public String getMobileCode() {
            return mobileCode;
        }

        public void setMobileCode(String mobileCode) {
            this.mobileCode = mobileCode;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public String getSub() {
            return sub;
        }

        public void setSub(String sub) {
            this.sub = sub;
        }

        public String getKjname() {
            return kjname;
        }

        public void setKjname(String kjname) {
            this.kjname = kjname;
        }
    }

    /**
     * kjname and kjname1 are different JSON keys. A trailing digit in a key is significant, so a
     * value under kjname1 never fills kjname.
     */
    public static class VerificationJSBean {
        private String kjname;
        private String tijiao;
        private String tijiao1;
        private String wenti;
        /**
         * baogao3 is the only key with that stem in this bean. It binds by the exact name baogao3,
         * digit included.
         */
        private String baogao3;
        private String kjname1;

        public String getWenti() {
            return wenti;
        }

        public void setWenti(String wenti) {
            this.wenti = wenti;
        }

        public String getBaogao3() {
            return baogao3;
        }

        public void setBaogao3(String baogao3) {
            this.baogao3 = baogao3;
        }

        public String getTijiao() {
            return tijiao;
        }

        public void setTijiao(String tijiao) {
            this.tijiao = tijiao;
        }

        public String getTijiao1() {
            return tijiao1;
        }

        public void setTijiao1(String tijiao1) {
            this.tijiao1 = tijiao1;
        }

        public String getKjname() {
            return kjname;
        }

        public void setKjname(String kjname) {
            this.kjname = kjname;
        }

        public String getKjname1() {
            return kjname1;
        }

        public void setKjname1(String kjname1) {
            this.kjname1 = kjname1;
        }
    }

    /**
     * QuickUserJSBean holds both mobileCode and getMobileCode as separate keys. Because a field is
     * named getMobileCode, its accessor is getGetMobileCode, which is easy to confuse with
     * getMobileCode, the accessor for mobileCode.
     */
    public static class QuickUserJSBean {
        private String kjname;
        private String bgType;
        private String mobileCode;
        /**
         * The JSON key for this field is getMobileCode, exactly as written. It has no relation to
         * mobileCode beyond the shared text.
         */
        private String getMobileCode;
        private String submit;

        public String getBgType() {
            return bgType;
        }

        public void setBgType(String bgType) {
            this.bgType = bgType;
        }

        public String getMobileCode() {
            return mobileCode;
        }

        public void setMobileCode(String mobileCode) {
            this.mobileCode = mobileCode;
        }

        public String getGetMobileCode() {
            return getMobileCode;
        }

        public void setGetMobileCode(String getMobileCode) {
            this.getMobileCode = getMobileCode;
        }

        public String getSubmit() {
            return submit;
        }

        public void setSubmit(String submit) {
            this.submit = submit;
        }

        public String getKjname() {
            return kjname;
        }

        public void setKjname(String kjname) {
            this.kjname = kjname;
        }
    }

    /**
     * GetTypeJSBean also declares a getMobileCode field, so it too has a getGetMobileCode
     * accessor. Its type3 field is keyed with the digit, as type3.
     */
    public static class GetTypeJSBean {
        private String kjname;
        private String type3;
        private String getMobileCode;
        private String tijiao;
        private String yzm;

        public String getType3() {
            return type3;
        }

        public void setType3(String type3) {
            this.type3 = type3;
        }

        public String getYzm() {
            return yzm;
        }

        public void setYzm(String yzm) {
            this.yzm = yzm;
        }

        public String getGetMobileCode() {
            return getMobileCode;
        }

        public void setGetMobileCode(String getMobileCode) {
            this.getMobileCode = getMobileCode;
        }

        public String getTijiao() {
            return tijiao;
        }

        public void setTijiao(String tijiao) {
            this.tijiao = tijiao;
        }

        public String getKjname() {
            return kjname;
        }

        public void setKjname(String kjname) {
            this.kjname = kjname;
        }
    }

    /**
     * BackUserNameJSBean repeats the field names name, certNo and yzm from Register1JSBean. The
     * two are separate types, so a change to one class does not carry over to the other.
     */
    public static class BackUserNameJSBean {
        private String kjname;
        private String name;
        private String certNo;
        private String yzm;
        private String iosstyle;
        /**
         * tj is a separate key in each bean that declares it: BackUserNameJSBean, Password1JSBean,
         * Password2JSBean and Password3JSBean. Renaming it in one bean breaks binding only in that
         * bean.
         */
        private String tj;
        private String iosrefresh;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public String getYzm() {
            return yzm;
        }

        public void setYzm(String yzm) {
            this.yzm = yzm;
        }

        public String getIosstyle() {
            return iosstyle;
        }

        public void setIosstyle(String iosstyle) {
            this.iosstyle = iosstyle;
        }

        public String getIosrefresh() {
            return iosrefresh;
        }

        public void setIosrefresh(String iosrefresh) {
            this.iosrefresh = iosrefresh;
        }

        public String getTj() {
            return tj;
        }

        public void setTj(String tj) {
            this.tj = tj;
        }

        public String getKjname() {
            return kjname;
        }

        public void setKjname(String kjname) {
            this.kjname = kjname;
        }
    }

    /**
     * Password1JSBean adds loginname to the name, certNo and yzm set seen in BackUserNameJSBean.
     * Each of the four binds independently and may be null.
     */
    public static class Password1JSBean {
        private String kjname;
        private String loginname;
        private String name;
        private String tj;
        private String certNo;
        private String yzm;
        private String iosstyle;
        private String iosrefresh;

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public String getYzm() {
            return yzm;
        }

        public void setYzm(String yzm) {
            this.yzm = yzm;
        }

        public String getTj() {
            return tj;
        }

        public void setTj(String tj) {
            this.tj = tj;
        }

        public String getIosstyle() {
            return iosstyle;
        }

        public void setIosstyle(String iosstyle) {
            this.iosstyle = iosstyle;
        }

        public String getIosrefresh() {
            return iosrefresh;
        }

        public void setIosrefresh(String iosrefresh) {
            this.iosrefresh = iosrefresh;
        }

        public String getKjname() {
            return kjname;
        }

        public void setKjname(String kjname) {
            this.kjname = kjname;
        }
    }

    /**
     * Password2JSBean keeps password and confirmpassword as two independent strings. Nothing here
     * checks that they match.
     */
    public static class Password2JSBean {
        private String kjname;
        private String password;
        private String confirmpassword;
        private String verifyCode;
        /**
         * The capital S is part of the key, so the JSON must use Send; a member named send stays
         * unmatched and this field stays null. The accessors getSend and setSend follow bean
         * naming for this field.
         */
        private String Send;
        private String tj;

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getConfirmpassword() {
            return confirmpassword;
        }

        public void setConfirmpassword(String confirmpassword) {
            this.confirmpassword = confirmpassword;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public String getSend() {
            return Send;
        }

        public void setSend(String Send) {
            this.Send = Send;
        }

        public String getTj() {
            return tj;
        }

        public void setTj(String tj) {
            this.tj = tj;
        }

        public String getKjname() {
            return kjname;
        }

        public void setKjname(String kjname) {
            this.kjname = kjname;
        }
    }

    /**
     * Password3JSBean has only three keys: kjname, radiobutton3 and tj. Any other member in its
     * JSON object is skipped.
     */
    public static class Password3JSBean {
        private String kjname;
        private String radiobutton3;
        private String tj;

        public String getRadiobutton3() {
            return radiobutton3;
        }

        public void setRadiobutton3(String radiobutton3) {
            this.radiobutton3 = radiobutton3;
        }

        public String getTj() {
            return tj;
        }

        public void setTj(String tj) {
            this.tj = tj;
        }

        public String getKjname() {
            return kjname;
        }

        public void setKjname(String kjname) {
            this.kjname = kjname;
        }
    }

    /**
     * Password4JSBean is the smallest group, with two keys. The underscore in id_next is part of
     * both the JSON key and the accessor names getId_next and setId_next, so dropping it from the
     * field would unbind the value.
     */
    public static class Password4JSBean {
        private String kjname;
        private String id_next;

        public String getId_next() {
            return id_next;
        }

        public void setId_next(String id_next) {
            this.id_next = id_next;
        }

        public String getKjname() {
            return kjname;
        }

        public void setKjname(String kjname) {
            this.kjname = kjname;
        }
    }
}
