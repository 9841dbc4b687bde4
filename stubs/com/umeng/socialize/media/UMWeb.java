package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's UMWeb (com.umeng.socialize.media, not served): a web page to
 * share, with its title, description and thumbnail. Address and title are kept for a test to
 * read; nothing is shared, so description and thumbnail are not.
 */
public class UMWeb {

    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
