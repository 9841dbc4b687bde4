/*
 * Lists the QR code images the app has saved and lets the user enlarge, share, delete, clear or
 * decode them. After storage permission is granted in initData, loadImages queries JPEG rows from
 * MediaStore on an IO thread and keeps only paths containing AppConfig.QR_CODE_DIR_NAME. On the
 * main thread it builds the adapter over mediaList. The adapter has this activity as its listener,
 * so onItemButtonClick receives a row's views, bitmap and position. Single deletes and "clear"
 * share mediaList and adapter: each removes MediaStore records, changes the list and refreshes it.
 * A long press on the enlarged image decodes the bitmap and sends the result, by parsed type, to a
 * result screen, the dialer or the SMS composer.
 */
package cn.garnetro.rongxie.rx99dai.activity.erweima;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.erweima.result.TextActivity;
import cn.garnetro.rongxie.rx99dai.activity.erweima.result.UriActivity;
import cn.garnetro.rongxie.rx99dai.adapter.erweima.QRCodeIconItemAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityQrcodeIconItemBinding;
import cn.garnetro.rongxie.rx99dai.entity.gongju.qrcode.MediaBean;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.AppConfig;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.StatusBarUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.UmShareUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TextParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.jaeger.library.StatusBarUtil;
import com.mylhyl.zxing.scanner.decode.QRDecode;
import com.mylhyl.zxing.scanner.result.URIResult;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QRCodeIconItemActivity extends BaseBindingActivity<ActivityQrcodeIconItemBinding> implements QRCodeIconItemAdapter.QRCodeIconItemButtonClickEvent {

    /**
     * Both stay null until the first load succeeds. The clear handler checks mediaList for null,
     * and the delete handlers assume it is set.
     */
    private List<MediaBean> mediaList;
    private QRCodeIconItemAdapter adapter;

    @Override
    protected void setStatusBarColor() {
        // From Android 6.0 the bar is white with dark icons. Older versions get a translucent bar
        // with the value 68 instead, since they cannot switch the icons to dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0+
            StatusBarUtil.setColor(this, resources.getColor(R.color.colorWhite),1);
            StatusBarUtils.setLightStatusBar(this);
        }else{
            StatusBarUtil.setTranslucent(this,68);
        }
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("已存二维码");
        binding.titlebarBack.rootLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        binding.titlebarBack.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.qc_iv_back));
        binding.titlebarBack.tvTitlebarTitle.setTextColor(getResources().getColor(R.color.colorText3));

        // The title bar's extra text button serves as "clear all".
        binding.titlebarBack.tvAddMore.setText("清空");
        binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
        binding.titlebarBack.tvAddMore.setTextColor(getResources().getColor(R.color.colorText3));

    }

    @Override
    protected void initData() {
        //检查权限
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // If permission is refused, nothing loads and mediaList stays null, so "clear"
                    // shows the empty-list tip.
                    if (granted) {
                        loadImages();
                    }
                });
    }


    //加载数据库
    private void loadImages() {
        // Observable.just gives the empty list that map fills. Because of
        // subscribeOn(Schedulers.io()), the query runs off the main thread.
        Observable.just(new ArrayList<MediaBean>()).map(list -> {

            String[] STORE_IMAGES_N = {

                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DISPLAY_NAME};

            Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            // The query takes only image/jpeg rows, newest modified first, and the list keeps that
            // order. Images of other types never appear.
            Cursor cursor = getContentResolver().query(mImageUri,
                    STORE_IMAGES_N,
                    MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg"},
                    MediaStore.Images.Media.DATE_MODIFIED + " desc");

            String saveDirName = AppConfig.QR_CODE_DIR_NAME;

            // With a null cursor, the empty list is returned and the screen shows no items.
            if (cursor != null) {

                //遍历图片

                while (cursor.moveToNext()) {
                    int nameIndex, sizeIndex, pathIndex;
                    nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                    sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);  //文件大小
                    pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);  //文件路径

                    //根据名称获取文件路径
                    String path = cursor.getString(pathIndex);

                    // The filter below is a substring test, so any image whose path contains the
                    // directory name anywhere in it is kept, not only files directly inside that
                    // folder.
                    Logger.d("path----->"+path);
                    //只保留二维码保存目录下的图片
                    if (path.contains(saveDirName)) {

                        //大小
                        int size = cursor.getInt(sizeIndex);

                        //文件名
                        String displayName = cursor.getString(nameIndex);

                        Logger.d("path-->" + path + "\ndisplayName-->" + displayName);

                        // The EXIF values stay null when a tag is missing or when reading fails.
                        // make and model reach MediaBean as null.
                        String dateTime = null, make = null, model = null;

                        try {

                            ExifInterface exif = new ExifInterface(path);

                            dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME);

                            make = exif.getAttribute(ExifInterface.TAG_MAKE);

                            model = exif.getAttribute(ExifInterface.TAG_MODEL);


                            Logger.d("## dateTime=" + dateTime);

                            Logger.d("## make=" + make);

                            Logger.d("## model=" + model);

                        } catch (IOException e) {

                            // The failure is only logged; the row is still added with the fallback
                            // date below.
                            e.printStackTrace();

                        }
                        // The list shows the date as ms; the codes saved here carry no EXIF date, so
                        // the file's time stands for it.
                        if (dateTime == null) {
                            // File.lastModified returns 0 for a missing file, so such a row gets
                            // the date "0".
                            dateTime = String.valueOf(new File(path).lastModified());
                        }

                        MediaBean mediaBean =
                                new MediaBean(path, size, displayName, dateTime, make, model);

                        list.add(mediaBean);
                    }

                } cursor.close();

            }
            // The same list goes to onNext on the main thread, because of observeOn.
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error, only the loading dialog is hidden. mediaList and adapter stay null.
                dismissLoadingDialog();
                Logger.d("读取错误--》"+e);
            }

            @Override
            public void onNext(Object list) {
                // The raw Subscriber passes Object, and the map step always emits the ArrayList
                // built above, so the cast holds.
                List<MediaBean> o = (List<MediaBean>) list;
                showMediaList(o);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Runs when the subscription starts, before the query, so the dialog covers the
                // whole load. Success and error both dismiss it.
                showMessageDialog("图片加载中...");
            }

            // Each load builds a new layout manager and adapter over mediaList, so the adapter and
            // this activity hold the same list instance. Later removals through mediaList are
            // therefore what the adapter sees.
            public void showMediaList(List<MediaBean> list) {
                mediaList = list;
                Logger.d("返回的list-》" + mediaList.toString());
                binding.rvQrCodeIcon.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                adapter = new QRCodeIconItemAdapter(context, R.layout.adapter_qrcode_icon_item, mediaList);
                binding.rvQrCodeIcon.setAdapter(adapter);
                // Without this listener, onItemButtonClick is never called and the row buttons do
                // nothing.
                adapter.setClickListener(QRCodeIconItemActivity.this);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void initListeners() {

        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> {
            finishWithAnimation();
        });

        RxViewUtils.onViewClick(binding.titlebarBack.tvAddMore, view -> {

            // With nothing loaded or an empty list, only a tip is shown and no confirm dialog
            // opens.
            if (mediaList != null && mediaList.size() > 0) {
                MdDialogUtils.showLabeledConfirmDialog((Context) context,"提示","确定清空所有二维码？","确定",view1 -> {
                    // Every MediaStore record is removed first; only then is the list emptied and
                    // the adapter refreshed once.
                    for (int i = 0; i < mediaList.size(); i++) {
                        deleteImageFile(mediaList.get(i).getPath());
                    }
                    mediaList.clear();
                    adapter.notifyDataSetChanged();
                });
            }else {
                MdDialogUtils.showTipDialog(context,"当前二维码图片为空");
            }
        });
    }

    /**
     * Deletes the MediaStore row whose DATA column equals path, then broadcasts a media scan of
     * that file so galleries refresh. A null or empty path does nothing.
     */
    private void deleteImageFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            //删除图片
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver resolver = getContentResolver();
            //通过文件路径删除记录
            resolver.delete(uri, MediaStore.Images.Media.DATA + "=?", new String[]{path});
            //通知相册更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(path)));
            sendBroadcast(intent);
            Logger.d("删除成功");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onItemButtonClick(LinearLayout linearLayout,Bitmap bitmap, AppCompatImageView imageViewShare, AppCompatImageView imageViewDelete, int position) {

        // Each call attaches fresh listeners to one row's views and captures that row's bitmap and
        // position.
        RxViewUtils.onViewClick(linearLayout,view -> {
            // Inflated with no parent, so its layout params are filled in later by
            // showPhotoDialog.
            View photoView = getLayoutInflater().inflate(R.layout.dialog_qrcode_photo_view, null);
            PhotoView pv_image = photoView.findViewById(R.id.pv_image);
            LinearLayout ll_photo_view = photoView.findViewById(R.id.ll_photo_view);
            pv_image.setImageBitmap(bitmap);
            showPhotoDialog(photoView,pv_image,bitmap);
        });

        RxViewUtils.onViewClick(imageViewShare,view -> {
            // Shares the row's bitmap through UmShareUtils. The listener only logs each share
            // event.
            new UmShareUtils.Builder(this)
                    .setImageRes(R.drawable.share)
                    .setPlatforms(UmShareUtils.getSharePlatforms())
                    .setBitmap(bitmap)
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
                            Logger.e("异常 = " + throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            Logger.e("share_media onCancel = " + share_media.toString());
                        }
                    })
                    .build()
                    .share();
        });

        RxViewUtils.onViewClick(imageViewDelete,view -> {

            // Uses the position captured at binding to delete that file, remove it from mediaList
            // and redraw the whole list.
            MdDialogUtils.showLabeledConfirmDialog((Context) context,"提示","确定删除此二维码？","确定",view1 -> {
                //删除图片并刷新ui
                deleteImageFile(mediaList.get(position).getPath());
                mediaList.remove(position);
                adapter.notifyDataSetChanged();
            });
        });
    }

    //显示二维码大图
    private void showPhotoDialog(View photoView,PhotoView pv_image,Bitmap bitmap) {
        // The dialog window takes the full display size with a fully dark backdrop, and the image
        // is given the full width and half the height.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setView(photoView);
        AlertDialog dialog = mBuilder.create();

        Window window = dialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams param = pv_image.getLayoutParams();  //取控件当前的布局参数
        // Example: on a display 1920 pixels high, the image is set to (int)(1920 * 0.5) = 960
        // pixels.
        param.height = (int) (display.getHeight() * 0.5);  //控件的高强制设
        param.width = display.getWidth();
        pv_image.setLayoutParams(param);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height= display.getHeight();
        attributes.width = display.getWidth();
        window.setAttributes(attributes);
        window.setDimAmount(1.0f);  //背景变暗
        window.setWindowAnimations(R.style.dialog_anim_cwz);
        dialog.show();

        // A single tap closes the enlarged view.
        pv_image.setOnClickListener(view -> dialog.dismiss());

        //长按识别二维码
        pv_image.setOnLongClickListener(view -> {
            // Decoding works on the row's bitmap, not on what the view shows. The "cannot
            // recognise" toast appears unless both result and parsedResult are non-null.
            QRDecode.decodeQR(bitmap, (result, parsedResult, barcode) -> {
                if (result != null && parsedResult != null) {
                    ParsedResultType type = parsedResult.getType();
                    Bundle b = new Bundle();
                    // Types with no case here, such as an address book or a location, produce no
                    // screen and no toast.
                    switch (type) {
                        case URI:
                            // The URI is wrapped in the scanner library's URIResult so it can go
                            // into the Bundle as a Serializable.
                            URIParsedResult uriResult = (URIParsedResult) parsedResult;
                            Logger.v("uri: " + uriResult.getURI());
                            URIResult resultUri = new URIResult(uriResult);
                            b.putSerializable("SCAN_RESULT", resultUri);

                            UriActivity.start(QRCodeIconItemActivity.this, b);
                            break;
                        case TEXT:
                            TextParsedResult textResult = (TextParsedResult) parsedResult;
                            b.putString("SCAN_RESULT", textResult.getText());
                            TextActivity.start(QRCodeIconItemActivity.this, b);
                            break;
                        case TEL:
                            // The dialer opens only if READ_PHONE_STATE is granted. The raw
                            // decoded text, a tel: URI for this type, becomes the dial data.
                            new RxPermissions(this)
                                    .request(Manifest.permission.READ_PHONE_STATE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            dialPhone(result.toString());
                                        }
                                    });

                            break;
                        case SMS:
                            new RxPermissions(this)
                                    .request(Manifest.permission.SEND_SMS,
                                            Manifest.permission.READ_PHONE_STATE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            SMSParsedResult smsResult = (SMSParsedResult) parsedResult;
                                            // The numbers are joined with ";", so two numbers A
                                            // and B give "smsto:A;B". The body goes in the
                                            // "sms_body" extra.
                                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + TextUtils.join(";", smsResult.getNumbers())));
                                            intent.putExtra("sms_body", smsResult.getBody());
                                            startActivity(intent);
                                        }
                                    });
                            break;
                        case WIFI:
                            // Wi-Fi codes are only shown as text (SSID, password and encryption);
                            // no connection is attempted.
                            WifiParsedResult wifiResult = (WifiParsedResult) parsedResult;
                            String SSID = wifiResult.getSsid();
                            String password = wifiResult.getPassword();
                            b.putString("SCAN_RESULT", "接入点SSID："+SSID+"\n密码："+password+"\n安全性："+wifiResult.getNetworkEncryption());
                            TextActivity.start(QRCodeIconItemActivity.this, b);
                            break;
                    }
                } else {
                    ToastUtils.showBottomToast("无法识别");
                }
            });
            // Closed as soon as decoding starts; the result callback does not depend on the dialog
            // still being open.
            dialog.dismiss();
            // Returning true consumes the long press, so the tap-to-close listener does not also
            // fire.
            return true;
        });
    }

    //调用拨号界面
    public void dialPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Parsed as a URI as given, so the string must already carry the tel: scheme.
        Uri data = Uri.parse(phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_icon_item;
    }

    @Override
    protected void releaseResources() {

    }
}
