/*
 * Groups a month string with zhichu and shouru values and a url, all kept as text with plain
 * getters and setters.
 */
package cn.garnetro.rongxie.rx99dai.entity.notextbase;

public class DayAccountEntity {
    private String month;
    private String zhichu;
    private String shouru;
    private String url;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getZhichu() {
        return zhichu;
    }

    public void setZhichu(String zhichu) {
        this.zhichu = zhichu;
    }

    public String getShouru() {
        return shouru;
    }

    public void setShouru(String shouru) {
        this.shouru = shouru;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
