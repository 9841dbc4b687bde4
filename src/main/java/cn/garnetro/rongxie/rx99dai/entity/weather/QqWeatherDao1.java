/*
 * Wraps a response whose data object carries a single observe entry, parsed into
 * QqWeather.RealTime and reached through getData().getObserve().
 */
package cn.garnetro.rongxie.rx99dai.entity.weather;

public class QqWeatherDao1 {
    String message;
    String status;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean {
        public QqWeather.RealTime observe;

        public QqWeather.RealTime getObserve() {
            return observe;
        }
    }
}
