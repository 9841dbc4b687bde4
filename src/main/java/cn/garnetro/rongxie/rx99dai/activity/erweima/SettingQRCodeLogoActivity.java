/*
 * Lets the user add a logo to a QR code whose content, type code and colors come from the
 * launching intent. It renders a plain 500-pixel code first, then builds a list of six logo
 * entries on an IO thread and shows it in a horizontal RecyclerView. Picking an entry does one of
 * three things: closes the screen, opens a single-image picker, or decodes a bundled drawable. A
 * picked photo is compressed and decoded off the main thread and then passed, like the drawables,
 * to generateQrWithLogo. That method rebuilds the code from the content with the logo. Finish
 * returns the colors as result code 2 and posts the last bitmap on RxBus with code 409.
 */
package cn.garnetro.rongxie.rx99dai.activity.erweima;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.erweima.QRCodeSeleteLogoAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActivitySettingQrcodeLogoBinding;
import cn.garnetro.rongxie.rx99dai.entity.gongju.qrcode.QRCodeEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.filter.GifSizeFilter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.StatusBarUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.google.zxing.client.result.ParsedResultType;
import com.jaeger.library.StatusBarUtil;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.orhanobut.logger.Logger;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * Implements the adapter's logo callback so each list item's view and position reach
 * onLogoChecked.
 */
public class SettingQRCodeLogoActivity extends BaseBindingActivity<ActivitySettingQrcodeLogoBinding> implements QRCodeSeleteLogoAdapter.SettingQRCodeCheckedLogo {

    //二维码字符串 用于生成二维码
    private String qrContent;
    //二维码类别 1-电话 2-文字 3-wifi
    private String qrType;
    //二维码内容类型
    private ParsedResultType resultType = ParsedResultType.TEXT;
    //二维码颜色前景色
    private int foregroundColor = Color.BLACK;
    //二维码颜色背景色
    private int backgroundColor = Color.WHITE;

    //生成的二维码
    private Bitmap qrBitmap;

    //二维码logo列表
    private ArrayList<QRCodeEntity> logoEntities;
    //二维码logo适配器
    private QRCodeSeleteLogoAdapter logoAdapter;

