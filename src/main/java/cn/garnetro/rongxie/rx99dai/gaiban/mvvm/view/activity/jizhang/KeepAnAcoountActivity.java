package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.jizhang;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityAnAccountBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountModelListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.IncomeOrOutTypeEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.jizhang.AccountTypeAdapter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.jizhang.KeepAnAccountFragmentAdapter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.fragment.jizhang.AccountModelFragment;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.fragment.jizhang.KeepAnAccountFragment;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;

/**
 * 记一笔: hosts the entry pages of the account book. For income/expense ("account_jump_flag" "0"
 * 日常收支 or "1" 人情红包) the tabs are 模板 (AccountModelFragment), 支出 and 收入
 * (KeepAnAccountFragment with yongtuFlag "0"/"1"); for "2" 借款记录 they are 借出 and 借入.
 * Editing a record ("account_list_flag", "account_list_bean", "account_list_jztype") shows only
 * its own side; a voice result ("account_voice_model") opens on its side; adding a template
 * ("account_add_model") leaves out the template tab. Results of the pickers the pages start reach
 * them over RxBus: the type (request 220) with code 40, the receipt photo (request 11) with code
 * 42, each message coded with the page's yongtuFlag.
 */
public class KeepAnAcoountActivity extends BaseBindingActivity<ActivityAnAccountBinding> {

    private String jumpFlag;
    private String templateFlag;
    private String editFlag;
    /** The side ("0" out, "1" in) of the page that started the photo picker. */
    private String yongtuFlag;

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<RelativeLayout> tabs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_an_account;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        jumpFlag = intent.getStringExtra("account_jump_flag");
        if (jumpFlag == null) {
            jumpFlag = "0";
        }
        templateFlag = intent.getStringExtra(AccountModelFragment.ADD_MODEL_EXTRA);
        editFlag = intent.getStringExtra("account_list_flag");
        AccountListEntity.RowsBean.ListBean listBean = intent.getParcelableExtra("account_list_bean");
        AccountModelListEntity.RowsBean.ModelBean voiceModel = intent.getParcelableExtra("account_voice_model");

        boolean loan = jumpFlag.equals("2");
        if (loan) {
            binding.tvZhichu.setText("借出");
            binding.tvShouru.setText("借入");
        }
        if (templateFlag != null) {
            binding.tvTitle.setText("添加模板");
        } else if (editFlag != null) {
            binding.tvTitle.setText("修改记录");
        }

        // The side the screen opens on: a record's or a voice result's own side, else 支出.
        String side = "0";
        if (listBean != null) {
            side = sideOf(intent.getStringExtra("account_list_jztype"));
        } else if (voiceModel != null) {
            side = sideOf(voiceModel.getJztype());
        }

        if (!loan && templateFlag == null && listBean == null) {
            addPage(binding.rlMoban, AccountModelFragment.newInstance(jumpFlag));
        } else {
            binding.rlMoban.setVisibility(View.GONE);
        }
        for (String pageSide : new String[]{"0", "1"}) {
            RelativeLayout tab = pageSide.equals("0") ? binding.rlZhichu : binding.rlShouru;
            if (listBean != null && !pageSide.equals(side)) {
                // An edited record stays on its own side.
                tab.setVisibility(View.GONE);
                continue;
            }
            KeepAnAccountFragment page;
            if (listBean != null) {
                page = KeepAnAccountFragment.newInstance(jumpFlag, pageSide, listBean);
            } else if (voiceModel != null) {
                // The side the entry was said on takes all of it; the other side (voice flag) all
                // but its type.
                page = pageSide.equals(side) ? KeepAnAccountFragment.newInstance(jumpFlag, pageSide, voiceModel)
                        : KeepAnAccountFragment.newInstance(jumpFlag, pageSide, voiceModel, "1");
            } else {
                page = KeepAnAccountFragment.newInstance(jumpFlag, pageSide);
            }
            addPage(tab, page);
        }

        binding.viewpager.setOffscreenPageLimit(fragments.size());
        binding.viewpager.setAdapter(new KeepAnAccountFragmentAdapter(getSupportFragmentManager(), fragments));
        int current = tabs.indexOf(side.equals("0") ? binding.rlZhichu : binding.rlShouru);
        binding.viewpager.setCurrentItem(Math.max(current, 0));
        selectTab(binding.viewpager.getCurrentItem());
    }

    /**
     * 记账类型 ("account_list_jztype" / ModelBean.jztype) to the page side: 2 and 4 are income, 5 is
     * money borrowed in; everything else is the outgoing side.
     */
    private static String sideOf(String jztype) {
        return "2".equals(jztype) || "4".equals(jztype) || "5".equals(jztype) ? "1" : "0";
    }

    private void addPage(RelativeLayout tab, Fragment page) {
        tabs.add(tab);
        fragments.add(page);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            RelativeLayout tab = tabs.get(i);
            boolean selected = i == position;
            AppCompatTextView label = (AppCompatTextView) tab.getChildAt(0);
            AppCompatImageView indicator = (AppCompatImageView) tab.getChildAt(1);
            label.setTextColor(ContextCompat.getColor(this, selected ? R.color.colorPrimary : R.color.colorText6));
            indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.ivBack, view -> finishPage());
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            RxViewUtils.onViewClick(tabs.get(i), view -> binding.viewpager.setCurrentItem(position));
        }
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    public String getTemplateFlag() {
        return templateFlag;
    }

    public String getEditFlag() {
        return editFlag;
    }

    public void setYongtuFlag(String yongtuFlag) {
        this.yongtuFlag = yongtuFlag;
    }

    public void finishPage() {
        finishWithAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case KeepAnAccountFragment.requestCodeAccountType:
                IncomeOrOutTypeEntity.RowsBean.ListBean type = data.getParcelableExtra(AccountTypeAdapter.TYPE_BEAN);
                String side = data.getStringExtra(KeepAnAccountFragment.yongtuFlagKey);
                if (type != null && side != null) {
                    RxBus.getInstance().postWithCode(40, new RxBusBaseMessage(Integer.parseInt(side), type));
                }
                break;
            case KeepAnAccountFragment.requestCodeMatisse:
                postReceipt(Matisse.obtainResult(data), yongtuFlag);
                break;
        }
    }

    /**
     * Compresses the picked receipt photo off the main thread and hands it to the page of that
     * side.
     */
    private void postReceipt(List<Uri> uris, String side) {
        if (uris == null || uris.isEmpty() || side == null) {
            return;
        }
        addSubscription(Observable.just(uris)
                .map(list -> {
                    try {
                        List<File> files = Luban.with(context).load(list).get();
                        return FileUtils.decodeBitmap(files.get(0).getAbsolutePath());
                    } catch (IOException e) {
                        return (Bitmap) null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (bitmap == null) {
                        ToastUtils.showBottomToast("图片读取失败,请重试");
                        return;
                    }
                    RxBus.getInstance().postWithCode(42, new RxBusBaseMessage(Integer.parseInt(side), bitmap));
                }, throwable -> ToastUtils.showBottomToast("图片读取失败,请重试")));
    }

    @Override
    protected void releaseResources() {

    }
}
