/*
 * Holds one row of JSON data as a flat bean that Gson fills by reflection, nested inside an
 * envelope type that fixes BaseEntity's generic row parameter. Data comes in through
 * RowsBean.objectFromData, or through whatever Gson call parses the envelope, and is then read or
 * changed only through the getter and setter pairs. Each field binds to the JSON key spelled
 * exactly like it, case included. Keys with no matching field are dropped. Fields whose key is
 * absent keep Java defaults: 0 or 0.0 for primitives, null for String and Object. The only order
 * rule is to parse before reading.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Declares nothing of its own; its only effect is to supply RowsBean as BaseEntity's type
 * argument, so every use of that parameter inside BaseEntity resolves to RowsBean for this type.
 */
public class HelpLoanJinduEntity extends BaseEntity<HelpLoanJinduEntity.RowsBean> {
    /**
     * Static, so an instance holds no reference to an enclosing HelpLoanJinduEntity and can be
     * built alone, as objectFromData does. It declares no constructor, so the implicit no-argument
     * one exists, and no field has an initializer, so a fresh instance is all zeros and nulls.
     * Java serialization writes RowsBean's own fields because it implements Serializable. The
     * runtime value held by each Object field must itself be serializable, or writeObject throws
     * NotSerializableException.
     */
    public static class RowsBean extends BaseBean implements Serializable{

        /**
         * Kept as text, unlike the X-prefixed siblings near the end, which are Object. If the JSON
         * value is a number rather than a quoted string, Gson's String adapter turns it into its
         * text form, so {"XAddTime":5} yields "5". A JSON null leaves the field null.
         */
        private String XAddTime;
        /**
         * An int, so a JSON null or a missing key both leave 0 here, and getID() cannot tell those
         * cases apart. A fractional value such as 7.5, or a value above Integer.MAX_VALUE such as
         * 3000000000, makes Gson throw JsonSyntaxException, and the whole row fails to parse.
         */
        private int ID;
        /**
         * Parsed as a Java int. Gson also accepts a quoted numeric string here, so "3" becomes 3,
         * but true, false or a non-numeric string throws JsonSyntaxException for the whole row.
         * The Object-typed CreditRecord1 further down is bound to a different key and is filled on
         * its own.
         */
        private int CreditRecord;
        private int JobType;
        private int SalaryType;
        /**
         * A double with a minimum of 0.0 when the key is missing. Its paired CardAccountMax is
         * Object and reads null in the same case, so the two have different empty values. For
         * {"CardAccountMin":1000,"CardAccountMax":5000}, getCardAccountMin() returns 1000.0 and
         * getCardAccountMax() returns a Double holding 5000.0.
         */
        private double CardAccountMin;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON token. A number becomes
         * Double, a string becomes String, true or false becomes Boolean, an object becomes a Map
         * and an array becomes a List. Code that reads it has to check the runtime type before
         * converting.
         */
        private Object CardAccountMax;
        /**
         * Same double-minimum and Object-maximum split as the card pair above. Comparing the two
         * needs the maximum turned into a number first. ((Number) max).doubleValue() works only
         * when the JSON held a number; a quoted value arrives as a String, and that cast throws
         * ClassCastException.
         */
        private double CashAccountMin;
        private Object CashAccountMax;
        /**
         * An int, while CityId1 near the end is Object under its own key, so both can be set from
         * one JSON row independently. The JSON key must be spelled CityId exactly; "cityId" or
         * "CITYID" would not bind, and the field would stay 0.
         */
        private int CityId;
        private int JobTimeType;
        /**
         * Object-typed, so a missing key leaves null rather than a default code. Callers that
         * switch on its value have to handle null and, for numeric JSON, a Double rather than an
         * Integer.
         */
        private Object GageType;
        private int CreditperiodType;
        /**
         * Bound to the key spelled Addess exactly. An int, so JSON null leaves 0. The similarly
         * named housAddess is a separate Object field with its own key.
         */
        private int Addess;
        /**
         * The fields ending in 1 are separate from their base fields: CreditRecord is an int
         * filled from the key CreditRecord, while this one is an Object filled only from the key
         * CreditRecord1. A row may carry one, both or neither.
         */
        private Object CreditRecord1;
        private Object JobType1;
        private Object SalaryType1;
        private Object CardAccountMin1;
        private Object CashAccountMin1;
        /**
         * Object-typed, so the parsed value keeps the JSON kind. {"xinyongkaNum":2} yields Double
         * 2.0, not Integer 2, because Gson's default handling of numbers stored into Object fields
         * produces Double.
         */
        private Object xinyongkaNum;
        /**
         * Int-typed while IsCar1 is Object. Reading 0 from getIsCar() does not show whether the
         * key was absent, null or really 0.
         */
        private int IsCar;
        private Object dkmd;
        /**
         * Read and written through getComefromFlag. It is distinct from the String comefrom and
         * the Object Comefrom1; each binds to its own case-sensitive key.
         */
        private Object ComefromFlag;
        /**
         * An int whose Object twin baoxian1 sits near the end. Gson fills them from the keys
         * baoxian and baoxian1 respectively; nothing in this class copies one into the other.
         */
        private int baoxian;
        private Object Gbcomment;
        private Object Gbstatus;
        private Object GbtempS;
        private Object Gbtime;
        private Object IsCar1;
        private Object Comment;
        private Object Otype;
        private Object IsAudit;
        private Object chengjiaocount;
        private Object chengjiaoje;
        private Object chengjiaoje1;
        private Object chengfacount;
        /**
         * Plain text. JSON null or a missing key leaves null, so callers that format or compare it
         * need a null check.
         */
        private String name;
        /**
         * A double, so a JSON integer such as 3 reads back as 3.0. Gson also accepts a quoted
         * number, turning "2.5" into 2.5, but a non-numeric string throws JsonSyntaxException and
         * the whole row fails to parse.
         */
        private double dkje;
        private String mobile;
        /**
         * String-typed, while AddTime1, AddTime2 and AddTime3 are Object. A JSON number here is
         * turned into its text form instead of failing.
         */
        private String AddTime;
        private String comefrom;
        /**
         * An int, so absent and null both read as 0 and cannot be told apart from a real 0.
         */
        private int sex;
        /**
         * Object, unlike AdvancePrice beside it, which is a double. {"Price":120} stores Double
         * 120.0, while {"Price":"120"} stores the String "120". A cast to Integer fails in both
         * cases.
         */
        private Object Price;
        /**
         * A double with 0.0 for missing or null. Putting a value that would not fit, such as a
         * JSON boolean, under this key throws JsonSyntaxException.
         */
        private double AdvancePrice;
        private Object IsSMS;
        private Object ForSMSDate;
        private Object ForSMSFlag;
        /**
         * An int flag. There are no range checks, so any int Gson parses or a caller sets is kept
         * as is.
         */
        private int IsTel;
        private Object registTime;
        private Object businessTime;
        /**
         * Three int fields in one declaration. Gson binds each separately to the keys IsSales,
         * IsSend and IsShops. IsShops1 at the end is a separate Object field.
         */
        private int IsSales,IsSend,IsShops;
        private int shebao;
        private int age;
        /**
         * Four Object fields in one declaration, each bound to its own key. The int field
         * JobTimeType is separate from the G, Q and S prefixed variants declared here.
         */
        private Object dkUse,GJobTimeType,QJobTimeType,SJobTimeType;
        private Object IsDyType;
        private int dkType;
        private Object IsFlage;
        private Object shebaodidian;
        private Object jinjichengdu;
        private Object acceptlilvmin;
        private Object acceptlilvmax;
        /**
         * Int here and Object for havexinyongka1, so the same JSON data under the two keys yields
         * an int 0 or a Double 0.0 or null, depending on which key was sent.
         */
        private int havexinyongka;
        private Object yiqianDaikuan;
        /**
         * Kept as text. The similar Object field yiqianDaikuan is unrelated to it in the code.
         */
        private String whereDaikuai;
        private Object contectTime;
        private String tjTime;
        private Object District;
        private int hujiFlag;
        private Object xykedumax;
        /**
         * A double, so missing or null is 0.0, while sumcunkuan on the next line is Object and
         * reads null in the same case.
         */
        private double sumfuzhai;
        private Object sumcunkuan;
        private int gongjijin;
        /**
         * Lowercase, so only the key provinceid binds here. ProId and Province1 are separate
         * Object fields filled from their own keys.
         */
        private int provinceid;
        private String city;
        private String province;
        /**
         * Two Object fields in one declaration, each bound separately, with getters and setters
         * further down.
         */
        private Object shebaoje,shebaoyue;
        private Object Sqcount;
        private Object chushengYear1;
        private Object dkUse1;
        private Object housAddess;
        private Object housDaikuanye;
        private Object hujiFlag1;
        private Object housAnjie,dkye,yhkys;
        /**
         * Nine Object fields in one declaration. The S, Q and G prefixes make each name a distinct
         * JSON key, and each is filled only when that exact key is present.
         */
        private Object Qshebao,Sshebao,GCashAccount,SCardAccount,QCardAccount,SCashAccount,Gshebao,QCashAccount,GCardAccount;
        private Object Isweishoudao;
        private Object NewPrice;
        /**
         * Kept as text, while chushengYear1 is Object. A JSON number such as 1990 arrives here as
         * the String "1990".
         */
        private String chushengYear;


