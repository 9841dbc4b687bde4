package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

/**
 * 征信忘记密码: the credit centre's password reset page; the login name and new password go back
 * to the login screen.
 */
public class ZhengxinForgetPwdUi extends ZhengxinWebActivity {

    @Override
    protected String getPageTitle() {
        return "忘记密码";
    }

    @Override
    protected String getPageUrl() {
        return CREDIT_CENTRE_URL + "resetPassword.do?method=init";
    }

    @Override
    protected boolean returnsCredentials() {
        return true;
    }
}
