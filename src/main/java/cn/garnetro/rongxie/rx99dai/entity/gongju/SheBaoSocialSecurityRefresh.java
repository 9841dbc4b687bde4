/*
 * Carries eight strings between Android components as a Parcelable. writeToParcel writes them in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Every field is a plain string with a getter and setter, and no value is checked or
 * converted.
 */
package cn.garnetro.rongxie.rx99dai.entity.gongju;

import android.os.Parcel;
import android.os.Parcelable;

public class SheBaoSocialSecurityRefresh implements Parcelable {
    private String result;
    private String skip;
    private String time;
    private String flag;
    private String UserInfo;
    private String userId;
    private String city;
    private String js;

    @Override
    public String toString() {
        return "SheBaoSocialSecurityRefresh{" +
                "result='" + result + '\'' +
                ", skip='" + skip + '\'' +
                ", time='" + time + '\'' +
                ", flag='" + flag + '\'' +
                ", UserInfo='" + UserInfo + '\'' +
                ", userId='" + userId + '\'' +
                ", city='" + city + '\'' +
                ", js='" + js + '\'' +
                '}';
    }

    /**
     * The reads must stay in the order writeToParcel writes. Swapping two lines would put one
     * field's value into the other, and a new field has to be added at the same position in both
     * methods. A null written for any field comes back as null.
     */
    protected SheBaoSocialSecurityRefresh(Parcel in) {
        result = in.readString();
        skip = in.readString();
        time = in.readString();
        flag = in.readString();
        UserInfo = in.readString();
        userId = in.readString();
        city = in.readString();
        js = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(result);
        dest.writeString(skip);
        dest.writeString(time);
        dest.writeString(flag);
        dest.writeString(UserInfo);
        dest.writeString(userId);
        dest.writeString(city);
        dest.writeString(js);
    }

    /**
     * Zero means the parcel holds no file descriptors, which fits because only strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances, so its name
     * and modifiers must not change.
     */
    public static final Creator<SheBaoSocialSecurityRefresh> CREATOR = new Creator<SheBaoSocialSecurityRefresh>() {
        @Override
        public SheBaoSocialSecurityRefresh createFromParcel(Parcel in) {
            return new SheBaoSocialSecurityRefresh(in);
        }

        @Override
        public SheBaoSocialSecurityRefresh[] newArray(int size) {
            return new SheBaoSocialSecurityRefresh[size];
        }
    };

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSkip() {
        return skip;
    }

    public void setSkip(String skip) {
        this.skip = skip;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUserInfo() {
        return UserInfo;
    }

    /**
     * Assigns the capitalised field without this, which works because the parameter name differs
     * from it only in case.
     */
    public void setUserInfo(String userInfo) {
        UserInfo = userInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }
}
