package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao;

/**
 * The logged-in user as RxApplication keeps it in its config ("user.uid", "user.userId", ...).
 * uid above 0 means logged in; iswanzheng holds the user's picture (the profile flag of the
 * account) and allMoble the full phone number where moble may be masked.
 */
public class UserInfo {

    /**
     * Above 0 means logged in. A UserInfo built with the empty constructor has uid 0 and counts as
     * logged out.
     */
    private int uid;
    private String userId;
    private String name;
    private String sex;
    private String moble;
    private String allMoble;
    private String tokenUser;
    private String dkuser;
    private String iswanzheng;

    /**
     * Leaves uid at 0 and every String at null.
     */
    public UserInfo() {
    }

    /**
     * Arguments follow the field order. moble and allMoble sit side by side with the same type, so
     * swapping them still compiles and goes unnoticed.
     */
    public UserInfo(int uid, String userId, String name, String sex, String moble, String allMoble,
                    String tokenUser, String dkuser, String iswanzheng) {
        this.uid = uid;
        this.userId = userId;
        this.name = name;
        this.sex = sex;
        this.moble = moble;
        this.allMoble = allMoble;
        this.tokenUser = tokenUser;
        this.dkuser = dkuser;
        this.iswanzheng = iswanzheng;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMoble() {
        return moble;
    }

    public void setMoble(String moble) {
        this.moble = moble;
    }

    public String getAllMoble() {
        return allMoble;
    }

    public void setAllMoble(String allMoble) {
        this.allMoble = allMoble;
    }

    public String getTokenUser() {
        return tokenUser;
    }

    public void setTokenUser(String tokenUser) {
        this.tokenUser = tokenUser;
    }

    public String getDkuser() {
        return dkuser;
    }

    public void setDkuser(String dkuser) {
        this.dkuser = dkuser;
    }

    public String getIswanzheng() {
        return iswanzheng;
    }

    public void setIswanzheng(String iswanzheng) {
        this.iswanzheng = iswanzheng;
    }
}
