package cn.garnetro.rongxie.rx99dai.entity.car;

/**
 * Answer of uploading the user's avatar: on status "suc" url is the new picture.
 */
public class UploadIconEntity {

    private String status;
    private String msg;
    private String url;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
