/*
 * Holds a response with a result string, a message and a list of LaterBean items, where each
 * LaterBean can travel through an Android Parcel. The outer class exposes getters only, and
 * getmLates returns the ds list reference itself.
 */
package cn.garnetro.rongxie.rx99dai.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LaterEntity {

    private String result;
    private String msg;
    private ArrayList<LaterBean> ds;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<LaterBean> getmLates() {
        return ds;
    }


    /**
     * Its only constructor reads from a Parcel in the order id, title, txt_content, last_time;
     * writeToParcel writes that same order, and the two must change together because a Parcel
     * keeps no field names.
     */
    public static class LaterBean implements Parcelable {

        private String id;
        private String title;
        private String txt_content;
        private String last_time;

        protected LaterBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            txt_content = in.readString();
            last_time = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTxt_content() {
            return txt_content;
        }

        public String getLast_time() {
            return last_time;
        }


        @Override
        public String toString() {
            return "LaterBean{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", txt_content='" + txt_content + '\'' +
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
            dest.writeString(title);
            dest.writeString(txt_content);
            dest.writeString(last_time);
        }

        /**
         * Android uses this field, found by its name, to rebuild LaterBean items, for example when
         * a list of them is read back from a Parcel.
         */
        public static final Creator<LaterBean> CREATOR = new Creator<LaterBean>() {
            @Override
            public LaterBean createFromParcel(Parcel in) {
                return new LaterBean(in);
            }

            @Override
            public LaterBean[] newArray(int size) {
                return new LaterBean[size];
            }
        };
    }
}
