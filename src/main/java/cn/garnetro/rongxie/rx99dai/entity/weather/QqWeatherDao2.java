/*
 * Maps a response whose data holds three keyed collections: index entries keyed by string, and
 * daily and hourly forecasts keyed by integer, each value parsed into a QqWeather nested type. The
 * SerializedName annotations bind each map to its JSON key, so renaming a Java field does not
 * change which key Gson reads.
 */
package cn.garnetro.rongxie.rx99dai.entity.weather;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class QqWeatherDao2 {
    private DataBean data;

    private String message;
    private int status;

    @Override
    public String toString() {
        return "QqWeatherDao{" +
                "data=" + data +
                ", message='" + message + '\'' +
                ", status=" + status +
                '}';
    }

    public DataBean getData() {
        return data;
    }

    public class DataBean {
        @SerializedName("index")
        public HashMap<String, QqWeather.Index> index;
        @SerializedName("forecast_24h")
        public HashMap<Integer, QqWeather.DaylyEntity> forecast_24h;
        @SerializedName("forecast_1h")
        public HashMap<Integer, QqWeather.HourlyEntity> forecast_1h;

        public HashMap<String, QqWeather.Index> getIndex() {
            return index;
        }

        public HashMap<Integer, QqWeather.DaylyEntity> getForecast_24h() {
            return forecast_24h;
        }

        public HashMap<Integer, QqWeather.HourlyEntity> getForecast_1h() {
            return forecast_1h;
        }

        /**
         * Returns fixed text and prints none of the three maps, so a logged DataBean shows no
         * forecast content.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "forecast1 }";
        }
    }
}
