package cn.garnetro.rongxie.rx99dai.entity.car;

/**
 * Answer of uploading one image: on status "suc" url is where the server keeps it.
 */
public class UpLoadImgToServer {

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
