/*
 * Shows a titled list of tools handed over by the launching screen. The title comes from the
 * "title_name" extra, and the "category_util" parcelable list is given to UtilHasBannerAdapter in
 * CATEGORY_UTIL_UI mode and shown in a vertical RecyclerView.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.mineutil;

import android.support.v7.widget.LinearLayoutManager;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityCategoryUtilBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util.UiFlag;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util.UtilHasBannerAdapter;

import java.util.ArrayList;

/**
 * 功能:分类工具页面
 */
public class CategoryUtilActivity extends BaseBindingActivity<ActivityCategoryUtilBinding> {
    @Override
    protected void initViews() {
        String titleName = getIntent().getStringExtra("title_name");
        binding.titlebarBack.tvTitlebarTitle.setText(titleName);
        binding.titlebarBack.ivBack.setOnClickListener(v ->finishWithAnimation());
    }

    @Override
    protected void initData() {
        //启动方通过Intent传入的工具列表
        ArrayList mList = getIntent().getParcelableArrayListExtra("category_util");
        // mList is a raw list and goes to the adapter as it is, null included if the extra is
        // missing.
        UtilHasBannerAdapter adapter = new UtilHasBannerAdapter(context, mList, UiFlag.CATEGORY_UTIL_UI);
        // Fixed size means adapter changes don't resize the RecyclerView, and turning off nested
        // scrolling keeps the list out of a scrolling parent's nested scroll.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_util;
    }

    /**
     * Left empty because the only listener, the back button, is set in initViews.
     */
    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {

    }
}
