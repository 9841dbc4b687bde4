/*
 * Holds a columnName, a YAER string and a list of DataInfoBean entries, each pairing its own YAER
 * with a list string. Both classes implement Serializable, so Java serialization can carry the
 * whole graph, provided the List implementation placed in dataInfo is serializable too.
 */
package cn.garnetro.rongxie.rx99dai.entity.gongju;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

public class GetSocialSecurity implements Serializable {

    private String columnName;
    private String YAER;
    private List<DataInfoBean> dataInfo;

    @Override
    public String toString() {
        // dataInfo is printed through the list's own toString, which calls DataInfoBean.toString
        // for each entry, or shows null.
        return "GetSocialSecurity{" +
                "columnName='" + columnName + '\'' +
                ", YAER='" + YAER + '\'' +
                ", dataInfo=" + dataInfo +
                '}';
    }

    /**
     * Reads columnName, then YAER, from the parcel and leaves dataInfo null. The class declares no
     * other constructor.
     */
    protected GetSocialSecurity(Parcel in) {
        columnName = in.readString();
        YAER = in.readString();
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getYAER() {
        return YAER;
    }

    public void setYAER(String YAER) {
        this.YAER = YAER;
    }

    public List<DataInfoBean> getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(List<DataInfoBean> dataInfo) {
        this.dataInfo = dataInfo;
    }

    public static class DataInfoBean implements Serializable{

        private String list;
        private String YAER;

        @Override
        public String toString() {
            return "DataInfoBean{" +
                    "YAER='" + YAER + '\'' +
                    ", list='" + list + '\'' +
                    '}';
        }

        public String getYAER() {
            return YAER;
        }

        public void setYAER(String YEAR) {
            this.YAER = YEAR;
        }

        public String getList() {
            return list;
        }

        public void setList(String list) {
            this.list = list;
        }


    }

}
