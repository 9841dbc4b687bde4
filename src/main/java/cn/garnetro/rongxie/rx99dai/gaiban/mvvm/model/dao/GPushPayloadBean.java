package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao;

import org.litepal.crud.LitePalSupport;

/**
 * A push message (个推 payload) as parsed from its JSON and kept as a LitePal row: title, text and
 * time to show, the jump code with its url and product id, and the user it is meant for
 * (clientUserID, empty for everyone). The app adds pid (the notification id), isclick ("0" unread,
 * "1" read) and phone (the user's number the row belongs to).
 */
public class GPushPayloadBean extends LitePalSupport {

    /**
     * LitePal stores each field as a column under its own name, so renaming or retyping a field
     * changes the stored table.
     */
    private int pid;
    private String title;
    private String msg;
    private String time;
    private String code;
    private String url;
    private String productid;
    private String clientUserID;
    /**
     * Kept as text, so a read check compares the value with "1" rather than testing a boolean.
     */
    private String isclick;
    private String phone;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public String getProductid() {
        return productid;
    }

    public String getClientUserID() {
        return clientUserID;
    }

    public void setClientUserID(String clientUserID) {
        this.clientUserID = clientUserID;
    }

    public String getIsclick() {
        return isclick;
    }

    public void setIsclick(String isclick) {
        this.isclick = isclick;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
