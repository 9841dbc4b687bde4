package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

/**
 * 找回登录名: the credit centre's page that sends the login name to the registered phone.
 */
public class ZhengxinForgetLoginnameUi extends ZhengxinWebActivity {

    @Override
    protected String getPageTitle() {
        return "找回登录名";
    }

    @Override
    protected String getPageUrl() {
        return CREDIT_CENTRE_URL + "findLoginName.do?method=init";
    }
}
