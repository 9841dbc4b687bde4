/*
 * Wraps a response whose data object carries one air-quality entry, parsed into QqWeather.Air and
 * reached through getData().getAir().
 */
package cn.garnetro.rongxie.rx99dai.entity.weather;

public class QqWeatherDao3 {
    String message;
    String status;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "QqWeatherDao3{" +
                "data=" + data +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    public class DataBean {
        public QqWeather.Air air;

        public QqWeather.Air getAir() {
            return air;
        }

        @Override
        public String toString() {
            // Delegates to Air.toString, so all three air fields appear. A null air prints as
            // air=null.
            return "DataBean{" +
                    "air=" + air +
                    '}';
        }
    }
}
