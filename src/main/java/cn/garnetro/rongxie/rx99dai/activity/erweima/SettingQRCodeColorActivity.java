/*
 * Lets the user recolor a QR code. It reads the content and a type code from the launching intent
 * and renders a 500-pixel black-on-white code. It then offers an 18-color grid that sets either
 * the foreground or the background color. Two layouts share one RecyclerView: each press resets
 * the other layout's counter, and the parity of a counter decides whether the grid opens or
 * closes. Every pick calls generateQrCode again, so qrBitmap holds the latest rendering. Finish
 * returns both colors as result code 2 and posts that bitmap on RxBus with code 409.
 */
package cn.garnetro.rongxie.rx99dai.activity.erweima;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.erweima.QRCodeSeleteColorAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActivitySettingQrcodeColorBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.StatusBarUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.google.zxing.client.result.ParsedResultType;
import com.jaeger.library.StatusBarUtil;
import com.mylhyl.zxing.scanner.encode.QREncode;

import java.util.ArrayList;

public class SettingQRCodeColorActivity extends BaseBindingActivity<ActivitySettingQrcodeColorBinding> implements QRCodeSeleteColorAdapter.SettingQRCodeCheckedColor {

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

    //颜色适配器
    private QRCodeSeleteColorAdapter colorAdapter;
    /**
     * Filled once in initData before the adapter is built from it; its order is the grid order,
     * six per row.
     */
    private ArrayList<Integer> colorList = new ArrayList<>();

    //生成的二维码
    private Bitmap qrBitmap;

