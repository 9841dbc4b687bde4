/*
 * Login screen that checks a login name, a password and a six-character code as the user types,
 * and enables the login button only when all three pass. Login sends them through
 * AccountModel.submitCreditAuth, and the response's result string picks the next step. "suc" opens
 * the returned URL in GongjuLinkWebViewActivity and finishes this screen. "needsms" opens a dialog
 * whose entry goes to sendSms with the response's token and data type, and any other result shows
 * the response message. The registration and password-recovery screens are started for a result,
 * and the login name and password they return are written back into the fields.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.AccountModel;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.zhengxin.TanzhiAuthEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.jaeger.library.StatusBarUtil;

import me.drakeet.materialdialog.MaterialDialog;

import rx.Subscriber;

public class ZhengxinLoginActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

	/**
	 * Two distinct request codes (10 and 20) let onActivityResult tell the registration result
	 * from the password-recovery result.
	 */
	private static final int REGIST_REQUEST_CODE = 0x0a;
	private static final int FORGET_PWD_REQUEST_CODE = 0x14;
	private TextInputEditText etUsername;
	private TextInputEditText etPassword;
	private TextInputEditText etYzm;
	private AppCompatButton btnLogin;
	private AppCompatTextView tvZhuce;
	private AppCompatTextView tvLogin;
	private AppCompatTextView tvPassword;
	private AppCompatTextView tvYzm;
	private AppCompatTextView tvZhaohuiDengluming;
	private AppCompatTextView tvWangjiMima;
	private AppCompatImageView iv_help;
	private AppCompatCheckBox checkbox;
	private AppCompatTextView tv_xieyi;
	private AppCompatTextView tv_auto_error;
	private AppCompatTextView tv_zhengxin_msg;

	@Override
	public void setStatusBarColor() {
		StatusBarUtil.setColor(this, resources.getColor(R.color.colorPrimaryDark), 0);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_zxlogin;
	}

	@SuppressLint({"JavascriptInterface", "AddJavascriptInterface", "SetJavaScriptEnabled"})
	@Override
	protected void initData() {

	}

	@Override
	protected void releaseResources() {

	}

	/**
	 * Fills the view fields that initListeners attaches handlers to, so they must be set before
	 * listeners are added. The toolbar becomes the action bar with the up arrow shown, so a tap on
	 * it reaches onOptionsItemSelected as android.R.id.home.
	 */
	@Override
	protected void initViews() {
		//1.获取主要控件
		Toolbar toolbar = getView(R.id.toolbar);
		AppCompatTextView tvTitle = getView(R.id.tv_title);
		tvTitle.setText("征信登录");
		iv_help = getView(R.id.iv_help);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		//2.获取子控件
		etUsername = getView(R.id.et_username);
		etPassword = getView(R.id.et_password);
		etYzm = getView(R.id.et_yanzhengma);
		btnLogin = getView(R.id.btn_login);
		tvZhuce = getView(R.id.tv_zhuce);
		tvLogin = getView(R.id.tv_login);
		tvPassword = getView(R.id.tv_password);
		tvYzm = getView(R.id.tv_yzm);
		tvZhaohuiDengluming = getView(R.id.tv_zhaohui_dengluming);
		tvWangjiMima = getView(R.id.tv_wangji_mima);
		checkbox = getView(R.id.checkbox);
		tv_xieyi = getView(R.id.tv_xieyi);
		tv_auto_error = getView(R.id.tv_auth_error);
		tv_zhengxin_msg = getView(R.id.tv_zhengxin_msg);
	}

	@Override
	protected void initListeners() {
		iv_help.setOnClickListener(this);
		btnLogin.setOnClickListener(this);
		tvZhuce.setOnClickListener(this);
		// All three fields share this activity as their TextWatcher, so afterTextChanged must work
		// out which field changed.
		etUsername.addTextChangedListener(this);
		etPassword.addTextChangedListener(this);
		etYzm.addTextChangedListener(this);
		tvZhaohuiDengluming.setOnClickListener(this);
		tvWangjiMima.setOnClickListener(this);
		tv_xieyi.setOnClickListener(this);
		tv_auto_error.setOnClickListener(this);
		tv_zhengxin_msg.setOnClickListener(this);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The focused field is taken to be the one being edited. A setText on an unfocused field,
		// as in doRegisterSucced, updates no error label but still reaches the button check below.
		if (etUsername.isFocused()) {

			if (TextUtils.isEmpty(s)) {
				tvLogin.setText("登录名不能为空");
			} else {
				String un = s.toString();
				// matches() tests the whole string, so "abc_12" (6 characters) clears the hint,
				// while "abc12" (5 characters) or "abc12!" shows it.
				String regex = "^[A-Za-z0-9\\-_/]{6,16}";
				boolean ret = un.matches(regex);
				if (ret) {
					//如果符合正则,将错误提示文字置空
					tvLogin.setText("");
				} else {
					tvLogin.setText("登录名可由6-16位数字,字母,\"_\",\"-\",\"/\"组成");
				}
			}

		} else if (etPassword.isFocused()) {
			if (TextUtils.isEmpty(s)) {
				tvPassword.setText("密码不能为空");
			} else {

				String pwd = s.toString();
				// The two lookaheads reject all-digit and all-letter input. "abc123" passes,
				// "123456" and "abcdef" fail, and "abc12!" fails the character class.
				String regex = "(?!^[0-9]*$)(?!^[a-zA-Z]*$)^([a-zA-Z0-9]{6,20})$";
				boolean ret = pwd.matches(regex);
				if (ret) {
					//如果符合正则,将错误提示文字置空
					tvPassword.setText("");
				} else {
					tvPassword.setText("密码在6-20位之间,只能使用且必须同时包含数字和字母");
				}
			}
		} else if (etYzm.isFocused()) {
			if (TextUtils.isEmpty(s)) {
				tvYzm.setText("验证码不能为空");
			} else if (s.length() != 6) {
				tvYzm.setText("请输入6位验证码");
			} else {
				tvYzm.setText("");
			}
		}
		// Button state is recomputed from all three trimmed fields on every edit, whichever field
		// changed. One failing field keeps login disabled, and selected and enabled always move
		// together.
		String un = etUsername.getText().toString().trim();
		String pwd = etPassword.getText().toString().trim();
		String yzm = etYzm.getText().toString().trim();
		if (un.matches("^[A-Za-z0-9\\-_/]{6,16}") && pwd.matches("(?!^[0-9]*$)(?!^[a-zA-Z]*$)^([a-zA-Z0-9]{6,20})$") && yzm.length() == 6) {
			btnLogin.setSelected(true);
			btnLogin.setEnabled(true);
		} else {
			btnLogin.setSelected(false);
			btnLogin.setEnabled(false);
		}
	}


	@Override
	public void onClick(View v) {
		// Routes clicks by view id. Help, name recovery and the two web-page links start plain
		// activities, while registration and password recovery start for a result so their
		// credentials can come back.
		switch (v.getId()) {
			case R.id.iv_help:
				new IntentUtils.Builder(context)
						.setClass(HelpDetailsActivity.class)
						.putExtra("zhengxin.help", "1")
						.build()
						.startActivity(true);
				break;
			case R.id.btn_login:
				login();
				break;
			case R.id.tv_zhuce:
				new IntentUtils.Builder(context)
						.setClass(ZhengxinRegistActivity.class)
						.build()
						.startActivityForResult(REGIST_REQUEST_CODE);
				break;
			case R.id.tv_zhaohui_dengluming:
				new IntentUtils.Builder(context)
						.setClass(ZhengxinForgetLoginnameUi.class)
						.build()
						.startActivity(true);
				break;
			case R.id.tv_wangji_mima:
				new IntentUtils.Builder(context)
						.setClass(ZhengxinForgetPwdUi.class)
						.build()
						.startActivityForResult(FORGET_PWD_REQUEST_CODE);
				break;
			case R.id.tv_auth_error:
				// Both dialog callbacks are empty, so either button only closes the dialog.
				MdDialogUtils.showCancelableDualDialog(context, "提示", "您在征信的查询请求提交以后,24小时以后可短信得到验证码,有效期为7日,过期需重新申请.","确定","取消",true,(dl)->{},(dl)->{});
				break;
			case R.id.tv_xieyi:
				//加载网页
				new IntentUtils.Builder(context)
						.setClass(FuwuXieyiActivity.class)
						.putExtra("agreement_TITLE", "征信用户服务协议")
						.putExtra("agreement_URL", "https://app.lender.example/about.aspx?id=78")
						.build()
						.startActivity(true);
				break;
			case R.id.tv_zhengxin_msg:
				//加载网页
				new IntentUtils.Builder(context)
						.putExtra("agreement_TITLE", "如何获取征信信息")
						.putExtra("agreement_URL", "http://m.creditguide.example/wenti/zhengxin")
						.setClass(FuwuXieyiActivity.class)
						.build()
						.startActivity(true);
				break;
		}
	}

	/**
	 * Replaced each time a response asks for the extra code. The confirm handler reads the
	 * dialog's entry field through dialogCaptchaEdit.
	 */
	private MaterialDialog captchaDialog;
	private TextInputEditText dialogCaptchaEdit;

	/**
	 * Stops with a toast unless the agreement checkbox is ticked, then submits the trimmed field
	 * values. A wait dialog is shown in onStart and dismissed on completion or error, and
	 * bindToLifecycle ties the subscription to this activity.
	 */
	private void login() {

		if (!checkbox.isChecked()) {
			ToastUtils.showBottomToast("请同意服务协议");
			return;
		}

		String UserName = etUsername.getText().toString().trim();
		String Password = etPassword.getText().toString().trim();
		String CaptchaCode = etYzm.getText().toString().trim();
		AccountModel.getInstance().submitCreditAuth(UserName, Password, CaptchaCode)
				.compose(bindToLifecycle())
				.subscribe(new Subscriber() {

					@Override
					public void onStart() {
						super.onStart();
						MdDialogUtils.getInstance().showLongWaitDialog(context);
					}

					@Override
					public void onCompleted() {
						MdDialogUtils.getInstance().dismissLongWaitDialog();
					}

					@Override
					public void onError(Throwable e) {
						MdDialogUtils.getInstance().dismissLongWaitDialog();
						ToastUtils.showBottomToast("网络未连接,请检查网络!");
					}

					@Override
					public void onNext(Object o) {
						handleAuthResult((TanzhiAuthEntity) o);
					}

					private void handleAuthResult(final TanzhiAuthEntity result) {
						// On "suc" the returned URL is opened as the report page, this screen
						// finishes, and RxBus posts 0 with code 17.
						String result1 = result.getResult();
						if (result1.equals("suc")) {
							//登陆成功,进入查询页面
							ToastUtils.showBottomToast("登陆成功");
							//进入征信报告的界面
							new IntentUtils.Builder(context).setClass(GongjuLinkWebViewActivity.class)
									.putExtra("gongju.TITLE", "征信报告")
									.putExtra("gongju.URL", result.getUrl())
									.putExtra("gongju.NEED_CITY", "")
									.build()
									.startActivityAndFinish(true);
							//发送验证成功事件
							RxBus.getInstance().postWithCode(0, 17);

						} else if (result1.equals("needsms")) {
							//需要短信
							View view = View.inflate(context, R.layout.dialog_input_yzm, null);
							// An outside tap does not close this dialog, so it is normally closed
							// by the confirm handler's dismiss.
							captchaDialog = new MaterialDialog(context);
							captchaDialog.setView(view);
							captchaDialog.setCanceledOnTouchOutside(false);
							captchaDialog.show();
							dialogCaptchaEdit = (TextInputEditText) view.findViewById(R.id.et_yzm);
							view.findViewById(R.id.tv_queding).setOnClickListener(view1 -> {
								//得到验证码
								String captchaCode = dialogCaptchaEdit.getText().toString();
								// A blank entry keeps the dialog open and shows a toast. Otherwise
								// the dialog is dismissed before the request goes out.
								if (captchaCode.isEmpty()) {
									ToastUtils.showBottomToast("请输入验证码");
									return;
								}
								captchaDialog.dismiss();
								// The entry is sent together with the token and data type from the
								// first response.
								AccountModel.getInstance().sendSms(captchaCode, result.getTztoken(), result.getDatatype())
										.subscribe(new Subscriber() {

											@Override
											public void onStart() {
												super.onStart();
												MdDialogUtils.getInstance().showLongWaitDialog(context);
											}

											@Override
											public void onCompleted() {
												MdDialogUtils.getInstance().dismissLongWaitDialog();
											}

											@Override
											public void onError(Throwable e) {
												MdDialogUtils.getInstance().dismissLongWaitDialog();
												ToastUtils.showBottomToast("网络未连接,请检查网络!");
											}

											@Override
											public void onNext(Object o) {
												handleAuthResult((TanzhiAuthEntity) o);
											}

											// The second response is handled only as "suc" or as a
											// message. A repeated "needsms" just shows its message
											// as a toast, with no new dialog.
											private void handleAuthResult(TanzhiAuthEntity result) {
												if (result.getResult().equals("suc")) {
													ToastUtils.showBottomToast("登陆成功");
													//进入征信报告的界面
													new IntentUtils.Builder(context).setClass(GongjuLinkWebViewActivity.class)
															.putExtra("gongju.TITLE", "征信报告")
															.putExtra("gongju.URL", result.getUrl())
															.putExtra("gongju.NEED_CITY", "")
															.build()
															.startActivityAndFinish(true);
													//发送验证成功事件
													RxBus.getInstance().postWithCode(0, 17);
												} else {
													ToastUtils.showBottomToast(result.getMsg());
												}
											}

										});
							});
							//显示图片
							if (result.getUrl() != null && !result.getUrl().isEmpty()) {
								AppCompatTextView tvMiaoshu = (AppCompatTextView) view.findViewById(R.id.tv_miaoshu);
								AppCompatImageView iv_tupian = (AppCompatImageView) view.findViewById(R.id.iv_tupian);
								tvMiaoshu.setVisibility(View.VISIBLE);
								iv_tupian.setVisibility(View.VISIBLE);
								tvMiaoshu.setText("请输入验证码");
								RetrofitUtils.getInstance().downloadDecodedBitmap(result.getUrl())
										.subscribe(new Subscriber() {

											@Override
											public void onCompleted() {
											}

											// Download failures are ignored, so the image view
											// stays empty while the code can still be typed.
											@Override
											public void onError(Throwable e) {

											}

											@Override
											public void onNext(Object o) {
												Bitmap bitmap = (Bitmap) o;
												showCaptchaImage(bitmap);
											}

											private void showCaptchaImage(Bitmap bitmap) {
												if (bitmap != null) {
													iv_tupian.setImageBitmap(bitmap);
												}
											}
										});
							}
						} else {
							ToastUtils.showBottomToast(result.getMsg());
						}
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results are applied only when the started screen returned RESULT_OK with data. Both
		// request codes prefill the fields the same way.
		if (resultCode == RESULT_OK && data != null) {
			if (requestCode == REGIST_REQUEST_CODE) {
				//执行注册成功返回的方法
				doRegisterSucced(data);
			} else if (requestCode == FORGET_PWD_REQUEST_CODE) {
				//执行忘记密码返回的方法
				doRegisterSucced(data);
			}
		}
	}

	/**
	 * Reads the "loginname" and "password" extras. Setting the text fires afterTextChanged, which
	 * refreshes the login button state for the filled values.
	 */
	private void doRegisterSucced(Intent data) {
		String loginName = data.getStringExtra("loginname");
		String pwd = data.getStringExtra("password");
		etUsername.setText(loginName);
		etPassword.setText(pwd);
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	//处理ToolBar中左上角的关闭按钮的点击事件
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Only the home (up) item closes the screen, but true is returned for every item, so no
		// selection is passed on.
		if (item.getItemId() == android.R.id.home) {
			closeActivity();
		}

		return true;
	}
}
