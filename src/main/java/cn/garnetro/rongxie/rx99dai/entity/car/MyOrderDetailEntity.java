package cn.garnetro.rongxie.rx99dai.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Detail of one violation order: the order itself (the same row as in the order list) and the
 * violations it pays (the same rows as in a violation query). Parcelable, so the screens can hand
 * it on.
 */
public class MyOrderDetailEntity implements Parcelable {

    private String status;
    private MyOrderListEntity.ListBean order;
    private List<CheWeiZhangItemEntity.ListBean> list;

    public String getStatus() {
        return status;
    }

    public MyOrderListEntity.ListBean getOrder() {
        return order;
    }

    public List<CheWeiZhangItemEntity.ListBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Written as status, order, list; the Parcel constructor reads in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        // writeParcelable records the class name, so reading it back needs ListBean's class
        // loader, as the constructor does.
        dest.writeParcelable(order, flags);
        // A null list is written as -1, and createTypedArrayList then reads it back as null, not
        // empty.
        dest.writeTypedList(list);
    }

    /**
     * Reads must stay in the order status, order, list. Any change must be made in writeToParcel
     * too.
     */
    protected MyOrderDetailEntity(Parcel in) {
        status = in.readString();
        order = in.readParcelable(MyOrderListEntity.ListBean.class.getClassLoader());
        list = in.createTypedArrayList(CheWeiZhangItemEntity.ListBean.CREATOR);
    }

    public static final Creator<MyOrderDetailEntity> CREATOR = new Creator<MyOrderDetailEntity>() {
        @Override
        public MyOrderDetailEntity createFromParcel(Parcel in) {
            return new MyOrderDetailEntity(in);
        }

        @Override
        public MyOrderDetailEntity[] newArray(int size) {
            return new MyOrderDetailEntity[size];
        }
    };
}
