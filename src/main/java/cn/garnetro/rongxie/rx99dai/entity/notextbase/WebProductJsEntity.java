package cn.garnetro.rongxie.rx99dai.entity.notextbase;

/**
 * The message a loan matching page sends through the JS bridge: id is the product to open.
 */
public class WebProductJsEntity {

    /**
     * The product id as the page sent it; null when the message has none.
     */
    private String id;

    public String getId() {
        return id;
    }
}
