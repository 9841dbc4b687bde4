package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

/**
 * 征信注册: the credit centre's registration page; the login name and password chosen there go
 * back to the login screen.
 */
public class ZhengxinRegistActivity extends ZhengxinWebActivity {

    @Override
    protected String getPageTitle() {
        return "征信注册";
    }

    @Override
    protected String getPageUrl() {
        return CREDIT_CENTRE_URL + "userReg.do?method=initReg";
    }

    @Override
    protected boolean returnsCredentials() {
        return true;
    }
}
