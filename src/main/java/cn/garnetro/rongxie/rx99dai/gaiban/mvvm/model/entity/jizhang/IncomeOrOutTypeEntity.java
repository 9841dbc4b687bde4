package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang;

import android.os.Parcel;
import android.os.Parcelable;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

import java.util.List;

/**
 * The spending or income types (收支类型) of the user's bookkeeping, in the first row.
 */
public class IncomeOrOutTypeEntity extends BaseEntity<IncomeOrOutTypeEntity.RowsBean> {

    public static class RowsBean extends BaseBean {

        /**
         * Gson leaves this null when the JSON has no "list" key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One type: its id, name and icon; isuserdefined tells a type the user added himself.
         * Parcelable, so the chosen type can be returned from the type list.
         */
        public static class ListBean implements Parcelable {

            private String id;
            private String name;
            private String imgurl;
            /**
             * Kept as text, so compare its value with equals rather than testing a boolean.
             */
            private String isuserdefined;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getIsuserdefined() {
                return isuserdefined;
            }

            @Override
            public int describeContents() {
                // 0: the parcel holds no file descriptors.
                return 0;
            }

            /**
             * Written as id, name, imgurl, isuserdefined; the Parcel constructor reads in the same
             * order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(imgurl);
                dest.writeString(isuserdefined);
            }

            /**
             * Reads must match writeToParcel one for one. A skipped read shifts every later value
             * into the wrong field.
             */
            protected ListBean(Parcel in) {
                id = in.readString();
                name = in.readString();
                imgurl = in.readString();
                isuserdefined = in.readString();
            }

            /**
             * Android finds this field by the name CREATOR to rebuild a ListBean from a Parcel, so
             * it must stay public, static and final.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }
    }
}
