/*
 * Shows the complete list of recently used tools, newest click first, for the "recently used"
 * screen. It observes the stored click records in DatabaseViewModel and rebuilds the list each
 * time they change. Unlike the recent section of the edit screen, it keeps every record and shows
 * them as stored, without matching them against the catalogue.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.mineutil;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityRecentUseBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.StatusBarUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util.RecentlyUseMoreAdapter;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;

import com.jaeger.library.StatusBarUtil;

import java.util.Collections;

public class RecentlyUserMoreActivity extends BaseBindingActivity<ActivityRecentUseBinding> {

    @Override
    protected void setStatusBarColor() {
        // The same status-bar setup as the edit screen: a white bar with dark icons on API 23 and
        // later, translucent on older devices.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, resources.getColor(R.color.colorWhite), 0);
            StatusBarUtils.setLightStatusBar(this);
        } else {
            StatusBarUtil.setTranslucent(this, 68);
        }
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("最近使用");
        binding.titlebarBack.tvTitlebarTitle.setTextColor(ContextCompat.getColor(context, R.color.colorText34));
        binding.titlebarBack.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        binding.titlebarBack.ivBack.setImageResource(R.drawable.arrow_left_black);
        binding.titlebarBack.bottomLine.setVisibility(View.VISIBLE);
        // Back-arrow handling is wired here, so initListeners has nothing to register.
        binding.titlebarBack.ivBack.setOnClickListener(view -> finishWithAnimation());
    }

    @Override
    protected void initData() {
        DatabaseViewModel databaseViewModel = ViewModelProviders.of(this).get(DatabaseViewModel.class);
        // Each emission builds a new layout manager and adapter over the full sorted list, with no
        // limit on the number of entries.
        databaseViewModel.getUtilItems().observe(this, utilItemBeans -> {
            assert utilItemBeans != null;
            // Same ordering as the edit screen's recent list. The comparator orders by
            // click time, newest first.
            Collections.sort(utilItemBeans, (o1, o2) -> Long.compare(o2.getClickTime(), o1.getClickTime()));
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            RecentlyUseMoreAdapter adapter = new RecentlyUseMoreAdapter(context, R.layout.item_util_recent_use, utilItemBeans);
            binding.recyclerView.setAdapter(adapter);
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recent_use;
    }

    @Override
    protected void releaseResources() {
    }

}
