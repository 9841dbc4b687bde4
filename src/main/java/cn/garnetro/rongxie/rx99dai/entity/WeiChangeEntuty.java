package cn.garnetro.rongxie.rx99dai.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.StatusBean;

/**
 * Holder of the answers of the violation (违章) service: the plate abbreviation of a city, the
 * query rules of a city, the result and page URLs of a query, and the violation types.
 */
public class WeiChangeEntuty {

    /**
     * The plate abbreviation (车牌简称) of a city, e.g. "粤B".
     */
    public static class JianCheng {

        private String jiancheng;

        /**
         * Null when the answer omits it; use it before the rest of the plate.
         */
        public String getJiancheng() {
            return jiancheng;
        }
    }

    /**
     * An answer that carries a page to load or the result of a saved query: status "suc",
     * "timeout" or an error status with msg.
     */
    public static class LoadUrl extends StatusBean {

        private String url;

        /**
         * Null on answers that report only status and msg.
         */
        public String getUrl() {
            return url;
        }
    }

    /**
     * Status and message of a violation query.
     */
    public static class WeiZhangData extends StatusBean {
    }

    /**
     * The query rules of a city: engineno and frameno give how many characters of the engine and
     * frame number are needed ("0" = not needed), line the query line to use.
     */
    public static class WeiZhangDataBywc extends StatusBean {

        /**
         * Both are counts held as text. Parse them before use: "6" asks for six characters, and
         * "0" means the field is not asked for at all.
         */
        private String engineno;
        private String frameno;
        private String line;

        public String getEngineno() {
            return engineno;
        }

        public String getFrameno() {
            return frameno;
        }

        /**
         * Passed back as given; no values are interpreted here.
         */
        public String getLine() {
            return line;
        }
    }

    /**
     * The answer of the violation type query, kept by WeiZhangModel as it came.
     */
    public static class WeiZhangType extends StatusBean {
    }
}
