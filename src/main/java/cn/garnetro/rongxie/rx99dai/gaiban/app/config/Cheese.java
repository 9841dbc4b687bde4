package cn.garnetro.rongxie.rx99dai.gaiban.app.config;

/**
 * Fixed lists for pickers and filters: banks, index letters, plate province abbreviations and the
 * year / month / day labels of the date pickers.
 */
public class Cheese {

    /** Banks offered by the branch filter; the first entry means all banks. */
    public static final String[] BANK_NAMES = {
            "所有银行", "中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "交通银行", "招商银行",
            "中国邮政储蓄银行", "中信银行", "中国光大银行", "华夏银行", "中国民生银行", "广发银行",
            "平安银行", "兴业银行", "上海浦东发展银行", "北京银行", "上海银行"
    };

    /** Letters of the index bar. */
    public static final String[] LETTERS = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    /** The province abbreviations that start a licence plate. */
    public static final String[] PLATE_PROVINCES = {
            "京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁",
            "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽",
            "贵", "粤", "青", "藏", "川", "宁", "琼"
    };

    /** Years of the date pickers, oldest first. */
    public static final String[] YEARS = range(1970, 2040, 4);

    /** Months of the date pickers, "01" to "12". */
    public static final String[] MONTHS = range(1, 12, 2);

    /** Days of the date pickers, "01" to "31". */
    public static final String[] DAYS = range(1, 31, 2);

    private Cheese() {
    }

    /**
     * Zero-padded labels from "from" to "to", both inclusive. range(1, 12, 2) gives "01" to "12";
     * range(1970, 2040, 4) gives 71 years.
     */
    private static String[] range(int from, int to, int digits) {
        String[] labels = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            // Locale.US keeps the digits ASCII whatever the device language is.
            labels[i - from] = String.format(java.util.Locale.US, "%0" + digits + "d", i);
        }
        return labels;
    }
}
