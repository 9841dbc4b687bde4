/*
 * Lets a user look up a driving-licence record by driving the page at a configured link in one web
 * view, while a second web view shows that site's captcha image. The user picks a city and issue
 * date and types the licence number, archive number and captcha; the number, date and archive
 * number can also be filled by OCR of photos. The login button injects these into the page through
 * script templates from JiaShiZhengViewModel, then polls the page markup every two seconds through
 * the local_obj bridge until a configured regex matches. The match goes with the form fields and
 * any encoded photos to the backend, and a successful reply opens LicenseDetailActivity. The flags
 * canSubmit, isAborted and isCaptchaFound are shared by the click handler, the poll, page alerts
 * and the bridge to keep one attempt running at a time and to end the poll.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityLicenseScoreBinding;
import cn.garnetro.rongxie.rx99dai.entity.JiaShiZhengEntity;
import cn.garnetro.rongxie.rx99dai.entity.JszEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.BaseCar;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.CustomViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DateViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.JiaShiZhengViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.OnViewClick;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.webview.X5CoreWebView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.drakeet.materialdialog.MaterialDialog;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class LicenseScoreActivity extends BaseBindingActivity<ActivityLicenseScoreBinding> implements OnViewClick {
    /**
     * Built once in onResume and set to null again in releaseResources; the date-row click handler
     * calls methods on it, so it has to exist by the time the user can tap that row.
     */
    private TimePickerView.Builder datePickerBuilder;

    /**
     * False while a city's configuration is loading. It becomes true when the login page's
     * selection script returns, or at once when no city is set. The city picker opens only while
     * it is true, and a load failure shows the error dialog only while it is false.
     */
    private boolean cityReady = false;
    JiaShiZhengViewModel jiaShiZhengViewModel;
    UserInfoViewModel userInfoViewModel;
    CustomViewModel customViewModel;
    private AlertDialog mImageDialog;
    private AppCompatImageView mImageView;

    /**
     * Extra from the launching intent, changed to "" in initViews when missing. A non-empty value
     * with no city extra puts the screen in binding mode, which changes the title and button text.
     * It is also sent with the query and adds an extra RxBus event after a successful reply.
     */
    private String cpNum;
    /**
     * Request codes that onActivityResult uses to tell a front photo, a back photo and a city
     * choice apart.
     */
    private static final int REQUEST_CAMERA_FRONT = 102;
    private static final int REQUEST_CAMERA_BACK = 103;
    private static final int REQUEST_LOCATION = 101;
    /**
     * False from the moment a login attempt starts until a page alert, the poll timeout, or the
     * end or failure of the backend query sets it back. checkInput rejects a new attempt while it
     * is false.
     */
    private boolean canSubmit = true;
    /**
     * Set by a page alert. It stops the pending evaluate callback from starting a poll, and it
     * stops the last poll tick from showing the busy dialog after the alert has already ended the
     * attempt.
     */
    private boolean isAborted = false;
    /**
     * Set by showSource when the configured regex matches the page markup. The last poll tick
     * reports a timeout only while this is still false.
     */
    private boolean isCaptchaFound;
    /**
     * Handle to the running two-second poll. It is unsubscribed on a regex match, on a page alert
     * or at the timeout, so no further markup dumps are requested.
     */
    private Subscription pollSubscription;
    private me.drakeet.materialdialog.MaterialDialog errorDialog;
    /**
     * jsAlertDialog is built on the first page alert and then reused with the new message.
     * messageDialog is not assigned here.
     */
    private MaterialDialog messageDialog, jsAlertDialog;

    @Override
    protected void initViews() {
        jiaShiZhengViewModel = ViewModelProviders.of(this).get(JiaShiZhengViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        customViewModel = ViewModelProviders.of(this).get(CustomViewModel.class);
        initLoginWebView(binding.webView);
        initCaptchaWebView(binding.webViewYzm);
        // Read before initData runs, because initData calls cpNum.isEmpty() and needs the non-null
        // value set just below.
        cpNum = getIntent().getStringExtra("cpNum");
        String city = getIntent().getStringExtra("city");
        if (cpNum == null || cpNum.isEmpty()) {
            cpNum = "";
        } else {
            // Binding mode means a cpNum is present but no city was passed in. In that mode the
            // button label changes to one that asks to query and bind the licence.
            if (city == null || city.isEmpty()) {
                binding.buttonLogin.setText("查询并绑定驾驶证");

            }
        }
    }

    public boolean isNotAborted() {
        return !isAborted;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps the observer and the builder from being created again on every
        // resume. After releaseResources clears the builder, the next resume builds it again.
        if (datePickerBuilder == null) {
            DateViewModel dateViewModel = ViewModelProviders.of(this).get(DateViewModel.class);
            dateViewModel.getDateText(2).observe(this, s -> {
                // A result of 1 from compareWithNow is treated as a picked date later than today.
                // That date is refused with a toast, and any other date is copied into the date
                // field.
                if (dateViewModel.compareWithNow(s, "yyyy-MM-dd") == 1) {
                    ToastUtils.showBottomToast("不能超过当前时间");
                } else {
                    binding.tvRq.setText(s);
                }
            });
            datePickerBuilder = dateViewModel.getTimePickerBuilder();
        }
    }

    private void initCaptchaWebView(X5CoreWebView webView) {
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        webView.setShowProgressbar(false);
        webView.getSettings().setGeolocationEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Each finger-down on the captcha view reloads the captcha URL, so a tap fetches a new
        // image. Returning false lets the touch continue to the web view as usual.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.webViewYzm.loadUrl(jiaShiZhengViewModel.getJiaShiZheng().getYzmurl());
                }
                return false;
            }
        });
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        webView.setListener(this, new X5CoreWebView.Listener() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // After each captcha page load, the whole html element's inner markup is wrapped
                // in a head tag and passed to the bridge's searchSource method.
                binding.webViewYzm.loadUrl("javascript:window.local_obj.searchSource('<head>'+" +
                        "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }

            @Override
            public void onVisitedHistoryUpdated(WebView webView, String s, boolean b) {

            }

            @Override
            public void onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                LogUtils.log("onWebViewJsAlert");

            }
        });
    }

    private void initLoginWebView(X5CoreWebView webView) {
        webView.getSettings().setGeolocationEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        webView.setListener(this, new X5CoreWebView.Listener() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // The login button stays disabled from the start of a page load until the
                // selection script below has run on the finished page.
                binding.buttonLogin.setClickable(false);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Runs the city's selection script on the loaded login page. Only when it returns
                // is the screen marked ready: the button is enabled, the progress bar hidden and
                // the captcha view shown.
                binding.webView.evaluateJavascript(jiaShiZhengViewModel.getJiaShiZheng().getSelectOne(), value -> {
                    cityReady = true;
                    binding.buttonLogin.setClickable(true);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.webViewYzm.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onVisitedHistoryUpdated(WebView webView, String s, boolean b) {

            }

            @Override
            public void onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                dismissLoadingDialog();
                canSubmit = true;
                isAborted = true;
                if (pollSubscription != null) {
                    pollSubscription.unsubscribe();
                }
                // No dialog is shown while the activity is finishing. The alert is still confirmed
                // below either way.
                if (!isFinishing()) {
                    if (jsAlertDialog == null) {
                        jsAlertDialog = new MaterialDialog(LicenseScoreActivity.this).setTitle("提示")
                                .setMessage(s1)
                                .setCanceledOnTouchOutside(true)
                                .setPositiveButton("确定", view -> {
                                    jsAlertDialog.dismiss();
                                    canSubmit = true;
                                });
                        jsAlertDialog.show();
                    } else {
                        jsAlertDialog.setMessage(s1);
                        jsAlertDialog.show();
                    }
                }
                // The page's alert call stays blocked until the result is confirmed, so this runs
                // even when no dialog is shown.
                jsResult.confirm();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.setNestedScrollingEnabled(true);
        }
    }

    @Override
    protected void initData() {
        String title = "";
        String city = getIntent().getStringExtra("city");
        // The title comes from the "credit.link_title" extra. In binding mode (a cpNum but no
        // city) it is wrapped after a bind prefix. With no extras the title stays empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("credit.link_title");
            if (!cpNum.isEmpty()) {
                if (city == null || city.isEmpty()) {
                    title = "绑定驾驶证" + "(" + title + ")";
                }
            }
        }
        binding.titlebarBack.tvTitlebarTitle.setText(title);
        // The last saved city is the default. A city extra from the intent replaces it and also
        // fills in the archive number, licence number and date, and hides both OCR buttons.
        binding.tvCity.setText(SpUtils.getString("city"));
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("city") != null && !intent.getStringExtra("city").isEmpty()) {
            binding.editBh.setText(intent.getStringExtra("dangan"));
            binding.editNum.setText(intent.getStringExtra("jiashizheng"));
            binding.tvCity.setText(intent.getStringExtra("city"));
            binding.tvRq.setText(intent.getStringExtra("date"));
            binding.ivShibieFy.setVisibility(View.GONE);
            binding.ivShibieZb.setVisibility(View.GONE);
        }
        // The back-photo OCR button is hidden in every case, whatever the branch above did.
        binding.ivShibieFy.setVisibility(View.GONE);

        loadLicenseData(true);
    }

    /**
     * Fetches the configuration for the city now in the city field. On success it loads the login
     * page and the captcha. With an empty city nothing is fetched and cityReady is set to true, so
     * the city picker can still open.
     */
    private void loadLicenseData(boolean showProgress) {
        if (binding.tvCity.getText().toString().isEmpty()) {
            cityReady = true;
            return;
        }
        jiaShiZhengViewModel.loadJiaShiZhengInfo(binding.tvCity.getText().toString(), new RetrofitNetListener<JiaShiZhengEntity.JSZBean>() {
            @Override
            public void onStart() {
                // Marks the city as not ready for the whole request, which blocks the city picker.
                // When showProgress is true, the captcha view is swapped for the progress bar
                // until the login page finishes loading.
                cityReady = false;
                if (showProgress) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.webViewYzm.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                try {
                    // The dialog appears only while no city is ready. Confirming it closes the
                    // screen, because without a configuration the form cannot log in.
                    if (!cityReady) {
                        LicenseScoreActivity.this.errorDialog = new MaterialDialog(LicenseScoreActivity.this.context).setMessage("未能查询到相关城市信息，请稍后重试").setPositiveButton
                                ("确认", view -> {
                            LicenseScoreActivity.this.errorDialog.dismiss();
                            LicenseScoreActivity.this.finishWithAnimation();
                        });
                        LicenseScoreActivity.this.errorDialog.show();
                    }
                } catch (Exception ex) {
                    LogUtils.log("error :" + ex.getMessage());
                }
            }

            @Override
            public void onSuccess(JiaShiZhengEntity.JSZBean data) {
                try {
                    // Photos encoded for an earlier city are dropped, so a query never sends
                    // images taken before the city changed.
                    backImageBase64 = "";
                    frontImageBase64 = "";
                    binding.webView.loadUrl(jiaShiZhengViewModel.getJiaShiZheng().getLianjie());
                    binding.webViewYzm.loadUrl(jiaShiZhengViewModel.getJiaShiZheng().getYzmurl());
                } catch (Exception e) {
                    LogUtils.log("success e : " + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Shown when the poll runs out without a match. Confirming it closes the loading dialog.
     */
    public void showServerBusyDialog() {
        MdDialogUtils.showPositiveDialog(this.context, "提示", "服务器维护中,请您稍后重试!", view -> {
            dismissLoadingDialog();
        });
    }

    @Override
    protected void initListeners() {
        // Each login press resets the three attempt flags and shows the loading dialog. It then
        // runs four configured script pieces joined in order: the licence-number, archive-number
        // and captcha templates, with their {0}, {1} and {2} placeholders replaced by the escaped
        // field values, and then the prompt script.
        RxViewUtils.clickWithNetworkCheck(binding.buttonLogin, () -> {
            if (!checkInput()) {
                return;
            }
            canSubmit = false;
            isAborted = false;
            isCaptchaFound = false;
            showMessageDialog("登录中");
            binding.webView.evaluateJavascript(jiaShiZhengViewModel.getJiaShiZheng().getDlsNumber().replace("{0}", escapeJsString(binding.editNum.getText())) +
                    jiaShiZhengViewModel.getJiaShiZheng().getDlsArchivewNumber().replace("{1}", escapeJsString(binding.editBh.getText())) +
                    jiaShiZhengViewModel.getJiaShiZheng().getDlsCodeNumber().replace("{2}", escapeJsString(binding.editYym.getText())) +
                    jiaShiZhengViewModel.getJiaShiZheng().getDlsPrompt(), value -> {
                // A page alert may already have aborted the attempt while the script ran. In that
                // case no poll is started.
                if (!isAborted) {
                    // poll the page source every 2 seconds until a result is matched or the attempts run out
                    pollSubscription = Observable.interval(2, TimeUnit.SECONDS)
                            .take(31).subscribeOn(Schedulers.immediate())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(LicenseScoreActivity.this.bindToLifecycle())
                            .subscribe(new Subscriber() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Object o) {
                                    handleTick((Long) o);
                                }

                                public void handleTick(Long aLong) {
                                    Logger.i("aLong = " + aLong);
                                    // For example, a match at tick 5 sets isCaptchaFound and
                                    // unsubscribes, so tick 30 never arrives. With no match, tick
                                    // 30 finds the flag false and reports the server as busy.
                                    if (aLong < 30) {
                                        binding.webView.loadUrl("javascript:window.local_obj.showSource('<head>" +
                                                "'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                                    } else if (aLong >= 30 && !isCaptchaFound) {
                                        if (!isAborted) {
                                            dismissLoadingDialog();
                                            canSubmit = true;
                                            showServerBusyDialog();
                                            if (pollSubscription != null)
                                                pollSubscription.unsubscribe();
                                        }
                                    }
                                }
                            });
                }
            });
        });
        RxViewUtils.clickWithNetworkCheck(binding.linearCsxz, () -> {
            // The picker opens only when no city load is in flight. Its answer comes back under
            // REQUEST_LOCATION.
            if (cityReady)
                new IntentUtils.Builder(LicenseScoreActivity.this).setClass(LocationActivity.class).build().startActivityForResult(REQUEST_LOCATION);
        });
        // The issue-date picker covers the years from 2000 to the current year and shows only the
        // year, month and day columns.
        RxViewUtils.clickWithNetworkCheck(binding.linearJszrq, () -> datePickerBuilder
                .setRange(2000, Calendar.getInstance().get(Calendar.YEAR))
                .setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show());
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack, this::finishWithAnimation);
        // Tapping the captcha field moves the cursor to the end of its text.
        RxViewUtils.clickWithNetworkCheck(binding.editYym, () -> binding.editYym.setSelection(binding.editYym.getText().toString().length()));
        // Each hint icon opens the shared image dialog with a sample picture of where that field
        // is printed. Taps are throttled with a window of 1.
        RxViewUtils.throttleClick(binding.ivJszHaoma, 1, () -> showImageDialog(R.drawable.che_jiashihao));
        RxViewUtils.throttleClick(binding.ivJszDangan, 1, () -> showImageDialog(R.drawable.che_dangan));
        RxViewUtils.throttleClick(binding.ivJszRiqi, 1, () -> showImageDialog(R.drawable.che_lingzhengriqi));
        RxViewUtils.clickWithNetworkCheck(binding.linearChangeYzm, () -> {
            binding.webViewYzm.loadUrl(jiaShiZhengViewModel.getJiaShiZheng().getYzmurl());
        });

        // Needs camera and storage permission. isNetworkAvailable is used here as a flag for
        // whether the OCR access token has already been fetched. The first tap fetches the token
        // and sets the flag, and later taps go straight to the camera.
        RxViewUtils.clickWithPermission(binding.ivShibieZb, granted -> {
            if (granted) {
                if (!customViewModel.isNetworkAvailable()) {
                    OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
                        @Override
                        public void onResult(AccessToken result) {
                            handleToken(result);
                        }

                        public void handleToken(AccessToken result) {
                            // The token callback can arrive after the user has left the screen.
                            // Starting the camera at that point is skipped.
                            if (isFinishing()) {
                                return;
                            }
                            String token = result.getAccessToken();
                            customViewModel.setNetworkAvailable(true);
                            LogUtils.log("token : " + token);
                            Intent intent2 = new Intent(context, CameraActivity.class);
                            // The camera writes the front photo to a fixed file, jszZb.jpg, which
                            // onActivityResult reads back by the same name. Every new shot
                            // overwrites the last one.
                            intent2.putExtra("outputFilePath", FileUtils.getFile("jszZb.jpg").getAbsolutePath());
                            intent2.putExtra("contentType", "general");
                            startActivityForResult(intent2, REQUEST_CAMERA_FRONT);
                        }

                        @Override
                        public void onError(OCRError error) {
                            // A token failure is only logged, so the tap seems to do nothing and
                            // the flag stays false for the next try.
                            LogUtils.log("licence方式获取token失败" + error.getMessage());
                        }
                    }, getApplicationContext());
                } else {
                    Intent intent2 = new Intent(context, CameraActivity.class);
                    intent2.putExtra("outputFilePath", FileUtils.getFile("jszZb.jpg").getAbsolutePath());
                    intent2.putExtra("contentType", "general");
                    startActivityForResult(intent2, REQUEST_CAMERA_FRONT);
                }
            } else {
                ToastUtils.showBottomToast("权限没有打开，无法启动拍照");
            }
        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_EXTERNAL_STORAGE});
        // Same flow as the front-photo button, except the photo goes to jszFy.jpg and returns
        // under REQUEST_CAMERA_BACK for archive-number recognition.
        RxViewUtils.clickWithPermission(binding.ivShibieFy, granted -> {
            if (granted) {
                if (!customViewModel.isNetworkAvailable()) {
                    OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
                        @Override
                        public void onResult(AccessToken result) {
                            handleToken(result);
                        }

                        public void handleToken(AccessToken result) {
                            if (isFinishing()) {
                                return;
                            }
                            String token = result.getAccessToken();
                            customViewModel.setNetworkAvailable(true);
                            LogUtils.log("token : " + token);
                            Intent intent2 = new Intent(context, CameraActivity.class);
                            intent2.putExtra("outputFilePath", FileUtils.getFile("jszFy.jpg").getAbsolutePath());
                            intent2.putExtra("contentType", "general");
                            startActivityForResult(intent2, REQUEST_CAMERA_BACK);
                        }

                        @Override
                        public void onError(OCRError error) {
                            LogUtils.log("licence方式获取token失败" + error.getMessage());
                        }
                    }, getApplicationContext());
                } else {
                    Intent intent2 = new Intent(context, CameraActivity.class);
                    intent2.putExtra("outputFilePath", FileUtils.getFile("jszFy.jpg").getAbsolutePath());
                    intent2.putExtra("contentType", "general");
                    startActivityForResult(intent2, REQUEST_CAMERA_BACK);
                }
            } else {
                ToastUtils.showBottomToast("权限没有打开，无法启动拍照");
            }
        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_EXTERNAL_STORAGE});
    }

    private static String escapeJsString(CharSequence input) {
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>' || c == '`' || c == '$') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The dialog and its image view are created on the first call only. Later calls just swap the
     * picture and show it again. Tapping the image closes the dialog.
     */
    private void showImageDialog(@DrawableRes int resId) {
        if (mImageDialog == null) {
            mImageView = new AppCompatImageView(context);
            mImageView.setOnClickListener(view -> {
                mImageDialog.dismiss();
            });
            mImageView.setImageResource(resId);
            mImageDialog = new AlertDialog.Builder(context)
                    .setView(mImageView)
                    .create();
            // The window size is set after show(). Height is 40% of the screen and width 80%; for
            // example a 1080×1920 display gives 864 wide by 768 high. If the window cannot be
            // reached, this is only logged and the dialog keeps its default size.
            mImageDialog.show();
            try {
                mImageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                WindowManager.LayoutParams p = mImageDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p.height = (int) (d.getHeight() * 0.4);   //高度设置为屏幕的0.4
                p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
                mImageDialog.getWindow().setAttributes(p);     //设置生效
            } catch (Exception e) {
                LogUtils.log("mImageDialog.getWindow() is null");
            }
        } else {
            mImageView.setImageResource(resId);
            mImageDialog.show();
        }
    }

    private boolean checkInput() {
        // This rejects only when both lengths are wrong, so an 18-character licence number passes
        // whatever the archive number is. So does a 15-character archive number with a number of
        // any length.
        if (binding.editNum.getText().length() != 18 && binding.editBh.getText().length() != 15) {
            ToastUtils.showBottomToast("请输入正确的驾驶证号码");
            return false;
        }
        // The archive number must have at least 12 characters, and the captcha exactly 4.
        if (binding.editBh.getText().length() < 12) {
            ToastUtils.showBottomToast("请输入正确的驾驶证编号");
            return false;
        }
        if (binding.editYym.getText().toString().equals("")) {
            ToastUtils.showBottomToast("验证码不能为空");
            return false;
        } else if (binding.editYym.getText().length() != 4) {
            ToastUtils.showBottomToast("请输入正确的验证码");
            return false;
        }
        // An attempt still running blocks a new one. The date is checked last, so a missing date
        // is reported only after every other check has passed.
        if (!canSubmit) {
            ToastUtils.showBottomToast("您的操作过于频繁，请稍后重试");
            return false;
        }
        if (binding.tvRq.getText().toString().isEmpty()) {
            ToastUtils.showBottomToast("请选择驾驶证领证日期");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_license_score;
    }

    @Override
    protected void releaseResources() {
        // Clearing the builder makes the next onResume create a fresh date picker and observer.
        if (datePickerBuilder != null) {
            datePickerBuilder = null;
        }
    }

    /**
     * Base64 of the compressed front and back photos, filled in by the OCR callbacks and sent with
     * the backend query. Both are emptied each time a city configuration loads.
     */
    private String backImageBase64 = "", frontImageBase64 = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A city choice with no data or extras is ignored. A valid choice replaces the city and
        // reloads its configuration with the progress bar shown.
        if (requestCode == REQUEST_LOCATION && data != null && data.getExtras() != null) {
            binding.tvCity.setText(data.getExtras().getString("Location.RESULT"));
            loadLicenseData(true);
        } else if (requestCode == REQUEST_CAMERA_FRONT) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String contentType = data.getStringExtra("contentType");
                    // The photo is read from the known output file, not from the result intent. It
                    // is recognised only when the result is OK and the returned content type is
                    // "general".
                    String filePath = FileUtils.getFile("jszZb.jpg").getAbsolutePath();
                    if (!TextUtils.isEmpty(contentType) && "general".equals(contentType)) {
                        recognizeDrivingLicense2(filePath);
                    }
                }
            }
        } else if (requestCode == REQUEST_CAMERA_BACK) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String contentType = data.getStringExtra("contentType");
                    String filePath = FileUtils.getFile("jszFy.jpg").getAbsolutePath();
                    if (!TextUtils.isEmpty(contentType) && "general".equals(contentType)) {
                        recognizeArchiveImage(filePath);
                    }
                }
            }
        }
    }

    /**
     * Sends the front photo to driving-licence OCR with direction detection. On a result, the
     * photo is compressed with Luban on the io scheduler and decoded to a bitmap. Back on the main
     * thread it is stored as frontImageBase64, and the licence number and first issue date are
     * copied into the form.
     */
    private void recognizeDrivingLicense2(String filePath) {
        showMessageDialog("驾驶证校验中..");
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        param.putParam("detect_direction", true);
        try {
            OCR.getInstance().recognizeDrivingLicense(param, new OnResultListener<OcrResponseResult>() {
                @Override
                public void onResult(OcrResponseResult result) {
                    handleResult(result);
                }

                public void handleResult(final OcrResponseResult idCardResult) {
                    dismissLoadingDialog();
                    Observable.just(filePath)
                            .map(s -> {
                                try {
                                    // If compression throws an IOException, null is returned. The
                                    // next map's files.get(0) then fails, and the error handler
                                    // shows the image-parse toast.
                                    List<File> files = Luban.with(context).load(s).get();
                                    return files;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    return null;
                                }
                            })
                            .map(files -> files.get(0).getAbsolutePath())
                            .map(s -> {
                                Logger.e("image :path : " + s);
                                return FileUtils.decodeBitmap(s);
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bitmap -> {
                                if (bitmap == null) {
                                    ToastUtils.showBottomToast("图片解析出错，请重试!");
                                    return;
                                }
                                Logger.e("idCardResult = " + idCardResult);
                                try {
                                    frontImageBase64 = FileUtils.bitmapToString(bitmap);
                                    JSONObject jsonObject = new JSONObject(idCardResult.getJsonRes());
                                    binding.editNum.setText(jsonObject.getJSONObject("words_result").getJSONObject("证号").getString("words"));
                                    String cardDate = jsonObject.getJSONObject("words_result").getJSONObject("初次领证日期").getString("words");
                                    // Only an 8-digit date is reformatted, for example 20150312
                                    // becomes 2015-03-12. Any other length leaves the date field
                                    // as it was.
                                    if (cardDate.length() == 8) {
                                        binding.tvRq.setText(cardDate.substring(0, 4) + "-" + cardDate.substring(4, 6) + "-" + cardDate.substring(6));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    ToastUtils.showBottomToast("识别错误，请重新尝试");
                                }
                            }, throwable -> ToastUtils.showBottomToast("图片解析出错，请重试!"));
                }

                @Override
                public void onError(OCRError error) {
                    dismissLoadingDialog();
                    ToastUtils.showBottomToast("识别错误，请重新尝试");
                    Logger.e("error = " + error.getMessage());
                }
            });
        } catch (Exception e) {
            LogUtils.log("e :" + e.getMessage());
            ToastUtils.showBottomToast("识别错误，请重新尝试");
            dismissLoadingDialog();
        }
    }

    /**
     * Runs general accurate OCR on the back photo and looks for the first recognised line that
     * contains the archive-number label. That line's photo is compressed and encoded into
     * backImageBase64, and its digits go into the archive-number field.
     */
    private void recognizeArchiveImage(String filePath) {
        showMessageDialog("驾驶证校验中..");
        GeneralBasicParams generalBasicParams = new GeneralBasicParams();
        generalBasicParams.setDetectDirection(true);
        generalBasicParams.setImageFile(new File(filePath));
        OCR.getInstance().recognizeAccurateBasic(generalBasicParams, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                handleResult(result);
            }

            public void handleResult(final GeneralResult generalResult) {
                dismissLoadingDialog();
                // The loop returns after the first matching line, so the error toast below appears
                // only when no line contains the label.
                for (WordSimple wordSimple : generalResult.getWordList()) {
                    if (wordSimple.getWords().contains("档案编号")) {
                        Observable.just(filePath)
                                .map(s -> {
                                    try {
                                        List<File> files = Luban.with(context).load(s).get();
                                        return files;
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        return null;
                                    }
                                })
                                .map(files -> files.get(0).getAbsolutePath())
                                .map(s -> {
                                    Logger.e("image :path : " + s);
                                    return FileUtils.decodeBitmap(s);
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bitmap -> {
                                    if (bitmap == null) {
                                        ToastUtils.showBottomToast("图片解析出错，请重试!");
                                        return;
                                    }
                                    backImageBase64 = FileUtils.bitmapToString(bitmap);
                                    Logger.e(wordSimple.getWords());

                                    // Every run of non-digits is removed, so a line reading "label
                                    // 1234 5678" gives 12345678.
                                    binding.editBh.setText(wordSimple.getWords().replaceAll("[^\\d]+", ""));
                                }, throwable -> ToastUtils.showBottomToast("图片解析出错，请重试!"));
                        return;
                    }
                }
                ToastUtils.showBottomToast("识别错误，请重新尝试");
            }

            @Override
            public void onError(OCRError error) {
                dismissLoadingDialog();
                ToastUtils.showBottomToast("识别错误，请重新尝试");
            }
        });
    }

    /**
     * True when the touch falls outside the bounds of the given EditText. The bounds come from its
     * position in the window plus its width and height. Points exactly on an edge count as outside
     * because of the strict comparisons. A null or non-EditText view always gives false.
     */
    private boolean isOutsideEditText(View v, MotionEvent event) {
        if (v == null || !(v instanceof EditText))
            return false;
        int[] location = new int[]{0, 0};
        v.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        return !(event.getX() > left) || !(event.getX() < right)
                || !(event.getY() > top) || !(event.getY() < bottom);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down outside the focused text field, the keyboard is hidden. The event is
        // always passed on, so taps still reach their targets.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly. A null
            // token skips the call.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Registered as local_obj on both web views. The injected scripts call its methods with the
     * page markup wrapped in a head tag.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            Logger.e("showSource html = " + html);
            // The pattern is compiled from the city configuration on every call. Only the first
            // match in the dumped markup is used.
            Pattern compile = Pattern.compile(jiaShiZhengViewModel.getJiaShiZheng().getRegexString());

            Matcher matcher = compile.matcher(html);
            if (matcher.find()) {
                // Marking the match and stopping the poll first keeps tick 30 from reporting a
                // timeout while the backend query is still running.
                isCaptchaFound = true;
                if (pollSubscription != null)
                    pollSubscription.unsubscribe();
                String ss = matcher.group();
                // The backend query gets the matched text, the city, the user token, the licence
                // and archive numbers, the date, cpNum and both photo strings, in that order.
                jiaShiZhengViewModel.queryViolations(ss, binding.tvCity.getText().toString(), userInfoViewModel.getToken(), binding.editNum.getText().toString(),
                        binding.editBh.getText().toString(), binding.tvRq.getText().toString(), cpNum, backImageBase64, frontImageBase64)
                        .subscribe(new Subscriber<AesEntity.RowsBean>() {
                            @Override
                            public void onCompleted() {
                                // Both completion and error close the loading dialog and allow
                                // another attempt. Any error shows the network toast.
                                dismissLoadingDialog();
                                canSubmit = true;
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showBottomToast("网络未连接,请检查网络!");
                                canSubmit = true;
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onNext(AesEntity.RowsBean aesBase) {
                                handleRows(aesBase);
                            }

                            public void handleRows(AesEntity.RowsBean aesBase) {
                                // The reply's d field is decrypted and parsed as BaseCar of
                                // JszEntity. A result of "suc" with at least one row counts as
                                // success. Anything else shows the server's msg as a toast.
                                Logger.e(RetrofitUtils.getInstance().decryptString(aesBase.getD()));
                                final BaseCar<JszEntity> baseCar = GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(aesBase.getD()), new TypeToken<BaseCar<JszEntity>>() {
                                });
                                if (baseCar.getResult().equals("suc") && baseCar.getRows() != null && baseCar.getRows().size() > 0) {
                                    // On success, an RxBus message with code 413 is posted, then
                                    // 33 as well in binding mode, and 410 in both cases. The first
                                    // row then opens LicenseDetailActivity and this screen closes.
                                    RxBus.getInstance().postWithCode(0, new RxBusBaseMessage(413, ""));
                                    if (cpNum != null && !cpNum.isEmpty()) {
                                        RxBus.getInstance().postWithCode(0, 33);
                                        RxBus.getInstance().postWithCode(0, 410);
                                        new IntentUtils.Builder(context)
                                                .setClass(LicenseDetailActivity.class)
                                                .putExtra("jszEntity", baseCar.getRows().get(0))
                                                .build()
                                                .startActivity(true);
                                        finish();
                                    } else {
                                        RxBus.getInstance().postWithCode(0, 410);
                                        new IntentUtils.Builder(context)
                                                .setClass(LicenseDetailActivity.class)
                                                .putExtra("jszEntity", baseCar.getRows().get(0))
                                                .build()
                                                .startActivity(true);
                                        finish();
                                    }
                                } else {
                                    ToastUtils.showBottomToast(baseCar.getMsg());
                                }
                            }
                        });
            }
        }

        @JavascriptInterface
        public void searchSource(String html) {
            Logger.i("html = " + html);
            html.contains(jiaShiZhengViewModel.getJiaShiZheng().getYzmurl());
        }
    }
}
