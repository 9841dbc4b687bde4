/*
 * Holds a result's status and msg together with order ids and file names, all as strings, and
 * carries them through Parcel. writeToParcel and the protected Parcel constructor handle the five
 * fields in one fixed order: status, msg, userOrderIds, orderids, files.
 */
package cn.garnetro.rongxie.rx99dai.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

public class UpLoadFilesEntity implements Parcelable {

    private String status;
    private String msg;
    private String userOrderIds;//此刻生成的订单ID

    @Override
    public String toString() {
        // Uses orderids and files even though they are declared below this method; in Java, field
        // declaration order has no effect here.
        return "UpLoadFilesEntity{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", userOrderIds='" + userOrderIds + '\'' +
                ", orderids='" + orderids + '\'' +
                ", files='" + files + '\'' +
                '}';
    }

    private String orderids;//生成的订单号
    private String files;//图片名称

    /**
     * This is the only declared constructor, so instances come from CREATOR.createFromParcel, a
     * subclass or a caller in the same package. It reads the fields in the order writeToParcel
     * writes them.
     */
    protected UpLoadFilesEntity(Parcel in) {
        status = in.readString();
        msg = in.readString();
        userOrderIds = in.readString();
        orderids = in.readString();
        files = in.readString();
    }

    public static final Creator<UpLoadFilesEntity> CREATOR = new Creator<UpLoadFilesEntity>() {
        @Override
        public UpLoadFilesEntity createFromParcel(Parcel in) {
            return new UpLoadFilesEntity(in);
        }

        @Override
        public UpLoadFilesEntity[] newArray(int size) {
            return new UpLoadFilesEntity[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserOrderIds() {
        return userOrderIds;
    }

    public void setUserOrderIds(String userOrderIds) {
        this.userOrderIds = userOrderIds;
    }

    public String getOrderids() {
        return orderids;
    }

    public void setOrderids(String orderids) {
        this.orderids = orderids;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the constructor. Reordering only one side would shift every
        // later string into the wrong field.
        dest.writeString(status);
        dest.writeString(msg);
        dest.writeString(userOrderIds);
        dest.writeString(orderids);
        dest.writeString(files);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
