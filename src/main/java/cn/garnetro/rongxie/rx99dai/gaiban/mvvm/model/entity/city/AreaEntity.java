package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.city;

import java.util.List;

/**
 * One province of the area list: its name and its cities, each with its districts (区县), e.g.
 * {"name":"广东省","city":[{"name":"广州市","area":["越秀区",...]},...]}.
 */
public class AreaEntity {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    /**
     * The getter's name differs from the field. Gson maps the field, so the JSON key stays "city".
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
