/*
 * Holds three fixed arrays of region names: one province entry, three pilot cities and one city.
 * Each getter returns the same public static array as its field.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebao;

public class CheeseSheBaoAndGongJiJin {

    public static final String[] shanghaiProvince = new String[]{"上海"};
    public static final String[] pilotCities = new String[]{"广州市", "杭州市", "上海市"};
    public static final String[] shanghaiCity = new String[]{"上海市"};

    public static String[] getShanghaiProvince() {
        return shanghaiProvince;
    }

    public static String[] getPilotCities() {
        return pilotCities;
    }

    public static String[] getShanghaiCity() {
        return shanghaiCity;
    }
}
