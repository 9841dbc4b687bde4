/*
 * Lists a car's past maintenance records for the user id and the plate number passed in the
 * "cpNum" extra. initViews builds a row adapter over the shared records list and wraps it in
 * HeaderAndFooterWrapper, so an inflated footer view follows the rows. It then observes the
 * history request and appends each delivered list. A row's delete icon opens a confirm dialog,
 * sends a request with the user id and that record's id, and on reply drops the record, switches
 * between the footer and the empty text, and posts 33 and 416 on RxBus under code 0.
 * MaintenaceDetailActivity listens for 416 and reloads.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.wrapper.HeaderAndFooterWrapper;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityHistoryRecordsBinding;
import cn.garnetro.rongxie.rx99dai.entity.car.HistoryMaintenaceEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.StatusBarUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CarViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

public class HistoryRecordsActivity extends BaseBindingActivity<ActivityHistoryRecordsBinding>{

    private ArrayList<HistoryMaintenaceEntity> records = new ArrayList<>();

    private CommonAdapter<HistoryMaintenaceEntity> adapter;
    private HeaderAndFooterWrapper headerFooterWrapper;
    private CarViewModel carViewModel;
    private UserInfoViewModel userInfoViewModel;
    private String cpNum;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_records;
    }

    @Override
    protected void setStatusBarColor() {
        // Blue is set first. On API 23 and up it is replaced by white with dark icons. Below that
        // the bar is made translucent, with 68 as the alpha argument.
        StatusBarUtil.setColor(this,resources.getColor(R.color.color0072ff),0);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this,resources.getColor(R.color.colorWhite),0);
            StatusBarUtils.setLightStatusBar(this);
        }else{
            StatusBarUtil.setTranslucent(this, 68);
        }
    }

    @Override
    protected void initViews() {
        carViewModel = ViewModelProviders.of(this).get(CarViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);

        // A missing extra leaves cpNum null, and it is passed to the history request as it is.
        cpNum = (String) getIntent().getStringExtra("cpNum");

        binding.recycler.setLayoutManager(new LinearLayoutManager(context));

        // The same footer view is reused by every delete callback below, which show or hide it as
        // the record count changes.
        View emptyView = View.inflate(context, R.layout.layout_item_empty_history, null);
        // The LayoutParams height is in pixels, so the footer is 200 px tall on any screen
        // density.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));

        adapter = new CommonAdapter<HistoryMaintenaceEntity>(context, R.layout.layout_item_history_records, records) {

            @Override
            protected void convert(ViewHolder holder, HistoryMaintenaceEntity bean, int position) {
                TextView projectName = holder.getView(R.id.tv_content);
                //先创建一个 颜色的空间
                String contentStr = "保养项目：";
                ForegroundColorSpan wordSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                SpannableString spannableString = new SpannableString(contentStr+bean.getXiangmu_name_list());
                // Only the label prefix is greyed: its 5 characters give a span of 0 to 5, and the
                // item names after it keep the row's own colour.
                spannableString.setSpan(wordSpan, 0, contentStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                projectName.setText(spannableString);

                holder.setText(R.id.tv_time,bean.getBy_time());
                holder.setText(R.id.tv_distance,bean.getLicheng()+"km");
                holder.setText(R.id.tv_money,"￥"+bean.getBy_price());
                RxViewUtils.clickWithNetworkCheck(holder.getView(R.id.iv_delete),()->{
                    // The cancel listener is empty, so cancelling leaves the list and the server
                    // untouched.
                    MdDialogUtils.showDualConfirmDialog(mContext, "提示", "是否删除这条记录", view -> {
                        carViewModel.getCarByType(userInfoViewModel.getUserId(), bean.getId()).observe(HistoryRecordsActivity.this, dataBean -> {
                            assert dataBean != null;
                            // The record bound to this row is removed by identity, so rows that
                            // shift before the reply do not change which record goes.
                            records.remove(bean);
                            // Deleting the last record hides the footer and shows binding.tvEmpty.
                            // Any other count does the reverse.
                            if (records.size()<=0){
                                emptyView.setVisibility(View.GONE);
                                binding.tvEmpty.setVisibility(View.VISIBLE);

                            }else {
                                emptyView.setVisibility(View.VISIBLE);
                                binding.tvEmpty.setVisibility(View.GONE);
                            }
                            // The RecyclerView's adapter is the wrapper, not the inner adapter, so
                            // the refresh must go through the wrapper for the footer position to
                            // stay right.
                            headerFooterWrapper.notifyDataSetChanged();
                            // Both values go out on code 0. MaintenaceDetailActivity's bus
                            // listener reloads its plan on 416 and takes no action on 33.
                            RxBus.getInstance().postWithCode(0,33);
                            RxBus.getInstance().postWithCode(0,416);
                        });
                    }, (MdDialogUtils.OnDialogCancleListener) view -> {
                    });
                });
                RxViewUtils.clickWithNetworkCheck(holder.getView(R.id.rootview),()->{

                });
            }
        };
        headerFooterWrapper = new HeaderAndFooterWrapper(adapter);
        headerFooterWrapper.addFootView(emptyView);
        binding.recycler.setAdapter(headerFooterWrapper);

        carViewModel.getHistoryMaintenance(userInfoViewModel.getUserId(),cpNum).observe(this, list -> {
            assert list != null;
            // Results are appended, not replacing what is there. Only the footer's visibility is
            // switched here; tvEmpty is not touched.
            records.addAll(list);
            if (records.size()<=0){
                emptyView.setVisibility(View.GONE);
            }else {
                emptyView.setVisibility(View.VISIBLE);
            }
            headerFooterWrapper.notifyDataSetChanged();
        });
    }

    @Override
    protected void initData() {
        binding.titlebarBack.tvTitlebarTitle.setText("历史保养记录");
    }

    @Override
    protected void initListeners() {
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack,()->{
            finishWithAnimation();
        });
    }

    @Override
    protected void releaseResources() {

    }

}
