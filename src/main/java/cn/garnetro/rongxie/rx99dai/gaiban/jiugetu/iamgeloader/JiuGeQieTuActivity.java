/*
 * Configures the shared ImagePicker for one non-multi pick with rectangle cropping, a 280 dp
 * square focus box and 800 by 800 output. It then opens the picker grid from either of two buttons
 * once camera and storage permissions are granted. The first picked item's path is forwarded to
 * QieTuSaveActivity. Both buttons use the same request code, so both results go through the one
 * branch in onActivityResult, which also requires result code 1004.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.iamgeloader;

import android.Manifest;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.Toast;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityJiuGeQieTuBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.bean.ImageItem;
import cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.moretype.ImagePicker;
import cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.view.CropImageView;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

/**
 * @describe: 九格切图页面
 */
public class JiuGeQieTuActivity extends BaseBindingActivity<ActivityJiuGeQieTuBinding> {
    /**
     * Filled from the result intent; only the first element is read.
     */
    ArrayList<ImageItem> selectedImages = null;
    /**
     * Shared by both buttons so their results are handled identically.
     */
    private static final int REQUEST_CODE = 888;
    private ImagePicker imagePicker;

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected void initViews() {
        // The picker settings are applied in initViews, before any button can launch the grid
        // activity.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        //通过裁剪宽高初始化裁剪框的大小
        int mOutPutX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
        // Both sides are 280 dp converted to pixels for this display, e.g. 840 px at density 3.0;
        // the int cast drops any fraction.
        int mOutPutY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
        //显示拍照按钮
        imagePicker.setShowCamera(false);
        //允许裁剪
        imagePicker.setCrop(true);
        //是否按矩形区域保存
        imagePicker.setSaveRectangle(true);
        //选中数量限制
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(mOutPutX);
        imagePicker.setFocusHeight(mOutPutY);
        // The saved output is a fixed 800 pixels per side whatever the focus box measures in
        // pixels.
        imagePicker.setOutPutX(800);
        imagePicker.setOutPutY(800);
        // Single mode together with a select limit of 1 means the result list is read as holding
        // one item.
        imagePicker.setMultiMode(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        // The callback is told whether the three permissions were granted; on grant this button
        // adds the TAKE extra before opening the grid.
        RxViewUtils.clickWithPermission(binding.btnCamera, isAuth -> {
            if (isAuth) {
                Intent intent = new Intent(this, JiuGeImageGridActivity.class);
                intent.putExtra("TAKE", true); // 设置默认使用拍照
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                ToastUtils.showBottomToast("权限永久被拒绝了,无法启动相机或相册!");
            }
        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_EXTERNAL_STORAGE});
        // Same permissions and request code as the camera button, but the grid opens without the
        // TAKE extra.
        RxViewUtils.clickWithPermission(binding.btnIcon, isAuth -> {
            if (isAuth) {
                new IntentUtils.Builder(context)
                        .setClass(JiuGeImageGridActivity.class)
                        .build().startActivityForResult(REQUEST_CODE);
            } else {
                ToastUtils.showBottomToast("权限永久被拒绝了,无法启动相机或相册!");
            }
        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_EXTERNAL_STORAGE});
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent stops here, before the result code is checked.
        if (data == null) {
            return;
        }
        // Any result code other than 1004 is ignored without a message.
        if (resultCode == 1004) {
            if (requestCode == REQUEST_CODE) {
                try {
                    // The cast is unchecked. A missing extra gives null and an empty list has no
                    // index 0; either way the exception is caught below and shown as the
                    // read-failure toast.
                    selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    String path = selectedImages.get(0).path;
                    // Only the file path string is passed on, and the next page decodes the file
                    // itself.
                    new IntentUtils.Builder(context)
                            .setClass(QieTuSaveActivity.class)
                            .putExtra("jiu_ge_qie_tu_bitmap", path).build().startActivity(true);
                } catch (Exception e) {
                    Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                // Reached when result code 1004 arrives with some other request code.
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiu_ge_qie_tu;
    }

}
