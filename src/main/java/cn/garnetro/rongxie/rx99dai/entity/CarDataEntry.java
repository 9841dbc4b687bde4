/*
 * Carries one car record of 33 string fields and lets it travel between Android components as a
 * Parcelable. writeToParcel writes every field, and the protected Parcel constructor reads them
 * back in the identical order, starting with url and ending with bycount. CREATOR ties the two
 * together when Android unmarshals the object. The other members are getters and setters that
 * store text without checks, and since the Parcel constructor is the only constructor, instances
 * come from CREATOR or from code that can reach protected members.
 */
package cn.garnetro.rongxie.rx99dai.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

public class CarDataEntry extends BaseBean implements Parcelable {
    /**
     * Every field is a String, including counts, money and day figures; callers parse them and
     * must expect null when a value never arrived.
     */
    private String url;
    private String flag;

    private String carNo1;//车牌号省份
    /**
     * Sits between carNo1 and carNo3 in both the field list and the Parcel stream, so the three
     * parts are written and read as slots 3, 4 and 5.
     */
    private String carNo2;
    private String carNo3;//车牌号后缀

    private String carType;//车辆类型

    private String engineNo;//发动机号后缀
    private String frameNo;//车架号后缀
    private String CityCode;//城市编码
    private String UpdateTime;//更新时间
    private String onloadIOS;
    /**
     * Count, Score and Money are text, not numbers: a value such as "12" must be parsed by the
     * caller, and a null value stays null through a Parcel round trip.
     */
    private String Count;
    private String Score;

    private String Money;
    private String BXDays;//保险天数
    private String BXUrl;
    private String NJDays;//年检天数
    private String NJUrl;

    private String car;
    private String shangpaishijian;
    private String gongli;
    private String diyajia;
    private String chegujia;
    private String bid;
    private String sid;
    private String cid;
    private String SetBX;//是否录入保险
    private String SetNJ;//是否录入年检
    private String NJType;//年检类型
    private String js;
    private String city;
    private String jszcount;
    private String bycount;

    /**
     * Reads 33 strings in a fixed order: slot 1 goes to url, slot 2 to flag, and so on until slot
     * 33 goes to bycount. Adding a field means adding a read here and a write in writeToParcel at
     * the same position; a read placed one slot off would shift every later field, so for example
     * flag would receive carNo1's value.
     */
    protected CarDataEntry(Parcel in) {
        url = in.readString();
        flag = in.readString();
        carNo1 = in.readString();
        carNo2 = in.readString();
        carNo3 = in.readString();
        carType = in.readString();
        engineNo = in.readString();
        frameNo = in.readString();
        CityCode = in.readString();
        UpdateTime = in.readString();
        onloadIOS = in.readString();
        Count = in.readString();
        Score = in.readString();
        Money = in.readString();
        BXDays = in.readString();
        BXUrl = in.readString();
        NJDays = in.readString();
        NJUrl = in.readString();
        car = in.readString();
        shangpaishijian = in.readString();
        gongli = in.readString();
        diyajia = in.readString();
        chegujia = in.readString();
        bid = in.readString();
        sid = in.readString();
        cid = in.readString();
        SetBX = in.readString();
        SetNJ = in.readString();
        NJType = in.readString();
        js = in.readString();
        // city, jszcount and bycount occupy slots 31 to 33, after js, matching the last three
        // writes in writeToParcel.
        city = in.readString();
        jszcount = in.readString();
        bycount = in.readString();
    }

    /**
     * bycount is the 33rd and last string in the Parcel stream; it stays last in both the
     * constructor and writeToParcel unless both are changed together.
     */
    public String getBycount() {
        return bycount;
    }

