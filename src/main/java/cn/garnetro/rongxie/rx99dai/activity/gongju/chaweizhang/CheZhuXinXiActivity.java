/*
 * Collects the car owner's name and mobile number, and also the driving licence number and archive
 * number when scoreType is "1". It submits them with queryCarInfo and then queries the upload
 * files to decide between the payment screen and the document upload screen. The
 * cha_wei_zhang_flag extra picks one of three entry modes: absent or empty means a pending payment
 * entity, "10" means a selected violation item, and any other value is a direct flow. The fields
 * isDaiJiao, fromDirectFlow and chaWeiZhangFlag set in initViews decide where each server reply
 * leads. A loading dialog opens when the submit request starts and is dismissed on the paths that
 * end it.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityCheZhuXinXiBinding;
import cn.garnetro.rongxie.rx99dai.entity.car.CarZhuXinXiEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.CheWeiZhangItemEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.UpLoadFilesEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeiZhangViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

/**
 * 车主信息页
 */
public class CheZhuXinXiActivity extends BaseBindingActivity<ActivityCheZhuXinXiBinding> {
    private String carNo;
    private String ownerMobile;
    private String ownerName;
    private String userId;
    /**
     * True only in the pending payment mode. Submit then writes the entered values back into
     * daiJiaoEntity before the request, so the entity passed to later screens carries them.
     */
    private boolean isDaiJiao = false;
    private CheWeiZhangItemEntity daiJiaoEntity;
    /**
     * recordId starts from an extra, is replaced by the selected item's record id in mode "10",
     * and is sent to uploadFiles and passed to later screens.
     */
    private String recordId,chaWeiZhangFlag;
    /**
     * Set when the flag is non-empty and not "10". After a successful upload it returns the name
     * and mobile as an activity result instead of opening the payment screen.
     */
    private boolean fromDirectFlow;

