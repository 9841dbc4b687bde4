/*
 * Collects the input for a QR code in one of three modes (website, plain text or Wi-Fi) and passes
 * the checked content to CreateQRCodeActivity. Tab clicks go to onClick, which clears every tab's
 * highlight, shows the matching input panel and sets qrType to "1", "2" or "3". Tapping the QR
 * image then reads the panel for the current qrType, validates it, stores the payload in the
 * shared content field and calls startCreateActivity. The Wi-Fi encryption token lives in
 * wifiEncryption: choosing the Wi-Fi tab sets it to WPA, and the three encryption buttons change
 * it. The title bar can close the screen, open the saved-codes list or open the scanner once
 * camera and storage permissions are granted.
 */
package cn.garnetro.rongxie.rx99dai.activity.erweima;

import android.Manifest;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.shebao.utils.ValidatorUtils;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityQrcodeBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.OnViewClick;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class QRCodeActivity extends BaseBindingActivity<ActivityQrcodeBinding> implements OnViewClick {

    private int selectedMode = 0;
    /**
     * Starts as "1" to match the website tab that initViews selects; the generate handler branches
     * only on "1", "2" and "3".
     */
    private String qrType = "1";
    /**
     * content holds the payload last built by the generate handler and is read by
     * startCreateActivity. wifiEncryption stays null until the Wi-Fi tab is first chosen.
     */
    private String content,wifiEncryption;

    @Override
    protected void initViews() {
        binding.titlebarBack.rootLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        binding.titlebarBack.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.qc_iv_back));
        binding.titlebarBack.tvTitlebarTitle.setText("二维码生成");
        binding.titlebarBack.tvTitlebarTitle.setTextColor(getResources().getColor(R.color.colorText3));

        binding.titlebarBack.tvFinish.setImageDrawable(getResources().getDrawable(R.drawable.qc_saomiao));
        binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);

        // The start state matches qrType "1": the website tab is highlighted and its panel shown.
        // The other panels keep the visibility the layout gives them.
        binding.llWangZhan.setSelected(true);
        binding.llWenBen.setSelected(false);
        binding.llWifi.setSelected(false);
        binding.llWangZhanView.setVisibility(View.VISIBLE);
        binding.llDianHua.setSelected(false);
        binding.llXinXi.setSelected(false);
        binding.llMingPian.setSelected(false);

    }

    /**
     * Returns the image view that also acts as the generate button (see its click handler in
     * initListeners).
     */
    public AppCompatImageView getQrImageView(){
        return binding.ivScewm;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListeners() {

        // All six tabs go to onClick, but only the website, text and Wi-Fi ids have a case there.
        RxViewUtils.onViewClick(binding.llWangZhan,this);
        RxViewUtils.onViewClick(binding.llWenBen,this);
        RxViewUtils.onViewClick(binding.llWifi,this);
        RxViewUtils.onViewClick(binding.llDianHua,this);
        RxViewUtils.onViewClick(binding.llXinXi,this);
        RxViewUtils.onViewClick(binding.llMingPian,this);
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> {
            finishWithAnimation();
        });
        // Opens the list of QR code images already saved.
        RxViewUtils.onViewClick(binding.llSaveIcon,view -> {
            new IntentUtils.Builder(context)
                    .setClass(QRCodeIconItemActivity.class)    //跳转页面
                    .build()
                    .startActivity(true);
        });

        //生成二维码
        RxViewUtils.onViewClick(binding.ivScewm,view -> {

            //网站
            if(qrType.equals("1")){
                // Empty input is rejected before the URL check, so an empty field shows only the
                // "cannot be empty" toast and never reaches isUrl.
                content = binding.etWangzhi.getText().toString().trim();
                if (content.isEmpty()){
                    ToastUtils.showBottomToast("网址不能为空");
                }else {
                    // Only a string that ValidatorUtils.isUrl accepts reaches startCreateActivity;
                    // any other string shows a toast and stays on this screen.
                    if (ValidatorUtils.isUrl(content)){
                        //生成二维码
                        startCreateActivity();
                    }else{
                        ToastUtils.showBottomToast("输入的网址不正确");
                    }
                }
            }

            //文本
            if(qrType.equals("2")){
                // Text mode accepts any non-empty trimmed string without further checks.
                content = binding.etWenBen.getText().toString().trim();
                if (content.isEmpty()){
                    ToastUtils.showBottomToast("内容不能为空");
                }else {
                    //生成二维码
                    startCreateActivity();
                }
            }

            //WIFI
            if(qrType.equals("3")){
                String wifiName = binding.etWifiName.getText().toString().trim();
                String wifiPassword = binding.etWifiPassword.getText().toString().trim();
                // Not null here, because qrType becomes "3" only in the Wi-Fi case of onClick,
                // which sets WPA first.
                String encryption = getWifiEncryption();

                // The return ends the click handler, so no payload is built and no screen is
                // opened.
                if (wifiName.isEmpty()){
                    ToastUtils.showBottomToast("无线网帐号不能为空");
                    return;
                }

                // For "nopass" (none) the password check is skipped, but a typed password still goes
                // into the P: field.
                if (encryption.equals("nopass")){
                    //无加密时不需要密码
                }else {
                    if (wifiPassword.isEmpty()){
                        ToastUtils.showBottomToast("密码不能为空");
                        return;
                    }
                }

                //wifiCode例子:"WIFI:T:WEP;P:password;S:SSID;"
                String wifiCode = "WIFI:T:" + encryption + ";P:" + wifiPassword + ";S:" + wifiName + ";";
                // Example: SSID "Home", password "abc" and WPA give "WIFI:T:WPA;P:abc;S:Home;".
                // Name and password are inserted exactly as typed after trimming.
                this.content = wifiCode;
                startCreateActivity();
            }

        });

        // The callback runs after the CAMERA and WRITE_EXTERNAL_STORAGE request. If it is refused,
        // only a toast appears and the scanner does not open.
        RxViewUtils.clickWithPermission(binding.titlebarBack.tvFinish, isGranted -> {
            if (isGranted) {
                new IntentUtils.Builder(context)
                        .setClass(ScannerActivity.class)    //跳转页面
                        .putExtra("return_scanner_result", false)
                        .putExtra("EXTRA_SHOW_THUMBNAIL", false)
                        .putExtra("EXTRA_SCAN_FULL_SCREEN", false)
                        .putExtra("EXTRA_HIDE_LASER_FRAME", false)
                        .putExtra("extra_laser_line_mode", 1)
                        .putExtra("extra_scan_mode", 0)
                        .build()
                        .startActivity(true);
            } else {
                ToastUtils.showBottomToast("权限永久被拒绝了,无法启动相机或相册!");
            }
        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});

        //WIFI加密方式 = {WPA, WEP, 无}
        RxViewUtils.onViewClick(binding.tvWpaEncryption,view -> {
            // The three encryption buttons act as a radio group. Each highlights itself, clears
            // the other two and stores the token that becomes the T: field: "WPA", "WEP" or
            // "nopass".
            binding.tvWpaEncryption.setSelected(true);
            binding.tvWepEncryption.setSelected(false);
            binding.tvNoEncryption.setSelected(false);
            setWifiEncryption("WPA");
        });

        RxViewUtils.onViewClick(binding.tvWepEncryption,view -> {
            binding.tvWpaEncryption.setSelected(false);
            binding.tvWepEncryption.setSelected(true);
            binding.tvNoEncryption.setSelected(false);
            setWifiEncryption("WEP");
        });

        RxViewUtils.onViewClick(binding.tvNoEncryption,view -> {
            binding.tvWpaEncryption.setSelected(false);
            binding.tvWepEncryption.setSelected(false);
            binding.tvNoEncryption.setSelected(true);
            setWifiEncryption("nopass");
        });

    }

    /**
     * Sends the current content and qrType. Callers must set content first, or the previous
     * payload is sent.
     */
    private void startCreateActivity() {
        new IntentUtils.Builder(this)
                .setClass(CreateQRCodeActivity.class)    //跳转页面
                .putExtra("qr_code_content", content)
                .putExtra("qr_code_type", qrType)
                .build()
                .startActivity(true);
    }

    @Override
    public void onClick(View view) {
        // Every tab is cleared first, and the switch then highlights only the one that was
        // clicked.
        binding.llWangZhan.setSelected(false);
        binding.llWenBen.setSelected(false);
        binding.llWifi.setSelected(false);
        binding.llDianHua.setSelected(false);
        binding.llXinXi.setSelected(false);
        binding.llMingPian.setSelected(false);
        // For the phone, message and card tabs there is no case, so the click leaves no tab
        // highlighted, and the visible panel and qrType stay as they were.
        switch (view.getId()) {
            //网址
            case R.id.ll_wang_zhan:
                binding.llWangZhanView.setVisibility(View.VISIBLE);
                binding.llWenBenView.setVisibility(View.GONE);
                binding.llWifiView.setVisibility(View.GONE);
                qrType = "1";
                binding.llWangZhan.setSelected(true);
                break;

            //文本
            case R.id.ll_wen_ben:
                binding.llWangZhanView.setVisibility(View.GONE);
                binding.llWenBenView.setVisibility(View.VISIBLE);
                binding.llWifiView.setVisibility(View.GONE);
                qrType = "2";
                binding.llWenBen.setSelected(true);
                break;

            //wifi
            case R.id.ll_wifi:
                binding.llWangZhanView.setVisibility(View.GONE);
                binding.llWenBenView.setVisibility(View.GONE);
                binding.llWifiView.setVisibility(View.VISIBLE);
                // Each time the Wi-Fi tab is chosen, the encryption resets to WPA and any earlier
                // choice is dropped.
                setWifiEncryption("WPA");   //初始化加密类型
                binding.tvWpaEncryption.setSelected(true);
                binding.tvWepEncryption.setSelected(false);
                binding.tvNoEncryption.setSelected(false);
                qrType = "3";
                binding.llWifi.setSelected(true);
                break;
        }
    }


    public String getWifiEncryption() {
        return wifiEncryption;
    }

    public void setWifiEncryption(String wifiEncryption) {
        this.wifiEncryption = wifiEncryption;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void releaseResources() {

    }

}
