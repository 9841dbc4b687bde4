/*
 * Collects the parts of one weather result in a single holder filled through setters: air quality,
 * daily and hourly forecast lists, sun times, index entries and current conditions, plus a
 * message, a result string and an int flag. Each part is a nested class that the QqWeatherDao
 * classes in this package also use as their parsing targets. Several getters change their field on
 * read instead of returning it raw. Wind powers gain the unit 级, humidity gains a label and a
 * percent sign, wind direction codes become direction names, and times go through CustomUtils.
 */
package cn.garnetro.rongxie.rx99dai.entity.weather;

import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;

import java.util.ArrayList;

public class QqWeather {
    private Air air;
    /**
     * Both lists are null until their setters run. The getters hand back the stored list itself,
     * so a caller that edits the returned list changes this object.
     */
    private ArrayList<DaylyEntity> daylyEntities;
    private ArrayList<HourlyEntity> hourlyEntities;
    private Rise rise;
    private ArrayList<Index> index;
    private RealTime realTime;

    private String msg;
    private String result;
    /**
     * flag is a primitive int and reads 0 until it is set, while every object field here reads
     * null.
     */
    private int flag;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRise(Rise rise) {
        this.rise = rise;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setAir(Air air) {
        this.air = air;
    }

    public void setRealTime(RealTime realTime) {
        this.realTime = realTime;
    }

    /**
     * aqi is a double and aqi_level a float, so numeric values such as 2.0 fit them directly. When
     * a key is missing from parsed input, the field stays 0 rather than null.
     */
    public static class Air {

        /**
         * aqi : 18200.0
         * aqi_level : 2.0
         * aqi_name : 严重污染
         */

        private double aqi;
        private float aqi_level;
        private String aqi_name;

        public double getAqi() {
            return aqi;
        }

        public void setAqi(double aqi) {
            this.aqi = aqi;
        }

        public float getAqi_level() {
            return aqi_level;
        }

        public void setAqi_level(float aqi_level) {
            this.aqi_level = aqi_level;
        }

        public String getAqi_name() {
            return aqi_name;
        }

        public void setAqi_name(String aqi_name) {
            this.aqi_name = aqi_name;
        }

        @Override
        public String toString() {
            // String concatenation turns a null aqi_name into the text null inside the quotes
            // instead of throwing.
            return "Air{" +
                    "aqi=" + aqi +
                    ", aqi_level=" + aqi_level +
                    ", aqi_name='" + aqi_name + '\'' +
                    '}';
        }
    }

    public Air getAir() {
        return air;
    }


    public ArrayList<DaylyEntity> getDaylyEntities() {
        return daylyEntities;
    }

    public ArrayList<HourlyEntity> getHourlyEntities() {
        return hourlyEntities;
    }

    public Rise getRise() {
        return rise;
    }

    public ArrayList<Index> getIndex() {
        return index;
    }

    public void setHourlyEntities(ArrayList<HourlyEntity> hourlyEntities) {
        this.hourlyEntities = hourlyEntities;
    }

    public void setDaylyEntities(ArrayList<DaylyEntity> daylyEntities) {
        this.daylyEntities = daylyEntities;
    }

    public void setIndex(ArrayList<Index> index) {
        this.index = index;
    }

    public RealTime getRealTime() {
        return realTime;
    }

    /**
     * One index entry made of a name, a short rating and an advice text. QqWeatherDao2 receives
     * these as values in a map keyed by string.
     */
    public static class Index {
        /**
         * detail : 能见度一般，请您适当注意行车安全。
         * info : 良
         * name : 能见度
         */

        private String detail;
        private String info;
        private String name;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "Index{" +
                    "detail='" + detail + '\'' +
                    ", info='" + info + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Every value, including the weather codes and the temperatures, is held as a string, so
     * comparing max_degree with min_degree needs parsing first.
     */
    public static class DaylyEntity {

        /**
         * day_weather : 晴
         * day_weather_code : 0
         * max_degree : 1
         * min_degree : -4
         * night_weather : 晴
         * night_weather_code : 0
         * night_wind_direction : 东北风
         * night_wind_power:3
         * time : 06-23
         */

        private String day_weather;
        private String day_weather_code;
        private String max_degree;
        private String min_degree;
        private String night_weather;
        private String night_weather_code;
        private String night_wind_direction;
        private String night_wind_power;
        private String time;

        public String getNight_wind_direction() {
            return night_wind_direction;
        }

        public String getNight_wind_power() {
            // Appends the unit to the raw value, so "3" becomes "3级". A null field gives "null级",
            // because concatenation turns null into the text null.
            return night_wind_power + "级";
        }

        public void setNight_wind_direction(String night_wind_direction) {
            this.night_wind_direction = night_wind_direction;
        }

        public void setNight_weather(String night_weather) {
            this.night_weather = night_weather;
        }

        public String getNight_weather() {
            return night_weather;
        }

        public void setNight_wind_power(String night_wind_power) {
            this.night_wind_power = night_wind_power;
        }

        public String getDay_weather() {
            return day_weather;
        }

        public void setDay_weather(String day_weather) {
            this.day_weather = day_weather;
        }

        public String getDay_weather_code() {
            return day_weather_code;
        }

        public void setDay_weather_code(String day_weather_code) {
            this.day_weather_code = day_weather_code;
        }

        public String getMax_degree() {
            return max_degree;
        }

        public void setMax_degree(String max_degree) {
            this.max_degree = max_degree;
        }

        public String getMin_degree() {
            return min_degree;
        }

        public void setMin_degree(String min_degree) {
            this.min_degree = min_degree;
        }

        public String getNight_weather_code() {
            return night_weather_code;
        }

        public void setNight_weather_code(String night_weather_code) {
            this.night_weather_code = night_weather_code;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * HourlyEntity has no setter for weather, so that field is filled only by reflection-based
     * parsing.
     */
    public static class HourlyEntity {

        /**
         * degree : 0
         * update_time : 1512558600 22:30
         * weather : 晴
         * weather_code : 00
         */

        private String degree;
        private String update_time;
        private String weather;
        private String weather_code;

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getUpdate_time() {
            // The raw value is reformatted by CustomUtils.formatHourTime on every read, so the getter never
            // returns the stored string as it is.
            return CustomUtils.formatHourTime(update_time);
        }

        public String getWeather() {
            return weather;
        }

        public String getWeather_code() {
            return weather_code;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setWeather_code(String weather_code) {
            this.weather_code = weather_code;
        }
    }

    /**
     * Rise declares no setters, so its three private fields can be filled only by reflection. time
     * has no getter and is not read anywhere in this class.
     */
    public static class Rise {
        private String sunrise;
        private String sunset;
        private String time;

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }
    }

    /**
     * Current conditions. QqWeatherDao1 reads this type as its observe entry.
     */
    public static class RealTime {
        /**
         * degree : 3
         * humidity : 37
         * weather : 晴
         * wind_direction : 5
         * wind_power : 0
         * update_time : 2017-12-06 15:55:11
         */

        private String degree;
        private String humidity;
        private String weather;
        private String wind_direction;
        private String wind_power;
        private String update_time;


        @Override
        public String toString() {
            return "RealTime{" +
                    "degree='" + degree + '\'' +
                    ", humidity='" + humidity + '\'' +
                    ", weather='" + weather + '\'' +
                    ", wind_direction='" + wind_direction + '\'' +
                    ", wind_power='" + wind_power + '\'' +
                    ", update_time='" + update_time + '\'' +
                    '}';
        }

        public String getUpdate_time() {
            // Prefixes a label to the time formatted by CustomUtils.convertTime. The label is added even
            // when update_time is null.
            return "更新时间：" + CustomUtils.convertTime(update_time, "yyyy-MM-dd HH:mm:ss", "HH:mm");
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getHumidity() {
            // Wraps the raw value, so "37" becomes "相对湿度 37%". A null humidity still gets the
            // label and reads "相对湿度 null%".
            return "相对湿度 " + humidity + "%";
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getWind_direction() {
            // Returns a direction name, not the stored code. A value read here and passed back to
            // setWind_direction is therefore no longer a code and would map to the default label
            // on the next read.
            return getWindDirection(wind_direction);
        }

        /**
         * Maps the codes "1" to "8" clockwise from northeast to north. For example, "5" gives 西南风.
         * Any other string, such as "0", "9" or a padded "05", falls to the default 无固定风.
         */
        private String getWindDirection(String wind_direction) {
            // This check must come before the switch, because switching on a null String throws
            // NullPointerException.
            if (wind_direction == null) {
                return "无固定风";
            }
            switch (wind_direction) {
                case "1":
                    return "东北风";
                case "2":
                    return "东风";
                case "3":
                    return "东南风";
                case "4":
                    return "南风";
                case "5":
                    return "西南风";
                case "6":
                    return "西风";
                case "7":
                    return "西北风";
                case "8":
                    return "北风";
                default:
                    return "无固定风";
            }
        }

        public void setWind_direction(String wind_direction) {
            this.wind_direction = wind_direction;
        }

        public String getWind_power() {
            // Same unit suffix as the daily wind power, so the sample value "0" becomes "0级" and
            // null becomes "null级".
            return wind_power + "级";
        }

        public void setWind_power(String wind_power) {
            this.wind_power = wind_power;
        }

    }




}
