/*
 * Plain data holder with no behaviour: a list of FinaceEntity, result and msg strings, and three
 * yue_ strings. The fields are public and also have getters and setters, so direct access and the
 * accessors read and write the same values. Every field is null until it is set.
 */
package cn.garnetro.rongxie.rx99dai.entity.finace;

import java.util.List;

public class MainFinaceEntity {

    public List<FinaceEntity> getData() {
        return data;
    }

    public void setData(List<FinaceEntity> data) {
        this.data = data;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * getData returns the same list object that was set, not a copy.
     */
    public List<FinaceEntity> data;
    public String result;
    public String msg;
    public String yue_zhichu;
    public String yue_shouru;
    public String yue_he;

    public String getYue_zhichu() {
        return yue_zhichu;
    }

    public void setYue_zhichu(String yue_zhichu) {
        this.yue_zhichu = yue_zhichu;
    }

    public String getYue_shouru() {
        return yue_shouru;
    }

    public void setYue_shouru(String yue_shouru) {
        this.yue_shouru = yue_shouru;
    }

    public String getYue_he() {
        return yue_he;
    }

    public void setYue_he(String yue_he) {
        this.yue_he = yue_he;
    }
}