    private WeiZhangViewModel weiZhangViewModel;
    private UserInfoViewModel userInfoViewModel;
    private CheWeiZhangItemEntity.ListBean selectedItem;
    /**
     * The two input fields hold trimmed text read on submit. dirNo and dirFileNo start from the
     * entity or SpUtils, and submit overwrites them from the fields only when scoreType is "1".
     */
    private String ownerNameInput,ownerMobileInput,dirFileNo,dirNo;
    private String scoreType;
    /**
     * Both default to 0 when the extras are missing, and they are only passed on to the order and
     * upload screens in the non-"10" paths.
     */
    private double serviceFee,totalPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_che_zhu_xin_xi;
    }

    @Override
    protected void initViews() {
        weiZhangViewModel = ViewModelProviders.of(this).get(WeiZhangViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        userId = userInfoViewModel.getToken();
        binding.titlebarBack.tvTitlebarTitle.setText("车主信息");
        Intent intent = getIntent();
        recordId = intent.getStringExtra("record_id_string_builder");
        chaWeiZhangFlag = intent.getStringExtra("cha_wei_zhang_flag");
        serviceFee = intent.getDoubleExtra("service_fee",0);
        totalPrice = intent.getDoubleExtra("total_price",0);

        carNo = intent.getStringExtra("car.che_pai");

        // In this mode the car_wei_zhang_dai_jiao_entity extra must be present, because its
        // getters are called without a null check. Here scoreType comes from the score_Type extra.
        if (chaWeiZhangFlag ==null || chaWeiZhangFlag.isEmpty()) {
            daiJiaoEntity = intent.getParcelableExtra("car_wei_zhang_dai_jiao_entity");//待缴

            dirNo = daiJiaoEntity.getDirNo();//驾驶证号
            dirFileNo = daiJiaoEntity.getDirFileNo();//驾驶证档案编号

            ownerMobile = daiJiaoEntity.getOwnermobile();//手机号码
            ownerName = daiJiaoEntity.getOwnername();//姓名
            scoreType = intent.getStringExtra("score_Type");
            isDaiJiao = true;
        } else {
            ownerMobile = intent.getStringExtra("CAR_DETAIL_ENTITY_OWNERMOBILE");//手机号码
            ownerName = intent.getStringExtra("CAR_DETAIL_ENTITY_OWNERNAME");//姓名
            // In the other two modes the licence values are read from SpUtils keys. Those keys are
            // written after a successful submit with scoreType "1", so earlier input is filled in
            // again.
            dirFileNo = SpUtils.getString("CAR_DETAIL_ENTITY_dirFileNo");//驾驶证档案编号
            dirNo = SpUtils.getString("CAR_DETAIL_ENTITY_dirNo");//驾驶证号

            // In mode "10" the selected item supplies the plate, the record id and the score type,
            // e.g. an int score type of 1 becomes "1".
            if (chaWeiZhangFlag.equals("10")) {
                selectedItem = intent.getParcelableExtra("car_wei_zhang_item_entity");
                carNo = selectedItem.getCarNo();
                scoreType = String.valueOf(selectedItem.getScoreType());
                recordId = selectedItem.getRecordId();
            } else {
                fromDirectFlow = true;
                scoreType = intent.getStringExtra("score_Type");
            }
        }

        // scoreType must be non-null by this point. A value of "1" shows both licence rows, filled
        // with the values gathered above; any other value hides them.
        if (scoreType.equals("1")) {
            //显示文本
            binding.llLicenseNo.setVisibility(View.VISIBLE);//显示驾驶证号布局
            binding.etLicenseNo.setText(dirNo);
            binding.llArchiveNo.setVisibility(View.VISIBLE);//显示驾驶证档案编号布局
            binding.etArchiveNo.setText(dirFileNo);
        } else {
            //隐藏文本
            binding.llLicenseNo.setVisibility(View.GONE);//隐藏驾驶证号布局
            binding.llArchiveNo.setVisibility(View.GONE);//隐藏驾驶证档案编号布局
        }

        // ownerMobile and ownerName must be non-null here. A non-empty value is put in its field
        // and the cursor moves to its end, e.g. an 11-digit number sets the selection at 11.
        if (!ownerMobile.isEmpty()) {
            binding.etPhoneNo.setText(ownerMobile);
            Editable text = binding.etPhoneNo.getText();
            Selection.setSelection(text, text.length());
        }
        if (!ownerName.isEmpty()) {
            binding.etVehicleName.setText(ownerName);
            binding.etVehicleName.setCursorVisible(true);
            Editable text = binding.etVehicleName.getText();
            Selection.setSelection(text, text.length());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack, () -> finishWithAnimation());
        //点击提交
        RxViewUtils.clickWithNetworkCheck(binding.btnSubmit, () -> {
            // Checks run in a fixed order: name, then mobile, then licence number and archive
            // number only when scoreType is "1". The first empty one shows a toast and stops
            // before any request is sent.
            ownerNameInput = binding.etVehicleName.getText().toString().trim();//真实姓名
            ownerMobileInput = binding.etPhoneNo.getText().toString().trim();//电话号码

            if (ownerNameInput.isEmpty()) {
                ToastUtils.showBottomToast("请输入真实姓名");
                return;
            } else if (ownerMobileInput.isEmpty()) {
                ToastUtils.showBottomToast("请输入电话号码");
                return;
            } else {
                if (scoreType.equals("1")) {
                    dirNo = binding.etLicenseNo.getText().toString().trim();//驾驶证号
                    dirFileNo = binding.etArchiveNo.getText().toString().trim();//驾驶证档案编号
                    if (dirNo.isEmpty()) {
                        ToastUtils.showBottomToast("请输入驾驶证号");
                        return;
                    } else if (dirFileNo.isEmpty()) {
                        ToastUtils.showBottomToast("请输入驾驶证档案编号");
                        return;
                    }
                }
            }

            if (isDaiJiao) {
                daiJiaoEntity.setDirNo(dirNo);//驾驶证号
                daiJiaoEntity.setDirFileNo(dirFileNo);//档案编号
                daiJiaoEntity.setOwnername(ownerNameInput);//车主真实姓名
                daiJiaoEntity.setOwnermobile(ownerMobileInput);//车主电话号码
            }

            // queryCarInfo takes userId, carNo, name, mobile, archive number and licence number,
            // in that order. onStart opens the "提交中" dialog, and both completion and error dismiss
            // it.
            weiZhangViewModel.queryCarInfo(userId,carNo, ownerNameInput, ownerMobileInput, dirFileNo, dirNo).subscribe(new Subscriber() {
                @Override
                public void onStart() {
                    super.onStart();
                    showMessageDialog("提交中");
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
                    handleSubmitResult((CarZhuXinXiEntity)o);
                }

                // A null status with result "token" logs out, opens LoginNewActivity and closes
                // this page. A null status with any other result does nothing.
                private void handleSubmitResult(CarZhuXinXiEntity entity) {
                    String status = entity.getStatus();
                    if (status != null) {
                        switch (status) {
                            // On success the licence values are saved for later visits (scoreType
                            // "1" only), and 403 is posted on bus code 0 so other subscribers
                            // learn of the change.
                            case "suc":
                                if (scoreType.equals("1")) {
                                    SpUtils.putString("CAR_DETAIL_ENTITY_dirNo",dirNo);
                                    SpUtils.putString("CAR_DETAIL_ENTITY_dirFileNo",dirFileNo);
                                }
                                //提交成功，发送通知
                                RxBus.getInstance().postWithCode(0, Integer.valueOf(403));
                                String zhifubuchong = getIntent().getStringExtra("zhifubuchong");

                                // Only whether the zhifubuchong extra is present matters, not its
                                // value. Without it the flow goes on to the upload query; with it
                                // the name and mobile go back as RESULT_OK and the page closes.
                                if (zhifubuchong == null) {
                                    queryUploadFiles();
                                } else {
                                    dismissLoadingDialog();
                                    Intent intent = new Intent();
                                    intent.putExtra("CAR_DETAIL_ENTITY_OWNERMOBILE", ownerMobileInput);
                                    intent.putExtra("CAR_DETAIL_ENTITY_OWNERNAME", ownerNameInput);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                                return;
                            // Any status other than "suc" shows the server message.
                            default:
                                dismissLoadingDialog();
                                ToastUtils.showBottomToast(entity.getMsg());
                        }
                    } else {
                        String result = entity.getResult();
                        if (result != null && result.equals("token")) {
                            RxApplication.getInstance().logout();
                            new IntentUtils.Builder(context)
                                    .setClass(LoginNewActivity.class)
                                    .build().startActivity(true);
                            finishWithAnimation();

                        }
                    }
                }
            });
        });
    }

    @Override
    protected void releaseResources() {

    }

    /**
     * Sends userId, carNo and recordId to uploadFiles and routes by the returned status. An error
     * only dismisses the dialog.
     */
    private void queryUploadFiles() {
        Logger.d("recordIdStringBuilder--->" + recordId);
        weiZhangViewModel.uploadFiles(userId,carNo, recordId).subscribe(new Subscriber() {
            @Override
            public void onStart() {
                super.onStart();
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
                UpLoadFilesEntity entity = (UpLoadFilesEntity)o;
                handleUploadResult(entity);
            }

            private void handleUploadResult(UpLoadFilesEntity entity) {
                dismissLoadingDialog();
                String status = entity.getStatus();
                switch (status) {
                    // Ends with finishWithAnimation in every case. The direct flow only sets a
                    // result, and the other two modes open ZhiFuOrderActivity.
                    case "suc":
                        if (fromDirectFlow) {
                            Intent intent = new Intent();
                            intent.putExtra("CAR_DETAIL_ENTITY_OWNERMOBILE", ownerMobileInput);
                            intent.putExtra("CAR_DETAIL_ENTITY_OWNERNAME", ownerNameInput);
                            setResult(RESULT_OK, intent);
                        }else {
                            // Outside mode "10" the order screen gets the plate, the user order
                            // ids and order ids, the fees, the record id and daiJiaoEntity. In
                            // mode "10" it gets flag "4", the owner inputs, the selected item, the
                            // record id and the whole upload entity instead.
                            if (chaWeiZhangFlag == null || !chaWeiZhangFlag.equals("10")) {
                                new IntentUtils.Builder(context)
                                        .putExtra("car.che_pai", carNo)
                                        .putExtra("user_order_ids", entity.getUserOrderIds())
                                        .putExtra("order_ids", entity.getOrderids())
                                        .putExtra("service_fee",serviceFee)
                                        .putExtra("total_price",totalPrice)
                                        .putExtra("record_id_string_builder",recordId)
                                        .putExtra("car_wei_zhang_dai_jiao_entity",daiJiaoEntity)
                                        .setClass(ZhiFuOrderActivity.class)
                                        .build()
                                        .startActivity(true);
                            } else {
                                new IntentUtils.Builder(context)
                                        .putExtra("cha_wei_zhang_flag", "4")
                                        .putExtra("CAR_DETAIL_ENTITY_OWNERMOBILE", ownerMobileInput)
                                        .putExtra("CAR_DETAIL_ENTITY_OWNERNAME", ownerNameInput)
                                        .putExtra("car_wei_zhang_item_entity",selectedItem)
                                        .putExtra("record_id_string_builder",recordId)
                                        .putExtra("up_load_files_entity", entity)
                                        .setClass(ZhiFuOrderActivity.class)
                                        .build()
                                        .startActivity(true);
                            }
                        }

                        finishWithAnimation();
                        return;
                    // "file" opens ShangChuanZhengJianActivity so documents can be uploaded, and
                    // this page is not finished here.
                    case "file":
                        if ((chaWeiZhangFlag == null) || (!chaWeiZhangFlag.equals("10"))) {
                            // Outside mode "10" the upload screen is started for a result with
                            // request code 111 and gets the plate, the fees, the upload entity,
                            // the record id and daiJiaoEntity.
                            new IntentUtils.Builder(context)
                                    .putExtra("car.che_pai", carNo)
                                    .putExtra("service_fee", serviceFee)
                                    .putExtra("total_price", totalPrice)
                                    .putExtra("up_load_files_entity", entity)
                                    .putExtra("record_id_string_builder", recordId)
                                    .putExtra("car_wei_zhang_dai_jiao_entity", daiJiaoEntity)
                                    .setClass(ShangChuanZhengJianActivity.class)
                                    .build()
                                    .startActivityForResult(111);
                        } else {
                            // In mode "10" it gets WEI_ZHANG_ZI_LIAO "file" together with the
                            // selected item, the upload entity and the owner inputs.
                            new IntentUtils.Builder(context)
                                    .putExtra("WEI_ZHANG_ZI_LIAO", "file")
                                    .putExtra("car_wei_zhang_item_entity",selectedItem)
                                    .putExtra("up_load_files_entity", entity)
                                    .putExtra("CAR_DETAIL_ENTITY_OWNERMOBILE", ownerMobileInput)
                                    .putExtra("CAR_DETAIL_ENTITY_OWNERNAME", ownerNameInput)
                                    .setClass(ShangChuanZhengJianActivity.class)
                                    .build()
                                    .startActivity(true);
                        }
                        return;
                    // "fail" and any unknown status both dismiss the dialog and show the server
                    // message.
                    case "fail":
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast(entity.getMsg());
                        return;
                    default:
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast(entity.getMsg());
                }
            }
        });
    }

}