    public void setBycount(String bycount) {
        this.bycount = bycount;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCarNo1() {
        return carNo1;
    }

    public void setCarNo1(String carNo1) {
        this.carNo1 = carNo1;
    }

    public String getCarNo3() {
        return carNo3;
    }

    public void setCarNo3(String carNo3) {
        this.carNo3 = carNo3;
    }

    public String getCarNo2() {
        return carNo2;
    }

    public void setCarNo2(String carNo2) {
        this.carNo2 = carNo2;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getOnloadIOS() {
        return onloadIOS;
    }

    public void setOnloadIOS(String onloadIOS) {
        this.onloadIOS = onloadIOS;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getBXDays() {
        return BXDays;
    }

    public void setBXDays(String BXDays) {
        this.BXDays = BXDays;
    }

    public String getBXUrl() {
        return BXUrl;
    }

    public void setBXUrl(String BXUrl) {
        this.BXUrl = BXUrl;
    }

    public String getNJDays() {
        return NJDays;
    }

    public void setNJDays(String NJDays) {
        this.NJDays = NJDays;
    }

    public String getNJUrl() {
        return NJUrl;
    }

    public void setNJUrl(String NJUrl) {
        this.NJUrl = NJUrl;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getShangpaishijian() {
        return shangpaishijian;
    }

    public void setShangpaishijian(String shangpaishijian) {
        this.shangpaishijian = shangpaishijian;
    }

    public String getDiyajia() {
        return diyajia;
    }

    public void setDiyajia(String diyajia) {
        this.diyajia = diyajia;
    }

    public String getGongli() {
        return gongli;
    }

    public void setGongli(String gongli) {
        this.gongli = gongli;
    }

    public String getChegujia() {
        return chegujia;
    }

    public void setChegujia(String chegujia) {
        this.chegujia = chegujia;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSetBX() {
        return SetBX;
    }

    public void setSetBX(String setBX) {
        SetBX = setBX;
    }

    public String getSetNJ() {
        return SetNJ;
    }

    public void setSetNJ(String setNJ) {
        SetNJ = setNJ;
    }

    public String getNJType() {
        return NJType;
    }

    public void setNJType(String NJType) {
        this.NJType = NJType;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints the fields from flag through js; url, city, jszcount and bycount are left out of the
     * text, so they do not appear when this object is logged.
     */
    @Override
    public String toString() {
        return "CarDataEntry{" +
                "flag='" + flag + '\'' +
                ", carNo1='" + carNo1 + '\'' +
                ", carNo2='" + carNo2 + '\'' +
                ", carNo3='" + carNo3 + '\'' +
                ", carType='" + carType + '\'' +
                ", engineNo='" + engineNo + '\'' +
                ", frameNo='" + frameNo + '\'' +
                ", CityCode='" + CityCode + '\'' +
                ", UpdateTime='" + UpdateTime + '\'' +
                ", onloadIOS='" + onloadIOS + '\'' +
                ", Count='" + Count + '\'' +
                ", Score='" + Score + '\'' +
                ", Money='" + Money + '\'' +
                ", BXDays='" + BXDays + '\'' +
                ", BXUrl='" + BXUrl + '\'' +
                ", NJDays='" + NJDays + '\'' +
                ", NJUrl='" + NJUrl + '\'' +
                ", car='" + car + '\'' +
                ", shangpaishijian='" + shangpaishijian + '\'' +
                ", gongli='" + gongli + '\'' +
                ", diyajia='" + diyajia + '\'' +
                ", chegujia='" + chegujia + '\'' +
                ", bid='" + bid + '\'' +
                ", sid='" + sid + '\'' +
                ", cid='" + cid + '\'' +
                ", SetBX='" + SetBX + '\'' +
                ", SetNJ='" + SetNJ + '\'' +
                ", NJType='" + NJType + '\'' +
                ", js='" + js + '\'' +
                '}';
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same 33 strings in the same order the Parcel constructor reads them; flags goes
     * unused because no field is itself Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(flag);
        dest.writeString(carNo1);
        dest.writeString(carNo2);
        dest.writeString(carNo3);
        dest.writeString(carType);
        dest.writeString(engineNo);
        dest.writeString(frameNo);
        dest.writeString(CityCode);
        dest.writeString(UpdateTime);
        dest.writeString(onloadIOS);
        dest.writeString(Count);
        dest.writeString(Score);
        dest.writeString(Money);
        dest.writeString(BXDays);
        dest.writeString(BXUrl);
        dest.writeString(NJDays);
        dest.writeString(NJUrl);
        dest.writeString(car);
        dest.writeString(shangpaishijian);
        dest.writeString(gongli);
        dest.writeString(diyajia);
        dest.writeString(chegujia);
        dest.writeString(bid);
        dest.writeString(sid);
        dest.writeString(cid);
        dest.writeString(SetBX);
        dest.writeString(SetNJ);
        dest.writeString(NJType);
        dest.writeString(js);
        dest.writeString(city);
        dest.writeString(jszcount);
        dest.writeString(bycount);
    }

    /**
     * Android looks up this public static field by name when rebuilding a CarDataEntry from a
     * Parcel. createFromParcel delegates to the protected constructor, and newArray only allocates
     * an array of nulls for typed array reads.
     */
    public static final Creator<CarDataEntry> CREATOR = new Creator<CarDataEntry>() {
        @Override
        public CarDataEntry createFromParcel(Parcel in) {
            return new CarDataEntry(in);
        }

        @Override
        public CarDataEntry[] newArray(int size) {
            return new CarDataEntry[size];
        }
    };

    /**
     * Has a getter and setter and travels through the Parcel at slot 32, but is not part of
     * toString output.
     */
    public String getJszcount() {
        return jszcount;
    }

    public void setJszcount(String jszcount) {
        this.jszcount = jszcount;
    }

    /**
     * city can be read but this class offers no setter for it, so its value comes only from the
     * Parcel constructor at slot 31 or stays null.
     */
    public String getCity() {
        return city;
    }

}
