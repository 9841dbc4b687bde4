/*
 * Adds three string values, wbc, zjck and zjfk, to whatever BaseBean carries, each with a plain
 * getter and setter and no parsing.
 */
package cn.garnetro.rongxie.rx99dai.entity.mindcard;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

public class MyManKeepEntity extends BaseBean {
    private String wbc;
    private String zjck;
    private String zjfk;

    public String getWbc() {
        return wbc;
    }

    public void setWbc(String wbc) {
        this.wbc = wbc;
    }

    public String getZjck() {
        return zjck;
    }

    public void setZjck(String zjck) {
        this.zjck = zjck;
    }

    public String getZjfk() {
        return zjfk;
    }

    public void setZjfk(String zjfk) {
        this.zjfk = zjfk;
    }
}