    @Override
    protected void setStatusBarColor() {
        // Same status bar handling as the color screen: a white bar with dark icons from API 23,
        // otherwise a translucent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, resources.getColor(R.color.colorWhite), 1);
            StatusBarUtils.setLightStatusBar(this);
        } else {// 6.0以下
            int statusBarHeight = 68;
            StatusBarUtil.setTranslucent(this, statusBarHeight);
        }
    }

    @Override
    protected void initViews() {

        binding.titlebarBack.tvTitlebarTitle.setText("logo");

        binding.titlebarBack.rootLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        binding.titlebarBack.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.qc_iv_back));
        binding.titlebarBack.tvTitlebarTitle.setTextColor(getResources().getColor(R.color.colorText3));

        binding.titlebarBack.tvFinish.setImageDrawable(getResources().getDrawable(R.drawable.wancheng));
        binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);

        binding.titlebarBack.rootLayout.setBackgroundColor(Color.WHITE);

        //获取颜色
        backgroundColor = getIntent().getIntExtra("qr_code_bg_color", Color.WHITE);
        // Defaults to black on white when the caller sends no colors. Nothing on this screen
        // changes either value, so finish hands back what arrived.
        foregroundColor = getIntent().getIntExtra("qr_code_color", Color.BLACK);

        Logger.d("mQRCodeBgColor-->" + backgroundColor + "<--mQRCodeColor-->" + foregroundColor);
        //获得传递过来的二维码的内容
        qrContent = getIntent().getStringExtra("qr_code_content");
        //获取二维码分类
        qrType = getIntent().getStringExtra("qr_code_type");

        // A missing qr_code_type extra makes this String switch throw NullPointerException.
        // Unknown values keep resultType at TEXT.
        switch (qrType) {
            case "1"://电话
                resultType = ParsedResultType.TEL;
                break;
            case "2"://文字
                resultType = ParsedResultType.TEXT;
                break;
            case "3"://wifi
                resultType = ParsedResultType.WIFI;
                break;
        }
    }

    /**
     * The plain code is shown at once, while the logo list is built on an IO thread. The stream is
     * tied to the activity lifecycle through bindToLifecycle.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initData() {
        //生成二维码
        generateQrCode();

        // Created on the main thread but filled in the map step below. That same instance is
        // emitted and given to the adapter.
        logoEntities = new ArrayList<>();

        Observable.just(logoEntities)
                .compose(this.bindToLifecycle())
                .map(new Func1<ArrayList<QRCodeEntity>, ArrayList<QRCodeEntity>>() {
                    @Override
                    public ArrayList<QRCodeEntity> call(ArrayList<QRCodeEntity> qrCodeEntities) {
                        Resources resources = getResources();
                        QRCodeEntity qrCode = new QRCodeEntity();
                        qrCode.setDrawable(resources.getDrawable(R.drawable.wu3x));
                        qrCode.setName("无");

                        QRCodeEntity qrCode1 = new QRCodeEntity();
                        qrCode1.setDrawable(resources.getDrawable(R.drawable.zidingyi3x));
                        qrCode1.setName("自定义图片");

                        QRCodeEntity qrCode2 = new QRCodeEntity();
                        qrCode2.setDrawable(resources.getDrawable(R.drawable.weixin3x));
                        qrCode2.setName("微信");

                        QRCodeEntity qrCode3 = new QRCodeEntity();
                        qrCode3.setDrawable(resources.getDrawable(R.drawable.qq_logo3x));
                        qrCode3.setName("QQ");

                        QRCodeEntity qrCode4 = new QRCodeEntity();
                        qrCode4.setDrawable(resources.getDrawable(R.drawable.taobao3x));
                        qrCode4.setName("淘宝");

                        QRCodeEntity qrCode5 = new QRCodeEntity();
                        qrCode5.setDrawable(resources.getDrawable(R.drawable.zhifubao3x));
                        qrCode5.setName("支付宝");

                        // The order of these adds fixes each entry's position, and onLogoChecked
                        // maps it back: 0 none, 1 custom image, 2 to 5 the bundled logos.
                        // Reordering here without changing that switch would attach the wrong
                        // logo.
                        logoEntities.add(qrCode);
                        logoEntities.add(qrCode1);
                        logoEntities.add(qrCode2);
                        logoEntities.add(qrCode3);
                        logoEntities.add(qrCode4);
                        logoEntities.add(qrCode5);

                        return logoEntities;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure while building the entries is only logged, and the list then
                        // stays empty.
                        Logger.d("错误-->" + e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so the emitted list arrives as Object and is cast
                        // back.
                        populateLogoList((ArrayList<QRCodeEntity>) o);
                    }

                    public void populateLogoList(ArrayList<QRCodeEntity> qrCodeEntities) {
                        //激活列表适配器
                        binding.qrCodeLogoRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        // The adapter is created only here, on the main thread, once all six
                        // entries exist.
                        logoAdapter = new QRCodeSeleteLogoAdapter(context, R.layout.adapter_qrcode_select_logo, qrCodeEntities);
                        //重新设置适配器
                        binding.qrCodeLogoRecycler.setAdapter(logoAdapter);
                        //设置logo编辑监听
                        logoAdapter.setLogoListener(SettingQRCodeLogoActivity.this);
                    }
                });
    }

    /**
     * 生成二维码
     */
    private void generateQrCode() {
        //初始化生成二维码编辑器，设定参数
        qrBitmap = new QREncode.Builder(context)
                .setColor(foregroundColor)//设置二维码颜色
                .setQrBackground(backgroundColor)//设置二维码背景
                .setMargin(2)
                .setParsedResultType(resultType)//设置二维码类型
                .setContents(qrContent)//设置内容
                .setSize(500)
                .build()
                .encodeAsBitmap();//生成二维码

        //设置并显示二维码
        binding.qrCodeImage.setImageBitmap(qrBitmap);
    }

    @Override
    protected void initListeners() {
        //返回
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> finishWithAnimation());

        //完成
        RxViewUtils.onViewClick(binding.titlebarBack.tvFinish, view -> {
            //返回并发送消息
            Intent intent = new Intent();

            // Colors pass through unchanged from the intent. Only the bitmap differs from what the
            // caller sent in.
            intent.putExtra("qr_code_bg_color", backgroundColor);
            intent.putExtra("qr_code_color", foregroundColor);
            setResult(2, intent);

            RxBusBaseMessage messageBus = new RxBusBaseMessage(0, qrBitmap);
            // Posts the last logo rendering, or the plain code from initData if no logo was
            // chosen.
            RxBus.getInstance().postWithCode(409, messageBus);

            finishWithAnimation();
        });
    }

    @Override
    public void onLogoChecked(View view, int position, Drawable logo) {
        RxViewUtils.onViewClick(view, view1 -> {
            switch (position) {
                case 0://无
                    // Choosing none closes the screen without setResult or the RxBus post, so no
                    // result or bitmap is sent back.
                    finishWithAnimation();
                    break;
                case 1://自定义
                    // The picked image comes back through onActivityResult under this request
                    // code.
                    openImagePicker(REQUEST_CODE_PICK_IMAGE);
                    break;
                case 2://微信
                    setLogoFromResource(R.drawable.weixin3x);
                    break;
                case 3://qq
                    setLogoFromResource(R.drawable.qq_logo3x);
                    break;
                case 4://淘宝
                    setLogoFromResource(R.drawable.taobao3x);
                    break;
                case 5://支付宝
                    setLogoFromResource(R.drawable.zhifubao3x);
                    break;
                // Positions beyond 5 do nothing.
                default:
                    break;
            }
        });
    }

    /**
     * 调用自定义图库
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 118;

    /**
     * Opens the Matisse picker for images only, allowing one selection and camera capture.
     * Captured photos go through a FileProvider whose authority, the package name plus
     * ".provider", must match the one declared for the app. restrictOrientation(1) passes the
     * value of ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
     */
    private void openImagePicker(int requestCode) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, getPackageName() + ".provider"))
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .originalEnable(true)
                .maxOriginalSize(1)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent is ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_IMAGE:
                    // Matisse.obtainResult runs here on the main thread. The three map steps below
                    // run on the IO thread set by subscribeOn, and the subscriber runs on the main
                    // thread.
                    Observable.just(Matisse.obtainResult(data))
                            .map(new Func1<List<Uri>, List<File>>() {
                                @Override
                                public List<File> call(List<Uri> uris) {
                                    try {
                                        // Luban compresses each picked Uri into a file. On
                                        // IOException the trace is printed and null is passed on,
                                        // so files.get(0) in the next step throws and the error
                                        // handler shows the toast.
                                        return Luban.with(context)
                                                .load(uris)
                                                .get();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                }
                            })
                            .map(new Func1<List<File>, String>() {
                                @Override
                                public String call(List<File> files) {
                                    // Only the first compressed file is used, which with
                                    // maxSelectable(1) is the single pick. An empty list throws
                                    // here and reaches the error handler.
                                    return files.get(0).getAbsolutePath();
                                }
                            })
                            .map(new Func1<String, Bitmap>() {
                                @Override
                                public Bitmap call(String s) {
                                    Logger.e("image :path : " + s);
                                    // A null result is not an error in the stream: the subscriber
                                    // turns it into a toast instead of a rendering.
                                    return FileUtils.decodeBitmap(s);
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Bitmap>() {
                                @Override
                                public void call(Bitmap bitmap) {
                                    if (bitmap == null) {
                                        ToastUtils.showBottomToast("图片解析出错，请重试!");
                                    } else {
                                        generateQrWithLogo(bitmap);
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable e) {
                                    // Any exception from compression, path lookup or decoding ends
                                    // here with the same toast as a null bitmap.
                                    Logger.e("photo cut e : " + e.getMessage());
                                    ToastUtils.showBottomToast("图片解析出错，请重试!");

                                }
                            });
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 从本地Resource中直接生成二维码
     */
    private void setLogoFromResource(int resId) {
        //生成二维码加logo
        generateQrWithLogo(BitmapFactory.decodeResource(getResources(), resId));
    }

    /**
     * 生成贴图的二维码，重新配置参数
     */
    private void generateQrWithLogo(Bitmap bitmap) {
        //初始化生成二维码编辑器，设定参数
        qrBitmap = new QREncode.Builder(context)
                .setColor(foregroundColor)//设置二维码颜色
                .setQrBackground(backgroundColor)//设置二维码背景
                .setMargin(2)
                .setParsedResultType(resultType)//设置二维码类型
                .setContents(qrContent)//设置内容
                .setSize(500)
                .setLogoBitmap(bitmap, 500)
                .build()
                .encodeAsBitmap();//生成二维码

        //设置并显示二维码
        binding.qrCodeImage.setImageBitmap(qrBitmap);
    }

    @Override
    protected int getLayoutId() {
        // Inflated into ActivitySettingQrcodeLogoBinding, whose views this class uses throughout.
        return R.layout.activity_setting_qrcode_logo;
    }

    @Override
    protected void releaseResources() {

    }
}
