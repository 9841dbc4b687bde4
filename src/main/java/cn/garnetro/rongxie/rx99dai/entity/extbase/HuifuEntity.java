package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

/**
 * The replies (回复) to one forum post, parsed from the post's hufu JSON.
 */
public class HuifuEntity extends BaseEntity<HuifuEntity.RowsBean> {

    /**
     * Gson fills these from each reply object of the hufu JSON.
     */
    public static class RowsBean extends BaseBean {

        private String postnickname;
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        private String hftime;
        private String hfcontent;

        public String getPostnickname() {
            return postnickname;
        }

        public String getHftime() {
            return hftime;
        }

        public String getHfcontent() {
            return hfcontent;
        }
    }
}
