/*
 * Models one entry with a title, a value, a column name, a year string, a tip text and a list of
 * DataInfoBean rows, plus a sticky title and an int sticky type. The class implements
 * Serializable, so Java serialization covers an instance together with its list when the list
 * implementation is itself serializable. The only constructor sets just the two sticky fields, and
 * every other field stays null until its setter runs.
 */
package cn.garnetro.rongxie.rx99dai.entity;

import java.io.Serializable;
import java.util.List;

public class GetPublicAccumulationFunds implements Serializable {

    private String title;
    private String titleValue;
    private String columnName;
    private String YAER;
    private String tpis;
    private List<DataInfoBean> dataInfo;
    private String stickyTitle;
    private int stickyType;

    /**
     * There is no no-argument constructor, so every instance starts with a sticky title and type
     * and null for all the other fields.
     */
    public GetPublicAccumulationFunds(String stickyTitle, int stickyType) {
        this.stickyTitle = stickyTitle;
        this.stickyType = stickyType;
    }

    public String getStickyTitle() {
        return stickyTitle;
    }

    public void setStickyTitle(String stickyTitle) {
        this.stickyTitle = stickyTitle;
    }

    /**
     * stickyType is an int, so unlike the string fields it is never null; the constructor always
     * assigns it.
     */
    public int getStickyType() {
        return stickyType;
    }

    public void setStickyType(int stickyType) {
        this.stickyType = stickyType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleValue() {
        return titleValue;
    }

    public void setTitleValue(String titleValue) {
        this.titleValue = titleValue;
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

    public String getTpis() {
        return tpis;
    }

    public void setTpis(String tpis) {
        this.tpis = tpis;
    }

    public List<DataInfoBean> getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(List<DataInfoBean> dataInfo) {
        this.dataInfo = dataInfo;
    }

    /**
     * Serializable, so a parent whose dataInfo holds elements can be serialized as well.
     */
    public static class DataInfoBean implements Serializable {

        private String YAER;
        private String list;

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

        public void setYAER(String YAER) {
            this.YAER = YAER;
        }

        public String getList() {
            return list;
        }

        public void setList(String list) {
            this.list = list;
        }
    }

    /**
     * Prints title through dataInfo, relying on DataInfoBean.toString for each list element;
     * stickyTitle and stickyType are not included.
     */
    @Override
    public String toString() {
        return "GetPublicAccumulationFunds{" +
                "title='" + title + '\'' +
                ", titleValue='" + titleValue + '\'' +
                ", columnName='" + columnName + '\'' +
                ", YAER='" + YAER + '\'' +
                ", tpis='" + tpis + '\'' +
                ", dataInfo=" + dataInfo +
                '}';
    }
}
