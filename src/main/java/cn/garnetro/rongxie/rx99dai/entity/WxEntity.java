package cn.garnetro.rongxie.rx99dai.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the WeChat Pay prepaid order (type pre_order): result "suc" or the message to show.
 */
public class WxEntity extends BaseBean {

    // The WeChat Pay request (PayReq) the app sends, as the server signed it.
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so the JSON key is mapped onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    /**
     * Kept as text, as the server sent it. Every field is covered by sign, so reformatting any
     * value would break the signature.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
