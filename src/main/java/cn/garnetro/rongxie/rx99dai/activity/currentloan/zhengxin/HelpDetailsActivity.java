package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;

import com.jaeger.library.StatusBarUtil;

/**
 * 帮助说明: the help text picked by the "zhengxin.help" extra ("1": 征信查询).
 */
public class HelpDetailsActivity extends BaseActivity {

    private static final String ZHENGXIN_HELP = "1. 首次使用请先点击\"注册\",在征信中心完成注册,登录名可由6-16位数字、字母、\"_\"、\"-\"、\"/\"组成,"
            + "密码在6-20位之间,必须同时包含数字和字母.\n\n"
            + "2. 登录征信中心并提交信用报告查询申请.\n\n"
            + "3. 您在征信的查询请求提交以后,24小时以后可短信得到身份验证码,有效期为7日,过期需重新申请.\n\n"
            + "4. 收到身份验证码后,在本页输入登录名、密码和身份验证码,登录即可查看征信报告.\n\n"
            + "5. 忘记登录名或密码时,可通过\"找回登录名\"、\"忘记密码\"在征信中心找回.";

    @Override
    public void setStatusBarColor() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.colorPrimaryDark), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_zhengxin_help;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = getView(R.id.toolbar);
        AppCompatTextView tvTitle = getView(R.id.tv_title);
        tvTitle.setText("征信帮助");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void initData() {
        AppCompatTextView tvContent = getView(R.id.tv_help_content);
        if ("1".equals(getIntent().getStringExtra("zhengxin.help"))) {
            tvContent.setText(ZHENGXIN_HELP);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {

    }

    //处理ToolBar中左上角的关闭按钮的点击事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
