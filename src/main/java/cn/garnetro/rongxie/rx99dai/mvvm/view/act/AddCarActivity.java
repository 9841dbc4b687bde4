/*
 * Runs the screen where a user adds a vehicle by typing or scanning a plate body, engine number
 * and frame number, choosing a plate prefix and a size, then submitting. initData reads the saved
 * city, which defaults to 上海, and asks queryViolation for a prefix. queryVehicleInfo then runs
 * loadWeiZhangResult, whose engineno and frameno values decide whether the engine and frame rows
 * are shown. The same lookup runs again when a prefix is picked in the bottom dialog or read from
 * a licence photo. The photo path asks for camera and storage permission, gets an OCR token once,
 * and takes a picture to xsz.jpg. onActivityResult then hands that file to recognizeLicense, which
 * fills the fields and stores imagePath and vehicleJson for the submit call, and validateInput
 * gates that call on the last lookup.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActAddCarBinding;
import cn.garnetro.rongxie.rx99dai.entity.CarDataEntry;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.Cheese;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car.CarSuppleInforActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.CustomViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DateViewModel;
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

/**
 * 添加车辆
 */

public class AddCarActivity extends BaseBindingActivity<ActAddCarBinding> {
    /**
     * 行驶证图片（由压缩后的位图转换）
     */
    private String imagePath;
    /**
     * Escaped key/value text built by buildVehicleJson from the OCR words_result; stays null until
     * a licence is recognised and is sent as-is with every submit.
     */
    private String vehicleJson;
    /**
     * First argument of loadPaymentUrl on submit; nothing in this class reassigns it.
     */
    private String saveSource = "savebyweiche";
    /**
     * Assigned in initViews; initData, the listeners and the OCR callbacks all dereference it, so
     * they must run after initViews.
     */
    private WeiZhangViewModel weiZhangViewModel;
    private UserInfoViewModel userInfoViewModel;
    private DateViewModel dateViewModel;
    private CustomViewModel customViewModel;
    private CarDataEntry carData;
    /**
     * Sent as a string with each submit. A "timeout" status adds one; "suc" or any other status
     * resets it to 1. For example, two timeouts in a row make the third submit send "3".
     */
    private int retryCount = 1;  // 初始为1

    /**
     * The camera result is recognised in onActivityResult by its content-type extra, not by
     * comparing against this code.
     */
    private static final int REQUEST_CODE_CAMERA = 102;

