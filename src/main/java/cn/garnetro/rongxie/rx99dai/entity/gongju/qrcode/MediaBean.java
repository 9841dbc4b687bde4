package cn.garnetro.rongxie.rx99dai.entity.gongju.qrcode;

/**
 * One saved QR code image found in the media store: its file path, file name and the date from
 * its EXIF data (null when the image has none). Its size and camera make and model are not kept.
 */
public class MediaBean {

    private String path;
    private String displayName;
    private String dateTime;

    /**
     * size, make and model are taken but not stored, so there are getters only for path, name and
     * date.
     */
    public MediaBean(String path, int size, String displayName, String dateTime, String make, String model) {
        this.path = path;
        this.displayName = displayName;
        this.dateTime = dateTime;
    }

    public String getPath() {
        return path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDateTime() {
        return dateTime;
    }
}
