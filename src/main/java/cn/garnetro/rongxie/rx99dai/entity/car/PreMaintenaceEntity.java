/*
 * Carries string fields, described in their own comments as current and next maintenance data,
 * through plain getters and setters. There is no parcelling, parsing or validation.
 */
package cn.garnetro.rongxie.rx99dai.entity.car;

public class PreMaintenaceEntity {
    private String car_name;//车辆名称

    /**
     * car_name has a getter and no setter, and no code in this class assigns it, so it stays null
     * unless something other than these methods fills it.
     */
    public String getCar_name() {
        return car_name;
    }


    private String bid;//上次保养ID
    private String cid;//保养项目ID
    private String specid;//下次保养类型ID
    private String by_name;//下次保养类型
    private String by_date;//保养日期
    private String licheng;//当前里程
    private String xiaci_licheng;//下次保养里程
    private String xiaci_yue;//个月后下次保养

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSpecid() {
        return specid;
    }

    public void setSpecid(String specid) {
        this.specid = specid;
    }

    public String getBy_name() {
        return by_name;
    }

    public void setBy_name(String by_name) {
        this.by_name = by_name;
    }

    /**
     * The by_time accessors read and write the by_date field. Callers must use getBy_time and
     * setBy_time, because there is no getBy_date.
     */
    public String getBy_time() {
        return by_date;
    }

    public void setBy_time(String by_date) {
        this.by_date = by_date;
    }

    public String getLicheng() {
        return licheng;
    }

    public void setLicheng(String licheng) {
        this.licheng = licheng;
    }

    public String getXiaci_licheng() {
        return xiaci_licheng;
    }

    public void setXiaci_licheng(String xiaci_licheng) {
        this.xiaci_licheng = xiaci_licheng;
    }

    public String getXiaci_yue() {
        return xiaci_yue;
    }

    public void setXiaci_yue(String xiaci_yue) {
        this.xiaci_yue = xiaci_yue;
    }
}
