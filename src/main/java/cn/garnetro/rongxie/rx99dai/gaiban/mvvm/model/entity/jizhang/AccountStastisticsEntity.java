/*
 * Models a statistics response: Rows holds RowsBean entries, each with a result, a msg, a
 * monthList string and two lists, mList of MListBean and list of ListBean. ListBean carries one
 * month with shouru and zhichu values. MListBean carries twelve values whose names pair the
 * prefixes yz, rc, jd and rq with the suffixes zc, sr and ye. All values are Strings and none of
 * the classes is Parcelable or validates anything, so parsing and null checks fall to callers.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang;

import java.util.List;

public class AccountStastisticsEntity {

    /**
     * Every list here stays null until set, and getRows and setRows hand over the list itself
     * without copying it.
     */
    private List<RowsBean> Rows;

    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    public static class RowsBean {

        /**
         * monthList is a single String, not a list, even though it sits beside the two list
         * fields.
         */
        private String monthList;
        private String result;
        /**
         * msg has a getter but no setter, so nothing inside the class assigns it.
         */
        private String msg;
        private List<MListBean> mList;
        private List<ListBean> list;

        public String getMsg() {
            return msg;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getMonthList() {
            return monthList;
        }

        public void setMonthList(String monthList) {
            this.monthList = monthList;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it changes this row's data.
         */
        public List<MListBean> getMList() {
            return mList;
        }

        public void setMList(List<MListBean> mList) {
            this.mList = mList;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Holds one month's pair of values. month, shouru and zhichu are kept as text, so a value
         * like "1200.00" needs parsing before sums or charts.
         */
        public static class ListBean {

            private String shouru;
            private String zhichu;
            private String month;

            public String getZhichu() {
                return zhichu;
            }

            public void setZhichu(String zhichu) {
                this.zhichu = zhichu;
            }

            public String getShouru() {
                return shouru;
            }

            public void setShouru(String shouru) {
                this.shouru = shouru;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }
        }

        /**
         * Twelve text values in four groups of three by prefix. The accessors below are ordered
         * yz, rc, rq, jd, while the fields put each jd value before its rq one; this has no effect
         * because nothing here is serialized by position.
         */
        public static class MListBean {

            private String yzzc;
            private String yzsr;
            private String yzye;
            private String rczc;
            private String rcsr;
            private String rcye;
            private String jdzc;
            private String rqzc;
            private String jdsr;
            private String rqsr;
            private String jdye;
            private String rqye;

            public String getYzzc() {
                return yzzc;
            }

            public void setYzzc(String yzzc) {
                this.yzzc = yzzc;
            }

            public String getYzsr() {
                return yzsr;
            }

            public void setYzsr(String yzsr) {
                this.yzsr = yzsr;
            }

            public String getYzye() {
                return yzye;
            }

            public void setYzye(String yzye) {
                this.yzye = yzye;
            }

            public String getRczc() {
                return rczc;
            }

            public void setRczc(String rczc) {
                this.rczc = rczc;
            }

            public String getRcsr() {
                return rcsr;
            }

            public void setRcsr(String rcsr) {
                this.rcsr = rcsr;
            }

            public String getRcye() {
                return rcye;
            }

            public void setRcye(String rcye) {
                this.rcye = rcye;
            }

            public String getRqzc() {
                return rqzc;
            }

            public void setRqzc(String rqzc) {
                this.rqzc = rqzc;
            }

            public String getRqsr() {
                return rqsr;
            }

            public void setRqsr(String rqsr) {
                this.rqsr = rqsr;
            }

            public String getRqye() {
                return rqye;
            }

            public void setRqye(String rqye) {
                this.rqye = rqye;
            }

            public String getJdzc() {
                return jdzc;
            }

            public void setJdzc(String jdzc) {
                this.jdzc = jdzc;
            }

            public String getJdsr() {
                return jdsr;
            }

            public void setJdsr(String jdsr) {
                this.jdsr = jdsr;
            }

            public String getJdye() {
                return jdye;
            }

            public void setJdye(String jdye) {
                this.jdye = jdye;
            }
        }
    }
}
