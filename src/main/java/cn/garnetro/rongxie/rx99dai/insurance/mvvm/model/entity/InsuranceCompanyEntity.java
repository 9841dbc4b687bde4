/*
 * Company details that can be passed between Android components as a Parcel. writeToParcel writes
 * five strings and then the mapping list, and the protected Parcel constructor reads them back in
 * the same order. CREATOR hands that constructor to the framework. Changing the field order on one
 * side without the other would shift every value read.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 保险公司信息
 */
public class InsuranceCompanyEntity implements Parcelable{

    private String companyid;
    private String companyname;
    private String companylogo;
    private String companytel;
    private String type;
    /**
     * Elements come from InsuranceWarrantyUploadEntity's nested MappingListBean type, the same
     * type used by InsuranceCategoryEntity.DataBean.
     */
    private List<InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean> mappinglist;

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getCompanylogo() {
        return companylogo;
    }

    public void setCompanylogo(String companylogo) {
        this.companylogo = companylogo;
    }

    public String getCompanytel() {
        return companytel;
    }

    public void setCompanytel(String companytel) {
        this.companytel = companytel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean> getMappinglist() {
        return mappinglist;
    }

    public void setMappinglist(List<InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean> mappinglist) {
        this.mappinglist = mappinglist;
    }

    /**
     * Empty constructor for creating an instance and filling it through the setters.
     */
    public InsuranceCompanyEntity() {
    }

    @Override
    public int describeContents() {
        // Returns 0 since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyid);
        dest.writeString(this.companyname);
        dest.writeString(this.companylogo);
        dest.writeString(this.companytel);
        dest.writeString(this.type);
        // writeList needs each element to be a type Parcel can write; a null list is read back as
        // an empty list.
        dest.writeList(this.mappinglist);
    }

    protected InsuranceCompanyEntity(Parcel in) {
        this.companyid = in.readString();
        this.companyname = in.readString();
        this.companylogo = in.readString();
        this.companytel = in.readString();
        this.type = in.readString();
        // Created before readList, because readList fills a given list rather than returning one.
        this.mappinglist = new ArrayList<>();
        in.readList(this.mappinglist, InsuranceWarrantyUploadEntity.DataBean.ListBean.ValuelistBean.MappingListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<InsuranceCompanyEntity> CREATOR = new Parcelable.Creator<InsuranceCompanyEntity>() {
        @Override
        public InsuranceCompanyEntity createFromParcel(Parcel source) {
            return new InsuranceCompanyEntity(source);
        }

        @Override
        public InsuranceCompanyEntity[] newArray(int size) {
            return new InsuranceCompanyEntity[size];
        }
    };
}
