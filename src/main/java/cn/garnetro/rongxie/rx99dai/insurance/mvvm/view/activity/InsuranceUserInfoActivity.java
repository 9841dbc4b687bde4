/*
 * Edits the insurance user profile: name, ID number, address, email and avatar. initData loads the
 * current values from the service into the form, and the avatar tap checks permissions before
 * opening a picker. onActivityResult compresses the chosen image, shows it, uploads it as base64
 * and stores the returned URL in photoUrl. saveUserInfo sends every field, using photoUrl when an
 * upload has succeeded. After a successful save it refreshes the cached user info and finishes.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianUserInfoBinding;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.filter.GifSizeFilter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.EdittextUtils;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceUploadEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceUserinfoEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class InsuranceUserInfoActivity extends BaseBindingActivity<ActivityBaoxianUserInfoBinding> {

    //请求识别码
    public static final int REQUEST_CODE_PICK_PHOTO  = 11;
    /**
     * Holds the server URL of a newly uploaded avatar. It stays empty until an upload returns
     * "suc", and saveUserInfo checks it for emptiness to decide between this URL and the cached
     * value.
     */
    private String photoUrl = "";

    @Override
    protected void initViews() {
        binding.titlebarBack.ivBack.setOnClickListener(v -> finishWithAnimation());
        binding.titlebarBack.tvTitlebarTitle.setText("个人信息");
        // Name, address and email get the emoji filter from EdittextUtils, while the ID-number
        // field gets no filter here.
        binding.etName.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter()});
        binding.etAddress.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter()});
        binding.etEmail.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter()});
    }

    @Override
    protected void initData() {
        // Requests the profile with the user's token and maps the reply string to
        // InsuranceUserinfoEntity. The reply reaches the views on the main thread, bound to the
        // activity lifecycle, and errors are ignored, so a failed load leaves the form blank.
        InsuranceNetService.INSTANCE.fetchData(
                "type", "personalinfo",
                "token",UserInfoModel.getInstance().getToken())
                .map(new Func1<String, InsuranceUserinfoEntity>() {
                    @Override
                    public InsuranceUserinfoEntity call(String s) {
                        return GsonUtil.fromJson(s, InsuranceUserinfoEntity.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<InsuranceUserinfoEntity>bindToLifecycle())
                .subscribe(new Subscriber<InsuranceUserinfoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(InsuranceUserinfoEntity entity) {
                        // The form is filled only when the result is exactly "suc". Null text
                        // fields are passed straight to setText.
                        if (entity.getResult().equals("suc")){
                            InsuranceUserinfoEntity.PersonalinfoBean info = entity.getPersonalinfo();
                            String photo = info.getPhoto();
                            String name = info.getName();
                            String sfz = info.getIdcard();
                            String address = info.getAddress();
                            String email = info.getEmail();
                            // The avatar is loaded only for a non-null, non-empty URL, so the
                            // layout's default image stays when no photo is stored.
                            if (photo != null && !photo.isEmpty()){
                                Glide.with((Context) context)
                                        .load(photo)
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .fitCenter()
                                        .into(binding.ivIcon);
                            }
                            binding.etName.setText(name);
                            binding.etSfz.setText(sfz);
                            binding.etAddress.setText(address);
                            binding.etEmail.setText(email);
                        }
                    }
                });
    }

    @Override
    protected void initListeners() {

        // Each throttled tap on the avatar asks for camera and storage permission together. ensure
        // emits a single true only when both are granted, and a failure in the permission request
        // itself shows the error toast.
        RxViewUtils.throttledClicks(binding.ivIcon,1)
                .compose(new RxPermissions(this)
                        .ensure(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
                .subscribe(granted -> {
                    if (granted){
                        // Opens the picker for one image, with the option to take a photo. The
                        // capture authority is the package name plus ".provider", which must match
                        // a FileProvider declared for this app. The GifSizeFilter bound is
                        // 5*1024*1024 = 5,242,880 bytes with 320 by 320 size limits. The result
                        // comes back to onActivityResult under REQUEST_CODE_PICK_PHOTO.
                        Matisse.from(this)
                                .choose(MimeType.ofImage())
                                .countable(false)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true,getPackageName() + ".provider"))
                                .maxSelectable(1)
                                .addFilter(new GifSizeFilter(320,320,5*1024*1024))
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(1)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .originalEnable(true)
                                .maxOriginalSize(1)
                                .forResult(REQUEST_CODE_PICK_PHOTO);
                    }else {
                        // Fires when either permission is denied, and no picker is opened.
                        ToastUtils.showBottomToast("权限被拒绝了,无法拍照！");
                    }
                },throwable -> ToastUtils.showBottomToast("获取权限错误，请重试"));
        // Repeated taps on submit are throttled the same way as on the avatar.
        RxViewUtils.throttledClicks(binding.btnTijiao, 1)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        saveUserInfo();
                    }
                });
    }

    private void saveUserInfo(){
        // All four fields are trimmed but not checked, so empty values are sent as they are.
        String nameStr = binding.etName.getText().toString().trim();
        String sfzStr = binding.etSfz.getText().toString().trim();
        String address = binding.etAddress.getText().toString().trim();
        String email = binding.etEmail.getText().toString().trim();

        // The photo value is the uploaded URL when photoUrl is non-empty. Otherwise it is
        // UserInfoModel's getRealNameStatus value, so saving without a new upload sends back the
        // value already held there.
        InsuranceNetService.INSTANCE.fetchData(
                "type", "editpersonalinfo",
                "token",UserInfoModel.getInstance().getToken(),
                "photo",(!photoUrl.isEmpty())?photoUrl:
                        UserInfoModel.getInstance().getRealNameStatus(),
                "name",nameStr,
                "idcard",sfzStr,
                "address",address,
                "email",email)
                .map(s -> GsonUtil.fromJson(s,BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showMessageDialog("提交中");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // A result of "suc" shows a success toast and finishes the screen. Any
                        // other result shows the server's message and keeps the form open for
                        // another try.
                        if (bean.getResult().equals("suc")){
                            ToastUtils.showBottomToast("修改成功");
                            UserInfoModel userInfo = UserInfoModel.getInstance();
                            // The cache is rebuilt when the name or photoUrl differs from the
                            // cached values. For example, a name kept the same with photoUrl still
                            // "" still rebuilds the cache if the cached getRealNameStatus value is
                            // non-empty.
                            if (!nameStr.equals(userInfo.getUserName()) ||
                                    !photoUrl.equals(userInfo.getRealNameStatus())){
                                // Empty new values fall back to the cached name and the cached
                                // getRealNameStatus value, and the other fields are copied
                                // unchanged from UserInfoModel.
                                UserInfo cacheInfo = new UserInfo(1,
                                        userInfo.getUserId(),
                                        (!nameStr.isEmpty())?nameStr:
                                                userInfo.getUserName(),
                                        userInfo.getUserSex(),
                                        userInfo.getUserMobile(),
                                        userInfo.getAllMobile(),
                                        userInfo.getToken(),
                                        userInfo.getDkUser(),
                                        (!photoUrl.isEmpty())?photoUrl:userInfo.getRealNameStatus());
                                // The cache is stored through the application first, and then the
                                // RxBus event is posted.
                                RxApplication.getInstance().cacheUserInfo(cacheInfo);
                                RxBus.getInstance().postWithCode(0,3);
                            }
                            finishWithAnimation();
                        }else {
                            ToastUtils.showBottomToast(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data end here before any request code is checked.
        if (resultCode != RESULT_OK || data == null)
            return;

        switch (requestCode) {
            case REQUEST_CODE_PICK_PHOTO: {
                // Matisse.obtainResult runs right away on the main thread. subscribeOn(io) moves
                // the Luban compression that follows onto a background thread. Only the first file
                // is shown and uploaded, which matches maxSelectable(1).
                Observable
                        .just(Matisse.obtainResult(data))
                        .map(new Func1<List<Uri>, List<File>>() {
                            @Override
                            public List<File> call(List<Uri> uris) {
                                //压缩图片
                                try {
                                    // Luban compresses every URI picked and blocks until the files
                                    // are ready, which is why this map runs on the io scheduler.
                                    return Luban.with(context)
                                            .load(uris)
                                            .get();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Returns null when compression throws. Like any error in the
                                // later steps, it ends in onError with the upload-failed toast.
                                return null;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Action1<List<File>>() {
                            // The compressed image is shown on the main thread before the upload,
                            // so the avatar changes even if the upload later fails. In that case
                            // photoUrl keeps its earlier value.
                            @Override
                            public void call(List<File> files) {
                                //加载图片
                                Glide.with((Context) context)
                                        .load(files.get(0))
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .centerCrop()
                                        .into(binding.ivIcon);
                            }
                        })
                        .observeOn(Schedulers.io())
                        .map(files -> {
                            //由file转换为base64格式
                            String base64Str = FileUtils.fileToBase64(files.get(0).getAbsolutePath());
                            // The base64 string is passed through CustomUtils.encodeParam (URL encoding) before being
                            // put in the request.
                            base64Str = CustomUtils.encodeParam(base64Str);
                            // The file is read and base64-encoded on the io thread, then passed
                            // through CustomUtils.encodeParam before flatMap sends it as
                            // imgbase64.
                            return base64Str;
                        })
                        .flatMap(s -> InsuranceNetService.INSTANCE.fetchData(
                                "type", "uploadimgtoserver",
                                "token",UserInfoModel.getInstance().getToken(),
                                "imgbase64",s
                        ))
                        .map(s -> GsonUtil.fromJson(s, InsuranceUploadEntity.class))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<InsuranceUploadEntity>() {
                            @Override
                            public void onCompleted() {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                // onStart runs when subscribe is called from onActivityResult on
                                // the main thread, so the upload dialog appears before compression
                                // starts.
                                showMessageDialog("上传中");
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadingDialog();
                                ToastUtils.showBottomToast("上传失败");
                            }

                            @Override
                            public void onNext(InsuranceUploadEntity entity) {
                                if (entity.getResult().equals("suc")){
                                    LogUtils.log("photoUrl : " + entity.getUrl());
                                    // photoUrl changes only on a "suc" result. A failed or
                                    // rejected upload leaves saveUserInfo sending the previous
                                    // value.
                                    photoUrl = entity.getUrl();
                                }
                            }
                        });
            }
            break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baoxian_user_info;
    }

    @Override
    protected void releaseResources() {

    }
}
