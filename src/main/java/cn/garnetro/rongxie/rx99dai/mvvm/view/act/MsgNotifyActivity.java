package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.MsgNotifyAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActXiaoxiTongzhiBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.GPushPayloadBean;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.mdui.SwipeMenuLayout;

import java.util.Collections;
import java.util.List;

/**
 * Lists unread push messages from the local database, newest first, with swipe-to-delete.
 */
public class MsgNotifyActivity extends BaseBindingActivity<ActXiaoxiTongzhiBinding> {


    private MsgNotifyAdapter msgNotifyAdapter;
    private DatabaseViewModel databaseViewModel;


    @Override
    protected void initViews() {
        binding.progressWheel.progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        binding.titleBar.tvTitlebarTitle.setText("消息通知");
        RxViewUtils.throttleClick(binding.titleBar.ivBack, 1, this::finishWithAnimation);
        databaseViewModel = ViewModelProviders.of(this).get(DatabaseViewModel.class);
        binding.titleBar.tvFinish.setVisibility(View.VISIBLE);
        // The observer fires on every change of the LiveData, not only once, so refreshList must
        // handle repeated calls.
        databaseViewModel.getUnreadPushPayloads().observe(this, gPushPayloadBeans -> {
            binding.progressWheel.progressWheel.setVisibility(View.GONE);
            refreshList(gPushPayloadBeans);
        });
    }

    private void refreshList(List<GPushPayloadBean> gPushPayloadBeans) {
        // Reverses the list in place, so the LiveData's own list is reordered too; the stored
        // order is assumed oldest first.
        Collections.reverse(gPushPayloadBeans);
        if (gPushPayloadBeans.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            // A new layout manager is set on each non-empty refresh.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is built once around the first list it receives; later refreshes only
            // notify it and do not pass in the new list.
            if (msgNotifyAdapter == null) {
                msgNotifyAdapter = new MsgNotifyAdapter(this, R.layout.layout_item_msg, gPushPayloadBeans);
                msgNotifyAdapter.setOnDelClick((view, position, payloadId) -> {
                    databaseViewModel.removePushPayload(payloadId);
                    // Removing from the list the adapter holds keeps positions in sync before
                    // notifying.
                    gPushPayloadBeans.remove(position);//删除数据源,移除集合中当前下标的数据
                    msgNotifyAdapter.notifyItemRemoved(position);//刷新被删除的地方
                    msgNotifyAdapter.notifyDataSetChanged();

                    // Bus code 23 lets other screens update their unread count after a delete.
                    RxBus.getInstance().postWithCode(0, 23);

                    // The empty view is switched on from the LiveData value, not from the local
                    // list.
                    List<GPushPayloadBean> value = databaseViewModel.getUnreadPushPayloads().getValue();
                    if (value != null && value.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }
                    databaseViewModel.clearPushPayloads();

                    // Closes any swipe menu left open so a recycled row does not appear
                    // half-swiped.
                    if (SwipeMenuLayout.getViewCache() != null)
                        SwipeMenuLayout.getViewCache().closeMenu();
                });
                binding.recyclerView.setAdapter(msgNotifyAdapter);
            } else {
                msgNotifyAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initListeners() {
        RxViewUtils.clickWithNetworkCheck(binding.titleBar.tvFinish, () -> {
            // Each press registers another observer on the same LiveData, so refreshList can run
            // once per press on later changes.
            databaseViewModel.getUnreadPushPayloads().observe(this, gPushPayloadBeans -> {
                if (SwipeMenuLayout.getViewCache() != null)
                    SwipeMenuLayout.getViewCache().closeMenu();
                refreshList(gPushPayloadBeans);
            });
        });
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_xiaoxi_tongzhi;
    }
}
