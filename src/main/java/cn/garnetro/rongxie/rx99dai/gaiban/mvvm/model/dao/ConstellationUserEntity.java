/*
 * LitePal-persisted record of a person's name, sex, birth date, time and place, plus zodiac,
 * constellation, fortune, lucky number and color, health and result text, all held as strings. It
 * can also be passed between Android components as a Parcelable: writeToParcel and the protected
 * Parcel constructor handle the same fifteen strings in the same order, and CREATOR rebuilds
 * instances through that constructor.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class ConstellationUserEntity extends LitePalSupport implements Parcelable {
    /**
     * Birth details, set together by the five-argument constructor; each maps to a LitePal column.
     */
    @Column
    private String UserName;
    @Column
    private String Sex;
    @Column
    private String BirthDate;
    @Column
    private String BirthTime;
    @Column
    private String BirthAddress;


    /**
     * Fills only the five birth fields; the zodiac, fortune and result fields stay null until
     * their setters are called.
     */
    public ConstellationUserEntity(String userName, String sex, String birthDate, String birthTime, String birthAddress) {
        UserName = userName;
        Sex = sex;
        BirthDate = birthDate;
        BirthTime = birthTime;
        BirthAddress = birthAddress;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public String getBirthTime() {
        return BirthTime;
    }

    public void setBirthTime(String birthTime) {
        BirthTime = birthTime;
    }

    public String getBirthAddress() {
        return BirthAddress;
    }

    public void setBirthAddress(String birthAddress) {
        BirthAddress = birthAddress;
    }


    /**
     * Returns 0 because the parcelled contents are plain strings with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The five birth fields are written, followed by the zodiac and fortune fields and result.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: the Parcel constructor reads positionally, so adding,
        // removing or reordering a field here without the identical change there shifts every
        // later value into the wrong field.
        dest.writeString(this.UserName);
        dest.writeString(this.Sex);
        dest.writeString(this.BirthDate);
        dest.writeString(this.BirthTime);
        dest.writeString(this.BirthAddress);
        dest.writeString(this.Zodiacdizhi);
        dest.writeString(this.ConstellationTime);
        dest.writeString(this.ZodiacDesc);
        dest.writeString(this.Zodiac);
        dest.writeString(this.Constellation);
        dest.writeString(this.Fortune);
        dest.writeString(this.LuckyNumber);
        dest.writeString(this.LuckyColor);
        dest.writeString(this.Healthy);
        // Only these fifteen fields are written; state held by the LitePalSupport superclass is
        // not, so a copy rebuilt from the parcel lacks it.
        dest.writeString(this.result);
    }

    /**
     * Creates an empty instance to be filled through setters.
     */
    public ConstellationUserEntity() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; a null written there
     * comes back as null.
     */
    protected ConstellationUserEntity(Parcel in) {
        this.UserName = in.readString();
        this.Sex = in.readString();
        this.BirthDate = in.readString();
        this.BirthTime = in.readString();
        this.BirthAddress = in.readString();
        this.Zodiacdizhi = in.readString();
        this.ConstellationTime = in.readString();
        this.ZodiacDesc = in.readString();
        this.Zodiac = in.readString();
        this.Constellation = in.readString();
        this.Fortune = in.readString();
        this.LuckyNumber = in.readString();
        this.LuckyColor = in.readString();
        this.Healthy = in.readString();
        this.result = in.readString();
    }

    /**
     * Required by Parcelable; newArray returns an array of the requested size whose slots are all
     * null.
     */
    public static final Parcelable.Creator<ConstellationUserEntity> CREATOR = new Parcelable.Creator<ConstellationUserEntity>() {
        @Override
        public ConstellationUserEntity createFromParcel(Parcel source) {
            return new ConstellationUserEntity(source);
        }

        @Override
        public ConstellationUserEntity[] newArray(int size) {
            return new ConstellationUserEntity[size];
        }
    };
    /**
     * Derived fields, filled only through setters; numbers such as the lucky number are kept as
     * text.
     */
    @Column
    private String Zodiacdizhi;
    @Column
    private String ConstellationTime;
    @Column
    private String ZodiacDesc;
    @Column
    private String Zodiac;
    @Column
    private String Constellation;
    @Column
    private String Fortune;
    @Column
    private String LuckyNumber;
    @Column
    private String LuckyColor;
    @Column
    private String Healthy;

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getZodiacdizhi() {
        return Zodiacdizhi;
    }

    public void setZodiacdizhi(String zodiacdizhi) {
        Zodiacdizhi = zodiacdizhi;
    }

    public String getConstellationTime() {
        return ConstellationTime;
    }

    public void setConstellationTime(String constellationTime) {
        ConstellationTime = constellationTime;
    }

    public String getZodiacDesc() {
        return ZodiacDesc;
    }

    public void setZodiacDesc(String zodiacDesc) {
        ZodiacDesc = zodiacDesc;
    }

    public String getZodiac() {
        return Zodiac;
    }

    public void setZodiac(String zodiac) {
        Zodiac = zodiac;
    }

    public String getConstellation() {
        return Constellation;
    }

    public void setConstellation(String constellation) {
        Constellation = constellation;
    }

    public String getFortune() {
        return Fortune;
    }

    public void setFortune(String fortune) {
        Fortune = fortune;
    }

    public String getLuckyNumber() {
        return LuckyNumber;
    }

    public void setLuckyNumber(String luckyNumber) {
        LuckyNumber = luckyNumber;
    }

    public String getLuckyColor() {
        return LuckyColor;
    }

    public void setLuckyColor(String luckyColor) {
        LuckyColor = luckyColor;
    }

    public String getHealthy() {
        return Healthy;
    }

    public void setHealthy(String healthy) {
        Healthy = healthy;
    }
}
