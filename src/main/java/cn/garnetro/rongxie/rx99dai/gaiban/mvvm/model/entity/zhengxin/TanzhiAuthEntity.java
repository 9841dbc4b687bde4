package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.zhengxin;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

/**
 * Answer of the credit report (征信) login through Tanzhi: result "suc" with the report page (url),
 * "needsms" with the session (tztoken) and data type to send the SMS code with, or the message to
 * show. The status query also gives the page's flag, status and the version of its script.
 */
public class TanzhiAuthEntity extends BaseBean {

    private String url;
    private String tztoken;
    private String datatype;
    private String flag;
    private String status;
    private String version;

    /**
     * A field the answer does not carry stays null. Check the result before reading url, tztoken
     * or datatype.
     */
    public String getUrl() {
        return url;
    }

    public String getTztoken() {
        return tztoken;
    }

    public String getDatatype() {
        return datatype;
    }

    public String getFlag() {
        return flag;
    }

    public String getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }
}
