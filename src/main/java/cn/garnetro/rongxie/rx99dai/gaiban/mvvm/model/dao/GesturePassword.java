/*
 * LitePal-persisted gesture password tied to a unique phone number, with an on/off flag stored as
 * a string, also passable as a Parcelable; writeToParcel and the protected Parcel constructor
 * handle the three strings in the same order.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class GesturePassword extends LitePalSupport implements Parcelable {
    @Column(nullable = false)
    private String password;
    @Column(unique = true)
    private String phoneNum;
    @Column(defaultValue = "0")
    private String isOpen;

    public GesturePassword() {

    }

    protected GesturePassword(Parcel in) {
        password = in.readString();
        phoneNum = in.readString();
        isOpen = in.readString();
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * True only when isOpen equals "1"; any other value counts as off. The column default applies
     * in the database, not to a new object, so on an instance from the no-argument constructor
     * without setIsOpen the field is null and this throws NullPointerException.
     */
    public boolean getIsOpen() {
        return isOpen.equals("1");
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(password);
        dest.writeString(phoneNum);
        dest.writeString(isOpen);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel and newArray just delegate to createEntity and createArray.
     */
    public static final Creator<GesturePassword> CREATOR = new Creator<GesturePassword>() {
        @Override
        public GesturePassword createFromParcel(Parcel in) {
            return createEntity(in);
        }

        @Override
        public GesturePassword[] newArray(int size) {
            return createArray(size);
        }
        public GesturePassword createEntity(Parcel in) {
            return new GesturePassword(in);
        }

        public GesturePassword[] createArray(int size) {
            return new GesturePassword[size];
        }
    };

}
