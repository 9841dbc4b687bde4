/*
 * Holds one advert entry as plain string fields with getters and setters;
 * InsuranceAdvertListEntity.DataBean groups these entries into its named lists. It has no logic,
 * so every value is whatever text was set, and any unset field is null.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

public class InsuranceAdvertEntity {

    private String name;
    private String city;
    private String hidecity;
    /**
     * pictureAddress and chainedAddress are stored exactly as given, with no URL checks.
     */
    private String pictureAddress;
    private String chainedAddress;
    /**
     * Kept as a String, not a boolean, so any test of the share flag is a text comparison.
     */
    private String isShare;
    private String sharetitle;
    private String sharecontent;

    public String getPictureAddress() {
        return pictureAddress;
    }

    public void setPictureAddress(String pictureAddress) {
        this.pictureAddress = pictureAddress;
    }

    public String getChainedAddress() {
        return chainedAddress;
    }

    public void setChainedAddress(String chainedAddress) {
        this.chainedAddress = chainedAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHidecity() {
        return hidecity;
    }

    public void setHidecity(String hidecity) {
        this.hidecity = hidecity;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public void setSharetitle(String sharetitle) {
        this.sharetitle = sharetitle;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
