/*
 * Models a weather response: a status, a message and an image number around a result that holds
 * current conditions, an air-quality block, index entries, daily forecasts split into day and
 * night halves, and hourly readings. Each nested class mirrors one JSON object and is filled by
 * reflection on field names, so the field names act as the wire keys. Most getters return raw
 * strings. The update-time and hourly-time getters instead pass a full date-time string to
 * CustomUtils.convertTime and return null when the field is null. Several nested classes have no
 * setters and can only be filled by parsing.
 */
package cn.garnetro.rongxie.rx99dai.entity.weather;

import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;

import java.util.ArrayList;

public class WeatherEntity {

    /**
     * img_num : 1
     * status : 0
     * msg : ok
     * result : {"weather":"多云","temp":"16","winddirect":"西南风","windpower":"微风","humidity":"35%","img":"1","index":[{"iname":"穿衣指数","ivalue":"建议着长袖T恤、衬衫加单裤等服装。"},{"iname":"紫外线指数","ivalue":"通常无需特殊防护。"},{"iname":"感冒指数","ivalue":"较易发生感冒，体质较弱的朋友请注意适当防护。"},{"iname":"运动指数","ivalue":"天气较好，我自踌躇满志，不禁心弛神往。"},{"iname":"空调指数","ivalue":"关闭门窗，不必开空调。"},{"iname":"晾晒指数","ivalue":"天气不错，推荐晾晒。"},{"iname":"美容指数","ivalue":"有点干燥，注意保湿。"},{"iname":"污染指数","ivalue":"空气一般。"},{"iname":"洗车指数","ivalue":"不宜洗车，未来24小时内有雨，气温较高。"},{"iname":"钓鱼指数","ivalue":"适宜垂钓。"}],"aqi":{"api":"84","quality":"良","aqiinfo":{"color":"#f0e641"}},"daily":[{"date":"20170413","week":"星期四","sunrise":"05:50","sunset":"18:24","day":{"img":"1","weather":"多云","temphigh":"20","winddirect":"东风","windpower":"3-4级"},"night":{"img":"8","weather":"雨","templow":"11","winddirect":"北风","windpower":"微风"}},{"date":"20170414","week":"星期五","sunrise":"05:48","sunset":"18:25","day":{"img":"1","weather":"多云","temphigh":"21","winddirect":"东南风","windpower":"微风"},"night":{"img":"8","weather":"小雨","templow":"12","winddirect":"东北风","windpower":"微风"}},{"date":"20170415","week":"星期六","sunrise":"05:47","sunset":"18:27","day":{"img":"0","weather":"晴","temphigh":"26","winddirect":"东南风","windpower":"微风"},"night":{"img":"1","weather":"多云","templow":"16","winddirect":"东南风","windpower":"微风"}},{"date":"20170416","week":"星期日","sunrise":"05:46","sunset":"18:28","day":{"img":"7","weather":"阵雨","temphigh":"28","winddirect":"南风","windpower":"3-4级"},"night":{"img":"0","weather":"晴","templow":"15","winddirect":"北风","windpower":"微风"}},{"date":"20170417","week":"星期一","sunrise":"05:44","sunset":"18:30","day":{"img":"7","weather":"阵雨","temphigh":"23","winddirect":"北风","windpower":"微风"},"night":{"img":"7","weather":"阵雨","templow":"12","winddirect":"西风","windpower":"微风"}},{"date":"20170418","week":"星期二","sunrise":"05:43","sunset":"18:31","day":{"img":"7","weather":"阵雨","temphigh":"17","winddirect":"西风","windpower":"3-4级"},"night":{"img":"7","weather":"阵雨","templow":"14","winddirect":"西南风","windpower":"3-4级"}},{"date":"20170419","week":"星期三","sunrise":"05:41","sunset":"18:33","day":{"img":"7","weather":"阵雨","temphigh":"18","winddirect":"西风","windpower":"微风"},"night":{"img":"7","weather":"阵雨","templow":"6","winddirect":"南风","windpower":"3-4级"}}],"hourly":[{"img":"0","temp":"10","time":"2017-04-13 11:00:00"},{"img":"1","temp":"10","time":"2017-04-13 13:00:00"},{"img":"1","temp":"11","time":"2017-04-13 15:00:00"},{"img":"1","temp":"11","time":"2017-04-13 17:00:00"},{"img":"2","temp":"11","time":"2017-04-13 19:00:00"},{"img":"2","temp":"12","time":"2017-04-13 21:00:00"},{"img":"2","temp":"11","time":"2017-04-13 23:00:00"},{"img":"2","temp":"11","time":"2017-04-14 01:00:00"},{"img":"2","temp":"11","time":"2017-04-14 03:00:00"},{"img":"2","temp":"11","time":"2017-04-14 05:00:00"},{"img":"2","temp":"11","time":"2017-04-14 07:00:00"},{"img":"2","temp":"11","time":"2017-04-14 09:00:00"},{"img":"1","temp":"11","time":"2017-04-14 11:00:00"},{"img":"0","temp":"15","time":"2017-04-14 13:00:00"},{"img":"1","temp":"18","time":"2017-04-14 15:00:00"},{"img":"2","temp":"17","time":"2017-04-14 17:00:00"},{"img":"0","temp":"16","time":"2017-04-14 19:00:00"},{"img":"0","temp":"14","time":"2017-04-14 21:00:00"},{"img":"2","temp":"13","time":"2017-04-14 23:00:00"},{"img":"2","temp":"12","time":"2017-04-15 01:00:00"},{"img":"2","temp":"12","time":"2017-04-15 03:00:00"},{"img":"2","temp":"12","time":"2017-04-15 05:00:00"}]}
     */

