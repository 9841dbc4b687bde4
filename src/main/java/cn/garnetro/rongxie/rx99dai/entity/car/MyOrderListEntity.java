/*
 * Holds a status string and a list of order rows, and moves them between Android components
 * through Parcel. MyOrderListEntity writes status and then the ListBean list. Its Parcel
 * constructor reads them back in that same order and hands each row to ListBean.CREATOR, which
 * reads the twelve ListBean strings in the order ListBean.writeToParcel wrote them. Neither class
 * declares any constructor other than the Parcel one, so here new instances come from the CREATOR
 * fields, and the setters fill or change them afterwards.
 */
package cn.garnetro.rongxie.rx99dai.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyOrderListEntity implements Parcelable {

    private String status;
    /**
     * May be null: a list written as null by writeTypedList comes back from createTypedArrayList
     * as null, not as an empty list.
     */
    private List<ListBean> list;

    protected MyOrderListEntity(Parcel in) {
        status = in.readString();
        // This read order must mirror writeToParcel, status first and list second; if only one
        // side is swapped, both fields are misread.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public String toString() {
        // Embeds list through List.toString, so each row is printed by ListBean.toString.
        return "MyOrderListEntity{" +
                "status='" + status + '\'' +
                ", list=" + list +
                '}';
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        // Writes a length and then each row through ListBean.writeToParcel. A null list is written
        // as a null marker, which createTypedArrayList in the constructor turns back into null.
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are carried, which matches the content: this
        // object and its rows flatten only to strings and list lengths.
        return 0;
    }

    /**
     * Parcelable types need a public static field with exactly this name. newArray lets the
     * platform allocate a typed array when it unparcels arrays of this class.
     */
    public static final Creator<MyOrderListEntity> CREATOR = new Creator<MyOrderListEntity>() {
        @Override
        public MyOrderListEntity createFromParcel(Parcel in) {
            return new MyOrderListEntity(in);
        }

        @Override
        public MyOrderListEntity[] newArray(int size) {
            return new MyOrderListEntity[size];
        }
    };


    /**
     * One order row. Every field is a String, so amounts such as total, serviceFee, fakuan and
     * realpay stay as text, and any arithmetic on them must parse them first.
     */
    public static class ListBean implements Parcelable {

        private String userOrderId;
        private String recordids;
        private String carno;
        private String orderid;
        private String total;
        private String serviceFee;
        private String fakuan;
        private String state;
        private String time;
        private String paytype;
        private String realpay;
        private String remark;

        protected ListBean(Parcel in) {
            // Twelve reads in the exact order that writeToParcel writes them; a new field has to
            // be inserted at the same position in both methods.
            userOrderId = in.readString();
            recordids = in.readString();
            carno = in.readString();
            orderid = in.readString();
            total = in.readString();
            serviceFee = in.readString();
            fakuan = in.readString();
            state = in.readString();
            time = in.readString();
            paytype = in.readString();
            realpay = in.readString();
            remark = in.readString();
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "userOrderId='" + userOrderId + '\'' +
                    ", recordids='" + recordids + '\'' +
                    ", carno='" + carno + '\'' +
                    ", orderid='" + orderid + '\'' +
                    ", total='" + total + '\'' +
                    ", serviceFee='" + serviceFee + '\'' +
                    ", fakuan='" + fakuan + '\'' +
                    ", state='" + state + '\'' +
                    ", time='" + time + '\'' +
                    ", paytype='" + paytype + '\'' +
                    ", realpay='" + realpay + '\'' +
                    ", remark='" + remark + '\'' +
                    '}';
        }

        public String getUserOrderId() {
            return userOrderId;
        }

        public void setUserOrderId(String userOrderId) {
            this.userOrderId = userOrderId;
        }

        public String getRecordids() {
            return recordids;
        }

        public void setRecordids(String recordids) {
            this.recordids = recordids;
        }

        public String getCarno() {
            return carno;
        }

        public void setCarno(String carno) {
            this.carno = carno;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getFakuan() {
            return fakuan;
        }

        public void setFakuan(String fakuan) {
            this.fakuan = fakuan;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getRealpay() {
            return realpay;
        }

        public void setRealpay(String realpay) {
            this.realpay = realpay;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirrors the constructor's read order field for field. writeString accepts null, and
            // the matching readString returns null for it.
            dest.writeString(userOrderId);
            dest.writeString(recordids);
            dest.writeString(carno);
            dest.writeString(orderid);
            dest.writeString(total);
            dest.writeString(serviceFee);
            dest.writeString(fakuan);
            dest.writeString(state);
            dest.writeString(time);
            dest.writeString(paytype);
            dest.writeString(realpay);
            dest.writeString(remark);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer class's createTypedArrayList uses this to rebuild each row.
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
