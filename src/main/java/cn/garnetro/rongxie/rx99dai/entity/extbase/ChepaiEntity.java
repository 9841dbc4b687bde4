/*
 * Binds BaseEntity to a bean carrying a single String, carpai; this RowsBean does not extend
 * BaseBean.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

public class ChepaiEntity extends BaseEntity<ChepaiEntity.RowsBean> {

    public static class RowsBean {

        private String carpai;

        public String getCarpai() {
            return carpai;
        }

        public void setCarpai(String carpai) {
            this.carpai = carpai;
        }
    }

}
