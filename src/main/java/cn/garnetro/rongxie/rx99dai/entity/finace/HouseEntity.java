/*
 * Holds six string fields for a house record and copies them through Android Parcels, writing and
 * reading them in the same order. getPriceZongjia parses the zonge string, divides it by 10000 and
 * formats the result to two decimals. When zonge cannot be parsed, it returns the raw string
 * instead.
 */
package cn.garnetro.rongxie.rx99dai.entity.finace;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class HouseEntity implements Parcelable {
    private String address;
    private String village;
    private String mianji;
    private String danjia;
    private String zonge;
    private String id;

    public static final Creator<HouseEntity> CREATOR = new Creator<HouseEntity>() {
        @Override
        public HouseEntity createFromParcel(Parcel in) {
            return new HouseEntity(in);
        }

        @Override
        public HouseEntity[] newArray(int size) {
            return new HouseEntity[size];
        }
    };

    /**
     * Reads the six strings in exactly the order writeToParcel writes them, because a Parcel
     * stores values by position. This is the class's only constructor.
     */
    protected HouseEntity(Parcel in){
        address = in.readString();
        village = in.readString();
        mianji = in.readString();
        danjia = in.readString();
        zonge = in.readString();
        id = in.readString();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getMianji() {
        return mianji;
    }
    public String getZonge() {
        return zonge;
    }
    public void setZonge(String zonge) {
        this.zonge = zonge;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public String getDanjia() {
        return danjia;
    }

    public void setDanjia(String danjia) {
        this.danjia = danjia;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i){
        parcel.writeString(address);
        parcel.writeString(village);
        parcel.writeString(mianji);
        parcel.writeString(danjia);
        parcel.writeString(zonge);
        parcel.writeString(id);
    }
    //返回万元
    public String getPriceZongjia() {
        try {
            // Float.valueOf throws on null or non-numeric text, and both cases land in the catch
            // below. A float keeps only about seven significant digits.
            float mianji1 = Float.valueOf(zonge);
            // Example: "1250000" gives 125.0.
            float dianjia = mianji1 / 10000;
            // The BigDecimal takes the float's exact binary value, and toPlainString writes it
            // without an exponent before it is parsed back to a double.
            BigDecimal bd = new BigDecimal(dianjia);
            // The pattern keeps at least one integer digit and exactly two decimals, so 125.0
            // prints as "125.00" and 0.5 as "0.50". The decimal separator follows the default
            // locale.
            DecimalFormat df = new DecimalFormat("#0.00");
            return df.format(Double.valueOf(bd.toPlainString()));
        }catch (Exception e){
            // Any parse failure returns zonge unchanged, null included.
            return zonge;
        }
    }
}
