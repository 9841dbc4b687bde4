package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.car;

/**
 * The buy-a-car (买车) link: name is the button text and url the page; guzhi and diya ("true" or
 * "false") say whether the button shows on the valuation and on the pledge screen.
 */
public class MaicheUrlEntity {

    private String result;
    private String name;
    private String url;
    /**
     * Both flags are text, so test them against "true" with equals, not as booleans.
     */
    private String guzhi;
    private String diya;

    public String getResult() {
        return result;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getGuzhi() {
        return guzhi;
    }

    public String getDiya() {
        return diya;
    }
}
