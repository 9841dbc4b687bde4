package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 描述: 保险公司列表, grouped by the first letter of the company name ("#" for the popular ones).
 */
public class InsuranceCompanyListEntity extends BaseBean {

    /**
     * Each entry is one letter group holding its own company list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One group: its letter (type) and its companies. Parcelable, so the groups can be handed to
     * the company choice screen.
     */
    public static class DataBean implements Parcelable {

        private String type;
        private List<InsuranceCompanyEntity> list;

        public String getType() {
            return type;
        }

        public List<InsuranceCompanyEntity> getList() {
            return list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Written as type, list; the Parcel constructor reads in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here must match the Parcel constructor. A null list is written as null and
            // read back as null.
            dest.writeString(this.type);
            dest.writeTypedList(this.list);
        }

        protected DataBean(Parcel in) {
            this.type = in.readString();
            // InsuranceCompanyEntity must be Parcelable and have a CREATOR. A new field needs both
            // a write and a read, at the same place in the order.
            this.list = in.createTypedArrayList(InsuranceCompanyEntity.CREATOR);
        }

        /**
         * Parcel uses this public static CREATOR to rebuild groups and arrays of groups.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