    /**
     * 显示图片对话框
     */
    private AlertDialog imageDialog;
    /**
     * The view inside imageDialog; kept so later calls can swap its picture without rebuilding the
     * dialog.
     */
    private AppCompatImageView imageView;
    /**
     * Builds one dialog on the first call and reuses it afterwards. On creation it shows the
     * dialog, makes a tap on the image dismiss it, clears the window background, and sizes the
     * window to 80% of the display width and 40% of its height.
     */
    private void showImageDialog(@DrawableRes int resId){
        if (imageDialog == null){
            imageView = new AppCompatImageView(context);
            imageView.setImageResource(resId);
            imageDialog = new AlertDialog.Builder(context).setView(imageView).create();
            imageDialog.setCanceledOnTouchOutside(true);
            imageDialog.show();
            imageView.setOnClickListener(v -> {
                if (imageDialog != null){
                    imageDialog.dismiss();
                }
            });
            // Window setup is wrapped so that a failure only logs and the dialog still shows at
            // its default size.
            try {
                imageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = imageDialog.getWindow().getAttributes();
                // For a 1080x1920 display this gives a height of 768 and a width of 864; both are
                // truncated by the int cast.
                p.height = (int) (d.getHeight() * 0.4);
                p.width = (int) (d.getWidth() * 0.8);
                imageDialog.getWindow().setAttributes(p);
            }catch (Exception e){
                LogUtils.log("mImageDialog.getWindow() is null");
            }
        }else{
            // Later calls only change the image, so the size set on the first call carries over.
            imageView.setImageResource(resId);
            imageDialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_car;
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("添加车辆");
        // Small car starts selected; on submit a selected tvSmallcar sends "2", otherwise "1".
        binding.tvSmallcar.setSelected(true);
        binding.tvLagercar.setSelected(false);

        // A TransformationMethod only changes what is displayed, so getText() on these fields
        // still returns the case the user typed, and that is what validation and submit use.
        binding.tvCpnum.setTransformationMethod(new AllCapTransformationMethod());
        binding.tvFdjnum.setTransformationMethod(new AllCapTransformationMethod());
        binding.tvCjnum.setTransformationMethod(new AllCapTransformationMethod());

        String text = getResources().getString(R.string.cwzxy);
        SpannableString ss = new SpannableString(text);
        // Underlines the whole agreement string, from index 0 to its length.
        ss.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvFwtk.setText(ss);

        // tvNewny is shown only while the trimmed plate body is longer than 6 characters. For
        // example, "A12345" (6) hides it and "A123456" (7) shows it.
        RxViewUtils.observeTextChanges(binding.tvCpnum,0,s->{
            if(s.trim().length() > 6){
                binding.tvNewny.setVisibility(View.VISIBLE);
            }else{
                binding.tvNewny.setVisibility(View.GONE);
            }
        });

        //右上角问题解答
        binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);
        // Reuses the title bar's finish view as a help icon that opens the FAQ page in
        // GongjuLinkWebViewActivity.
        binding.titlebarBack.tvFinish.setImageResource(R.drawable.help_home);
        binding.titlebarBack.tvFinish.setOnClickListener(v->{
            new IntentUtils.Builder(context)
                    .setClass(GongjuLinkWebViewActivity.class)
                    .putExtra("gongju.TITLE", "常见问题")
                    .putExtra("gongju.URL", "https://tools.example/carwzQAQ.aspx?classId=675")
                    .putExtra("gongju.NEED_CITY","")
                    .build().startActivity(true);
        });
        // All four view models are scoped to this activity through ViewModelProviders.of(this).
        this.weiZhangViewModel = ViewModelProviders.of(this).get(WeiZhangViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        dateViewModel = ViewModelProviders.of(this).get(DateViewModel.class);
        customViewModel = ViewModelProviders.of(this).get(CustomViewModel.class);
    }


    @Override
    protected void initData() {
        // The city name comes from SpUtils under the key "city"; an empty value is replaced just
        // below.
        binding.tvCity.setText(SpUtils.getString("city"));

        // 初始化时如果城市为空，默认为上海
        if (binding.tvCity.getText().toString().isEmpty()){
            binding.tvCity.setText("上海");
        }

        // The query is keyed by the city name. Only onSuccess does anything, so a failure leaves
        // the prefix and the field visibility unchanged.
        weiZhangViewModel.queryViolation(binding.tvCity.getText().toString(), new RetrofitNetListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                queryVehicleInfo(result);
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows the given prefix in tvSh and looks it up with the user token. Status "suc" means the
     * prefix is supported; any other status only shows the server message.
     */
    private void queryVehicleInfo(String city) {
        binding.tvSh.setText(city);
        weiZhangViewModel.loadWeiZhangResult(city,userInfoViewModel.getToken()).observe(this, bywc -> {
            if(bywc.getStatus().equals("suc")){
                // A value of "0" hides the row and its divider. For example, engineno "0" and
                // frameno "6" hide the engine row and show the frame row, and validateInput then
                // checks only the frame number.
                if(!bywc.getEngineno().equals("0")){
                    binding.linearFdjnum.setVisibility(View.VISIBLE);
                    binding.viewFdjnum.setVisibility(View.VISIBLE);
                }else{
                    binding.linearFdjnum.setVisibility(View.GONE);
                    binding.viewFdjnum.setVisibility(View.GONE);
                }
                if(!bywc.getFrameno().equals("0")){
                    binding.linearCjnum.setVisibility(View.VISIBLE);
                    binding.viewCjnum.setVisibility(View.VISIBLE);
                }else{
                    binding.linearCjnum.setVisibility(View.GONE);
                    binding.viewCjnum.setVisibility(View.GONE);
                }
            }else{
                ToastUtils.showBottomToast(bywc.getMsg());
            }
        });
    }

    @Override
    protected void initListeners() {
        // The two size buttons act as a pair: each click selects one and clears the other.
        RxViewUtils.clickWithNetworkCheck(binding.tvSmallcar,()->{
            binding.tvSmallcar.setSelected(true);
            binding.tvLagercar.setSelected(false);
        });

        RxViewUtils.clickWithNetworkCheck(binding.tvLagercar,()->{
            binding.tvSmallcar.setSelected(false);
            binding.tvLagercar.setSelected(true);
        });

        //跳转到用户服务协议页面
        RxViewUtils.clickWithNetworkCheck(binding.tvFwtk,() ->{
            // Opens the service agreement in the same web view activity used for the FAQ.
            new IntentUtils.Builder(context)
                    .putExtra("gongju.TITLE", "用户服务协议")
                    .putExtra("gongju.URL", "https://app.example/about.aspx?id=238")
                    .setClass(GongjuLinkWebViewActivity.class)
                    .build().startActivity(true);
        });

        // 发动机格式示例
        RxViewUtils.clickWithNetworkCheck(binding.ivFdjQuestion, () -> showImageDialog(R.drawable.fadongji3x));
        // 车架号格式示例
        RxViewUtils.clickWithNetworkCheck(binding.ivCjhQuestion, () -> showImageDialog(R.drawable.chejia3x));
        // Shows the general plate tip image in the same reusable dialog as the engine and frame
        // examples.
        RxViewUtils.clickWithNetworkCheck(binding.ivCarQuestion,() -> showImageDialog(R.drawable.tishi2x));

        // 选择车牌前缀
        RxViewUtils.clickWithNetworkCheck(binding.tvSh,()-> {
            // The grid of prefixes from Cheese.PLATE_PROVINCES is built only on the first tap and
            // kept in cityDialog.
            if (cityDialog == null){
                cityDialog = BottomDialog.create(getSupportFragmentManager());
                List<String> carPos = new ArrayList<>();
                Collections.addAll(carPos, Cheese.PLATE_PROVINCES);
                cityDialog.setViewListener(v -> {
                    GridView gridView = v.findViewById(R.id.gridView);
                    // Each cell dismisses the dialog and looks up the chosen prefix. tvSh is
                    // updated only on "suc", so an unsupported prefix keeps the previous one and
                    // shows the message.
                    gridView.setAdapter(new CommonAdapter<String>(context, R.layout.layout_bottom_item_city,carPos) {
                        @Override
                        protected void convert(ViewHolder holder, String s, int position) {
                            holder.setText(R.id.tc_jsCity, s);
                            RxViewUtils.clickWithNetworkCheck(holder.getView(R.id.tc_jsCity),()->{
                                cityDialog.dismiss();

                                weiZhangViewModel.loadWeiZhangResult(s,userInfoViewModel.getToken()).observe(AddCarActivity.this, bywc -> {
                                    if(bywc.getStatus().equals("suc")){
                                        if(!bywc.getEngineno().equals("0")){
                                            binding.linearFdjnum.setVisibility(View.VISIBLE);
                                            binding.viewFdjnum.setVisibility(View.VISIBLE);
                                        }else{
                                            binding.linearFdjnum.setVisibility(View.GONE);
                                            binding.viewFdjnum.setVisibility(View.GONE);
                                        }
                                        if(!bywc.getFrameno().equals("0")){
                                            binding.linearCjnum.setVisibility(View.VISIBLE);
                                            binding.viewCjnum.setVisibility(View.VISIBLE);
                                        }else{
                                            binding.linearCjnum.setVisibility(View.GONE);
                                            binding.viewCjnum.setVisibility(View.GONE);
                                        }
                                        binding.tvSh.setText(s);
                                    }else{
                                        ToastUtils.showBottomToast(bywc.getMsg());
                                    }
                                });

                            });
                        }
                    });
                });
                cityDialog.setLayoutRes(R.layout.layout_bottom_city);
                cityDialog.show();
            }else{
                // Later taps redisplay the dialog that was already built.
                cityDialog.show(getSupportFragmentManager());
            }
        });

        RxViewUtils.clickWithNetworkCheck(binding.tvCity,()-> {
            // The result comes back under request code 101 and is handled at the top of
            // onActivityResult.
            new IntentUtils.Builder(this).setClass(LocationActivity.class).build().startActivityForResult(101);
        });

        // 返回上一页
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack,this::finishWithAnimation);

        // On submit, checks the input first, then sends the plate, the numbers, the size and the
        // OCR data through loadPaymentUrl.
        RxViewUtils.clickWithNetworkCheck(binding.buttonLogin, () -> {
            if (!validateInput()){return;}

            // The plate body is split into its first character and the rest. For example, tvSh "沪"
            // and tvCpnum "A12345" send "沪", "A" and "12345". getLine() reads the last lookup,
            // which validateInput has confirmed is non-null with status "suc".
            weiZhangViewModel.loadPaymentUrl(saveSource,"add", userInfoViewModel.getToken(),
                    binding.tvSh.getText().toString(),
                    binding.tvCpnum.getText().toString().substring(0,1),
                    binding.tvCpnum.getText().toString().substring(1),
                    binding.tvCjnum.getText().toString(),
                    binding.tvFdjnum.getText().toString(),
                    binding.tvSmallcar.isSelected() ? "2" : "1",
                    "save",
                    weiZhangViewModel.getWeiZhangDataBywc().getLine(),
                    imagePath, vehicleJson,String.valueOf(retryCount),  true).observe(this, url-> {
                assert (url != null);
                dismissLoadingDialog();
                // Three outcomes: "timeout" keeps the user here to retry, "suc" moves on, and
                // anything else shows the message.
                if (url.getStatus().equals("timeout")){
                    ToastUtils.showBottomToast(url.getMsg());
                    retryCount++;  // timeout 时递增重试次数
                }else if (url.getStatus().equals("suc")){
                    retryCount = 1;  // 成功后重置
                    // Notifies RxBus subscribers under codes 33 and 36, with value 0, before
                    // leaving the screen.
                    RxBus.getInstance().postWithCode(0,33);
                    RxBus.getInstance().postWithCode(0,36);

                    // Passes the full plate, prefix plus body (for example "沪A12345"), and
                    // finishes this activity.
                    new IntentUtils.Builder(context)
                            .setClass(CarSuppleInforActivity.class)
                            .putExtra("cpNum", binding.tvSh.getText().toString() + binding.tvCpnum.getText().toString())
                            .build().startActivityAndFinish(true);
                }else{
                    retryCount = 1;  // 错误后重置
                    ToastUtils.showBottomToast(url.getMsg());
                }
            });
        });


        // 行驶证识别
        RxViewUtils.clickWithPermission(binding.linearShibie, (aBoolean) -> {
            // The flag is true only when all three requested permissions were granted.
            if (aBoolean) {
                // The flag starts false, and a successful token request sets it to true, so only
                // the first scan waits for initAccessToken before opening the camera.
                if (!customViewModel.isNetworkAvailable()) {
                    // 首次使用先获取 OCR token，成功后再打开相机
                    OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
                        @Override
                        public void onResult(AccessToken token) {
                            customViewModel.setNetworkAvailable(true);
                            LogUtils.log("token obtained");
                            Intent intent = new Intent(context, CameraActivity.class);
                            // The photo is written to the fixed file xsz.jpg, and onActivityResult
                            // reads that same path back.
                            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtils.getFile("xsz.jpg").getAbsolutePath());
                            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
                            startActivityForResult(intent, REQUEST_CODE_CAMERA);
                        }

                        @Override
                        public void onError(OCRError error) {
                            // On a token error the camera is not opened and the flag stays false,
                            // so the next tap tries again.
                            LogUtils.log("licence方式获取token失败" + error.getMessage());
                        }
                    }, getApplicationContext());
                } else {
                    Intent intent = new Intent(context, CameraActivity.class);
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtils.getFile("xsz.jpg").getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
            } else {
                ToastUtils.showBottomToast("权限没有打开，无法启动拍照");
            }
        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 101 is the city picker opened from binding.tvCity. Its result re-runs the same
        // city query as initData.
        if (requestCode == 101 && data != null && data.getExtras() != null) {
            // The picker returns the city name under "Location.RESULT"; it replaces the shown city
            // before the lookup reruns.
            binding.tvCity.setText(data.getExtras().getString("Location.RESULT"));
            weiZhangViewModel.queryViolation(binding.tvCity.getText().toString(), new RetrofitNetListener<String>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String result) {
                    queryVehicleInfo(result);
                }

                @Override
                public void onFailure(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }


        // Runs for any result that carries data, including request 101. Recognition starts only
        // when the returned content type equals CONTENT_TYPE_GENERAL, and the image is always read
        // from the fixed xsz.jpg path.
        if (data != null){
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            String filePath = FileUtils.getFile("xsz.jpg").getAbsolutePath();
            if (!TextUtils.isEmpty(contentType) && CameraActivity.CONTENT_TYPE_GENERAL.equals(contentType)) {
                recognizeLicense(filePath);
            }
        }
    }

    /**
     * Runs the vehicle-licence OCR on the photo, then fills the form from the result and stores
     * imagePath and vehicleJson. The message dialog opened here is dismissed in onResult, in
     * onError and in the outer catch.
     */
    private void recognizeLicense(String filePath) {
        showMessageDialog("行驶证校验中..");
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        // 开启方向探测
        param.putParam("detect_direction", true);
        try {
            OCR.getInstance().recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
                @Override
                public void onResult(OcrResponseResult idCardResult) {
                    dismissLoadingDialog();
                    Logger.e("idCardResult = " + idCardResult);
                    // Compression with Luban and bitmap decoding run on the io scheduler; the form
                    // is filled on the main thread.
                    Observable.just(filePath).map(path -> {
                        try {
                            return Luban.with(context).load(path).get();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // When Luban throws, this returns null. The next map then fails, and the
                        // error reaches the error handler of subscribe.
                        return null;
                    }).map(list -> list.get(0).getAbsolutePath())
                    .map(path -> {
                        Logger.e("image :path : " + path);
                        Bitmap bitmap = FileUtils.decodeBitmap(path);
                        return bitmap;
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> {
                        // A null bitmap stops here, before imagePath, vehicleJson or any field
                        // changes.
                        if(bitmap== null){
                            ToastUtils.showBottomToast("图片解析出错，请重试!");
                            return;
                        }
                        try {
                            // imagePath is set before the JSON is parsed, so if parsing fails
                            // later it keeps the new value while the fields may be only partly
                            // filled.
                            imagePath = FileUtils.bitmapToString(bitmap);
                            JSONObject json = new JSONObject(idCardResult.getJsonRes()).
                                    getJSONObject("words_result");

                            vehicleJson = buildVehicleJson(json);
                            // For example, "沪A12345" puts "沪" in tvSh and "A12345" in tvCpnum.
                            String license = json.getJSONObject("号牌号码").getString("words");
                            binding.tvSh.setText(license.substring(0, 1));
                            binding.tvCpnum.setText(license.substring(1, license.length()));
                            binding.tvFdjnum.setText(json.getJSONObject("发动机号码").getString("words"));

                            binding.tvCjnum.setText(json.getJSONObject("车辆识别代号").getString("words"));
                            // Only the exact type "小型轿车" selects small car; any other type selects
                            // large.
                            if (json.getJSONObject("车辆类型").getString("words").equals("小型轿车")){
                                binding.tvSmallcar.setSelected(true);
                                binding.tvLagercar.setSelected(false);
                            }else{
                                binding.tvSmallcar.setSelected(false);
                                binding.tvLagercar.setSelected(true);
                            }

                            // Looks up the recognised prefix so that the engine and frame rows
                            // match it, using the same rules as queryVehicleInfo.
                            weiZhangViewModel.loadWeiZhangResult(binding.tvSh.getText().toString(),
                                    userInfoViewModel.getToken()).observe(AddCarActivity.this, bywc -> {
                                if(bywc.getStatus().equals("suc")){
                                    if(!bywc.getEngineno().equals("0")){
                                        binding.linearFdjnum.setVisibility(View.VISIBLE);
                                        binding.viewFdjnum.setVisibility(View.VISIBLE);
                                    }else{
                                        binding.linearFdjnum.setVisibility(View.GONE);
                                        binding.viewFdjnum.setVisibility(View.GONE);
                                    }
                                    if(!bywc.getFrameno().equals("0")){
                                        binding.linearCjnum.setVisibility(View.VISIBLE);
                                        binding.viewCjnum.setVisibility(View.VISIBLE);
                                    }else{
                                        binding.linearCjnum.setVisibility(View.GONE);
                                        binding.viewCjnum.setVisibility(View.GONE);
                                    }
                                }else{
                                    ToastUtils.showBottomToast(bywc.getMsg());
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }catch (Exception e){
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
        } catch (Exception e){
            LogUtils.log("e :" + e.getMessage());
            ToastUtils.showBottomToast("识别错误，请重新尝试");
            dismissLoadingDialog();
        }
    }

    /**
     * Created on the first tap of tvSh and reused after that.
     */
    private BottomDialog cityDialog;

    /**
     * Produces text whose quotes are preceded by a backslash. For example, two keys would give
     * {\"所有人\":\"X\",\"品牌型号\":\"Y\"}. If any key is missing, the JSONException stops appending and
     * the string returned has no closing brace.
     */
    private String buildVehicleJson(JSONObject json) {
        StringBuffer vehicleJson = new StringBuffer();
        try {
            vehicleJson.append("{");
            appendJsonField(vehicleJson,"所有人", json.getJSONObject("所有人").getString("words"));
            appendJsonField(vehicleJson,"发证日期", json.getJSONObject("发证日期").getString("words"));
            appendJsonField(vehicleJson,"使用性质", json.getJSONObject("使用性质").getString("words"));
            appendJsonField(vehicleJson,"发动机号码", json.getJSONObject("发动机号码").getString("words"));
            appendJsonField(vehicleJson,"号牌号码", json.getJSONObject("号牌号码").getString("words"));
            appendJsonField(vehicleJson,"住址", json.getJSONObject("住址").getString("words"));
            appendJsonField(vehicleJson,"注册日期", json.getJSONObject("注册日期").getString("words"));
            appendJsonField(vehicleJson,"车辆识别代号", json.getJSONObject("车辆识别代号").getString("words"));
            appendJsonField(vehicleJson,"车辆类型", json.getJSONObject("车辆类型").getString("words"));
            appendJsonField(vehicleJson,"品牌型号", json.getJSONObject("品牌型号").getString("words"));
            vehicleJson.append("}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vehicleJson.toString();
    }

    /**
     * Wraps the key and the value each in backslash-quote pairs, joined by a colon. A comma
     * follows every key except 品牌型号, because buildVehicleJson appends that key last.
     */
    private void appendJsonField(StringBuffer sb, String key, String value) {
        sb.append("\\");
        sb.append("\"");
        sb.append(key);
        sb.append("\\");
        sb.append("\"");
        sb.append(":");
        sb.append("\\");
        sb.append("\"");
        sb.append(value);
        sb.append("\\");
        sb.append("\"");
        if (!key.equals("品牌型号")) {
            sb.append(",");
        }
    }

    @Override
    protected void releaseResources() {
    }

    /**
     * 参数验证
     */
    private boolean validateInput() {
        // The checks run in order and stop at the first failure, which shows a toast.
        if (binding.tvCpnum.getText().toString().equals("")){
            ToastUtils.showBottomToast("车牌号码不能空");
            return false;
        }

        // The plate body must have at least 5 characters: "A123" (4) is rejected and "A1234" is
        // accepted.
        if (binding.tvCpnum.getText().toString().length() <= 4){
            ToastUtils.showBottomToast("请输入正确的车牌号码");
            return false;
        }

        // The frame and engine numbers are required only while their rows are visible, which the
        // last lookup decides.
        if (binding.linearCjnum.getVisibility() == View.VISIBLE &&
        binding.tvCjnum.getText().toString().equals("")){
            ToastUtils.showBottomToast("车架号不能空");
            return false;
        }

        if (binding.linearFdjnum.getVisibility() == View.VISIBLE &&
                binding.tvFdjnum.getText().toString().equals("")){
            ToastUtils.showBottomToast("发动机号不能空");
            return false;
        }

        // All three checks below give the same message. Submit needs a lookup result whose status
        // is "suc".
        if(weiZhangViewModel.getWeiZhangDataBywc() == null ){
            ToastUtils.showBottomToast("该城市暂不支持查询");
            return false;
        }
        if(weiZhangViewModel.getWeiZhangDataBywc().getStatus() == null){
            ToastUtils.showBottomToast("该城市暂不支持查询");
            return false;
        }
        if(!weiZhangViewModel.getWeiZhangDataBywc().getStatus().equals("suc")){
            ToastUtils.showBottomToast("该城市暂不支持查询");
            return false;
        }
        return true;
    }
}
