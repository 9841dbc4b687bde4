/*
 * Shows one driving licence record passed in through the intent and lets the user manage it. The
 * user can bind and unbind plate numbers, toggle a reminder flag, and upload photos of the
 * licence. The menu can open a score query or delete the record. initViews fills the view from the
 * licence entity, then builds two lists: the plate list in recycler and the photo grid in
 * recyclerView. Both are backed by fields that event handlers and network callbacks change in
 * place before refreshing their adapters. Other screens talk to this one through RxBus messages on
 * code 0, and this screen posts codes 33 and 410 after each change. The photo upload flow spans
 * three methods in order: onResume prepares the type picker and its result observer, the picker
 * result launches Matisse, and onActivityResult compresses the chosen image before uploading it.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.Manifest;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.PhotoSelectAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityLicenseDetailBinding;
import cn.garnetro.rongxie.rx99dai.entity.JszEntity;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.car.BaseCar;
import cn.garnetro.rongxie.rx99dai.entity.car.JszPhotoEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.filter.GifSizeFilter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CarViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DateViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.IOException;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class LicenseDetailActivity extends BaseBindingActivity<ActivityLicenseDetailBinding> {

    private CarViewModel carViewModel;
    /**
     * Read from the "jszEntity" intent extra in initViews and dereferenced throughout without null
     * checks, so the launching screen must always supply it.
     */
    private JszEntity jszEntity;
    private UserInfoViewModel userInfoViewModel;
    /**
     * Photo grid data; after every load it ends with one blank JszPhotoEntity that serves as the
     * add-photo tile, so the real photo count is size minus one.
     */
    private ArrayList<JszPhotoEntity> photoList = new ArrayList<>();
    private PhotoSelectAdapter photoAdapter;
    private ArrayList<String> plateList = new ArrayList<>();
    private CommonAdapter<String> plateAdapter;
    private Dialog menuDialog;
    /**
     * Stays null until the first onResume; the photo adapter's callback builds the picker from it,
     * so that callback relies on onResume having run first.
     */
    private OptionsPickerView.Builder pickerBuilder;
    /**
     * Index-aligned labels for the picker: the number before the first "-" in the picker result
     * selects an entry here.
     */
    private ArrayList<String> typeList = new ArrayList<>();
    /**
     * Static so onActivityResult, whose parameter has the same name, must qualify it with the
     * class name to tell the two apart.
     */
    private static final int requestCode = 101;
    private String licenseType;

    /**
     * Fills typeList once per instance, before onResume wires the picker that reads it.
     */
    public LicenseDetailActivity() {
        typeList.add("正本");
        typeList.add("副本");
        typeList.add("其他");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_license_detail;
    }

    @Override
    protected void initViews() {
        carViewModel = ViewModelProviders.of(this).get(CarViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        jszEntity = getIntent().getParcelableExtra("jszEntity");
        binding.titlebarBack.tvTitlebarTitle.setText("驾驶证详情");
        binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setNestedScrollingEnabled(false);
        // Seeds the grid with only the add tile so it has something to show before loadPhotos
        // returns.
        photoList.add(new JszPhotoEntity());
        setupPhotoAdapter();

        binding.tvJsznum.setText(jszEntity.getJiashizheng());
        binding.tvBianhao.setText(jszEntity.getDangan());
        binding.tvDate.setText(jszEntity.getDlsDate());
        binding.tvZhoqi.setText(jszEntity.getYi() + "-" + jszEntity.getZuihou());
        binding.tvUpdateTime.setText(jszEntity.getLasttime());
        binding.tvWznum.setText(jszEntity.getFen());
        binding.tvDayNum.setText(jszEntity.getTiancha() + "天");
        // The reminder switch starts on only when the flag is exactly "1"; null or any other value
        // leaves it off.
        binding.switchAutoGetName.setChecked(jszEntity.getTixing() != null && jszEntity.getTixing().equals("1"));
        // Three cases for the comma-separated plate field: empty string and null both show the
        // unbound panel, and anything else shows the bound panel with the plates.
        if (jszEntity.getChepai() != null && jszEntity.getChepai().isEmpty()) {
            binding.linearWbd.setVisibility(View.VISIBLE);
            binding.linearYbd.setVisibility(View.GONE);
        } else if (jszEntity.getChepai() != null) {
            binding.linearWbd.setVisibility(View.GONE);
            binding.linearYbd.setVisibility(View.VISIBLE);
            // Empty fragments are skipped, so "A,,B" yields the two plates A and B.
            for (int i = 0; i < jszEntity.getChepai().split(",").length; i++) {
                if (!jszEntity.getChepai().split(",")[i].isEmpty()) {
                    plateList.add(jszEntity.getChepai().split(",")[i]);
                }
            }
        } else {
            binding.linearWbd.setVisibility(View.VISIBLE);
            binding.linearYbd.setVisibility(View.GONE);
        }
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        plateAdapter = new CommonAdapter<String>(context, R.layout.layout_alredy_bind, plateList) {
            @Override
            protected void convert(ViewHolder holder, String data, int position) {
                holder.setText(R.id.tv_car_num, data);
                RxViewUtils.clickWithNetworkCheck(holder.getView(R.id.tv_tie_up), () -> {
                    MdDialogUtils.showConfirmDialog(mContext, "提示", "是否解除绑定", view -> {
                        // Unbinds this plate from the licence; only after the server responds is
                        // the plate removed locally, which keeps the list in step with the server.
                        carViewModel.updateCarStatus(jszEntity.getId(), userInfoViewModel.getUserId(), data).observe(LicenseDetailActivity.this, carBaseCar -> {
                            plateList.remove(data);
                            // When the last plate is removed the bound panel is hidden instead of
                            // refreshing an empty list.
                            if (plateList.size() <= 0) {
                                binding.linearWbd.setVisibility(View.VISIBLE);
                                binding.linearYbd.setVisibility(View.GONE);
                            } else {
                                plateAdapter.notifyDataSetChanged();
                            }
                            // Posts codes 33 and 410 on channel 0 so listening screens can refresh
                            // after the change.
                            RxBus.getInstance().postWithCode(0, 33);
                            RxBus.getInstance().postWithCode(0, 410);
                        });
                    });
                });
            }
        };
        binding.recycler.setAdapter(plateAdapter);
        observeRxEvents();
        loadPhotos();
        binding.nestScroll.scrollTo(0, 0);
    }

    /**
     * Called again after every photo reload, so it rebuilds the adapter around the current
     * photoList rather than only refreshing it.
     */
    private void setupPhotoAdapter() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        //超过数量时去掉末尾的添加项
        if(photoList.size() > 10){
            photoList.remove(photoList.size()-1);
        }
        // The callback runs when the user asks to add a photo: it opens the type picker, whose
        // choice arrives through DateViewModel's observer set up in onResume.
        photoAdapter = new PhotoSelectAdapter(context, R.layout.item_auth_material, photoList, jszEntity, () -> {
            OptionsPickerView build = pickerBuilder.build();
            build.setPicker(typeList);
            build.show();
        });
        binding.recyclerView.setAdapter(photoAdapter);
    }

    private void observeRxEvents() {
        // Handles channel 0 messages by code: 411 adds bound plates, 413 closes the screen, 415
        // reloads photos, and 414 deletes a photo.
        this.addSubscription(RxBus.getInstance().toObservableWithCode(0, RxBusBaseMessage.class).subscribe(msg -> {
            switch (msg.getCode()) {
                case 411:
                    binding.linearWbd.setVisibility(View.GONE);
                    binding.linearYbd.setVisibility(View.VISIBLE);
                    // The payload is a comma-separated plate string, appended with empty fragments
                    // skipped, as in initViews.
                    String[] split = msg.getObject().toString().split(",");
                    for (int i = 0; i < split.length; i++) {
                        if (!split[i].isEmpty()) {
                            plateList.add(split[i]);
                        }
                    }
                    plateAdapter.notifyDataSetChanged();
                    break;
                case 413:
                    finishWithAnimation();
                    break;
                case 415:
                    loadPhotos();
                    break;
                case 414:
                    // Code 414 carries the id of the photo to delete as a String.
                    String id = (String) msg.getObject();
                    carViewModel.saveCarNum(id, userInfoViewModel.getUserId()).observe(this, baseCar -> {
                        assert baseCar != null;
                        LogUtils.log("list size :" + photoList.size());
                        int index = -1;
                        // Finds the first photo whose img_id matches; if none matches, the list is
                        // left unchanged.
                        for (int i = 0; i < photoList.size(); i++) {
                            if (photoList.get(i).getImg_id().equals(id)) {
                                index = i;
                                break;
                            }
                        }
                        if (index == -1) {
                            return;
                        }
                        photoList.remove(index);
                        // Puts an add tile back at the end when the last entry is not one, for
                        // example after deleting from a full grid where setupPhotoAdapter had
                        // removed the tile.
                        if (!photoList.get(photoList.size() - 1).getType().equals("addImage")) {
                            photoList.add(new JszPhotoEntity());
                        }
                        photoAdapter.notifyDataSetChanged();
                        RxBus.getInstance().postWithCode(0, 410);
                    });
                    break;
            }
        }));
    }

    @Override
    protected void initListeners() {
        // Both bind buttons open the same plate chooser with this licence's id; the chooser's
        // reply arrives later as event 411.
        RxViewUtils.clickWithNetworkCheck(binding.tvBind, () -> new IntentUtils.Builder(context).setClass(AllCarNumActivity.class).putExtra("id", jszEntity.getId()).build().startActivity(true));
        RxViewUtils.clickWithNetworkCheck(binding.tvAddBind, () -> new IntentUtils.Builder(context).setClass(AllCarNumActivity.class).putExtra("id", jszEntity.getId()).build().startActivity(true));
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, v -> finishWithAnimation());
        // By the time the click listener runs the switch has already toggled, so isChecked is the
        // new value sent as "1" or "0".
        binding.switchAutoGetName.setOnClickListener(v -> {
            carViewModel.deleteCarNum(jszEntity.getId(), binding.switchAutoGetName.isChecked() ? "1" : "0").observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    // Failure flips the switch back so it keeps showing the server's state; the
                    // same revert happens on a non-"suc" reply.
                    binding.switchAutoGetName.setChecked(!binding.switchAutoGetName.isChecked());
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    // Only "suc" counts as success; on success the other screens are told through
                    // code 410.
                    if (baseBean.getResult().equals("suc")) {
                        ToastUtils.showBottomToast(baseBean.getMsg());
                        RxBus.getInstance().postWithCode(0, 410);
                    } else {
                        ToastUtils.showBottomToast(baseBean.getMsg());
                        binding.switchAutoGetName.setChecked(!binding.switchAutoGetName.isChecked());
                    }
                }
            });
        });
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.tvFinish, () -> {
            // The menu dialog is built on first use and then reused, so its click handlers are
            // attached only once.
            if (menuDialog == null) {
                menuDialog = new Dialog(this, R.style.menuDialog);
                View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_menu, null, false);
                menuDialog.setContentView(view);
                LinearLayout linearRefresh = view.findViewById(R.id.linear_refresh);
                LinearLayout linearDelete = view.findViewById(R.id.linear_delete);
                RxViewUtils.clickWithNetworkCheck(linearRefresh, () -> {
                    menuDialog.dismiss();
                    // Opens the score query screen with this licence's number, file number, city,
                    // date and plates.
                    new IntentUtils.Builder(context).setClass(LicenseScoreActivity.class)
                            .putExtra("jiashizheng", jszEntity.getJiashizheng())
                            .putExtra("dangan", jszEntity.getDangan())
                            .putExtra("city", jszEntity.getCity())
                            .putExtra("date", jszEntity.getDlsDate())
                            .putExtra("cpNum", jszEntity.getChepai())
                            .putExtra("credit.link_title", "驾驶证查分").build().startActivity(true);
                });
                RxViewUtils.clickWithNetworkCheck(linearDelete, () -> {
                    menuDialog.dismiss();
                    MdDialogUtils.showConfirmDialog(context, "提示", "是否确认删除此驾驶证", view1 -> {
                        // Deletes the licence; on response it notifies listeners with codes 33 and
                        // 410 and closes this screen.
                        carViewModel.deleteCar(jszEntity.getId()).observe(this, baseCar -> {
                            assert baseCar != null;
                            ToastUtils.showBottomToast("删除成功");
                            RxBus.getInstance().postWithCode(0, 33);
                            RxBus.getInstance().postWithCode(0, 410);
                            finishWithAnimation();
                        });
                    });
                });
                Window window = menuDialog.getWindow();
                WindowManager.LayoutParams wl = window.getAttributes();
                // Placing the window's y offset at the title bar height, with top-right gravity,
                // makes the menu drop down just below the bar; the height is read when the dialog
                // is first built.
                int toolBarHeight = binding.titlebarBack.rootLayout.getHeight();
                wl.y = toolBarHeight;
                window.setAttributes(wl);
                window.setGravity(Gravity.TOP | Gravity.RIGHT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                menuDialog.setCancelable(true);
                menuDialog.show();
            } else {
                menuDialog.show();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the setup only on the first resume, so the observer is not registered again on
        // later resumes.
        if (pickerBuilder == null) {
            DateViewModel model = ViewModelProviders.of(this).get(DateViewModel.class);
            model.getSelectedDate().observe(this, data -> {
                try {
                    // The picker result's first "-" field is parsed as an index, so "1-..."
                    // selects typeList entry 1; a non-number or an index outside 0..2 throws and
                    // is caught below.
                    licenseType = typeList.get(Integer.parseInt(data.split("-")[0]));
                    // Camera and storage permissions are requested together, and granted is true
                    // only if both are given.
                    new RxPermissions(LicenseDetailActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                        if (granted) {
                            // Opens Matisse for a single image, with camera capture stored through
                            // this app's ".provider" file provider; the result returns to
                            // onActivityResult under requestCode.
                            Matisse.from(LicenseDetailActivity.this).choose(MimeType.ofImage(), false).countable(false).capture(true).
                                    captureStrategy(new CaptureStrategy(true, getPackageName() + ".provider"))
                                    .maxSelectable(1).addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size)).
                                    restrictOrientation(1).thumbnailScale(0.85f).imageEngine(new GlideEngine()).originalEnable(true).
                                    maxOriginalSize(1).forResult(requestCode);
                        } else {
                            ToastUtils.showBottomToast("权限被拒绝了,无法添加图片！");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            pickerBuilder = model.getOptionsPickerBuilder();
        }
    }

    @Override
    protected void releaseResources() {
        // Drops the builder; the next onResume, if any, sees null and repeats the setup.
        if (pickerBuilder != null) {
            pickerBuilder = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled picks, other request codes and null data are
        // ignored.
        if (resultCode == -1 && requestCode == LicenseDetailActivity.requestCode && data != null) {
            // Only the first selected image is used, which matches maxSelectable(1).
            Observable.just(Matisse.obtainResult(data).get(0))
                    .map(s -> {
                        try {
                            // Luban compression does file IO, which is why the chain subscribes on
                            // Schedulers.io; an IOException turns into a null result rather than
                            // an error.
                            return Luban.with(context).load(s).get();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    })
                    .map(input -> input == null ? null : input.get(0).getAbsolutePath())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showBottomToast(e.getMessage());
                        }

                        @Override
                        public void onNext(String path) {
                            LogUtils.log("path:" + path);
                            if (path == null) {
                                ToastUtils.showBottomToast("图片获取失败，请重新尝试");
                                return;
                            }
                            uploadLicensePhoto(path);
                        }
                    });
        }
    }

    /**
     * Turns the compressed file into a string form and uploads it with the type chosen in the
     * picker; the reply holds the licence's full photo list, which replaces photoList.
     */
    private void uploadLicensePhoto(String path) {
        Bitmap bitmap = FileUtils.decodeBitmap(path);
        String imgStr = FileUtils.bitmapToString(bitmap);
        //上传驾驶证照片
        carViewModel.getJszPhotos(jszEntity.getId(), jszEntity.getJiashizheng(), licenseType, userInfoViewModel.getUserId(), imgStr).subscribe(new Subscriber<BaseCar<JszPhotoEntity>>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog shown here is closed in onError and in onNext.
                showLoadingDialog();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtils.showBottomToast("网络未连接,请检查网络!");
                Logger.e("e.getMessage = " + e.getMessage());
            }

            @Override
            public void onNext(BaseCar<JszPhotoEntity> jszPhotoEntityBaseCar) {
                dismissLoadingDialog();
                if (jszPhotoEntityBaseCar.getResult().equals("suc")) {
                    photoList.clear();
                    // No rows gives a list holding only the add tile; otherwise the tile is
                    // appended after the returned rows, keeping the list's rule that it ends with
                    // one tile.
                    if (jszPhotoEntityBaseCar.getRows().size() <= 0) {
                        photoList.add(new JszPhotoEntity());
                    } else {
                        photoList.addAll(jszPhotoEntityBaseCar.getRows());
                        photoList.add(photoList.size(), new JszPhotoEntity());
                    }
                    // Rebuilding the adapter also applies the 10-photo cap to the new list.
                    setupPhotoAdapter();
                    RxBus.getInstance().postWithCode(0, 410);
                } else {
                    ToastUtils.showBottomToast(jszPhotoEntityBaseCar.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the stored photos for this licence and rebuilds the grid the same way an upload
     * reply does; it runs from initViews and on event 415.
     */
    private void loadPhotos() {
        //初始化数据
        carViewModel.getJszPhotoById(jszEntity.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseCar<JszPhotoEntity>>() {

                    @Override
                    public void onCompleted() {
                        // Both completion paths close the loading dialog, so a dialog shown by
                        // another flow does not stay on screen after a reload.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseCar<JszPhotoEntity> jszPhotoEntityBaseCar) {
                        // A non-"suc" reply leaves photoList and the grid as they were and only
                        // shows the server message.
                        if (jszPhotoEntityBaseCar.getResult().equals("suc")) {
                            photoList.clear();
                            if (jszPhotoEntityBaseCar.getRows().size() <= 0) {
                                photoList.add(new JszPhotoEntity());
                            } else {
                                photoList.addAll(jszPhotoEntityBaseCar.getRows());
                                photoList.add(photoList.size(), new JszPhotoEntity());
                            }
                            setupPhotoAdapter();
                            RxBus.getInstance().postWithCode(0, 410);
                        } else {
                            ToastUtils.showBottomToast(jszPhotoEntityBaseCar.getMsg());
                        }
                    }

                });
    }

}
