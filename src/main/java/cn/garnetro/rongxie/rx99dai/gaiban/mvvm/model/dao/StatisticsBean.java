/*
 * LitePal-persisted counter keyed by a click name: clickName is unique and non-null, so each name
 * has at most one row, whose count holds an int.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class StatisticsBean extends LitePalSupport {
    @Column(nullable = false)
    private int count;
    @Column(unique = true, nullable = false)
    private String clickName;

    public int getCount() {
        return count;
    }

    public String getClickName() {
        return clickName;
    }

    public void setClickName(String clickName) {
        this.clickName = clickName;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