        /**
         * Builds a new Gson with default settings for each call, so fields bind by their exact
         * names, unknown keys are ignored and missing ones keep defaults. For {"ID":5,"name":"a"},
         * the result has getID() 5 and getName() "a", and everything else is 0, 0.0 or null. A
         * null argument returns null. Malformed JSON, or a top-level array instead of an object,
         * throws JsonSyntaxException.
         */
        public static RowsBean objectFromData(String str) {

            // Gson writes the private fields directly by reflection and never calls the setters.
            // Any check added to a setter is therefore skipped for parsed rows; it runs only when
            // other code calls the setter.
            return new Gson().fromJson(str, RowsBean.class);
        }

        /**
         * Returns what Gson parsed or the last setID value; 0 when neither happened.
         */
        public int getID() {
            return ID;
        }

        /**
         * Stores any int unchecked, including negatives and 0.
         */
        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the raw Object Gson stored, so the caller sees Double, String, Boolean, Map,
         * List or null depending on the JSON.
         */
        public Object getDkmd() {
            return dkmd;
        }

        public void setDkmd(Object dkmd) {
            this.dkmd = dkmd;
        }

        /**
         * Returns the double as stored; a JSON integer shows up with a .0 fraction, for example
         * 3.0.
         */
        public double getDkje() {
            return dkje;
        }

        public void setDkje(double dkje) {
            this.dkje = dkje;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Reads the String field email declared near the end of the class. Java lets a method use
         * a field declared later in the body, and Gson does not depend on declaration order.
         */
        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * Returns the text form; no date parsing is done here, so callers that need a time must
         * parse it themselves.
         */
        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int CityId) {
            this.CityId = CityId;
        }

        public int getProvinceid() {
            return provinceid;
        }

