package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

/**
 * The bookkeeping home page: in its first row the totals of today, this week, this month, the last
 * year and all time.
 */
public class AccountHomeEntity extends BaseEntity<AccountHomeEntity.RowsBean> {

    public static class RowsBean extends BaseBean {

        /**
         * A single object under the key "list", not an array.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        /**
         * The five periods, each with pay, income and subscript.
         */
        public static class ListBean {

            /**
             * The five period classes add nothing to AccountHomeAdapterEntity. Any of them can be
             * handed on as that type, and a period missing from the JSON stays null.
             */
            private TodayBean today;
            /**
             * tswk is the JSON key for this week's totals. Renaming the field breaks the mapping.
             */
            private TswkBean tswk;
            private ThisMonthBean thisMonth;
            private NearlyYearBean nearlyYear;
            private WholeBean whole;

            public TodayBean getToday() {
                return today;
            }

            public TswkBean getTswk() {
                return tswk;
            }

            public ThisMonthBean getThisMonth() {
                return thisMonth;
            }

            public NearlyYearBean getNearlyYear() {
                return nearlyYear;
            }

            public WholeBean getWhole() {
                return whole;
            }

            /**
             * 今天
             */
            public static class TodayBean extends AccountHomeAdapterEntity {
            }

            /**
             * 本周 (this week)
             */
            public static class TswkBean extends AccountHomeAdapterEntity {
            }

            /**
             * 本月
             */
            public static class ThisMonthBean extends AccountHomeAdapterEntity {
            }

            /**
             * 近一年
             */
            public static class NearlyYearBean extends AccountHomeAdapterEntity {
            }

            /**
             * 全部
             */
            public static class WholeBean extends AccountHomeAdapterEntity {
            }
        }
    }
}
