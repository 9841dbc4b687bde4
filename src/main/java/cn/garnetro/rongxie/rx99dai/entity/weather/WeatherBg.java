/*
 * Holds a single url string that can only be read, since there is no setter.
 */
package cn.garnetro.rongxie.rx99dai.entity.weather;

public class WeatherBg {

    private String url;

    public String getUrl() {
        return url;
    }
}
