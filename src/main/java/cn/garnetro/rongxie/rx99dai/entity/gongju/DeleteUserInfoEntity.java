package cn.garnetro.rongxie.rx99dai.entity.gongju;

/**
 * Answer of deleting one saved social security or housing fund account.
 */
public class DeleteUserInfoEntity {

    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
