/*
 * Binds BaseEntity to a nested bean of four String fields: productId, Id, addtime and productName.
 * Every value stays a String, so a caller parses any number or time itself, and an unset field
 * reads back as null.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

public class ApplyCurInfoEntity extends BaseEntity<ApplyCurInfoEntity.ApplyCurInfoBean> {

    public static class ApplyCurInfoBean extends BaseBean {

        private String productId;
        /**
         * The field is spelled Id with a capital I; the setter's lowercase parameter id differs
         * from it, so the assignment needs no this prefix.
         */
        private String Id;
        private String addtime;
        private String productName;



        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }

}
