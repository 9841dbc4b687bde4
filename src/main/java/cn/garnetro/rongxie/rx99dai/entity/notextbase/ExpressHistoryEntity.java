package cn.garnetro.rongxie.rx99dai.entity.notextbase;

/**
 * The express company of a company code (type get_ltd_name): its name and logo, and the date to
 * keep with the parcel in the history.
 */
public class ExpressHistoryEntity {

    private String name;
    private String img_url;
    /**
     * The date is kept as text. It is not parsed or checked here.
     */
    private String date;

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getDate() {
        return date;
    }
}
