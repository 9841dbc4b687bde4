/*
 * Lets the user look up a parcel by its tracking number, typed into the text field or read by
 * CaptureActivity (request 110), and opens ExpressDetailActivity with it once searchExpress
 * accepts its length. ExpressCompanyActivity (request 100) only fills in the company label and
 * plays no part in the lookup. Past lookups come from DatabaseViewModel's express history and are
 * shown newest first, with a delete action on each row. An RxBus event with code 0 and value 35
 * runs observeExpressHistory again, attaching another observer to the history.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.ExpressHistoryAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActKuaidiChaxunBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.mdui.CatchBugLinearLayoutManager;

import com.orhanobut.logger.Logger;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.util.Collections;

public class ExpressInquiryActivity extends BaseBindingActivity<ActKuaidiChaxunBinding> {

    /**
     * Set in initData, and both observeExpressHistory and subscribeRxBus read it, so it must be
     * assigned before either of them runs.
     */
    private DatabaseViewModel databaseViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.act_kuaidi_chaxun;
    }

    @Override
    protected void initViews() {
        //标题栏
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack, this::finishWithAnimation);
        RxViewUtils.setTextWithRx(binding.titlebarBack.tvTitlebarTitle, "快递查询");
    }

    @Override
    protected void initData() {
        databaseViewModel = ViewModelProviders.of(this).get(DatabaseViewModel.class);
        observeExpressHistory();
        subscribeRxBus();
    }

    private void observeExpressHistory() {
        // 观察快递查询历史
        databaseViewModel.getExpressHistory().observe(this, expressHistories -> {
            // A null list and an empty list are handled the same way: both the header and the list
            // are hidden.
            if (expressHistories != null && expressHistories.size() != 0) {
                binding.tvLishiChaxun.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                //按照查询顺序倒序显示
                if (expressHistories.size() >= 2) {
                    // The list is reversed in place, so the adapter and the delete handler index
                    // the same newest-first order. For example, [A, B, C] becomes [C, B, A]. With
                    // a single item the reversal would change nothing, so it is skipped.
                    Collections.reverse(expressHistories);
                }
                // Each emission builds a new layout manager and adapter, replacing the ones from
                // the previous emission.
                binding.recyclerView.setLayoutManager(new CatchBugLinearLayoutManager(context));
                ExpressHistoryAdapter adapter = new ExpressHistoryAdapter(context, R.layout.item_express_histroy,expressHistories);
                adapter.setDeleteClickListener((view, position, data) -> {
                    //删除本地数据库数据
                    databaseViewModel.deleteExpressByNumber(data);
                    expressHistories.remove(position);
                    adapter.notifyItemRemoved(position);
                    // After the removal animation is queued, every remaining row is rebound, so
                    // the rows below the removed one are redrawn at their shifted positions.
                    adapter.notifyDataSetChanged();
                    // When the last entry goes, only the header is hidden; the now-empty list view
                    // keeps its visibility.
                    if (expressHistories.size() == 0) {
                        binding.tvLishiChaxun.setVisibility(View.GONE);
                    }
                });
                binding.recyclerView.setAdapter(adapter);
            } else {
                //将快递历史查询和"搜索历史"那一栏隐藏
                binding.tvLishiChaxun.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initListeners() {
        //扫描二维码识别单号
        RxViewUtils.throttleClick(binding.ivSaoyisao, 1,
                () -> new IntentUtils.Builder(context)
                        .setClass(CaptureActivity.class)
                        .build()
                        .startActivityForResult(110));
        //选择物流公司
        RxViewUtils.throttleClick(binding.tvKuaidi, 1,
                () -> new IntentUtils.Builder(context)
                        .setClass(ExpressCompanyActivity.class)
                        .build()
                        .startActivityForResult(100));
        //查询快递单号
        RxViewUtils.throttleClick(binding.btnChaxun, 1,
                () -> searchExpress(binding.etKuaidi.getText().toString().trim()));
    }

    private void subscribeRxBus() {
        addSubscription(RxBus.getInstance()
                .toObservableWithCode(0, Integer.class)
                .subscribe(integer -> {
                    // Only the value 35 reloads the history; any other integer on code 0 is
                    // ignored.
                    if (integer == 35) {
                        observeExpressHistory();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes match the ones passed to startActivityForResult. A cancelled result,
        // or one without an Intent, is ignored.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            //物流公司选择
            String companyName = data.getStringExtra("express.COMPANY_NAME");
            binding.tvKuaidi.setText(companyName);
        }
        //条形码识别后返回的快递单号
        if (resultCode == RESULT_OK && requestCode == 110 && data != null) {
            String danhao = data.getStringExtra("result");
            Logger.e("kuaidihao : " + danhao);
            // A scanned number goes through the same length check as a typed one. If it passes, it
            // is also written into the input field.
            searchExpress(danhao);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 查询快递单号
     */
    private void searchExpress(String danhao) {
        // Lengths from 9 to 22 inclusive are accepted. For example, an 8-character number gets the
        // toast, while a 12-character number opens the detail screen.
        if (danhao.length() > 22 || danhao.length() < 9 || danhao.isEmpty()) {
            ToastUtils.showBottomToast("请检查快递单号是否正确！");
        } else {
            binding.etKuaidi.setText(danhao);
            // Places the cursor after the last character of the number just written into the
            // field.
            binding.etKuaidi.setSelection(danhao.length());
            new IntentUtils.Builder(context)
                    .setClass(ExpressDetailActivity.class)
                    .putExtra("kuaidi.DANHAO", danhao)
                    .build()
                    .startActivity(true);
        }
    }

    @Override
    protected void releaseResources() {

    }
}
