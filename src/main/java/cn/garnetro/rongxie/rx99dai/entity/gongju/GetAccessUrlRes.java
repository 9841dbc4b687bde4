/*
 * Holds nine strings in two matching groups, one named with shebao or sb and one with gongjijin or
 * gjj. Each group has a URL, a flag, a last-time value and a user id, and the first group also has
 * shebaoskip. writeToParcel writes the nine strings in declaration order, and the protected
 * constructor, reached through CREATOR, reads them back in that order. toString prints every
 * field, and the accessors only store and return values.
 */
package cn.garnetro.rongxie.rx99dai.entity.gongju;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAccessUrlRes implements Parcelable {

    /**
     * Every field starts null and stays null until a setter runs or a parcel supplies it.
     */
    private String shebaoUrl;
    private String shebaoflag;
    private String shebaoskip;
    private String sblasttime;
    private String gongjijinUrl;
    private String gongjijinflag;
    private String gjjlasttime;
    private String sbuserId;
    private String gjjuserId;

    /**
     * Builds the text by concatenation, so a null field appears as the word null inside the
     * quotes, for example shebaoUrl='null'.
     */
    @Override
    public String toString() {
        return "GetAccessUrlRes{" +
                "shebaoUrl='" + shebaoUrl + '\'' +
                ", shebaoflag='" + shebaoflag + '\'' +
                ", shebaoskip='" + shebaoskip + '\'' +
                ", sblasttime='" + sblasttime + '\'' +
                ", gongjijinUrl='" + gongjijinUrl + '\'' +
                ", gongjijinflag='" + gongjijinflag + '\'' +
                ", gjjlasttime='" + gjjlasttime + '\'' +
                ", sbuserId='" + sbuserId + '\'' +
                ", gjjuserId='" + gjjuserId + '\'' +
                '}';
    }

    /**
     * The read order must stay identical to writeToParcel. Inserting a field in one and not the
     * other would put, for example, the flag value into the URL field and shift every later one.
     */
    protected GetAccessUrlRes(Parcel in) {
        shebaoUrl = in.readString();
        shebaoflag = in.readString();
        shebaoskip = in.readString();
        sblasttime = in.readString();
        gongjijinUrl = in.readString();
        gongjijinflag = in.readString();
        gjjlasttime = in.readString();
        sbuserId = in.readString();
        gjjuserId = in.readString();
    }

    /**
     * Android looks up this static field to recreate instances. newArray returns an array of nulls
     * for the caller to fill.
     */
    public static final Creator<GetAccessUrlRes> CREATOR = new Creator<GetAccessUrlRes>() {
        @Override
        public GetAccessUrlRes createFromParcel(Parcel in) {
            return new GetAccessUrlRes(in);
        }

        @Override
        public GetAccessUrlRes[] newArray(int size) {
            return new GetAccessUrlRes[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shebaoUrl);
        dest.writeString(shebaoflag);
        dest.writeString(shebaoskip);
        dest.writeString(sblasttime);
        dest.writeString(gongjijinUrl);
        dest.writeString(gongjijinflag);
        dest.writeString(gjjlasttime);
        dest.writeString(sbuserId);
        dest.writeString(gjjuserId);
    }

    public String getShebaoUrl() {
        return shebaoUrl;
    }

    public void setShebaoUrl(String shebaoUrl) {
        this.shebaoUrl = shebaoUrl;
    }

    public String getShebaoflag() {
        return shebaoflag;
    }

    public void setShebaoflag(String shebaoflag) {
        this.shebaoflag = shebaoflag;
    }

    public String getShebaoskip() {
        return shebaoskip;
    }

    public void setShebaoskip(String shebaoskip) {
        this.shebaoskip = shebaoskip;
    }

    public String getSblasttime() {
        return sblasttime;
    }

    public void setSblasttime(String sblasttime) {
        this.sblasttime = sblasttime;
    }

    public String getGongjijinUrl() {
        return gongjijinUrl;
    }

    public void setGongjijinUrl(String gongjijinUrl) {
        this.gongjijinUrl = gongjijinUrl;
    }

    public String getGongjijinflag() {
        return gongjijinflag;
    }

    public void setGongjijinflag(String gongjijinflag) {
        this.gongjijinflag = gongjijinflag;
    }

    public String getGjjlasttime() {
        return gjjlasttime;
    }

    public void setGjjlasttime(String gjjlasttime) {
        this.gjjlasttime = gjjlasttime;
    }

    public String getSbuserId() {
        return sbuserId;
    }

    public void setSbuserId(String sbuserId) {
        this.sbuserId = sbuserId;
    }

    public String getGjjuserId() {
        return gjjuserId;
    }

    public void setGjjuserId(String gjjuserId) {
        this.gjjuserId = gjjuserId;
    }

    /**
     * Returns 0 because nothing written needs special handling such as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
