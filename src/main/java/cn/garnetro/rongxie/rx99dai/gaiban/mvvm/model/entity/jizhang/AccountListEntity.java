package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang;

import android.os.Parcel;
import android.os.Parcelable;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

import java.util.List;

/**
 * The bookings (账目) of a period, in the first row: the period's income and spending and the
 * list.
 */
public class AccountListEntity extends BaseEntity<AccountListEntity.RowsBean> {

    public static class RowsBean extends BaseBean {

        /**
         * The period's totals, as text. Parse them before doing any arithmetic.
         */
        private String income;
        private String pay;
        /**
         * Booking rows and month or year header rows share this one list. A row is told apart by
         * which of its fields carry values.
         */
        private List<ListBean> list;

        public String getIncome() {
            return income;
        }

        public String getPay() {
            return pay;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One row of the list, all values as strings: a booking (id, type, booking type jztype,
         * its category typeid/typeName, money, account, date, note, picture imgurl/photo), for a
         * loan also the other party (name) with the lending and repayment dates (jkdate, hkdate),
         * or a month or year header (year, month, moon) with its income (shouru) and spending
         * (zhichu). Parcelable, so a booking can be handed to the edit page.
         */
        public static class ListBean implements Parcelable {

            private String id;
            private String type;
            private String jztype;
            private String typeid;
            private String typeName;
            /**
             * An amount held as text. Parse it before summing.
             */
            private String money;
            private String account;
            private String date;
            private String note;
            private String imgurl;
            private String photo;
            private String name;
            private String jkdate;
            private String hkdate;
            private String year;
            private String month;
            private String moon;
            private String shouru;
            private String zhichu;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getJztype() {
                return jztype;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getMoney() {
                return money;
            }

            public String getAccount() {
                return account;
            }

            public String getDate() {
                return date;
            }

            public String getNote() {
                return note;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getPhoto() {
                return photo;
            }

            public String getName() {
                return name;
            }

            public String getJkdate() {
                return jkdate;
            }

            public String getHkdate() {
                return hkdate;
            }

            public String getYear() {
                return year;
            }

            public String getMonth() {
                return month;
            }

            public String getMoon() {
                return moon;
            }

            public String getShouru() {
                return shouru;
            }

            public String getZhichu() {
                return zhichu;
            }

            /**
             * 0: the parcel holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Written in declaration order; the Parcel constructor reads in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A field left out here and in the constructor arrives as null on the edit page.
                dest.writeString(id);
                dest.writeString(type);
                dest.writeString(jztype);
                dest.writeString(typeid);
                dest.writeString(typeName);
                dest.writeString(money);
                dest.writeString(account);
                dest.writeString(date);
                dest.writeString(note);
                dest.writeString(imgurl);
                dest.writeString(photo);
                dest.writeString(name);
                dest.writeString(jkdate);
                dest.writeString(hkdate);
                dest.writeString(year);
                dest.writeString(month);
                dest.writeString(moon);
                dest.writeString(shouru);
                dest.writeString(zhichu);
            }

            /**
             * Reads must match writeToParcel one for one. For example, dropping the read of note
             * would put imgurl's value into note and shift each later field by one.
             */
            protected ListBean(Parcel in) {
                id = in.readString();
                type = in.readString();
                jztype = in.readString();
                typeid = in.readString();
                typeName = in.readString();
                money = in.readString();
                account = in.readString();
                date = in.readString();
                note = in.readString();
                imgurl = in.readString();
                photo = in.readString();
                name = in.readString();
                jkdate = in.readString();
                hkdate = in.readString();
                year = in.readString();
                month = in.readString();
                moon = in.readString();
                shouru = in.readString();
                zhichu = in.readString();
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
