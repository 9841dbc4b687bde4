package cn.garnetro.rongxie.rx99dai.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * Answer of the recharge options query (type support) for a phone number.
 */
public class RechargeEntity extends BaseBean {

    /**
     * Where the number belongs and its carrier, e.g. "广东移动".
     */
    private String area;
    /**
     * The amounts the number can be topped up with.
     */
    private List<MoneyBean> list;

    /**
     * Null when the answer omits it.
     */
    public String getArea() {
        return area;
    }

    /**
     * Null when the answer has no "list" key.
     */
    public List<MoneyBean> getList() {
        return list;
    }

    public static class MoneyBean {
        /**
         * Face value in yuan, e.g. "50".
         */
        private String money;
        /**
         * What the user pays in yuan, e.g. "49.8".
         */
        private String price;
        /**
         * The supplier's shelf the order is placed on.
         */
        private String shelftype;

        public String getMoney() {
            return money;
        }

        /**
         * Both amounts are text. Parse them before doing arithmetic: money "50" with price "49.8"
         * means the user pays 0.2 yuan less than face value.
         */
        public String getPrice() {
            return price;
        }

        public String getShelftype() {
            return shelftype;
        }
    }
}
