/*
 * Holds a response made of a result string, a message and a list of BjBean items, and each BjBean
 * can be passed through an Android Parcel. The outer class has getters only, so no method here
 * assigns result, msg or ds; left unset they are null.
 */
package cn.garnetro.rongxie.rx99dai.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BjType {

    private String result;
    private String msg;
    private ArrayList<BjBean> ds;

    @Override
    public String toString() {
        return "BjType{" +
                "result='" + result + '\'' +
                ", msg='" + msg + '\'' +
                ", ds=" + ds +
                '}';
    }

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<BjBean> getDs() {
        return ds;
    }


    /**
     * Written and read as three strings in the order id, Info_type, last_time. The Parcel
     * constructor and writeToParcel must keep that same order, because a Parcel stores values by
     * position only and a swap would put one field's text into another.
     */
    public static class BjBean implements Parcelable {
        /**
         * Android finds this field by the name CREATOR to rebuild BjBean objects, for example when
         * a list of them is read back from a Parcel.
         */
        public static final Creator<BjBean> CREATOR = new Creator<BjBean>() {
            @Override
            public BjBean createFromParcel(Parcel in) {
                return new BjBean(in);
            }

            @Override
            public BjBean[] newArray(int size) {
                return new BjBean[size];
            }
        };
        private String id;
        private String Info_type;
        private String last_time;

        public BjBean(String id, String info_type, String last_time) {
            this.id = id;
            Info_type = info_type;
            this.last_time = last_time;
        }

        protected BjBean(Parcel in) {
            id = in.readString();
            Info_type = in.readString();
            last_time = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getInfo_type() {
            return Info_type;
        }

        public String getLast_time() {
            return last_time;
        }


        @Override
        public String toString() {
            return "BjBean{" +
                    "id='" + id + '\'' +
                    ", info_type='" + Info_type + '\'' +
                    ", last_time='" + last_time + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(Info_type);
            dest.writeString(last_time);
        }
    }
}
