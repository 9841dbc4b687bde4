package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.car.ShangChuanZhengJianAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.car.ShangChuanZhengJianGetFilesAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityShangChuanZhengJianBinding;
import cn.garnetro.rongxie.rx99dai.entity.car.CheWeiZhangItemEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.GetFilesEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.ShangChuanZhengJianIconListEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.UpLoadChaWeiZhangEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.UpLoadFilesEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.UpLoadImgToServer;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.filter.GifSizeFilter;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeiZhangViewModel;
import cn.garnetro.rongxie.rx99dai.utils.camera.ImagePickSelectUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.github.chrisbanes.photoview.PhotoView;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * 工具箱-查车违章-上传缺失证件
 */
public class ShangChuanZhengJianActivity extends BaseBindingActivity<ActivityShangChuanZhengJianBinding> implements ShangChuanZhengJianAdapter.ShangChuanZiLiaoInterface, ShangChuanZhengJianGetFilesAdapter.ShangChuanZiLiaoGetFilesInterface {
    /**
     * Supplies the getFiles, uploadFiles, uploadImage and uploadCheWeiZhang requests. Every result
     * is consumed by the subscribers in this class.
     */
    private WeiZhangViewModel weiZhangViewModel;
    /**
     * Used once in initViews to read the token that is then sent with every request.
     */
    private UserInfoViewModel userInfoViewModel;
    /**
     * Plate number, forwarded to the payment screen as "car.che_pai" and sent to uploadFiles.
     */
    private String carNo;
    private String userToken;
    private CheWeiZhangItemEntity weiZhangDaiJiaoEntity;
    /**
     * Kept as a String. It is converted from the list item's numeric score type in modes "2" and
     * "file", and read from shared preferences otherwise.
     */
    private String scoreType;
    /**
     * Sent with getFiles and uploadCheWeiZhang and forwarded as "user_order_ids". It comes from
     * the list item, the UpLoadFilesEntity or the intent, depending on the mode.
     */
    private String userOrderIds;
    /**
     * serviceFee and totalPrice are only forwarded. In modes "2" and "file" they are parsed from
     * the list item's strings; otherwise they come from double extras that default to 0.00.
     */
    private double serviceFee;
    private double totalPrice;
    private String recordId;
    /**
     * onActivityResult branches on these two codes. Only the replace code, used for rows that came
     * from the server, sets isReUpload.
     */
    private static final int REQUEST_CODE_PICK_LOCAL_IMAGE = 119;
    private static final int REQUEST_CODE_REPLACE_IMAGE = 129;
    private RxPermissions rxPermissions;
    private ImagePickSelectUtils imagePickSelectUtils;
    /**
     * Index of the row tapped last. Both picker branches and the upload success handler read it to
     * decide which row receives the image, URL and file code.
     */
    private int currentPosition;
    /**
     * Mode selector read from the WEI_ZHANG_ZI_LIAO extra. It is checked again after a successful
     * submit to choose which extras go to the payment screen.
     */
    private String materialType;
    /**
     * Assigned only when getFiles succeeds in mode "1". onGetFiles reads it by position, and a
     * re-upload submit reads it to rebuild fileNames.
     */
    private List<GetFilesEntity.FilesBean> remoteFiles;
    /**
     * Holds the URL of the latest successful upload, which is also copied into uploadedUrls.
     */
    private String uploadedUrl;//上传到服务器后返回的图片路径
    /**
     * Comma-joined file-type codes, for example "A,D,H". setupFileList splits it into rows, and
     * the submit request sends it as the files argument.
     */
    private StringBuilder fileNames = new StringBuilder();
    /**
     * Forwarded as "order_ids". It equals userOrderIds in mode "2" and comes from the
     * UpLoadFilesEntity in the other list modes.
     */
    private String orderIds;
    /**
     * One entity per row, at the adapter position. Each holds the file code, the row's views, the
     * picked bitmap and local path, and a flag that turns on once an image is in place.
     */
    private ArrayList<ShangChuanZhengJianIconListEntity> iconEntities = new ArrayList<>();
    private String ownerName;
    private String ownerMobile;
    /**
     * Row index to image URL. Submit reads keys 0 to size()-1 in turn, so the joined string
     * follows row order when rows 0 upward each have a URL.
     */
    private SparseArray uploadedUrls = new SparseArray();
    private String itemRemark;
    /**
     * Set only after a replacement image is decoded. While true, submit rebuilds fileNames and
     * fileTypes from remoteFiles, and a successful submit does not open the payment screen.
     */
    private boolean isReUpload = false;
    /**
     * Its size is compared with iconEntities.size() at submit to decide whether every row has an
     * uploaded image.
     */
    private SparseArray<String> fileTypes = new SparseArray<>();//已上传图片的文件类型
    /**
     * Becomes "1" when getFiles returns a non-empty list. It is passed as the last argument of
     * uploadCheWeiZhang.
     */
    private String hasExistingFiles = "0";

