/*
 * Holds an appid and one AndroidBean with version, title, note and url strings, all read through
 * getters.
 */
package cn.garnetro.rongxie.rx99dai.entity.notextbase;

/**
 * app在线更新
 */
public class AppUpdateEntity {

    private String appid;
    /**
     * The capital name makes a field-name mapper read the key "Android"; AndroidBean and appid
     * have no setters, so only reflection can fill them, and otherwise they stay null.
     */
    private AndroidBean Android;

    public String getAppid() {
        return appid;
    }


    public AndroidBean getAndroid() {
        return Android;
    }

    public void setAndroid(AndroidBean Android) {
        this.Android = Android;
    }

    public static class AndroidBean {
        private String version;
        private String title;
        private String note;
        private String url;

        public String getVersion() {
            return version;
        }

        public String getTitle() {
            return title;
        }

        public String getNote() {
            return note;
        }

        public String getUrl() {
            return url;
        }
    }
}
