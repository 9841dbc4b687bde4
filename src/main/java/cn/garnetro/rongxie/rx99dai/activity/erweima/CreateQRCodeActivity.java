/*
 * Shows a QR code built from the content and type passed in the launching intent, and lets the
 * user recolour it, add a logo, share it or save it to storage. initViews reads the extras and
 * maps the type code to a ParsedResultType, and initData encodes the bitmap from them, so initData
 * depends on initViews having run first. qrBitmap is the state that all of these share: initData
 * sets it, bus messages with code 409 replace it, and the share and save actions read it at click
 * time. The save panel flBottomCode is opened by the title-bar save icon and closed after a
 * successful save, by its cancel button or by back.
 */
package cn.garnetro.rongxie.rx99dai.activity.erweima;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityCreateQrcodeBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.StatusBarUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.UmShareUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.google.zxing.client.result.ParsedResultType;
import com.jaeger.library.StatusBarUtil;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateQRCodeActivity extends BaseBindingActivity<ActivityCreateQrcodeBinding> {

    /**
     * Raw text from the "qr_code_content" extra; it is encoded in initData and forwarded unchanged
     * to the colour and logo screens.
     */
    private String qrCodeContent;
    /**
     * Type code as received, "1", "2" or "3" in the switch below, forwarded unchanged to the child
     * screens.
     */
    private String qrCodeType;
    /**
     * Stays TEXT for any type code other than the three handled in initViews.
     */
    private ParsedResultType resultType = ParsedResultType.TEXT;
    /**
     * Foreground and background colours start as black on white and are replaced by
     * onActivityResult; here they are only forwarded to the logo screen, not used for encoding.
     */
    private int qrColor = Color.BLACK;
    private int qrBgColor = Color.WHITE;
    /**
     * Current image shown and used for share and save; null until initData or a bus message sets
     * it.
     */
    private Bitmap qrBitmap;
    /**
     * Suffix counter for getUniqueFile; it is a field, so the number reached by one call is where
     * the next call starts.
     */
    private int fileIndex = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_qrcode;
    }

    @Override
    protected void setStatusBarColor() {
        // API 23 and above gets a white bar with dark icons; older versions get a translucent bar
        // with alpha 0x44 instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, resources.getColor(R.color.colorWhite),1);

            StatusBarUtils.setLightStatusBar(this);
        } else {
            StatusBarUtil.setTranslucent(this, 0x44);
        }
    }


    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("制作完成");
        binding.titlebarBack.rootLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        binding.titlebarBack.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.qc_iv_back)) ;
        binding.titlebarBack.tvTitlebarTitle.setTextColor(getResources().getColor(R.color.colorText3));

        binding.titlebarBack.tvFinish.setImageDrawable(getResources().getDrawable(R.drawable.baocun));
        binding.titlebarBack.ivShare.setImageDrawable(getResources().getDrawable(R.drawable.fenxiang3x));
        binding.titlebarBack.ivShare.setVisibility(View.VISIBLE);
        binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);
        qrCodeContent = getIntent().getStringExtra("qr_code_content");
        qrCodeType = getIntent().getStringExtra("qr_code_type");
        // Example: "1" gives URI and "3" gives WIFI; any other code leaves the TEXT default.
        switch (qrCodeType) {
            case "1":
                resultType = ParsedResultType.URI;
                break;
            case "2":
                resultType = ParsedResultType.TEXT;
                break;
            case "3":
                resultType = ParsedResultType.WIFI;
                break;
        }

        // Subscribing here lets bitmaps built by other screens replace the one encoded in
        // initData.
        subscribeQRCodeBitmap();
    }

    /**
     * 接收新的二维码 Bitmap 并显示
     */
    private void subscribeQRCodeBitmap() {
        // Only messages posted with code 409 arrive; the payload is cast to Bitmap and becomes
        // both the shown image and the one later shared or saved.
        addSubscription(RxBus.getInstance().toObservableWithCode(409, RxBusBaseMessage.class)
                .subscribe(msg -> {
                    qrBitmap = (Bitmap) msg.getObject();
                    binding.ivCreateQrCode.setImageBitmap(qrBitmap);
                }));
    }

    /**
     * 根据内容生成二维码 Bitmap
     */
    @Override
    protected void initData() {
        // Margin 2 and size 500 are passed to the encoder; resultType and qrCodeContent must
        // already be set by initViews.
        qrBitmap = new QREncode.Builder(context)
                .setMargin(2)
                .setParsedResultType(resultType)
                .setContents(qrCodeContent)
                .setSize(500)
                .build()
                .encodeAsBitmap();
        binding.ivCreateQrCode.setImageBitmap(qrBitmap);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initListeners() {
//        返回
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, v -> finishWithAnimation());
//        设置颜色
        RxViewUtils.onViewClick(binding.tvQrCodeColor, v -> new IntentUtils.Builder(context)
                .setClass(SettingQRCodeColorActivity.class)
                .putExtra("qr_code_content", qrCodeContent)
                .putExtra("qr_code_type", qrCodeType)
                .build()
                .startActivityForResult(101));
//        设置Logo
        RxViewUtils.onViewClick(binding.tvAddLogo, v -> new IntentUtils.Builder(context)
                .setClass(SettingQRCodeLogoActivity.class)
                .putExtra("qr_code_content", qrCodeContent)
                .putExtra("qr_code_type", qrCodeType)
                .putExtra("qr_code_bg_color", qrBgColor)
                .putExtra("qr_code_color", qrColor)
                .build()
                .startActivityForResult(101));
//        保存
        RxViewUtils.onViewClick(binding.titlebarBack.tvFinish, v -> binding.flBottomCode.setVisibility(View.VISIBLE));
//        分享
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivShare, () -> new UmShareUtils.Builder(this)
                .setImageRes(R.drawable.share)
                .setPlatforms(UmShareUtils.getSharePlatforms())
                .setBitmap(qrBitmap)
                .setShareListener(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Logger.e("share_media  onStart = " + share_media.toString());
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Logger.e("share_media onResult = " + share_media.toString());
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Logger.e("share_media onError = " + share_media.toString());
                        Logger.e( "异常 = " + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Logger.e("share_media onCancel = " + share_media.toString());
                    }
                })
                .build()
                .share());
