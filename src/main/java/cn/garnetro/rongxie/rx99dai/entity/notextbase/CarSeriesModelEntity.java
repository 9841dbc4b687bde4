/*
 * Carries a list of model entries and a list of ZT wrappers, and can be passed through an Android
 * Parcel. writeToParcel writes ZT and then data, and the Parcel constructor reads them back in
 * that same order through CREATOR. ZTBean entries travel as Parcelables, while DataBean entries
 * travel through Java serialization because they implement Serializable. The two lists are rebuilt
 * as new ArrayLists on the receiving side.
 */
package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车系型号实体对象
 */
public class CarSeriesModelEntity implements Parcelable {
    private List<DataBean> data;
    private List<ZTBean> ZT;

    public List<ZTBean> getZT() {
        return ZT;
    }

    public void setZT(List<ZTBean> ZT) {
        this.ZT = ZT;
    }


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; swapping one
        // side would load ZT entries into data and break the casts.
        dest.writeList(this.ZT);
        dest.writeList(this.data);
    }

    /**
     * Used when the object is built by hand or by a JSON mapper rather than from a Parcel.
     */
    public CarSeriesModelEntity() {
    }

    protected CarSeriesModelEntity(Parcel in) {
        // readList appends into an existing list, so an empty one is created first. A null list
        // that was written comes back as an empty list, not null.
        this.ZT = new ArrayList<ZTBean>();
        // The bean's class loader lets the Parcel find ZTBean's CREATOR when it rebuilds each
        // element.
        in.readList(this.ZT, ZTBean.class.getClassLoader());
        this.data = new ArrayList<DataBean>();
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild the object, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<CarSeriesModelEntity> CREATOR = new Parcelable.Creator<CarSeriesModelEntity>() {
        @Override
        public CarSeriesModelEntity createFromParcel(Parcel source) {
            return new CarSeriesModelEntity(source);
        }

        @Override
        public CarSeriesModelEntity[] newArray(int size) {
            return new CarSeriesModelEntity[size];
        }
    };

    /**
     * Serializable rather than Parcelable, so writeList stores each entry with Java serialization;
     * every field, including the three ints, travels that way.
     */
    public static class DataBean implements Serializable {//型号属性存储数据
        private int Bid;
        private int Sid;
        private int specid;
        private String brand_name;
        private String series_name;
        private String CarYear;
        private String CarModelName;

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public int getBid() {
            return Bid;
        }

        public void setBid(int Bid) {
            this.Bid = Bid;
        }

        public int getSid() {
            return Sid;
        }

        public void setSid(int Sid) {
            this.Sid = Sid;
        }

        public int getSpecid() {
            return specid;
        }

        public void setSpecid(int specid) {
            this.specid = specid;
        }

        public String getCarYear() {
            return CarYear;
        }

        public void setCarYear(String CarYear) {
            this.CarYear = CarYear;
        }

        public String getCarModelName() {
            return CarModelName;
        }

        public void setCarModelName(String CarModelName) {
            this.CarModelName = CarModelName;
        }
    }

    /**
     * Implements Parcelable, so writeList stores each entry through its own writeToParcel and
     * CREATOR.
     */
    public static class ZTBean implements Parcelable {
        private String ZT;

        public String getZT() {
            return ZT;
        }

        public void setZT(String ZT) {
            this.ZT = ZT;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the single string; the Parcel constructor must read exactly one string back
            // to keep the Parcel aligned.
            dest.writeString(this.ZT);
        }

        public ZTBean() {
        }

        protected ZTBean(Parcel in) {
            this.ZT = in.readString();
        }

        public static final Parcelable.Creator<ZTBean> CREATOR = new Parcelable.Creator<ZTBean>() {
            @Override
            public ZTBean createFromParcel(Parcel source) {
                return new ZTBean(source);
            }

            @Override
            public ZTBean[] newArray(int size) {
                return new ZTBean[size];
            }
        };
    }


}
