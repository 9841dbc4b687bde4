package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: 保险产品: name and description, picture, company, term (期限), insurable ages, the range of
 * the sum insured in 万元 (baoemax -1 when unknown), the price, and where it leads: tiaozhuantype "0"
 * the product page of the app, "1" the page at pageurl. Parcelable, so a page of products can be
 * handed to the product list fragment.
 */
public class InsuranceProdEntity implements Parcelable {

    private String productid;
    private String name;
    private String subname;
    private String imageurl;
    private String companyname;
    private String xs_qixian;
    private String xs_agemin;
    private String xs_agemax;
    /**
     * The sum insured is in 万元. For example, 50 means 500,000 yuan.
     */
    private float baoemin;
    private float baoemax;
    /**
     * The price is a double, while the sum insured fields are floats. Each is written and read
     * with the matching Parcel method.
     */
    private double price;
    /**
     * A string, so it has to be compared with "0" or "1" as text, not as a number.
     */
    private String tiaozhuantype;
    private String pageurl;

    public String getProductid() {
        return productid;
    }

    public String getName() {
        return name;
    }

    public String getSubname() {
        return subname;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getXs_qixian() {
        return xs_qixian;
    }

    public String getXs_agemin() {
        return xs_agemin;
    }

    public String getXs_agemax() {
        return xs_agemax;
    }

    public float getBaoemin() {
        return baoemin;
    }

    public float getBaoemax() {
        return baoemax;
    }

    public double getPrice() {
        return price;
    }

    public String getTiaozhuantype() {
        return tiaozhuantype;
    }

    public String getPageurl() {
        return pageurl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in declaration order; the Parcel constructor reads in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productid);
        dest.writeString(this.name);
        dest.writeString(this.subname);
        dest.writeString(this.imageurl);
        dest.writeString(this.companyname);
        dest.writeString(this.xs_qixian);
        dest.writeString(this.xs_agemin);
        dest.writeString(this.xs_agemax);
        // The float, float, double sequence must match the reads exactly. Changing a field's type
        // means changing both sides.
        dest.writeFloat(this.baoemin);
        dest.writeFloat(this.baoemax);
        dest.writeDouble(this.price);
        dest.writeString(this.tiaozhuantype);
        dest.writeString(this.pageurl);
    }

    /**
     * Reads the thirteen values in the same order and with the same types as writeToParcel.
     */
    protected InsuranceProdEntity(Parcel in) {
        this.productid = in.readString();
        this.name = in.readString();
        this.subname = in.readString();
        this.imageurl = in.readString();
        this.companyname = in.readString();
        this.xs_qixian = in.readString();
        this.xs_agemin = in.readString();
        this.xs_agemax = in.readString();
        this.baoemin = in.readFloat();
        this.baoemax = in.readFloat();
        this.price = in.readDouble();
        this.tiaozhuantype = in.readString();
        this.pageurl = in.readString();
    }

    /**
     * Rebuilds each product when a page of products is passed to the list fragment.
     */
    public static final Creator<InsuranceProdEntity> CREATOR = new Creator<InsuranceProdEntity>() {
        @Override
        public InsuranceProdEntity createFromParcel(Parcel source) {
            return new InsuranceProdEntity(source);
        }

        @Override
        public InsuranceProdEntity[] newArray(int size) {
            return new InsuranceProdEntity[size];
        }
    };
}