//        保存dialog的保存按钮（真正执行者）
        RxViewUtils.clickWithPermission(binding.tvSave, aBoolean -> {
            // aBoolean reports whether WRITE_EXTERNAL_STORAGE was granted.
            if (aBoolean) {
                // Trimming makes a name of only spaces empty, so "  " is rejected like "".
                String qrCodeName = binding.etQrCodeName.getText().toString().trim();
                if (qrCodeName.isEmpty())
                    ToastUtils.showBottomToast("二维码名称不能为空");
                else if (qrBitmap != null) {
                    // The write runs in map on the io scheduler, and results are observed on the
                    // main thread so the toast and visibility change run where views may be
                    // touched.
                    final Observable<Bitmap> bitmapObservable = Observable.just(qrBitmap)
                            .map(bitmap -> {
                                //这行执行完毕才会走后面，所以不存在虚假的保存成功消息
                                FileUtils.saveBitmap(context, bitmap, qrCodeName);
                                return bitmap;
                            }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());

                    bitmapObservable
                            .subscribe(new Subscriber<Bitmap>() {
                                @Override
                                public void onCompleted() {
                                    // Reached only after map has returned, so the success toast
                                    // follows the completed write; the panel is then closed.
                                    Logger.d("写入qrCode完成");
                                    ToastUtils.showBottomToast("保存成功");
                                    binding.flBottomCode.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Bitmap bitmap) {
                                    onSaved(bitmap);
                                }

                                // 保存已在 io 线程的 map 中完成
                                public void onSaved(Bitmap qrBitmap) {
                                }
                            });
                }
            } else
                ToastUtils.showBottomToast("没有权限，无法保存二维码");
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});


//        保存dialog的取消按钮
        RxViewUtils.onViewClick(binding.tvCancel, v -> binding.flBottomCode.setVisibility(View.GONE));
    }

    /**
     * Builds a name uriTitle(n).jpg that does not yet exist in saveDir, recursing with each taken
     * name until a free one is found.
     */
    private File getUniqueFile(String uriTitle, File saveDir, File qrCodeFile) {
        String s = qrCodeFile.toString();
        // Takes the characters just before ".jpg": for "a(2).jpg" and fileIndex 2 this is "(2)";
        // for "a(12).jpg" and fileIndex 12 it is "(12)".
        int index = fileIndex >= 10 ? s.length() - 8 : s.length() - 7;
        String number = s.substring(index, s.length() - 4);
        if (number.contains("(") && number.contains(")")) {
            // Reads the digits inside the brackets, one or two wide depending on fileIndex, and
            // continues from the next number: "(2)" sets fileIndex to 3.
            String substring = number.substring(1, fileIndex >= 10 ? 3 : 2);
            int n = Integer.parseInt(substring);
            fileIndex = n + 1;
        }
        String newFileName = uriTitle + "(" + fileIndex + ")" + ".jpg";
        File fileNew = new File(saveDir, newFileName);
        // An existing file makes the recursive call parse the new name, so "a(3).jpg" taken leads
        // to trying "a(4).jpg".
        if (!fileNew.exists()) {
            return fileNew;
        } else {
            return getUniqueFile(uriTitle, saveDir, fileNew);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open save panel and leaves the activity only when the panel is
        // hidden.
        if (binding.flBottomCode.getVisibility() == View.VISIBLE)
            binding.flBottomCode.setVisibility(View.GONE);
        else super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Alpha 0xcc is 204 of 255, applied to the panel background on every resume.
        binding.flBottomCode.getBackground().setAlpha(0xcc);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("onActivityResult-->" + requestCode);
        // A child screen closed without data, for example by back, leaves both colours unchanged.
        if (data == null) return;
        // Colours are taken only from result code 2 on request 101; a missing extra falls back to
        // white background and black foreground.
        if (requestCode == 101 && resultCode == 2) {
            qrBgColor = data.getIntExtra("qr_code_bg_color", Color.WHITE);
            qrColor = data.getIntExtra("qr_code_color", Color.BLACK);
        }
    }

    @Override
    protected void releaseResources() {

    }
}
