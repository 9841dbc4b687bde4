/*
 * A LitePal table row that holds one stored search key in its historykey column, read and written
 * through the inherited LitePalSupport methods.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.dao;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class InsuranceSearchHistoryEntity extends LitePalSupport {

    @Column
    private String historykey;

    public String getHistorykey() {
        return historykey;
    }

    public void setHistorykey(String historykey) {
        this.historykey = historykey;
    }
}
