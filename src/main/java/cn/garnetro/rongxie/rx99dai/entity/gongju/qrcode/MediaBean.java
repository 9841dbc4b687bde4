package cn.garnetro.rongxie.rx99dai.entity.gongju.qrcode;

/**
 * One saved QR code image found in the media store: its file path, size in bytes, file name, and
 * the date, camera make and model from its EXIF data (null when the image has none).
 */
public class MediaBean {

    private String path;
    private int size;
    private String displayName;
    private String dateTime;
    private String make;
    private String model;

    public MediaBean(String path, int size, String displayName, String dateTime, String make, String model) {
        this.path = path;
        this.size = size;
        this.displayName = displayName;
        this.dateTime = dateTime;
        this.make = make;
        this.model = model;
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