    @Override
    protected void initViews() {
        // ViewModelProviders.of(this) scopes both view models to this activity instance.
        weiZhangViewModel = ViewModelProviders.of(this).get(WeiZhangViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        userToken = userInfoViewModel.getToken();
        binding.titlebarBack.tvTitlebarTitle.setText("上传证件");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // "1", "2" and "file" select the three named setups below; null or any other value falls
        // through to the final else branch.
        materialType = intent.getStringExtra("WEI_ZHANG_ZI_LIAO");
        if (materialType != null && materialType.equals("1")) {//从服务器获取已有的证件列表

            itemRemark = intent.getStringExtra("WEI_ZHANG_ITEM_REMARK");
            // The remark view is only made visible and filled for a non-empty remark, so with no
            // remark it keeps the visibility set in the layout.
            if (itemRemark != null&&!itemRemark.isEmpty()) {
                binding.remarkText.setVisibility(View.VISIBLE);
                binding.remarkText.setText(itemRemark);
            }
            userOrderIds = intent.getStringExtra("user_order_ids");
            // The loading dialog opened in onStart is closed in onCompleted or onError. onNext
            // decides whether the screen stays open.
            weiZhangViewModel.getFiles(userToken, userOrderIds)
                    .compose(bindToLifecycle())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showMessageDialog("加载中");
                        }

                        @Override
                        public void onCompleted() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleFilesResponse((GetFilesEntity)o);
                        }

                        private void handleFilesResponse(GetFilesEntity getFilesEntity) {
                            // A null response or any status other than "suc" closes the screen at
                            // once, and so does a null file list below.
                            if (getFilesEntity == null||(!getFilesEntity.getStatus().equals("suc"))){
                                finishWithAnimation();
                                return;
                            }
                            Logger.d("getFilesbean-->" + getFilesEntity.toString());
                            remoteFiles = getFilesEntity.getFiles();
                            if (remoteFiles == null) {
                                finishWithAnimation();
                                return;
                            }
                            int size = remoteFiles.size();
                            // With an empty list no adapter is attached and hasExistingFiles stays
                            // "0", so the screen stays open with no rows.
                            if (size>0) {
                                hasExistingFiles = "1";
                                Logger.d("size--》" + size);
                                binding.zhengJianItemList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                                ShangChuanZhengJianGetFilesAdapter shangChuanZhengJianAdapter = new ShangChuanZhengJianGetFilesAdapter(context, R.layout.item_shang_chuan_zheng_jian, remoteFiles);
                                binding.zhengJianItemList.setAdapter(shangChuanZhengJianAdapter);
                                // Registers this activity so the adapter can call onGetFiles for
                                // each row it binds.
                                shangChuanZhengJianAdapter.setGetFilesListener(ShangChuanZhengJianActivity.this);
                            }else {
                                Logger.d("size-&&&&" + size);
                            }
                        }
                    });
        } else if (materialType != null && materialType.equals("2")) {//证件列表来自违章条目
            // Mode "2": plate, score type, order ids, file codes, prices and record id all come
            // from the parcelable list item.
            CheWeiZhangItemEntity.ListBean listBean = intent.getParcelableExtra("car_wei_zhang_item_entity");
            carNo = listBean.getCarNo();
            scoreType = String.valueOf(listBean.getScoreType());
            userOrderIds = listBean.getUserOrderId();
            String files = listBean.getFiles();
            // Appended, not replaced, so fileNames holds exactly the item's comma-separated codes
            // before setupFileList splits them.
            fileNames.append(files);

            serviceFee = Double.parseDouble(listBean.getServiceFee());
            totalPrice = Double.parseDouble(listBean.getMoney());
            recordId = listBean.getRecordId();

            ownerMobile = intent.getStringExtra("CAR_DETAIL_ENTITY_OWNERMOBILE");
            ownerName = intent.getStringExtra("CAR_DETAIL_ENTITY_OWNERNAME");
            // In this mode the order ids sent to payment are the same as the user order ids.
            orderIds = userOrderIds;

            setupFileList();
        } else if (materialType != null && materialType.equals("file")) {//证件列表来自上传文件实体
            // Mode "file": the list item supplies car and price data, and the UpLoadFilesEntity
            // supplies both kinds of order ids and the file codes.
            CheWeiZhangItemEntity.ListBean listBean = intent.getParcelableExtra("car_wei_zhang_item_entity");
            UpLoadFilesEntity upLoadFilesEntity = intent.getParcelableExtra("up_load_files_entity");

            carNo = listBean.getCarNo();
            scoreType = String.valueOf(listBean.getScoreType());
            userOrderIds = upLoadFilesEntity.getUserOrderIds();
            String files = upLoadFilesEntity.getFiles();
            fileNames.append(files);

            serviceFee = Double.parseDouble(listBean.getServiceFee());
            totalPrice = Double.parseDouble(listBean.getMoney());
            recordId = listBean.getRecordId();

            ownerMobile = intent.getStringExtra("CAR_DETAIL_ENTITY_OWNERMOBILE");
            ownerName = intent.getStringExtra("CAR_DETAIL_ENTITY_OWNERNAME");
            orderIds = upLoadFilesEntity.getOrderids();
            setupFileList();
        } else {
            // Default mode: score type comes from shared preferences and everything else from
            // individual intent extras.
            scoreType = SpUtils.getString("score_Type");

            UpLoadFilesEntity upLoadFilesEntity = intent.getParcelableExtra("up_load_files_entity");
            recordId = intent.getStringExtra("record_id_string_builder");
            carNo = intent.getStringExtra("car.che_pai");
            userOrderIds = upLoadFilesEntity.getUserOrderIds();

            orderIds = upLoadFilesEntity.getOrderids();
            String files = upLoadFilesEntity.getFiles();
            fileNames.append(files);

            // Only this mode keeps the dai-jiao entity. The matching branch of the submit handler
            // is the one that forwards it to the payment screen.
            weiZhangDaiJiaoEntity = intent.getParcelableExtra("car_wei_zhang_dai_jiao_entity");
            // Both prices default to 0.00 when the extra is absent.
            serviceFee = intent.getDoubleExtra("service_fee", 0.00);
            totalPrice = intent.getDoubleExtra("total_price", 0.00);

            setupFileList();
        }
    }

    private void setupFileList() {
        // A limit of -1 keeps trailing empty parts. "A,D," gives three rows "A", "D" and "", and
        // an empty fileNames still gives one row with an empty code, which setFileTypeLabel leaves
        // unlabeled.
        String[] fileNameString = fileNames.toString().split(",",-1);
        for (int i = 0; i < fileNameString.length; i++) {
            ShangChuanZhengJianIconListEntity iconEntity = new ShangChuanZhengJianIconListEntity();
            iconEntity.setFile(fileNameString[i]);
            iconEntities.add(iconEntity);
        }
        binding.zhengJianItemList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the same iconEntities list, so the row positions it reports match
        // indexes into that list.
        ShangChuanZhengJianAdapter shangChuanZhengJianAdapter = new ShangChuanZhengJianAdapter(context, R.layout.item_shang_chuan_zheng_jian, iconEntities);
        binding.zhengJianItemList.setAdapter(shangChuanZhengJianAdapter);
        // The adapter calls onUpload for each row it binds, passing that row's views.
        shangChuanZhengJianAdapter.setUploadListener(ShangChuanZhengJianActivity.this);
    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, note -> {
            finishWithAnimation();
        });
        // Submit handler: it rebuilds the file list if needed, checks that every row is filled,
        // then uploads the joined URLs.
        RxViewUtils.onViewClick(binding.button, button -> {

            // After a replacement, fileNames and fileTypes are rebuilt from the server's file
            // types. Remote types A and H give fileNames "A,H" and fileTypes {0:A, 1:H}.
            if (isReUpload) {
                fileNames.delete(0,fileNames.length());
                fileTypes.clear();
                for (int i = 0; i < remoteFiles.size(); i++) {
                    String stringName = remoteFiles.get(i).getFiletype();
                    fileTypes.put(i,stringName);
                    // The last code gets no trailing comma, so the result splits back into exactly
                    // remoteFiles.size() parts.
                    if (i == remoteFiles.size()-1) {
                        fileNames.append(stringName);
                    }else {
                        fileNames.append(stringName).append(",");
                    }
                }
            }
            Logger.d("mFiles--->" + fileNames);
            // With no codes at all there is nothing to submit, so the screen just closes without
            // any request.
            if (fileNames == null||fileNames.toString().isEmpty()) {//没有证件需要上传的情况
                finishWithAnimation();
            }else {//有证件上传的情况

                //过渡判断,看是否所有图标都上传了
                if (fileTypes.size() != iconEntities.size()) {
                    // Fewer stored file codes than rows means some row is unfilled. The loop
                    // toasts only the first row with no bitmap and then stops.
                    for (int i = 0; i < iconEntities.size(); i++) {
                        ShangChuanZhengJianIconListEntity shangChuanZhengJianIconListEntity = iconEntities.get(i);
                        Bitmap bitmap = shangChuanZhengJianIconListEntity.getBitmap();
                        Logger.d("bitmap--->" + bitmap);
                        if (bitmap == null) {
                        AppCompatTextView textView = shangChuanZhengJianIconListEntity.getTextView();
                        String string = textView.getText().toString();
                        // Drops the two-character "n." prefix added by setFileTypeLabel.
                        // "3.驾驶证扫描件或照片" becomes "驾驶证扫描件或照片".
                        String substring = string.substring(2, string.length());
                        Logger.d("string--->" + substring);
                        ToastUtils.showBottomToast("请上传" + substring);
                        break;
                        }
                    }
                }else {//所有图标都上传的情况
                    // Every row has a stored file code, so the URLs are joined and the submit
                    // request is chained onto the result.
                    Observable.just(new StringBuffer())
                            .map(sb->{
                                // Three URLs under keys 0, 1 and 2 join to "u0,u1,u2", with no
                                // comma after the last one.
                                for (int i = 0; i < uploadedUrls.size(); i++) {
                                    if (uploadedUrls.size()-1 == i) {
                                        sb.append(uploadedUrls.get(i));
                                    }else {
                                        sb.append(uploadedUrls.get(i));
                                        sb.append(",");
                                    }
                                }
                                Logger.d("sb---->" + sb.toString());
                                return sb.toString();
                            })
                            .flatMap(url -> weiZhangViewModel.uploadCheWeiZhang(userToken, userOrderIds, fileNames.toString(), url,hasExistingFiles))
                            .compose(bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    showCancelableMessageDialog("资料上传中",false);
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // onCompleted is empty because the dialog is closed in either
                                    // handleUploadResult or here.
                                    dismissLoadingDialog();
                                    ToastUtils.showBottomToast("上传失败");
                                    Logger.d("getUpLoadUrl--->" + e);
                                }

                                @Override
                                public void onNext(Object o) {
                                    handleUploadResult((UpLoadChaWeiZhangEntity)o);
                                }

                                private void handleUploadResult(UpLoadChaWeiZhangEntity upLoadChaWeiZhangEntity) {
                                    dismissLoadingDialog();
                                    String status = upLoadChaWeiZhangEntity.getStatus();
                                    String msg = upLoadChaWeiZhangEntity.getMsg();
                                    switch (status) {
                                        case "suc":
                                            // After a replacement, success only shows a toast, and
                                            // the screen then closes below without opening
                                            // payment.
                                            if (isReUpload) {
                                            ToastUtils.showBottomToast("更新成功等待审核");
                                            }else {
                                                // Mode "1", the default mode and a null mode forward
                                                // the dai-jiao entity. Modes "2" and "file" forward
                                                // owner name and mobile and the flag "3" instead.
                                                if (materialType == null||(!materialType.equals("2")&&!materialType.equals("file"))) {
                                                    new IntentUtils.Builder(context)
                                                            .putExtra("car.che_pai", carNo)
                                                            .putExtra("score_Type", scoreType)
                                                            .putExtra("user_order_ids", userOrderIds)
                                                            .putExtra("order_ids", orderIds)
                                                            .putExtra("service_fee", serviceFee)
                                                            .putExtra("total_price", totalPrice)
                                                            .putExtra("record_id_string_builder", recordId)
                                                            .putExtra("car_wei_zhang_dai_jiao_entity", weiZhangDaiJiaoEntity)
                                                            .setClass(ZhiFuOrderActivity.class)
                                                            .build()
                                                            .startActivity(true);
                                                } else {
                                                    new IntentUtils.Builder(context)
                                                            .putExtra("car.che_pai", carNo)
                                                            .putExtra("score_Type", scoreType)
                                                            .putExtra("user_order_ids", userOrderIds)
                                                            .putExtra("order_ids", orderIds)
                                                            .putExtra("service_fee", serviceFee)
                                                            .putExtra("total_price", totalPrice)
                                                            .putExtra("CAR_DETAIL_ENTITY_OWNERMOBILE", ownerMobile)
                                                            .putExtra("CAR_DETAIL_ENTITY_OWNERNAME", ownerName)
                                                            .putExtra("record_id_string_builder", recordId)
                                                            .putExtra("cha_wei_zhang_flag", "3")
                                                            .setClass(ZhiFuOrderActivity.class)
                                                            .build()
                                                            .startActivity(true);
                                                }
                                            }
                                            // Any "suc" result closes this screen after the
                                            // branches above. Any other status only toasts the
                                            // server message and keeps the screen open.
                                            finishWithAnimation();
                                            break;
                                        default:
                                            ToastUtils.showBottomToast(msg);
                                            break;
                                    }
                                }
                            });
                }
            }
        });

    }

    /**
     * Asks uploadFiles for the order built from carNo and recordId. On "suc" it opens the payment
     * screen with the order ids returned in the response rather than the stored fields.
     */
    private void loadFilesAndProceed() {
        Logger.d("recordIdStringBuilder--->" + recordId);
        weiZhangViewModel.uploadFiles(userToken, carNo, recordId)
                .compose(bindToLifecycle())
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showMessageDialog("加载中");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleFilesResult((UpLoadFilesEntity) o);
                    }

                    private void handleFilesResult(UpLoadFilesEntity upLoadFilesEntity) {
                        dismissLoadingDialog();
                        String status = upLoadFilesEntity.getStatus();
                        String msg = upLoadFilesEntity.getMsg();
                        // Statuses other than "fail" and "suc" have no case, so they only close
                        // the loading dialog.
                        switch (status) {
                            case "fail":
                                ToastUtils.showBottomToast(msg);
                                break;
                            case "suc":
                                // startActivity(true) is followed by finishWithAnimation, so this
                                // screen is removed once payment opens.
                                IntentUtils intentUtils = new IntentUtils.Builder(context)
                                        .putExtra("car.che_pai", carNo)
                                        .putExtra("user_order_ids", upLoadFilesEntity.getUserOrderIds())
                                        .putExtra("order_ids", upLoadFilesEntity.getOrderids())
                                        .putExtra("service_fee", serviceFee)
                                        .putExtra("total_price", totalPrice)
                                        .putExtra("record_id_string_builder", recordId)
                                        .putExtra("car_wei_zhang_dai_jiao_entity", weiZhangDaiJiaoEntity)
                                        .setClass(ZhiFuOrderActivity.class)
                                        .build();
                                intentUtils.startActivity(true);
                                finishWithAnimation();
                                break;
                        }
                    }
                });
    }

    /**
     * Adapter callback for each upload row. It stores the row's views in its entity so later
     * asynchronous steps can update that row, labels it, and wires the image and re-upload taps.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onUpload(int index, ImageView imageView, AppCompatTextView textView, String string, AppCompatTextView tvChongXinShangChuan) {
        ShangChuanZhengJianIconListEntity shangChuanZhengJianIconListEntity = iconEntities.get(index);
        String file = shangChuanZhengJianIconListEntity.getFile();
        // The stored image view and re-upload label are updated by uploadImage on success. The
        // stored text view is read at submit to name an unfilled row.
        iconEntities.get(index).setImageView(imageView);
        iconEntities.get(index).setTextView(textView);
        iconEntities.get(index).setTvChongXinShangChuan(tvChongXinShangChuan);
        setFileTypeLabel(index, textView, file);
        // flag is true only when the camera and storage permissions are granted. Otherwise the tap
        // only shows a toast.
        RxViewUtils.clickWithPermission(imageView, flag -> {
            if (flag) {
                currentPosition = index;
                // The flag turns on after a successful upload. A filled row then opens a preview
                // of the compressed local file, while an empty row opens the picker.
                if (iconEntities.get(index).isFlag()) {
                    String path = shangChuanZhengJianIconListEntity.getPath();
                    Logger.d("path--->" + path);
                    Logger.d(index + "------>点击放大--->" + currentPosition);

                    // Passes "0" as the enlarge flag with a local path. onGetFiles passes "1" with
                    // a remote URL to the same screen.
                    IntentUtils intent = new IntentUtils.Builder(context)
                            .setClass(ClickToEnlargeActivity.class)
                            .putExtra("click_to_enlarge_url", path)
                            .putExtra("click_to_enlarge_url_flag", "0")
                            .build();
                    context.startActivity(intent.getIntent());
                    ((Activity) context).overridePendingTransition(0, 0);
                }else {
                    openMatisse(REQUEST_CODE_PICK_LOCAL_IMAGE);
                }
            } else {
                ToastUtils.showBottomToast("权限永久被拒绝了,无法启动相机或相册!");
            }
        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        // The re-upload label on a local row uses the first-pick request code, so replacing here
        // does not set isReUpload.
        RxViewUtils.clickWithPermission(tvChongXinShangChuan, flag -> {
            if (flag) {
                currentPosition = index;
                openMatisse(REQUEST_CODE_PICK_LOCAL_IMAGE);
            } else {
                ToastUtils.showBottomToast("权限永久被拒绝了,无法启动相机或相册!");
            }
        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * Opens the picker for a single image with camera capture enabled. The FileProvider authority
     * is the package name plus ".provider". Because at most one image can be picked,
     * onActivityResult reads only the first result.
     */
    private void openMatisse(int requestCode) {
        Matisse.from(ShangChuanZhengJianActivity.this)
                .choose(MimeType.ofImage(), false)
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

    /**
     * Shows the given view in a dialog with full dimming that cannot be closed by touching
     * outside. Tapping the photo closes it.
     */
    private void showPhotoDialog(View childView, PhotoView photo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(childView);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        assert window != null;
        window.setDimAmount(1.0f);
        window.setWindowAnimations(R.style.dialog_anim_cwz);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        photo.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Writes a 1-based number, a dot and the document name for a file code. Index 2 with code "H"
     * gives "3.驾驶证扫描件或照片". Codes outside A to Q leave the text unchanged.
     */
    private void setFileTypeLabel(int index, AppCompatTextView textView, String string) {
        int no = index + 1;
        switch (string) {
            case "A":
                textView.setText(no + ".行驶证正副本扫描件或照片");
                break;
            case "B":
                textView.setText(no + ".行驶证原件");
                break;
            case "C":
                textView.setText(no + ".行驶证四面扫描件");
                break;
            case "D":
                textView.setText(no + ".车主身份证复印件");
                break;
            case "E":
                textView.setText(no + ".身份证扫描件或照片");
                break;
            case "F":
                textView.setText(no + ".交强险扫描件或照片");
                break;
            case "G":
                textView.setText(no + ".交强险保单原件");
                break;
            case "H":
                textView.setText(no + ".驾驶证扫描件或照片");
                break;
            case "I":
                textView.setText(no + ".机动车登记证原件");
                break;
            case "J":
                textView.setText(no + ".委托书扫描件");
                break;
            case "K":
                textView.setText(no + ".组织机构代码证");
                break;
            case "L":
                textView.setText(no + ".机动车登记证扫描件");
                break;
            case "M":
                textView.setText(no + ".驾驶证正本正面");
                break;
            case "N":
                textView.setText(no + ".驾驶证正本背面");
                break;
            case "O":
                textView.setText(no + ".驾驶证副本正面");
                break;
            case "P":
                textView.setText(no + ".行驶证正本正面");
                break;
            case "Q":
                textView.setText(no + ".行驶证副本正面");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base binding activity.
        return R.layout.activity_shang_chuan_zheng_jian;
    }

    @Override
    protected void releaseResources() {

    }

    /**
     * Handles the picker result. A first pick stores the compressed path on the row, and a
     * replacement also sets isReUpload; both end in uploadImage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("requestCode-->" + requestCode);
        Logger.d("resultCode-->" + resultCode);
        Logger.d("data-->" + data);
        // -1 is Activity.RESULT_OK. A cancelled picker or a missing result intent is ignored.
        if (resultCode == -1 && data != null) {
            // The row entity is fetched now, before the background work starts, so the path is
            // stored on the row that opened the picker.
            ShangChuanZhengJianIconListEntity shangChuanZhengJianIconListEntity = iconEntities.get(currentPosition);
            if (requestCode == REQUEST_CODE_PICK_LOCAL_IMAGE) {
                // Matisse returns a list of Uris. Luban compresses them synchronously and returns
                // a list of files, and on IOException the map returns null.
                Observable.just(Matisse.obtainResult(data))
                        .map(uri -> {
                            try {
                                return Luban.with(context).load(uri).get();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return null;
                        })
                        .filter(file -> {
                            // This filter never drops anything; it only logs the first file's size
                            // in KB. For example, 2,560,000 bytes logs 2500.
                            Logger.e("file 大小 ： " + file.get(0).length() / 1024);
                            return true;
                        })
                        .map(file -> file.get(0).getAbsolutePath())
                        .map(path -> {
                            // The compressed path is stored before decoding so that a later tap on
                            // the filled row previews the compressed file.
                            shangChuanZhengJianIconListEntity.setPath(path);
                            return FileUtils.decodeBitmap(path);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                // This dialog is closed by uploadImage's callbacks, or here on
                                // error.
                                showMessageDialog("上传中..");
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadingDialog();
                                Logger.e("photo cut e : " + e.getMessage());
                                ToastUtils.showBottomToast("图片解析出错，请重试!");
                            }

                            @Override
                            public void onNext(Object o) {
                                handleCroppedBitmap((Bitmap) o);
                            }

                            private void handleCroppedBitmap(Bitmap bitmap) {
                                // A null bitmap is reported with a toast and no upload is made.
                                if (bitmap == null) {
                                    ToastUtils.showBottomToast("图片解析出错，请重试!");
                                    return;
                                }
                                // The string produced by FileUtils.bitmapToString is what
                                // uploadImage sends, while the bitmap itself is kept for display
                                // on success.
                                String fileName = FileUtils.bitmapToString(bitmap);
                                uploadImage(bitmap,fileName);
                            }
                        });

            } else if (requestCode == REQUEST_CODE_REPLACE_IMAGE) {
                // Replacement path: it does the same compression and decoding but skips the size
                // log and does not store a local path on the row.
                Observable.just(Matisse.obtainResult(data))
                        .map(uri -> {
                            try {
                                return Luban.with(context).load(uri).get();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return null;
                        })
                        .map(file -> file.get(0).getAbsolutePath())
                        .map(path -> {
                            Logger.e("image :path : " + path);
                            return FileUtils.decodeBitmap(path);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                showMessageDialog("上传中..");
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadingDialog();
                                Logger.e("photo cut e : " + e.getMessage());
                                ToastUtils.showBottomToast("图片解析出错，请重试!");
                            }

                            @Override
                            public void onNext(Object o) {
                                handleCroppedBitmap((Bitmap) o);
                            }

                            private void handleCroppedBitmap(Bitmap bitmap) {
                                if (bitmap == null) {
                                    ToastUtils.showBottomToast("图片解析出错，请重试!");
                                    return;
                                }
                                String fileName = FileUtils.bitmapToString(bitmap);
                                // Set before the upload request, so it stays true whatever that
                                // request returns.
                                isReUpload = true;
                                Logger.d("bitmap---->" + bitmap);
                                uploadImage(bitmap,fileName);
                            }
                        });

            }

        }
    }

    /**
     * Sends one image for the row at currentPosition. On "suc" it records the URL and file code
     * for that row, shows the bitmap and the re-upload label, and marks the row as filled.
     */
    private void uploadImage(Bitmap bitmap,String fileName) {
        weiZhangViewModel.uploadImage(userToken, fileName)
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // Closes the "上传中.." dialog opened by onActivityResult, on completion or
                        // on error.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("上传出错,请出错.");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleUploadImageResult((UpLoadImgToServer)o);
                    }

                    private void handleUploadImageResult(UpLoadImgToServer upLoadImgToServer) {
                        if (upLoadImgToServer.getStatus().equals("suc")){
                            uploadedUrl = upLoadImgToServer.getUrl();
                            // This per-row entry replaces any earlier URL for the same row, so a
                            // re-pick updates the submitted list rather than adding to it.
                            uploadedUrls.put(currentPosition, uploadedUrl);
                            Logger.d("getUpLoadImgToServer-->" + uploadedUrl);

                            String file = iconEntities.get(currentPosition).getFile();
                            // Storing the row's code here is what makes fileTypes reach
                            // iconEntities.size(), which lets submit go ahead.
                            fileTypes.put(currentPosition,file);
                            ShangChuanZhengJianIconListEntity shangChuanZhengJianIconListEntity = iconEntities.get(currentPosition);
                            shangChuanZhengJianIconListEntity.getImageView().setImageBitmap(bitmap);
                            shangChuanZhengJianIconListEntity.getTvChongXinShangChuan().setVisibility(View.VISIBLE);
                            // With the flag on, the next tap on the image opens the preview
                            // instead of the picker.
                            shangChuanZhengJianIconListEntity.setFlag(true);
                            shangChuanZhengJianIconListEntity.setBitmap(bitmap);
                        }else {
                            // A non-"suc" status leaves the row unchanged and shows the server
                            // message.
                            ToastUtils.showBottomToast(upLoadImgToServer.getMsg());
                        }
                    }
                });
    }

    /**
     * Adapter callback for each row built from server files. It downloads and shows the existing
     * image, records its URL and type as already uploaded, labels the row, and wires preview and
     * replacement taps.
     */
    @Override
    public void onGetFiles(int position, AppCompatImageView imageView, AppCompatTextView textView, String filetype, AppCompatTextView tvChongXinShangChuan) {
        GetFilesEntity.FilesBean filesBean = remoteFiles.get(position);
        // A fresh entity is appended to iconEntities each time this runs. The download callback
        // marks the entity at position separately.
        ShangChuanZhengJianIconListEntity shangChuanZhengJianIconListEntity = new ShangChuanZhengJianIconListEntity();
        String bigurl = filesBean.getBigurl();
        // With a null URL the method returns before any view, map or listener is set up for the
        // row.
        if (bigurl == null) return;
        tvChongXinShangChuan.setVisibility(View.VISIBLE);
        Logger.d("bigurl-->" + bigurl);

        if (!bigurl.isEmpty()) {
            // OkHttpUtils decodes the response body into a Bitmap. A failed download is only
            // logged, and the row keeps its image view unchanged.
            OkHttpUtils
                    .get()
                    .url(bigurl)
                    .build()
                    .execute(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Logger.d(e.toString());
                        }

                        @Override
                        public void onResponse(Bitmap response, int id) {
                            handleBitmapLoaded(response, id);

                        }

                        private void handleBitmapLoaded(Bitmap response, int id) {
                            imageView.setImageBitmap(response);
                            shangChuanZhengJianIconListEntity.setBitmap(response);
                            // Setting the bitmap and flag on the entity at position is what lets
                            // submit's unfilled-row check pass for this row.
                            iconEntities.get(position).setBitmap(response);
                            iconEntities.get(position).setFlag(true);
                        }

                    });
        }

        // The existing server URL counts as this row's upload, so a submit without replacement
        // resends it unchanged.
        uploadedUrls.put(position, bigurl);
        Logger.d("bigurl--->" + bigurl);
        shangChuanZhengJianIconListEntity.setImageView(imageView);
        shangChuanZhengJianIconListEntity.setTextView(textView);
        shangChuanZhengJianIconListEntity.setTvChongXinShangChuan(tvChongXinShangChuan);
        iconEntities.add(shangChuanZhengJianIconListEntity);

        String fileType = filesBean.getFiletype();
        // The file code comes from the server entry rather than from an intent, and it also drives
        // the row label.
        fileTypes.put(position,fileType);
        setFileTypeLabel(position, textView, fileType);

        RxViewUtils.clickWithPermission(imageView, flag -> {
            if (flag) {
                currentPosition = position;
                // A row with an empty URL opens the replacement picker. Otherwise the remote image
                // opens in the preview with flag "1".
                if (bigurl.isEmpty()) {
                    openMatisse(REQUEST_CODE_REPLACE_IMAGE);
                }else {
                    Logger.d(position + "------>点击放大-网络的-》" + currentPosition);
                    IntentUtils intent = new IntentUtils.Builder(context)
                            .setClass(ClickToEnlargeActivity.class)
                            .putExtra("click_to_enlarge_url", bigurl)
                            .putExtra("click_to_enlarge_url_flag", "1")
                            .build();
                    context.startActivity(intent.getIntent());
                    ((Activity) context).overridePendingTransition(0, 0);
                }
            } else {
                ToastUtils.showBottomToast("权限永久被拒绝了,无法启动相机或相册!");
            }
        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        // Re-uploading a server row uses the replace code, which sets isReUpload once the new
        // image is decoded.
        RxViewUtils.clickWithPermission(tvChongXinShangChuan, flag -> {
            if (flag) {
                currentPosition = position;
                openMatisse(REQUEST_CODE_REPLACE_IMAGE);
            } else {
                ToastUtils.showBottomToast("权限永久被拒绝了,无法启动相机或相册!");
            }
        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});

    }
}