    private String img_num;
    private String status;
    private String msg;
    /**
     * result is null when the response lacks it. The getters here pass that null on, so callers
     * must check getResult() before going deeper.
     */
    private WeatherBean result;

    public String getImg_num() {
        return img_num;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public WeatherBean getResult() {
        return result;
    }

    @Override
    public String toString() {
        // result.toString() is called explicitly, so this method throws NullPointerException when
        // result is null. Plain concatenation of result would print null instead.
        return "WeatherEntity{" +
                "img_num='" + img_num + '\'' +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", result=" + result.toString() +
                '}';
    }

    /**
     * Current conditions plus the nested collections. Temperature, wind and humidity stay as
     * strings, and the sample humidity 35% keeps its percent sign, so callers strip and parse
     * these before doing arithmetic.
     */
    public static class WeatherBean {
        /**
         * weather : 多云
         * temp : 16
         * winddirect : 西南风
         * windpower : 微风
         * humidity : 35%
         * img : 1
         * index : [{"iname":"穿衣指数","ivalue":"建议着长袖T恤、衬衫加单裤等服装。"},{"iname":"紫外线指数","ivalue":"通常无需特殊防护。"},{"iname":"感冒指数","ivalue":"较易发生感冒，体质较弱的朋友请注意适当防护。"},{"iname":"运动指数","ivalue":"天气较好，我自踌躇满志，不禁心弛神往。"},{"iname":"空调指数","ivalue":"关闭门窗，不必开空调。"},{"iname":"晾晒指数","ivalue":"天气不错，推荐晾晒。"},{"iname":"美容指数","ivalue":"有点干燥，注意保湿。"},{"iname":"污染指数","ivalue":"空气一般。"},{"iname":"洗车指数","ivalue":"不宜洗车，未来24小时内有雨，气温较高。"},{"iname":"钓鱼指数","ivalue":"适宜垂钓。"}]
         * aqi : {"api":"84","quality":"良","aqiinfo":{"color":"#f0e641"}}
         * daily : [{"date":"20170413","week":"星期四","sunrise":"05:50","sunset":"18:24","day":{"img":"1","weather":"多云","temphigh":"20","winddirect":"东风","windpower":"3-4级"},"night":{"img":"8","weather":"雨","templow":"11","winddirect":"北风","windpower":"微风"}},{"date":"20170414","week":"星期五","sunrise":"05:48","sunset":"18:25","day":{"img":"1","weather":"多云","temphigh":"21","winddirect":"东南风","windpower":"微风"},"night":{"img":"8","weather":"小雨","templow":"12","winddirect":"东北风","windpower":"微风"}},{"date":"20170415","week":"星期六","sunrise":"05:47","sunset":"18:27","day":{"img":"0","weather":"晴","temphigh":"26","winddirect":"东南风","windpower":"微风"},"night":{"img":"1","weather":"多云","templow":"16","winddirect":"东南风","windpower":"微风"}},{"date":"20170416","week":"星期日","sunrise":"05:46","sunset":"18:28","day":{"img":"7","weather":"阵雨","temphigh":"28","winddirect":"南风","windpower":"3-4级"},"night":{"img":"0","weather":"晴","templow":"15","winddirect":"北风","windpower":"微风"}},{"date":"20170417","week":"星期一","sunrise":"05:44","sunset":"18:30","day":{"img":"7","weather":"阵雨","temphigh":"23","winddirect":"北风","windpower":"微风"},"night":{"img":"7","weather":"阵雨","templow":"12","winddirect":"西风","windpower":"微风"}},{"date":"20170418","week":"星期二","sunrise":"05:43","sunset":"18:31","day":{"img":"7","weather":"阵雨","temphigh":"17","winddirect":"西风","windpower":"3-4级"},"night":{"img":"7","weather":"阵雨","templow":"14","winddirect":"西南风","windpower":"3-4级"}},{"date":"20170419","week":"星期三","sunrise":"05:41","sunset":"18:33","day":{"img":"7","weather":"阵雨","temphigh":"18","winddirect":"西风","windpower":"微风"},"night":{"img":"7","weather":"阵雨","templow":"6","winddirect":"南风","windpower":"3-4级"}}]
         * hourly : [{"img":"0","temp":"10","time":"2017-04-13 11:00:00"},{"img":"1","temp":"10","time":"2017-04-13 13:00:00"},{"img":"1","temp":"11","time":"2017-04-13 15:00:00"},{"img":"1","temp":"11","time":"2017-04-13 17:00:00"},{"img":"2","temp":"11","time":"2017-04-13 19:00:00"},{"img":"2","temp":"12","time":"2017-04-13 21:00:00"},{"img":"2","temp":"11","time":"2017-04-13 23:00:00"},{"img":"2","temp":"11","time":"2017-04-14 01:00:00"},{"img":"2","temp":"11","time":"2017-04-14 03:00:00"},{"img":"2","temp":"11","time":"2017-04-14 05:00:00"},{"img":"2","temp":"11","time":"2017-04-14 07:00:00"},{"img":"2","temp":"11","time":"2017-04-14 09:00:00"},{"img":"1","temp":"11","time":"2017-04-14 11:00:00"},{"img":"0","temp":"15","time":"2017-04-14 13:00:00"},{"img":"1","temp":"18","time":"2017-04-14 15:00:00"},{"img":"2","temp":"17","time":"2017-04-14 17:00:00"},{"img":"0","temp":"16","time":"2017-04-14 19:00:00"},{"img":"0","temp":"14","time":"2017-04-14 21:00:00"},{"img":"2","temp":"13","time":"2017-04-14 23:00:00"},{"img":"2","temp":"12","time":"2017-04-15 01:00:00"},{"img":"2","temp":"12","time":"2017-04-15 03:00:00"},{"img":"2","temp":"12","time":"2017-04-15 05:00:00"}]
         */

        private String updatetime;
        private String weather;
        private String temp;
        /**
         * temphigh and templow are not in the sample above. They stay null when the response omits
         * them.
         */
        private String temphigh;
        private String templow;
        private String winddirect;
        private String windpower;
        private String humidity;
        private String img;
        private Aqi aqi;
        private ArrayList<Index> index;
        private ArrayList<Daily> daily;
        private ArrayList<HourEntity> hourly;

        public String getTemphigh() {
            return temphigh;
        }

        public String getTemplow() {
            return templow;
        }

        public String getWeather() {
            return weather;
        }

        public String getUpdatetime() {
            if (updatetime != null) {
                // Passes the value to CustomUtils.convertTime with the source pattern yyyy-MM-dd
                // HH:mm:ss and the target pattern HH:mm, and prefixes the label 更新时间：.
                return "更新时间：" + CustomUtils.convertTime(updatetime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
            }
            // A missing time is returned as null without the label.
            // QqWeather.RealTime.getUpdate_time differs here, because it always adds the label.
            return updatetime;
        }

        public String getTemp() {
            return temp;
        }

        public String getWinddirect() {
            return winddirect;
        }

        public String getWindpower() {
            return windpower;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getImg() {
            return img;
        }

        /**
         * The list getters return the stored lists themselves, so editing a returned list edits
         * this bean.
         */
        public ArrayList<Index> getIndex() {
            return index;
        }

        public Aqi getAqi() {
            return aqi;
        }

        public ArrayList<Daily> getDaily() {
            return daily;
        }

        public ArrayList<HourEntity> getHourly() {
            return hourly;
        }

        @Override
        public String toString() {
            // Index, Aqi, Daily and HourEntity do not override toString, so their list entries
            // print as class name and hash code. Only the scalar fields show readable values, and
            // updatetime, temphigh, templow and img are left out.
            return "WeatherBean{" +
                    "weather='" + weather + '\'' +
                    ", temp='" + temp + '\'' +
                    ", winddirect='" + winddirect + '\'' +
                    ", windpower='" + windpower + '\'' +
                    ", humidity='" + humidity + '\'' +
                    ", index=" + index +
                    ", aqi=" + aqi +
                    ", daily=" + daily +
                    ", hourly=" + hourly +
                    '}';
        }

        /**
         * These setters allow building or patching a WeatherBean by hand. updatetime has no setter
         * and is filled only by parsing.
         */
        public void setWeather(String weather) {
            this.weather = weather;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public void setTemphigh(String temphigh) {
            this.temphigh = temphigh;
        }

        public void setTemplow(String templow) {
            this.templow = templow;
        }

        public void setWinddirect(String winddirect) {
            this.winddirect = winddirect;
        }

        public void setWindpower(String windpower) {
            this.windpower = windpower;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIndex(ArrayList<Index> index) {
            this.index = index;
        }

        public void setAqi(Aqi aqi) {
            this.aqi = aqi;
        }

        public void setDaily(ArrayList<Daily> daily) {
            this.daily = daily;
        }

        public void setHourly(ArrayList<HourEntity> hourly) {
            this.hourly = hourly;
        }
    }

    /**
     * The stored field is named api, matching the accessors getApi and setApi and the sample key
     * api. Only the field name decides what reflection-based parsing fills.
     */
    public static class Aqi {
        /**
         * api : 84
         * quality : 良
         * aqiinfo : {"color":"#f0e641"}
         */

        private String api;
        private String quality;
        /**
         * aqiinfo is a nested object, so its color is read as getAqiinfo().getColor(). That call
         * needs a null check when the response has no aqiinfo.
         */
        private AqiInfo aqiinfo;

        public String getApi() {
            return api;
        }

        public void setApi(String api) {
            this.api = api;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public AqiInfo getAqiinfo() {
            return aqiinfo;
        }

        public void setAqiinfo(AqiInfo aqiinfo) {
            this.aqiinfo = aqiinfo;
        }
    }

    /**
     * A read-only pair of an index name and its advice text. With no setters, entries come only
     * from parsing.
     */
    public static class Index {
        /**
         * iname : 穿衣指数
         * ivalue : 建议着长袖T恤、衬衫加单裤等服装。
         */

        private String iname;
        private String ivalue;

        public String getIname() {
            return iname;
        }

        public String getIvalue() {
            return ivalue;
        }
    }

    /**
     * One forecast day. The day and night halves share the DayEntity type, and each half fills
     * only the temperature field that its JSON object carries.
     */
    public static class Daily {
        /**
         * date : 20170413
         * week : 星期四
         * sunrise : 05:50
         * sunset : 18:24
         * day : {"img":"1","weather":"多云","temphigh":"20","winddirect":"东风","windpower":"3-4级"}
         * night : {"img":"8","weather":"雨","templow":"11","winddirect":"北风","windpower":"微风"}
         */

        private String date;
        private String week;
        private String sunrise;
        private String sunset;
        /**
         * In the sample, the day half has temphigh but no templow, and the night half has templow
         * but no temphigh. So day.getTemplow() and night.getTemphigh() return null.
         */
        private DayEntity day;
        private DayEntity night;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getSunrise() {
            return sunrise;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public void setSunset(String sunset) {
            this.sunset = sunset;
        }

        public DayEntity getNight() {
            return night;
        }

        public void setNight(DayEntity night) {
            this.night = night;
        }

        public DayEntity getDay() {
            return day;
        }

        public void setDay(DayEntity day) {
            this.day = day;
        }
    }

    /**
     * color keeps the text from the response unchanged, including the leading # seen in the
     * sample.
     */
    public static class AqiInfo {
        /**
         * color : #f0e641
         */
        private String color;

        public String getColor() {
            return color;
        }
    }

    public static class DayEntity {
        /**
         * img : 1
         * weather : 多云
         * temphigh : 20
         * winddirect : 东风
         * windpower : 3-4级
         */
        private String img;
        private String weather;
        private String temphigh;
        private String winddirect;
        private String windpower;
        /**
         * templow is filled for night entries and stays null for day entries, which carry temphigh
         * instead.
         */
        private String templow;

        public String getTemphigh() {
            return temphigh;
        }

        public String getWeather() {
            return weather;
        }

        public String getTemplow() {
            return templow;
        }

        public String getImg() {
            return img;
        }

        public String getWinddirect() {
            return winddirect;
        }

        public String getWindpower() {
            return windpower;
        }

    }

    /**
     * One hourly reading with no setters, so all three fields come only from parsing.
     */
    public static class HourEntity {
        /**
         * img : 0
         * temp : 10
         * time : 2017-04-13 11:00:00
         */
        private String img;
        private String temp;
        private String time;

        public String getTime() {
            // The null check keeps convertTime from ever receiving null and lets a missing time
            // come back as null.
            if (time != null)
                return CustomUtils.convertTime(time, "yyyy-MM-dd HH:mm:ss", "HH");
            return time;
        }

        public String getTemp() {
            return temp;
        }

        public String getImg() {
            return img;
        }

    }
}
