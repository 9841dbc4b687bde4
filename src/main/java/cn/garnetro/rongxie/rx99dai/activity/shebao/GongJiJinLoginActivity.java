package cn.garnetro.rongxie.rx99dai.activity.shebao;

/**
 * 公积金查询登录: the housing fund site of the user's city ("gongjijin.LOGIN_URL", from the city
 * list of getgongjijinFlag), where the user logs in and reads the account.
 */
public class GongJiJinLoginActivity extends GongJuLoginActivity {

    /**
     * The starter must put the login address under "gongjijin.LOGIN_URL".
     */
    public GongJiJinLoginActivity() {
        super("公积金查询", "gongjijin.LOGIN_URL");
    }
}