        public void setProvinceid(int provinceid) {
            this.provinceid = provinceid;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        /**
         * Uses IsDelete, which is declared right after this setter pair. A JSON null or a missing
         * key gives 0.
         */
        public int getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(int IsDelete) {
            this.IsDelete = IsDelete;
        }

        /**
         * Declared between methods. Its position has no effect on Java or on Gson binding, which
         * goes by the name IsDelete alone.
         */
        private int IsDelete;

        public String getComefrom() {
            return comefrom;
        }

        public void setComefrom(String comefrom) {
            this.comefrom = comefrom;
        }

        public int getIsSend() {
            return IsSend;
        }

        public void setIsSend(int IsSend) {
            this.IsSend = IsSend;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * Callers must test the runtime type before converting. Integer casts fail for numeric
         * JSON, because Gson stores numbers in Object fields as Double.
         */
        public Object getPrice() {
            return Price;
        }

        public void setPrice(Object Price) {
            this.Price = Price;
        }

        public int getIsSales() {
            return IsSales;
        }

        public void setIsSales(int IsSales) {
            this.IsSales = IsSales;
        }

        /**
         * Backed by BuyId, declared after the accessor block; an Object, so null means the key was
         * absent or null.
         */
        public Object getBuyId() {
            return BuyId;
        }

        public void setBuyId(Object BuyId) {
            this.BuyId = BuyId;
        }

        public Object getBuyName() {
            return BuyName;
        }

        public void setBuyName(Object BuyName) {
            this.BuyName = BuyName;
        }

        public Object getBuyFrom() {
            return BuyFrom;
        }

        public void setBuyFrom(Object BuyFrom) {
            this.BuyFrom = BuyFrom;
        }

        /**
         * Three Object fields placed after their accessors, each filled from its own exact key.
         */
        private Object BuyId;
        private Object BuyName;
        private Object BuyFrom;

        public int getCreditRecord() {
            return CreditRecord;
        }

        public void setCreditRecord(int CreditRecord) {
            this.CreditRecord = CreditRecord;
        }

        public int getJobType() {
            return JobType;
        }

        public void setJobType(int JobType) {
            this.JobType = JobType;
        }

        public int getSalaryType() {
            return SalaryType;
        }

        public void setSalaryType(int SalaryType) {
            this.SalaryType = SalaryType;
        }

        /**
         * Returns 0.0 when absent, unlike getCardAccountMax, which returns null in the same case.
         */
        public double getCardAccountMin() {
            return CardAccountMin;
        }

        public void setCardAccountMin(double CardAccountMin) {
            this.CardAccountMin = CardAccountMin;
        }

        /**
         * Returns Object; turning it into a number requires checking for Number first, since a
         * quoted JSON value arrives as String.
         */
        public Object getCardAccountMax() {
            return CardAccountMax;
        }

        public void setCardAccountMax(Object CardAccountMax) {
            this.CardAccountMax = CardAccountMax;
        }

        public double getCashAccountMin() {
            return CashAccountMin;
        }

        public void setCashAccountMin(double CashAccountMin) {
            this.CashAccountMin = CashAccountMin;
        }

        public Object getCashAccountMax() {
            return CashAccountMax;
        }

        public void setCashAccountMax(Object CashAccountMax) {
            this.CashAccountMax = CashAccountMax;
        }

        public int getJobTimeType() {
            return JobTimeType;
        }

        public void setJobTimeType(int JobTimeType) {
            this.JobTimeType = JobTimeType;
        }

        /**
         * Backed by the Object field PaMessage, declared a few methods below.
         */
        public Object getPaMessage() {
            return PaMessage;
        }

        public void setPaMessage(Object PaMessage) {
            this.PaMessage = PaMessage;
        }

        public Object getGageType() {
            return GageType;
        }

        public void setGageType(Object GageType) {
            this.GageType = GageType;
        }

        public int getCreditperiodType() {
            return CreditperiodType;
        }

        public void setCreditperiodType(int CreditperiodType) {
            this.CreditperiodType = CreditperiodType;
        }

        /**
         * Returns the raw Object; the NextFollowingStatus field near the end is separate and bound
         * to its own key.
         */
        public Object getFollowingStatus() {
            return FollowingStatus;
        }

        public void setFollowingStatus(Object FollowingStatus) {
            this.FollowingStatus = FollowingStatus;
        }

        /**
         * Returns 0.0 when the key was missing or null.
         */
        public double getAdvancePrice() {
            return AdvancePrice;
        }

        public void setAdvancePrice(double AdvancePrice) {
            this.AdvancePrice = AdvancePrice;
        }

        public Object getIsSMS() {
            return IsSMS;
        }

        public void setIsSMS(Object IsSMS) {
            this.IsSMS = IsSMS;
        }

        public Object getForSMSDate() {
            return ForSMSDate;
        }

        public void setForSMSDate(Object ForSMSDate) {
            this.ForSMSDate = ForSMSDate;
        }

        public Object getForSMSFlag() {
            return ForSMSFlag;
        }

        public void setForSMSFlag(Object ForSMSFlag) {
            this.ForSMSFlag = ForSMSFlag;
        }

        public int getIsTel() {
            return IsTel;
        }

        public void setIsTel(int IsTel) {
            this.IsTel = IsTel;
        }

        public Object getIsCompany() {
            return IsCompany;
        }

        public void setIsCompany(Object IsCompany) {
            this.IsCompany = IsCompany;
        }

        /**
         * Object fields declared below the methods that use them; the order has no effect on
         * binding.
         */
        private Object PaMessage;
        private Object FollowingStatus;
        private Object IsCompany;

        /**
         * Object-typed, unlike the String time fields such as AddTime, so a quoted time arrives as
         * String and a numeric one as Double.
         */
        public Object getRegistTime() {
            return registTime;
        }

        public void setRegistTime(Object registTime) {
            this.registTime = registTime;
        }

        public Object getBusinessTime() {
            return businessTime;
        }

        public void setBusinessTime(Object businessTime) {
            this.businessTime = businessTime;
        }

        public int getIsShops() {
            return IsShops;
        }

        /**
         * Assigns without "this." because the parameter isShops differs from the field IsShops
         * only in case. If the parameter were renamed to IsShops, the line would assign the
         * parameter to itself and leave the field unchanged.
         */
        public void setIsShops(int isShops) {
            IsShops = isShops;
        }

        public int getIsCar() {
            return IsCar;
        }

        /**
         * Same case-only naming as setIsShops: the lowercase parameter is what keeps the
         * assignment aimed at the field IsCar.
         */
        public void setIsCar(int isCar) {
            IsCar = isCar;
        }

        public int getShebao() {
            return shebao;
        }

        public void setShebao(int shebao) {
            this.shebao = shebao;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public Object getDkUse() {
            return dkUse;
        }

        public void setDkUse(Object dkUse) {
            this.dkUse = dkUse;
        }

        public Object getIsDyType() {
            return IsDyType;
        }

        /**
         * Writes the field IsDyType through the case difference in the parameter name. IsDyType1
         * is a separate field with its own setter.
         */
        public void setIsDyType(Object isDyType) {
            IsDyType = isDyType;
        }

        public int getDkType() {
            return dkType;
        }

        public void setDkType(int dkType) {
            this.dkType = dkType;
        }

        public Object getIsFlage() {
            return IsFlage;
        }

        /**
         * Relies on the case difference between isFlage and IsFlage to reach the field.
         */
        public void setIsFlage(Object isFlage) {
            IsFlage = isFlage;
        }

        public int getAddess() {
            return Addess;
        }

        /**
         * Writes Addess through the lowercase parameter; housAddess is untouched.
         */
        public void setAddess(int addess) {
            Addess = addess;
        }

        public Object getShebaodidian() {
            return shebaodidian;
        }

        public void setShebaodidian(Object shebaodidian) {
            this.shebaodidian = shebaodidian;
        }

        public Object getJinjichengdu() {
            return jinjichengdu;
        }

        public void setJinjichengdu(Object jinjichengdu) {
            this.jinjichengdu = jinjichengdu;
        }

        public Object getAcceptlilvmin() {
            return acceptlilvmin;
        }

        public void setAcceptlilvmin(Object acceptlilvmin) {
            this.acceptlilvmin = acceptlilvmin;
        }

        public Object getAcceptlilvmax() {
            return acceptlilvmax;
        }

        public void setAcceptlilvmax(Object acceptlilvmax) {
            this.acceptlilvmax = acceptlilvmax;
        }

        public int getHavexinyongka() {
            return havexinyongka;
        }

        public void setHavexinyongka(int havexinyongka) {
            this.havexinyongka = havexinyongka;
        }

        public Object getXinyongkaNum() {
            return xinyongkaNum;
        }

        public void setXinyongkaNum(Object xinyongkaNum) {
            this.xinyongkaNum = xinyongkaNum;
        }

        public Object getXinyongkaFuzhai() {
            return xinyongkaFuzhai;
        }

        public void setXinyongkaFuzhai(Object xinyongkaFuzhai) {
            this.xinyongkaFuzhai = xinyongkaFuzhai;
        }

        public Object getYiqianDaikuan() {
            return yiqianDaikuan;
        }

        public void setYiqianDaikuan(Object yiqianDaikuan) {
            this.yiqianDaikuan = yiqianDaikuan;
        }

        public String getWhereDaikuai() {
            return whereDaikuai;
        }

        public void setWhereDaikuai(String whereDaikuai) {
            this.whereDaikuai = whereDaikuai;
        }

        public Object getContectTime() {
            return contectTime;
        }

        public void setContectTime(Object contectTime) {
            this.contectTime = contectTime;
        }

        public String getTjTime() {
            return tjTime;
        }

        public void setTjTime(String tjTime) {
            this.tjTime = tjTime;
        }

        public Object getDistrict() {
            return District;
        }

        /**
         * Writes District through the lowercase parameter; the value is kept as whatever Object
         * the caller passes.
         */
        public void setDistrict(Object district) {
            District = district;
        }

        public int getHujiFlag() {
            return hujiFlag;
        }

        public void setHujiFlag(int hujiFlag) {
            this.hujiFlag = hujiFlag;
        }

        public Object getXykedumax() {
            return xykedumax;
        }

        public void setXykedumax(Object xykedumax) {
            this.xykedumax = xykedumax;
        }

        /**
         * Returns 0.0 for absent or null JSON; any double a caller sets is kept, including
         * negatives.
         */
        public double getSumfuzhai() {
            return sumfuzhai;
        }

        public void setSumfuzhai(double sumfuzhai) {
            this.sumfuzhai = sumfuzhai;
        }

        public Object getSumcunkuan() {
            return sumcunkuan;
        }

        public void setSumcunkuan(Object sumcunkuan) {
            this.sumcunkuan = sumcunkuan;
        }

        public int getGongjijin() {
            return gongjijin;
        }

        public void setGongjijin(int gongjijin) {
            this.gongjijin = gongjijin;
        }

        /**
         * Returns the raw Object. Numeric JSON arrives as Double, so a whole number such as 500
         * reads as 500.0.
         */
        public Object getHousePrice() {
            return housePrice;
        }

        public void setHousePrice(Object housePrice) {
            this.housePrice = housePrice;
        }

        public Object getHousezf() {
            return housezf;
        }

        public void setHousezf(Object housezf) {
            this.housezf = housezf;
        }

        public Object getHousezfmonth() {
            return housezfmonth;
        }

        public void setHousezfmonth(Object housezfmonth) {
            this.housezfmonth = housezfmonth;
        }

        public Object getCarPrice() {
            return carPrice;
        }

        public void setCarPrice(Object carPrice) {
            this.carPrice = carPrice;
        }

        public Object getCarzf() {
            return carzf;
        }

        public void setCarzf(Object carzf) {
            this.carzf = carzf;
        }

        public Object getCaryear() {
            return caryear;
        }

        public void setCaryear(Object caryear) {
            this.caryear = caryear;
        }

        public Object getWenhua() {
            return wenhua;
        }

        public void setWenhua(Object wenhua) {
            this.wenhua = wenhua;
        }

        public Object getNeedtime() {
            return needtime;
        }

        public void setNeedtime(Object needtime) {
            this.needtime = needtime;
        }

        public Object getHunyin() {
            return hunyin;
        }

        public void setHunyin(Object hunyin) {
            this.hunyin = hunyin;
        }

        /**
         * Returns the int field baoxian only; getBaoxian1 reads the separate Object field.
         */
        public int getBaoxian() {
            return baoxian;
        }

        public void setBaoxian(int baoxian) {
            this.baoxian = baoxian;
        }

        public Object getBaoxianYear() {
            return baoxianYear;
        }

        public void setBaoxianYear(Object baoxianYear) {
            this.baoxianYear = baoxianYear;
        }

        public Object getBaoxianed() {
            return baoxianed;
        }

        public void setBaoxianed(Object baoxianed) {
            this.baoxianed = baoxianed;
        }

        public Object getBaoxiantime() {
            return baoxiantime;
        }

        public void setBaoxiantime(Object baoxiantime) {
            this.baoxiantime = baoxiantime;
        }

        public Object getYixinMessage() {
            return yixinMessage;
        }

        public void setYixinMessage(Object yixinMessage) {
            this.yixinMessage = yixinMessage;
        }

        public Object getIsweishoudao() {
            return Isweishoudao;
        }

        public void setIsweishoudao(Object Isweishoudao) {
            this.Isweishoudao = Isweishoudao;
        }

        public Object getNewPrice() {
            return NewPrice;
        }

        public void setNewPrice(Object NewPrice) {
            this.NewPrice = NewPrice;
        }

        /**
         * Returns text even when the JSON held a number, since Gson turns numbers into strings for
         * String fields.
         */
        public String getChushengYear() {
            return chushengYear;
        }

        public void setChushengYear(String chushengYear) {
            this.chushengYear = chushengYear;
        }

        public Object getCaryearstr() {
            return caryearstr;
        }

        public void setCaryearstr(Object caryearstr) {
            this.caryearstr = caryearstr;
        }

        public Object getPici() {
            return pici;
        }

        public void setPici(Object pici) {
            this.pici = pici;
        }

        public Object getChengjiaoje() {
            return chengjiaoje;
        }

        public void setChengjiaoje(Object chengjiaoje) {
            this.chengjiaoje = chengjiaoje;
        }

        public Object getChengjiaoflag() {
            return chengjiaoflag;
        }

        public void setChengjiaoflag(Object chengjiaoflag) {
            this.chengjiaoflag = chengjiaoflag;
        }

        public Object getShebaoje() {
            return shebaoje;
        }

        public void setShebaoje(Object shebaoje) {
            this.shebaoje = shebaoje;
        }

        public Object getShebaoyue() {
            return shebaoyue;
        }

        public void setShebaoyue(Object shebaoyue) {
            this.shebaoyue = shebaoyue;
        }

        public Object getCaozuotime() {
            return caozuotime;
        }

        public void setCaozuotime(Object caozuotime) {
            this.caozuotime = caozuotime;
        }

        public Object getOpuser() {
            return opuser;
        }

        public void setOpuser(Object opuser) {
            this.opuser = opuser;
        }

        public Object getOpuseryz() {
            return opuseryz;
        }

        public void setOpuseryz(Object opuseryz) {
            this.opuseryz = opuseryz;
        }

        public Object getIsshenqingguo() {
            return isshenqingguo;
        }

        public void setIsshenqingguo(Object isshenqingguo) {
            this.isshenqingguo = isshenqingguo;
        }

        public Object getRenlingtime() {
            return renlingtime;
        }

        public void setRenlingtime(Object renlingtime) {
            this.renlingtime = renlingtime;
        }

        public Object getMdstatus() {
            return mdstatus;
        }

        public void setMdstatus(Object mdstatus) {
            this.mdstatus = mdstatus;
        }

        public Object getIsVIP() {
            return IsVIP;
        }

        public void setIsVIP(Object IsVIP) {
            this.IsVIP = IsVIP;
        }

        public Object getIsDkUser_Show() {
            return IsDkUser_Show;
        }

        public void setIsDkUser_Show(Object IsDkUser_Show) {
            this.IsDkUser_Show = IsDkUser_Show;
        }

        /**
         * Reads ID1, an Object field independent of the int ID; getID and getID1 can return
         * unrelated values for one row.
         */
        public Object getID1() {
            return ID1;
        }

        public void setID1(Object ID1) {
            this.ID1 = ID1;
        }

        public Object getQuecklySubmitID() {
            return quecklySubmitID;
        }

        public void setQuecklySubmitID(Object quecklySubmitID) {
            this.quecklySubmitID = quecklySubmitID;
        }

        public Object getAddTime1() {
            return AddTime1;
        }

        public void setAddTime1(Object AddTime1) {
            this.AddTime1 = AddTime1;
        }

        public Object getCreditRecord1() {
            return CreditRecord1;
        }

        public void setCreditRecord1(Object CreditRecord1) {
            this.CreditRecord1 = CreditRecord1;
        }

        public Object getJobType1() {
            return JobType1;
        }

        public void setJobType1(Object JobType1) {
            this.JobType1 = JobType1;
        }

        public Object getSalaryType1() {
            return SalaryType1;
        }

        public void setSalaryType1(Object SalaryType1) {
            this.SalaryType1 = SalaryType1;
        }

        public Object getCardAccountMin1() {
            return CardAccountMin1;
        }

        public void setCardAccountMin1(Object CardAccountMin1) {
            this.CardAccountMin1 = CardAccountMin1;
        }

        public Object getCashAccountMin1() {
            return CashAccountMin1;
        }

        public void setCashAccountMin1(Object CashAccountMin1) {
            this.CashAccountMin1 = CashAccountMin1;
        }

        public Object getAge1() {
            return age1;
        }

        public void setAge1(Object age1) {
            this.age1 = age1;
        }

        public Object getDkUse1() {
            return dkUse1;
        }

        public void setDkUse1(Object dkUse1) {
            this.dkUse1 = dkUse1;
        }

        public Object getIsDyType1() {
            return IsDyType1;
        }

        public void setIsDyType1(Object IsDyType1) {
            this.IsDyType1 = IsDyType1;
        }

        public Object getHousDy() {
            return housDy;
        }

        public void setHousDy(Object housDy) {
            this.housDy = housDy;
        }

        public Object getHousType() {
            return housType;
        }

        public void setHousType(Object housType) {
            this.housType = housType;
        }

        public Object getHousAddess() {
            return housAddess;
        }

        public void setHousAddess(Object housAddess) {
            this.housAddess = housAddess;
        }

        public Object getHousValuation() {
            return housValuation;
        }

        public void setHousValuation(Object housValuation) {
            this.housValuation = housValuation;
        }

        public Object getHousMianJi() {
            return housMianJi;
        }

        public void setHousMianJi(Object housMianJi) {
            this.housMianJi = housMianJi;
        }

        public Object getHousYear() {
            return housYear;
        }

        public void setHousYear(Object housYear) {
            this.housYear = housYear;
        }

        public Object getCarNumberDi() {
            return carNumberDi;
        }

        public void setCarNumberDi(Object carNumberDi) {
            this.carNumberDi = carNumberDi;
        }

        public Object getCarPaidate() {
            return carPaidate;
        }

        public void setCarPaidate(Object carPaidate) {
            this.carPaidate = carPaidate;
        }

        public Object getCarDiya() {
            return carDiya;
        }

        public void setCarDiya(Object carDiya) {
            this.carDiya = carDiya;
        }

        public Object getCarPrice1() {
            return carPrice1;
        }

        public void setCarPrice1(Object carPrice1) {
            this.carPrice1 = carPrice1;
        }

        public Object getCarLicheng() {
            return carLicheng;
        }

        public void setCarLicheng(Object carLicheng) {
            this.carLicheng = carLicheng;
        }

        public Object getCarMingxia() {
            return carMingxia;
        }

        public void setCarMingxia(Object carMingxia) {
            this.carMingxia = carMingxia;
        }

        public Object getCarType() {
            return carType;
        }

        public void setCarType(Object carType) {
            this.carType = carType;
        }

        public Object getCarFang() {
            return carFang;
        }

        public void setCarFang(Object carFang) {
            this.carFang = carFang;
        }

        public Object getHousDaikuanye() {
            return housDaikuanye;
        }

        public void setHousDaikuanye(Object housDaikuanye) {
            this.housDaikuanye = housDaikuanye;
        }

        public Object getHujiFlag1() {
            return hujiFlag1;
        }

        public void setHujiFlag1(Object hujiFlag1) {
            this.hujiFlag1 = hujiFlag1;
        }

        public Object getHousAnjie() {
            return housAnjie;
        }

        public void setHousAnjie(Object housAnjie) {
            this.housAnjie = housAnjie;
        }

        public Object getBaoxian1() {
            return baoxian1;
        }

        public void setBaoxian1(Object baoxian1) {
            this.baoxian1 = baoxian1;
        }

        public Object getHavexinyongka1() {
            return havexinyongka1;
        }

        public void setHavexinyongka1(Object havexinyongka1) {
            this.havexinyongka1 = havexinyongka1;
        }

        public Object getWenhua1() {
            return wenhua1;
        }

        public void setWenhua1(Object wenhua1) {
            this.wenhua1 = wenhua1;
        }

        public Object getShouru() {
            return shouru;
        }

        public void setShouru(Object shouru) {
            this.shouru = shouru;
        }

        public Object getChushengYear1() {
            return chushengYear1;
        }

        public void setChushengYear1(Object chushengYear1) {
            this.chushengYear1 = chushengYear1;
        }

        public Object getYhkys() {
            return yhkys;
        }

        public void setYhkys(Object yhkys) {
            this.yhkys = yhkys;
        }

        public Object getDkye() {
            return dkye;
        }

        public void setDkye(Object dkye) {
            this.dkye = dkye;
        }

        public Object getCaryears() {
            return caryears;
        }

        public void setCaryears(Object caryears) {
            this.caryears = caryears;
        }

        public Object getHousdengji() {
            return housdengji;
        }

        public void setHousdengji(Object housdengji) {
            this.housdengji = housdengji;
        }

        public Object getCarpinpai() {
            return carpinpai;
        }

        public void setCarpinpai(Object carpinpai) {
            this.carpinpai = carpinpai;
        }

        public Object getCarisanjie() {
            return carisanjie;
        }

        public void setCarisanjie(Object carisanjie) {
            this.carisanjie = carisanjie;
        }

        public Object getCarisyingyun() {
            return carisyingyun;
        }

        public void setCarisyingyun(Object carisyingyun) {
            this.carisyingyun = carisyingyun;
        }

        public Object getDkishuanqing() {
            return dkishuanqing;
        }

        public void setDkishuanqing(Object dkishuanqing) {
            this.dkishuanqing = dkishuanqing;
        }

        public Object getHousedate() {
            return housedate;
        }

        public void setHousedate(Object housedate) {
            this.housedate = housedate;
        }

        public Object getHavefangzheng() {
            return havefangzheng;
        }

        public void setHavefangzheng(Object havefangzheng) {
            this.havefangzheng = havefangzheng;
        }

        public Object getCarpaizhao() {
            return carpaizhao;
        }

        public void setCarpaizhao(Object carpaizhao) {
            this.carpaizhao = carpaizhao;
        }

        public Object getCarparcity() {
            return carparcity;
        }

        public void setCarparcity(Object carparcity) {
            this.carparcity = carparcity;
        }

        /**
         * Reads Id2, bound to the key spelled Id2 exactly; ID1 and Id3 are separate keys.
         */
        public Object getId2() {
            return Id2;
        }

        public void setId2(Object Id2) {
            this.Id2 = Id2;
        }

        public Object getOrganizationId() {
            return OrganizationId;
        }

        public void setOrganizationId(Object OrganizationId) {
            this.OrganizationId = OrganizationId;
        }

        public Object getQuecklysubmitId1() {
            return QuecklysubmitId1;
        }

        public void setQuecklysubmitId1(Object QuecklysubmitId1) {
            this.QuecklysubmitId1 = QuecklysubmitId1;
        }

        public Object getAddTime2() {
            return AddTime2;
        }

        public void setAddTime2(Object AddTime2) {
            this.AddTime2 = AddTime2;
        }

        public Object getShouliStatus() {
            return shouliStatus;
        }

        public void setShouliStatus(Object shouliStatus) {
            this.shouliStatus = shouliStatus;
        }

        public Object getMd1Comment() {
            return Md1Comment;
        }

        public void setMd1Comment(Object Md1Comment) {
            this.Md1Comment = Md1Comment;
        }

        public Object getMd2Comment() {
            return Md2Comment;
        }

        public void setMd2Comment(Object Md2Comment) {
            this.Md2Comment = Md2Comment;
        }

        public Object getMd3Comment() {
            return Md3Comment;
        }

        public void setMd3Comment(Object Md3Comment) {
            this.Md3Comment = Md3Comment;
        }

        public Object getMd4Comment() {
            return Md4Comment;
        }

        public void setMd4Comment(Object Md4Comment) {
            this.Md4Comment = Md4Comment;
        }

        public Object getMd5Comment() {
            return Md5Comment;
        }

        public void setMd5Comment(Object Md5Comment) {
            this.Md5Comment = Md5Comment;
        }

        public Object getMd6Comment() {
            return Md6Comment;
        }

        public void setMd6Comment(Object Md6Comment) {
            this.Md6Comment = Md6Comment;
        }

        public Object getMd7Comment() {
            return Md7Comment;
        }

        public void setMd7Comment(Object Md7Comment) {
            this.Md7Comment = Md7Comment;
        }

        public Object getNextFollowingStatus() {
            return NextFollowingStatus;
        }

        public void setNextFollowingStatus(Object NextFollowingStatus) {
            this.NextFollowingStatus = NextFollowingStatus;
        }

        public Object getBz2Comment() {
            return Bz2Comment;
        }

        public void setBz2Comment(Object Bz2Comment) {
            this.Bz2Comment = Bz2Comment;
        }

        public Object getBz2UpdateTime() {
            return Bz2UpdateTime;
        }

        public void setBz2UpdateTime(Object Bz2UpdateTime) {
            this.Bz2UpdateTime = Bz2UpdateTime;
        }

        public Object getBz5Comment() {
            return Bz5Comment;
        }

        public void setBz5Comment(Object Bz5Comment) {
            this.Bz5Comment = Bz5Comment;
        }

        public Object getBz5UpdateTime() {
            return Bz5UpdateTime;
        }

        public void setBz5UpdateTime(Object Bz5UpdateTime) {
            this.Bz5UpdateTime = Bz5UpdateTime;
        }

        public Object getBz6Comment() {
            return Bz6Comment;
        }

        public void setBz6Comment(Object Bz6Comment) {
            this.Bz6Comment = Bz6Comment;
        }

        public Object getBz6UpdateTime() {
            return Bz6UpdateTime;
        }

        public void setBz6UpdateTime(Object Bz6UpdateTime) {
            this.Bz6UpdateTime = Bz6UpdateTime;
        }

        public Object getBz7Comment() {
            return Bz7Comment;
        }

        public void setBz7Comment(Object Bz7Comment) {
            this.Bz7Comment = Bz7Comment;
        }

        public Object getBz7UpdateTime() {
            return Bz7UpdateTime;
        }

        public void setBz7UpdateTime(Object Bz7UpdateTime) {
            this.Bz7UpdateTime = Bz7UpdateTime;
        }

        public Object getGbstatus() {
            return Gbstatus;
        }

        public void setGbstatus(Object Gbstatus) {
            this.Gbstatus = Gbstatus;
        }

        public Object getGbcomment() {
            return Gbcomment;
        }

        public void setGbcomment(Object Gbcomment) {
            this.Gbcomment = Gbcomment;
        }

        public Object getGbtempS() {
            return GbtempS;
        }

        public void setGbtempS(Object GbtempS) {
            this.GbtempS = GbtempS;
        }

        public Object getGbtime() {
            return Gbtime;
        }

        public void setGbtime(Object Gbtime) {
            this.Gbtime = Gbtime;
        }

        public Object getCType() {
            return CType;
        }

        public void setCType(Object CType) {
            this.CType = CType;
        }

        public Object getBuyAppID() {
            return BuyAppID;
        }

        public void setBuyAppID(Object BuyAppID) {
            this.BuyAppID = BuyAppID;
        }

        public Object getId3() {
            return Id3;
        }

        public void setId3(Object Id3) {
            this.Id3 = Id3;
        }

        public Object getOrganizationId1() {
            return OrganizationId1;
        }

        public void setOrganizationId1(Object OrganizationId1) {
            this.OrganizationId1 = OrganizationId1;
        }

        public Object getUserName() {
            return UserName;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        /**
         * Returns whatever value the JSON key Password held, as the Object Gson stored; nothing
         * here changes it.
         */
        public Object getPassword() {
            return Password;
        }

        public void setPassword(Object Password) {
            this.Password = Password;
        }

        public Object getMoney() {
            return Money;
        }

        public void setMoney(Object Money) {
            this.Money = Money;
        }

        public Object getLastTime() {
            return LastTime;
        }

        public void setLastTime(Object LastTime) {
            this.LastTime = LastTime;
        }

        public Object getAddTime3() {
            return AddTime3;
        }

        public void setAddTime3(Object AddTime3) {
            this.AddTime3 = AddTime3;
        }

        public Object getTrueName() {
            return TrueName;
        }

        public void setTrueName(Object TrueName) {
            this.TrueName = TrueName;
        }

        public Object getMobile1() {
            return Mobile1;
        }

        public void setMobile1(Object Mobile1) {
            this.Mobile1 = Mobile1;
        }

        /**
         * Reads IsAudit, declared near the top among the Object fields rather than in the block at
         * the end.
         */
        public Object getIsAudit() {
            return IsAudit;
        }

        public void setIsAudit(Object IsAudit) {
            this.IsAudit = IsAudit;
        }

        public Object getEmail1() {
            return Email1;
        }

        public void setEmail1(Object Email1) {
            this.Email1 = Email1;
        }

        public Object getProId() {
            return ProId;
        }

        public void setProId(Object ProId) {
            this.ProId = ProId;
        }

        public Object getProvince1() {
            return Province1;
        }

        public void setProvince1(Object Province1) {
            this.Province1 = Province1;
        }

        public Object getCityId1() {
            return CityId1;
        }

        public void setCityId1(Object CityId1) {
            this.CityId1 = CityId1;
        }

        public Object getCity1() {
            return City1;
        }

        public void setCity1(Object City1) {
            this.City1 = City1;
        }

        public Object getAuditName() {
            return AuditName;
        }

        public void setAuditName(Object AuditName) {
            this.AuditName = AuditName;
        }

        public Object getComefrom1() {
            return Comefrom1;
        }

        public void setComefrom1(Object Comefrom1) {
            this.Comefrom1 = Comefrom1;
        }

        public Object getSex1() {
            return Sex1;
        }

        public void setSex1(Object Sex1) {
            this.Sex1 = Sex1;
        }

        public Object getBirthMonth() {
            return BirthMonth;
        }

        public void setBirthMonth(Object BirthMonth) {
            this.BirthMonth = BirthMonth;
        }

        public Object getBirthYear() {
            return BirthYear;
        }

        public void setBirthYear(Object BirthYear) {
            this.BirthYear = BirthYear;
        }

        /**
         * Returns the Object stored under the key QQ; a numeric JSON value arrives as Double, so
         * large numbers may print in exponent form, for example 1.0E9.
         */
        public Object getQQ() {
            return QQ;
        }

        public void setQQ(Object QQ) {
            this.QQ = QQ;
        }

        /**
         * Returns the Object field ComefromFlag declared near the top; it has no link to comefrom
         * or Comefrom1 in this class.
         */
        public Object getComefromFlag() {
            return ComefromFlag;
        }

        public void setComefromFlag(Object ComefromFlag) {
            this.ComefromFlag = ComefromFlag;
        }

        public Object getCompany() {
            return Company;
        }

        public void setCompany(Object Company) {
            this.Company = Company;
        }

        public Object getPosition() {
            return Position;
        }

        public void setPosition(Object Position) {
            this.Position = Position;
        }

        public Object getWorkTime() {
            return WorkTime;
        }

        public void setWorkTime(Object WorkTime) {
            this.WorkTime = WorkTime;
        }

        public Object getSpecialtyWorkTime() {
            return SpecialtyWorkTime;
        }

        public void setSpecialtyWorkTime(Object SpecialtyWorkTime) {
            this.SpecialtyWorkTime = SpecialtyWorkTime;
        }

        public Object getBusinessLimits() {
            return BusinessLimits;
        }

        public void setBusinessLimits(Object BusinessLimits) {
            this.BusinessLimits = BusinessLimits;
        }

        public Object getBuyMoney() {
            return BuyMoney;
        }

        public void setBuyMoney(Object BuyMoney) {
            this.BuyMoney = BuyMoney;
        }

        public Object getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(Object BuyCount) {
            this.BuyCount = BuyCount;
        }

        public Object getIdentTrueName() {
            return IdentTrueName;
        }

        public void setIdentTrueName(Object IdentTrueName) {
            this.IdentTrueName = IdentTrueName;
        }

        public Object getIdentCompany() {
            return IdentCompany;
        }

        public void setIdentCompany(Object IdentCompany) {
            this.IdentCompany = IdentCompany;
        }

        public Object getIdentPosition() {
            return IdentPosition;
        }

        public void setIdentPosition(Object IdentPosition) {
            this.IdentPosition = IdentPosition;
        }

        public Object getIdentEmail() {
            return IdentEmail;
        }

        public void setIdentEmail(Object IdentEmail) {
            this.IdentEmail = IdentEmail;
        }

        public Object getIdentMobile() {
            return IdentMobile;
        }

        public void setIdentMobile(Object IdentMobile) {
            this.IdentMobile = IdentMobile;
        }

        public Object getSalesPeopleId() {
            return SalesPeopleId;
        }

        public void setSalesPeopleId(Object SalesPeopleId) {
            this.SalesPeopleId = SalesPeopleId;
        }

        public Object getPhoto() {
            return photo;
        }

        public void setPhoto(Object photo) {
            this.photo = photo;
        }

        public Object getCardPhoto() {
            return CardPhoto;
        }

        public void setCardPhoto(Object CardPhoto) {
            this.CardPhoto = CardPhoto;
        }

        public Object getLicencePhoto() {
            return LicencePhoto;
        }

        public void setLicencePhoto(Object LicencePhoto) {
            this.LicencePhoto = LicencePhoto;
        }

        public Object getSfzPhoto() {
            return SfzPhoto;
        }

        public void setSfzPhoto(Object SfzPhoto) {
            this.SfzPhoto = SfzPhoto;
        }

        public Object getJigouIDs() {
            return jigouIDs;
        }

        public void setJigouIDs(Object jigouIDs) {
            this.jigouIDs = jigouIDs;
        }

        public Object getLastBuyTime() {
            return LastBuyTime;
        }

        public void setLastBuyTime(Object LastBuyTime) {
            this.LastBuyTime = LastBuyTime;
        }

        public Object getLastCZTime() {
            return LastCZTime;
        }

        public void setLastCZTime(Object LastCZTime) {
            this.LastCZTime = LastCZTime;
        }

        public Object getContactcomment() {
            return Contactcomment;
        }

        public void setContactcomment(Object Contactcomment) {
            this.Contactcomment = Contactcomment;
        }

        public Object getIsAutoGain() {
            return IsAutoGain;
        }

        public void setIsAutoGain(Object IsAutoGain) {
            this.IsAutoGain = IsAutoGain;
        }

        public Object getIsAutoType() {
            return IsAutoType;
        }

        public void setIsAutoType(Object IsAutoType) {
            this.IsAutoType = IsAutoType;
        }

        public Object getIsTasks() {
            return IsTasks;
        }

        public void setIsTasks(Object IsTasks) {
            this.IsTasks = IsTasks;
        }

        public Object getIsAutoxwsqSMS() {
            return IsAutoxwsqSMS;
        }

        public void setIsAutoxwsqSMS(Object IsAutoxwsqSMS) {
            this.IsAutoxwsqSMS = IsAutoxwsqSMS;
        }

        public Object getIsAutodzmdSMS() {
            return IsAutodzmdSMS;
        }

        public void setIsAutodzmdSMS(Object IsAutodzmdSMS) {
            this.IsAutodzmdSMS = IsAutodzmdSMS;
        }

        public Object getIsAutozdhqSMS() {
            return IsAutozdhqSMS;
        }

        public void setIsAutozdhqSMS(Object IsAutozdhqSMS) {
            this.IsAutozdhqSMS = IsAutozdhqSMS;
        }

        public Object getIsRzSMS() {
            return IsRzSMS;
        }

        public void setIsRzSMS(Object IsRzSMS) {
            this.IsRzSMS = IsRzSMS;
        }

        public Object getUserType() {
            return UserType;
        }

        public void setUserType(Object UserType) {
            this.UserType = UserType;
        }

        public Object getIsWarning() {
            return IsWarning;
        }

        public void setIsWarning(Object IsWarning) {
            this.IsWarning = IsWarning;
        }

        public Object getWarningDatetime() {
            return WarningDatetime;
        }

        public void setWarningDatetime(Object WarningDatetime) {
            this.WarningDatetime = WarningDatetime;
        }

        public Object getIsTuisong() {
            return IsTuisong;
        }

        public void setIsTuisong(Object IsTuisong) {
            this.IsTuisong = IsTuisong;
        }

        public Object getLvMin() {
            return LvMin;
        }

        public void setLvMin(Object LvMin) {
            this.LvMin = LvMin;
        }

        public Object getLvMax() {
            return LvMax;
        }

        public void setLvMax(Object LvMax) {
            this.LvMax = LvMax;
        }

        public Object getPriceMin() {
            return PriceMin;
        }

        public void setPriceMin(Object PriceMin) {
            this.PriceMin = PriceMin;
        }

        public Object getPriceMax() {
            return PriceMax;
        }

        public void setPriceMax(Object PriceMax) {
            this.PriceMax = PriceMax;
        }

        public Object getApprovalDays() {
            return ApprovalDays;
        }

        public void setApprovalDays(Object ApprovalDays) {
            this.ApprovalDays = ApprovalDays;
        }

        /**
         * Reads Sqcount, declared near the top among the Object fields.
         */
        public Object getSqcount() {
            return Sqcount;
        }

        public void setSqcount(Object Sqcount) {
            this.Sqcount = Sqcount;
        }

        public Object getZonghePingfen() {
            return zonghePingfen;
        }

        public void setZonghePingfen(Object zonghePingfen) {
            this.zonghePingfen = zonghePingfen;
        }

        public Object getChengjiaocount() {
            return chengjiaocount;
        }

        public void setChengjiaocount(Object chengjiaocount) {
            this.chengjiaocount = chengjiaocount;
        }

        public Object getChengjiaoje1() {
            return chengjiaoje1;
        }

        public void setChengjiaoje1(Object chengjiaoje1) {
            this.chengjiaoje1 = chengjiaoje1;
        }

        public Object getPingfenCount() {
            return PingfenCount;
        }

        public void setPingfenCount(Object PingfenCount) {
            this.PingfenCount = PingfenCount;
        }

        public Object getDkduixiang() {
            return dkduixiang;
        }

        public void setDkduixiang(Object dkduixiang) {
            this.dkduixiang = dkduixiang;
        }

        public Object getDktiaojian() {
            return dktiaojian;
        }

        public void setDktiaojian(Object dktiaojian) {
            this.dktiaojian = dktiaojian;
        }

        public Object getLvMatchstyle() {
            return LvMatchstyle;
        }

        public void setLvMatchstyle(Object LvMatchstyle) {
            this.LvMatchstyle = LvMatchstyle;
        }

        public Object getOneMinDan() {
            return OneMinDan;
        }

        public void setOneMinDan(Object OneMinDan) {
            this.OneMinDan = OneMinDan;
        }

        public Object getOneMonthMinDan() {
            return OneMonthMinDan;
        }

        public void setOneMonthMinDan(Object OneMonthMinDan) {
            this.OneMonthMinDan = OneMonthMinDan;
        }

        public Object getTklv() {
            return Tklv;
        }

        public void setTklv(Object Tklv) {
            this.Tklv = Tklv;
        }

        public Object getBusinessLimitsCount() {
            return BusinessLimitsCount;
        }

        public void setBusinessLimitsCount(Object BusinessLimitsCount) {
            this.BusinessLimitsCount = BusinessLimitsCount;
        }

        public Object getIsAutorhSMS() {
            return IsAutorhSMS;
        }

        public void setIsAutorhSMS(Object IsAutorhSMS) {
            this.IsAutorhSMS = IsAutorhSMS;
        }

        /**
         * Reads one of the nine fields declared together near the top; each keeps whatever JSON
         * kind its own key carried.
         */
        public Object getSCardAccount() {
            return SCardAccount;
        }

        public void setSCardAccount(Object SCardAccount) {
            this.SCardAccount = SCardAccount;
        }

        public Object getSCashAccount() {
            return SCashAccount;
        }

        public void setSCashAccount(Object SCashAccount) {
            this.SCashAccount = SCashAccount;
        }

        public Object getSJobTimeType() {
            return SJobTimeType;
        }

        public void setSJobTimeType(Object SJobTimeType) {
            this.SJobTimeType = SJobTimeType;
        }

        public Object getSshebao() {
            return Sshebao;
        }

        public void setSshebao(Object Sshebao) {
            this.Sshebao = Sshebao;
        }

        public Object getQCardAccount() {
            return QCardAccount;
        }

        public void setQCardAccount(Object QCardAccount) {
            this.QCardAccount = QCardAccount;
        }

        public Object getQCashAccount() {
            return QCashAccount;
        }

        public void setQCashAccount(Object QCashAccount) {
            this.QCashAccount = QCashAccount;
        }

        public Object getQJobTimeType() {
            return QJobTimeType;
        }

        public void setQJobTimeType(Object QJobTimeType) {
            this.QJobTimeType = QJobTimeType;
        }

        public Object getQshebao() {
            return Qshebao;
        }

        public void setQshebao(Object Qshebao) {
            this.Qshebao = Qshebao;
        }

        public Object getGCardAccount() {
            return GCardAccount;
        }

        public void setGCardAccount(Object GCardAccount) {
            this.GCardAccount = GCardAccount;
        }

        public Object getGCashAccount() {
            return GCashAccount;
        }

        public void setGCashAccount(Object GCashAccount) {
            this.GCashAccount = GCashAccount;
        }

        public Object getGJobTimeType() {
            return GJobTimeType;
        }

        public void setGJobTimeType(Object GJobTimeType) {
            this.GJobTimeType = GJobTimeType;
        }

        public Object getGshebao() {
            return Gshebao;
        }

        public void setGshebao(Object Gshebao) {
            this.Gshebao = Gshebao;
        }

        public Object getIsShops1() {
            return IsShops1;
        }

        public void setIsShops1(Object IsShops1) {
            this.IsShops1 = IsShops1;
        }

        /**
         * Reads IsCar1, an Object separate from the int IsCar, so for one row these can hold
         * different values.
         */
        public Object getIsCar1() {
            return IsCar1;
        }

        public void setIsCar1(Object IsCar1) {
            this.IsCar1 = IsCar1;
        }

        public Object getDuishou() {
            return Duishou;
        }

        public void setDuishou(Object Duishou) {
            this.Duishou = Duishou;
        }

        /**
         * Returns the Object Comment field. It is plain data and has no tie to the Java comments
         * in this class.
         */
        public Object getComment() {
            return Comment;
        }

        public void setComment(Object Comment) {
            this.Comment = Comment;
        }

        public Object getOtype() {
            return Otype;
        }

        public void setOtype(Object Otype) {
            this.Otype = Otype;
        }

        public Object getTruenamedatatime() {
            return truenamedatatime;
        }

        public void setTruenamedatatime(Object truenamedatatime) {
            this.truenamedatatime = truenamedatatime;
        }

        public Object getTruepostiondatatime() {
            return truepostiondatatime;
        }

        public void setTruepostiondatatime(Object truepostiondatatime) {
            this.truepostiondatatime = truepostiondatatime;
        }

        public Object getDongjie() {
            return dongjie;
        }

        public void setDongjie(Object dongjie) {
            this.dongjie = dongjie;
        }

        public Object getRegTime() {
            return regTime;
        }

        public void setRegTime(Object regTime) {
            this.regTime = regTime;
        }

        public Object getChengfacount() {
            return chengfacount;
        }

        public void setChengfacount(Object chengfacount) {
            this.chengfacount = chengfacount;
        }

        public Object getMeirishangxian() {
            return meirishangxian;
        }

        public void setMeirishangxian(Object meirishangxian) {
            this.meirishangxian = meirishangxian;
        }

        public Object getShengfenzheng() {
            return shengfenzheng;
        }

        public void setShengfenzheng(Object shengfenzheng) {
            this.shengfenzheng = shengfenzheng;
        }

        public Object getIsbind() {
            return isbind;
        }

        public void setIsbind(Object isbind) {
            this.isbind = isbind;
        }

        public Object getIsTasksDy() {
            return IsTasksDy;
        }

        public void setIsTasksDy(Object IsTasksDy) {
            this.IsTasksDy = IsTasksDy;
        }

        public Object getInStepDate() {
            return inStepDate;
        }

        public void setInStepDate(Object inStepDate) {
            this.inStepDate = inStepDate;
        }

        public Object getInStep() {
            return inStep;
        }

        public void setInStep(Object inStep) {
            this.inStep = inStep;
        }

        public Object getCpsbaozhengjinState() {
            return cpsbaozhengjinState;
        }

        public void setCpsbaozhengjinState(Object cpsbaozhengjinState) {
            this.cpsbaozhengjinState = cpsbaozhengjinState;
        }

        public Object getCpsbaozhengjin() {
            return cpsbaozhengjin;
        }

        public void setCpsbaozhengjin(Object cpsbaozhengjin) {
            this.cpsbaozhengjin = cpsbaozhengjin;
        }

        public Object getPiciNum() {
            return piciNum;
        }

        public void setPiciNum(Object piciNum) {
            this.piciNum = piciNum;
        }

        public Object getPiciAddtime() {
            return piciAddtime;
        }

        public void setPiciAddtime(Object piciAddtime) {
            this.piciAddtime = piciAddtime;
        }

        public Object getDijipi() {
            return dijipi;
        }

        public void setDijipi(Object dijipi) {
            this.dijipi = dijipi;
        }

        public Object getPiciCount() {
            return piciCount;
        }

        public void setPiciCount(Object piciCount) {
            this.piciCount = piciCount;
        }

        public Object getLastBuyTimeCPS() {
            return LastBuyTimeCPS;
        }

        public void setLastBuyTimeCPS(Object LastBuyTimeCPS) {
            this.LastBuyTimeCPS = LastBuyTimeCPS;
        }

        public Object getMeirishangxianCPS() {
            return meirishangxianCPS;
        }

        public void setMeirishangxianCPS(Object meirishangxianCPS) {
            this.meirishangxianCPS = meirishangxianCPS;
        }

        public Object getIsTasksCPS() {
            return IsTasksCPS;
        }

        public void setIsTasksCPS(Object IsTasksCPS) {
            this.IsTasksCPS = IsTasksCPS;
        }

        public Object getIsTasksDyCPS() {
            return IsTasksDyCPS;
        }

        public void setIsTasksDyCPS(Object IsTasksDyCPS) {
            this.IsTasksDyCPS = IsTasksDyCPS;
        }

        public Object getWeixin() {
            return weixin;
        }

        public void setWeixin(Object weixin) {
            this.weixin = weixin;
        }

        public Object getIsdelete1() {
            return isdelete1;
        }

        public void setIsdelete1(Object isdelete1) {
            this.isdelete1 = isdelete1;
        }

        public Object getCpstcFlag() {
            return cpstcFlag;
        }

        public void setCpstcFlag(Object cpstcFlag) {
            this.cpstcFlag = cpstcFlag;
        }

        public Object getXbaoxiantime() {
            return Xbaoxiantime;
        }

        public void setXbaoxiantime(Object Xbaoxiantime) {
            this.Xbaoxiantime = Xbaoxiantime;
        }

        /**
         * Returns text; any JSON number under XAddTime was already turned into a string during
         * parsing.
         */
        public String getXAddTime() {
            return XAddTime;
        }

        public void setXAddTime(String XAddTime) {
            this.XAddTime = XAddTime;
        }

        public Object getXregistTime() {
            return XregistTime;
        }

        public void setXregistTime(Object XregistTime) {
            this.XregistTime = XregistTime;
        }

        public Object getXcarPaidate() {
            return XcarPaidate;
        }

        public void setXcarPaidate(Object XcarPaidate) {
            this.XcarPaidate = XcarPaidate;
        }

        /**
         * The only String field in this trailing block; the rest here are Object, so only email
         * gets Gson's number-to-text handling.
         */
        private String email;
        /**
         * Object, while CityId is int. {"CityId1":3} stores Double 3.0, whereas {"CityId":3}
         * stores int 3.
         */
        private Object CityId1;
        private Object AddTime1;
        private Object AddTime2;
        private Object AddTime3;
        private Object ApprovalDays;
        private Object AuditName;
        private Object BirthMonth;
        private Object BirthYear;
        private Object BusinessLimits;
        private Object BusinessLimitsCount;
        private Object BuyAppID;
        private Object BuyCount;
        private Object BuyMoney;
        private Object Bz2Comment;
        private Object Bz2UpdateTime;
        private Object Bz5Comment;
        private Object Bz5UpdateTime;
        private Object Bz6Comment;
        private Object Bz6UpdateTime;
        private Object Bz7Comment;
        private Object Bz7UpdateTime;
        private Object CType;
        private Object CardPhoto;
        private Object City1;
        private Object Comefrom1;
        private Object Company;
        private Object Contactcomment;
        private Object Duishou;
        private Object Email1;
        /**
         * Bound only to the key ID1. The int ID and the Object fields Id2 and Id3 are filled from
         * their own keys.
         */
        private Object ID1;
        private Object Id2;
        private Object Id3;
        private Object IdentCompany;
        private Object IdentEmail;
        private Object IdentMobile;
        private Object IdentPosition;
        private Object IdentTrueName;
        private Object IsAutoGain;
        private Object IsAutoType;
        private Object IsAutodzmdSMS;
        private Object IsAutorhSMS;
        private Object IsAutoxwsqSMS;
        private Object IsAutozdhqSMS;
        private Object IsDkUser_Show;
        private Object IsDyType1;
        private Object IsRzSMS;
        private Object IsShops1;
        private Object IsTasks;
        private Object IsTasksCPS;
        private Object IsTasksDy;
        private Object IsTasksDyCPS;
        private Object IsTuisong;
        private Object IsVIP;
        private Object IsWarning;
        private Object LastBuyTime;
        private Object LastBuyTimeCPS;
        private Object LastCZTime;
        private Object LastTime;
        private Object LicencePhoto;
        private Object LvMatchstyle;
        private Object LvMax;
        private Object LvMin;
        private Object Md1Comment;
        private Object Md2Comment;
        private Object Md3Comment;
        private Object Md4Comment;
        private Object Md5Comment;
        private Object Md6Comment;
        private Object Md7Comment;
        /**
         * Object, while mobile is String, so a numeric JSON value here arrives as Double and may
         * lose its leading digits' formatting when printed.
         */
        private Object Mobile1;
        private Object Money;
        private Object NextFollowingStatus;
        private Object OneMinDan;
        private Object OneMonthMinDan;
        private Object OrganizationId;
        private Object OrganizationId1;
        /**
         * Kept as whatever Object Gson parsed. Java serialization of this bean writes it along
         * with every other non-transient field.
         */
        private Object Password;
        private Object PingfenCount;
        private Object Position;
        private Object PriceMax;
        private Object PriceMin;
        private Object ProId;
        private Object Province1;
        private Object QQ;
        private Object QuecklysubmitId1;
        private Object SalesPeopleId;
        private Object Sex1;
        private Object SfzPhoto;
        private Object SpecialtyWorkTime;
        private Object Tklv;
        private Object TrueName;
        private Object UserName;
        private Object UserType;
        private Object WarningDatetime;
        private Object WorkTime;
        /**
         * The X-prefixed fields here are Object, while XAddTime near the top is String, so the
         * same JSON value kind is stored differently depending on the key.
         */
        private Object Xbaoxiantime;
        private Object XcarPaidate;
        private Object XregistTime;
        /**
         * An Object twin of the int age; {"age1":30} stores Double 30.0 and leaves age untouched.
         */
        private Object age1;
        /**
         * Object twin of the int baoxian, filled only from the key baoxian1.
         */
        private Object baoxian1;
        private Object baoxianYear;
        private Object baoxianed;
        private Object baoxiantime;
        private Object caozuotime;
        private Object carDiya;
        private Object carFang;
        private Object carLicheng;
        private Object carMingxia;
        private Object carNumberDi;
        private Object carPaidate;
        /**
         * Object; carPrice1 is a separate key, and numeric values in either become Double.
         */
        private Object carPrice;
        private Object carPrice1;
        private Object carType;
        private Object carisanjie;
        private Object carisyingyun;
        private Object carpaizhao;
        private Object carparcity;
        private Object carpinpai;
        private Object caryear;
        private Object caryears;
        private Object caryearstr;
        private Object carzf;
        private Object chengjiaoflag;
        private Object cpsbaozhengjin;
        private Object cpsbaozhengjinState;
        private Object cpstcFlag;
        private Object dijipi;
        private Object dkduixiang;
        private Object dkishuanqing;
        private Object dktiaojian;
        private Object dongjie;
        private Object havefangzheng;
        /**
         * Object twin of the int havexinyongka; it is null when its key is missing, not 0.
         */
        private Object havexinyongka1;
        private Object housDy;
        private Object housMianJi;
        private Object housType;
        private Object housValuation;
        private Object housYear;
        private Object housdengji;
        private Object housePrice;
        private Object housedate;
        private Object housezf;
        private Object housezfmonth;
        private Object hunyin;
        private Object inStep;
        private Object inStepDate;
        private Object isbind;
        private Object isdelete1;
        private Object isshenqingguo;
        private Object jigouIDs;
        private Object mdstatus;
        private Object meirishangxian;
        private Object meirishangxianCPS;
        private Object needtime;
        private Object opuser;
        private Object opuseryz;
        private Object photo;
        private Object pici;
        private Object piciAddtime;
        private Object piciCount;
        private Object piciNum;
        private Object quecklySubmitID;
        private Object regTime;
        private Object renlingtime;
        private Object shengfenzheng;
        private Object shouliStatus;
        private Object shouru;
        private Object truenamedatatime;
        private Object truepostiondatatime;
        private Object weixin;
        private Object wenhua;
        private Object wenhua1;
        private Object xinyongkaFuzhai;
        private Object yixinMessage;
        /**
         * The last field, Object-typed like most here. Gson leaves it null when the key is missing
         * or null, and getZonghePingfen returns it unchanged.
         */
        private Object zonghePingfen;

    }
}
