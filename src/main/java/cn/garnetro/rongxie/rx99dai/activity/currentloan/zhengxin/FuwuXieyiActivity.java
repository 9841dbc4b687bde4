package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

/**
 * 协议/说明网页: title and address from the "agreement_TITLE" and "agreement_URL" extras.
 */
public class FuwuXieyiActivity extends ZhengxinWebActivity {

    @Override
    protected String getPageTitle() {
        return getIntent().getStringExtra("agreement_TITLE");
    }

    @Override
    protected String getPageUrl() {
        return getIntent().getStringExtra("agreement_URL");
    }
}
