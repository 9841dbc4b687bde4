/*
 * Carries one record of 19 string fields and passes it between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor share one fixed field order, which differs
 * from the declaration order near the end, and CREATOR connects that constructor to Android's
 * unmarshalling. The remaining methods are plain getters and setters with no checks.
 */
package cn.garnetro.rongxie.rx99dai.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class JszEntity implements Parcelable {
    //    zuihou 最后修改时间 str
    //    uid 用户id str
    //    fen 分 str
    //    addtime 添加时间 str
    //    lasttime 最后时间 str
    //    dlsDate 绑定到期时间 str
    //    tiancha 0查询关闭 1查询开启 str
    //    msg 反馈信息 str
    //    result 成功结果 str
    //    img_A 首次录入时所获得到的图片 str

    private String zuihou;
    /**
     * Every field, including fen and tiancha, is kept as a String; callers compare or parse the
     * text and must allow for null.
     */
    private String cha;
    private String id;
    private String uid;
    private String fen;
    private String addtime;
    private String lasttime;
    private String jiashizheng;
    private String dangan;
    private String dlsDate;
    private String city;
    private String chepai;
    private String yi;
    private String tiancha;
    private String msg;
    private String result;
    private String img_A;
    private String img_B;
    private String tixing;

    /**
     * Reads 19 strings by position. Slots 1 to 14 follow the declaration order from zuihou to
     * tiancha, but slots 15 to 18 are img_A, img_B, result and msg, although the fields are
     * declared with msg and result first; tixing is slot 19. Only agreement with writeToParcel
     * matters, so reordering the declarations is harmless, while reordering these reads alone
     * would swap values, for example msg would receive result's text.
     */
    protected JszEntity(Parcel in) {
        zuihou = in.readString();
        cha = in.readString();
        id = in.readString();
        uid = in.readString();
        fen = in.readString();
        addtime = in.readString();
        lasttime = in.readString();
        jiashizheng = in.readString();
        dangan = in.readString();
        dlsDate = in.readString();
        city = in.readString();
        chepai = in.readString();
        yi = in.readString();
        tiancha = in.readString();
        img_A = in.readString();
        img_B = in.readString();
        result = in.readString();
        msg = in.readString();
        tixing = in.readString();
    }

    public String getZuihou() {
        return zuihou;
    }

    public void setZuihou(String zuihou) {
        this.zuihou = zuihou;
    }

    public String getCha() {
        return cha;
    }

    public String getImg_A() {
        return img_A;
    }

    public void setImg_A(String img_A) {
        this.img_A = img_A;
    }

    public void setCha(String cha) {
        this.cha = cha;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFen() {
        return fen;
    }

    public void setFen(String fen) {
        this.fen = fen;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public String getJiashizheng() {
        return jiashizheng;
    }

    public void setJiashizheng(String jiashizheng) {
        this.jiashizheng = jiashizheng;
    }

    public String getDangan() {
        return dangan;
    }

    public void setDangan(String dangan) {
        this.dangan = dangan;
    }

    public String getDlsDate() {
        return dlsDate;
    }

    public void setDlsDate(String dlsDate) {
        this.dlsDate = dlsDate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getChepai() {
        return chepai;
    }

    public void setChepai(String chepai) {
        this.chepai = chepai;
    }

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    /**
     * Returns the raw text; no method here checks that it holds one of the two documented values.
     */
    public String getTiancha() {
        return tiancha;
    }

    public void setTiancha(String tiancha) {
        this.tiancha = tiancha;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public String getImg_B() {
        return img_B;
    }

    public void setImg_B(String img_B) {
        this.img_B = img_B;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTixing() {
        return tixing;
    }

    public void setTixing(String tixing) {
        this.tixing = tixing;
    }

    /**
     * Writes the same 19 strings in the same order the constructor reads them, slot 15 being img_A
     * and slot 19 tixing; a field added here must be added to the constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zuihou);
        dest.writeString(cha);
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(fen);
        dest.writeString(addtime);
        dest.writeString(lasttime);
        dest.writeString(jiashizheng);
        dest.writeString(dangan);
        dest.writeString(dlsDate);
        dest.writeString(city);
        dest.writeString(chepai);
        dest.writeString(yi);
        dest.writeString(tiancha);
        dest.writeString(img_A);
        dest.writeString(img_B);
        dest.writeString(result);
        dest.writeString(msg);
        dest.writeString(tixing);
    }

    /**
     * Returns 0 since only strings are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR; createFromParcel hands the Parcel to the
     * protected constructor, which is the class's only constructor.
     */
    public static final Creator<JszEntity> CREATOR = new Creator<JszEntity>() {
        @Override
        public JszEntity createFromParcel(Parcel in) {
            return new JszEntity(in);
        }

        @Override
        public JszEntity[] newArray(int size) {
            return new JszEntity[size];
        }
    };
}
