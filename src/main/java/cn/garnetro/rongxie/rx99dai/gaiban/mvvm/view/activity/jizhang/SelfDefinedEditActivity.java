/*
 * Lets the user name a custom bookkeeping type and submit it, using a default icon picked by the
 * usage flag. initViews reads the intent extras (type id, name, jump flag, usage flag) into fields
 * and the form. initListeners checks the trimmed name on a throttled tap of the title bar button
 * and only then calls saveCustomType. saveCustomType turns the two flags into one code, encodes
 * the default icon as a string and calls AccountModel.addCustomType. On a "suc" result it posts on
 * RxBus and closes the page.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.jizhang;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivitySelfDefinedEditBinding;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.AccountModel;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.EdittextUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.ViewClicklistener;

import rx.Subscriber;

/**
* @Title: 自定义记账类型编辑
* @Description: 自定义编辑页面
*/
public class SelfDefinedEditActivity extends BaseBindingActivity<ActivitySelfDefinedEditBinding> {

    /**
     * Starts as an empty string, so saveCustomType sends "" as the tag when the intent has no
     * "account_type_id" extra.
     */
    private String accountTypeId = "";//记账类型id

    /**
     * Read from the "account_jump_flag" extra and compared only with "0" and "1" in
     * saveCustomType.
     */
    private String jumpFlag;//跳转标识

    /**
     * Read from the "yongtu_flag" extra; it picks the default icon and is half of the code built
     * in saveCustomType.
     */
    private String yongtuFlag;//用途标识

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_defined_edit;
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("自定义");
        binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
        binding.titlebarBack.tvAddMore.setTextSize(15);
        binding.titlebarBack.tvAddMore.setText("完成");
        // The emoji filter blocks emoji while typing; the click check in initListeners narrows
        // input further.
        binding.editName.setFilters(new InputFilter[] {EdittextUtils.createEmojiFilter()});
        binding.titlebarBack.ivBack.setOnClickListener(v -> finishWithAnimation());
        // Both extras are optional: a missing id keeps the empty default, and a missing name
        // leaves the field blank.
        String typeId = getIntent().getStringExtra("account_type_id");
        if (typeId != null) {
            accountTypeId = typeId;
        }
        String typeName = getIntent().getStringExtra("account_type_name");
        if (typeName != null) {
            binding.editName.setText(typeName);
        }
        jumpFlag = getIntent().getStringExtra("account_jump_flag");
        yongtuFlag = getIntent().getStringExtra("yongtu_flag");
        // "0" shows zizhang_morenzhichu and any other value shows zizhang_morenshouru;
        // saveCustomType makes the same choice, so the uploaded icon matches the one on screen.
        binding.iconImage.setImageResource(yongtuFlag.equals("0") ? R.drawable.zizhang_morenzhichu  : R.drawable.zizhang_morenshouru);

    }

    //保存该自定义记账类型
    private void saveCustomType(String typeName,String tag) {
        Bitmap bitmap;
        if (yongtuFlag.equals("0")) {
            // decodeResource can return null; the call below then sends an empty string in place
            // of the encoded bitmap.
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.zizhang_morenzhichu);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.zizhang_morenshouru);
        }
        // The two flags give four codes, for example jump "1" with usage "0" gives "3". Any other
        // pair of values leaves jFlag empty.
        String jFlag = "";
        if (jumpFlag.equals("0") && yongtuFlag.equals("0")) {
            jFlag = "1";
        } else if (jumpFlag.equals("0") && yongtuFlag.equals("1")) {
            jFlag = "2";
        } else if (jumpFlag.equals("1") && yongtuFlag.equals("0")) {
            jFlag = "3";
        } else if (jumpFlag.equals("1") && yongtuFlag.equals("1")) {
            jFlag = "4";
        }
        // onStart shows the loading dialog, and onCompleted or onError hides it, so the dialog is
        // always closed when the request ends.
        AccountModel.getInstance().addCustomType(tag,typeName,bitmap == null ? "" : FileUtils.bitmapToString(bitmap), jFlag).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                dismissLoadingDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onNext(Object o) {
                BaseBean baseBean = (BaseBean) o;
                // Only the result "suc" counts as success; any other result shows the server's
                // message and keeps the page open.
                if (baseBean.getResult().equals("suc")) {
                    // Posts 2001 under code 0 so RxBus subscribers for that code get it before
                    // this page closes.
                    RxBus.getInstance().postWithCode(0, Integer.valueOf(2001));
                    finishWithAnimation();
                } else {
                    ToastUtils.showBottomToast(baseBean.getMsg());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        RxViewUtils.throttleClick(binding.titlebarBack.tvAddMore, 1, new ViewClicklistener() {
            @Override
            public void onClick() {
                // Trimmed before the checks, so "  餐饮 " is judged as "餐饮" and a name of only
                // spaces counts as empty.
                String typeName = binding.editName.getText().toString().trim();
                if (typeName.isEmpty()) {
                    ToastUtils.showBottomToast("请输入名称");
                } else if (typeName.length() > 6) {
                    ToastUtils.showBottomToast("类型名称须小于7个字");
                } else if (!typeName.matches("^[\\u4e00-\\u9fa5]*$")) {
                    ToastUtils.showBottomToast("类型名称仅支持中文");
                } else {
                    // The id from the intent goes in as the tag argument.
                    saveCustomType(typeName,accountTypeId);
                }
            }
        });



    }

    @Override
    protected void releaseResources() {

    }
}