    @Override
    protected void setStatusBarColor() {
        // API 23 and up get a white status bar with dark icons, a mode that first exists in that
        // version; older versions only get a translucent bar.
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

        binding.titlebarBack.tvTitlebarTitle.setText("颜色");

        binding.titlebarBack.rootLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        binding.titlebarBack.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.qc_iv_back));
        binding.titlebarBack.tvTitlebarTitle.setTextColor(getResources().getColor(R.color.colorText3));

        binding.titlebarBack.tvFinish.setImageDrawable(getResources().getDrawable(R.drawable.wancheng));
        binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);

        binding.titlebarBack.rootLayout.setBackgroundColor(Color.WHITE);

        //获得传递过来的二维码的内容
        qrContent = getIntent().getStringExtra("qr_code_content");

        //获取二维码分类
        qrType = getIntent().getStringExtra("qr_code_type");

        // Switching on a String throws NullPointerException when the qr_code_type extra is
        // missing. Any value other than "1", "2" or "3" leaves resultType at TEXT.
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
     * foregroundPickerToggles counts consecutive presses of bgColorLayout and is reset by
     * qgColorLayout. backgroundPickerToggles counts consecutive presses of qgColorLayout and is
     * reset by bgColorLayout. onColorChecked reads only foregroundPickerToggles to decide which
     * color a pick changes.
     */
    int backgroundPickerToggles = 0, foregroundPickerToggles = 0;

    @Override
    protected void initData() {
        //生成二维码
        generateQrCode();

        colorList.add(getResources().getColor(R.color.colorWhite));
        colorList.add(getResources().getColor(R.color.bec4c8));
        colorList.add(getResources().getColor(R.color.a404148));
        colorList.add(getResources().getColor(R.color.a898989));
        colorList.add(getResources().getColor(R.color.a898989));
        colorList.add(getResources().getColor(R.color.ff7d60));
        colorList.add(getResources().getColor(R.color.fcd061));
        colorList.add(getResources().getColor(R.color.e4a812));
        colorList.add(getResources().getColor(R.color.d59f9a));
        colorList.add(getResources().getColor(R.color.ff6f6f));
        colorList.add(getResources().getColor(R.color.d2404a));
        colorList.add(getResources().getColor(R.color.e94b3a));
        colorList.add(getResources().getColor(R.color.a9d264));
        colorList.add(getResources().getColor(R.color.a27af60));
        colorList.add(getResources().getColor(R.color.a0eae9b));
        colorList.add(getResources().getColor(R.color.a3499dc));
        colorList.add(getResources().getColor(R.color.a2c3e50));
        colorList.add(getResources().getColor(R.color.c1392b));

        // Six columns, so the 18 colors form three rows.
        binding.colorRecyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        colorAdapter = new QRCodeSeleteColorAdapter(context, R.layout.adapter_qrcode_select_color, colorList);
        colorAdapter.setColorListener(this);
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

        //设置背景颜色选择器  透明色/颜色选择
        RxViewUtils.onViewClick(binding.bgColorLayout, view -> {
            //前景调色板的开关设置为否
            backgroundPickerToggles = 0;

            //不显示前景指向箭头
            binding.zhixiangQianImage.setVisibility(View.GONE);
            //获取二维码颜色列表当前的可见状态
            int colorRecyclerViewVis = binding.colorRecyclerView.getVisibility();
            //取模判断返回一个boolean值
            boolean isContinue = foregroundPickerToggles % 2 == 0;
            // Trace: the first bgColorLayout press sees foregroundPickerToggles 0 (even), opens
            // the grid and the background arrow, then the counter becomes 1. A second press sees 1
            // (odd) and closes it. Because the counter stays above zero, picks now change the
            // background color.
            if (isContinue) {
                //显示颜色列表
                if (colorRecyclerViewVis == View.GONE) {
                    binding.colorRecyclerView.setVisibility(View.VISIBLE);
                    // The adapter built in initData is only attached here, the first time the grid
                    // becomes visible.
                    binding.colorRecyclerView.setAdapter(colorAdapter);
                }
                //显示背景指向箭头
                binding.zhixiangBeiImage.setVisibility(View.VISIBLE);
            } else {
                //隐藏颜色列表
                if (colorRecyclerViewVis == View.VISIBLE) {
                    binding.colorRecyclerView.setVisibility(View.GONE);
                }
                //隐藏背景指向箭头
                binding.zhixiangBeiImage.setVisibility(View.GONE);
            }
            //背景调色板的开关计数加一
            foregroundPickerToggles++;
        });

        //点击切换前景为颜色选择器
        RxViewUtils.clickWithNetworkCheck(binding.qgColorLayout, () -> {
            //背景调色板的开关设置为否
            foregroundPickerToggles = 0;

            //不显示背景箭头
            binding.zhixiangBeiImage.setVisibility(View.GONE);
            //获取二维码颜色列表的可见性
            int colorRecyclerViewVis = binding.colorRecyclerView.getVisibility();
            //取模判断返回一个boolean值
            boolean isContinue = backgroundPickerToggles % 2 == 0;
            // Mirrors the background handler. This press has just reset foregroundPickerToggles to
            // 0, so later picks set the foreground. A second consecutive press finds
            // backgroundPickerToggles odd and closes the grid.
            if (isContinue) {
                //显示二维码颜色列表
                if (colorRecyclerViewVis == View.GONE) {
                    binding.colorRecyclerView.setVisibility(View.VISIBLE);
                    binding.colorRecyclerView.setAdapter(colorAdapter);
                }
                //显示前景箭头
                binding.zhixiangQianImage.setVisibility(View.VISIBLE);
            } else {
                //隐藏二维码颜色列表
                if (colorRecyclerViewVis == View.VISIBLE) {
                    binding.colorRecyclerView.setVisibility(View.GONE);
                }
                //取消显示前景箭头
                binding.zhixiangQianImage.setVisibility(View.GONE);
            }
            //前景调色板的开关计数加一
            backgroundPickerToggles++;
        });

        //完成
        RxViewUtils.onViewClick(binding.titlebarBack.tvFinish, view -> {
            //返回到上一个页面
            Intent intent = new Intent();

            // These keys are the same ones the logo screen reads from its intent for its starting
            // colors.
            intent.putExtra("qr_code_bg_color", backgroundColor);
            intent.putExtra("qr_code_color", foregroundColor);
            setResult(2, intent);

            RxBusBaseMessage messageBus = new RxBusBaseMessage(0, qrBitmap);
            // Subscribers for code 409 receive the bitmap from the last generateQrCode call,
            // wrapped in a message with code 0.
            RxBus.getInstance().postWithCode(409, messageBus);

            finishWithAnimation();
        });
    }

    /**
     * The adapter calls this with an item view, its color, its position and a list of item views.
     * Instead of acting at once, it registers a click handler on that view. On click, every entry
     * of list is cast to ConstraintLayout, so the list must hold only those, and just the entry at
     * position stays selected.
     */
    @Override
    public void onColorChecked(View view, int color, int position, ArrayList list) {
        RxViewUtils.onViewClick(view, view1 -> {
            for (int i = 0; i < list.size(); i++) {
                ConstraintLayout obj = (ConstraintLayout) list.get(i);
                if (i == position) {
                    obj.setSelected(true);
                } else {
                    obj.setSelected(false);
                }
            }
            // The counter is 0 before either layout is pressed or after qgColorLayout was pressed
            // last, so the pick sets the foreground. After a bgColorLayout press it is at least 1,
            // so the pick sets the background.
            if (foregroundPickerToggles == 0) {
                //前景调色板按钮显示
                foregroundColor = color;
            } else {
                backgroundColor = color;
            }
            //生成二维码
            generateQrCode();
        });
    }

    @Override
    protected int getLayoutId() {
        // Inflated into ActivitySettingQrcodeColorBinding, whose views this class uses throughout.
        return R.layout.activity_setting_qrcode_color;
    }

    @Override
    protected void releaseResources() {

    }
}
