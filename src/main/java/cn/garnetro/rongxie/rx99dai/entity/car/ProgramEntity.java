/*
 * A Parcelable value made of an int id and two strings, by_name and leibie. It is built either
 * directly through the public constructor or from a Parcel through CREATOR.
 */
package cn.garnetro.rongxie.rx99dai.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramEntity implements Parcelable {

    private int id;
    private String by_name;
    private String leibie;

    public ProgramEntity(int id, String by_name, String leibie) {
        this.id = id;
        this.by_name = by_name;
        this.leibie = leibie;
    }

    /**
     * Reads id as an int and then the two strings, matching the order in writeToParcel; the int
     * must come first on both sides.
     */
    protected ProgramEntity(Parcel in) {
        id = in.readInt();
        by_name = in.readString();
        leibie = in.readString();
    }

    public static final Creator<ProgramEntity> CREATOR = new Creator<ProgramEntity>() {
        @Override
        public ProgramEntity createFromParcel(Parcel in) {
            return new ProgramEntity(in);
        }

        @Override
        public ProgramEntity[] newArray(int size) {
            return new ProgramEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBy_name() {
        return by_name;
    }

    public void setBy_name(String by_name) {
        this.by_name = by_name;
    }

    public String getLeibie() {
        return leibie;
    }

    public void setLeibie(String leibie) {
        this.leibie = leibie;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor. If id's type changes, writeInt and readInt must
        // change together.
        dest.writeInt(id);
        dest.writeString(by_name);
        dest.writeString(leibie);
    }
}
