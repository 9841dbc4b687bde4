/*
 * Plain holder for one record of string fields, each reached through a getter and setter pair that
 * stores and returns the text unchanged, with no checks or conversion. It extends BaseBean and
 * overrides its id accessors, so code that works with a BaseBean reads and writes this record's
 * own Id field.
 */
package cn.garnetro.rongxie.rx99dai.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

public class BaoXianEntry extends BaseBean {
    private String Id;
    private String UId;
    private String BXTime;
    private String BXId;
    /**
     * Kept as a String like every field here. No method converts or validates it, so callers
     * interpret the text themselves and must allow for null when it was never set.
     */
    private String IsRemind;
    private String PlateId;
    private String BXTitle;
    private String BXImg;

    /**
     * Overrides BaseBean's accessor and returns the Id field declared in this class.
     */
    @Override
    public String getId() {
        return Id;
    }

    @Override
    public void setId(String id) {
        Id = id;
    }

    public String getUId() {
        return UId;
    }

    public void setUId(String UId) {
        this.UId = UId;
    }

    public String getBXTime() {
        return BXTime;
    }

    public void setBXTime(String BXTime) {
        this.BXTime = BXTime;
    }

    public String getBXId() {
        return BXId;
    }

    public void setBXId(String BXId) {
        this.BXId = BXId;
    }

    public String getIsRemind() {
        return IsRemind;
    }

    public void setIsRemind(String isRemind) {
        IsRemind = isRemind;
    }

    public String getPlateId() {
        return PlateId;
    }

    public void setPlateId(String plateId) {
        PlateId = plateId;
    }

    public String getBXTitle() {
        return BXTitle;
    }

    public void setBXTitle(String BXTitle) {
        this.BXTitle = BXTitle;
    }

    public String getBXImg() {
        return BXImg;
    }

    public void setBXImg(String BXImg) {
        this.BXImg = BXImg;
    }
}
