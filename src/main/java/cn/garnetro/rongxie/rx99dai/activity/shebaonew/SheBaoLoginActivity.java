package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.activity.shebao.GongJuLoginActivity;

/**
 * 社保查询登录: the social security site of the user's city ("shebao.LOGIN_URL", from the city
 * list of getshebaoFlag), where the user logs in and reads the account.
 */
public class SheBaoLoginActivity extends GongJuLoginActivity {

    /**
     * All behavior comes from GongJuLoginActivity; this class only supplies the page title and the
     * key of the login address.
     */
    public SheBaoLoginActivity() {
        super("社保查询", "shebao.LOGIN_URL");
    }
}
