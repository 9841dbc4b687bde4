/*
 * Holds one city record as a mutable bean. Each of its nine String fields has a plain getter and
 * setter with no checks or conversion, so a value is read back exactly as it was stored, and a
 * field never set reads as null.
 */
package cn.garnetro.rongxie.rx99dai.entity.weather;

public class CityIdEntity {

    /**
     * type : 城市类型
     * name : 名称
     * py : 字母
     * tianqi_id : 天气ID
     * szm : 拼音首字母
     * j_x : 经度
     * w_x : 纬度
     * name_true : 最真实名称
     * name_list : 数据
     */

    private String type;
    private String name;
    private String py;
    /**
     * The ID is kept as text rather than a number, so leading zeros and any non-digit characters
     * come back unchanged.
     */
    private String tianqi_id;
    private String szm;
    /**
     * Both coordinates are strings, so code that computes with them must parse them first and
     * handle a null or non-numeric value itself.
     */
    private String j_x;
    private String w_x;
    private String name_true;
    private String name_list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getTianqi_id() {
        return tianqi_id;
    }

    public void setTianqi_id(String tianqi_id) {
        this.tianqi_id = tianqi_id;
    }

    public String getSzm() {
        return szm;
    }

    public void setSzm(String szm) {
        this.szm = szm;
    }

    public String getJ_x() {
        return j_x;
    }

    public void setJ_x(String j_x) {
        this.j_x = j_x;
    }

    public String getW_x() {
        return w_x;
    }

    public void setW_x(String w_x) {
        this.w_x = w_x;
    }

    public String getName_true() {
        return name_true;
    }

    public void setName_true(String name_true) {
        this.name_true = name_true;
    }

    public String getName_list() {
        return name_list;
    }

    public void setName_list(String name_list) {
        this.name_list = name_list;
    }

}
