/*
 * Collects a vehicle's plate, engine number, frame number and car type, and saves it for
 * traffic-violation lookup. It runs in one of two modes. Update mode is chosen when the launching
 * intent carries "jc": fields arrive prefilled and locked. Add mode takes its city from
 * preferences. Whenever the plate prefix changes (intent, city result, prefix picker or license
 * scan), loadWeiZhangResult is observed and its engineno and frameno flags show or hide the engine
 * and frame rows. validateInput then checks exactly those rows. The scan path runs through
 * permission, the OCR token, CameraActivity writing xsz.jpg, onActivityResult and
 * recognizeLicense, which fills the form and stores imageString and jsonInfo for the submit call.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.View;
import android.widget.GridView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang.WeiZhangItemActivity;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActViolationInquiryBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.Cheese;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.CustomViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeiZhangViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.AllCapTransformationMethod;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.mdui.bottomdialog.BottomDialog;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class ViolationInquiryActivity extends BaseBindingActivity<ActViolationInquiryBinding> {
    private static final int REQUEST_CODE_EXTRA = 201;
    /**
     * Request code for CameraActivity, matched in onActivityResult to start license recognition.
     */
    private final static int REQUEST_CAMERA = 102;
    WeiZhangViewModel weiZhangViewModel;
    UserInfoViewModel userInfoViewModel;
    /**
     * Holds "update" or "add" as chosen in initData, and is passed to loadPaymentUrl as the second
     * argument.
     */
    private String mode;
    private AppCompatImageView imageView;
    private BottomDialog cityDialog;
    private AlertDialog imageDialog;
    /**
     * Never reassigned in this activity, so every submit sends this same value as the first
     * argument of loadPaymentUrl.
     */
    private String saveType = "savebyweiche";

    /**
     * Set only after a license scan parses successfully; without a scan both stay null and are
     * sent to loadPaymentUrl as they are.
     */
    private String imageString, jsonInfo;
    /**
     * Counts consecutive submit attempts. It starts at 1, goes up by one on each "timeout"
     * response and returns to 1 on any other status. Example: two timeouts followed by a third tap
     * sends "3".
     */
    private int retryCount = 1;
    /**
     * Its network-available flag is set to true once an OCR access token is obtained, and the scan
     * button reads it to skip asking for the token again.
     */
    private CustomViewModel customViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.act_violation_inquiry;
    }

    @Override
    protected void initViews() {
        // Small car is the default; on submit the selected state, not any text, decides the car
        // type, with "2" for small and "1" for large.
        binding.smallCarText.setSelected(true);

        binding.lagerCarText.setSelected(false);

        //只显示大写字符
        binding.cpnumInput.setTransformationMethod(new AllCapTransformationMethod());
        // Only the plate, engine and frame inputs get the upper-case display transformation.
        binding.fdjnumInput.setTransformationMethod(new AllCapTransformationMethod());
        binding.cjnumInput.setTransformationMethod(new AllCapTransformationMethod());
        String text = getResources().getString(R.string.cwzxy);
        // The underline span covers the whole disclaimer text, from index 0 to its length, so the
        // entire label reads as a link.
        SpannableString spannableString = new SpannableString(text);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.disclaimerText.setText(spannableString);

        // 车牌号超过6位时显示提示
        RxViewUtils.observeTextChanges(binding.cpnumInput, 0, s -> {
            // The hint appears only when the trimmed input is longer than six characters: "A12345"
            // (6) hides it and "AD12345" (7) shows it.
            if (s.trim().length() > 6){
                binding.newnyText.setVisibility(View.VISIBLE);
            } else {
                binding.newnyText.setVisibility(View.GONE);
            }
        });

        binding.liulanqiView.setVisibility(View.VISIBLE);
        binding.liulanqiView.setImageResource(R.drawable.help_home);
        // The help icon opens the in-app web page with a fixed title and address, passing an empty
        // city extra.
        binding.liulanqiView.setOnClickListener(view -> new IntentUtils.Builder(context)
            .setClass(GongjuLinkWebViewActivity.class)
            .putExtra("gongju.TITLE", "常见问题")
            .putExtra("gongju.URL", "https://tools.example/carwzQAQ.aspx?classId=675")
            .putExtra("gongju.NEED_CITY", "")
            .build()
            .startActivity(true));

        // 初始化各类ViewModel
        weiZhangViewModel = ViewModelProviders.of(this).get(WeiZhangViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        customViewModel = ViewModelProviders.of(this).get(CustomViewModel.class);
    }

    @Override
    protected void initData() {
        binding.titleText.setText("违章查询");
        // The presence of the "jc" extra alone selects update mode; its value becomes the locked
        // plate prefix.
        if (getIntent() != null && getIntent().getStringExtra("jc") != null) {
            // 当前是更新
            mode = "update";

            // The license-scan entry is hidden in update mode, so only typed or passed-in values
            // are used.
            binding.shibieLayout.setVisibility(View.GONE);
            // A carType of "1" selects large; any other non-null value selects small. Both buttons
            // are then disabled, so the type cannot change. Without the extra the default
            // selection stays and remains changeable.
            if (getIntent().getStringExtra("carType") != null) {
                if (getIntent().getStringExtra("carType").equals("1")) {
                    binding.lagerCarText.setSelected(true);
                    binding.lagerCarText.setTextColor(Color.parseColor("#9f9f9f"));
                    binding.smallCarText.setSelected(false);
                } else {
                    binding.smallCarText.setSelected(true);
                    binding.smallCarText.setTextColor(Color.parseColor("#9f9f9f"));
                    binding.lagerCarText.setSelected(false);
                }
                binding.smallCarText.setClickable(false);
                binding.smallCarText.setEnabled(false);
                binding.lagerCarText.setClickable(false);
                binding.lagerCarText.setEnabled(false);
            }
            // The prefix is greyed and disabled, so the prefix picker registered in initListeners
            // cannot be opened for an update.
            binding.shText.setText(getIntent().getStringExtra("jc"));
            binding.shText.setTextColor(Color.parseColor("#9f9f9f"));
            binding.shText.setEnabled(false);
            binding.shText.setClickable(false);
            binding.cpnumInput.setText(getIntent().getStringExtra("cpNum"));
            binding.cpnumInput.setEnabled(false);
            binding.cpnumInput.setTextColor(Color.parseColor("#666666"));

            // Only a non-empty cjNum is filled in. A flag of "1" shows the whole frame row;
            // otherwise only the input view is made visible, and the rule lookup below may still
            // hide the row.
            if (getIntent().getStringExtra("cjNum") != null && !getIntent().getStringExtra("cjNum").isEmpty()) {
                binding.cjnumInput.setText(getIntent().getStringExtra("cjNum").toString());
                if (getIntent().getStringExtra("flag") != null && getIntent().getStringExtra("flag").equals("1")) {
                    binding.cjnumLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.cjnumInput.setVisibility(View.VISIBLE);
                }
            }
            if (getIntent().getStringExtra("fdjNum") != null && !getIntent().getStringExtra("fdjNum").isEmpty()) {
                binding.fdjnumInput.setText(getIntent().getStringExtra("fdjNum").toString());
                if (getIntent().getStringExtra("flag") != null && getIntent().getStringExtra("flag").equals("1")) {
                    binding.fdjnumLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.fdjnumInput.setVisibility(View.VISIBLE);
                }
            }

            // 根据城市、邮箱查询支持的违章信息
            weiZhangViewModel.loadWeiZhangResult(getIntent().getStringExtra("jc"), userInfoViewModel.getToken()).observe(this, bywc -> {
                // An engineno or frameno of "0" hides that row and its underline; any other value
                // shows it. validateInput then requires only the visible rows.
                if (bywc.getStatus().equals("suc")) {
                        // 根据信息隐藏显示发动机、车架号查询的ui
                        if (!bywc.getEngineno().equals("0")) {
                            binding.fdjnumLayout.setVisibility(View.VISIBLE);
                            binding.fdjnumUnderline.setVisibility(View.VISIBLE);
                        } else {
                            binding.fdjnumLayout.setVisibility(View.GONE);
                            binding.fdjnumUnderline.setVisibility(View.GONE);
                        }
                        // 根据信息隐藏显示发动机、车架号查询的ui
                        if (!bywc.getFrameno().equals("0")) {
                            binding.cjnumLayout.setVisibility(View.VISIBLE);
                            binding.cjnumUnderline.setVisibility(View.VISIBLE);
                        } else {
                            binding.cjnumLayout.setVisibility(View.GONE);
                            binding.cjnumUnderline.setVisibility(View.GONE);
                        }
                } else
                    ToastUtils.showBottomToast(bywc.getMsg());
            });
        } else {
            // 当前是 添加
            mode = "add";
            // Add mode reads the stored "city" preference, falling back to "上海" when it is empty.
            binding.cityText.setText(SpUtils.getString("city"));
            if (binding.cityText.getText().toString().isEmpty()){
                binding.cityText.setText("上海");
            }
            // 根据城市更新值
            weiZhangViewModel.queryViolation(binding.cityText.getText().toString(), new RetrofitNetListener<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String response) {
                    queryByCity(response);
                }

                @Override
                public void onFailure(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Sets the prefix text at once, before the rule arrives, and then toggles the engine and frame
     * rows from the result. A non-"suc" status only shows its message, so the new prefix stays
     * with the previous row layout.
     */
    private void queryByCity(String cityName){
        // 改变对应ui
        binding.shText.setText(cityName);
        // 根据城市、邮箱查询支持的违章信息
        weiZhangViewModel.loadWeiZhangResult(cityName, userInfoViewModel.getToken()).observe(this, bywc -> {
            if (bywc.getStatus().equals("suc")) {
                // 根据信息隐藏显示发动机、车架号查询的ui
                if (!bywc.getEngineno().equals("0")) {
                    binding.fdjnumLayout.setVisibility(View.VISIBLE);
                    binding.fdjnumUnderline.setVisibility(View.VISIBLE);
                } else {
                    binding.fdjnumLayout.setVisibility(View.GONE);
                    binding.fdjnumUnderline.setVisibility(View.GONE);
                }
                // 根据信息隐藏显示发动机、车架号查询的ui
                if (!bywc.getFrameno().equals("0")) {
                    binding.cjnumLayout.setVisibility(View.VISIBLE);
                    binding.cjnumUnderline.setVisibility(View.VISIBLE);
                } else {
                    binding.cjnumLayout.setVisibility(View.GONE);
                    binding.cjnumUnderline.setVisibility(View.GONE);
                }
            } else
                ToastUtils.showBottomToast(bywc.getMsg());
        });
    }

    @Override
    protected void initListeners() {
        /*
         * 立即查询
         */
        RxViewUtils.clickWithNetworkCheck(binding.loginButton, () -> {
            // Nothing is sent unless validateInput passes, and that check also guarantees the
            // plate is at least five characters, so the two substrings below cannot go out of
            // range.
            if (validateInput()) {
                // Reacquires the view model if the field is null, because the submit call below
                // dereferences it.
                if (weiZhangViewModel == null)
                    weiZhangViewModel = ViewModelProviders.of(this).get(WeiZhangViewModel.class);

                // The plate input is split into its first character and the rest: "A12345" is sent
                // as "A" and "12345", with the separate prefix text in front of both. The line
                // value comes from the rule the view model last stored, which validateInput has
                // confirmed is present and "suc".
                weiZhangViewModel.loadPaymentUrl(saveType, mode,
                    userInfoViewModel.getToken(), // 用户 token
                    binding.shText.getText().toString(),
                    binding.cpnumInput.getText().toString().substring(0, 1),
                    binding.cpnumInput.getText().toString().substring(1),
                    binding.cjnumInput.getText().toString(), // 车架号（车辆识别代码）
                    binding.fdjnumInput.getText().toString(), // 发动机编号
                    binding.smallCarText.isSelected() ? "2" : "1",
                    "save",
                    weiZhangViewModel.getWeiZhangDataBywc().getLine(),
                    imageString, jsonInfo, String.valueOf(retryCount), true)
                    .observe(this, response -> {
                        assert response != null;
                        dismissLoadingDialog();
                        // A "timeout" keeps the screen and raises retryCount. "suc" resets it,
                        // broadcasts codes 33 and 36, opens the result screen and finishes. Any
                        // other status resets the count and shows the message.
                        if (response.getStatus().equals("timeout")){
                            ToastUtils.showBottomToast(response.getMsg());
                            retryCount ++;
                        } else if (response.getStatus().equals("suc")) {
                            retryCount = 1;
                            RxBus.getInstance().postWithCode(0, Integer.valueOf(33));
                            RxBus.getInstance().postWithCode(0, Integer.valueOf(36));
                            // Code 408 is posted only when the launching intent set this flag to
                            // "1", in addition to codes 33 and 36.
                            String WeiZhangItemActivityFlag = getIntent().getStringExtra("WEI_ZHANG_ITEM_ACITVITY_FLAG");
                            if (WeiZhangItemActivityFlag != null && WeiZhangItemActivityFlag.equals("1")){
                                RxBus.getInstance().postWithCode(0, Integer.valueOf(408));
                            }
                            // The result screen receives the plate input, the prefix as "js", the
                            // same "2"/"1" car type and both numbers as currently typed.
                            new IntentUtils.Builder(context)
                                .putExtra("car.che_pai", binding.cpnumInput.getText().toString())
                                .putExtra("zhi_fu_cheng_gong", "1")
                                .putExtra("js", binding.shText.getText().toString())
                                .putExtra("car_type", binding.smallCarText.isSelected() ? "2" : "1")
                                .putExtra("engine", binding.fdjnumInput.getText().toString())
                                .putExtra("frameno", binding.cjnumInput.getText().toString())
                                .setClass(WeiZhangItemActivity.class)
                                .build()
                                .startActivity(true);
                            // Runs after the result screen is started, so this form is removed
                            // from the back stack on success.
                            finishWithAnimation();
                        } else {
                            retryCount = 1;
                            ToastUtils.showBottomToast(response.getMsg());
                        }
                    });
            }
        });
        // 结束当前activity
        RxViewUtils.clickWithNetworkCheck(binding.backIcon, () -> finishWithAnimation());
        // 识别
        RxViewUtils.clickWithPermission(binding.shibieLayout, granted -> {
            if (granted) {
                // A false flag means no token has been obtained through this view model yet. The
                // token is fetched first, and the camera opens from its callback. A token error is
                // only logged, so the camera stays closed.
                if (!customViewModel.isNetworkAvailable()) {
                    OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
                        @Override
                        public void onResult(AccessToken accessToken) {
                            handleToken(accessToken);
                        }

                        public void handleToken(AccessToken result) {
                            customViewModel.setNetworkAvailable(true);
                            LogUtils.log("token obtained");
                            // CameraActivity writes the photo to the shared xsz.jpg path, and the
                            // "general" content type is what onActivityResult checks before
                            // recognizing it.
                            Intent intent = new Intent(context, CameraActivity.class);
                            intent.putExtra("outputFilePath",
                                FileUtils.getFile("xsz.jpg").getAbsolutePath());
                            intent.putExtra("contentType",
                                "general");
                            startActivityForResult(intent, REQUEST_CAMERA);
                        }

                        @Override
                        public void onError(OCRError error) {
                            LogUtils.log("licence方式获取token失败" + error.getMessage());
                        }
                    }, getApplicationContext());
                } else {
                    // With the flag already set, the camera opens directly with the same output
                    // path and content type as in the token callback.
                    Intent intent = new Intent(context, CameraActivity.class);
                    intent.putExtra("outputFilePath", FileUtils.getFile("xsz.jpg").getAbsolutePath());

                    intent.putExtra("contentType", "general");
                    startActivityForResult(intent, REQUEST_CAMERA);
                }
            } else
                ToastUtils.showBottomToast("权限没有打开，无法启动拍照");
        }, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"});
        // 用户服务协议
        RxViewUtils.clickWithNetworkCheck(binding.disclaimerText, () -> new IntentUtils.Builder(context)
            .putExtra("gongju.TITLE", "用户服务协议")
            .putExtra("gongju.URL", "https://app.example/about.aspx?id=238")
            .setClass(GongjuLinkWebViewActivity.class)
            .build()
            .startActivity(true));
        /*
         * 查询车辆归属地
         */
        RxViewUtils.clickWithNetworkCheck(binding.cityText,
            () -> new IntentUtils.Builder(this).setClass(LocationActivity.class).build().startActivityForResult(101));
        // 发动机号提示图
        RxViewUtils.clickWithNetworkCheck(binding.fdjnumQuestionIcon, () -> showImageDialog(R.drawable.fadongji3x));
        // 车辆类型选择
        RxViewUtils.clickWithNetworkCheck(binding.smallCarText, () -> {
            // Each of the two car-type buttons selects itself and clears the other, so exactly one
            // stays selected.
            binding.smallCarText.setSelected(true);
            binding.lagerCarText.setSelected(false);
        });
        RxViewUtils.clickWithNetworkCheck(binding.lagerCarText, () -> {
            binding.smallCarText.setSelected(false);
            binding.lagerCarText.setSelected(true);
        });
        // 提示
        RxViewUtils.clickWithNetworkCheck(binding.carQuestionIcon, () -> showImageDialog(R.drawable.tishi2x));
        /*
         * 选择简称
         */
        RxViewUtils.clickWithNetworkCheck(binding.shText, () -> {
            // The picker is built once, on the first tap, from Cheese.PLATE_PROVINCES; later taps
            // reshow the same dialog and grid.
            if (cityDialog == null) {
                cityDialog = BottomDialog.create(getSupportFragmentManager());
                final List<String> cities = new ArrayList<>();
                Collections.addAll(cities, Cheese.PLATE_PROVINCES);
                cityDialog.setViewListener(view -> {
                    GridView gridView = view.findViewById(R.id.gridView);
                    gridView.setAdapter(new CommonAdapter<String>(context, R.layout.layout_bottom_item_city, cities) {
                        @Override
                        protected void convert(ViewHolder holder, String s, int position) {
                            holder.setText(R.id.tc_jsCity, s);
                            RxViewUtils.clickWithNetworkCheck(holder.getView(R.id.tc_jsCity), () -> {
                                // The dialog closes before the lookup. Unlike queryByCity, the
                                // prefix text changes only when the rule returns "suc", so a
                                // failed choice keeps the old prefix and its rows.
                                cityDialog.dismiss();
                                // 改变对应ui
                               weiZhangViewModel.loadWeiZhangResult(s, userInfoViewModel.getToken()).observe(ViolationInquiryActivity.this, bywc -> {
                                    if (bywc.getStatus().equals("suc")) {
                                        // 根据信息隐藏显示发动机、车架号查询的ui
                                        if (!bywc.getEngineno().equals("0")) {
                                            binding.fdjnumLayout.setVisibility(View.VISIBLE);
                                            binding.fdjnumUnderline.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.fdjnumLayout.setVisibility(View.GONE);
                                            binding.fdjnumUnderline.setVisibility(View.GONE);
                                        }
                                        // 根据信息隐藏显示发动机、车架号查询的ui
                                        if (!bywc.getFrameno().equals("0")) {
                                            binding.cjnumLayout.setVisibility(View.VISIBLE);
                                            binding.cjnumUnderline.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.cjnumLayout.setVisibility(View.GONE);
                                            binding.cjnumUnderline.setVisibility(View.GONE);
                                        }
                                        binding.shText.setText(s);
                                    } else
                                        ToastUtils.showBottomToast(bywc.getMsg());
                                });
                            });
                        }
                    });
                });
                // The layout and view listener are set before the first show; the reshow branch
                // passes the fragment manager again instead.
                cityDialog.setLayoutRes(R.layout.layout_bottom_city);
                cityDialog.show();
            } else
                cityDialog.show(getSupportFragmentManager());
        });
        // 车架号提示图
        RxViewUtils.clickWithNetworkCheck(binding.cjnumQuestionIcon, () -> showImageDialog(R.drawable.chejia3x));
    }

    /**
     * The first call builds the dialog and its image view and sizes the window to 40% of the
     * display height and 80% of its width; a 1080×1920 display gives 768 by 864 pixels. Later
     * calls only swap the image and reshow, keeping that size.
     */
    private void showImageDialog(@DrawableRes int resId) {
        if (imageDialog == null) {
            imageView = new AppCompatImageView(context);
            imageView.setImageResource(resId);
            imageDialog = new AlertDialog.Builder(context)
                .setView(imageView)
                .create();

            imageDialog.setCanceledOnTouchOutside(true);
            imageDialog.show();
            // Tapping the picture dismisses the dialog, just as tapping outside it does.
            imageView.setOnClickListener(view -> {
                if (imageDialog != null)
                    imageDialog.dismiss();
            });
            // Window sizing is applied after show. Any exception here is only logged, leaving the
            // dialog at its default size with the picture still shown.
            try {
                imageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                Display d = getWindowManager().getDefaultDisplay();
                android.view.WindowManager.LayoutParams p = imageDialog.getWindow().getAttributes();
                p.height = (int) (d.getHeight() * 0.4);
                p.width = (int) (d.getWidth() * 0.8);
                imageDialog.getWindow().setAttributes(p);
            } catch (Exception e) {
                LogUtils.log("mImageDialog.getWindow() is null");
            }
        } else {
            imageView.setImageResource(resId);
            imageDialog.show();
        }
    }

    /**
     * 校验输入
     */
    private boolean validateInput() {
        // Checks run in a fixed order, and the first failure shows its own toast and returns
        // false: empty plate, plate too short, then the frame and engine numbers, then the rule.
        if (binding.cpnumInput.getText().toString().equals("")) {
            ToastUtils.showBottomToast("车牌号码不能空");
            return false;
        }
        // Four characters or fewer is rejected: "A123" fails and "A1234" passes.
        if (binding.cpnumInput.getText().toString().length() <= 4) {
            ToastUtils.showBottomToast("请输入正确的车牌号码");
            return false;
        }
        // The frame and engine numbers are required only while their rows are visible, which the
        // last rule lookup decided.
        if (binding.cjnumLayout.getVisibility() == View.VISIBLE && binding.cjnumInput.getText().toString().equals("")) {
            ToastUtils.showBottomToast("车架号不能空");
            return false;
        }
        if (binding.fdjnumLayout.getVisibility() == View.VISIBLE && binding.fdjnumInput.getText().toString().equals("")) {
            ToastUtils.showBottomToast("发动机号不能空");
            return false;
        }
        // Both a missing rule and a non-"suc" rule give the same unsupported-city message.
        if (weiZhangViewModel.getWeiZhangDataBywc() == null) {
            ToastUtils.showBottomToast("该城市暂不支持查询");
            return false;
        }
        if (!weiZhangViewModel.getWeiZhangDataBywc().getStatus().equals("suc")) {
            ToastUtils.showBottomToast("该城市暂不支持查询");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city picked in the city picker, request 101, replaces the city, its abbreviation
        // and rule, as the stored city does when the screen opens.
        if (requestCode == 101) {
            // A null result, such as backing out of the picker, changes nothing.
            if (data != null) {
                Bundle bundle = data.getExtras();
                binding.cityText.setText(bundle.getString("Location.RESULT"));
                // As in initData, failures of this query are silent and leave the previous prefix
                // and rows in place.
                weiZhangViewModel.queryViolation(binding.cityText.getText().toString(), new RetrofitNetListener<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String response) {
                        queryByCity(response);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        }
        // Recognition needs RESULT_OK, a non-null intent and a "general" content type. The image
        // path is rebuilt from the same xsz.jpg name, not read from the result.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String contentType = data.getStringExtra("contentType");
                String filePath = FileUtils.getFile("xsz.jpg").getAbsolutePath();
                if (!TextUtils.isEmpty(contentType) && "general".equals(contentType))
                    recognizeLicense(filePath);
            }
        }
    }

    /**
     * 获取行驶证识别结果
     */
    private void recognizeLicense(String contentType) {
        // The contentType parameter holds the image file path passed from onActivityResult. The
        // loading dialog shown here is dismissed on every outcome: result, error, or an exception
        // from starting the request.
        showMessageDialog("行驶证校验中..");
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(contentType));
        // 设置是否进行朝向检测
        param.putParam("detect_direction", true);
        try {
            OCR.getInstance().recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
                @Override
                public void onResult(OcrResponseResult result) {
                    handleResult(result);
                }

                public void handleResult(final OcrResponseResult result) {
                    dismissLoadingDialog();
                    Logger.e("idCardResult = " + result);
                    // Compression and bitmap decoding run on an io thread, and form updates run on
                    // the main thread. The OCR result itself is already in hand, and the
                    // compressed image is used only for imageString.
                    Observable.just(contentType)
                        .map(s -> {
                            try {
                                return Luban.with(context)
                                    .load(s)
                                    .get();
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Returning null here makes the next step fail on get(0). That
                                // error reaches the throwable handler, which shows the parse-error
                                // toast.
                                return null;
                            }
                        })
                        .map(fileList -> fileList.get(0).getAbsolutePath())
                        .map(path -> {
                            Logger.e("image :path : " + path);
                            return FileUtils.decodeBitmap(path);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bitmap -> {
                            if (bitmap == null) {
                                ToastUtils.showBottomToast("图片解析出错，请重试!");
                                return;
                            }
                            try {
                                // imageString is set before any field is parsed. If the plate,
                                // engine, frame or type key is missing afterwards, the image stays
                                // stored while the form is only partly filled.
                                imageString = FileUtils.bitmapToString(bitmap);
                                JSONObject jsonObject = new JSONObject(result.getJsonRes()).getJSONObject("words_result");
                                jsonInfo = buildJson(jsonObject);
                                // The first recognized character becomes the prefix and the rest
                                // go to the plate input: a seven-character plate puts one
                                // character in shText and six in cpnumInput.
                                String text = jsonObject.getJSONObject("号牌号码").getString("words");
                                binding.shText.setText(text.substring(0, 1));
                                binding.cpnumInput.setText(text.substring(1, text.length()));
                                binding.fdjnumInput.setText(jsonObject.getJSONObject("发动机号码").getString("words"));
                                binding.cjnumInput.setText(jsonObject.getJSONObject("车辆识别代号").getString("words"));
                                String carType = jsonObject.getJSONObject("车辆类型").getString("words");
                                // Only an exact "小型轿车" selects small; every other recognized type,
                                // including an empty one, selects large.
                                if (carType.equals("小型轿车")) {
                                    binding.smallCarText.setSelected(true);
                                    binding.lagerCarText.setSelected(false);
                                } else {
                                    binding.smallCarText.setSelected(false);
                                    binding.lagerCarText.setSelected(true);
                                }

                                // 根据城市、邮箱查询支持的违章信息
                                weiZhangViewModel.loadWeiZhangResult(binding.shText.getText().toString(), userInfoViewModel.getToken()).observe(ViolationInquiryActivity.this, bywc -> {
                                    if (bywc.getStatus().equals("suc")) {
                                        // 根据信息隐藏显示发动机、车架号查询的ui
                                        if (!bywc.getEngineno().equals("0")) {
                                            binding.fdjnumLayout.setVisibility(View.VISIBLE);
                                            binding.fdjnumUnderline.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.fdjnumLayout.setVisibility(View.GONE);
                                            binding.fdjnumUnderline.setVisibility(View.GONE);
                                        }
                                        // 根据信息隐藏显示发动机、车架号查询的ui
                                        if (!bywc.getFrameno().equals("0")) {
                                            binding.cjnumLayout.setVisibility(View.VISIBLE);
                                            binding.cjnumUnderline.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.cjnumLayout.setVisibility(View.GONE);
                                            binding.cjnumUnderline.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ToastUtils.showBottomToast(bywc.getMsg());
                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                ToastUtils.showBottomToast("识别错误，请重新尝试");
                            }
                        }, throwable -> ToastUtils.showBottomToast("图片解析出错，请重试!"));
                }

                @Override
                public void onError(OCRError error) {
                    // An OCR failure dismisses the loading dialog and asks the user to retry,
                    // leaving the form untouched.
                    dismissLoadingDialog();
                    ToastUtils.showBottomToast("识别错误，请重新尝试");
                    Logger.e("error = " + error.getMessage());
                }
            });
        } catch (Exception e) {
            // Covers exceptions raised while submitting the request, as opposed to errors reported
            // through onError.
            LogUtils.log("e :" + e.getMessage());
            ToastUtils.showBottomToast("识别错误，请重新尝试");
            dismissLoadingDialog();
        }
    }

    /**
     * Produces ten fields in a fixed order, each taken from its "words" value and wrapped in
     * braces. A missing key stops at that field, and the text built so far is returned without the
     * closing brace.
     */
    private String buildJson(JSONObject object) {
        StringBuffer buffer = new StringBuffer();
        try {
            buffer.append("{");
            appendJsonField(buffer, "所有人", object.getJSONObject("所有人").getString("words"));
            appendJsonField(buffer, "发证日期", object.getJSONObject("发证日期").getString("words"));
            appendJsonField(buffer, "使用性质", object.getJSONObject("使用性质").getString("words"));
            appendJsonField(buffer, "发动机号码", object.getJSONObject("发动机号码").getString("words"));
            appendJsonField(buffer, "号牌号码", object.getJSONObject("号牌号码").getString("words"));
            appendJsonField(buffer, "住址", object.getJSONObject("住址").getString("words"));
            appendJsonField(buffer, "注册日期", object.getJSONObject("注册日期").getString("words"));
            appendJsonField(buffer, "车辆识别代号", object.getJSONObject("车辆识别代号").getString("words"));
            appendJsonField(buffer, "车辆类型", object.getJSONObject("车辆类型").getString("words"));
            appendJsonField(buffer, "品牌型号", object.getJSONObject("品牌型号").getString("words"));
            buffer.append("}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    // 以转义引号写出键值对，最后一个字段后不加逗号
    private void appendJsonField(StringBuffer buffer, String key, String value) {
        // For key "住址" and value v this appends \"住址\":\"v\", with literal backslashes. The comma
        // is skipped by matching "品牌型号", so that key must stay last in buildJson.
        buffer.append("\\");
        buffer.append("\"");
        buffer.append(key);
        buffer.append("\\");
        buffer.append("\"");
        buffer.append(":");
        buffer.append("\\");
        buffer.append("\"");
        buffer.append(value);
        buffer.append("\\");
        buffer.append("\"");
        if (!key.equals("品牌型号")) {
            buffer.append(",");
        }
    }

    @Override
    protected void releaseResources() {
    }

}
