package cn.garnetro.rongxie.rx99dai.utils.alipay;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON in the "result" of an Alipay app payment: the payment's response object.
 */
public class AlipayTradeAppPayResponse {

    /**
     * The key the response sits under; when the result text lacks it, getResponse() is null and
     * must be checked before reading fields.
     */
    @SerializedName("alipay_trade_app_pay_response")
    private AlipayTradeAppPayResponseBean response;

    public AlipayTradeAppPayResponseBean getResponse() {
        return response;
    }

    public static class AlipayTradeAppPayResponseBean {

        @SerializedName("app_id")
        private String appId;
        @SerializedName("auth_app_id")
        private String authAppId;
        private String charset;
        private String code;
        private String msg;
        @SerializedName("out_trade_no")
        private String outTradeNo;
        @SerializedName("seller_id")
        private String sellerId;
        private String timestamp;
        @SerializedName("total_amount")
        private String totalAmount;
        @SerializedName("trade_no")
        private String tradeNo;

        public String getAppId() {
            return appId;
        }

        public String getAuthAppId() {
            return authAppId;
        }

        public String getCharset() {
            return charset;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTradeNo() {
            return tradeNo;
        }
    }
}
