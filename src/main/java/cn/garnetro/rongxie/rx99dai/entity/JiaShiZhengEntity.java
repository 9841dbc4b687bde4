/*
 * Groups two nested holders under a BaseBean subclass: JSZBean keeps a set of string settings, and
 * CxUrl turns a stored relative path into a full address. The outer class adds no fields or
 * methods of its own.
 */
package cn.garnetro.rongxie.rx99dai.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

public class JiaShiZhengEntity extends BaseBean {

    /**
     * Five getters, for dlsNumber, dlsArchiveNumber, dlsCodeNumber, dlsPrompt and regexString,
     * return an empty string instead of null, so callers can use their results without a null
     * check; the remaining getters return null when unset.
     */
    public static class JSZBean {

        private String lianjie;
        private String yzmurl;
        private String dlsNumber;
        private String dlsArchiveNumber;
        private String dlsCodeNumber;
        private String dlsPrompt;
        private String regexString;
        private String selectOne;
        private String seleTwo;
        private String codeDeviation;

        public String getLianjie() {
            return lianjie;
        }

        public void setLianjie(String lianjie) {
            this.lianjie = lianjie;
        }

        public String getYzmurl() {
            return yzmurl;
        }

        public void setYzmurl(String yzmurl) {
            this.yzmurl = yzmurl;
        }

        /**
         * The accessor pair is named DlsArchivewNumber while the field is dlsArchiveNumber, so
         * code that maps by field name and code that goes through these methods see different
         * names for the same value.
         */
        public String getDlsArchivewNumber() {
            return dlsArchiveNumber==null?"":dlsArchiveNumber;
        }

        public void setDlsArchivewNumber(String dlsArchivewNumber) {
            this.dlsArchiveNumber = dlsArchivewNumber;
        }

        public String getDlsNumber() {
            return dlsNumber==null?"":dlsNumber;
        }

        public void setDlsNumber(String dlsNumber) {
            this.dlsNumber = dlsNumber;
        }

        public String getDlsCodeNumber() {
            return dlsCodeNumber==null?"":dlsCodeNumber;
        }

        public void setDlsCodeNumber(String dlsCodeNumber) {
            this.dlsCodeNumber = dlsCodeNumber;
        }

        public String getDlsPrompt() {
            return dlsPrompt==null?"":dlsPrompt;
        }

        public void setDlsPrompt(String dlsPrompt) {
            this.dlsPrompt = dlsPrompt;
        }

        public String getRegexString() {
            return regexString==null?"":regexString;
        }

        public void setRegexString(String regexString) {
            this.regexString = regexString;
        }

        public String getSelectOne() {
            return selectOne;
        }

        public void setSelectOne(String selectOne) {
            this.selectOne = selectOne;
        }

        public String getSeleTwo() {
            return seleTwo;
        }

        public void setSeleTwo(String seleTwo) {
            this.seleTwo = seleTwo;
        }

        public String getCodeDeviation() {
            return codeDeviation;
        }

        public void setCodeDeviation(String codeDeviation) {
            this.codeDeviation = codeDeviation;
        }

        /**
         * Labels the output JiaShiZhengEntity and prints raw field values, so an unset dlsPrompt
         * shows as null here even though getDlsPrompt returns an empty string.
         */
        @Override
        public String toString() {
            return "JiaShiZhengEntity{" +
                    "lianjie='" + lianjie + '\'' +
                    ", yzmurl='" + yzmurl + '\'' +
                    ", dlsNumber='" + dlsNumber + '\'' +
                    ", dlsArchivewNumber='" + dlsArchiveNumber + '\'' +
                    ", dlsCodeNumber='" + dlsCodeNumber + '\'' +
                    ", dlsPrompt='" + dlsPrompt + '\'' +
                    ", regexString='" + regexString + '\'' +
                    ", selectOne='" + selectOne + '\'' +
                    ", seleTwo='" + seleTwo + '\'' +
                    ", codeDeviation='" + codeDeviation + '\'' +
                    '}';
        }
    }

    public static class CxUrl {

        // Relative path, resolved against the tool server base
        private String lianjie;

        /**
         * Joins the fixed base address and lianjie by plain concatenation, so lianjie "a/b" yields
         * the base followed by a/b, and an unset lianjie yields the base followed by the text
         * null.
         */
        public String getLianjie() {
            return "https://tools.example/"+lianjie;
        }
    }
}
