/*
 * A category list that can be passed between Android components as a Parcel. The outer object
 * writes its data list with writeTypedList and rebuilds it with createTypedArrayList through
 * DataBean.CREATOR. Each category is therefore flattened by DataBean.writeToParcel and restored by
 * its Parcel constructor. Only data is parcelled, so fields inherited from BaseBean do not survive
 * the round trip.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class InsuranceCategoryEntity extends BaseBean implements Parcelable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }



    /**
     * One category: three strings plus a mapping list whose elements are MappingListBean objects
     * from InsuranceWarrantyUploadEntity.
     */
    public static class DataBean implements Parcelable {

        private String name;
        private String biaoqianid;
        private String logourl;

        private List<InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean> mappinglist;
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBiaoqianid() {
            return biaoqianid;
        }

        public void setBiaoqianid(String biaoqianid) {
            this.biaoqianid = biaoqianid;
        }

        public String getLogourl() {
            return logourl;
        }

        public void setLogourl(String logourl) {
            this.logourl = logourl;
        }

        public List<InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean> getMappinglist() {
            return mappinglist;
        }

        public void setMappinglist(List<InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean> mappinglist) {
            this.mappinglist = mappinglist;
        }

        public DataBean() {
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the content flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.biaoqianid);
            dest.writeString(this.logourl);
            // Written last and with writeList, so each element must be a type Parcel can write;
            // the Parcel constructor reads the four values back in this same order.
            dest.writeList(this.mappinglist);
        }

        protected DataBean(Parcel in) {
            this.name = in.readString();
            this.biaoqianid = in.readString();
            this.logourl = in.readString();
            // A fresh list is always created, so a category read from a Parcel has a non-null
            // mappinglist even when null was written.
            this.mappinglist = new ArrayList<>();
            // The class loader of MappingListBean lets readList rebuild those elements.
            in.readList(this.mappinglist, InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean.class.getClassLoader());
        }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.data);
    }

    public InsuranceCategoryEntity() {
    }

    protected InsuranceCategoryEntity(Parcel in) {
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public static final Parcelable.Creator<InsuranceCategoryEntity> CREATOR = new Parcelable.Creator<InsuranceCategoryEntity>() {
        @Override
        public InsuranceCategoryEntity createFromParcel(Parcel source) {
            return new InsuranceCategoryEntity(source);
        }

        @Override
        public InsuranceCategoryEntity[] newArray(int size) {
            return new InsuranceCategoryEntity[size];
        }
    };
}
