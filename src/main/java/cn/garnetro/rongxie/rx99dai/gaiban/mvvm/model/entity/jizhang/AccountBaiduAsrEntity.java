/*
 * Wraps a list of ModelBean records under Rows; the class offers a getter but no setter.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang;

import java.util.List;

public class AccountBaiduAsrEntity {

    private List<AccountModelListEntity.RowsBean.ModelBean> Rows;

    public List<AccountModelListEntity.RowsBean.ModelBean> getRows() {
        return Rows;
    }
}
